package com.miremex.objectmodel.elements.references;

/**
 * A reference to an element of a model or library, by name.
 */
public interface IReference<T extends IReferencable> {

    /**
     * The element itself, when the reference was made from it; null for a reference read by name.
     */
    T getElement();

    /**
     * The name of the referenced element: the item, class or package name.
     */
    String getElementName();
}
