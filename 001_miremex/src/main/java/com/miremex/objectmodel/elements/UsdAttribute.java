package com.miremex.objectmodel.elements;

public class UsdAttribute extends AbstractModelElement implements OMUsdAttribute {

    private String attributeName;
    private String value;
    private boolean variant;

    @Override
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setVariant(boolean variant) {
        this.variant = variant;
    }
}
