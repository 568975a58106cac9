package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TimeColorChart extends AbstractTimeChart implements IContainer {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private OMBars bars;
    private Integer defaultColor;
    private long samplesToKeep;

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        modelElements.remove(modelElement);
    }

    public OMBars getBars() {
        return bars;
    }

    public void setDefaultColor(Integer defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
