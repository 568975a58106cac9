package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.units.LengthUnits;

public class Scale extends AbstractGraphicalElement implements OMScale {

    private double length;
    private float rotation;
    private RulerScaleTypeEnum scaleType;
    private double modelLength;
    private LengthUnits lengthUnits;
    private double scale;
    private boolean inheritedFromParentAgentType;

    @Override
    public void setLength(double length) {
        this.length = length;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setScaleType(RulerScaleTypeEnum scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void setModelLength(double modelLength) {
        this.modelLength = modelLength;
    }

    @Override
    public void setLengthUnits(LengthUnits lengthUnits) {
        this.lengthUnits = lengthUnits;
    }

    @Override
    public void setScale(double scale) {
        this.scale = scale;
    }

    @Override
    public void setInheritedFromParentAgentType(boolean inheritedFromParentAgentType) {
        this.inheritedFromParentAgentType = inheritedFromParentAgentType;
    }
}
