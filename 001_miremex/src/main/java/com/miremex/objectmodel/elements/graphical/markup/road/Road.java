package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Road extends AbstractModelElement implements OMRoad {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private IUnitValue delimiterWidth;
    private Integer roadDelimiterColor;
    private MaterialEnum roadDelimiterMaterial;
    private Integer forwardLanesCount;
    private Boolean bidirectional;
    private Integer backwardLanesCount;
    private OMPointList<?> pointList;

    @Override
    public void setDelimiterWidth(IUnitValue delimiterWidth) {
        this.delimiterWidth = delimiterWidth;
    }

    @Override
    public void setRoadDelimiterColor(Integer roadDelimiterColor) {
        this.roadDelimiterColor = roadDelimiterColor;
    }

    @Override
    public void setRoadDelimiterMaterial(MaterialEnum roadDelimiterMaterial) {
        this.roadDelimiterMaterial = roadDelimiterMaterial;
    }

    @Override
    public void setForwardLanesCount(Integer forwardLanesCount) {
        this.forwardLanesCount = forwardLanesCount;
    }

    @Override
    public void setBidirectional(Boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    @Override
    public void setBackwardLanesCount(Integer backwardLanesCount) {
        this.backwardLanesCount = backwardLanesCount;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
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
