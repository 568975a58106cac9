package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMItemReference;

import java.util.List;

public interface OMGenericParameter extends OMAbstractModelElement {

    void setValue(CodeValue value);

    void setLabel(String label);

    void setTypeInReference(OMItemReference<?> typeInReference);

    void setTypeOutReferences(List<OMItemReference> typeOutReferences);
}
