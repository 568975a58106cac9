package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataSequenceExpression;

public interface OMAbstractTimeChart extends OMAbstractChart {

    void setTimeWindowExpression(String timeWindowExpression);

    void addDatasetExpression(OMDataSequenceExpression datasetExpression);
}
