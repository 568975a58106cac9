/*
 * A formula variable that is also a connection, with source and target ends, a valve index,
 * points, dimension references and a color. It owns one list of child elements such as shadows and
 * custom expressions; adding a child makes this flow its parent, and the typed getters filter that
 * list by class. The point list object never changes, because setPointList copies coordinates into
 * it.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.GIntegerPointList;
import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.variables.OMCustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.OMShadow;
import com.miremex.objectmodel.elements.graphical.variables.AbstractFormulaVariable;
import com.miremex.objectmodel.elements.graphical.variables.CustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.Shadow;
import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Flow extends AbstractFormulaVariable implements OMFlow {

    /**
     * The single store for all children. getChildren, getShadows and getCustomExpressions are
     * filtered views over it, in insertion order.
     */
    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private boolean constant;
    private boolean external;
    private String formula;
    private String value;
    private Integer color;
    private int valveIndex;
    /**
     * Final, so getPointList always returns the same object; setPointList overwrites its points
     * instead of swapping it.
     */
    private final GIntegerPointList pointList = new GIntegerPointList();
    private IConnectable source;
    private IConnectable target;
    private List<OMDimensionReference> dimensionReferences = new ArrayList<>();
    private boolean array;

    @Override
    public boolean isConstant() {
        return constant;
    }

    @Override
    public void setConstant(boolean constant) {
        this.constant = constant;
    }

    @Override
    public boolean isExternal() {
        return external;
    }

    @Override
    public void setExternal(boolean external) {
        this.external = external;
    }

    @Override
    public String getFormula() {
        return formula;
    }

    @Override
    public void setFormula(String formula) {
        this.formula = formula;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Integer getColor() {
        return color;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public int getValveIndex() {
        return valveIndex;
    }

    @Override
    public void setValveIndex(int valveIndex) {
        this.valveIndex = valveIndex;
    }

    @Override
    public GIntegerPointList getPointList() {
        return pointList;
    }

    @Override
    public void setPointList(OMPointList<OMPoint> pointList) {
        // Clears first so no old points remain: copying a 3-point list onto a 5-point one leaves
        // exactly 3 points.
        this.pointList.removeAllPoints();
        for (int i = 0; i < pointList.size(); i++) {
            // Each point is added by its integer x and y, not as the point object.
            this.pointList.addPoint(pointList.get(i).getXInt(), pointList.get(i).getYInt());
        }
    }

    @Override
    public IConnectable getSource() {
        return source;
    }

    @Override
    public void setSource(IConnectable source) {
        this.source = source;
    }

    @Override
    public IConnectable getTarget() {
        return target;
    }

    @Override
    public void setTarget(IConnectable target) {
        this.target = target;
    }

    @Override
    public List<OMDimensionReference> getDimensionReferences() {
        return dimensionReferences;
    }

    @Override
    public void setDimensionReferences(List<OMDimensionReference> dimensionReferences) {
        // Stores the given list itself, so later changes to it show through
        // getDimensionReferences.
        this.dimensionReferences = dimensionReferences;
    }

    @Override
    public void addShadow(OMShadow shadow) {
        // Shadows go into the common child list, so they also appear in getChildren and get this
        // flow as their parent.
        addModelElement(shadow);
    }

    @Override
    public boolean isArray() {
        return array;
    }

    @Override
    public void setArray(boolean array) {
        this.array = array;
    }

    @Override
    public List<CustomExpression> getCustomExpressions() {
        return getModelElements(CustomExpression.class);
    }

    @Override
    public List<Shadow> getShadows() {
        return getModelElements(Shadow.class);
    }

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        // The parent is set after the add, so every listed child points back to this flow. Adding
        // the same element twice lists it twice.
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        // Removes only the first match and leaves the element's parent unchanged.
        modelElements.remove(modelElement);
    }

    @Override
    public List<OMAbstractModelElement> getChildren() {
        // Filtering by the base type returns every child, as a new list.
        return getModelElements(OMAbstractModelElement.class);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        // Each call builds a new list, so changing it does not affect the children. For example,
        // with one Shadow and one CustomExpression added, getModelElements(Shadow.class) returns a
        // one-element list.
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
