package com.miremex.objectmodel.elements.references;

/**
 * A reference to an item of a dimension by package name, dimension name and item name.
 */
public interface OMDimensionItemReference extends OMItemReference<IItemReferencable>, ISliceItemReference {
}
