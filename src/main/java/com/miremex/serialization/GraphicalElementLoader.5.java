/*
 * Reads JDOM XML elements into model objects: charts, chart expressions, statistics items,
 * recurring-event timing and container settings. It also resolves numeric id references between
 * the elements of an active object class once they all exist. Expression loaders build on each
 * other: loadExpression reads id and expression text, loadColoredExpressionProperties adds color
 * and title, and loadDataSequenceExpressionProperties adds the value expression, so each subtype
 * reuses its parent's parsing. Linking needs every queued element to be created first, because ids
 * are resolved through a map built from the whole queue. Camera lookup walks element lists and
 * recurses into groups and levels.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IOrderableContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMExpression;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMInspectionWindow;
import com.miremex.objectmodel.elements.graphical.OMStatisticsItem;
import com.miremex.objectmodel.elements.graphical.StatisticsItem;
import com.miremex.objectmodel.elements.graphical.StatisticsTypeEnum;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.LabelFormatEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMPieChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.ColorMapping;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.ColoredExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.DataItem;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.DataSequenceExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.DoubleCompareTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.HistogramExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColorMapping;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColoredExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataItem;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataSequenceExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMHistogramExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMPlotExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.PlotExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.PointStyleEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.DirectionEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.LabelsPositionEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMChartArea;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLabels;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLegend;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.PlaceEnum;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalatorGroup;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailTrack;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailroadSwitch;
import com.miremex.objectmodel.elements.graphical.markup.road.ITrafficLightLine;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadJunction;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadStopline;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.shapes.OMCamera3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMGroup;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.util.Logger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.javatuples.Pair;
import org.jdom2.Element;

class GraphicalElementLoader implements ILoadingResult {

    private Product product = Product.Personal;
    private boolean enabled = true;

	/**
	 * Lookup table that labelFormatFor consults first. A format string with no entry falls through
	 * to the character-based guessing there, so an entry added here overrides that guess for that
	 * exact string.
	 */
	private final Map<String, LabelFormatEnum> labelFormats;

	private BiConsumer<OMAbstractModelElement, Element> elementHandler;

	/**
	 * Maps a stored label format string to an enum. An exact table hit wins; otherwise
	 * case-sensitive character tests run in a fixed order. Examples: "HH:mm" has no s, has H and
	 * no d, giving MODEL_DATE_TIME_ONLY. "dd.MM.yyyy" has no s, H, h or lowercase m, giving
	 * MODEL_DATE_DATE_ONLY. "d HH:mm:ss" contains s and returns HH_mm_ss even though it also has
	 * d. Uppercase M does not count as minutes.
	 */
	private LabelFormatEnum labelFormatFor(String format) {
		LabelFormatEnum lfe = labelFormats.get(format);
		if (lfe == null) {
			// parse custom format
			if (format.contains("s")) {
				lfe = LabelFormatEnum.HH_mm_ss;
			}
			else if (format.contains("H") || format.contains("h") || format.contains("m")) {
				// Among patterns with hours or minutes but no seconds, a lowercase d chooses
				// date-and-time over time only.
				if (format.contains("d")) {
					lfe = LabelFormatEnum.MODEL_DATE_DATE_AND_TIME;
				} else {
					lfe = LabelFormatEnum.MODEL_DATE_TIME_ONLY;
				}
			}
			else {
				// Reached when none of s, H, h or m appears, which includes an empty string.
				lfe = LabelFormatEnum.MODEL_DATE_DATE_ONLY;
			}
		}
		return lfe;
	}

	/**
	 * Fills an auto-updating analysis element with its AutoUpdate flag and its Logging flag. It
	 * also writes the recurrence schedule into the element's own update time properties object. A
	 * child that is absent leaves the current value untouched.
	 */
	private void loadUpdatingElement(OMModel model, IDataUpdatingElement updatingElement, Element updatingElementElement){
        String autoUpdate = updatingElementElement.getChildText("AutoUpdate");
        // Boolean.parseBoolean returns true only for "true", ignoring case, so any other present
        // text such as "yes" or "1" switches auto-update off.
        if (autoUpdate != null) updatingElement.setAutoUpdate(Boolean.parseBoolean(autoUpdate));

        { // recurrence properties
            Element recurrencePropertiesElement = updatingElementElement.getChild("RecurrenceProperties");
            if (recurrencePropertiesElement != null) {
				// Goes through the wrapper that passes handleBase as true, so the base event
				// properties are read together with the recurrence fields.
				loadRecurringEventProperties(model, updatingElement.getUpdateTimeProperties(), recurrencePropertiesElement);
            }
        }

        // logging
		SerializationUtils.parseBoolean(updatingElementElement, "Logging", updatingElement::setLogging);

    }

	/**
	 * Convenience form of loadRecurringEventPropertiesWithBase that always includes the base event
	 * properties.
	 */
	private void loadRecurringEventProperties(OMModel model, OMRecurringEventProperties object, Element e) {
		loadRecurringEventPropertiesWithBase(model, object, e, true);
	}


	/**
	 * Reads a recurring schedule into object in this order: base properties (only when handleBase
	 * is true), OccurrenceAtTime, the OccurrenceTime code, OccurrenceDate, then the RecurrenceCode
	 * code. Each field is applied only when its child exists, and a failure on the date does not
	 * stop the steps after it. Passing false lets a caller that has already read the base part
	 * skip it.
	 */
	void loadRecurringEventPropertiesWithBase(OMModel model, OMRecurringEventProperties object, Element e, boolean handleBase) {
		if (handleBase) loadEventPropertiesBase(object, e);
		String textValue = e.getChildText("OccurrenceAtTime");
		if (textValue != null) object.setOccurrenceAtTime(Boolean.parseBoolean(textValue));
		loadCodeValueTag(e, "OccurrenceTime", object::setOccurrenceTimeCode);

		textValue = e.getChildText("OccurrenceDate");
		if (textValue != null) {
			try {
				// The text is taken as milliseconds since the epoch, so "86400000" gives a moment
				// one day after it.
				object.setOccurrenceDate(new Date(Long.parseLong(textValue)));
			} catch (NumberFormatException ex) {
				Logger.error("ObjectModelSerializerImpl: error when parsing OccurrenceDate property of time properties (%s)",
						((Object) object.getParent()).getClass().getName());
			}
		}
		loadCodeValueTag(e, "RecurrenceCode", object::setRecurrenceCode);
	}

	/**
	 * Passes the named child to SerializationUtils.parseObjectTag, with loadCodeValue as the
	 * parser and setter as the receiver. The type parameter lets a method reference to any setter
	 * that takes an ICodeValue subtype be passed in.
	 */
	private <T extends ICodeValue> void loadCodeValueTag(Element e, String name, Consumer<T> setter) {
		SerializationUtils.parseObjectTag(e, name, this::loadCodeValue, setter);
	}
	
	/**
	 * Same pattern as loadCodeValueTag, with SerializationUtils.processUnitValue as the parser for
	 * values that carry a unit.
	 */
	private <V, T extends IUnitValue<V, ?>> void loadUnitValueTag(Element e, String name, Consumer<T> setter) {
		SerializationUtils.parseObjectTag(e, name, SerializationUtils::processUnitValue, setter);
	}

	/**
	 * Reads bar direction and relative width into an existing OMBars object. A child that is
	 * absent leaves the existing setting.
	 */
	private void loadBars(OMBars bars, Element barsElement) {

        // direction
        String valueText = barsElement.getChildText("Direction");
        if (valueText != null) {
        	// valueOf needs the exact constant name. Unknown text throws IllegalArgumentException,
        	// which is not caught here, so it propagates out of the method.
        	bars.setDirection(DirectionEnum.valueOf(valueText));
        }

        // relative width
        valueText = barsElement.getChildText("RelativeWidth");
        if (valueText != null) {
            // Double.parseDouble accepts surrounding whitespace and forms such as "1e-1".
            // Malformed text is logged and the previous width stays.
            try {
				bars.setRelativeWidth(Double.parseDouble(valueText));
            }
            catch (NumberFormatException e) {
                Logger.error("ObjectModelSerializerImpl: error when parsing RelativeWidth property of Bars");
            }
        }
    }

    /**
     * Builds a new StatisticsItem from its id, Name, Type, Expression and Condition children. Each
     * absent child leaves the new item's default, and the expression and condition are stored as
     * raw text.
     */
    private OMStatisticsItem loadStatisticsItem(Element statisticsItemElement) {
		OMStatisticsItem statistics = new StatisticsItem();

        // id
        parseElementId(statistics, statisticsItemElement);

        // name
        String valueText = statisticsItemElement.getChildText("Name");
        if (valueText != null) statistics.setName(valueText);

        // type
        valueText = statisticsItemElement.getChildText("Type");
        // Type must be the exact StatisticsTypeEnum constant name; otherwise valueOf throws and
        // loading of this item stops.
        if (valueText != null) statistics.setType(StatisticsTypeEnum.valueOf(valueText));

        // expression
        valueText = statisticsItemElement.getChildText("Expression");
        if (valueText != null) statistics.setExpression(valueText);

        // condition
        valueText = statisticsItemElement.getChildText("Condition");
        if (valueText != null) statistics.setCondition(valueText);

        return statistics;
    }

    /**
     * Creates a PlotExpression. The plot argument only decides whether the horizontal axis
     * expression is read. The shared data sequence fields come next, then point style, then line
     * width.
     */
    private OMPlotExpression loadPlotExpression(Element expressionElement, OMAbstractPlot plot) {
		OMPlotExpression expression = new PlotExpression();

		// horizontal value expression (for plots only)
        if (plot instanceof OMPlot) {
            String valueText = expressionElement.getChildText("HorizontalAxisExpression");
            if (valueText != null) expression.setHorizontalAxisValueExpression(valueText);
        }

        // data sequence expression part
        loadDataSequenceExpressionProperties(expression, expressionElement);

        // point style
        String valueText = expressionElement.getChildText("PointStyle");
        // PointStyle must match a PointStyleEnum constant name exactly; unknown text throws and is
        // not caught.
        if (valueText != null) expression.setPointStyle(PointStyleEnum.valueOf(valueText));

        // line width
        valueText = expressionElement.getChildText("LineWidth");
        if (valueText != null) {
            try {
				expression.setLineWidth(Double.parseDouble(valueText));
			}
            catch (NumberFormatException e) {
                Logger.error("ObjectModelSerializerImpl: error when parsing LineWidth property of PlotExpression");
            }
        }

        return expression;
    }

	/**
	 * A data item is a colored expression (id, expression, color, title) with one more Title read.
	 */
	private OMDataItem loadDataItem(Element dataItemElement) {
		OMDataItem item = new DataItem();

		// colored expression part
		loadColoredExpressionProperties(item, dataItemElement);

		// title
		String valueText = dataItemElement.getChildText("Title");
		// Title has already gone through SerializationUtils.parseString in
		// loadColoredExpressionProperties. This direct read is applied after it whenever the child
		// exists.
		if (valueText != null) item.setTitle(valueText);

		return item;
	}

	/**
	 * Creates a plain ColoredExpression and fills it through the shared colored-expression
	 * parsing.
	 */
	private OMColoredExpression loadColoredExpression(Element expressionElement){
		ColoredExpression coloredExpression = new ColoredExpression();
		loadColoredExpressionProperties(coloredExpression, expressionElement);
		return coloredExpression;
	}

	/**
	 * Creates a DataSequenceExpression and fills it through the shared data sequence parsing,
	 * which includes the colored-expression fields.
	 */
	private OMDataSequenceExpression loadDataSequenceExpression(Element dataSequenceExpressionElement) {
		DataSequenceExpression expression = new DataSequenceExpression();
		loadDataSequenceExpressionProperties(expression, dataSequenceExpressionElement);
		return expression;
	}

    /**
     * Builds a new ColorMapping from its id, title, expression, color and compare type. Each child
     * is optional.
     */
    private OMColorMapping loadColorMapping(Element colorMappingElement) {
		OMColorMapping mapping = new ColorMapping();

        // id
        parseElementId(mapping, colorMappingElement);

        // title
        String valueText = colorMappingElement.getChildText("Title");
        if (valueText != null) mapping.setTitle(valueText);

        // expression
        valueText = colorMappingElement.getChildText("Expression");
        // Wraps the raw text in a CodeValue, unlike the other expression texts in this class,
        // which are stored as plain strings.
        if (valueText != null) mapping.setExpression(new CodeValue(valueText));

        // color
        Element colorElement = colorMappingElement.getChild("Color");
        if (colorElement != null) mapping.setColor(parseColor(colorElement));

        // compare type
        valueText = colorMappingElement.getChildText("CompareType");
        // CompareType must be an exact DoubleCompareTypeEnum name; unknown text throws
        // IllegalArgumentException out of this loader.
        if (valueText != null) mapping.setCompareType(DoubleCompareTypeEnum.valueOf(valueText));

        return mapping;
    }

    /**
     * Histogram expression: loadExpression supplies the id and Expression text. Then come five
     * optional colors, line width and title, each read independently, so any subset may be
     * present.
     */
    private OMHistogramExpression loadHistogramExpression(Element histogramExpressionElement) {
		OMHistogramExpression expression = new HistogramExpression();

        // expression part
        loadExpression(expression, histogramExpressionElement);

        // color PDF
        Element colorElement = histogramExpressionElement.getChild("ColorPDF");
        if (colorElement != null) expression.setColorPDF(parseColor(colorElement));

        // color CDF
        colorElement = histogramExpressionElement.getChild("ColorCDF");
        if (colorElement != null) expression.setColorCDF(parseColor(colorElement));

        // color low percent
        colorElement = histogramExpressionElement.getChild("ColorLowPercent");
        if (colorElement != null) expression.setColorLowPercent(parseColor(colorElement));

        // color high percent
        colorElement = histogramExpressionElement.getChild("ColorHighPercent");
        if (colorElement != null) expression.setColorHighPercent(parseColor(colorElement));

        // mean color
        colorElement = histogramExpressionElement.getChild("ColorMean");
        if (colorElement != null) expression.setColorMean(parseColor(colorElement));

        // line width
        String valueText = histogramExpressionElement.getChildText("LineWidth");
        if (valueText != null) {
            try {
            	expression.setLineWidth(Double.parseDouble(valueText));
            }
            catch (NumberFormatException e) {
    			Logger.error("ObjectModelSerializerImpl: error when parsing LineWidth property of HistogramExpression");
            }
        }

        // title
        valueText = histogramExpressionElement.getChildText("Title");
        if (valueText != null) expression.setTitle(valueText);

        return expression;
    }

    /**
     * Base step shared by every expression loader here: it parses the element id, then sets the
     * Expression text when that child exists.
     */
    private void loadExpression(OMExpression expression, Element expressionElement){
		// id
		parseElementId(expression, expressionElement);

		// data source expression
		String valueText = expressionElement.getChildText("Expression");
		if (valueText != null) expression.setExpression(valueText);
	}

    /**
     * Middle link of the chain. It reads id and expression through loadExpression, then the
     * optional Color and Title.
     */
    private void loadColoredExpressionProperties(OMColoredExpression coloredExpression, Element coloredExpressionElement) {
		loadExpression(coloredExpression, coloredExpressionElement);

        // color
        Element colorElement = coloredExpressionElement.getChild("Color");
        if (colorElement != null) coloredExpression.setColor(parseColor(colorElement));

        // title
		SerializationUtils.parseString(coloredExpressionElement, "Title", coloredExpression::setTitle);
    }

    private void loadDataSequenceExpressionProperties(OMDataSequenceExpression dataSequenceExpression, Element dataSequenceExpressionElement) {
        // colored expression part
		loadColoredExpressionProperties(dataSequenceExpression, dataSequenceExpressionElement);

        // use value expression flag
        String valueText = dataSequenceExpressionElement.getChildText("Expression2Flag");
        // Unlike the other fields, a missing Expression2Flag resets useValueExpression to false
        // instead of keeping the object's current value.
        dataSequenceExpression.setUseValueExpression(valueText != null ? Boolean.parseBoolean(valueText) : false);

        // value expression
        valueText = dataSequenceExpressionElement.getChildText("Expression2");
        if (valueText != null) dataSequenceExpression.setValueExpression(valueText);
	}

	/**
	 * Reads both label positions and the text color. Position text must match LabelsPositionEnum
	 * names exactly, or valueOf throws.
	 */
	private void loadLabels(OMLabels labels, Element labelsElement) {

        // hor labels position
        String valueText = labelsElement.getChildText("HorLabelsPosition");
        if (valueText != null) labels.setHorLabelsPosition(LabelsPositionEnum.valueOf(valueText));

        // ver labels position
        valueText = labelsElement.getChildText("VerLabelsPosition");
        if (valueText != null) labels.setVerLabelsPosition(LabelsPositionEnum.valueOf(valueText));

        // text color
        Element colorElement = labelsElement.getChild("TextColor");
        if (colorElement != null) labels.setTextColor(parseColor(colorElement));
    }

    /**
     * Reads legend place, text color and size. A bad size is logged and skipped; an unknown place
     * name throws.
     */
    private void loadLegend(OMLegend legend, Element legendElement) {

        // place
        String valueText = legendElement.getChildText("Place");
        if (valueText != null) legend.setPlace(PlaceEnum.valueOf(valueText));

        // text color
        Element colorElement = legendElement.getChild("TextColor");
        if (colorElement != null) legend.setTextColor(parseColor(colorElement));

        // size
        valueText = legendElement.getChildText("Size");
        if (valueText != null) {
            try {
                legend.setSize(Double.parseDouble(valueText));
            }
            catch (NumberFormatException e) {
                Logger.error("ObjectModelSerializerImpl: error when parsing Size property of Legend");
            }
        }
    }

    /**
     * Each of the four geometry numbers is parsed in its own try block, so one malformed value,
     * such as an empty Width, is logged without stopping the others. The colors are read
     * afterwards.
     */
    private void loadChartArea(OMChartArea chartArea, Element chartAreaElement) {

        // x offset
        String valueText = chartAreaElement.getChildText("XOffset");
        if (valueText != null) {
            try {
				chartArea.setXOffset(Double.parseDouble(valueText));
            }
            catch (NumberFormatException e) {
                Logger.error("ObjectModelSerializerImpl: error when parsing XOffset property of ChartArea");
            }
        }

        // y offset
        valueText = chartAreaElement.getChildText("YOffset");
        if (valueText != null) {
            try {
				chartArea.setYOffset(Double.parseDouble(valueText));
			}
            catch (NumberFormatException e) {
                Logger.error("ObjectModelSerializerImpl: error when parsing YOffset property of ChartArea");
            }
        }

        // width
        valueText = chartAreaElement.getChildText("Width");
        if (valueText != null) {
            try {
				chartArea.setWidth(Double.parseDouble(valueText));
			}
            catch (NumberFormatException e) {
                Logger.error("ObjectModelSerializerImpl: error when parsing Width property of ChartArea");
            }
        }

        // height
        valueText = chartAreaElement.getChildText("Height");
        if (valueText != null) {
            try {
				chartArea.setHeight(Double.parseDouble(valueText));
			}
            catch (NumberFormatException e) {
                Logger.error("ObjectModelSerializerImpl: error when parsing Height property of ChartArea");
            }
        }

        // background color
        Element colorElement = null;
        // A chart area whose parent is an OMPieChart never takes a background color from the file.
        // The check reads the parent, so the parent must be set before this call for the rule to
        // apply.
        if (!(chartArea.getParent() instanceof OMPieChart)) {
            colorElement = chartAreaElement.getChild("BackgroundColor");
            if (colorElement != null) chartArea.setBackgroundColor(parseColor(colorElement));
        }

        // border color
        colorElement = chartAreaElement.getChild("BorderColor");
        if (colorElement != null) chartArea.setBorderColor(parseColor(colorElement));

        // grid color
        colorElement = chartAreaElement.getChild("GridColor");
        if (colorElement != null) chartArea.setGridColor(parseColor(colorElement));
    }

    // -------------------------------------------------------------------------------------------  Container element

    public void loadContainerElement(OMAbstractContainerElement containerElement, Element containerElementElement) {
        // base part
		parseModelElementBase((OMAbstractModelElement) containerElement, containerElementElement);

        // import text
        String valueText = containerElementElement.getChildText("Import");
        // Empty or whitespace-only Import text is ignored and the current import text is kept.
        // Non-blank text is stored untrimmed.
        if (valueText != null && valueText.trim().length() > 0) containerElement.setImportText(valueText);

        // additional code
        Element additionalCodeElement = containerElementElement.getChild("AdditionalClassCode");
        // JDOM's getValue concatenates the text of all descendants, so any nested markup inside
        // AdditionalClassCode ends up flattened into one string.
        if (additionalCodeElement != null) containerElement.setAdditionalCode(additionalCodeElement.getValue());

        // Omniverse connectors
		Element omniverseConnectorsElement = containerElementElement.getChild("OmniverseConnectors");
		if (omniverseConnectorsElement != null) {
			// Each OmniverseConnector child becomes its own model element, added to the container
			// in document order.
			for (Element e : omniverseConnectorsElement.getChildren("OmniverseConnector")) {
				containerElement.addModelElement(parseOmniverseConnector(e));
			}
		}
    }

    // -------------------------------------------------------------------------------------------  Active object

	private void linkActiveObjectElements(Element element,
										  OMActiveObjectClass activeObjectClass,
										  List<Pair<Element, OMAbstractModelElement>> queuedLinkageElements,
										  Map<Long, OMInspectionWindow> inspectionWindows) {
		// temp map to speed up search
		Map<Long, OMAbstractModelElement> map = new HashMap<Long, OMAbstractModelElement>(queuedLinkageElements.size());
		// The id map is built from every queued element before any linking. This lets a reference
		// resolve whatever order the elements were saved in. When two elements share an id, the
		// later pair overwrites the earlier one.
		for (Pair<Element, OMAbstractModelElement> pair : queuedLinkageElements) {
			OMAbstractModelElement omae = pair.getValue1();
			map.put(omae.getId(), omae);
		}

		// link
		for (Pair<Element, OMAbstractModelElement> pair : queuedLinkageElements) {
			// Second pass: each element's saved XML is resolved against the complete map.
			linkElement(pair.getValue0(), pair.getValue1(), map);
		}

		// perform other linking
		String valueText = element.getChildText("CurrentLevel");
		// DefaultGround is the fallback when CurrentLevel is absent. Non-numeric text throws
		// NumberFormatException out of this method. An id that is not in the map sets a null
		// level, and an id mapped to a non-level throws ClassCastException.
		if (valueText == null) valueText = element.getChildText("DefaultGround");
		if (valueText != null) {
			OMLevel currentLevel = (OMLevel)map.get(Long.parseLong(valueText));
			activeObjectClass.setCurrentLevel(currentLevel);
		}

		for (Pair<Element, OMAbstractModelElement> pair : queuedLinkageElements) {
			// Escalator groups resolve their upper level the same way, with UpperGround as the
			// fallback. The level must be among the queued elements to be found.
			if (pair.getValue1() instanceof OMEscalatorGroup) {
				Element escalatorGroupElement = pair.getValue0();
				String upperLevelString = escalatorGroupElement.getChildText("UpperLevel");
				if (upperLevelString == null) upperLevelString = escalatorGroupElement.getChildText("UpperGround");
				if (upperLevelString != null) {
					OMEscalatorGroup escalatorGroup =(OMEscalatorGroup)pair.getValue1();
					OMLevel upperLevel = (OMLevel)map.get(Long.parseLong(upperLevelString));
					escalatorGroup.setUpperLevel(upperLevel);
				}
			}
		}
	}

	/**
	 * Resolves saved id references for one element through the id map. A connection reads SourceId
	 * and TargetId attributes and updates both ends: it sets its own source or target and
	 * registers itself with that endpoint. Other element kinds resolve junctions, traffic light
	 * lines or a switching track from child text.
	 */
	private void linkElement(Element locationE, OMAbstractModelElement element, Map<Long, OMAbstractModelElement> map) {
		if (element instanceof IConnection) {
			OMAbstractModelElement source = null;
			OMAbstractModelElement target = null;
			String idText = locationE.getAttributeValue("SourceId");
			if (idText != null) source = map.get(Long.valueOf(idText));
			idText = locationE.getAttributeValue("TargetId");
			if (idText != null) target = map.get(Long.valueOf(idText));
			// instanceof is false for null, so a missing attribute, an unknown id or a
			// non-connectable element leaves that end unconnected without error.
			if (source instanceof IConnectable) {
				((IConnection)element).setSource((IConnectable)source);
				((IConnectable)source).addOutgoingConnection((IConnection)element);
			}
			if (target instanceof IConnectable) {
				((IConnection)element).setTarget((IConnectable)target);
				((IConnectable)target).addIncomingConnection((IConnection)element);
			}
		} else { // processes various dependencies
			if (element instanceof OMTrafficLight) {
				String segmentVal = locationE.getChildText("Junction");
				if (segmentVal != null) {
					((OMTrafficLight)element).setJunction((OMRoadJunction)map.get(Long.valueOf(segmentVal)));
				}
				// Each Line child holds one id as text. Lines that are found are appended in
				// document order; unknown ids are logged and skipped, while a non-numeric id
				// throws NumberFormatException.
				for (Element e : (List<Element>)locationE.getChildren("Line")) {
					ITrafficLightLine tl = (ITrafficLightLine)map.get(Long.valueOf(e.getText()));
					if (tl != null) {
						((OMTrafficLight)element).getLines().add(tl);
					} else {
						Logger.error("ITrafficLightLine was not found by id and will be ignored");
					}
				}
			} else if (element instanceof OMRoadStopline) {
				// An unknown junction id sets the stopline's junction to null, because map.get
				// returns null and casting null succeeds.
				String segmentVal = locationE.getChildText("Junction");
				if (segmentVal != null) {
					((OMRoadStopline)element).setJunction((OMRoadJunction)map.get(Long.valueOf(segmentVal)));
				}
			} else if (element instanceof OMRailroadSwitch) {
				String segmentVal = locationE.getChildText("SwitchingTrack");
				if (segmentVal != null) {
					((OMRailroadSwitch)element).setSwitchingTrack((OMRailTrack)map.get(Long.valueOf(segmentVal)));
				}
			}
		}
	}

	/**
	 * Links state chart elements one entry at a time; the order follows the iteration order of the
	 * map that is passed in.
	 */
	private void loadStateChartElements(OMActiveObjectClass activeObjectClass, Map<Element, OMAbstractStateChartElement> stateChartElementElements) {
		for (Map.Entry<Element, OMAbstractStateChartElement> entry : stateChartElementElements.entrySet()) {
			linkStateChartElement(entry.getKey(), entry.getValue(), activeObjectClass);
		}
	}

	/**
	 * Same per-entry linking for action chart elements, in the passed map's iteration order.
	 */
	private void loadActionElements(OMActiveObjectClass activeObjectClass, Map<Element, OMAbstractActionElement> actionChartElementElements) {
		for (Map.Entry<Element, OMAbstractActionElement> entry : actionChartElementElements.entrySet()) {
			linkActionElements(entry.getKey(), entry.getValue(), activeObjectClass);
		}
	}

	/**
	 * Depth-first search for the first OMCamera3D named cameraName that is not excluded from the
	 * build. It follows list order and descends into OMGroup and OMLevel contents. It returns null
	 * when none is found. cameraName must be non-null once any camera is reached, since equals is
	 * called on it.
	 */
	private OMCamera3D findCamera(List<OMAbstractModelElement> elements, String cameraName) {
		OMCamera3D found = null;
		for (OMAbstractModelElement element : elements) {
			if (element instanceof OMCamera3D) {
				// Excluded cameras are skipped even when the name matches, so a later included
				// camera with the same name can still be returned.
				if (element.isExcludeFromBuild()) continue;
				if (cameraName.equals(element.getName())) {
					found = (OMCamera3D)element;
					break;
				}
			} else if (element instanceof OMGroup || element instanceof OMLevel) { // element is container
				// The loop breaks only on a hit. A miss inside a container continues with the next
				// sibling.
				found = findCameraInContainer((IOrderableContainer)element, cameraName);
				if (found != null) break;
			}
		}
		return found;
	}
	
	/**
	 * The double cast through List<?> reinterprets the element type without copying. Because it is
	 * unchecked, an entry that is not an OMAbstractAnimationLayerElement would fail with
	 * ClassCastException in the loop.
	 */
	@SuppressWarnings("unchecked")
	private OMCamera3D findCameraInContainer(IOrderableContainer container, String cameraName) {
		OMCamera3D found = null;
		List<OMAbstractAnimationLayerElement> elements = (List<OMAbstractAnimationLayerElement>) (List<?>) container.getAnimationLayerElements();
		for (OMAbstractAnimationLayerElement element : elements) {
			if (element instanceof OMCamera3D) {
				if (element.isExcludeFromBuild()) continue;
				if (cameraName.equals(element.getName())) {
					found = (OMCamera3D)element;
					break;
				}
			} else if (element instanceof OMGroup || element instanceof OMLevel) { // element is container
				// Recursion mirrors findCamera, so a camera nested in groups inside levels is
				// found at any depth, in first-match order.
				found = findCameraInContainer((IOrderableContainer)element, cameraName);
				if (found != null) break;
			}
		}
		return found;
	}

}
