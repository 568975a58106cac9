package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMRackStorage extends OMAbstractMarkup {

    void setHeight(IUnitValue height);

    void setWidth(IUnitValue width);

    void setAccessZone(IUnitValue accessZone);

    void setCellWidth(IUnitValue cellWidth);

    void setAisleWidth(IUnitValue aisleWidth);

    void setSlotDepth(IUnitValue slotDepth);

    void setRackType(RackTypeEnum rackType);

    void setSkuFlowType(RackSkuFlowTypeEnum skuFlowType);

    void setRackConfigurationType(RackConfigurationTypeEnum rackConfigurationType);

    void setRotation(float rotation);

    void setNumberOfCellsPerSlot(int numberOfCellsPerSlot);

    void setNumberOfShelves(int numberOfShelves);

    void setShelfHeight(IUnitValue shelfHeight);

    void setBayDefinitionType(StorageBaysDefinitionTypeEnum bayDefinitionType);

    void setNumberOfBays(int numberOfBays);

    void setUnitsDefinitionType(StorageUnitsDefinitionTypeEnum unitsDefinitionType);

    void setNumberOfUnits(int numberOfUnits);

    void setObstacle(boolean obstacle);

    void setFillColor(Integer fillColor);

    void setFillColorCode(String fillColorCode);

    void setLineColor(Integer lineColor);

    void setLineColorCode(String lineColorCode);

    void setPlaceSingleRacksAtSides(boolean placeSingleRacksAtSides);

    void setOddRackAtTheLeft(boolean oddRackAtTheLeft);

    void setDrawLegs(boolean drawLegs);

    void setBaysBetweenLegs(int baysBetweenLegs);

    void setSimplifiedAgentAnimation(boolean simplifiedAgentAnimation);

    void setTiltAngle(double tiltAngle);

    void setFlipped(boolean flipped);
}
