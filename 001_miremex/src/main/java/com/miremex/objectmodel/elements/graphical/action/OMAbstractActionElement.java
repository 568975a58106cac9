package com.miremex.objectmodel.elements.graphical.action;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMAbstractActionElement extends OMAbstractGraphicalElement {

    void setComment(String comment);

    void setPrevious(OMAbstractActionElement previous);

    void setNext(OMAbstractActionElement next);
}
