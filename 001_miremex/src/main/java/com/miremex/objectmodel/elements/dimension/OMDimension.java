package com.miremex.objectmodel.elements.dimension;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMDimensionItemReference;
import com.miremex.objectmodel.elements.references.OMDimensionReference;

import java.util.List;

public interface OMDimension extends OMAbstractModelElement, IContainer {

    void setType(DimensionTypeEnum type);

    void setRange(String range);

    void setSuperDimensionReference(OMDimensionReference superDimensionReference);

    void setSuperDimensionItemReferences(List<OMDimensionItemReference> superDimensionItemReferences);
}
