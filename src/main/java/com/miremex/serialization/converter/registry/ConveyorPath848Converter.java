/*
 * Renames the "mainConveyor" library controller parameter to "maximumPriority" on each conveyor
 * found among every agent class's markup elements; nothing is kept between calls.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Rename "mainConveyor" parameter of conveyor elements into "maximumPriority"
 */
public class ConveyorPath848Converter implements IOldModelConverter {
	
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		for ( OMActiveObjectClass agent : model.getActiveObjectClasses() ) {
			// Conveyors inside networks, levels and groups are renamed too.
			ModelUtilities.getMarkupElements(agent, true).stream()
				.filter( el -> el instanceof OMConveyor )
				.forEach( e -> {
					// The cast follows the filter just above, so only conveyors reach it.
					renameMainConveyorParam((OMConveyor)e);
				});
		}
	}
	
	private void renameMainConveyorParam(OMConveyor conveyor) {
		for (OMParamNameValue pnv : conveyor.getLibraryController().getParamNameValues()) {
			// Every parameter with that exact name is renamed, not just the first, and other
			// parameters stay as they are.
			if ( pnv.getName().compareTo("mainConveyor") == 0 ) {
				pnv.setName("maximumPriority");
			}
		}
	}
	
	@Override
	public String getUuidStr() {
		return "1816cdd0-177c-4973-9e88-dd8b95318556";
	}
}
