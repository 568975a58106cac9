package com.miremex.objectmodel.elements.references;

/**
 * A reference to a class by package name and class name.
 */
public interface OMClassReference<C extends IClassReferencable> extends IReference<C> {

    String getPackageName();

    /**
     * The package of the class; null for a reference made from the element alone.
     */
    OMPackageReference<?> getPackageReference();
}
