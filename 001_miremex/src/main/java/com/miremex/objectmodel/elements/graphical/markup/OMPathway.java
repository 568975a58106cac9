package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;

public interface OMPathway extends OMAbstractModelElement, IPolylineModel<OMPoint2D> {
}
