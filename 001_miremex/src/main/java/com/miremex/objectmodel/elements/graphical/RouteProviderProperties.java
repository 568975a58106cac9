package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.graphical.shapes.PathfindingAlgorithmEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RouteNotFoundEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RouteProviderTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RoutingMethodEnum;
import com.miremex.objectmodel.elements.graphical.shapes.TransportTypeEnum;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public class RouteProviderProperties implements OMRouteProviderProperties {

    private RouteProviderTypeEnum routeProviderType;
    private TransportTypeEnum transportType;
    private RouteNotFoundEnum routeNotFound;
    private RoutingMethodEnum routingMethod;
    private PathfindingAlgorithmEnum pathfindingAlgorithm;
    private Boolean customRouteProvider;
    private String customRouteProviderCode;
    private OMResourceReference routeSourceResourceRef;
    private OMResourceReference routeGraphResourceRef;

    @Override
    public void setRouteProviderType(RouteProviderTypeEnum routeProviderType) {
        this.routeProviderType = routeProviderType;
    }

    @Override
    public void setTransportType(TransportTypeEnum transportType) {
        this.transportType = transportType;
    }

    @Override
    public void setRouteNotFound(RouteNotFoundEnum routeNotFound) {
        this.routeNotFound = routeNotFound;
    }

    @Override
    public void setRoutingMethod(RoutingMethodEnum routingMethod) {
        this.routingMethod = routingMethod;
    }

    @Override
    public void setPathfindingAlgorithm(PathfindingAlgorithmEnum pathfindingAlgorithm) {
        this.pathfindingAlgorithm = pathfindingAlgorithm;
    }

    @Override
    public void setCustomRouteProvider(Boolean customRouteProvider) {
        this.customRouteProvider = customRouteProvider;
    }

    @Override
    public void setCustomRouteProviderCode(String customRouteProviderCode) {
        this.customRouteProviderCode = customRouteProviderCode;
    }

    @Override
    public void setRouteSourceResourceRef(OMResourceReference routeSourceResourceRef) {
        this.routeSourceResourceRef = routeSourceResourceRef;
    }

    @Override
    public void setRouteGraphResourceRef(OMResourceReference routeGraphResourceRef) {
        this.routeGraphResourceRef = routeGraphResourceRef;
    }
}
