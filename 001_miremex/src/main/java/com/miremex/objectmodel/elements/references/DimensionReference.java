package com.miremex.objectmodel.elements.references;

public class DimensionReference implements OMDimensionReference {

    private final String packageName;
    private final String className;

    public DimensionReference(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }
}
