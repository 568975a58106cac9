/*
 * Declares a dimension reference that is both a class reference and a slice item, and matches a
 * dimension through the general model-element check.
 */
package com.miremex.objectmodel.elements.references;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.dimension.Dimension;

/**
 * A reference to a dimension by package name and class name.
 */
public interface OMDimensionReference extends OMClassReference<IClassReferencable>, ISliceItemReference {

    @Override
    String getFullName();

    /**
     * Whether this refers to the dimension: a dimension is both a model element and a class that
     * can be referenced, and is matched as the former.
     */
    default boolean referencesTo(Dimension dimension) {
        // Without the cast, the call would pick this same overload again and recurse without end.
        return referencesTo((OMAbstractModelElement) dimension);
    }
}
