package com.miremex.objectmodel.elements;

public class RobotLink {

    private final String name;
    private final Double length;

    public RobotLink(String name, Double length) {
        this.name = name;
        this.length = length;
    }
}
