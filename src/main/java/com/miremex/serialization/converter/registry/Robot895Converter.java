/*
 * Fills in a default robot approach for ProcessByRobot blocks. It scans the embedded objects of
 * every active object class and sets approachType and afterOperationApproachType to
 * ROBOT_APPROACH_TOP_SIDE wherever the value is null or empty; values already filled in are kept.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class Robot895Converter implements IOldModelConverter {

    private static final String PROCESS_BY_ROBOT = "ProcessByRobot";
    private static final String APPROACH_TYPE = "approachType";
    private static final String AFTER_OPERATION_APPROACH_TYPE = "afterOperationApproachType";
    /**
     * This becomes the code of every empty approach parameter, so both parameters of a block can
     * end up with the same value.
     */
    private static final String ROBOT_APPROACH_TOP_SIDE = "ROBOT_APPROACH_TOP_SIDE";

    public Robot895Converter() {
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
        // Matched by class name alone, in any package. Only approachType and
        // afterOperationApproachType are touched.
        model.getActiveObjectClasses().stream()
                .flatMap(aoc -> aoc.getEmbeddedObjects().stream())
                .filter(eo -> eo.getAocReference() != null && PROCESS_BY_ROBOT.equals(eo.getAocReference().getElementName()))
                .flatMap(eo -> eo.getParamNameValues().stream())
                .filter(v -> APPROACH_TYPE.equals(v.getName())
                        || AFTER_OPERATION_APPROACH_TYPE.equals(v.getName()))
                .filter(v -> v.getValue() == null || v.getValue().isEmpty())
                .forEach(v -> {
                    // The value is replaced only on parameters the block already has. A block
                    // lacking either parameter does not get it added.
                    v.setValue(new CodeValue(ROBOT_APPROACH_TOP_SIDE));
                });
    }

    @Override
    public String getUuidStr() {
        return "42dc5a7c-d7b1-4653-92b9-9359b46cc2d4";
    }
}
