package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class Frame extends AbstractModelElement implements OMFrame {

    private Double width;
    private Double height;

    @Override
    public void setWidth(Double width) {
        this.width = width;
    }

    @Override
    public void setHeight(Double height) {
        this.height = height;
    }
}
