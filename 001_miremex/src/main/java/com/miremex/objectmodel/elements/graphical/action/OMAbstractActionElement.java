package com.miremex.objectmodel.elements.graphical.action;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMAbstractActionElement extends OMAbstractModelElement {

    void setComment(String comment);

    void setPrevious(OMAbstractActionElement previous);

    void setNext(OMAbstractActionElement next);
}
