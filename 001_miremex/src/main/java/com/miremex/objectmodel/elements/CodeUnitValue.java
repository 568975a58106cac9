package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.units.IUnitEnum;

public class CodeUnitValue implements ICodeUnitValue<CodeValue, IUnitEnum> {

    private String code;
    private final IUnitEnum unit;

    public CodeUnitValue(String code, IUnitEnum unit) {
        this.code = code;
        this.unit = unit;
    }

    @Override
    public String getCode() {
        return code;
    }
}
