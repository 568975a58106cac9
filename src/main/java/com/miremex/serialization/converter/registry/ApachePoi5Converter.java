/*
 * Finds model elements whose XML code holds Apache POI cell-type constants or method names.
 * `preprocessElement` is called per element and searches all nested CDATA text of its XML, adding
 * the element to one or both lists. `process` then reports one error per listed element, and logs
 * one general error if either list is non-empty. `reset` clears both lists between conversions.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.MessageSeverity;
import com.miremex.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jdom2.CDATA;
import org.jdom2.Content;
import org.jdom2.Element;

/**
 * Reports model elements whose code uses Cell.CELL_TYPE_* constants or the Cell.getCellFormulaType() / Cell.getCellType()
 * methods of Apache POI, whose API changed in version 5.x
 *
 */
public class ApachePoi5Converter implements IOldModelConverter, IOldXMLModelConverter {

	private final List<String> cellTypeNames = List.of("CELL_TYPE_BLANK", "CELL_TYPE_BOOLEAN", "CELL_TYPE_ERROR", "CELL_TYPE_FORMULA", "CELL_TYPE_NUMERIC", "CELL_TYPE_STRING");
	private final List<String> formulaMethodNames = List.of("getCellFormulaType", "getCellType");

	private final List<OMAbstractModelElement> cellTypeElements = new ArrayList<>();
	private final List<OMAbstractModelElement> formulaMethodElements = new ArrayList<>();

	@Override
	public void preprocessElement(OMAbstractModelElement obj, Element el) {
		// The two searches are independent, so one element can appear in both lists and get two
		// reports.
		if (containsAnyText(el.getContent(), cellTypeNames)) {
			cellTypeElements.add(obj);
		}
		if (containsAnyText(el.getContent(), formulaMethodNames)) {
			formulaMethodElements.add(obj);
		}
	}

	/**
	 * Walks nested elements depth first. Only CDATA sections are checked; plain text and
	 * attributes are not. Matching is by substring, so a name such as getCellType also matches
	 * longer names that contain it.
	 */
	private boolean containsAnyText(List<Content> contentList, List<String> healthcheckList) {
		for (Content content : contentList) {
			if (content.getCType() == Content.CType.Element) {
				if (containsAnyText(((Element) content).getContent(), healthcheckList)) {
					return true;
				}
			} else if (content.getCType() == Content.CType.CDATA) {
				String text = ((CDATA) content).getText();
				if (healthcheckList.stream().filter(c -> text.contains(c)).count() > 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void reset() {
		cellTypeElements.clear();
		formulaMethodElements.clear();
	}

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
		for (OMAbstractModelElement obj : cellTypeElements) {
			ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.ERROR, obj, ConverterMessages.poiCellTypeConstants);
			reporter.accept(r);
		}
		for (OMAbstractModelElement obj : formulaMethodElements) {
			ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.ERROR, obj, ConverterMessages.poiCellTypeMethods);
			reporter.accept(r);
		}
		if (!cellTypeElements.isEmpty() || !formulaMethodElements.isEmpty()) {
			Logger.error("The model need to be updated due to API changes after Apache POI was upgraded to 5.x version.");
		}
	}

	@Override
	public String getUuidStr() {
		return "8d51c652-6aee-4de8-ba03-47b289a13ec5";
	}

}
