package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class StatisticsItem extends AbstractModelElement implements OMStatisticsItem {

    private StatisticsTypeEnum type;
    private String expression;
    private String condition;

    @Override
    public void setType(StatisticsTypeEnum type) {
        this.type = type;
    }

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public void setCondition(String condition) {
        this.condition = condition;
    }
}
