package com.miremex.objectmodel.elements.resources;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class Resource extends AbstractModelElement implements OMResource {

    private Boolean referencedFromUserCode;
    private final String path;

    public Resource(String path) {
        this.path = path;
    }

    @Override
    public void setReferencedFromUserCode(Boolean referencedFromUserCode) {
        this.referencedFromUserCode = referencedFromUserCode;
    }
}
