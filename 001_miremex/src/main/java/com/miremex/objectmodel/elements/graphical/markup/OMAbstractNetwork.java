package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMAbstractNetwork extends OMAbstractModelElement, IContainer {
}
