package com.miremex.objectmodel.elements.graphical.event;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMMethodArgument;

import java.util.List;

public interface OMDynamicEvent extends OMAbstractModelElement, OMAbstractEvent {

    void setArguments(List<OMMethodArgument> arguments);
}
