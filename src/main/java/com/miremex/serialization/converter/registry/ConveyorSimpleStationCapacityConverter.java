/*
 * Renames the "quantity" library controller parameter of simple conveyor stations to "capacity".
 * For each agent class, process looks at all animation layer elements. A network passes each of
 * its conveyor children on, a conveyor passes each of its station children to renameQuantityParam,
 * and a station found directly is renamed at once. Every parameter with the old name is renamed,
 * and no state is kept between calls.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.internal.util.ObjModelUtils;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorSimpleStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class ConveyorSimpleStationCapacityConverter implements IOldModelConverter {
	
	private final String quantityParamName = "quantity";
	private final String capacityParamName = "capacity";
			
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		for(OMActiveObjectClass agent : model.getActiveObjectClasses()) {
			for(OMAbstractAnimationLayerElement element : ObjModelUtils.getAllAnimationLayerElements(agent) ) {
				// The checks are tried in order, so an element matching more than one type only
				// takes the first matching branch.
				if(element instanceof OMConveyorNetwork)     			convertNetworkStations((OMConveyorNetwork)element);
				else if( element instanceof OMConveyor) 				convertConveyorStations((OMConveyor)element);
				else if( element instanceof ConveyorSimpleStation )  renameQuantityParam((ConveyorSimpleStation)element);
			}
		}
	}
	
	private void convertNetworkStations(OMConveyorNetwork network) {
		for(OMAbstractMarkup e : network.getChildren()) {
			// Only conveyors among a network's children are searched; other children are skipped.
			if( e instanceof OMConveyor) 					convertConveyorStations((OMConveyor)e);
		}
	}
	
	private void convertConveyorStations(OMConveyor conveyor) {
		// Only direct children of the conveyor are checked for stations.
		for(OMAbstractModelElement e : conveyor.getChildren())
			if( e instanceof ConveyorSimpleStation)			renameQuantityParam((ConveyorSimpleStation)e);
	}
	
	private void renameQuantityParam(ConveyorSimpleStation station) {
		for (OMParamNameValue param : station.getLibraryController().getParamNameValues() ) {
			if (param.getName().equals(quantityParamName))
				param.setName(capacityParamName);
		}
	}

	@Override
	public String getUuidStr() {
		return "e342358b-75ed-4812-9376-6043fb6cb473";
	}
}
