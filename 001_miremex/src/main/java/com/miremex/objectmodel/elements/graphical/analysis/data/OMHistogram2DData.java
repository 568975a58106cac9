package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;

public interface OMHistogram2DData extends OMAbstractGraphicalElement, IDataUpdatingElement {

    void setHorizontalIntervals(int horizontalIntervals);

    void setVerticalIntervals(int verticalIntervals);

    void setVerticalRangeFromExpression(String verticalRangeFromExpression);

    void setVerticalRangeToExpression(String verticalRangeToExpression);

    void setHorizontalRangeFromExpression(String horizontalRangeFromExpression);

    void setHorizontalRangeToExpression(String horizontalRangeToExpression);

    void setEnvelopes(double[] envelopes);
}
