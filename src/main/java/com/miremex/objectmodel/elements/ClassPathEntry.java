/*
 * Describes one class path entry: a resource reference plus flags for whether it is a folder and
 * whether it is imported. The folder flag is fixed at construction.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.references.OMResourceReference;

public class ClassPathEntry extends AbstractModelElement implements OMClassPathEntry {

    private OMResourceReference resourceRef;
    private boolean imported;
    private boolean folder;
    private final Object nullValue;

    public ClassPathEntry(Object nullValue, boolean folder, boolean imported) {
        this.nullValue = nullValue;
        // No setter exists for folder, so it keeps this value for the entry's life.
        this.folder = folder;
        this.imported = imported;
    }

    @Override
    public OMResourceReference getResourceRef() {
        return resourceRef;
    }

    @Override
    public void setResourceRef(OMResourceReference resourceRef) {
        // Null until set.
        this.resourceRef = resourceRef;
    }

    @Override
    public boolean isImported() {
        return imported;
    }

    @Override
    public void setImported(boolean imported) {
        this.imported = imported;
    }

    @Override
    public boolean isFolder() {
        return folder;
    }
}
