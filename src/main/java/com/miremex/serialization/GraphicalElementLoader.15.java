/*
 * Turns JDOM XML elements into object-model graphics: CAD drawings with their layers, GIS maps
 * with shape files, embedded children and multi-regions, GIS points, routes and regions, text with
 * fonts, rectangles and ovals. Each parse method builds a new object, runs a shared helper such as
 * applyCommonShapeProperties or parseModelElementBase first, and then copies each optional child
 * element, so a missing child leaves the object's default in place. The GIS helpers are layered:
 * parseGISPoint and parsePointableGIS both go through parseGISMarkup, and parseGISMap must load
 * its embedded children before it can resolve the multi-regions that point at them. Most malformed
 * numbers or enum names throw out of the method; the exceptions are spots that catch and log the
 * error and carry on.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.GISMultiRegion;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMGISMultiRegion;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.Font;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.OMFont;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.markup.gis.GISPoint;
import com.miremex.objectmodel.elements.graphical.markup.gis.GISRegion;
import com.miremex.objectmodel.elements.graphical.markup.gis.GISRoute;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMAbstractGISMarkup;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMAbstractPointableGIS;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISPoint;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRegion;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRoute;
import com.miremex.objectmodel.elements.graphical.shapes.AlignmentEnum;
import com.miremex.objectmodel.elements.graphical.shapes.CADDrawing;
import com.miremex.objectmodel.elements.graphical.shapes.CADLayer;
import com.miremex.objectmodel.elements.graphical.shapes.GISMap;
import com.miremex.objectmodel.elements.graphical.shapes.GISShapeFile;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMCADDrawing;
import com.miremex.objectmodel.elements.graphical.shapes.OMCADLayer;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISMap;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISShapeFile;
import com.miremex.objectmodel.elements.graphical.shapes.OMOval;
import com.miremex.objectmodel.elements.graphical.shapes.OMRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.OMSearchParameters;
import com.miremex.objectmodel.elements.graphical.shapes.OMText;
import com.miremex.objectmodel.elements.graphical.shapes.Oval;
import com.miremex.objectmodel.elements.graphical.shapes.PathfindingAlgorithmEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Rectangle;
import com.miremex.objectmodel.elements.graphical.shapes.RouteNotFoundEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RouteProviderTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.RoutingMethodEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Text;
import com.miremex.objectmodel.elements.graphical.shapes.TransportTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;
import com.miremex.objectmodel.elements.references.OMResourceReference;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.javatuples.Pair;
import org.jdom2.Element;

 /**
  * Loads model elements from XML, including shapes and GIS markup
  */
 class GraphicalElementLoader implements ILoadingResult {
     private Product product = Product.Personal;
     private boolean successful = true;

     private static final Map<String, String> LEGACY_AGENT_TYPES;
     private final Map<String, String> instanceNamesMap;

     /**
      * Builds a CAD drawing: common shape properties first, then size, scale code, resource
      * reference, fill, rendering flags and layers. Width and Height go through
      * Double.parseDouble, so a non-numeric value throws NumberFormatException out of the method
      * instead of being skipped.
      */
     private OMCADDrawing parseCADDrawing(Element element, String id, OMModel model) {
         OMCADDrawing drawing = new CADDrawing();
         this.applyCommonShapeProperties(element, drawing);
         String prop = element.getChildText("Width");
         if (prop != null)
             drawing.setWidth(Double.parseDouble(prop));
         prop = element.getChildText("WidthCode");
         if (prop != null)
             drawing.setWidthCode(prop);
         prop = element.getChildText("Height");
         if (prop != null)
             drawing.setHeight(Double.parseDouble(prop));
         prop = element.getChildText("HeightCode");
         if (prop != null)
             drawing.setHeightCode(prop);
         prop = element.getChildText("ScaleXCode");
         if (prop != null)
             drawing.setScaleXCode(prop);
         prop = element.getChildText("ScaleYCode");
         if (prop != null)
             drawing.setScaleYCode(prop);
         // The resource reference is read only when the child exists; otherwise the drawing keeps
         // whatever reference its constructor gave it.
         Element resRefElement = element.getChild("ResourceReference");
         if (resRefElement != null)
             drawing.setResourceReference(this.readResourceReference(resRefElement));
         Element colorElement = element.getChild("FillColor");
         if (colorElement != null) {
             drawing.setFillColor(this.parseColor(colorElement));
         }
         prop = element.getChildText("InvertDefaultColors");
         if (prop != null)
             drawing.setInvertDefaultColors(Boolean.parseBoolean(prop));
         prop = element.getChildText("UseAntialiasing");
         if (prop != null)
             drawing.setUseAntialiasing(Boolean.parseBoolean(prop));
         // The layer list replaces the drawing's layers only when a Layers element is present.
         // Inside it, parseCADLayer returns null for a Layer with no Name or no Visible, and those
         // entries are dropped, so a Layers element with three children where one has no Name
         // yields a two-item list.
         Element layersElement = element.getChild("Layers");
         if (layersElement != null) {
             List < Element > layerElements = layersElement.getChildren("Layer");
             List < OMCADLayer > list = new ArrayList < OMCADLayer > ();
             for (Element childElement : layerElements) {
                 OMCADLayer cadLayer = this.parseCADLayer(childElement);
                 if (cadLayer != null)
                     list.add(cadLayer);
             }
             drawing.setLayers(list);
         }
         return drawing;
     }

     /**
      * Builds a GIS map in a fixed order: scalar and color properties, route provider and search
      * settings, tile and generalization options, shape files, embedded children, and last the
      * multi-regions. The multi-regions must come after the embedded children because they look up
      * their member regions by id in a map built from those children.
      */
     private OMGISMap parseGISMap(Element element, Map<Long, OMEmbeddedObjectPresentation> embeddedPresentationsMap, List<Pair<Element, OMAbstractModelElement>> links) {
         OMGISMap gisMap = new GISMap();
         this.applyCommonShapeProperties(element, gisMap);
         // excludeFromBuild is forced to false whatever the XML says; no child element is read for
         // it.
         gisMap.setExcludeFromBuild(false);
         String prop = element.getChildText("Width");
         if (prop != null) {
             gisMap.setWidth(Double.parseDouble(prop));
         }
         prop = element.getChildText("Height");
         if (prop != null) {
             gisMap.setHeight(Double.parseDouble(prop));
         }
         prop = element.getChildText("Latitude");
         if (prop != null) {
             gisMap.setLatitude(Double.parseDouble(prop));
         }
         prop = element.getChildText("Longitude");
         if (prop != null) {
             gisMap.setLongitude(Double.parseDouble(prop));
         }
         prop = element.getChildText("Scale");
         if (prop != null) {
             // Scale is parsed as a long, so a fractional value such as "1500.5" throws
             // NumberFormatException.
             gisMap.setScale(Long.parseLong(prop));
         }
         prop = element.getChildText("OnClickCode");
         if (prop != null) {
             gisMap.setOnClickCode(prop);
         }
         Element borderColorElement = element.getChild("BorderColor");
         if (borderColorElement != null) {
             gisMap.setBorderColor(this.parseColor(borderColorElement));
         }
         Element fillColorElement = element.getChild("FillColor");
         if (fillColorElement != null) {
             gisMap.setFillColor(this.parseColor(fillColorElement));
         }
         // The route and search settings are written into objects the map already owns, reached
         // through its getters, rather than into new objects. parseSearchParameters receives null
         // when there is no Search child and then only clears the bounds lock.
         parseRouteProviderProperties(element, gisMap.getRouteProviderProperties());
         parseSearchParameters(element.getChild("Search"), gisMap.getSearchParameters());
         if ((prop = element.getChildText("ShowTiles")) != null) {
             gisMap.setShowTiles(Boolean.parseBoolean(prop));
         }
         if ((prop = element.getChildText("CustomTileURL")) != null) {
             gisMap.setCustomTileURL(Boolean.valueOf(prop));
         }
         if ((prop = element.getChildText("TileURL")) != null) {
             gisMap.setTileURL(prop);
         }
         if ((prop = element.getChildText("MapScaleBasedGeneralization")) != null) {
             gisMap.setMapScaleBasedGeneralization(Boolean.parseBoolean(prop));
         }
         if ((prop = element.getChildText("AbsolutePrecisionGeneralization")) != null) {
             gisMap.setAbsolutePrecisionGeneralization(Integer.parseInt(prop));
         }

         // Each GISShapeFile child becomes a shape file with its id, its shape and dbf resource
         // references, colors, name column, visibility and optional bounds, and is then appended
         // to the map.
         Element shapeFilesElement = element.getChild("GISShapes");
         if (shapeFilesElement != null) {
             List < Element > childrenElements = shapeFilesElement.getChildren("GISShapeFile");
             for (Element childElement : childrenElements) {
                 OMGISShapeFile shapeFile = new GISShapeFile();
                 this.parseElementId(shapeFile, childElement);
                 Element shapeResRefElement = childElement.getChild("ShapeResourceReference");
                 if (shapeResRefElement != null) {
                     OMResourceReference shapeResRef = this.readResourceReference(shapeResRefElement);
                     shapeFile.setShapeResourceRef(shapeResRef);
                     // result unused; called for the getter's side effects
                     shapeResRef.getFileName();
                 }
                 Element dbfResRefElement = childElement.getChild("DbfResourceReference");
                 if (dbfResRefElement != null) {
                     OMResourceReference dbfResRef = this.readResourceReference(dbfResRefElement);
                     shapeFile.setDbfResourceRef(dbfResRef);
                 }
                 Element fillColorElement2 = childElement.getChild("FillColor");
                 if (fillColorElement2 != null) {
                     shapeFile.setFillColor(this.parseColor(fillColorElement2));
                 }
                 Element lineColorElement = childElement.getChild("LineColor");
                 if (lineColorElement != null) {
                     shapeFile.setLineColor(this.parseColor(lineColorElement));
                 }
                 prop = childElement.getChildText("NameColumnIndex");
                 if (prop != null)
                     shapeFile.setNameColumnIndex(Integer.parseInt(prop));
                 prop = childElement.getChildText("Visible");
                 if (prop != null)
                     shapeFile.setVisible(Boolean.parseBoolean(prop));
                 Element boundsElement = childElement.getChild("Bounds");
                 if (boundsElement != null) {
                     // The bounds array is ordered LonMin, LatMin, LonMax, LatMax. If any of the
                     // four children is missing, getChildText returns null and Double.parseDouble
                     // throws NullPointerException; a bad number throws NumberFormatException. The
                     // broad catch logs either one, and the shape file is still added with no
                     // bounds set.
                     try {
                         double[] bounds = new double[] {
                                 Double.parseDouble(boundsElement.getChildText("LonMin")),
                                 Double.parseDouble(boundsElement.getChildText("LatMin")),
                                 Double.parseDouble(boundsElement.getChildText("LonMax")),
                                 Double.parseDouble(boundsElement.getChildText("LatMax")), };
                         shapeFile.setBounds(bounds);
                     } catch (Exception ex) {
                         Logger.log(ex);
                     }
                 }
                 ((GISMap) gisMap).addShapeFile(shapeFile);
             }
         }

         // loadEmbeddedChildren fills embeddedChildrenList. Each child is added to the map and
         // also indexed by id, and that index is the only lookup table the multi-regions get. If
         // two children share an id, the later one wins in idMap, although both are still added to
         // the map.
         List < OMAbstractModelElement > embeddedChildrenList = new ArrayList < OMAbstractModelElement > ();
         this.loadEmbeddedChildren(element, embeddedChildrenList, embeddedPresentationsMap, links);
         Map < Long, OMAbstractModelElement > idMap = new HashMap < > ();
         for (OMAbstractModelElement child : embeddedChildrenList) {
             gisMap.addModelElement(child);
             idMap.put(child.getId(), child);
         }

         // Starting from an empty list means a missing GISMultiRegions element simply skips the
         // loop. Every child of that element is parsed as a multi-region, whatever its tag name.
         List < Element > regionsElements = Collections.emptyList();
         Element regionsElement = element.getChild("GISMultiRegions");
         if (regionsElement != null) {
             regionsElements = regionsElement.getChildren();
         }
         for (Element regionElement : regionsElements) {
             OMGISMultiRegion multiRegion = this.parseGISMultiRegion(regionElement, idMap);
             gisMap.addModelElement(multiRegion);
         }

         return gisMap;
     }

     /**
      * The search bounds lock is true exactly when a Search element exists. With no element, the
      * method returns after clearing the lock and leaves the area corners unchanged. With an
      * element, each of Top, Left, Bottom and Right is passed through
      * SerializationUtils.parseDouble to its setter.
      */
     private void parseSearchParameters(Element element, OMSearchParameters parameters) {
         parameters.setLockSearchBounds(element != null);
         if (element == null) {
             return;
         }
         SerializationUtils.parseDouble(element, "Top", parameters::setAreaTopLatitude);
         SerializationUtils.parseDouble(element, "Left", parameters::setAreaLeftLongitude);
         SerializationUtils.parseDouble(element, "Bottom", parameters::setAreaBottomLatitude);
         SerializationUtils.parseDouble(element, "Right", parameters::setAreaRightLongitude);
     }

     /**
      * Copies the optional routing settings from children of the map element itself, not from a
      * nested element. Enum values are matched by Enum.valueOf on their exact constant names, so
      * an unknown RouteProviderType, TransportType, RouteNotFound or RoutingMethod throws
      * IllegalArgumentException and stops loading the map.
      */
     private void parseRouteProviderProperties(Element parent, OMRouteProviderProperties routeProperties) {

         String prop = parent.getChildText("RouteProviderType");
         if (prop != null) {
             routeProperties.setRouteProviderType(RouteProviderTypeEnum.valueOf(prop));
         }

         prop = parent.getChildText("TransportType");
         if (prop != null) {
             routeProperties.setTransportType(TransportTypeEnum.valueOf(prop));
         }

         prop = parent.getChildText("RouteNotFound");
         if (prop != null) {
             routeProperties.setRouteNotFound(RouteNotFoundEnum.valueOf(prop));
         }

         prop = parent.getChildText("RoutingMethod");
         if (prop != null) {
             routeProperties.setRoutingMethod(RoutingMethodEnum.valueOf(prop));
         }

         // PathfindingAlgorithm is the one enum read that tolerates an unknown name: the exception
         // is swallowed and the current algorithm is kept.
         prop = parent.getChildText("PathfindingAlgorithm");
         if (prop != null) {
             try {
                 routeProperties.setPathfindingAlgorithm(PathfindingAlgorithmEnum.valueOf(prop));
             } catch (IllegalArgumentException e) {
                 // unknown value is ignored
             }
         }

         prop = parent.getChildText("CustomRouteProvider");
         if (prop != null) {
             // Boolean.valueOf yields true only for "true" in any letter case; any other text,
             // such as "yes", becomes false.
             routeProperties.setCustomRouteProvider(Boolean.valueOf(prop));
         }
         prop = parent.getChildText("CustomRouteProviderCode");
         if (prop != null) {
             routeProperties.setCustomRouteProviderCode(prop);
         }

         Element sourceRefElement = parent.getChild("RouteSourceResourceReference");
         if (sourceRefElement != null) {
             routeProperties.setRouteSourceResourceRef(this.readResourceReference(sourceRefElement));
         }

         Element graphRefElement = parent.getChild("RouteGraphResourceReference");
         if (graphRefElement != null) {
             routeProperties.setRouteGraphResourceRef(this.readResourceReference(graphRefElement));
         }
     }


     /**
      * Builds a GIS point. Latitude, Longitude and Radius are each parsed in their own try block,
      * so one malformed number is logged and skipped while the others are still applied. Markup
      * properties and fill are applied after the coordinates.
      */
     private OMGISPoint parseGISPoint(Element element) {
         OMGISPoint point = new GISPoint();
         this.parseModelElementBase(point, element);

         String prop = element.getChildText("Latitude");
         if (prop != null) {
             try {
                 point.setLatitude(Double.parseDouble(prop));
             } catch (NumberFormatException e) {
                 Logger.log(e);
             }
         }

         prop = element.getChildText("Longitude");
         if (prop != null) {
             try {
                 point.setLongitude(Double.parseDouble(prop));
             } catch (NumberFormatException e) {
                 Logger.log(e);
             }
         }

         prop = element.getChildText("Radius");
         if (prop != null) {
             try {
                 // Radius is an integer, so "5.0" fails Integer.parseInt and is logged, and the
                 // radius keeps its default.
                 point.setRadius(Integer.parseInt(prop));
             } catch (NumberFormatException e) {
                 Logger.log(e);
             }
         }

         prop = element.getChildText("RadiusCode");
         if (prop != null) {
             point.setRadiusCode(prop);
         }

         parseGISMarkup(element, point);
         this.applyFill(element, point);
         return point;
     }

     /**
      * Routes get only the Bidirectional flag of their own. Everything else, including markup and
      * the point list, comes from parsePointableGIS.
      */
     private OMGISRoute parseGISRoute(Element element) {
         OMGISRoute route = new GISRoute();
         this.parseModelElementBase(route, element);
         String prop = element.getChildText("Bidirectional");
         if (prop != null)
             route.setBidirectional(Boolean.parseBoolean(prop));

         this.parsePointableGIS(element, route);

         return route;
     }

     /**
      * Regions take their fill from applyFill and then the shared markup and point list. Unlike
      * points, they do not read Latitude, Longitude or Radius.
      */
     private OMGISRegion parseGISRegion(Element element) {
         OMGISRegion region = new GISRegion();
         this.parseModelElementBase(region, element);

         this.applyFill(element, region);
         this.parsePointableGIS(element, region);

         return region;
     }

     /**
      * Builds a multi-region from its OSM id, its title, and a list of region ids resolved against
      * the elements map built by parseGISMap. Each id is the text value of a child of
      * GISRegionIds.
      */
     private OMGISMultiRegion parseGISMultiRegion(Element element, Map<Long, OMAbstractModelElement> elements) {
         OMGISMultiRegion region = new GISMultiRegion();
         this.parseModelElementBase(region, element);
         String prop = element.getChildText("OsmId");
         if (prop != null) {
             region.setOsmId(Long.valueOf(prop));
         }
         prop = element.getChildText("Title");
         if (prop != null) {
             region.setTitle(prop);
         }

         List < Element > sourceList = Collections.emptyList();
         List < OMGISRegion > targetList = new ArrayList < OMGISRegion > ();
         Element regionsElement = element.getChild("GISRegionIds");
         if (regionsElement != null) {
             sourceList = regionsElement.getChildren();
         }
         // Long.valueOf throws NumberFormatException on a non-numeric id. An id that is absent
         // from the map gives null, which fails instanceof, and an id that names a non-region
         // element also fails it, so both are skipped. For example, ids 7 and 9, where only 7 is a
         // loaded GISRegion, produce a one-item list.
         for (Element el : sourceList) {
             OMAbstractModelElement modelElement = elements.get(Long.valueOf(el.getValue()));
             if (modelElement instanceof OMGISRegion) {
                 targetList.add((OMGISRegion) modelElement);
             }
         }
         // setRegions is always called, so a missing GISRegionIds element still gives the
         // multi-region an empty list.
         region.setRegions(targetList);

         return region;
     }

     /**
      * Applies the properties shared by all GIS markup: visibility code, line color, material,
      * width and style, each with its code variant, plus OSM id, title and read-only flag.
      * LineStyle goes through EnumLineStyle.valueOf and throws on an unknown name. OsmId goes
      * through Long.valueOf and throws on non-numeric text.
      */
     private void parseGISMarkup(Element element, OMAbstractGISMarkup markup) {
         String prop = element.getChildText("VisibleCode");
         if (prop != null)
             markup.setVisibleCode(prop);
         this.applyLineColor(element, markup);
         this.applyLineMaterial(element, markup);
         prop = element.getChildText("LineWidth");
         if (prop != null)
             markup.setLineWidth(Double.parseDouble(prop));
         prop = element.getChildText("LineWidthCode");
         if (prop != null)
             markup.setLineWidthCode(prop);
         prop = element.getChildText("LineStyle");
         if (prop != null)
             markup.setLineStyle(EnumLineStyle.valueOf(prop));
         prop = element.getChildText("LineStyleCode");
         if (prop != null)
             markup.setLineStyleCode(prop);

         prop = element.getChildText("OsmId");
         if (prop != null)
             markup.setOsmId(Long.valueOf(prop));
         prop = element.getChildText("Title");
         if (prop != null)
             markup.setTitle(prop);
         prop = element.getChildText("ReadOnly");
         if (prop != null)
             markup.setReadOnly(Boolean.valueOf(prop));
     }

     /**
      * Markup properties are applied before the point list, using the same element, for both
      * routes and regions.
      */
     private void parsePointableGIS(Element element, OMAbstractPointableGIS pGis) {
         this.parseGISMarkup(element, pGis);
         this.applyPointList(element, pGis);
     }

     /**
      * A layer is created only when both Visible and Name are present; otherwise the method
      * returns null and the caller discards it. Color is optional and is passed as null when
      * absent. Visible uses Boolean.parseBoolean, so any text other than "true" (ignoring case)
      * makes the layer hidden.
      */
     private OMCADLayer parseCADLayer(Element element) {
         CADLayer cadLayer = null;
         String prop = null;
         String name = null;
         Element colorElement = null;
         prop = element.getChildText("Visible");
         name = element.getChildText("Name");
         colorElement = element.getChild("Color");
         if (prop != null && name != null) {
             cadLayer = new CADLayer(name, Boolean.parseBoolean(prop), colorElement != null ? this.parseColor(colorElement) : null);
         }
         return cadLayer;
     }

     /**
      * Builds a text shape: common shape properties, scale and rotation codes, color, the literal
      * text and its code, font and alignment. Each literal value is paired with a "...Code"
      * variant that is stored as a string and never evaluated here.
      */
     private OMText parseText(Element element) {
         OMText text = new Text();
         this.applyCommonShapeProperties(element, text);

         String prop = element.getChildText("ScaleXCode");
         if (prop != null)
             text.setScaleXCode(prop);
         prop = element.getChildText("ScaleYCode");
         if (prop != null)
             text.setScaleYCode(prop);
         prop = element.getChildText("Rotation");
         if (prop != null)
             text.setRotation(Float.parseFloat(prop));
         prop = element.getChildText("RotationCode");
         if (prop != null)
             text.setRotationCode(prop);
         this.applyColor(element, text);
         prop = element.getChildText("Text");
         if (prop != null)
             text.setText(prop);
         prop = element.getChildText("TextCode");
         if (prop != null)
             text.setTextCode(prop);

         // parseFont returns null when the Font child is missing or its numbers are bad; the text
         // then keeps its default font.
         OMFont font = this.parseFont(element);
         if (font != null)
             text.setFont(font);
         prop = element.getChildText("FontCode");
         if (prop != null)
             text.setFontCode(prop);

         // Alignment is handed to SerializationUtils.parseObject with AlignmentEnum::valueOf as
         // the converter and the text's setter as the target.
         SerializationUtils.parseObject(element, "Alignment", AlignmentEnum::valueOf, text::setAlignment);
         prop = element.getChildText("AlignmentCode");
         if (prop != null)
             text.setAlignmentCode(prop);
         return text;
     }

     /**
      * Reads the Font child's Name, Size and Style. If Size or Style is missing, Integer.parseInt
      * receives null and throws NumberFormatException, which is caught here, as is a non-numeric
      * value. In both cases the method returns null. For example, Size "12" with Style "bold"
      * gives null because "bold" is not an integer.
      */
     private OMFont parseFont(Element element) {
         OMFont font = null;
         Element fontElement = element.getChild("Font");
         if (fontElement != null) {
             String prop1 = fontElement.getChildText("Name");
             String prop2 = fontElement.getChildText("Size");
             String prop3 = fontElement.getChildText("Style");
             try {
                 font = new Font(prop1, Integer.parseInt(prop2), Integer.parseInt(prop3));
             } catch (NumberFormatException e) {
                 e.printStackTrace();
             }
         }
         return font;
     }

     /**
      * Loads a rectangle as a 1x1 filled square centered on the stored position. The shape is
      * moved half a unit left and up so that its center sits where the XML placed it. With X = 10,
      * the new X is 9.5 and the square spans 9.5 to 10.5. The line color is cleared, and the fill
      * starts from a fixed default that the Color child can override.
      */
     private OMRectangle parseRectangle(Element element) {
         OMRectangle rect = new Rectangle();
         this.applyCommonShapeProperties(element, rect);
         rect.setFillColor(0xff000000);
         rect.setLineColor(null);
         rect.setWidth(1);
         rect.setHeight(1);
         // The position adjusted here is the one applyCommonShapeProperties has just read. That is
         // why this step has to come after that call and not before it.
         rect.setX(rect.getX() - 0.5);
         rect.setY(rect.getY() - 0.5);

         // The same half-unit offset is applied to the X and Y code expressions, by wrapping the
         // existing code as "( " + code + StringUtilities.NL + ") - 0.5". An empty or null code is
         // left as it is, so no offset is added when no code exists.
         String prop = rect.getXCode();
         if ((prop != null) && !prop.isEmpty())
             rect.setXCode("( " + prop + StringUtilities.NL + ") - 0.5");
         prop = rect.getYCode();
         if ((prop != null) && !prop.isEmpty())
             rect.setYCode("( " + rect.getYCode() + StringUtilities.NL + ") - 0.5");
         Element colorElement = element.getChild("Color");
         if (colorElement != null) {
             rect.setFillColor(this.parseColor(colorElement));
         }
         // ColorCode sets the fill color code, not a line color code, which matches how Color is
         // used for the fill above.
         prop = element.getChildText("ColorCode");
         if (prop != null)
             rect.setFillColorCode(prop);
         return rect;
     }

     /**
      * Builds an oval: common shape and line properties, then the circle flag, scale, height and
      * rotation codes, fill color and material, and the X and Y radii. Every child is optional.
      * Rotation is parsed as a float, and the radii are parsed as doubles.
      */
     private OMOval parseOval(Element element) {
         OMOval oval = new Oval();
         this.applyCommonShapeProperties(element, oval);
         this.applyLineProperties(element, oval);

         String prop = element.getChildText("Circle");
         if (prop != null)
             oval.setCircle(Boolean.parseBoolean(prop));
         prop = element.getChildText("ScaleXCode");
         if (prop != null)
             oval.setScaleXCode(prop);
         prop = element.getChildText("ScaleYCode");
         if (prop != null)
             oval.setScaleYCode(prop);
         prop = element.getChildText("ScaleZCode");
         if (prop != null)
             oval.setScaleZCode(prop);
         prop = element.getChildText("ZHeightCode");
         if (prop != null)
             oval.setZHeightCode(prop);
         prop = element.getChildText("Rotation");
         if (prop != null)
             oval.setRotation(Float.parseFloat(prop));
         prop = element.getChildText("RotationCode");
         if (prop != null)
             oval.setRotationCode(prop);
         Element colorElement = element.getChild("FillColor");
         if (colorElement != null) {
             oval.setFillColor(this.parseColor(colorElement));
         }
         prop = element.getChildText("FillColorCode");
         if (prop != null)
             oval.setFillColorCode(prop);

         prop = element.getChildText("FillMaterial");
         // The literal text "null" counts as absent, so the default material stays. Any other name
         // goes through MaterialEnum.valueOf and throws IllegalArgumentException if it is unknown.
         if ((prop != null) && !"null".equals(prop)) {
             oval.setFillMaterial(MaterialEnum.valueOf(prop));
         }
         prop = element.getChildText("RadiusX");
         if (prop != null)
             oval.setRadiusX(Double.parseDouble(prop));
         prop = element.getChildText("RadiusXCode");
         if (prop != null)
             oval.setRadiusXCode(prop);
         prop = element.getChildText("RadiusY");
         if (prop != null)
             oval.setRadiusY(Double.parseDouble(prop));
         prop = element.getChildText("RadiusYCode");
         if (prop != null)
             oval.setRadiusYCode(prop);

         return oval;
     }

 }
