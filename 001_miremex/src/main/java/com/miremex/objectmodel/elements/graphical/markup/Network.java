package com.miremex.objectmodel.elements.graphical.markup;

public class Network extends AbstractNetwork implements OMNetwork {

    private Double z;

    @Override
    public void setZ(Double z) {
        this.z = z;
    }
}
