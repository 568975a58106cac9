/*
 * Turns JDOM XML elements into object-model markup: robots, storage tanks, pipes, bulk conveyor
 * belts, GIS networks, pedestrian services, queue paths, service units, escalators and levels.
 * Each reader builds its concrete element and passes it through one or more shared helpers that
 * read the common tags. It then reads its own optional tags and returns the element. Container
 * readers (services, escalator groups, levels) load their children into a temporary list, attach
 * them in order, and hand one shared list of XML/model pairs to every nested read. Malformed
 * numbers and unknown enum names throw unchecked exceptions out of the reader; only the Z tags of
 * services and levels are caught.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.RobotLink;
import com.miremex.objectmodel.elements.geometry.OMPointList3D;
import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.OMInspectionWindow;
import com.miremex.objectmodel.elements.graphical.analysis.charts.LabelFormatEnum;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.markup.GISNetwork;
import com.miremex.objectmodel.elements.graphical.markup.Level;
import com.miremex.objectmodel.elements.graphical.markup.LevelVisibilityEnum;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMGISNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.fluid.BulkConveyorBelt;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMAbstractFluidMarkup;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMBulkConveyorBelt;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMPipe;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMStorageTank;
import com.miremex.objectmodel.elements.graphical.markup.fluid.Pipe;
import com.miremex.objectmodel.elements.graphical.markup.fluid.StorageTank;
import com.miremex.objectmodel.elements.graphical.markup.material.OMRobot;
import com.miremex.objectmodel.elements.graphical.markup.material.Robot;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.Escalator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorGroup;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorMovementDirection;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorPedestrianBehavior;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.EscalatorSlopeTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ExceededQueuePolicyEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractQueuePath;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractServiceUnit;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalatorGroup;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueSerpentine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServicePoint;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServices;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.QueueLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.QueueSerpentine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceGroupBehaviorEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceGroupBehaviorModeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServicePoint;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceQueueChoicePolicyEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithArea;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithLineQueueTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.ServiceWithLineTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.ILineMaterialEnabled;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

/**
 * Builds object-model markup elements from their JDOM XML form. Each reader creates the concrete
 * element, applies the shared markup properties first, and then sets only the properties whose
 * child tags are present. A missing tag leaves the value the constructor gave.
 */
class GraphicalElementLoader implements ILoadingResult
{
  private Product product = Product.Personal;
  private boolean enabled = true;
  private BiConsumer<OMAbstractModelElement, Element> elementHandler;

  private static final String SINGLE_TYPE = "single";
  private static final String COLLECTION_UNIDIRECTIONAL = "collectionUnidirectional";
  private static final String BIDIRECTIONAL_COLLECTION_TYPE = "collectionBiderectional";

  /**
   * The final reference is fixed once the loader is built, but final does not stop entries from
   * being added to or removed from the map itself.
   */
  private final Map<String, LabelFormatEnum> labelFormats;
  private final Map<String, String> nameMap;

  /**
   * Being volatile, a new array assigned to this field is seen by every thread; writes to single
   * elements of an array already stored here get no such guarantee.
   */
  private static volatile int[] tagOrdinals;

  /**
   * The robot reads only the common markup plus its own tags. Each value is set only when its tag
   * is present.
   */
  private OMAbstractGraphicalElement readRobot(Element presentationElement)
  {
    // applyMarkup runs before any robot tag is read, so a property set both there and below ends
    // with the value read below.
    OMRobot robotObj = new Robot();
    applyMarkup(robotObj, presentationElement);

    String sVal;

    // getChildText returns null only when the tag is absent. An empty tag returns "", and
    // parseBoolean("") is false, so an empty IsObstacle tag turns the obstacle off. parseBoolean
    // does not trim, so " true " also gives false.
    sVal = presentationElement.getChildText("IsObstacle");
    // Boolean.parseBoolean returns true only for "true" in any case. "yes" or "1" give false
    // rather than an error.
    if (sVal != null)
      robotObj.setObstacle(Boolean.parseBoolean(sVal));

    // The link list is replaced only when a LinksLength tag exists. An empty tag gives an empty
    // list, and the links keep their document order.
    Element linksLengthElem = presentationElement.getChild("LinksLength");
    if (linksLengthElem != null)
    {
      List<RobotLink> linksLength = new ArrayList<>();
      // getChildren("Link") returns only direct children named Link; other child tags under
      // LinksLength are skipped. For example, two Link tags and one Note tag give a list of two
      // links.
      for (Element linkElem : linksLengthElem.getChildren("Link"))
      {
        // A Link with no Name tag passes a null name to RobotLink, because getChildText returns
        // null for an absent child.
        String name = linkElem.getChildText("Name");
        // Each Link needs a numeric Length. A missing or malformed value throws and stops reading
        // the robot.
        Double length = Double.parseDouble(linkElem.getChildText("Length"));
        RobotLink link = new RobotLink(name, length);
        linksLength.add(link);
      }
      robotObj.setLinksLength(linksLength);
    }

    // getChild returns null when the tag is absent, and that null goes to processUnitValue
    // unchanged, so that method decides what an absent reach means.
    Element maximumArmReachElem = presentationElement.getChild("MaximumArmReach");
    // The arm reach is set only when a unit value comes back. Otherwise the robot keeps its
    // default reach.
    IUnitValue maximumArmReach = SerializationUtils.processUnitValue(maximumArmReachElem);
    if (maximumArmReach != null)
      robotObj.setMaximumArmReach(maximumArmReach);

    // Double.parseDouble ignores leading and trailing whitespace, so " 0.5 " gives 0.5, but an
    // empty tag throws NumberFormatException. The three coordinates are read independently, so a
    // document may set X alone and leave Y and Z at their defaults.
    sVal = presentationElement.getChildText("InitialEndEffectorX");
    if (sVal != null)
      robotObj.setInitialEndEffectorX(Double.parseDouble(sVal));

    sVal = presentationElement.getChildText("InitialEndEffectorY");
    if (sVal != null)
      robotObj.setInitialEndEffectorY(Double.parseDouble(sVal));

    sVal = presentationElement.getChildText("InitialEndEffectorZ");
    if (sVal != null)
      robotObj.setInitialEndEffectorZ(Double.parseDouble(sVal));

    // As with the arm reach, an absent tag sends null to parseColor. The numeric color and the
    // LinksColorCode text are separate properties, and neither read clears the other.
    Element linksColor = presentationElement.getChild("LinksColor");
    // A color is set only if parseColor gives a value. LinksColorCode is read separately and kept
    // as raw text.
    Integer colorValue = parseColor(linksColor);
    if (colorValue != null)
      robotObj.setLinksColor(colorValue);

    sVal = presentationElement.getChildText("LinksColorCode");
    if (sVal != null)
      robotObj.setLinksColorCode(sVal);

    // The end effector color follows the same pattern as the links color and does not depend on
    // it; either pair can be present without the other.
    Element endEffectorColor = presentationElement.getChild("EndEffectorColor");
    Integer endEffectorColorValue = parseColor(endEffectorColor);
    if (endEffectorColorValue != null)
      robotObj.setEndEffectorColor(endEffectorColorValue);

    sVal = presentationElement.getChildText("EndEffectorColorCode");
    if (sVal != null)
      robotObj.setEndEffectorColorCode(sVal);

    // The zone flag and both angles are read independently, so the angles load even when the zone
    // is off. Neither angle is range-checked here: "-90" and "720" are both stored as given.
    sVal = presentationElement.getChildText("BlockedZoneEnabled");
    if (sVal != null)
      robotObj.setBlockedZoneEnabled(Boolean.parseBoolean(sVal));

    sVal = presentationElement.getChildText("BlockedZoneAngle");
    if (sVal != null)
      robotObj.setBlockedZoneAngle(Double.parseDouble(sVal));

    sVal = presentationElement.getChildText("BlockedZoneStartAngle");
    if (sVal != null)
      robotObj.setBlockedZoneStartAngle(Double.parseDouble(sVal));

    return robotObj;
  }

  /**
   * The tank reads only Diameter and Height beyond the fluid markup. Both are parsed as Double, so
   * malformed text throws.
   */
  private OMStorageTank readStorageTank(    Element presentationElement,
                                            List<Pair<Element, OMAbstractModelElement>> owner)
  {
    // The owner list is not used by this reader, so a tank adds no XML/model pair of its own here.
    // The fluid markup is applied before Diameter and Height, so those two are the last values
    // written.
    OMStorageTank tank = new StorageTank();
    applyFluidMarkupProperties(tank, presentationElement);

    String diameter = presentationElement.getChildText("Diameter");
    if (diameter != null) {
      // Double.valueOf uses the same parsing rules as parseDouble and returns a boxed value. There
      // is no range check, so "0" or "-1" becomes the diameter as given.
      tank.setDiameter(Double.valueOf(diameter));
    }

    String height = presentationElement.getChildText("Height");
    if (height != null) {
      tank.setHeight(Double.valueOf(height));
    }
    return tank;
  }

  /**
   * The pipe reads Diameter and a 3D point list on top of the fluid markup.
   */
  private OMPipe readPipe(Element presentationElement, List<Pair<Element, OMAbstractModelElement>> owner)
  {
    OMPipe pipe = new Pipe();
    applyFluidMarkupProperties(pipe, presentationElement);

    // Diameter and the point list are read independently; a pipe with points but no Diameter tag
    // keeps its constructed diameter.
    String diameter = presentationElement.getChildText("Diameter");
    if (diameter != null) {
      pipe.setDiameter(Double.valueOf(diameter));
    }

    // The point list is set only when loadPointList3D returns one. Otherwise the element keeps its
    // constructed points.
    OMPointList3D pointList = loadPointList3D(presentationElement);
    if (pointList != null) {
      pipe.setPointList(pointList);
    }

    return pipe;
  }

  /**
   * The belt reads Width, points, DrawStands and StandsLevel on top of the fluid markup. Each is
   * set only when its tag is present.
   */
  private OMBulkConveyorBelt readBulkConveyorBelt(    Element presentationElement,
                                                      List<Pair<Element, OMAbstractModelElement>> owner)
  {
    OMBulkConveyorBelt element = new BulkConveyorBelt();
    applyFluidMarkupProperties(element, presentationElement);

    // Width is checked only for being a number, so "0" gives a zero-width belt; an empty Width tag
    // throws NumberFormatException.
    String width = presentationElement.getChildText("Width");
    if (width != null)
    {
      element.setWidth(Double.valueOf(width));
    }

    OMPointList3D pointList = loadPointList3D(presentationElement);
    if (pointList != null)
    {
      element.setPointList(pointList);
    }

    // An empty DrawStands tag gives false, since parseBoolean("") is false.
    String drawStands = presentationElement.getChildText("DrawStands");
    if (drawStands != null) {
      element.setDrawStands(Boolean.parseBoolean(drawStands));
    }

    // StandsLevel is read even when DrawStands is false; the two values are stored independently.
    String standsLevel = presentationElement.getChildText("StandsLevel");
    if (standsLevel != null) {
      element.setStandsLevel(Double.parseDouble(standsLevel));
    }

    return element;
  }

  /**
   * Tanks, pipes and belts all come through here right after construction, so each of them gets
   * the common markup, line color and line material before its own tags.
   */
  private void applyFluidMarkupProperties(OMAbstractFluidMarkup markup, Element presentationElement)
  {
    // The casts need every fluid markup passed here to also be an OMAbstractMarkup, an
    // ILineColorable and an ILineMaterialEnabled. Otherwise a ClassCastException is thrown.
    applyMarkup((OMAbstractMarkup) markup, presentationElement);

    // The line color and material are applied after the common markup, so they are the last values
    // written for these properties here.
    applyLineColor(presentationElement, (ILineColorable) markup);
    applyLineMaterial(presentationElement, (ILineMaterialEnabled) markup);
  }

  /**
   * A GIS network is read exactly like the other services containers: markup, Z, service color and
   * children.
   */
  private OMGISNetwork readGISNetwork(    Element presentationElement,
                                          List<Pair<Element, OMAbstractModelElement>> owner)
  {
    // The concrete GISNetwork is handed over as OMServices, so it goes through exactly the steps
    // of applyServicesProperties and nothing more.
    GISNetwork omGISNetwork = new GISNetwork();
    applyServicesProperties(presentationElement, owner, omGISNetwork);
    return omGISNetwork;
  }

  /**
   * Shared by the GIS network, area service and line service readers. The steps run in a fixed
   * order: common markup, Z, service color, then children. A caller that reads more tags, such as
   * readServiceWithLine, does so only after the children are attached.
   */
  private void applyServicesProperties(    Element presentationElement,
                                           List<Pair<Element, OMAbstractModelElement>> owner,
                                           OMServices services)
  {
    applyMarkup(services, presentationElement);

    // A malformed Z is printed, the loading goes on, and services keeps its earlier Z. This runs
    // after applyMarkup, so within this method the Z tag is the last value set.
    try {
      String zText = presentationElement.getChildText("Z");
      if (zText != null)
        services.setZ(Double.parseDouble(zText));
    } catch (NumberFormatException e1) {
      e1.printStackTrace();
    }

    Element serviceColorElem = presentationElement.getChild("ServiceColor");
    // This setter is reached only when the ServiceColor tag exists. Whatever parseColor returns
    // for it is passed on.
    if (serviceColorElem != null) {
      services.setServiceColor(parseColor(serviceColorElem));
    }

    // The children are loaded into a temporary list and then added one by one, so the container
    // gets them in document order. Their XML references are collected in owner.
    List<OMAbstractModelElement> elements = new ArrayList<>();
    // The same owner list goes to every nested load, so pairs for children, and for their
    // children, build up in one list across the whole tree.
    loadChildren(presentationElement, elements, owner);
    for (OMAbstractModelElement element : elements)
    {
      services.addModelElement(element);
    }
  }

  /**
   * An area service carries only the common services properties.
   */
  private OMAbstractGraphicalElement readServiceWithArea( Element presentationElement,
                                                          List<Pair<Element, OMAbstractModelElement>> owner)
  {
    // The area service has no tags of its own beyond those read by applyServicesProperties.
    ServiceWithArea omServiceWithArea = new ServiceWithArea();
    applyServicesProperties(presentationElement, owner, omServiceWithArea);
    return omServiceWithArea;
  }

  /**
   * The common services properties are applied first, and then the line-specific tags.
   */
  private OMAbstractGraphicalElement readServiceWithLine( Element presentationElement,
                                                          List<Pair<Element, OMAbstractModelElement>> owner)
  {
    ServiceWithLine omServiceWithLine = new ServiceWithLine();
    applyServicesProperties(presentationElement, owner, omServiceWithLine);

    // The colors are applied after the children have been attached by applyServicesProperties.
    Element queueColorElem = presentationElement.getChild("QueueColor");
    if (queueColorElem != null)
    {
      // The queue colors are set only when their tags exist. Otherwise the ServiceWithLine
      // defaults stay.
      omServiceWithLine.setQueueColor(parseColor(queueColorElem));
    }

    Element reverseQueueColorElem = presentationElement.getChild("ReverseQueueColor");
    if (reverseQueueColorElem != null)
    {
      omServiceWithLine.setReverseQueueColor(parseColor(reverseQueueColorElem));
    }

    // Legacy type names also fix the direction, so "Bidirectional" is then ignored
    boolean processBidirectional = true;
    // Any other Type value goes to ServiceWithLineTypeEnum.valueOf. An unknown or differently
    // cased name throws IllegalArgumentException and ends the load of this element.
    String serviceType = presentationElement.getChildText("Type");
    if (serviceType != null)
    {
      // The three legacy comparisons are exact and case-sensitive. For example, "Delay" matches
      // none of them and reaches valueOf, which throws. Tracing "delayPassThroughReversed" with
      // Bidirectional "false" gives LINEAR and two-way, because the Bidirectional tag is skipped.
      if ("delay".equals(serviceType))
      {
        omServiceWithLine.setServiceType(ServiceWithLineTypeEnum.POINT);
        omServiceWithLine.setBidirectional(false);
        processBidirectional = false;
      }
      else if ("delayPassThrough".equals(serviceType))
      {
        omServiceWithLine.setServiceType(ServiceWithLineTypeEnum.LINEAR);
        omServiceWithLine.setBidirectional(false);
        processBidirectional = false;
      }
      else if ("delayPassThroughReversed".equals(serviceType))
      {
        // This legacy name is the only one that turns on two-way movement; "delay" and
        // "delayPassThrough" both force one-way.
        omServiceWithLine.setServiceType(ServiceWithLineTypeEnum.LINEAR);
        omServiceWithLine.setBidirectional(true);
        processBidirectional = false;
      }
      else
        omServiceWithLine.setServiceType(ServiceWithLineTypeEnum.valueOf(serviceType));
    }

    // This is false only after a legacy type name. A current enum name, or no Type tag at all,
    // still lets the Bidirectional tag decide.
    if (processBidirectional)
    {
      // Traces: Type "LINEAR" with Bidirectional "true" gives LINEAR and two-way. No Type tag with
      // Bidirectional "true" keeps the constructed type and sets two-way. Type "delay" with
      // Bidirectional "true" gives POINT and one-way.
      String bidirectional = presentationElement.getChildText("Bidirectional");
      if (bidirectional != null)
      {
        omServiceWithLine.setBidirectional(Boolean.parseBoolean(bidirectional));
      }
    }

    String queueType = presentationElement.getChildText("QueueType");
    if (queueType != null)
    {
      // The enum tags below use valueOf. The text must match a constant name exactly, or
      // IllegalArgumentException is thrown.
      omServiceWithLine.setQueueType(ServiceWithLineQueueTypeEnum.valueOf(queueType));
    }

    // GroupBehaviorMode and GroupBehavior are parsed separately, and no check here ties one to the
    // other; any pair of valid constant names is accepted.
    String groupBehaviorMode = presentationElement.getChildText("GroupBehaviorMode");
    if (groupBehaviorMode != null)
    {
      omServiceWithLine.setGroupBehaviorMode(ServiceGroupBehaviorModeEnum.valueOf(groupBehaviorMode));
    }

    String groupBehavior = presentationElement.getChildText("GroupBehavior");
    if (groupBehavior != null)
    {
      omServiceWithLine.setGroupBehavior(ServiceGroupBehaviorEnum.valueOf(groupBehavior));
    }

    // As with the other flags, an empty WaitForExit tag gives false rather than an error.
    String waitForExit = presentationElement.getChildText("WaitForExit");
    if (waitForExit != null)
    {
      omServiceWithLine.setWaitForExit(Boolean.parseBoolean(waitForExit));
    }

    // The policy is parsed as an enum, while the manual and priority choices below are stored as
    // text. Each is read on its own, so the texts are stored even when no QueueChoicePolicy tag
    // exists.
    String queueChoicePolicy = presentationElement.getChildText("QueueChoicePolicy");
    if (queueChoicePolicy != null)
    {
      omServiceWithLine.setQueueChoicePolicy(ServiceQueueChoicePolicyEnum.valueOf(queueChoicePolicy));
    }

    // The manual and priority queue choices are kept as raw text and are not parsed.
    String manualQueueChoice = presentationElement.getChildText("ManualQueueChoice");
    if (manualQueueChoice != null)
    {
      omServiceWithLine.setManualQueueChoice(manualQueueChoice);
    }

    String queuePriorityChoice = presentationElement.getChildText("QueuePriorityChoice");
    if (queuePriorityChoice != null)
    {
      omServiceWithLine.setQueuePriorityChoice(queuePriorityChoice);
    }

    // WaitingAreaEnabled is the last tag read, and no later step depends on it.
    String waitingAreaEnabled = presentationElement.getChildText("WaitingAreaEnabled");
    if (waitingAreaEnabled != null)
    {
      omServiceWithLine.setWaitingAreaEnabled(Boolean.parseBoolean(waitingAreaEnabled));
    }

    return omServiceWithLine;
  }

  /**
   * These are shared by the queue line and the serpentine. Capacity is kept as text, so it is not
   * checked as a number here.
   */
  private void applyQueuePathProperties(    OMAbstractQueuePath omQueuePath,
                                            Element presentationElement)
  {
    // Each of the three tags is read on its own, so an empty Reversed or LimitedCapacity tag sets
    // false.
    String reversed = presentationElement.getChildText("Reversed");
    if (reversed != null)
    {
      omQueuePath.setReversed(Boolean.parseBoolean(reversed));
    }

    String limitedCapacity = presentationElement.getChildText("LimitedCapacity");
    if (limitedCapacity != null)
    {
      omQueuePath.setLimitedCapacity(Boolean.parseBoolean(limitedCapacity));
    }

    // Capacity is stored even when LimitedCapacity is false or absent. The text is not trimmed, so
    // " 10 " is kept with its spaces.
    String capacity = presentationElement.getChildText("Capacity");
    if (capacity != null)
    {
      omQueuePath.setCapacity(capacity);
    }
  }

  /**
   * This reader takes no owner list, so no step in it records an XML/model pair.
   */
  private OMAbstractGraphicalElement readQueueLine(Element presentationElement)
  {
    // The three casts below need QueueLine to be an OMAbstractMarkup, an OMAbstractQueuePath and
    // an IPolylineModel; otherwise the read stops with a ClassCastException.
    OMQueueLine omQueueLine = new QueueLine();

    // This order is required: common markup, then queue path flags, then points. Each step sets
    // only the properties it reads.
    applyMarkup((OMAbstractMarkup) omQueueLine, presentationElement);
    applyQueuePathProperties((OMAbstractQueuePath) omQueueLine, presentationElement);
    // The queue line hands its points to applyPointList through IPolylineModel. The serpentine
    // instead calls loadPointList3D and keeps its constructed points on a null result.
    applyPointList(presentationElement, (IPolylineModel) omQueueLine);

    // ExceededQueuePolicy is read after the points, and it must be an exact
    // ExceededQueuePolicyEnum constant name, or valueOf throws IllegalArgumentException.
    String exceededQueuePolicy = presentationElement.getChildText("ExceededQueuePolicy");
    if (exceededQueuePolicy != null)
    {
      omQueueLine.setExceededQueuePolicy(ExceededQueuePolicyEnum.valueOf(exceededQueuePolicy));
    }

    return omQueueLine;
  }

  private OMAbstractGraphicalElement readServiceLine(Element presentationElement)
  {
    // The shared service unit tags are applied before Dx, Dy and Bidirectional.
    OMServiceLine omServiceLine = new ServiceLine();
    applyServiceUnitProperties(omServiceLine, presentationElement);

    // Dx and Dy are parsed as double. A malformed value throws NumberFormatException.
    String dX = presentationElement.getChildText("Dx");
    if (dX != null)
    {
      omServiceLine.setDX(Double.parseDouble(dX));
    }

    String dY = presentationElement.getChildText("Dy");
    if (dY != null)
    {
      omServiceLine.setDY(Double.parseDouble(dY));
    }

    // Unlike readServiceWithLine, no legacy Type name takes part here, so the Bidirectional tag
    // alone decides the direction.
    String bidirectional = presentationElement.getChildText("Bidirectional");
    if (bidirectional != null)
    {
      omServiceLine.setBidirectional(Boolean.parseBoolean(bidirectional));
    }

    return omServiceLine;
  }

  private OMAbstractGraphicalElement readServicePoint(Element presentationElement)
  {
    // The shared service unit tags are applied before Rotation, the only tag of the service
    // point's own.
    OMServicePoint omServicePoint = new ServicePoint();
    applyServiceUnitProperties(omServicePoint, presentationElement);

    String rotation = presentationElement.getChildText("Rotation");
    if (rotation != null)
    {
      // Rotation is narrowed to float. For example, "1.5707963267948966" is stored as 1.5707964f.
      omServicePoint.setRotation(Float.parseFloat(rotation));
    }

    return omServicePoint;
  }

  /**
   * These are shared by the service line and the service point before each reads its own geometry
   * tags.
   */
  private void applyServiceUnitProperties(OMAbstractServiceUnit omServiceUnit, Element presentationElement)
  {
    // The cast needs every service unit passed here to be an OMAbstractMarkup, or a
    // ClassCastException is thrown before any queue tag is read.
    applyMarkup((OMAbstractMarkup) omServiceUnit, presentationElement);

    String overrideQueueChoicePolicy = presentationElement.getChildText("OverrideQueueChoicePolicy");
    if (overrideQueueChoicePolicy != null)
    {
      omServiceUnit.setOverrideQueueChoicePolicy(Boolean.parseBoolean(overrideQueueChoicePolicy));
    }

    // These tag names are the same as in readServiceWithLine, but here they go onto the unit, and
    // OverrideQueueChoicePolicy is read separately from them.
    String queueChoicePolicy = presentationElement.getChildText("QueueChoicePolicy");
    if (queueChoicePolicy != null)
    {
      omServiceUnit.setQueueChoicePolicy(ServiceQueueChoicePolicyEnum.valueOf(queueChoicePolicy));
    }

    String manualQueueChoice = presentationElement.getChildText("ManualQueueChoice");
    if (manualQueueChoice != null)
    {
      omServiceUnit.setManualQueueChoice(manualQueueChoice);
    }

    String queuePriorityChoice = presentationElement.getChildText("QueuePriorityChoice");
    if (queuePriorityChoice != null)
    {
      omServiceUnit.setQueuePriorityChoice(queuePriorityChoice);
    }
  }

  private OMQueueSerpentine readQueueSerpentine(    Element presentationElement,
                                                    List<Pair<Element, OMAbstractModelElement>> owner)
  {
    // The same casts as in readQueueLine apply, so QueueSerpentine must be an OMAbstractMarkup and
    // an OMAbstractQueuePath.
    OMQueueSerpentine queueSerpentine= new QueueSerpentine();
    applyMarkup((OMAbstractMarkup) queueSerpentine, presentationElement);
    applyQueuePathProperties((OMAbstractQueuePath) queueSerpentine, presentationElement);

    // The serpentine takes its 3D point list the same way as the pipe and the belt, after the
    // queue path flags.
    OMPointList3D pointList = loadPointList3D(presentationElement);
    if (pointList != null)
    {
      queueSerpentine.setPointList(pointList);
    }

    // The barrier color is set only when its tag exists, and then to whatever parseColor returns.
    Element beltBarrierColorElem = presentationElement.getChild("BeltBarrierColor");
    if (beltBarrierColorElem != null)
    {
      queueSerpentine.setBeltBarrierColor(parseColor(beltBarrierColorElem));
    }

    return queueSerpentine;
  }

  private OMEscalatorGroup readEscalatorGroup(    Element presentationElement,
                                                  List<Pair<Element, OMAbstractModelElement>> owner)
  {
    // Group properties are read first and the child escalators last, so every child is added to a
    // fully configured group.
    OMEscalatorGroup escalatorGroup = new EscalatorGroup();
    applyMarkup(escalatorGroup, presentationElement);

    Element speedElem = presentationElement.getChild("Speed");
    // The cast needs loadCodeValue to return an ICodeUnitValue for Speed. A null result leaves the
    // default speed.
    ICodeUnitValue codeUnitValue = (ICodeUnitValue) loadCodeValue(speedElem);
    if (codeUnitValue != null)
    {
      escalatorGroup.setSpeed(codeUnitValue);
    }

    Element stepDepthElem = presentationElement.getChild("StepDepth");
    // The step depth is set only when a unit value comes back.
    IUnitValue stepDepth = SerializationUtils.processUnitValue(stepDepthElem);
    if (stepDepth != null)
    {
      escalatorGroup.setStepDepth(stepDepth);
    }

    // Slope type, angle, rise, width and length are stored independently, and no check here keeps
    // angle and rise consistent; with both tags present, both values are stored as given.
    String slopeType = presentationElement.getChildText("SlopeType");
    if (slopeType != null)
    {
      escalatorGroup.setSlopeType(EscalatorSlopeTypeEnum.valueOf(slopeType));
    }

    String angle = presentationElement.getChildText("Angle");
    if (angle != null)
    {
      escalatorGroup.setAngle(Double.parseDouble(angle));
    }

    String rise = presentationElement.getChildText("Rise");
    if (rise != null)
    {
      escalatorGroup.setRise(Double.parseDouble(rise));
    }

    String width = presentationElement.getChildText("Width");
    if (width != null)
    {
      escalatorGroup.setWidth(Double.parseDouble(width));
    }

    String length = presentationElement.getChildText("Length");
    if (length != null)
    {
      escalatorGroup.setLength(Double.parseDouble(length));
    }

    // Each direction's behavior is read apart from its walking percentage, so a behavior may load
    // with no percentage code, and the reverse also holds.
    String pedestrianBehaviorUp = presentationElement.getChildText("PedestrianBehaviorUp");
    if (pedestrianBehaviorUp != null)
    {
      escalatorGroup.setPedestrianBehaviorUp(EscalatorPedestrianBehavior.valueOf(pedestrianBehaviorUp));
    }

    // The walking percentages are stored as code text and are not parsed as numbers.
    String walkingPercentageUpCode = presentationElement.getChildText("WalkingPercentageUpCode");
    if (walkingPercentageUpCode != null)
    {
      escalatorGroup.setWalkingPercentageUpCode(walkingPercentageUpCode);
    }

    String pedestrianBehaviorDown = presentationElement.getChildText("PedestrianBehaviorDown");
    if (pedestrianBehaviorDown != null)
    {
      escalatorGroup.setPedestrianBehaviorDown(EscalatorPedestrianBehavior.valueOf(pedestrianBehaviorDown));
    }

    String walkingPercentageDownCode = presentationElement.getChildText("WalkingPercentageDownCode");
    if (walkingPercentageDownCode != null)
    {
      escalatorGroup.setWalkingPercentageDownCode(walkingPercentageDownCode);
    }

    // The landing and balustrade sizes are plain doubles with no range check; "0" and negative
    // values are stored as given.
    String lowerLandingLength = presentationElement.getChildText("LowerLandingLength");
    if (lowerLandingLength != null)
    {
      escalatorGroup.setLowerLandingLength(Double.parseDouble(lowerLandingLength));
    }

    String upperLandingLength = presentationElement.getChildText("UpperLandingLength");
    if (upperLandingLength != null)
    {
      escalatorGroup.setUpperLandingLength(Double.parseDouble(upperLandingLength));
    }

    String leftBalustradeWidth = presentationElement.getChildText("LeftBalustradeWidth");
    if (leftBalustradeWidth != null)
    {
      escalatorGroup.setLeftBalustradeWidth(Double.parseDouble(leftBalustradeWidth));
    }

    String rightBalustradeWidth = presentationElement.getChildText("RightBalustradeWidth");
    if (rightBalustradeWidth != null)
    {
      escalatorGroup.setRightBalustradeWidth(Double.parseDouble(rightBalustradeWidth));
    }

    String internalBalustradeWidth = presentationElement.getChildText("InternalBalustradeWidth");
    if (internalBalustradeWidth != null)
    {
      escalatorGroup.setInternalBalustradeWidth(Double.parseDouble(internalBalustradeWidth));
    }

    String rotation = presentationElement.getChildText("Rotation");
    if (rotation != null)
    {
      // Rotation is read as float here too, while the other escalator group sizes are parsed as
      // double.
      escalatorGroup.setRotation(Float.parseFloat(rotation));
    }

    // BalustradeColor and SolidBalustrade are read independently; the color is stored even when
    // the balustrade is not solid.
    Element balustradeColorElem = presentationElement.getChild("BalustradeColor");
    if (balustradeColorElem != null)
    {
      escalatorGroup.setBalustradeColor(parseColor(balustradeColorElem));
    }

    String solidBalustrade = presentationElement.getChildText("SolidBalustrade");
    if (solidBalustrade != null)
    {
      escalatorGroup.setSolidBalustrade(Boolean.parseBoolean(solidBalustrade));
    }

    // The escalators inside the group are loaded the same way as the services children, then added
    // in document order after all group properties are set.
    List<OMAbstractModelElement> elements = new ArrayList<>();
    loadChildren(presentationElement, elements, owner);
    for (OMAbstractModelElement element : elements)
    {
      escalatorGroup.addModelElement(element);
    }

    return escalatorGroup;
  }

  private OMEscalator readEscalator(Element presentationElement,
                                    List<Pair<Element, OMAbstractModelElement>> owner)
  {
    // The escalator reads only the common markup and its direction; the group holds its speed and
    // sizes.
    OMEscalator escalator = new Escalator();
    applyMarkup(escalator, presentationElement);

    // MovementDirection must be an exact EscalatorMovementDirection constant name.
    String movementDirection = presentationElement.getChildText("MovementDirection");
    if (movementDirection != null)
    {
      escalator.setMovementDirection(EscalatorMovementDirection.valueOf(movementDirection));
    }

    return escalator;
  }

  /**
   * Only levelElem, owner, xmlReferences and model are used directly. The image and window maps,
   * the 3D view map and the path are passed unchanged to loadPresentationElements.
   */
  private void loadLevel(Element levelElem, List<OMAbstractModelElement> owner,
                         Map<Long, OMEmbeddedObjectPresentation> fullScreenImages,
                         Map<Long, OMInspectionWindow> inspectionWindows,
                         Map<OMWindow3D, String> views3D,
                         String parentElementsPath,
                         List<Pair<Element, OMAbstractModelElement>> xmlReferences,
                         OMModel model)
  {
    // The level's own markup, Z and visibility are set before any nested element is loaded.
    OMLevel omLevel = new Level();
    applyMarkup(omLevel, levelElem);

    // This follows the same rule as the services Z. A malformed number is printed and skipped, so
    // the level keeps its default Z.
    try {
      String zText = levelElem.getChildText("Z");
      if (zText != null)
        omLevel.setZ(Double.parseDouble(zText));
    } catch (NumberFormatException e1) {
      e1.printStackTrace();
    }

    // LevelVisibility must be an exact LevelVisibilityEnum constant name, or loading the level
    // stops.
    String levelVisibility = levelElem.getChildText("LevelVisibility");
    if (levelVisibility != null)
    {
      omLevel.setVisibility(LevelVisibilityEnum.valueOf(levelVisibility));
    }

    List<OMAbstractModelElement> elements = new ArrayList<>();
    // The nested elements go into a separate list and are attached to the level only after the
    // whole call returns, in the order they were loaded.
    loadPresentationElements(levelElem, elements, fullScreenImages, inspectionWindows,
            views3D, parentElementsPath, xmlReferences, model, false);
    // The cast needs Level to be an IContainer, or a ClassCastException is thrown after the nested
    // elements have been loaded but before the level is added to owner.
    for (OMAbstractModelElement omAbstractModelElement : elements)
    {
      ((IContainer) omLevel).addModelElement(omAbstractModelElement);
    }

    // The level joins its owner only after its own children are attached.
    owner.add(omLevel);
    // This pair is added after loadPresentationElements has had the same xmlReferences list, so
    // any pairs that call adds come before the level's own pair.
    xmlReferences.add(new Pair<>(levelElem, omLevel));
  }
}
