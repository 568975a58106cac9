package com.miremex.objectmodel.elements.references;

/**
 * An element that a class reference can point at, such as an agent class.
 */
public interface IClassReferencable extends IReferencable {
}
