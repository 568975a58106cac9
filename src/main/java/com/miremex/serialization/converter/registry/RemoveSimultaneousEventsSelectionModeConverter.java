/*
 * Turns each experiment's simultaneous-events selection mode, unless it is LIFO, into an engine
 * API call at the start of the experiment's before-run code. One conversion entry is logged for
 * each experiment changed this way.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.codegen.EngineConstantEnums;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.experiment.SelectionModeForSimultaneousEventsEnum;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class RemoveSimultaneousEventsSelectionModeConverter implements IOldModelConverter {
    @Override
    public String getUuidStr() {
        return "59acb6fb-561c-4038-b722-a596a748b3c7";
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> issueManager) {
        model.getExperiments().stream()
                .filter(experiment -> experiment.getSelectionModeForSimultaneousEvents() != SelectionModeForSimultaneousEventsEnum.LIFO)
                .forEach(experiment -> {
                    String prevCode = experiment.getBeforeSimulationRunCode();
                    // Null code is treated as empty so that the format call does not print "null"
                    // after the inserted line.
                    if (prevCode == null) {
                        prevCode = "";
                    }

                    // %n inserts the platform line separator, so existing code "foo();" becomes
                    // the setSimultaneousEventsSelectionMode call with the mode's engine constant,
                    // then a line break, then "foo();".
                    experiment.setBeforeSimulationRunCode(String.format(
                            "getEngine().setSimultaneousEventsSelectionMode(%s);%n%s",
                            EngineConstantEnums.getEngineConstant(experiment.getSelectionModeForSimultaneousEvents()),
                            prevCode));

                    issueManager.accept(new ConversionLogEntry(
                            model,
                            ConversionMessageType.MODEL_CONVERSION,
                            experiment,
                            "'Simultaneous events selection mode' property value has been removed and converted to API call in the 'Before each experiment run' code."
                    ));
                });
    }
}
