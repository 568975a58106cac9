package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.AbstractContainerElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

public class ContainerLink extends AbstractContainerElement implements OMContainerLink {

    private OMClassReference<?> aocReference;

    @Override
    public void setAocReference(OMClassReference<?> aocReference) {
        this.aocReference = aocReference;
    }
}
