package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;

import java.util.List;

public interface OMTransition extends OMAbstractStateChartElement, IPolylineModel<OMPoint2D> {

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
