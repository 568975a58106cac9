/*
 * Contract for a link: a graphical connection carrying polarity as a char with a position, type
 * and custom char, plus a direction, height, color, line width and a delay flag.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMLink extends IConnection, OMAbstractGraphicalElement {

    char getPolarity();

    /**
     * Link implements this with a plain field and adds a Character overload that maps null to 0.
     */
    void setPolarity(char polarity);

    float getPolarityPosition();

    void setPolarityPosition(float polarityPosition);

    OMPoint getDirection();

    void setDirection(OMPoint direction);

    double getHeight();

    void setHeight(double height);

    Integer getColor();

    void setColor(Integer color);

    int getLineWidth();

    void setLineWidth(int lineWidth);

    boolean isDelay();

    void setDelay(boolean delay);

    PolarityTypeEnum getPolarityType();

    char getPolarityCustomChar();

    void setPolarityType(PolarityTypeEnum polarityType);

    void setPolarityCustomChar(char polarityCustomChar);
}
