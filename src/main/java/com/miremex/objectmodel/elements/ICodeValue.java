/*
 * Base contract for code values: the code text and whether it counts as empty.
 */
package com.miremex.objectmodel.elements;

public interface ICodeValue {

    String getCode();

    boolean isEmpty();
}
