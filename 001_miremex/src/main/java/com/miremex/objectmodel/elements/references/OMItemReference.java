package com.miremex.objectmodel.elements.references;

/**
 * A reference to an item of a class by package name, class name and item name.
 */
public interface OMItemReference<I extends IItemReferencable> extends IReference<I> {
}
