package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public abstract class AbstractQueuePath implements OMAbstractQueuePath {

    private boolean reversed;
    private boolean limitedCapacity;
    private String capacity;

    @Override
    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public void setLimitedCapacity(boolean limitedCapacity) {
        this.limitedCapacity = limitedCapacity;
    }

    @Override
    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
}
