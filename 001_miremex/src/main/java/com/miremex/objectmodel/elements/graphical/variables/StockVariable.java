package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class StockVariable extends Variable implements OMStockVariable {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private String expression;
    private String initialValue;
    private boolean array;
    private EquationStyleEnum equationStyle;
    private double width;
    private double height;
    private Integer color;
    private List<OMDimensionReference> dimensionReferences = new ArrayList<>();
    private final List<OMShadow> shadows = new ArrayList<>();

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public void setArray(boolean array) {
        this.array = array;
    }

    @Override
    public void setEquationStyle(EquationStyleEnum equationStyle) {
        this.equationStyle = equationStyle;
    }

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setDimensionReferences(List<OMDimensionReference> dimensionReferences) {
        this.dimensionReferences = dimensionReferences;
    }

    @Override
    public void addShadow(OMShadow shadow) {
        shadows.add(shadow);
    }

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        modelElements.remove(modelElement);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
