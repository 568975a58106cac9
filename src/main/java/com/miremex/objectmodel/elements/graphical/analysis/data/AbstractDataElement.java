/*
 * Base for analysis data elements, holding the settings they share: an auto-update flag, a
 * recurring update schedule and a logging flag. The schedule object is created with the element,
 * is never replaced and is given this element as its parent in the constructor.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;

public abstract class AbstractDataElement extends AbstractGraphicalElement implements OMAbstractDataElement {

    private boolean autoUpdate;
    private final OMRecurringEventProperties updateTimeProperties = new RecurringEventProperties();
    /**
     * Logging starts on, while autoUpdate starts off.
     */
    private boolean logging = true;

    public AbstractDataElement() {
        // Runs once per element, because the schedule field is final and is never swapped later.
        updateTimeProperties.setParent(this);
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
    public boolean isLogging() {
        return logging;
    }

    @Override
    public void setLogging(Boolean logging) {
        // The Boolean argument is unboxed, so passing null throws NullPointerException.
        this.logging = logging;
    }
}
