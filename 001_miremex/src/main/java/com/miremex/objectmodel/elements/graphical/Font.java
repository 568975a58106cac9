package com.miremex.objectmodel.elements.graphical;

public class Font implements OMFont {

    private final String name;
    private final int size;
    private final int style;

    public Font(String name, int size, int style) {
        this.name = name;
        this.size = size;
        this.style = style;
    }
}
