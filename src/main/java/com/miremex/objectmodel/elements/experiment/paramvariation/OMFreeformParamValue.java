/*
 * Declares a complex parameter value given by a single ICodeValue expression, read and replaced
 * through its getter and setter.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.experiment.OMAbstractComplexParameterValue;

public interface OMFreeformParamValue extends OMAbstractComplexParameterValue {

    ICodeValue getExpression();

    void setExpression(ICodeValue expression);
}
