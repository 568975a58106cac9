/*
 * The four compass sides at which a legend can be placed.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public enum PlaceEnum {
    SOUTH,
    NORTH,
    EAST,
    WEST
}
