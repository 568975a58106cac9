/*
 * A name and a boxed, possibly null length, fixed at construction because no setters exist.
 */
package com.miremex.objectmodel.elements;

public class RobotLink {

    private String name;
    private Double length;

    public RobotLink(String name, Double length) {
        this.name = name;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public Double getLength() {
        return length;
    }
}
