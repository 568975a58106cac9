/*
 * Lists the editions and maps each to its display name; the switch covers every constant, so a new
 * one needs its own case.
 */
package com.miremex.serialization;

public enum Product {
    Professional, University, Personal;

    public static String formatProductName(Product product) {
        return switch (product) {
            case Personal -> "Personal Learning Edition";
            case University -> "University";
            case Professional -> "Professional";
        };
    }

}
