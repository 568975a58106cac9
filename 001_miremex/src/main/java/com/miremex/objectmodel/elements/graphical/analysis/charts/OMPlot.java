package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

public interface OMPlot extends OMAbstractPlot {

    void setHorScaleType(ScaleTypeEnum horScaleType);

    void setHorScaleFromExpression(String horScaleFromExpression);

    void setHorScaleToExpression(String horScaleToExpression);

    void setSamplesToKeep(long samplesToKeep);
}
