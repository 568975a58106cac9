/*
 * Contract for a chart area's geometry and colors. Offsets and size are doubles, and the
 * background, border and grid colors are nullable Integers.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMChartArea {

    double getXOffset();

    void setXOffset(double xOffset);

    double getYOffset();

    void setYOffset(double yOffset);

    double getWidth();

    void setWidth(double width);

    double getHeight();

    void setHeight(double height);

    /**
     * The parent can only be read through this contract, since it declares no setter for it.
     */
    OMAbstractModelElement getParent();

    Integer getBackgroundColor();

    void setBackgroundColor(Integer backgroundColor);

    Integer getBorderColor();

    void setBorderColor(Integer borderColor);

    Integer getGridColor();

    void setGridColor(Integer gridColor);
}
