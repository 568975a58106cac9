/*
 * Upgrades conveyor models in two passes per agent class. First, the source and target of every
 * connector are checked, and an embedded reference to the "ccl" item of the "Convey" element from
 * the material handling library package is replaced by a reference to "outRedirect" on the same
 * class. Then each conveyor among the agent's markup elements has its "bidirectional" controller
 * parameter renamed to "reversible". No state is kept between calls.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.connections.EmbeddedConnectableReference;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.references.ItemReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Change parameter name for bidirectional conveyor and change the connector to new bidirectional conveyor
 */
public class BidirectionalConveyor87Converter implements IOldModelConverter {
	
	/**
	 * Matched against the class reference's element name, while CONVEYOR_ITEM_NAME is matched
	 * against the item reference's own element name.
	 */
	private static final String CONVEYOR_ELEMENT_NAME = "Convey";
	private static final String CONVEYOR_ITEM_NAME = "ccl";
	private static final String BIDIRECTIONAL_PARAM = "bidirectional";
	private static final String REVERSIBLE_PARAM = "reversible";
	/**
	 * Becomes the item name of the replacement reference; package and element name are copied from
	 * the old class reference.
	 */
	private static final String OUT_REDIRECT_PARAM = "outRedirect";
	
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		for ( OMActiveObjectClass agent : model.getActiveObjectClasses() ) {
			// connector connecting ccl embedded convey is redirected to outRedirect
			for(OMConnector c : agent.getConnectors()) {
				redirectConnector(c);	
			}
						
			// bidirectional param is renamed to reversible
			for(OMAbstractMarkup e : ModelUtilities.getMarkupElements(agent, true)) {
				if ( e instanceof OMConveyor ) renameBidirectionalParam((OMConveyor)e);
			}
			
		}
	}
	
	// find the param bidirectional and rename to reversible
	private void renameBidirectionalParam(OMConveyor c) {
		// Only the parameter returned by the lookup is renamed; a controller with no
		// "bidirectional" parameter is left as it is.
		OMParamNameValue paramBi = ModelUtilities.findParamNameValueByName(c.getLibraryController(), BIDIRECTIONAL_PARAM);
		if (paramBi != null)
			paramBi.setName(REVERSIBLE_PARAM);
	}
	
	// embedded convey for ccl points to outRedirect
	private void redirectConnector(OMConnector connector) {
		redirectEmbeddedReference(connector.getSource());
		redirectEmbeddedReference(connector.getTarget());		
	}
	private void redirectEmbeddedReference(IConnectable connectable) {
		if (connectable instanceof EmbeddedConnectableReference) {
			EmbeddedConnectableReference embeddedReference = (EmbeddedConnectableReference) connectable;
			OMItemReference itemReference = embeddedReference.getItemReference();
			// References without an item or class part are left untouched rather than compared.
			if ( itemReference == null ) return;
			OMClassReference classRef = itemReference.getClassReference();
			if ( classRef == null )  return;
			// The literal is on the left of equals, so a null package name simply fails the match.
			if ( "com.miremex.libraries.material_handling".equals(classRef.getPackageName()) 
					&& CONVEYOR_ELEMENT_NAME.equals( classRef.getElementName() )
					&& CONVEYOR_ITEM_NAME.equals(itemReference.getElementName() ) ) {
				
				// A new reference object replaces the old one instead of editing it in place.
				embeddedReference.setItemReference(new ItemReference(
						classRef.getPackageName(), classRef.getElementName(), OUT_REDIRECT_PARAM
				));
			}
		}
	}
	
	@Override
	public String getUuidStr() {
		return "ea3b3dbe-cca2-4bde-957b-feaef7e18789";
	}
}
