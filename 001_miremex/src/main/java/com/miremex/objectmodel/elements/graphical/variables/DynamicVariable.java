package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.ArrayList;
import java.util.List;

public abstract class DynamicVariable implements OMDynamicVariable {

    private List<OMDimensionReference> dimensionReferences = new ArrayList<>();
    private final List<OMShadow> shadows = new ArrayList<>();

    @Override
    public void setDimensionReferences(List<OMDimensionReference> dimensionReferences) {
        this.dimensionReferences = dimensionReferences;
    }

    @Override
    public void addShadow(OMShadow shadow) {
        shadows.add(shadow);
    }
}
