/*
 * Carries link polarity from older files into the polarity type, in two steps that share one map.
 * During XML preprocessing it remembers the saved polarity text of each link that has no
 * PolarityType child. process later turns the first character of that text into POSITIVE, NEGATIVE
 * or CUSTOM. So preprocessElement must have run for every link before process, and reset must run
 * between loads.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.connections.OMLink;
import com.miremex.objectmodel.elements.graphical.connections.PolarityTypeEnum;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.jdom2.Element;

/**
 * Read the polarity character of a link saved without a polarity type,
 * convert it to the type constant, set it to the link.
 */
public class LinkPolarityConverter implements IOldModelConverter, IOldXMLModelConverter {

	/**
	 * Filled while the XML is preprocessed and read in process. Reset clears it so links from one
	 * load do not reach the next.
	 */
	private final Map<OMLink, String> polarityTexts = new HashMap<>();

	@Override
	public void preprocessElement(OMAbstractModelElement element, Element linkXml) {
		// Links saved with a polarity type already have it.
		if (element instanceof OMLink && linkXml.getChild("PolarityType") == null) {
			polarityTexts.put((OMLink) element, linkXml.getChildText("Polarity"));
		}
	}

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issues) {
		// Each link is set on its own, so the hash order of the map does not affect the result.
		for (Map.Entry<OMLink, String> entry : polarityTexts.entrySet()) {
			String polarityText = entry.getValue();
			// A link without a polarity keeps having none.
			if (polarityText != null && !polarityText.isEmpty()) {
				// Only the first character counts, so "+1" reads as POSITIVE.
				char polarity = polarityText.charAt(0);
				// '+' gives POSITIVE and '-' gives NEGATIVE; any other first character, such as
				// '*' from "*x", gives CUSTOM.
				PolarityTypeEnum type = polarity == '+' ? PolarityTypeEnum.POSITIVE
						: polarity == '-' ? PolarityTypeEnum.NEGATIVE : PolarityTypeEnum.CUSTOM;
				entry.getKey().setPolarityType(type);
				// For CUSTOM the character is kept, so the sign from the file is not lost.
				if (type == PolarityTypeEnum.CUSTOM) {
					entry.getKey().setPolarityCustomChar(polarity);
				}
			}
		}
	}

	@Override
	public void reset() {
		polarityTexts.clear();
	}

	@Override
	public String getUuidStr() {
		return "047f6931-122b-4802-b95c-b0a35d349235";
	}
}
