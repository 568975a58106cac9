package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.graphical.shapes.PathfindingAlgorithmEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RouteNotFoundEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RouteProviderTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RoutingMethodEnum;
import com.miremex.objectmodel.elements.graphical.shapes.TransportTypeEnum;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMRouteProviderProperties {

    void setRouteProviderType(RouteProviderTypeEnum routeProviderType);

    void setTransportType(TransportTypeEnum transportType);

    void setRouteNotFound(RouteNotFoundEnum routeNotFound);

    void setRoutingMethod(RoutingMethodEnum routingMethod);

    void setPathfindingAlgorithm(PathfindingAlgorithmEnum pathfindingAlgorithm);

    void setCustomRouteProvider(Boolean customRouteProvider);

    void setCustomRouteProviderCode(String customRouteProviderCode);

    void setRouteSourceResourceRef(OMResourceReference routeSourceResourceRef);

    void setRouteGraphResourceRef(OMResourceReference routeGraphResourceRef);
}
