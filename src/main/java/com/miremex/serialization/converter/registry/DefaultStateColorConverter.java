/*
 * Gives every state without a fill color one: composite states, as judged by
 * StateChartUtilities.isComposite, receive the default state color, and all other states become
 * transparent.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.statechart.OMState;
import com.miremex.objectmodel.elements.util.ModelDefaultValues;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StateChartUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * States without a fill color get a transparent background.
 * Only composite states get the default non-transparent color.
 */
public class DefaultStateColorConverter implements IOldModelConverter {

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> issuesConsumer) {

		// The predicate passed to the walk accepts only container elements, unlike the element
		// colors converter, which also accepts levels and groups.
		ModelUtilities.visitChildrenDeep(model.getContainers(),
				e -> e instanceof OMAbstractContainerElement,
				e -> {
					if (e instanceof OMState) {
						OMState s = (OMState) e;
						// A state that already has a fill color, transparent or not, is left as
						// is, so running the converter again has no effect.
						if (s.getFillColor() == null) {
							if (StateChartUtilities.isComposite(s)) {
								s.setFillColor(ModelDefaultValues.DEFAULT_STATE_COLOR);
							} else {
								s.setFillColor(ModelDefaultValues.TRANSPARENT);
							}
						}
					}
				});
	}

	@Override
	public String getUuidStr() {
		return "2216cdd0-177c-5678-9e88-dd8b95313334";
	}
}
