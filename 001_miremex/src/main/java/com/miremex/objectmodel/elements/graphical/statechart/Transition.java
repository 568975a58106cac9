package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.geometry.OMPointList;

public class Transition extends AbstractStateChartElement implements OMTransition {

    private double iconOffset;
    private TriggerEnum trigger;
    private ICodeValue timeout;
    private String condition;
    private ICodeValue rate;
    private String action;
    private String guard;
    private String messageType;
    private boolean defaultTransition;
    private MessageFilterTypeEnum filterType;
    private String equalsExpression;
    private String satisfiesExpression;
    private OMPointList<?> pointList;

    @Override
    public void setIconOffset(double iconOffset) {
        this.iconOffset = iconOffset;
    }

    @Override
    public void setTrigger(TriggerEnum trigger) {
        this.trigger = trigger;
    }

    @Override
    public void setTimeout(ICodeValue timeout) {
        this.timeout = timeout;
    }

    @Override
    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    public void setRate(ICodeValue rate) {
        this.rate = rate;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void setGuard(String guard) {
        this.guard = guard;
    }

    @Override
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public void setDefaultTransition(boolean defaultTransition) {
        this.defaultTransition = defaultTransition;
    }

    @Override
    public void setFilterType(MessageFilterTypeEnum filterType) {
        this.filterType = filterType;
    }

    @Override
    public void setEqualsExpression(String equalsExpression) {
        this.equalsExpression = equalsExpression;
    }

    @Override
    public void setSatisfiesExpression(String satisfiesExpression) {
        this.satisfiesExpression = satisfiesExpression;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }
}
