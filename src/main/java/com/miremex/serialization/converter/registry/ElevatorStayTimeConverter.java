/*
 * Fills in a minimum stay time for elevators whose library controller has a minStayTime parameter
 * with no value. process streams every active object class, collects its markup elements through
 * ModelUtilities.getMarkupElements, keeps only elevators and hands each one to
 * applyDefaultStayTime.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMElevator;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class ElevatorStayTimeConverter implements IOldModelConverter {

	private static final String MIN_STAY_TIME_PARAM = "minStayTime";

	/**
	 * Kept as a string because it is wrapped in a CodeValue built from this text.
	 */
	private static final String DEFAULT_MIN_STAY_TIME = "30";

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issuesConsumer) {
		model.getActiveObjectClasses()
				.stream()
				.flatMap(aoc -> ModelUtilities.getMarkupElements(aoc, true).stream())
				.filter(m -> m instanceof OMElevator)
				.forEach(m -> applyDefaultStayTime(m));
	}

	private void applyDefaultStayTime(OMAbstractMarkup elevator) {
		OMParamNameValue paramNameValue =
				ModelUtilities.findParamNameValueByName(((ILibraryControlledElement) elevator).getLibraryController(), MIN_STAY_TIME_PARAM);
		// Nothing happens when the lookup returns null or the parameter already has a value; only
		// a parameter that exists with a null value is set to a new CodeValue of "30".
		if (paramNameValue != null && paramNameValue.getValue() == null) {
			paramNameValue.setValue(new CodeValue(DEFAULT_MIN_STAY_TIME));
		}
	}

	@Override
	public String getUuidStr() {
		return "6a43bef6-8b70-4253-a828-82c3ab399655";
	}
}
