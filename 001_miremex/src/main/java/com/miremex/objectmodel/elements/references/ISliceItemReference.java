package com.miremex.objectmodel.elements.references;

/**
 * A coordinate of an array element: a dimension item, or a whole dimension.
 */
public interface ISliceItemReference {
}
