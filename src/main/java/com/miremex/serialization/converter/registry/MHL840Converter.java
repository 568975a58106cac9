/*
 * Gives a default loadingMode to conveyor simple stations whose library controller refers to
 * ConveyorSimpleStationDescriptor in com.miremex.libraries.material_handling. process finds
 * conveyor networks among the animation layer elements listed directly in each AOC.
 * processConveyorNetwork then descends from network to conveyor to station and filters each
 * station's controller by package and class name. ensureLoadingMode writes the default value.
 * Stations found anywhere other than network, conveyor, station are not visited.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorSimpleStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.Collection;
import java.util.function.Consumer;

public class MHL840Converter implements IOldModelConverter {

  /**
   * Simple class name that a station controller's class reference must carry for the station to be
   * processed.
   */
  private static final String stationDescriptorName = "ConveyorSimpleStationDescriptor";

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    // iterate through AOCs
    for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
      // find conveyor networks and process them
      for (OMAbstractAnimationLayerElement element : aoc.getAnimationLayerElements()) {
        if (element instanceof OMConveyorNetwork) {
          processConveyorNetwork((OMConveyorNetwork)element);
        }
      }
    }
  }

  private void processConveyorNetwork(OMConveyorNetwork network) {
    Collection<OMAbstractMarkup> markupCollection = network.getChildren();
    // conveyors
    for (OMAbstractMarkup markup : markupCollection) {
      // Only conveyor children of the network are descended into; other markup in the network is
      // skipped.
      if (!(markup instanceof OMConveyor)) { continue; }
      OMConveyor conveyor = (OMConveyor)markup;
      // conveyor simple stations
      for (OMAbstractModelElement maybeStation : conveyor.getChildren()) {
        if (!(maybeStation instanceof ConveyorSimpleStation)) { continue; }
        ConveyorSimpleStation station = (ConveyorSimpleStation)maybeStation;

        OMEmbeddedObject controller = station.getLibraryController();
        OMClassReference aocRef = controller.getAocReference();
        // The three checks reject, in order, a controller with no class reference, one from
        // another package, and one of another class; the null check must come first because the
        // next two dereference aocRef.
        if (aocRef == null) { continue; }
        if (!"com.miremex.libraries.material_handling".equals(aocRef.getPackageName())) { continue; }
        if (!stationDescriptorName.equals(aocRef.getElementName())) { continue; }
        ensureLoadingMode(controller);
      }
    }
  }

  /**
   * Sets a default value for param "loadingMode" of the station if the param is empty.
   */
  private void ensureLoadingMode(OMEmbeddedObject station) {
    OMParamNameValue loadingModePNV =
        ModelUtilities.findParamNameValueByName(station, "loadingMode");

    // A missing parameter is appended with the default value. An existing parameter is overwritten
    // only when its value is empty, so a value the user already chose, such as another loading
    // mode constant, is kept.
    if (loadingModePNV == null) {
      station.getParamNameValues().add(new ParamNameValue("loadingMode",
          new CodeValue("SIMPLE_STATION_LOADING_MODE_SIMULTANEOUS_WITH_UNLOADING"), null));
    } else if (ModelUtilities.isEmpty(loadingModePNV.getValue())) {
      // Sets the value on the existing entry in place, so the station does not end up with a
      // second loadingMode entry.
      loadingModePNV.setValue(new CodeValue("SIMPLE_STATION_LOADING_MODE_SIMULTANEOUS_WITH_UNLOADING"));
    }
  }

  @Override
  public String getUuidStr() {
    return "820d2b51-5b4a-48e7-b0b6-e46418e3c0f2";
  }
}
