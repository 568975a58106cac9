package com.miremex.objectmodel.elements;

public class CodeValue implements IStringCodeValue {

    private String code;

    public CodeValue(String code) {
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }
}
