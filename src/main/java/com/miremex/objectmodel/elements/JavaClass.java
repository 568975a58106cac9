/*
 * Model element holding Java source text, its kind (class, interface or enum) and the folder it
 * sits in.
 */
package com.miremex.objectmodel.elements;

public class JavaClass extends AbstractModelElement implements OMJavaClass {

    private String text;
    private JavaTypeEnum type;
    /**
     * Null until setFolder is called; the folder is held by reference.
     */
    private OMFolder folder;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setType(JavaTypeEnum type) {
        this.type = type;
    }

    @Override
    public OMFolder getFolder() {
        return folder;
    }

    @Override
    public void setFolder(OMFolder folder) {
        this.folder = folder;
    }
}
