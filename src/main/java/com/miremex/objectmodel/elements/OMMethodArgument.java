/*
 * A method argument with a read-only name and a type that can be changed.
 */
package com.miremex.objectmodel.elements;

public interface OMMethodArgument {

    String getName();

    String getType();

    void setType(String type);
}
