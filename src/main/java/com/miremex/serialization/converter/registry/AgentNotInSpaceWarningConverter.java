package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.support.OMBasicWorkPreferences;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IWorkspaceContextAwareConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.MessageSeverity;

import java.util.function.Consumer;

/**
 * Adds a warning message for every Active Object Class that contains an Embedded Object which is 'not in space'<br>
 * <br>
 * 'Not in space' means that the Embedded Object is not ignored, not in environment itself and its agent type is not a flowchart block<br>
 */
public class AgentNotInSpaceWarningConverter implements IOldModelConverter, IWorkspaceContextAwareConverter {

	private IWorkspaceContext workspaceContext;

	@Override
	public void setWorkspaceContext(IWorkspaceContext workspaceContext) {
		this.workspaceContext = workspaceContext;
	}

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
		for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
			for (OMEmbeddedObject eo : aoc.getEmbeddedObjects()) {
				OMClassReference aocRef = eo.getAocReference();

				OMActiveObjectClass linkedActiveObjectClass = null;

				// Ignored embedded objects and those already in the environment never trigger the
				// warning.
				if (eo.isExcludeFromBuild() || eo.isInEnvironment() || aocRef == null) {
					continue;//from embedded objects
				}

				OMClassReference resolvedRef = (OMClassReference) OMBasicWorkPreferences.getReferenceSupport()
						.doResolve(aocRef, workspaceContext);
				// If resolution fails, a name lookup is tried, but only when the reference points
				// into this model's own package.
				if (resolvedRef.isResolved()) {
					linkedActiveObjectClass = (OMActiveObjectClass) resolvedRef.getElement();
				} else if (model.getJavaPackageName().equals(aocRef.getPackageName())) {
					//unresolved reference to an AOC of this model: look it up by name
					linkedActiveObjectClass = (OMActiveObjectClass) model.getActiveObjectClasses().stream()
							.filter(activeObjectClass -> activeObjectClass.getName().equals(aocRef.getElementName()))
							.findFirst().orElse(null);
				}
				// If the type cannot be found at all, it is treated as a regular agent and still
				// produces the warning.
				if (linkedActiveObjectClass != null && linkedActiveObjectClass.isFlowchartBlock()) {
					//agent type is flowchart block, and represents a block, not an agent
					continue;//from embedded objects
				}

				ConversionLogEntry verificationFault = new ConversionLogEntry(model, MessageSeverity.WARNING, aoc,
						ConverterMessages.agentNotInSpace);
				reporter.accept(verificationFault);
				// At most one warning is reported per class.
				break;//from embedded objects
			}
		}
	}

	@Override
	public String getUuidStr() {
		return "fe4d1053-9c84-4221-bac7-cb489a7064ff";
	}

}
