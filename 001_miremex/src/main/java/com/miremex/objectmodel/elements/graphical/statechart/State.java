package com.miremex.objectmodel.elements.graphical.statechart;

import java.util.ArrayList;
import java.util.List;

public class State extends AbstractStateChartElement implements OMState {

    private double width;
    private double height;
    private String entryAction;
    private String exitAction;
    private Integer fillColor;
    private final List<OMAbstractStateChartElement> childElements = new ArrayList<>();

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setEntryAction(String entryAction) {
        this.entryAction = entryAction;
    }

    @Override
    public void setExitAction(String exitAction) {
        this.exitAction = exitAction;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void addChildElement(OMAbstractStateChartElement childElement) {
        childElements.add(childElement);
    }
}
