package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AuxVariable extends Variable implements OMAuxVariable {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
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
