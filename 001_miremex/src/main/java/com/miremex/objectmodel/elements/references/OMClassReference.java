package com.miremex.objectmodel.elements.references;

/**
 * A reference to a class by package name and class name.
 */
public interface OMClassReference<C extends IClassReferencable> extends IReference<C> {

    String getPackageName();

    String getElementName();
}
