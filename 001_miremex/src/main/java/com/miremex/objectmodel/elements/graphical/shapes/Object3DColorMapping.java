package com.miremex.objectmodel.elements.graphical.shapes;

public class Object3DColorMapping {

    private final String name;
    private final Integer origColor;
    private final Integer replColor;

    public Object3DColorMapping(String name, Integer origColor, Integer replColor) {
        this.name = name;
        this.origColor = origColor;
        this.replColor = replColor;
    }
}
