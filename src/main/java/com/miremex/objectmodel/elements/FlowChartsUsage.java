/*
 * Type of the flow-chart usage setting that agent classes read and write.
 */
package com.miremex.objectmodel.elements;

public enum FlowChartsUsage {

}
