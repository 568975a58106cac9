package com.miremex.objectmodel.elements.graphical.shapes.lines;

public interface OMBaseLine {

    void setBeginArrowSize(int beginArrowSize);

    void setBeginArrowStyle(int beginArrowStyle);

    void setEndArrowSize(int endArrowSize);

    void setEndArrowStyle(int endArrowStyle);

    void setRotationCode(String rotationCode);
}
