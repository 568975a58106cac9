package com.miremex.objectmodel.elements;

public interface IFolderElement {

    long getId();

    void setFolder(OMFolder folder);
}
