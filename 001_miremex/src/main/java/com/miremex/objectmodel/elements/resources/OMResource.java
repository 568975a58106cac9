package com.miremex.objectmodel.elements.resources;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMResource extends OMAbstractModelElement {

    void setReferencedFromUserCode(Boolean referencedFromUserCode);
}
