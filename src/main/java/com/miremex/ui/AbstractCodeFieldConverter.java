/*
 * Rewrites Java code text held in a model by applying a list of regex and replacement pairs that a
 * subclass supplies. The process method runs three passes with that one list. First comes the deep
 * code-field rewrite in CodeProcessingUtils. Next, it rewrites the declared type of each argument
 * of the dynamic events, functions and variables that implement IMethodArgument, in every active
 * object class. Last, it rewrites the code of each hide condition in parameter editors.
 */
package com.miremex.ui;

import com.miremex.codefield.CodeProcessingUtils;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.IMethodArgument;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.util.JointCollection;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.javatuples.Pair;

public abstract class AbstractCodeFieldConverter implements IOldModelConverter {
    /**
     * Stored as passed, without a copy, so later changes to the caller's list affect every later
     * call to process.
     */
    private final List<Pair<Pattern, String>> conversions;

    protected AbstractCodeFieldConverter(List<Pair<Pattern, String>> conversions) {
        this.conversions = conversions;
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> markAsRequiringMigration) {
        CodeProcessingUtils.changeCodeFieldsDeep(model, conversions);
        // Each active object class is cast to OMAbstractContainerElement to reach its variables,
        // so a class that is not one throws ClassCastException; elements of the three collections
        // that do not implement IMethodArgument are dropped before their arguments are read.
        model.getActiveObjectClasses().stream()
            .flatMap(omaoc -> new JointCollection<Object>(new Collection[]{
                omaoc.getDynamicEvents(),
                omaoc.getFunctions(),
                ((OMAbstractContainerElement) omaoc).getVariables()
            }).stream())
            .filter(IMethodArgument.class::isInstance)
            .map(IMethodArgument.class::cast)
            .flatMap(imag -> imag.getArguments().stream())
            .forEach(omma -> {
                String type = omma.getType();
                String newType = CodeProcessingUtils.changeCodeField(type, conversions);
                // setType is called only when some conversion actually changed the text, leaving
                // unchanged arguments untouched.
                if (!newType.equals(type)) {
                    omma.setType(newType);
                }
            });
        // Only variables that are OMParameter instances have a parameter editor whose
        // hide-condition tree gets walked.
        model.getActiveObjectClasses().stream()
            .map(OMAbstractContainerElement.class::cast)
            .flatMap(omaoc -> omaoc.getVariables().stream())
            .filter(OMParameter.class::isInstance)
            .map(OMParameter.class::cast)
            .map(omp -> omp.getParamEditor().getHideConditionsTree())
            .forEach(tree -> ModelUtilities.forEachHideCondition(tree, hideCondition -> {
                String code = hideCondition.getValue().getCode();
                String newCode = CodeProcessingUtils.changeCodeField(code, conversions);
                if (!newCode.equals(code)) {
                    // The rewritten code goes into a fresh CodeValue instead of altering the
                    // existing one.
                    hideCondition.setValue(new CodeValue(newCode));
                }
            }));
    }

    /**
     * Exposes the conversions of the given converter for tests.
     * 
     * @param converter the converter to inspect
     * @return an unmodifiable view of its conversions
     */
    public static List<Pair<Pattern, String>> testGetConversions(AbstractCodeFieldConverter converter) {
        return Collections.unmodifiableList(converter.conversions);
    }
}
