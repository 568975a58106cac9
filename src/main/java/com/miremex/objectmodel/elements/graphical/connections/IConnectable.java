/*
 * A connection end keeping outgoing and incoming connection lists. The default add methods append
 * the connection to a list, then point the connection back at this end.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import java.util.List;

/**
 * An element that takes a connection as outgoing is its source, as incoming its target.
 */
public interface IConnectable {

    default void addOutgoingConnection(IConnection outgoingConnection) {
        getOutgoingConnections().add(outgoingConnection);
        // Runs after the add, so the connection's source becomes this object even if it pointed
        // elsewhere before.
        outgoingConnection.setSource(this);
    }

    default void addIncomingConnection(IConnection incomingConnection) {
        getIncomingConnections().add(incomingConnection);
        incomingConnection.setTarget(this);
    }

    List<IConnection> getOutgoingConnections();

    List<IConnection> getIncomingConnections();

    default void removeOutgoingConnection(IConnection outgoingConnection) {
        // Removal only drops the list entry; the connection keeps its source or target.
        getOutgoingConnections().remove(outgoingConnection);
    }

    default void removeIncomingConnection(IConnection incomingConnection) {
        getIncomingConnections().remove(incomingConnection);
    }
}
