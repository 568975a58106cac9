package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public interface OMServiceWithArea extends OMServices {
}
