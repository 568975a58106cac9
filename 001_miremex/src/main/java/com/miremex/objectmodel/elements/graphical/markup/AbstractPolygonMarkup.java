package com.miremex.objectmodel.elements.graphical.markup;

public abstract class AbstractPolygonMarkup extends AbstractAreaMarkup implements OMAbstractPolygonMarkup {
}
