package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMDataSet extends OMAbstractGraphicalElement {

    void setSamplesToKeep(long samplesToKeep);
}
