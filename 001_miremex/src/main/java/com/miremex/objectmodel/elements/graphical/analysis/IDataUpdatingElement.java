package com.miremex.objectmodel.elements.graphical.analysis;

import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;

public interface IDataUpdatingElement {

    void setAutoUpdate(boolean autoUpdate);

    OMRecurringEventProperties getUpdateTimeProperties();

    void setLogging(Boolean logging);
}
