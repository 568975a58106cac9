/*
 * Mutable implementation of OMUsdAttribute on top of AbstractModelElement, storing the attribute
 * name, its text value and the variant flag.
 */
package com.miremex.objectmodel.elements;

public class UsdAttribute extends AbstractModelElement implements OMUsdAttribute {

    private String attributeName;
    private String value;
    /**
     * Defaults to false, so a new attribute is not a variant until setVariant(true) is called.
     */
    private boolean variant;

    @Override
    public String getAttributeName() {
        return attributeName;
    }

    @Override
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean isVariant() {
        return variant;
    }

    @Override
    public void setVariant(boolean variant) {
        this.variant = variant;
    }
}
