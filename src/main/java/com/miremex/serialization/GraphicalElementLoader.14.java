/*
 * Turns JDOM2 XML elements into graphical model objects: walls, area and point markup, slopes,
 * attractors, lines, polylines, curves, arcs and images. Each load method builds one concrete
 * object and then layers shared readers on it. Walls go through readWall and applyShapedWall.
 * Markup goes through applyMarkup, then applyAreaMarkup, then the rectangle or polygon step.
 * Shapes go through applyCommonShapeProperties, applyLineProperties and applyArrowProperties. Most
 * properties come from optional child elements and are set only when the child is present, so
 * absent children leave the constructed defaults. A caller-supplied containers list is passed down
 * through area markup into child loading.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.geometry3d.GPointList3D;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.markup.Attractor;
import com.miremex.objectmodel.elements.graphical.markup.AttractorsLayoutEnum;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.ISloped;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractAreaMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractPolygonMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractRectangleMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractShapedWall;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractWall;
import com.miremex.objectmodel.elements.graphical.markup.OMAttractor;
import com.miremex.objectmodel.elements.graphical.markup.OMOvalWall;
import com.miremex.objectmodel.elements.graphical.markup.OMPointNode;
import com.miremex.objectmodel.elements.graphical.markup.OMPolygonNode;
import com.miremex.objectmodel.elements.graphical.markup.OMRectangleNode;
import com.miremex.objectmodel.elements.graphical.markup.OMRectangleWall;
import com.miremex.objectmodel.elements.graphical.markup.OMSlope;
import com.miremex.objectmodel.elements.graphical.markup.OMWall;
import com.miremex.objectmodel.elements.graphical.markup.OvalWall;
import com.miremex.objectmodel.elements.graphical.markup.PointNode;
import com.miremex.objectmodel.elements.graphical.markup.PolygonNode;
import com.miremex.objectmodel.elements.graphical.markup.RectangleNode;
import com.miremex.objectmodel.elements.graphical.markup.RectangleWall;
import com.miremex.objectmodel.elements.graphical.markup.Slope;
import com.miremex.objectmodel.elements.graphical.markup.SlopeTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.Wall;
import com.miremex.objectmodel.elements.graphical.shapes.Arc;
import com.miremex.objectmodel.elements.graphical.shapes.IColorable;
import com.miremex.objectmodel.elements.graphical.shapes.Image;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractLineStyledShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMArc;
import com.miremex.objectmodel.elements.graphical.shapes.OMImage;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Curve;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Line;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMBaseLine;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMCurve;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMLine;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMPolyline;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Polyline;
import com.miremex.util.ExceptionUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.javatuples.Pair;
import org.jdom2.Attribute;
import org.jdom2.DataConversionException;
import org.jdom2.Element;

class GraphicalElementLoader implements ILoadingResult {

    private Product product = Product.Personal;
    private boolean enabled = true;

    private BiConsumer<OMAbstractModelElement, Element> elementHandler;

    private final Map<String, String> nameMap;

    /**
     * Builds a Wall and applies the shared wall attributes first, then the optional point list and
     * Closed flag. Each Point child is parsed by parseVector3D in document order, so XML order
     * becomes vertex order.
     */
    private OMWall loadWall(Element xmlWall) {
        OMWall wall = new Wall();
        readWall(wall, xmlWall);
        Element xmlPoints = xmlWall.getChild("Points");
        // A missing Points element leaves the wall's list as constructed. A Points element with no
        // Point children sets an empty list.
        if (xmlPoints != null) {
            GPointList3D pointList = new GPointList3D();
            for (Element xmlPoint : xmlPoints.getChildren("Point")) {
                pointList.add(parseVector3D(xmlPoint));
            }
            // The GPointList3D is cast to OMPointList to match the setter's parameter type.
            wall.setPointList((OMPointList) pointList);
        }
        String xmlClosed = xmlWall.getChildText("Closed");
        if (xmlClosed != null) {
            // Boolean.parseBoolean never throws: only "true" in any letter case gives true, so
            // text such as "1" or "yes" loads as an open wall.
            wall.setClosed(Boolean.parseBoolean(xmlClosed));
        }
        return wall;
    }

    /**
     * Reads the shared wall fields and rotation through applyShapedWall, then Width and Height.
     * Unlike rotation, a malformed or empty number here makes Double.parseDouble throw
     * NumberFormatException out of the loader.
     */
    private OMRectangleWall loadRectangleWall(Element src) {
        OMRectangleWall result = new RectangleWall();
        applyShapedWall(result, src);

        String xmlWidth = src.getChildText("Width");
        if (xmlWidth != null) {
            result.setWidth(Double.parseDouble(xmlWidth));
        }

        String xmlHeight = src.getChildText("Height");
        if (xmlHeight != null) {
            result.setHeight(Double.parseDouble(xmlHeight));
        }
        return result;
    }

    /**
     * Reads the same shaped-wall base, then RadiusX, RadiusY and the Circle flag, each set on its
     * own. Nothing here checks that the two radii agree when Circle is true.
     */
    private OMOvalWall loadOvalWall(Element src) {
        OMOvalWall result = new OvalWall();
        applyShapedWall(result, src);

        String xmlRadiusX = src.getChildText("RadiusX");
        if (xmlRadiusX != null) {
            result.setRadiusX(Double.parseDouble(xmlRadiusX));
        }

        String xmlRadiusY = src.getChildText("RadiusY");
        if (xmlRadiusY != null) {
            result.setRadiusY(Double.parseDouble(xmlRadiusY));
        }

        String xmlCircle = src.getChildText("Circle");
        if (xmlCircle != null) {
            result.setCircle(Boolean.parseBoolean(xmlCircle));
        }
        return result;
    }

    /**
     * Shared base for rectangle and oval walls. Rotation is parsed as a float, and malformed text
     * only prints a stack trace, leaving the default rotation in place instead of failing the
     * load.
     */
    private void applyShapedWall(OMAbstractShapedWall result, Element src) {
        readWall((OMAbstractWall) result, src);
        String xmlRotation = src.getChildText("Rotation");
        if (xmlRotation != null) {
            try {
                result.setRotation(Float.parseFloat(xmlRotation));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Base step for every markup type in this loader: area markup, slopes, attractors and point
     * nodes. Animation-layer attributes are read first, then an embedded object for
     * library-controlled elements, then Z.
     */
    private void applyMarkup(OMAbstractMarkup result, Element src) {
        readAnimationLayerElement((OMAbstractAnimationLayerElement) result, src);

        // Elements not implementing ILibraryControlledElement skip an EmbeddedObject child
        // entirely, even when one is present.
        if (result instanceof ILibraryControlledElement) {

            Element embeddedObjectElement = src.getChild("EmbeddedObject");
            if (embeddedObjectElement != null) {
                // The embedded object is loaded into the element's own library controller with two
                // empty maps and true as the last flag. The call runs through
                // ExceptionUtil.uncheck, so applyMarkup itself declares no exceptions.
                ExceptionUtil.uncheck(() -> loadEmbeddedObject(embeddedObjectElement,
                        ((ILibraryControlledElement) result).getLibraryController(),
                        Collections.emptyMap(), Collections.emptyMap(), true));
            }
        }

        String xmlZ = src.getChildText("Z");
        if (xmlZ != null) {
            result.setZ(Double.parseDouble(xmlZ));
        }
    }

    /**
     * Adds line and fill appearance, the attractor layout, slope data and attractor children on
     * top of applyMarkup. Note that src comes first here, the reverse of applyMarkup's parameter
     * order.
     */
    private void applyAreaMarkup(Element src, OMAbstractAreaMarkup result, List<Pair<Element, OMAbstractModelElement>> containers) {
        applyMarkup(result, src);

        Element xmlLineColor = src.getChild("LineColor");
        if (xmlLineColor != null) {
            result.setLineColor(parseColor(xmlLineColor));
        }

        String xmlLineMaterial = src.getChildText("LineMaterial");
        // The literal text "null" counts as absent. Any other value must match a MaterialEnum
        // constant name exactly, or valueOf throws IllegalArgumentException.
        if (xmlLineMaterial != null && !"null".equals(xmlLineMaterial)) {
            result.setLineMaterial(MaterialEnum.valueOf(xmlLineMaterial));
        }

        String xmlLineColorCode = src.getChildText("LineColorCode");
        if (xmlLineColorCode != null) {
            result.setLineColorCode(xmlLineColorCode);
        }

        String xmlLineWidth = src.getChildText("LineWidth");
        if (xmlLineWidth != null) {
            result.setLineWidth(Double.parseDouble(xmlLineWidth));
        }

        String xmlLineWidthCode = src.getChildText("LineWidthCode");
        if (xmlLineWidthCode != null) {
            result.setLineWidthCode(xmlLineWidthCode);
        }

        Element xmlFillColor = src.getChild("FillColor");
        if (xmlFillColor != null) {
            result.setFillColor(parseColor(xmlFillColor));
        }

        String xmlFillMaterial = src.getChildText("FillMaterial");
        if (xmlFillMaterial != null && !"null".equals(xmlFillMaterial)) {
            result.setFillMaterial(MaterialEnum.valueOf(xmlFillMaterial));
        }

        String xmlFillColorCode = src.getChildText("FillColorCode");
        if (xmlFillColorCode != null) {
            result.setFillColorCode(xmlFillColorCode);
        }

        String xmlLineStyle = src.getChildText("LineStyle");
        if (xmlLineStyle != null) {
            // LineStyle has no "null" guard, so its text must name an EnumLineStyle constant or
            // the load fails.
            result.setLineStyle(EnumLineStyle.valueOf(xmlLineStyle));
        }

        String xmlLineStyleCode = src.getChildText("LineStyleCode");
        if (xmlLineStyleCode != null) {
            result.setLineStyleCode(xmlLineStyleCode);
        }

        String xmlAttractorsLayout = src.getChildText("AttractorsLayout");
        if (xmlAttractorsLayout != null) {
            // "manual" is mapped before valueOf is reached. For example,
            // <AttractorsLayout>manual</AttractorsLayout> loads as AttractorsLayoutEnum.random,
            // while any other text must match a constant name.
            result.setAttractorsLayout(xmlAttractorsLayout.equals("manual") ?
                    AttractorsLayoutEnum.random :
                    AttractorsLayoutEnum.valueOf(xmlAttractorsLayout));
        }

        // The slope fields apply only to markup implementing ISloped; for other area markup,
        // Sloped and Slope children are ignored.
        if (result instanceof ISloped) {
            ISloped sloped = (ISloped) result;

            String xmlSloped = src.getChildText("Sloped");
            if (xmlSloped != null) {
                sloped.setSloped(Boolean.parseBoolean(xmlSloped));
            }

            Element xmlSlope = src.getChild("Slope");
            // When Slope is absent, a fresh OMSlope from OM8.newAME is assigned, so a sloped
            // element always leaves this step with a slope set. The Sloped flag is read
            // independently of it.
            if (xmlSlope != null) {
                sloped.setSlope(loadSlope(xmlSlope));
            } else {
                sloped.setSlope((OMSlope) OM8.newAME(OMSlope.class, null));
            }
        }

        // attractors
        List<OMAbstractModelElement> children = new ArrayList<>();
        // Children are loaded in non-presentation mode with no replica map, and containers is
        // passed along. Only OMAttractor results are attached; other child elements are still
        // loaded but are not added to this markup.
        loadChildren(src, children, containers);

        for (OMAbstractModelElement child : children) {
            if (child instanceof OMAttractor) {
                result.addAttractor((OMAttractor) child);
            }
        }
    }

    /**
     * Same call as loadPresentationChildren except that no replica map is given and the final flag
     * is false. Both pass null for the three middle arguments.
     */
    private void loadChildren(Element src, List<OMAbstractModelElement> result, List<Pair<Element, OMAbstractModelElement>> containers) {
        loadPresentationElementsWithoutModel(src, result, null, null, null, null, containers, false);
    }

    /**
     * Presentation-mode variant: it forwards the replica map and sets the final flag to true.
     */
    private void loadPresentationChildren(Element src, List<OMAbstractModelElement> result, Map<Long, OMEmbeddedObjectPresentation> sharedObjectMapForReplicas, List<Pair<Element, OMAbstractModelElement>> containers) {
        loadPresentationElementsWithoutModel(src, result, sharedObjectMapForReplicas, null, null, null, containers, true);
    }

    /**
     * A rectangle node needs nothing beyond the rectangle markup fields.
     */
    private OMRectangleNode loadRectangleNode(Element src, List<Pair<Element, OMAbstractModelElement>> containers) {
        RectangleNode result = new RectangleNode();
        applyRectangleMarkup(src, result, containers);
        return result;
    }

    /**
     * Runs the full area-markup step, then Width, Height and Rotation. Rotation gets the same
     * tolerant parsing as applyShapedWall: a bad value prints a stack trace and keeps the default.
     */
    private void applyRectangleMarkup(Element src, OMAbstractRectangleMarkup result, List<Pair<Element, OMAbstractModelElement>> containers) {
        applyAreaMarkup(src, (OMAbstractAreaMarkup) result, containers);

        String xmlWidth = src.getChildText("Width");
        if (xmlWidth != null) {
            result.setWidth(Double.parseDouble(xmlWidth));
        }

        String xmlHeight = src.getChildText("Height");
        if (xmlHeight != null) {
            result.setHeight(Double.parseDouble(xmlHeight));
        }

        String xmlRotation = src.getChildText("Rotation");
        if (xmlRotation != null) {
            try {
                result.setRotation(Float.parseFloat(xmlRotation));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

    private OMPolygonNode loadPolygonNode(Element src, List<Pair<Element, OMAbstractModelElement>> containers) {
        PolygonNode result = new PolygonNode();
        applyPolygonMarkup(src, result, containers);
        return result;
    }

    /**
     * Area markup first, then the point list through applyPointList, which takes the polygon as an
     * IPolylineModel.
     */
    private void applyPolygonMarkup(Element src, OMAbstractPolygonMarkup result, List<Pair<Element, OMAbstractModelElement>> containers) {
        applyAreaMarkup(src, (OMAbstractAreaMarkup) result, containers);
        applyPointList(src, (IPolylineModel) result);
    }

    /**
     * A slope is itself loaded as markup, so it gets animation-layer attributes and Z before its
     * own fields. Dx, Dy, Dz and AngleX are parsed inline, AngleZ goes through a helper, and
     * SlopeType must name a SlopeTypeEnum constant.
     */
    private OMSlope loadSlope(Element src) {
        OMSlope result = new Slope();
        applyMarkup(result, src);

        String xmlDX = src.getChildText("Dx");
        if (xmlDX != null) {
            result.setDX(Double.parseDouble(xmlDX));
        }

        String xmlDY = src.getChildText("Dy");
        if (xmlDY != null) {
            result.setDY(Double.parseDouble(xmlDY));
        }

        String xmlDZ = src.getChildText("Dz");
        if (xmlDZ != null) {
            result.setDZ(Double.parseDouble(xmlDZ));
        }

        String xmlAngleX = src.getChildText("AngleX");
        if (xmlAngleX != null) {
            result.setAngleX(Double.parseDouble(xmlAngleX));
        }

        // AngleZ is delegated to SerializationUtils.parseDouble with the child name and a setter
        // reference, rather than parsed inline like its siblings.
        SerializationUtils.parseDouble(src, "AngleZ", result::setAngleZ);

        String xmlSlopeType = src.getChildText("SlopeType");
        if (xmlSlopeType != null) {
            result.setType(SlopeTypeEnum.valueOf(xmlSlopeType));
        }

        return result;
    }

    /**
     * An attractor carries only the markup base and a float Rotation, read through the
     * SerializationUtils helper.
     */
    private OMAttractor loadAttractor(Element src) {
        Attractor result = new Attractor();

        applyMarkup(result, src);
        SerializationUtils.parseFloat(src, "Rotation", result::setRotation);

        return result;
    }

    /**
     * Reads the markup base, then colour through applyColor, then the node flags, radius and speed
     * limit. The casts to OMPointNode act on the PointNode just constructed.
     */
    private OMPointNode loadPointNode(Element src) {
        PointNode result = new PointNode();
        applyMarkup(result, src);
        applyColor(src, (IColorable) result);

        String xmlFakeNode = src.getChildText("FakeNode");
        if (xmlFakeNode != null) {
            ((OMPointNode) result).setFakeNode(Boolean.parseBoolean(xmlFakeNode));
        }

        String xmlRadius = src.getChildText("Radius");
        if (xmlRadius != null) {
            ((OMPointNode) result).setRadius(Double.parseDouble(xmlRadius));
        }

        String xmlSpeedLimit = src.getChildText("SpeedLimit");
        // SpeedLimit (the flag) and SpeedLimitValue (the amount) are read independently, so a
        // value can load while the flag stays false.
        if (xmlSpeedLimit != null) {
            ((OMPointNode) result).setSpeedLimit(Boolean.parseBoolean(xmlSpeedLimit));
        }

        Element xmlSpeedLimitValue = src.getChild("SpeedLimitValue");
        // The whole SpeedLimitValue element, not its text, is handed to processUnitValue.
        if (xmlSpeedLimitValue != null) {
            ((OMPointNode) result).setSpeedLimitValue(SerializationUtils.processUnitValue(xmlSpeedLimitValue));
        }

        return result;
    }

    /**
     * Plain polylines use exactly the shared polyline reading that curves also use.
     */
    private OMPolyline loadPolyline(Element src) {
        Polyline result = new Polyline();
        applyPolyline(src, result);
        return result;
    }

    /**
     * Shared by polyline and curve. It reads common shape, line and arrow properties first, then
     * the expression codes, fill, points and the Closed flag.
     */
    private void applyPolyline(Element src, OMPolyline result) {
        applyCommonShapeProperties(src, result);
        applyLineProperties(src, (OMAbstractLineStyledShape) result);
        applyArrowProperties(src, (OMBaseLine) result);

        String xmlScaleXCode = src.getChildText("ScaleXCode");
        // The *Code values are stored as raw text without parsing. An empty child element sets an
        // empty string rather than leaving the value unset.
        if (xmlScaleXCode != null) {
            result.setScaleXCode(xmlScaleXCode);
        }

        String xmlScaleYCode = src.getChildText("ScaleYCode");
        if (xmlScaleYCode != null) {
            result.setScaleYCode(xmlScaleYCode);
        }

        String xmlScaleZCode = src.getChildText("ScaleZCode");
        if (xmlScaleZCode != null) {
            result.setScaleZCode(xmlScaleZCode);
        }

        String xmlZHeightCode = src.getChildText("ZHeightCode");
        if (xmlZHeightCode != null) {
            result.setZHeightCode(xmlZHeightCode);
        }

        String xmlDXCode = src.getChildText("DxCode");
        if (xmlDXCode != null) {
            result.setDXCode(xmlDXCode);
        }

        String xmlDYCode = src.getChildText("DyCode");
        if (xmlDYCode != null) {
            result.setDYCode(xmlDYCode);
        }

        String xmlDZCode = src.getChildText("DzCode");
        if (xmlDZCode != null) {
            result.setDZCode(xmlDZCode);
        }

        Element xmlFillColor = src.getChild("FillColor");
        if (xmlFillColor != null) {
            result.setFillColor(parseColor(xmlFillColor));
        }

        String xmlFillColorCode = src.getChildText("FillColorCode");
        if (xmlFillColorCode != null) {
            result.setFillColorCode(xmlFillColorCode);
        }

        String xmlFillMaterial = src.getChildText("FillMaterial");
        // As with area markup, the text "null" skips the fill material, and any other name must
        // match a MaterialEnum constant.
        if (xmlFillMaterial != null && !"null".equals(xmlFillMaterial)) {
            result.setFillMaterial(MaterialEnum.valueOf(xmlFillMaterial));
        }

        String xmlPointsCode = src.getChildText("PointsCode");
        if (xmlPointsCode != null) {
            result.setPointsCode(xmlPointsCode);
        }

        Element xmlPoints = src.getChild("Points");
        // Points are read the same way as in loadWall: Point children in document order, and an
        // empty Points element gives an empty list.
        if (xmlPoints != null) {
            GPointList3D pointList = new GPointList3D();
            for (Element xmlPoint : xmlPoints.getChildren("Point")) {
                pointList.add(parseVector3D(xmlPoint));
            }
            result.setPointList((OMPointList) pointList);
        }

        String xmlClosed = src.getChildText("Closed");
        if (xmlClosed != null) {
            result.setClosed(Boolean.parseBoolean(xmlClosed));
        }
    }

    /**
     * Unlike polylines, a line stores numeric Dx, Dy and Dz alongside their code strings. It reads
     * no points, fill or Closed flag.
     */
    private OMLine loadLine(Element src) {
        OMLine result = new Line();
        applyCommonShapeProperties(src, result);
        applyLineProperties(src, (OMAbstractLineStyledShape) result);
        applyArrowProperties(src, result);

        String xmlScaleXCode = src.getChildText("ScaleXCode");
        if (xmlScaleXCode != null) {
            result.setScaleXCode(xmlScaleXCode);
        }

        String xmlScaleYCode = src.getChildText("ScaleYCode");
        if (xmlScaleYCode != null) {
            result.setScaleYCode(xmlScaleYCode);
        }

        String xmlScaleZCode = src.getChildText("ScaleZCode");
        if (xmlScaleZCode != null) {
            result.setScaleZCode(xmlScaleZCode);
        }

        String xmlZHeightCode = src.getChildText("ZHeightCode");
        if (xmlZHeightCode != null) {
            result.setZHeightCode(xmlZHeightCode);
        }

        String xmlDX = src.getChildText("Dx");
        if (xmlDX != null) {
            result.setDX(Double.parseDouble(xmlDX));
        }

        String xmlDXCode = src.getChildText("DxCode");
        if (xmlDXCode != null) {
            result.setDXCode(xmlDXCode);
        }

        String xmlDY = src.getChildText("Dy");
        if (xmlDY != null) {
            result.setDY(Double.parseDouble(xmlDY));
        }

        String xmlDYCode = src.getChildText("DyCode");
        if (xmlDYCode != null) {
            result.setDYCode(xmlDYCode);
        }

        String xmlDZ = src.getChildText("Dz");
        if (xmlDZ != null) {
            result.setDZ(Double.parseDouble(xmlDZ));
        }

        String xmlDZCode = src.getChildText("DzCode");
        if (xmlDZCode != null) {
            result.setDZCode(xmlDZCode);
        }

        return result;
    }

    /**
     * Reads everything a polyline has, then ControlPoints from an attribute on the element itself
     * rather than from a child element.
     */
    private OMCurve loadCurve(Element src) {
        OMCurve result = new Curve();
        applyPolyline(src, result);
        Attribute xmlControlPoints = src.getAttribute("ControlPoints");
        if (xmlControlPoints != null) {
            try {
                // getBooleanValue throws DataConversionException for text JDOM cannot read as a
                // boolean. That exception is swallowed, so the control-points setting keeps its
                // default.
                result.setControlPoints(xmlControlPoints.getBooleanValue());
            } catch (DataConversionException ignored) {
            }
        }
        return result;
    }

    /**
     * Reads common shape and line properties but, unlike line and polyline, no arrow properties.
     * It then reads the scale and rotation codes, radii, fill, angles and Dz.
     */
    private OMArc loadArc(Element src) {
        OMArc result = new Arc();
        applyCommonShapeProperties(src, result);
        applyLineProperties(src, result);

        String xmlCircle = src.getChildText("Circle");
        if (xmlCircle != null) {
            result.setCircle(Boolean.parseBoolean(xmlCircle));
        }

        String xmlScaleXCode = src.getChildText("ScaleXCode");
        if (xmlScaleXCode != null) {
            result.setScaleXCode(xmlScaleXCode);
        }

        String xmlScaleYCode = src.getChildText("ScaleYCode");
        if (xmlScaleYCode != null) {
            result.setScaleYCode(xmlScaleYCode);
        }

        String xmlScaleZCode = src.getChildText("ScaleZCode");
        if (xmlScaleZCode != null) {
            result.setScaleZCode(xmlScaleZCode);
        }

        String xmlZHeightCode = src.getChildText("ZHeightCode");
        if (xmlZHeightCode != null) {
            result.setZHeightCode(xmlZHeightCode);
        }

        String xmlRotation = src.getChildText("Rotation");
        if (xmlRotation != null) {
            // A malformed Rotation prints a stack trace and keeps the default, as for walls.
            try {
                result.setRotation(Float.parseFloat(xmlRotation));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        String xmlRotationCode = src.getChildText("RotationCode");
        if (xmlRotationCode != null) {
            result.setRotationCode(xmlRotationCode);
        }

        // RadiusX has no null check, so an arc element without it makes Double.parseDouble(null)
        // throw NullPointerException. The same holds for RadiusY below.
        result.setRadiusX(Double.parseDouble(src.getChildText("RadiusX")));
        String xmlRadiusXCode = src.getChildText("RadiusXCode");
        if (xmlRadiusXCode != null) {
            result.setRadiusXCode(xmlRadiusXCode);
        }

        result.setRadiusY(Double.parseDouble(src.getChildText("RadiusY")));
        String xmlRadiusYCode = src.getChildText("RadiusYCode");
        if (xmlRadiusYCode != null) {
            result.setRadiusYCode(xmlRadiusYCode);
        }

        Element xmlFillColor = src.getChild("FillColor");
        if (xmlFillColor != null) {
            result.setFillColor(parseColor(xmlFillColor));
        }

        String xmlFillMaterial = src.getChildText("FillMaterial");
        if (xmlFillMaterial != null && !"null".equals(xmlFillMaterial)) {
            result.setFillMaterial(MaterialEnum.valueOf(xmlFillMaterial));
        }

        String xmlFillColorCode = src.getChildText("FillColorCode");
        if (xmlFillColorCode != null) {
            result.setFillColorCode(xmlFillColorCode);
        }

        // StartAngle goes through the SerializationUtils helper with a setter reference, while
        // Angle and Dz are parsed inline.
        SerializationUtils.parseDouble(src, "StartAngle", result::setStartAngle);

        String xmlStartAngleCode = src.getChildText("StartAngleCode");
        if (xmlStartAngleCode != null) {
            result.setStartAngleCode(xmlStartAngleCode);
        }

        String xmlAngle = src.getChildText("Angle");
        if (xmlAngle != null) {
            result.setAngle(Double.parseDouble(xmlAngle));
        }

        String xmlAngleCode = src.getChildText("AngleCode");
        if (xmlAngleCode != null) {
            result.setAngleCode(xmlAngleCode);
        }

        String xmlDz = src.getChildText("Dz");
        if (xmlDz != null) {
            result.setDZ(Double.parseDouble(xmlDz));
        }

        String xmlDzCode = src.getChildText("DzCode");
        if (xmlDzCode != null) {
            result.setDZCode(xmlDzCode);
        }

        return result;
    }

    /**
     * Reads common shape properties, then size, scale codes, rotation, the image-index expression
     * and the list of image resource references. No line properties are read.
     */
    private OMImage loadImage(Element src) {
        OMImage result = new Image();
        applyCommonShapeProperties(src, result);

        String xmlOriginalSize = src.getChildText("OriginalSize");
        if (xmlOriginalSize != null) {
            // Boolean.valueOf follows the same rule as parseBoolean: only case-insensitive "true"
            // gives true.
            result.setOriginalSize(Boolean.valueOf(xmlOriginalSize));
        }

        String xmlWidth = src.getChildText("Width");
        if (xmlWidth != null) {
            result.setWidth(Double.parseDouble(xmlWidth));
        }

        String xmlWidthCode = src.getChildText("WidthCode");
        if (xmlWidthCode != null) {
            result.setWidthCode(xmlWidthCode);
        }

        String xmlHeight = src.getChildText("Height");
        if (xmlHeight != null) {
            result.setHeight(Double.parseDouble(xmlHeight));
        }

        String xmlHeightCode = src.getChildText("HeightCode");
        if (xmlHeightCode != null) {
            result.setHeightCode(xmlHeightCode);
        }

        String xmlScaleXCode = src.getChildText("ScaleXCode");
        if (xmlScaleXCode != null) {
            result.setScaleXCode(xmlScaleXCode);
        }

        String xmlScaleYCode = src.getChildText("ScaleYCode");
        if (xmlScaleYCode != null) {
            result.setScaleYCode(xmlScaleYCode);
        }

        String xmlRotation = src.getChildText("Rotation");
        if (xmlRotation != null) {
            // Rotation is not guarded here: malformed text throws NumberFormatException out of
            // loadImage instead of being printed and ignored.
            result.setRotation(Float.parseFloat(xmlRotation));
        }

        String xmlRotationCode = src.getChildText("RotationCode");
        if (xmlRotationCode != null) {
            result.setRotationCode(xmlRotationCode);
        }

        String xmlImageIndexCode = src.getChildText("ImageIndexCode");
        if (xmlImageIndexCode != null) {
            // The ImageIndexCode child is stored through setImageIndexExpression.
            result.setImageIndexExpression(xmlImageIndexCode);
        }

        Element xmlImageFiles = src.getChild("ImageFiles");
        if (xmlImageFiles != null) {
            // Each ImageResourceReference child is mapped through readResourceReference in
            // document order, and the resulting list keeps that order. An ImageFiles element with
            // no references sets an empty list.
            List imageResourceRefs = xmlImageFiles.getChildren("ImageResourceReference");
            if (imageResourceRefs != null) {
                result.setImageResourceRefs((List) imageResourceRefs.stream().map(xmlImageFile -> this.readResourceReference((Element) xmlImageFile)).collect(Collectors.toList()));
            }
        }

        return result;
    }

}
