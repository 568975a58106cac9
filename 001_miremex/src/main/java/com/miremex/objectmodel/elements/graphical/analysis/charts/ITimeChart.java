package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.TimeoutUnitEnum;

public interface ITimeChart {

    void setTimeWindowsMovementType(TimeWindowsMovementTypeEnum timeWindowsMovementType);

    void setTimeWindowUnits(TimeoutUnitEnum timeWindowUnits);

    void setLabelFormat(LabelFormatEnum labelFormat);
}
