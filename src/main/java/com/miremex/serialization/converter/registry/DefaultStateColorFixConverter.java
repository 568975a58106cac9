/*
 * Gives a fill color to states that still have none, walking every container of the model deeply
 * through containers, levels and groups. Composite states get the default state color, and all
 * other states get a transparent fill. States that already have a fill are skipped, so a second
 * run changes nothing.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.graphical.statechart.OMState;
import com.miremex.objectmodel.elements.util.ModelDefaultValues;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StateChartUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * DefaultStateColorConverter looks into containers only, so states in levels and groups kept no
 * fill color. They get one here by the same rule: composite states the default color, all other
 * states a transparent background.
 */
public class DefaultStateColorFixConverter implements IOldModelConverter {

	/**
	 * Only a null fill is replaced, so states the first converter colored keep their color.
	 */
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issuesConsumer) {

		// Containers, levels and groups, as the other color converters visit them.
		ModelUtilities.visitChildrenDeep(model.getContainers(),
				e -> e instanceof OMAbstractContainerElement ||
						e instanceof OMLevel ||
						e instanceof Group,
				e -> {
					// Only OMState elements are touched; every other element the visit reaches
					// passes through unchanged.
					if (e instanceof OMState) {
						OMState s = (OMState) e;
						if (s.getFillColor() == null) {
							// Which color a state gets depends only on whether StateChartUtilities
							// counts it as composite.
							if (StateChartUtilities.isComposite(s)) {
								s.setFillColor(ModelDefaultValues.DEFAULT_STATE_COLOR);
							} else {
								s.setFillColor(ModelDefaultValues.TRANSPARENT);
							}
						}
					}
				});
	}

	/**
	 * This string must stay fixed, because model files list it to mark this fix as applied.
	 */
	@Override
	public String getUuidStr() {
		return "a7645d43-ab9b-4136-b3e2-66343732a3be";
	}
}
