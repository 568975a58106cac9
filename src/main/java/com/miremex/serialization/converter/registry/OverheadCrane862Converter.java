/*
 * Gives each overhead crane that has no bridges a new bridge, taking its trolley location, parking
 * position and colour from the crane's old XML. preprocessElement stores the raw XML element of
 * each OverheadCrane in elementToXml. process then visits all animation layer elements of each AOC
 * through ObjModelUtils and calls addBridge for every crane. addBridge reads the map, so
 * preprocessElement must have seen each crane before process runs. reset empties the map.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.internal.util.ObjModelUtils;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCraneBridge;
import com.miremex.serialization.SerializationUtils;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.jdom2.Element;

/**
 * Converts the properties:
 * OverheadCrane.trolleyLocation -> OverheadCraneBridge.trolleyLocation
 * OverheadCrane.bridgeLocation -> OverheadCraneBridge.parkingPosition
 *
 * Thus, a converter creates a new bridge for each old crane that doesn't have its own bridges
 *
 * The converter takes the properties from the xml model file as the properties were removed from
 * the crane.
 */
public class OverheadCrane862Converter implements IOldModelConverter, IOldXMLModelConverter {
  /**
   * Keyed by the model element itself, so a lookup only succeeds for the same crane instances that
   * preprocessElement recorded.
   */
  private final Map<OMAbstractModelElement, Element> elementToXml = new HashMap<>();

  private final Predicate<OMAbstractModelElement> isCrane = e -> e instanceof OverheadCrane;

  @Override
  public void preprocessElement(OMAbstractModelElement element, Element xmlElement) {
    if (isCrane.test(element)) {
      elementToXml.put(element, xmlElement);
    }
  }

  @Override
  public void reset() {
    elementToXml.clear();
  }

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
      for (OMAbstractAnimationLayerElement ame : ObjModelUtils.getAllAnimationLayerElements(aoc)) {
        if (ame instanceof OverheadCrane) {
          addBridge(aoc, ame);
        }
      }
    }
  }

  private void addBridge(OMActiveObjectClass aoc, OMAbstractAnimationLayerElement ame) {
    OverheadCrane crane = (OverheadCrane) ame;
    // Cranes that already have a bridge are skipped, so this converter adds at most one bridge per
    // crane.
    if (crane.getNumberOfBridges() != 0) { return; } // the crane already has bridges

    // Asks the AOC for an unused name based on craneBridge, so the new bridge does not clash with
    // existing element names.
    String bridgeName = aoc.getFreeElementName("craneBridge");
    OverheadCraneBridge bridge = new OverheadCraneBridge(bridgeName);

    crane.addModelElement(bridge);

    // Each of the XML children read below is optional; an absent child leaves the new bridge's
    // default for that property.
    Element xml = elementToXml.get(crane);

    Element trolleyLocation = xml.getChild("TrolleyLocation");
    if (trolleyLocation != null) {
      bridge.setTrolleyLocation(SerializationUtils.processUnitValue(trolleyLocation));
    }
    // The crane's old BridgeLocation value becomes the new bridge's parking position.
    Element parkingPosition = xml.getChild("BridgeLocation");
    if (parkingPosition != null) {
      bridge.setParkingPosition(SerializationUtils.processUnitValue(parkingPosition));
    }
    Element color = xml.getChild("Color");
    if (color != null) {
      bridge.setColor(parseIntegerText(color));
    }
    // getChildText returns null when the ColorCode child is absent, which leaves the bridge's
    // colour code unset.
    String colorCode = xml.getChildText("ColorCode");
    if (colorCode != null) {
      bridge.setColorCode(colorCode);
    }
  }

  /**
   * Returns null for empty text or text that is not an integer, after printing the stack trace, so
   * conversion carries on; for example "255" gives 255 and "" gives null.
   */
  private static Integer parseIntegerText(Element e){
    try {
      String text = e.getText();
      return text.length() > 0 ? Integer.valueOf(text) : null;
    } catch (NumberFormatException ex){
      ex.printStackTrace();
      return null;
    }
  }

  @Override
  public String getUuidStr() {
    return "9b2d1306-5d19-439a-8f2c-b144dd7e22fa";
  }
}
