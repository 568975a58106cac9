package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public interface OMServiceLine extends OMAbstractServiceUnit {

    void setDX(double dx);

    void setDY(double dy);

    void setBidirectional(boolean bidirectional);
}
