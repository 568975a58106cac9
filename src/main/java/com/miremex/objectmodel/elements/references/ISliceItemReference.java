package com.miremex.objectmodel.elements.references;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

/**
 * A coordinate of an array element: a dimension item, or a whole dimension.
 */
public interface ISliceItemReference {

    /**
     * The name as it is written in messages: the dimension, or dimension.item.
     */
    String getFullName();

    /**
     * Whether this refers to the given dimension or item: the element itself when the reference
     * holds one, else an element of the same name.
     */
    boolean referencesTo(OMAbstractModelElement element);
}
