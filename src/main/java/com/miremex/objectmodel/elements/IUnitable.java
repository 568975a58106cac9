/*
 * Lets an element switch unit use on and off and hold its unit as a string.
 */
package com.miremex.objectmodel.elements;

public interface IUnitable {

    boolean isUseUnits();

    void setUseUnits(boolean useUnits);

    String getUnit();

    void setUnit(String unit);
}
