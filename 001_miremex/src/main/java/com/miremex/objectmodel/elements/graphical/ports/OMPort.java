package com.miremex.objectmodel.elements.graphical.ports;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMPort extends OMAbstractGraphicalElement {

    void setIncomingMessageType(String incomingMessageType);

    void setOutgoingMessageType(String outgoingMessageType);

    void setCustomPort(boolean customPort);

    void setConstructorCode(String constructorCode);

    void setOnReceiveAction(String onReceiveAction);

    void setOnSendAction(String onSendAction);
}
