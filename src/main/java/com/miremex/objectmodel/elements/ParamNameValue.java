/*
 * Plain mutable implementation of OMParamNameValue that keeps the three values it is built with.
 */
package com.miremex.objectmodel.elements;

import java.util.Map;

public class ParamNameValue implements OMParamNameValue {

    private String name;
    private ICodeValue value;
    private Map<String, String> editorProperties;

    /**
     * The map is stored as passed, not copied, so later changes the caller makes to it show
     * through getEditorProperties, and a null map stays null.
     */
    public ParamNameValue(String name, ICodeValue value, Map<String, String> editorProperties) {
        this.name = name;
        this.value = value;
        this.editorProperties = editorProperties;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public ICodeValue getValue() {
        return value;
    }

    @Override
    public void setValue(ICodeValue value) {
        this.value = value;
    }

    @Override
    public Map<String, String> getEditorProperties() {
        return editorProperties;
    }
}
