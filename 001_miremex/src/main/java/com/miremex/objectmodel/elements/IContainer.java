package com.miremex.objectmodel.elements;

public interface IContainer {

    void addModelElement(OMAbstractModelElement modelElement);

    void removeModelElement(OMAbstractModelElement modelElement);
}
