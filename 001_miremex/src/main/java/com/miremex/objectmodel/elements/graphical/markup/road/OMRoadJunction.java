package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMRoadJunction extends OMAbstractModelElement, IContainer {

    void setFakeNode(boolean fakeNode);
}
