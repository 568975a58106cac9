package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.experiment.ConditionBase;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;

public interface OMOptimizationModelTimeProperties extends OMExperimentModelTimeProperties {

    void setStopAfterIterationCount(Boolean stopAfterIterationCount);

    void setIterationCount(int iterationCount);

    void setAutomaticStop(Boolean automaticStop);

    void addStopCondition(ConditionBase stopCondition);
}
