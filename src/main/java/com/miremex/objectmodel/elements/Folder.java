/*
 * Model element that can sit inside another folder through a parent-folder reference, which stays
 * null until set.
 */
package com.miremex.objectmodel.elements;

public class Folder extends AbstractModelElement implements OMFolder {

    private OMFolder folder;

    @Override
    public OMFolder getFolder() {
        return folder;
    }

    @Override
    public void setFolder(OMFolder folder) {
        this.folder = folder;
    }
}
