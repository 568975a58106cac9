package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;

public class DataSet extends AbstractGraphicalElement implements OMDataSet {

    private long samplesToKeep;
    private boolean autoUpdate;
    private final OMRecurringEventProperties updateTimeProperties = new RecurringEventProperties();
    private Boolean logging;

    public DataSet() {
        updateTimeProperties.setParent(this);
    }

    @Override
    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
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
