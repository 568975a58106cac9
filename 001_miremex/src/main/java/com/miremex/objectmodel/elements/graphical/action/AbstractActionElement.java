package com.miremex.objectmodel.elements.graphical.action;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public abstract class AbstractActionElement extends AbstractGraphicalElement implements OMAbstractActionElement {

    private String comment;
    private OMAbstractActionElement previous;
    private OMAbstractActionElement next;

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void setPrevious(OMAbstractActionElement previous) {
        this.previous = previous;
    }

    @Override
    public void setNext(OMAbstractActionElement next) {
        this.next = next;
    }
}
