package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public class Storage extends AbstractModelElement implements OMStorage {

    private double width;
    private double height;
    private double rightHeight;
    private double aisleHeight;
    private double rightAisleHeight;
    private float rotation;
    private StorageCellsDefinitionTypeEnum cellsDefinitionType;
    private int numberOfCells;
    private double cellWidth;
    private int numberOfDeepPositions;
    private StorageTypeEnum type;
    private StorageDirectionEnum direction;
    private int numberOfLevels;
    private double levelHeight;
    private boolean aisleBelow;
    private boolean drawLegs;
    private int cellsBetweenLegs;
    private boolean obstacle;
    private Integer lineColor;
    private String lineColorCode;
    private Integer fillColor;
    private String fillColorCode;
    private MaterialEnum fillMaterial;

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setRightHeight(double rightHeight) {
        this.rightHeight = rightHeight;
    }

    @Override
    public void setAisleHeight(double aisleHeight) {
        this.aisleHeight = aisleHeight;
    }

    @Override
    public void setRightAisleHeight(double rightAisleHeight) {
        this.rightAisleHeight = rightAisleHeight;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setCellsDefinitionType(StorageCellsDefinitionTypeEnum cellsDefinitionType) {
        this.cellsDefinitionType = cellsDefinitionType;
    }

    @Override
    public void setNumberOfCells(int numberOfCells) {
        this.numberOfCells = numberOfCells;
    }

    @Override
    public void setCellWidth(double cellWidth) {
        this.cellWidth = cellWidth;
    }

    @Override
    public void setNumberOfDeepPositions(int numberOfDeepPositions) {
        this.numberOfDeepPositions = numberOfDeepPositions;
    }

    @Override
    public void setType(StorageTypeEnum type) {
        this.type = type;
    }

    @Override
    public void setDirection(StorageDirectionEnum direction) {
        this.direction = direction;
    }

    @Override
    public void setNumberOfLevels(int numberOfLevels) {
        this.numberOfLevels = numberOfLevels;
    }

    @Override
    public void setLevelHeight(double levelHeight) {
        this.levelHeight = levelHeight;
    }

    @Override
    public void setAisleBelow(boolean aisleBelow) {
        this.aisleBelow = aisleBelow;
    }

    @Override
    public void setDrawLegs(boolean drawLegs) {
        this.drawLegs = drawLegs;
    }

    @Override
    public void setCellsBetweenLegs(int cellsBetweenLegs) {
        this.cellsBetweenLegs = cellsBetweenLegs;
    }

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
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
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
    }

    @Override
    public void setFillMaterial(MaterialEnum fillMaterial) {
        this.fillMaterial = fillMaterial;
    }
}
