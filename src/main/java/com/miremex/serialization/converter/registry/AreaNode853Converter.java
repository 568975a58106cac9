package com.miremex.serialization.converter.registry;

import com.miremex.ui.RawTypeArgumentConverter;

/**
 * Converter for the spatial node types: AreaNode, RectangularNode, PolygonalNode
 *
 */
public class AreaNode853Converter extends RawTypeArgumentConverter {
	public AreaNode853Converter() {
		// Passes the three spatial node type names from the class comment to the base converter.
		super(1, "AreaNode", "RectangularNode", "PolygonalNode");
	}

	@Override
	public String getUuidStr() {
		return "714f9ca2-426e-4bff-8569-2d18f58fdcf8";
	}
}
