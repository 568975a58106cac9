/*
 * Pairs a name with an ICodeValue; both can be set, while the editor property map can only be
 * read.
 */
package com.miremex.objectmodel.elements;

import java.util.Map;

/**
 * A parameter value of an embedded object or agent class: the parameter's name, its value and the
 * properties of its editor.
 */
public interface OMParamNameValue {

    String getName();

    void setName(String name);

    ICodeValue getValue();

    void setValue(ICodeValue value);

    /**
     * The editor properties by key; null when there are none.
     */
    Map<String, String> getEditorProperties();
}
