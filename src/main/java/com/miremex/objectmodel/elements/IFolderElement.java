/*
 * Element with an id that can be placed in a folder, which is read and changed here.
 */
package com.miremex.objectmodel.elements;

public interface IFolderElement {

    long getId();

    OMFolder getFolder();

    void setFolder(OMFolder folder);
}
