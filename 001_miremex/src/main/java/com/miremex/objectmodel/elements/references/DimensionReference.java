package com.miremex.objectmodel.elements.references;

public class DimensionReference extends ClassReference<IClassReferencable> implements OMDimensionReference {

    public DimensionReference(String packageName, String className) {
        super(packageName, className);
    }
}
