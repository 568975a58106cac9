/*
 * Builds chart and analysis-data objects of the object model from JDOM XML elements.
 * loadAnalysisData walks the children of an AnalysisData element and loadCharts walks the children
 * of a Charts element, handing each one to loadChart. Both append the objects they build to the
 * caller's list in document order, and both log and skip tags they do not recognize. For each
 * object, the type-specific child values are read first. parseGraphicalElement and
 * loadUpdatingElement then fill the common properties, and settings shared by a family (axis data,
 * ordinary charts, plots, time charts) are applied through instanceof checks. loadViewArea builds
 * a view area with its title and size.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.TimeoutUnitEnum;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractOrdinaryChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractTimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.BarChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.Histogram;
import com.miremex.objectmodel.elements.graphical.analysis.charts.Histogram2D;
import com.miremex.objectmodel.elements.graphical.analysis.charts.ITimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.LabelFormatEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractOrdinaryChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractTimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMBarChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMHistogram;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMHistogram2D;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMStackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMTimeColorChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.PieChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.Plot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.ShowTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.StackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimeColorChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimePlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimeStackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimeWindowsMovementTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.InterpolationEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;
import com.miremex.objectmodel.elements.graphical.analysis.data.DataSet;
import com.miremex.objectmodel.elements.graphical.analysis.data.Histogram2DData;
import com.miremex.objectmodel.elements.graphical.analysis.data.HistogramData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMAxisDataElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMDataSet;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogram2DData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogramData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMStatistics;
import com.miremex.objectmodel.elements.graphical.analysis.data.Statistics;
import com.miremex.objectmodel.elements.graphical.shapes.OMViewArea;
import com.miremex.objectmodel.elements.graphical.shapes.ViewArea;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.util.Logger;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.function.BiConsumer;
import org.jdom2.Element;

/**
 * Loads object model elements from their XML representation.
 */
class GraphicalElementLoader implements ILoadingResult {

  private Product product = Product.Personal;
  private boolean successful = true;
  private BiConsumer<OMAbstractModelElement, Element> elementLoadedCallback;
  private static final Map<String, String> agentTypeAliases;

  /**
   * Creates a view area and fills its common graphical properties before reading the title, so the
   * name fallback below uses the name as it stands after parseGraphicalElement has run.
   */
  private OMViewArea loadViewArea(Element element) {
    final OMViewArea vArea = new ViewArea();
    parseGraphicalElement(vArea, element);

    Element titleElement = element.getChild("Title");
    // With no Title child, the title is copied from the name; with one, its text replaces the
    // title.
    if (titleElement == null) {
      vArea.setTitle(vArea.getName());
    } else {
      String title = titleElement.getText();
      if (title != null) {
        vArea.setTitle(title);
      }
    }

    // Width and Height are each optional, because getChildText returns null for an absent child
    // and the default size then stays. Text that is present but not numeric makes
    // Double.parseDouble throw NumberFormatException, which leaves this method uncaught.
    String widthS = element.getChildText("Width");
    if (widthS != null) {
      final double width = Double.parseDouble(widthS);
      vArea.setWidth(width);
    }
    String heightS = element.getChildText("Height");
    if (heightS != null) {
      final double height = Double.parseDouble(heightS);
      vArea.setHeight(height);
    }

    return vArea;
  }

  /**
   * Turns each child of an AnalysisData element into a new data element and appends it to
   * internalElements in document order. If AnalysisData is absent, it returns at once and adds
   * nothing. ge holds the object made by the current branch, so the shared steps after the
   * if-chain can work on it whatever its concrete type.
   */
  public void loadAnalysisData(OMModel model, Element element, List<OMAbstractModelElement> internalElements) {
    OMAbstractGraphicalElement ge = null;

    Element analysisData = element.getChild("AnalysisData");
    if (analysisData == null) {
      return;
    }

    for (Element e : analysisData.getChildren()) {
      String name = e.getName();
      if (name.equals("DataSet")) {
        final OMDataSet eds = new DataSet();
        ge = eds;

        // A missing or non-numeric SamplesToKeep makes parseLong throw NumberFormatException. The
        // stack trace is printed, the data set keeps its default, and loading goes on.
        try {
          eds.setSamplesToKeep(
            Long.parseLong(e.getChildText("SamplesToKeep"))
          );
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
        }
      } else if (name.equals("Statistics")) {
        final OMStatistics s = new Statistics();
        ge = s;

        // Boolean.parseBoolean gives false both for a missing child and for any text other than
        // "true" (ignoring case), so Discrete ends up false in either case.
        s.setDiscrete(Boolean.parseBoolean(e.getChildText("Discrete")));
        s.setValueCode(e.getChildText("ValueCode"));
      } else if (name.equals("HistogramData")) {
        final OMHistogramData hd = new HistogramData();
        ge = hd;

        hd.setValue(e.getChildText("Value"));
        // Each integer field has its own try block. A NumberOfIntervals of "ten" therefore leaves
        // only that field at its default, while LowPercent and HighPercent still load.
        try {
          hd.setNumberOfIntervals(
                  Integer.parseInt(e.getChildText("NumberOfIntervals"))
            );
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
        }
        hd.setMinMaxAutodetect(
                Boolean.parseBoolean(e.getChildText("MinMaxAutodetect"))
          );
        hd.setRangeMinExpression(e.getChildText("RangeMinExpression"));
        hd.setRangeMaxExpression(e.getChildText("RangeMaxExpression"));
        hd.setInitialIntervalSize(e.getChildText("InitialIntervalSize"));
        hd.setCalculateCDF(Boolean.parseBoolean(e.getChildText("CalculateCDF")));
        hd.setCalculatePercentiles(
                Boolean.parseBoolean(e.getChildText("CalculatePercentiles"))
          );
        try {
          hd.setLowPercent(
                  Integer.parseInt(e.getChildText("LowPercent"))
            );
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
        }
        try {
          hd.setHighPercent(
                  Integer.parseInt(e.getChildText("HighPercent"))
            );
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
        }

        // The title is replaced only when a Title child exists; otherwise whatever
        // parseGraphicalElement sets later applies.
        String title = e.getChildText("Title");
        if (title != null) {
          hd.setTitle(title);
        }
      } else if (name.equals("Histogram2DData")) {
        final OMHistogram2DData hd = new Histogram2DData();
        ge = hd;

        try {
          hd.setHorizontalIntervals(
            Integer.parseInt(e.getChildText("HorizontalIntervals"))
          );
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
        }
        try {
          hd.setVerticalIntervals(
            Integer.parseInt(e.getChildText("VerticalIntervals"))
          );
        } catch (NumberFormatException ex) {
          ex.printStackTrace();
        }
        hd.setVerticalRangeFromExpression(
          e.getChildText("VerticalRangeFromExpression")
        );
        hd.setVerticalRangeToExpression(
          e.getChildText("VerticalRangeToExpression")
        );
        hd.setHorizontalRangeFromExpression(
          e.getChildText("HorizontalRangeFromExpression")
        );
        hd.setHorizontalRangeToExpression(
          e.getChildText("HorizontalRangeToExpression")
        );

        // The Envelope children become a double array of the same length, kept in document order.
        List<Element> envelopeElements = e.getChildren("Envelope");
        double[] envelopes = new double[envelopeElements.size()];
        // After next(), previousIndex() is the index of the element just returned. Three Envelope
        // children with "0.1", "0.5" and "0.9" therefore fill the array as {0.1, 0.5, 0.9}.
        // Non-numeric envelope text is not caught here and propagates out of loadAnalysisData.
        for (ListIterator<Element> iterator = envelopeElements.listIterator(); iterator.hasNext(); ) {
          Element eLement = iterator.next();
          String envelopeS = eLement.getText();
          envelopes[iterator.previousIndex()] = Double.parseDouble(envelopeS);
        }
        hd.setEnvelopes(envelopes);

      } else {
        // Unknown tags are logged and skipped with continue. The ge left over from an earlier
        // iteration is thus neither processed again nor added twice.
        Logger.error(
          "ObjectModelSerializerImpl.processAnalysisDataElements(): unsupported analysis element: " + name
        );
        continue;
      }

      // Only recognized tags reach this point. Common graphical properties are read first, then
      // the update-related properties through the IDataUpdatingElement view of the same object.
      parseGraphicalElement(ge, e);
      loadUpdatingElement(model, (IDataUpdatingElement) ge, e);

      // Only data elements that are OMAxisDataElement instances get axis settings. Each of the
      // three settings is applied only when its child exists, so absent values keep their defaults
      // instead of being reset.
      if (ge instanceof final OMAxisDataElement dataElement) {
        String freezeXAxis = null;

        freezeXAxis = e.getChildText("FreezeXAxis");
        if (freezeXAxis != null) {
          dataElement.setFreezeXAxis(Boolean.parseBoolean(freezeXAxis));
        }
        String hExpression = null;

        hExpression = e.getChildText("HorizontalAxisExpression");
        if (hExpression != null) {
          dataElement.setHorizontalAxisExpression(hExpression);
        }
        String vExpression = null;

        vExpression = e.getChildText("VerticalAxisExpression");
        if (vExpression != null) {
          dataElement.setVerticalAxisExpression(vExpression);
        }
      }

      // The element is added only after all its properties are set, so the list holds fully loaded
      // elements in XML order.
      internalElements.add(ge);
    }
  }

  /**
   * Passes each child of Charts to loadChart and appends the non-null results. A null result means
   * an unrecognized tag, which is logged at info level and skipped. If there is no Charts child,
   * nothing is added.
   */
  private void loadCharts(OMModel model, Element element, List<OMAbstractModelElement> internalElements) {

    Element charts = element.getChild("Charts");
    if (charts == null) {
      return;
    }

    for (Element e : charts.getChildren()) {
      OMAbstractChart chart = loadChart(e, model);
      if (chart == null) {
        Logger.info(
          "ObjectModelSerializerImpl.processChartElements(): unsupported analysis element: " + e.getName()
        );
        continue;
      }
      internalElements.add(chart);
    }
  }

  /**
   * Builds one chart from e. The tag name picks the concrete class and its specific properties,
   * and any other tag returns null before anything is set. Common chart properties are then read
   * for every kind, followed by family settings chosen by instanceof, with time-chart settings
   * last. The default TimeWindowsMovementType depends on isAutoUpdate and is worked out only after
   * loadUpdatingElement has run.
   */
  private OMAbstractChart loadChart(Element e, OMModel model) {
    String name = e.getName();

    OMAbstractChart chart = null;

    if (name.equals("Histogram")) {
      final OMHistogram h = new Histogram();
      chart = h;

      // Each histogram flag changes only when its child exists; a present child with text other
      // than "true" sets it to false.
      String showPdf = e.getChildText("ShowPDF");
      if (showPdf != null) {
        h.setShowPDF(Boolean.parseBoolean(showPdf));
      }
      String showCdf = e.getChildText("ShowCDF");
      if (showCdf != null) {
        h.setShowCDF(Boolean.parseBoolean(showCdf));
      }
      String showMean = e.getChildText("ShowMean");
      if (showMean != null) {
        h.setShowMean(Boolean.parseBoolean(showMean));
      }

      Element bars = e.getChild("Bars");

      if (bars != null) {
        loadBars(h.getBars(), bars);
      }

      // Each HistogramDataExpression child becomes an expression through loadHistogramExpression
      // and is added in document order.
      List<Element> hdEls = e.getChildren("HistogramDataExpression");
      if (hdEls != null) {
        for (Element hd_el : hdEls) {
          ((Histogram) h).addHistogramDataExpression(loadHistogramExpression(hd_el));
        }
      }
    }

    else if (name.equals("Histogram2D")) {
      final OMHistogram2D h = new Histogram2D();
      chart = h;

      // The ShowType text must match the name of a ShowTypeEnum constant exactly. Enum.valueOf
      // throws IllegalArgumentException otherwise, and nothing here catches it.
      String showPdf = e.getChildText("ShowType");
      if (showPdf != null) {
        h.setShowType(ShowTypeEnum.valueOf(showPdf));
      }

      List<Element> hdEls = e.getChildren("HistogramDataExpression");
      if (hdEls != null) {
        for (Element hd_el : hdEls) {
          ((Histogram2D) h).addHistogramDataExpression(loadColoredExpression(hd_el));
        }
      }
    }

    else if (name.equals("BarChart")) {
      final OMBarChart b = new BarChart();
      chart = b;

      String from = e.getChildText("ScaleFromExpression");
      if (from != null) {
        b.setScaleFromExpression(from);
      }
      String to = e.getChildText("ScaleToExpression");
      if (to != null) {
        b.setScaleToExpression(to);
      }
      // ScaleType text is looked up by constant name in ScaleTypeEnum, in the same way as
      // ShowType.
      String scaleType = e.getChildText("ScaleType");
      if (scaleType != null) {
        b.setScaleType(ScaleTypeEnum.valueOf(scaleType));
      }

      Element bars = e.getChild("Bars");
      if (bars != null) {
        loadBars(b.getBars(), bars);
      }
    }

    else if (name.equals("PieChart")) {
      // A pie chart reads no type-specific children; only the shared steps below apply to it.
      chart = new PieChart();
    }

    else if (name.equals("StackChart")) {
      final OMStackChart sc = new StackChart();
      chart = sc;

      String to = e.getChildText("ScaleToExpression");
      if (to != null) {
        sc.setScaleToExpression(to);
      }
      String scaleType = e.getChildText("ScaleType");
      if (scaleType != null) {
        sc.setScaleType(ScaleTypeEnum.valueOf(scaleType));
      }

      Element bars = e.getChild("Bars");
      if (bars != null) {
        loadBars(sc.getBars(), bars);
      }
    }

    else if (name.equals("Plot")) {
      final OMPlot p = new Plot();
      chart = p;

      String horScaleFun = e.getChildText("HorScaleType");
      if (horScaleFun != null) {
        p.setHorScaleType(ScaleTypeEnum.valueOf(horScaleFun));
      }
      String horScaleFrom = e.getChildText("HorScaleFromExpression");
      if (horScaleFrom != null) {
        p.setHorScaleFromExpression(horScaleFrom);
      }
      String horScaleTo = e.getChildText("HorScaleToExpression");
      if (horScaleTo != null) {
        p.setHorScaleToExpression(horScaleTo);
      }
      // SamplesToKeep is parsed outside any try block here. A bad value therefore stops the chart
      // from loading, unlike the DataSet case in loadAnalysisData.
      String samplesToKeep = e.getChildText("SamplesToKeep");
      if (samplesToKeep != null) {
        p.setSamplesToKeep(Long.parseLong(samplesToKeep));
      }
    }

    else if (name.equals("TimePlot")) {
      final TimePlot p = new TimePlot();
      chart = p;

      String timeWindowExpression = e.getChildText("TimeWindowExpression");
      if (timeWindowExpression != null) {
        p.setTimeWindowExpression(timeWindowExpression);
      }

      String samplesToKeep = e.getChildText("SamplesToKeep");
      if (samplesToKeep != null) {
        p.setSamplesToKeep(Long.parseLong(samplesToKeep));
      }

      // FillAreaUnderLine is set to false explicitly when the child is absent, rather than left at
      // the default.
      String fill = e.getChildText("FillAreaUnderLine");
      if (fill != null) {
        p.setFillAreaUnderLine(Boolean.parseBoolean(fill));
      } else {
        p.setFillAreaUnderLine(false);
      }
    }

    else if (name.equals("TimeColorChart")) {
      final OMTimeColorChart cc = new TimeColorChart();
      chart = cc;

      Element bars = e.getChild("Bars");
      if (bars != null) {
        loadBars(cc.getBars(), bars);
      }

      // DefaultColor is a nested element converted by parseColor, not a plain text value.
      Element defaultColor = e.getChild("DefaultColor");
      if (defaultColor != null) {
        cc.setDefaultColor(parseColor(defaultColor));
      }

      // Each ColorConditionExpression child is converted by loadColorMapping and added to the
      // chart as a contained model element, in document order.
      List<Element> colorMaps = e.getChildren("ColorConditionExpression");
      if (colorMaps != null) {
        colorMaps
          .stream()
          .map(this::loadColorMapping)
          .forEach(((IContainer) cc)::addModelElement);
      }

      String samplesToKeep = e.getChildText("SamplesToKeep");
      if (samplesToKeep != null) {
        cc.setSamplesToKeep(Long.parseLong(samplesToKeep));
      }
    }

    else if (name.equals("TimeStackChart")) {
      final TimeStackChart sc = new TimeStackChart();
      chart = sc;

      String verScaleTo = e.getChildText("VerScaleToExpression");
      if (verScaleTo != null) {
        sc.setVerScaleToExpression(verScaleTo);
      }
      String verScaleType = e.getChildText("VerScaleType");
      if (verScaleType != null) {
        sc.setVerScaleType(ScaleTypeEnum.valueOf(verScaleType));
      }

      String samplesToKeep = e.getChildText("SamplesToKeep");
      if (samplesToKeep != null) {
        sc.setSamplesToKeep(Long.parseLong(samplesToKeep));
      }

    } else {
      return null;
    }

    // From here on, the steps apply to every recognized chart kind.
    parseGraphicalElement(chart, e);
    loadUpdatingElement(model, (IDataUpdatingElement) chart, e);

    String eiValue = e.getChildText("EmbeddedIcon");
    if (eiValue != null) {
      chart.setEmbeddedIcon(Boolean.parseBoolean(eiValue));
    }

    // Width and Height parse failures are logged and the value skipped. A chart with Width "abc"
    // still loads, keeping its default width.
    String wNValue = e.getChildText("Width");
    if (wNValue != null) {
      try {
        chart.setWidth(Double.parseDouble(wNValue));
      } catch (NumberFormatException e_) {
        Logger.error(
          "ObjectModelSerializerImpl: error when parsing Width property of AbstractChart"
        );
      }
    }
    String hNValue = e.getChildText("Height");
    if (hNValue != null) {
      try {
        chart.setHeight(Double.parseDouble(hNValue));
      } catch (NumberFormatException ex) {
        Logger.error(
          "ObjectModelSerializerImpl: error when parsing Height property of AbstractChart"
        );
      }
    }
    // HeightCode and WidthCode are stored as text alongside the numeric Width and Height, without
    // being parsed.
    String heightValue = e.getChildText("HeightCode");
    if (heightValue != null) {
      chart.setHeightCode(heightValue);
    }
    String widthValue = e.getChildText("WidthCode");
    if (widthValue != null) {
      chart.setWidthCode(widthValue);
    }

    //backgroundColor
    Element backgroundColor = e.getChild("BackgroundColor");
    if (backgroundColor != null) {
      chart.setBackgroundColor(parseColor(backgroundColor));
    }
    Element borderColor = e.getChild("BorderColor");
    if (borderColor != null) {
      chart.setBorderColor(parseColor(borderColor));
    }

    String xCodeS = e.getChildText("XCode");
    if (xCodeS != null) {
      chart.setXCode(xCodeS);
    }
    String yCodeS = e.getChildText("YCode");
    if (yCodeS != null) {
      chart.setYCode(yCodeS);
    }

    String onSelectionChangeCodeS = e.getChildText("OnSelectionChangeCode");
    if (onSelectionChangeCodeS != null) {
      chart.setOnSelectionChangeCode(onSelectionChangeCodeS);
    }

    // the item removal code is kept in the chart description
    String onItemRemoveCodeS = e.getChildText("OnItemRemoveCode");
    // Blank or whitespace-only code is ignored. With code "x = 1" and description "Sales", the
    // description becomes "On item removal: x = 1", two StringUtilities.NL, then "Sales". With a
    // null description, it is just "On item removal: x = 1".
    if (onItemRemoveCodeS != null && !onItemRemoveCodeS.trim().isEmpty()) {
      String description = chart.getDescription();
      chart.setDescription("On item removal: " + onItemRemoveCodeS
        + (
        description != null
          ? StringUtilities.NL + StringUtilities.NL
          + description
          : ""
      )
      );
    }

    // ChartArea, Legend and Labels are loaded into the objects the chart already holds, not into
    // new objects.
    Element cA = e.getChild("ChartArea");
    if (cA != null) {
      loadChartArea(chart.getChartArea(), cA);
    }
    Element cL = e.getChild("Legend");
    if (cL != null) {
      loadLegend(chart.getLegend(), cL);
    }
    Element chartLabels = e.getChild("Labels");
    if (chartLabels != null) {
      loadLabels(chart.getLabels(), chartLabels);
    }
    String visibleCode = e.getChildText("VisibleCode");
    if (visibleCode != null) {
      chart.setVisibleCode(visibleCode);
    }
    // The ReplicationCode child may be null. The code value is set only when loadCodeValue returns
    // non-null.
    ICodeValue replicationCode = loadCodeValue(e.getChild("ReplicationCode"));
    if (replicationCode != null) {
      chart.setReplicationCode(replicationCode);
    }
    String showLegend = e.getChildText("ShowLegend");
    if (showLegend != null) {
      chart.setShowLegend(Boolean.parseBoolean(showLegend));
    }

    // The three family branches are exclusive. A chart handled as an OMAbstractOrdinaryChart gets
    // only DataItem children and never plot or time dataset expressions.
    if (chart instanceof final OMAbstractOrdinaryChart oc) {

      //dataItems
      List<Element> dataItemEls = e.getChildren("DataItem");
      if (dataItemEls != null) {
        for (Element data_item_el : dataItemEls) {
          ((AbstractOrdinaryChart) oc).addDataItem(loadDataItem(data_item_el));
        }
      }
    } else if (chart instanceof final OMAbstractPlot p) {
      // verScaleFun carries the VerScaleFromExpression and verScaleFrom the VerScaleToExpression.
      // Each is applied only when present.
      String verScaleFun = e.getChildText("VerScaleFromExpression");
      if (verScaleFun != null) {
        p.setVerScaleFromExpression(verScaleFun);
      }
      String verScaleFrom = e.getChildText("VerScaleToExpression");
      if (verScaleFrom != null) {
        p.setVerScaleToExpression(verScaleFrom);
      }
      String verScaleType = e.getChildText("VerScaleType");
      if (verScaleType != null) {
        p.setVerScaleType(ScaleTypeEnum.valueOf(verScaleType));
      }
      String drawLine = e.getChildText("DrawLine");
      if (drawLine != null) {
        p.setDrawLine(Boolean.parseBoolean(drawLine));
      }
      String interpolation = e.getChildText("Interpolation");
      if (interpolation != null) {
        p.setInterpolation(InterpolationEnum.valueOf(interpolation));
      }

      List<Element> datasetEls = e.getChildren("DatasetExpression");
      if (datasetEls != null) {

        // loadPlotExpression receives the plot itself as well as the element, and each result is
        // added in document order.
        for (Element dataset_el : datasetEls) {
          ((AbstractPlot) p).addDatasetExpression(
            loadPlotExpression(dataset_el, p)
          );
        }
      }
    } else if (chart instanceof final OMAbstractTimeChart tc) {
      // Time charts read TimeWindowExpression here, and their DatasetExpression children go
      // through loadDataSequenceExpression rather than loadPlotExpression.
      String timeWindowExpression = e.getChildText("TimeWindowExpression");
      if (timeWindowExpression != null) {
        tc.setTimeWindowExpression(timeWindowExpression);
      }

      List<Element> datasetEls = e.getChildren("DatasetExpression");
      if (datasetEls != null) {
        for (Element dataset_el : datasetEls) {
          ((AbstractTimeChart) tc).addDatasetExpression(
            loadDataSequenceExpression(dataset_el));
        }
      }
    }

    // This check is separate from the family branch above, so any chart implementing ITimeChart
    // gets these settings in addition to its family settings.
    if (chart instanceof ITimeChart) {
      ITimeChart tc = (ITimeChart) chart;

      String timeWindowsMovementTypeS = e.getChildText("TimeWindowsMovementType");
      if (timeWindowsMovementTypeS != null) {
        tc.setTimeWindowsMovementType(
          TimeWindowsMovementTypeEnum.valueOf(timeWindowsMovementTypeS)
        );
      }
      else {
        // With no TimeWindowsMovementType child, the value is derived from the chart: an
        // auto-updating chart gets MOVEMENT_WITH_DATA, any other gets MOVEMENT_WITH_TIME.
        tc.setTimeWindowsMovementType(
          chart.isAutoUpdate() ?
            TimeWindowsMovementTypeEnum.MOVEMENT_WITH_DATA
            : TimeWindowsMovementTypeEnum.MOVEMENT_WITH_TIME
        );
      }
      // TimeWindowUnits must name a TimeoutUnitEnum constant; when the child is absent, the units
      // are left unchanged.
      String timeWindowsUnitS = e.getChildText("TimeWindowUnits");
      if (timeWindowsUnitS != null) {
        tc.setTimeWindowUnits(TimeoutUnitEnum.valueOf(timeWindowsUnitS));
      }


      String labelFormatS = e.getChildText("LabelFormat");
      if (labelFormatS != null) {
        // MODEL_DATE_CUSTOM is tested before any enum lookup. Its format comes from
        // CustomLabelFormat through labelFormatFor, and if that child is absent the label format
        // stays unchanged. Any other text must name a LabelFormatEnum constant.
        if ("MODEL_DATE_CUSTOM".equals(labelFormatS)) {
          String customFormatS = e.getChildText("CustomLabelFormat");
          if (customFormatS != null) {
            tc.setLabelFormat(labelFormatFor(customFormatS));
          }
        } else {
          tc.setLabelFormat(LabelFormatEnum.valueOf(labelFormatS));
        }
      }
    }
    return chart;
  }
}
