package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMLink extends IConnection, OMAbstractGraphicalElement {

    void setPolarity(char polarity);

    void setPolarityPosition(float polarityPosition);

    void setDirection(OMPoint direction);

    void setHeight(double height);

    void setColor(Integer color);

    void setLineWidth(int lineWidth);

    void setDelay(boolean delay);
}
