/*
 * Adds optimization stop settings to the base model-time properties: a flag and count for stopping
 * after a number of iterations, an automatic-stop flag, and a list of additional stop conditions.
 * Both flags default to false and the count to 0.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.experiment.ConditionBase;
import com.miremex.objectmodel.elements.experiment.ExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMConditionBase;

import java.util.ArrayList;
import java.util.List;

public class OptimizationModelTimeProperties extends ExperimentModelTimeProperties implements OMOptimizationModelTimeProperties {

    private boolean stopAfterIterationCount;
    private int iterationCount;
    private boolean automaticStop;
    /**
     * Final and created once; addStopCondition appends to it and the getter returns this same live
     * list, so edits through either path are shared.
     */
    private final List<OMConditionBase> additionalStopConditions = new ArrayList<>();

    @Override
    public boolean isStopAfterIterationCount() {
        return stopAfterIterationCount;
    }

    @Override
    public void setStopAfterIterationCount(Boolean stopAfterIterationCount) {
        // Unboxing the Boolean means a null argument throws NullPointerException; setAutomaticStop
        // behaves the same way.
        this.stopAfterIterationCount = stopAfterIterationCount;
    }

    @Override
    public int getIterationCount() {
        return iterationCount;
    }

    @Override
    public void setIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
    }

    @Override
    public boolean isAutomaticStop() {
        return automaticStop;
    }

    @Override
    public void setAutomaticStop(Boolean automaticStop) {
        this.automaticStop = automaticStop;
    }

    @Override
    public void addStopCondition(ConditionBase stopCondition) {
        additionalStopConditions.add(stopCondition);
    }

    @Override
    public List<OMConditionBase> getAdditionalStopConditions() {
        return additionalStopConditions;
    }
}
