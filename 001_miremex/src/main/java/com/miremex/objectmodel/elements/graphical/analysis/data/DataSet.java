package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class DataSet extends AbstractGraphicalElement implements OMDataSet {

    private long samplesToKeep;

    @Override
    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }
}
