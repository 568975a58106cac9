package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMPolygonNode extends OMAbstractModelElement, OMAbstractPolygonMarkup {
}
