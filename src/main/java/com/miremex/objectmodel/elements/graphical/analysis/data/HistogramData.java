/*
 * Data element for a one-dimensional histogram, extending AbstractDataElement directly rather than
 * the axis base. It holds the value expression to collect, the interval settings, a min/max
 * autodetect flag with explicit range bound expressions, switches for CDF and percentile
 * calculation with low and high percent ints, and a title. Every accessor only stores or returns
 * its field.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public class HistogramData extends AbstractDataElement implements OMHistogramData {

    /**
     * The value as expression text; it is null until set.
     */
    private String value;
    private int numberOfIntervals;
    /**
     * The flag and the range min and max expressions are stored independently; nothing here makes
     * one depend on the other.
     */
    private boolean minMaxAutodetect;
    private String rangeMinExpression;
    private String rangeMaxExpression;
    /**
     * Held as a String like the range bounds, unlike the int interval count.
     */
    private String initialIntervalSize;
    /**
     * Both calculation switches start off.
     */
    private boolean calculateCDF;
    private boolean calculatePercentiles;
    /**
     * The percent bounds are plain ints with no range check, and both start at 0.
     */
    private int lowPercent;
    private int highPercent;
    private String title;

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getNumberOfIntervals() {
        return numberOfIntervals;
    }

    @Override
    public void setNumberOfIntervals(int numberOfIntervals) {
        this.numberOfIntervals = numberOfIntervals;
    }

    @Override
    public boolean isMinMaxAutodetect() {
        return minMaxAutodetect;
    }

    @Override
    public void setMinMaxAutodetect(boolean minMaxAutodetect) {
        this.minMaxAutodetect = minMaxAutodetect;
    }

    @Override
    public String getRangeMinExpression() {
        return rangeMinExpression;
    }

    @Override
    public void setRangeMinExpression(String rangeMinExpression) {
        this.rangeMinExpression = rangeMinExpression;
    }

    @Override
    public String getRangeMaxExpression() {
        return rangeMaxExpression;
    }

    @Override
    public void setRangeMaxExpression(String rangeMaxExpression) {
        this.rangeMaxExpression = rangeMaxExpression;
    }

    @Override
    public String getInitialIntervalSize() {
        return initialIntervalSize;
    }

    @Override
    public void setInitialIntervalSize(String initialIntervalSize) {
        this.initialIntervalSize = initialIntervalSize;
    }

    @Override
    public boolean isCalculateCDF() {
        return calculateCDF;
    }

    @Override
    public void setCalculateCDF(boolean calculateCDF) {
        this.calculateCDF = calculateCDF;
    }

    @Override
    public boolean isCalculatePercentiles() {
        return calculatePercentiles;
    }

    @Override
    public void setCalculatePercentiles(boolean calculatePercentiles) {
        this.calculatePercentiles = calculatePercentiles;
    }

    @Override
    public int getLowPercent() {
        return lowPercent;
    }

    @Override
    public void setLowPercent(int lowPercent) {
        this.lowPercent = lowPercent;
    }

    @Override
    public int getHighPercent() {
        return highPercent;
    }

    @Override
    public void setHighPercent(int highPercent) {
        this.highPercent = highPercent;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
