/*
 * Converts agent links of an older model format into class-level agent settings. It works in three
 * phases over shared state. First, `preprocessElement` is called per XML element and records which
 * connections id belongs to which class, and which links carry OnReceive code. Next, `process`
 * moves that code onto the parent classes' agent properties. Then it removes each class's
 * connection link and copies a drawn link's animation settings to every class that embeds that
 * class. `reset` empties all three collections between conversions.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMAgentLinkAnimationProperties;
import com.miremex.objectmodel.elements.OMAgentProperties;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.ReferenceUtil;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.MessageSeverity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.jdom2.Element;

/**
 * For Agent links:<br>
 * - the preprocessing step stores the relations between connection ids and their Active Object Class, also OnReceive event
 * code from agent links is memorized<br>
 * - the processing step moves OnReceive code from link to parent class's agent properties, removes the agent link
 * whose id is the connections id of its parent class<br>
 * - if such a removed link has the draw line property enabled, the converter tries to find an EO of the link's parent class
 * type and copies the link's animation properties to the agent links animation properties of the class containing the EO<br>
 */
public class AgentLinksConverter implements IOldModelConverter, IOldXMLModelConverter {

	/**
	 * One OnReceive handler read from an agent link's XML, kept until `process` can move it to the
	 * link's parent class.
	 */
	private class ReceiveRule {
		String onReceiveCode;
		String messageType;
		OMAgentLink agentLink;

		/**
		 * Returns null when the link does not sit directly in an active object class; such rules
		 * are grouped under a null key and skipped by `mergeOnReceive`.
		 */
		OMActiveObjectClass findParentClass() {
			if (agentLink.getParent() instanceof OMActiveObjectClass parentAOC) {
				return parentAOC;
			}
			return null;
		}
	}

	/**
	 * Filled during preprocessing, only for links whose OnReceive text contains code.
	 */
	private List<ReceiveRule> pendingReceiveRules = new ArrayList<>();
	/**
	 * Maps a class's ConnectionsId value to that class; a link with this id inside the class is
	 * treated as its connection link and removed.
	 */
	private Map<Long, OMActiveObjectClass> activeClassByConnectionId = new HashMap<>();
	/**
	 * Filled by `removeConnectionLinks` and read by `findAnimationProperties`, so it stays empty
	 * until the removal step has run.
	 */
	private Map<OMActiveObjectClass, OMAgentLinkAnimationProperties> animationPropsByClass = new HashMap<>();


	@Override
	public void preprocessElement(OMAbstractModelElement abstractModelElement, Element jdomElement) {
		if (abstractModelElement instanceof OMActiveObjectClass) {
			OMActiveObjectClass aoc = (OMActiveObjectClass) abstractModelElement;
			Element connectionIdElement = jdomElement.getChild("ConnectionsId");
			if (connectionIdElement != null) {
				// Throws NumberFormatException if the element text is not a plain long.
				long id = Long.parseLong(connectionIdElement.getText());
				activeClassByConnectionId.put(id, aoc);
			}
			// An active object class is never also recorded as a receive rule.
			return;
		}
		if (abstractModelElement instanceof OMAgentLink) {
			OMAgentLink link = (OMAgentLink) abstractModelElement;
			String onReceiveCode = jdomElement.getChildText("OnReceive");
			// Links with no OnReceive element, or with text holding no code, leave no rule behind.
			if (onReceiveCode == null || !StringUtilities.containsCode(onReceiveCode)) {
				return;
			}
			ReceiveRule rule = new ReceiveRule();
			rule.agentLink = link;
			rule.onReceiveCode = onReceiveCode;
			Element messageTypeElement = jdomElement.getChild("MessageType");
			if (messageTypeElement != null) {
				rule.messageType = messageTypeElement.getText();
			}
			pendingReceiveRules.add(rule);
		}
	}


	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
		// Runs first, while every link is still in its parent class.
		convertOnReceive(model, reporter);

		removeConnectionLinks(model, reporter);

		// Must follow `removeConnectionLinks`, which fills `animationPropsByClass`.
		applyAnimationProperties(model, reporter);
	}

	private void convertOnReceive(OMModel model, Consumer<ConversionLogEntry> reporter) {
		// Groups the rules by parent class. For example, three rules whose links sit in classes A,
		// A and B become A→[r1, r2] and B→[r3]. The merge function concatenates the lists.
		pendingReceiveRules.stream().collect(Collectors.toMap(ReceiveRule::findParentClass,
				rule -> new ArrayList<>(List.of(rule)),
				(list1, list2) -> {
					list1.addAll(list2);
					return list1;
				})).forEach((aoc, rules) -> {
					mergeOnReceive(aoc, rules, model, reporter);
				});
	}

	private void mergeOnReceive(OMActiveObjectClass aoc, List<ReceiveRule> rules, OMModel model,
			Consumer<ConversionLogEntry> reporter) {
		if (aoc == null || rules.isEmpty()) {
			return;
		}
		OMAgentProperties props = aoc.getAgentProperties();
		String currentOnReceive = props.getOnReceive();
		boolean hasOnReceive = currentOnReceive != null && StringUtilities.containsCode(currentOnReceive);

		// A lone rule on a class with no existing OnReceive code is moved as is, keeping its
		// message type and sender type. Two rules, or one rule plus existing code, take the merge
		// path below.
		if (rules.size() == 1 && !hasOnReceive) {
			ReceiveRule rule = rules.get(0);

			props.setOnReceive(rule.onReceiveCode);
			props.setMessageType(rule.messageType);
			OMActiveObjectClass msgClass = rule.agentLink.getAgentType();
			if (msgClass != null) {
				props.setSenderType(msgClass);
			}

			// A link whose id is a recorded connections id is removed later, so moving its code
			// raises no warning; any other link gets one.
			if (!activeClassByConnectionId.containsKey(rule.agentLink.getId())) {
				ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.WARNING, aoc,
						ConverterMessages.agentLinkOnReceiveMoved, rule.agentLink.getName(), aoc.getName());
				reporter.accept(r);
			}
			return;
		}

		// Keeps the class's existing OnReceive text first and appends, for each rule, a formatted
		// header with message type and link name and then that rule's code. A missing message type
		// is printed as "null".
		StringBuilder mergedCode = new StringBuilder(currentOnReceive != null ? currentOnReceive : "");
		for (ReceiveRule rule : rules) {
			mergedCode.append(String.format(ConverterMessages.mergedOnReceiveHeader,
					rule.messageType != null ? rule.messageType : "null",
					rule.agentLink.getName())).append(StringUtilities.NL);
			mergedCode.append(rule.onReceiveCode).append(StringUtilities.NL);

			ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.WARNING, aoc,
					ConverterMessages.agentLinkOnReceiveMoved, rule.agentLink.getName(), aoc.getName());
			reporter.accept(r);
		}
		// In the merge path the message type and sender type of the class are left unchanged.
		props.setOnReceive(mergedCode.toString());
	}

	private void removeConnectionLinks(OMModel model, Consumer<ConversionLogEntry> reporter) {
		for (Map.Entry<Long, OMActiveObjectClass> entry : activeClassByConnectionId.entrySet()) {
			OMActiveObjectClass parentActiveClass = entry.getValue();
			for (OMAgentLink link : parentActiveClass.getAgentLinks()) {
				// Only the link whose id equals this class's connections id is removed; other
				// links of the class stay.
				if (link.getId() != entry.getKey()) {
					continue;
				}

				parentActiveClass.removeModelElement(link);

				OMAgentLinkAnimationProperties linkAnimationProps = link.getAnimationProperties();
				// Animation settings are kept only for built classes whose removed link was drawn
				// as a line. Removals in excluded classes, or of undrawn links, produce no
				// warning.
				if (!parentActiveClass.isExcludeFromBuild() && linkAnimationProps.isDrawLine()) {
					animationPropsByClass.put(parentActiveClass, linkAnimationProps);

					ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.WARNING, parentActiveClass,
							ConverterMessages.agentLinkRemoved);
					reporter.accept(r);
				}

				// At most one link is removed per connections id.
				break;//from links
			}
		}
	}

	private void applyAnimationProperties(OMModel model, Consumer<ConversionLogEntry> reporter) {
		for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
			// The first embedded object whose type had a drawn connection link decides; later ones
			// in the same class are ignored.
			for (OMEmbeddedObject eo : aoc.getEmbeddedObjects()) {
				OMAgentLinkAnimationProperties agentLinkAnimationProps = findAnimationProperties(eo);
				if (agentLinkAnimationProps == null) {
					continue;
				}
				OMAgentLinkAnimationProperties targetProps = aoc.getAgentLinkAnimationProperties();
				// Copies values into the class's existing animation properties instead of
				// replacing the object.
				targetProps.fillFrom(agentLinkAnimationProps);

				ConversionLogEntry r = new ConversionLogEntry(model, MessageSeverity.WARNING, aoc,
						String.format(ConverterMessages.agentLinkAnimationCopied, eo.getName()));
				reporter.accept(r);

				break;//from EOs
			}
		}
	}

	private OMAgentLinkAnimationProperties findAnimationProperties(OMEmbeddedObject eo) {
		// Excluded embedded objects and those without a class reference never receive animation
		// settings.
		if (eo.isExcludeFromBuild() || eo.getAocReference() == null) {
			return null;
		}
		OMClassReference eoAocRef = eo.getAocReference();
		// A usable reference is looked up directly by its element. Otherwise each recorded class
		// is tested with `referencesTo`, and the first match in map iteration order is used.
		if (ReferenceUtil.isOK(eoAocRef)) {
			return animationPropsByClass.get(eoAocRef.getElement());
		}
		for (Map.Entry<OMActiveObjectClass, OMAgentLinkAnimationProperties> linkEntry : animationPropsByClass.entrySet()) {
			if (eoAocRef.referencesTo(linkEntry.getKey())) {
				return linkEntry.getValue();
			}
		}
		return null;
	}

	/**
	 * Must run between models, because every collection otherwise carries rules, ids and animation
	 * settings into the next conversion.
	 */
	@Override
	public void reset() {
		pendingReceiveRules.clear();
		activeClassByConnectionId.clear();
		animationPropsByClass.clear();
	}

	@Override
	public String getUuidStr() {
		return "53a0a65d-9a11-4cd9-8e3a-c6852af4d6e3";
	}

}
