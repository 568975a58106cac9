/*
 * Clears route graph references and routing graph resources named "Routing graph" whose file is
 * missing from the model folder. process first visits every active object class and checks the
 * route provider properties of each route provider and of the class's GIS map, if it has one. It
 * then drops the matching model resources whose existence flag, once refreshed, reports them
 * missing. References are checked against the disk directly, while resources go through their
 * existence flag.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.shapes.GISMap;
import com.miremex.objectmodel.elements.references.OMResourceReference;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Consumer;

public class RoutingGraphResourceConverter85 implements IOldModelConverter {
  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> ml) {
    model.getActiveObjectClasses().forEach(omaoc -> {
      omaoc.getRouteProviders().forEach(omRouteProvider -> clearMissingRouteGraphRef(omRouteProvider.getRouteProviderProperties(),
              model.getModelFolder()));
      GISMap gisMap = ModelUtilities.getGISMap(omaoc);
      if (gisMap != null) {
        clearMissingRouteGraphRef(gisMap.getRouteProviderProperties(), model.getModelFolder());
      }
    });

    // peek refreshes each resource's exists flag before the second filter reads it; collecting to
    // a list first means the removals run only after the stream over getResources() has finished.
    List<OMResource> resources = model.getResources().stream().filter(r -> r.getName().equals("Routing graph")).peek(ModelUtilities::updateResourceExistsProperty).filter(
            r -> !r.isExists()).toList();
    resources.forEach(((IContainer) model)::removeModelElement);
  }

  private void clearMissingRouteGraphRef(OMRouteProviderProperties routeProviderProperties, String modelFolder) {
    OMResourceReference routeGraphResourceRef = routeProviderProperties.getRouteGraphResourceRef();
    if (routeGraphResourceRef == null) return;
    // A reference is cleared only when its element name is exactly "Routing graph" and no file of
    // that name lies under modelFolder; Files.notExists returns false when existence cannot be
    // determined, so the reference is kept in that case.
    if (routeGraphResourceRef.getElementName().equals("Routing graph") && Files.notExists(
            Paths.get(modelFolder, routeGraphResourceRef.getElementName()))) {
      routeProviderProperties.setRouteGraphResourceRef(null);
    }
  }

  @Override
  public String getUuidStr() {
    return "5c7d7990-3f35-41eb-ae16-d0c16098acc6";
  }
}
