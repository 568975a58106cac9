/*
 * Marker contract joining IDataUpdatingElement and OMAbstractGraphicalElement for data elements;
 * it declares no methods of its own.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;

public interface OMAbstractDataElement extends IDataUpdatingElement, OMAbstractGraphicalElement {
}
