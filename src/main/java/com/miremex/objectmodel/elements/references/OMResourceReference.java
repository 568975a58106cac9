/*
 * Declares a class-reference view of a resource that also exposes the resource's file name on its
 * own.
 */
package com.miremex.objectmodel.elements.references;

/**
 * A reference to a resource file of a package; it is saved as a class reference whose class name
 * is the file name.
 */
public interface OMResourceReference extends OMClassReference<IClassReferencable> {

    String getFileName();
}
