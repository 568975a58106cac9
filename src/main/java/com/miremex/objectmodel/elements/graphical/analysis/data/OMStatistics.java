/*
 * Contract for statistics data: a discrete flag and a value code string.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public interface OMStatistics extends OMAbstractDataElement {

    boolean isDiscrete();

    void setDiscrete(boolean discrete);

    String getValueCode();

    void setValueCode(String valueCode);
}
