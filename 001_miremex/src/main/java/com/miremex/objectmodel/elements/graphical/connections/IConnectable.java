package com.miremex.objectmodel.elements.graphical.connections;

public interface IConnectable {

    void addOutgoingConnection(IConnection outgoingConnection);

    void addIncomingConnection(IConnection incomingConnection);
}
