package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RoadNetwork extends AbstractModelElement implements OMRoadNetwork {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private RoadDrivingDirectionEnum drivingDirection;
    private IUnitValue laneWidth;
    private Integer roadBackgroundColor;
    private MaterialEnum roadBackgroundMaterial;
    private RoadLineStyleEnum lanesDelimitingLineStyle;
    private Integer lanesDelimitingLineColor;
    private RoadLineStyleEnum directionsDelimitingLineStyle;
    private Integer directionsDelimitingLineColor;
    private boolean showLaneConnectors;
    private boolean signalStateAnimationVisible;

    @Override
    public void setDrivingDirection(RoadDrivingDirectionEnum drivingDirection) {
        this.drivingDirection = drivingDirection;
    }

    @Override
    public void setLaneWidth(IUnitValue laneWidth) {
        this.laneWidth = laneWidth;
    }

    @Override
    public void setRoadBackgroundColor(Integer roadBackgroundColor) {
        this.roadBackgroundColor = roadBackgroundColor;
    }

    @Override
    public void setRoadBackgroundMaterial(MaterialEnum roadBackgroundMaterial) {
        this.roadBackgroundMaterial = roadBackgroundMaterial;
    }

    @Override
    public void setLanesDelimitingLineStyle(RoadLineStyleEnum lanesDelimitingLineStyle) {
        this.lanesDelimitingLineStyle = lanesDelimitingLineStyle;
    }

    @Override
    public void setLanesDelimitingLineColor(Integer lanesDelimitingLineColor) {
        this.lanesDelimitingLineColor = lanesDelimitingLineColor;
    }

    @Override
    public void setDirectionsDelimitingLineStyle(RoadLineStyleEnum directionsDelimitingLineStyle) {
        this.directionsDelimitingLineStyle = directionsDelimitingLineStyle;
    }

    @Override
    public void setDirectionsDelimitingLineColor(Integer directionsDelimitingLineColor) {
        this.directionsDelimitingLineColor = directionsDelimitingLineColor;
    }

    @Override
    public void setShowLaneConnectors(boolean showLaneConnectors) {
        this.showLaneConnectors = showLaneConnectors;
    }

    @Override
    public void setSignalStateAnimationVisible(boolean signalStateAnimationVisible) {
        this.signalStateAnimationVisible = signalStateAnimationVisible;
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
