package com.miremex.objectmodel.elements.graphical.markup;

public interface OMAbstractLevelLineElement extends OMAbstractMarkup {
}
