/*
 * Declares how one parameter varies: a type choosing range or fixed, an expression, and from, to
 * and step values, all ICodeValue settings with paired getters and setters.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.experiment.OMAbstractComplexParameterValue;

public interface OMRangeVariationParamValue extends OMAbstractComplexParameterValue {

    RangeVariationParamTypeEnum getType();

    void setType(RangeVariationParamTypeEnum type);

    ICodeValue getExpression();

    void setExpression(ICodeValue expression);

    ICodeValue getFrom();

    void setFrom(ICodeValue from);

    ICodeValue getTo();

    void setTo(ICodeValue to);

    ICodeValue getStep();

    void setStep(ICodeValue step);
}
