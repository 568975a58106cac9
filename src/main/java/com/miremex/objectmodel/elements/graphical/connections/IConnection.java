/*
 * Contract for an edge with settable source and target connection ends.
 */
package com.miremex.objectmodel.elements.graphical.connections;

public interface IConnection {

    IConnectable getSource();

    void setSource(IConnectable source);

    IConnectable getTarget();

    void setTarget(IConnectable target);
}
