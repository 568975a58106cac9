/*
 * Looks up a model's resources by path, comparing slash-normalized strings so that backslash and
 * forward-slash spellings match.
 */
package com.miremex.objectmodel.elements.resources;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.util.ModelUtilities;

/**
 * Finds the resources of a model by their paths.
 */
public class ResourceManager {

    private final OMModel model;

    public ResourceManager(OMModel model) {
        this.model = model;
    }

    /**
     * The model's resource with the given path (separators of any platform), or null.
     */
    public Resource find(String path) {
        String wanted = ModelUtilities.toPlatformIndependentString(path);
        for (OMResource r : model.getResources()) {
            // Only Resource instances qualify, and a resource with a null path never matches. For
            // example, "img\\a.png" finds a resource stored as "img/a.png".
            if (r instanceof Resource && wanted.equals(ModelUtilities.toPlatformIndependentString(r.getPath()))) {
                return (Resource) r;
            }
        }
        return null;
    }
}
