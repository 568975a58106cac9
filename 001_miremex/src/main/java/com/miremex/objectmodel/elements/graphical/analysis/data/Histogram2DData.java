package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Histogram2DData extends AbstractGraphicalElement implements OMHistogram2DData {

    private int horizontalIntervals;
    private int verticalIntervals;
    private String verticalRangeFromExpression;
    private String verticalRangeToExpression;
    private String horizontalRangeFromExpression;
    private String horizontalRangeToExpression;
    private double[] envelopes;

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
}
