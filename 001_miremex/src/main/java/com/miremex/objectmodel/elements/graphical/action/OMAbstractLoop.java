package com.miremex.objectmodel.elements.graphical.action;

public interface OMAbstractLoop {

    void setBodyAction(OMAbstractActionElement bodyAction);
}
