package com.miremex.objectmodel.elements;

public class MethodArgument implements OMMethodArgument {

    private final String name;
    private final String type;

    public MethodArgument(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
