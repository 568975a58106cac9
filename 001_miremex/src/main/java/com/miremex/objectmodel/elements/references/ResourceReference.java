package com.miremex.objectmodel.elements.references;

public class ResourceReference extends ClassReference<IClassReferencable> implements OMResourceReference {

    public ResourceReference(String packageName, String fileName) {
        super(packageName, fileName);
    }

    @Override
    public String getFileName() {
        return getElementName();
    }
}
