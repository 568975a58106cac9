/*
 * Contract for one-dimensional histogram data. It covers the value expression, the interval count
 * and initial interval size, a min/max autodetect flag with range bound expressions, CDF and
 * percentile switches with low and high percents, and a title.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public interface OMHistogramData extends OMAbstractDataElement {

    String getValue();

    void setValue(String value);

    int getNumberOfIntervals();

    void setNumberOfIntervals(int numberOfIntervals);

    boolean isMinMaxAutodetect();

    void setMinMaxAutodetect(boolean minMaxAutodetect);

    String getRangeMinExpression();

    void setRangeMinExpression(String rangeMinExpression);

    String getRangeMaxExpression();

    void setRangeMaxExpression(String rangeMaxExpression);

    /**
     * The initial interval size is a String here, not a number.
     */
    String getInitialIntervalSize();

    void setInitialIntervalSize(String initialIntervalSize);

    boolean isCalculateCDF();

    void setCalculateCDF(boolean calculateCDF);

    boolean isCalculatePercentiles();

    void setCalculatePercentiles(boolean calculatePercentiles);

    int getLowPercent();

    void setLowPercent(int lowPercent);

    int getHighPercent();

    void setHighPercent(int highPercent);

    String getTitle();

    void setTitle(String title);
}
