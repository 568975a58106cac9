package com.miremex.objectmodel.elements.graphical.markup.railroad;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMRailStopline extends OMAbstractModelElement, OMAbstractMarkup {

    void setOffset(double offset);
}
