/*
 * Declares a reference to an item that finds its package and class names through the reference to
 * the class that holds the item.
 */
package com.miremex.objectmodel.elements.references;

/**
 * A reference to an item of a class by package name, class name and item name.
 */
public interface OMItemReference<I extends IItemReferencable> extends IReference<I> {

    /**
     * The class that holds the item; null for a reference made from the element alone.
     */
    OMClassReference<? extends IClassReferencable> getClassReference();

    /**
     * The name of the class that holds the item.
     */
    default String getClassName() {
        // This only works when getClassReference returns non-null, as the result is dereferenced
        // directly.
        return getClassReference().getElementName();
    }

    /**
     * The package of the class that holds the item.
     */
    default String getPackageName() {
        return getClassReference().getPackageName();
    }
}
