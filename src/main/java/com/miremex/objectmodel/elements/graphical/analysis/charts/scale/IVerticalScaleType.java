/*
 * Setter-only contract for a vertical chart scale: a ScaleTypeEnum, plus from and to bounds passed
 * as expression strings rather than numbers.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.scale;

/**
 * A chart whose vertical scale can be set.
 */
public interface IVerticalScaleType {

    void setVerScaleType(ScaleTypeEnum scaleType);

    void setVerScaleFromExpression(String expression);

    void setVerScaleToExpression(String expression);
}
