/*
 * Axis data contract that adds a count of samples to keep.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public interface OMDataSet extends OMAxisDataElement {

    long getSamplesToKeep();

    void setSamplesToKeep(long samplesToKeep);
}
