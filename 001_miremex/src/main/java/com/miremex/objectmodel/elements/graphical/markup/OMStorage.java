package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.IFillable;
import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.shapes.IFillMaterialEnabled;

public interface OMStorage extends OMAbstractModelElement, ILineColorable, IFillable, IFillMaterialEnabled {

    void setWidth(double width);

    void setHeight(double height);

    void setRightHeight(double rightHeight);

    void setAisleHeight(double aisleHeight);

    void setRightAisleHeight(double rightAisleHeight);

    void setRotation(float rotation);

    void setCellsDefinitionType(StorageCellsDefinitionTypeEnum cellsDefinitionType);

    void setNumberOfCells(int numberOfCells);

    void setCellWidth(double cellWidth);

    void setNumberOfDeepPositions(int numberOfDeepPositions);

    void setType(StorageTypeEnum type);

    void setDirection(StorageDirectionEnum direction);

    void setNumberOfLevels(int numberOfLevels);

    void setLevelHeight(double levelHeight);

    void setAisleBelow(boolean aisleBelow);

    void setDrawLegs(boolean drawLegs);

    void setCellsBetweenLegs(int cellsBetweenLegs);

    void setObstacle(boolean obstacle);
}
