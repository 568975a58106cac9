package com.miremex.objectmodel.elements.experiment;

public class ConditionBase {

    private final OMMultipleRunsExperiment experiment;
    private final Boolean enabled;
    private final String expression;

    public ConditionBase(OMMultipleRunsExperiment experiment, Boolean enabled, String expression) {
        this.experiment = experiment;
        this.enabled = enabled;
        this.expression = expression;
    }
}
