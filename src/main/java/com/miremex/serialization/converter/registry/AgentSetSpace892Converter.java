/*
 * Scans a model for agent-space API use and adds a single model-level warning when it finds one. A
 * first visit over all containers sets a flag if any embedded object's type, from a com.miremex
 * package, resolves to a flowchart block. A second visit reads every code field and sets flags for
 * setSpace, setEnvironment and any send or deliver call. The warning condition is shared as
 * `isDone`, and both visitor callbacks return false once it holds, stopping the scan early. The
 * workspace context must be set before `process` so references can be resolved.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.codefield.CodeFieldInfo;
import com.miremex.codefield.CodeProcessingUtils;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.support.OMBasicWorkPreferences;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IWorkspaceContextAwareConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.MessageSeverity;
import com.miremex.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Converter checks the code fields of the model: if setEnvironment() is used, or if setSpace() is used (or a flowchart
 * block agent type from the com.miremex packages is embedded) together with a send() or deliver() method call,
 * a warning is put in the message window.
 */
public class AgentSetSpace892Converter implements IOldModelConverter, IWorkspaceContextAwareConverter {

	private IWorkspaceContext workspaceContext;

	@Override
	public void setWorkspaceContext(IWorkspaceContext workspaceContext) {
		this.workspaceContext = workspaceContext;
	}

	/**
	 * Matched as plain substrings, so text inside comments or string literals counts as well.
	 */
	private static final String[] sendMethodPatterns = {
			".deliver(",
			".deliverToAllConnected(",
			".deliverToRandomConnected(",
			".deliverToAllNeighbors(",
			".deliverToRandomConnected(",
			".deliverToRandomNeighbor(",
			".send(",
			".sendToAll(",
			".sendToAllConnected(",
			".sendToAllNeighbors(",
			".sendToRandom(",
			".sendToRandomConnected(",
			".sendToRandomNeighbor(" };

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
		AtomicBoolean hasSetSpace = new AtomicBoolean(false);
		AtomicBoolean hasSetEnvironment = new AtomicBoolean(false);
		AtomicBoolean hasSendCall = new AtomicBoolean(false);
		AtomicBoolean hasFlowchartBlock = new AtomicBoolean(false);

		// True on setEnvironment alone, or on setSpace or a flowchart block together with a send
		// call. For example, setSpace in one field and send in another is enough.
		Supplier<Boolean> isDone = () -> (hasSetEnvironment.get() || ((hasSetSpace.get() || hasFlowchartBlock.get()) && hasSendCall.get()));

		ModelUtilities.visitChildrenDeep(model.getContainers(), obj -> true, obj -> {
			if (obj instanceof OMEmbeddedObject) {
				OMEmbeddedObject eo = (OMEmbeddedObject) obj;
				// Only embedded types from com.miremex packages are resolved, to check whether
				// they are flowchart blocks.
				if (eo.getAocReference() != null && eo.getAocReference().getPackageName().startsWith("com.miremex.")) {
					OMClassReference regularAgentTypeRef = (OMClassReference) OMBasicWorkPreferences.getReferenceSupport().doResolve(eo.getAocReference(), workspaceContext);
					if (regularAgentTypeRef.isResolved() && ((OMActiveObjectClass) regularAgentTypeRef.getElement()).isFlowchartBlock()) {
						hasFlowchartBlock.set(true);
					}
				}
			}
		});

		CodeProcessingUtils.visitCodeFieldsDeep(model, new CodeProcessingUtils.ICodeFieldVisitor() {
			@Override
			public boolean visit(OMAbstractModelElement element) {
				return !isDone.get();
			}

			@Override
			public boolean visit(OMAbstractModelElement element, String fieldName, CodeFieldInfo fieldInfo,
					CodeProcessingUtils.ALMethod getter, CodeProcessingUtils.ALMethod setter) {
				try {
					Object bean = getter.invoke(element);
					// Only String and IStringCodeValue fields are checked; other field values are
					// skipped.
					if (bean instanceof IStringCodeValue || bean instanceof String) {
						String code = bean instanceof IStringCodeValue ? ((IStringCodeValue) bean).getCode() : (String) bean;
						if (code.contains(".setSpace(")) {
							hasSetSpace.set(true);
						}
						if (code.contains(".setEnvironment(")) {
							hasSetEnvironment.set(true);
						}
						if (Arrays.stream(sendMethodPatterns).anyMatch(p -> code.contains(p))) {
							hasSendCall.set(true);
						}
					}
				} catch (InvocationTargetException e1) {
					// A getter that throws UnsupportedOperationException is ignored without a log
					// entry. Other failures are logged, and the scan goes on with the next field.
					if (!(e1.getTargetException() instanceof UnsupportedOperationException)) {
						Logger.log(e1,
								"Serialization: impossible to convert code fields of model element: " + element);
					}
				} catch (Exception e1) {
					Logger.log(e1, "Serialization: impossible to convert code fields of model element: " + element);
				}
				return !isDone.get();
			}
		});
		// At most one warning per model, and it names no element.
		if (isDone.get()) {
			ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.WARNING, ConverterMessages.setSpaceSendWarning);
			reporter.accept(r);
		}
	}

	@Override
	public String getUuidStr() {
		return "2da9c21c-adc7-405a-a36e-46fbd9dfcd42";
	}

}
