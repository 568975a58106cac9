package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.ArrayList;
import java.util.List;

public class AuxVariable extends Variable implements OMAuxVariable {

    private boolean constant;
    private boolean external;
    private String formula;
    private String value;
    private Integer color;
    private boolean array;
    private List<OMDimensionReference> dimensionReferences = new ArrayList<>();
    private final List<OMShadow> shadows = new ArrayList<>();

    @Override
    public void setConstant(boolean constant) {
        this.constant = constant;
    }

    @Override
    public void setExternal(boolean external) {
        this.external = external;
    }

    @Override
    public void setFormula(String formula) {
        this.formula = formula;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setArray(boolean array) {
        this.array = array;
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
