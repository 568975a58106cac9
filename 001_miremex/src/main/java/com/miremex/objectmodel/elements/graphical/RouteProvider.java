package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class RouteProvider extends AbstractModelElement implements OMRouteProvider {

    private final OMRouteProviderProperties routeProviderProperties = new RouteProviderProperties();

    @Override
    public OMRouteProviderProperties getRouteProviderProperties() {
        return routeProviderProperties;
    }
}
