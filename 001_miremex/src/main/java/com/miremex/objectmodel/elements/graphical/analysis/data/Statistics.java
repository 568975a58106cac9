package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Statistics extends AbstractGraphicalElement implements OMStatistics {

    private boolean discrete;
    private String valueCode;

    @Override
    public void setDiscrete(boolean discrete) {
        this.discrete = discrete;
    }

    @Override
    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }
}
