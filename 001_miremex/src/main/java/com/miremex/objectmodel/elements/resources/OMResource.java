package com.miremex.objectmodel.elements.resources;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMResource extends OMAbstractModelElement {

    boolean isReferencedFromUserCode();

    void setReferencedFromUserCode(Boolean referencedFromUserCode);

    boolean isUnused();

    String getPath();
}
