/*
 * Binding type of USD properties; NO_LINK is its only constant.
 */
package com.miremex.objectmodel.elements;

public enum UsdBindingTypeEnum {
    NO_LINK
}
