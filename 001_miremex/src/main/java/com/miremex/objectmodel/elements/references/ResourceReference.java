package com.miremex.objectmodel.elements.references;

public class ResourceReference implements OMResourceReference {

    private String fileName;
    private final String className;

    public ResourceReference(String fileName, String className) {
        this.fileName = fileName;
        this.className = className;
    }

    @Override
    public String getFileName() {
        return fileName;
    }
}
