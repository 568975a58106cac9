/*
 * Shifts each attractor of every area markup in the model by its area's position, so an
 * attractor's coordinates no longer count from the area.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractAreaMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAttractor;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Converts attractor coordinates to positions that include the owning area's own position.
 */
public class AttractorsCoordinates892Converter implements IOldModelConverter {
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		// The filter accepts every element, so the visit descends through all nested children of
		// the model's containers.
		ModelUtilities.visitChildrenDeep(model.getContainers(), e -> true, e -> {
			if (e instanceof OMAbstractAreaMarkup) {
				OMAbstractAreaMarkup area = (OMAbstractAreaMarkup) e;
				for (OMAttractor attr : area.getAttractors()) {
					// Fix coordinates
					attr.setX( attr.getX() + area.getX() );
					// For example, an attractor at (5, 10) in an area at (100, 200) ends at (105,
					// 210).
					attr.setY( attr.getY() + area.getY() );
				}
			}
		});
	}
	
	@Override
	public String getUuidStr() {
		return "6522e3af-aa9e-421c-b667-e11db73cd8ca";
	}
}
