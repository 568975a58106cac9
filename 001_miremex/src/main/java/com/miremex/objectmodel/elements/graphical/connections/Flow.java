package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.variables.OMShadow;
import com.miremex.objectmodel.elements.graphical.variables.Variable;
import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.ArrayList;
import java.util.List;

public class Flow extends Variable implements OMFlow {

    private boolean constant;
    private boolean external;
    private String formula;
    private String value;
    private Integer color;
    private int valveIndex;
    private boolean array;
    private OMPointList<?> pointList;
    private IConnectable source;
    private IConnectable target;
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
    public void setValveIndex(int valveIndex) {
        this.valveIndex = valveIndex;
    }

    @Override
    public void setArray(boolean array) {
        this.array = array;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }

    @Override
    public void setSource(IConnectable source) {
        this.source = source;
    }

    @Override
    public void setTarget(IConnectable target) {
        this.target = target;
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
