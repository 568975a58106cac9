/*
 * Declares one parameter's optimization settings: a type, a current value, min, max and step
 * bounds, and a suggested value, each an ICodeValue read and replaced through paired getters and
 * setters.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.experiment.OMAbstractComplexParameterValue;

public interface OMOptimizationExperimentParamValue extends OMAbstractComplexParameterValue {

    OptimizationParamTypeEnum getType();

    void setType(OptimizationParamTypeEnum type);

    ICodeValue getValue();

    void setValue(ICodeValue value);

    ICodeValue getMin();

    void setMin(ICodeValue min);

    ICodeValue getMax();

    void setMax(ICodeValue max);

    ICodeValue getStep();

    void setStep(ICodeValue step);

    ICodeValue getSuggestedValue();

    void setSuggestedValue(ICodeValue suggestedValue);
}
