package com.miremex.objectmodel.elements.graphical.action;

public class ForLoop extends AbstractActionElement implements OMForLoop {

    private double width;
    private double height;
    private Integer fillColor;
    private boolean collectionIterator;
    private String initializerCode;
    private String conditionCode;
    private String iterationCode;
    private String itemCode;
    private String collectionCode;

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setCollectionIterator(boolean collectionIterator) {
        this.collectionIterator = collectionIterator;
    }

    @Override
    public void setInitializerCode(String initializerCode) {
        this.initializerCode = initializerCode;
    }

    @Override
    public void setConditionCode(String conditionCode) {
        this.conditionCode = conditionCode;
    }

    @Override
    public void setIterationCode(String iterationCode) {
        this.iterationCode = iterationCode;
    }

    @Override
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Override
    public void setCollectionCode(String collectionCode) {
        this.collectionCode = collectionCode;
    }
}
