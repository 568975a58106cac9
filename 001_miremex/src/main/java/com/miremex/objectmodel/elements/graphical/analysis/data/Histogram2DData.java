package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;

public class Histogram2DData extends AbstractGraphicalElement implements OMHistogram2DData {

    private int horizontalIntervals;
    private int verticalIntervals;
    private String verticalRangeFromExpression;
    private String verticalRangeToExpression;
    private String horizontalRangeFromExpression;
    private String horizontalRangeToExpression;
    private double[] envelopes;
    private boolean autoUpdate;
    private final OMRecurringEventProperties updateTimeProperties = new RecurringEventProperties();
    private Boolean logging;

    public Histogram2DData() {
        updateTimeProperties.setParent(this);
    }

    @Override
    public void setHorizontalIntervals(int horizontalIntervals) {
        this.horizontalIntervals = horizontalIntervals;
    }

    @Override
    public void setVerticalIntervals(int verticalIntervals) {
        this.verticalIntervals = verticalIntervals;
    }

    @Override
    public void setVerticalRangeFromExpression(String verticalRangeFromExpression) {
        this.verticalRangeFromExpression = verticalRangeFromExpression;
    }

    @Override
    public void setVerticalRangeToExpression(String verticalRangeToExpression) {
        this.verticalRangeToExpression = verticalRangeToExpression;
    }

    @Override
    public void setHorizontalRangeFromExpression(String horizontalRangeFromExpression) {
        this.horizontalRangeFromExpression = horizontalRangeFromExpression;
    }

    @Override
    public void setHorizontalRangeToExpression(String horizontalRangeToExpression) {
        this.horizontalRangeToExpression = horizontalRangeToExpression;
    }

    @Override
    public void setEnvelopes(double[] envelopes) {
        this.envelopes = envelopes;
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
