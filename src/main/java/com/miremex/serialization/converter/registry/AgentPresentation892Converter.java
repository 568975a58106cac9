/*
 * Rewrites embedded object presentations in two visits over all containers. The first visit folds
 * the per-axis scale codes into one scale code. It also moves a presentation's offset into a new
 * group, or copies the presentation's position codes to agents placed at animation position. The
 * second visit switches every embedded object still at animation position to XYZ placement.
 * Structural moves collected in the first visit are applied only after both visits, in insertion
 * order.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.AgentInitialLocationEnum;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.EoPresentationDrawingModeEnum;
import com.miremex.objectmodel.elements.graphical.EoPresentationScaleTypeEnum;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.shapes.OMGroup;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.MessageSeverity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Visits all containers, and for embedded object presentations:<br>
 * 1. Moves offset into a new group<br>
 * 2. Fills the scale code property from the scale codes by axis<br>
 * Embedded objects located at animation position are switched to XYZ location.
 */
public class AgentPresentation892Converter implements IOldModelConverter {

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {

		// Maps each element to move onto its new container. Insertion order is kept so each new
		// group is placed before its presentation is moved into it.
		Map<OMAbstractModelElement, IContainer> groupToParentMap = new LinkedHashMap<>();

		ModelUtilities.visitChildrenDeep(model.getContainers(), obj -> true, obj -> {
			if (obj instanceof EmbeddedObjectPresentation) {
				EmbeddedObjectPresentation presentation = (EmbeddedObjectPresentation) obj;
				// The X code is the base. A Y or Z code is appended as a comment only when it is
				// non-empty and differs from X. For example, X "2", Y "3", Z "2" gives "2", a line
				// break, then "//Y scale: 3".
				String code = presentation.getScaleXCode();
				if (!presentation.getScaleYCode().isEmpty() && !presentation.getScaleYCode().equals(presentation.getScaleXCode())) {
					code += System.lineSeparator() + "//Y scale: " + presentation.getScaleYCode();
				}
				if (!presentation.getScaleZCode().isEmpty() && !presentation.getScaleZCode().equals(presentation.getScaleXCode())) {
					code += System.lineSeparator() + "//Z scale: " + presentation.getScaleZCode();
				}
				presentation.setScaleCode(code);

				OMEmbeddedObject owner = presentation.getOwner();
				// Scale codes are merged even for a presentation without an owner, but nothing
				// else is changed for it.
				if (owner == null) {
					return;
				}
				if (ModelUtilities.isGisSpace(owner)) {
					presentation.setScaleType(EoPresentationScaleTypeEnum.AUTOMATICALLY_CALCULATED);
				}

				// For an offset presentation the offset becomes the group's position. A code equal
				// to "0" is not copied to the group. The presentation itself is reset to the
				// origin and to initial codes, so the drawn position is unchanged.
				if (presentation.getDrawingMode() == EoPresentationDrawingModeEnum.POSITION_WITH_OFFSET) {
					presentation.setDrawingMode(EoPresentationDrawingModeEnum.AGENT_CURRENT_POSITION);
					IContainer currentContainer = (IContainer) presentation.getParent();
					OMGroup newGroup = OM8.newAME(OMGroup.class, ModelUtilities.getParentAOC(owner));
					newGroup.setX(presentation.getX());
					newGroup.setY(presentation.getY());
					newGroup.setZ(presentation.getZ());
					if (!"0".equals(presentation.getXCode())) {
						newGroup.setXCode(presentation.getXCode());
					}
					if (!"0".equals(presentation.getYCode())) {
						newGroup.setYCode(presentation.getYCode());
					}
					if (!"0".equals(presentation.getZCode())) {
						newGroup.setZCode(presentation.getZCode());
					}

					// Recorded instead of moved now, so containers are not restructured while they
					// are being visited.
					groupToParentMap.put(newGroup, currentContainer);
					groupToParentMap.put(presentation, newGroup);

					presentation.setX(0);
					presentation.setY(0);
					presentation.setZ(0);
					presentation.setXCode(CodeValue.INITIAL_CODE_VALUE.getCode());
					presentation.setYCode(CodeValue.INITIAL_CODE_VALUE.getCode());
					presentation.setZCode(CodeValue.INITIAL_CODE_VALUE.getCode());

					ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.INFO, newGroup,
							String.format(ConverterMessages.presentationOffsetMovedToGroup, newGroup.getName()));
					reporter.accept(r);
				} else if (owner.getInitialLocationType() == AgentInitialLocationEnum.AT_ANIMATION_POSITION) {
					owner.setXCode(new CodeValue(presentation.getXCode()));
					owner.setYCode(new CodeValue(presentation.getYCode()));
					owner.setZCode(new CodeValue(presentation.getZCode()));
				}
			}
		});

		// Must run after the first visit, which still needs to see AT_ANIMATION_POSITION to copy
		// the position codes.
		ModelUtilities.visitChildrenDeep(model.getContainers(), obj -> true, obj -> {
			if (obj instanceof OMEmbeddedObject) {
				OMEmbeddedObject eo = (OMEmbeddedObject) obj;
				if (eo.getInitialLocationType() == AgentInitialLocationEnum.AT_ANIMATION_POSITION) {
					eo.setInitialLocationType(AgentInitialLocationEnum.XYZ);
					eo.setLatitudeCode(CodeValue.INITIAL_CODE_VALUE);
					eo.setLongitudeCode(CodeValue.INITIAL_CODE_VALUE);
				}
			}
		});

		//moves the collected elements into their new containers
		for (OMAbstractModelElement child : groupToParentMap.keySet()) {
			IContainer targetContainer = groupToParentMap.get(child);
			// Detaches the element from its current container when it has one, before adding it to
			// the target.
			if (child.getParent() instanceof IContainer) {
				((IContainer) child.getParent()).removeModelElement(child);
			}
			if (child instanceof OMGroup) {
				// New groups are renamed to a name still free in the target container.
				child.setName(targetContainer.getFreeElementName(child.getName()));
			}
			targetContainer.addModelElement(child);
		}
	}

	@Override
	public String getUuidStr() {
		return "9ac073a0-7abf-4dff-826f-9c44d4780590";
	}
}
