/*
 * A model element holding a USD attribute name, its text value and a variant flag.
 */
package com.miremex.objectmodel.elements;

public interface OMUsdAttribute extends OMAbstractModelElement {

    String getAttributeName();

    void setAttributeName(String attributeName);

    String getValue();

    void setValue(String value);

    boolean isVariant();

    void setVariant(boolean variant);
}
