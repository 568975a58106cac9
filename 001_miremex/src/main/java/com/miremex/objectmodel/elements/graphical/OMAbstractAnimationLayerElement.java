package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.graphical.shapes.ShapeDrawModeEnum;

public interface OMAbstractAnimationLayerElement extends OMAbstractGraphicalElement {

    void setLock(boolean lock);

    void setDrawMode(ShapeDrawModeEnum drawMode);
}
