package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.graphical.shapes.ShapeDrawModeEnum;

public interface OMAbstractAnimationLayerElement extends OMAbstractGraphicalElement {

    boolean isLock();

    void setLock(boolean lock);

    ShapeDrawModeEnum getDrawMode();

    void setDrawMode(ShapeDrawModeEnum drawMode);
}
