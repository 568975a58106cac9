package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public interface OMServicePoint extends OMAbstractServiceUnit {

    void setRotation(float rotation);
}
