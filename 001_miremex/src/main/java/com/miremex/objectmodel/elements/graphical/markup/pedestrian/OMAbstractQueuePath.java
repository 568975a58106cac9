package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public interface OMAbstractQueuePath {

    void setReversed(boolean reversed);

    void setLimitedCapacity(boolean limitedCapacity);

    void setCapacity(String capacity);
}
