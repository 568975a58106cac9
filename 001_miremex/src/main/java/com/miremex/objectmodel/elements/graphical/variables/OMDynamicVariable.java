package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.List;

public interface OMDynamicVariable extends IContainer {

    void setDimensionReferences(List<OMDimensionReference> dimensionReferences);

    void addShadow(OMShadow shadow);
}
