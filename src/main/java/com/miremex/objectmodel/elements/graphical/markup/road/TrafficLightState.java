/*
 * Enum of three constants, GREEN, YELLOW and RED; each ordinal follows declaration order, starting
 * at 0.
 */
package com.miremex.objectmodel.elements.graphical.markup.road;

public enum TrafficLightState {
    GREEN,
    YELLOW,
    RED
}
