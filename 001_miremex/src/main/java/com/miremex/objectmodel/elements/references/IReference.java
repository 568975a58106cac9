package com.miremex.objectmodel.elements.references;

/**
 * A reference to an element of a model or library, by name.
 */
public interface IReference<T extends IReferencable> {
}
