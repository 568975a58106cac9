package com.miremex.objectmodel.elements;

public interface OMFolder extends OMAbstractModelElement {

    void setFolder(OMFolder folder);
}
