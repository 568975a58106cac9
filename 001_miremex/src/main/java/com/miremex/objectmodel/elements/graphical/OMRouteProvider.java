package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMRouteProvider extends OMAbstractModelElement {

    OMRouteProviderProperties getRouteProviderProperties();
}
