package com.miremex.objectmodel.elements.graphical.ports;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;

import java.util.ArrayList;
import java.util.List;

public class Port extends AbstractGraphicalElement implements OMPort {

    private final List<IConnection> outgoingConnections = new ArrayList<>();
    private final List<IConnection> incomingConnections = new ArrayList<>();

    @Override
    public void addOutgoingConnection(IConnection outgoingConnection) {
        outgoingConnections.add(outgoingConnection);
    }

    @Override
    public void addIncomingConnection(IConnection incomingConnection) {
        incomingConnections.add(incomingConnection);
    }


    private String incomingMessageType;
    private String outgoingMessageType;
    private boolean customPort;
    private String constructorCode;
    private String onReceiveAction;
    private String onSendAction;

    @Override
    public void setIncomingMessageType(String incomingMessageType) {
        this.incomingMessageType = incomingMessageType;
    }

    @Override
    public void setOutgoingMessageType(String outgoingMessageType) {
        this.outgoingMessageType = outgoingMessageType;
    }

    @Override
    public void setCustomPort(boolean customPort) {
        this.customPort = customPort;
    }

    @Override
    public void setConstructorCode(String constructorCode) {
        this.constructorCode = constructorCode;
    }

    @Override
    public void setOnReceiveAction(String onReceiveAction) {
        this.onReceiveAction = onReceiveAction;
    }

    @Override
    public void setOnSendAction(String onSendAction) {
        this.onSendAction = onSendAction;
    }
}
