package com.miremex.objectmodel.elements.graphical.markup.railroad;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMRailTrack extends OMAbstractGraphicalElement, IContainer {
}
