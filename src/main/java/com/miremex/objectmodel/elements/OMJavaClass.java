/*
 * A model element in folders that holds Java class text, with a settable type.
 */
package com.miremex.objectmodel.elements;

public interface OMJavaClass extends OMAbstractModelElement, IFolderElement {

    String getText();

    void setText(String text);

    void setType(JavaTypeEnum type);
}
