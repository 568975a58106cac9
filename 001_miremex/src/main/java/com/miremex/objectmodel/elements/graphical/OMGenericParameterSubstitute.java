package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMGenericParameterSubstitute {

    void setValue(CodeValue value);

    void setGenericParameterReference(OMItemReference<?> genericParameterReference);
}
