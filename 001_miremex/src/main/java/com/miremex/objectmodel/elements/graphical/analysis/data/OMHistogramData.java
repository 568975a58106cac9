package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;

public interface OMHistogramData extends OMAbstractGraphicalElement, IDataUpdatingElement {

    void setValue(String value);

    void setNumberOfIntervals(int numberOfIntervals);

    void setMinMaxAutodetect(boolean minMaxAutodetect);

    void setRangeMinExpression(String rangeMinExpression);

    void setRangeMaxExpression(String rangeMaxExpression);

    void setInitialIntervalSize(String initialIntervalSize);

    void setCalculateCDF(boolean calculateCDF);

    void setCalculatePercentiles(boolean calculatePercentiles);

    void setLowPercent(int lowPercent);

    void setHighPercent(int highPercent);

    void setTitle(String title);
}
