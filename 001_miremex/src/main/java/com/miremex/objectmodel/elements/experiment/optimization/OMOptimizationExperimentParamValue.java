package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.experiment.OMAbstractComplexParameterValue;

public interface OMOptimizationExperimentParamValue extends OMAbstractComplexParameterValue {

    void setType(OptimizationParamTypeEnum type);

    void setValue(ICodeValue value);

    void setMin(ICodeValue min);

    void setMax(ICodeValue max);

    void setStep(ICodeValue step);

    void setSuggestedValue(ICodeValue suggestedValue);
}
