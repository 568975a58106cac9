package com.miremex.objectmodel.elements.graphical.event;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMEvent extends OMAbstractEvent, OMAbstractGraphicalElement {

    void setTriggerType(EventTriggerTypeEnum triggerType);

    void setMode(EventTimeoutModeEnum mode);

    void setTimeout(ICodeValue timeout);

    void setRate(ICodeValue rate);

    void setCondition(String condition);

    OMRecurringEventProperties getTimeoutEventProperties();
}
