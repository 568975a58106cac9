/*
 * Axis data element for a two-dimensional histogram: an interval count for each axis, from and to
 * range bounds for each axis as expression strings, and an envelopes array. Every accessor only
 * stores or returns its field; the ints start at 0, and the strings and the array start at null.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public class Histogram2DData extends AxisDataElement implements OMHistogram2DData {

    /**
     * The counts are not checked, so zero or negative values are stored as given.
     */
    private int horizontalIntervals;
    private int verticalIntervals;
    /**
     * The range bounds are kept as text; nothing here parses them or checks that from lies below
     * to.
     */
    private String verticalRangeFromExpression;
    private String verticalRangeToExpression;
    private String horizontalRangeFromExpression;
    private String horizontalRangeToExpression;
    /**
     * The array is stored and returned by reference, so a caller's later changes to it show up in
     * this element.
     */
    private double[] envelopes;

    @Override
    public int getHorizontalIntervals() {
        return horizontalIntervals;
    }

    @Override
    public void setHorizontalIntervals(int horizontalIntervals) {
        this.horizontalIntervals = horizontalIntervals;
    }

    @Override
    public int getVerticalIntervals() {
        return verticalIntervals;
    }

    @Override
    public void setVerticalIntervals(int verticalIntervals) {
        this.verticalIntervals = verticalIntervals;
    }

    @Override
    public String getVerticalRangeFromExpression() {
        return verticalRangeFromExpression;
    }

    @Override
    public void setVerticalRangeFromExpression(String verticalRangeFromExpression) {
        this.verticalRangeFromExpression = verticalRangeFromExpression;
    }

    @Override
    public String getVerticalRangeToExpression() {
        return verticalRangeToExpression;
    }

    @Override
    public void setVerticalRangeToExpression(String verticalRangeToExpression) {
        this.verticalRangeToExpression = verticalRangeToExpression;
    }

    @Override
    public String getHorizontalRangeFromExpression() {
        return horizontalRangeFromExpression;
    }

    @Override
    public void setHorizontalRangeFromExpression(String horizontalRangeFromExpression) {
        this.horizontalRangeFromExpression = horizontalRangeFromExpression;
    }

    @Override
    public String getHorizontalRangeToExpression() {
        return horizontalRangeToExpression;
    }

    @Override
    public void setHorizontalRangeToExpression(String horizontalRangeToExpression) {
        this.horizontalRangeToExpression = horizontalRangeToExpression;
    }

    @Override
    public double[] getEnvelopes() {
        return envelopes;
    }

    @Override
    public void setEnvelopes(double[] envelopes) {
        this.envelopes = envelopes;
    }
}
