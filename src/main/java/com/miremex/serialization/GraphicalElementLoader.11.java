/*
 * Builds object-model graphical elements from jdom2 XML elements: statechart nodes and
 * transitions, variables, causal loops, ports, connectors, 3D windows and 3D objects. Statechart
 * elements and variables pick their concrete type from the "Class" attribute through
 * ClassTag.parse and read most type-specific values from a "Properties" child, while the other
 * loaders read their values as direct children of the element. Each element gets its common
 * graphical data from a shared helper: parseGraphicalElement for most kinds, parseModelElementBase
 * with parseGraphicalPosition for 3D windows, and applyShape3D for 3D objects. Most optional
 * values are set only when their attribute or child is present, so a missing one leaves the
 * element's own default in place. Connectors resolve their endpoints through maps of elements that
 * are already loaded, so those endpoints must be loaded first.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.geometry.GPointList;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMLabel;
import com.miremex.objectmodel.elements.graphical.connections.Connector;
import com.miremex.objectmodel.elements.graphical.connections.EmbeddedConnectableReference;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.controls.NavigationTypeEnum;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.controls.Window3D;
import com.miremex.objectmodel.elements.graphical.ports.OMPort;
import com.miremex.objectmodel.elements.graphical.ports.Port;
import com.miremex.objectmodel.elements.graphical.shapes.AxisOrderEnum;
import com.miremex.objectmodel.elements.graphical.shapes.InternalLightingEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMObject3D;
import com.miremex.objectmodel.elements.graphical.shapes.Object3D;
import com.miremex.objectmodel.elements.graphical.shapes.Object3DColorMapping;
import com.miremex.objectmodel.elements.graphical.statechart.Branch;
import com.miremex.objectmodel.elements.graphical.statechart.EntryPoint;
import com.miremex.objectmodel.elements.graphical.statechart.FinalState;
import com.miremex.objectmodel.elements.graphical.statechart.HistoryState;
import com.miremex.objectmodel.elements.graphical.statechart.HistoryStateTypeEnum;
import com.miremex.objectmodel.elements.graphical.statechart.InitialStatePointer;
import com.miremex.objectmodel.elements.graphical.statechart.MessageFilterTypeEnum;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.statechart.OMBranch;
import com.miremex.objectmodel.elements.graphical.statechart.OMEntryPoint;
import com.miremex.objectmodel.elements.graphical.statechart.OMFinalState;
import com.miremex.objectmodel.elements.graphical.statechart.OMHistoryState;
import com.miremex.objectmodel.elements.graphical.statechart.OMInitialStatePointer;
import com.miremex.objectmodel.elements.graphical.statechart.OMState;
import com.miremex.objectmodel.elements.graphical.statechart.OMTransition;
import com.miremex.objectmodel.elements.graphical.statechart.State;
import com.miremex.objectmodel.elements.graphical.statechart.Transition;
import com.miremex.objectmodel.elements.graphical.statechart.TriggerEnum;
import com.miremex.objectmodel.elements.graphical.variables.CausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.LoopTypeEnum;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.OMHideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

class GraphicalElementLoader implements ILoadingResult {
  private Product product = Product.Personal;

  private boolean enabled = true;

  private BiConsumer<OMAbstractModelElement, Element> elementHandler;

  private final Map<String, String> nameMap;

  /**
   * Switches on the parsed "Class" tag, builds the matching statechart element, fills its
   * type-specific values, and then applies the common graphical data. Every supported case reads
   * from properties, so a "Properties" child is required. A null classTag would make the switch
   * throw NullPointerException before it reaches the default branch.
   */
  private OMAbstractStateChartElement createStateChartElement(OMModel omModel, Element element) {
    final String tag = element.getAttributeValue("Class");
    ClassTag classTag = ClassTag.parse(tag);
    Element properties = element.getChild("Properties");

    OMAbstractStateChartElement stateChartElement;

    switch (classTag) {
      case State:
        stateChartElement = new State();
        // Width and Height are mandatory attributes here: Double.parseDouble throws
        // NullPointerException for a missing attribute and NumberFormatException for text such as
        // "wide", and neither is caught.
        double width =
            Double.parseDouble(properties.getAttributeValue("Width"));
        double height =
            Double.parseDouble(properties.getAttributeValue("Height"));
        ((OMState) stateChartElement).setWidth(width);
        ((OMState) stateChartElement).setHeight(height);

        Element entryActionXml = properties.getChild("EntryAction");
        if (entryActionXml != null) {
          ((OMState) stateChartElement).setEntryAction(entryActionXml.getText());
        }

        Element exitActionXml = properties.getChild("ExitAction");
        if (exitActionXml != null) {
          ((OMState) stateChartElement).setExitAction(exitActionXml.getText());
        }

        Element fillColor = properties.getChild("FillColor");
        if (fillColor != null) {
          ((OMState) stateChartElement).setFillColor(parseColor(fillColor));
        }
        break;

      case Transition:
        stateChartElement = new Transition();

        // The polyline points come from the element itself, not from properties.
        applyPointList(element, (IPolylineModel) stateChartElement);

        Element iconOffset = element.getChild("IconOffset");
        if (iconOffset != null) {
          // A malformed offset such as "1,5" is only logged, so the transition loads without an
          // icon offset instead of failing the whole load.
          try {
            ((OMTransition) stateChartElement).setIconOffset(Double.parseDouble(iconOffset.getText()));
          } catch (NumberFormatException e) {
            Logger.log(e);
          }
        }

        final String trigger = properties.getAttributeValue("Trigger");
        // TriggerEnum.valueOf requires the exact constant name; any other text throws
        // IllegalArgumentException, which is not caught here.
        if (trigger != null) {
          ((OMTransition) stateChartElement).setTrigger(TriggerEnum.valueOf(trigger));
        }

        loadCodeValueTag(properties, "Timeout", ((OMTransition) stateChartElement)::setTimeout);

        Element conditionElement = properties.getChild("Condition");
        if (conditionElement != null) {
          ((OMTransition) stateChartElement).setCondition(conditionElement.getText());
        }
        loadCodeValueTag(properties, "Rate", ((OMTransition) stateChartElement)::setRate);

        // conditionElement is reassigned before each lookup, so every null check tests the child
        // that was just fetched and never an earlier one.
        conditionElement = properties.getChild("Action");
        if (conditionElement != null) {
          ((OMTransition) stateChartElement).setAction(conditionElement.getText());
        }

        Element exitGuardElement = properties.getChild("Guard");
        if (exitGuardElement != null) {
          ((OMTransition) stateChartElement).setGuard(exitGuardElement.getText());
        }

        conditionElement = properties.getChild("MessageType");
        if (conditionElement != null) {
          ((OMTransition) stateChartElement).setMessageType(conditionElement.getText());
        }
        ((OMTransition) stateChartElement).setDefaultTransition(
            Boolean.parseBoolean(
                properties.getChildText("DefaultTransition")));

        conditionElement = properties.getChild("FilterType");
        if (conditionElement != null) {
          ((OMTransition) stateChartElement).setFilterType(
              MessageFilterTypeEnum.valueOf(conditionElement.getText()));
        }
        conditionElement = properties.getChild("EqualsExpression");
        if (conditionElement != null) {
          ((OMTransition) stateChartElement).setEqualsExpression(conditionElement.getText());
        }
        conditionElement = properties.getChild("SatisfiesExpression");
        if (conditionElement != null) {
          ((OMTransition) stateChartElement).setSatisfiesExpression(conditionElement.getText());
        }

        break;
      case InitialStatePointer:
        stateChartElement = new InitialStatePointer();
        applyPointList(element, (IPolylineModel) stateChartElement);

        Element actionElement = properties.getChild("Action");
        if (actionElement != null) {
          ((OMInitialStatePointer) stateChartElement).setAction(actionElement.getText());
        }

        break;
      case FinalState:
        stateChartElement = new FinalState();

        actionElement = properties.getChild("Action");
        if (actionElement != null) {
          ((OMFinalState) stateChartElement).setAction(actionElement.getText());
        }
        break;
      case HistoryState:
        stateChartElement = new HistoryState();

        // Unlike the Action text, the history type is read from an attribute of Properties, not
        // from a child element.
        String historyType = properties.getAttributeValue("Type");
        if (historyType != null) {
          ((OMHistoryState) stateChartElement).setType(HistoryStateTypeEnum.valueOf(historyType));
        }

        Element historyNameElement = properties.getChild("Action");
        if (historyNameElement != null) {
          ((OMHistoryState) stateChartElement).setAction(historyNameElement.getText());
        }
        break;
      case EntryPoint:
        stateChartElement = new EntryPoint();

        applyPointList(element, (IPolylineModel) stateChartElement);

        SerializationUtils.parseBoolean(properties, "Logging", ((OMEntryPoint) stateChartElement)::setLogging);

        Element entryPointName = properties.getChild("Action");
        if (entryPointName != null) {
          ((OMEntryPoint) stateChartElement).setAction(entryPointName.getText());
        }
        break;
      case Branch:
        stateChartElement = new Branch();

        actionElement = properties.getChild("Action");
        if (actionElement != null) {
          ((OMBranch) stateChartElement).setAction(actionElement.getText());
        }
        break;
      // Reached by tags that parse to a ClassTag without a statechart case here; the message
      // carries the raw attribute text, e.g. "Unsupported tag: Foo".
      default:
        throw new RuntimeException(String.format("Unsupported tag: %s", tag));
    }

    // Common graphical data is applied only after the type-specific values, and only for elements
    // that a case above actually built.
    loadStateChartElement(element, stateChartElement);
    return stateChartElement;
  }

  /**
   * Delegates straight to parseGraphicalElement, so statechart elements share the same common
   * parsing as variables, loops, ports and connectors.
   */
  private void loadStateChartElement(Element element,
      OMAbstractStateChartElement stateChartElement) {
    parseGraphicalElement(stateChartElement, element);
  }

  /**
   * Picks the variable loader from the "Class" tag and passes each one only what it needs:
   * hideConditions goes only to parameters and userElements only to flows. An unsupported tag is
   * logged rather than thrown, and result stays null.
   */
  public OMVariable loadVariable(Element element,
      List<Pair<OMHideCondition, Long>> hideConditions, List<OMAbstractModelElement> userElements) {
    final String tag = element.getAttributeValue("Class");
    ClassTag classTag = ClassTag.parse(tag);
    Element properties = element.getChild("Properties");

    OMVariable result;
    switch (classTag) {
      case PlainVariable:
        result = loadPlainVariable(properties);
        break;
      case AuxVariable:
        result = parseAuxVariable(properties);
        break;
      case StockVariable:
        result = parseStockVariable(properties);
        break;
      case Parameter:
        result = loadParameter(properties, hideConditions);
        break;
      case CollectionVariable:
        result = loadCollectionVariable(properties);
        break;
      case Flow:
        result = parseFlow(properties, userElements);
        break;

      default:
        Logger.error("Unsupported variable type tag: %s", tag);
        result = null;
    }

    // The cast lets one graphical parser serve every variable kind; it succeeds on a null result
    // and throws ClassCastException only if a loader returns a variable that is not a graphical
    // element.
    parseGraphicalElement((OMAbstractGraphicalElement) result, element);

    return result;
  }

  /**
   * Reads common graphical data first, then the loop's own values from attributes and direct
   * children of the element; causal loops have no "Properties" child.
   */
  private OMCausalLoop loadCausalLoop(Element element) {
    OMCausalLoop causalLoop = new CausalLoop();

    parseGraphicalElement(causalLoop, element);

    // A missing Clockwise attribute gives parseBoolean(null), which is false, so the loop defaults
    // to counter-clockwise.
    causalLoop.setClockwise(Boolean.parseBoolean(
        element.getAttributeValue("Clockwise")));

    SerializationUtils.parseObject(element, "LoopType", LoopTypeEnum::valueOf, causalLoop::setLoopType);

    // String::valueOf passes the child text through unchanged, so this reuses the generic
    // parseObject helper for a plain string value.
    SerializationUtils.parseObject(element, "CustomTypeText", String::valueOf, causalLoop::setCustomTypeText);

    Element color = element.getChild("Color");
    if (color != null) {
      causalLoop.setColor(parseColor(color));
    }

    // getChildText returns null only when there is no Text child, so an empty Text element still
    // sets an empty string.
    String text = element.getChildText("Text");

    if (text != null) {
      causalLoop.setText(text);
    }

    return causalLoop;
  }

  /**
   * Every port value is an optional direct child. jdom2's getValue returns the text of the child
   * together with all its descendants, so nested markup inside these elements is flattened into
   * one string.
   */
  private OMPort loadPort(Element element) {
    OMPort omPort = new Port();

    parseGraphicalElement(omPort, element);

    Element messageTypeElement = element.getChild("IncomingMessageType");
    if (messageTypeElement != null) {
      omPort.setIncomingMessageType(messageTypeElement.getValue());
    }

    messageTypeElement = element.getChild("OutgoingMessageType");
    if (messageTypeElement != null) {
      omPort.setOutgoingMessageType(messageTypeElement.getValue());
    }

    messageTypeElement = element.getChild("CustomPort");
    if (messageTypeElement != null) {
      // Any CustomPort text other than a case-insensitive "true" sets the flag to false.
      omPort.setCustomPort(Boolean.parseBoolean(messageTypeElement.getValue()));
    }

    messageTypeElement = element.getChild("ConstructorCode");
    if (messageTypeElement != null) {
      omPort.setConstructorCode(messageTypeElement.getValue());
    }

    messageTypeElement = element.getChild("OnReceiveAction");
    if (messageTypeElement != null) {
      omPort.setOnReceiveAction(messageTypeElement.getValue());
    }

    messageTypeElement = element.getChild("OnSendAction");
    if (messageTypeElement != null) {
      omPort.setOnSendAction(messageTypeElement.getValue());
    }

    return omPort;
  }

  /**
   * Applies the steps in a fixed order: common graphical data, then the endpoints resolved against
   * the given maps, then AutoAlign, then the bend points. A "Points" child is required, because
   * getChild returns null without it and the chained getChildren call would throw.
   */
  private OMConnector loadConnector(Element element,
      Map<Long, IConnectable> connectables,
      Map<Long, OMEmbeddedObject> embeddedObjects,
      OMActiveObjectClass activeObjectClass,
      String version) {
    OMConnector connector = new Connector();

    parseGraphicalElement(connector, element);
    loadConnectorEndpoints(connector, element, connectables, embeddedObjects);
    SerializationUtils.parseBoolean(element, "AutoAlign", connector::setAutoAlign);

    List<Element> pointElements = element.getChild("Points").getChildren("Point");

    GPointList pointList = new GPointList();

    // Points are added in document order, so the polyline keeps the order in which the points were
    // written.
    for (Element pointElement : pointElements) {
      pointList.addPoint(parsePoint(pointElement));
    }
    connector.setPointList(pointList);

    return connector;
  }

  /**
   * Resolves each end on its own. If both the embedded-object reference and the item reference are
   * present, the end becomes an EmbeddedConnectableReference built from the two. Otherwise the
   * numeric id is looked up among the loaded connectables. If only one of the two reference
   * children is present, the code falls back to the id path.
   */
  private void loadConnectorEndpoints(OMConnector connector,
      Element element,
      Map<Long, IConnectable> connectables,
      Map<Long, OMEmbeddedObject> embeddedObjects) {

    Element sourceEmbeddedObjectRef = element.getChild("SourceEmbeddedObjectReference");
    Element sourceConnectableItemRef = element.getChild("SourceConnectableItemReference");

    if (sourceEmbeddedObjectRef != null && sourceConnectableItemRef != null) {
      EmbeddedConnectableReference embeddedConnectableReference = new EmbeddedConnectableReference();

      embeddedConnectableReference.setEmbeddedObjectReference(
          SerializationUtils.processItemReference(sourceEmbeddedObjectRef));
      embeddedConnectableReference.setItemReference(
          SerializationUtils.processItemReference(sourceConnectableItemRef));
      connector.setSource(embeddedConnectableReference);
    } else {
      String sourceIdString = element.getChildText("SourceId");
      if (sourceIdString != null) {
        try {
          // Source
          IConnectable source = connectables.get(Long.valueOf(sourceIdString));
          if (source != null) {
            connector.setSource(source);
          }
        } catch (NumberFormatException ex) {
          // Reached only when SourceId text is present but not a valid long, such as "abc"; the
          // source is left unset and loading continues.
          Logger.error(
              "ObjectModelSerializerImpl.processConnectorElement(): SourceId is null");
          ex.printStackTrace();
        }
      }
    }

    // The target end follows exactly the same rules as the source end, using the Target-prefixed
    // children and TargetId.
    Element targetEmbeddedObjectRef = element.getChild("TargetEmbeddedObjectReference");
    Element targetConnectableItemRef = element.getChild("TargetConnectableItemReference");

    if (targetEmbeddedObjectRef != null && targetConnectableItemRef != null) {
      EmbeddedConnectableReference embeddedConnectableReference = new EmbeddedConnectableReference();

      embeddedConnectableReference.setEmbeddedObjectReference(
          SerializationUtils.processItemReference(targetEmbeddedObjectRef));
      embeddedConnectableReference.setItemReference(
          SerializationUtils.processItemReference(targetConnectableItemRef));
      connector.setTarget(embeddedConnectableReference);
    } else {
      String targetIdString = element.getChildText("TargetId");
      if (targetIdString != null) {
        try {
          // Target
          IConnectable target = connectables.get(Long.valueOf(targetIdString));
          if (target != null) {
            connector.setTarget(target);
          }
        } catch (NumberFormatException ex) {
          Logger.error(
              "ObjectModelSerializerImpl.processConnectorElement(): TargetId is null");
          ex.printStackTrace();
        }
      }
    }
  }

  /**
   * Loads the window with parseModelElementBase and parseGraphicalPosition instead of
   * parseGraphicalElement. Its label, if a Label child exists, is created for this window through
   * OM8.newLabel and positioned from that child, separately from the window's own position.
   */
  private OMWindow3D loadWindow3D(Element element) {
    Window3D window3D = new Window3D();
    parseModelElementBase(window3D, element);

    Element labelElement = element.getChild("Label");
    if (labelElement != null) {
      OMLabel label = OM8.newLabel(window3D);
      parseGraphicalPosition(labelElement, label);
      window3D.setLabel(label);
    }

    parseGraphicalPosition(element, window3D);

    // A missing ShowLabel child gives parseBoolean(null), which is false, so the label is hidden
    // by default.
    window3D.setShowLabel(Boolean.parseBoolean(element.getChildText("ShowLabel")));

    String text;
    text = element.getChildText("Width");
    if (text != null) {
      window3D.setWidth(Double.parseDouble(text));
    }

    text = element.getChildText("Height");
    if (text != null) {
      window3D.setHeight(Double.parseDouble(text));
    }

    text = element.getChildText("MakeDefaultViewArea");
    // The explicit "false" default gives the same result parseBoolean(null) would, so a missing
    // MakeDefaultViewArea is false either way.
    window3D.setMakeDefaultViewArea(Boolean.parseBoolean(text != null ? text : "false"));

    window3D.setFollowCamera(Boolean.parseBoolean(element.getChildText("FollowCamera")));

    text = element.getChildText("NavigationType");
    if (text != null) {
      window3D.setNavigationType(NavigationTypeEnum.valueOf(text));
    }

    text = element.getChildText("FarClippingDistance");
    if (text != null) {
      // Width, Height and FarClippingDistance are optional, but when present must be valid
      // doubles; a malformed value throws NumberFormatException out of this method.
      window3D.setFarClippingDistance(Double.parseDouble(text));
    }

    return window3D;
  }

  /**
   * applyShape3D fills the shared shape data first. The rest are optional children of the element;
   * only Rotation and Scale recover from bad numbers.
   */
  private OMObject3D loadObject3D(Element element, String version) {
    Object3D object3D = new Object3D();
    applyShape3D(element, object3D);

    Element resourceReference = element.getChild("ResourceReference");
    if (resourceReference != null) {
      object3D.setResourceReference(readResourceReference(resourceReference));
    }

    Element colorTable = element.getChild("ColorTable");
    if (colorTable != null) {
      // Each ColorMapping is parsed on its own and skipped on any failure. A missing or
      // non-numeric OriginalColor makes Integer.valueOf throw, while a missing Color gives a null
      // value: OriginalColor "255" with no Color yields a mapping of (name, 255, null). If every
      // entry fails, an empty list is still set.
      List colorMappings = new ArrayList<>();
      for (Element colorMappingElement : colorTable.getChildren("ColorMapping")) {
        try {
          Integer originalColor = Integer.valueOf(colorMappingElement.getChildText("OriginalColor"));

          String color = colorMappingElement.getChildText("Color");
          Integer colorValue = color != null ? Integer.valueOf(color) : null;
          final Object3DColorMapping colorMapping = new Object3DColorMapping(
              colorMappingElement.getChildText("Name"),
              originalColor,
              colorValue);

          colorMappings.add(colorMapping);
        } catch (Exception ignored) {
        }
      }
      object3D.setColorTable(colorMappings);
    }

    // Poses keep document order, and the list is set only when at least one AnimationPose child
    // exists, so the element's own default survives otherwise.
    List<Element> animationPoseElements = element.getChildren("AnimationPose");
    List<String> animationPoses = new ArrayList<>();

    for (Element animationPoseElement : animationPoseElements) {
      animationPoses.add(animationPoseElement.getText());
    }

    if (!animationPoses.isEmpty()) {
      object3D.setAnimationPoses(animationPoses);
    }

    String text = element.getChildText("SelectedAnimationPose");
    if (text != null) {
      object3D.setSelectedAnimationPose(text);
    }

    text = element.getChildText("SelectedAnimationPoseCode");
    if (text != null) {
      object3D.setSelectedAnimationPoseCode(text);
    }

    text = element.getChildText("AxisOrder");
    if (text != null) {
      // AxisOrder must be an exact AxisOrderEnum name; other text throws IllegalArgumentException
      // out of this method.
      object3D.setAxisOrder(AxisOrderEnum.valueOf(text));
    }

    text = element.getChildText("ApplyShading");
    if (text != null) {
      object3D.setApplyShading(Boolean.parseBoolean(text));
    }

    text = element.getChildText("Rotation");
    if (text != null) {
      // A malformed rotation such as "1.2.3" prints a stack trace and leaves the rotation at its
      // default; the same applies to Scale below.
      try {
        object3D.setRotation(Float.parseFloat(text));
      } catch (NumberFormatException ex) {
        ex.printStackTrace();
      }
    }

    text = element.getChildText("RotationCode");
    if (text != null) {
      object3D.setRotationCode(text);
    }

    text = element.getChildText("AutoScale");
    if (text != null) {
      // Boolean.valueOf treats text the same way parseBoolean does: only case-insensitive "true"
      // is true.
      object3D.setAutoScale(Boolean.valueOf(text));
    }

    text = element.getChildText("Scale");
    if (text != null) {
      try {
        object3D.setScale(Float.parseFloat(text));
      } catch (NumberFormatException ex) {
        ex.printStackTrace();
      }
    }

    text = element.getChildText("ScaleCode");
    if (text != null) {
      object3D.setScaleCode(text);
    }

    // The last three values go through SerializationUtils helpers that take the child name and a
    // setter, so the parsing of each lives in one shared place.
    SerializationUtils.parseObject(element, "InternalLighting",
        InternalLightingEnum::valueOf,
        object3D::setInternalLighting);

    SerializationUtils.parseBoolean(element, "IgnoreSceneLights", object3D::setIgnoreSceneLights);

    SerializationUtils.parseBoolean(element, "UsdIgnoreGeneratedObject", object3D::setIgnoreGeneratedObject);

    return object3D;
  }
}
