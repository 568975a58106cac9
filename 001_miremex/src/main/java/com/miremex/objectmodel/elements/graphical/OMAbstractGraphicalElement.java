package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMAbstractGraphicalElement extends OMAbstractModelElement {

    double getX();

    void setX(double x);

    double getY();

    void setY(double y);

    void setLabel(OMLabel label);

    boolean isPublicFlag();

    void setPublicFlag(boolean publicFlag);

    void setShowAtRuntime(boolean showAtRuntime);

    void setShowLabel(boolean showLabel);
}
