/*
 * Rebuilds road, rail, path, network, wall, storage and traffic-light model elements from JDOM XML
 * elements. Each load method creates one concrete element, calls parseModelElementBase on it
 * first, and then reads optional child tags one by one. A tag is applied only when it is present,
 * so an absent tag leaves the new element's initial value in place. The container loaders for
 * roads, networks, railyards and rail tracks pass the shared parseResultList on to loadChildren
 * and attach some or all of the children it returns. Text is converted with Integer, Double,
 * Float, Boolean and enum parsing, so malformed numbers or unknown enum names throw and end the
 * load.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.GPointList;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.geometry.OMPointList3D;
import com.miremex.objectmodel.elements.geometry3d.GPointList3D;
import com.miremex.objectmodel.elements.geometry3d.GPrecisionPointList;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.Network;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractLevelLineElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractWall;
import com.miremex.objectmodel.elements.graphical.markup.OMNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMPath;
import com.miremex.objectmodel.elements.graphical.markup.OMStorage;
import com.miremex.objectmodel.elements.graphical.markup.Path;
import com.miremex.objectmodel.elements.graphical.markup.PathTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.Storage;
import com.miremex.objectmodel.elements.graphical.markup.StorageCellsDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.StorageDirectionEnum;
import com.miremex.objectmodel.elements.graphical.markup.StorageTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.WallFillingTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailStopline;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailTrack;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailroadSwitch;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailyard;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailStopline;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailTrack;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailroadSwitch;
import com.miremex.objectmodel.elements.graphical.markup.railroad.RailwaySwitchType;
import com.miremex.objectmodel.elements.graphical.markup.railroad.Railyard;
import com.miremex.objectmodel.elements.graphical.markup.road.BusStop;
import com.miremex.objectmodel.elements.graphical.markup.road.LaneConnector;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractSideRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMBusStop;
import com.miremex.objectmodel.elements.graphical.markup.road.OMLaneConnector;
import com.miremex.objectmodel.elements.graphical.markup.road.OMParkingLot;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoad;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadStopline;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.markup.road.ParkingLot;
import com.miremex.objectmodel.elements.graphical.markup.road.ParkingTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.road.Road;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadStopline;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLight;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLightState;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLightType;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.ShapeDrawModeEnum;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

/**
 * Casting the results of getChildren to List<Element>, and returning the point lists through raw
 * OMPointList3D and OMPointList casts, raise unchecked and raw-type warnings that this annotation
 * hides.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class GraphicalElementLoader implements ILoadingResult {

	private Product product = Product.Personal;
	private boolean enabled = true;
	private BiConsumer<OMAbstractModelElement, Element> elementHandler;

	// Builds a Road in this order: base fields, delimiter width, colour and material, lane counts
	// and direction, the 3D point list, and finally the children. The parseResultList is handed on
	// to loadChildren.
	private OMRoad loadRoad(Element xElement, List<Pair<Element, OMAbstractModelElement>> parseResultList) {
		OMRoad road = new Road();

		parseModelElementBase(road, xElement);

		// DelimiterWidth is passed to loadUnitValueTag with road::setDelimiterWidth as the target,
		// so it is not parsed as a plain number here.
		loadUnitValueTag(xElement, "DelimiterWidth", road::setDelimiterWidth);

		Element color = xElement.getChild("RoadDelimiterColor");
		if (color != null) {
			road.setRoadDelimiterColor(parseColor(color));
		}

		// A material with no value is written as the literal text "null". That text is skipped,
		// because MaterialEnum.valueOf("null") would throw IllegalArgumentException.
		String stemp = xElement.getChildText("RoadDelimiterMaterial");
		if (stemp != null && !"null".equals(stemp)) {
			road.setRoadDelimiterMaterial(MaterialEnum.valueOf(stemp));
		}

		stemp = xElement.getChildText("ForwardLanesCount");
		if (stemp != null) {
			// JDOM returns "" rather than null for an empty ForwardLanesCount tag, and
			// Integer.valueOf("") throws NumberFormatException. Text such as "2.0" also throws.
			road.setForwardLanesCount(Integer.valueOf(stemp));
		}

		stemp = xElement.getChildText("Bidirectional");
		if (stemp != null) {
			// Boolean.valueOf is true only for "true" in any letter case. Any other text, such as
			// "yes" or "1", gives false.
			road.setBidirectional(Boolean.valueOf(stemp));
		}

		// BackwardLanesCount is read whatever the Bidirectional value is, and nothing here ties
		// the two together.
		stemp = xElement.getChildText("BackwardLanesCount");
		if (stemp != null) {
			road.setBackwardLanesCount(Integer.valueOf(stemp));
		}

		// A null result means there was no Points element, and the road's existing point list is
		// kept.
		OMPointList3D pointList = loadPointList3D(xElement);
		if (pointList != null) {
			road.setPointList(pointList);
		}


		// All child elements are loaded, but only stoplines, bus stops and parking lots are
		// attached to the road. Other child kinds are not added to it.
		List<OMAbstractModelElement> children = new ArrayList<>();
		// Children are loaded after the road's own tags and point list, so the road is fully
		// filled in before the filter below attaches anything.
		loadChildren(xElement, children, parseResultList);
		for (OMAbstractModelElement child : children) {
			if (child instanceof OMRoadStopline) {
				road.addModelElement(child);
			} else if (child instanceof OMBusStop) {
				road.addModelElement(child);
			} else if (child instanceof OMParkingLot) {
				road.addModelElement(child);
			}
		}

		return road;
	}

	// Reads the lane range and the sign flags of a road stopline. LeftLane and RightLane are
	// parsed on their own, and their order is not checked.
	private OMRoadStopline loadRoadStopline(Element xRoadStopline) {
		OMRoadStopline roadStopline = new RoadStopline();
		parseModelElementBase(roadStopline, xRoadStopline);

		String stemp = xRoadStopline.getChildText("LeftLane");
		if (stemp != null) {
			roadStopline.setLeftLane(Integer.valueOf(stemp));
		}
		stemp = xRoadStopline.getChildText("RightLane");
		if (stemp != null) {
			roadStopline.setRightLane(Integer.valueOf(stemp));
		}

		stemp = xRoadStopline.getChildText("StartSpeedLimitSign");
		if (stemp != null) {
			roadStopline.setStartSpeedLimitSign(Boolean.valueOf(stemp));
		}

		Element speedLimitValue = xRoadStopline.getChild("SpeedLimitValue");
		// The speed limit is set only when a unit value is produced from the SpeedLimitValue
		// element.
		IUnitValue code = SerializationUtils.processUnitValue(speedLimitValue);
		if (code != null) {
			roadStopline.setSpeedLimitValue(code);
		}

		stemp = xRoadStopline.getChildText("EndOfSpeedLimitSign");
		if (stemp != null) {
			roadStopline.setEndOfSpeedLimitSign(Boolean.valueOf(stemp));
		}

		stemp = xRoadStopline.getChildText("YieldSign");
		if (stemp != null) {
			roadStopline.setYieldSign(Boolean.valueOf(stemp));
		}

		return roadStopline;
	}

	// Apart from the base fields, a bus stop carries only a Length, which is read as a unit value.
	private OMBusStop loadBusStop(Element xBusStop) {
		BusStop busStop = new BusStop();
		parseModelElementBase(busStop, xBusStop);

		loadUnitValueTag(xBusStop, "Length", busStop::setLength);

		return busStop;
	}

	// Tag names and setter names differ here: ParkingSpaceLeaveOnTimeout goes to setForceLeaving
	// and ParkingSpaceLeaveTimeout goes to setForceLeavingTimeout. Renaming either side means
	// keeping this pairing.
	private OMParkingLot loadParkingLot(Element xParkingLot) {
		OMParkingLot parkingLot = new ParkingLot();
		parseModelElementBase(parkingLot, xParkingLot);

		String stemp = xParkingLot.getChildText("Type");
		if (stemp != null) {
			// Enum valueOf is case-sensitive and must match a constant name exactly, otherwise it
			// throws IllegalArgumentException.
			parkingLot.setType(ParkingTypeEnum.valueOf(stemp));
		}

		stemp = xParkingLot.getChildText("ParkingSpaceCount");
		if (stemp != null) {
			parkingLot.setParkingSpaceCount(Integer.valueOf(stemp));
		}

		stemp = xParkingLot.getChildText("ParkingSpaceLeaveOnTimeout");
		if (stemp != null) {
			parkingLot.setForceLeaving(Boolean.valueOf(stemp));
		}

		loadUnitValueTag(xParkingLot, "ParkingSpaceLeaveTimeout", parkingLot::setForceLeavingTimeout);
		loadUnitValueTag(xParkingLot, "ParkingSpaceLength", parkingLot::setParkingSpaceLength);

		return parkingLot;
	}

	// Unlike roads and paths, a lane connector takes a 2D point list rather than a 3D one.
	private OMLaneConnector loadLaneConnector(Element xElement) {
		OMLaneConnector connector = new LaneConnector();
		parseModelElementBase(connector, xElement);

		// The connector is passed as an IPolylineModel so the 2D point list can be applied to it.
		applyPointList(xElement, (IPolylineModel) connector);

		// Lane indices use Integer.parseInt, which throws NumberFormatException on empty or
		// non-numeric text.
		String stemp = xElement.getChildText("SourceLane");
		if (stemp != null) {
			connector.setSourceLane(Integer.parseInt(stemp));
		}

		stemp = xElement.getChildText("TargetLane");
		if (stemp != null) {
			connector.setTargetLane(Integer.parseInt(stemp));
		}

		stemp = xElement.getChildText("CustomPoints");
		if (stemp != null) {
			// Boolean.parseBoolean follows the same rule as Boolean.valueOf: only "true", in any
			// case, gives true.
			connector.setCustomPoints(Boolean.parseBoolean(stemp));
		}

		return connector;
	}

	// Side-road markup currently reads exactly the same tags as any road markup.
	private void readSideRoadMarkup(OMAbstractSideRoadMarkup stopline, Element xMarkup) {
		readRoadMarkup(stopline, xMarkup);

	}

	// Fills the fields shared by road markup. Through readSideRoadMarkup it also serves side-road
	// markup.
	private void readRoadMarkup(OMAbstractRoadMarkup markup, Element xMarkup) {
		// The common markup fields are applied before the road-specific Offset and OnForwardSide
		// tags.
		applyMarkup(markup, xMarkup);

		String stemp = xMarkup.getChildText("Offset");
		if (stemp != null) {
			// Double.valueOf ignores surrounding whitespace and accepts forms such as "-1.5e1",
			// "NaN" and "Infinity". Any other text throws NumberFormatException.
			markup.setOffset(Double.valueOf(stemp));
		}

		stemp = xMarkup.getChildText("OnForwardSide");
		if (stemp != null) {
			markup.setOnForwardSide(Boolean.valueOf(stemp));
		}
	}

	// Reads the type, durations, state groups, default states and phase-change action in that
	// order. The grouping and the defaults both rely on how many durations have already been
	// added.
	private OMTrafficLight loadTrafficLight(Element xTrafficLight) {
		OMTrafficLight trafficLight = new TrafficLight();
		parseModelElementBase(trafficLight, xTrafficLight);

		String stemp = xTrafficLight.getChildText("Type");
		if (stemp != null) {
			trafficLight.setType(TrafficLightType.valueOf(stemp));
		}

		// The durations are read first because their count sets the size of each state group
		// below.
		for (Element xDuration : (List<Element>) xTrafficLight.getChildren("Duration")) {
			IStringCodeValue code = loadCodeValue(xDuration);
			trafficLight.getDurations().add(code);
		}

		// states are stored as consecutive groups, one state per duration in each group
		List<Element> xStates = xTrafficLight.getChildren("State");
		// Each State group has one entry per Duration. For example, 3 durations and 7 State
		// elements give 7 / 3 = 2 groups, built from elements 0-2 and 3-5, and the 7th element is
		// ignored.
		int index = trafficLight.getDurations().size();
		// The zero check avoids dividing by zero. With no Duration elements no groups are built,
		// and every State element is ignored.
		int consistsOfSet = index == 0 ? 0 : xStates.size() / index;
		for (int i = 0; i < consistsOfSet; ++i) {
			List<TrafficLightState> set = new ArrayList<>(index);
			for (int i2 = 0; i2 < index; ++i2) {
				// Groups are stored one after another, so state i2 of group i is element i * index
				// + i2.
				Element e = xStates.get(i * index + i2);
				// The element text is not trimmed, so whitespace around a state name makes valueOf
				// throw.
				set.add(TrafficLightState.valueOf(e.getText()));
			}
			trafficLight.getStates().add(set);
		}

		xStates = xTrafficLight.getChildren("DefaultState");
		// DefaultState elements are used only when there is exactly one per duration. Any other
		// count falls back to the first state group.
		if (xStates != null && xStates.size() == index) {
			for (int i = 0; i < index; ++i) {
				trafficLight.getDefaultStates().add(TrafficLightState.valueOf(xStates.get(i).getText()));
			}
		} else if (consistsOfSet > 0) {
			List<TrafficLightState> set = trafficLight.getStates().get(0);
			for (int i = 0; i < index; ++i) {
				TrafficLightState state = set.get(i);
				// YELLOW is kept and every other state becomes RED. For example, a first group of
				// GREEN, YELLOW, RED gives RED, YELLOW, RED.
				trafficLight.getDefaultStates().add(state.equals(TrafficLightState.YELLOW) ? state : TrafficLightState.RED);
			}
		}

		// The phase-change action is set only when loadCodeValue returns a value.
		CodeValue phaseChange = loadCodeValue(xTrafficLight.getChild("OnPhaseChange"));
		if (phaseChange != null) {
			trafficLight.setOnPhaseChangeAction(phaseChange);
		}

		return trafficLight;
	}

	// Creates the concrete Network and fills it through readNetwork. Z is then applied through a
	// lambda setter passed to SerializationUtils.parseDouble.
	private OMNetwork loadNetwork(Element xNetwork, List<Pair<Element, OMAbstractModelElement>> parseResultList) {
		Network n = new Network();
		readNetwork(xNetwork, parseResultList, n);
		// Z is read after the shared network fields and children, and only for the concrete
		// Network type.
		SerializationUtils.parseDouble(xNetwork, "Z", (v)->n.setZ(v));

		return n;
	}

	// Fills in the base fields of the given network and attaches every loaded child, whatever its
	// kind. The same instance is returned.
	private OMAbstractNetwork readNetwork(Element xNetwork, List<Pair<Element, OMAbstractModelElement>> parseResultList, OMAbstractNetwork n) {
		// The base fields are applied before any children are attached.
		parseModelElementBase(n, xNetwork);

		List<OMAbstractModelElement> children = new ArrayList<>();
		loadChildren(xNetwork, children, parseResultList);
		for (OMAbstractModelElement child : children) {
			// Children are attached in the order in which loadChildren put them in the list.
			n.addModelElement(child);
		}

		return n;
	}

	// Fills a wall in this order: level-line markup and line colour, then the width, its code
	// form, Z and ZHeight, then the filling type, and then the material and colour tags.
	private void readWall(OMAbstractWall wall, Element xWall) {
		// The level-line markup and line colour are applied first, and the wall-specific tags
		// follow.
		readLevelLine(wall, xWall);

		String stemp = xWall.getChildText("LineWidth");
		if (stemp != null) {
			// Double.parseDouble ignores leading and trailing whitespace, whereas the integer tags
			// elsewhere use Integer.parseInt and throw on it.
			wall.setLineWidth(Double.parseDouble(stemp));
		}
		// The literal LineWidth and the text LineWidthCode are read independently, so a file may
		// set both.
		stemp = xWall.getChildText("LineWidthCode");
		if (stemp != null) {
			wall.setLineWidthCode(stemp);
		}
		stemp = xWall.getChildText("Z");
		if (stemp != null) {
			wall.setZ(Double.parseDouble(stemp));
		}
		stemp = xWall.getChildText("ZHeight");
		if (stemp != null) {
			wall.setZHeight(Double.parseDouble(stemp));
		}

		stemp = xWall.getChildText("FillingType");
		if (stemp != null) {
			wall.setFillingType(WallFillingTypeEnum.valueOf(stemp));
		}

		applyLineMaterial(xWall, wall);

		stemp = xWall.getChildText("FillMaterial");
		if (stemp != null && !"null".equals(stemp)) {
			wall.setLineMaterial(MaterialEnum.valueOf(stemp));
		}

		Element lineColor = xWall.getChild("FillColor");
		if (lineColor != null) {
			wall.setLineColor(parseColor(lineColor));
		}
	}

	// Markup fields are applied before the line colour. Walls reach this through readWall.
	private void readLevelLine(OMAbstractLevelLineElement levelLine, Element xLevelLine) {
		applyMarkup(levelLine, xLevelLine);
		applyLineColor(xLevelLine, levelLine);
	}

	// Graphical fields are parsed first, then the layer-only Lock and DrawMode tags.
	private void readAnimationLayerElement(OMAbstractAnimationLayerElement layerEl, Element xLayerEl) {
		parseGraphicalElement(layerEl, xLayerEl);

		String stemp = xLayerEl.getChildText("Lock");
		if (stemp != null) {
			layerEl.setLock(Boolean.parseBoolean(stemp));
		}

		stemp = xLayerEl.getChildText("DrawMode");
		if (stemp != null) {
			layerEl.setDrawMode(ShapeDrawModeEnum.valueOf(stemp));
		}
	}

	// Builds a Storage from flat numeric, enum and flag tags. It loads no children.
	private OMStorage loadStorage(Element xStorage, List<OMAbstractModelElement> parseResultList) {
		Storage s = new Storage();
		parseModelElementBase(s, xStorage);

		String stemp = xStorage.getChildText("Width");
		if (stemp != null) {
			s.setWidth(Double.parseDouble(stemp));
		}

		stemp = xStorage.getChildText("Height");
		if (stemp != null) {
			s.setHeight(Double.parseDouble(stemp));
		}

		stemp = xStorage.getChildText("RightHeight");
		if (stemp != null) {
			s.setRightHeight(Double.parseDouble(stemp));
		}

		stemp = xStorage.getChildText("AisleHeight");
		if (stemp != null) {
			s.setAisleHeight(Double.parseDouble(stemp));
		}

		stemp = xStorage.getChildText("RightAisleHeight");
		if (stemp != null) {
			s.setRightAisleHeight(Double.parseDouble(stemp));
		}

		// Rotation is narrowed to float precision, so text such as "0.1" is stored as the nearest
		// float value.
		stemp = xStorage.getChildText("Rotation");
		if (stemp != null) {
			// Rotation is stored as a float, unlike the other storage dimensions, which are
			// doubles.
			s.setRotation(Float.parseFloat(stemp));
		}

		stemp = xStorage.getChildText("CellsDefinitionType");
		if (stemp != null) {
			s.setCellsDefinitionType(StorageCellsDefinitionTypeEnum.valueOf(stemp));
		}

		stemp = xStorage.getChildText("NumberOfCells");
		if (stemp != null) {
			// Integer.parseInt accepts "7" but throws NumberFormatException on "7.0" or an empty
			// tag.
			s.setNumberOfCells(Integer.parseInt(stemp));
		}

		stemp = xStorage.getChildText("CellWidth");
		if (stemp != null) {
			s.setCellWidth(Double.parseDouble(stemp));
		}

		stemp = xStorage.getChildText("NumberOfDeepPositions");
		if (stemp != null) {
			s.setNumberOfDeepPositions(Integer.parseInt(stemp));
		}

		stemp = xStorage.getChildText("Type");
		if (stemp != null) {
			// StorageTypeEnum and StorageDirectionEnum names must match exactly. An unknown name
			// throws IllegalArgumentException.
			s.setType(StorageTypeEnum.valueOf(stemp));
		}

		stemp = xStorage.getChildText("Direction");
		if (stemp != null) {
			s.setDirection(StorageDirectionEnum.valueOf(stemp));
		}

		stemp = xStorage.getChildText("NumberOfLevels");
		if (stemp != null) {
			s.setNumberOfLevels(Integer.parseInt(stemp));
		}

		stemp = xStorage.getChildText("LevelHeight");
		if (stemp != null) {
			s.setLevelHeight(Double.parseDouble(stemp));
		}

		stemp = xStorage.getChildText("AisleBelow");
		if (stemp != null) {
			s.setAisleBelow(Boolean.parseBoolean(stemp));
		}

		stemp = xStorage.getChildText("DrawLegs");
		if (stemp != null) {
			s.setDrawLegs(Boolean.parseBoolean(stemp));
		}

		stemp = xStorage.getChildText("CellsBetweenLegs");
		if (stemp != null) {
			s.setCellsBetweenLegs(Integer.parseInt(stemp));
		}

		// Line colour, fill and fill material are read after the geometry and cell tags.
		applyLineColor(xStorage, s);
		applyFill(xStorage, s);
		applyFillMaterial(xStorage, s);

		// IsObstacle is applied last, after the colour, fill and fill-material calls.
		stemp = xStorage.getChildText("IsObstacle");
		if (stemp != null) {
			s.setObstacle(Boolean.parseBoolean(stemp));
		}

		return s;
	}

	// Reads the base fields and the Scale, then loads the children through the shared
	// parseResultList.
	private OMRailyard loadRailyard(Element xRailyard, List<Pair<Element, OMAbstractModelElement>> parseResultList) {
		OMRailyard railyard = new Railyard();

		parseModelElementBase(railyard, xRailyard);

		String stemp = xRailyard.getChildText("Scale");
		if (stemp != null) {
			railyard.setScale(Double.parseDouble(stemp));
		}

		// Unlike a road or a rail track, a railyard attaches every loaded child, whatever its
		// kind.
		List<OMAbstractModelElement> children = new ArrayList<>();
		loadChildren(xRailyard, children, parseResultList);
		for (OMAbstractModelElement child : children) {
			// No kind filter is applied here, so a railyard keeps every loaded child.
			railyard.addModelElement(child);
		}
		return railyard;
	}

	// A railroad switch reads a single tag, RailroadSwitchType, which is converted with
	// RailwaySwitchType.valueOf.
	private OMRailroadSwitch loadRailroadSwitch(Element xRailroadSwitch) {
		OMRailroadSwitch railroadSwitch = new RailroadSwitch();
		parseModelElementBase(railroadSwitch, xRailroadSwitch);

		String stemp = xRailroadSwitch.getChildText("RailroadSwitchType");
		if (stemp != null) {
			// An unknown switch type name throws IllegalArgumentException.
			railroadSwitch.setType(RailwaySwitchType.valueOf(stemp));
		}

		return railroadSwitch;
	}

	// The path fields are read first and the children afterwards. The track is held as RailTrack
	// and cast to OMRailTrack to attach children.
	private OMRailTrack loadRailTrack(Element xRailTrack, List<Pair<Element, OMAbstractModelElement>> parseResultList) {
		RailTrack railTrack = new RailTrack();
		// A rail track shares the whole path format, so readPath fills in its geometry and line
		// fields.
		readPath(xRailTrack, railTrack);

		List<OMAbstractModelElement> children = new ArrayList<>();
		loadChildren(xRailTrack, children, parseResultList);
		for (OMAbstractModelElement child : children) {
			// Only rail stoplines are attached to the track. Other child kinds are loaded but not
			// added to it.
			if (child instanceof OMRailStopline) {
				((OMRailTrack) railTrack).addModelElement(child);
			}
		}
		return railTrack;
	}

	// Unlike a road stopline, a rail stopline reads only an Offset, with no lane or sign tags.
	private OMRailStopline loadRailStopline(Element xRailStopline) {
		OMRailStopline railStopline = new RailStopline();
		parseModelElementBase(railStopline, xRailStopline);

		String stemp = xRailStopline.getChildText("Offset");
		if (stemp != null) {
			railStopline.setOffset(Double.parseDouble(stemp));
		}

		return railStopline;
	}

	// Creates a plain Path, which readPath fills in exactly as it does for a rail track, only
	// without children.
	private OMPath loadPath(Element xPath) {
		Path path = new Path();
		readPath(xPath, path);
		return path;
	}

	// Fills in the path fields shared by Path and RailTrack. Line colour, width and speed limit
	// each have a literal form and a code form, and each form is read from its own tag.
	private void readPath(Element xPath, OMPath path) {
		// The base fields come first, and the path tags below are applied on top of them.
		parseModelElementBase(path, xPath);

		Element lineColor = xPath.getChild("LineColor");
		if (lineColor != null) {
			path.setLineColor(parseColor(lineColor));
		}

		String stemp = xPath.getChildText("LineMaterial");
		// The literal text "null" marks a material with no value and is skipped.
		if (stemp != null && !"null".equals(stemp)) {
			path.setLineMaterial(MaterialEnum.valueOf(stemp));
		}

		// LineColorCode is stored as raw text, next to the parsed colour from LineColor.
		stemp = xPath.getChildText("LineColorCode");
		if (stemp != null) {
			path.setLineColorCode(stemp);
		}

		stemp = xPath.getChildText("LineWidth");
		if (stemp != null) {
			path.setLineWidth(Double.parseDouble(stemp));
		}

		stemp = xPath.getChildText("LineWidthCode");
		if (stemp != null) {
			path.setLineWidthCode(stemp);
		}

		// The existing point list is kept when there is no Points element.
		OMPointList3D pointList = loadPointList3D(xPath);
		if (pointList != null) {
			path.setPointList(pointList);
		}

		// PathTypeEnum.valueOf throws on unknown names. Because the point list is already set by
		// then, an exception here abandons a partly filled path.
		stemp = xPath.getChildText("PathType");
		if (stemp != null) {
			path.setPathType(PathTypeEnum.valueOf(stemp));
		}

		loadUnitValueTag(xPath, "Width", path::setWidth);

		stemp = xPath.getChildText("Bidirectional");
		if (stemp != null) {
			path.setBidirectional(Boolean.parseBoolean(stemp));
		}

		// BidirectionalCodeValue is stored as raw text, separately from the Bidirectional flag.
		// Both can be present.
		stemp = xPath.getChildText("BidirectionalCodeValue");
		if (stemp != null) {
			path.setBidirectionalCodeValue(stemp);
		}

		stemp = xPath.getChildText("SpeedLimit");
		if (stemp != null) {
			path.setSpeedLimit(Boolean.parseBoolean(stemp));
		}

		// The speed-limit value is set only when loadCodeValue returns a value.
		ICodeUnitValue code = loadCodeValue(xPath.getChild("SpeedLimitValue"));
		if (code != null) {
			path.setSpeedLimitValue(code);
		}

		// The limit flag, the integer limit and the code form are each read on their own. A value
		// is applied even when the flag is false.
		stemp = xPath.getChildText("LimitNumberOfTransporters");
		if (stemp != null) {
			path.setLimitNumberOfTransporters(Boolean.parseBoolean(stemp));
		}

		stemp = xPath.getChildText("LimitNumberOfTransportersValue");
		if (stemp != null) {
			// Integer.parseInt throws on non-integer text such as "3.5".
			path.setLimitNumberOfTransportersValue(Integer.parseInt(stemp));
		}

		stemp = xPath.getChildText("LimitNumberOfTransportersCodeValue");
		if (stemp != null) {
			path.setLimitNumberOfTransportersCodeValue(stemp);
		}
	}

	// Returns null when there is no Points child, and an empty list when Points has no Point
	// children. Points are added in document order.
	private OMPointList3D<?> loadPointList3D(Element xElement) {
		// getChild returns only the first Points element, so any later Points elements are
		// ignored.
		Element xPointList = xElement.getChild("Points");
		GPointList3D pointList = null;
		if (xPointList != null) {
			pointList = new GPointList3D();
			for (Element xPoint : (List<Element>) xPointList.getChildren("Point")) {
				// Each Point becomes one vector through parseVector3D. For example, a Points
				// element with three Point children gives a three-entry list.
				pointList.add(parseVector3D(xPoint));
			}
		}
		return (OMPointList3D) pointList;
	}

	// Reads the same Points/Point layout as the 3D loader, but into a 2D GPrecisionPointList. It
	// returns null when there is no Points child.
	private OMPointList<OMPoint2D> loadPointList(Element xElement) {
		// An empty Points element gives an empty list rather than null, so applyPointList then
		// replaces the model's points with no points.
		Element xPointList = xElement.getChild("Points");
		GPointList pointList = null;
		if (xPointList != null) {
			pointList = new GPrecisionPointList();
			for (Element xPoint : (List<Element>) xPointList.getChildren("Point")) {
				pointList.addPoint(parsePoint(xPoint));
			}
		}
		return (OMPointList) pointList;
	}

	// The model's point list is replaced only when a Points child exists.
	private void applyPointList(Element xElement, IPolylineModel<?> model) {
		// This is used for lane connectors, which receive a 2D list through the IPolylineModel
		// cast in loadLaneConnector.
		OMPointList pList = loadPointList(xElement);
		if (pList != null) {
			model.setPointList(pList);
		}
	}

}
