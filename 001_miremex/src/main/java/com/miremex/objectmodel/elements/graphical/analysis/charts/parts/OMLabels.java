package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public interface OMLabels {

    void setHorLabelsPosition(LabelsPositionEnum horLabelsPosition);

    void setVerLabelsPosition(LabelsPositionEnum verLabelsPosition);

    void setTextColor(Integer textColor);
}
