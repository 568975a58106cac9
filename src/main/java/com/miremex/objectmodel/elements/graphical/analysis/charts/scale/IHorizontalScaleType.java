/*
 * Setter-only contract for a horizontal chart scale: a ScaleTypeEnum, plus from and to bounds
 * passed as expression strings rather than numbers.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.scale;

/**
 * A chart whose horizontal scale can be set.
 */
public interface IHorizontalScaleType {

    void setHorScaleType(ScaleTypeEnum scaleType);

    void setHorScaleFromExpression(String expression);

    void setHorScaleToExpression(String expression);
}
