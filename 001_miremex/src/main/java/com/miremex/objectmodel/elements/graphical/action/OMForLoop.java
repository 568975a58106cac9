package com.miremex.objectmodel.elements.graphical.action;

public interface OMForLoop extends OMAbstractActionElement {

    void setWidth(double width);

    void setHeight(double height);

    void setFillColor(Integer fillColor);

    void setCollectionIterator(boolean collectionIterator);

    void setInitializerCode(String initializerCode);

    void setConditionCode(String conditionCode);

    void setIterationCode(String iterationCode);

    void setItemCode(String itemCode);

    void setCollectionCode(String collectionCode);
}
