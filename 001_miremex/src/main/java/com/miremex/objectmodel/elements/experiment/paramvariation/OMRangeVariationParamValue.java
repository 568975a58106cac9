package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.experiment.OMAbstractComplexParameterValue;

public interface OMRangeVariationParamValue extends OMAbstractComplexParameterValue {

    void setType(RangeVariationParamTypeEnum type);

    void setExpression(ICodeValue expression);

    void setFrom(ICodeValue from);

    void setTo(ICodeValue to);

    void setStep(ICodeValue step);
}
