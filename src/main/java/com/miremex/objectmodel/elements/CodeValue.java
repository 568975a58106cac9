/*
 * Holds one code string behind the string and unit-free code-value interfaces; no setter exists,
 * so the code is fixed once the constructor runs.
 */
package com.miremex.objectmodel.elements;

public class CodeValue implements IStringCodeValue, ICodeNotUnitValue {

    /**
     * The code of a value the user has not set yet: none.
     */
    public static final CodeValue INITIAL_CODE_VALUE = new CodeValue("");

    /**
     * Null is accepted here; isEmpty treats null the same as an empty string.
     */
    private String code;

    public CodeValue(String code) {
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * A code value without code (null or empty) is empty.
     */
    @Override
    public boolean isEmpty() {
        return code == null || code.isEmpty();
    }
}
