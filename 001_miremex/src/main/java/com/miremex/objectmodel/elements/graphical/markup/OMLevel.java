package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMLevel extends OMAbstractMarkup, IContainer, OMAbstractModelElement {

    void setVisibility(LevelVisibilityEnum visibility);
}
