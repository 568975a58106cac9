/*
 * Creates elements reflectively through a no-argument constructor, then sets them up by type:
 * model elements get a fresh id and graphical ones a new label. The container overload does the
 * same and then places the element.
 */
package com.miremex.ui;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.Label;
import com.miremex.util.IdGenerator;

/**
 * Creates the elements an importer builds a model of: each gets an id of its own, and a graphical
 * element its label; created for a container, it gets a name there. The element is not added to
 * any container; the caller adds it.
 */
public final class ModelFactory {

	private ModelFactory() {
	}

	public static <T> T create(Class<? extends T> type) {
		final T element;
		try {
			// Any reflective failure, such as a missing no-argument constructor, is rethrown as
			// IllegalArgumentException naming the class.
			element = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create " + type.getName(), e);
		}
		if (element instanceof OMAbstractModelElement) {
			((OMAbstractModelElement) element).setId(IdGenerator.getId());
		}
		// Labels are excluded so that a Label is not given a label of its own.
		if (element instanceof AbstractGraphicalElement && !(element instanceof Label)) {
			final AbstractGraphicalElement graphical = (AbstractGraphicalElement) element;
			graphical.setLabel(OM8.newLabel(graphical));
		}
		return element;
	}

	/**
	 * The new element is placed in the container as {@link OM8#placeIn} places it.
	 */
	public static <T> T create(Class<? extends T> type, IContainer container) {
		final T element = create(type);
		if (element instanceof OMAbstractModelElement) {
			OM8.placeIn((OMAbstractModelElement) element, container);
		}
		return element;
	}
}
