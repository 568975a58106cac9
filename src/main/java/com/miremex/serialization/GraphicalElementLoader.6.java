/*
 * Reads JDOM XML elements that describe space markup and builds the matching object-model
 * elements. loadSpaceMarkupElement parses the element's tag name, picks a loader for it and
 * appends the created element to the caller's list. It can also record the pair of XML element and
 * model element in an optional registry. Each material-handling loader creates its concrete
 * element and applies the common graphical attributes through parseGraphicalElement first. It then
 * copies optional child values, so an absent child leaves that property at the element's own
 * default. Rack storage, overhead cranes and stacker crane systems also load nested elements
 * through loadChildren, and rack storage links itself with the first stacker crane system found
 * among them.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.LabelFormatEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.Crane;
import com.miremex.objectmodel.elements.graphical.markup.material.JibCraneType;
import com.miremex.objectmodel.elements.graphical.markup.material.OMCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCraneBridge;
import com.miremex.objectmodel.elements.graphical.markup.material.OMRackStorage;
import com.miremex.objectmodel.elements.graphical.markup.material.OMStackerCraneSystem;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCraneBridge;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCraneGirderType;
import com.miremex.objectmodel.elements.graphical.markup.material.OverheadCraneType;
import com.miremex.objectmodel.elements.graphical.markup.material.RackConfigurationTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.RackSkuFlowTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.RackStorage;
import com.miremex.objectmodel.elements.graphical.markup.material.RackTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneIOSystemLocationEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneIOSystemTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneMastTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StackerCraneSystem;
import com.miremex.objectmodel.elements.graphical.markup.material.StorageBaysDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StorageServiceTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.material.StorageUnitsDefinitionTypeEnum;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

// Loads space markup elements such as rack storage, overhead cranes, stacker crane systems
// and jib cranes.
class GraphicalElementLoader implements ILoadingResult {
    private Product product = Product.Personal;
    private boolean enabled = true;
    private BiConsumer<OMAbstractModelElement, Element> elementHandler;
    private static final Map<String, String> agentTypeAliases;
    private static final String SINGLE_TYPE = "single";
    private static final String COLLECTION_UNIDIRECTIONAL = "collectionUnidirectional";
    private static final String BIDIRECTIONAL_COLLECTION_TYPE = "collectionBiderectional";
    private final Map<String, LabelFormatEnum> labelFormats;
    private final Map<String, String> nameMap;

    // Dispatches a space markup element to its loader by tag and registers the result.
    private void loadSpaceMarkupElement(final Element root, final List<OMAbstractModelElement> elements,
            final List<Pair<Element, OMAbstractModelElement>> loaded) {
        // result stays null unless a branch creates an element; the null check after the switch
        // relies on this to skip unknown tags.
        Object result = null;
        final String name = root.getName();
        // The tag name is parsed into a ClassTag, while the raw name string is kept for the
        // legacy-name and warning branches in the default case.
        final ClassTag tag = ClassTag.parse(name);
        // The ClassTag ordinal is mapped through classTagSwitchTable() to the number that the
        // cases test, so a case runs only if the table yields its number for that tag; any other
        // value falls to the default branch.
        switch (classTagSwitchTable()[tag.ordinal()]) {
            case 24:
                result = loadPath(root);
                break;
            case 25:
                result = loadPointNode(root);
                break;
            case 26:
                result = loadRectangleNode(root, loaded);
                break;
            case 27:
                result = loadPolygonNode(root, loaded);
                break;
            case 28:
                result = loadAttractor(root);
                break;
            case 29:
                result = loadWall(root);
                break;
            case 30:
                result = loadRectangularWall(root);
                break;
            case 31:
                result = loadCircularWall(root);
                break;
            case 32:
                result = loadTargetLine(root, loaded);
                break;
            case 33:
                result = loadServiceWithLines(root, loaded);
                break;
            case 34:
                result = loadRoad(root, loaded);
                break;
            case 35:
                result = loadStopLine(root);
                break;
            case 36:
                result = loadIntersection(root, loaded);
                break;
            case 37:
                result = loadBusStop(root);
                break;
            case 38:
                result = loadParkingLot(root);
                break;
            case 39:
                result = loadLaneConnector(root);
                break;
            case 40:
                result = loadQueueLine(root);
                break;
            case 41:
                result = loadFlowStatistics(root);
                break;
            case 42:
                result = loadDensityMap(root);
                break;
            case 43:
                result = loadRailwayTrack(root);
                break;
            case 44:
                result = loadRailwaySwitch(root);
                break;
            case 45:
                result = loadPositionOnTrack(root);
                break;
            case 46:
                result = loadRailwayYard(root);
                break;
            case 47:
                result = loadPipe(root, loaded);
                break;
            case 48:
                result = loadValve(root, loaded);
                break;
            case 49:
                result = loadTank(root, loaded);
                break;
            case 50:
                result = loadFluidSource(root, loaded);
                break;
            case 51:
                result = loadFluidSink(root, loaded);
                break;
            case 52:
                result = loadFluidJunction(root, loaded);
                break;
            case 53:
                result = loadPalletRack(root);
                break;
            case 54:
                result = loadGisRegion(root, loaded);
                break;
            case 55:
                result = loadGisPoint(root);
                break;
            case 56:
                result = loadGisMarker(root);
                break;
            case 57:
                result = loadGisRoute(root);
                break;
            case 58:
                result = loadGisPolyline(root);
                break;
            case 59:
                result = loadGisNetwork(root, loaded);
                break;
            case 60:
                result = loadTransporterPath(root, loaded);
                break;
            case 61:
                result = loadTransporterNode(root, loaded);
                break;
            case 62:
                result = loadTransporterHome(root, loaded);
                break;
            case 63:
                result = loadTransporterArea(root, loaded);
                break;
            case 64:
                result = loadConveyor(root, loaded);
                break;
            case 65:
                result = loadPositionOnConveyor(root);
                break;
            case 66:
                result = loadConveyorStation(root);
                break;
            case 67:
                result = loadConveyorSpur(root);
                break;
            case 68:
                result = loadTransferTable(root);
                break;
            case 69:
                result = loadTurntable(root);
                break;
            case 70:
                result = loadConveyorPoint(root);
                break;
            case 71:
                result = loadCustomStation(root);
                break;
            case 72:
                result = loadStationPoint(root);
                break;
            case 73:
                result = loadProcessingArea(root);
                break;
            case 74:
                result = loadJibCrane(root);
                break;
            case 75:
                result = loadOverheadCrane(root, loaded);
                break;
            case 76:
                result = loadCraneRunway(root);
                break;
            case 77:
                result = loadRackStorage(root, loaded);
                break;
            case 78:
                result = loadOverheadCraneBridge(root);
                break;
            case 79:
                result = loadStackerCraneSystem(root, loaded);
                break;
            case 80:
                result = loadStackerCrane(root);
                break;
            case 81:
                result = loadStorageSystem(root);
                break;
            case 82:
                result = loadLift(root);
                break;
            case 83:
                result = loadLiftStation(root);
                break;
            case 116:
                // The markup group loader is the only one here given elements, the caller's result
                // list, rather than the loaded registry.
                result = loadMarkupGroup(root, elements);
                break;
            default:
                // Legacy tag names
                if (name.equals("RectangleArea")) {
                    // Files that use the old name RectangleArea go through the same loader as the
                    // current rectangle node tag, so they produce the same model type.
                    result = loadRectangleNode(root, loaded);
                    break;
                }
                if (name.equals("PolygonArea")) {
                    // The old name PolygonArea is loaded by the polygon node loader in the same
                    // way.
                    result = loadPolygonNode(root, loaded);
                    break;
                }
                if (name.equals("ConveyorSplitMerge")) {
                    // The old ConveyorSplitMerge tag is loaded as a conveyor spur.
                    result = loadConveyorSpur(root);
                    break;
                }
                // An unknown name is only logged, and result stays null, so neither list changes
                // for this element.
                Logger.warning("Unsupported space markup element tag: %s", new Object[]{name});
                break;
        }
        // Only an element that was actually created is recorded. If a loader throws, for example
        // from a failed valueOf or parseInt, the exception leaves this method before either list
        // is touched.
        if (result != null) {
            ((List) elements).add(result);
            // loaded is optional: a caller that passes null gets only the element list, without
            // the record of which XML element produced each model object.
            if (loaded != null) {
                loaded.add(new Pair(root, result));
            }
        }
    }

    /**
     * Builds rack storage from its XML element, reading each optional child and applying it only
     * when present. It then loads the nested elements and links the first stacker crane system
     * found with this storage. Parse errors in enum, number or float values propagate, so no
     * partly read rack is returned.
     */
    private OMRackStorage loadRackStorage(final Element root,
            final List<Pair<Element, OMAbstractModelElement>> loaded) {
        final OMRackStorage element = new RackStorage();
        // The common graphical attributes are applied first, before any rack-specific value below.
        parseGraphicalElement(element, root);
        // Each unit-valued child goes through processUnitValue and is set only when the result is
        // non-null, so a missing value keeps the element's default.
        IUnitValue height = SerializationUtils.processUnitValue(root.getChild("Height"));
        if (height != null) {
            element.setHeight(height);
        }

        IUnitValue width = SerializationUtils.processUnitValue(root.getChild("Width"));
        if (width != null) {
            element.setWidth(width);
        }
        IUnitValue leftPassage = SerializationUtils.processUnitValue(root.getChild("LeftPassage"));
        if (leftPassage != null) {
            // The LeftPassage tag is stored as the access zone; the tag and setter names differ
            // here.
            element.setAccessZone(leftPassage);
        }
        IUnitValue cellWidth = SerializationUtils.processUnitValue(root.getChild("CellWidth"));
        if (cellWidth != null) {
            element.setCellWidth(cellWidth);
        }
        IUnitValue aisleWidth = SerializationUtils.processUnitValue(root.getChild("AisleWidth"));
        if (aisleWidth != null) {
            element.setAisleWidth(aisleWidth);
        }

        IUnitValue slotDepth = SerializationUtils.processUnitValue(root.getChild("SlotDepth"));
        if (slotDepth != null) {
            element.setSlotDepth(slotDepth);
        }
        final String rackType = root.getChildText("RackType");
        if (rackType != null) {
            // valueOf needs the exact constant name, matching case; any other text throws
            // IllegalArgumentException, which is not caught in this method.
            element.setRackType(RackTypeEnum.valueOf(rackType));
        }

        final String visibleCode = root.getChildText("VisibleCode");
        if (visibleCode != null) {
            element.setVisibleCode(visibleCode);
        }

        final String skuFlow = root.getChildText("SkuFlow");
        if (skuFlow != null) {
            element.setSkuFlowType(RackSkuFlowTypeEnum.valueOf(skuFlow));
        }

        final String configuration = root.getChildText("Configuration");
        if (configuration != null) {
            element.setRackConfigurationType(RackConfigurationTypeEnum.valueOf(configuration));
        }
        final String rotation = root.getChildText("Rotation");
        if (rotation != null) {
            // Rotation is parsed as a float, so "90" gives 90.0f. It is separate from Angle below,
            // which goes to the tilt angle as a double.
            element.setRotation(Float.parseFloat(rotation));
        }

        final String numberOfCells = root.getChildText("NumberOfCells");
        if (numberOfCells != null) {
            // NumberOfCells sets the cells per slot. Integer.parseInt accepts only whole numbers:
            // "3" gives 3, while "3.0" throws NumberFormatException.
            element.setNumberOfCellsPerSlot(Integer.parseInt(numberOfCells));
        }

        final String numberOfShelves = root.getChildText("NumberOfShelves");
        if (numberOfShelves != null) {
            element.setNumberOfShelves(Integer.parseInt(numberOfShelves));
        }

        IUnitValue shelfHeight = SerializationUtils.processUnitValue(root.getChild("ShelfHeight"));
        if (shelfHeight != null) {
            element.setShelfHeight(shelfHeight);
        }

        final String baysDefinition = root.getChildText("BaysDefinition");
        if (baysDefinition != null) {
            element.setBayDefinitionType(StorageBaysDefinitionTypeEnum.valueOf(baysDefinition));
        }

        final String numberOfBays = root.getChildText("NumberOfBays");
        if (numberOfBays != null) {
            element.setNumberOfBays(Integer.parseInt(numberOfBays));
        }

        final String unitsDefinition = root.getChildText("UnitsDefinition");
        if (unitsDefinition != null) {
            element.setUnitsDefinitionType(StorageUnitsDefinitionTypeEnum.valueOf(unitsDefinition));
        }

        final String numberOfUnits = root.getChildText("NumberOfUnits");
        if (numberOfUnits != null) {
            element.setNumberOfUnits(Integer.parseInt(numberOfUnits));
        }
        final String isObstacle = root.getChildText("IsObstacle");
        if (isObstacle != null) {
            // Boolean.parseBoolean yields true only for "true" in any letter case; "yes" or "1"
            // give false rather than failing.
            element.setObstacle(Boolean.parseBoolean(isObstacle));
        }

        final Element fillColor = root.getChild("FillColor");
        if (fillColor != null) {
            // parseColor reads the nested FillColor element. FillColorCode below is read
            // independently, and when both are present both setters run, the color first.
            element.setFillColor(parseColor(fillColor));
        }

        final String fillColorCode = root.getChildText("FillColorCode");
        if (fillColorCode != null) {
            element.setFillColorCode(fillColorCode);
        }

        final Element lineColor = root.getChild("LineColor");
        if (lineColor != null) {
            element.setLineColor(parseColor(lineColor));
        }

        final String lineColorCode = root.getChildText("LineColorCode");
        if (lineColorCode != null) {
            element.setLineColorCode(lineColorCode);
        }

        final String placeAtSides = root.getChildText("PlaceAtSides");
        if (placeAtSides != null) {
            // The next four tags map to differently named setters: PlaceAtSides sets whether
            // single racks sit at the sides, OddAtTheLeft the odd-rack side, DrawStands whether
            // legs are drawn, and CellsBetweenLegs the bays between legs.
            element.setPlaceSingleRacksAtSides(Boolean.parseBoolean(placeAtSides));
        }

        final String oddAtTheLeft = root.getChildText("OddAtTheLeft");
        if (oddAtTheLeft != null) {
            element.setOddRackAtTheLeft(Boolean.parseBoolean(oddAtTheLeft));
        }

        final String drawStands = root.getChildText("DrawStands");
        if (drawStands != null) {
            element.setDrawLegs(Boolean.parseBoolean(drawStands));
        }

        final String cellsBetweenLegs = root.getChildText("CellsBetweenLegs");
        if (cellsBetweenLegs != null) {
            element.setBaysBetweenLegs(Integer.parseInt(cellsBetweenLegs));
        }

        final String simplifiedAnimation = root.getChildText("SimplifiedAnimation");
        if (simplifiedAnimation != null) {
            // SimplifiedAnimation sets the simplified agent animation flag.
            element.setSimplifiedAgentAnimation(Boolean.parseBoolean(simplifiedAnimation));
        }

        final String angle = root.getChildText("Angle");
        if (angle != null) {
            // Angle is stored as the tilt angle and parsed as a double, so "12.5" gives 12.5.
            element.setTiltAngle(Double.parseDouble(angle));
        }

        final String flipped = root.getChildText("Flipped");
        if (flipped != null) {
            element.setFlipped(Boolean.parseBoolean(flipped));
        }

        final String serviceType = root.getChildText("ServiceType");
        if (serviceType != null) {
            // ServiceType has to be applied before the stacker crane check below, which compares
            // against getServiceType(). Without this child, the element's default service type
            // decides that check.
            element.setServiceType(StorageServiceTypeEnum.valueOf(serviceType));
        }

        // The children are collected into a local list. Only the first stacker crane system among
        // them is kept, and the other children are not attached to the rack here.
        final List<OMAbstractModelElement> children = new ArrayList<>();
        // loaded is passed through so that nested elements take part in the same registry as
        // top-level ones.
        loadChildren(root, children, loaded);
        OMStackerCraneSystem system =
                children.stream().filter(OMStackerCraneSystem.class::isInstance)
                        .map(OMStackerCraneSystem.class::cast).findFirst().orElse(null);
        // The link is set in both directions, so the system knows its storage and the storage
        // knows its system.
        if (system != null) {
            system.setStorage(element);
            element.setStackerCraneSystem(system);
        } else if (element.getServiceType() != StorageServiceTypeEnum.EXTERNAL) {
            Logger.error("Error loading StackerCraneSystem for %s", new Object[]{element});
        }
        return element;
    }

    /**
     * Builds an overhead crane from its XML element. It reads runway, crane and bridge sizes, enum
     * types, flags and colors, then loads every nested element and attaches each one to the crane.
     * The USD paths are read last.
     */
    private OMAbstractGraphicalElement loadOverheadCrane(final Element root,
            final List<Pair<Element, OMAbstractModelElement>> loaded) {
        final OMOverheadCrane element = new OverheadCrane();
        parseGraphicalElement(element, root);
        // The RunwayLength tag sets the runway length, and CraneWidth and CraneHeight below set
        // the crane size; each is applied only when processUnitValue returns non-null.
        IUnitValue length = SerializationUtils.processUnitValue(root.getChild("RunwayLength"));
        if (length != null) {
            element.setRunwayLength(length);
        }

        IUnitValue craneWidth = SerializationUtils.processUnitValue(root.getChild("CraneWidth"));
        if (craneWidth != null) {
            element.setCraneWidth(craneWidth);
        }

        IUnitValue craneHeight = SerializationUtils.processUnitValue(root.getChild("CraneHeight"));
        if (craneHeight != null) {
            element.setCraneHeight(craneHeight);
        }

        IUnitValue craneBridgeWidth =
                SerializationUtils.processUnitValue(root.getChild("BridgeWidth"));
        if (craneBridgeWidth != null) {
            element.setBridgeWidth(craneBridgeWidth);
        }

        // SafetyGap sets the bridge safety gap, which belongs to the bridge, not to the crane as a
        // whole.
        IUnitValue craneSafetyGap =
                SerializationUtils.processUnitValue(root.getChild("SafetyGap"));
        if (craneSafetyGap != null) {
            element.setBridgeSafetyGap(craneSafetyGap);
        }

        final String rotation = root.getChildText("Rotation");
        if (rotation != null) {
            element.setRotation(Float.parseFloat(rotation));
        }

        final String type = root.getChildText("CraneType");
        if (type != null) {
            // The CraneType tag is parsed as an OverheadCraneType constant here. The same tag name
            // is parsed into a different enum by the stacker crane system and jib crane loaders.
            element.setType(OverheadCraneType.valueOf(type));
        }

        final String girderType = root.getChildText("GirderType");
        if (girderType != null) {
            // The girder type must also match an OverheadCraneGirderType constant name exactly, or
            // valueOf throws.
            element.setGirderType(OverheadCraneGirderType.valueOf(girderType));
        }

        final String isObstacle = root.getChildText("IsObstacle");
        if (isObstacle != null) {
            element.setObstacle(Boolean.parseBoolean(isObstacle));
        }

        final Element trolleyColor = root.getChild("TrolleyColor");
        if (trolleyColor != null) {
            // The trolley color and its code are read independently; when both exist, both setters
            // run, the color first.
            element.setTrolleyColor(parseColor(trolleyColor));
        }

        final String trolleyColorCode = root.getChildText("TrolleyColorCode");
        if (trolleyColorCode != null) {
            element.setTrolleyColorCode(trolleyColorCode);
        }

        final Element color = root.getChild("Color");
        if (color != null) {
            element.setColor(parseColor(color));
        }

        final String colorCode = root.getChildText("ColorCode");
        if (colorCode != null) {
            element.setColorCode(colorCode);
        }

        // Unlike rack storage, every loaded child is attached to the crane through
        // addModelElement, in the order loadChildren put them in the list.
        final List<OMAbstractModelElement> children = new ArrayList<>();
        loadChildren(root, children, loaded);
        for (OMAbstractModelElement child : children) {
            element.addModelElement(child);
        }

        // The three USD paths are stored as plain strings exactly as read; none of them depends on
        // the children loaded above.
        final String usdHookPath = root.getChildText("UsdHookPath");
        if (usdHookPath != null) {
            element.setUsdHookPath(usdHookPath);
        }

        final String usdBridgePath = root.getChildText("UsdBridgePath");
        if (usdBridgePath != null) {
            element.setUsdBridgePath(usdBridgePath);
        }

        final String usdTrolleyPath = root.getChildText("UsdTrolleyPath");
        if (usdTrolleyPath != null) {
            element.setUsdTrolleyPath(usdTrolleyPath);
        }

        return element;
    }
    /**
     * Builds an overhead crane bridge from the common graphical attributes, a color and its code,
     * and two unit-valued positions. Unlike the crane loaders, it reads no nested elements.
     */
    private OMAbstractGraphicalElement loadOverheadCraneBridge(final Element root) {
        final OMOverheadCraneBridge element = new OverheadCraneBridge();
        parseGraphicalElement(element, root);

        final Element color = root.getChild("Color");
        if (color != null) {
            element.setColor(parseColor(color));
        }

        final String colorCode = root.getChildText("ColorCode");
        if (colorCode != null) {
            element.setColorCode(colorCode);
        }

        // The BridgeLocation tag is stored as the parking position; the tag and setter names
        // differ.
        final IUnitValue parkingPosition =
                SerializationUtils.processUnitValue(root.getChild("BridgeLocation"));
        if (parkingPosition != null) {
            element.setParkingPosition(parkingPosition);
        }

        // The trolley location is also unit-valued and is set only when processUnitValue returns
        // non-null.
        final IUnitValue trolleyLocation =
                SerializationUtils.processUnitValue(root.getChild("TrolleyLocation"));
        if (trolleyLocation != null) {
            element.setTrolleyLocation(trolleyLocation);
        }
        return element;
    }

    /**
     * Builds a stacker crane system from colors, unit-valued offsets and lengths, and enum-typed
     * crane and I/O settings. It then attaches every nested element that loadChildren creates.
     * When such a system is nested in rack storage, the rack loader links it to its storage
     * afterwards.
     */
    private OMAbstractGraphicalElement loadStackerCraneSystem(final Element root,
            final List<Pair<Element, OMAbstractModelElement>> loaded) {
        final OMStackerCraneSystem element = new StackerCraneSystem();
        parseGraphicalElement(element, root);

        // Trolley, frame and rail colors are read only as color elements; this loader reads no
        // color code strings.
        final Element trolleyColor = root.getChild("TrolleyColor");
        if (trolleyColor != null) {
            element.setTrolleyColor(parseColor(trolleyColor));
        }

        final Element frameColor = root.getChild("FrameColor");
        if (frameColor != null) {
            element.setFrameColor(parseColor(frameColor));
        }

        final Element railColor = root.getChild("RailColor");
        if (railColor != null) {
            element.setRailColor(parseColor(railColor));
        }

        IUnitValue railOffset = SerializationUtils.processUnitValue(root.getChild("RailOffset"));
        if (railOffset != null) {
            element.setRailOffset(railOffset);
        }

        IUnitValue baseLength = SerializationUtils.processUnitValue(root.getChild("BaseLength"));
        if (baseLength != null) {
            element.setBaseLength(baseLength);
        }

        IUnitValue craneOffset = SerializationUtils.processUnitValue(root.getChild("CraneOffset"));
        if (craneOffset != null) {
            element.setCraneOffset(craneOffset);
        }

        // The InitialLiftHeight tag sets the initial lift height, read as a unit value like the
        // offsets above.
        IUnitValue liftHeight =
                SerializationUtils.processUnitValue(root.getChild("InitialLiftHeight"));
        if (liftHeight != null) {
            element.setInitialLiftHeight(liftHeight);
        }
        final String craneType = root.getChildText("CraneType");
        if (craneType != null) {
            // The CraneType tag here names a StackerCraneMastTypeEnum constant, not an overhead or
            // jib crane type.
            element.setCraneType(StackerCraneMastTypeEnum.valueOf(craneType));
        }
        final String ioSystemType = root.getChildText("IOSystemType");
        if (ioSystemType != null) {
            // IOSystemType selects the input/output system type and throws
            // IllegalArgumentException on an unknown name.
            element.setInputOutputSystemType(StackerCraneIOSystemTypeEnum.valueOf(ioSystemType));
        }
        final String inputSystem = root.getChildText("InputSystemLocation");
        if (inputSystem != null) {
            // The input and output locations use the same enum but are read and set independently,
            // so either one may be absent.
            element.setInputSystemLocation(StackerCraneIOSystemLocationEnum.valueOf(inputSystem));
        }

        final String outputSystem = root.getChildText("OutputSystemLocation");
        if (outputSystem != null) {
            element.setOutputSystemLocation(StackerCraneIOSystemLocationEnum.valueOf(outputSystem));
        }

        // Every child is attached to the system, and loaded is passed through for registration.
        final List<OMAbstractModelElement> children = new ArrayList<>();
        loadChildren(root, children, loaded);
        for (OMAbstractModelElement child : children) {
            element.addModelElement(child);
        }
        return element;
    }

    /**
     * Builds a stacker crane from the common graphical attributes alone; no crane-specific child
     * values are read.
     */
    private OMAbstractGraphicalElement loadStackerCrane(final Element root) {
        final StackerCrane element = new StackerCrane();
        parseGraphicalElement(element, root);
        return element;
    }

    /**
     * Builds a jib crane from its length, height, trolley location, colors, blocked-zone settings,
     * jib angle, type, obstacle flag and USD paths. It reads no nested elements.
     */
    private OMAbstractGraphicalElement loadJibCrane(final Element root) {
        final OMCrane element = new Crane();
        parseGraphicalElement(element, root);
        IUnitValue length = SerializationUtils.processUnitValue(root.getChild("JibLength"));
        if (length != null) {
            element.setJibLength(length);
        }

        IUnitValue craneHeight = SerializationUtils.processUnitValue(root.getChild("CraneHeight"));
        if (craneHeight != null) {
            element.setCraneHeight(craneHeight);
        }
        IUnitValue trolleyLocation =
                SerializationUtils.processUnitValue(root.getChild("TrolleyLocation"));
        if (trolleyLocation != null) {
            element.setTrolleyLocation(trolleyLocation);
        }

        final Element cabinColor = root.getChild("CabinColor");
        if (cabinColor != null) {
            element.setCabinColor(parseColor(cabinColor));
        }

        final String cabinColorCode = root.getChildText("CabinColorCode");
        if (cabinColorCode != null) {
            element.setCabinColorCode(cabinColorCode);
        }

        final Element color = root.getChild("Color");
        if (color != null) {
            element.setColor(parseColor(color));
        }

        final String colorCode = root.getChildText("ColorCode");
        if (colorCode != null) {
            element.setColorCode(colorCode);
        }

        final String blockedZone = root.getChildText("BlockedZoneEnabled");
        if (blockedZone != null) {
            // BlockedZoneEnabled uses Boolean.parseBoolean, so any text other than "true" in some
            // letter case disables the zone.
            element.setBlockedZoneEnabled(Boolean.parseBoolean(blockedZone));
        }

        final String blockedZoneArc = root.getChildText("BlockedZoneAngle");
        if (blockedZoneArc != null) {
            // BlockedZoneAngle and BlockedZoneStartAngle are separate doubles; for example, "90"
            // gives 90.0. Neither is range-checked here.
            element.setBlockedZoneAngle(Double.parseDouble(blockedZoneArc));
        }

        final String blockedZoneStartAngle = root.getChildText("BlockedZoneStartAngle");
        if (blockedZoneStartAngle != null) {
            element.setBlockedZoneStartAngle(Double.parseDouble(blockedZoneStartAngle));
        }

        final String jibAngle = root.getChildText("JibAngle");
        if (jibAngle != null) {
            // JibAngle is parsed as a double, while other loaders parse Rotation as a float.
            element.setJibAngle(Double.parseDouble(jibAngle));
        }

        final String craneType = root.getChildText("CraneType");
        if (craneType != null) {
            // The CraneType tag is parsed as a JibCraneType constant here and must match a
            // constant name exactly.
            element.setType(JibCraneType.valueOf(craneType));
        }

        final String isObstacle = root.getChildText("IsObstacle");
        if (isObstacle != null) {
            element.setObstacle(Boolean.parseBoolean(isObstacle));
        }

        // The hook, jib and trolley USD paths are stored as strings exactly as read.
        final String usdHookPath = root.getChildText("UsdHookPath");
        if (usdHookPath != null) {
            element.setUsdHookPath(usdHookPath);
        }

        final String usdJibPath = root.getChildText("UsdJibPath");
        if (usdJibPath != null) {
            element.setUsdJibPath(usdJibPath);
        }

        final String usdTrolleyPath = root.getChildText("UsdTrolleyPath");
        if (usdTrolleyPath != null) {
            element.setUsdTrolleyPath(usdTrolleyPath);
        }
        return element;
    }

}
