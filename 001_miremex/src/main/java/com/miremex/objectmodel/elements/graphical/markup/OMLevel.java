package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IOrderableContainer;

public interface OMLevel extends OMAbstractMarkup, IContainer, IOrderableContainer {

    void setVisibility(LevelVisibilityEnum visibility);
}
