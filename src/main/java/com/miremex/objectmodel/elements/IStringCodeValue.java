/*
 * Marker type for code values whose code is plain string text, adding no methods.
 */
package com.miremex.objectmodel.elements;

public interface IStringCodeValue extends ICodeValue {
}
