package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class EscalatorGroup extends AbstractGraphicalElement implements OMEscalatorGroup {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private OMLevel upperLevel;
    private ICodeUnitValue speed;
    private IUnitValue stepDepth;
    private EscalatorSlopeTypeEnum slopeType;
    private double angle;
    private double rise;
    private double width;
    private double length;
    private EscalatorPedestrianBehavior pedestrianBehaviorUp;
    private String walkingPercentageUpCode;
    private EscalatorPedestrianBehavior pedestrianBehaviorDown;
    private String walkingPercentageDownCode;
    private double lowerLandingLength;
    private double upperLandingLength;
    private double leftBalustradeWidth;
    private double rightBalustradeWidth;
    private double internalBalustradeWidth;
    private float rotation;
    private Integer balustradeColor;
    private boolean solidBalustrade;

    @Override
    public void setUpperLevel(OMLevel upperLevel) {
        this.upperLevel = upperLevel;
    }

    @Override
    public void setSpeed(ICodeUnitValue speed) {
        this.speed = speed;
    }

    @Override
    public void setStepDepth(IUnitValue stepDepth) {
        this.stepDepth = stepDepth;
    }

    @Override
    public void setSlopeType(EscalatorSlopeTypeEnum slopeType) {
        this.slopeType = slopeType;
    }

    @Override
    public void setAngle(double angle) {
        this.angle = angle;
    }

    @Override
    public void setRise(double rise) {
        this.rise = rise;
    }

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setLength(double length) {
        this.length = length;
    }

    @Override
    public void setPedestrianBehaviorUp(EscalatorPedestrianBehavior pedestrianBehaviorUp) {
        this.pedestrianBehaviorUp = pedestrianBehaviorUp;
    }

    @Override
    public void setWalkingPercentageUpCode(String walkingPercentageUpCode) {
        this.walkingPercentageUpCode = walkingPercentageUpCode;
    }

    @Override
    public void setPedestrianBehaviorDown(EscalatorPedestrianBehavior pedestrianBehaviorDown) {
        this.pedestrianBehaviorDown = pedestrianBehaviorDown;
    }

    @Override
    public void setWalkingPercentageDownCode(String walkingPercentageDownCode) {
        this.walkingPercentageDownCode = walkingPercentageDownCode;
    }

    @Override
    public void setLowerLandingLength(double lowerLandingLength) {
        this.lowerLandingLength = lowerLandingLength;
    }

    @Override
    public void setUpperLandingLength(double upperLandingLength) {
        this.upperLandingLength = upperLandingLength;
    }

    @Override
    public void setLeftBalustradeWidth(double leftBalustradeWidth) {
        this.leftBalustradeWidth = leftBalustradeWidth;
    }

    @Override
    public void setRightBalustradeWidth(double rightBalustradeWidth) {
        this.rightBalustradeWidth = rightBalustradeWidth;
    }

    @Override
    public void setInternalBalustradeWidth(double internalBalustradeWidth) {
        this.internalBalustradeWidth = internalBalustradeWidth;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setBalustradeColor(Integer balustradeColor) {
        this.balustradeColor = balustradeColor;
    }

    @Override
    public void setSolidBalustrade(boolean solidBalustrade) {
        this.solidBalustrade = solidBalustrade;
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
