/*
 * Immutable holder of one code field's value type; CodeProcessingUtils builds it from a getter's
 * return type and hands it to visitors.
 */
package com.miremex.codefield;

/**
 * What a code field of a model element holds: a text ({@code String}) or a code value
 * ({@code ICodeValue} or one of its kinds).
 */
public final class CodeFieldInfo {

    private final Class<?> valueType;

    public CodeFieldInfo(Class<?> valueType) {
        this.valueType = valueType;
    }

    public Class<?> getValueType() {
        return valueType;
    }
}
