package com.miremex.objectmodel.elements.graphical.shapes;

public class CADLayer implements OMCADLayer {

    private final String name;
    private final boolean visible;
    private final Integer color;

    public CADLayer(String name, boolean visible, Integer color) {
        this.name = name;
        this.visible = visible;
        this.color = color;
    }
}
