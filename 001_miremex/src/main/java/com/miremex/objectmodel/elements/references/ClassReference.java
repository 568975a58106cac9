package com.miremex.objectmodel.elements.references;

public class ClassReference<C extends IClassReferencable> implements OMClassReference<C> {

    private final PackageReference<?> packageReference;
    private final String elementName;

    public ClassReference(String packageName, String className) {
        this.packageReference = new PackageReference<>(packageName);
        this.elementName = className;
    }

    @Override
    public String getPackageName() {
        return packageReference.getPackageName();
    }

    @Override
    public String getElementName() {
        return elementName;
    }
}
