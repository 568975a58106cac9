package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMStackerCrane extends OMAbstractGraphicalElement {
}
