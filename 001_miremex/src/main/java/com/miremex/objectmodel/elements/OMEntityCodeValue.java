package com.miremex.objectmodel.elements;

public interface OMEntityCodeValue extends ICodeValue {
}
