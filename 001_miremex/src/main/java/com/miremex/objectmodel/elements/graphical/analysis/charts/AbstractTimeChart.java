package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataSequenceExpression;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTimeChart extends AbstractChart implements OMAbstractTimeChart {

    private String timeWindowExpression;
    private final List<OMDataSequenceExpression> datasetExpressions = new ArrayList<>();

    @Override
    public void setTimeWindowExpression(String timeWindowExpression) {
        this.timeWindowExpression = timeWindowExpression;
    }

    @Override
    public void addDatasetExpression(OMDataSequenceExpression datasetExpression) {
        datasetExpressions.add(datasetExpression);
    }
}
