/*
 * Turns a setting's enum value into code text from its constant name alone, so renaming a constant
 * changes the text produced.
 */
package com.miremex.codegen;

/**
 * The engine constants that model code uses for the values of model settings.
 */
public final class EngineConstantEnums {

    private EngineConstantEnums() {
    }

    /**
     * The engine constant for the value, as written in model code, e.g. {@code Engine.LIFO}.
     */
    public static String getEngineConstant(Enum<?> value) {
        return "Engine." + value.name();
    }
}
