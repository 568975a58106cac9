/*
 * Stores one parameter's optimization settings as six mutable fields that start null and change
 * only through their setters. Instances are made by the parameter store in OptimizationExperiment,
 * which passes the owning experiment and the parameter; those two references are final and cannot
 * be swapped afterwards.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;

/**
 * How an optimization varies one parameter of its top-level class.
 */
public class OptimizationExperimentParamValue implements OMOptimizationExperimentParamValue {

    private final OMOptimizationExperiment experiment;
    private final OMParameter parameter;
    /**
     * Type is null until setType is called, so readers must handle a value with no type chosen.
     */
    private OptimizationParamTypeEnum type;
    private ICodeValue value;
    /**
     * Min, max and step are stored exactly as given, with no check between them, so any ordering
     * or sign rule rests with callers.
     */
    private ICodeValue min;
    private ICodeValue max;
    private ICodeValue step;
    private ICodeValue suggestedValue;

    public OptimizationExperimentParamValue(OMOptimizationExperiment experiment, OMParameter parameter) {
        this.experiment = experiment;
        this.parameter = parameter;
    }

    @Override
    public OptimizationParamTypeEnum getType() {
        return type;
    }

    @Override
    public void setType(OptimizationParamTypeEnum type) {
        this.type = type;
    }

    @Override
    public ICodeValue getValue() {
        return value;
    }

    @Override
    public void setValue(ICodeValue value) {
        this.value = value;
    }

    @Override
    public ICodeValue getMin() {
        return min;
    }

    @Override
    public void setMin(ICodeValue min) {
        this.min = min;
    }

    @Override
    public ICodeValue getMax() {
        return max;
    }

    @Override
    public void setMax(ICodeValue max) {
        this.max = max;
    }

    @Override
    public ICodeValue getStep() {
        return step;
    }

    @Override
    public void setStep(ICodeValue step) {
        this.step = step;
    }

    @Override
    public ICodeValue getSuggestedValue() {
        return suggestedValue;
    }

    @Override
    public void setSuggestedValue(ICodeValue suggestedValue) {
        this.suggestedValue = suggestedValue;
    }
}
