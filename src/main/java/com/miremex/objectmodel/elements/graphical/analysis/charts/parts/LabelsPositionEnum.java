/*
 * An enum type for chart label positions, declared here with no constants.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public enum LabelsPositionEnum {

}
