package com.miremex.objectmodel.elements.references;

/**
 * An element inside a class that an item reference can point at, such as a parameter.
 */
public interface IItemReferencable extends IReferencable {
}
