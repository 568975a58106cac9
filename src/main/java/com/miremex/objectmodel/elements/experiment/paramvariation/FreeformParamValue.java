/*
 * Holds one parameter's expression for a parameter variation; experiment and parameter are fixed
 * at construction and only the expression can be replaced.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;

/**
 * The value a parameter variation gives one parameter of its top-level class, as an expression.
 */
public class FreeformParamValue implements OMFreeformParamValue {

    private final OMParamVariationExperiment experiment;
    private final OMParameter parameter;
    private ICodeValue expression;

    /**
     * The expression may be null: ParamVariationExperiment's freeform store creates these with
     * null, leaving it unset until setExpression runs.
     */
    public FreeformParamValue(OMParamVariationExperiment experiment, OMParameter parameter, ICodeValue expression) {
        this.experiment = experiment;
        this.parameter = parameter;
        this.expression = expression;
    }

    @Override
    public ICodeValue getExpression() {
        return expression;
    }

    @Override
    public void setExpression(ICodeValue expression) {
        this.expression = expression;
    }
}
