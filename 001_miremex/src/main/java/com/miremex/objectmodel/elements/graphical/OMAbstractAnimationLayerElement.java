package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.graphical.shapes.ShapeDrawModeEnum;

public interface OMAbstractAnimationLayerElement {

    boolean isExcludeFromBuild();

    String getName();

    void setLock(boolean lock);

    void setDrawMode(ShapeDrawModeEnum drawMode);
}
