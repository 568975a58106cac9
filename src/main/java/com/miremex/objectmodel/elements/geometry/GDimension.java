package com.miremex.objectmodel.elements.geometry;

/**
 * The size type the loaders produce; callers read it as an {@link OMDimension}.
 */
public interface GDimension extends OMDimension {
}
