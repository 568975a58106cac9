/*
 * A connection end that names an item inside an embedded object through two references: one to the
 * embedded object within its holder, and one to the item by class and name. It keeps its own
 * outgoing and incoming connection lists, which IConnectable's default methods fill. The full
 * constructor builds both references from an EmbeddedObject, while the no-argument constructor
 * leaves them null for the setters to fill.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.graphical.EmbeddedObject;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.references.ItemReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;

import java.util.ArrayList;
import java.util.List;

public class EmbeddedConnectableReference implements OMEmbeddedConnectableReference {

    private OMItemReference<?> embeddedObjectReference;
    private OMItemReference<?> itemReference;
    /**
     * These lists are created once and returned directly by the getters, so callers add and remove
     * connections through them.
     */
    private final List<IConnection> outgoingConnections = new ArrayList<>();
    private final List<IConnection> incomingConnections = new ArrayList<>();

    public EmbeddedConnectableReference() {
    }

    /**
     * A reference to the item (a port or a variable) named itemName of the embedded object that
     * the class holder holds: the object by the names of holder and the object, as a file names
     * it, holding the object too, and the item by the names of the object's class and the item.
     */
    public EmbeddedConnectableReference(OMClassReference<?> holder, EmbeddedObject embeddedObject, String itemName) {
        // Read first because the item reference takes its package and class names from this class
        // reference.
        ClassReference<?> agentClass = embeddedObject.getAocReference();
        this.embeddedObjectReference = new ItemReference<>(holder, embeddedObject.getName(), embeddedObject);
        // When the embedded object has no class reference, the item reference still carries
        // itemName but has null package and class names.
        this.itemReference = agentClass == null ? new ItemReference<>(null, null, itemName)
                : new ItemReference<>(agentClass.getPackageName(), agentClass.getElementName(), itemName);
    }

    /**
     * The embedded object, when the reference holds it.
     */
    public EmbeddedObject getEmbeddedObject() {
        // Casts whatever element the reference holds; throws NullPointerException if the reference
        // was never set.
        return (EmbeddedObject) embeddedObjectReference.getElement();
    }

    public String getItemName() {
        // Takes the name from the item reference; throws NullPointerException if that reference
        // was never set.
        return itemReference.getElementName();
    }

    @Override
    public OMItemReference<?> getEmbeddedObjectReference() {
        return embeddedObjectReference;
    }

    @Override
    public void setEmbeddedObjectReference(OMItemReference<?> embeddedObjectReference) {
        this.embeddedObjectReference = embeddedObjectReference;
    }

    @Override
    public OMItemReference<?> getItemReference() {
        return itemReference;
    }

    @Override
    public void setItemReference(OMItemReference<?> itemReference) {
        this.itemReference = itemReference;
    }

    @Override
    public List<IConnection> getOutgoingConnections() {
        return outgoingConnections;
    }

    @Override
    public List<IConnection> getIncomingConnections() {
        return incomingConnections;
    }
}
