/*
 * Walks the elements of every container in a model and fills in default colors where a color
 * property is still null, leaving colors that are already set untouched. The predicate given to
 * ModelUtilities.visitChildrenDeep accepts containers, levels and groups, and the consumer checks
 * each visited element against a series of type tests. Because the tests are separate if blocks
 * rather than an else chain, an element that matches several types receives each default that
 * applies to it. Since only null values are replaced, running the converter a second time changes
 * nothing.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.connections.OMLink;
import com.miremex.objectmodel.elements.graphical.controls.OMCheckBox;
import com.miremex.objectmodel.elements.graphical.controls.OMControlWithText;
import com.miremex.objectmodel.elements.graphical.controls.OMRadioButtons;
import com.miremex.objectmodel.elements.graphical.controls.OMSlider;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMElevator;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.graphical.variables.OMDynamicVariable;
import com.miremex.objectmodel.elements.util.ModelDefaultValues;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Sets default color values on elements whose colors are not set (null).
 */
public class DefaultElementColorsConverter implements IOldModelConverter {

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issuesConsumer) {

		ModelUtilities.visitChildrenDeep(model.getContainers(),
				e -> e instanceof OMAbstractContainerElement ||
						e instanceof OMLevel ||
						e instanceof Group,
				e -> {

					// Sliders, radio buttons and check boxes get the transparent background
					// default, while every other text control gets the opaque control background;
					// fill and text color are checked separately, so a control that has a fill
					// color but no text color gets only the text default.
					if (e instanceof OMControlWithText) {
						OMControlWithText control = (OMControlWithText) e;
						if (control.getFillColor() == null) {
							if (control instanceof OMSlider || control instanceof OMRadioButtons || control instanceof OMCheckBox) {
								control.setFillColor(ModelDefaultValues.DEFAULT_CONTROL_TRANSPRARENT_BACKGROUND_COLOR);
							} else {
								control.setFillColor(ModelDefaultValues.DEFAULT_CONTROL_BACKGROUND_COLOR);
							}
						}
						if (control.getTextColor() == null) {
							control.setTextColor(ModelDefaultValues.DEFAULT_CONTROL_TEXT_COLOR);
						}
					}
					// Action elements, elevators, links, active object classes and dynamic
					// variables each get their own constant from ModelDefaultValues, and only for
					// a property whose getter returns null.
					if (e instanceof OMAbstractActionElement) {
						OMAbstractActionElement action = (OMAbstractActionElement) e;
						if (action.getFillColor() == null) {
							action.setFillColor(ModelDefaultValues.DEFAULT_ACTIONCHART_COLOR);
						}
					}
					if (e instanceof OMElevator) {
						OMElevator elevator = (OMElevator) e;
						if (elevator.getWallColor() == null) {
							elevator.setWallColor(ModelDefaultValues.DEFAULT_ELEVATOR_WALL_COLOR);
						}
						if (elevator.getPlatformColor() == null) {
							elevator.setPlatformColor(ModelDefaultValues.DEFAULT_ELEVATOR_PLATFORM_COLOR);
						}
					}
					if (e instanceof OMLink) {
						OMLink link = (OMLink) e;
						if (link.getColor() == null) {
							link.setColor(ModelDefaultValues.DEFAULT_SDLINK_COLOR);
						}
					}
					if (e instanceof OMActiveObjectClass) {
						OMActiveObjectClass aoc = (OMActiveObjectClass) e;
						if (aoc.getSceneBackgroundColor() == null) {
							aoc.setSceneBackgroundColor(ModelDefaultValues.DEFAULT_3DWINDOW_COLOR);
						}
					}
					if (e instanceof OMDynamicVariable) {
						OMDynamicVariable var = (OMDynamicVariable) e;
						if (var.getColor() == null) {
							var.setColor(ModelDefaultValues.DEFAULT_DYNMAMIC_VARIABLE_COLOR);
						}
					}
				});
	}

	@Override
	public String getUuidStr() {
		// Returns the same constant string on every call, which serves as this converter's
		// identifier.
		return "2216cdd0-177c-5678-9e88-dd8b95312234";
	}
}
