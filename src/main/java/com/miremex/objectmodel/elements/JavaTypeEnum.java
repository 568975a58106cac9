/*
 * Kinds of Java type that a model's Java class can be.
 */
package com.miremex.objectmodel.elements;

public enum JavaTypeEnum {
    CLASS,
    INTERFACE,
    ENUM
}
