/*
 * Keeps a lock flag and a draw mode for an animation-layer element on top of the base graphical
 * element. Lock defaults to false and the draw mode to null until their setters run.
 */
package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.graphical.shapes.ShapeDrawModeEnum;

public abstract class AbstractAnimationLayerElement extends AbstractGraphicalElement implements OMAbstractAnimationLayerElement {

    private boolean lock;
    private ShapeDrawModeEnum drawMode;

    @Override
    public boolean isLock() {
        return lock;
    }

    @Override
    public void setLock(boolean lock) {
        this.lock = lock;
    }

    @Override
    public ShapeDrawModeEnum getDrawMode() {
        return drawMode;
    }

    @Override
    public void setDrawMode(ShapeDrawModeEnum drawMode) {
        this.drawMode = drawMode;
    }
}
