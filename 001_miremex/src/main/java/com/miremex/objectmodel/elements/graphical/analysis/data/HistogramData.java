package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;

public class HistogramData extends AbstractGraphicalElement implements OMHistogramData {

    private String value;
    private int numberOfIntervals;
    private boolean minMaxAutodetect;
    private String rangeMinExpression;
    private String rangeMaxExpression;
    private String initialIntervalSize;
    private boolean calculateCDF;
    private boolean calculatePercentiles;
    private int lowPercent;
    private int highPercent;
    private String title;
    private boolean autoUpdate;
    private final OMRecurringEventProperties updateTimeProperties = new RecurringEventProperties();
    private Boolean logging;

    public HistogramData() {
        updateTimeProperties.setParent(this);
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setNumberOfIntervals(int numberOfIntervals) {
        this.numberOfIntervals = numberOfIntervals;
    }

    @Override
    public void setMinMaxAutodetect(boolean minMaxAutodetect) {
        this.minMaxAutodetect = minMaxAutodetect;
    }

    @Override
    public void setRangeMinExpression(String rangeMinExpression) {
        this.rangeMinExpression = rangeMinExpression;
    }

    @Override
    public void setRangeMaxExpression(String rangeMaxExpression) {
        this.rangeMaxExpression = rangeMaxExpression;
    }

    @Override
    public void setInitialIntervalSize(String initialIntervalSize) {
        this.initialIntervalSize = initialIntervalSize;
    }

    @Override
    public void setCalculateCDF(boolean calculateCDF) {
        this.calculateCDF = calculateCDF;
    }

    @Override
    public void setCalculatePercentiles(boolean calculatePercentiles) {
        this.calculatePercentiles = calculatePercentiles;
    }

    @Override
    public void setLowPercent(int lowPercent) {
        this.lowPercent = lowPercent;
    }

    @Override
    public void setHighPercent(int highPercent) {
        this.highPercent = highPercent;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    @Override
    public OMRecurringEventProperties getUpdateTimeProperties() {
        return updateTimeProperties;
    }

    @Override
    public void setLogging(Boolean logging) {
        this.logging = logging;
    }
}
