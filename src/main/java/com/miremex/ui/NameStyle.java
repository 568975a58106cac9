package com.miremex.ui;

/**
 * How a name made up from a type name is written.
 */
public enum NameStyle {
    /**
     * As a Java variable: the type name without its OM prefix, starting with a lower-case letter.
     */
    DEFAULT
}
