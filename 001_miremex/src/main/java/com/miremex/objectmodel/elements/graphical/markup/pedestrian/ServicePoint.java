package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class ServicePoint extends AbstractGraphicalElement implements OMServicePoint {

    private float rotation;

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
