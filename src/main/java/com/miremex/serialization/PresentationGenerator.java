/*
 * Turns the presentation elements of a model container into indented XML text by appending fixed
 * tag fragments and element values to one StringBuffer per call of generate. generate walks the
 * given elements in order and hands each one to a writer of the local class ElementWriter, picked
 * by an instanceof chain. Those writers lean on the local class Common for ids, names, positions,
 * code values, references and embedded objects. Containers such as groups, levels, networks and
 * GIS maps call generate again through generateFromLayers, generateForGroup or generateForLevel
 * and append the returned text, so the output nests as deep as the model does. Line breaks come
 * from NL, which is fixed per instance when create sets the static nl before construction. The
 * inGisMap flag, which processPresentableElements sets for one whole call with its nested calls
 * included, decides how embedded object presentations are tagged.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.ICodeNotUnitValue;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.ICustomModifierCode;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.IUnitable;
import com.miremex.objectmodel.elements.IUsdModelElement;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMEntityCodeValue;
import com.miremex.objectmodel.elements.OMExpression;
import com.miremex.objectmodel.elements.OMGISMultiRegion;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.OMUsdAttribute;
import com.miremex.objectmodel.elements.OMUsdProperties;
import com.miremex.objectmodel.elements.RobotLink;
import com.miremex.objectmodel.elements.UsdBindingTypeEnum;
import com.miremex.objectmodel.elements.database.DatabaseContextTableColumnCodeUnitValue;
import com.miremex.objectmodel.elements.database.DatabaseQueryCodeUnitValue;
import com.miremex.objectmodel.elements.database.OMAbstractDatabaseColumn;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableColumnCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCondition;
import com.miremex.objectmodel.elements.database.OMDatabaseTableQuery;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.geometry.OMPoint3D;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.IElementWithInspectionWindow;
import com.miremex.objectmodel.elements.graphical.IFillable;
import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.OMFont;
import com.miremex.objectmodel.elements.graphical.OMGenericParameterSubstitute;
import com.miremex.objectmodel.elements.graphical.OMInspectionWindow;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.OMStatisticsItem;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.ITimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractOrdinaryChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMAbstractTimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMBarChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMHistogram;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMHistogram2D;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMStackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMTimeColorChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMTimePlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMTimeStackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMPieChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.OMPlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColorMapping;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColoredExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataItem;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMDataSequenceExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMHistogramExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMPlotExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMChartArea;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLabels;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLegend;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;
import com.miremex.objectmodel.elements.graphical.controls.OMButton;
import com.miremex.objectmodel.elements.graphical.controls.OMCheckBox;
import com.miremex.objectmodel.elements.graphical.controls.OMComboBox;
import com.miremex.objectmodel.elements.graphical.controls.OMControl;
import com.miremex.objectmodel.elements.graphical.controls.OMControlWithText;
import com.miremex.objectmodel.elements.graphical.controls.OMEditBox;
import com.miremex.objectmodel.elements.graphical.controls.OMFileChooser;
import com.miremex.objectmodel.elements.graphical.controls.OMListBox;
import com.miremex.objectmodel.elements.graphical.controls.OMProgressBar;
import com.miremex.objectmodel.elements.graphical.controls.OMRadioButtons;
import com.miremex.objectmodel.elements.graphical.controls.OMSlider;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.ISloped;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractAreaMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractWall;
import com.miremex.objectmodel.elements.graphical.markup.OMAttractor;
import com.miremex.objectmodel.elements.graphical.markup.OMGISNetwork;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.OMLevelGate;
import com.miremex.objectmodel.elements.graphical.markup.OMNetworkPort;
import com.miremex.objectmodel.elements.graphical.markup.OMOvalWall;
import com.miremex.objectmodel.elements.graphical.markup.OMPath;
import com.miremex.objectmodel.elements.graphical.markup.OMPathway;
import com.miremex.objectmodel.elements.graphical.markup.OMPointNode;
import com.miremex.objectmodel.elements.graphical.markup.OMPolygonNode;
import com.miremex.objectmodel.elements.graphical.markup.OMRectangleNode;
import com.miremex.objectmodel.elements.graphical.markup.OMRectangleWall;
import com.miremex.objectmodel.elements.graphical.markup.OMSlope;
import com.miremex.objectmodel.elements.graphical.markup.OMStorage;
import com.miremex.objectmodel.elements.graphical.markup.OMTargetLine;
import com.miremex.objectmodel.elements.graphical.markup.OMWall;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMAbstractFluidMarkup;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMBulkConveyorBelt;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMPipe;
import com.miremex.objectmodel.elements.graphical.markup.fluid.OMStorageTank;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMAbstractGISMarkup;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISPoint;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRegion;
import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRoute;
import com.miremex.objectmodel.elements.graphical.markup.material.IConveyorNodeWithDiameter;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractControlledConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractMaterialMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorPointNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSimpleStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorSpur;
import com.miremex.objectmodel.elements.graphical.markup.material.OMCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OMCustomStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMLift;
import com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OMOverheadCraneBridge;
import com.miremex.objectmodel.elements.graphical.markup.material.OMPositionOnConveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.OMRackStorage;
import com.miremex.objectmodel.elements.graphical.markup.material.OMRobot;
import com.miremex.objectmodel.elements.graphical.markup.material.OMStackerCrane;
import com.miremex.objectmodel.elements.graphical.markup.material.OMStackerCraneSystem;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTransferTable;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTurnStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMTurntable;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractQueuePath;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractServiceUnit;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMDensityMap;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMElevator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalator;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMEscalatorGroup;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMFlowStatistics;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMQueueSerpentine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServicePoint;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceWithArea;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServiceWithLine;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMServices;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailStopline;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailTrack;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailroadSwitch;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailyard;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractSideRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMBusStop;
import com.miremex.objectmodel.elements.graphical.markup.road.OMLaneConnector;
import com.miremex.objectmodel.elements.graphical.markup.road.OMParkingLot;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoad;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadJunction;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadNetwork;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadStopline;
import com.miremex.objectmodel.elements.graphical.shapes.IFillMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.ILineMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.IShape3D;
import com.miremex.objectmodel.elements.graphical.shapes.IShape3DHeight;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractLineStyledShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMArc;
import com.miremex.objectmodel.elements.graphical.shapes.OMCADDrawing;
import com.miremex.objectmodel.elements.graphical.shapes.OMCADLayer;
import com.miremex.objectmodel.elements.graphical.shapes.OMCamera3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMCanvas;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISMap;
import com.miremex.objectmodel.elements.graphical.shapes.OMGISShapeFile;
import com.miremex.objectmodel.elements.graphical.shapes.OMGroup;
import com.miremex.objectmodel.elements.graphical.shapes.OMImage;
import com.miremex.objectmodel.elements.graphical.shapes.OMLight3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMObject3D;
import com.miremex.objectmodel.elements.graphical.shapes.OMOval;
import com.miremex.objectmodel.elements.graphical.shapes.OMRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.OMRoundRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.OMSearchParameters;
import com.miremex.objectmodel.elements.graphical.shapes.OMText;
import com.miremex.objectmodel.elements.graphical.shapes.OMViewArea;
import com.miremex.objectmodel.elements.graphical.shapes.Object3DColorMapping;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMBaseLine;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMCurve;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMLine;
import com.miremex.objectmodel.elements.graphical.shapes.lines.OMPolyline;
import com.miremex.objectmodel.elements.graphical.variables.FakeParameters;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.references.IClassReferencable;
import com.miremex.objectmodel.elements.references.IItemReferencable;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.references.OMResourceReference;
import com.miremex.objectmodel.elements.references.VariableReference;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.util.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Stream;

import org.javatuples.Pair;

/**
 * Keeps no output between calls: each generate call returns its own string. What carries over from
 * call to call is NL with the fragments built from it, defaultsEnabled and inGisMap. Nested
 * generate calls read inGisMap as a plain field, so two generations on one instance must not
 * overlap.
 */
public class PresentationGenerator {
    /**
     * Read only while an instance is being constructed, by the NL initializer. create sets it,
     * constructs and clears it, so at other times it is null unless code with access to this
     * protected field assigns it.
     */
    protected static String nl;

    /**
     * Returns a generator whose NL is lineSeparator, e.g. "\n" to produce the same bytes on any
     * host. It is synchronized on the class because nl is static: without the lock, two threads
     * creating generators with different separators could each read the other's value during
     * construction.
     */
    public static synchronized PresentationGenerator create( String lineSeparator ) {
        // This must happen before new, because NL is an instance field initializer that runs
        // inside the constructor and reads nl at that moment.
        nl = lineSeparator;
        PresentationGenerator result = new PresentationGenerator();
        // Cleared so that an instance later built with a plain new reads null and takes the
        // fallback, not this separator.
        nl = null;
        return result;
    }

    /**
     * Resolved once per instance from the static nl, falling back to the JVM's line.separator when
     * nl is null. Every fragment below that concatenates NL copies the value at construction, so
     * changing nl afterwards affects only instances built later. NL must stay declared above those
     * fragments: final instance fields initialise in textual order, and one declared earlier would
     * reach NL before it is set.
     *
     * Instance fields initialize in declaration order, so NL must stay above every TEXT_ constant
     * that uses it; naming it before its declaration would be an illegal forward reference. When nl
     * is null the platform line separator is used, so output line endings follow the host system.
     *
     * Resolved once per instance, when it is constructed: a non-null nl wins, otherwise the platform
     * line separator is used ("\n" on Linux, "\r\n" on Windows). Output bytes therefore differ
     * across platforms unless nl is set. NL must stay declared above every TEXT_ field. Java rejects
     * a simple-name forward reference in an instance field initializer, so moving it lower would not
     * compile.
     *
     * Instance fields are set up in declaration order, and a TEXT_ initializer cannot refer to NL by
     * simple name before its declaration, so NL has to stay above every fragment that uses it. When
     * nl is null, the platform's line.separator property is used. The same call sequence therefore
     * writes "\r\n" on Windows and "\n" on Linux.
     *
     * Falls back to the platform line separator when nl is null. This field must stay above the
     * TEXT_ fields, because their initializers read NL while the object is being built.
     *
     * Resolved once per instance and never re-read, so changing line.separator afterwards does not
     * affect existing instances. This must stay the first declared field. Instance initializers
     * run in textual order, and TEXT_2, TEXT_116 to TEXT_119, TEXT_187 to TEXT_192 and TEXT_288 to
     * TEXT_292 all read NL. If one of them were moved above this line and used this.NL, it would
     * see null and embed it as text. For example, TEXT_116 would become
     * "null\t\t\t\t\t<AutoUpdate>".
     */
    public final String NL = nl == null ? System.getProperties().getProperty( "line.separator" ) : nl;
    /**
     * Empty. writeElementBase appends it first, so it adds no characters.
     */
    protected final String TEXT_1 = "";
    /**
     * The line break that opens most child lines. A writer appends it, then
     * StringUtilities.getTabIndent for its depth, then the tag, so each tag starts on a new line
     * at that depth.
     */
    protected final String TEXT_2 = NL;
    protected final String TEXT_3 = "<Id>";
    protected final String TEXT_4 = "</Id>";
    protected final String TEXT_5 = "<Name>";
    protected final String TEXT_6 = "</Name>";
    protected final String TEXT_7 = "<Description>";
    protected final String TEXT_8 = "</Description>";
    protected final String TEXT_9 = "<UsdBindingType>";
    protected final String TEXT_10 = "</UsdBindingType>";
    protected final String TEXT_11 = "<UsdPath>";
    protected final String TEXT_12 = "</UsdPath>";
    protected final String TEXT_13 = "<UsdModel>";
    protected final String TEXT_14 = "</UsdModel>";
    protected final String TEXT_15 = "<UsdIsInstanceable>";
    protected final String TEXT_16 = "</UsdIsInstanceable>";
    protected final String TEXT_17 = "<UsdCacheSize>";
    protected final String TEXT_18 = "</UsdCacheSize>";
    protected final String TEXT_19 = "<UsdSpecifyAdvancedSettings>";
    protected final String TEXT_20 = "</UsdSpecifyAdvancedSettings>";
    protected final String TEXT_21 = "<UsdAttributesAndVariants>";
    protected final String TEXT_22 = "<UsdAttribute>";
    protected final String TEXT_23 = "<Value>";
    protected final String TEXT_24 = "</Value>";
    protected final String TEXT_25 = "<UsdIsVariant>";
    protected final String TEXT_26 = "</UsdIsVariant>";
    protected final String TEXT_27 = "</UsdAttribute>";
    protected final String TEXT_28 = "</UsdAttributesAndVariants>";
    protected final String TEXT_29 = "<ExcludeFromBuild>";
    protected final String TEXT_30 = "</ExcludeFromBuild>";
    protected final String TEXT_31 = "<CustomModifierCode>";
    protected final String TEXT_32 = "</CustomModifierCode>";
    protected final String TEXT_33 = "<Offset>";
    protected final String TEXT_34 = "</Offset>";
    protected final String TEXT_35 = "<OnForwardSide>";
    protected final String TEXT_36 = "</OnForwardSide>";
    protected final String TEXT_37 = "<Reversed>";
    protected final String TEXT_38 = "</Reversed>";
    protected final String TEXT_39 = "<LimitedCapacity>";
    protected final String TEXT_40 = "</LimitedCapacity>";
    protected final String TEXT_41 = "<Capacity>";
    protected final String TEXT_42 = "</Capacity>";
    protected final String TEXT_43 = "<AdditionalClassCode>";
    protected final String TEXT_44 = "</AdditionalClassCode>";
    protected final String TEXT_45 = "<X>";
    /**
     * Closes X and opens Y in one piece. With "<X>" before it and "</Y>" after it, the values 10
     * and 2.5 give <X>10</X><Y>2.5</Y> on one line.
     */
    protected final String TEXT_46 = "</X><Y>";
    protected final String TEXT_47 = "</Y>";
    /**
     * The label position goes on one line: TEXT_48, X, TEXT_46, Y and TEXT_49 give
     * <Label><X>..</X><Y>..</Y></Label>.
     */
    protected final String TEXT_48 = "<Label><X>";
    protected final String TEXT_49 = "</Y></Label>";
    protected final String TEXT_50 = "<PublicFlag>";
    protected final String TEXT_51 = "</PublicFlag>";
    protected final String TEXT_52 = "<PresentationFlag>";
    protected final String TEXT_53 = "</PresentationFlag>";
    protected final String TEXT_54 = "<ShowLabel>";
    protected final String TEXT_55 = "</ShowLabel>";
    protected final String TEXT_56 = "<Lock>";
    protected final String TEXT_57 = "</Lock>";
    protected final String TEXT_58 = "<DrawMode>";
    protected final String TEXT_59 = "</DrawMode>";
    /**
     * Pieces for tags whose name is passed at run time. TEXT_60 + name + TEXT_64 opens <name>,
     * TEXT_61 and TEXT_62 add a Class attribute as in <name Class="...">, and TEXT_63 + name +
     * TEXT_64 closes the tag.
     */
    protected final String TEXT_60 = "<";
    protected final String TEXT_61 = " Class=\"";
    protected final String TEXT_62 = "\">";
    protected final String TEXT_63 = "</";
    protected final String TEXT_64 = ">";
    /**
     * Value tags that carry the number's type in their Class attribute. writeValueTag picks this
     * one for a Double and the next one for a Long.
     */
    protected final String TEXT_65 = "<Value Class=\"Double\">";
    protected final String TEXT_66 = "<Value Class=\"Long\">";
    protected final String TEXT_67 = "<Code>";
    protected final String TEXT_68 = "</Code>";
    protected final String TEXT_69 = "<Unit Class=\"";
    protected final String TEXT_70 = "</Unit>";
    protected final String TEXT_71 = "<TableReference>";
    protected final String TEXT_72 = "</TableReference>";
    protected final String TEXT_73 = "<ArgumentColumnReference>";
    protected final String TEXT_74 = "</ArgumentColumnReference>";
    protected final String TEXT_75 = "<ValueColumnReference>";
    protected final String TEXT_76 = "</ValueColumnReference>";
    protected final String TEXT_77 = "<StartColumnReference>";
    protected final String TEXT_78 = "</StartColumnReference>";
    protected final String TEXT_79 = "<EndColumnReference>";
    protected final String TEXT_80 = "</EndColumnReference>";
    protected final String TEXT_81 = "<WeightColumnReference>";
    protected final String TEXT_82 = "</WeightColumnReference>";
    protected final String TEXT_83 = "<OptionColumnReference>";
    protected final String TEXT_84 = "</OptionColumnReference>";
    protected final String TEXT_85 = "<Type>";
    protected final String TEXT_86 = "</Type>";
    protected final String TEXT_87 = "<ColumnReference>";
    protected final String TEXT_88 = "</ColumnReference>";
    protected final String TEXT_89 = ";";
    protected final String TEXT_90 = "<Operator>";
    protected final String TEXT_91 = "</Operator>";
    protected final String TEXT_92 = "<IsAgentEntity>";
    protected final String TEXT_93 = "</IsAgentEntity>";
    protected final String TEXT_94 = "<EntityEmbeddedObject>";
    protected final String TEXT_95 = "</EntityEmbeddedObject>";
    protected final String TEXT_96 = "<Unit>";
    /**
     * Ends with a space, which lands in the output right after the Unit tag that writeUnitable
     * writes.
     */
    protected final String TEXT_97 = "</Unit> ";
    protected final String TEXT_98 = "<Array>";
    protected final String TEXT_99 = "\t<Dimension>";
    protected final String TEXT_100 = "\t</Dimension>";
    protected final String TEXT_101 = "\t<CustomExpression>";
    protected final String TEXT_102 = "\t\t<Coordinate>";
    protected final String TEXT_103 = "\t\t</Coordinate>";
    protected final String TEXT_104 = "\t\t<Expression>";
    protected final String TEXT_105 = "</Expression>";
    protected final String TEXT_106 = "\t</CustomExpression>";
    protected final String TEXT_107 = "</Array>";
    protected final String TEXT_108 = "<Shadow>";
    protected final String TEXT_109 = "</Shadow>";
    protected final String TEXT_110 = "<Points>";
    /**
     * A 2D point on one line, e.g. <Point><X>0</X><Y>5</Y></Point>. TEXT_114 and TEXT_115 extend
     * it with Z for writePoint3DList.
     */
    protected final String TEXT_111 = "<Point><X>";
    protected final String TEXT_112 = "</Y></Point>";
    protected final String TEXT_113 = "</Points>";
    protected final String TEXT_114 = "</Y><Z>";
    protected final String TEXT_115 = "</Z></Point>";
    /**
     * From here on, fragments that begin or end with NL carry a fixed tab indent of their own. The
     * writers that use them, such as writeUpdatingElement, take no depth argument, so their output
     * sits at the depth built into the strings, whatever the depth of the element around them.
     */
    protected final String TEXT_116 = NL + "\t\t\t\t\t<AutoUpdate>";
    protected final String TEXT_117 = "</AutoUpdate>" + NL + "\t\t\t\t\t<RecurrenceProperties>";
    protected final String TEXT_118 = NL + "\t\t\t\t\t</RecurrenceProperties>";
    protected final String TEXT_119 = NL + "\t\t\t\t\t<Logging>";
    protected final String TEXT_120 = "</Logging>";
    protected final String TEXT_121 = "<Output>";
    protected final String TEXT_122 = "<UnitType>";
    protected final String TEXT_123 = "</UnitType>";
    protected final String TEXT_124 = "<UnitOfValue Class=\"";
    protected final String TEXT_125 = "</UnitOfValue>";
    protected final String TEXT_126 = "<ComputationMoment>";
    protected final String TEXT_127 = "</ComputationMoment>";
    protected final String TEXT_128 = "<ComputationDate>";
    protected final String TEXT_129 = "</ComputationDate>";
    protected final String TEXT_130 = "</Output>";
    protected final String TEXT_131 = "<OccurrenceAtTime>";
    protected final String TEXT_132 = "</OccurrenceAtTime>";
    protected final String TEXT_133 = "<OccurrenceDate>";
    protected final String TEXT_134 = "</OccurrenceDate>";
    protected final String TEXT_135 = "<UsdConnectionMode>";
    protected final String TEXT_136 = "</UsdConnectionMode>";
    protected final String TEXT_137 = "<UsdScenePath>";
    protected final String TEXT_138 = "</UsdScenePath>";
    protected final String TEXT_139 = "<Password>";
    protected final String TEXT_140 = "</Password>";
    protected final String TEXT_141 = "<UsdStartConnector>";
    protected final String TEXT_142 = "</UsdStartConnector>";
    protected final String TEXT_143 = "<UsdOpenScene>";
    protected final String TEXT_144 = "</UsdOpenScene>";
    protected final String TEXT_145 = "<UsdUseGeneratedObjects>";
    protected final String TEXT_146 = "</UsdUseGeneratedObjects>";
    protected final String TEXT_147 = "<UsdConnectorPort>";
    protected final String TEXT_148 = "</UsdConnectorPort>";
    protected final String TEXT_149 = "<DxCode>";
    protected final String TEXT_150 = "</DxCode>";
    protected final String TEXT_151 = "<DyCode>";
    protected final String TEXT_152 = "</DyCode>";
    protected final String TEXT_153 = "<DzCode>";
    protected final String TEXT_154 = "</DzCode>";
    protected final String TEXT_155 = "<RotationXCode>";
    protected final String TEXT_156 = "</RotationXCode>";
    protected final String TEXT_157 = "<RotationYCode>";
    protected final String TEXT_158 = "</RotationYCode>";
    protected final String TEXT_159 = "<RotationZCode>";
    protected final String TEXT_160 = "</RotationZCode>";
    protected final String TEXT_161 = "<ScaleXCode>";
    protected final String TEXT_162 = "</ScaleXCode>";
    protected final String TEXT_163 = "<ScaleYCode>";
    protected final String TEXT_164 = "</ScaleYCode>";
    protected final String TEXT_165 = "<ScaleZCode>";
    protected final String TEXT_166 = "</ScaleZCode>";
    protected final String TEXT_167 = "<UsdMirrorBasis>";
    protected final String TEXT_168 = "</UsdMirrorBasis>";
    protected final String TEXT_169 = "<RouteProviderType>";
    protected final String TEXT_170 = "</RouteProviderType>";
    protected final String TEXT_171 = "<RouteNotFound>";
    protected final String TEXT_172 = "</RouteNotFound>";
    protected final String TEXT_173 = "<TransportType>";
    protected final String TEXT_174 = "</TransportType>";
    protected final String TEXT_175 = "<RoutingMethod>";
    protected final String TEXT_176 = "</RoutingMethod>";
    protected final String TEXT_177 = "<PathfindingAlgorithm>";
    protected final String TEXT_178 = "</PathfindingAlgorithm>";
    protected final String TEXT_179 = "<CustomRouteProvider>";
    protected final String TEXT_180 = "</CustomRouteProvider>";
    protected final String TEXT_181 = "<CustomRouteProviderCode>";
    protected final String TEXT_182 = "</CustomRouteProviderCode>";
    protected final String TEXT_183 = "<RouteSourceResourceReference>";
    protected final String TEXT_184 = "</RouteSourceResourceReference>";
    protected final String TEXT_185 = "<RouteGraphResourceReference>";
    protected final String TEXT_186 = "</RouteGraphResourceReference>";
    /**
     * Opens a tag at five tabs; the caller appends its name next and then TEXT_64. Statistics
     * items, chart expressions, color mappings and data items start this way, and their children
     * go at six tabs.
     */
    protected final String TEXT_187 = NL + "\t\t\t\t\t<";
    /**
     * TEXT_188 to TEXT_192 form a chain in which each piece closes one tag and opens the next.
     * writeStatisticsItem therefore only appends values between them, in the fixed order Name,
     * Type, Expression, Condition. The last piece opens the closing tag, whose name the caller
     * adds.
     */
    protected final String TEXT_188 = NL + "\t\t\t\t\t\t<Name>";
    protected final String TEXT_189 = "</Name>" + NL + "\t\t\t\t\t\t<Type>";
    protected final String TEXT_190 = "</Type>" + NL + "\t\t\t\t\t\t<Expression>";
    protected final String TEXT_191 = "</Expression>" + NL + "\t\t\t\t\t\t<Condition>";
    protected final String TEXT_192 = "</Condition>" + NL + "\t\t\t\t\t</";
    protected final String TEXT_193 = "<ItemName>";
    protected final String TEXT_194 = "</ItemName>";
    protected final String TEXT_195 = "<ClassName>";
    protected final String TEXT_196 = "</ClassName>";
    protected final String TEXT_197 = "<PackageName>";
    protected final String TEXT_198 = "</PackageName>";
    protected final String TEXT_199 = "<Item>";
    protected final String TEXT_200 = "<Key>";
    protected final String TEXT_201 = "</Key>";
    protected final String TEXT_202 = "</Item>";
    /**
     * The end of an empty tag. writeIntegerTag uses it to write <name/> when the value is null.
     */
    protected final String TEXT_203 = "/>";
    /**
     * writeEnumSet marks each enum constant with one of these: Contained="true" for members of the
     * set and Contained="false" for the rest.
     */
    protected final String TEXT_204 = "<Element Contained=\"true\">";
    protected final String TEXT_205 = "</Element>";
    protected final String TEXT_206 = "<Element Contained=\"false\">";
    protected final String TEXT_207 = "<PresentationId>";
    protected final String TEXT_208 = "</PresentationId>";
    protected final String TEXT_209 = "<ActiveObjectClass>";
    protected final String TEXT_210 = "</ActiveObjectClass>";
    protected final String TEXT_211 = "<GenericParameterSubstitute>";
    protected final String TEXT_212 = "<GenericParameterSubstituteReference>";
    protected final String TEXT_213 = "</GenericParameterSubstituteReference>";
    protected final String TEXT_214 = "</GenericParameterSubstitute>";
    protected final String TEXT_215 = "<Parameters>";
    protected final String TEXT_216 = "<Parameter>";
    protected final String TEXT_217 = "<Properties>";
    protected final String TEXT_218 = "<Property>";
    protected final String TEXT_219 = "</Property>";
    protected final String TEXT_220 = "</Properties>";
    protected final String TEXT_221 = "</Parameter>";
    protected final String TEXT_222 = "</Parameters>";
    protected final String TEXT_223 = "<ReplicationFlag>";
    protected final String TEXT_224 = "</ReplicationFlag>";
    protected final String TEXT_225 = "<EnvironmentCode>";
    protected final String TEXT_226 = "</EnvironmentCode>";
    protected final String TEXT_227 = "<CollectionType>";
    protected final String TEXT_228 = "</CollectionType>";
    /**
     * Written whole, and only when isInEnvironment is true; this class has no false form of the
     * tag.
     */
    protected final String TEXT_229 = "<InEnvironment>true</InEnvironment>";
    protected final String TEXT_230 = "<InitialLocationType>";
    protected final String TEXT_231 = "</InitialLocationType>";
    protected final String TEXT_232 = "<NodeCode>";
    protected final String TEXT_233 = "</NodeCode>";
    protected final String TEXT_234 = "<RouteProviderCode>";
    protected final String TEXT_235 = "</RouteProviderCode>";
    protected final String TEXT_236 = "<InitializationType>";
    protected final String TEXT_237 = "</InitializationType>";
    protected final String TEXT_238 = "<InitializationDatabaseTableQuery>";
    protected final String TEXT_239 = "</InitializationDatabaseTableQuery>";
    protected final String TEXT_240 = "<InitializationDatabaseType>";
    protected final String TEXT_241 = "</InitializationDatabaseType>";
    protected final String TEXT_242 = "<QuantityColumn>";
    protected final String TEXT_243 = "</QuantityColumn>";
    protected final String TEXT_244 = "<ParameterToDatabaseColumnMapping>";
    protected final String TEXT_245 = "</ParameterToDatabaseColumnMapping>";
    protected final String TEXT_246 = "<Logging>";
    protected final String TEXT_247 = "<DatabaseType>";
    protected final String TEXT_248 = "</DatabaseType>";
    protected final String TEXT_249 = "<ConnectionURL>";
    protected final String TEXT_250 = "</ConnectionURL>";
    protected final String TEXT_251 = "<ConnectOnStartup>";
    protected final String TEXT_252 = "</ConnectOnStartup>";
    protected final String TEXT_253 = "<DatabaseName>";
    protected final String TEXT_254 = "</DatabaseName>";
    protected final String TEXT_255 = "<ResourceReference>";
    protected final String TEXT_256 = "</ResourceReference>";
    protected final String TEXT_257 = "<Host>";
    protected final String TEXT_258 = "</Host>";
    protected final String TEXT_259 = "<JdbcDriverClassName>";
    protected final String TEXT_260 = "</JdbcDriverClassName>";
    protected final String TEXT_261 = "<Login>";
    protected final String TEXT_262 = "</Login>";
    protected final String TEXT_263 = "<TestDate>";
    protected final String TEXT_264 = "</TestDate>";
    protected final String TEXT_265 = "<TestStatus>";
    protected final String TEXT_266 = "</TestStatus>";
    protected final String TEXT_267 = "<HideConditions Operator=\"";
    protected final String TEXT_268 = "</HideConditions>";
    protected final String TEXT_269 = "<DrawLine>true</DrawLine>";
    protected final String TEXT_270 = "<LineStyle>";
    protected final String TEXT_271 = "</LineStyle>";
    protected final String TEXT_272 = "<LineWidth>";
    protected final String TEXT_273 = "</LineWidth>";
    protected final String TEXT_274 = "<LineColor>";
    protected final String TEXT_275 = "</LineColor>";
    protected final String TEXT_276 = "<LineZOrder>";
    protected final String TEXT_277 = "</LineZOrder>";
    protected final String TEXT_278 = "<LineArrow>";
    protected final String TEXT_279 = "</LineArrow>";
    protected final String TEXT_280 = "<LineArrowPosition>";
    protected final String TEXT_281 = "</LineArrowPosition>";
    protected final String TEXT_282 = "<HideCondition>";
    protected final String TEXT_283 = "<ParameterId>";
    protected final String TEXT_284 = "</ParameterId>";
    protected final String TEXT_285 = "<Operation>";
    protected final String TEXT_286 = "</Operation>";
    protected final String TEXT_287 = "</HideCondition>";
    protected final String TEXT_288 = NL + "\t\t\t\t\t<FreezeXAxis>";
    protected final String TEXT_289 = "</FreezeXAxis>";
    protected final String TEXT_290 = NL + "\t\t\t\t\t<HorizontalAxisExpression>";
    protected final String TEXT_291 = "</HorizontalAxisExpression>";
    protected final String TEXT_292 = NL + "\t\t\t\t\t<VerticalAxisExpression>";
    protected final String TEXT_293 = "</VerticalAxisExpression>";
    protected final String TEXT_294 = "<XCode>";
    protected final String TEXT_295 = "</XCode>";
    protected final String TEXT_296 = "<YCode>";
    protected final String TEXT_297 = "</YCode>";
    protected final String TEXT_298 = "<VisibleCode>";
    protected final String TEXT_299 = "</VisibleCode>";
    protected final String TEXT_300 = "<OnClickCode>";
    protected final String TEXT_301 = "</OnClickCode>";
    protected final String TEXT_302 = "<EmbeddedIcon>";
    protected final String TEXT_303 = "</EmbeddedIcon>";
    protected final String TEXT_304 = "<Z>";
    protected final String TEXT_305 = "</Z>";
    protected final String TEXT_306 = "<ZCode>";
    protected final String TEXT_307 = "</ZCode>";
    protected final String TEXT_308 = "<ZHeight>";
    protected final String TEXT_309 = "</ZHeight>";
    protected final String TEXT_310 = "<ZHeightCode>";
    protected final String TEXT_311 = "</ZHeightCode>";
    protected final String TEXT_312 = "<LineWidthCode>";
    protected final String TEXT_313 = "</LineWidthCode>";
    protected final String TEXT_314 = "<LineColorCode>";
    protected final String TEXT_315 = "</LineColorCode>";
    protected final String TEXT_316 = "<LineMaterial>";
    protected final String TEXT_317 = "</LineMaterial>";
    protected final String TEXT_318 = "<LineStyleCode>";
    protected final String TEXT_319 = "</LineStyleCode>";
    protected final String TEXT_320 = "<BeginArrowSize>";
    protected final String TEXT_321 = "</BeginArrowSize>";
    protected final String TEXT_322 = "<BeginArrowStyle>";
    protected final String TEXT_323 = "</BeginArrowStyle>";
    protected final String TEXT_324 = "<EndArrowSize>";
    protected final String TEXT_325 = "</EndArrowSize>";
    protected final String TEXT_326 = "<EndArrowStyle>";
    protected final String TEXT_327 = "</EndArrowStyle>";
    protected final String TEXT_328 = "<RotationCode>";
    protected final String TEXT_329 = "</RotationCode>";
    protected final String TEXT_330 = "<FillColorCode>";
    protected final String TEXT_331 = "</FillColorCode>";
    protected final String TEXT_332 = "<FillMaterial>";
    protected final String TEXT_333 = "</FillMaterial>";
    protected final String TEXT_334 = "<PointsCode>";
    protected final String TEXT_335 = "</PointsCode>";
    protected final String TEXT_336 = "   <Point>";
    protected final String TEXT_337 = "</Point>";
    protected final String TEXT_338 = "<Closed>";
    protected final String TEXT_339 = "</Closed>";


    // XML fragments and line separators used when writing presentation data.
    protected final String TEXT_340 = "<EmbeddedObject>"; //$NON-NLS-1$
    /**
     * Closes the wrapper that writeMarkupBase opens with TEXT_340 around a library controller. The
     * stop line writers close that wrapper with TEXT_866 or TEXT_891 instead, which also end the
     * stop line in the same piece.
     */
    protected final String TEXT_341 = "</EmbeddedObject>"; //$NON-NLS-1$

    protected final String TEXT_342 = "<FillingType>"; //$NON-NLS-1$
    protected final String TEXT_343 = "</FillingType>"; //$NON-NLS-1$
    protected final String TEXT_344 = "<Rotation>"; //$NON-NLS-1$
    protected final String TEXT_345 = "</Rotation>"; //$NON-NLS-1$
    protected final String TEXT_346 = "<AttractorsLayout>"; //$NON-NLS-1$
    protected final String TEXT_347 = "</AttractorsLayout>"; //$NON-NLS-1$
    protected final String TEXT_348 = "<Sloped>"; //$NON-NLS-1$
    protected final String TEXT_349 = "</Sloped>"; //$NON-NLS-1$
    /**
     * TEXT_350 to TEXT_357 chain a slope's children at fixed depths of five and six tabs.
     * writeAreaMarkup appends one value between each pair, so these strings, not the writer, fix
     * the order Dx, Dy, Dz, AngleX, AngleZ, SlopeType.
     */
    protected final String TEXT_350 = NL + "\t\t\t\t\t<Slope>"; //$NON-NLS-1$
    protected final String TEXT_351 = NL + "\t\t\t\t\t\t<Dx>"; //$NON-NLS-1$
    protected final String TEXT_352 = "</Dx>" + NL + "\t\t\t\t\t\t<Dy>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_353 = "</Dy>" + NL + "\t\t\t\t\t\t<Dz>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_354 = "</Dz>" + NL + "\t\t\t\t\t\t<AngleX>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_355 = "</AngleX>" + NL + "\t\t\t\t\t\t<AngleZ>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_356 = "</AngleZ>" + NL + "\t\t\t\t\t\t<SlopeType>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_357 = "</SlopeType>\t" + NL + "\t\t\t\t\t</Slope>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_358 = "<Point>"; //$NON-NLS-1$
    protected final String TEXT_359 = "<Width>"; //$NON-NLS-1$
    protected final String TEXT_360 = "</Width>"; //$NON-NLS-1$
    protected final String TEXT_361 = "<Height>"; //$NON-NLS-1$
    protected final String TEXT_362 = "</Height>"; //$NON-NLS-1$
    protected final String TEXT_363 = "<OverrideQueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_364 = "</OverrideQueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_365 = "<QueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_366 = "</QueueChoicePolicy>"; //$NON-NLS-1$
    protected final String TEXT_367 = "<ManualQueueChoice>"; //$NON-NLS-1$
    protected final String TEXT_368 = "</ManualQueueChoice>"; //$NON-NLS-1$
    protected final String TEXT_369 = "<QueuePriorityChoice>"; //$NON-NLS-1$
    protected final String TEXT_370 = "</QueuePriorityChoice>"; //$NON-NLS-1$
    protected final String TEXT_371 = "<OsmId>"; //$NON-NLS-1$
    protected final String TEXT_372 = "</OsmId>"; //$NON-NLS-1$

    protected final String TEXT_373 = "<Title>"; //$NON-NLS-1$
    protected final String TEXT_374 = "</Title>"; //$NON-NLS-1$
    protected final String TEXT_375 = "<ReadOnly>"; //$NON-NLS-1$
    protected final String TEXT_376 = "</ReadOnly>"; //$NON-NLS-1$
    protected final String TEXT_377 = "<WidthCode>"; //$NON-NLS-1$
    protected final String TEXT_378 = "</WidthCode>"; //$NON-NLS-1$
    protected final String TEXT_379 = "<HeightCode>"; //$NON-NLS-1$
    protected final String TEXT_380 = "</HeightCode>"; //$NON-NLS-1$
    /**
     * Writes the font of a control as one empty tag with attributes, e.g. <Font Name="..."
     * Size="..." Style="..."/>. The name goes between the quotes as it is, without CDATA. A Text
     * element writes its font as child tags instead, through TEXT_482 to TEXT_485.
     */
    protected final String TEXT_381 = "<Font Name=\""; //$NON-NLS-1$
    protected final String TEXT_382 = "\" Size=\""; //$NON-NLS-1$
    protected final String TEXT_383 = "\" Style=\""; //$NON-NLS-1$
    protected final String TEXT_384 = "\"/>"; //$NON-NLS-1$
    protected final String TEXT_385 = "<FontCode>"; //$NON-NLS-1$
    protected final String TEXT_386 = "</FontCode>"; //$NON-NLS-1$
    /**
     * Title, Width and Height of a view area form one chain. writeViewArea appends the title,
     * width and height between the pieces and closes Height with TEXT_362.
     */
    protected final String TEXT_387 = NL + "\t\t\t\t\t<Title>"; //$NON-NLS-1$
    protected final String TEXT_388 = "</Title>" + NL + "\t\t\t\t\t<Width>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_389 = "</Width>" + NL + "\t\t\t\t\t<Height>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_390 = NL + "\t\t\t\t\t<EmbeddedIcon>"; //$NON-NLS-1$
    protected final String TEXT_391 = "</EmbeddedIcon>" + NL + "\t\t\t\t\t<Width>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_392 = NL + "\t\t\t\t\t<HeightCode>"; //$NON-NLS-1$
    protected final String TEXT_393 = NL + "\t\t\t\t\t<WidthCode>"; //$NON-NLS-1$
    protected final String TEXT_394 = NL + "\t\t\t\t\t<XCode>"; //$NON-NLS-1$
    protected final String TEXT_395 = NL + "\t\t\t\t\t<YCode>"; //$NON-NLS-1$
    protected final String TEXT_396 = NL + "\t\t\t\t\t<OnSelectionChangeCode>"; //$NON-NLS-1$
    protected final String TEXT_397 = "</OnSelectionChangeCode>"; //$NON-NLS-1$
    protected final String TEXT_398 = NL + "\t\t\t\t\t<VisibleCode>"; //$NON-NLS-1$
    protected final String TEXT_399 = NL + "\t\t\t\t\t<ShowLegend>"; //$NON-NLS-1$
    protected final String TEXT_400 = "</ShowLegend>"; //$NON-NLS-1$
    protected final String TEXT_401 = NL + "\t\t\t\t\t<TimeWindowsMovementType>"; //$NON-NLS-1$
    protected final String TEXT_402 = "</TimeWindowsMovementType>\t\t" + NL + "\t\t\t\t\t<TimeWindowUnits>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_403 = "</TimeWindowUnits>"; //$NON-NLS-1$
    protected final String TEXT_404 = NL + "\t\t\t\t\t<VerScaleFromExpression>"; //$NON-NLS-1$
    protected final String TEXT_405 = "</VerScaleFromExpression>"; //$NON-NLS-1$
    protected final String TEXT_406 = NL + "\t\t\t\t\t<VerScaleToExpression>"; //$NON-NLS-1$
    protected final String TEXT_407 = "</VerScaleToExpression>"; //$NON-NLS-1$
    protected final String TEXT_408 = NL + "\t\t\t\t\t<VerScaleType>"; //$NON-NLS-1$
    /**
     * VerScaleType, DrawLine and Interpolation as one chain. writeChart uses it only when both
     * enum values are set; otherwise it writes the tags one at a time, so that a null enum is left
     * out.
     */
    protected final String TEXT_409 = "</VerScaleType>" + NL + "\t\t\t\t\t<DrawLine>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_410 = "</DrawLine>" + NL + "\t\t\t\t\t<Interpolation>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_411 = "</Interpolation>"; //$NON-NLS-1$
    protected final String TEXT_412 = NL + "\t\t\t\t\t<TimeWindowExpression>"; //$NON-NLS-1$
    protected final String TEXT_413 = "</TimeWindowExpression>"; //$NON-NLS-1$
    /**
     * Bars with Direction and RelativeWidth as one chain, used by writeBars only when the
     * direction is set.
     */
    protected final String TEXT_414 = NL + "\t\t\t\t\t<Bars>" + NL + "\t\t\t\t\t\t<Direction>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_415 = "</Direction>" + NL + "\t\t\t\t\t\t<RelativeWidth>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_416 = "</RelativeWidth>" + NL + "\t\t\t\t\t</Bars>"; //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * ChartArea opens straight into XOffset, and the next three pieces carry YOffset, Width and
     * Height. TEXT_362 closes Height, the optional area colors follow, and TEXT_421 closes the
     * area.
     */
    protected final String TEXT_417 = NL + "\t\t\t\t\t<ChartArea>" + NL + "\t\t\t\t\t\t<XOffset>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_418 = "</XOffset>" + NL + "\t\t\t\t\t\t<YOffset>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_419 = "</YOffset>" + NL + "\t\t\t\t\t\t<Width>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_420 = "</Width>" + NL + "\t\t\t\t\t\t<Height>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_421 = NL + "\t\t\t\t\t</ChartArea>"; //$NON-NLS-1$
    /**
     * Legend opens straight into Place. When the place is null, writeChart opens Legend on a line
     * of its own instead. TEXT_425 closes both Size and Legend in either case.
     */
    protected final String TEXT_422 = NL + "\t\t\t\t\t<Legend>" + NL + "\t\t\t\t\t\t<Place>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_423 = "</Place>"; //$NON-NLS-1$
    protected final String TEXT_424 = NL + "\t\t\t\t\t\t<Size>"; //$NON-NLS-1$
    protected final String TEXT_425 = "</Size>" + NL + "\t\t\t\t\t</Legend>"; //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Labels opens straight into the two positions. TEXT_429 closes Labels after the optional text
     * color.
     */
    protected final String TEXT_426 = NL + "\t\t\t\t\t<Labels>" + NL + "\t\t\t\t\t\t<HorLabelsPosition>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_427 = "</HorLabelsPosition>" + NL + "\t\t\t\t\t\t<VerLabelsPosition>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_428 = "</VerLabelsPosition>"; //$NON-NLS-1$
    protected final String TEXT_429 = NL + "\t\t\t\t\t</Labels>"; //$NON-NLS-1$
    protected final String TEXT_430 = NL + "\t\t\t\t\t<Expression>"; //$NON-NLS-1$
    protected final String TEXT_431 = NL + "\t\t\t\t\t<Expression2>"; //$NON-NLS-1$
    protected final String TEXT_432 = "</Expression2>"; //$NON-NLS-1$
    protected final String TEXT_433 = NL + "\t\t\t\t\t<Expression2Flag>"; //$NON-NLS-1$
    protected final String TEXT_434 = "</Expression2Flag>"; //$NON-NLS-1$
    /**
     * Starts with two spaces before the line break, so the spaces end the previous line; the title
     * itself sits at seven tabs.
     */
    protected final String TEXT_435 = "  " + NL + "\t\t\t\t\t\t\t<Title>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_436 = NL + "\t\t\t\t\t</"; //$NON-NLS-1$
    protected final String TEXT_437 = NL + "\t\t\t\t\t\t\t<Title>"; //$NON-NLS-1$
    protected final String TEXT_438 = NL + "\t\t\t\t\t\t<Title>"; //$NON-NLS-1$
    protected final String TEXT_439 = "</Title>" + NL + "\t\t\t\t\t</"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_440 = "  " + NL + "\t\t\t\t\t\t<Title>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_441 = NL + "\t\t\t\t\t\t<PointStyle>"; //$NON-NLS-1$
    protected final String TEXT_442 = "</PointStyle>" + NL + "\t\t\t\t\t\t<LineWidth>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_443 = NL + "\t\t\t\t\t\t<HorizontalAxisExpression>"; //$NON-NLS-1$
    protected final String TEXT_444 = NL + "\t\t\t\t\t\t<CompareType>"; //$NON-NLS-1$
    protected final String TEXT_445 = "</CompareType>"; //$NON-NLS-1$
    protected final String TEXT_446 = NL + "\t\t\t\t\t\t<Expression>"; //$NON-NLS-1$
    protected final String TEXT_447 = NL + "\t\t\t\t\t\t<LineWidth>"; //$NON-NLS-1$
    /**
     * Opens the block that each generate call writes, at three tabs; TEXT_1173 closes it. A nested
     * call writes one such block inside its container's tag.
     */
    protected final String TEXT_448 = NL + "\t\t\t<Presentation>"; //$NON-NLS-1$
    /**
     * The inspection window tags carry no line break. writeInspectionWindow puts each one on a
     * line of its own through writeTag, at the depth it is given.
     */
    protected final String TEXT_449 = "<InspectionWindow>"; //$NON-NLS-1$
    protected final String TEXT_450 = "<InspectionWindowConnectedElement>"; //$NON-NLS-1$
    protected final String TEXT_451 = "</InspectionWindowConnectedElement>"; //$NON-NLS-1$
    protected final String TEXT_452 = "<InspectionWindowShapeX>"; //$NON-NLS-1$
    protected final String TEXT_453 = "</InspectionWindowShapeX>"; //$NON-NLS-1$
    protected final String TEXT_454 = "<InspectionWindowShapeY>"; //$NON-NLS-1$
    protected final String TEXT_455 = "</InspectionWindowShapeY>"; //$NON-NLS-1$
    protected final String TEXT_456 = "<InspectionWindowHeight>"; //$NON-NLS-1$
    protected final String TEXT_457 = "</InspectionWindowHeight>"; //$NON-NLS-1$
    protected final String TEXT_458 = "<InspectionWindowWidth>"; //$NON-NLS-1$
    protected final String TEXT_459 = "</InspectionWindowWidth>"; //$NON-NLS-1$
    protected final String TEXT_460 = "<ShowInspectionWindow>"; //$NON-NLS-1$
    protected final String TEXT_461 = "</ShowInspectionWindow>"; //$NON-NLS-1$
    protected final String TEXT_462 = "<ShowInspectionWindowArrow>"; //$NON-NLS-1$
    protected final String TEXT_463 = "</ShowInspectionWindowArrow>"; //$NON-NLS-1$
    protected final String TEXT_464 = "<InspectionWindowFillColor>"; //$NON-NLS-1$
    protected final String TEXT_465 = "</InspectionWindowFillColor>"; //$NON-NLS-1$
    protected final String TEXT_466 = "<InspectionWindowTextColor>"; //$NON-NLS-1$
    protected final String TEXT_467 = "</InspectionWindowTextColor>"; //$NON-NLS-1$
    protected final String TEXT_468 = "<InspectionWindowCode>"; //$NON-NLS-1$
    protected final String TEXT_469 = "</InspectionWindowCode>"; //$NON-NLS-1$
    protected final String TEXT_470 = "</InspectionWindow>"; //$NON-NLS-1$
    /**
     * From here to TEXT_526, the fragments of Text and Figure3D elements carry line breaks and
     * fixed indents: the element opens at four tabs and its children sit at five.
     */
    protected final String TEXT_471 = NL + "\t\t\t\t<Text>"; //$NON-NLS-1$
    protected final String TEXT_472 = NL + "\t\t\t\t\t<ScaleXCode>"; //$NON-NLS-1$
    protected final String TEXT_473 = NL + "\t\t\t\t\t<ScaleYCode>"; //$NON-NLS-1$
    protected final String TEXT_474 = NL + "\t\t\t\t\t<Rotation>"; //$NON-NLS-1$
    protected final String TEXT_475 = NL + "\t\t\t\t\t<RotationCode>"; //$NON-NLS-1$
    protected final String TEXT_476 = NL + "\t\t\t\t\t<ColorCode>"; //$NON-NLS-1$
    protected final String TEXT_477 = "</ColorCode>"; //$NON-NLS-1$
    protected final String TEXT_478 = NL + "\t\t\t\t\t<Text>"; //$NON-NLS-1$
    protected final String TEXT_479 = "</Text>"; //$NON-NLS-1$
    protected final String TEXT_480 = NL + "\t\t\t\t\t<TextCode>"; //$NON-NLS-1$
    protected final String TEXT_481 = "</TextCode>"; //$NON-NLS-1$
    /**
     * A Text element writes its font as child tags, with the name as CDATA, unlike the attribute
     * form that controls use.
     */
    protected final String TEXT_482 = NL + "\t\t\t\t\t<Font>" + NL + "\t\t\t\t\t\t<Name>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_483 = "</Name>" + NL + "\t\t\t\t\t\t<Size>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_484 = "</Size>" + NL + "\t\t\t\t\t\t<Style>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_485 = "</Style>" + NL + "\t\t\t\t\t</Font>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_486 = NL + "\t\t\t\t\t<FontCode>"; //$NON-NLS-1$
    protected final String TEXT_487 = NL + "\t\t\t\t\t<Alignment>"; //$NON-NLS-1$
    protected final String TEXT_488 = "</Alignment>"; //$NON-NLS-1$
    protected final String TEXT_489 = NL + "\t\t\t\t\t<AlignmentCode>"; //$NON-NLS-1$
    protected final String TEXT_490 = "</AlignmentCode>"; //$NON-NLS-1$
    protected final String TEXT_491 = NL + "\t\t\t\t</Text>"; //$NON-NLS-1$
    protected final String TEXT_492 = NL + "\t\t\t\t<Figure3D>"; //$NON-NLS-1$
    protected final String TEXT_493 = NL + "\t\t\t\t\t<X>"; //$NON-NLS-1$
    protected final String TEXT_494 = NL + "\t\t\t\t\t<Label><X>"; //$NON-NLS-1$
    protected final String TEXT_495 = NL + "\t\t\t\t\t<ResourceReference>"; //$NON-NLS-1$
    protected final String TEXT_496 = NL + "\t\t\t\t\t</ResourceReference>"; //$NON-NLS-1$
    protected final String TEXT_497 = NL + "\t\t\t\t\t<ColorTable>"; //$NON-NLS-1$
    protected final String TEXT_498 = NL + "\t\t\t\t\t\t<ColorMapping>"; //$NON-NLS-1$
    protected final String TEXT_499 = NL + "\t\t\t\t\t\t\t<Name>"; //$NON-NLS-1$
    protected final String TEXT_500 = NL + "\t\t\t\t\t\t\t<OriginalColor>"; //$NON-NLS-1$
    protected final String TEXT_501 = "</OriginalColor>"; //$NON-NLS-1$
    protected final String TEXT_502 = NL + "\t\t\t\t\t\t\t<Color>"; //$NON-NLS-1$
    protected final String TEXT_503 = "</Color>"; //$NON-NLS-1$
    protected final String TEXT_504 = NL + "\t\t\t\t\t\t</ColorMapping>"; //$NON-NLS-1$
    protected final String TEXT_505 = NL + "\t\t\t\t\t</ColorTable>"; //$NON-NLS-1$
    protected final String TEXT_506 = NL + "\t\t\t\t\t<AutoScale>"; //$NON-NLS-1$
    /**
     * AutoScale, Scale, Rotation and AxisOrder as one chain, closed by TEXT_510.
     */
    protected final String TEXT_507 = "</AutoScale>" + NL + "\t\t\t\t\t<Scale>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_508 = "</Scale>" + NL + "\t\t\t\t\t<Rotation>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_509 = "</Rotation>" + NL + "\t\t\t\t\t<AxisOrder>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_510 = "</AxisOrder>"; //$NON-NLS-1$
    protected final String TEXT_511 = NL + "\t\t\t\t\t<SelectedAnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_512 = "</SelectedAnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_513 = NL + "\t\t\t\t\t<AnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_514 = "</AnimationPose>"; //$NON-NLS-1$
    protected final String TEXT_515 = NL + "\t\t\t\t\t<ApplyShading>"; //$NON-NLS-1$
    /**
     * ApplyShading, InternalLighting and IgnoreSceneLights as one chain, closed by TEXT_518.
     */
    protected final String TEXT_516 = "</ApplyShading>" + NL + "\t\t\t\t\t<InternalLighting>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_517 = "</InternalLighting>" + NL + "\t\t\t\t\t<IgnoreSceneLights>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_518 = "</IgnoreSceneLights>"; //$NON-NLS-1$
    protected final String TEXT_519 = NL + "\t\t\t\t\t<ZCode>"; //$NON-NLS-1$
    protected final String TEXT_520 = NL + "\t\t\t\t\t<ScaleCode>"; //$NON-NLS-1$
    protected final String TEXT_521 = "</ScaleCode>"; //$NON-NLS-1$
    protected final String TEXT_522 = NL + "\t\t\t\t\t<SelectedAnimationPoseCode>"; //$NON-NLS-1$
    protected final String TEXT_523 = "</SelectedAnimationPoseCode>"; //$NON-NLS-1$
    protected final String TEXT_524 = NL + "\t\t\t\t\t<UsdIgnoreGeneratedObject>"; //$NON-NLS-1$
    protected final String TEXT_525 = "</UsdIgnoreGeneratedObject>"; //$NON-NLS-1$
    protected final String TEXT_526 = NL + "\t\t\t\t</Figure3D>"; //$NON-NLS-1$
    protected final String TEXT_527 = NL + "\t\t\t\t<Light3D>"; //$NON-NLS-1$
    protected final String TEXT_528 = NL + "\t\t\t\t\t<PublicFlag>"; //$NON-NLS-1$
    /**
     * Closes PublicFlag and opens X in one piece, so lights and cameras write their position right
     * after the flag.
     */
    protected final String TEXT_529 = "</PublicFlag>" + NL + "\t\t\t\t\t<X>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_530 = NL + "\t\t\t\t\t<ShowLabel>"; //$NON-NLS-1$
    protected final String TEXT_531 = "</ShowLabel>" + NL + "\t\t\t\t\t<LightPredefinedType>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_532 = "</LightPredefinedType>" + NL + "\t\t\t\t\t<LightType>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_533 = "</LightType>"; //$NON-NLS-1$
    protected final String TEXT_534 = NL + "\t\t\t\t\t<AttenuationConstantValue>"; //$NON-NLS-1$
    protected final String TEXT_535 = "</AttenuationConstantValue>" + NL + "\t\t\t\t\t<AttenuationLinearValue>"; //$NON-NLS-1$ //$NON-NLS-2$
    protected final String TEXT_536 = "</AttenuationLinearValue>"+NL+"\t\t\t\t\t<AttenuationQuadraticValue>"; //$NON-NLS-1$ //$NON-NLS-2$


  // XML text fragments that the generator emits while writing presentation output.
  protected final String TEXT_537 = "</AttenuationQuadraticValue>" + NL + "\t\t\t\t\t<CutOffAngle>";
  protected final String TEXT_538 = "</CutOffAngle>" + NL + "\t\t\t\t\t<DropOffRate>";
  protected final String TEXT_539 = "</DropOffRate>" + NL + "\t\t\t\t\t<AngleX>";
  protected final String TEXT_540 = "</AngleX>" + NL + "\t\t\t\t\t<AngleZ>";
  protected final String TEXT_541 = "</AngleZ>";
  protected final String TEXT_542 = NL + "\t\t\t\t\t<XAngleCode>";
  protected final String TEXT_543 = "</XAngleCode>";
  protected final String TEXT_544 = NL + "\t\t\t\t\t<ZAngleCode>";
  protected final String TEXT_545 = "</ZAngleCode>";
  protected final String TEXT_546 = NL + "\t\t\t\t\t<EnabledCode>";
  protected final String TEXT_547 = "</EnabledCode>";
  protected final String TEXT_548 = NL + "\t\t\t\t</Light3D>";
  protected final String TEXT_549 = NL + "\t\t\t\t<Camera3D>";
  protected final String TEXT_550 = "</ShowLabel>" + NL + "\t\t\t\t\t<RotationX>";
  protected final String TEXT_551 = "</RotationX>" + NL + "\t\t\t\t\t<RotationZ>";
  protected final String TEXT_552 = "</RotationZ>";
  protected final String TEXT_553 = NL + "\t\t\t\t\t<RotationXCode>";
  protected final String TEXT_554 = NL + "\t\t\t\t\t<RotationZCode>";
  protected final String TEXT_555 = NL + "\t\t\t\t</Camera3D>";
  protected final String TEXT_556 = NL + "\t\t\t\t<Image>";
  protected final String TEXT_557 = NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_558 = NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_559 = NL + "\t\t\t\t\t<ImageFiles>";
  protected final String TEXT_560 = NL + "\t\t\t\t\t\t<ImageResourceReference>";
  protected final String TEXT_561 = NL + "\t\t\t\t\t\t</ImageResourceReference>";
  protected final String TEXT_562 = NL + "\t\t\t\t\t</ImageFiles>";
  protected final String TEXT_563 = NL + "\t\t\t\t\t<ImageIndexCode>";
  protected final String TEXT_564 = "</ImageIndexCode>";
  protected final String TEXT_565 = NL + "\t\t\t\t\t<OriginalSize>";
  protected final String TEXT_566 = "</OriginalSize>";
  protected final String TEXT_567 = NL + "\t\t\t\t</Image>";
  protected final String TEXT_568 = NL + "\t\t\t\t<CADDrawing>";
  protected final String TEXT_569 = NL + "\t\t\t\t\t<InvertDefaultColors>";
  protected final String TEXT_570 = "</InvertDefaultColors>" + NL + "\t\t\t\t\t<UseAntialiasing>";
  protected final String TEXT_571 = "</UseAntialiasing>";
  protected final String TEXT_572 = NL + "\t\t\t\t\t<Layers>";
  /**
   * A CAD layer opens straight into Visible. TEXT_574 closes Visible and opens Name, which
   * writeCADDrawing closes with TEXT_6.
   */
  protected final String TEXT_573 = NL + "\t\t\t\t\t\t<Layer>" + NL + "\t\t\t\t\t\t\t<Visible>";
  protected final String TEXT_574 = "</Visible>" + NL + "\t\t\t\t\t\t\t<Name>";
  protected final String TEXT_575 = NL + "\t\t\t\t\t\t</Layer>";
  protected final String TEXT_576 = NL + "\t\t\t\t\t</Layers>";
  protected final String TEXT_577 = NL + "\t\t\t\t</CADDrawing>";
  protected final String TEXT_578 = NL + "\t\t\t\t<GISMap>";
  protected final String TEXT_579 = NL + "\t\t\t\t\t<OnClickCode>";
  protected final String TEXT_580 = NL + "\t\t\t\t\t<GISShapes>";
  protected final String TEXT_581 = NL + "\t\t\t\t\t\t<GISShapeFile>";
  protected final String TEXT_582 = NL + "\t\t\t\t\t\t\t<ShapeResourceReference>";
  protected final String TEXT_583 = NL + "\t\t\t\t\t\t\t</ShapeResourceReference>";
  protected final String TEXT_584 = NL + "\t\t\t\t\t\t\t<DbfResourceReference>";
  protected final String TEXT_585 = NL + "\t\t\t\t\t\t\t</DbfResourceReference>";
  /**
   * Six tabs with no line break. writeGISMap appends it after a shape file's references, and the
   * next piece starts with a line break, so these tabs end the previous line rather than indent a
   * new one.
   */
  protected final String TEXT_586 = "\t\t\t\t\t\t";
  protected final String TEXT_587 = NL + "\t\t\t\t\t\t\t<NameColumnIndex>";
  protected final String TEXT_588 = "</NameColumnIndex>" + NL + "\t\t\t\t\t\t\t<Visible>";
  protected final String TEXT_589 = "</Visible>";
  /**
   * Bounds go on one line as LonMin, LatMin, LonMax and LatMax, in that order.
   */
  protected final String TEXT_590 = NL + "\t\t\t\t\t\t\t<Bounds><LonMin>";
  protected final String TEXT_591 = "</LonMin><LatMin>";
  protected final String TEXT_592 = "</LatMin><LonMax>";
  protected final String TEXT_593 = "</LonMax><LatMax>";
  protected final String TEXT_594 = "</LatMax></Bounds>";
  protected final String TEXT_595 = NL + "\t\t\t\t\t\t</GISShapeFile>";
  /**
   * Closes GISShapes and opens Latitude, so Latitude, Longitude and Scale follow the shape files
   * directly.
   */
  protected final String TEXT_596 = NL + "\t\t\t\t\t</GISShapes>" + NL + "\t\t\t\t\t<Latitude>";
  protected final String TEXT_597 = "</Latitude>" + NL + "\t\t\t\t\t<Longitude>";
  protected final String TEXT_598 = "</Longitude>" + NL + "\t\t\t\t\t<Scale>";
  protected final String TEXT_599 = "</Scale>";
  protected final String TEXT_600 = NL + "\t\t\t\t\t<ShowTiles>";
  protected final String TEXT_601 = "</ShowTiles>" + NL + "\t\t\t\t\t<CustomTileURL>";
  protected final String TEXT_602 = "</CustomTileURL>";
  protected final String TEXT_603 = NL + "\t\t\t\t\t<TileURL>";
  protected final String TEXT_604 = "</TileURL>";
  /**
   * Four tabs with no line break. writeGISMap appends it before the optional Search block, and
   * both possible next pieces start a new line, so these tabs stay at the end of the Tile line.
   */
  protected final String TEXT_605 = "\t\t\t\t";
  /**
   * Search opens straight into Bottom. Left, Top and Right follow, and TEXT_610 closes Right and
   * Search together.
   */
  protected final String TEXT_606 = NL + "\t\t\t\t\t<Search>" + NL + "\t\t\t\t\t\t<Bottom>";
  protected final String TEXT_607 = "</Bottom>" + NL + "\t\t\t\t\t\t<Left>";
  protected final String TEXT_608 = "</Left>" + NL + "\t\t\t\t\t\t<Top>";
  protected final String TEXT_609 = "</Top>" + NL + "\t\t\t\t\t\t<Right>";
  protected final String TEXT_610 = "</Right>" + NL + "\t\t\t\t\t</Search>";
  protected final String TEXT_611 = "\t" + NL + "\t\t\t\t\t<MapScaleBasedGeneralization>";
  protected final String TEXT_612 = "</MapScaleBasedGeneralization>" + NL + "\t\t\t\t\t<AbsolutePrecisionGeneralization>";
  protected final String TEXT_613 = "</AbsolutePrecisionGeneralization>";
  protected final String TEXT_614 = NL + "\t\t\t\t\t<GISMultiRegions>";
  protected final String TEXT_615 = NL + "\t\t\t\t\t\t<GISMultiRegion>";
  protected final String TEXT_616 = NL + "\t\t\t\t\t\t\t<OsmId>";
  protected final String TEXT_617 = "</OsmId>" + NL + "\t\t\t\t\t\t\t<Title>";
  protected final String TEXT_618 = "</Title>" + NL + "\t\t\t\t\t\t\t<GISRegionIds>";
  protected final String TEXT_619 = NL + "\t\t\t\t\t\t\t\t<Id>";
  protected final String TEXT_620 = NL + "\t\t\t\t\t\t\t</GISRegionIds>" + NL + "\t\t\t\t\t\t</GISMultiRegion>";
  protected final String TEXT_621 = NL + "\t\t\t\t\t</GISMultiRegions>";
  protected final String TEXT_622 = NL + "\t\t\t\t</GISMap>";
  protected final String TEXT_623 = NL + "\t\t\t\t<Group>";
  protected final String TEXT_624 = NL + "\t\t\t\t\t<OnDrawCode>";
  protected final String TEXT_625 = "</OnDrawCode>";
  protected final String TEXT_626 = NL + "\t\t\t\t\t<RotationYCode>";
  protected final String TEXT_627 = NL + "\t\t\t\t\t<ScaleZCode>";
  protected final String TEXT_628 = NL + "\t\t\t\t</Group>";
  protected final String TEXT_629 = NL + "\t\t\t\t<Canvas>";
  protected final String TEXT_630 = "\t" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_631 = "</Height>" + NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_632 = NL + "\t\t\t\t</Canvas>";
  protected final String TEXT_633 = NL + "\t\t\t\t<RoundedRectangle>";
  protected final String TEXT_634 = NL + "\t\t\t\t\t<ArcRadius>";
  protected final String TEXT_635 = "</ArcRadius>";
  protected final String TEXT_636 = NL + "\t\t\t\t\t<RadiusCode>";
  protected final String TEXT_637 = "</RadiusCode>";
  protected final String TEXT_638 = NL + "\t\t\t\t</RoundedRectangle>";
  protected final String TEXT_639 = NL + "\t\t\t\t<Rectangle>";
  protected final String TEXT_640 = NL + "\t\t\t\t</Rectangle>";
  protected final String TEXT_641 = NL + "\t\t\t\t<Oval>";
  protected final String TEXT_642 = NL + "\t\t\t\t\t<Circle>";
  protected final String TEXT_643 = "</Circle>";
  protected final String TEXT_644 = NL + "\t\t\t\t\t<RadiusX>";
  protected final String TEXT_645 = "</RadiusX>";
  protected final String TEXT_646 = NL + "\t\t\t\t\t<RadiusXCode>";
  protected final String TEXT_647 = "</RadiusXCode>";
  protected final String TEXT_648 = NL + "\t\t\t\t\t<RadiusY>";
  protected final String TEXT_649 = "</RadiusY>";
  protected final String TEXT_650 = NL + "\t\t\t\t\t<RadiusYCode>";
  protected final String TEXT_651 = "</RadiusYCode>";
  protected final String TEXT_652 = NL + "\t\t\t\t\t<FillColorCode>";
  protected final String TEXT_653 = NL + "\t\t\t\t\t<FillMaterial>";
  /**
   * Closes FillMaterial and the Oval together. writeOval therefore has to append a material value
   * right before it, and a missing material appears as "null".
   */
  protected final String TEXT_654 = "</FillMaterial>" + NL + "\t\t\t\t</Oval>";
  /**
   * The start of a Curve with an attribute. writeCurve appends isControlPoints, then TEXT_62
   * closes the attribute and the tag, e.g. <Curve ControlPoints="true">.
   */
  protected final String TEXT_655 = NL + "\t\t\t\t<Curve ControlPoints=\"";
  protected final String TEXT_656 = NL + "\t\t\t\t</Curve>";
  protected final String TEXT_657 = NL + "\t\t\t\t<Polyline>";
  protected final String TEXT_658 = NL + "\t\t\t\t</Polyline>";
  protected final String TEXT_659 = NL + "\t\t\t\t<Line>";
  protected final String TEXT_660 = NL + "\t\t\t\t\t<Dx>";
  protected final String TEXT_661 = "</Dx>";
  protected final String TEXT_662 = NL + "\t\t\t\t\t<DxCode>";
  protected final String TEXT_663 = NL + "\t\t\t\t\t<Dy>";
  protected final String TEXT_664 = "</Dy>";
  protected final String TEXT_665 = NL + "\t\t\t\t\t<DyCode>";
  protected final String TEXT_666 = NL + "\t\t\t\t\t<Dz>";
  protected final String TEXT_667 = "</Dz>";
  protected final String TEXT_668 = NL + "\t\t\t\t\t<DzCode>";
  protected final String TEXT_669 = NL + "\t\t\t\t</Line>";
  protected final String TEXT_670 = NL + "\t\t\t\t<Arc>";
  protected final String TEXT_671 = NL + "\t\t\t\t\t<StartAngle>";
  protected final String TEXT_672 = "</StartAngle>";
  protected final String TEXT_673 = NL + "\t\t\t\t\t<StartAngleCode>";
  protected final String TEXT_674 = "</StartAngleCode>";
  protected final String TEXT_675 = NL + "\t\t\t\t\t<Angle>";
  protected final String TEXT_676 = "</Angle>";
  protected final String TEXT_677 = NL + "\t\t\t\t\t<AngleCode>";
  protected final String TEXT_678 = "</AngleCode>";
  protected final String TEXT_679 = "</FillMaterial>" + NL + "\t\t\t\t</Arc>";
  /**
   * The GIS form of an embedded object presentation. writeEmbeddedObjectPresentation chooses
   * between this and TEXT_681 by inGisMap, and closes with TEXT_688 or TEXT_689 to match.
   */
  protected final String TEXT_680 = NL + "\t\t\t\t<EmbeddedObjectPresentationGIS>";
  /**
   * Indented with spaces rather than tabs, like TEXT_682 and TEXT_689.
   */
  protected final String TEXT_681 = NL + "                <EmbeddedObjectPresentation>";
  protected final String TEXT_682 = NL + "                    <InGis>true</InGis>";
  protected final String TEXT_683 = NL + "\t\t\t\t\t<ScaleType>";
  protected final String TEXT_684 = "</ScaleType>" + NL + "\t\t\t\t\t<GISScaleForRealEmbeddedObjectPresentationSize>";
  protected final String TEXT_685 = "</GISScaleForRealEmbeddedObjectPresentationSize>" + NL + "\t\t\t\t\t<GISScaleForFixedEmbeddedObjectPresentationSize>";
  protected final String TEXT_686 = "</GISScaleForFixedEmbeddedObjectPresentationSize>" + NL + "\t\t\t\t\t<Latitude>";
  protected final String TEXT_687 = "</Longitude>";
  protected final String TEXT_688 = NL + "\t\t\t\t</EmbeddedObjectPresentationGIS>";
  protected final String TEXT_689 = NL + "                </EmbeddedObjectPresentation>";
  /**
   * Left open without ">". writeConnectionStart appends the SourceId and TargetId attributes and
   * then TEXT_64. TEXT_705, TEXT_844, TEXT_875 and TEXT_932 work the same way.
   */
  protected final String TEXT_690 = NL + "\t\t\t\t<RailTrack";
  protected final String TEXT_691 = " SourceId=\"";
  protected final String TEXT_692 = "\"";
  protected final String TEXT_693 = " TargetId=\"";
  protected final String TEXT_694 = NL + "\t\t\t\t\t<LineColorCode>";
  protected final String TEXT_695 = NL + "\t\t\t\t\t<LineMaterial>";
  protected final String TEXT_696 = "</LineMaterial>" + NL + "\t\t\t\t\t<LineWidth>";
  protected final String TEXT_697 = NL + "\t\t\t\t\t<LineWidthCode>";
  protected final String TEXT_698 = NL + "\t\t\t\t\t<PathType>";
  protected final String TEXT_699 = "</PathType>";
  protected final String TEXT_700 = NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_701 = NL + "\t\t\t\t\t\t<Point>";
  protected final String TEXT_702 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_703 = "</Bidirectional>";
  protected final String TEXT_704 = NL + "\t\t\t\t</RailTrack>";
  protected final String TEXT_705 = NL + "\t\t\t\t<Path";
  /**
   * Closes PathType and adds a line break and five tabs with no tag. The optional Width that
   * writePath writes next starts with a line break of its own.
   */
  protected final String TEXT_706 = "</PathType>" + NL + "\t\t\t\t\t";
  protected final String TEXT_707 = NL + "\t\t\t\t\t<BidirectionalCodeValue>";


  // String constants for XML fragments of the presentation output; NL is the line separator they use.
  protected final String TEXT_708 = "</BidirectionalCodeValue>";
  protected final String TEXT_709 = NL + "\t\t\t\t\t<SpeedLimit>";
  protected final String TEXT_710 = "</SpeedLimit>";
  protected final String TEXT_711 = NL + "\t\t\t\t\t<LimitNumberOfTransporters>";
  protected final String TEXT_712 = "</LimitNumberOfTransporters>" + NL + "\t\t\t\t\t<LimitNumberOfTransportersValue>";
  protected final String TEXT_713 = "</LimitNumberOfTransportersValue>";
  protected final String TEXT_714 = NL + "\t\t\t\t\t<LimitNumberOfTransportersCodeValue>";
  protected final String TEXT_715 = "</LimitNumberOfTransportersCodeValue>";
  protected final String TEXT_716 = NL + "\t\t\t\t</Path>";
  protected final String TEXT_717 = NL + "\t\t\t\t<PointNode>";
  protected final String TEXT_718 = NL + "\t\t\t\t\t<FakeNode>";
  protected final String TEXT_719 = "</FakeNode>\t" + NL + "\t\t\t\t\t<Lock>";
  protected final String TEXT_720 = NL + "\t\t\t\t\t<Radius>";
  protected final String TEXT_721 = "</Radius>" + NL + "\t\t\t\t\t<SpeedLimit>";
  protected final String TEXT_722 = NL + "\t\t\t\t</PointNode>";
  protected final String TEXT_723 = NL + "\t\t\t\t<RectangleNode>";
  protected final String TEXT_724 = NL + "\t\t\t\t</RectangleNode>";
  protected final String TEXT_725 = NL + "\t\t\t\t<PolygonNode>";
  protected final String TEXT_726 = NL + "\t\t\t\t</PolygonNode>";
  protected final String TEXT_727 = NL + "\t\t\t\t<Attractor>";
  protected final String TEXT_728 = "</Rotation>\t" + NL + "\t\t\t\t</Attractor>";
  /**
   * Begins with two spaces before the tabs and is left open; writePalletRack closes it with
   * TEXT_64 straight away.
   */
  protected final String TEXT_729 = NL + "  \t\t\t\t<PalletRack";
  protected final String TEXT_730 = "</FillMaterial>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_731 = "</Height>\t" + NL + "\t\t\t\t\t<RightHeight>";
  protected final String TEXT_732 = "</RightHeight>" + NL + "\t\t\t\t\t<AisleHeight>";
  protected final String TEXT_733 = "</AisleHeight>" + NL + "\t\t\t\t\t<RightAisleHeight>";
  protected final String TEXT_734 = "</RightAisleHeight>" + NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_735 = "</Rotation>" + NL + "\t\t\t\t\t<CellsDefinitionType>";
  protected final String TEXT_736 = "</CellsDefinitionType>" + NL + "\t\t\t\t\t<NumberOfCells>";
  protected final String TEXT_737 = "</NumberOfCells>" + NL + "\t\t\t\t\t<NumberOfDeepPositions>";
  protected final String TEXT_738 = "</NumberOfDeepPositions>" + NL + "\t\t\t\t\t<NumberOfLevels>";
  protected final String TEXT_739 = "</NumberOfLevels>" + NL + "\t\t\t\t\t<LevelHeight>";
  protected final String TEXT_740 = "</LevelHeight>" + NL + "\t\t\t\t\t<CellWidth>";
  protected final String TEXT_741 = "</CellWidth>" + NL + "\t\t\t\t\t<Type>";
  protected final String TEXT_742 = "</Type>" + NL + "\t\t\t\t\t<Direction>";
  protected final String TEXT_743 = "</Direction>" + NL + "\t\t\t\t\t<AisleBelow>";
  protected final String TEXT_744 = "</AisleBelow>" + NL + "\t\t\t\t\t<DrawLegs>";
  protected final String TEXT_745 = "</DrawLegs>" + NL + "\t\t\t\t\t<CellsBetweenLegs>";
  protected final String TEXT_746 = "</CellsBetweenLegs>" + NL + "\t\t\t\t\t<IsObstacle>";
  protected final String TEXT_747 = "</IsObstacle>" + NL + "\t\t\t\t</PalletRack>";
  protected final String TEXT_748 = NL + "\t\t\t\t<Wall>";
  protected final String TEXT_749 = NL + "\t\t\t\t\t<Closed>";
  protected final String TEXT_750 = "</Closed>" + NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_751 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Wall>";
  protected final String TEXT_752 = NL + "\t\t\t\t<RectangleWall>";
  protected final String TEXT_753 = "</Height>" + NL + "\t\t\t\t</RectangleWall>";
  protected final String TEXT_754 = NL + "\t\t\t\t<OvalWall>";
  protected final String TEXT_755 = "</RadiusX>" + NL + "\t\t\t\t\t<RadiusY>";
  protected final String TEXT_756 = NL + "\t\t\t\t</OvalWall>";
  protected final String TEXT_757 = NL + "\t\t\t\t<TargetLine>";
  protected final String TEXT_758 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</TargetLine>";
  protected final String TEXT_759 = NL + "\t\t\t\t<FlowStatistics>";
  protected final String TEXT_760 = "</Dx>" + NL + "\t\t\t\t\t<Dy>";
  protected final String TEXT_761 = "</Dy>" + NL + "\t\t\t\t\t<Direction>";
  protected final String TEXT_762 = "</Direction>" + NL + "\t\t\t\t</FlowStatistics>";
  protected final String TEXT_763 = NL + "\t\t\t\t<Pathway>";
  protected final String TEXT_764 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Pathway>";
  protected final String TEXT_765 = NL + "\t\t\t\t<Network>";
  protected final String TEXT_766 = NL + "\t\t\t\t\t<Z>";
  protected final String TEXT_767 = "</Z>" + NL + "\t\t\t\t</Network>";
  protected final String TEXT_768 = NL + "\t\t\t\t\t\t<GISNetwork>";
  protected final String TEXT_769 = NL + "\t\t\t\t\t\t</GISNetwork>";
  protected final String TEXT_770 = NL + "\t\t\t\t<RoadNetwork>";
  protected final String TEXT_771 = NL + "\t\t\t\t\t<DrivingDirection>";
  protected final String TEXT_772 = "</DrivingDirection>";
  protected final String TEXT_773 = NL + "\t\t\t\t\t<RoadBackgroundMaterial>";
  protected final String TEXT_774 = "</RoadBackgroundMaterial>" + NL + "\t\t\t\t\t<LanesDelimitingLineStyle>";
  protected final String TEXT_775 = "</LanesDelimitingLineStyle>";
  protected final String TEXT_776 = NL + "\t\t\t\t\t<DirectionsDelimitingLineStyle>";
  protected final String TEXT_777 = "</DirectionsDelimitingLineStyle>";
  protected final String TEXT_778 = NL + "\t\t\t\t\t<ShowLaneConnectors>";
  protected final String TEXT_779 = "</ShowLaneConnectors>" + NL + "\t\t\t\t\t<SignalStateAnimationVisible>";
  protected final String TEXT_780 = "</SignalStateAnimationVisible>";
  protected final String TEXT_781 = NL + "\t\t\t\t</RoadNetwork>";
  protected final String TEXT_782 = NL + "\t\t\t\t<ServicePoint>";
  protected final String TEXT_783 = "</Rotation>" + NL + "\t\t\t\t</ServicePoint>";
  protected final String TEXT_784 = NL + "\t\t\t\t<ServiceLine>";
  protected final String TEXT_785 = "</Dy>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_786 = "</Bidirectional>" + NL + "\t\t\t\t</ServiceLine>";
  protected final String TEXT_787 = NL + "\t\t\t\t<QueueLine>";
  protected final String TEXT_788 = NL + "\t\t\t\t\t<ExceededQueuePolicy>";
  protected final String TEXT_789 = "</ExceededQueuePolicy>" + NL + "\t\t\t\t</QueueLine>";
  protected final String TEXT_790 = NL + "\t\t\t\t<ServiceWithArea>";
  /**
   * No line break. writeServiceColor appends TEXT_2 before it, and the indent is part of this
   * string.
   */
  protected final String TEXT_791 = "\t\t\t\t\t<ServiceColor>";
  protected final String TEXT_792 = "</ServiceColor>";
  protected final String TEXT_793 = "</Z>" + NL + "\t\t\t\t</ServiceWithArea>";
  protected final String TEXT_794 = NL + "\t\t\t\t<ServiceWithLine>";
  protected final String TEXT_795 = "</Z>" + NL + "\t\t\t\t\t<Type>";
  protected final String TEXT_796 = "</Type>" + NL + "\t\t\t\t\t<QueueType>";
  protected final String TEXT_797 = "</QueueType>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_798 = "</Bidirectional>" + NL + "\t\t\t\t\t<WaitingAreaEnabled>";
  protected final String TEXT_799 = "</WaitingAreaEnabled>" + NL + "\t\t\t\t\t<QueueColor>";
  protected final String TEXT_800 = "</QueueColor>" + NL + "\t\t\t\t\t<ReverseQueueColor>";
  protected final String TEXT_801 = "</ReverseQueueColor>" + NL + "\t\t\t\t\t<GroupBehaviorMode>";
  protected final String TEXT_802 = "</GroupBehaviorMode>" + NL + "\t\t\t\t\t<GroupBehavior>";
  protected final String TEXT_803 = "</GroupBehavior>" + NL + "\t\t\t\t\t<WaitForExit>";
  protected final String TEXT_804 = "</WaitForExit>" + NL + "\t\t\t\t\t<QueueChoicePolicy>";
  protected final String TEXT_805 = NL + "\t\t\t\t\t<ManualQueueChoice>";
  protected final String TEXT_806 = NL + "\t\t\t\t\t<QueuePriorityChoice>";
  protected final String TEXT_807 = NL + "\t\t\t\t</ServiceWithLine>";
  protected final String TEXT_808 = NL + "\t\t\t\t<EscalatorGroup>";
  protected final String TEXT_809 = NL + "\t\t\t\t\t<UpperLevel>";
  protected final String TEXT_810 = "</UpperLevel>";
  protected final String TEXT_811 = NL + "\t\t\t\t\t<SlopeType>";
  protected final String TEXT_812 = "</SlopeType>" + NL + "\t\t\t\t\t<Angle>";
  protected final String TEXT_813 = "</Angle>" + NL + "\t\t\t\t\t<Rise>";
  protected final String TEXT_814 = "</Rise>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_815 = "</Width>" + NL + "\t\t\t\t\t<Length>";
  protected final String TEXT_816 = "</Length>" + NL + "\t\t\t\t\t<PedestrianBehaviorUp>";
  protected final String TEXT_817 = "</PedestrianBehaviorUp>";
  protected final String TEXT_818 = NL + "\t\t\t\t\t<WalkingPercentageUpCode>";
  protected final String TEXT_819 = "</WalkingPercentageUpCode>";
  protected final String TEXT_820 = NL + "\t\t\t\t\t<PedestrianBehaviorDown>";
  protected final String TEXT_821 = "</PedestrianBehaviorDown>";
  protected final String TEXT_822 = NL + "\t\t\t\t\t<WalkingPercentageDownCode>";
  protected final String TEXT_823 = "</WalkingPercentageDownCode>";
  protected final String TEXT_824 = NL + "\t\t\t\t\t<LowerLandingLength>";
  protected final String TEXT_825 = "</LowerLandingLength>" + NL + "\t\t\t\t\t<UpperLandingLength>";
  protected final String TEXT_826 = "</UpperLandingLength>" + NL + "\t\t\t\t\t<LeftBalustradeWidth>";
  protected final String TEXT_827 = "</LeftBalustradeWidth>" + NL + "\t\t\t\t\t<RightBalustradeWidth>";
  protected final String TEXT_828 = "</RightBalustradeWidth>" + NL + "\t\t\t\t\t<InternalBalustradeWidth>";
  protected final String TEXT_829 = "</InternalBalustradeWidth>" + NL + "\t\t\t\t\t<Rotation>";
  protected final String TEXT_830 = "</Rotation>" + NL + "\t\t\t\t\t";
  protected final String TEXT_831 = NL + "\t\t\t\t\t<SolidBalustrade>";
  protected final String TEXT_832 = "</SolidBalustrade>";
  protected final String TEXT_833 = NL + "\t\t\t\t</EscalatorGroup>";
  /**
   * Escalator opens at five tabs, and writeEscalator writes its shared properties at depth 6 to
   * match.
   */
  protected final String TEXT_834 = NL + "\t\t\t\t\t<Escalator>";
  protected final String TEXT_835 = NL + "\t\t\t\t\t\t<MovementDirection>";
  protected final String TEXT_836 = "</MovementDirection>" + NL + "\t\t\t\t\t</Escalator>";
  protected final String TEXT_837 = NL + "\t\t\t\t<QueueSerpentine>";
  /**
   * Three tabs with no line break. writeQueueSerpentine appends them just before its points, which
   * start with a line break, so the tabs end the previous line.
   */
  protected final String TEXT_838 = "\t\t\t";
  protected final String TEXT_839 = NL + "\t\t\t\t</QueueSerpentine>";
  protected final String TEXT_840 = NL + "\t\t\t\t<Level>";
  protected final String TEXT_841 = "</Z>" + NL + "\t\t\t\t\t<LevelVisibility>";
  protected final String TEXT_842 = "</LevelVisibility>";
  protected final String TEXT_843 = NL + "\t\t\t\t</Level>";
  protected final String TEXT_844 = NL + "\t\t\t\t<Road";
  protected final String TEXT_845 = NL + "\t\t\t\t\t<RoadDelimiterMaterial>";
  protected final String TEXT_846 = "</RoadDelimiterMaterial>" + NL + "\t\t\t\t\t<ForwardLanesCount>";
  protected final String TEXT_847 = "</ForwardLanesCount>" + NL + "\t\t\t\t\t<Bidirectional>";
  protected final String TEXT_848 = "</Bidirectional>" + NL + "\t\t\t\t\t<BackwardLanesCount>";
  protected final String TEXT_849 = "</BackwardLanesCount>" + NL + "\t\t\t\t\t<Points>";
  protected final String TEXT_850 = NL + "\t\t\t\t\t</Points>";
  protected final String TEXT_851 = NL + "\t\t\t\t</Road>";
  protected final String TEXT_852 = NL + "\t\t\t\t<RoadJunction>";
  protected final String TEXT_853 = "</FakeNode>";
  protected final String TEXT_854 = NL + "\t\t\t\t</RoadJunction>";
  protected final String TEXT_855 = NL + "\t\t\t\t<RoadStopline>";
  protected final String TEXT_856 = NL + "\t\t\t\t\t<LeftLane>";
  protected final String TEXT_857 = "</LeftLane>" + NL + "\t\t\t\t\t<RightLane>";
  protected final String TEXT_858 = "</RightLane>";
  protected final String TEXT_859 = NL + "\t\t\t\t\t<Junction>";
  protected final String TEXT_860 = "</Junction>";
  protected final String TEXT_861 = NL + "\t\t\t\t\t<StartSpeedLimitSign>";
  protected final String TEXT_862 = "</StartSpeedLimitSign>";
  protected final String TEXT_863 = NL + "\t\t\t\t\t<YieldSign>";


  // String fragments of the generated presentation XML for transport, storage and crane elements.

  protected final String TEXT_864 = "</YieldSign>" + NL
      + "					<EndOfSpeedLimitSign>";

  protected final String TEXT_865 = "</EndOfSpeedLimitSign>";

  /**
   * From TEXT_864 down to TEXT_1020, the indent inside the strings is literal whitespace in the
   * source rather than \t escapes, and it is copied to the output as it stands. This piece closes
   * the EmbeddedObject wrapper and the RoadStopline in one go, which writeStoplineEnd depends on.
   */
  protected final String TEXT_866 = "</EmbeddedObject>" + NL
      + "				</RoadStopline>";

  protected final String TEXT_867 = NL
      + "				<BusStop>";

  protected final String TEXT_868 = NL
      + "				</BusStop>";

  protected final String TEXT_869 = NL
      + "				<ParkingLot>";

  protected final String TEXT_870 = NL
      + "					<Type>";

  protected final String TEXT_871 = "</Type>" + NL
      + "					<ParkingSpaceCount>";

  protected final String TEXT_872 = "</ParkingSpaceCount>" + NL
      + "					<ParkingSpaceLeaveOnTimeout>";

  protected final String TEXT_873 = "</ParkingSpaceLeaveOnTimeout>";

  protected final String TEXT_874 = NL
      + "				</ParkingLot>";

  protected final String TEXT_875 = NL
      + "				<LaneConnector";

  protected final String TEXT_876 = NL
      + "					<SourceLane>";

  protected final String TEXT_877 = "</SourceLane>" + NL
      + "					<TargetLane>";

  protected final String TEXT_878 = "</TargetLane>";

  /**
   * Written whole, and only when isCustomPoints is true.
   */
  protected final String TEXT_879 = NL
      + "					<CustomPoints>true</CustomPoints>";

  protected final String TEXT_880 = NL
      + "				</LaneConnector>";

  protected final String TEXT_881 = NL
      + "				<RailroadSwitch>";

  /**
   * Starts its line with no indent, unlike its neighbours.
   */
  protected final String TEXT_882 = NL
      + "<RailroadSwitchType>";

  protected final String TEXT_883 = "</RailroadSwitchType>";

  protected final String TEXT_884 = NL
      + "					<SwitchingTrack>";

  protected final String TEXT_885 = "</SwitchingTrack>";

  protected final String TEXT_886 = NL
      + "				</RailroadSwitch>";

  protected final String TEXT_887 = NL
      + "				<Railyard>";

  protected final String TEXT_888 = NL
      + "				</Railyard>";

  protected final String TEXT_889 = NL
      + "				<RailStopline>";

  protected final String TEXT_890 = NL
      + "					<Offset>";

  /**
   * Like TEXT_866, closes the EmbeddedObject wrapper and the RailStopline together.
   */
  protected final String TEXT_891 = "</EmbeddedObject>" + NL
      + "				</RailStopline>";

  protected final String TEXT_892 = NL
      + "				<DensityMap>";

  protected final String TEXT_893 = "</Height>" + NL
      + "					<Transparency>";

  protected final String TEXT_894 = "</Transparency>" + NL
      + "					<CriticalDensity>";

  protected final String TEXT_895 = "</CriticalDensity>" + NL
      + "					<BasedOn>";

  protected final String TEXT_896 = "</BasedOn>" + NL
      + "					<Type>";

  protected final String TEXT_897 = "</Type>" + NL
      + "					<TimePeriod>";

  protected final String TEXT_898 = "</TimePeriod>";

  protected final String TEXT_899 = NL
      + "					<DisplayedValue>";

  protected final String TEXT_900 = "</DisplayedValue>" + NL
      + "					<EnableAttenuation>";

  protected final String TEXT_901 = "</EnableAttenuation>" + NL
      + "					<ColorScheme>";

  protected final String TEXT_902 = "</ColorScheme>";

  protected final String TEXT_903 = NL
      + "					<CustomColor>";

  protected final String TEXT_904 = "</CustomColor>";

  protected final String TEXT_905 = NL
      + "				</DensityMap>";

  protected final String TEXT_906 = NL
      + "				<GISPoint>";

  protected final String TEXT_907 = NL
      + "					<Latitude>";

  protected final String TEXT_908 = "</Latitude>	" + NL
      + "					<Longitude>";

  protected final String TEXT_909 = "</Longitude>" + NL
      + "					<Radius>";

  protected final String TEXT_910 = "</Radius>";

  protected final String TEXT_911 = NL
      + "				</GISPoint>";

  protected final String TEXT_912 = NL
      + "				<GISRegion>";

  protected final String TEXT_913 = NL
      + "				</GISRegion>";

  protected final String TEXT_914 = NL
      + "				<GISRoute";

  /**
   * Closes the GISRoute start tag and ends the line. writeGISMarkup then starts with a line break
   * of its own, so an empty line follows the start tag.
   */
  protected final String TEXT_915 = ">" + NL;

  protected final String TEXT_916 = NL
      + "					<Bidirectional>";

  /**
   * Holds two line breaks, so an empty line comes before the closing GISRoute tag.
   */
  protected final String TEXT_917 = "</Bidirectional>" + NL
      + NL
      + "				</GISRoute>";

  protected final String TEXT_918 = NL
      + "				<StorageTank>";

  protected final String TEXT_919 = NL
      + "					<Diameter>";

  protected final String TEXT_920 = "</Diameter>				" + NL
      + "					<Height>";

  protected final String TEXT_921 = "</Height>				" + NL
      + "				</StorageTank>";

  protected final String TEXT_922 = NL
      + "				<Pipe>";

  protected final String TEXT_923 = "</Diameter>" + NL
      + "					<Points>";

  protected final String TEXT_924 = NL
      + "					</Points>" + NL
      + "				</Pipe>";

  protected final String TEXT_925 = NL
      + "				<BulkConveyorBelt>";

  protected final String TEXT_926 = "</Width>" + NL
      + "					<DrawStands>";

  protected final String TEXT_927 = "</DrawStands>" + NL
      + "					<StandsLevel>";

  protected final String TEXT_928 = "</StandsLevel>" + NL
      + "					<Points>";

  protected final String TEXT_929 = NL
      + "					</Points>" + NL
      + "				</BulkConveyorBelt>";

  protected final String TEXT_930 = NL
      + "				<ConveyorNetwork>";

  protected final String TEXT_931 = "</Z>" + NL
      + "				</ConveyorNetwork>";

  protected final String TEXT_932 = NL
      + "				<Conveyor";

  protected final String TEXT_933 = "</LineMaterial>" + NL
      + "					<DrawStands>";

  protected final String TEXT_934 = "</StandsLevel>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_935 = "</IsObstacle>" + NL
      + "					<Points>";

  protected final String TEXT_936 = NL
      + "				</Conveyor>";

  protected final String TEXT_937 = NL
      + "				<Crane>";

  protected final String TEXT_938 = NL
      + "					<CabinColorCode>";

  protected final String TEXT_939 = "</CabinColorCode>";

  protected final String TEXT_940 = NL
      + "					<BlockedZoneEnabled>";

  protected final String TEXT_941 = "</BlockedZoneEnabled>" + NL
      + "					<BlockedZoneStartAngle>";

  protected final String TEXT_942 = "</BlockedZoneStartAngle>" + NL
      + "					<BlockedZoneAngle>";

  protected final String TEXT_943 = "</BlockedZoneAngle>" + NL
      + "					<JibAngle>";

  protected final String TEXT_944 = "</JibAngle>" + NL
      + "					<CraneType>";

  protected final String TEXT_945 = "</CraneType>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_946 = "</IsObstacle>";

  protected final String TEXT_947 = NL
      + "					<UsdTrolleyPath>";

  protected final String TEXT_948 = "</UsdTrolleyPath>";

  protected final String TEXT_949 = NL
      + "					<UsdJibPath>";

  protected final String TEXT_950 = "</UsdJibPath>";

  protected final String TEXT_951 = NL
      + "					<UsdHookPath>";

  protected final String TEXT_952 = "</UsdHookPath>";

  protected final String TEXT_953 = NL
      + "				</Crane>";

  protected final String TEXT_954 = NL
      + "				<OverheadCrane>";

  protected final String TEXT_955 = NL
      + "					<TrolleyColorCode>";

  protected final String TEXT_956 = "</TrolleyColorCode>";

  protected final String TEXT_957 = "</Rotation>" + NL
      + "					<CraneType>";

  protected final String TEXT_958 = "</CraneType>" + NL
      + "					<GirderType>";

  protected final String TEXT_959 = "</GirderType>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_960 = NL
      + "					<UsdBridgePath>";

  protected final String TEXT_961 = "</UsdBridgePath>";

  protected final String TEXT_962 = NL
      + "				</OverheadCrane>";

  protected final String TEXT_963 = NL
      + "				<StackerCraneSystem>";

  protected final String TEXT_964 = NL
      + "					<IsObstacle>";

  protected final String TEXT_965 = "</IsObstacle>" + NL
      + "					<CraneType>";

  protected final String TEXT_966 = "</CraneType>" + NL
      + "					<IOSystemType>";

  protected final String TEXT_967 = "</IOSystemType>" + NL
      + "					<InputSystemLocation>";

  protected final String TEXT_968 = "</InputSystemLocation>" + NL
      + "					<OutputSystemLocation>";

  protected final String TEXT_969 = "</OutputSystemLocation>" + NL
      + "					";

  /**
   * Ends with a line break. The next element's leading line break then leaves an empty line after
   * the stacker crane system.
   */
  protected final String TEXT_970 = NL
      + "				</StackerCraneSystem>" + NL;

  protected final String TEXT_971 = NL
      + "				<StackerCrane>";

  protected final String TEXT_972 = "</IsObstacle>" + NL
      + "				</StackerCrane>";

  protected final String TEXT_973 = NL
      + "					<OverheadCraneBridge>";

  protected final String TEXT_974 = NL
      + "						<ColorCode>";

  protected final String TEXT_975 = NL
      + "					</OverheadCraneBridge>";

  protected final String TEXT_976 = NL
      + "				<Robot>";

  protected final String TEXT_977 = "</IsObstacle>" + NL
      + "					<LinksLength>";

  protected final String TEXT_978 = NL
      + "						<Link><Name>";

  protected final String TEXT_979 = "</Name><Length>";

  protected final String TEXT_980 = "</Length></Link>";

  protected final String TEXT_981 = "					" + NL
      + "					</LinksLength>" + NL
      + "					";

  protected final String TEXT_982 = NL
      + "					<InitialEndEffectorX>";

  protected final String TEXT_983 = "</InitialEndEffectorX>" + NL
      + "					<InitialEndEffectorY>";

  protected final String TEXT_984 = "</InitialEndEffectorY>" + NL
      + "					<InitialEndEffectorZ>";

  protected final String TEXT_985 = "</InitialEndEffectorZ>" + NL
      + "					";

  protected final String TEXT_986 = NL
      + "					";

  protected final String TEXT_987 = NL
      + "										<LinksColorCode>";

  protected final String TEXT_988 = "</LinksColorCode>" + NL
      + "					";

  protected final String TEXT_989 = NL
      + "										<EndEffectorColorCode>";

  protected final String TEXT_990 = "</EndEffectorColorCode>" + NL
      + "					";

  protected final String TEXT_991 = "</BlockedZoneAngle>" + NL
      + "				</Robot>";

  protected final String TEXT_992 = NL
      + "				<RackStorage>";

  protected final String TEXT_993 = NL
      + "					<PlaceAtSides>";

  protected final String TEXT_994 = "</PlaceAtSides>" + NL
      + "					<OddAtTheLeft>";

  protected final String TEXT_995 = "</OddAtTheLeft>";

  /**
   * Neither piece carries a line break; writeRackStorage appends TEXT_2 before each one.
   */
  protected final String TEXT_996 = "					<FillColorCode>";

  protected final String TEXT_997 = "					<LineColorCode>";

  protected final String TEXT_998 = "</Rotation>" + NL
      + "					<Angle>";

  protected final String TEXT_999 = "</Angle>" + NL
      + "					<Flipped>";

  protected final String TEXT_1000 = "</Flipped>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_1001 = "</IsObstacle>" + NL
      + "					<UnitsDefinition>";

  protected final String TEXT_1002 = "</UnitsDefinition>" + NL
      + "					<NumberOfUnits>";

  protected final String TEXT_1003 = "</NumberOfUnits>" + NL
      + "					<BaysDefinition>";

  protected final String TEXT_1004 = "</BaysDefinition>" + NL
      + "					<NumberOfBays>";

  protected final String TEXT_1005 = "</NumberOfBays>" + NL
      + "					<NumberOfCells>";

  protected final String TEXT_1006 = "</NumberOfCells>" + NL
      + "					<NumberOfShelves>";

  protected final String TEXT_1007 = "</NumberOfShelves>" + NL
      + "					<RackType>";

  protected final String TEXT_1008 = "</RackType>" + NL
      + "					<SkuFlow>";

  protected final String TEXT_1009 = "</SkuFlow>" + NL
      + "					<Configuration>";

  protected final String TEXT_1010 = "</Configuration>" + NL
      + "					<DrawLegs>";

  protected final String TEXT_1011 = "</CellsBetweenLegs>" + NL
      + "					<SimplifiedAnimation>";

  protected final String TEXT_1012 = "</SimplifiedAnimation>" + NL
      + "					<ServiceType>";

  protected final String TEXT_1013 = "</ServiceType>" + NL
      + "					";

  /**
   * A single space, appended by writeRackStorage just before TEXT_1015.
   */
  protected final String TEXT_1014 = " ";

  protected final String TEXT_1015 = NL
      + "				</RackStorage>";

  /**
   * No line break; writeLift appends TEXT_2 before it.
   */
  protected final String TEXT_1016 = "				<Lift>";

  protected final String TEXT_1017 = "</LineMaterial>" + NL
      + "					<FillMaterial>";

  protected final String TEXT_1018 = "</FillMaterial>" + NL
      + "					<PlatformType>";

  protected final String TEXT_1019 = "</PlatformType>" + NL
      + "					<IsObstacle>";

  protected final String TEXT_1020 = "</IsObstacle>" + NL
      + "				</Lift>";


	/**
	 * Elevator opens at column zero, and writeElevator writes its shared properties at depth 1, to
	 * match the one-tab pieces that follow.
	 */
	protected final String TEXT_1021 = NL + "<Elevator>" + NL + "\t";
	protected final String TEXT_1022 = NL + "\t";
	protected final String TEXT_1023 = NL + "\t<LineWidth>";
	protected final String TEXT_1024 = "</LineWidth>" + NL + "\t<Rotation>";
	protected final String TEXT_1025 = "</Rotation>" + NL + "\t";
	protected final String TEXT_1026 = NL + "\t\t<WallColorCode>";
	protected final String TEXT_1027 = "</WallColorCode>" + NL + "\t";
	protected final String TEXT_1028 = NL + "\t<WallMaterial>";
	protected final String TEXT_1029 = "</WallMaterial>" + NL + "\t";
	protected final String TEXT_1030 = NL + "\t\t<PlatformColorCode>";
	protected final String TEXT_1031 = "</PlatformColorCode>" + NL + "\t";
	protected final String TEXT_1032 = NL + "\t<PlatformMaterial>";
	protected final String TEXT_1033 = "</PlatformMaterial>" + NL + "\t<DrawShaft>";
	protected final String TEXT_1034 = "</DrawShaft>" + NL + "\t<DoorsConfiguration>";
	protected final String TEXT_1035 = "</DoorsConfiguration>" + NL + "</Elevator>";
	protected final String TEXT_1036 = NL + "\t\t\t\t<PositionOnConveyor>";
	/**
	 * Closes Offset and PositionOnConveyor, then starts a new line holding four tabs, on which the
	 * next element's own line break follows.
	 */
	protected final String TEXT_1037 = "</Offset>" + NL + "\t\t\t\t</PositionOnConveyor>" + NL + "\t\t\t\t";
	protected final String TEXT_1038 = NL + "\t\t\t\t<ConveyorSimpleStation>";
	protected final String TEXT_1039 = "</FillMaterial>" + NL + "\t\t\t\t</ConveyorSimpleStation>";
	protected final String TEXT_1040 = NL + "\t\t\t\t<ConveyorSpur>";
	protected final String TEXT_1041 = "</Offset>" + NL + "\t\t\t\t\t<OnRightSide>";
	protected final String TEXT_1042 = "</OnRightSide>";
	protected final String TEXT_1043 = "</FillMaterial>" + NL + "\t\t\t\t</ConveyorSpur>";
	protected final String TEXT_1044 = NL + "\t\t\t\t<TurnStation>";
	protected final String TEXT_1045 = "</IsObstacle>" + NL + "\t\t\t\t</TurnStation>";
	protected final String TEXT_1046 = NL + "\t\t\t\t<Turntable>";
	protected final String TEXT_1047 = "</IsObstacle>" + NL + "\t\t\t\t</Turntable>";
	protected final String TEXT_1048 = NL + "\t\t\t\t<TransferTable>";
	protected final String TEXT_1049 = "</IsObstacle>" + NL + "\t\t\t\t</TransferTable>";
	protected final String TEXT_1050 = NL + "\t\t\t\t<CustomStation>";
	protected final String TEXT_1051 = NL + "\t\t\t\t</CustomStation>";
	protected final String TEXT_1052 = NL + "\t\t\t\t<ConveyorPointNode>";
	protected final String TEXT_1053 = NL + "\t\t\t\t</ConveyorPointNode>";
	protected final String TEXT_1054 = NL + "\t\t\t\t<NetworkPort>";
	protected final String TEXT_1055 = NL + "\t\t\t\t\t<PairedPortCode>";
	protected final String TEXT_1056 = "</PairedPortCode>";
	protected final String TEXT_1057 = NL + "\t\t\t\t</NetworkPort>";
	protected final String TEXT_1058 = NL + "\t\t\t\t<LevelGate>";
	protected final String TEXT_1059 = NL + "\t\t\t\t\t<PairedGateCode>";
	protected final String TEXT_1060 = "</PairedGateCode>";
	protected final String TEXT_1061 = NL + "\t\t\t\t</LevelGate>";
	/**
	 * The start of a control. writeControl appends the control's class name from
	 * XmlAlpConstants.element2tag and closes the tag with TEXT_62, giving <Control Type="...">.
	 */
	protected final String TEXT_1062 = NL + "\t\t\t\t<Control Type=\"";
	protected final String TEXT_1063 = "</Y>" + NL + "\t\t\t\t\t<Width>";
	protected final String TEXT_1064 = "</Height>" + NL + "\t\t\t\t\t<MakeDefaultViewArea>";
	protected final String TEXT_1065 = "</MakeDefaultViewArea>";
	protected final String TEXT_1066 = "</ShowLabel>" + NL + "\t\t\t\t\t<FollowCamera>";
	protected final String TEXT_1067 = "</FollowCamera>" + NL + "\t\t\t\t\t<NavigationType>";
	protected final String TEXT_1068 = "</NavigationType>" + NL + "\t\t\t\t\t<FarClippingDistance>";
	protected final String TEXT_1069 = "</FarClippingDistance>";
	protected final String TEXT_1070 = NL + "\t\t\t\t\t<Camera>";
	protected final String TEXT_1071 = "</Camera>";
	protected final String TEXT_1072 = NL + "\t\t\t\t \t<EmbeddedIcon>";
	protected final String TEXT_1073 = "</EmbeddedIcon>\t\t\t\t";
	/**
	 * A control's Width and Height go in as attributes of BasicProperties. TEXT_1076 closes that
	 * tag and opens EmbeddedIcon, indented with spaces.
	 */
	protected final String TEXT_1074 = NL + "\t\t\t\t\t<BasicProperties Width=\"";
	protected final String TEXT_1075 = "\" Height=\"";
	protected final String TEXT_1076 = "\">" + NL + "                        <EmbeddedIcon>";
	protected final String TEXT_1077 = "</EmbeddedIcon>\t";
	protected final String TEXT_1078 = NL + "\t\t\t\t\t\t<XCode>";
	protected final String TEXT_1079 = NL + "\t\t\t\t\t\t<YCode>";
	protected final String TEXT_1080 = NL + "\t\t\t\t\t\t<WidthCode>";
	protected final String TEXT_1081 = NL + "\t\t\t\t\t\t<HeightCode>";
	protected final String TEXT_1082 = NL + "\t\t\t\t\t\t<FillColorCode>";
	protected final String TEXT_1083 = NL + "\t\t\t\t\t\t<VisibleCode>";
	protected final String TEXT_1084 = NL + "\t\t\t\t\t\t<Enabled>";
	protected final String TEXT_1085 = "</Enabled>";
	protected final String TEXT_1086 = NL + "\t\t\t\t\t\t<EnableExpression>";
	protected final String TEXT_1087 = "</EnableExpression>";
	protected final String TEXT_1088 = NL + "\t\t\t\t\t\t<TextColorCode>";
	protected final String TEXT_1089 = "</TextColorCode>";
	protected final String TEXT_1090 = NL + "\t\t\t\t\t\t<ActionCode>";
	protected final String TEXT_1091 = "</ActionCode>";
	protected final String TEXT_1092 = NL + "\t\t\t\t\t</BasicProperties>";
	protected final String TEXT_1093 = NL + "\t\t\t\t\t<ExtendedProperties>";
	protected final String TEXT_1094 = "<LabelText>";
	protected final String TEXT_1095 = "</LabelText>";
	protected final String TEXT_1096 = NL + "\t\t\t\t\t\t<LabelCode>";
	protected final String TEXT_1097 = "</LabelCode>";
	protected final String TEXT_1098 = NL + "\t\t\t\t\t</ExtendedProperties>";
	protected final String TEXT_1099 = NL + "\t\t\t\t\t\t<DefaultValueCode>";
	protected final String TEXT_1100 = "</DefaultValueCode>";
	protected final String TEXT_1101 = NL + "\t\t\t\t\t\t<LinkTo>";
	protected final String TEXT_1102 = "</LinkTo>";
	protected final String TEXT_1103 = NL + "\t\t\t\t\t\t<Link>";
	protected final String TEXT_1104 = "</Link>";
	/**
	 * Closes a slider's ExtendedProperties. Its indent mixes a tab and a space, unlike TEXT_1098,
	 * which the other controls use.
	 */
	protected final String TEXT_1105 = NL + "\t \t\t\t\t</ExtendedProperties>";
	protected final String TEXT_1106 = NL + "\t\t\t\t\t\t<MinValue>";
	protected final String TEXT_1107 = "</MinValue>";
	protected final String TEXT_1108 = NL + "\t\t\t\t\t\t<MaxValue>";
	protected final String TEXT_1109 = "</MaxValue>";
	protected final String TEXT_1110 = NL + "\t\t\t\t\t\t<Orientation>";
	protected final String TEXT_1111 = "</Orientation>";
	protected final String TEXT_1112 = NL + "\t\t\t\t\t\t<Button>";
	protected final String TEXT_1113 = "</Button>";
	protected final String TEXT_1114 = NL + "\t\t\t\t\t\t<Editable>";
	protected final String TEXT_1115 = "</Editable>";
	protected final String TEXT_1116 = NL + "\t\t\t\t\t\t<MultipleSelection>";
	protected final String TEXT_1117 = "</MultipleSelection>";
	protected final String TEXT_1118 = "</Title>" + NL + "\t\t\t\t\t\t<Type>";
	protected final String TEXT_1119 = "</Type>" + NL + "\t\t\t\t\t\t<Filters>";
	protected final String TEXT_1120 = "</Filters>" + NL + "\t\t\t\t\t\t<FileName>";
	protected final String TEXT_1121 = "</FileName>" + NL + "\t\t\t\t\t</ExtendedProperties>";
	protected final String TEXT_1122 = NL + "\t\t\t\t\t\t<Step>";
	protected final String TEXT_1123 = "</Step>";
	/**
	 * A progress bar's ExtendedProperties opens straight into Orientation, and TEXT_1125 and
	 * TEXT_1126 chain ShowProgressString and ProgressStringCode after it.
	 */
	protected final String TEXT_1124 = NL + "\t\t\t\t\t<ExtendedProperties>" + NL + "\t\t\t\t\t\t<Orientation>";
	protected final String TEXT_1125 = "</Orientation>" + NL + "\t\t\t\t\t\t<ShowProgressString>";
	protected final String TEXT_1126 = "</ShowProgressString>" + NL + "\t\t\t\t\t\t<ProgressStringCode>";
	protected final String TEXT_1127 = "</ProgressStringCode>";
	protected final String TEXT_1128 = NL + "\t\t\t\t\t\t<ValueCode>";
	protected final String TEXT_1129 = "</ValueCode>";
	protected final String TEXT_1130 = NL + "\t\t\t\t\t\t<Determinate>";
	protected final String TEXT_1131 = "</Determinate>";
	protected final String TEXT_1132 = NL + "\t\t\t\t</Control>";
	/**
	 * Chart tags open with four spaces and three tabs after the line break.
	 */
	protected final String TEXT_1133 = NL + "    \t\t\t<Histogram>";
	protected final String TEXT_1134 = NL + "\t\t\t\t\t<ShowPDF>";
	protected final String TEXT_1135 = "</ShowPDF>" + NL + "\t\t\t\t\t<ShowCDF>";
	protected final String TEXT_1136 = "</ShowCDF>" + NL + "\t\t\t\t\t<ShowMean>";
	protected final String TEXT_1137 = "</ShowMean>";
	protected final String TEXT_1138 = NL + "    \t\t\t</Histogram>";
	protected final String TEXT_1139 = NL + "    \t\t\t<Histogram2D>";
	protected final String TEXT_1140 = NL + "\t\t\t\t\t<ShowType>";
	protected final String TEXT_1141 = "</ShowType>";
	protected final String TEXT_1142 = NL + "    \t\t\t</Histogram2D>";
	protected final String TEXT_1143 = NL + "    \t\t\t<BarChart>";
	protected final String TEXT_1144 = NL + "\t\t\t\t\t<ScaleFromExpression>";
	protected final String TEXT_1145 = "</ScaleFromExpression>";
	protected final String TEXT_1146 = NL + "\t\t\t\t\t<ScaleToExpression>";
	protected final String TEXT_1147 = "</ScaleToExpression>";
	protected final String TEXT_1148 = "</ScaleType>";
	protected final String TEXT_1149 = NL + "    \t\t\t</BarChart>";
	protected final String TEXT_1150 = NL + "    \t\t\t<PieChart>";
	protected final String TEXT_1151 = NL + "    \t\t\t</PieChart>";
	protected final String TEXT_1152 = NL + "    \t\t\t<StackChart>";
	protected final String TEXT_1153 = NL + "    \t\t\t</StackChart>";
	protected final String TEXT_1154 = NL + "    \t\t\t<Plot>";
	protected final String TEXT_1155 = NL + "\t\t\t\t\t<SamplesToKeep>";
	protected final String TEXT_1156 = "</SamplesToKeep>";
	protected final String TEXT_1157 = NL + "\t\t\t\t\t<HorScaleFromExpression>";
	protected final String TEXT_1158 = "</HorScaleFromExpression>";
	protected final String TEXT_1159 = NL + "\t\t\t\t\t<HorScaleToExpression>";
	protected final String TEXT_1160 = "</HorScaleToExpression>";
	protected final String TEXT_1161 = NL + "\t\t\t\t\t<HorScaleType>";
	protected final String TEXT_1162 = "</HorScaleType>" + NL + "    \t\t\t</Plot>";
	protected final String TEXT_1163 = NL + "    \t\t\t<TimePlot>";
	protected final String TEXT_1164 = NL + "\t\t\t\t\t<FillAreaUnderLine>";
	protected final String TEXT_1165 = "</FillAreaUnderLine>" + NL + "\t\t\t\t\t<LabelFormat>";
	protected final String TEXT_1166 = "</LabelFormat>" + NL + "    \t\t\t</TimePlot>";
	protected final String TEXT_1167 = NL + "    \t\t\t<TimeColorChart>";
	protected final String TEXT_1168 = NL + "\t\t\t\t\t<LabelFormat>";
	protected final String TEXT_1169 = "</LabelFormat>" + NL + "    \t\t\t</TimeColorChart>";
	protected final String TEXT_1170 = NL + "    \t\t\t<TimeStackChart>";
	protected final String TEXT_1171 = "</VerScaleType>" + NL + "\t\t\t\t\t<LabelFormat>";
	protected final String TEXT_1172 = "</LabelFormat>" + NL + "    \t\t\t</TimeStackChart>";
	protected final String TEXT_1173 = NL + "\t\t\t</Presentation>";
	/**
	 * Areas wraps one Area per view area, and writeViewArea fills each one at depth 5.
	 */
	protected final String TEXT_1174 = NL + "\t\t\t<Areas>";
	protected final String TEXT_1175 = NL + "\t\t\t\t<Area>";
	protected final String TEXT_1176 = NL + "\t\t\t\t</Area>";
	protected final String TEXT_1177 = NL + "\t\t\t</Areas>";
	/**
	 * Package-private and true unless code in the package changes it. When false,
	 * writeNamedElement leaves out the USD properties, and writeEmbeddedObject leaves out the
	 * generic parameter substitutes and the Parameters block.
	 */
	boolean defaultsEnabled = true;

	/**
	 * False for null and for "", true for anything else, whitespace included. " " counts as
	 * content, so a code of one space is still written.
	 */
	private static boolean isNonEmpty(String s) {
		if (s != null && s.length() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * The negation of ModelUtilities.isEmpty; what counts as empty, null included, is decided
	 * there.
	 */
	private static boolean hasValue(ICodeValue value) {
		return !ModelUtilities.isEmpty(value);
	}

	/**
	 * The same test as isNonEmpty under another name.
	 */
	private static boolean isNonEmptyText(String s) {
		return isNonEmpty(s);
	}

	/**
	 * Set by processPresentableElements for the length of one call and read by
	 * writeEmbeddedObjectPresentation. Nested generate calls run inside that call, so every
	 * presentation at any depth under a GIS map container sees true. A presentation reached
	 * through a GIS map that sits inside some other container sees false.
	 */
	private boolean inGisMap = false;

	/**
	 * Writes the presentation of a container: each animation layer element under the
	 * Presentation tag, in the order given, then the view areas under Areas when there are any.
	 * Elements that hold elements of their own (groups, levels, networks, GIS maps and the like)
	 * write them through a nested call, as a Presentation tag of their own. An element of a kind
	 * this method does not know stops the generation.
	 */
	public String generate(Collection<? extends OMAbstractAnimationLayerElement> elements, Collection<?> viewAreas) {
		// A fresh buffer for each call. A nested call builds its own text and returns it, and the
		// caller appends that string, so the levels share nothing but the generator's fields.
		final StringBuffer stringBuffer = new StringBuffer();

		// The shared writers, as the other generators have them, and those of the presentation
		// elements' common parts. Both write straight into stringBuffer.
		class Common {

			/**
			 * Starts an element's content with its Id on a new line at depth tabsNumber.
			 * writeNamedElement and several other writers call it before anything else, so Id
			 * leads those elements. writeDatabaseQueryCodeValue is one writer that puts Type
			 * before it.
			 */
			void writeElementBase(OMAbstractModelElement e, int tabsNumber) {
				stringBuffer.append(TEXT_1);
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_3);
						stringBuffer.append(e.getId());
						stringBuffer.append(TEXT_4);
			}

			/**
			 * Output order: Id, then Name and Description as CDATA when they are non-empty, the
			 * USD block, ExcludeFromBuild and CustomModifierCode. A name or description of length
			 * zero is dropped rather than written as an empty tag.
			 */
			void writeNamedElement(OMAbstractModelElement e, int tabsNumber) {
				// OMAbstractModelElement fields
				writeElementBase(e, tabsNumber);
				if(e.getName() != null && e.getName().length() > 0)
					{
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_5);
						stringBuffer.append(StringUtilities.toCDATA(e.getName()));
						stringBuffer.append(TEXT_6);
					}
				if(e.getDescription() != null && e.getDescription().length() > 0)
				{
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_7);
					stringBuffer.append(StringUtilities.toCDATA(e.getDescription()));
					stringBuffer.append(TEXT_8);
				}
				// Save USD binding type, location, file and model for USD elements
				if (defaultsEnabled && e instanceof IUsdModelElement) {
					IUsdModelElement usdElement = (IUsdModelElement)e;
					// getUsdProperties is used without a null check, so every IUsdModelElement
					// reaching this point must have its properties.
					OMUsdProperties usdProperties = usdElement.getUsdProperties();

					// Write USD binding type if it's not default value (NO_LINK)
					if (usdProperties.getUsdBindingType() != UsdBindingTypeEnum.NO_LINK){
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_9);
						stringBuffer.append(usdProperties.getUsdBindingType());
						stringBuffer.append(TEXT_10);
					}

					if (usdProperties.getUsdPath() != null && usdProperties.getUsdPath().length() > 0){
						stringBuffer.append(TEXT_2);

						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_11);
						stringBuffer.append(StringUtilities.toCDATA(usdProperties.getUsdPath()));
						stringBuffer.append(TEXT_12);
					}

					if (usdProperties.getUsdModel() != null && usdProperties.getUsdModel().length() > 0){
						stringBuffer.append(TEXT_2);

						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_13);
						stringBuffer.append(StringUtilities.toCDATA(usdProperties.getUsdModel()));
						stringBuffer.append(TEXT_14);
					}

					// Instanceable is written only when false; the absence of the tag stands for
					// true.
					if (!usdProperties.isUsdInstanceable()){
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_15);
						stringBuffer.append(usdProperties.isUsdInstanceable());
						stringBuffer.append(TEXT_16);
					}

					// The cache size is written only when it differs from 100. A value of 250
					// gives <UsdCacheSize>250</UsdCacheSize>, and 100 gives nothing.
					if (usdProperties.getUsdCacheSize() != 100){
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_17);
						stringBuffer.append(usdProperties.getUsdCacheSize());
						stringBuffer.append(TEXT_18);
					}

					// Written only when true, so the value in the output is true.
					if (usdProperties.isUseAdvancedUsdSettings()){
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_19);
						stringBuffer.append(usdProperties.isUseAdvancedUsdSettings());
						stringBuffer.append(TEXT_20);
					}

					// The attribute list nests two levels. With tabsNumber 5, the wrapper sits at
					// five tabs, each UsdAttribute at six, and its Id, Name, Value and
					// UsdIsVariant at seven. Attributes keep the order of the list.
					if (usdProperties.getUsdAttributesAndVariants().size() > 0){
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_21);
						for (OMUsdAttribute usdAttribute : usdProperties.getUsdAttributesAndVariants()) {
							stringBuffer.append(TEXT_2);
							stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
							stringBuffer.append(TEXT_22);
							writeElementBase(usdAttribute, tabsNumber + 2);
							stringBuffer.append(TEXT_2);
							stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
							stringBuffer.append(TEXT_5);
							// The attribute's Name is written whatever its length, unlike the
							// element's Name above.
							stringBuffer.append(StringUtilities.toCDATA(usdAttribute.getAttributeName()));
							stringBuffer.append(TEXT_6);
							// ignore empty values
							if (isNonEmpty(usdAttribute.getValue())) {
								stringBuffer.append(TEXT_2);
								stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
								stringBuffer.append(TEXT_23);
								stringBuffer.append(StringUtilities.toCDATA(usdAttribute.getValue()));
								stringBuffer.append(TEXT_24);
							}
							stringBuffer.append(TEXT_2);
							stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
							stringBuffer.append(TEXT_25);
							stringBuffer.append(usdAttribute.isVariant());
							stringBuffer.append(TEXT_26);
							stringBuffer.append(TEXT_2);
							stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
							stringBuffer.append(TEXT_27);
						}
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_28);

					}

				}

				// Written only when true, so the value in the output is true.
				if (e.isExcludeFromBuild())
				{
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_29);
					stringBuffer.append(e.isExcludeFromBuild());
					stringBuffer.append(TEXT_30);
				}
				if ((e instanceof ICustomModifierCode)) {
					String customModifierCode = ((ICustomModifierCode)e).getCustomModifierCode();
					if(isNonEmpty(customModifierCode)) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_31);
						stringBuffer.append(StringUtilities.toCDATA(customModifierCode));
						stringBuffer.append(TEXT_32);
					}
				}
			}

			/**
			 * Only delegates, so road stop lines, bus stops and parking lots get the road markup
			 * fields through one method. They do not go through writeMarkup, so they carry no Z or
			 * inspection window.
			 */
			void writeSideRoadMarkup(OMAbstractSideRoadMarkup m, int tabsNumber) {
				writeRoadMarkup(m, tabsNumber);
			}

			/**
			 * Animation layer properties first, then Offset and OnForwardSide at the same depth.
			 * Both tags are written whatever their values.
			 */
			void writeRoadMarkup(OMAbstractRoadMarkup m, int tabsNumber) {
				writeAnimationLayerElement(m, tabsNumber);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_33);
				stringBuffer.append(m.getOffset());
				stringBuffer.append(TEXT_34);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_35);
				stringBuffer.append(m.isOnForwardSide());
				stringBuffer.append(TEXT_36);
			}

			/**
			 * Writes only the queue fields; callers write the element's base first through
			 * writeMarkup. Reversed and LimitedCapacity are written whatever their values, and
			 * Capacity only when its code has text, as CDATA.
			 */
			void writeQueuePath(OMAbstractQueuePath p, int tabsNumber) {
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_37);
				stringBuffer.append(p.isReversed());
				stringBuffer.append(TEXT_38);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_39);
				stringBuffer.append(p.isLimitedCapacity());
				stringBuffer.append(TEXT_40);

				if (isNonEmpty(p.getCapacity())){
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_41);
					stringBuffer.append(StringUtilities.toCDATA(p.getCapacity()));
					stringBuffer.append(TEXT_42);
				}

			}

			/**
			 * Writes the named element fields, Unit when the element uses units, X and Y on one
			 * line, the label position when there is a label, and then the three flags. Numbers
			 * pass through formatNumber, so an x of 10.0 and a y of 2.5 give <X>10</X><Y>2.5</Y>.
			 */
			void writeGraphicalElement(OMAbstractGraphicalElement e, int tabsNumber) {
				writeNamedElement(e, tabsNumber);
				if (e instanceof  IUnitable){
					writeUnitable((IUnitable)e, tabsNumber);
				}
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_45);
				stringBuffer.append(formatNumber(e.getX()));
				stringBuffer.append(TEXT_46);
				stringBuffer.append(formatNumber(e.getY()));
				stringBuffer.append(TEXT_47);
				if(e.getLabel() != null)
				{
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_48);
					stringBuffer.append(formatNumber(e.getLabel().getX()));
					stringBuffer.append(TEXT_46);
					stringBuffer.append(formatNumber(e.getLabel().getY()));
					stringBuffer.append(TEXT_49);
				}
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_50);
				stringBuffer.append(e.isPublicFlag());
				stringBuffer.append(TEXT_51);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_52);
				// The PresentationFlag tag carries isShowAtRuntime.
				stringBuffer.append(e.isShowAtRuntime());
				stringBuffer.append(TEXT_53);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_54);
				stringBuffer.append(e.isShowLabel());
				stringBuffer.append(TEXT_55);
			}

			/**
			 * The starting point of many element writers, directly or through writeMarkup. It adds
			 * Lock and DrawMode after the graphical properties.
			 */
			void writeAnimationLayerElement(OMAbstractAnimationLayerElement e, int tabsNumber){
				writeGraphicalElement(e, tabsNumber);
				// Lock appears only when it is true, and DrawMode only when it is set: the reader takes
				// its text as the name of a mode.
				if(e.isLock())
				{
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_56);
					stringBuffer.append(e.isLock());
					stringBuffer.append(TEXT_57);
				}
				if (e.getDrawMode() != null) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_58);
					stringBuffer.append(e.getDrawMode());
					stringBuffer.append(TEXT_59);
				}
			}

			/**
			 * Writes <tagName Class="...">, with the class taken from
			 * XmlAlpConstants.element2tag(value). The number goes in a typed Value tag and the
			 * unit follows, both one level deeper, then the closing tag. A value that is neither a
			 * Double nor a Long makes writeValueTag throw, which ends the whole generation.
			 */
			void writeUnitValueTag(String tagName, IUnitValue value, int tabsNumber){
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_60);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_61);
				stringBuffer.append(XmlAlpConstants.element2tag(value));
				stringBuffer.append(TEXT_62);
					writeValueTag(value.getValue(), tabsNumber + 1);
					writeUnitTag(value.getUnit(), tabsNumber + 1);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_63);
					stringBuffer.append(tagName);
					stringBuffer.append(TEXT_64);

			}

			/**
			 * Writes a number as a Value tag whose Class names its boxed type. Any other value,
			 * null included, throws IllegalArgumentException carrying the simple class name or
			 * "<null value>". Nothing in this class catches it, so generate fails for the whole
			 * container.
			 */
			void writeValueTag(Object value, int tabsNumber){
				// A Double goes through formatNumber, so 3.0 becomes "3" and 3.5 stays "3.5". A
				// Long is written in decimal.
				if(value instanceof Double){
					Double doubleValue = (Double) value;
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_65);
					stringBuffer.append(formatNumber(doubleValue));
					stringBuffer.append(TEXT_24);
				}
				else if(value instanceof Long){
					Long longValue = (Long) value;
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_66);
					stringBuffer.append(String.valueOf(longValue));
					stringBuffer.append(TEXT_24);
				}
				else throw new IllegalArgumentException("not implemented for value = " + ((value == null)? "<null value>" :  value.getClass().getSimpleName()));
			}

			/**
			 * Null writes nothing. Database and entity values go to their own writers before
			 * anything else and return, so skipEmptyCode does not apply to them. For the rest, the
			 * output is <tagName Class="...">, the code as CDATA in a Code tag one level deeper, a
			 * Unit tag for unit values, and the closing tag.
			 */
			void writeCodeValueTag(String tagName, ICodeValue value, int tabsNumber, boolean skipEmptyCode){
				if(value == null)
					return;

				// The order of these tests decides which writer gets a value that matches more
				// than one of the types: the first match returns.
				if (value instanceof OMDatabaseQueryCodeValue){
					writeDatabaseQueryCodeValue(tagName, (OMDatabaseQueryCodeValue)value, tabsNumber);
					return;
				}

				if (value instanceof DatabaseQueryCodeUnitValue){
					writeDatabaseQueryUnitValue(tagName, (DatabaseQueryCodeUnitValue) value, tabsNumber);
					return;
				}

				if (value instanceof OMDatabaseContextTableCodeValue){
					writeContextTableCodeValue(tagName, (OMDatabaseContextTableCodeValue) value, tabsNumber);
					return;
				}

				if (value instanceof OMDatabaseContextTableColumnCodeValue){
					writeContextTableColumnCodeValue(tagName, (OMDatabaseContextTableColumnCodeValue) value, tabsNumber);
					return;
				}

				if (value instanceof DatabaseContextTableColumnCodeUnitValue){
					writeContextTableColumnUnitValue(tagName, (DatabaseContextTableColumnCodeUnitValue) value, tabsNumber);
					return;
				}

				if (value instanceof OMEntityCodeValue){
					writeEntityCodeValue(tagName, (OMEntityCodeValue) value, tabsNumber);
					return;
				}

				// Only values of ICodeNotUnitValue can be skipped; any other value is written even
				// when empty, whatever skipEmptyCode says. With skipEmptyCode false, as for the
				// escalator group's Speed, an empty plain code still gives its tag and its Code
				// line.
				if (value instanceof ICodeNotUnitValue){
					if(skipEmptyCode){
						boolean empty  = value.isEmpty();
						if(empty)
							return;
					}
				}

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_60);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_61);
				stringBuffer.append(XmlAlpConstants.element2tag(value));
				stringBuffer.append(TEXT_62);
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
						stringBuffer.append(TEXT_67);
						stringBuffer.append(StringUtilities.toCDATA(value.getCode()));
						stringBuffer.append(TEXT_68);

					// A unit value adds its unit after the code, at the same depth as Code.
					if(value instanceof ICodeUnitValue)
					{
						ICodeUnitValue v = (ICodeUnitValue) value;
						writeUnitTag(v.getUnit(), tabsNumber + 1);
					}
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_63);
					stringBuffer.append(tagName);
					stringBuffer.append(TEXT_64);

			}

			/**
			 * A null unit writes nothing. Otherwise the Class attribute comes from
			 * XmlAlpConstants.element2tag(unit), and the text from StringUtilities.toCDATA applied
			 * to the unit itself.
			 */
			void writeUnitTag(IUnitEnum unit, int tabsNumber){
				if(unit == null)
					return;

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_69);
				stringBuffer.append(XmlAlpConstants.element2tag(unit));
				stringBuffer.append(TEXT_62);
				stringBuffer.append(StringUtilities.toCDATA(unit));
				stringBuffer.append(TEXT_70);
			}

			/**
			 * Null writes nothing, which leaves the caller's wrapper tags empty. Otherwise the
			 * output is Id, the table reference inside TableReference, then one Condition per
			 * query condition in list order, all at tabsNumber.
			 */
			void writeTableQuery(OMDatabaseTableQuery q, int tabsNumber){
				if(q == null)
					return;

				writeElementBase(q, tabsNumber);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_71);
				writeReference(q.getTableReference(), tabsNumber + 1);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_72);

				if(!q.getConditions().isEmpty()){

					for(OMDatabaseQueryCondition condition : q.getConditions()){
						writeDatabaseQueryCondition("Condition", condition, tabsNumber);
					}
				}
			}

			/**
			 * Unlike the elements that writeNamedElement writes, Type comes before Id here. The
			 * column reference is wrapped in ColumnReference one level deeper, and its name lines
			 * go one level deeper still.
			 */
			void writeDatabaseQueryCodeValue(String tagName, OMDatabaseQueryCodeValue value, int tabsNumber){
				if(value == null)
					return;

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_60);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_61);
				stringBuffer.append(XmlAlpConstants.element2tag(value));
				stringBuffer.append(TEXT_62);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_85);
					stringBuffer.append(value.getType());
					stringBuffer.append(TEXT_86);

				writeElementBase(value, tabsNumber + 1);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
				stringBuffer.append(TEXT_87);
				writeReference(value.getColumnReference(), tabsNumber + 2);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
				stringBuffer.append(TEXT_88);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_63);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
			}

			/**
			 * The query value goes inside a nested Value tag one level deeper, followed by the
			 * unit. The result spans several lines: <tag Class=...>, then <Value Class=...>
			 * holding Type, Id and ColumnReference, then Unit, then </tag>.
			 */
			void writeDatabaseQueryUnitValue(String tagName, ICodeUnitValue<OMDatabaseQueryCodeValue, IUnitEnum> value, int tabsNumber){
				if(value == null)
					return;

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_60);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_61);
				stringBuffer.append(XmlAlpConstants.element2tag(value));
				stringBuffer.append(TEXT_62);

				writeDatabaseQueryCodeValue("Value", value.getValue(), tabsNumber + 1);
				writeUnitTag(value.getUnit(), tabsNumber + 1);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_63);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
			}

			/**
			 * The tag has no Class attribute. Inside it come Id, ColumnReference, Value (left out
			 * when it is an empty plain code) and Operator, which is written whatever it holds,
			 * "null" included.
			 */
			void writeDatabaseQueryCondition(String tagName, OMDatabaseQueryCondition condition, int tabsNumber){
				if(condition == null)
					return;

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_60);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);

				writeElementBase(condition, tabsNumber + 1);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_87);
					writeReference(condition.getColumnReference(), tabsNumber + 2);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_88);

				ICodeValue value = condition.getValue();
				writeCodeValueTag("Value", value, tabsNumber + 1, true);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_90);
					stringBuffer.append(condition.getOperator());
					stringBuffer.append(TEXT_91);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_63);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
			}

		 /**
		  * Writes only the Class attribute and the Id inside the tag.
		  */
		 void writeContextTableCodeValue(String tagName, OMDatabaseContextTableCodeValue value, int tabsNumber){
			 if(value == null)
				 return;

			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
			 stringBuffer.append(TEXT_60);
			 stringBuffer.append(tagName);
			 stringBuffer.append(TEXT_61);
			 stringBuffer.append(XmlAlpConstants.element2tag(value));
			 stringBuffer.append(TEXT_62);

			 writeElementBase(value, tabsNumber + 1);

			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
			 stringBuffer.append(TEXT_63);
			 stringBuffer.append(tagName);
			 stringBuffer.append(TEXT_64);

		 }

		 /**
		  * Writes only the column reference, with no Id.
		  */
		 void writeContextTableColumnCodeValue(String tagName, OMDatabaseContextTableColumnCodeValue value, int tabsNumber){
			if(value == null)
				return;

			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
			 stringBuffer.append(TEXT_60);
			 stringBuffer.append(tagName);
			 stringBuffer.append(TEXT_61);
			 stringBuffer.append(XmlAlpConstants.element2tag(value));
			 stringBuffer.append(TEXT_62);

			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
			 stringBuffer.append(TEXT_87);
			 writeReference(value.getColumnReference(), tabsNumber + 2);
			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
			 stringBuffer.append(TEXT_88);

			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
			 stringBuffer.append(TEXT_63);
			 stringBuffer.append(tagName);
			 stringBuffer.append(TEXT_64);

		 }

		 /**
		  * The same nesting as writeDatabaseQueryUnitValue: the column value in a Value tag, then
		  * the unit.
		  */
		 void writeContextTableColumnUnitValue(String tagName, ICodeUnitValue<OMDatabaseContextTableColumnCodeValue, IUnitEnum> value, int tabsNumber){
					if(value == null)
					return;

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_60);
					stringBuffer.append(tagName);
					stringBuffer.append(TEXT_61);
					stringBuffer.append(XmlAlpConstants.element2tag(value));
					stringBuffer.append(TEXT_62);

					writeContextTableColumnCodeValue("Value", value.getValue(), tabsNumber + 1);
					writeUnitTag(value.getUnit(), tabsNumber + 1);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_63);
					stringBuffer.append(tagName);
					stringBuffer.append(TEXT_64);
		 }

		/**
		 * A full embedded object is nested two levels deeper, inside EntityEmbeddedObject. That
		 * object may hold code values of its own, so this method can recurse through
		 * writeEmbeddedObject as deep as the model goes.
		 */
		void writeEntityCodeValue(String tagName, OMEntityCodeValue value, int tabsNumber){
			 if(value == null)
				 return;

			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
			 stringBuffer.append(TEXT_60);
			 stringBuffer.append(tagName);
			 stringBuffer.append(TEXT_61);
			 stringBuffer.append(XmlAlpConstants.element2tag(value));
			 stringBuffer.append(TEXT_62);

			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
			 stringBuffer.append(TEXT_92);
			 stringBuffer.append(value.isAgentEntity());
			 stringBuffer.append(TEXT_93);

			 stringBuffer.append(TEXT_2);
			stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
			stringBuffer.append(TEXT_94);
			// getEntityEmbeddedObject is used without a null check, and writeEmbeddedObject calls
			// methods on it straight away.
			writeEmbeddedObject(value.getEntityEmbeddedObject(), tabsNumber + 2);

			stringBuffer.append(TEXT_2);
			stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
			stringBuffer.append(TEXT_95);

		 stringBuffer.append(TEXT_2);
		 stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
		 stringBuffer.append(TEXT_63);
		 stringBuffer.append(tagName);
		 stringBuffer.append(TEXT_64);

		 }

			/**
			 * Inline, with no line breaks, for use inside a Point tag: the point (1, 2.5, 0) gives
			 * <X>1</X><Y>2.5</Y><Z>0</Z>. point2DContent below is the same without Z.
			 */
			String point3DContent(OMPoint3D p){
				return  "<X>" + formatNumber(p.getX()) + "</X><Y>" + formatNumber(p.getY()) +
						"</Y>" + "<Z>" +  formatNumber(p.getZ()) + "</Z>";
			}

			String point2DContent(OMPoint2D p){
					return "<X>" + formatNumber(p.getX()) + "</X><Y>" + formatNumber(p.getY())  + "</Y>";
			}

			// whole numbers are written without a fractional part
			String formatNumber(double number){
				// The cast truncates toward zero and saturates at the int range, so the test holds
				// only for whole numbers that fit in an int. So 3.0 gives "3" and 3.5 gives "3.5".
				// -0.0 gives "0", because (int) -0.0 is 0 and 0 == -0.0. NaN gives "NaN", because
				// NaN equals nothing. 1e10 gives "1.0E10", because the cast yields
				// Integer.MAX_VALUE.
				int intValue = (int) number;
				return   intValue == number ? String.valueOf(intValue)  : String.valueOf(number);
			}

			// whole numbers are written without a fractional part
			String formatNumber(float number){
				// A float argument keeps float formatting, so 0.1f gives "0.1" rather than the
				// widened double 0.10000000149011612. An int or long argument also resolves to
				// this overload, because float is the more specific widening. Such a value above
				// 16777216 is first rounded to a float, so 16777217 is written "16777216".
				int intValue = (int) number;
				return   intValue == number ? String.valueOf(intValue)  : String.valueOf(number);
			}

			/**
			 * Unit appears only when units are in use, and its text is the unit's string form.
			 */
			void writeUnitable(IUnitable unitable, int tabsNumber){
				if(unitable.isUseUnits()){
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_96);
					stringBuffer.append(unitable.getUnit());
					stringBuffer.append(TEXT_97);
				}
			}

			/**
			 * Writes X and Y only, so a 3D point in the list loses its Z here, unlike in
			 * writeMarkupPoints and writePointList. Points sit one level deeper than the Points
			 * tag, and an empty list gives an empty Points block.
			 */
			void writePolylinePoints(IPolylineModel<? extends OMPoint2D>  m, int tabsNumber){
				OMPointList<? extends OMPoint2D> pointList = m.getPointList();
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_110);
					for(int i = 0; i < pointList.size(); i++){
						OMPoint2D point = pointList.get(i);
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
						stringBuffer.append(TEXT_111);
						stringBuffer.append(formatNumber(point.getX()));
						stringBuffer.append(TEXT_46);
						stringBuffer.append(formatNumber(point.getY()));
						stringBuffer.append(TEXT_112);
					}

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_113);
			}

			/**
			 * The same layout as writePolylinePoints, with Z added to each point.
			 */
			void writePoint3DList(OMPointList<OMPoint3D> list, int tabsNumber){
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_110);
					for(int i = 0; i < list.size(); i++){
						OMPoint3D p = list.get(i);
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
						stringBuffer.append(TEXT_111);
						stringBuffer.append(formatNumber(p.getX()));
						stringBuffer.append(TEXT_46);
						stringBuffer.append(formatNumber(p.getY()));
						stringBuffer.append(TEXT_114);
						stringBuffer.append(formatNumber(p.getZ()));
						stringBuffer.append(TEXT_115);
					}

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_113);
			}

			int markPosition = 0;
			boolean keepFlag = false;

			/**
			 * Uses the fixed five-tab fragments. AutoUpdate comes first, then RecurrenceProperties
			 * with the event properties at depth 6 inside it, then Logging, written as false and
			 * only when logging is off.
			 */
			void writeUpdatingElement(IDataUpdatingElement e){
				stringBuffer.append(TEXT_116);
				stringBuffer.append(e.isAutoUpdate());
				stringBuffer.append(TEXT_117);
				writeRecurringEventProperties(e.getUpdateTimeProperties(), 6);
				stringBuffer.append(TEXT_118);

				if (!e.isLogging()){
					stringBuffer.append(TEXT_119);
					stringBuffer.append(e.isLogging());
					stringBuffer.append(TEXT_120);

				}
			}

			/**
			 * Each occurrence code has to pass hasValue here and then, inside writeCodeValueTag,
			 * must also not be empty.
			 */
			void writeRecurringEventProperties(OMRecurringEventProperties p, int tabsNumber){
				// Id first, then OccurrenceAtTime and OccurrenceDate, written whatever their
				// values. The date is written as the value its getTime returns, and it is read
				// without a null check.
				writeElementBase(p, tabsNumber);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_131);
				stringBuffer.append(p.isOccurrenceAtTime());
				stringBuffer.append(TEXT_132);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_133);
				stringBuffer.append(p.getOccurrenceDate().getTime());
				stringBuffer.append(TEXT_134);

				if(hasValue(p.getOccurrenceTimeCode()))
					writeCodeValueTag("OccurrenceTime", p.getOccurrenceTimeCode(), tabsNumber, true);

				if(hasValue(p.getRecurrenceCode()))
					writeCodeValueTag("RecurrenceCode", p.getRecurrenceCode(), tabsNumber, true);

			}

			/**
			 * The route provider fields come in a fixed order, each enum written as its string
			 * form, "null" when unset. The custom code appears only when it has text. Both
			 * resource wrappers are written in every case; writeReference leaves a wrapper empty
			 * when its reference is null.
			 */
			void writeRouteProviderProperties(OMRouteProviderProperties props, int tabsNumber){

						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_169);
						stringBuffer.append(props.getRouteProviderType());
						stringBuffer.append(TEXT_170);

						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_171);
						stringBuffer.append(props.getRouteNotFound());
						stringBuffer.append(TEXT_172);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_173);
					stringBuffer.append(props.getTransportType());
					stringBuffer.append(TEXT_174);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_175);
					stringBuffer.append(props.getRoutingMethod());
					stringBuffer.append(TEXT_176);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_177);
					stringBuffer.append(props.getPathfindingAlgorithm());
					stringBuffer.append(TEXT_178);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_179);
				stringBuffer.append(props.isCustomRouteProvider());
				stringBuffer.append(TEXT_180);

				if (isNonEmpty(props.getCustomRouteProviderCode())){
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_181);
					stringBuffer.append(StringUtilities.toCDATA(props.getCustomRouteProviderCode()));
					stringBuffer.append(TEXT_182);
				}

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_183);
				writeReference(props.getRouteSourceResourceRef(), tabsNumber + 1);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_184);

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_185);
				writeReference(props.getRouteGraphResourceRef(), tabsNumber + 1);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_186);
			}

			/**
			 * Takes no depth: the item opens at five tabs and its children sit at six, through the
			 * chained fragments. Name, Expression and Condition go in as CDATA, and Type as its
			 * string form.
			 */
			void writeStatisticsItem(OMStatisticsItem item, String tagName){
				stringBuffer.append(TEXT_187);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
				writeElementBase(item, 6);
				stringBuffer.append(TEXT_188);
				stringBuffer.append(StringUtilities.toCDATA(item.getName()));
				stringBuffer.append(TEXT_189);
				stringBuffer.append(item.getType());
				stringBuffer.append(TEXT_190);
				stringBuffer.append(StringUtilities.toCDATA(item.getExpression()));
				stringBuffer.append(TEXT_191);
				stringBuffer.append(StringUtilities.toCDATA(item.getCondition()));
				stringBuffer.append(TEXT_192);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
			}

			/**
			 * Handles the three reference kinds by their class. Anything else, null included,
			 * writes nothing and leaves the caller's wrapper empty. An item reference expands to
			 * three lines at one depth: PackageName, then ClassName, then ItemName.
			 */
			void writeReference(IReference ref, int tabsNumber) {
				if(ref instanceof OMItemReference){
					writeItemReference((OMItemReference) ref, tabsNumber);
				}
				else if (ref instanceof OMClassReference){
				 writeClassReference((OMClassReference) ref, tabsNumber);
				}
				else if (ref instanceof OMPackageReference){
					writePackageReference((OMPackageReference) ref, tabsNumber);
				}

			}

			<T extends IItemReferencable> void writeItemReference(OMItemReference<T> itemRef, int tabsNumber){
				// A missing class is logged. When the reference still knows its element, a new
				// reference is built from it with OM8.newItemReference and used for both the class
				// lines and ItemName; the reassignment stays local to this method. Without an
				// element, the class lines are left out, and ItemName comes from the original
				// reference.
				OMClassReference classRef = itemRef.getClassReference();
				if (classRef == null) {
					Logger.error("Item reference with null class: " + itemRef);

					if (itemRef.getElement() != null) {
						Logger.info("- Item reference was fixed to : " + itemRef.getElement());
						itemRef = OM8.newItemReference(itemRef.getElement());
						classRef = itemRef.getClassReference();
					}
				}
				if(classRef != null) {
					writeClassReference(classRef, tabsNumber);
				}

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_193);
				stringBuffer.append(StringUtilities.toCDATA(itemRef.getElementName()));
				stringBuffer.append(TEXT_194);
			}

			<T extends IClassReferencable> void writeClassReference(OMClassReference<T> classRef, int tabsNumber){
				// The same repair as in writeItemReference, one level up. A class reference
				// without a package is rebuilt from its element with OM8.newClassReference; if it
				// has no element either, PackageName is left out.
				OMPackageReference packageRef = classRef.getPackageReference();

				if (packageRef == null) {
					Logger.error("Class reference with null package: " + classRef);

					if (classRef.getElement() != null) {
						Logger.info("- Class reference was fixed to : " + classRef.getElement());
						classRef = OM8.newClassReference(classRef.getElement());
						packageRef = classRef.getPackageReference();
					}
				}

				if (packageRef != null){
					writePackageReference(packageRef, tabsNumber);
				}
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_195);
				stringBuffer.append(StringUtilities.toCDATA(classRef.getElementName()));
				stringBuffer.append(TEXT_196);
			}

			void writePackageReference(OMPackageReference pkgRef, int tabsNumber){
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_197);
				stringBuffer.append(StringUtilities.toCDATA(pkgRef.getElementName()));
				stringBuffer.append(TEXT_198);
			}

			/**
			 * Writes one Item per pair, each holding Key for the parameter side and Value for the
			 * column side one level deeper, with the references two levels deeper. The list order
			 * is the output order.
			 */
			void writeParameterMapping(List<Pair<IReference<OMParameter>, IReference<OMAbstractDatabaseColumn>>> parameterMapping, int tabsNumber){
				parameterMapping.forEach(tuple -> {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_199);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_200);
					// A parameter listed in FakeParameters.FAKE_PARAMETER_2_NAME is written as its
					// mapped name, as bare text on a line of its own, not as a reference and not
					// as CDATA. A null parameter reference falls through to the else branch, where
					// writeReference writes nothing.
					if (tuple.getValue0() != null && FakeParameters.FAKE_PARAMETER_2_NAME.containsKey(tuple.getValue0().getElement())) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
						stringBuffer.append(FakeParameters.FAKE_PARAMETER_2_NAME.get(tuple.getValue0().getElement()));
					} else {
						writeReference(tuple.getValue0(), tabsNumber + 2);
					}
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_201);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_23);
					writeReference(tuple.getValue1(), tabsNumber + 2);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_24);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_202);
				});
			}

			/**
			 * A value gives <name>255</name> on one line, and null gives the empty tag <name/>.
			 * Callers that test for null first leave the tag out altogether. Callers that pass the
			 * value straight in, such as writeRoadNetwork, get the empty tag.
			 */
			void writeIntegerTag(Integer intValue, String tagName, int tabsNumber) {
				if(intValue !=null){
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_60);
					stringBuffer.append(tagName);
					stringBuffer.append(TEXT_64);
					stringBuffer.append(intValue);
					stringBuffer.append(TEXT_63);
					stringBuffer.append(tagName);
					stringBuffer.append(TEXT_64);
				}else{
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_60);
					stringBuffer.append(tagName);
					stringBuffer.append(TEXT_203);
				}
			}

			/**
			 * Lists every constant of the enum type once. The set's members come first with
			 * Contained="true", then the rest, from EnumSet.complementOf, with Contained="false",
			 * each group in declaration order. An empty set still works, because EnumSet knows its
			 * element type; it lists all constants marked false.
			 */
			void writeEnumSet(EnumSet<?> enumSet, String tagName, int tabsNumber){
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_60);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
				for(Enum e : enumSet){
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_204);
							stringBuffer.append(e);
						stringBuffer.append(TEXT_205);
				}

				for(Enum e : EnumSet.complementOf(enumSet)){
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
					stringBuffer.append(TEXT_206);
						 stringBuffer.append(e);
					stringBuffer.append(TEXT_205);
				}

				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_63);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
			}

			/**
			 * Writes an embedded object in full. A synthetic object gets only its Id, any other
			 * its graphical properties. Then come the references, parameters, replication,
			 * location codes, initialization, database mapping, dimensions and logging, all at
			 * tabsNumber, with nested content deeper.
			 */
			void writeEmbeddedObject(OMEmbeddedObject obj, int tabsNumber)
				{
					if (obj.isSynthetic())
					{
							writeElementBase(obj, tabsNumber);
					}
					else
					{
							writeGraphicalElement(obj, tabsNumber);
					}

					// The presentation is referred to by its Id only; its own tags are written
					// where it appears among the presentation elements.
					if(obj.getPresentation() != null)
					{
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_207);
						stringBuffer.append(obj.getPresentation().getId());
						stringBuffer.append(TEXT_208);
					}
						// The active object class reference sits one level deeper, inside
						// ActiveObjectClass.
						if (obj.getAocReference() != null) {
								stringBuffer.append(TEXT_2);
								stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
								stringBuffer.append(TEXT_209);
								writeReference(obj.getAocReference(), tabsNumber + 1);
								stringBuffer.append(TEXT_2);
								stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
								stringBuffer.append(TEXT_210);
						}

					// Generic parameter substitutes and Parameters are written only while defaultsEnabled
					// is set. Then the Parameters element appears even when the list is empty.
					if(defaultsEnabled)
					for (OMGenericParameterSubstitute substitute : obj.getGenericParameterSubstitutes()) {

						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_211);

						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
						stringBuffer.append(TEXT_212);
						writeReference(substitute.getGenericParameterReference(), tabsNumber + 2);
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
						stringBuffer.append(TEXT_213);

						// Each substitute holds the referenced generic parameter, then its value
						// under GenericParameterSubstituteValue, which is left out when it is an
						// empty plain code.
						writeCodeValueTag("GenericParameterSubstituteValue",substitute.getValue(), tabsNumber + 1, true);

						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_214);
					}

					if(defaultsEnabled) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_215);

						// For each parameter: Name as CDATA, Value through writeCodeValueTag, and
						// the editor properties when there are any, in the order of
						// getParamNameValues.
						for (final OMParamNameValue param : obj.getParamNameValues()) {

							stringBuffer.append(TEXT_2);
							stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
							stringBuffer.append(TEXT_216);

							stringBuffer.append(TEXT_2);
							stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
							stringBuffer.append(TEXT_5);
							stringBuffer.append(StringUtilities.toCDATA(param.getName()));
							stringBuffer.append(TEXT_6);

							// write param StringCodeValue here
							writeCodeValueTag("Value",param.getValue(), tabsNumber + 2, true);

							// add param properties here
							if( param.getEditorProperties() != null && param.getEditorProperties().size() > 0 ){

								stringBuffer.append(TEXT_2);
								stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
								stringBuffer.append(TEXT_217);

								// Keys come in the map's keySet order. Each Property holds Key as
								// bare text and Value as the value's string form through
								// append(Object), so a null value is written "null".
								for(String key : param.getEditorProperties().keySet()) {

									stringBuffer.append(TEXT_2);
									stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 3));
									stringBuffer.append(TEXT_218);

									stringBuffer.append(TEXT_2);
									stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 4));
									stringBuffer.append(TEXT_200);
									stringBuffer.append(key);
									stringBuffer.append(TEXT_201);

									stringBuffer.append(TEXT_2);
									stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 4));
									stringBuffer.append(TEXT_23);
									stringBuffer.append((Object) param.getEditorProperties().get(key));
									stringBuffer.append(TEXT_24); 

									stringBuffer.append(TEXT_2);
									stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 3));
									stringBuffer.append(TEXT_219);
								}
								stringBuffer.append(TEXT_2);
								stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
								stringBuffer.append(TEXT_220);
							}
							stringBuffer.append(TEXT_2);
							stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
							stringBuffer.append(TEXT_221);
						}
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_222);
					}
						stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_223);
					// The flag's value comes from Utils.getReplicatedFlagFixed(obj), not straight
					// from obj.
					stringBuffer.append(Utils.getReplicatedFlagFixed(obj));
					stringBuffer.append(TEXT_224);

						if(hasValue(obj.getReplicationCode()))
						writeCodeValueTag("Replication", obj.getReplicationCode(), tabsNumber, true);

					if(isNonEmpty(obj.getEnvironmentCode())) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_225);
						stringBuffer.append(StringUtilities.toCDATA(obj.getEnvironmentCode()));
						stringBuffer.append(TEXT_226);
					}

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_227);
					// Written whatever its value, "null" when unset. InitialLocationType,
					// InitializationType and InitializationDatabaseType below behave the same way.
					stringBuffer.append(obj.getCollectionType());
					stringBuffer.append(TEXT_228);

					// Statistics items use fixed five- and six-tab fragments, so their indent does
					// not follow tabsNumber.
					for(OMStatisticsItem statItem : obj.getStatistics()){
						writeStatisticsItem(statItem, "StatisticsItem");
					}

					if(obj.isInEnvironment()) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_229);
					}

					if(hasValue(obj.getInitialSpeedCode()))
						writeCodeValueTag("InitialSpeedCode", obj.getInitialSpeedCode(), tabsNumber, true);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_230);
					stringBuffer.append(obj.getInitialLocationType());
					stringBuffer.append(TEXT_231);

					// Each location code here, like the speed and row and column codes around it,
					// is optional: hasValue must hold, and writeCodeValueTag then also drops an
					// empty plain code.
					if(hasValue(obj.getXCode()))
						writeCodeValueTag("XCode",obj.getXCode(), tabsNumber, true);

					if(hasValue(obj.getYCode()))
						writeCodeValueTag("YCode",obj.getYCode(), tabsNumber, true);

					if(hasValue(obj.getZCode()))
						writeCodeValueTag("ZCode",obj.getZCode(), tabsNumber, true);

					if(hasValue(obj.getColumnCode()))
						writeCodeValueTag("ColumnCode", obj.getColumnCode(), tabsNumber, true);

					if(hasValue(obj.getRowCode()))
						writeCodeValueTag("RowCode", obj.getRowCode(), tabsNumber, true);

					if(hasValue(obj.getLatitudeCode()))
						writeCodeValueTag("LatitudeCode", obj.getLatitudeCode(), tabsNumber, true);

					if(hasValue(obj.getLongitudeCode()))
						writeCodeValueTag("LongitudeCode", obj.getLongitudeCode(), tabsNumber, true);

					// NodeCode, RouteProviderCode and AdditionalClassCode are plain strings,
					// written as CDATA only when they have text.
					if(isNonEmpty(obj.getNodeCode())){
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_232);
						stringBuffer.append(StringUtilities.toCDATA(obj.getNodeCode()));
						stringBuffer.append(TEXT_233);
					}

					if(hasValue(obj.getLocationNameCode()))
						writeCodeValueTag("LocationNameCode", obj.getLocationNameCode(), tabsNumber, true);

					if(isNonEmpty(obj.getRouteProviderCode())) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_234);
						stringBuffer.append(StringUtilities.toCDATA(obj.getRouteProviderCode()));
						stringBuffer.append(TEXT_235);
					}

					if(isNonEmpty(obj.getAdditionalCode())) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_43);
						stringBuffer.append(StringUtilities.toCDATA(obj.getAdditionalCode()));
						stringBuffer.append(TEXT_44);
					}

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_236);
					stringBuffer.append(obj.getInitializationType());
					stringBuffer.append(TEXT_237);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_238);
					// The wrapper is written even when there is no query; writeTableQuery then
					// leaves it empty.
					writeTableQuery(obj.getInitializationDatabaseTableQuery(), tabsNumber + 1);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_239);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_240);
					stringBuffer.append(obj.getInitializationDatabaseType());
					stringBuffer.append(TEXT_241);

					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_242);
					// The QuantityColumn wrapper is likewise written in every case and stays empty
					// when the reference is null.
					writeReference(obj.getQuantityColumn(), tabsNumber + 1);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_243);

					// The mapping block appears only for a non-null, non-empty list, so there is
					// no empty ParameterToDatabaseColumnMapping tag.
					if (obj.getMappingParameterToDatabaseColumn() != null && !obj.getMappingParameterToDatabaseColumn().isEmpty()) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_244);
						writeParameterMapping(obj.getMappingParameterToDatabaseColumn(), tabsNumber + 1);
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_245);
					}

					// getDimensionProperties is used without a null check, since
					// writeDimensionProperties calls methods on it.
					writeDimensionProperties(obj.getDimensionProperties(), tabsNumber);

					if(!obj.isLogging()) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
						stringBuffer.append(TEXT_246);
						stringBuffer.append(obj.isLogging());
						stringBuffer.append(TEXT_120);
					}
				}

			void writeDimensionProperties(OMDimensionProperties p, int tabsNumber){
					// Each dimension is optional through writeCodeValueTag: null writes nothing,
					// and an empty plain code is skipped.
					writeCodeValueTag("PhysicalLength", p.getLength(), tabsNumber, true);
					writeCodeValueTag("PhysicalWidth", p.getWidth(), tabsNumber, true);
					writeCodeValueTag("PhysicalHeight", p.getHeight(), tabsNumber, true);
			}

			/**
			 * Writes one child tag on a line of its own: the opening piece, the value and the
			 * closing piece. The pieces carry no line break, so the indent comes from tabsNumber.
			 */
			void writeTag(String openTag, Object value, String closeTag, int tabsNumber) {
				// The value goes through StringBuffer.append(Object), which writes
				// String.valueOf(value), so null appears as "null" and a Boolean as true or false.
				// Callers guard the fields where "null" would not read back.
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(openTag);
				stringBuffer.append(value);
				stringBuffer.append(closeTag);
			}

			/**
			 * A code text is written, as CDATA, only when it has at least one character.
			 */
			void writeCodeTag(String openTag, String code, String closeTag, int tabsNumber) {
				if (isNonEmpty(code)) {
					writeTag(openTag, StringUtilities.toCDATA(code), closeTag, tabsNumber);
				}
			}

			/**
			 * A start or end tag on a line of its own, for an element whose first or last child
			 * was left out.
			 */
			void writeStartTag(String tagName, int tabsNumber) {
				writeTag(TEXT_60, tagName, TEXT_64, tabsNumber);
			}

			void writeEndTag(String tagName, int tabsNumber) {
				writeTag(TEXT_63, tagName, TEXT_64, tabsNumber);
			}

			/**
			 * An enum value is written only when it is set: the reader takes the text as the name
			 * of a constant, so "null" could not be read back.
			 */
			void writeEnumTag(String tagName, Object value, int tabsNumber) {
				if (value != null) {
					writeTag(TEXT_60 + tagName + TEXT_64, value, TEXT_63 + tagName + TEXT_64, tabsNumber);
				}
			}

			/**
			 * The properties every shape has: those of an animation layer element, its position,
			 * visibility and click codes, the Z position of a 3D shape and the replication code.
			 */
			void writeShape(OMAbstractShape e, int tabsNumber) {
				// Output order: animation layer properties, XCode, YCode, VisibleCode,
				// OnClickCode, EmbeddedIcon, Z with its code and ZHeight for 3D shapes, then
				// ReplicationCode. Shapes that carry more follow this with tags of their own.
				writeAnimationLayerElement(e, tabsNumber);
				writeCodeTag(TEXT_294, e.getXCode(), TEXT_295, tabsNumber);
				writeCodeTag(TEXT_296, e.getYCode(), TEXT_297, tabsNumber);
				writeCodeTag(TEXT_298, e.getVisibleCode(), TEXT_299, tabsNumber);
				writeCodeTag(TEXT_300, e.getOnClickCode(), TEXT_301, tabsNumber);
				// EmbeddedIcon is written only when it is set.
				if (e.isEmbeddedIcon()) {
					writeTag(TEXT_302, e.isEmbeddedIcon(), TEXT_303, tabsNumber);
				}
				if (e instanceof IShape3D) {
					IShape3D shape3D = (IShape3D) e;
					// Z is written for every IShape3D, and ZHeight only when the shape also has a
					// height.
					writeTag(TEXT_304, formatNumber(shape3D.getZ()), TEXT_305, tabsNumber);
					writeCodeTag(TEXT_306, shape3D.getZCode(), TEXT_307, tabsNumber);
					if (e instanceof IShape3DHeight) {
						IShape3DHeight shape3DHeight = (IShape3DHeight) e;
						writeTag(TEXT_308, formatNumber(shape3DHeight.getZHeight()), TEXT_309, tabsNumber);
						writeCodeTag(TEXT_310, shape3DHeight.getZHeightCode(), TEXT_311, tabsNumber);
					}
				}
				// Null or an empty plain code writes nothing.
				writeCodeValueTag("ReplicationCode", e.getReplicationCode(), tabsNumber, true);
			}

			/**
			 * Width, color, material and style of a shape's line, each with its code.
			 */
			void writeLineStyle(OMAbstractLineStyledShape e, int tabsNumber) {
				// LineWidth and its code come first, then color, material and style; a null style
				// is left out.
				writeTag(TEXT_272, formatNumber(e.getLineWidth()), TEXT_273, tabsNumber);
				writeCodeTag(TEXT_312, e.getLineWidthCode(), TEXT_313, tabsNumber);
				writeLineColor(e, tabsNumber);
				writeLineMaterial(e, tabsNumber);
				if (e.getLineStyle() != null) {
					writeTag(TEXT_270, e.getLineStyle(), TEXT_271, tabsNumber);
				}
				writeCodeTag(TEXT_318, e.getLineStyleCode(), TEXT_319, tabsNumber);
			}

			/**
			 * LineColor is left out when the element has no line color.
			 */
			void writeLineColor(ILineColorable e, int tabsNumber) {
				if (e.getLineColor() != null) {
					writeIntegerTag(e.getLineColor(), "LineColor", tabsNumber);
				}
				writeCodeTag(TEXT_314, e.getLineColorCode(), TEXT_315, tabsNumber);
			}

			void writeLineMaterial(ILineMaterialEnabled e, int tabsNumber) {
				if (e.getLineMaterial() != null) {
					writeTag(TEXT_316, e.getLineMaterial(), TEXT_317, tabsNumber);
				}
			}

			/**
			 * The arrows at both ends of a line and its rotation code.
			 */
			void writeBaseLine(OMBaseLine e, int tabsNumber) {
				// Arrow sizes and styles are written whatever their values, so an unset style
				// appears as "null".
				writeTag(TEXT_320, e.getBeginArrowSize(), TEXT_321, tabsNumber);
				writeTag(TEXT_322, e.getBeginArrowStyle(), TEXT_323, tabsNumber);
				writeTag(TEXT_324, e.getEndArrowSize(), TEXT_325, tabsNumber);
				writeTag(TEXT_326, e.getEndArrowStyle(), TEXT_327, tabsNumber);
				writeCodeTag(TEXT_328, e.getRotationCode(), TEXT_329, tabsNumber);
			}

			/**
			 * FillColor is left out when the element has no fill color.
			 */
			void writeFill(IFillable e, int tabsNumber) {
				if (e.getFillColor() != null) {
					writeIntegerTag(e.getFillColor(), "FillColor", tabsNumber);
				}
				writeCodeTag(TEXT_330, e.getFillColorCode(), TEXT_331, tabsNumber);
			}

			void writeFillMaterial(IFillMaterialEnabled e, int tabsNumber) {
				if (e.getFillMaterial() != null) {
					writeTag(TEXT_332, e.getFillMaterial(), TEXT_333, tabsNumber);
				}
			}

			/**
			 * The points of a polyline or curve, each with its Z, then whether the line is
			 * closed.
			 */
			void writePolyline(OMPolyline e, int tabsNumber) {
				// The Point lines sit at the same depth as Points, each prefixed with three spaces
				// by TEXT_336, and 3D points keep their Z. A null list gives an empty Points
				// block, and Closed follows whatever its value.
				writeCodeTag(TEXT_334, e.getPointsCode(), TEXT_335, tabsNumber);
				OMPointList<?> points = e.getPointList();
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_110);
				for (int i = 0; points != null && i < points.size(); i++) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_336);
					stringBuffer.append(pointContent(points.get(i)));
					stringBuffer.append(TEXT_337);
				}
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_113);
				writeTag(TEXT_338, e.isClosed(), TEXT_339, tabsNumber);
			}

			/**
			 * A point in space gets its Z, a point in the plane only X and Y.
			 */
			String pointContent(OMPoint2D p) {
				return p instanceof OMPoint3D ? point3DContent((OMPoint3D) p) : point2DContent(p);
			}

			/**
			 * The properties every space markup element has: those of an animation layer element,
			 * the embedded object of an element a library controls, its Z and its inspection
			 * window.
			 */
			void writeMarkup(OMAbstractMarkup e, int tabsNumber) {
				// Writes the markup base, then Z, then the inspection window when there is one.
				writeMarkupBase(e, tabsNumber);
				writeTag(TEXT_304, formatNumber(e.getZ()), TEXT_305, tabsNumber);
				writeInspectionWindow(e, tabsNumber);
			}

			/**
			 * A markup element without its Z and inspection window, for the elements that write
			 * their Z in a place of their own.
			 */
			void writeMarkupBase(OMAbstractMarkup e, int tabsNumber) {
				writeAnimationLayerElement(e, tabsNumber);
				// The library controller is written only when hasAgentType holds, one level deeper
				// inside the EmbeddedObject wrapper.
				if (e instanceof ILibraryControlledElement && hasAgentType(((ILibraryControlledElement) e).getLibraryController())) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_340);
					writeEmbeddedObject(((ILibraryControlledElement) e).getLibraryController(), tabsNumber + 1);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_341);
				}
			}

			/**
			 * The embedded object a library gives an element is written only when it names its
			 * agent type: the reader requires one.
			 */
			boolean hasAgentType(OMEmbeddedObject libraryController) {
				return libraryController != null && libraryController.getAocReference() != null;
			}

			/**
			 * The inspection window of an element, written only when the element has one.
			 */
			void writeInspectionWindow(IElementWithInspectionWindow e, int tabsNumber) {
				OMInspectionWindow w = e.getInspectionWindow();
				if (w == null) {
					return;
				}
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_449);
				// The window's own Id, Name and other named fields go one level deeper than the
				// InspectionWindow tag.
				writeNamedElement(w, tabsNumber + 1);
				if (w.getConnectedElement() != null) {
					// The connected element is referred to by its Id.
					writeTag(TEXT_450, w.getConnectedElement().getId(), TEXT_451, tabsNumber + 1);
				}
				writeTag(TEXT_452, formatNumber(w.getX()), TEXT_453, tabsNumber + 1);
				writeTag(TEXT_454, formatNumber(w.getY()), TEXT_455, tabsNumber + 1);
				writeTag(TEXT_456, formatNumber(w.getHeight()), TEXT_457, tabsNumber + 1);
				writeTag(TEXT_458, formatNumber(w.getWidth()), TEXT_459, tabsNumber + 1);
				writeTag(TEXT_460, w.isShowOnStartup(), TEXT_461, tabsNumber + 1);
				writeTag(TEXT_462, w.isShowArrow(), TEXT_463, tabsNumber + 1);
				// The two colors are written only when set, and the code only when it has text.
				if (w.getFillColor() != null) {
					writeTag(TEXT_464, w.getFillColor(), TEXT_465, tabsNumber + 1);
				}
				if (w.getTextColor() != null) {
					writeTag(TEXT_466, w.getTextColor(), TEXT_467, tabsNumber + 1);
				}
				writeCodeTag(TEXT_468, w.getInspectionWindowCode(), TEXT_469, tabsNumber + 1);
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_470);
			}

			/**
			 * Line and fill of an area markup, how its attractors are laid out and, for an area
			 * that can be sloped, its slope. The attractors themselves are nested below.
			 */
			void writeAreaMarkup(OMAbstractAreaMarkup e, int tabsNumber) {
				// After the markup fields come line color and material, width and its code, fill
				// and fill material, line style, the attractors layout and, for an area that can
				// be sloped, the slope. The attractors then follow as a nested Presentation block
				// from generateFromLayers, which is written even when there are none, as an empty
				// block.
				writeMarkup(e, tabsNumber);
				writeLineColor(e, tabsNumber);
				writeLineMaterial(e, tabsNumber);
				writeTag(TEXT_272, formatNumber(e.getLineWidth()), TEXT_273, tabsNumber);
				writeCodeTag(TEXT_312, e.getLineWidthCode(), TEXT_313, tabsNumber);
				writeFill(e, tabsNumber);
				writeFillMaterial(e, tabsNumber);
				if (e.getLineStyle() != null) {
					writeTag(TEXT_270, e.getLineStyle(), TEXT_271, tabsNumber);
				}
				writeCodeTag(TEXT_318, e.getLineStyleCode(), TEXT_319, tabsNumber);
				if (e.getAttractorsLayout() != null) {
					writeTag(TEXT_346, e.getAttractorsLayout(), TEXT_347, tabsNumber);
				}
				if (e instanceof ISloped) {
					ISloped sloped = (ISloped) e;
					// Sloped is written for every ISloped area, whatever its value.
					writeTag(TEXT_348, sloped.isSloped(), TEXT_349, tabsNumber);
					// A slope without a type is left out; the reader then gives the area a new one.
					OMSlope slope = sloped.getSlope();
					if (slope != null && slope.getType() != null) {
						stringBuffer.append(TEXT_350);
						// The slope is a markup element of its own, written at depth 6 with its
						// Id, Z and inspection window before its geometry.
						writeMarkup(slope, 6);
						stringBuffer.append(TEXT_351);
						stringBuffer.append(formatNumber(slope.getDX()));
						stringBuffer.append(TEXT_352);
						stringBuffer.append(formatNumber(slope.getDY()));
						stringBuffer.append(TEXT_353);
						stringBuffer.append(formatNumber(slope.getDZ()));
						stringBuffer.append(TEXT_354);
						stringBuffer.append(formatNumber(slope.getAngleX()));
						stringBuffer.append(TEXT_355);
						stringBuffer.append(formatNumber(slope.getAngleZ()));
						stringBuffer.append(TEXT_356);
						stringBuffer.append(slope.getType());
						stringBuffer.append(TEXT_357);
					}
				}
				// generate with no view areas returns only the Presentation block, so no Areas tag
				// can appear here.
				stringBuffer.append(generateFromLayers(e.getAttractors()));
			}

			/**
			 * The points of a markup element, each with its Z.
			 */
			void writeMarkupPoints(OMPointList<?> points, int tabsNumber) {
				// Unlike writePolylinePoints, the points keep their Z through pointContent, and a
				// null list gives an empty Points block.
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_110);
				if (points != null) {
					for (int i = 0; i < points.size(); i++) {
						stringBuffer.append(TEXT_2);
						stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
						stringBuffer.append(TEXT_358);
						stringBuffer.append(pointContent(points.get(i)));
						stringBuffer.append(TEXT_337);
					}
				}
				stringBuffer.append(TEXT_2);
				stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
				stringBuffer.append(TEXT_113);
			}

			/**
			 * Width and Height on lines of their own at tabsNumber; ElementWriter.writeSize writes
			 * the same at a fixed five tabs.
			 */
			void writeSize(double width, double height, int tabsNumber) {
				writeTag(TEXT_359, formatNumber(width), TEXT_360, tabsNumber);
				writeTag(TEXT_361, formatNumber(height), TEXT_362, tabsNumber);
			}

			/**
			 * How a pedestrian service picks the queue for the next pedestrian.
			 */
			void writeServiceUnit(OMAbstractServiceUnit e, int tabsNumber) {
				// Writes the markup, then the override flag and the policy whatever their values,
				// then the two choice codes when they have text.
				writeMarkup(e, tabsNumber);
				writeTag(TEXT_363, e.isOverrideQueueChoicePolicy(), TEXT_364, tabsNumber);
				writeTag(TEXT_365, e.getQueueChoicePolicy(), TEXT_366, tabsNumber);
				writeCodeTag(TEXT_367, e.getManualQueueChoice(), TEXT_368, tabsNumber);
				writeCodeTag(TEXT_369, e.getQueuePriorityChoice(), TEXT_370, tabsNumber);
			}

			/**
			 * Line of a GIS markup element and the map object it stands for.
			 */
			void writeGISMarkup(OMAbstractGISMarkup e, int tabsNumber) {
				// Writes the markup, VisibleCode, line color, material, width and style, then
				// OsmId when set, Title as CDATA when it has text, and ReadOnly whatever its
				// value.
				writeMarkup(e, tabsNumber);
				writeCodeTag(TEXT_298, e.getVisibleCode(), TEXT_299, tabsNumber);
				writeLineColor(e, tabsNumber);
				writeLineMaterial(e, tabsNumber);
				writeTag(TEXT_272, formatNumber(e.getLineWidth()), TEXT_273, tabsNumber);
				writeCodeTag(TEXT_312, e.getLineWidthCode(), TEXT_313, tabsNumber);
				if (e.getLineStyle() != null) {
					writeTag(TEXT_270, e.getLineStyle(), TEXT_271, tabsNumber);
				}
				writeCodeTag(TEXT_318, e.getLineStyleCode(), TEXT_319, tabsNumber);
				if (e.getOsmId() != null) {
					writeTag(TEXT_371, e.getOsmId(), TEXT_372, tabsNumber);
				}
				writeCodeTag(TEXT_373, e.getTitle(), TEXT_374, tabsNumber);
				writeTag(TEXT_375, e.isReadOnly(), TEXT_376, tabsNumber);
			}

			void writeSizeCodes(String widthCode, String heightCode, int tabsNumber) {
				writeCodeTag(TEXT_377, widthCode, TEXT_378, tabsNumber);
				writeCodeTag(TEXT_379, heightCode, TEXT_380, tabsNumber);
			}

			/**
			 * The font of a control with text, as attributes of one empty tag, and its code.
			 */
			void writeControlFont(OMControlWithText e, int tabsNumber) {
				// The font code is written even when there is no font.
				OMFont font = e.getFont();
				if (font != null) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
					stringBuffer.append(TEXT_381);
					stringBuffer.append(font.getName());
					stringBuffer.append(TEXT_382);
					stringBuffer.append(font.getSize());
					stringBuffer.append(TEXT_383);
					stringBuffer.append(font.getStyle());
					stringBuffer.append(TEXT_384);
				}
				writeCodeTag(TEXT_385, e.getFontCode(), TEXT_386, tabsNumber);
			}

			/**
			 * A view area: its graphical properties, title and size.
			 */
			void writeViewArea(OMViewArea e) {
				// Writes the graphical properties at depth 5, then Title, Width and Height through
				// the chained fragments, with the title as CDATA.
				writeGraphicalElement(e, 5);
				stringBuffer.append(TEXT_387);
				stringBuffer.append(StringUtilities.toCDATA(e.getTitle()));
				stringBuffer.append(TEXT_388);
				stringBuffer.append(formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_389);
				stringBuffer.append(formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_362);
			}

			/**
			 * The properties every chart has, from its graphical properties and data update to
			 * its area, legend and labels. The chart kind's own properties follow.
			 */
			void writeChart(OMAbstractChart e) {
				// Writes the graphical properties at depth 5 and the update settings, then
				// EmbeddedIcon, Width, Height, the optional codes and colors, ShowLegend, the time
				// and plot settings for charts of those kinds, and finally the area, legend and
				// labels. Every chart must be an IDataUpdatingElement, or the cast throws
				// ClassCastException.
				writeGraphicalElement(e, 5);
				writeUpdatingElement((IDataUpdatingElement) e);
				stringBuffer.append(TEXT_390);
				stringBuffer.append(e.isEmbeddedIcon());
				stringBuffer.append(TEXT_391);
				stringBuffer.append(formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_389);
				stringBuffer.append(formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_362);
				if (isNonEmpty(e.getHeightCode())) {
					stringBuffer.append(TEXT_392);
					stringBuffer.append(StringUtilities.toCDATA(e.getHeightCode()));
					stringBuffer.append(TEXT_380);
				}
				if (isNonEmpty(e.getWidthCode())) {
					stringBuffer.append(TEXT_393);
					stringBuffer.append(StringUtilities.toCDATA(e.getWidthCode()));
					stringBuffer.append(TEXT_378);
				}
				if (e.getBackgroundColor() != null) {
					writeIntegerTag(e.getBackgroundColor(), "BackgroundColor", 5);
				}
				if (e.getBorderColor() != null) {
					writeIntegerTag(e.getBorderColor(), "BorderColor", 5);
				}
				if (isNonEmpty(e.getXCode())) {
					stringBuffer.append(TEXT_394);
					stringBuffer.append(StringUtilities.toCDATA(e.getXCode()));
					stringBuffer.append(TEXT_295);
				}
				if (isNonEmpty(e.getYCode())) {
					stringBuffer.append(TEXT_395);
					stringBuffer.append(StringUtilities.toCDATA(e.getYCode()));
					stringBuffer.append(TEXT_297);
				}
				if (isNonEmpty(e.getOnSelectionChangeCode())) {
					stringBuffer.append(TEXT_396);
					stringBuffer.append(StringUtilities.toCDATA(e.getOnSelectionChangeCode()));
					stringBuffer.append(TEXT_397);
				}
				if (isNonEmpty(e.getVisibleCode())) {
					stringBuffer.append(TEXT_398);
					stringBuffer.append(StringUtilities.toCDATA(e.getVisibleCode()));
					stringBuffer.append(TEXT_299);
				}
				writeCodeValueTag("ReplicationCode", e.getReplicationCode(), 5, true);
				stringBuffer.append(TEXT_399);
				stringBuffer.append(e.isShowLegend());
				stringBuffer.append(TEXT_400);
				if (e instanceof ITimeChart) {
					ITimeChart timeChart = (ITimeChart) e;
					// With both enums set, one chain writes them. Otherwise each goes through
					// writeEnumTag, which leaves out a null one, so no literal "null" is written
					// here.
					if (timeChart.getTimeWindowsMovementType() != null && timeChart.getTimeWindowUnits() != null) {
						stringBuffer.append(TEXT_401);
						stringBuffer.append(timeChart.getTimeWindowsMovementType());
						stringBuffer.append(TEXT_402);
						stringBuffer.append(timeChart.getTimeWindowUnits());
						stringBuffer.append(TEXT_403);
					} else {
						writeEnumTag("TimeWindowsMovementType", timeChart.getTimeWindowsMovementType(), 5);
						writeEnumTag("TimeWindowUnits", timeChart.getTimeWindowUnits(), 5);
					}
				}
				if (e instanceof OMAbstractPlot) {
					OMAbstractPlot plot = (OMAbstractPlot) e;
					if (isNonEmpty(plot.getVerScaleFromExpression())) {
						stringBuffer.append(TEXT_404);
						stringBuffer.append(StringUtilities.toCDATA(plot.getVerScaleFromExpression()));
						stringBuffer.append(TEXT_405);
					}
					if (isNonEmpty(plot.getVerScaleToExpression())) {
						stringBuffer.append(TEXT_406);
						stringBuffer.append(StringUtilities.toCDATA(plot.getVerScaleToExpression()));
						stringBuffer.append(TEXT_407);
					}
					// The same pattern as above: with both enums set, the chain also carries
					// DrawLine between them. Otherwise DrawLine is written alone, and only the
					// enums that are set appear.
					if (plot.getVerScaleType() != null && plot.getInterpolation() != null) {
						stringBuffer.append(TEXT_408);
						stringBuffer.append(plot.getVerScaleType());
						stringBuffer.append(TEXT_409);
						stringBuffer.append(plot.isDrawLine());
						stringBuffer.append(TEXT_410);
						stringBuffer.append(plot.getInterpolation());
						stringBuffer.append(TEXT_411);
					} else {
						writeEnumTag("VerScaleType", plot.getVerScaleType(), 5);
						writeTag(TEXT_60 + "DrawLine" + TEXT_64, plot.isDrawLine(), TEXT_63 + "DrawLine" + TEXT_64, 5);
						writeEnumTag("Interpolation", plot.getInterpolation(), 5);
					}
				}
				if (e instanceof OMAbstractTimeChart) {
					OMAbstractTimeChart timeChart = (OMAbstractTimeChart) e;
					if (isNonEmpty(timeChart.getTimeWindowExpression())) {
						stringBuffer.append(TEXT_412);
						stringBuffer.append(StringUtilities.toCDATA(timeChart.getTimeWindowExpression()));
						stringBuffer.append(TEXT_413);
					}
				}
				// getChartArea, getLegend and getLabels are used without null checks.
				OMChartArea area = e.getChartArea();
				stringBuffer.append(TEXT_417);
				stringBuffer.append(formatNumber(area.getXOffset()));
				stringBuffer.append(TEXT_418);
				stringBuffer.append(formatNumber(area.getYOffset()));
				stringBuffer.append(TEXT_419);
				stringBuffer.append(formatNumber(area.getWidth()));
				stringBuffer.append(TEXT_420);
				stringBuffer.append(formatNumber(area.getHeight()));
				stringBuffer.append(TEXT_362);
				// A pie chart's area has no background of its own.
				if (!(e instanceof OMPieChart) && area.getBackgroundColor() != null) {
					writeIntegerTag(area.getBackgroundColor(), "BackgroundColor", 6);
				}
				if (area.getBorderColor() != null) {
					writeIntegerTag(area.getBorderColor(), "BorderColor", 6);
				}
				if (area.getGridColor() != null) {
					writeIntegerTag(area.getGridColor(), "GridColor", 6);
				}
				stringBuffer.append(TEXT_421);
				OMLegend legend = e.getLegend();
				// Without a place, Legend is opened on a line of its own and Place is left out.
				// TEXT_425, after the size, closes Legend in both cases.
				if (legend.getPlace() != null) {
					stringBuffer.append(TEXT_422);
					stringBuffer.append(legend.getPlace());
					stringBuffer.append(TEXT_423);
				} else {
					writeStartTag("Legend", 5);
				}
				if (legend.getTextColor() != null) {
					writeIntegerTag(legend.getTextColor(), "TextColor", 6);
				}
				stringBuffer.append(TEXT_424);
				stringBuffer.append(formatNumber(legend.getSize()));
				stringBuffer.append(TEXT_425);
				OMLabels labels = e.getLabels();
				// With both positions set, the chain writes them. Otherwise Labels is opened
				// alone, and each position that is set is written by writeEnumTag.
				if (labels.getHorLabelsPosition() != null && labels.getVerLabelsPosition() != null) {
					stringBuffer.append(TEXT_426);
					stringBuffer.append(labels.getHorLabelsPosition());
					stringBuffer.append(TEXT_427);
					stringBuffer.append(labels.getVerLabelsPosition());
					stringBuffer.append(TEXT_428);
				} else {
					writeStartTag("Labels", 5);
					writeEnumTag("HorLabelsPosition", labels.getHorLabelsPosition(), 6);
					writeEnumTag("VerLabelsPosition", labels.getVerLabelsPosition(), 6);
				}
				if (labels.getTextColor() != null) {
					writeIntegerTag(labels.getTextColor(), "TextColor", 6);
				}
				stringBuffer.append(TEXT_429);
			}

			/**
			 * With a direction, one chain writes Direction and RelativeWidth at the chain's fixed
			 * indent. Without one, Bars is opened and closed around RelativeWidth alone.
			 */
			void writeBars(OMBars bars) {
				if (bars.getDirection() != null) {
					stringBuffer.append(TEXT_414);
					stringBuffer.append(bars.getDirection());
					stringBuffer.append(TEXT_415);
					stringBuffer.append(formatNumber(bars.getRelativeWidth()));
					stringBuffer.append(TEXT_416);
				} else {
					writeStartTag("Bars", 5);
					writeTag(TEXT_60 + "RelativeWidth" + TEXT_64, formatNumber(bars.getRelativeWidth()), TEXT_63 + "RelativeWidth" + TEXT_64, 6);
					writeEndTag("Bars", 5);
				}
			}

			/**
			 * An expression's Id and text.
			 */
			void writeExpression(OMExpression e, int tabsNumber) {
				// Writes the Id at tabsNumber, then the expression text as CDATA on a line from
				// the fixed five-tab fragment, whatever tabsNumber is.
				writeElementBase(e, tabsNumber);
				stringBuffer.append(TEXT_430);
				stringBuffer.append(StringUtilities.toCDATA(e.getExpression()));
				stringBuffer.append(TEXT_105);
			}

			/**
			 * An expression with its color and title, written as tagName.
			 */
			void writeColoredExpression(OMColoredExpression e, String tagName) {
				stringBuffer.append(TEXT_187);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
				writeColoredExpressionBody(e);
				stringBuffer.append(TEXT_436);
				stringBuffer.append(tagName);
				stringBuffer.append(TEXT_64);
			}

			/**
			 * Writes the Id and expression, then Color when set and Title when set. The title line
			 * starts after two spaces that end the previous line.
			 */
			void writeColoredExpressionBody(OMColoredExpression e) {
				writeExpression(e, 6);
				if (e.getColor() != null) {
					writeIntegerTag(e.getColor(), "Color", 6);
				}
				if (e.getTitle() != null) {
					stringBuffer.append(TEXT_435);
					stringBuffer.append(StringUtilities.toCDATA(e.getTitle()));
					stringBuffer.append(TEXT_374);
				}
			}

			/**
			 * A colored expression that may carry a second expression for its values.
			 */
			void writeDataSequenceBody(OMDataSequenceExpression e) {
				writeColoredExpressionBody(e);
				if (isNonEmpty(e.getValueExpression())) {
					stringBuffer.append(TEXT_431);
					stringBuffer.append(StringUtilities.toCDATA(e.getValueExpression()));
					stringBuffer.append(TEXT_432);
				}
				// Expression2Flag is written whatever its value, even when there is no second
				// expression.
				stringBuffer.append(TEXT_433);
				stringBuffer.append(e.isUseValueExpression());
				stringBuffer.append(TEXT_434);
			}

			/**
			 * A plot's data set: for an x-y plot the horizontal expression first, then the
			 * sequence, point style and line width.
			 */
			void writePlotExpression(OMPlotExpression e, boolean withHorizontalAxis) {
				// The tag is DatasetExpression. The horizontal expression is written only when
				// withHorizontalAxis is true and the expression has text. With a point style set,
				// TEXT_442 closes PointStyle and opens LineWidth; without one, TEXT_447 opens
				// LineWidth alone. Either way the width and TEXT_273 follow.
				stringBuffer.append(TEXT_187);
				stringBuffer.append("DatasetExpression");
				stringBuffer.append(TEXT_64);
				if (withHorizontalAxis && isNonEmpty(e.getHorizontalAxisValueExpression())) {
					stringBuffer.append(TEXT_443);
					stringBuffer.append(StringUtilities.toCDATA(e.getHorizontalAxisValueExpression()));
					stringBuffer.append(TEXT_291);
				}
				writeDataSequenceBody(e);
				if (e.getPointStyle() != null) {
					stringBuffer.append(TEXT_441);
					stringBuffer.append(e.getPointStyle());
					stringBuffer.append(TEXT_442);
				} else {
					stringBuffer.append(TEXT_447);
				}
				stringBuffer.append(formatNumber(e.getLineWidth()));
				stringBuffer.append(TEXT_273);
				stringBuffer.append(TEXT_436);
				stringBuffer.append("DatasetExpression");
				stringBuffer.append(TEXT_64);
			}

			/**
			 * The tag is ColorConditionExpression. Its Id is followed by Title, the Expression
			 * code, Color and CompareType, each only when set. The expression is written from
			 * getExpression().getCode().
			 */
			void writeColorMapping(OMColorMapping e) {
				stringBuffer.append(TEXT_187);
				stringBuffer.append("ColorConditionExpression");
				stringBuffer.append(TEXT_64);
				writeElementBase(e, 6);
				if (e.getTitle() != null) {
					stringBuffer.append(TEXT_437);
					stringBuffer.append(StringUtilities.toCDATA(e.getTitle()));
					stringBuffer.append(TEXT_374);
				}
				if (e.getExpression() != null) {
					stringBuffer.append(TEXT_446);
					stringBuffer.append(StringUtilities.toCDATA(e.getExpression().getCode()));
					stringBuffer.append(TEXT_105);
				}
				if (e.getColor() != null) {
					writeIntegerTag(e.getColor(), "Color", 6);
				}
				if (e.getCompareType() != null) {
					stringBuffer.append(TEXT_444);
					stringBuffer.append(e.getCompareType());
					stringBuffer.append(TEXT_445);
				}
				stringBuffer.append(TEXT_436);
				stringBuffer.append("ColorConditionExpression");
				stringBuffer.append(TEXT_64);
			}

			/**
			 * A histogram's data: its expression, the colors of its curves and bars, its line
			 * width and title.
			 */
			void writeHistogramExpression(OMHistogramExpression e) {
				// Each color is optional. LineWidth is appended as it is, without formatNumber,
				// and the title is written only when set.
				stringBuffer.append(TEXT_187);
				stringBuffer.append("HistogramDataExpression");
				stringBuffer.append(TEXT_64);
				writeExpression(e, 6);
				writeOptionalColor(e.getColorPDF(), "ColorPDF");
				writeOptionalColor(e.getColorCDF(), "ColorCDF");
				writeOptionalColor(e.getColorLowPercent(), "ColorLowPercent");
				writeOptionalColor(e.getColorHighPercent(), "ColorHighPercent");
				writeOptionalColor(e.getColorMean(), "ColorMean");
				stringBuffer.append(TEXT_447);
				stringBuffer.append(e.getLineWidth());
				stringBuffer.append(TEXT_273);
				if (e.getTitle() != null) {
					stringBuffer.append(TEXT_440);
					stringBuffer.append(StringUtilities.toCDATA(e.getTitle()));
					stringBuffer.append(TEXT_374);
				}
				stringBuffer.append(TEXT_436);
				stringBuffer.append("HistogramDataExpression");
				stringBuffer.append(TEXT_64);
			}

			void writeOptionalColor(Integer color, String tagName) {
				if (color != null) {
					writeIntegerTag(color, tagName, 6);
				}
			}
		}
		// One helper per generate call. ElementWriter reaches it through this local variable, and
		// nested calls build their own.
		final Common common = new Common();

		// Each element writer below writes one element with its children; its start tag sits at
		// four tabs, so the children's shared properties go at five.
		class ElementWriter {

			/**
			 * The scale codes along each axis; a code is left out when empty.
			 */
			void writeScaleCodes(String scaleXCode, String scaleYCode, String scaleZCode) {
				if (isNonEmpty(scaleXCode)) {
					stringBuffer.append(TEXT_472);
					stringBuffer.append(StringUtilities.toCDATA(scaleXCode));
					stringBuffer.append(TEXT_162);
				}
				if (isNonEmpty(scaleYCode)) {
					stringBuffer.append(TEXT_473);
					stringBuffer.append(StringUtilities.toCDATA(scaleYCode));
					stringBuffer.append(TEXT_164);
				}
				if (isNonEmpty(scaleZCode)) {
					stringBuffer.append(TEXT_627);
					stringBuffer.append(StringUtilities.toCDATA(scaleZCode));
					stringBuffer.append(TEXT_166);
				}
			}

			/**
			 * Writes Rotation at the fixed five-tab indent, whatever its value, and the code only
			 * when it has text. A null code therefore writes Rotation alone, which the wall
			 * writers rely on.
			 */
			void writeRotation(float rotation, String rotationCode) {
				stringBuffer.append(TEXT_474);
				stringBuffer.append(common.formatNumber(rotation));
				stringBuffer.append(TEXT_345);
				if (isNonEmpty(rotationCode)) {
					stringBuffer.append(TEXT_475);
					stringBuffer.append(StringUtilities.toCDATA(rotationCode));
					stringBuffer.append(TEXT_329);
				}
			}

			/**
			 * Fixed five-tab Width and Height lines.
			 */
			void writeSize(double width, double height) {
				stringBuffer.append(TEXT_557);
				stringBuffer.append(common.formatNumber(width));
				stringBuffer.append(TEXT_360);
				stringBuffer.append(TEXT_558);
				stringBuffer.append(common.formatNumber(height));
				stringBuffer.append(TEXT_362);
			}

			/**
			 * Text opens at four tabs. Then come the shape properties, the ScaleX and ScaleY
			 * codes, rotation, color and its code, the text itself as CDATA whatever its value,
			 * TextCode, the font as child tags, FontCode, and alignment with its code.
			 */
			void writeText(OMText e) {
				stringBuffer.append(TEXT_471);
				common.writeShape(e, 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), null);
				writeRotation(e.getRotation(), e.getRotationCode());
				if (e.getColor() != null) {
					common.writeIntegerTag(e.getColor(), "Color", 5);
				}
				if (isNonEmpty(e.getColorCode())) {
					stringBuffer.append(TEXT_476);
					stringBuffer.append(StringUtilities.toCDATA(e.getColorCode()));
					stringBuffer.append(TEXT_477);
				}
				stringBuffer.append(TEXT_478);
				stringBuffer.append(StringUtilities.toCDATA(e.getText()));
				stringBuffer.append(TEXT_479);
				if (isNonEmpty(e.getTextCode())) {
					stringBuffer.append(TEXT_480);
					stringBuffer.append(StringUtilities.toCDATA(e.getTextCode()));
					stringBuffer.append(TEXT_481);
				}
				OMFont font = e.getFont();
				if (font != null) {
					stringBuffer.append(TEXT_482);
					stringBuffer.append(StringUtilities.toCDATA(font.getName()));
					stringBuffer.append(TEXT_483);
					stringBuffer.append(font.getSize());
					stringBuffer.append(TEXT_484);
					stringBuffer.append(font.getStyle());
					stringBuffer.append(TEXT_485);
				}
				if (isNonEmpty(e.getFontCode())) {
					stringBuffer.append(TEXT_486);
					stringBuffer.append(StringUtilities.toCDATA(e.getFontCode()));
					stringBuffer.append(TEXT_386);
				}
				if (e.getAlignment() != null) {
					stringBuffer.append(TEXT_487);
					stringBuffer.append(e.getAlignment());
					stringBuffer.append(TEXT_488);
				}
				if (isNonEmpty(e.getAlignmentCode())) {
					stringBuffer.append(TEXT_489);
					stringBuffer.append(StringUtilities.toCDATA(e.getAlignmentCode()));
					stringBuffer.append(TEXT_490);
				}
				stringBuffer.append(TEXT_491);
			}

			/**
			 * Name, position and label of a 3D element that writes its graphical properties
			 * itself.
			 */
			void writePositionAndLabel(OMAbstractGraphicalElement e, String xStart) {
				// Writes the named element at depth 5, then X and Y on one line opened by xStart
				// (e.g. TEXT_493, which carries the line break and indent), then the label
				// position.
				common.writeNamedElement(e, 5);
				stringBuffer.append(xStart);
				stringBuffer.append(common.formatNumber(e.getX()));
				stringBuffer.append(TEXT_46);
				stringBuffer.append(common.formatNumber(e.getY()));
				stringBuffer.append(TEXT_47);
				if (e.getLabel() != null) {
					stringBuffer.append(TEXT_494);
					stringBuffer.append(common.formatNumber(e.getLabel().getX()));
					stringBuffer.append(TEXT_46);
					stringBuffer.append(common.formatNumber(e.getLabel().getY()));
					stringBuffer.append(TEXT_49);
				}
			}

			/**
			 * Does not go through writeShape, so no Lock or DrawMode is written for a 3D object.
			 * It writes the flags, codes, EmbeddedIcon, Z and ReplicationCode itself, then the
			 * resource, color table, scale, lighting and codes.
			 */
			void writeFigure3D(OMObject3D e) {
				stringBuffer.append(TEXT_492);
				writePositionAndLabel(e, TEXT_493);
				common.writeTag(TEXT_50, e.isPublicFlag(), TEXT_51, 5);
				common.writeTag(TEXT_52, e.isShowAtRuntime(), TEXT_53, 5);
				common.writeTag(TEXT_54, e.isShowLabel(), TEXT_55, 5);
				common.writeCodeTag(TEXT_294, e.getXCode(), TEXT_295, 5);
				common.writeCodeTag(TEXT_296, e.getYCode(), TEXT_297, 5);
				common.writeCodeTag(TEXT_298, e.getVisibleCode(), TEXT_299, 5);
				common.writeCodeTag(TEXT_300, e.getOnClickCode(), TEXT_301, 5);
				if (e.isEmbeddedIcon()) {
					common.writeTag(TEXT_302, e.isEmbeddedIcon(), TEXT_303, 5);
				}
				common.writeTag(TEXT_304, common.formatNumber(e.getZ()), TEXT_305, 5);
				common.writeCodeValueTag("ReplicationCode", e.getReplicationCode(), 5, true);
				if (e.getResourceReference() != null) {
					stringBuffer.append(TEXT_495);
					common.writeReference(e.getResourceReference(), 6);
					stringBuffer.append(TEXT_496);
				}
				// Only mappings with an original color are kept by the reader, so each mapping
				// carries one; the replacing color is written when there is one.
				if (!e.getColorTable().isEmpty()) {
					stringBuffer.append(TEXT_497);
					for (Object3DColorMapping mapping : e.getColorTable()) {
						stringBuffer.append(TEXT_498);
						stringBuffer.append(TEXT_499);
						stringBuffer.append(StringUtilities.toCDATA(mapping.getName()));
						stringBuffer.append(TEXT_6);
						stringBuffer.append(TEXT_500);
						stringBuffer.append(mapping.getOriginalColor());
						stringBuffer.append(TEXT_501);
						if (mapping.getColor() != null) {
							stringBuffer.append(TEXT_502);
							stringBuffer.append(mapping.getColor());
							stringBuffer.append(TEXT_503);
						}
						stringBuffer.append(TEXT_504);
					}
					stringBuffer.append(TEXT_505);
				}
				// AutoScale, Scale, Rotation and AxisOrder are written whatever their values, with
				// AxisOrder as its string form.
				stringBuffer.append(TEXT_506);
				stringBuffer.append(e.isAutoScale());
				stringBuffer.append(TEXT_507);
				stringBuffer.append(common.formatNumber(e.getScale()));
				stringBuffer.append(TEXT_508);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_509);
				stringBuffer.append(e.getAxisOrder());
				stringBuffer.append(TEXT_510);
				if (e.getSelectedAnimationPose() != null) {
					stringBuffer.append(TEXT_511);
					stringBuffer.append(StringUtilities.toCDATA(e.getSelectedAnimationPose()));
					stringBuffer.append(TEXT_512);
				}
				// One AnimationPose line per pose, in list order.
				for (String pose : e.getAnimationPoses()) {
					stringBuffer.append(TEXT_513);
					stringBuffer.append(StringUtilities.toCDATA(pose));
					stringBuffer.append(TEXT_514);
				}
				stringBuffer.append(TEXT_515);
				stringBuffer.append(e.isApplyShading());
				stringBuffer.append(TEXT_516);
				stringBuffer.append(e.getInternalLighting());
				stringBuffer.append(TEXT_517);
				stringBuffer.append(e.isIgnoreSceneLights());
				stringBuffer.append(TEXT_518);
				if (isNonEmpty(e.getZCode())) {
					stringBuffer.append(TEXT_519);
					stringBuffer.append(StringUtilities.toCDATA(e.getZCode()));
					stringBuffer.append(TEXT_307);
				}
				if (isNonEmpty(e.getRotationCode())) {
					stringBuffer.append(TEXT_475);
					stringBuffer.append(StringUtilities.toCDATA(e.getRotationCode()));
					stringBuffer.append(TEXT_329);
				}
				if (isNonEmpty(e.getScaleCode())) {
					stringBuffer.append(TEXT_520);
					stringBuffer.append(StringUtilities.toCDATA(e.getScaleCode()));
					stringBuffer.append(TEXT_521);
				}
				if (isNonEmpty(e.getSelectedAnimationPoseCode())) {
					stringBuffer.append(TEXT_522);
					stringBuffer.append(StringUtilities.toCDATA(e.getSelectedAnimationPoseCode()));
					stringBuffer.append(TEXT_523);
				}
				if (e.isIgnoreGeneratedObject()) {
					stringBuffer.append(TEXT_524);
					stringBuffer.append(e.isIgnoreGeneratedObject());
					stringBuffer.append(TEXT_525);
				}
				stringBuffer.append(TEXT_526);
			}

			/**
			 * The codes of a light's or camera's position.
			 */
			void writePositionCodes(String xCode, String yCode, String zCode) {
				if (isNonEmpty(xCode)) {
					stringBuffer.append(TEXT_394);
					stringBuffer.append(StringUtilities.toCDATA(xCode));
					stringBuffer.append(TEXT_295);
				}
				if (isNonEmpty(yCode)) {
					stringBuffer.append(TEXT_395);
					stringBuffer.append(StringUtilities.toCDATA(yCode));
					stringBuffer.append(TEXT_297);
				}
				if (isNonEmpty(zCode)) {
					stringBuffer.append(TEXT_519);
					stringBuffer.append(StringUtilities.toCDATA(zCode));
					stringBuffer.append(TEXT_307);
				}
			}

			/**
			 * The position is written by hand: PublicFlag and X share a fragment, then Label, Z
			 * and ShowLabel, then type, colors, attenuation, angles and codes, in that order.
			 * There is no Lock, DrawMode or VisibleCode.
			 */
			void writeLight3D(OMLight3D e) {
				stringBuffer.append(TEXT_527);
				common.writeNamedElement(e, 5);
				stringBuffer.append(TEXT_528);
				stringBuffer.append(e.isPublicFlag());
				stringBuffer.append(TEXT_529);
				stringBuffer.append(common.formatNumber(e.getX()));
				stringBuffer.append(TEXT_46);
				stringBuffer.append(common.formatNumber(e.getY()));
				stringBuffer.append(TEXT_47);
				if (e.getLabel() != null) {
					stringBuffer.append(TEXT_494);
					stringBuffer.append(common.formatNumber(e.getLabel().getX()));
					stringBuffer.append(TEXT_46);
					stringBuffer.append(common.formatNumber(e.getLabel().getY()));
					stringBuffer.append(TEXT_49);
				}
				common.writeTag(TEXT_304, common.formatNumber(e.getZ()), TEXT_305, 5);
				stringBuffer.append(TEXT_530);
				stringBuffer.append(e.isShowLabel());
				stringBuffer.append(TEXT_531);
				stringBuffer.append(e.getPredefinedType());
				stringBuffer.append(TEXT_532);
				stringBuffer.append(e.getLightType());
				stringBuffer.append(TEXT_533);
				// Each color tag goes at six tabs through writeOptionalColor, and only when set.
				common.writeOptionalColor(e.getAmbientColor(), "AmbientColor");
				common.writeOptionalColor(e.getDiffuseColor(), "DiffuseColor");
				common.writeOptionalColor(e.getSpecularColor(), "SpecularColor");
				stringBuffer.append(TEXT_534);
				// The attenuation values, cut-off, drop-off and angles form one chain, each value
				// passed through formatNumber.
				stringBuffer.append(common.formatNumber(e.getConstantValue()));
				stringBuffer.append(TEXT_535);
				stringBuffer.append(common.formatNumber(e.getLinearValue()));
				stringBuffer.append(TEXT_536);
				stringBuffer.append(common.formatNumber(e.getQuadraticValue()));
				stringBuffer.append(TEXT_537);
				stringBuffer.append(common.formatNumber(e.getCutOffAngle()));
				stringBuffer.append(TEXT_538);
				stringBuffer.append(common.formatNumber(e.getDropOffRate()));
				stringBuffer.append(TEXT_539);
				stringBuffer.append(common.formatNumber(e.getAngleX()));
				stringBuffer.append(TEXT_540);
				stringBuffer.append(common.formatNumber(e.getAngleZ()));
				stringBuffer.append(TEXT_541);
				writePositionCodes(e.getXCode(), e.getYCode(), e.getZCode());
				if (isNonEmpty(e.getAngleXCode())) {
					stringBuffer.append(TEXT_542);
					stringBuffer.append(StringUtilities.toCDATA(e.getAngleXCode()));
					stringBuffer.append(TEXT_543);
				}
				if (isNonEmpty(e.getAngleZCode())) {
					stringBuffer.append(TEXT_544);
					stringBuffer.append(StringUtilities.toCDATA(e.getAngleZCode()));
					stringBuffer.append(TEXT_545);
				}
				if (isNonEmpty(e.getEnabledCode())) {
					stringBuffer.append(TEXT_546);
					stringBuffer.append(StringUtilities.toCDATA(e.getEnabledCode()));
					stringBuffer.append(TEXT_547);
				}
				stringBuffer.append(TEXT_548);
			}

			/**
			 * The same position block as a light, then ShowLabel chained into RotationX and
			 * RotationZ, then the position and rotation codes when they have text.
			 */
			void writeCamera3D(OMCamera3D e) {
				stringBuffer.append(TEXT_549);
				common.writeNamedElement(e, 5);
				stringBuffer.append(TEXT_528);
				stringBuffer.append(e.isPublicFlag());
				stringBuffer.append(TEXT_529);
				stringBuffer.append(common.formatNumber(e.getX()));
				stringBuffer.append(TEXT_46);
				stringBuffer.append(common.formatNumber(e.getY()));
				stringBuffer.append(TEXT_47);
				if (e.getLabel() != null) {
					stringBuffer.append(TEXT_494);
					stringBuffer.append(common.formatNumber(e.getLabel().getX()));
					stringBuffer.append(TEXT_46);
					stringBuffer.append(common.formatNumber(e.getLabel().getY()));
					stringBuffer.append(TEXT_49);
				}
				common.writeTag(TEXT_304, common.formatNumber(e.getZ()), TEXT_305, 5);
				stringBuffer.append(TEXT_530);
				stringBuffer.append(e.isShowLabel());
				stringBuffer.append(TEXT_550);
				stringBuffer.append(common.formatNumber(e.getRotationX()));
				stringBuffer.append(TEXT_551);
				stringBuffer.append(common.formatNumber(e.getRotationZ()));
				stringBuffer.append(TEXT_552);
				writePositionCodes(e.getXCode(), e.getYCode(), e.getZCode());
				if (isNonEmpty(e.getRotationXCode())) {
					stringBuffer.append(TEXT_553);
					stringBuffer.append(StringUtilities.toCDATA(e.getRotationXCode()));
					stringBuffer.append(TEXT_156);
				}
				if (isNonEmpty(e.getRotationZCode())) {
					stringBuffer.append(TEXT_554);
					stringBuffer.append(StringUtilities.toCDATA(e.getRotationZCode()));
					stringBuffer.append(TEXT_160);
				}
				stringBuffer.append(TEXT_555);
			}

			/**
			 * Writes the shape, size and size codes, scale codes and rotation, then ImageFiles
			 * with one reference per file at depth 7 in list order, the index code and
			 * OriginalSize.
			 */
			void writeImage(OMImage e) {
				stringBuffer.append(TEXT_556);
				common.writeShape(e, 5);
				writeSize(e.getWidth(), e.getHeight());
				common.writeSizeCodes(e.getWidthCode(), e.getHeightCode(), 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), null);
				writeRotation(e.getRotation(), e.getRotationCode());
				stringBuffer.append(TEXT_559);
				for (OMResourceReference ref : e.getImageResourceRefs()) {
					stringBuffer.append(TEXT_560);
					common.writeReference(ref, 7);
					stringBuffer.append(TEXT_561);
				}
				stringBuffer.append(TEXT_562);
				if (isNonEmpty(e.getImageIndexExpression())) {
					stringBuffer.append(TEXT_563);
					stringBuffer.append(StringUtilities.toCDATA(e.getImageIndexExpression()));
					stringBuffer.append(TEXT_564);
				}
				stringBuffer.append(TEXT_565);
				stringBuffer.append(e.isOriginalSize());
				stringBuffer.append(TEXT_566);
				stringBuffer.append(TEXT_567);
			}

			/**
			 * Writes the shape, size and its codes, scale codes, the resource reference when set,
			 * the fill color, the two flags and the layers in list order.
			 */
			void writeCADDrawing(OMCADDrawing e) {
				stringBuffer.append(TEXT_568);
				common.writeShape(e, 5);
				writeSize(e.getWidth(), e.getHeight());
				common.writeSizeCodes(e.getWidthCode(), e.getHeightCode(), 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), null);
				if (e.getResourceReference() != null) {
					stringBuffer.append(TEXT_495);
					common.writeReference(e.getResourceReference(), 6);
					stringBuffer.append(TEXT_496);
				}
				if (e.getFillColor() != null) {
					common.writeIntegerTag(e.getFillColor(), "FillColor", 5);
				}
				stringBuffer.append(TEXT_569);
				stringBuffer.append(e.isInvertDefaultColors());
				stringBuffer.append(TEXT_570);
				stringBuffer.append(e.isUseAntialiasing());
				stringBuffer.append(TEXT_571);
				// A layer without a name is dropped by the reader, so every layer has one.
				stringBuffer.append(TEXT_572);
				for (OMCADLayer layer : e.getLayers()) {
					stringBuffer.append(TEXT_573);
					stringBuffer.append(layer.isVisible());
					stringBuffer.append(TEXT_574);
					stringBuffer.append(StringUtilities.toCDATA(layer.getName()));
					stringBuffer.append(TEXT_6);
					if (layer.getColor() != null) {
						common.writeIntegerTag(layer.getColor(), "Color", 7);
					}
					stringBuffer.append(TEXT_575);
				}
				stringBuffer.append(TEXT_576);
				stringBuffer.append(TEXT_577);
			}

			/**
			 * Writes the shape, size, colors, route provider settings, shape files, place and
			 * scale, tile settings, search bounds, generalization and multi-regions, then the
			 * map's own elements as a nested Presentation block.
			 */
			void writeGISMap(OMGISMap e) {
				stringBuffer.append(TEXT_578);
				common.writeShape(e, 5);
				writeSize(e.getWidth(), e.getHeight());
				if (e.getBorderColor() != null) {
					common.writeIntegerTag(e.getBorderColor(), "BorderColor", 5);
				}
				if (e.getFillColor() != null) {
					common.writeIntegerTag(e.getFillColor(), "FillColor", 5);
				}
				common.writeRouteProviderProperties(e.getRouteProviderProperties(), 5);
				stringBuffer.append(TEXT_580);
				for (OMGISShapeFile file : e.getShapeFiles()) {
					stringBuffer.append(TEXT_581);
					// Each shape file's Id goes at depth 7, and its references at depth 8 inside
					// their wrappers.
					common.writeElementBase(file, 7);
					if (file.getShapeResourceRef() != null) {
						stringBuffer.append(TEXT_582);
						common.writeReference(file.getShapeResourceRef(), 8);
						stringBuffer.append(TEXT_583);
					}
					if (file.getDbfResourceRef() != null) {
						stringBuffer.append(TEXT_584);
						common.writeReference(file.getDbfResourceRef(), 8);
						stringBuffer.append(TEXT_585);
					}
					stringBuffer.append(TEXT_586);
					if (file.getFillColor() != null) {
						common.writeIntegerTag(file.getFillColor(), "FillColor", 7);
					}
					if (file.getLineColor() != null) {
						common.writeIntegerTag(file.getLineColor(), "LineColor", 7);
					}
					stringBuffer.append(TEXT_587);
					stringBuffer.append(file.getNameColumnIndex());
					stringBuffer.append(TEXT_588);
					stringBuffer.append(file.isVisible());
					stringBuffer.append(TEXT_589);
					double[] bounds = file.getBounds();
					// Bounds appear only for an array of exactly four values. They are appended as
					// raw doubles without formatNumber, so 10 is written "10.0".
					if (bounds != null && bounds.length == 4) {
						stringBuffer.append(TEXT_590);
						stringBuffer.append(bounds[0]);
						stringBuffer.append(TEXT_591);
						stringBuffer.append(bounds[1]);
						stringBuffer.append(TEXT_592);
						stringBuffer.append(bounds[2]);
						stringBuffer.append(TEXT_593);
						stringBuffer.append(bounds[3]);
						stringBuffer.append(TEXT_594);
					}
					stringBuffer.append(TEXT_595);
				}
				stringBuffer.append(TEXT_596);
				// Latitude, longitude and scale are appended as they are, without formatNumber.
				stringBuffer.append(e.getLatitude());
				stringBuffer.append(TEXT_597);
				stringBuffer.append(e.getLongitude());
				stringBuffer.append(TEXT_598);
				stringBuffer.append(e.getScale());
				stringBuffer.append(TEXT_599);
				stringBuffer.append(TEXT_600);
				stringBuffer.append(e.isShowTiles());
				stringBuffer.append(TEXT_601);
				stringBuffer.append(e.isCustomTileURL());
				stringBuffer.append(TEXT_602);
				if (isNonEmpty(e.getTileURL())) {
					stringBuffer.append(TEXT_603);
					stringBuffer.append(StringUtilities.toCDATA(e.getTileURL()));
					stringBuffer.append(TEXT_604);
				}
				stringBuffer.append(TEXT_605);
				// The search bounds are written only when they are locked; the reader takes a
				// Search element as locked bounds.
				OMSearchParameters search = e.getSearchParameters();
				if (search.isLockSearchBounds()) {
					stringBuffer.append(TEXT_606);
					stringBuffer.append(search.getAreaBottomLatitude());
					stringBuffer.append(TEXT_607);
					stringBuffer.append(search.getAreaLeftLongitude());
					stringBuffer.append(TEXT_608);
					stringBuffer.append(search.getAreaTopLatitude());
					stringBuffer.append(TEXT_609);
					stringBuffer.append(search.getAreaRightLongitude());
					stringBuffer.append(TEXT_610);
				}
				stringBuffer.append(TEXT_611);
				stringBuffer.append(e.isMapScaleBasedGeneralization());
				stringBuffer.append(TEXT_612);
				stringBuffer.append(e.getAbsolutePrecisionGeneralization());
				stringBuffer.append(TEXT_613);
				List<OMGISMultiRegion> regions = e.getMultiRegions();
				if (!regions.isEmpty()) {
					stringBuffer.append(TEXT_614);
					for (OMGISMultiRegion region : regions) {
						stringBuffer.append(TEXT_615);
						common.writeNamedElement(region, 7);
						stringBuffer.append(TEXT_616);
						stringBuffer.append(region.getOsmId());
						stringBuffer.append(TEXT_617);
						stringBuffer.append(StringUtilities.toCDATA(region.getTitle()));
						stringBuffer.append(TEXT_618);
						// Member regions are listed by Id, one line each.
						for (OMGISRegion r : region.getRegions()) {
							stringBuffer.append(TEXT_619);
							stringBuffer.append(r.getId());
							stringBuffer.append(TEXT_4);
						}
						stringBuffer.append(TEXT_620);
					}
					stringBuffer.append(TEXT_621);
				}
				// In a level, the presentations of embedded objects on the map are written with the
				// level's own elements (see generateForLevel), so the map leaves them out.
				boolean presentationsWithLevel = e.getParent() instanceof OMLevel;
				// The nested call keeps the current inGisMap. When the map sits in some other
				// container, the flag is false, so a presentation whose parent is the map is
				// written in the plain form with InGis set. The filter keeps the remaining
				// elements in the map's order.
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements().stream()
						.filter(child -> !(presentationsWithLevel && child instanceof OMEmbeddedObjectPresentation))
						.toList()));
				stringBuffer.append(TEXT_622);
			}

			/**
			 * Writes the shape, the scale codes including Z, the X and Y rotation codes, rotation
			 * and OnDrawCode, then the group's elements as a nested Presentation block.
			 */
			void writeGroup(OMGroup e) {
				stringBuffer.append(TEXT_623);
				common.writeShape(e, 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), e.getScaleZCode());
				if (isNonEmpty(e.getRotationXCode())) {
					stringBuffer.append(TEXT_553);
					stringBuffer.append(StringUtilities.toCDATA(e.getRotationXCode()));
					stringBuffer.append(TEXT_156);
				}
				if (isNonEmpty(e.getRotationYCode())) {
					stringBuffer.append(TEXT_626);
					stringBuffer.append(StringUtilities.toCDATA(e.getRotationYCode()));
					stringBuffer.append(TEXT_158);
				}
				writeRotation(e.getRotation(), e.getRotationCode());
				if (isNonEmpty(e.getOnDrawCode())) {
					stringBuffer.append(TEXT_624);
					stringBuffer.append(StringUtilities.toCDATA(e.getOnDrawCode()));
					stringBuffer.append(TEXT_625);
				}
				stringBuffer.append(generateForGroup(e));
				stringBuffer.append(TEXT_628);
			}

			/**
			 * Writes the shape, then Width, Height and Rotation as one chain, with no codes.
			 */
			void writeCanvas(OMCanvas e) {
				stringBuffer.append(TEXT_629);
				common.writeShape(e, 5);
				stringBuffer.append(TEXT_630);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_389);
				stringBuffer.append(common.formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_631);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_345);
				stringBuffer.append(TEXT_632);
			}

			/**
			 * Writes the shape, line style, size and its codes, scale codes, rotation and fill,
			 * then ArcRadius whatever its value and RadiusCode when it has text.
			 */
			void writeRoundedRectangle(OMRoundRectangle e) {
				stringBuffer.append(TEXT_633);
				common.writeShape(e, 5);
				common.writeLineStyle(e, 5);
				writeSize(e.getWidth(), e.getHeight());
				common.writeSizeCodes(e.getWidthCode(), e.getHeightCode(), 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), null);
				writeRotation(e.getRotation(), e.getRotationCode());
				common.writeFill(e, 5);
				stringBuffer.append(TEXT_634);
				stringBuffer.append(common.formatNumber(e.getArcRadius()));
				stringBuffer.append(TEXT_635);
				if (isNonEmpty(e.getRadiusCode())) {
					stringBuffer.append(TEXT_636);
					stringBuffer.append(StringUtilities.toCDATA(e.getRadiusCode()));
					stringBuffer.append(TEXT_637);
				}
				stringBuffer.append(TEXT_638);
			}

			/**
			 * The same as a rounded rectangle without the radius, plus a Z scale code and the fill
			 * material.
			 */
			void writeRectangle(OMRectangle e) {
				stringBuffer.append(TEXT_639);
				common.writeShape(e, 5);
				common.writeLineStyle(e, 5);
				writeSize(e.getWidth(), e.getHeight());
				common.writeSizeCodes(e.getWidthCode(), e.getHeightCode(), 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), e.getScaleZCode());
				writeRotation(e.getRotation(), e.getRotationCode());
				common.writeFill(e, 5);
				common.writeFillMaterial(e, 5);
				stringBuffer.append(TEXT_640);
			}

			/**
			 * The radii of an oval or arc, each with its code.
			 */
			void writeRadii(double radiusX, String radiusXCode, double radiusY, String radiusYCode) {
				// Writes RadiusX and RadiusY at the fixed five-tab indent, each followed by its
				// code when the code has text.
				stringBuffer.append(TEXT_644);
				stringBuffer.append(common.formatNumber(radiusX));
				stringBuffer.append(TEXT_645);
				if (isNonEmpty(radiusXCode)) {
					stringBuffer.append(TEXT_646);
					stringBuffer.append(StringUtilities.toCDATA(radiusXCode));
					stringBuffer.append(TEXT_647);
				}
				stringBuffer.append(TEXT_648);
				stringBuffer.append(common.formatNumber(radiusY));
				stringBuffer.append(TEXT_649);
				if (isNonEmpty(radiusYCode)) {
					stringBuffer.append(TEXT_650);
					stringBuffer.append(StringUtilities.toCDATA(radiusYCode));
					stringBuffer.append(TEXT_651);
				}
			}

			/**
			 * The fill of an oval or arc. Its material is always written, as "null" when there
			 * is none, because the closing piece of the element follows it.
			 */
			void writeFillUpToMaterial(IFillable e) {
				if (e.getFillColor() != null) {
					common.writeIntegerTag(e.getFillColor(), "FillColor", 5);
				}
				if (isNonEmpty(e.getFillColorCode())) {
					stringBuffer.append(TEXT_652);
					stringBuffer.append(StringUtilities.toCDATA(e.getFillColorCode()));
					stringBuffer.append(TEXT_331);
				}
			}

			/**
			 * FillMaterial is appended straight before TEXT_654, which closes both it and the
			 * Oval, so a missing material appears as "null".
			 */
			void writeOval(OMOval e) {
				stringBuffer.append(TEXT_641);
				common.writeShape(e, 5);
				common.writeLineStyle(e, 5);
				stringBuffer.append(TEXT_642);
				stringBuffer.append(e.isCircle());
				stringBuffer.append(TEXT_643);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), e.getScaleZCode());
				writeRotation(e.getRotation(), e.getRotationCode());
				writeRadii(e.getRadiusX(), e.getRadiusXCode(), e.getRadiusY(), e.getRadiusYCode());
				writeFillUpToMaterial(e);
				stringBuffer.append(TEXT_653);
				stringBuffer.append(e.getFillMaterial());
				stringBuffer.append(TEXT_654);
			}

			/**
			 * What a polyline and a curve share: the shape, line and arrows, the codes of its
			 * scale and offsets, the fill and the points.
			 */
			void writePolylineBody(OMPolyline e) {
				common.writeShape(e, 5);
				common.writeLineStyle(e, 5);
				common.writeBaseLine(e, 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), e.getScaleZCode());
				writeOffsetCodes(e.getDXCode(), e.getDYCode(), e.getDZCode());
				common.writeFill(e, 5);
				common.writeFillMaterial(e, 5);
				common.writePolyline(e, 5);
			}

			/**
			 * Each offset code is written only when it has text, at the fixed five-tab indent.
			 */
			void writeOffsetCodes(String dxCode, String dyCode, String dzCode) {
				if (isNonEmpty(dxCode)) {
					stringBuffer.append(TEXT_662);
					stringBuffer.append(StringUtilities.toCDATA(dxCode));
					stringBuffer.append(TEXT_150);
				}
				if (isNonEmpty(dyCode)) {
					stringBuffer.append(TEXT_665);
					stringBuffer.append(StringUtilities.toCDATA(dyCode));
					stringBuffer.append(TEXT_152);
				}
				if (isNonEmpty(dzCode)) {
					stringBuffer.append(TEXT_668);
					stringBuffer.append(StringUtilities.toCDATA(dzCode));
					stringBuffer.append(TEXT_154);
				}
			}

			/**
			 * The curve carries ControlPoints as an attribute and otherwise matches a polyline.
			 */
			void writeCurve(OMCurve e) {
				stringBuffer.append(TEXT_655);
				stringBuffer.append(e.isControlPoints());
				stringBuffer.append(TEXT_62);
				writePolylineBody(e);
				stringBuffer.append(TEXT_656);
			}

			void writePolyline(OMPolyline e) {
				stringBuffer.append(TEXT_657);
				writePolylineBody(e);
				stringBuffer.append(TEXT_658);
			}

			/**
			 * Writes the shape, line style, arrows and scale codes, then Dx, Dy and Dz, each
			 * followed by its code. The offsets are written whatever their values.
			 */
			void writeLine(OMLine e) {
				stringBuffer.append(TEXT_659);
				common.writeShape(e, 5);
				common.writeLineStyle(e, 5);
				common.writeBaseLine(e, 5);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), e.getScaleZCode());
				stringBuffer.append(TEXT_660);
				stringBuffer.append(common.formatNumber(e.getDX()));
				stringBuffer.append(TEXT_661);
				if (isNonEmpty(e.getDXCode())) {
					stringBuffer.append(TEXT_662);
					stringBuffer.append(StringUtilities.toCDATA(e.getDXCode()));
					stringBuffer.append(TEXT_150);
				}
				stringBuffer.append(TEXT_663);
				stringBuffer.append(common.formatNumber(e.getDY()));
				stringBuffer.append(TEXT_664);
				if (isNonEmpty(e.getDYCode())) {
					stringBuffer.append(TEXT_665);
					stringBuffer.append(StringUtilities.toCDATA(e.getDYCode()));
					stringBuffer.append(TEXT_152);
				}
				stringBuffer.append(TEXT_666);
				stringBuffer.append(common.formatNumber(e.getDZ()));
				stringBuffer.append(TEXT_667);
				if (isNonEmpty(e.getDZCode())) {
					stringBuffer.append(TEXT_668);
					stringBuffer.append(StringUtilities.toCDATA(e.getDZCode()));
					stringBuffer.append(TEXT_154);
				}
				stringBuffer.append(TEXT_669);
			}

			/**
			 * Writes the same as an oval for shape, line, circle flag, scale, rotation, radii and
			 * fill. Then come the angles with their codes, Dz and its code, and FillMaterial,
			 * which TEXT_679 closes together with the Arc.
			 */
			void writeArc(OMArc e) {
				stringBuffer.append(TEXT_670);
				common.writeShape(e, 5);
				common.writeLineStyle(e, 5);
				stringBuffer.append(TEXT_642);
				stringBuffer.append(e.isCircle());
				stringBuffer.append(TEXT_643);
				writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), e.getScaleZCode());
				writeRotation(e.getRotation(), e.getRotationCode());
				writeRadii(e.getRadiusX(), e.getRadiusXCode(), e.getRadiusY(), e.getRadiusYCode());
				writeFillUpToMaterial(e);
				stringBuffer.append(TEXT_671);
				stringBuffer.append(common.formatNumber(e.getStartAngle()));
				stringBuffer.append(TEXT_672);
				if (isNonEmpty(e.getStartAngleCode())) {
					stringBuffer.append(TEXT_673);
					stringBuffer.append(StringUtilities.toCDATA(e.getStartAngleCode()));
					stringBuffer.append(TEXT_674);
				}
				stringBuffer.append(TEXT_675);
				stringBuffer.append(common.formatNumber(e.getAngle()));
				stringBuffer.append(TEXT_676);
				if (isNonEmpty(e.getAngleCode())) {
					stringBuffer.append(TEXT_677);
					stringBuffer.append(StringUtilities.toCDATA(e.getAngleCode()));
					stringBuffer.append(TEXT_678);
				}
				stringBuffer.append(TEXT_666);
				stringBuffer.append(common.formatNumber(e.getDZ()));
				stringBuffer.append(TEXT_667);
				if (isNonEmpty(e.getDZCode())) {
					stringBuffer.append(TEXT_668);
					stringBuffer.append(StringUtilities.toCDATA(e.getDZCode()));
					stringBuffer.append(TEXT_154);
				}
				stringBuffer.append(TEXT_653);
				stringBuffer.append(e.getFillMaterial());
				stringBuffer.append(TEXT_679);
			}

			/**
			 * Inside a GIS map a presentation is written under its GIS tag, with its scale type,
			 * scales and place on the map. Elsewhere it is written under the plain tag, and a
			 * presentation that still sits in a GIS map is marked as such.
			 */
			void writeEmbeddedObjectPresentation(OMEmbeddedObjectPresentation e) {
				// Three cases. Inside a GIS map container, the GIS tag and the GIS fields are
				// written. Elsewhere, with the map as parent, the plain tag, InGis true and the
				// GIS fields. Otherwise only the plain tag, with no GIS fields. A scale code with
				// text replaces the per-axis scale codes.
				boolean gis = inGisMap || e.getParent() instanceof OMGISMap;
				stringBuffer.append(inGisMap ? TEXT_680 : TEXT_681);
				if (!inGisMap && gis) {
					stringBuffer.append(TEXT_682);
				}
				common.writeShape(e, 5);
				writeRotation(e.getRotation(), e.getRotationCode());
				if (isNonEmpty(e.getScaleCode())) {
					stringBuffer.append(TEXT_520);
					stringBuffer.append(StringUtilities.toCDATA(e.getScaleCode()));
					stringBuffer.append(TEXT_521);
				} else {
					writeScaleCodes(e.getScaleXCode(), e.getScaleYCode(), e.getScaleZCode());
				}
				if (gis) {
					stringBuffer.append(TEXT_683);
					stringBuffer.append(e.getScaleType());
					stringBuffer.append(TEXT_684);
					stringBuffer.append(e.getRealSizeScaleValue());
					stringBuffer.append(TEXT_685);
					stringBuffer.append(e.getFixedSizeScaleValue());
					stringBuffer.append(TEXT_686);
					stringBuffer.append(e.getLatitude());
					stringBuffer.append(TEXT_597);
					stringBuffer.append(e.getLongitude());
					stringBuffer.append(TEXT_687);
				}
				stringBuffer.append(inGisMap ? TEXT_688 : TEXT_689);
			}

			/**
			 * The start of a connecting element's tag: its source and target go in as attributes
			 * when they are model elements, and the tag is closed.
			 */
			void writeConnectionStart(String startTag, IConnection e) {
				// Source and target go in only when they are model elements: ids 7 and 9 give
				// <Road SourceId="7" TargetId="9">. An end that is not a model element has its
				// attribute left out.
				stringBuffer.append(startTag);
				if (e.getSource() instanceof OMAbstractModelElement) {
					stringBuffer.append(TEXT_691);
					stringBuffer.append(((OMAbstractModelElement) e.getSource()).getId());
					stringBuffer.append(TEXT_692);
				}
				if (e.getTarget() instanceof OMAbstractModelElement) {
					stringBuffer.append(TEXT_693);
					stringBuffer.append(((OMAbstractModelElement) e.getTarget()).getId());
					stringBuffer.append(TEXT_692);
				}
				stringBuffer.append(TEXT_64);
			}

			/**
			 * The points of a markup element under a Points tag of its own, each with its Z.
			 */
			void writePointList(OMPointList<?> points) {
				// No wrapper here; callers write the Points tags around it. Each point goes on one
				// line at six tabs and keeps its Z when it is a 3D point. A null list adds
				// nothing.
				if (points != null) {
					for (int i = 0; i < points.size(); i++) {
						stringBuffer.append(TEXT_701);
						stringBuffer.append(common.pointContent(points.get(i)));
						stringBuffer.append(TEXT_337);
					}
				}
			}

			/**
			 * The line of a path or track: color, material, width and their codes.
			 */
			void writePathLine(ILineColorable e, MaterialEnum lineMaterial, double lineWidth, String lineWidthCode) {
				// Writes LineColor when set and its code when it has text, then LineMaterial and
				// LineWidth whatever their values ("null" when there is no material), then the
				// width code.
				if (e.getLineColor() != null) {
					common.writeIntegerTag(e.getLineColor(), "LineColor", 5);
				}
				if (isNonEmpty(e.getLineColorCode())) {
					stringBuffer.append(TEXT_694);
					stringBuffer.append(StringUtilities.toCDATA(e.getLineColorCode()));
					stringBuffer.append(TEXT_315);
				}
				stringBuffer.append(TEXT_695);
				stringBuffer.append(lineMaterial);
				stringBuffer.append(TEXT_696);
				stringBuffer.append(common.formatNumber(lineWidth));
				stringBuffer.append(TEXT_273);
				if (isNonEmpty(lineWidthCode)) {
					stringBuffer.append(TEXT_697);
					stringBuffer.append(StringUtilities.toCDATA(lineWidthCode));
					stringBuffer.append(TEXT_313);
				}
			}

			/**
			 * Writes the start tag with its ends, the markup, line, PathType, points and
			 * Bidirectional, then the track's elements as a nested Presentation block.
			 */
			void writeRailTrack(OMRailTrack e) {
				writeConnectionStart(TEXT_690, e);
				common.writeMarkup(e, 5);
				writePathLine(e, e.getLineMaterial(), e.getLineWidth(), e.getLineWidthCode());
				stringBuffer.append(TEXT_698);
				stringBuffer.append(e.getPathType());
				stringBuffer.append(TEXT_699);
				stringBuffer.append(TEXT_700);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_702);
				stringBuffer.append(e.isBidirectional());
				stringBuffer.append(TEXT_703);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_704);
			}

			/**
			 * Like a rail track, with Width, BidirectionalCodeValue, SpeedLimit and the
			 * transporter limit added, but with no nested elements.
			 */
			void writePath(OMPath e) {
				writeConnectionStart(TEXT_705, e);
				common.writeMarkup(e, 5);
				writePathLine(e, e.getLineMaterial(), e.getLineWidth(), e.getLineWidthCode());
				stringBuffer.append(TEXT_698);
				stringBuffer.append(e.getPathType());
				stringBuffer.append(TEXT_706);
				if (e.getWidth() != null) {
					common.writeUnitValueTag("Width", e.getWidth(), 5);
				}
				stringBuffer.append(TEXT_700);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_702);
				stringBuffer.append(e.isBidirectional());
				stringBuffer.append(TEXT_703);
				if (isNonEmpty(e.getBidirectionalCodeValue())) {
					stringBuffer.append(TEXT_707);
					stringBuffer.append(StringUtilities.toCDATA(e.getBidirectionalCodeValue()));
					stringBuffer.append(TEXT_708);
				}
				stringBuffer.append(TEXT_709);
				stringBuffer.append(e.isSpeedLimit());
				stringBuffer.append(TEXT_710);
				// SpeedLimitValue is left out when it is null or an empty plain code.
				common.writeCodeValueTag("SpeedLimitValue", e.getSpeedLimitValue(), 5, true);
				stringBuffer.append(TEXT_711);
				stringBuffer.append(e.isLimitNumberOfTransporters());
				stringBuffer.append(TEXT_712);
				stringBuffer.append(e.getLimitNumberOfTransportersValue());
				stringBuffer.append(TEXT_713);
				if (isNonEmpty(e.getLimitNumberOfTransportersCodeValue())) {
					stringBuffer.append(TEXT_714);
					stringBuffer.append(StringUtilities.toCDATA(e.getLimitNumberOfTransportersCodeValue()));
					stringBuffer.append(TEXT_715);
				}
				stringBuffer.append(TEXT_716);
			}

			/**
			 * Writes the markup, color and its code, FakeNode, then Radius and SpeedLimit through
			 * chained fragments, then SpeedLimitValue when set.
			 */
			void writePointNode(OMPointNode e) {
				stringBuffer.append(TEXT_717);
				common.writeMarkup(e, 5);
				if (e.getColor() != null) {
					common.writeIntegerTag(e.getColor(), "Color", 5);
				}
				if (isNonEmpty(e.getColorCode())) {
					stringBuffer.append(TEXT_476);
					stringBuffer.append(StringUtilities.toCDATA(e.getColorCode()));
					stringBuffer.append(TEXT_477);
				}
				stringBuffer.append(TEXT_718);
				stringBuffer.append(e.isFakeNode());
				stringBuffer.append(TEXT_853);
				stringBuffer.append(TEXT_720);
				stringBuffer.append(common.formatNumber(e.getRadius()));
				stringBuffer.append(TEXT_721);
				stringBuffer.append(e.isSpeedLimit());
				stringBuffer.append(TEXT_710);
				if (e.getSpeedLimitValue() != null) {
					common.writeUnitValueTag("SpeedLimitValue", e.getSpeedLimitValue(), 5);
				}
				stringBuffer.append(TEXT_722);
			}

			/**
			 * Writes the area markup with its attractors, then Width, Height and Rotation at depth
			 * 5.
			 */
			void writeRectangleNode(OMRectangleNode e) {
				stringBuffer.append(TEXT_723);
				common.writeAreaMarkup(e, 5);
				common.writeSize(e.getWidth(), e.getHeight(), 5);
				common.writeTag(TEXT_344, common.formatNumber(e.getRotation()), TEXT_345, 5);
				stringBuffer.append(TEXT_724);
			}

			/**
			 * Writes the area markup, then the points without Z through writePolylinePoints.
			 */
			void writePolygonNode(OMPolygonNode e) {
				stringBuffer.append(TEXT_725);
				common.writeAreaMarkup(e, 5);
				common.writePolylinePoints(e, 5);
				stringBuffer.append(TEXT_726);
			}

			/**
			 * Writes the markup, then Rotation, which TEXT_728 closes together with the Attractor.
			 */
			void writeAttractor(OMAttractor e) {
				stringBuffer.append(TEXT_727);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_474);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_728);
			}

			/**
			 * An OMStorage is written under the PalletRack tag. Markup, line color and fill come
			 * first, then FillMaterial and the rack geometry as one chain of fragments, each value
			 * written whatever it holds.
			 */
			void writePalletRack(OMStorage e) {
				stringBuffer.append(TEXT_729);
				stringBuffer.append(TEXT_64);
				common.writeMarkup(e, 5);
				common.writeLineColor(e, 5);
				common.writeFill(e, 5);
				stringBuffer.append(TEXT_653);
				stringBuffer.append(e.getFillMaterial());
				stringBuffer.append(TEXT_730);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_389);
				stringBuffer.append(common.formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_731);
				stringBuffer.append(common.formatNumber(e.getRightHeight()));
				stringBuffer.append(TEXT_732);
				stringBuffer.append(common.formatNumber(e.getAisleHeight()));
				stringBuffer.append(TEXT_733);
				stringBuffer.append(common.formatNumber(e.getRightAisleHeight()));
				stringBuffer.append(TEXT_734);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_735);
				stringBuffer.append(e.getCellsDefinitionType());
				stringBuffer.append(TEXT_736);
				stringBuffer.append(e.getNumberOfCells());
				stringBuffer.append(TEXT_737);
				stringBuffer.append(e.getNumberOfDeepPositions());
				stringBuffer.append(TEXT_738);
				stringBuffer.append(e.getNumberOfLevels());
				stringBuffer.append(TEXT_739);
				stringBuffer.append(common.formatNumber(e.getLevelHeight()));
				stringBuffer.append(TEXT_740);
				stringBuffer.append(common.formatNumber(e.getCellWidth()));
				stringBuffer.append(TEXT_741);
				stringBuffer.append(e.getType());
				stringBuffer.append(TEXT_742);
				stringBuffer.append(e.getDirection());
				stringBuffer.append(TEXT_743);
				stringBuffer.append(e.isAisleBelow());
				stringBuffer.append(TEXT_744);
				stringBuffer.append(e.isDrawLegs());
				stringBuffer.append(TEXT_745);
				stringBuffer.append(e.getCellsBetweenLegs());
				stringBuffer.append(TEXT_746);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_747);
			}

			/**
			 * What every wall has: the line of a level line element, its width, height and how it
			 * is filled. A wall keeps no fill of its own, so no fill color is written.
			 */
			void writeWall(OMAbstractWall e) {
				common.writeMarkup(e, 5);
				common.writeLineColor(e, 5);
				common.writeTag(TEXT_272, common.formatNumber(e.getLineWidth()), TEXT_273, 5);
				common.writeCodeTag(TEXT_312, e.getLineWidthCode(), TEXT_313, 5);
				common.writeTag(TEXT_308, common.formatNumber(e.getZHeight()), TEXT_309, 5);
				if (e.getFillingType() != null) {
					common.writeTag(TEXT_342, e.getFillingType(), TEXT_343, 5);
				}
				common.writeLineMaterial(e, 5);
			}

			/**
			 * Closed and then Points, with TEXT_751 closing both Points and the Wall.
			 */
			void writeWallWithPoints(OMWall e) {
				stringBuffer.append(TEXT_748);
				writeWall(e);
				stringBuffer.append(TEXT_749);
				stringBuffer.append(e.isClosed());
				stringBuffer.append(TEXT_750);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_751);
			}

			/**
			 * Rotation without a code, then Width and Height, with the last piece closing the
			 * wall.
			 */
			void writeRectangleWall(OMRectangleWall e) {
				stringBuffer.append(TEXT_752);
				writeWall(e);
				writeRotation(e.getRotation(), null);
				stringBuffer.append(TEXT_557);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_360);
				stringBuffer.append(TEXT_558);
				stringBuffer.append(common.formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_753);
			}

			/**
			 * Rotation, Circle, then RadiusX and RadiusY chained, with no codes.
			 */
			void writeOvalWall(OMOvalWall e) {
				stringBuffer.append(TEXT_754);
				writeWall(e);
				writeRotation(e.getRotation(), null);
				stringBuffer.append(TEXT_642);
				stringBuffer.append(e.isCircle());
				stringBuffer.append(TEXT_643);
				stringBuffer.append(TEXT_644);
				stringBuffer.append(common.formatNumber(e.getRadiusX()));
				stringBuffer.append(TEXT_755);
				stringBuffer.append(common.formatNumber(e.getRadiusY()));
				stringBuffer.append(TEXT_649);
				stringBuffer.append(TEXT_756);
			}

			void writeTargetLine(OMTargetLine e) {
				stringBuffer.append(TEXT_757);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_700);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_758);
			}

			/**
			 * Writes the markup, then Dx, Dy and Direction as one chain.
			 */
			void writeFlowStatistics(OMFlowStatistics e) {
				stringBuffer.append(TEXT_759);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_660);
				stringBuffer.append(common.formatNumber(e.getDX()));
				stringBuffer.append(TEXT_760);
				stringBuffer.append(common.formatNumber(e.getDY()));
				stringBuffer.append(TEXT_761);
				stringBuffer.append(e.getDirection());
				stringBuffer.append(TEXT_762);
			}

			void writePathway(OMPathway e) {
				stringBuffer.append(TEXT_763);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_700);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_764);
			}

			/**
			 * A network writes its Z after its nested elements; a GIS network, which lies in a
			 * map, has none.
			 */
			void writeNetwork(OMAbstractNetwork e) {
				// A GIS network opens at six tabs and closes with no Z. Any other network opens at
				// four tabs and writes Z after its nested block. Both write the inspection window
				// before the nested elements.
				boolean gis = e instanceof OMGISNetwork;
				stringBuffer.append(gis ? TEXT_768 : TEXT_765);
				common.writeMarkupBase(e, 5);
				common.writeInspectionWindow(e, 5);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				if (gis) {
					stringBuffer.append(TEXT_769);
				} else {
					stringBuffer.append(TEXT_766);
					stringBuffer.append(common.formatNumber(e.getZ()));
					stringBuffer.append(TEXT_767);
				}
			}

			/**
			 * Writes the markup, DrivingDirection and LaneWidth when set, then the colors through
			 * writeIntegerTag with no null check, so an unset color gives an empty tag. Styles and
			 * flags are written whatever their values, and the nested block follows.
			 */
			void writeRoadNetwork(OMRoadNetwork e) {
				stringBuffer.append(TEXT_770);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_771);
				stringBuffer.append(e.getDrivingDirection());
				stringBuffer.append(TEXT_772);
				if (e.getLaneWidth() != null) {
					common.writeUnitValueTag("LaneWidth", e.getLaneWidth(), 5);
				}
				common.writeIntegerTag(e.getRoadBackgroundColor(), "RoadBackgroundColor", 5);
				stringBuffer.append(TEXT_773);
				stringBuffer.append(e.getRoadBackgroundMaterial());
				stringBuffer.append(TEXT_774);
				stringBuffer.append(e.getLanesDelimitingLineStyle());
				stringBuffer.append(TEXT_775);
				common.writeIntegerTag(e.getLanesDelimitingLineColor(), "LanesDelimitingLineColor", 5);
				stringBuffer.append(TEXT_776);
				stringBuffer.append(e.getDirectionsDelimitingLineStyle());
				stringBuffer.append(TEXT_777);
				common.writeIntegerTag(e.getDirectionsDelimitingLineColor(), "DirectionsDelimitingLineColor", 5);
				stringBuffer.append(TEXT_778);
				stringBuffer.append(e.isShowLaneConnectors());
				stringBuffer.append(TEXT_779);
				stringBuffer.append(e.isSignalStateAnimationVisible());
				stringBuffer.append(TEXT_780);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_781);
			}

			/**
			 * Writes the service fields, then Rotation, which TEXT_783 closes together with the
			 * ServicePoint.
			 */
			void writeServicePoint(OMServicePoint e) {
				stringBuffer.append(TEXT_782);
				common.writeServiceUnit(e, 5);
				stringBuffer.append(TEXT_474);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_783);
			}

			/**
			 * Writes the service fields, then Dx, Dy and Bidirectional as one chain.
			 */
			void writeServiceLine(OMServiceLine e) {
				stringBuffer.append(TEXT_784);
				common.writeServiceUnit(e, 5);
				stringBuffer.append(TEXT_660);
				stringBuffer.append(common.formatNumber(e.getDX()));
				stringBuffer.append(TEXT_760);
				stringBuffer.append(common.formatNumber(e.getDY()));
				stringBuffer.append(TEXT_785);
				stringBuffer.append(e.isBidirectional());
				stringBuffer.append(TEXT_786);
			}

			/**
			 * Writes the markup, the queue fields, the points without Z and ExceededQueuePolicy.
			 */
			void writeQueueLine(OMQueueLine e) {
				stringBuffer.append(TEXT_787);
				common.writeMarkup(e, 5);
				common.writeQueuePath(e, 5);
				common.writePolylinePoints(e, 5);
				stringBuffer.append(TEXT_788);
				stringBuffer.append(e.getExceededQueuePolicy());
				stringBuffer.append(TEXT_789);
			}

			/**
			 * The color shared by the services of a group, on a line of its own.
			 */
			void writeServiceColor(OMServices e) {
				// The line break comes from TEXT_2 and the indent from TEXT_791 itself; the color
				// is written as its string form.
				stringBuffer.append(TEXT_2);
				stringBuffer.append(TEXT_791);
				stringBuffer.append(e.getServiceColor());
				stringBuffer.append(TEXT_792);
			}

			/**
			 * The nested elements come before Z here.
			 */
			void writeServiceWithArea(OMServiceWithArea e) {
				stringBuffer.append(TEXT_790);
				common.writeMarkupBase(e, 5);
				common.writeInspectionWindow(e, 5);
				writeServiceColor(e);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_766);
				stringBuffer.append(common.formatNumber(e.getZ()));
				stringBuffer.append(TEXT_793);
			}

			/**
			 * Service type, queue type and the policy fields form one chain, each written whatever
			 * it holds. The choice codes follow when they have text, then the nested elements.
			 */
			void writeServiceWithLine(OMServiceWithLine e) {
				stringBuffer.append(TEXT_794);
				common.writeMarkupBase(e, 5);
				common.writeInspectionWindow(e, 5);
				writeServiceColor(e);
				stringBuffer.append(TEXT_766);
				stringBuffer.append(common.formatNumber(e.getZ()));
				stringBuffer.append(TEXT_795);
				stringBuffer.append(e.getServiceType());
				stringBuffer.append(TEXT_796);
				stringBuffer.append(e.getQueueType());
				stringBuffer.append(TEXT_797);
				stringBuffer.append(e.isBidirectional());
				stringBuffer.append(TEXT_798);
				stringBuffer.append(e.isWaitingAreaEnabled());
				stringBuffer.append(TEXT_799);
				stringBuffer.append(e.getQueueColor());
				stringBuffer.append(TEXT_800);
				stringBuffer.append(e.getReverseQueueColor());
				stringBuffer.append(TEXT_801);
				stringBuffer.append(e.getGroupBehaviorMode());
				stringBuffer.append(TEXT_802);
				stringBuffer.append(e.getGroupBehavior());
				stringBuffer.append(TEXT_803);
				stringBuffer.append(e.isWaitForExit());
				stringBuffer.append(TEXT_804);
				stringBuffer.append(e.getQueueChoicePolicy());
				stringBuffer.append(TEXT_366);
				if (isNonEmpty(e.getManualQueueChoice())) {
					stringBuffer.append(TEXT_805);
					stringBuffer.append(StringUtilities.toCDATA(e.getManualQueueChoice()));
					stringBuffer.append(TEXT_368);
				}
				if (isNonEmpty(e.getQueuePriorityChoice())) {
					stringBuffer.append(TEXT_806);
					stringBuffer.append(StringUtilities.toCDATA(e.getQueuePriorityChoice()));
					stringBuffer.append(TEXT_370);
				}
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_807);
			}

			/**
			 * Writes the animation layer properties, Speed, StepDepth, the upper level by Id, the
			 * geometry chain, walking behaviour with its codes, landing and balustrade sizes,
			 * rotation, color, SolidBalustrade and then the nested elements.
			 */
			void writeEscalatorGroup(OMEscalatorGroup e) {
				stringBuffer.append(TEXT_808);
				common.writeAnimationLayerElement(e, 5);
				// skipEmptyCode is false here, so an empty plain Speed code is still written.
				common.writeCodeValueTag("Speed", e.getSpeed(), 5, false);
				if (e.getStepDepth() != null) {
					common.writeUnitValueTag("StepDepth", e.getStepDepth(), 5);
				}
				if (e.getUpperLevel() != null) {
					stringBuffer.append(TEXT_809);
					stringBuffer.append(e.getUpperLevel().getId());
					stringBuffer.append(TEXT_810);
				}
				stringBuffer.append(TEXT_811);
				stringBuffer.append(e.getSlopeType());
				stringBuffer.append(TEXT_812);
				stringBuffer.append(common.formatNumber(e.getAngle()));
				stringBuffer.append(TEXT_813);
				stringBuffer.append(common.formatNumber(e.getRise()));
				stringBuffer.append(TEXT_814);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_815);
				stringBuffer.append(common.formatNumber(e.getLength()));
				stringBuffer.append(TEXT_816);
				stringBuffer.append(e.getPedestrianBehaviorUp());
				stringBuffer.append(TEXT_817);
				if (isNonEmpty(e.getWalkingPercentageUpCode())) {
					stringBuffer.append(TEXT_818);
					stringBuffer.append(StringUtilities.toCDATA(e.getWalkingPercentageUpCode()));
					stringBuffer.append(TEXT_819);
				}
				stringBuffer.append(TEXT_820);
				stringBuffer.append(e.getPedestrianBehaviorDown());
				stringBuffer.append(TEXT_821);
				if (isNonEmpty(e.getWalkingPercentageDownCode())) {
					stringBuffer.append(TEXT_822);
					stringBuffer.append(StringUtilities.toCDATA(e.getWalkingPercentageDownCode()));
					stringBuffer.append(TEXT_823);
				}
				stringBuffer.append(TEXT_824);
				stringBuffer.append(common.formatNumber(e.getLowerLandingLength()));
				stringBuffer.append(TEXT_825);
				stringBuffer.append(common.formatNumber(e.getUpperLandingLength()));
				stringBuffer.append(TEXT_826);
				stringBuffer.append(common.formatNumber(e.getLeftBalustradeWidth()));
				stringBuffer.append(TEXT_827);
				stringBuffer.append(common.formatNumber(e.getRightBalustradeWidth()));
				stringBuffer.append(TEXT_828);
				stringBuffer.append(common.formatNumber(e.getInternalBalustradeWidth()));
				stringBuffer.append(TEXT_829);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_830);
				// BalustradeColor goes through writeIntegerTag without a null check, so an unset
				// color gives <BalustradeColor/>.
				common.writeIntegerTag(e.getBalustradeColor(), "BalustradeColor", 5);
				stringBuffer.append(TEXT_831);
				stringBuffer.append(e.isSolidBalustrade());
				stringBuffer.append(TEXT_832);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_833);
			}

			/**
			 * Writes the animation layer properties at depth 6, then MovementDirection, which
			 * closes the Escalator in the same piece.
			 */
			void writeEscalator(OMEscalator e) {
				stringBuffer.append(TEXT_834);
				common.writeAnimationLayerElement(e, 6);
				stringBuffer.append(TEXT_835);
				stringBuffer.append(e.getMovementDirection());
				stringBuffer.append(TEXT_836);
			}

			/**
			 * Points keep their Z here through writeMarkupPoints, and BeltBarrierColor gives an
			 * empty tag when unset.
			 */
			void writeQueueSerpentine(OMQueueSerpentine e) {
				stringBuffer.append(TEXT_837);
				common.writeMarkup(e, 5);
				common.writeQueuePath(e, 5);
				stringBuffer.append(TEXT_838);
				common.writeMarkupPoints(e.getPointList(), 5);
				common.writeIntegerTag(e.getBeltBarrierColor(), "BeltBarrierColor", 5);
				stringBuffer.append(TEXT_839);
			}

			/**
			 * Writes the markup base, inspection window, Z and visibility, then the level's
			 * content through generateForLevel.
			 */
			void writeLevel(OMLevel e) {
				stringBuffer.append(TEXT_840);
				common.writeMarkupBase(e, 5);
				common.writeInspectionWindow(e, 5);
				stringBuffer.append(TEXT_766);
				stringBuffer.append(common.formatNumber(e.getZ()));
				stringBuffer.append(TEXT_841);
				stringBuffer.append(e.getVisibility());
				stringBuffer.append(TEXT_842);
				stringBuffer.append(generateForLevel(e));
				stringBuffer.append(TEXT_843);
			}

			/**
			 * Writes the start tag with its ends, the markup, DelimiterWidth when set, the
			 * delimiter color (an empty tag when unset) and material, the lane counts,
			 * Bidirectional, the points and the nested elements.
			 */
			void writeRoad(OMRoad e) {
				writeConnectionStart(TEXT_844, e);
				common.writeMarkup(e, 5);
				if (e.getDelimiterWidth() != null) {
					common.writeUnitValueTag("DelimiterWidth", e.getDelimiterWidth(), 5);
				}
				common.writeIntegerTag(e.getRoadDelimiterColor(), "RoadDelimiterColor", 5);
				stringBuffer.append(TEXT_845);
				stringBuffer.append(e.getRoadDelimiterMaterial());
				stringBuffer.append(TEXT_846);
				stringBuffer.append(e.getForwardLanesCount());
				stringBuffer.append(TEXT_847);
				stringBuffer.append(e.isBidirectional());
				stringBuffer.append(TEXT_848);
				stringBuffer.append(e.getBackwardLanesCount());
				stringBuffer.append(TEXT_849);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_850);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_851);
			}

			/**
			 * Writes the markup, FakeNode and the nested elements.
			 */
			void writeRoadJunction(OMRoadJunction e) {
				stringBuffer.append(TEXT_852);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_718);
				stringBuffer.append(e.isFakeNode());
				stringBuffer.append(TEXT_853);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_854);
			}

			/**
			 * The embedded object that a library gives a stop line, written last; the closing
			 * piece that follows it ends the stop line too.
			 */
			void writeStoplineEnd(ILibraryControlledElement e, String embeddedObjectAndElementEnd, String elementName) {
				// If the library controller has an agent type, it is written at depth 6 inside an
				// EmbeddedObject wrapper, and the passed fragment ends both the wrapper and the
				// element. Without one, only the element's end tag is written, at four tabs.
				if (common.hasAgentType(e.getLibraryController())) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(5));
					stringBuffer.append(TEXT_340);
					common.writeEmbeddedObject(e.getLibraryController(), 6);
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(5));
					stringBuffer.append(embeddedObjectAndElementEnd);
				} else {
					common.writeEndTag(elementName, 4);
				}
			}

			/**
			 * Writes the side road markup, the lanes, the junction by Id, the speed limit sign
			 * with its optional value, the yield and end signs, then the controller and the end of
			 * the element.
			 */
			void writeRoadStopline(OMRoadStopline e) {
				stringBuffer.append(TEXT_855);
				common.writeSideRoadMarkup(e, 5);
				stringBuffer.append(TEXT_856);
				stringBuffer.append(e.getLeftLane());
				stringBuffer.append(TEXT_857);
				stringBuffer.append(e.getRightLane());
				stringBuffer.append(TEXT_858);
				if (e.getJunction() != null) {
					stringBuffer.append(TEXT_859);
					stringBuffer.append(e.getJunction().getId());
					stringBuffer.append(TEXT_860);
				}
				stringBuffer.append(TEXT_861);
				stringBuffer.append(e.isStartSpeedLimitSign());
				stringBuffer.append(TEXT_862);
				if (e.getSpeedLimitValue() != null) {
					common.writeUnitValueTag("SpeedLimitValue", e.getSpeedLimitValue(), 5);
				}
				stringBuffer.append(TEXT_863);
				stringBuffer.append(e.isYieldSign());
				stringBuffer.append(TEXT_864);
				stringBuffer.append(e.isEndOfSpeedLimitSign());
				stringBuffer.append(TEXT_865);
				writeStoplineEnd(e, TEXT_866, "RoadStopline");
			}

			/**
			 * Writes the side road markup and Length when set.
			 */
			void writeBusStop(OMBusStop e) {
				stringBuffer.append(TEXT_867);
				common.writeSideRoadMarkup(e, 5);
				if (e.getLength() != null) {
					common.writeUnitValueTag("Length", e.getLength(), 5);
				}
				stringBuffer.append(TEXT_868);
			}

			/**
			 * Writes the side road markup, then type, space count and timeout flag as one chain,
			 * then ParkingSpaceLength when set.
			 */
			void writeParkingLot(OMParkingLot e) {
				stringBuffer.append(TEXT_869);
				common.writeSideRoadMarkup(e, 5);
				stringBuffer.append(TEXT_870);
				stringBuffer.append(e.getType());
				stringBuffer.append(TEXT_871);
				stringBuffer.append(e.getParkingSpaceCount());
				stringBuffer.append(TEXT_872);
				stringBuffer.append(e.isParkingSpaceLeaveOnTimeout());
				stringBuffer.append(TEXT_873);
				if (e.getParkingSpaceLength() != null) {
					common.writeUnitValueTag("ParkingSpaceLength", e.getParkingSpaceLength(), 5);
				}
				stringBuffer.append(TEXT_874);
			}

			/**
			 * Writes the markup, the lanes, CustomPoints when true, and the points without Z.
			 */
			void writeLaneConnector(OMLaneConnector e) {
				writeConnectionStart(TEXT_875, e);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_876);
				stringBuffer.append(e.getSourceLane());
				stringBuffer.append(TEXT_877);
				stringBuffer.append(e.getTargetLane());
				stringBuffer.append(TEXT_878);
				if (e.isCustomPoints()) {
					stringBuffer.append(TEXT_879);
				}
				common.writePolylinePoints(e, 5);
				stringBuffer.append(TEXT_880);
			}

			/**
			 * Writes the markup, the switch type, and the switching track by Id when set.
			 */
			void writeRailroadSwitch(OMRailroadSwitch e) {
				stringBuffer.append(TEXT_881);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_882);
				stringBuffer.append(e.getType());
				stringBuffer.append(TEXT_883);
				if (e.getSwitchingTrack() != null) {
					stringBuffer.append(TEXT_884);
					stringBuffer.append(e.getSwitchingTrack().getId());
					stringBuffer.append(TEXT_885);
				}
				stringBuffer.append(TEXT_886);
			}

			/**
			 * Writes the markup, Scale at depth 5 and the nested elements.
			 */
			void writeRailyard(OMRailyard e) {
				stringBuffer.append(TEXT_887);
				common.writeMarkup(e, 5);
				common.writeTag(TEXT_60 + "Scale" + TEXT_64, common.formatNumber(e.getScale()), TEXT_63 + "Scale" + TEXT_64, 5);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_888);
			}

			/**
			 * Does not go through writeMarkup. It writes the animation layer properties, Z,
			 * inspection window and Offset, then the controller and the end of the element.
			 */
			void writeRailStopline(OMRailStopline e) {
				stringBuffer.append(TEXT_889);
				common.writeAnimationLayerElement(e, 5);
				common.writeTag(TEXT_304, common.formatNumber(e.getZ()), TEXT_305, 5);
				common.writeInspectionWindow(e, 5);
				stringBuffer.append(TEXT_890);
				stringBuffer.append(common.formatNumber(e.getOffset()));
				stringBuffer.append(TEXT_34);
				writeStoplineEnd(e, TEXT_891, "RailStopline");
			}

			/**
			 * Writes the markup, then the map's settings as chained fragments, WindowTime when
			 * set, and CustomColor when it has text.
			 */
			void writeDensityMap(OMDensityMap e) {
				stringBuffer.append(TEXT_892);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_557);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_389);
				stringBuffer.append(common.formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_893);
				stringBuffer.append(common.formatNumber(e.getTransparency()));
				stringBuffer.append(TEXT_894);
				stringBuffer.append(common.formatNumber(e.getCriticalDensity()));
				stringBuffer.append(TEXT_895);
				stringBuffer.append(e.getBasedOn());
				stringBuffer.append(TEXT_896);
				stringBuffer.append(e.getType());
				stringBuffer.append(TEXT_897);
				stringBuffer.append(e.getPeriod());
				stringBuffer.append(TEXT_898);
				if (e.getSlidingWindowTime() != null) {
					common.writeUnitValueTag("WindowTime", e.getSlidingWindowTime(), 5);
				}
				stringBuffer.append(TEXT_899);
				stringBuffer.append(e.getDisplayedValue());
				stringBuffer.append(TEXT_900);
				stringBuffer.append(e.isEnableAttenuation());
				stringBuffer.append(TEXT_901);
				stringBuffer.append(e.getColorScheme());
				stringBuffer.append(TEXT_902);
				if (isNonEmpty(e.getCustomColor())) {
					stringBuffer.append(TEXT_903);
					stringBuffer.append(StringUtilities.toCDATA(e.getCustomColor()));
					stringBuffer.append(TEXT_904);
				}
				stringBuffer.append(TEXT_905);
			}

			/**
			 * Writes the GIS markup and fill, then Latitude, Longitude and Radius appended as they
			 * are, and RadiusCode when it has text.
			 */
			void writeGISPoint(OMGISPoint e) {
				stringBuffer.append(TEXT_906);
				common.writeGISMarkup(e, 5);
				common.writeFill(e, 5);
				stringBuffer.append(TEXT_907);
				stringBuffer.append(e.getLatitude());
				stringBuffer.append(TEXT_908);
				stringBuffer.append(e.getLongitude());
				stringBuffer.append(TEXT_909);
				stringBuffer.append(e.getRadius());
				stringBuffer.append(TEXT_910);
				if (isNonEmpty(e.getRadiusCode())) {
					stringBuffer.append(TEXT_636);
					stringBuffer.append(StringUtilities.toCDATA(e.getRadiusCode()));
					stringBuffer.append(TEXT_637);
				}
				stringBuffer.append(TEXT_911);
			}

			/**
			 * Writes the GIS markup, fill and points without Z.
			 */
			void writeGISRegion(OMGISRegion e) {
				stringBuffer.append(TEXT_912);
				common.writeGISMarkup(e, 5);
				common.writeFill(e, 5);
				common.writePolylinePoints(e, 5);
				stringBuffer.append(TEXT_913);
			}

			/**
			 * The start tag is closed by TEXT_915. Then come the GIS markup, the points without Z
			 * and Bidirectional.
			 */
			void writeGISRoute(OMGISRoute e) {
				stringBuffer.append(TEXT_914);
				stringBuffer.append(TEXT_915);
				common.writeGISMarkup(e, 5);
				common.writePolylinePoints(e, 5);
				stringBuffer.append(TEXT_916);
				stringBuffer.append(e.isBidirectional());
				stringBuffer.append(TEXT_917);
			}

			/**
			 * The line of a fluid markup element.
			 */
			void writeFluidMarkup(OMAbstractFluidMarkup e) {
				common.writeMarkup(e, 5);
				common.writeLineColor(e, 5);
				common.writeLineMaterial(e, 5);
			}

			/**
			 * Writes the fluid markup, then Diameter and Height as a chain that closes the tank.
			 */
			void writeStorageTank(OMStorageTank e) {
				stringBuffer.append(TEXT_918);
				writeFluidMarkup(e);
				stringBuffer.append(TEXT_919);
				stringBuffer.append(common.formatNumber(e.getDiameter()));
				stringBuffer.append(TEXT_920);
				stringBuffer.append(common.formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_921);
			}

			/**
			 * Writes the fluid markup, Diameter, and the points with Z, closed together with the
			 * Pipe.
			 */
			void writePipe(OMPipe e) {
				stringBuffer.append(TEXT_922);
				writeFluidMarkup(e);
				stringBuffer.append(TEXT_919);
				stringBuffer.append(common.formatNumber(e.getDiameter()));
				stringBuffer.append(TEXT_923);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_924);
			}

			/**
			 * Writes the fluid markup, then Width, DrawStands and StandsLevel chained, then the
			 * points with Z.
			 */
			void writeBulkConveyorBelt(OMBulkConveyorBelt e) {
				stringBuffer.append(TEXT_925);
				writeFluidMarkup(e);
				stringBuffer.append(TEXT_557);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_926);
				stringBuffer.append(e.isDrawStands());
				stringBuffer.append(TEXT_927);
				stringBuffer.append(common.formatNumber(e.getStandsLevel()));
				stringBuffer.append(TEXT_928);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_929);
			}

			/**
			 * Writes the animation layer properties, the nested elements and then Z.
			 */
			void writeConveyorNetwork(OMConveyorNetwork e) {
				stringBuffer.append(TEXT_930);
				common.writeAnimationLayerElement(e, 5);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_766);
				stringBuffer.append(common.formatNumber(e.getZ()));
				stringBuffer.append(TEXT_931);
			}

			/**
			 * A material handling markup element and its offset along the conveyor it sits on.
			 */
			void writeMaterialMarkup(OMAbstractMaterialMarkup e) {
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_890);
				stringBuffer.append(common.formatNumber(e.getOffset()));
				stringBuffer.append(TEXT_34);
			}

			/**
			 * Writes the start tag with its ends, the material markup, Width when set, the line,
			 * stands and obstacle flag, the points with Z, and the nested elements.
			 */
			void writeConveyor(OMConveyor e) {
				writeConnectionStart(TEXT_932, e);
				writeMaterialMarkup(e);
				if (e.getWidth() != null) {
					common.writeUnitValueTag("Width", e.getWidth(), 5);
				}
				if (e.getLineColor() != null) {
					common.writeIntegerTag(e.getLineColor(), "LineColor", 5);
				}
				if (isNonEmpty(e.getLineColorCode())) {
					stringBuffer.append(TEXT_694);
					stringBuffer.append(StringUtilities.toCDATA(e.getLineColorCode()));
					stringBuffer.append(TEXT_315);
				}
				stringBuffer.append(TEXT_695);
				stringBuffer.append(e.getLineMaterial());
				stringBuffer.append(TEXT_933);
				stringBuffer.append(e.isDrawStands());
				stringBuffer.append(TEXT_927);
				stringBuffer.append(common.formatNumber(e.getStandsLevel()));
				stringBuffer.append(TEXT_934);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_935);
				writePointList(e.getPointList());
				stringBuffer.append(TEXT_850);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_936);
			}

			/**
			 * Writes the animation layer properties, the unit values, the colors, the blocked
			 * zone, jib angle, type and obstacle flag, and the optional USD paths.
			 */
			void writeCrane(OMCrane e) {
				stringBuffer.append(TEXT_937);
				common.writeAnimationLayerElement(e, 5);
				writeUnitValues5("JibLength", e.getJibLength(), "CraneHeight", e.getCraneHeight(), "TrolleyLocation", e.getTrolleyLocation());
				// CabinColor gets an empty tag when it is unset.
				common.writeIntegerTag(e.getCabinColor(), "CabinColor", 5);
				if (isNonEmpty(e.getCabinColorCode())) {
					stringBuffer.append(TEXT_938);
					stringBuffer.append(StringUtilities.toCDATA(e.getCabinColorCode()));
					stringBuffer.append(TEXT_939);
				}
				writeColor(e.getColor(), e.getColorCode());
				stringBuffer.append(TEXT_940);
				stringBuffer.append(e.isBlockedZoneEnabled());
				stringBuffer.append(TEXT_941);
				stringBuffer.append(common.formatNumber(e.getBlockedZoneStartAngle()));
				stringBuffer.append(TEXT_942);
				stringBuffer.append(common.formatNumber(e.getBlockedZoneAngle()));
				stringBuffer.append(TEXT_943);
				stringBuffer.append(common.formatNumber(e.getJibAngle()));
				stringBuffer.append(TEXT_944);
				stringBuffer.append(e.getType());
				stringBuffer.append(TEXT_945);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_946);
				writeUsdPath(TEXT_947, e.getUsdTrolleyPath(), TEXT_948);
				writeUsdPath(TEXT_949, e.getUsdJibPath(), TEXT_950);
				writeUsdPath(TEXT_951, e.getUsdHookPath(), TEXT_952);
				stringBuffer.append(TEXT_953);
			}

			/**
			 * Up to three values with units; a value that is not set is left out.
			 */
			void writeUnitValues5(String tag1, IUnitValue value1, String tag2, IUnitValue value2, String tag3, IUnitValue value3) {
				if (value1 != null) {
					common.writeUnitValueTag(tag1, value1, 5);
				}
				if (value2 != null) {
					common.writeUnitValueTag(tag2, value2, 5);
				}
				if (value3 != null) {
					common.writeUnitValueTag(tag3, value3, 5);
				}
			}

			void writeColor(Integer color, String colorCode) {
				if (color != null) {
					common.writeIntegerTag(color, "Color", 5);
				}
				if (isNonEmpty(colorCode)) {
					stringBuffer.append(TEXT_476);
					stringBuffer.append(StringUtilities.toCDATA(colorCode));
					stringBuffer.append(TEXT_477);
				}
			}

			/**
			 * Writes startTag, the path as CDATA and endTag, and only when the path has text.
			 */
			void writeUsdPath(String startTag, String path, String endTag) {
				if (isNonEmpty(path)) {
					stringBuffer.append(startTag);
					stringBuffer.append(StringUtilities.toCDATA(path));
					stringBuffer.append(endTag);
				}
			}

			/**
			 * Writes the unit values, trolley color and code, color, rotation, type, girder type
			 * and obstacle flag, the USD paths, and the nested elements.
			 */
			void writeOverheadCrane(OMOverheadCrane e) {
				stringBuffer.append(TEXT_954);
				common.writeAnimationLayerElement(e, 5);
				writeUnitValues5("RunwayLength", e.getRunwayLength(), "CraneWidth", e.getCraneWidth(), "CraneHeight", e.getCraneHeight());
				writeUnitValues5("BridgeWidth", e.getBridgeWidth(), "SafetyGap", e.getBridgeSafetyGap(), null, null);
				if (e.getTrolleyColor() != null) {
					common.writeIntegerTag(e.getTrolleyColor(), "TrolleyColor", 5);
				}
				if (isNonEmpty(e.getTrolleyColorCode())) {
					stringBuffer.append(TEXT_955);
					stringBuffer.append(StringUtilities.toCDATA(e.getTrolleyColorCode()));
					stringBuffer.append(TEXT_956);
				}
				writeColor(e.getColor(), e.getColorCode());
				stringBuffer.append(TEXT_474);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_957);
				stringBuffer.append(e.getType());
				stringBuffer.append(TEXT_958);
				stringBuffer.append(e.getGirderType());
				stringBuffer.append(TEXT_959);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_946);
				writeUsdPath(TEXT_947, e.getUsdTrolleyPath(), TEXT_948);
				writeUsdPath(TEXT_960, e.getUsdBridgePath(), TEXT_961);
				writeUsdPath(TEXT_951, e.getUsdHookPath(), TEXT_952);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_962);
			}

			/**
			 * The three colors go through writeIntegerTag without null checks. Then come the unit
			 * values, the obstacle flag, the system settings chain and the nested elements.
			 */
			void writeStackerCraneSystem(OMStackerCraneSystem e) {
				stringBuffer.append(TEXT_963);
				common.writeAnimationLayerElement(e, 5);
				common.writeIntegerTag(e.getTrolleyColor(), "TrolleyColor", 5);
				common.writeIntegerTag(e.getFrameColor(), "FrameColor", 5);
				common.writeIntegerTag(e.getRailColor(), "RailColor", 5);
				writeUnitValues5("RailOffset", e.getRailOffset(), "BaseLength", e.getBaseLength(), "CraneOffset", e.getCraneOffset());
				writeUnitValues5("InitialLiftHeight", e.getInitialLiftHeight(), null, null, null, null);
				stringBuffer.append(TEXT_964);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_965);
				stringBuffer.append(e.getCraneType());
				stringBuffer.append(TEXT_966);
				stringBuffer.append(e.getInputOutputSystemType());
				stringBuffer.append(TEXT_967);
				stringBuffer.append(e.getInputSystemLocation());
				stringBuffer.append(TEXT_968);
				stringBuffer.append(e.getOutputSystemLocation());
				stringBuffer.append(TEXT_969);
				stringBuffer.append(generateFromLayers(e.getAnimationLayerElements()));
				stringBuffer.append(TEXT_970);
			}

			void writeStackerCrane(OMStackerCrane e) {
				stringBuffer.append(TEXT_971);
				common.writeAnimationLayerElement(e, 5);
				stringBuffer.append(TEXT_964);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_972);
			}

			/**
			 * Written at depth 6, with its optional color, color code and the two locations.
			 */
			void writeOverheadCraneBridge(OMOverheadCraneBridge e) {
				stringBuffer.append(TEXT_973);
				common.writeAnimationLayerElement(e, 6);
				if (e.getColor() != null) {
					common.writeIntegerTag(e.getColor(), "Color", 6);
				}
				if (isNonEmpty(e.getColorCode())) {
					stringBuffer.append(TEXT_974);
					stringBuffer.append(StringUtilities.toCDATA(e.getColorCode()));
					stringBuffer.append(TEXT_477);
				}
				if (e.getParkingPosition() != null) {
					common.writeUnitValueTag("BridgeLocation", e.getParkingPosition(), 6);
				}
				if (e.getTrolleyLocation() != null) {
					common.writeUnitValueTag("TrolleyLocation", e.getTrolleyLocation(), 6);
				}
				stringBuffer.append(TEXT_975);
			}

			/**
			 * Writes the obstacle flag and one Link line per link, with the name as CDATA and the
			 * length as it is. Then come the reach, the end effector position, the colors and the
			 * blocked zone.
			 */
			void writeRobot(OMRobot e) {
				stringBuffer.append(TEXT_976);
				common.writeAnimationLayerElement(e, 5);
				stringBuffer.append(TEXT_964);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_977);
				for (RobotLink link : e.getLinksLength()) {
					stringBuffer.append(TEXT_978);
					stringBuffer.append(StringUtilities.toCDATA(link.getName()));
					stringBuffer.append(TEXT_979);
					stringBuffer.append(link.getLength());
					stringBuffer.append(TEXT_980);
				}
				stringBuffer.append(TEXT_981);
				if (e.getMaximumArmReach() != null) {
					common.writeUnitValueTag("MaximumArmReach", e.getMaximumArmReach(), 5);
				}
				stringBuffer.append(TEXT_982);
				stringBuffer.append(common.formatNumber(e.getInitialEndEffectorX()));
				stringBuffer.append(TEXT_983);
				stringBuffer.append(common.formatNumber(e.getInitialEndEffectorY()));
				stringBuffer.append(TEXT_984);
				stringBuffer.append(common.formatNumber(e.getInitialEndEffectorZ()));
				stringBuffer.append(TEXT_985);
				if (e.getLinksColor() != null) {
					common.writeIntegerTag(e.getLinksColor(), "LinksColor", 5);
				}
				stringBuffer.append(TEXT_986);
				if (isNonEmpty(e.getLinksColorCode())) {
					stringBuffer.append(TEXT_987);
					stringBuffer.append(StringUtilities.toCDATA(e.getLinksColorCode()));
					stringBuffer.append(TEXT_988);
				}
				if (e.getEndEffectorColor() != null) {
					common.writeIntegerTag(e.getEndEffectorColor(), "EndEffectorColor", 5);
				}
				if (isNonEmpty(e.getEndEffectorColorCode())) {
					stringBuffer.append(TEXT_989);
					stringBuffer.append(StringUtilities.toCDATA(e.getEndEffectorColorCode()));
					stringBuffer.append(TEXT_990);
				}
				stringBuffer.append(TEXT_940);
				stringBuffer.append(e.isBlockedZoneEnabled());
				stringBuffer.append(TEXT_941);
				stringBuffer.append(common.formatNumber(e.getBlockedZoneStartAngle()));
				stringBuffer.append(TEXT_942);
				stringBuffer.append(common.formatNumber(e.getBlockedZoneAngle()));
				stringBuffer.append(TEXT_991);
			}

			/**
			 * Several tags carry values under other names: LeftPassage holds getAccessZone,
			 * NumberOfCells holds getNumberOfCellsPerSlot, and CellsBetweenLegs holds
			 * getBaysBetweenLegs. A stacker crane system, when set, is written inside as a nested
			 * Presentation block.
			 */
			void writeRackStorage(OMRackStorage e) {
				stringBuffer.append(TEXT_992);
				common.writeMarkup(e, 5);
				common.writeCodeTag(TEXT_298, e.getVisibleCode(), TEXT_299, 5);
				writeUnitValues5("Height", e.getHeight(), "Width", e.getWidth(), "LeftPassage", e.getAccessZone());
				writeUnitValues5("CellWidth", e.getCellWidth(), "AisleWidth", e.getAisleWidth(), "SlotDepth", e.getSlotDepth());
				writeUnitValues5("ShelfHeight", e.getShelfHeight(), null, null, null, null);
				stringBuffer.append(TEXT_993);
				stringBuffer.append(e.isPlaceSingleRacksAtSides());
				stringBuffer.append(TEXT_994);
				stringBuffer.append(e.isOddRackAtTheLeft());
				stringBuffer.append(TEXT_995);
				if (e.getFillColor() != null) {
					common.writeIntegerTag(e.getFillColor(), "FillColor", 5);
				}
				if (isNonEmpty(e.getFillColorCode())) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(TEXT_996);
					stringBuffer.append(StringUtilities.toCDATA(e.getFillColorCode()));
					stringBuffer.append(TEXT_331);
				}
				if (e.getLineColor() != null) {
					common.writeIntegerTag(e.getLineColor(), "LineColor", 5);
				}
				if (isNonEmpty(e.getLineColorCode())) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(TEXT_997);
					stringBuffer.append(StringUtilities.toCDATA(e.getLineColorCode()));
					stringBuffer.append(TEXT_315);
				}
				stringBuffer.append(TEXT_474);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_998);
				stringBuffer.append(common.formatNumber(e.getTiltAngle()));
				stringBuffer.append(TEXT_999);
				stringBuffer.append(e.isFlipped());
				stringBuffer.append(TEXT_1000);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_1001);
				stringBuffer.append(e.getUnitsDefinitionType());
				stringBuffer.append(TEXT_1002);
				stringBuffer.append(e.getNumberOfUnits());
				stringBuffer.append(TEXT_1003);
				stringBuffer.append(e.getBayDefinitionType());
				stringBuffer.append(TEXT_1004);
				stringBuffer.append(e.getNumberOfBays());
				stringBuffer.append(TEXT_1005);
				stringBuffer.append(e.getNumberOfCellsPerSlot());
				stringBuffer.append(TEXT_1006);
				stringBuffer.append(e.getNumberOfShelves());
				stringBuffer.append(TEXT_1007);
				stringBuffer.append(e.getRackType());
				stringBuffer.append(TEXT_1008);
				stringBuffer.append(e.getSkuFlowType());
				stringBuffer.append(TEXT_1009);
				stringBuffer.append(e.getRackConfigurationType());
				stringBuffer.append(TEXT_1010);
				stringBuffer.append(e.isDrawLegs());
				stringBuffer.append(TEXT_745);
				stringBuffer.append(e.getBaysBetweenLegs());
				stringBuffer.append(TEXT_1011);
				stringBuffer.append(e.isSimplifiedAgentAnimation());
				stringBuffer.append(TEXT_1012);
				stringBuffer.append(e.getServiceType());
				stringBuffer.append(TEXT_1013);
				if (e.getStackerCraneSystem() != null) {
					// List.of rejects null, and this check keeps a missing system out of the call.
					stringBuffer.append(generateFromLayers(List.of(e.getStackerCraneSystem())));
				}
				stringBuffer.append(TEXT_1014);
				stringBuffer.append(TEXT_1015);
			}

			/**
			 * The fill of a conveyor station or spur. Its material is always written, as "null"
			 * when there is none, because the closing piece of the element follows it.
			 */
			void writeStationFill(IFillable e, MaterialEnum fillMaterial, String fillMaterialAndElementEnd) {
				if (e.getFillColor() != null) {
					common.writeIntegerTag(e.getFillColor(), "FillColor", 5);
				}
				if (isNonEmpty(e.getFillColorCode())) {
					stringBuffer.append(TEXT_652);
					stringBuffer.append(StringUtilities.toCDATA(e.getFillColorCode()));
					stringBuffer.append(TEXT_331);
				}
				stringBuffer.append(TEXT_653);
				stringBuffer.append(fillMaterial);
				stringBuffer.append(fillMaterialAndElementEnd);
			}

			/**
			 * Writes the material markup, Width and Depth, Rotation, line color and fill, then
			 * line material, fill material, platform type and obstacle flag as one chain that ends
			 * the lift.
			 */
			void writeLift(OMLift e) {
				stringBuffer.append(TEXT_2);
				stringBuffer.append(TEXT_1016);
				writeMaterialMarkup(e);
				writeUnitValues5("Width", e.getWidth(), "Depth", e.getDepth(), null, null);
				stringBuffer.append(TEXT_474);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_345);
				common.writeLineColor(e, 5);
				common.writeFill(e, 5);
				stringBuffer.append(TEXT_695);
				stringBuffer.append(e.getLineMaterial());
				stringBuffer.append(TEXT_1017);
				stringBuffer.append(e.getFillMaterial());
				stringBuffer.append(TEXT_1018);
				stringBuffer.append(e.getPlatformType());
				stringBuffer.append(TEXT_1019);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(TEXT_1020);
			}

			/**
			 * Written at depth 1 to match the Elevator tag at column zero. It writes the unit
			 * values, line width and rotation chained, the wall and platform colors (empty tags
			 * when unset), the materials, the shaft flag and the doors.
			 */
			void writeElevator(OMElevator e) {
				stringBuffer.append(TEXT_1021);
				common.writeMarkup(e, 1);
				stringBuffer.append(TEXT_1022);
				if (e.getWidth() != null) {
					common.writeUnitValueTag("Width", e.getWidth(), 1);
				}
				if (e.getDepth() != null) {
					common.writeUnitValueTag("Depth", e.getDepth(), 1);
				}
				if (e.getCabinHeight() != null) {
					common.writeUnitValueTag("CabinHeight", e.getCabinHeight(), 1);
				}
				stringBuffer.append(TEXT_1023);
				stringBuffer.append(common.formatNumber(e.getLineWidth()));
				stringBuffer.append(TEXT_1024);
				stringBuffer.append(common.formatNumber(e.getRotation()));
				stringBuffer.append(TEXT_1025);
				common.writeIntegerTag(e.getWallColor(), "WallColor", 1);
				if (isNonEmpty(e.getWallColorCode())) {
					stringBuffer.append(TEXT_1026);
					stringBuffer.append(StringUtilities.toCDATA(e.getWallColorCode()));
					stringBuffer.append(TEXT_1027);
				}
				if (e.getWallMaterial() != null) {
					stringBuffer.append(TEXT_1028);
					stringBuffer.append(e.getWallMaterial());
					stringBuffer.append(TEXT_1029);
				}
				common.writeIntegerTag(e.getPlatformColor(), "PlatformColor", 1);
				if (isNonEmpty(e.getPlatformColorCode())) {
					stringBuffer.append(TEXT_1030);
					stringBuffer.append(StringUtilities.toCDATA(e.getPlatformColorCode()));
					stringBuffer.append(TEXT_1031);
				}
				stringBuffer.append(TEXT_1032);
				stringBuffer.append(e.getPlatformMaterial());
				stringBuffer.append(TEXT_1033);
				stringBuffer.append(e.isDrawShaft());
				stringBuffer.append(TEXT_1034);
				stringBuffer.append(e.getDoorsConfiguration());
				stringBuffer.append(TEXT_1035);
			}

			/**
			 * Writes the markup, then Offset, which closes the element.
			 */
			void writePositionOnConveyor(OMPositionOnConveyor e) {
				stringBuffer.append(TEXT_1036);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_890);
				stringBuffer.append(common.formatNumber(e.getOffset()));
				stringBuffer.append(TEXT_1037);
			}

			/**
			 * Writes the material markup, Length when set and the line, then the fill, which
			 * closes the station.
			 */
			void writeConveyorSimpleStation(OMConveyorSimpleStation e) {
				stringBuffer.append(TEXT_1038);
				writeMaterialMarkup(e);
				if (e.getLength() != null) {
					common.writeUnitValueTag("Length", e.getLength(), 5);
				}
				common.writeLineColor(e, 5);
				common.writeLineMaterial(e, 5);
				writeStationFill(e, e.getFillMaterial(), TEXT_1039);
			}

			/**
			 * Writes the markup, Offset and OnRightSide, the line, then the fill, which closes the
			 * spur.
			 */
			void writeConveyorSpur(OMConveyorSpur e) {
				stringBuffer.append(TEXT_1040);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_890);
				stringBuffer.append(common.formatNumber(e.getOffset()));
				stringBuffer.append(TEXT_1041);
				stringBuffer.append(e.isOnRightSide());
				stringBuffer.append(TEXT_1042);
				common.writeLineColor(e, 5);
				common.writeLineMaterial(e, 5);
				writeStationFill(e, e.getFillMaterial(), TEXT_1043);
			}

			/**
			 * The line and fill of a conveyor node; a node with a diameter writes it as well.
			 */
			void writeConveyorNode(OMAbstractConveyorNode e) {
				common.writeMarkup(e, 5);
				common.writeLineColor(e, 5);
				common.writeLineMaterial(e, 5);
				common.writeFill(e, 5);
				common.writeFillMaterial(e, 5);
				// Diameter is written only for a node that has one set.
				if (e instanceof IConveyorNodeWithDiameter && ((IConveyorNodeWithDiameter) e).getDiameter() != null) {
					common.writeUnitValueTag("Diameter", ((IConveyorNodeWithDiameter) e).getDiameter(), 5);
				}
			}

			/**
			 * Shared by turn stations, turntables and transfer tables. The caller passes the start
			 * fragment and the fragment that closes both IsObstacle and the element.
			 */
			void writeControlledConveyorNode(OMAbstractControlledConveyorNode e, String startTag, String obstacleAndElementEnd) {
				stringBuffer.append(startTag);
				writeConveyorNode(e);
				stringBuffer.append(TEXT_964);
				stringBuffer.append(e.isObstacle());
				stringBuffer.append(obstacleAndElementEnd);
			}

			/**
			 * Writes the material markup and the points without Z.
			 */
			void writeCustomStation(OMCustomStation e) {
				stringBuffer.append(TEXT_1050);
				writeMaterialMarkup(e);
				common.writePolylinePoints(e, 5);
				stringBuffer.append(TEXT_1051);
			}

			void writeConveyorPointNode(OMConveyorPointNode e) {
				stringBuffer.append(TEXT_1052);
				writeConveyorNode(e);
				stringBuffer.append(TEXT_1053);
			}

			/**
			 * Writes the markup, then PairedPortCode when it has text.
			 */
			void writeNetworkPort(OMNetworkPort e) {
				stringBuffer.append(TEXT_1054);
				common.writeMarkup(e, 5);
				if (isNonEmpty(e.getPairedPortCode())) {
					stringBuffer.append(TEXT_1055);
					stringBuffer.append(StringUtilities.toCDATA(e.getPairedPortCode()));
					stringBuffer.append(TEXT_1056);
				}
				stringBuffer.append(TEXT_1057);
			}

			/**
			 * Writes the markup, Dx and Dy chained, then PairedGateCode when it has text.
			 */
			void writeLevelGate(OMLevelGate e) {
				stringBuffer.append(TEXT_1058);
				common.writeMarkup(e, 5);
				stringBuffer.append(TEXT_660);
				stringBuffer.append(common.formatNumber(e.getDX()));
				stringBuffer.append(TEXT_760);
				stringBuffer.append(common.formatNumber(e.getDY()));
				stringBuffer.append(TEXT_664);
				if (isNonEmpty(e.getPairedGateCode())) {
					stringBuffer.append(TEXT_1059);
					stringBuffer.append(StringUtilities.toCDATA(e.getPairedGateCode()));
					stringBuffer.append(TEXT_1060);
				}
				stringBuffer.append(TEXT_1061);
			}

			/**
			 * Writes the Type attribute, then either a 3D window in its own layout or, for any
			 * other control, its graphical, basic and extended properties.
			 */
			void writeControl(OMControl e) {
				stringBuffer.append(TEXT_1062);
				stringBuffer.append(XmlAlpConstants.element2tag(e));
				stringBuffer.append(TEXT_62);
				if (e instanceof OMWindow3D) {
					writeWindow3D((OMWindow3D) e);
				} else {
					common.writeGraphicalElement(e, 5);
					writeBasicProperties(e);
					writeExtendedProperties(e);
				}
				stringBuffer.append(TEXT_1132);
			}

			/**
			 * A 3D window is read apart from the other controls: its graphical properties stand
			 * between its size and its camera settings, and it has no basic properties.
			 */
			void writeWindow3D(OMWindow3D e) {
				common.writeNamedElement(e, 5);
				stringBuffer.append(TEXT_493);
				stringBuffer.append(common.formatNumber(e.getX()));
				stringBuffer.append(TEXT_46);
				stringBuffer.append(common.formatNumber(e.getY()));
				// TEXT_1063 closes Y and opens Width in one piece, so the size follows the
				// position directly.
				stringBuffer.append(TEXT_1063);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_389);
				stringBuffer.append(common.formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_1064);
				stringBuffer.append(e.isMakeDefaultViewArea());
				stringBuffer.append(TEXT_1065);
				if (e.getLabel() != null) {
					stringBuffer.append(TEXT_494);
					stringBuffer.append(common.formatNumber(e.getLabel().getX()));
					stringBuffer.append(TEXT_46);
					stringBuffer.append(common.formatNumber(e.getLabel().getY()));
					stringBuffer.append(TEXT_49);
				}
				stringBuffer.append(TEXT_528);
				stringBuffer.append(e.isPublicFlag());
				stringBuffer.append(TEXT_51);
				stringBuffer.append(TEXT_530);
				stringBuffer.append(e.isShowLabel());
				stringBuffer.append(TEXT_1066);
				stringBuffer.append(e.isFollowCamera());
				stringBuffer.append(TEXT_1067);
				stringBuffer.append(e.getNavigationType());
				stringBuffer.append(TEXT_1068);
				stringBuffer.append(common.formatNumber(e.getFarClippingDistance()));
				stringBuffer.append(TEXT_1069);
				// The camera is saved by its name, which the reader looks up among the cameras.
				if (e.getCamera() != null) {
					stringBuffer.append(TEXT_1070);
					stringBuffer.append(StringUtilities.toCDATA(e.getCamera().getName()));
					stringBuffer.append(TEXT_1071);
				}
				if (e.isEmbeddedIcon()) {
					stringBuffer.append(TEXT_1072);
					stringBuffer.append(e.isEmbeddedIcon());
					stringBuffer.append(TEXT_1073);
				}
			}

			/**
			 * Size, codes, colors and action of a control. Buttons, check boxes, radio buttons,
			 * progress bars and sliders have no fill of their own.
			 */
			void writeBasicProperties(OMControl e) {
				// Width and Height go in as attributes, then EmbeddedIcon whatever its value.
				// After it come the optional codes, fill, visibility and replication, then
				// Enabled, the enable expression, text color and action.
				stringBuffer.append(TEXT_1074);
				stringBuffer.append(common.formatNumber(e.getWidth()));
				stringBuffer.append(TEXT_1075);
				stringBuffer.append(common.formatNumber(e.getHeight()));
				stringBuffer.append(TEXT_1076);
				stringBuffer.append(e.isEmbeddedIcon());
				stringBuffer.append(TEXT_1077);
				writeControlCode(TEXT_1078, e.getXCode(), TEXT_295);
				writeControlCode(TEXT_1079, e.getYCode(), TEXT_297);
				writeControlCode(TEXT_1080, e.getWidthCode(), TEXT_378);
				writeControlCode(TEXT_1081, e.getHeightCode(), TEXT_380);
				if (!(e instanceof OMButton || e instanceof OMCheckBox || e instanceof OMRadioButtons
						|| e instanceof OMProgressBar || e instanceof OMSlider)) {
					if (e.getFillColor() != null) {
						common.writeIntegerTag(e.getFillColor(), "FillColor", 6);
					}
					writeControlCode(TEXT_1082, e.getFillColorCode(), TEXT_331);
				}
				writeControlCode(TEXT_1083, e.getVisibleCode(), TEXT_299);
				common.writeCodeValueTag("ReplicationCode", e.getReplicationCode(), 6, true);
				stringBuffer.append(TEXT_1084);
				stringBuffer.append(e.isEnabled());
				stringBuffer.append(TEXT_1085);
				writeControlCode(TEXT_1086, e.getEnableExpression(), TEXT_1087);
				if (e instanceof OMControlWithText) {
					OMControlWithText withText = (OMControlWithText) e;
					if (withText.getTextColor() != null) {
						common.writeIntegerTag(withText.getTextColor(), "TextColor", 6);
					}
					writeControlCode(TEXT_1088, withText.getTextColorCode(), TEXT_1089);
				}
				writeControlCode(TEXT_1090, e.getActionCode(), TEXT_1091);
				stringBuffer.append(TEXT_1092);
			}

			/**
			 * Nothing is written for a code without text.
			 */
			void writeControlCode(String startTag, String code, String endTag) {
				if (isNonEmpty(code)) {
					stringBuffer.append(startTag);
					stringBuffer.append(StringUtilities.toCDATA(code));
					stringBuffer.append(endTag);
				}
			}

			/**
			 * The properties of each kind of control; the reader picks them by the control's
			 * Type.
			 */
			void writeExtendedProperties(OMControl e) {
				// A progress bar has its own block, with no font, and returns early. Every other
				// control gets ExtendedProperties, with the font first when the control has text.
				if (e instanceof OMProgressBar) {
					OMProgressBar p = (OMProgressBar) e;
					stringBuffer.append(TEXT_1124);
					stringBuffer.append(p.getOrientation());
					stringBuffer.append(TEXT_1125);
					stringBuffer.append(p.isShowProgressString());
					stringBuffer.append(TEXT_1126);
					// ProgressStringCode is written as CDATA whatever its value.
					stringBuffer.append(StringUtilities.toCDATA(p.getProgressStringCode()));
					stringBuffer.append(TEXT_1127);
					writeControlCode(TEXT_1128, p.getValueCode(), TEXT_1129);
					writeMinMax(p.getMinValue(), p.getMaxValue());
					writeControlCode(TEXT_1130, p.getDeterminateCode(), TEXT_1131);
					stringBuffer.append(TEXT_1098);
					return;
				}
				stringBuffer.append(TEXT_1093);
				if (e instanceof OMControlWithText) {
					common.writeControlFont((OMControlWithText) e, 6);
				}
				if (e instanceof OMButton) {
					OMButton b = (OMButton) e;
					writeLabelText(b.getLabelText());
					writeControlCode(TEXT_1096, b.getLabelCode(), TEXT_1097);
					stringBuffer.append(TEXT_1098);
				} else if (e instanceof OMCheckBox) {
					OMCheckBox c = (OMCheckBox) e;
					writeLabelText(c.getLabelText());
					writeControlCode(TEXT_1099, c.getDefaultValueCode(), TEXT_1100);
					writeControlCode(TEXT_1096, c.getLabelCode(), TEXT_1097);
					writeLink(c.isLinkTo(), c.getLink());
					stringBuffer.append(TEXT_1098);
				} else if (e instanceof OMEditBox) {
					OMEditBox b = (OMEditBox) e;
					writeControlCode(TEXT_1099, b.getDefaultValueCode(), TEXT_1100);
					writeMinMax(b.getMinValue(), b.getMaxValue());
					writeLink(b.isLinkTo(), b.getLink());
					stringBuffer.append(TEXT_1098);
				} else if (e instanceof OMRadioButtons) {
					OMRadioButtons r = (OMRadioButtons) e;
					writeControlCode(TEXT_1099, r.getDefaultValueCode(), TEXT_1100);
					if (r.getOrientation() != null) {
						stringBuffer.append(TEXT_1110);
						stringBuffer.append(r.getOrientation());
						stringBuffer.append(TEXT_1111);
					}
					writeValues(r.getValues());
					writeLink(r.isLinkTo(), r.getLink());
					stringBuffer.append(TEXT_1098);
				} else if (e instanceof OMComboBox) {
					OMComboBox c = (OMComboBox) e;
					writeControlCode(TEXT_1099, c.getDefaultValueCode(), TEXT_1100);
					stringBuffer.append(TEXT_1114);
					stringBuffer.append(c.isEditable());
					stringBuffer.append(TEXT_1115);
					writeValues(c.getValues());
					writeLink(c.isLinkTo(), c.getLink());
					stringBuffer.append(TEXT_1098);
				} else if (e instanceof OMListBox) {
					OMListBox l = (OMListBox) e;
					writeControlCode(TEXT_1099, l.getDefaultValueCode(), TEXT_1100);
					stringBuffer.append(TEXT_1116);
					stringBuffer.append(l.isMultipleSelection());
					stringBuffer.append(TEXT_1117);
					writeValues(l.getValues());
					writeLink(l.isLinkTo(), l.getLink());
					stringBuffer.append(TEXT_1098);
				} else if (e instanceof OMFileChooser) {
					OMFileChooser f = (OMFileChooser) e;
					// A file chooser writes Title, Type, Filters and FileName as one chain, with
					// each string as CDATA.
					stringBuffer.append(TEXT_438);
					stringBuffer.append(StringUtilities.toCDATA(f.getTitle()));
					stringBuffer.append(TEXT_1118);
					stringBuffer.append(f.getType());
					stringBuffer.append(TEXT_1119);
					stringBuffer.append(StringUtilities.toCDATA(f.getFilters()));
					stringBuffer.append(TEXT_1120);
					stringBuffer.append(StringUtilities.toCDATA(f.getFileName()));
					stringBuffer.append(TEXT_1121);
				} else if (e instanceof OMSlider) {
					OMSlider s = (OMSlider) e;
					writeControlCode(TEXT_1099, s.getDefaultValueCode(), TEXT_1100);
					// The reader requires the orientation of a slider.
					stringBuffer.append(TEXT_1110);
					stringBuffer.append(s.getOrientation());
					stringBuffer.append(TEXT_1111);
					writeMinMax(s.getMinValue(), s.getMaxValue());
					writeControlCode(TEXT_1122, s.getStep(), TEXT_1123);
					writeLink(s.isLinkTo(), s.getLink());
					// A slider's block closes with TEXT_1105.
					stringBuffer.append(TEXT_1105);
				} else {
					// A control of an unknown kind throws, which ends the whole generation.
					throw new IllegalStateException("Unsupported control: " + e);
				}
			}

			void writeLabelText(String labelText) {
				// Null leaves the label out; an empty label is still written.
				if (labelText != null) {
					stringBuffer.append(TEXT_2);
					stringBuffer.append(StringUtilities.getTabIndent(6));
					stringBuffer.append(TEXT_1094);
					stringBuffer.append(StringUtilities.toCDATA(labelText));
					stringBuffer.append(TEXT_1095);
				}
			}

			void writeMinMax(String minValue, String maxValue) {
				writeControlCode(TEXT_1106, minValue, TEXT_1107);
				writeControlCode(TEXT_1108, maxValue, TEXT_1109);
			}

			/**
			 * The variable a control is linked to, by the text of its reference.
			 */
			void writeLink(boolean linkTo, VariableReference link) {
				// LinkTo is written whatever its value, and Link only when a reference is set,
				// from its link string.
				stringBuffer.append(TEXT_1101);
				stringBuffer.append(linkTo);
				stringBuffer.append(TEXT_1102);
				if (link != null) {
					stringBuffer.append(TEXT_1103);
					stringBuffer.append(StringUtilities.toCDATA(link.getLinkStr()));
					stringBuffer.append(TEXT_1104);
				}
			}

			/**
			 * One Button line per value, in array order; a null array writes nothing.
			 */
			void writeValues(String[] values) {
				if (values != null) {
					for (String value : values) {
						stringBuffer.append(TEXT_1112);
						stringBuffer.append(StringUtilities.toCDATA(value));
						stringBuffer.append(TEXT_1113);
					}
				}
			}

			/**
			 * A data item of an ordinary chart: a colored expression whose title closes it.
			 */
			void writeDataItem(OMDataItem e) {
				// The Title is written whatever its value and closes the DataItem in the same
				// piece.
				stringBuffer.append(TEXT_187);
				stringBuffer.append("DataItem");
				stringBuffer.append(TEXT_64);
				common.writeExpression(e, 6);
				if (e.getColor() != null) {
					common.writeIntegerTag(e.getColor(), "Color", 6);
				}
				stringBuffer.append(TEXT_438);
				stringBuffer.append(StringUtilities.toCDATA(e.getTitle()));
				stringBuffer.append(TEXT_439);
				stringBuffer.append("DataItem");
				stringBuffer.append(TEXT_64);
			}

			void writeDataItems(OMAbstractOrdinaryChart e) {
				for (OMDataItem item : e.getDataItems()) {
					writeDataItem(item);
				}
			}

			/**
			 * One line with the value in decimal.
			 */
			void writeSamplesToKeep(long samplesToKeep) {
				stringBuffer.append(TEXT_1155);
				stringBuffer.append(samplesToKeep);
				stringBuffer.append(TEXT_1156);
			}

			/**
			 * The data sets of a time chart.
			 */
			void writeDataSequences(OMAbstractTimeChart e) {
				// Each data set is written as a DatasetExpression without point style or width.
				for (OMDataSequenceExpression expression : e.getDatasetExpressions()) {
					stringBuffer.append(TEXT_187);
					stringBuffer.append("DatasetExpression");
					stringBuffer.append(TEXT_64);
					common.writeDataSequenceBody(expression);
					stringBuffer.append(TEXT_436);
					stringBuffer.append("DatasetExpression");
					stringBuffer.append(TEXT_64);
				}
			}

			/**
			 * The chart kind is chosen by the first matching instanceof. Each kind opens its own
			 * tag, writes the shared properties through Common.writeChart, then adds tags of its
			 * own.
			 */
			void writeChart(OMAbstractChart e) {
				if (e instanceof OMHistogram) {
					OMHistogram h = (OMHistogram) e;
					stringBuffer.append(TEXT_1133);
					common.writeChart(e);
					stringBuffer.append(TEXT_1134);
					stringBuffer.append(h.isShowPDF());
					stringBuffer.append(TEXT_1135);
					stringBuffer.append(h.isShowCDF());
					stringBuffer.append(TEXT_1136);
					stringBuffer.append(h.isShowMean());
					stringBuffer.append(TEXT_1137);
					common.writeBars(h.getBars());
					for (OMHistogramExpression expression : h.getHistogramDataExpressions()) {
						common.writeHistogramExpression(expression);
					}
					stringBuffer.append(TEXT_1138);
				} else if (e instanceof OMHistogram2D) {
					OMHistogram2D h = (OMHistogram2D) e;
					stringBuffer.append(TEXT_1139);
					common.writeChart(e);
					if (h.getShowType() != null) {
						stringBuffer.append(TEXT_1140);
						stringBuffer.append(h.getShowType());
						stringBuffer.append(TEXT_1141);
					}
					for (OMColoredExpression expression : h.getHistogramDataExpressions()) {
						common.writeColoredExpression(expression, "HistogramDataExpression");
					}
					stringBuffer.append(TEXT_1142);
				} else if (e instanceof OMBarChart) {
					OMBarChart b = (OMBarChart) e;
					stringBuffer.append(TEXT_1143);
					common.writeChart(e);
					if (isNonEmpty(b.getScaleFromExpression())) {
						stringBuffer.append(TEXT_1144);
						stringBuffer.append(StringUtilities.toCDATA(b.getScaleFromExpression()));
						stringBuffer.append(TEXT_1145);
					}
					if (isNonEmpty(b.getScaleToExpression())) {
						stringBuffer.append(TEXT_1146);
						stringBuffer.append(StringUtilities.toCDATA(b.getScaleToExpression()));
						stringBuffer.append(TEXT_1147);
					}
					if (b.getScaleType() != null) {
						stringBuffer.append(TEXT_683);
						stringBuffer.append(b.getScaleType());
						stringBuffer.append(TEXT_1148);
					}
					common.writeBars(b.getBars());
					writeDataItems(b);
					stringBuffer.append(TEXT_1149);
				} else if (e instanceof OMPieChart) {
					stringBuffer.append(TEXT_1150);
					common.writeChart(e);
					writeDataItems((OMPieChart) e);
					stringBuffer.append(TEXT_1151);
				} else if (e instanceof OMStackChart) {
					OMStackChart s = (OMStackChart) e;
					stringBuffer.append(TEXT_1152);
					common.writeChart(e);
					if (isNonEmpty(s.getScaleToExpression())) {
						stringBuffer.append(TEXT_1146);
						stringBuffer.append(StringUtilities.toCDATA(s.getScaleToExpression()));
						stringBuffer.append(TEXT_1147);
					}
					if (s.getScaleType() != null) {
						stringBuffer.append(TEXT_683);
						stringBuffer.append(s.getScaleType());
						stringBuffer.append(TEXT_1148);
					}
					common.writeBars(s.getBars());
					writeDataItems(s);
					stringBuffer.append(TEXT_1153);
				} else if (e instanceof OMPlot) {
					OMPlot p = (OMPlot) e;
					stringBuffer.append(TEXT_1154);
					common.writeChart(e);
					writeSamplesToKeep(p.getSamplesToKeep());
					if (isNonEmpty(p.getHorScaleFromExpression())) {
						stringBuffer.append(TEXT_1157);
						stringBuffer.append(StringUtilities.toCDATA(p.getHorScaleFromExpression()));
						stringBuffer.append(TEXT_1158);
					}
					if (isNonEmpty(p.getHorScaleToExpression())) {
						stringBuffer.append(TEXT_1159);
						stringBuffer.append(StringUtilities.toCDATA(p.getHorScaleToExpression()));
						stringBuffer.append(TEXT_1160);
					}
					for (OMPlotExpression expression : p.getDatasetExpressions()) {
						common.writePlotExpression(expression, true);
					}
					// With a horizontal scale type, TEXT_1162 closes that tag and the Plot;
					// without one, the end tag is written alone.
					if (p.getHorScaleType() != null) {
						stringBuffer.append(TEXT_1161);
						stringBuffer.append(p.getHorScaleType());
						stringBuffer.append(TEXT_1162);
					} else {
						common.writeEndTag("Plot", 4);
					}
				} else if (e instanceof OMTimePlot) {
					OMTimePlot p = (OMTimePlot) e;
					stringBuffer.append(TEXT_1163);
					common.writeChart(e);
					writeSamplesToKeep(p.getSamplesToKeep());
					writeDataSequences(p);
					// FillAreaUnderLine is opened and its value written. With a label format,
					// TEXT_1165 closes it and carries the format and the end of TimePlot; without
					// one, the closing tags are written by hand.
					stringBuffer.append(TEXT_1164);
					stringBuffer.append(p.isFillAreaUnderLine());
					if (p.getLabelFormat() != null) {
						stringBuffer.append(TEXT_1165);
						stringBuffer.append(p.getLabelFormat());
						stringBuffer.append(TEXT_1166);
					} else {
						stringBuffer.append(TEXT_63 + "FillAreaUnderLine" + TEXT_64);
						common.writeEndTag("TimePlot", 4);
					}
				} else if (e instanceof OMTimeColorChart) {
					OMTimeColorChart c = (OMTimeColorChart) e;
					stringBuffer.append(TEXT_1167);
					common.writeChart(e);
					writeSamplesToKeep(c.getSamplesToKeep());
					common.writeBars(c.getBars());
					if (c.getDefaultColor() != null) {
						common.writeIntegerTag(c.getDefaultColor(), "DefaultColor", 5);
					}
					for (OMColorMapping mapping : c.getColorMappings()) {
						common.writeColorMapping(mapping);
					}
					writeDataSequences(c);
					if (c.getLabelFormat() != null) {
						stringBuffer.append(TEXT_1168);
						stringBuffer.append(c.getLabelFormat());
						stringBuffer.append(TEXT_1169);
					} else {
						common.writeEndTag("TimeColorChart", 4);
					}
				} else if (e instanceof OMTimeStackChart) {
					OMTimeStackChart s = (OMTimeStackChart) e;
					stringBuffer.append(TEXT_1170);
					common.writeChart(e);
					writeSamplesToKeep(s.getSamplesToKeep());
					if (isNonEmpty(s.getVerScaleToExpression())) {
						stringBuffer.append(TEXT_406);
						stringBuffer.append(StringUtilities.toCDATA(s.getVerScaleToExpression()));
						stringBuffer.append(TEXT_407);
					}
					writeDataSequences(s);
					// With both set, one chain writes them. Otherwise each is written when set,
					// and the end tag is written alone.
					if (s.getVerScaleType() != null && s.getLabelFormat() != null) {
						stringBuffer.append(TEXT_408);
						stringBuffer.append(s.getVerScaleType());
						stringBuffer.append(TEXT_1171);
						stringBuffer.append(s.getLabelFormat());
						stringBuffer.append(TEXT_1172);
					} else {
						common.writeEnumTag("VerScaleType", s.getVerScaleType(), 5);
						common.writeEnumTag("LabelFormat", s.getLabelFormat(), 5);
						common.writeEndTag("TimeStackChart", 4);
					}
				} else {
					throw new IllegalStateException("Unsupported chart: " + e);
				}
			}
		}

		final ElementWriter writer = new ElementWriter();

		// Every call writes this wrapper, even for an empty collection, so a nested container with
		// no elements still gets an empty Presentation block.
		stringBuffer.append(TEXT_448);
		// The first matching test wins, so a subtype must come before its supertype. An unknown
		// kind throws IllegalStateException, and the text built so far is lost.
		for (OMAbstractAnimationLayerElement e : elements) {
			if (e instanceof OMText) {
				writer.writeText((OMText) e);
			} else if (e instanceof OMObject3D) {
				writer.writeFigure3D((OMObject3D) e);
			} else if (e instanceof OMLight3D) {
				writer.writeLight3D((OMLight3D) e);
			} else if (e instanceof OMCamera3D) {
				writer.writeCamera3D((OMCamera3D) e);
			} else if (e instanceof OMImage) {
				writer.writeImage((OMImage) e);
			} else if (e instanceof OMCADDrawing) {
				writer.writeCADDrawing((OMCADDrawing) e);
			} else if (e instanceof OMGISMap) {
				writer.writeGISMap((OMGISMap) e);
			} else if (e instanceof OMGroup) {
				writer.writeGroup((OMGroup) e);
			} else if (e instanceof OMCanvas) {
				writer.writeCanvas((OMCanvas) e);
			} else if (e instanceof OMRoundRectangle) {
				// A rounded rectangle is a rectangle too, so it is tested first.
				writer.writeRoundedRectangle((OMRoundRectangle) e);
			} else if (e instanceof OMRectangle) {
				writer.writeRectangle((OMRectangle) e);
			} else if (e instanceof OMOval) {
				writer.writeOval((OMOval) e);
			} else if (e instanceof OMCurve) {
				// Likewise a curve is a polyline.
				writer.writeCurve((OMCurve) e);
			} else if (e instanceof OMPolyline) {
				writer.writePolyline((OMPolyline) e);
			} else if (e instanceof OMLine) {
				writer.writeLine((OMLine) e);
			} else if (e instanceof OMArc) {
				writer.writeArc((OMArc) e);
			} else if (e instanceof OMEmbeddedObjectPresentation) {
				writer.writeEmbeddedObjectPresentation((OMEmbeddedObjectPresentation) e);
			} else if (e instanceof OMRailTrack) {
				writer.writeRailTrack((OMRailTrack) e);
			} else if (e instanceof OMPath) {
				writer.writePath((OMPath) e);
			} else if (e instanceof OMPointNode) {
				writer.writePointNode((OMPointNode) e);
			} else if (e instanceof OMRectangleNode) {
				writer.writeRectangleNode((OMRectangleNode) e);
			} else if (e instanceof OMPolygonNode) {
				writer.writePolygonNode((OMPolygonNode) e);
			} else if (e instanceof OMAttractor) {
				writer.writeAttractor((OMAttractor) e);
			} else if (e instanceof OMStorage) {
				writer.writePalletRack((OMStorage) e);
			} else if (e instanceof OMWall) {
				writer.writeWallWithPoints((OMWall) e);
			} else if (e instanceof OMRectangleWall) {
				writer.writeRectangleWall((OMRectangleWall) e);
			} else if (e instanceof OMOvalWall) {
				writer.writeOvalWall((OMOvalWall) e);
			} else if (e instanceof OMTargetLine) {
				writer.writeTargetLine((OMTargetLine) e);
			} else if (e instanceof OMFlowStatistics) {
				writer.writeFlowStatistics((OMFlowStatistics) e);
			} else if (e instanceof OMPathway) {
				writer.writePathway((OMPathway) e);
			} else if (e instanceof OMAbstractNetwork) {
				// An element that passes this test and a later one goes to writeNetwork.
				writer.writeNetwork((OMAbstractNetwork) e);
			} else if (e instanceof OMRoadNetwork) {
				writer.writeRoadNetwork((OMRoadNetwork) e);
			} else if (e instanceof OMServicePoint) {
				writer.writeServicePoint((OMServicePoint) e);
			} else if (e instanceof OMServiceLine) {
				writer.writeServiceLine((OMServiceLine) e);
			} else if (e instanceof OMQueueLine) {
				writer.writeQueueLine((OMQueueLine) e);
			} else if (e instanceof OMServiceWithArea) {
				writer.writeServiceWithArea((OMServiceWithArea) e);
			} else if (e instanceof OMServiceWithLine) {
				writer.writeServiceWithLine((OMServiceWithLine) e);
			} else if (e instanceof OMEscalatorGroup) {
				writer.writeEscalatorGroup((OMEscalatorGroup) e);
			} else if (e instanceof OMEscalator) {
				writer.writeEscalator((OMEscalator) e);
			} else if (e instanceof OMQueueSerpentine) {
				writer.writeQueueSerpentine((OMQueueSerpentine) e);
			} else if (e instanceof OMLevel) {
				writer.writeLevel((OMLevel) e);
			} else if (e instanceof OMRoad) {
				writer.writeRoad((OMRoad) e);
			} else if (e instanceof OMRoadJunction) {
				writer.writeRoadJunction((OMRoadJunction) e);
			} else if (e instanceof OMRoadStopline) {
				writer.writeRoadStopline((OMRoadStopline) e);
			} else if (e instanceof OMBusStop) {
				writer.writeBusStop((OMBusStop) e);
			} else if (e instanceof OMParkingLot) {
				writer.writeParkingLot((OMParkingLot) e);
			} else if (e instanceof OMLaneConnector) {
				writer.writeLaneConnector((OMLaneConnector) e);
			} else if (e instanceof OMRailroadSwitch) {
				writer.writeRailroadSwitch((OMRailroadSwitch) e);
			} else if (e instanceof OMRailyard) {
				writer.writeRailyard((OMRailyard) e);
			} else if (e instanceof OMRailStopline) {
				writer.writeRailStopline((OMRailStopline) e);
			} else if (e instanceof OMDensityMap) {
				writer.writeDensityMap((OMDensityMap) e);
			} else if (e instanceof OMGISPoint) {
				writer.writeGISPoint((OMGISPoint) e);
			} else if (e instanceof OMGISRegion) {
				writer.writeGISRegion((OMGISRegion) e);
			} else if (e instanceof OMGISRoute) {
				writer.writeGISRoute((OMGISRoute) e);
			} else if (e instanceof OMStorageTank) {
				writer.writeStorageTank((OMStorageTank) e);
			} else if (e instanceof OMPipe) {
				writer.writePipe((OMPipe) e);
			} else if (e instanceof OMBulkConveyorBelt) {
				writer.writeBulkConveyorBelt((OMBulkConveyorBelt) e);
			} else if (e instanceof OMConveyorNetwork) {
				writer.writeConveyorNetwork((OMConveyorNetwork) e);
			} else if (e instanceof OMConveyor) {
				writer.writeConveyor((OMConveyor) e);
			} else if (e instanceof OMCrane) {
				writer.writeCrane((OMCrane) e);
			} else if (e instanceof OMOverheadCrane) {
				writer.writeOverheadCrane((OMOverheadCrane) e);
			} else if (e instanceof OMStackerCraneSystem) {
				writer.writeStackerCraneSystem((OMStackerCraneSystem) e);
			} else if (e instanceof OMStackerCrane) {
				writer.writeStackerCrane((OMStackerCrane) e);
			} else if (e instanceof OMOverheadCraneBridge) {
				writer.writeOverheadCraneBridge((OMOverheadCraneBridge) e);
			} else if (e instanceof OMRobot) {
				writer.writeRobot((OMRobot) e);
			} else if (e instanceof OMRackStorage) {
				writer.writeRackStorage((OMRackStorage) e);
			} else if (e instanceof OMLift) {
				writer.writeLift((OMLift) e);
			} else if (e instanceof OMElevator) {
				writer.writeElevator((OMElevator) e);
			} else if (e instanceof OMPositionOnConveyor) {
				writer.writePositionOnConveyor((OMPositionOnConveyor) e);
			} else if (e instanceof OMConveyorSimpleStation) {
				writer.writeConveyorSimpleStation((OMConveyorSimpleStation) e);
			} else if (e instanceof OMConveyorSpur) {
				writer.writeConveyorSpur((OMConveyorSpur) e);
			} else if (e instanceof OMTurnStation) {
				writer.writeControlledConveyorNode((OMTurnStation) e, TEXT_1044, TEXT_1045);
			} else if (e instanceof OMTurntable) {
				writer.writeControlledConveyorNode((OMTurntable) e, TEXT_1046, TEXT_1047);
			} else if (e instanceof OMTransferTable) {
				writer.writeControlledConveyorNode((OMTransferTable) e, TEXT_1048, TEXT_1049);
			} else if (e instanceof OMCustomStation) {
				writer.writeCustomStation((OMCustomStation) e);
			} else if (e instanceof OMConveyorPointNode) {
				writer.writeConveyorPointNode((OMConveyorPointNode) e);
			} else if (e instanceof OMNetworkPort) {
				writer.writeNetworkPort((OMNetworkPort) e);
			} else if (e instanceof OMLevelGate) {
				writer.writeLevelGate((OMLevelGate) e);
			} else if (e instanceof OMControl) {
				writer.writeControl((OMControl) e);
			} else if (e instanceof OMAbstractChart) {
				writer.writeChart((OMAbstractChart) e);
			} else {
				throw new IllegalStateException("Unsupported presentation element: " + e);
			}
		}
		stringBuffer.append(TEXT_1173);

		// The Areas tag is left out when there are no view areas.
		if (!viewAreas.isEmpty()) {
			// Written only when view areas were passed; the nested helper calls pass none.
			stringBuffer.append(TEXT_1174);
			// Each view area is cast to OMViewArea, and any other type throws ClassCastException.
			for (Object area : viewAreas) {
				stringBuffer.append(TEXT_1175);
				common.writeViewArea((OMViewArea) area);
				stringBuffer.append(TEXT_1176);
			}
			stringBuffer.append(TEXT_1177);
		}
		return stringBuffer.toString();
	}

	/**
	 * Sets inGisMap for the whole call tree when the container is a GIS map, then writes the
	 * container's elements and view areas. The finally block resets the flag even when generation
	 * throws, so the next call starts from false.
	 */
	public String processPresentableElements(OMAbstractContainerElement element) {
		this.inGisMap = (element instanceof OMGISMap);
		try {
			return generate(element.getAnimationLayerElements(), element.getViewAreas());
		} finally {
			this.inGisMap = false;
		}
	}

	/**
	 * A nested block with no view areas. The current inGisMap carries over into it.
	 */
	private String generateFromLayers(Collection<? extends OMAbstractAnimationLayerElement> layers) {
		return generate(layers, Collections.emptyList());
	}

	/**
	 * The same as generateFromLayers, for a group's elements.
	 */
	private String generateForGroup(OMGroup group) {
		return generate(group.getAnimationLayerElements(), Collections.emptyList());
	}

	// Embedded object presentations inside the level's GIS maps come first, then the level's own elements
	private String generateForLevel(OMLevel level) {
		// The presentations found in the level's GIS maps are written here, at level depth.
		// writeGISMap leaves them out of the map's own block when the map's parent is a level, so
		// each one is written once.
		return generate(Stream.concat(level.getChildren().stream()
						.filter(OMGISMap.class::isInstance)
						.map(OMGISMap.class::cast)
						.flatMap(map -> map.getAnimationLayerElements().stream())
						.filter(OMEmbeddedObjectPresentation.class::isInstance),
				level.getAnimationLayerElements().stream()).toList(), Collections.emptyList());
	}
}
