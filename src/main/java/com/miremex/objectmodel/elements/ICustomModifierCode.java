/*
 * Lets an element read and replace its custom modifier code text.
 */
package com.miremex.objectmodel.elements;

public interface ICustomModifierCode {

    String getCustomModifierCode();

    void setCustomModifierCode(String customModifierCode);
}
