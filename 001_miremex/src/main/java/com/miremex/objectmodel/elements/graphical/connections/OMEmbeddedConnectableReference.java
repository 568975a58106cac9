package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMEmbeddedConnectableReference extends IConnectable {

    void setEmbeddedObjectReference(OMItemReference<?> embeddedObjectReference);

    void setItemReference(OMItemReference<?> itemReference);
}
