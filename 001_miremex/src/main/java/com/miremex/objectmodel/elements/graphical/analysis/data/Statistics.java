package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;

public class Statistics extends AbstractGraphicalElement implements OMStatistics {

    private boolean discrete;
    private String valueCode;
    private boolean autoUpdate;
    private final OMRecurringEventProperties updateTimeProperties = new RecurringEventProperties();
    private Boolean logging;

    public Statistics() {
        updateTimeProperties.setParent(this);
    }

    @Override
    public void setDiscrete(boolean discrete) {
        this.discrete = discrete;
    }

    @Override
    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }

    @Override
    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    @Override
    public OMRecurringEventProperties getUpdateTimeProperties() {
        return updateTimeProperties;
    }

    @Override
    public void setLogging(Boolean logging) {
        this.logging = logging;
    }
}
