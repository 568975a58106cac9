/*
 * Data element for statistics. It stores a discrete flag that starts false and a value code string
 * that starts null, and adds nothing else to AbstractDataElement.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public class Statistics extends AbstractDataElement implements OMStatistics {

    private boolean discrete;
    private String valueCode;

    @Override
    public boolean isDiscrete() {
        return discrete;
    }

    @Override
    public void setDiscrete(boolean discrete) {
        this.discrete = discrete;
    }

    @Override
    public String getValueCode() {
        return valueCode;
    }

    @Override
    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }
}
