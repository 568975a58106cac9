package com.miremex.objectmodel.elements.experiment;

public interface OMMultipleRunsExperimentModelTimeProperties extends OMExperimentModelTimeProperties {

    void addStopCondition(ConditionBase stopCondition);
}
