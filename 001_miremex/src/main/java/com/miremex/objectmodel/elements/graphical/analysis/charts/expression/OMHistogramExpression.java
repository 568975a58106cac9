package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

import com.miremex.objectmodel.elements.OMExpression;

public interface OMHistogramExpression extends OMExpression {

    void setColorPDF(Integer colorPDF);

    void setColorCDF(Integer colorCDF);

    void setColorLowPercent(Integer colorLowPercent);

    void setColorHighPercent(Integer colorHighPercent);

    void setColorMean(Integer colorMean);

    void setLineWidth(int lineWidth);

    void setTitle(String title);
}
