/*
 * The two scale modes taken by the horizontal and vertical scale setters.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.scale;

public enum ScaleTypeEnum {
    AUTO,
    FIXED
}
