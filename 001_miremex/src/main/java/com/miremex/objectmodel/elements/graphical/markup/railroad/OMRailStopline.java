package com.miremex.objectmodel.elements.graphical.markup.railroad;

import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMRailStopline extends OMAbstractMarkup {

    void setOffset(double offset);
}
