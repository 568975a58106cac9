/*
 * Declares a reference to a package by name, with three version numbers that together identify a
 * library release.
 */
package com.miremex.objectmodel.elements.references;

/**
 * A reference to a package: a model's Java package or a library.
 */
public interface OMPackageReference<T extends IReferencable> extends IReference<T> {

    /**
     * The version parts of a library reference; 0 for a model's package.
     */
    int getVersionMajor();

    int getVersionMinor();

    int getVersionBuild();
}
