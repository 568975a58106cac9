/*
 * Replaces the old relative radius of conveyor nodes that have a diameter with an absolute
 * diameter. preprocessElement keeps the XML element of each such node. process later finds these
 * nodes as children of conveyor networks in every agent class, reads their "Radius" text from the
 * kept XML and computes the diameter from it. reset drops the kept XML, so process has to follow
 * preprocessElement for the same elements. Nodes with no connected conveyor are skipped.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.internal.util.ObjModelUtils;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.IConveyorNodeWithDiameter;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractControlledConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork;
import com.miremex.objectmodel.elements.util.MaterialUtilities;
import com.miremex.objectmodel.elements.util.ScaleUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.jdom2.Element;

/**
 * Convert radius parameter for split/join/merge/branch embedded to the diameter
 * These embedded nodes ( com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractControlledConveyorNode )
 * Calculate diameter as radius * width multiplier * max conveyor width and set via property
 */
public class ConveyorNodesDiameterConverter implements IOldModelConverter, IOldXMLModelConverter {
	
	/**
	 * Shared by both phases, so the nodes that are recorded are the same ones that are later
	 * converted.
	 */
	private final Predicate<OMAbstractModelElement> diameterNodeFilter = e -> (e instanceof IConveyorNodeWithDiameter);
	/**
	 * Maps each node to its own XML element, which computeDiameterFactor looks up.
	 */
	private final Map<OMAbstractModelElement, Element> nodeXmlElements = new HashMap<>();
	
	@Override
	public void preprocessElement(OMAbstractModelElement element, Element xml) {
		if ( diameterNodeFilter.test(element) ) {
			nodeXmlElements.put(element, xml);
		}
	}
	
	@Override
	public void reset() {
		nodeXmlElements.clear();
	}
	
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		for ( OMActiveObjectClass agent : model.getActiveObjectClasses() ) {
			for ( OMAbstractAnimationLayerElement animation : ObjModelUtils.getAllAnimationLayerElements(agent) ) {
				if ( animation instanceof OMConveyorNetwork ) {
					for ( OMAbstractMarkup e : ((OMConveyorNetwork)animation).getChildren() ) {
						if ( diameterNodeFilter.test(e) ) {
							applyDiameter(e);
						}
					}
				}
			}
		}
	}	
	
	private void applyDiameter( OMAbstractAnimationLayerElement node ) {
		// This cast requires each node that passes the filter to also be an
		// OMAbstractControlledConveyorNode.
		OMAbstractControlledConveyorNode controlledNode = (OMAbstractControlledConveyorNode)node;
		
		// get diameter factor and multiply with conveyor width
		var conveyors = controlledNode.getConnections(); 
		// Without a connected conveyor there is no width or scale reference, so the diameter is
		// left unchanged.
		if ( conveyors.isEmpty() ) {
			return;
		}
		double widthCoeff = computeDiameterFactor( controlledNode );
		// Example: a factor of 1.5 and a maximum connected conveyor width of 10 give 15.
		double currentWidth = MaterialUtilities.getMaxConveyorWidth( controlledNode ) * widthCoeff; 
		// ScaleUtilities.toUnits uses the first connected conveyor and its width to turn the
		// computed value into a unit value.
		OMConveyor conveyor = conveyors.iterator().next();
		// set computed diameter value as actual diameter
		IUnitValue uDiameter = ScaleUtilities.toUnits( currentWidth, conveyor, conveyor.getWidth() );
		
		((IConveyorNodeWithDiameter)controlledNode).setDiameter( uDiameter );
	}
	
	/** Radius is stored relative to conveyor width; defaults to 1 if it can't be read */
	private double computeDiameterFactor( OMAbstractControlledConveyorNode node ) {
		Element diameterTextElement = nodeXmlElements.get(node).getChild("Radius");
		double coeff = 1.0;
		try {
			// A missing "Radius" child or unparsable text leaves the factor at 1.0 because the
			// exception is swallowed. Example: the text "0.75" with a width multiplier of 2 gives
			// 1.5.
			coeff = Double.parseDouble( diameterTextElement.getText() );
		} 
		catch (Exception e) {}
		return coeff * MaterialUtilities.getConveyorWidthMultiplier(node);		
	}
	
	@Override
	public String getUuidStr() {
		return "e737c8c6-b526-4f88-b89e-554e205b0614";
	}
}
