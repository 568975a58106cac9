package com.miremex.objectmodel.elements.references;

public class VariableReference {

    private final String linkStr;

    public VariableReference(String linkStr) {
        this.linkStr = linkStr;
    }
}
