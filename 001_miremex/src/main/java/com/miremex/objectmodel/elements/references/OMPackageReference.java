package com.miremex.objectmodel.elements.references;

/**
 * A reference to a package: a model's Java package or a library.
 */
public interface OMPackageReference<T extends IReferencable> extends IReference<T> {
}
