package com.miremex.objectmodel.elements.graphical.event;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

import java.util.Date;

public interface OMRecurringEventProperties extends OMAbstractModelElement {

    void setOccurrenceAtTime(boolean occurrenceAtTime);

    void setOccurrenceTimeCode(ICodeValue occurrenceTimeCode);

    void setOccurrenceDate(Date occurrenceDate);

    void setRecurrenceCode(ICodeValue recurrenceCode);
}
