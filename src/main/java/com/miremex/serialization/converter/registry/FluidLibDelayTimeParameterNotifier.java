/*
 * Flags code that calls set_delayTime, but only in models that depend on the fluid library. It
 * scans every code field of the model through a read-only visitor and collects the elements whose
 * code matches. It then emits one review-needed log entry per collected element.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.codefield.CodeProcessingUtils;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConverterMessages;

import java.util.LinkedHashSet;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public class FluidLibDelayTimeParameterNotifier implements IOldModelConverter {
    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> messageConsumer) {
        // if fluid library dependency is not present, there is nothing to check
        if (model.getDependencies().stream().map(IReference::getElementName)
                .noneMatch("com.miremex.libraries.fluid"::equals)) {
            return;
        }

        // Matches a dot, optional whitespace, set_delayTime, optional whitespace and an opening
        // parenthesis, so both pipe.set_delayTime(5) and pipe . set_delayTime (5) are found.
        final var delayTimePattern = Pattern.compile("\\.\\s*set_delayTime\\s*\\(");
        // A LinkedHashSet reports an element only once even when several of its code fields match,
        // and it keeps the order in which the elements were first visited.
        var matchedElements = new LinkedHashSet<OMAbstractModelElement>();
        var visitor = new CodeProcessingUtils.ReadOnlyCodeFieldVisitor() {
            @Override
            public void visitCode(OMAbstractModelElement element, String propValue) {
                if (propValue != null && delayTimePattern.matcher(propValue).find()) {
                    matchedElements.add(element);
                }
            }
        };
        CodeProcessingUtils.visitCodeFieldsDeep(model, visitor);

        matchedElements.stream()
                .map(moe -> new ConversionLogEntry(model, ConversionMessageType.REVIEW_NEEDED, moe,
                        ConverterMessages.SET_DELAY_TIME_CALL_FOUND))
                .forEach(messageConsumer);
    }

    @Override
    public String getUuidStr() {
        return "e25721a9-34f9-479c-a4c3-31f5ec9e117d";
    }

}
