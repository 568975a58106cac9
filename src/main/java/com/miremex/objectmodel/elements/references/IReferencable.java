package com.miremex.objectmodel.elements.references;

/**
 * An element that a reference can point at.
 */
public interface IReferencable {
}
