package com.miremex.objectmodel.elements.graphical.markup.railroad;

import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMRailroadSwitch extends OMAbstractMarkup {

    void setSwitchingTrack(OMRailTrack switchingTrack);

    void setType(RailwaySwitchType type);
}
