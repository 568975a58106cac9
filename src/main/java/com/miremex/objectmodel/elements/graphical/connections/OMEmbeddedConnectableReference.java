/*
 * A connection end that reaches an item through two item references: one for the embedded object
 * and one for the item itself.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMEmbeddedConnectableReference extends IConnectable {

    OMItemReference<?> getEmbeddedObjectReference();

    void setEmbeddedObjectReference(OMItemReference<?> embeddedObjectReference);

    OMItemReference<?> getItemReference();

    void setItemReference(OMItemReference<?> itemReference);
}
