package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMHistogram2DData extends OMAbstractGraphicalElement {

    void setHorizontalIntervals(int horizontalIntervals);

    void setVerticalIntervals(int verticalIntervals);

    void setVerticalRangeFromExpression(String verticalRangeFromExpression);

    void setVerticalRangeToExpression(String verticalRangeToExpression);

    void setHorizontalRangeFromExpression(String horizontalRangeFromExpression);

    void setHorizontalRangeToExpression(String horizontalRangeToExpression);

    void setEnvelopes(double[] envelopes);
}
