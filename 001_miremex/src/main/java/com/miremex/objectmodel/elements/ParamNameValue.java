package com.miremex.objectmodel.elements;

public class ParamNameValue implements OMParamNameValue {

    private final String name;
    private final ICodeValue value;
    private final Object nullValue;

    public ParamNameValue(String name, ICodeValue value, Object nullValue) {
        this.name = name;
        this.value = value;
        this.nullValue = nullValue;
    }
}
