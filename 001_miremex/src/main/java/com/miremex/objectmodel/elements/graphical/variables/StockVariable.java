package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.ArrayList;
import java.util.List;

public class StockVariable extends Variable implements OMStockVariable {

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
}
