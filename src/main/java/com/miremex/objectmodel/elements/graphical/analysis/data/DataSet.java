/*
 * Axis data element that also holds how many samples to keep, as a long that starts at 0.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public class DataSet extends AxisDataElement implements OMDataSet {

    private long samplesToKeep;

    @Override
    public long getSamplesToKeep() {
        return samplesToKeep;
    }

    @Override
    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }
}
