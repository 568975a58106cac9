package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.InterpolationEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMPlotExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

public interface OMAbstractPlot extends OMAbstractChart {

    void setVerScaleFromExpression(String verScaleFromExpression);

    void setVerScaleToExpression(String verScaleToExpression);

    void setVerScaleType(ScaleTypeEnum verScaleType);

    void setDrawLine(boolean drawLine);

    void setInterpolation(InterpolationEnum interpolation);

    void addDatasetExpression(OMPlotExpression datasetExpression);
}
