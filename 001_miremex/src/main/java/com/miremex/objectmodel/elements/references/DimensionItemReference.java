package com.miremex.objectmodel.elements.references;

public class DimensionItemReference implements OMDimensionItemReference {

    private final String packageName;
    private final String className;
    private final String itemName;

    public DimensionItemReference(String packageName, String className, String itemName) {
        this.packageName = packageName;
        this.className = className;
        this.itemName = itemName;
    }
}
