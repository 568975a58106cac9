package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

public interface OMContainerLink extends OMAbstractModelElement, OMAbstractContainerElement {

    void setAocReference(OMClassReference<?> aocReference);
}
