package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

import com.miremex.objectmodel.elements.OMExpression;

public interface OMColoredExpression extends OMExpression {

    void setColor(Integer color);

    void setTitle(String title);
}
