/*
 * Offers a static, null-tolerant test that a class reference exists and has resolved; the class
 * cannot be instantiated.
 */
package com.miremex.objectmodel.elements.references;

/**
 * Checks on references.
 */
public final class ReferenceUtil {

    private ReferenceUtil() {
    }

    /**
     * The reference is there and holds the element it names.
     */
    public static boolean isOK(OMClassReference<?> reference) {
        return reference != null && reference.isResolved();
    }
}
