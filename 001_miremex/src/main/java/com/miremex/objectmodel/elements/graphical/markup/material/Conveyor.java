package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Conveyor extends AbstractMaterialMarkup implements OMConveyor {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private IUnitValue width;
    private Integer lineColor;
    private MaterialEnum lineMaterial;
    private String lineColorCode;
    private OMPointList<?> pointList;
    private boolean drawStands;
    private double standsLevel;
    private boolean obstacle;

    @Override
    public void setWidth(IUnitValue width) {
        this.width = width;
    }

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setLineMaterial(MaterialEnum lineMaterial) {
        this.lineMaterial = lineMaterial;
    }

    @Override
    public void setLineColorCode(String lineColorCode) {
        this.lineColorCode = lineColorCode;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }

    @Override
    public void setDrawStands(boolean drawStands) {
        this.drawStands = drawStands;
    }

    @Override
    public void setStandsLevel(double standsLevel) {
        this.standsLevel = standsLevel;
    }

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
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
