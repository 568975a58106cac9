/*
 * Contract for two-dimensional histogram data: per-axis interval counts, per-axis range bounds as
 * expression strings, and an envelopes array.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public interface OMHistogram2DData extends OMAxisDataElement {

    int getHorizontalIntervals();

    void setHorizontalIntervals(int horizontalIntervals);

    int getVerticalIntervals();

    void setVerticalIntervals(int verticalIntervals);

    /**
     * The bounds are expression text, so evaluating them is left to callers.
     */
    String getVerticalRangeFromExpression();

    void setVerticalRangeFromExpression(String verticalRangeFromExpression);

    String getVerticalRangeToExpression();

    void setVerticalRangeToExpression(String verticalRangeToExpression);

    String getHorizontalRangeFromExpression();

    void setHorizontalRangeFromExpression(String horizontalRangeFromExpression);

    String getHorizontalRangeToExpression();

    void setHorizontalRangeToExpression(String horizontalRangeToExpression);

    /**
     * Histogram2DData returns its own stored array here, not a copy.
     */
    double[] getEnvelopes();

    void setEnvelopes(double[] envelopes);
}
