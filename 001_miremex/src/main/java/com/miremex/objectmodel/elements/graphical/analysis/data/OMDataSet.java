package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;

public interface OMDataSet extends OMAbstractGraphicalElement, IDataUpdatingElement {

    void setSamplesToKeep(long samplesToKeep);
}
