package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMCADLayer {
}
