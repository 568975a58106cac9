package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.experiment.ConditionBase;
import com.miremex.objectmodel.elements.experiment.ExperimentModelTimeProperties;

import java.util.ArrayList;
import java.util.List;

public class OptimizationModelTimeProperties extends ExperimentModelTimeProperties implements OMOptimizationModelTimeProperties {

    private Boolean stopAfterIterationCount;
    private int iterationCount;
    private Boolean automaticStop;
    private final List<ConditionBase> stopConditions = new ArrayList<>();

    @Override
    public void setStopAfterIterationCount(Boolean stopAfterIterationCount) {
        this.stopAfterIterationCount = stopAfterIterationCount;
    }

    @Override
    public void setIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
    }

    @Override
    public void setAutomaticStop(Boolean automaticStop) {
        this.automaticStop = automaticStop;
    }

    @Override
    public void addStopCondition(ConditionBase stopCondition) {
        stopConditions.add(stopCondition);
    }
}
