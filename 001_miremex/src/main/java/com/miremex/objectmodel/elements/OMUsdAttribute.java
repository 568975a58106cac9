package com.miremex.objectmodel.elements;

public interface OMUsdAttribute extends OMAbstractModelElement {

    void setAttributeName(String attributeName);

    void setValue(String value);

    void setVariant(boolean variant);
}
