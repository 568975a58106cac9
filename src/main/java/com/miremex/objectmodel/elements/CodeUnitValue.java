/*
 * Pairs a code text with a unit, compares by both, and counts as empty from its code alone.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.units.IUnitEnum;

import java.util.Objects;

public class CodeUnitValue implements ICodeUnitValue<CodeValue, IUnitEnum>, IStringCodeValue {

    /**
     * Set only by the constructor, as no setters exist, so equality and hash stay stable in maps.
     */
    private String code;
    private IUnitEnum unit;

    public CodeUnitValue(String code, IUnitEnum unit) {
        this.code = code;
        this.unit = unit;
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * Empty when it has no code (null or empty), whatever its unit.
     */
    @Override
    public boolean isEmpty() {
        return code == null || code.isEmpty();
    }

    /**
     * The code as a code value of its own.
     */
    @Override
    public CodeValue getValue() {
        return new CodeValue(code);
    }

    @Override
    public IUnitEnum getUnit() {
        // The unit may be null; equals and the hash accept that.
        return unit;
    }

    /**
     * Code unit values with the same code and unit are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CodeUnitValue other && Objects.equals(code, other.code) && Objects.equals(unit, other.unit);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal values share a hash.
        return Objects.hash(code, unit);
    }
}
