/*
 * Stores one parameter's variation settings as five mutable fields that all start null, the type
 * included. ParamVariationExperiment's range store creates instances with only the owning
 * experiment and parameter, which stay fixed; every other value arrives later through setters.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;

/**
 * How a parameter variation varies one parameter of its top-level class: over a range, or by an
 * expression.
 */
public class RangeVariationParamValue implements OMRangeVariationParamValue {

    private final OMParamVariationExperiment experiment;
    private final OMParameter parameter;
    /**
     * While type is still null neither RANGE nor FIXED has been chosen, so callers must handle
     * that state.
     */
    private RangeVariationParamTypeEnum type;
    private ICodeValue expression;
    /**
     * From, to and step are stored exactly as given, with no check of their order or sign here.
     */
    private ICodeValue from;
    private ICodeValue to;
    private ICodeValue step;

    public RangeVariationParamValue(OMParamVariationExperiment experiment, OMParameter parameter) {
        this.experiment = experiment;
        this.parameter = parameter;
    }

    @Override
    public RangeVariationParamTypeEnum getType() {
        return type;
    }

    @Override
    public void setType(RangeVariationParamTypeEnum type) {
        this.type = type;
    }

    @Override
    public ICodeValue getExpression() {
        return expression;
    }

    @Override
    public void setExpression(ICodeValue expression) {
        this.expression = expression;
    }

    @Override
    public ICodeValue getFrom() {
        return from;
    }

    @Override
    public void setFrom(ICodeValue from) {
        this.from = from;
    }

    @Override
    public ICodeValue getTo() {
        return to;
    }

    @Override
    public void setTo(ICodeValue to) {
        this.to = to;
    }

    @Override
    public ICodeValue getStep() {
        return step;
    }

    @Override
    public void setStep(ICodeValue step) {
        this.step = step;
    }
}
