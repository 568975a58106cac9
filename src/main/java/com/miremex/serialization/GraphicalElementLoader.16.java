/*
 * Turns JDOM XML elements into model objects: round rectangles, rectangles and canvases, links
 * between loaded elements, collection and plain variables, and parameters together with their
 * editors and hide-condition trees. Each load method creates a fresh concrete object and copies in
 * only the child elements or attributes that are present, so anything absent keeps the value the
 * constructor gave it. The shape loaders share applyCommonShapeProperties, which runs
 * parseGraphicalElement and applyShape3D before the code fields, and then add the line, fill and
 * material helpers as each shape needs. loadLink resolves its endpoints by id in a list the caller
 * supplies, so the elements it connects must be loaded before it. loadParameter passes the
 * caller's hideConditionRefs list down through the editor and hide-condition loaders unchanged.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.IFillable;
import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.connections.Link;
import com.miremex.objectmodel.elements.graphical.connections.PolarityTypeEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Canvas;
import com.miremex.objectmodel.elements.graphical.shapes.IColorable;
import com.miremex.objectmodel.elements.graphical.shapes.IFillMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.ILineMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.IShape3D;
import com.miremex.objectmodel.elements.graphical.shapes.IShape3DHeight;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractLineStyledShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMCanvas;
import com.miremex.objectmodel.elements.graphical.shapes.OMRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.OMRoundRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.Rectangle;
import com.miremex.objectmodel.elements.graphical.shapes.RoundRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMBaseLine;
import com.miremex.objectmodel.elements.graphical.variables.AngleUnits;
import com.miremex.objectmodel.elements.graphical.variables.CollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.DelimeterType;
import com.miremex.objectmodel.elements.graphical.variables.EditorControlCustomFilterEnum;
import com.miremex.objectmodel.elements.graphical.variables.EditorControlEnum;
import com.miremex.objectmodel.elements.graphical.variables.LogicalOperator;
import com.miremex.objectmodel.elements.graphical.variables.LogicalTreeNode;
import com.miremex.objectmodel.elements.graphical.variables.ModificatorEnum;
import com.miremex.objectmodel.elements.graphical.variables.OMCollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMHideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMLogicalTreeNode;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.graphical.variables.OMParameterEditor;
import com.miremex.objectmodel.elements.graphical.variables.OMPlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMPredefParamValue;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;
import com.miremex.objectmodel.elements.graphical.variables.Parameter;
import com.miremex.objectmodel.elements.graphical.variables.PlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.PredefParamValue;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.javatuples.Pair;
import org.jdom2.Attribute;
import org.jdom2.Element;

/**
 * Each load method builds a new object from its element and keeps nothing between calls, so one
 * instance can load any number of elements.
 */
class GraphicalElementLoader implements ILoadingResult {
	private Product edition = Product.Personal;
	private boolean consistentWithEdition = true;
	private static final String BIDIRECTIONAL_COLLECTION_TYPE = "collectionBiderectional";

	/**
	 * Builds a RoundRectangle in this order: common shape properties, then line properties, then
	 * the size, scale, rotation, fill colour and arc radius children. Fill colour is read directly
	 * here rather than through applyFill, and no fill material is read. Numeric text goes through
	 * Double.parseDouble or Float.parseFloat, and a NumberFormatException is not caught here, so
	 * one malformed number aborts the whole load.
	 */
	private OMRectangle loadRoundRectangle(Element element) {
		OMRoundRectangle roundRectangle = new RoundRectangle();
		applyCommonShapeProperties(element, roundRectangle);
		applyLineProperties(element, roundRectangle);
		// getChildText gives null only when the child is missing; an empty element gives "", which
		// parseDouble rejects, so an empty Width throws rather than being skipped.
		String strWidth = element.getChildText("Width");
		if (strWidth != null) {
			roundRectangle.setWidth(Double.parseDouble(strWidth));
		}
		String strWidthCode = element.getChildText("WidthCode");
		if (strWidthCode != null) {
			roundRectangle.setWidthCode(strWidthCode);
		}
		String strHeight = element.getChildText("Height");
		if (strHeight != null) {
			roundRectangle.setHeight(Double.parseDouble(strHeight));
		}
		String strHeightCode = element.getChildText("HeightCode");
		if (strHeightCode != null) {
			roundRectangle.setHeightCode(strHeightCode);
		}
		String strScaleXCode = element.getChildText("ScaleXCode");
		if (strScaleXCode != null) {
			roundRectangle.setScaleXCode(strScaleXCode);
		}
		String strScaleYCode = element.getChildText("ScaleYCode");
		if (strScaleYCode != null) {
			roundRectangle.setScaleYCode(strScaleYCode);
		}
		String strRotation = element.getChildText("Rotation");
		if (strRotation != null) {
			roundRectangle.setRotation(Float.parseFloat(strRotation));
		}
		String strRotationCode = element.getChildText("RotationCode");
		if (strRotationCode != null) {
			roundRectangle.setRotationCode(strRotationCode);
		}
		Element fillColorElement = element.getChild("FillColor");
		if (fillColorElement != null) {
			roundRectangle.setFillColor(parseColor(fillColorElement));
		}
		String strFillColorCode = element.getChildText("FillColorCode");
		if (strFillColorCode != null) {
			roundRectangle.setFillColorCode(strFillColorCode);
		}
		String strArcRadius = element.getChildText("ArcRadius");
		if (strArcRadius != null) {
			roundRectangle.setArcRadius(Double.parseDouble(strArcRadius));
		}
		// The arc radius code is stored under the element name RadiusCode, not ArcRadiusCode, and
		// must match whatever writes it.
		String strArcRadiusCode = element.getChildText("RadiusCode");
		if (strArcRadiusCode != null) {
			roundRectangle.setRadiusCode(strArcRadiusCode);
		}
		return roundRectangle;
	}

	/**
	 * Same pattern as loadRoundRectangle, but it also reads ScaleZCode and ZHeightCode and takes
	 * fill and fill material from the shared helpers. The casts assume Rectangle implements
	 * IFillable and IFillMaterialEnabled; if it did not, they would throw ClassCastException at
	 * run time.
	 */
	private OMRectangle loadRectangle(Element element) {
		OMRectangle rect = new Rectangle();
		applyCommonShapeProperties(element, (OMAbstractShape) rect);
		applyLineProperties(element, (OMAbstractLineStyledShape) rect);

		String strWidth = element.getChildText("Width");
		if (strWidth != null) {
			rect.setWidth(Double.parseDouble(strWidth));
		}
		String strWidthCode = element.getChildText("WidthCode");
		if (strWidthCode != null) {
			rect.setWidthCode(strWidthCode);
		}
		String strHeight = element.getChildText("Height");
		if (strHeight != null) {
			rect.setHeight(Double.parseDouble(strHeight));
		}
		String strHeightCode = element.getChildText("HeightCode");
		if (strHeightCode != null) {
			rect.setHeightCode(strHeightCode);
		}
		String strScaleXCode = element.getChildText("ScaleXCode");
		if (strScaleXCode != null) {
			rect.setScaleXCode(strScaleXCode);
		}
		String strScaleYCode = element.getChildText("ScaleYCode");
		if (strScaleYCode != null) {
			rect.setScaleYCode(strScaleYCode);
		}
		String strScaleZCode = element.getChildText("ScaleZCode");
		if (strScaleZCode != null) {
			rect.setScaleZCode(strScaleZCode);
		}
		String strZHeightCode = element.getChildText("ZHeightCode");
		if (strZHeightCode != null) {
			rect.setZHeightCode(strZHeightCode);
		}
		String strRotation = element.getChildText("Rotation");
		if (strRotation != null) {
			rect.setRotation(Float.parseFloat(strRotation));
		}
		String strRotationCode = element.getChildText("RotationCode");
		if (strRotationCode != null) {
			rect.setRotationCode(strRotationCode);
		}
		applyFill(element, (IFillable) rect);
		applyFillMaterial(element, (IFillMaterialEnabled) rect);
		return rect;
	}

	/**
	 * A canvas gets the common shape properties plus width, height, rotation and OnClickCode, with
	 * no line or fill settings. OnClickCode is also read in applyCommonShapeProperties, so when it
	 * is present setOnClickCode runs twice with the same text.
	 */
	private OMCanvas loadCanvas(Element element) {
		OMCanvas canvas = new Canvas();
		applyCommonShapeProperties(element, (OMAbstractShape) canvas);

		String strWidth = element.getChildText("Width");
		if (strWidth != null) {
			canvas.setWidth(Double.parseDouble(strWidth));
		}
		String strHeight = element.getChildText("Height");
		if (strHeight != null) {
			canvas.setHeight(Double.parseDouble(strHeight));
		}
		String strRotation = element.getChildText("Rotation");
		if (strRotation != null) {
			canvas.setRotation(Float.parseFloat(strRotation));
		}
		String strOnClickCode = element.getChildText("OnClickCode");
		if (strOnClickCode != null) {
			canvas.setOnClickCode(strOnClickCode);
		}
		return canvas;
	}

	/**
	 * A missing FillMaterial child and the literal text "null" both leave the material unchanged.
	 * Any other text must exactly match a MaterialEnum constant name, or valueOf throws
	 * IllegalArgumentException.
	 */
	private void applyFillMaterial(Element element, IFillMaterialEnabled shape) {
		String strFillMaterial = element.getChildText("FillMaterial");
		if (strFillMaterial == null || "null".equals(strFillMaterial)) {
			return;
		}
		shape.setFillMaterial(MaterialEnum.valueOf(strFillMaterial));
	}

	/**
	 * The colour comes from a structured FillColor child passed to parseColor, and the code from
	 * FillColorCode text. Each is set on its own, so a shape can end up with a colour, a code,
	 * both or neither.
	 */
	private void applyFill(Element element, IFillable shape) {
		Element fillColorElement = element.getChild("FillColor");
		if (fillColorElement != null) {
			shape.setFillColor(parseColor(fillColorElement));
		}
		String fillColorCode = element.getChildText("FillColorCode");
		if (fillColorCode != null) {
			shape.setFillColorCode(fillColorCode);
		}
	}

	/**
	 * Works like applyFill but uses the Color and ColorCode children and the IColorable setters.
	 */
	private void applyColor(Element element, IColorable shape) {
		Element colorElement = element.getChild("Color");
		if (colorElement != null) {
			shape.setColor(parseColor(colorElement));
		}
		String colorCode = element.getChildText("ColorCode");
		if (colorCode != null) {
			shape.setColorCode(colorCode);
		}
	}

	/**
	 * The order is width, width code, material, colour, style, style code. Passing shape to
	 * applyLineMaterial and applyLineColor compiles only because OMAbstractLineStyledShape is an
	 * ILineMaterialEnabled and an ILineColorable. An unknown LineStyle name makes
	 * EnumLineStyle.valueOf throw IllegalArgumentException.
	 */
	private void applyLineProperties(Element element, OMAbstractLineStyledShape shape) {
		String strLineWidth = element.getChildText("LineWidth");
		if (strLineWidth != null) {
			shape.setLineWidth(Double.parseDouble(strLineWidth));
		}

		String strLineWidthCode = element.getChildText("LineWidthCode");
		if (strLineWidthCode != null) {
			shape.setLineWidthCode(strLineWidthCode);
		}

		applyLineMaterial(element, shape);
		applyLineColor(element, shape);

		String strLineStyle = element.getChildText("LineStyle");
		if (strLineStyle != null) {
			shape.setLineStyle(EnumLineStyle.valueOf(strLineStyle));
		}

		String strLineStyleCode = element.getChildText("LineStyleCode");
		if (strLineStyleCode != null) {
			shape.setLineStyleCode(strLineStyleCode);
		}
	}

	/**
	 * Same "missing or literal null means unchanged" rule as applyFillMaterial, applied to the
	 * LineMaterial child.
	 */
	private void applyLineMaterial(Element e, ILineMaterialEnabled shape) {
		String strLineMaterial = e.getChildText("LineMaterial");
		if (strLineMaterial == null || "null".equals(strLineMaterial)) {
			return;
		}
		shape.setLineMaterial(MaterialEnum.valueOf(strLineMaterial));
	}

	/**
	 * The LineColor element is passed to parseColor and LineColorCode is stored as raw text;
	 * either may be absent on its own.
	 */
	private void applyLineColor(Element e, ILineColorable shape) {
		Element lineColorElement = e.getChild("LineColor");
		if (lineColorElement != null) {
			shape.setLineColor(parseColor(lineColorElement));
		}
		String lineColorCode = e.getChildText("LineColorCode");
		if (lineColorCode != null) {
			shape.setLineColorCode(lineColorCode);
		}
	}

	/**
	 * Arrow sizes and styles are stored as int values parsed with Integer.parseInt, so text such
	 * as "2.5" throws NumberFormatException. This method also reads RotationCode for the line.
	 */
	private void applyArrowProperties(Element e, OMBaseLine shape) {
		String beginArrowSize = e.getChildText("BeginArrowSize");
		if (beginArrowSize != null) {
			shape.setBeginArrowSize(Integer.parseInt(beginArrowSize));
		}

		String beginArrowStyle = e.getChildText("BeginArrowStyle");
		if (beginArrowStyle != null) {
			shape.setBeginArrowStyle(Integer.parseInt(beginArrowStyle));
		}

		String endArrowSize = e.getChildText("EndArrowSize");
		if (endArrowSize != null) {
			shape.setEndArrowSize(Integer.parseInt(endArrowSize));
		}

		String endArrowStyle = e.getChildText("EndArrowStyle");
		if (endArrowStyle != null) {
			shape.setEndArrowStyle(Integer.parseInt(endArrowStyle));
		}
		String strRotationCode = e.getChildText("RotationCode");
		if (strRotationCode != null) {
			shape.setRotationCode(strRotationCode);
		}
	}

	/**
	 * Does nothing for shapes that are not IShape3D. For 3D shapes it reads ZCode and Z, and reads
	 * ZHeight only when the shape is also IShape3DHeight. For example, a flat shape ignores a Z
	 * child even when one is present.
	 */
	private void applyShape3D(Element element, OMAbstractShape shape) {
		if (!(shape instanceof IShape3D)) {
			return;
		}
		IShape3D shape3D = (IShape3D) shape;
		String zCode = element.getChildText("ZCode");
		if (zCode != null) {
			shape3D.setZCode(zCode);
		}
		String z = element.getChildText("Z");
		if (z != null) {
			shape3D.setZ(Double.parseDouble(z));
		}
		if (shape instanceof IShape3DHeight) {
			IShape3DHeight shape3DHeight = (IShape3DHeight) shape;
			String zHeight = element.getChildText("ZHeight");
			if (zHeight != null) {
				shape3DHeight.setZHeight(Double.parseDouble(zHeight));
			}
		}
	}

	/**
	 * Runs parseGraphicalElement first and then applyShape3D, then sets the icon flag and the
	 * replication, click, position and visibility code fields. EmbeddedIcon uses
	 * Boolean.parseBoolean, so only "true" (in any letter case) gives true and any other text
	 * gives false.
	 */
	private void applyCommonShapeProperties(Element element, OMAbstractShape shape) {
		parseGraphicalElement(shape, element);
		applyShape3D(element, shape);

		String strEmbeddedIcon = element.getChildText("EmbeddedIcon");
		if (strEmbeddedIcon != null) {
			shape.setEmbeddedIcon(Boolean.parseBoolean(strEmbeddedIcon));
		}
		// The replication code is read through loadCodeValue rather than as plain text, and it is
		// set only when loadCodeValue returns non-null.
		ICodeValue replicationCode = loadCodeValue(element.getChild("ReplicationCode"));
		if (replicationCode != null) {
			shape.setReplicationCode(replicationCode);
		}
		String onClickCode = element.getChildText("OnClickCode");
		if (onClickCode != null) {
			shape.setOnClickCode(onClickCode);
		}
		String strXCode = element.getChildText("XCode");
		if (strXCode != null) {
			shape.setXCode(strXCode);
		}
		String strYCode = element.getChildText("YCode");
		if (strYCode != null) {
			shape.setYCode(strYCode);
		}
		String visibleCode = element.getChildText("VisibleCode");
		if (visibleCode != null) {
			shape.setVisibleCode(visibleCode);
		}
	}

	/**
	 * Builds a Link whose source and target are looked up by the SourceId and TargetId attributes
	 * in collekctions. A missing attribute or an id with no match leaves that endpoint null, and
	 * linkConnection receives the null. Any NumberFormatException in the body (ids,
	 * PolarityPosition, Height, LineWidth) is caught, its stack trace printed and null returned,
	 * so callers must accept a null link. Enum and other exceptions are not caught and still
	 * propagate.
	 */
	private OMAbstractGraphicalElement loadLink(Element element, List<OMAbstractModelElement> collekctions) {

		try {
			OMAbstractModelElement source = null;
			OMAbstractModelElement target = null;

			String strSourceId = element.getAttributeValue("SourceId");
			if (strSourceId != null) {
				long sourceId = Long.parseLong(strSourceId);
				source = GraphicalElementLoader.this.findModelElementById(collekctions, sourceId);
			}
			String strTargetId = element.getAttributeValue("TargetId");
			if (strTargetId != null) {
				long targetId = Long.parseLong(strTargetId);
				target = GraphicalElementLoader.this.findModelElementById(collekctions, targetId);
			}

			Link arc = new Link();
			// The endpoints are connected before parseGraphicalElement fills in the common fields
			// of the link.
			linkConnection(arc, source, target);
			GraphicalElementLoader.this.parseGraphicalElement((OMAbstractGraphicalElement) arc, element);

			String polarityType = element.getChildText("PolarityType");
			if (polarityType != null) {
				// PolarityTypeEnum.valueOf throws IllegalArgumentException for an unknown name,
				// and the NumberFormatException catch does not cover it.
				arc.setPolarityType(PolarityTypeEnum.valueOf(polarityType));
			}

			String polarityCustomChar = element.getChildText("PolarityCustomChar");
			if (polarityCustomChar != null) {
				// Only the first character is kept: "ab" logs a warning and stores 'a'. An empty
				// PolarityCustomChar element makes charAt(0) throw
				// StringIndexOutOfBoundsException, which the catch does not handle.
				if (polarityCustomChar.length() > 1) {
					Logger.warning("Polarity custom character string should contain single symbol, but '%s' is given. Only first character is used!", new Object[]{polarityCustomChar});
				}
				arc.setPolarityCustomChar(polarityCustomChar.charAt(0));
			}

			String polarityPosition = element.getChildText("PolarityPosition");
			if (polarityPosition != null) {
				arc.setPolarityPosition(Float.parseFloat(polarityPosition));
			}

			Element directionElement = element.getChild("Direction");
			if (directionElement != null) {
				arc.setDirection(GraphicalElementLoader.this.parsePoint(directionElement));
			}

			String height = element.getChildText("Height");
			if (height != null) {
				arc.setHeight(Double.parseDouble(height));
			}

			Element colorElement = element.getChild("Color");
			if (colorElement != null) {
				arc.setColor(GraphicalElementLoader.this.parseColor(colorElement));
			}

			String lineWidth = element.getChildText("LineWidth");
			if (lineWidth != null) {
				// Line width is rounded up to a whole number: 1.2 is stored as 2.0, and 3.0 stays
				// 3.0.
				arc.setLineWidth(Math.ceil(Double.parseDouble(lineWidth)));
			}

			String delay = element.getChildText("Delay");
			if (delay != null) {
				arc.setDelay(Boolean.parseBoolean(delay));
			}
			return (OMAbstractGraphicalElement) arc;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Scans the list in order and returns the first element whose id matches, or null if none
	 * does. With duplicate ids the earliest entry wins. Each call is a linear search, so loading
	 * many links against a large list costs links times elements comparisons.
	 */
	private OMAbstractModelElement findModelElementById(List<OMAbstractModelElement> collekctions, Long id) {
		for (OMAbstractModelElement collekction : collekctions) {
			if (collekction.getId() == id.longValue()) {
				return collekction;
			}
		}
		return null;
	}

	/**
	 * The ValueElementClass child goes to setValueElementClass. The initializer is set only when
	 * loadCodeValue returns non-null. SaveInSnapshot changes the default only when the attribute
	 * exists. A missing StaticVariable attribute gives parseBoolean(null), which is false.
	 * AccessType is passed to parseAccessType even when the attribute is absent.
	 */
	private OMVariable loadCollectionVariable(Element element) {
		OMCollectionVariable collectionVariable = new CollectionVariable();
		String collectionClass = element.getChildText("CollectionClass");
		if (collectionClass != null) {
			collectionVariable.setCollectionClass(collectionClass);
		}
		String elementClass = element.getChildText("ElementClass");
		if (elementClass != null) {
			collectionVariable.setElementClass(elementClass);
		}
		String keyElementClass = element.getChildText("ValueElementClass");
		if (keyElementClass != null) {
			collectionVariable.setValueElementClass(keyElementClass);
		}
		ICodeValue initializer = loadCodeValue(element.getChild("CollectionInitializer"));
		if (initializer != null) {
			collectionVariable.setInitializerCode(initializer);
		}
		String strSaveInSnapshot = element.getAttributeValue("SaveInSnapshot");
		if (strSaveInSnapshot != null) {
			collectionVariable.setSaveInSnapshot(Boolean.valueOf(strSaveInSnapshot));
		}

		collectionVariable.setAccessType(parseAccessType(element.getAttributeValue("AccessType")));
		collectionVariable.setStaticVariable(Boolean.parseBoolean(element.getAttributeValue("StaticVariable")));
		return collectionVariable;
	}

	private OMPlainVariable loadPlainVariable(Element element) {
		OMPlainVariable plainVariable = new PlainVariable();
		// toAgentType receives the Type text even when the child is missing, so it is called with
		// null in that case.
		plainVariable.setType(toAgentType(element.getChildText("Type")));
		ICodeValue initialValue = loadCodeValue(element.getChild("InitialValue"));
		if (initialValue != null) {
			plainVariable.setInitialValue(initialValue);
		}
		String strSaveInSnaphot = element.getAttributeValue("SaveInSnapshot");
		if (strSaveInSnaphot != null) {
			plainVariable.setSaveInSnapshot(Boolean.valueOf(strSaveInSnaphot));
		}
		// A missing Constant attribute gives parseBoolean(null), which is false, so the variable
		// is then not constant.
		plainVariable.setConstant(Boolean.parseBoolean(element.getAttributeValue("Constant")));
		plainVariable.setAccessType(parseAccessType(element.getAttributeValue("AccessType")));
		plainVariable.setConstant(Boolean.parseBoolean(element.getAttributeValue("Constant")));
		plainVariable.setStaticVariable(Boolean.parseBoolean(element.getAttributeValue("StaticVariable")));

		return plainVariable;
	}

	/**
	 * Fills a Parameter from its snapshot flag, method arguments, type, array flag, modificator,
	 * dimensions, change code, editor, unit type, unit and default value, in that order. The
	 * arguments list is always set and is empty when there are no MethodArgument children.
	 * Dimension references are set only when at least one Dimension child exists. The raw List
	 * types hold whatever createArgument and parseDimensionReference return.
	 */
	private OMParameter loadParameter(Element element, List<Pair<OMHideCondition, Long>> hideConditionRefs) {
		OMParameter parameter = new Parameter();

		String strSaveInSnapshot = element.getAttributeValue("SaveInSnapshot");
		if (strSaveInSnapshot != null) {
			parameter.setSaveInSnapshot(Boolean.valueOf(strSaveInSnapshot));
		}

		List<Element> parameterArguments = element.getChildren("MethodArgument");
		List arguments = new ArrayList<>(parameterArguments.size());
		for (Element arg : parameterArguments) {
			// Arguments keep document order because getChildren returns children in the order they
			// appear.
			arguments.add(this.createArgument(arg));
		}
		parameter.setArguments(arguments);

		String strType = element.getChildText("Type");
		if (strType != null) {
			parameter.setType(toAgentType(strType));
		}

		String strIsArray = element.getChildText("SdArray");
		if (strIsArray != null) {
			parameter.setSystemDynamicsArray(Boolean.parseBoolean(strIsArray));
		}

		Attribute modificatorAtr = element.getAttribute("ModificatorType");
		if (modificatorAtr != null) {
			// The ModificatorType attribute must exactly match a ModificatorEnum constant name, or
			// valueOf throws IllegalArgumentException.
			parameter.setModificator(ModificatorEnum.valueOf(modificatorAtr.getValue()));
		}

		List<Element> dimensionsElements = element.getChildren("Dimension");
		List dimensions = new ArrayList<>();
		for (Iterator<Element> iterator = dimensionsElements.iterator(); iterator.hasNext(); ) {
			Element dimensionElement = iterator.next();
			dimensions.add(this.parseDimensionReference(dimensionElement));
		}
		if (dimensions.size() > 0) {
			parameter.setDimensionReferences(dimensions);
		}

		Element onChangeCodeEl = element.getChild("OnChangeCode");
		if (onChangeCodeEl != null) {
			// getValue returns the text of all descendants joined together, so markup nested
			// inside OnChangeCode is flattened into one string.
			parameter.setOnChangeCode(onChangeCodeEl.getValue());
		}

		Element paramEditorElem = element.getChild("ParameterEditor");
		if (paramEditorElem != null) {
			// The editor is not created here: the one already held by the parameter is filled in
			// place, so getParamEditor must return a non-null editor before this call.
			loadParameterEditor(parameter.getParamEditor(), paramEditorElem, hideConditionRefs);
		}

		String unitTypeString = element.getChildText("UnitType");
		if (unitTypeString != null) {
			parameter.setUnitType(UnitType.valueOf(unitTypeString));
		}

		// SerializationUtils.processUnit receives the UnitOfValue child even when it is absent,
		// and the unit is set only when the result is non-null.
		IUnitEnum unit = SerializationUtils.processUnit(element.getChild("UnitOfValue"));
		if (unit != null) {
			parameter.setUnitOfValue(unit);
		}

		ICodeValue default_value = loadCodeValue(element.getChild("DefaultValue"));
		if (default_value != null) {
			parameter.setDefaultValue(default_value);
		}
		return parameter;
	}

	/**
	 * Narrows a code value to IStringCodeValue, or throws a RuntimeException naming the field. For
	 * example, it throws "Only string code values are supported in Predefined parameter value". A
	 * null cv also fails the instanceof test and throws.
	 */
	private IStringCodeValue castStringCodeValue(ICodeValue cv, String name) {
		if (!(cv instanceof IStringCodeValue)) {
			throw new RuntimeException("Only string code values are supported in " + name);
		}
		return (IStringCodeValue) cv;
	}

	/**
	 * Fills an existing editor: base fields, label, control type, required flag, hide conditions,
	 * predefined values, slider bounds, custom filter, angle units, delimiter and start section.
	 * The control type is read from the child named EditorContolType, spelled that way. Slider
	 * bounds are stored as raw strings without numeric parsing.
	 */
	private void loadParameterEditor(OMParameterEditor parameterEditor, Element editorElement, List<Pair<OMHideCondition, Long>> hideConditionRefs) {
		parseModelElementBase(parameterEditor, editorElement);

		SerializationUtils.parseString(editorElement, "Label", parameterEditor::setLabel);
		SerializationUtils.parseObject(editorElement, "EditorContolType", EditorControlEnum::valueOf, parameterEditor::setEditorControlType);
		SerializationUtils.parseBoolean(editorElement, "RequiredParameter", parameterEditor::setRequiredParameter);

		loadHideConditions(parameterEditor, editorElement, hideConditionRefs);

		List<OMPredefParamValue> list = null;
		List<Element> predefParamValuesEls = editorElement.getChildren("PredefParamValue");
		// The predefined values list is always replaced by a new list, which is empty when there
		// are no PredefParamValue children, so any values the editor had before are dropped.
		list = new ArrayList<>();
		if (predefParamValuesEls != null) {
			for (Element el : predefParamValuesEls) {
				OMPredefParamValue value = new PredefParamValue();
				parseModelElementBase(value, el);
				ICodeValue cv = loadCodeValue(el.getChild("Value"));
				if (cv != null) {
					value.setValue(castStringCodeValue(cv, "Predefined parameter value"));
				}
				list.add(value);
			}
		}
		parameterEditor.setPredefParamValues(list);
		String minSliderValue = editorElement.getChildText("MinSliderValue");
		if (minSliderValue != null) {
			parameterEditor.setMinSliderValue(minSliderValue);
		}
		String maxSliderValue = editorElement.getChildText("MaxSliderValue");
		if (maxSliderValue != null) {
			parameterEditor.setMaxSliderValue(maxSliderValue);
		}
		SerializationUtils.parseObject(editorElement, "CustomFilter", EditorControlCustomFilterEnum::valueOf, parameterEditor::setCustomFilter);

		String angleUnits = editorElement.getChildText("AngleUnits");
		if (angleUnits != null) {
			parameterEditor.setAngleUnits(AngleUnits.valueOf(angleUnits));
		}

		// An explicit DelimeterType takes priority. Without one, a Separator child of "true" maps
		// to DelimeterType.SEPARATOR. A Separator of "false", or no Separator at all, leaves the
		// delimiter unchanged.
		DelimeterType delimeterType = null;
		String delimeter_string = editorElement.getChildText("DelimeterType");
		if (delimeter_string != null) {
			delimeterType = DelimeterType.valueOf(delimeter_string);
		} else {
			String has_separator_string = editorElement.getChildText("Separator");
			if (has_separator_string != null && Boolean.parseBoolean(has_separator_string)) {
				delimeterType = DelimeterType.SEPARATOR;
			}
		}
		if (delimeterType != null) {
			parameterEditor.setDelimeterType(delimeterType);
		}

		String section_with_name = editorElement.getChildText("StartSection");
		if (section_with_name != null) {
			parameterEditor.setStartSectionWithName(section_with_name);
		}
	}

	/**
	 * A HideConditions child is loaded as a nested tree. Without one, the conditions are read
	 * directly from the editor element and wrapped in a single OR root, so a flat list hides the
	 * editor when any of its conditions holds.
	 */
	private void loadHideConditions(OMParameterEditor parameterEditor, Element editorElement, List<Pair<OMHideCondition, Long>> hideConditionRefs) {
		Element hide_conditions = editorElement.getChild("HideConditions");
		if (hide_conditions != null) {
			parameterEditor.setHideConditionsTree(loadLogicalTree(hide_conditions, hideConditionRefs));
		} else {
			List<OMHideCondition> conditions = loadHideConditionList(editorElement, hideConditionRefs);
			OMLogicalTreeNode<OMHideCondition> tree = new LogicalTreeNode<>(LogicalOperator.OR, conditions);
			parameterEditor.setHideConditionsTree(tree);
		}
	}

	/**
	 * Recursive: the Operator attribute sets this node's operator, the conditions at this level
	 * become its elements, and each nested HideConditions child becomes a sub-node. For example,
	 * an AND group with two conditions and one nested OR group gives a root with 2 elements and 1
	 * sub-node. A missing Operator attribute makes LogicalOperator.valueOf(null) throw
	 * NullPointerException.
	 */
	private OMLogicalTreeNode<OMHideCondition> loadLogicalTree(Element element, List<Pair<OMHideCondition, Long>> hideConditionRefs) {
		OMLogicalTreeNode<OMHideCondition> root = new LogicalTreeNode<>();
		root.setOperator(LogicalOperator.valueOf(element.getAttributeValue("Operator")));
		root.setElements(loadHideConditionList(element, hideConditionRefs));
		root.setSubNodes(element.getChildren("HideConditions").stream().map(child -> loadLogicalTree(child, hideConditionRefs)).collect(Collectors.toList()));
		return root;
	}
}
