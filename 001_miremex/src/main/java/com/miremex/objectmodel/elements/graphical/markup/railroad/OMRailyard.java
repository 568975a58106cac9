package com.miremex.objectmodel.elements.graphical.markup.railroad;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMRailyard extends OMAbstractModelElement, IContainer {

    void setScale(double scale);
}
