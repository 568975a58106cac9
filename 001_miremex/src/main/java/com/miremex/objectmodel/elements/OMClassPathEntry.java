package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMClassPathEntry extends OMAbstractModelElement {

    void setResourceRef(OMResourceReference resourceRef);
}
