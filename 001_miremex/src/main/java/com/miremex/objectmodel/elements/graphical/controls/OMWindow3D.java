package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.graphical.shapes.OMCamera3D;

public interface OMWindow3D extends OMControl {

    void setMakeDefaultViewArea(boolean makeDefaultViewArea);

    void setFollowCamera(boolean followCamera);

    void setNavigationType(NavigationTypeEnum navigationType);

    void setFarClippingDistance(double farClippingDistance);

    void setCamera(OMCamera3D camera);
}
