/*
 * Wraps one link string given at construction and returns it unchanged.
 */
package com.miremex.objectmodel.elements.references;

public class VariableReference {

    private String linkStr;

    public VariableReference(String linkStr) {
        this.linkStr = linkStr;
    }

    public String getLinkStr() {
        return linkStr;
    }
}
