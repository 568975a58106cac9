/*
 * Builds in-memory model objects from the JDOM2 elements of a saved model: flows, auxiliary and
 * stock variables, hide conditions, points, vectors, dimensions, USD settings and conveyor markup.
 * Most builders first call parseModelElementBase, which reads the id through parseElementId, then
 * the name, description, flags and USD settings, and then add their type-specific children.
 * parseElementId passes each element to the optional handler set by setElementHandler, so that
 * handler must be installed before loading starts. Links to other elements are handled in two
 * ways: flows look up their endpoints in a list of elements that are already loaded, while hide
 * conditions hand back the raw parameter ids for the caller to resolve.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.ICustomModifierCode;
import com.miremex.objectmodel.elements.IFolderElement;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.IUnitable;
import com.miremex.objectmodel.elements.IUsdModelElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMUsdAttribute;
import com.miremex.objectmodel.elements.OMUsdProperties;
import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.UsdAttribute;
import com.miremex.objectmodel.elements.UsdBindingTypeEnum;
import com.miremex.objectmodel.elements.geometry.GDimension;
import com.miremex.objectmodel.elements.geometry.GPointList;
import com.miremex.objectmodel.elements.geometry.GPrecisionDimension;
import com.miremex.objectmodel.elements.geometry.GPrecisionPoint;
import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPointList3D;
import com.miremex.objectmodel.elements.geometry3d.GVector3D;
import com.miremex.objectmodel.elements.geometry3d.GVector3DImpl;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMLabel;
import com.miremex.objectmodel.elements.graphical.analysis.charts.LabelFormatEnum;
import com.miremex.objectmodel.elements.graphical.connections.Flow;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;
import com.miremex.objectmodel.elements.graphical.connections.OMFlow;
import com.miremex.objectmodel.elements.graphical.markup.material.Conveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorNetwork;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorSimpleStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractMaterialMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSimpleStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSpur;
import com.miremex.objectmodel.elements.graphical.markup.material.OMPositionOnConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.PositionOnConveyor;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.variables.AuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.EquationStyleEnum;
import com.miremex.objectmodel.elements.graphical.variables.HideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMAuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMCustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.OMDynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMHideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMShadow;
import com.miremex.objectmodel.elements.graphical.variables.OMStockVariable;
import com.miremex.objectmodel.elements.graphical.variables.OperationEnum;
import com.miremex.objectmodel.elements.graphical.variables.Shadow;
import com.miremex.objectmodel.elements.graphical.variables.StockVariable;
import com.miremex.objectmodel.elements.references.DimensionItemReference;
import com.miremex.objectmodel.elements.references.DimensionReference;
import com.miremex.objectmodel.elements.references.OMDimensionItemReference;
import com.miremex.objectmodel.elements.references.OMDimensionReference;
import com.miremex.objectmodel.elements.units.LengthUnits;
import com.miremex.objectmodel.elements.util.StringUtilities;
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

  /**
   * Optional callback that parseElementId invokes with every element and its XML node, before the
   * element's id is read; when null, no callback runs.
   */
  private BiConsumer<OMAbstractModelElement, Element> elementHandler;

  /**
   * Parses every HideCondition child. A child that fails at any step, such as a value that is not
   * a string code or a missing or non-numeric ParameterId, is logged and skipped while the rest
   * continue. Because the pair is built before either add, a condition lands in both lists or in
   * neither, so the two lists stay index-aligned. The caller resolves each paired ParameterId to
   * an element later.
   */
  private List<OMHideCondition> loadHideConditionList(Element hideConditionsElement, List<Pair<OMHideCondition, Long>> conditions) {
    List<OMHideCondition> conditionList = new ArrayList<>();
    List<Element> children = hideConditionsElement.getChildren("HideCondition");
    if (children != null) {
      for (Element child : children) {
        try {
          // The value is parsed and cast first, so a bad value aborts this child before any object
          // is created.
          IStringCodeValue cv = castStringCodeValue(loadCodeValue(child.getChild("Value")), "Hide Condition");
          OMHideCondition hideCondition = new HideCondition();
          parseModelElementBase(hideCondition, child);
          SerializationUtils.parseObject(child, "Operation", OperationEnum::valueOf, hideCondition::setOperation);
          hideCondition.setValue(cv);
          conditions.add(new Pair<>(hideCondition, Long.valueOf(child.getChildText("ParameterId"))));
          conditionList.add(hideCondition);
        } catch (Exception e) {
          Logger.log(e, "BasicOMSerializerImpl.parseHideConditionsList(): Couldnot parse HideCondition");
        }
      }
      return conditionList;
    }

    return conditionList;
  }

  /**
   * Endpoint ids are resolved against the already loaded elements, so the source and target must
   * appear in that list before the flow is parsed. An absent SourceId or TargetId leaves that side
   * null, and linkConnection then skips it. The Points child is required, because
   * getChild("Points") is dereferenced directly.
   */
  private OMFlow parseFlow(Element flowElement, List<OMAbstractModelElement> elements) {
    OMAbstractModelElement source = null;
    OMAbstractModelElement target = null;
    String sourceAttr = flowElement.getAttributeValue("SourceId");
    if (sourceAttr != null) {
      source = findModelElementById(elements, Long.parseLong(sourceAttr));
    }
    String targetAttr = flowElement.getAttributeValue("TargetId");
    if (targetAttr != null) {
      target = findModelElementById(elements, Long.parseLong(targetAttr));
    }

    Flow flow = new Flow();
    // Linking happens before the other fields are read, so the endpoints already list this flow as
    // a connection even while it is only partly filled in.
    linkConnection(flow, source, target);
    ((OMFlow) flow).setConstant(Boolean.parseBoolean(flowElement.getAttributeValue("Constant")));
    ((OMFlow) flow).setExternal(Boolean.parseBoolean(flowElement.getAttributeValue("External")));

    Element formula = flowElement.getChild("Formula");
    if (formula != null) {
      ((OMFlow) flow).setFormula(formula.getValue());
    }

    Element value = flowElement.getChild("Value");
    if (value != null) {
      ((OMFlow) flow).setValue(value.getValue());
    }

    Element color = flowElement.getChild("Color");
    if (color != null) {
      ((OMFlow) flow).setColor(parseColor(color));
    }

    Element valveIndex = flowElement.getChild("ValveIndex");
    if (valveIndex != null) {
      ((OMFlow) flow).setValveIndex(Integer.parseInt(valveIndex.getValue()));
    }

    ((OMFlow) flow).setArray(Boolean.parseBoolean(flowElement.getAttributeValue("Array")));

    Element array = flowElement.getChild("Array");
    if (array != null) {
      parseDynamicVariableDetails(array, flow);
    }

    parseShadows(flowElement, flow);

    // Points keep their document order. An entry that parsePoint could not read is added as null.
    List<Element> points = flowElement.getChild("Points").getChildren("Point");
    GPointList pointList = new GPointList();
    for (Element point : points) {
      pointList.addPoint(parsePoint(point));
    }
    ((OMFlow) flow).setPointList(pointList);

    return (OMFlow) flow;
  }

  /**
   * Wires both directions of a connection: the connection records its endpoint, and the endpoint
   * records the connection as outgoing or incoming. A null endpoint, or one that is not an
   * IConnectable, leaves that side unset without error.
   */
  private static void linkConnection(IConnection connection, OMAbstractModelElement source, OMAbstractModelElement target) {
    if (source instanceof IConnectable) {
      IConnectable connectableSource = (IConnectable) source;
      connection.setSource(connectableSource);
      connectableSource.addOutgoingConnection(connection);
    }
    if (target instanceof IConnectable) {
      IConnectable connectableTarget = (IConnectable) target;
      connection.setTarget(connectableTarget);
      connectableTarget.addIncomingConnection(connection);
    }
  }

  /**
   * Constant, External and Array default to false when their attributes are missing. Formula,
   * Value and Color keep the variable's defaults unless their children are present.
   */
  private OMAuxVariable parseAuxVariable(Element variable) {
    OMAuxVariable aux = new AuxVariable();
    aux.setConstant(Boolean.parseBoolean(variable.getAttributeValue("Constant")));
    aux.setExternal(Boolean.parseBoolean(variable.getAttributeValue("External")));

    Element formula = variable.getChild("Formula");
    if (formula != null) {
      aux.setFormula(formula.getValue());
    }

    Element value = variable.getChild("Value");
    if (value != null) {
      aux.setValue(value.getValue());
    }

    Element color = variable.getChild("Color");
    if (color != null) {
      aux.setColor(parseColor(color));
    }

    aux.setArray(Boolean.parseBoolean(variable.getAttributeValue("Array")));
    Element array = variable.getChild("Array");
    if (array != null) {
      parseDynamicVariableDetails(array, aux);
    }

    parseShadows(variable, aux);
    return aux;
  }

  /**
   * Replaces the variable's dimension references with one entry per Dimension child, in order. An
   * entry is null when the child lacks PackageName or ClassName. Each CustomExpression child
   * becomes an OMCustomExpression that is added as a child model element, so the variable passed
   * in must also be an IContainer, otherwise the cast throws ClassCastException.
   */
  private void parseDynamicVariableDetails(Element array, OMDynamicVariable aux) {
    List<Element> dimensionReferences = array.getChildren("Dimension");
    List<OMDimensionReference> refs = new ArrayList<>(dimensionReferences.size());
    for (Element dimension : dimensionReferences) {
      refs.add(parseDimensionReference(dimension));
    }
    aux.setDimensionReferences(refs);

    array.getChildren("CustomExpression").stream()
      .map(c -> {
        List<?> coordinates = c.getChildren("Coordinate");
        List<Object> coordinateList = new ArrayList<>(coordinates.size());
        for (int i = 0; i < coordinates.size(); i++) {
          Element co = (Element) coordinates.get(i);
          // Each coordinate is tried first as an item reference, which needs PackageName,
          // ClassName and ItemName. If ItemName is missing it falls back to a plain dimension
          // reference. For example, PackageName=p and ClassName=C with no ItemName gives
          // DimensionReference(p, C). With no names at all, null is stored.
          Object coordinate = parseDimensionItemReference(co);
          if (coordinate == null) {
            coordinate = parseDimensionReference(co);
          }
          coordinateList.add(coordinate);
        }

        String expression = c.getChildText("Expression");

        OMCustomExpression exp = (OMCustomExpression) OM8.newAME(OMCustomExpression.class);
        // The id is read through parseElementId, so the element handler also sees custom
        // expressions, although they skip the name and description handling of
        // parseModelElementBase.
        parseElementId(exp, c);

        exp.setCoordinates(coordinateList);
        // A missing Expression child leaves the expression at the default chosen by OM8.newAME.
        if (expression != null) {
          exp.setExpression(expression);
        }

        return exp;
      })
      .forEach(((IContainer) aux)::addModelElement);
  }

  /**
   * Adds one shadow per Shadow child, in document order. Each shadow gets only the base fields:
   * id, name, description and flags.
   */
  private void parseShadows(Element variable, OMDynamicVariable aux) {
    for (Element shadow : (List<Element>) variable.getChildren("Shadow")) {
      OMShadow shadowElement = parseShadow(shadow);
      if (shadowElement != null) {
        aux.addShadow(shadowElement);
      }
    }
  }

  private OMShadow parseShadow(Element shadow) {
    OMShadow element = new Shadow();
    parseModelElementBase(element, shadow);
    return element;
  }

  /**
   * Stock variables read Expression and InitialValue rather than Formula and Value, and, unlike
   * auxiliary variables, they do not read Constant or External.
   */
  private OMStockVariable parseStockVariable(Element variable) {
    OMStockVariable stock = new StockVariable();

    Element expression = variable.getChild("Expression");
    if (expression != null) {
      stock.setExpression(expression.getValue());
    }

    Element initialValue = variable.getChild("InitialValue");
    if (initialValue != null) {
      stock.setInitialValue(initialValue.getValue());
    }

    stock.setArray(Boolean.parseBoolean(variable.getAttributeValue("Array")));

    String equationStyleValue = variable.getChildText("EquationStyle");
    // A missing EquationStyle falls back to custom. A name that matches no constant makes valueOf
    // throw IllegalArgumentException, which aborts the whole stock.
    stock.setEquationStyle(equationStyleValue != null ? EquationStyleEnum.valueOf(equationStyleValue) : EquationStyleEnum.custom);

    String widthValue = variable.getChildText("Width");
    if (widthValue != null) {
      stock.setWidth(Double.parseDouble(widthValue));
    }
    String heightValue = variable.getChildText("Height");
    if (heightValue != null) {
      stock.setHeight(Double.parseDouble(heightValue));
    }

    Element color = variable.getChild("Color");
    if (color != null) {
      stock.setColor(parseColor(color));
    }

    Element array = variable.getChild("Array");
    if (array != null) {
      parseDynamicVariableDetails(array, stock);
    }

    parseShadows(variable, stock);
    return stock;
  }

  /**
   * Returns null and logs when X or Y is not a number. A missing X or Y child passes null to
   * Double.parseDouble, which throws NullPointerException; that exception is not caught here and
   * propagates to the caller.
   */
  private OMPoint parsePoint(Element point) {
    OMPoint ret = null;
    try {
      double x = Double.parseDouble(point.getChildText("X"));
      double y = Double.parseDouble(point.getChildText("Y"));

      ret = new GPrecisionPoint(x, y);
    } catch (NumberFormatException e) {
      Logger.error("Element coordinates are not valid:" + point.getName());
      e.printStackTrace();
    }
    return ret;
  }

  private GVector3D parseVector3D(Element point) {
    GVector3DImpl ret = null;
    try {
      double x = Double.parseDouble(point.getChildText("X"));
      double y = Double.parseDouble(point.getChildText("Y"));
      // Z is optional: X=1 and Y=2 with no Z child give the vector (1, 2, 0).
      double z = 0.0;
      String zZtring = point.getChildText("Z");
      if (zZtring != null) {
        z = Double.parseDouble(zZtring);
      }

      ret = new GVector3DImpl(x, y, z);
    } catch (NumberFormatException e) {
      Logger.log(e, "Element coordinates are not valid:" + point.getName());
    }
    return ret;
  }

  /**
   * Unlike points, width and height are read from attributes, not child elements. A malformed
   * value is logged and null is returned.
   */
  private GDimension parseDimension(Element point) {
    GPrecisionDimension ret = null;
    try {
      double w = Double.parseDouble(point.getAttributeValue("Width"));
      double h = Double.parseDouble(point.getAttributeValue("Height"));
      ret = new GPrecisionDimension(w, h);
    } catch (NumberFormatException e) {
      Logger.log(e);
      return null;
    }
    return ret;
  }

  /**
   * Reads X and Y from children of the given element itself, not from a nested position element.
   * Both values are parsed before either setter runs, so a malformed number leaves the position
   * fully unchanged, never half-updated.
   */
  public void parseGraphicalPosition(Element position, OMAbstractGraphicalElement graphicalElement) {
    try {
      double x = Double.parseDouble(position.getChildText("X"));
      double y = Double.parseDouble(position.getChildText("Y"));
      graphicalElement.setX(x);
      graphicalElement.setY(y);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }

  /**
   * Common first step for most builders. Fields whose children are missing keep their current
   * values, with one exception: Description is always overwritten and becomes an empty string when
   * it is absent.
   */
  public void parseModelElementBase(OMAbstractModelElement element, Element node) {
    parseElementId(element, node);

    String name = node.getChildText("Name");
    if (name != null) {
      element.setName(name);
    }

    element.setDescription(StringUtilities.fixLineSeparators(orEmpty(node.getChildText("Description"))));

    String excludeFromBuild = node.getChildText("ExcludeFromBuild");
    if (excludeFromBuild != null) {
      element.setExcludeFromBuild(Boolean.parseBoolean(excludeFromBuild));
    }

    // Custom modifier code and USD settings are read only for elements that implement those
    // interfaces; for other elements these tags are ignored.
    if (element instanceof ICustomModifierCode) {
      String customModifierCode = node.getChildText("CustomModifierCode");
      if (customModifierCode != null) {
        ((ICustomModifierCode) element).setCustomModifierCode(customModifierCode);
      }
    }

    if (element instanceof IUsdModelElement) {
      parseUsdProperties((IUsdModelElement) element, node);
    }
  }

  /**
   * Mutates the USD properties object the element already holds instead of creating a new one. An
   * unknown UsdBindingType name throws IllegalArgumentException, and a non-numeric UsdCacheSize
   * throws NumberFormatException.
   */
  private void parseUsdProperties(IUsdModelElement element, Element node) {
    OMUsdProperties usdProperties = element.getUsdProperties();

    String usdBindingType = node.getChildText("UsdBindingType");
    if (usdBindingType != null) {
      usdProperties.setUsdBindingType(UsdBindingTypeEnum.valueOf(usdBindingType));
    }
    String usdPath = node.getChildText("UsdPath");
    if (usdPath != null) {
      usdProperties.setUsdPath(usdPath);
    }
    String usdModel = node.getChildText("UsdModel");
    if (usdModel != null) {
      usdProperties.setUsdModel(usdModel);
    }
    // This flag is always written, and becomes false when the child is missing, unlike the fields
    // around it.
    boolean usdSpecifyAdvancedSettings = Boolean.parseBoolean(node.getChildText("UsdSpecifyAdvancedSettings"));
    usdProperties.setUseAdvancedUsdSettings(usdSpecifyAdvancedSettings);

    Element usdAttributesAndVariants = node.getChild("UsdAttributesAndVariants");
    // The attribute list is replaced only when the container element exists. An empty container
    // clears the list, while a missing container keeps the old one.
    if (usdAttributesAndVariants != null) {
      List<OMUsdAttribute> attribs = new ArrayList<>();
      for (Element p : (List<Element>) usdAttributesAndVariants.getChildren("UsdAttribute")) {
        OMUsdAttribute a = new UsdAttribute();
        parseElementId(a, p);
        a.setAttributeName(p.getChildText("Name"));
        a.setValue(p.getChildText("Value"));
        String usdVariant = p.getChildText("UsdIsVariant");
        if (usdVariant != null) {
          a.setVariant(Boolean.parseBoolean(usdVariant));
        }
        attribs.add(a);
      }
      usdProperties.setUsdAttributesAndVariants(attribs);
    }
    String usdCacheSize = node.getChildText("UsdCacheSize");
    if (usdCacheSize != null) {
      usdProperties.setUsdCacheSize(Integer.parseInt(usdCacheSize));
    }

  }

  /**
   * With no Folder child, the holder's folder is left untouched. An id that is not in the map is
   * logged, and the folder is then set to null, which clears any previous folder.
   */
  public void parseFolder(final IFolderElement folderHolder, final Map<Long, OMFolder> folders, final Element contextElement) {
    final String folderIdString = contextElement.getChildText("Folder");
    if (folderIdString != null) {
      Long folderId = Long.parseLong(folderIdString);
      final OMFolder folder = folders.get(folderId);
      if (folder == null) {
        Logger.error("Folder %s for element %s was not found", folderId, folderHolder.getId());
      }
      folderHolder.setFolder(folder);
    }
  }

  /**
   * The handler runs before the id is read, so it sees the element with whatever id it had on
   * construction. The id is then reset to 0, so a node without an Id child yields 0.
   */
  protected void parseElementId(OMAbstractModelElement element, Element node) {
    if (elementHandler != null) {
      elementHandler.accept(element, node);
    }
    element.setId(0L);
    SerializationUtils.parseObject(node, "Id", Long::valueOf, element::setId);
  }

  /**
   * A Unit child switches units on and stores the unit name. Without one, the element's unit
   * settings are left as they were.
   */
  private void parseUnit(IUnitable unitable, Element node){
    String unit = node.getChildText("Unit");
    if(unit != null) {
      unitable.setUseUnits(true);
      unitable.setUnit(unit);
    }
  }

  /**
   * Order matters: the base fields and the id come first, so the element is identified before
   * OM8.newLabel creates its label. The position is read from X and Y children of this same
   * element.
   */
  public void parseGraphicalElement(OMAbstractGraphicalElement graphicalElement, Element e) {
    parseModelElementBase(graphicalElement, e);
    if(graphicalElement instanceof IUnitable){
      parseUnit((IUnitable)graphicalElement, e);
    }

    Element label = e.getChild("Label");
    if (label != null) {
      OMLabel omLabel = OM8.newLabel(graphicalElement);
      parseLabel(label, omLabel);
      graphicalElement.setLabel(omLabel);
    }

    parseGraphicalPosition(e, graphicalElement);

    String publicFlag = e.getChildText("PublicFlag");
    if (publicFlag != null) {
      graphicalElement.setPublicFlag(Boolean.parseBoolean(publicFlag));
    }

    String presentationFlag = e.getChildText("PresentationFlag");
    if (presentationFlag != null) {
      graphicalElement.setShowAtRuntime(Boolean.parseBoolean(presentationFlag));
    }

    String showLabel = e.getChildText("ShowLabel");
    if (showLabel != null) {
      graphicalElement.setShowLabel(Boolean.parseBoolean(showLabel));
    }
  }

  private String orEmpty(String s) {
    return s != null ? s : "";
  }

  /**
   * Returns null unless both PackageName and ClassName are present; callers store that null as is.
   */
  public OMDimensionReference parseDimensionReference(Element element) {
    String packageName = element.getChildText("PackageName");
    String className = element.getChildText("ClassName");
    return packageName != null && className != null ? new DimensionReference(packageName, className) : null;
  }

  /**
   * Requires all three names. parseDynamicVariableDetails relies on the null result to fall back
   * to parseDimensionReference.
   */
  public OMDimensionItemReference parseDimensionItemReference(Element element) {
    String packageName = element.getChildText("PackageName");
    String className = element.getChildText("ClassName");
    String itemName = element.getChildText("ItemName");
    return packageName != null && className != null && itemName != null
      ? new DimensionItemReference(packageName, className, itemName) : null;
  }

  protected void setElementHandler(BiConsumer<OMAbstractModelElement, Element> elementHandler) {
    this.elementHandler = elementHandler;
  }

  private static final Map<String, String> agentTypeAliases;

  private static final String BIDIRECTIONAL_COLLECTION_TYPE = "collectionBiderectional";

  private final Map<String, LabelFormatEnum> labelFormats;

  /**
   * Every child returned by loadChildren is added to the network, whatever its type, and refs
   * collects the entries loadChildren records for later resolution.
   */
  private OMConveyorNetwork parseConveyorNetwork(Element element, List<Pair<Element, OMAbstractModelElement>> refs) {
    OMConveyorNetwork conveyorNetwork = new ConveyorNetwork();
    parseModelElementBase(conveyorNetwork, element);
    SerializationUtils.parseDouble(element, "Z", conveyorNetwork::setZ);

    List<OMAbstractModelElement> children = new ArrayList<>();
    loadChildren(element, children, refs);
    for (OMAbstractModelElement child : children) {
      conveyorNetwork.addModelElement(child);
    }

    return conveyorNetwork;
  }

  /**
   * Only positions, simple stations and spurs are kept as children of a conveyor; any other child
   * that loadChildren returns is dropped, even though it may still have been recorded in refs.
   */
  private OMConveyor parseConveyor(Element element, List<Pair<Element, OMAbstractModelElement>> refs) {
    OMConveyor conveyor = new Conveyor();
    applyMarkup(conveyor, element);

    List<OMAbstractModelElement> children = new ArrayList<>();
    loadChildren(element, children, refs);
    for (OMAbstractModelElement child : children) {
      if (child instanceof OMPositionOnConveyor
        || child instanceof OMConveyorSimpleStation
        || child instanceof OMConveyorSpur) {
        conveyor.addModelElement(child);
      }
    }

    IUnitValue widthUnit = SerializationUtils.processUnitValue(element.getChild("Width"));
    if (widthUnit != null) {
      conveyor.setWidth(widthUnit);
    }

    Element lineColor = element.getChild("LineColor");
    if (lineColor != null) {
      conveyor.setLineColor(parseColor(lineColor));
    }

    String lineMaterial = element.getChildText("LineMaterial");
    // The literal text "null" is treated the same as a missing tag, so valueOf is never called
    // with it; any other unknown name throws IllegalArgumentException.
    if (lineMaterial != null && !"null".equals(lineMaterial)) {
      conveyor.setLineMaterial(MaterialEnum.valueOf(lineMaterial));
    }

    String lineColorCode = element.getChildText("LineColorCode");
    if (lineColorCode != null) {
      conveyor.setLineColorCode(lineColorCode);
    }

    // A null point list keeps the conveyor's default path instead of clearing it.
    OMPointList3D pointList = loadPointList3D(element);
    if (pointList != null) {
      conveyor.setPointList(pointList);
    }

    String drawStands = element.getChildText("DrawStands");
    if (drawStands != null) {
      conveyor.setDrawStands(Boolean.parseBoolean(drawStands));
    }

    String standsLevel = element.getChildText("StandsLevel");
    if (standsLevel != null) {
      conveyor.setStandsLevel(Double.parseDouble(standsLevel));
    }

    String isObstacle = element.getChildText("IsObstacle");
    if (isObstacle != null) {
      conveyor.setObstacle(Boolean.parseBoolean(isObstacle));
    }

    return conveyor;
  }

  /**
   * A position on a conveyor carries only the shared markup fields plus an offset.
   */
  private OMPositionOnConveyor parsePositionOnConveyor(Element element) {
    OMPositionOnConveyor positionOnConveyor = new PositionOnConveyor();
    parseMaterialMarkup(positionOnConveyor, element);

    return positionOnConveyor;
  }

  /**
   * Shared by positions and simple stations. Offset is applied only when parseDouble finds it, so
   * the default offset is kept otherwise.
   */
  private void parseMaterialMarkup(OMAbstractMaterialMarkup materialMarkup, Element element) {
    applyMarkup(materialMarkup, element);
    SerializationUtils.parseDouble(element, "Offset", materialMarkup::setOffset);
  }

  private OMConveyorSimpleStation parseConveyorSimpleStation(Element element) {
    OMConveyorSimpleStation station = new ConveyorSimpleStation();
    parseMaterialMarkup(station, element);

    // A Length child that processUnitValue cannot read as a unit value throws, and the number is
    // then read directly. For example, a stored 25 becomes 2.5 meters.
    boolean success = true;
    try {
      IUnitValue length = SerializationUtils.processUnitValue(element.getChild("Length"));
      station.setLength(length);
    } catch (Exception e) {
      success = false;
    }
    if (!success) {
      // length stored as a plain number: convert it to meters
      SerializationUtils.parseDouble(element, "Length", v -> station.setLength(new UnitValue(v / 10, LengthUnits.METER)));
    }

    Element lineColor = element.getChild("LineColor");
    if (lineColor != null) {
      station.setLineColor(parseColor(lineColor));
    }

    String lineMaterial = element.getChildText("LineMaterial");
    if (lineMaterial != null && !"null".equals(lineMaterial)) {
      station.setLineMaterial(MaterialEnum.valueOf(lineMaterial));
    }

    String lineColorCode = element.getChildText("LineColorCode");
    if (lineColorCode != null) {
      station.setLineColorCode(lineColorCode);
    }

    Element fillColor = element.getChild("FillColor");
    if (fillColor != null) {
      station.setFillColor(parseColor(fillColor));
    }

    // Fill material follows the same rule as line material: missing or literal "null" keeps the
    // default.
    String fillMaterial = element.getChildText("FillMaterial");
    if (fillMaterial != null && !"null".equals(fillMaterial)) {
      station.setFillMaterial(MaterialEnum.valueOf(fillMaterial));
    }

    String fillColorCode = element.getChildText("FillColorCode");
    if (fillColorCode != null) {
      station.setFillColorCode(fillColorCode);
    }

    return station;
  }

}
