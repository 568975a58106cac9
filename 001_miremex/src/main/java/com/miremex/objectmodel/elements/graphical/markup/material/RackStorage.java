package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.markup.AbstractMarkup;

public class RackStorage extends AbstractMarkup implements OMRackStorage {

    private IUnitValue height;
    private IUnitValue width;
    private IUnitValue accessZone;
    private IUnitValue cellWidth;
    private IUnitValue aisleWidth;
    private IUnitValue slotDepth;
    private RackTypeEnum rackType;
    private RackSkuFlowTypeEnum skuFlowType;
    private RackConfigurationTypeEnum rackConfigurationType;
    private float rotation;
    private int numberOfCellsPerSlot;
    private int numberOfShelves;
    private IUnitValue shelfHeight;
    private StorageBaysDefinitionTypeEnum bayDefinitionType;
    private int numberOfBays;
    private StorageUnitsDefinitionTypeEnum unitsDefinitionType;
    private int numberOfUnits;
    private boolean obstacle;
    private Integer fillColor;
    private String fillColorCode;
    private Integer lineColor;
    private String lineColorCode;
    private boolean placeSingleRacksAtSides;
    private boolean oddRackAtTheLeft;
    private boolean drawLegs;
    private int baysBetweenLegs;
    private boolean simplifiedAgentAnimation;
    private double tiltAngle;
    private boolean flipped;

    @Override
    public void setHeight(IUnitValue height) {
        this.height = height;
    }

    @Override
    public void setWidth(IUnitValue width) {
        this.width = width;
    }

    @Override
    public void setAccessZone(IUnitValue accessZone) {
        this.accessZone = accessZone;
    }

    @Override
    public void setCellWidth(IUnitValue cellWidth) {
        this.cellWidth = cellWidth;
    }

    @Override
    public void setAisleWidth(IUnitValue aisleWidth) {
        this.aisleWidth = aisleWidth;
    }

    @Override
    public void setSlotDepth(IUnitValue slotDepth) {
        this.slotDepth = slotDepth;
    }

    @Override
    public void setRackType(RackTypeEnum rackType) {
        this.rackType = rackType;
    }

    @Override
    public void setSkuFlowType(RackSkuFlowTypeEnum skuFlowType) {
        this.skuFlowType = skuFlowType;
    }

    @Override
    public void setRackConfigurationType(RackConfigurationTypeEnum rackConfigurationType) {
        this.rackConfigurationType = rackConfigurationType;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setNumberOfCellsPerSlot(int numberOfCellsPerSlot) {
        this.numberOfCellsPerSlot = numberOfCellsPerSlot;
    }

    @Override
    public void setNumberOfShelves(int numberOfShelves) {
        this.numberOfShelves = numberOfShelves;
    }

    @Override
    public void setShelfHeight(IUnitValue shelfHeight) {
        this.shelfHeight = shelfHeight;
    }

    @Override
    public void setBayDefinitionType(StorageBaysDefinitionTypeEnum bayDefinitionType) {
        this.bayDefinitionType = bayDefinitionType;
    }

    @Override
    public void setNumberOfBays(int numberOfBays) {
        this.numberOfBays = numberOfBays;
    }

    @Override
    public void setUnitsDefinitionType(StorageUnitsDefinitionTypeEnum unitsDefinitionType) {
        this.unitsDefinitionType = unitsDefinitionType;
    }

    @Override
    public void setNumberOfUnits(int numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
    }

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setLineColorCode(String lineColorCode) {
        this.lineColorCode = lineColorCode;
    }

    @Override
    public void setPlaceSingleRacksAtSides(boolean placeSingleRacksAtSides) {
        this.placeSingleRacksAtSides = placeSingleRacksAtSides;
    }

    @Override
    public void setOddRackAtTheLeft(boolean oddRackAtTheLeft) {
        this.oddRackAtTheLeft = oddRackAtTheLeft;
    }

    @Override
    public void setDrawLegs(boolean drawLegs) {
        this.drawLegs = drawLegs;
    }

    @Override
    public void setBaysBetweenLegs(int baysBetweenLegs) {
        this.baysBetweenLegs = baysBetweenLegs;
    }

    @Override
    public void setSimplifiedAgentAnimation(boolean simplifiedAgentAnimation) {
        this.simplifiedAgentAnimation = simplifiedAgentAnimation;
    }

    @Override
    public void setTiltAngle(double tiltAngle) {
        this.tiltAngle = tiltAngle;
    }

    @Override
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }
}
