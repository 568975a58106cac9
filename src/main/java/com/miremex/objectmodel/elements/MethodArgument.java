/*
 * Method argument with a name fixed at construction and a type that setType can replace later.
 */
package com.miremex.objectmodel.elements;

public class MethodArgument implements OMMethodArgument {

    private String name;
    private String type;

    public MethodArgument(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }
}
