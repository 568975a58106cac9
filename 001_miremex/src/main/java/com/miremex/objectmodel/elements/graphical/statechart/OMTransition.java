package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.OMMethodArgument;

import java.util.List;

public interface OMTransition extends OMAbstractStateChartElement {

    void setIconOffset(double iconOffset);

    void setTrigger(TriggerEnum trigger);

    void setTimeout(List<OMMethodArgument> timeout);

    void setCondition(String condition);

    void setRate(List<OMMethodArgument> rate);

    void setAction(String action);

    void setGuard(String guard);

    void setMessageType(String messageType);

    void setDefaultTransition(boolean defaultTransition);

    void setFilterType(MessageFilterTypeEnum filterType);

    void setEqualsExpression(String equalsExpression);

    void setSatisfiesExpression(String satisfiesExpression);
}
