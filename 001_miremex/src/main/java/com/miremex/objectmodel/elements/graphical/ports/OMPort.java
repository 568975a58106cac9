package com.miremex.objectmodel.elements.graphical.ports;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;

public interface OMPort extends OMAbstractGraphicalElement, IConnectable {

    void setIncomingMessageType(String incomingMessageType);

    void setOutgoingMessageType(String outgoingMessageType);

    void setCustomPort(boolean customPort);

    void setConstructorCode(String constructorCode);

    void setOnReceiveAction(String onReceiveAction);

    void setOnSendAction(String onSendAction);
}
