package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;

import java.util.ArrayList;
import java.util.Collection;

public class ServiceWithArea extends Services implements OMServiceWithArea {

    private final Collection<? extends OMAbstractAnimationLayerElement> animationLayerElements = new ArrayList<>();

    @Override
    public Collection<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements() {
        return animationLayerElements;
    }
}
