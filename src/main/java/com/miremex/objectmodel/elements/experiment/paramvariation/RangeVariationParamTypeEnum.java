/*
 * Whether a parameter is varied over a range or held fixed.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

public enum RangeVariationParamTypeEnum {
    RANGE,
    FIXED
}
