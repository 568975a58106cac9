package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMStatistics extends OMAbstractGraphicalElement {

    void setDiscrete(boolean discrete);

    void setValueCode(String valueCode);
}
