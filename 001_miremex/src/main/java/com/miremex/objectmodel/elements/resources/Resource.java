package com.miremex.objectmodel.elements.resources;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class Resource extends AbstractModelElement implements OMResource {

    private boolean referencedFromUserCode;
    private boolean unused;
    private String path;

    public Resource(String path) {
        this.path = path;
    }

    @Override
    public boolean isReferencedFromUserCode() {
        return referencedFromUserCode;
    }

    @Override
    public void setReferencedFromUserCode(Boolean referencedFromUserCode) {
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
}
