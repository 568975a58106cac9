/*
 * Declares model-time properties for an optimization: a stop after a set number of iterations with
 * its count, an automatic-stop flag, and a list of extra stop conditions.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.experiment.ConditionBase;
import com.miremex.objectmodel.elements.experiment.OMConditionBase;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;

import java.util.List;

public interface OMOptimizationModelTimeProperties extends OMExperimentModelTimeProperties {

    boolean isStopAfterIterationCount();

    void setStopAfterIterationCount(Boolean stopAfterIterationCount);

    int getIterationCount();

    void setIterationCount(int iterationCount);

    boolean isAutomaticStop();

    void setAutomaticStop(Boolean automaticStop);

    /**
     * Adding takes the concrete ConditionBase, while the getter returns the list with
     * OMConditionBase elements.
     */
    void addStopCondition(ConditionBase stopCondition);

    List<OMConditionBase> getAdditionalStopConditions();
}
