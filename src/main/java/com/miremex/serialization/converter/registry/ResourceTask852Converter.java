/*
 * Migrates process modeling library usage from ResourceTask to Downtime. process picks embedded
 * objects whose class reference lies in the com.miremex.libraries.processmodeling package.
 * ResourcePool instances gain a downtimeSource parameter when any downtime flag is set, and
 * ResourceTask instances are retargeted to Downtime with their trigger and timing parameters
 * renamed and defaulted. Parameters are copied into an ordered map by collectParams, edited there
 * and written back by writeParams, and afterwards code fields across the model have ResourceTask
 * names rewritten.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.codefield.CodeProcessingUtils;
import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.units.TimeUnits;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.javatuples.Pair;

public class ResourceTask852Converter implements IOldModelConverter {

    /**
     * Returned for absent keys, so the emptiness checks in convertResourcePool always read a value
     * instead of null.
     */
    private static final OMParamNameValue defaultParam = new ParamNameValue("", CodeValue.INITIAL_CODE_VALUE, null);

    public ResourceTask852Converter() {
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
        // Embedded objects without a class reference are skipped. Element names other than the two
        // cases fall through the switch unchanged.
        model.getActiveObjectClasses().stream().flatMap(aoc -> aoc.getEmbeddedObjects().stream()).filter(
                        eo -> eo.getAocReference() != null && eo.getAocReference().getPackageName().equals("com.miremex.libraries.processmodeling")
                )
                .forEach(embeddedObject -> {
                    switch (embeddedObject.getAocReference().getElementName()) {
                        case "ResourcePool":
                            convertResourcePool(embeddedObject);
                            break;
                        case "ResourceTask":
                            convertResourceTask(embeddedObject);
                            break;
                    }
                });

        // The word boundaries keep ResourceTaskDescriptor from matching the plain ResourceTask
        // pattern. The TRIGGER_TIME_BETWEEN pattern precedes the general one; if the general
        // rewrite came first, the prefix would already read Downtime and the specific pattern
        // would no longer match.
        CodeProcessingUtils.changeCodeFieldsDeep(model, Arrays.asList(
                new Pair<>(Pattern.compile("\\bResourceTask\\.TRIGGER_TIME_BETWEEN\\b"), "Downtime.TRIGGER_CYCLIC"),
                new Pair<>(Pattern.compile("\\bResourceTask\\b"), "Downtime"),
                new Pair<>(Pattern.compile("\\bResourceTaskDescriptor\\b"), "DowntimeDescriptor")
        ));
    }

    private void convertResourcePool(OMEmbeddedObject embeddedObject) {
        var params = collectParams(embeddedObject);
        // The pool is left as is only when all four flags are absent or empty. One non-empty flag
        // is enough to add downtimeSource.
        if (
                ModelUtilities.isEmpty(params.getOrDefault("enableFailuresRepairs", defaultParam).getValue())
                        && ModelUtilities.isEmpty(params.getOrDefault("enableMaintenance", defaultParam).getValue())
                        && ModelUtilities.isEmpty(params.getOrDefault("enableBreaks", defaultParam).getValue())
                        && ModelUtilities.isEmpty(params.getOrDefault("enableCustomTasks", defaultParam).getValue())
        ) {
            return;
        }

        putCodeParam(params, "downtimeSource", """
                self.DOWNTIME_RESOURCE_POOL_PROPERTIES""");

        writeParams(embeddedObject, params);
    }

    private void convertResourceTask(OMEmbeddedObject embeddedObject) {
        // The class reference is replaced before the parameters are touched, so the object becomes
        // a Downtime even when no parameter changes.
        embeddedObject.setAocReference(new ClassReference("com.miremex.libraries.processmodeling", "Downtime"));

        var params = collectParams(embeddedObject);
        // Always set to self.ACTIVITY_CUSTOM, overwriting any existing activityType in place.
        putCodeParam(params, "activityType", "self.ACTIVITY_CUSTOM");

        var triggerTypeParam = params.get("triggerType");
        // A missing triggerType parameter yields "", so it takes the non-schedule branch, but no
        // triggerType is added.
        var triggerType = Optional.ofNullable(triggerTypeParam)
                .map(OMParamNameValue::getValue)
                .map(ICodeValue::getCode)
                .orElse("");
        if (!triggerType.equals("self.TRIGGER_SCHEDULE")) {
            params.remove("schedule");

            // Mutating the parameter object changes the map entry directly, so no put is needed.
            if (triggerTypeParam != null && triggerType.equals("self.TRIGGER_TIME_BETWEEN")) {
                triggerTypeParam.setValue(new CodeValue("self.TRIGGER_CYCLIC"));
            }

            // The parameter is removed and put back under the new name, so it moves to the end of
            // the order. An absent or empty value gets uniform( 0, 1000 ) seconds.
            OMParamNameValue paramNameValue = Optional.ofNullable(params.remove("initialOccurrenceTime")).orElseGet(() -> new ParamNameValue("initialOccurrenceTime", null, null));
            if (ModelUtilities.isEmpty(paramNameValue.getValue())) {
                paramNameValue.setValue(new CodeUnitValue("uniform( 0, 1000 )", TimeUnits.SECOND));
            }
            paramNameValue.setName("totalTimeToFirstOccurrence");
            putParam(params, paramNameValue);

            // Same rename pattern: timeBetweenTasks becomes totalTimeToOccurrence, defaulting to
            // triangularAV( 1000, 0.1 ) seconds.
            paramNameValue = Optional.ofNullable(params.remove("timeBetweenTasks")).orElseGet(() -> new ParamNameValue("timeBetweenTasks", null, null));
            if (ModelUtilities.isEmpty(paramNameValue.getValue())) {
                paramNameValue.setValue(new CodeUnitValue("triangularAV( 1000, 0.1 )", TimeUnits.SECOND));
            }
            paramNameValue.setName("totalTimeToOccurrence");
            putParam(params, paramNameValue);

            putCodeParam(params, "customFirstOccurrence", "true");
        }

        writeParams(embeddedObject, params);
    }

    private void putCodeParam(LinkedHashMap<String, OMParamNameValue> params, String key, String code) {
        putParam(params, new ParamNameValue(key, new CodeValue(code), null));
    }

    /**
     * Keyed by the parameter's own name. Replacing an existing key keeps that key's position in
     * the LinkedHashMap, and a new key is appended.
     */
    private void putParam(LinkedHashMap<String, OMParamNameValue> params, OMParamNameValue p) {
        params.put(p.getName(), p);
    }

    /**
     * Duplicate names keep the first parameter, and the LinkedHashMap keeps the original list
     * order.
     */
    private LinkedHashMap<String, OMParamNameValue> collectParams(OMEmbeddedObject eo) {
        return eo.getParamNameValues().stream().collect(
                Collectors.toMap(
                        OMParamNameValue::getName,
                        p -> p,
                        (t, t2) -> t,
                        LinkedHashMap::new
                )
        );
    }

    private void writeParams(OMEmbeddedObject eo, LinkedHashMap<String, OMParamNameValue> params) {
        // Replaces the whole parameter list with the map's values in map order.
        eo.setParamNameValues(params.values().stream().collect(Collectors.toList()));
    }

    @Override
    public String getUuidStr() {
        return "f0988929-2718-4984-a1b6-c1f2ce152f1f";
    }
}
