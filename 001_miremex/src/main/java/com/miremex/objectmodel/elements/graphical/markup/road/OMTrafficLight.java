package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

import java.util.List;

public interface OMTrafficLight extends OMAbstractModelElement {

    void setJunction(OMRoadJunction junction);

    List<ITrafficLightLine> getLines();

    void setType(TrafficLightType type);

    List<IStringCodeValue> getDurations();

    List<List<TrafficLightState>> getStates();

    List<TrafficLightState> getDefaultStates();

    void setOnPhaseChangeAction(CodeValue onPhaseChangeAction);
}
