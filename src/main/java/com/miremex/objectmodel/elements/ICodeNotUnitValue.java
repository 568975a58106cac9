/*
 * Marker type for code values that carry no unit; it adds no methods.
 */
package com.miremex.objectmodel.elements;

public interface ICodeNotUnitValue extends ICodeValue {
}
