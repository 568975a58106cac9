package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.references.OMResourceReference;

public class ClassPathEntry extends AbstractModelElement implements OMClassPathEntry {

    private OMResourceReference resourceRef;
    private final Object nullValue;
    private final boolean folder;
    private final boolean imported;

    public ClassPathEntry(Object nullValue, boolean folder, boolean imported) {
        this.nullValue = nullValue;
        this.folder = folder;
        this.imported = imported;
    }

    @Override
    public void setResourceRef(OMResourceReference resourceRef) {
        this.resourceRef = resourceRef;
    }
}
