package com.miremex.objectmodel.elements.dimension;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMDimensionItem extends OMAbstractModelElement {

    void setValue(int value);
}
