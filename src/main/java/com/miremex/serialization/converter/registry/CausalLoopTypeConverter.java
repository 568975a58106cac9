/*
 * Restores the loop type of causal loops from old XML in two phases. preprocessElement records,
 * for each causal loop, the text of its "Type" child, or null when there is none. process later
 * turns each non-blank text into a LoopTypeEnum constant and sets it on the loop. reset clears the
 * recorded texts, so process only acts on loops seen since the last reset.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.variables.LoopTypeEnum;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.jdom2.Element;

/**
 * Read text type of causal loop from Serialization data,
 * convert it to enum constant, set it to causal loop element.
 */
public class CausalLoopTypeConverter implements IOldModelConverter, IOldXMLModelConverter {

	/**
	 * Filled only by preprocessElement and emptied only by reset, so process depends on
	 * preprocessElement having run first.
	 */
	private final Map<OMCausalLoop, String> loopTypeTexts = new HashMap<>();
	
	@Override
	public void preprocessElement(OMAbstractModelElement element, Element agentXml) {
		if (element instanceof OMCausalLoop) {
			loopTypeTexts.put((OMCausalLoop)element, readTypeText(agentXml));
		}
	}
	
	private String readTypeText(Element agentXMl) {
		Element typeElement = agentXMl.getChild( "Type" );
		return (typeElement != null) ? typeElement.getText() : null;
	}
	
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		for(Map.Entry<OMCausalLoop, String> entry : loopTypeTexts.entrySet() ) {
			String typeText = entry.getValue();
			// Null and blank texts, such as "   ", are skipped and the loop keeps its current
			// type.
			if (typeText != null && !typeText.isBlank()) {
				LoopTypeEnum typeEnum = LoopTypeEnum.getTypeByText(typeText);
				entry.getKey().setLoopType(typeEnum);
				// When the text maps to CUSTOM, the raw text is stored as well so the label is not
				// lost.
				if (typeEnum == LoopTypeEnum.CUSTOM) {
					entry.getKey().setCustomTypeText(typeText);
				}
			}
		}
	}
	
	@Override
	public void reset() {
		loopTypeTexts.clear();
	}
	
	@Override
	public String getUuidStr() {
		return "eada5e9c-56b7-4492-b3b1-03f1eb36a209";
	}
}
