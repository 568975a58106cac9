package com.miremex.objectmodel.elements.experiment;

public interface OMMultipleRunsExperiment extends OMExperiment {

    void setAfterIterationCode(String afterIterationCode);

    void setAfterExperimentCode(String afterExperimentCode);

    void setAllowParallelEvaluations(boolean allowParallelEvaluations);
}
