/*
 * Implements a resource element that stores its path with forward slashes and caches whether the
 * file exists. The cache is null until first asked. isExists then calls
 * ModelUtilities.updateResourceExistsProperty, which resolves the path against the model folder
 * and writes the answer back through setExists. setPath clears the cache, so the next query looks
 * again.
 */
package com.miremex.objectmodel.elements.resources;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.util.ModelUtilities;

import java.nio.file.Path;
import com.miremex.objectmodel.elements.OMModel;

public class Resource extends AbstractModelElement implements OMResource {

    private boolean referencedFromUserCode;
    private boolean unused;
    private String path;
    /**
     * Boxed so that null can mean not yet checked.
     */
    private Boolean exists;

    public Resource() {
    }

    /**
     * Stores the path as given, unlike setPath, which turns backslashes into forward slashes.
     */
    public Resource(String path) {
        this.path = path;
    }

    /**
     * The model that holds the resource, by whose package the resource is referred to; null when
     * it is in none.
     */
    public OMModel getPackageReferencableParent() {
        return ModelUtilities.getModel(getParent());
    }

    @Override
    public boolean isReferencedFromUserCode() {
        return referencedFromUserCode;
    }

    @Override
    public void setReferencedFromUserCode(Boolean referencedFromUserCode) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        this.referencedFromUserCode = referencedFromUserCode;
    }

    @Override
    public boolean isUnused() {
        return unused;
    }

    @Override
    public String getPath() {
        return path;
    }

    /**
     * The path is kept with forward slashes, as it is saved on every platform.
     */
    @Override
    public void setPath(Path path) {
        this.path = ModelUtilities.toPlatformIndependentString(path.toString());
        this.exists = null;
    }

    /**
     * Whether the file was found when last looked for; it is looked for the first time asked.
     */
    @Override
    public boolean isExists() {
        if (exists == null) {
            ModelUtilities.updateResourceExistsProperty(this);
        }
        return exists;
    }

    @Override
    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
