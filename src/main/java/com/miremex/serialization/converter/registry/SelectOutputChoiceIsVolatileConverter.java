/*
 * Updates SelectOutput-family blocks in a loaded model. Blocks that are not in probabilistic mode
 * get choiceIsVolatile set to true and a random default for any condition or exit-number parameter
 * that is missing or empty. process walks every embedded object of every active object class and
 * dispatches on the full name of the referenced class. It uses isParamCodeOrDefault to read the
 * current mode and applyParam to write. Both helpers edit the object's parameters directly, and
 * nothing is sent to the log receiver.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.List;
import java.util.function.Consumer;

/**
 * Added the parameter "choiceIsVolatile" to the SelectOutput agents.
 */
public class SelectOutputChoiceIsVolatileConverter implements IOldModelConverter {

    /**
     * Mode parameter of SelectOutput5 and PedSelectOutput; its value is matched as code text
     * against the self.TYPE_* constants below.
     */
    private static final String TYPE_PARAM_NAME = "type";

    private static final String CONDITION_PROBABILISTIC_PARAM = "conditionIsProbabilistic";
    private static final String CHOICE_VOLATILE_PARAM = "choiceIsVolatile";
    /**
     * Serves both as a mode value to test for and as the mode assumed when the type parameter is
     * missing or empty.
     */
    private static final String TYPE_PROBABILITIES_CODE = "self.TYPE_PROBABILITIES";
    private static final String TRUE_CODE = "true";

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueReceiver) {
        // Every embedded object of every class is visited; objects whose class is not one of the
        // four listed names fall through the switch untouched.
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            for (OMEmbeddedObject embeddedObject : aoc.getEmbeddedObjects()) {
                // Objects without a class reference have no full name to switch on, so they are
                // skipped before getFullName is called.
                if (embeddedObject.getAocReference() == null) {
                    continue;
                }
                switch (embeddedObject.getAocReference().getFullName()) {
                    case "com.miremex.libraries.processmodeling.SelectOutput":
                        // A missing or empty conditionIsProbabilistic counts as true, so only
                        // blocks whose code is explicitly something other than true, or whose
                        // value is not text, are changed.
                        if (!isParamCodeOrDefault(
                                TRUE_CODE,
                                embeddedObject,
                                CONDITION_PROBABILISTIC_PARAM,
                                TRUE_CODE
                        )) {
                            // choiceIsVolatile is added as true only when absent; an existing
                            // value, whatever it is, is kept.
                            applyParam(
                                    embeddedObject,
                                    CHOICE_VOLATILE_PARAM,
                                    TRUE_CODE,
                                    WriteMode.DO_NOTHING_IF_ALREADY_KNOWN
                            );
                            // Fills condition only when it is missing or empty, so a condition the
                            // user wrote survives.
                            applyParam(
                                    embeddedObject,
                                    "condition",
                                    "randomTrue( 0.5 )",
                                    WriteMode.SET_ONLY_WHEN_WAS_EMPTY
                            );
                        }
                        break;
                    // Same probabilistic test as SelectOutput, but this variant only gets
                    // choiceIsVolatile and no condition is filled in.
                    case "com.miremex.libraries.processmodeling.SelectOutputIn":
                        if (!isParamCodeOrDefault(
                                TRUE_CODE,
                                embeddedObject,
                                CONDITION_PROBABILISTIC_PARAM,
                                TRUE_CODE
                        )) {
                            applyParam(
                                    embeddedObject,
                                    CHOICE_VOLATILE_PARAM,
                                    TRUE_CODE,
                                    WriteMode.DO_NOTHING_IF_ALREADY_KNOWN
                            );
                        }
                        break;
                    case "com.miremex.libraries.processmodeling.SelectOutput5":
                    case "com.miremex.libraries.pedestrian.PedSelectOutput":
                        // The mode counts as probabilistic when type is missing or empty, so
                        // blocks left at that default are not changed.
                        if (!isParamCodeOrDefault(
                                TYPE_PROBABILITIES_CODE,
                                embeddedObject,
                                TYPE_PARAM_NAME,
                                TYPE_PROBABILITIES_CODE
                        )) {
                            applyParam(
                                    embeddedObject,
                                    CHOICE_VOLATILE_PARAM,
                                    TRUE_CODE,
                                    WriteMode.DO_NOTHING_IF_ALREADY_KNOWN
                            );
                            // Worked through: type self.TYPE_CONDITIONS skips exitNumber and fills
                            // the four conditions. self.TYPE_EXIT_NUMBER fills only exitNumber.
                            // Any other text, or a value that is not text, fills both groups.
                            if (!isParamCodeOrDefault(
                                    "self.TYPE_CONDITIONS",
                                    embeddedObject,
                                    TYPE_PARAM_NAME,
                                    TYPE_PROBABILITIES_CODE
                            )) {
                                applyParam(
                                        embeddedObject,
                                        "exitNumber",
                                        "uniform_discr( 1, 5 )",
                                        WriteMode.SET_ONLY_WHEN_WAS_EMPTY
                                );
                            }
                            if (!isParamCodeOrDefault(
                                    "self.TYPE_EXIT_NUMBER",
                                    embeddedObject,
                                    TYPE_PARAM_NAME,
                                    TYPE_PROBABILITIES_CODE
                            )) {
                                // Each condition is written only if missing or empty, so
                                // conditions the user already filled keep their code.
                                applyParam(
                                        embeddedObject,
                                        "condition1",
                                        "randomTrue( 0.2 )",
                                        WriteMode.SET_ONLY_WHEN_WAS_EMPTY
                                );
                                applyParam(
                                        embeddedObject,
                                        "condition2",
                                        "randomTrue( 0.25 )",
                                        WriteMode.SET_ONLY_WHEN_WAS_EMPTY
                                );
                                applyParam(
                                        embeddedObject,
                                        "condition3",
                                        "randomTrue( 1.0 / 3 )",
                                        WriteMode.SET_ONLY_WHEN_WAS_EMPTY
                                );
                                applyParam(
                                        embeddedObject,
                                        "condition4",
                                        "randomTrue( 0.5 )",
                                        WriteMode.SET_ONLY_WHEN_WAS_EMPTY
                                );
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns whether the parameter's current code equals code, treating a missing or empty
     * parameter as if it held defaultCode. Example: with type absent, asking for
     * self.TYPE_PROBABILITIES with that same default gives true, while asking for
     * self.TYPE_CONDITIONS gives false.
     */
    private static boolean isParamCodeOrDefault(String code, OMEmbeddedObject embeddedObject, String paramName, String defaultCode) {
        OMParamNameValue embeddedObjectNameValue = ModelUtilities.findParamNameValueByName(embeddedObject, paramName);
        if (embeddedObjectNameValue == null || ModelUtilities.isEmpty(embeddedObjectNameValue.getValue())) {
            return code.equals(defaultCode);
        }

        ICodeValue embeddedObjectValue = embeddedObjectNameValue.getValue();
        if (embeddedObjectValue instanceof IStringCodeValue stringCodeValue) {
            return code.equals(stringCodeValue.getCode());
        }

        // A value that is not an IStringCodeValue cannot be compared as text, so it never matches.
        return false;
    }

    /**
     * When the named parameter exists, writeMode decides whether paramCode replaces its value.
     * When it does not exist, a new parameter holding paramCode is appended, whatever the mode.
     */
    private static void applyParam(OMEmbeddedObject embeddedObject, String embeddedObjectParamName, String paramCode, WriteMode writeMode) {
        OMParamNameValue embeddedObjectNameValue = ModelUtilities.findParamNameValueByName(embeddedObject, embeddedObjectParamName);

        if (embeddedObjectNameValue != null) {
            ICodeValue updatedCodeValue = switch (writeMode) {
                case SET_ALWAYS -> {
                    yield new CodeValue(paramCode);
                }
                case SET_ONLY_WHEN_WAS_EMPTY -> {
                    // A null result here means the stored value is left unchanged.
                    yield ModelUtilities.isEmpty(embeddedObjectNameValue.getValue())
                            ? new CodeValue(paramCode)
                            : null;
                }
                case DO_NOTHING_IF_ALREADY_KNOWN -> {
                    yield null;
                }
            };
            if (updatedCodeValue != null) {
                embeddedObjectNameValue.setValue(updatedCodeValue);
            }
        } else {
            // The list is fetched, extended and handed back through setParamNameValues, so the new
            // parameter is applied whether or not getParamNameValues returns the live list.
            List<OMParamNameValue> params = embeddedObject.getParamNameValues();
            OMParamNameValue newParameter = new ParamNameValue(
                    embeddedObjectParamName,
                    new CodeValue(paramCode),
                    null
            );
            params.add(newParameter);
            embeddedObject.setParamNameValues(params);
        }
    }

    @Override
    public String getUuidStr() {
        return "e6625695-25a2-43d0-9056-1e9a1a594b1e";
    }

    /**
     * Selects how applyParam treats a parameter that already exists; a missing parameter is added
     * under every mode.
     */
    private enum WriteMode {
        SET_ALWAYS,
        SET_ONLY_WHEN_WAS_EMPTY,
        DO_NOTHING_IF_ALREADY_KNOWN,
    }
}
