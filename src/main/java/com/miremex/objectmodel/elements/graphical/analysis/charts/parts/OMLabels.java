/*
 * Contract for chart label settings: separate positions for horizontal and vertical labels, both
 * of LabelsPositionEnum, plus one nullable text color shared by both.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public interface OMLabels {

    LabelsPositionEnum getHorLabelsPosition();

    void setHorLabelsPosition(LabelsPositionEnum horLabelsPosition);

    LabelsPositionEnum getVerLabelsPosition();

    void setVerLabelsPosition(LabelsPositionEnum verLabelsPosition);

    Integer getTextColor();

    void setTextColor(Integer textColor);
}
