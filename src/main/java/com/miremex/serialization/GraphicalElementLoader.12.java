/*
 * Turns JDOM elements of a saved model into object-model shapes and markup. loadShape picks a
 * builder by tag name. Each builder creates a fresh element, reads its base fields through
 * parseModelElementBase or applyCommonShapeProperties, then reads optional child tags one at a
 * time. Groups, road networks and road junctions gather their nested elements through
 * loadPresentationElements or loadChildren and attach them once all have loaded. Embedded object
 * presentations are also put in a map keyed by id, which the caller shares with nested groups.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.geometry.OMPointList3D;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.EoPresentationDrawingModeEnum;
import com.miremex.objectmodel.elements.graphical.EoPresentationScaleTypeEnum;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.OMLabel;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.markup.LevelGate;
import com.miremex.objectmodel.elements.graphical.markup.OMLevelGate;
import com.miremex.objectmodel.elements.graphical.markup.OMPathway;
import com.miremex.objectmodel.elements.graphical.markup.OMTargetLine;
import com.miremex.objectmodel.elements.graphical.markup.Pathway;
import com.miremex.objectmodel.elements.graphical.markup.TargetLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DencityMapColorSchemeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMap;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMapBasisTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMapDisplayedValue;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMapPeriod;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.DensityMapTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.FlowStatistics;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.FlowStatisticsDirectionEnum;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMDensityMap;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMFlowStatistics;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadJunction;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadNetwork;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadDrivingDirectionEnum;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadJunction;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadLineStyleEnum;
import com.miremex.objectmodel.elements.graphical.markup.road.RoadNetwork;
import com.miremex.objectmodel.elements.graphical.shapes.Camera3D;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.graphical.shapes.Light3D;
import com.miremex.objectmodel.elements.graphical.shapes.LightPredefinedTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.LightTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMCamera3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMGroup;
import com.miremex.objectmodel.elements.graphical.shapes.OMLight3D;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

/**
 * Builds object-model graphical and markup elements from JDOM elements. Child elements that are
 * absent leave the target's existing value in place unless a comment below says otherwise.
 */
class GraphicalElementLoader implements ILoadingResult {
  private Product product = Product.Personal;
  private boolean enabled = true;

  private BiConsumer<OMAbstractModelElement, Element> elementHandler;

  /**
   * Builds a Light3D from a Light3D element. Optional children override defaults only when
   * present.
   */
  private OMLight3D loadLight3D(Element shapeElementNode) {
    Light3D light = new Light3D();
    // CUSTOM is set first so it stays in effect when LightPredefinedType is absent.
    light.setPredefinedType(LightPredefinedTypeEnum.CUSTOM);
    // Base fields are read before the label and the 3D shape properties.
    parseModelElementBase(light, shapeElementNode);

    Element labelElement = shapeElementNode.getChild("Label");
    // A label is created only when a Label child exists.
    if (labelElement != null) {
      // The label is created with the light as its owner before its position is read.
      OMLabel label = OM8.newLabel(light);
      parseGraphicalPosition(labelElement, label);
      light.setLabel(label);
    }

    applyShape3D(shapeElementNode, light);

    // A malformed Z is printed and skipped, leaving Z at its default.
    try {
      light.setZ(Double.parseDouble(shapeElementNode.getChildText("Z")));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    // Boolean.parseBoolean yields false for null or anything but "true" (case-insensitive), so a
    // missing ShowLabel hides the label.
    light.setShowLabel(Boolean.parseBoolean(shapeElementNode.getChildText("ShowLabel")));

    String publicFlagStr = shapeElementNode.getChildText("PublicFlag");
    if (publicFlagStr != null) {
      // Unlike ShowLabel, PublicFlag is only set when the tag is present.
      light.setVisibleOnUpperLevel(Boolean.parseBoolean(publicFlagStr));
    }

    String lightPredefinedTypeStr = shapeElementNode.getChildText("LightPredefinedType");
    if (lightPredefinedTypeStr != null) {
      // Enum names must match exactly. An unknown name throws IllegalArgumentException out of the
      // loader.
      light.setPredefinedType(LightPredefinedTypeEnum.valueOf(lightPredefinedTypeStr));
    }

    String lightTypeStr = shapeElementNode.getChildText("LightType");
    if (lightTypeStr != null) {
      // The same exact-name rule as LightPredefinedType applies.
      light.setLightType(LightTypeEnum.valueOf(lightTypeStr));
    }

    Element ambientColorElement = shapeElementNode.getChild("AmbientColor");
    if (ambientColorElement != null) {
      // Colors come from child elements through parseColor, not from text.
      light.setAmbientColor(parseColor(ambientColorElement));
    }

    Element diffuseColorElement = shapeElementNode.getChild("DiffuseColor");
    if (diffuseColorElement != null) {
      light.setDiffuseColor(parseColor(diffuseColorElement));
    }

    Element specularColorElement = shapeElementNode.getChild("SpecularColor");
    if (specularColorElement != null) {
      light.setSpecularColor(parseColor(specularColorElement));
    }

    String constant = shapeElementNode.getChildText("AttenuationConstantValue");
    if (constant != null) {
      // Each attenuation and angle value is parsed on its own. One malformed value is printed and
      // skipped without affecting the others.
      try {
        light.setConstantValue(Float.parseFloat(constant));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    String linear = shapeElementNode.getChildText("AttenuationLinearValue");
    if (linear != null) {
      try {
        light.setLinearValue(Float.parseFloat(linear));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    String quadratic = shapeElementNode.getChildText("AttenuationQuadraticValue");
    if (quadratic != null) {
      try {
        light.setQuadraticValue(Float.parseFloat(quadratic));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    String cutOffAngle = shapeElementNode.getChildText("CutOffAngle");
    if (cutOffAngle != null) {
      try {
        light.setCutOffAngle(Float.parseFloat(cutOffAngle));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    String dropOffAngle = shapeElementNode.getChildText("DropOffAngle");
    if (dropOffAngle != null) {
      try {
        // The DropOffAngle tag is stored through setDropOffRate.
        light.setDropOffRate(Float.parseFloat(dropOffAngle));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    String angleThetaStr = shapeElementNode.getChildText("AngleX");
    if (angleThetaStr != null) {
      try {
        // The AngleX tag sets the X angle.
        light.setAngleX(Float.parseFloat(angleThetaStr));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    // AngleZ goes through SerializationUtils.parseFloat, which hands the parsed value to the
    // setter.
    SerializationUtils.parseFloat(
        shapeElementNode,
        "AngleZ",
        light::setAngleZ);

    String xCodeStr = shapeElementNode.getChildText("XCode");
    if (xCodeStr != null) {
      // Code texts are stored as read, with no parsing; an empty tag stores an empty text.
      light.setXCode(xCodeStr);
    }

    String yCodeStr = shapeElementNode.getChildText("YCode");
    if (yCodeStr != null) {
      light.setYCode(yCodeStr);
    }

    String zCodeStr = shapeElementNode.getChildText("ZCode");
    if (zCodeStr != null) {
      light.setZCode(zCodeStr);
    }

    String angleXCodeStr = shapeElementNode.getChildText("XAngleCode");
    if (angleXCodeStr != null) {
      light.setAngleXCode(angleXCodeStr);
    }

    String angleZCodeStr = shapeElementNode.getChildText("ZAngleCode");
    if (angleZCodeStr != null) {
      light.setAngleZCode(angleZCodeStr);
    }

    String enabledCodeStr = shapeElementNode.getChildText("EnabledCode");
    if (enabledCodeStr != null) {
      light.setEnabledCode(enabledCodeStr);
    }

    // The light is returned without being added to any container; the caller places it.
    return light;
  }

  /**
   * Builds a Camera3D from a Camera3D element, following the same pattern as loadLight3D but with
   * rotation fields in place of light fields.
   */
  private OMCamera3D loadCamera3D(Element shapeElementNode) {
    Camera3D camera = new Camera3D();
    // Unlike the light, no predefined type is set before the base fields.
    parseModelElementBase(camera, shapeElementNode);

    Element labelElement = shapeElementNode.getChild("Label");
    if (labelElement != null) {
      OMLabel label = OM8.newLabel(camera);
      parseGraphicalPosition(labelElement, label);
      camera.setLabel(label);
    }

    applyShape3D(shapeElementNode, camera);

    try {
      // Z is read the same way as for a light.
      camera.setZ(Double.parseDouble(shapeElementNode.getChildText("Z")));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    // A missing ShowLabel means false.
    camera.setShowLabel(Boolean.parseBoolean(shapeElementNode.getChildText("ShowLabel")));

    String phiStr = shapeElementNode.getChildText("RotationX");
    if (phiStr != null) {
      try {
        // A malformed RotationX is printed and skipped, leaving the rotation at its default.
        camera.setRotationX(Float.parseFloat(phiStr));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }

    // RotationZ goes through the shared parseFloat helper, like AngleZ for lights.
    SerializationUtils.parseFloat(
        shapeElementNode,
        "RotationZ",
        camera::setRotationZ);

    String xCodeStr = shapeElementNode.getChildText("XCode");
    if (xCodeStr != null) {
      camera.setXCode(xCodeStr);
    }

    String yCodeStr = shapeElementNode.getChildText("YCode");
    if (yCodeStr != null) {
      camera.setYCode(yCodeStr);
    }

    String zCodeStr = shapeElementNode.getChildText("ZCode");
    if (zCodeStr != null) {
      camera.setZCode(zCodeStr);
    }

    String phiCodeStr = shapeElementNode.getChildText("RotationXCode");
    if (phiCodeStr != null) {
      // Rotation code texts are stored as read.
      camera.setRotationXCode(phiCodeStr);
    }

    String thetaCodeStr = shapeElementNode.getChildText("RotationZCode");
    if (thetaCodeStr != null) {
      camera.setRotationZCode(thetaCodeStr);
    }

    // Like the light, the camera is returned unattached.
    return camera;
  }

  /**
   * Chooses a loader by the element's tag name. It returns null for any tag not listed, and for a
   * GIS presentation that loadEmbeddedObjectPresentation skips, so callers must handle null.
   */
  private OMAbstractShape loadShape(
      Element shapeElement,
      Map<Long, OMEmbeddedObjectPresentation> eoPresentationMap,
      Map<OMWindow3D, String> presentationsToLayouts,
      String engineVersion,
      OMModel rootModel,
      List<Pair<Element, OMAbstractModelElement>> modelElementsWithChildren,
      boolean processGisPresentations) {
    // Stays null for any tag name not matched below, so an unknown tag yields null.
    OMAbstractShape shape = null;

    // Tag names are compared case-sensitively.
    String shapeType = shapeElement.getName();
    if (shapeType.equals("Rectangle")) {
      shape = loadRectangle(shapeElement);
    } else if (shapeType.equals("RoundedRectangle")) {
      shape = loadRoundRectangle(shapeElement);
    } else if (shapeType.equals("Oval")) {
      shape = parseOval(shapeElement);
    } else if (shapeType.equals("Pixel")) {
      // Pixel elements go through parseRectangle, not loadRectangle.
      shape = parseRectangle(shapeElement);
    } else if (shapeType.equals("Text")) {
      shape = parseText(shapeElement);
    } else if (shapeType.equals("Image")) {
      shape = loadImage(shapeElement);
    } else if (shapeType.equals("Canvas")) {
      shape = loadCanvas(shapeElement);
    } else if (shapeType.equals("CADDrawing")) {
      // The CAD drawing also gets the engine version and the root model.
      shape = parseCADDrawing(shapeElement, engineVersion, rootModel);
    } else if (shapeType.equals("GISMap")) {
      // A GIS map receives the presentation map and the list of elements with children.
      shape = parseGISMap(shapeElement, eoPresentationMap, modelElementsWithChildren);
    } else if (shapeType.equals("Arc")) {
      shape = loadArc(shapeElement);
    } else if (shapeType.equals("Line")) {
      shape = loadLine(shapeElement);
    } else if (shapeType.equals("Polyline")) {
      shape = loadPolyline(shapeElement);
    } else if (shapeType.equals("Curve")) {
      shape = loadCurve(shapeElement);
    } else if (shapeType.equals("Figure3D") || shapeType.equals("Object3D")) {
      // Figure3D and Object3D tags share one builder.
      shape = loadObject3D(shapeElement, engineVersion);
    } else if (shapeType.equals("Light3D")) {
      shape = loadLight3D(shapeElement);
    } else if (shapeType.equals("Camera3D")) {
      shape = loadCamera3D(shapeElement);
    } else if (shapeType.equals("Group")) {
      // The group gets the presentation map and layouts, but not modelElementsWithChildren or
      // processGisPresentations.
      shape = loadGroup(shapeElement, eoPresentationMap, presentationsToLayouts, engineVersion, rootModel);
    } else if (shapeType.equals("EmbeddedObjectPresentation")
        || shapeType.equals("EmbeddedObjectPresentationGIS")) {
      // A null here means the presentation was skipped. The method returns before the map is
      // touched, so skipped presentations never enter eoPresentationMap.
      OMEmbeddedObjectPresentation pres = loadEmbeddedObjectPresentation(shapeElement, processGisPresentations);
      if (pres == null) {
        return null;
      }

      if (eoPresentationMap == null) {
        // Only logged: the presentation is still returned as the shape, just not registered.
        Logger.error("ObjectModelSerializerImpl.processShapeElement(): eoPresentationMap is null (may be Experiment is being processed) but EmbeddedObjectPresentation element was found");
      } else {
        // The map is keyed by presentation id, so a later presentation with the same id replaces the
        // earlier entry.
        eoPresentationMap.put(pres.getId(), pres);
      }

      // Only the presentation branch reaches here with a registered element.
      shape = pres;
    }

    // May be null, as set above.
    return shape;
  }

  /**
   * Returns null when the element has an InGis child and processGisPresentations is false.
   * Otherwise it returns a fully populated presentation.
   */
  private OMEmbeddedObjectPresentation loadEmbeddedObjectPresentation(
      Element shapeElement,
      boolean processGisPresentations) {
    EmbeddedObjectPresentation pres = new EmbeddedObjectPresentation();
    // Common shape properties are read before the InGis check, so a skipped presentation drops
    // them along with itself.
    applyCommonShapeProperties(shapeElement, pres);

    // Only the presence of InGis matters: an empty <InGis/> yields non-null text and still marks
    // the element as GIS.
    if (shapeElement.getChildText("InGis") != null) {
      if (!processGisPresentations) {
        // GIS presentations (with an InGis element) are skipped unless requested
        return null;
      }
    }

    String rotation = shapeElement.getChildText("Rotation");
    if (rotation != null) {
      // A malformed Rotation is logged and skipped, and loading continues.
      try {
        // Rotation is a float in the unit the file holds, with no conversion.
        pres.setRotation(Float.parseFloat(rotation));
      } catch (NumberFormatException e) {
        Logger.error("ObjectModelSerializerImpl: error when parsing Rotation property of EmbeddedObjectPresentation");
      }
    }
    String rotationCodeStr = shapeElement.getChildText("RotationCode");
    if (rotationCodeStr != null) {
      // The rotation code is kept as text alongside the numeric rotation.
      pres.setRotationCode(rotationCodeStr);
    }

    // ScaleCode takes precedence. The per-axis ScaleXCode, ScaleYCode and ScaleZCode are read only
    // when ScaleCode is absent.
    String scaleCode = shapeElement.getChildText("ScaleCode");
    if (scaleCode != null) {
      // A present ScaleCode, even an empty one, stops the per-axis codes from being read.
      pres.setScaleCode(scaleCode);
    } else {
      String scaleXCode = shapeElement.getChildText("ScaleXCode");
      if (scaleXCode != null) {
        pres.setScaleXCode(scaleXCode);
      }

      String scaleYCode = shapeElement.getChildText("ScaleYCode");
      if (scaleYCode != null) {
        pres.setScaleYCode(scaleYCode);
      }

      String scaleZCode = shapeElement.getChildText("ScaleZCode");
      if (scaleZCode != null) {
        pres.setScaleZCode(scaleZCode);
      }
    }

    String drawingMode = shapeElement.getChildText("DrawingMode");
    if (drawingMode != null) {
      // Enum names must match exactly. An unknown name throws IllegalArgumentException out of this
      // method.
      pres.setDrawingMode(EoPresentationDrawingModeEnum.valueOf(drawingMode));
    }

    String realSizeScaleValue =
        shapeElement.getChildText("GISScaleForRealEmbeddedObjectPresentationSize");
    if (realSizeScaleValue != null) {
      // Unlike Rotation, malformed scale, latitude and longitude values are not caught, so the
      // NumberFormatException propagates.
      pres.setRealSizeScaleValue(Long.valueOf(realSizeScaleValue));
    }

    String fixedSizeScaleValue =
        shapeElement.getChildText("GISScaleForFixedEmbeddedObjectPresentationSize");
    if (fixedSizeScaleValue != null) {
      // GIS scale values are parsed as whole numbers: "1000" works, "1000.5" throws.
      pres.setFixedSizeScaleValue(Long.valueOf(fixedSizeScaleValue));
    }

    String latitude = shapeElement.getChildText("Latitude");
    if (latitude != null) {
      // Latitude and longitude are parsed as doubles, so "55.75" and "-37.6" both work.
      pres.setLatitude(Double.valueOf(latitude));
    }

    String longitude = shapeElement.getChildText("Longitude");
    if (longitude != null) {
      pres.setLongitude(Double.valueOf(longitude));
    }

    // An explicit ScaleType wins. Without one, any non-empty scale code forces DEFINED_EXPLICITLY;
    // for example, ScaleXCode "2" alone gives DEFINED_EXPLICITLY. If all four codes are empty, the
    // scale type keeps its default.
    String scaleType = shapeElement.getChildText("ScaleType");
    if (scaleType != null) {
      // An unknown ScaleType name throws IllegalArgumentException, as with DrawingMode.
      pres.setScaleType(EoPresentationScaleTypeEnum.valueOf(scaleType));
    } else if (!pres.getScaleCode().equals("")
        || !pres.getScaleXCode().equals("")
        || !pres.getScaleYCode().equals("")
        || !pres.getScaleZCode().equals("")) {
      // Reached only without a ScaleType and with at least one scale code that is not empty.
      pres.setScaleType(EoPresentationScaleTypeEnum.DEFINED_EXPLICITLY);
    }

    // A GIS presentation reaches here only when processGisPresentations was true.
    return pres;
  }

  /**
   * Builds a Group: first its own properties, then its nested presentation elements, which become
   * its children.
   */
  private OMGroup loadGroup(
      Element shapeElement,
      Map<Long, OMEmbeddedObjectPresentation> eoPresentationMap,
      Map<OMWindow3D, String> presentationsToLayouts,
      String engineVersion,
      OMModel rootModel) {
    OMGroup group = new Group();

    // Group properties are read before the children, so they are set on the group before any child
    // is attached.
    applyCommonShapeProperties(shapeElement, group);

    String scaleXCode = shapeElement.getChildText("ScaleXCode");
    if (scaleXCode != null) {
      // All three scale codes are read independently; a group has no single ScaleCode.
      group.setScaleXCode(scaleXCode);
    }

    String scaleYCode = shapeElement.getChildText("ScaleYCode");
    if (scaleYCode != null) {
      group.setScaleYCode(scaleYCode);
    }

    String scaleZCode = shapeElement.getChildText("ScaleZCode");
    if (scaleZCode != null) {
      group.setScaleZCode(scaleZCode);
    }

    String rotationXCode = shapeElement.getChildText("RotationXCode");
    if (rotationXCode != null) {
      // Only the X and Y rotation codes are read for a group.
      group.setRotationXCode(rotationXCode);
    }

    String rotationYCode = shapeElement.getChildText("RotationYCode");
    if (rotationYCode != null) {
      group.setRotationYCode(rotationYCode);
    }

    String rotation = shapeElement.getChildText("Rotation");
    if (rotation != null) {
      // Unlike the embedded-object presentation, a malformed Rotation here is not caught and
      // aborts the group load.
      group.setRotation(Float.parseFloat(rotation));
    }

    String rotationCodeStr = shapeElement.getChildText("RotationCode");
    if (rotationCodeStr != null) {
      // The rotation code is read even when Rotation is absent.
      group.setRotationCode(rotationCodeStr);
    }

    String onDrawCodeStr = shapeElement.getChildText("OnDrawCode");
    if (onDrawCodeStr != null) {
      // The draw code is stored as text.
      group.setOnDrawCode(onDrawCodeStr);
    }

    // A fresh list for each group, so nested groups collect their own children.
    List<OMAbstractModelElement> children = new ArrayList<>();
    // The outer eoPresentationMap and presentationsToLayouts are passed down to the nested
    // presentation elements.
    loadPresentationElements(
        shapeElement,
        children,
        eoPresentationMap,
        null,
        presentationsToLayouts,
        engineVersion,
        null,
        rootModel,
        false);

    // Children are attached only after all of them have loaded, in the order collected.
    for (OMAbstractModelElement child : children) {
      // Children are added in the order loadPresentationElements put them in the list.
      group.addModelElement(child);
    }

    // The group is returned unattached; its caller adds it.
    return group;
  }

  /**
   * The point list is set only when loadPointList3D returns non-null. Otherwise the TargetLine
   * keeps its initial list.
   */
  private OMTargetLine loadTargetLine(Element modelElement) {
    TargetLine tl = new TargetLine();
    // Base fields first, then the geometry.
    parseModelElementBase(tl, modelElement);

    OMPointList3D pointList = loadPointList3D(modelElement);
    if (pointList != null) {
      // A missing point list leaves the line's initial list in place.
      tl.setPointList(pointList);
    }

    // The target line is returned unattached.
    return tl;
  }

  /**
   * Numeric and enum values here are not caught. A malformed Dx, Dy or Direction throws out of the
   * loader.
   */
  private OMFlowStatistics loadFlowStatistics(Element modelElement) {
    OMFlowStatistics fs = new FlowStatistics();
    parseModelElementBase(fs, modelElement);

    String dx = modelElement.getChildText("Dx");
    if (dx != null) {
      // Double.parseDouble also accepts forms such as "1e3" or "-0.5".
      fs.setDX(Double.parseDouble(dx));
    }

    String dy = modelElement.getChildText("Dy");
    if (dy != null) {
      fs.setDY(Double.parseDouble(dy));
    }

    String direction = modelElement.getChildText("Direction");
    if (direction != null) {
      // Direction must match a FlowStatisticsDirectionEnum name exactly.
      fs.setDirection(FlowStatisticsDirectionEnum.valueOf(direction));
    }

    return fs;
  }

  /**
   * PairedGateCode is stored as text, without being parsed.
   */
  private OMLevelGate loadLevelGate(Element modelElement) {
    OMLevelGate lg = new LevelGate();
    parseModelElementBase(lg, modelElement);

    String dx = modelElement.getChildText("Dx");
    if (dx != null) {
      // Dx and Dy are read as for flow statistics, and malformed values throw the same way.
      lg.setDX(Double.parseDouble(dx));
    }

    String dy = modelElement.getChildText("Dy");
    if (dy != null) {
      lg.setDY(Double.parseDouble(dy));
    }

    String pairedGateCode = modelElement.getChildText("PairedGateCode");
    if (pairedGateCode != null) {
      // Any text, even an empty one, is stored as the paired gate code.
      lg.setPairedGateCode(pairedGateCode);
    }

    return lg;
  }

  /**
   * Every property is optional. Malformed numbers or enum names throw, because nothing here
   * catches them.
   */
  private OMDensityMap loadDensityMap(Element modelElement) {
    OMDensityMap dm = new DensityMap();
    parseModelElementBase(dm, modelElement);

    String width = modelElement.getChildText("Width");
    if (width != null) {
      // Width and height are parsed as doubles with no range check.
      dm.setWidth(Double.parseDouble(width));
    }

    String height = modelElement.getChildText("Height");
    if (height != null) {
      dm.setHeight(Double.parseDouble(height));
    }

    String enableAttenuation = modelElement.getChildText("EnableAttenuation");
    if (enableAttenuation != null) {
      // Any text other than "true", ignoring case, turns attenuation off.
      dm.setEnableAttenuation(Boolean.parseBoolean(enableAttenuation));
    }

    String transparency = modelElement.getChildText("Transparency");
    if (transparency != null) {
      dm.setTransparency(Double.parseDouble(transparency));
    }

    String criticalDensity = modelElement.getChildText("CriticalDensity");
    if (criticalDensity != null) {
      dm.setCriticalDensity(Double.parseDouble(criticalDensity));
    }

    String type = modelElement.getChildText("Type");
    if (type != null) {
      // Type, BasedOn, ColorScheme, DisplayedValue and TimePeriod each need an exact enum name.
      dm.setType(DensityMapTypeEnum.valueOf(type));
    }

    String basedOn = modelElement.getChildText("BasedOn");
    if (basedOn != null) {
      dm.setBasedOn(DensityMapBasisTypeEnum.valueOf(basedOn));
    }

    String colorScheme = modelElement.getChildText("ColorScheme");
    if (colorScheme != null) {
      dm.setColorScheme(DencityMapColorSchemeEnum.valueOf(colorScheme));
    }

    String customColor = modelElement.getChildText("CustomColor");
    if (customColor != null) {
      // The custom color is kept as text, unlike the colors read through parseColor.
      dm.setCustomColor(customColor);
    }

    String displayedValue = modelElement.getChildText("DisplayedValue");
    if (displayedValue != null) {
      dm.setDisplayedValue(DensityMapDisplayedValue.valueOf(displayedValue));
    }

    String timePeriod = modelElement.getChildText("TimePeriod");
    if (timePeriod != null) {
      dm.setPeriod(DensityMapPeriod.valueOf(timePeriod));
    }

    // The sliding window time is set only when processUnitValue returns non-null for WindowTime.
    IUnitValue windowTime = SerializationUtils.processUnitValue(modelElement.getChild("WindowTime"));
    if (windowTime != null) {
      // A null from processUnitValue leaves the sliding window time at its default.
      dm.setSlidingWindowTime(windowTime);
    }

    return dm;
  }

  /**
   * Builds a Pathway from its base fields and its point list.
   */
  private OMPathway loadPathway(Element modelElement) {
    Pathway p = new Pathway();
    parseModelElementBase(p, modelElement);

    // The cast requires Pathway to be an IPolylineModel at run time. Otherwise a
    // ClassCastException is thrown.
    applyPointList(modelElement, (IPolylineModel) p);

    // The pathway is returned unattached.
    return p;
  }

  /**
   * Builds a RoadNetwork from its style properties, then its child elements, which are added in
   * the order loadChildren collects them.
   */
  private OMRoadNetwork loadRoadNetwork(Element modelElement,
      List<Pair<Element, OMAbstractModelElement>> modelElementsWithChildren) {
    OMRoadNetwork rn = new RoadNetwork();
    // Base fields first, then the road style, then the children.
    parseModelElementBase(rn, modelElement);

    String drivingDirection = modelElement.getChildText("DrivingDirection");
    if (drivingDirection != null) {
      // An unknown driving direction name throws IllegalArgumentException.
      rn.setDrivingDirection(RoadDrivingDirectionEnum.valueOf(drivingDirection));
    }

    // The LaneWidth tag is read as a unit value and handed to setLaneWidth.
    loadUnitValueTag(modelElement, "LaneWidth", rn::setLaneWidth);

    Element roadBackgroundColor = modelElement.getChild("RoadBackgroundColor");
    if (roadBackgroundColor != null) {
      // Background and delimiter colors are read from child elements through parseColor.
      rn.setRoadBackgroundColor(parseColor(roadBackgroundColor));
    }

    String roadBackgroundMaterial = modelElement.getChildText("RoadBackgroundMaterial");
    // The literal text "null" is treated like an absent element, leaving the background material
    // unset rather than passing it to valueOf.
    if (roadBackgroundMaterial != null && !"null".equals(roadBackgroundMaterial)) {
      rn.setRoadBackgroundMaterial(MaterialEnum.valueOf(roadBackgroundMaterial));
    }

    String lanesDelimitingLineStyle = modelElement.getChildText("LanesDelimitingLineStyle");
    if (lanesDelimitingLineStyle != null) {
      // Both line styles need exact RoadLineStyleEnum names.
      rn.setLanesDelimitingLineStyle(RoadLineStyleEnum.valueOf(lanesDelimitingLineStyle));
    }

    Element lanesDelimitingLineColor = modelElement.getChild("LanesDelimitingLineColor");
    if (lanesDelimitingLineColor != null) {
      rn.setLanesDelimitingLineColor(parseColor(lanesDelimitingLineColor));
    }

    String directionsDelimitingLineStyle = modelElement.getChildText("DirectionsDelimitingLineStyle");
    if (directionsDelimitingLineStyle != null) {
      rn.setDirectionsDelimitingLineStyle(RoadLineStyleEnum.valueOf(directionsDelimitingLineStyle));
    }

    Element directionsDelimitingLineColor = modelElement.getChild("DirectionsDelimitingLineColor");
    if (directionsDelimitingLineColor != null) {
      rn.setDirectionsDelimitingLineColor(parseColor(directionsDelimitingLineColor));
    }

    String showLaneConnectors = modelElement.getChildText("ShowLaneConnectors");
    if (showLaneConnectors != null) {
      // A missing tag leaves the flag at its default; any other text than "true" turns it off.
      rn.setShowLaneConnectors(Boolean.parseBoolean(showLaneConnectors));
    }

    String signalStateAnimationVisible = modelElement.getChildText("SignalStateAnimationVisible");
    if (signalStateAnimationVisible != null) {
      // Handled like ShowLaneConnectors.
      rn.setSignalStateAnimationVisible(Boolean.parseBoolean(signalStateAnimationVisible));
    }

    List<OMAbstractModelElement> children = new ArrayList<>();
    // modelElementsWithChildren is passed through so that loadChildren receives the same list as
    // the caller.
    loadChildren(modelElement, children, modelElementsWithChildren);

    for (OMAbstractModelElement child : children) {
      // Children are attached after all style properties are set, in loadChildren's order.
      rn.addModelElement(child);
    }
    // The network is returned unattached.
    return rn;
  }

  /**
   * Builds a RoadJunction, reading FakeNode only when the element is present, and attaches its
   * loaded children in order.
   */
  private OMRoadJunction loadRoadJunction(Element modelElement,
      List<Pair<Element, OMAbstractModelElement>> modelElementsWithChildren) {
    OMRoadJunction rj = new RoadJunction();
    // Base fields first, then FakeNode, then the children.
    parseModelElementBase(rj, modelElement);

    String fakeNode = modelElement.getChildText("FakeNode");
    if (fakeNode != null) {
      // Any text other than "true", ignoring case, clears the flag.
      rj.setFakeNode(Boolean.parseBoolean(fakeNode));
    }

    List<OMAbstractModelElement> children = new ArrayList<>();
    // The junction's children are loaded with the same shared list as the caller's.
    loadChildren(modelElement, children, modelElementsWithChildren);

    for (OMAbstractModelElement child : children) {
      // Children are attached in the order collected.
      rj.addModelElement(child);
    }
    // The junction is returned unattached.
    return rj;
  }
}
