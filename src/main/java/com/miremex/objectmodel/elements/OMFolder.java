/*
 * A model element that can sit inside another folder, so folders can nest.
 */
package com.miremex.objectmodel.elements;

public interface OMFolder extends OMAbstractModelElement {

    OMFolder getFolder();

    void setFolder(OMFolder folder);
}
