package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;

public interface OMTransition extends OMAbstractStateChartElement, IPolylineModel<OMPoint2D> {

    void setIconOffset(double iconOffset);

    void setTrigger(TriggerEnum trigger);

    void setTimeout(ICodeValue timeout);

    void setCondition(String condition);

    void setRate(ICodeValue rate);

    void setAction(String action);

    void setGuard(String guard);

    void setMessageType(String messageType);

    void setDefaultTransition(boolean defaultTransition);

    void setFilterType(MessageFilterTypeEnum filterType);

    void setEqualsExpression(String equalsExpression);

    void setSatisfiesExpression(String satisfiesExpression);
}
