package com.miremex.objectmodel.elements.references;

public class DimensionItemReference extends ItemReference<IItemReferencable> implements OMDimensionItemReference {

    public DimensionItemReference(String packageName, String className, String itemName) {
        super(packageName, className, itemName);
    }
}
