/*
 * Turns an OMModel into the XML text of a project file. generate appends to one StringBuffer
 * through two helpers: XmlElementWriter, which holds the shared element, code-value, reference and
 * query writers plus a mark that cuts out sections left empty, and DataElementWriter for analysis
 * data. Fragments are instance fields built from NL, so one separator runs through the output, and
 * indentation comes from tab counts. Sections follow a fixed order, from the header and model
 * settings through agent classes, database and experiments to libraries, resources and converter
 * ids. Many values are written only when they differ from a default.
 */
package com.miremex.serialization;

import com.miremex.engine.presentation.ResourceFileLocation;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.ICodeNotUnitValue;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.ICustomModifierCode;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.IUnitable;
import com.miremex.objectmodel.elements.IUsdModelElement;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMAgentLinkAnimationProperties;
import com.miremex.objectmodel.elements.OMAgentProperties;
import com.miremex.objectmodel.elements.OMClassPathEntry;
import com.miremex.objectmodel.elements.OMEntityCodeValue;
import com.miremex.objectmodel.elements.OMEnvironmentProperties;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.OMRangeValue;
import com.miremex.objectmodel.elements.OMTableFunctionValue;
import com.miremex.objectmodel.elements.OMUsdAttribute;
import com.miremex.objectmodel.elements.OMUsdProperties;
import com.miremex.objectmodel.elements.UsdBindingTypeEnum;
import com.miremex.objectmodel.elements.cloud.OMOutput;
import com.miremex.objectmodel.elements.cloud.OMRunConfiguration;
import com.miremex.objectmodel.elements.cloud.OMRunConfigurationAnimationProperties;
import com.miremex.objectmodel.elements.cloud.OMRunConfigurationInput;
import com.miremex.objectmodel.elements.cloud.OMRunConfigurationOutput;
import com.miremex.objectmodel.elements.database.DatabaseContextTableColumnCodeUnitValue;
import com.miremex.objectmodel.elements.database.DatabaseQueryCodeUnitValue;
import com.miremex.objectmodel.elements.database.OMAbstractDatabaseColumn;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseContextTableColumnCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionFrequencyQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionOptionsQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionRangesQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionSampleQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCodeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseQueryCondition;
import com.miremex.objectmodel.elements.database.OMDatabaseTableFunctionQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseTableQuery;
import com.miremex.objectmodel.elements.database.OMImportSettings;
import com.miremex.objectmodel.elements.dimension.OMDimension;
import com.miremex.objectmodel.elements.dimension.OMDimensionItem;
import com.miremex.objectmodel.elements.experiment.OMConditionBase;
import com.miremex.objectmodel.elements.experiment.OMCustomExperiment;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMRLExperiment;
import com.miremex.objectmodel.elements.experiment.OMTestExperiment;
import com.miremex.objectmodel.elements.experiment.compareruns.OMCompareRunsExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.OMConstraint;
import com.miremex.objectmodel.elements.experiment.optimization.OMOptimizationExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.OMOptimizationExperimentParamValue;
import com.miremex.objectmodel.elements.experiment.optimization.OMRequirement;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMFreeformParamValue;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMParamVariationExperiment;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMRangeVariationParamValue;
import com.miremex.objectmodel.elements.experiment.simulation.OMSimulationExperiment;
import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.geometry.OMPoint3D;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMBidirectionalLinkToAgents;
import com.miremex.objectmodel.elements.graphical.OMContainerLink;
import com.miremex.objectmodel.elements.graphical.OMCustomDistribution;
import com.miremex.objectmodel.elements.graphical.OMCustomDistributionOptionValue;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.OMGenericParameterSubstitute;
import com.miremex.objectmodel.elements.graphical.OMOmniverseConnector;
import com.miremex.objectmodel.elements.graphical.OMRouteProvider;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.OMStatisticsItem;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.action.OMActionChart;
import com.miremex.objectmodel.elements.graphical.action.OMBreak;
import com.miremex.objectmodel.elements.graphical.action.OMCode;
import com.miremex.objectmodel.elements.graphical.action.OMDecision;
import com.miremex.objectmodel.elements.graphical.action.OMDoWhileLoop;
import com.miremex.objectmodel.elements.graphical.action.OMForLoop;
import com.miremex.objectmodel.elements.graphical.action.OMLocalVariable;
import com.miremex.objectmodel.elements.graphical.action.OMReturn;
import com.miremex.objectmodel.elements.graphical.action.OMWhileLoop;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMAbstractDataElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMAxisDataElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMDataSet;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogram2DData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogramData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMStatistics;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.connections.OMEmbeddedConnectableReference;
import com.miremex.objectmodel.elements.graphical.connections.OMFlow;
import com.miremex.objectmodel.elements.graphical.connections.OMLink;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.connectivity.OMExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.OMTextFile;
import com.miremex.objectmodel.elements.graphical.event.OMDynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.OMEvent;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.OMScale;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractQueuePath;
import com.miremex.objectmodel.elements.graphical.markup.road.ITrafficLightLine;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractSideRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLightState;
import com.miremex.objectmodel.elements.graphical.ports.OMPort;
import com.miremex.objectmodel.elements.graphical.schedule.OMDatabaseScheduleIntervalQuery;
import com.miremex.objectmodel.elements.graphical.schedule.OMException;
import com.miremex.objectmodel.elements.graphical.schedule.OMInterval;
import com.miremex.objectmodel.elements.graphical.schedule.OMSchedule;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.statechart.OMBranch;
import com.miremex.objectmodel.elements.graphical.statechart.OMEntryPoint;
import com.miremex.objectmodel.elements.graphical.statechart.OMFinalState;
import com.miremex.objectmodel.elements.graphical.statechart.OMHistoryState;
import com.miremex.objectmodel.elements.graphical.statechart.OMInitialStatePointer;
import com.miremex.objectmodel.elements.graphical.statechart.OMState;
import com.miremex.objectmodel.elements.graphical.statechart.OMTransition;
import com.miremex.objectmodel.elements.graphical.tablefunction.OMTableFunction;
import com.miremex.objectmodel.elements.graphical.variables.EditorControlEnum;
import com.miremex.objectmodel.elements.graphical.variables.FakeParameters;
import com.miremex.objectmodel.elements.graphical.variables.LogicalOperator;
import com.miremex.objectmodel.elements.graphical.variables.OMAuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.OMCollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMCustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.OMDynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMHideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMLogicalTreeNode;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.graphical.variables.OMParameterEditor;
import com.miremex.objectmodel.elements.graphical.variables.OMPlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMPredefParamValue;
import com.miremex.objectmodel.elements.graphical.variables.OMShadow;
import com.miremex.objectmodel.elements.graphical.variables.OMStockVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.library.OMLibraryPaletteDescriptor;
import com.miremex.objectmodel.elements.library.OMLibraryPolicy;
import com.miremex.objectmodel.elements.library.OMRestriction;
import com.miremex.objectmodel.elements.options.OMOption;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.IClassReferencable;
import com.miremex.objectmodel.elements.references.IItemReferencable;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.objectmodel.elements.references.ISliceItemReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMDimensionItemReference;
import com.miremex.objectmodel.elements.references.OMDimensionReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.ScheduleUtils;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.ui.ModelDescriptor;
import com.miremex.util.Logger;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.javatuples.Pair;

/**
 * Holds the fixed text pieces of a project file's XML. The line separator is chosen once per
 * instance when it is constructed, so each instance emits one separator style throughout.
 *
 * Writes a model as the XML text of a project file.
 */
@SuppressWarnings("nls")
public class ProjectFileGenerator extends CodeTemplate
{
  /**
   * Set only while create runs and null at every other time. It is static, so threads building
   * instances at the same moment would share it. That is why create holds the class lock and
   * clears it before returning.
   */
  protected static String nl;

  public ProjectFileGenerator()
  {
    // Runs after every field initializer, so NL and all fragments are already fixed when this line
    // executes. ALP lives in the base class. Setting it true switches on the ALP-only branches of
    // generate. These include USD settings, folder ids, generic parameter substitutes, embedded
    // object parameters, table function and custom distribution details, event timeout schedules
    // and histogram envelopes.
    ALP = true;
  }

  // The static separator is read by the instance field initializers, so it is set only while constructing.
  public static synchronized ProjectFileGenerator create(String lineSeparator)
  {
    // The class-level lock keeps a second caller from replacing nl between this assignment and the
    // construction on the next line. Without it, an instance could embed another caller's
    // separator.
    nl = lineSeparator;
    // NL and every fragment read nl during this constructor call, so the new instance keeps this
    // separator after nl is cleared on the next line.
    ProjectFileGenerator result = new ProjectFileGenerator();
    // With nl cleared, a generator made with the plain constructor outside create does not inherit
    // the last separator passed here.
    nl = null;
    return result;
  }

  /**
   * Every fragment below embeds NL, so this field must stay first: Java runs instance initializers
   * in textual order and rejects a simple-name read of a field declared later. It takes whatever
   * the base class holds in nl once the superclass constructor has finished, and otherwise the
   * platform line separator. This is also why the fragments are instance fields, not static ones.
   *
   * Fields initialize in declaration order, so NL must stay above every fragment that uses it. A
   * fragment declared before it would read NL as null and embed the text "null". When nl is null,
   * the line.separator property is used, so line endings follow the platform. The value is fixed
   * once the instance is built.
   *
   * If nl is null, this falls back to the line.separator system property. Every constant below
   * concatenates NL, so this field must stay first. Java runs instance initializers in textual
   * order, and a field above this one that named NL directly would not compile. The constants are
   * instance fields rather than static because NL depends on this instance's nl.
   *
   * This must stay the first field. Instance initializers run in textual order, and every TEXT_
   * fragment below concatenates NL. If ProjectFileGenerator.nl is null, the JVM's line.separator
   * is used, so output line endings follow the platform unless nl is set.
   *
   * Line separator used in the templates; falls back to the platform separator when nl is not set.
   *
   * Field initializers run in textual order, so NL must stay above every TEXT_ constant. If it
   * were moved below them, each TEXT_ string would be built while NL is still null and would
   * begin with the text "null". When the static nl is unset, the platform line separator is
   * used, so the same model can produce different line endings on different systems.
   *
   * Field initializers run in textual order. NL must stay above every TEXT_ field that uses it, or
   * those fields would be built before it is set.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "";
  /**
   * TEXT_2 is a bare line break. Almost every tag below is written as TEXT_2, then a tab indent,
   * then the tag text. Indentation therefore comes from the indent argument, not from the
   * constant.
   *
   * This is the separator chosen at construction, not necessarily the system one.
   */
  protected final String TEXT_2 = NL;
  /**
   * TEXT_3 to TEXT_115 carry no line separator and no indent. Text built from them needs TEXT_2
   * and a tab indent in front of each tag so the tag lands on its own indented line.
   */
  protected final String TEXT_3 = "<Id>";
  protected final String TEXT_4 = "</Id>";
  protected final String TEXT_5 = "<Name>";
  protected final String TEXT_6 = "</Name>";
  protected final String TEXT_7 = "<Description>";
  protected final String TEXT_8 = "</Description>";
  protected final String TEXT_9 = "<UsdBindingType>";
  protected final String TEXT_10 = "</UsdBindingType>";
  protected final String TEXT_11 = "<UsdPath>";
  protected final String TEXT_12 = "</UsdPath>%>";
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
   * Closes X and opens Y in one piece, which keeps a coordinate pair on one line, for example
   * <X>10</X><Y>20.5</Y>.
   */
  protected final String TEXT_46 = "</X><Y>";
  protected final String TEXT_47 = "</Y>";
  /**
   * Opens Label and its X child together. TEXT_49 closes Y and Label together, so a label position
   * also fits on one line.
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
   * TEXT_60 to TEXT_64 build an element whose name is known only at run time. The parts are "<",
   * the name, the Class attribute start, "\">", and later "</", the same name and ">".
   */
  protected final String TEXT_60 = "<";
  protected final String TEXT_61 = " Class=\"";
  protected final String TEXT_62 = "\">";
  protected final String TEXT_63 = "</";
  protected final String TEXT_64 = ">";
  /**
   * Value tags with a fixed Class attribute, one for each boxed number type that writeValue
   * accepts.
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
   * Keeps the trailing space after the closing Unit tag, the same text that writeUnit appends.
   */
  protected final String TEXT_97 = "</Unit> ";
  protected final String TEXT_98 = "<Array>";
  /**
   * These carry one leading tab of their own, so the tag sits one level deeper than the tab indent
   * written in front of it. TEXT_102 to TEXT_104 carry two leading tabs, putting coordinates and
   * expressions two levels deeper.
   */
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
  protected final String TEXT_111 = "<Point><X>";
  protected final String TEXT_112 = "</Y></Point>";
  protected final String TEXT_113 = "</Points>";
  protected final String TEXT_114 = "</Y><Z>";
  protected final String TEXT_115 = "</Z></Point>";
  /**
   * TEXT_116 to TEXT_119 bake in five tabs, so update properties always land at that depth
   * whatever the depth of the element that owns them. TEXT_117 closes AutoUpdate and opens
   * RecurrenceProperties in one piece, so the recurrence settings must be appended right after it.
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
   * TEXT_187 to TEXT_192 build a statistics item. The tag name goes after TEXT_187 and again after
   * TEXT_192, which ends in "</". The item sits at five tabs and its children at six, whatever the
   * caller's depth.
   */
  protected final String TEXT_187 = NL + "\t\t\t\t\t<";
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
  protected final String TEXT_203 = "/>";
  /**
   * Every constant of the enum is written with Contained set to true or false, so the output lists
   * the whole enum and marks each constant as in or out of the set.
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
   * The value is part of the fixed text because the element is written only when the flag is set.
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
  /**
   * Leaves the Operator attribute open. The operator name and "\">" must follow before any child
   * is written.
   */
  protected final String TEXT_267 = "<HideConditions Operator=\"";
  protected final String TEXT_268 = "</HideConditions>";
  /**
   * Written whole, since DrawLine appears only when the line is drawn.
   */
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

  /**
   * The declaration states UTF-8, so the assembled text has to be written out in that encoding to
   * match. The fragment stops inside the MireMexVersion attribute value.
   */
  protected final String TEXT_294 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL
          + "<!--" + NL
          + "*************************************************" + NL
          + "\t         MireMex Project File" + NL
          + "*************************************************" + NL
          + "-->" + NL
          + "<MireMexWorkspace WorkspaceVersion=\"1.9\" MireMexVersion=\"";
  /**
   * Closes the MireMexVersion value and opens AlpVersion. The two version strings go before and
   * after this piece, in that order. A double quote inside either value would end the attribute
   * early.
   */
  protected final String TEXT_295 = "\" AlpVersion=\"";
  /**
   * TEXT_296 begins with a quote and ">", which closes the attribute list opened by the header.
   * It must come directly after the AlpVersion value.
   *
   * Closes AlpVersion and opens Model, so the model body follows directly.
   */
  protected final String TEXT_296 = "\">" + NL
          + "<Model>";
  /**
   * From here on most fragments start with NL and a fixed number of tabs. The nesting depth of
   * each tag is therefore set in the fragment, not passed as an indent.
   */
  protected final String TEXT_297 = NL + "\t<EngineVersion>";
  /**
   * Closes EngineVersion and opens JavaPackageName in one piece. The engine version goes right
   * before it and the package name right after. Many fragments below follow this close-then-open
   * pattern, so the values between them must come in the same order.
   */
  protected final String TEXT_298 = "</EngineVersion>" + NL
          + "\t<JavaPackageName>";
  protected final String TEXT_299 = "</JavaPackageName>" + NL
          + "\t<ModelTimeUnit>";
  protected final String TEXT_300 = "</ModelTimeUnit>";
  protected final String TEXT_301 = NL + "\t<Dimensions>";
  /**
   * Emits an XML comment line as a visual banner in front of each Dimension. It carries no data.
   */
  protected final String TEXT_302 = NL + "\t\t<!--   =========   Dimension   ========  -->" + NL
          + "\t\t<Dimension>";
  protected final String TEXT_303 = NL + "\t\t\t<Type>";
  protected final String TEXT_304 = "</Type>" + NL
          + "\t\t\t<Range>";


  /*
   * Fixed XML text fragments used to write the project file, from dimensions and option lists
   * through agent, environment, scale, traffic light and variable settings.
   */
  protected final String TEXT_305 = "</Range>";
  /**
   * SuperDimension wraps the reference to a parent dimension. When it is present, the Element
   * entries that follow hold references to the parent's items instead of item definitions.
   */
  protected final String TEXT_306 = NL + "\t\t\t<SuperDimension>";
  protected final String TEXT_307 = NL + "\t\t\t</SuperDimension>";
  protected final String TEXT_308 = NL + "\t\t\t<Element>";
  protected final String TEXT_309 = NL + "\t\t\t</Element>";
  protected final String TEXT_310 = NL + "\t\t\t\t<Value>";
  /**
   * Closes a dimension item's Value and its Element together.
   */
  protected final String TEXT_311 = "</Value>" + NL + "\t\t\t</Element>";
  protected final String TEXT_312 = NL + "\t\t</Dimension>";
  protected final String TEXT_313 = NL + "\t</Dimensions>";
  protected final String TEXT_314 = NL + "\t<OptionLists>";
  protected final String TEXT_315 = NL + "\t\t<OptionList>";
  protected final String TEXT_316 = NL + "\t\t\t<Option>";
  protected final String TEXT_317 = NL + "\t\t\t</Option>";
  protected final String TEXT_318 = NL + "\t\t</OptionList>";
  protected final String TEXT_319 = NL + "\t</OptionLists>";
  protected final String TEXT_320 = NL + "\t<Folders>";
  /**
   * Opens a Folder and its Id at once, because every folder starts with its id. TEXT_322 then
   * closes Id and opens Name.
   */
  protected final String TEXT_321 = NL + "\t\t<Folder>" + NL + "\t\t\t<Id>";
  protected final String TEXT_322 = "</Id>" + NL + "\t\t\t<Name>";
  protected final String TEXT_323 = NL + "\t\t\t<ParentId>";
  protected final String TEXT_324 = "</ParentId>";
  protected final String TEXT_325 = NL + "\t\t\t<Description>";
  protected final String TEXT_326 = NL + "\t\t</Folder>";
  protected final String TEXT_327 = NL + "\t</Folders>";
  protected final String TEXT_328 = NL + "\t<ActiveObjectClasses>";
  /**
   * Banner comment line in front of each agent class. It carries no data.
   */
  protected final String TEXT_329 = NL + "\t\t<!--   =========   Active Object Class   ========  -->";
  protected final String TEXT_330 = NL + "\t\t<ActiveObjectClass>";
  protected final String TEXT_331 = NL + "\t\t\t<Folder>";
  protected final String TEXT_332 = "</Folder>";
  protected final String TEXT_333 = NL + "\t\t\t<ForceAnimationInSpace>";
  protected final String TEXT_334 = "</ForceAnimationInSpace>";
  protected final String TEXT_335 = NL + "\t\t\t<Import>";
  protected final String TEXT_336 = "</Import>";
  protected final String TEXT_337 = NL + "\t\t\t<Extends>";
  protected final String TEXT_338 = "</Extends>";
  protected final String TEXT_339 = NL + "\t\t\t<ExtendsReference>";
  protected final String TEXT_340 = NL + "\t\t\t</ExtendsReference>";
  protected final String TEXT_341 = NL + "\t\t\t<Parameters>";
  protected final String TEXT_342 = NL + "\t\t\t\t<Parameter>" + NL + "\t\t\t\t\t<Name>";
  protected final String TEXT_343 = NL + "\t\t\t\t</Parameter>";
  protected final String TEXT_344 = NL + "\t\t\t</Parameters>";
  protected final String TEXT_345 = NL + "\t\t\t<Implements>";
  protected final String TEXT_346 = "</Implements>";
  protected final String TEXT_347 = NL + "\t\t\t<StartupCode>";
  protected final String TEXT_348 = "</StartupCode>";
  protected final String TEXT_349 = NL + "\t\t\t<DestroyCode>";
  protected final String TEXT_350 = "</DestroyCode>";
  protected final String TEXT_351 = NL + "\t\t\t<Generic>";
  protected final String TEXT_352 = "</Generic>";
  protected final String TEXT_353 = NL + "\t\t\t<GenericParameter>";
  protected final String TEXT_354 = NL + "\t\t\t\t<GenericParameterLabel>";
  protected final String TEXT_355 = "</GenericParameterLabel>";
  protected final String TEXT_356 = NL + "\t\t\t\t<GenericParameterTypeIn>";
  protected final String TEXT_357 = NL + "\t\t\t\t</GenericParameterTypeIn>";
  protected final String TEXT_358 = NL + "\t\t\t\t<GenericParameterTypeOut>";
  protected final String TEXT_359 = NL + "\t\t\t\t</GenericParameterTypeOut>";
  protected final String TEXT_360 = NL + "\t\t\t</GenericParameter>";
  protected final String TEXT_361 = NL + "\t\t\t<FlowchartBlock>";
  protected final String TEXT_362 = "</FlowchartBlock>";
  protected final String TEXT_363 = NL + "\t\t\t<Logging>";
  protected final String TEXT_364 = NL + "\t\t\t<FlowChartsUsage>";
  /**
   * TEXT_365 to TEXT_368 chain five elements that are always present. Each fragment closes one
   * element and opens the next, so all five values must be appended in this order.
   */
  protected final String TEXT_365 = "</FlowChartsUsage>" + NL + "\t\t\t<SamplesToKeep>";
  protected final String TEXT_366 = "</SamplesToKeep>" + NL + "\t\t\t<LimitNumberOfArrayElements>";
  protected final String TEXT_367 = "</LimitNumberOfArrayElements>" + NL + "\t\t\t<ElementsLimitValue>";
  protected final String TEXT_368 = "</ElementsLimitValue>" + NL + "\t\t\t<MakeDefaultViewArea>";
  protected final String TEXT_369 = "</MakeDefaultViewArea>";
  /**
   * TEXT_370 to TEXT_375 indent with twelve spaces instead of tabs. The XML meaning is the same;
   * only the layout of these lines differs from their neighbours.
   */
  protected final String TEXT_370 = NL + "            <EnvironmentResourceRef>";
  protected final String TEXT_371 = "</EnvironmentResourceRef>" + NL + "            <EnvironmentType>";
  protected final String TEXT_372 = "</EnvironmentType>" + NL + "            <EnvironmentRotationX>";
  protected final String TEXT_373 = "</EnvironmentRotationX>" + NL + "            <EnvironmentRotationY>";
  protected final String TEXT_374 = "</EnvironmentRotationY>" + NL + "            <EnvironmentRotationZ>";
  protected final String TEXT_375 = "</EnvironmentRotationZ>" + NL + "            <EnvironmentIntensity>";
  protected final String TEXT_376 = "</EnvironmentIntensity>";
  /**
   * Opens AgentProperties and its first child in one piece, since
   * EnvironmentDefinesInitialLocation is always written first.
   */
  protected final String TEXT_377 = NL + "\t\t\t<AgentProperties>" + NL + "\t\t\t\t<EnvironmentDefinesInitialLocation>";
  protected final String TEXT_378 = "</EnvironmentDefinesInitialLocation>" + NL + "\t\t\t\t<RotateAnimationTowardsMovement>";
  protected final String TEXT_379 = "</RotateAnimationTowardsMovement>" + NL + "\t\t\t\t<RotateAnimationVertically>";
  protected final String TEXT_380 = "</RotateAnimationVertically>";
  protected final String TEXT_381 = NL + "\t\t\t\t<OnArrival>";
  protected final String TEXT_382 = "</OnArrival>";
  protected final String TEXT_383 = NL + "\t\t\t\t<OnEnterFlowchartBlock>";
  protected final String TEXT_384 = "</OnEnterFlowchartBlock>";
  protected final String TEXT_385 = NL + "\t\t\t\t<OnExitFlowchartBlock>";
  protected final String TEXT_386 = "</OnExitFlowchartBlock>";
  protected final String TEXT_387 = NL + "\t\t\t\t<OnSeizeResource>";
  protected final String TEXT_388 = "</OnSeizeResource>";
  protected final String TEXT_389 = NL + "\t\t\t\t<OnReleaseResource>";
  protected final String TEXT_390 = "</OnReleaseResource>";
  protected final String TEXT_391 = NL + "\t\t\t\t<AfterStepCode>";
  protected final String TEXT_392 = "</AfterStepCode>";
  protected final String TEXT_393 = NL + "\t\t\t\t<BeforeStepCode>";
  protected final String TEXT_394 = "</BeforeStepCode>";
  protected final String TEXT_395 = NL + "\t\t\t\t<SenderReferenceId>";
  protected final String TEXT_396 = "</SenderReferenceId>";
  protected final String TEXT_397 = NL + "\t\t\t\t<MessageType>";
  protected final String TEXT_398 = "</MessageType>";
  protected final String TEXT_399 = NL + "\t\t\t\t<OnReceive>";
  protected final String TEXT_400 = "</OnReceive>";
  protected final String TEXT_401 = NL + "\t\t\t</AgentProperties>";
  /**
   * Opens EnvironmentProperties together with its first child, EnableSteps.
   */
  protected final String TEXT_402 = NL + "\t\t\t<EnvironmentProperties>" + NL + "\t\t\t\t<EnableSteps>";
  protected final String TEXT_403 = "</EnableSteps>";
  protected final String TEXT_404 = NL + "\t\t\t\t<SpaceType>";
  protected final String TEXT_405 = "</SpaceType>";
  protected final String TEXT_406 = NL + "\t\t\t\t<WidthCode>";
  protected final String TEXT_407 = "</WidthCode>";
  protected final String TEXT_408 = NL + "\t\t\t\t<HeightCode>";
  protected final String TEXT_409 = "</HeightCode>";
  protected final String TEXT_410 = NL + "\t\t\t\t<ZHeightCode>";
  protected final String TEXT_411 = "</ZHeightCode>";
  protected final String TEXT_412 = NL + "\t\t\t\t<ColumnsCountCode>";
  protected final String TEXT_413 = "</ColumnsCountCode>";
  protected final String TEXT_414 = NL + "\t\t\t\t<RowsCountCode>";
  protected final String TEXT_415 = "</RowsCountCode>";
  protected final String TEXT_416 = NL + "\t\t\t\t<NeigborhoodType>";
  protected final String TEXT_417 = "</NeigborhoodType>" + NL + "\t\t\t\t<LayoutType>";
  protected final String TEXT_418 = "</LayoutType>" + NL + "\t\t\t\t<NetworkType>";
  protected final String TEXT_419 = "</NetworkType>";
  protected final String TEXT_420 = NL + "\t\t\t\t<ConnectionsPerAgentCode>";
  protected final String TEXT_421 = "</ConnectionsPerAgentCode>";
  protected final String TEXT_422 = NL + "\t\t\t\t<ConnectionsRangeCode>";
  protected final String TEXT_423 = "</ConnectionsRangeCode>";
  protected final String TEXT_424 = NL + "\t\t\t\t<NeighborLinkFractionCode>";
  protected final String TEXT_425 = "</NeighborLinkFractionCode>";
  protected final String TEXT_426 = NL + "\t\t\t\t<MCode>";
  protected final String TEXT_427 = "</MCode>";
  /**
   * Closes EnvironmentProperties and opens DatasetsCreationProperties with its AutoCreate child.
   * Everything meant for EnvironmentProperties, including the agent link animation properties,
   * must be appended before this fragment.
   */
  protected final String TEXT_428 = NL + "\t\t\t</EnvironmentProperties>" + NL + "\t\t\t<DatasetsCreationProperties>" + NL + "\t\t\t\t<AutoCreate>";
  protected final String TEXT_429 = "</AutoCreate>";
  protected final String TEXT_430 = NL + "\t\t\t</DatasetsCreationProperties>";
  protected final String TEXT_431 = NL + "\t\t\t<ScaleRuler>";
  protected final String TEXT_432 = NL + "\t\t\t\t<Length>";
  protected final String TEXT_433 = "</Length>" + NL + "\t\t\t\t<Rotation>";
  protected final String TEXT_434 = "</Rotation>" + NL + "\t\t\t\t<ScaleType>";
  protected final String TEXT_435 = "</ScaleType>" + NL + "\t\t\t\t<ModelLength>";
  protected final String TEXT_436 = "</ModelLength>" + NL + "\t\t\t\t<LengthUnits>";
  protected final String TEXT_437 = "</LengthUnits>" + NL + "\t\t\t\t<Scale>";
  protected final String TEXT_438 = "</Scale>" + NL + "\t\t\t\t<InheritedFromParentAgentType>";
  protected final String TEXT_439 = "</InheritedFromParentAgentType>" + NL + "\t\t\t</ScaleRuler>";
  protected final String TEXT_440 = NL + "\t\t\t<CurrentLevel>";
  protected final String TEXT_441 = "</CurrentLevel>";
  protected final String TEXT_442 = NL + "\t\t\t<RouteProviders>";
  protected final String TEXT_443 = NL + "\t\t\t\t<RouteProvider>";
  protected final String TEXT_444 = NL + "\t\t\t\t</RouteProvider>";
  protected final String TEXT_445 = NL + "\t\t\t</RouteProviders>";
  protected final String TEXT_446 = NL + "\t\t\t<TrafficLight>";
  protected final String TEXT_447 = NL + "\t\t\t\t<Type>";
  protected final String TEXT_448 = NL + "\t\t\t\t<Junction>";
  protected final String TEXT_449 = "</Junction>";
  protected final String TEXT_450 = NL + "\t\t\t\t<Line>";
  protected final String TEXT_451 = "</Line>";
  protected final String TEXT_452 = NL + "\t\t\t\t<DefaultState>";
  protected final String TEXT_453 = "</DefaultState>";
  protected final String TEXT_454 = NL + "\t\t\t\t<State>";
  protected final String TEXT_455 = "</State>";
  protected final String TEXT_456 = NL + "\t\t\t</TrafficLight>";
  protected final String TEXT_457 = NL + "\t\t\t<Outputs>";
  protected final String TEXT_458 = NL + "\t\t\t</Outputs>";
  protected final String TEXT_459 = NL + "\t\t\t<Variables>";
  /**
   * Opens a Variable and leaves its Class attribute open for the element's class tag.
   */
  protected final String TEXT_460 = NL + "\t\t\t\t<Variable Class=\"";
  /**
   * Opens Properties with the SaveInSnapshot attribute open. TEXT_462 to TEXT_464 continue the
   * attribute list, and TEXT_465 ends the start tag and opens Type.
   */
  protected final String TEXT_461 = NL + "\t\t\t\t\t<Properties SaveInSnapshot=\"";
  protected final String TEXT_462 = "\" Constant=\"";
  protected final String TEXT_463 = "\" AccessType=\"";
  protected final String TEXT_464 = "\" StaticVariable=\"";
  protected final String TEXT_465 = "\">" + NL + "\t\t\t\t\t\t<Type>";
  protected final String TEXT_466 = "</Type>        ";
  protected final String TEXT_467 = NL + "\t\t\t\t\t</Properties>";
  /**
   * Stock variables start their Properties with the Array attribute instead of SaveInSnapshot.
   */
  protected final String TEXT_468 = NL + "\t\t\t\t\t<Properties Array=\"";
  protected final String TEXT_469 = "\">" + NL + "\t\t\t\t\t<EquationStyle>";
  protected final String TEXT_470 = "</EquationStyle>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_471 = "</Width>" + NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_472 = "</Height>";
  protected final String TEXT_473 = NL + "\t\t\t\t\t\t<Expression>";
  protected final String TEXT_474 = NL + "\t\t\t\t\t\t<InitialValue>";
  protected final String TEXT_475 = "</InitialValue>";
  protected final String TEXT_476 = "\">" + NL + "\t\t\t\t\t\t<CollectionClass>";
  protected final String TEXT_477 = "</CollectionClass>";
  protected final String TEXT_478 = NL + "\t\t\t\t\t\t<ElementClass>";
  protected final String TEXT_479 = "</ElementClass>";


/*
 * Constant text fields, each a fragment of the XML template output used when generating
 * project files.
 */
protected final String TEXT_480 = NL + "\t\t\t\t\t\t<ValueElementClass>";
protected final String TEXT_481 = "</ValueElementClass>";
/**
 * Ends with a line separator. The closing Variable fragment that follows starts with one too, so
 * the line between them is left empty.
 */
protected final String TEXT_482 = NL + "\t\t\t\t\t</Properties>" + NL;
/**
 * Opens Properties with a trailing space. TEXT_484, TEXT_486 and TEXT_487 start attributes, and
 * TEXT_485 ends a value with a space, so any subset of attributes can be chained without doubling
 * spaces.
 */
protected final String TEXT_483 = NL + "\t\t\t\t\t<Properties ";
protected final String TEXT_484 = "SourceId=\"";
protected final String TEXT_485 = "\" ";
protected final String TEXT_486 = "TargetId=\"";
protected final String TEXT_487 = "External=\"";
protected final String TEXT_488 = "\" Array=\"";
protected final String TEXT_489 = NL + "\t\t\t\t\t\t<Formula>";
protected final String TEXT_490 = "</Formula>";
protected final String TEXT_491 = NL + "\t\t\t\t\t\t<Value>";
protected final String TEXT_492 = NL + "\t\t\t\t\t\t<ValveIndex>";
/**
 * Closes ValveIndex and opens Points, so a flow's points always follow its valve index.
 */
protected final String TEXT_493 = "</ValveIndex>" + NL + "\t\t\t\t\t\t<Points>";
protected final String TEXT_494 = NL + "\t\t\t\t\t\t\t<Point><X>";
protected final String TEXT_495 = NL + "\t\t\t\t\t\t</Points>" + NL + "\t\t\t\t\t</Properties>";
/**
 * Aux variables start Properties with External instead of SaveInSnapshot.
 */
protected final String TEXT_496 = NL + "\t\t\t\t\t<Properties External=\"";
protected final String TEXT_497 = "\" ModificatorType=\"";
protected final String TEXT_498 = NL + "\t\t\t\t\t\t<UnitType>";
protected final String TEXT_499 = NL + "\t\t\t\t\t\t<UnitOfValue Class=\"";
protected final String TEXT_500 = NL + "\t\t\t\t\t\t<SdArray>";
protected final String TEXT_501 = "</SdArray>";
protected final String TEXT_502 = NL + "\t\t\t\t\t\t<OnChangeCode>";
protected final String TEXT_503 = "</OnChangeCode>";
protected final String TEXT_504 = NL + "\t\t\t\t\t\t<MethodArgument>" + NL + "\t\t\t\t\t\t\t<Name>";
protected final String TEXT_505 = "</Name>" + NL + "\t\t\t\t\t\t\t<Type>";
protected final String TEXT_506 = "</Type>" + NL + "\t\t\t\t\t\t</MethodArgument>";
protected final String TEXT_507 = NL + "\t\t\t\t\t\t<ParameterEditor>";
protected final String TEXT_508 = NL + "\t\t\t\t\t\t\t<Label>";
protected final String TEXT_509 = "</Label>";
protected final String TEXT_510 = NL + "\t\t\t\t\t\t\t<EditorContolType>";
protected final String TEXT_511 = "</EditorContolType>";
/**
 * Written whole, since the element appears only for required parameters.
 */
protected final String TEXT_512 = NL + "\t\t\t\t\t\t\t<RequiredParameter>true</RequiredParameter>";
protected final String TEXT_513 = NL + "\t\t\t\t\t\t\t<PredefParamValue>";
protected final String TEXT_514 = NL + "\t\t\t\t\t\t\t</PredefParamValue>";
protected final String TEXT_515 = NL + "\t\t\t\t\t\t\t<MinSliderValue>";
protected final String TEXT_516 = "</MinSliderValue>" + NL + "\t\t\t\t\t\t\t<MaxSliderValue>";
protected final String TEXT_517 = "</MaxSliderValue>";
protected final String TEXT_518 = NL + "\t\t\t\t\t\t\t<CustomFilter>";
protected final String TEXT_519 = "</CustomFilter>";
protected final String TEXT_520 = NL + "\t\t\t\t\t\t\t<DelimeterType>";
protected final String TEXT_521 = "</DelimeterType>";
protected final String TEXT_522 = NL + "\t\t\t\t\t\t\t<StartSection>";
protected final String TEXT_523 = "</StartSection>";
protected final String TEXT_524 = NL + "\t\t\t\t\t\t\t<AngleUnits>";
protected final String TEXT_525 = "</AngleUnits>";
protected final String TEXT_526 = NL + "\t\t\t\t\t\t</ParameterEditor>" + NL + "\t\t\t\t\t</Properties>                 ";
protected final String TEXT_527 = NL + "\t\t\t\t</Variable>";
protected final String TEXT_528 = NL + "\t\t\t</Variables>";
protected final String TEXT_529 = NL + "\t\t\t<Dependences>";
/**
 * TEXT_530 and TEXT_531 are appended back to back, so each Link is preceded by an extra line that
 * holds only tabs.
 */
protected final String TEXT_530 = NL + "\t\t\t\t";
protected final String TEXT_531 = NL + "\t\t\t\t<Link ";
protected final String TEXT_532 = "Polarity=\"";
/**
 * Closes the Link start tag and opens Height, the first child of every link.
 */
protected final String TEXT_533 = "\">" + NL + "\t\t\t\t\t<Height>";
protected final String TEXT_534 = NL + "\t\t\t\t\t<Polarity>";
protected final String TEXT_535 = "</Polarity>";
protected final String TEXT_536 = NL + "\t\t\t\t\t<PolarityType>";
/**
 * TEXT_537 and TEXT_538 surround the custom polarity character, which may be left empty between
 * them.
 */
protected final String TEXT_537 = "</PolarityType>" + NL + "\t\t\t\t\t<PolarityCustomChar>";
protected final String TEXT_538 = "</PolarityCustomChar>" + NL + "\t\t\t\t\t<PolarityPosition>";
protected final String TEXT_539 = "</PolarityPosition>" + NL + "\t\t\t\t\t<Direction>";
/**
 * Closes Y and Direction together. The direction's X and Y are written inline after TEXT_539.
 */
protected final String TEXT_540 = "</Y></Direction>";
protected final String TEXT_541 = NL + "\t\t\t\t\t<LineWidth>";
protected final String TEXT_542 = "</LineWidth>" + NL + "\t\t\t\t\t<Delay>";
protected final String TEXT_543 = "</Delay>" + NL + "\t\t\t\t</Link>";
protected final String TEXT_544 = NL + "\t\t\t</Dependences>";
protected final String TEXT_545 = NL + "\t\t\t<CausalLoops>";
/**
 * Opens CausalLoop with the Clockwise attribute open.
 */
protected final String TEXT_546 = NL + "\t\t\t\t<CausalLoop Clockwise=\"";
protected final String TEXT_547 = "\">" + NL + "\t\t\t\t\t<Type>";
protected final String TEXT_548 = "</Type>" + NL + "\t\t\t\t\t<LoopType>";
protected final String TEXT_549 = "</LoopType>" + NL + "\t\t\t\t\t<CustomTypeText>";
protected final String TEXT_550 = "</CustomTypeText>";
protected final String TEXT_551 = NL + "\t\t\t\t\t<Text>";
protected final String TEXT_552 = "</Text>" + NL + "\t\t\t\t</CausalLoop>";
protected final String TEXT_553 = NL + "\t\t\t</CausalLoops>";
protected final String TEXT_554 = NL + "\t\t\t<Ports>";
protected final String TEXT_555 = NL + "\t\t\t\t<Port>";
protected final String TEXT_556 = NL + "\t\t\t\t\t<IncomingMessageType>";
protected final String TEXT_557 = "</IncomingMessageType>";
protected final String TEXT_558 = NL + "\t\t\t\t\t<OutgoingMessageType>";
protected final String TEXT_559 = "</OutgoingMessageType>";
protected final String TEXT_560 = NL + "\t\t\t\t\t<CustomPort>";
protected final String TEXT_561 = "</CustomPort>";
protected final String TEXT_562 = NL + "\t\t\t\t\t<ConstructorCode>";
protected final String TEXT_563 = "</ConstructorCode>";
protected final String TEXT_564 = NL + "\t\t\t\t\t<OnReceiveAction>";
protected final String TEXT_565 = "</OnReceiveAction>";
protected final String TEXT_566 = NL + "\t\t\t\t\t<OnSendAction>";
protected final String TEXT_567 = "</OnSendAction>";
protected final String TEXT_568 = NL + "\t\t\t\t</Port>";
protected final String TEXT_569 = NL + "\t\t\t</Ports>";
protected final String TEXT_570 = NL + "\t\t\t<Connectors>";
protected final String TEXT_571 = NL + "\t\t\t\t<Connector>";
protected final String TEXT_572 = NL + "\t\t\t\t\t<AutoAlign>";
protected final String TEXT_573 = "</AutoAlign>";
protected final String TEXT_574 = NL + "\t\t\t\t\t<SourceEmbeddedObjectReference>";
/**
 * Closes the source embedded object reference and opens the connectable item reference. Both
 * halves of an embedded end are therefore always written as a pair.
 */
protected final String TEXT_575 = NL + "\t\t\t\t\t</SourceEmbeddedObjectReference>" + NL + "\t\t\t\t\t<SourceConnectableItemReference>";
protected final String TEXT_576 = NL + "\t\t\t\t\t</SourceConnectableItemReference>";
protected final String TEXT_577 = NL + "\t\t\t\t\t<SourceId>";
protected final String TEXT_578 = "</SourceId>";
protected final String TEXT_579 = NL + "\t\t\t\t\t<TargetEmbeddedObjectReference>";
protected final String TEXT_580 = NL + "\t\t\t\t\t</TargetEmbeddedObjectReference>" + NL + "\t\t\t\t\t<TargetConnectableItemReference>";
protected final String TEXT_581 = NL + "\t\t\t\t\t</TargetConnectableItemReference>";
protected final String TEXT_582 = NL + "\t\t\t\t\t<TargetId>";
protected final String TEXT_583 = "</TargetId>";
protected final String TEXT_584 = NL + "\t\t\t\t\t<Points>";
protected final String TEXT_585 = NL + "\t\t\t\t\t\t<Point><X>";
protected final String TEXT_586 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Connector>";
protected final String TEXT_587 = NL + "\t\t\t</Connectors>";
protected final String TEXT_588 = NL + "\t\t\t<StatechartElements>";
/**
 * Opens a StatechartElement with Class open. TEXT_590 adds ParentState and TEXT_591 closes that
 * value. TEXT_592 adds an optional ParentStateId and carries its own leading space.
 */
protected final String TEXT_589 = NL + "\t\t\t\t<StatechartElement Class=\"";
protected final String TEXT_590 = "\" ParentState=\"";
protected final String TEXT_591 = "\"";
protected final String TEXT_592 = " ParentStateId=\"";
/**
 * Properties with Width as the first attribute. Statechart states and the action chart blocks
 * reuse it and add Height with TEXT_594.
 */
protected final String TEXT_593 = NL + "\t\t\t\t\t<Properties Width=\"";
protected final String TEXT_594 = "\" Height=\"";
protected final String TEXT_595 = NL + "\t\t\t\t\t\t<EntryAction>";
protected final String TEXT_596 = "</EntryAction>";
protected final String TEXT_597 = NL + "\t\t\t\t\t\t<ExitAction>";
protected final String TEXT_598 = "</ExitAction>";
/**
 * Opens Properties without a trailing space, so TEXT_600 carries the leading space itself.
 * TEXT_605 has no space because it follows TEXT_483, which already ends with one.
 */
protected final String TEXT_599 = NL + "\t\t\t\t\t<Properties";
protected final String TEXT_600 = " Target=\"";
protected final String TEXT_601 = NL + "\t\t\t\t\t\t<Action>";
protected final String TEXT_602 = "</Action>";
protected final String TEXT_603 = NL + "\t\t\t\t\t\t<Logging>";
/**
 * Closes Properties and leaves a trailing tab.
 */
protected final String TEXT_604 = NL + "\t\t\t\t\t</Properties>\t";
protected final String TEXT_605 = "Target=\"";
protected final String TEXT_606 = NL + "\t\t\t\t\t<Action>";
protected final String TEXT_607 = NL + "\t\t\t\t\t<IconOffset>";
/**
 * Closes IconOffset and opens the transition's Properties. The start tag is left open for the
 * Source, Target and Trigger attributes.
 */
protected final String TEXT_608 = "</IconOffset>" + NL + "\t\t\t\t\t<Properties ";
protected final String TEXT_609 = "Source=\"";
protected final String TEXT_610 = "Trigger=\"";
protected final String TEXT_611 = NL + "\t\t\t\t\t\t<Condition>";
protected final String TEXT_612 = "</Condition>";
protected final String TEXT_613 = NL + "\t\t\t\t\t\t<Guard>";
protected final String TEXT_614 = "</Guard>";
protected final String TEXT_615 = NL + "\t\t\t\t\t\t<MessageType>";
protected final String TEXT_616 = NL + "\t\t\t\t\t\t<DefaultTransition>";
protected final String TEXT_617 = "</DefaultTransition>";
protected final String TEXT_618 = NL + "\t\t\t\t\t\t<FilterType>";
protected final String TEXT_619 = "</FilterType>";
protected final String TEXT_620 = NL + "\t\t\t\t\t\t<EqualsExpression>";
protected final String TEXT_621 = "</EqualsExpression>";
protected final String TEXT_622 = NL + "\t\t\t\t\t\t<SatisfiesExpression>";
protected final String TEXT_623 = "</SatisfiesExpression>";
/**
 * Properties start tag with no attributes and a trailing tab, used by final states and branches.
 */
protected final String TEXT_624 = NL + "\t\t\t\t\t<Properties>\t";
/**
 * Properties with a Type attribute, used by history states. TEXT_626 closes the start tag.
 */
protected final String TEXT_625 = NL + "\t\t\t\t\t<Properties Type=\"";
protected final String TEXT_626 = "\">\t";
protected final String TEXT_627 = NL + "\t\t\t\t</StatechartElement>";
protected final String TEXT_628 = NL + "\t\t\t</StatechartElements>";
protected final String TEXT_629 = NL + "\t\t\t<ActionChartElements>";
protected final String TEXT_630 = NL + "\t\t\t\t<ActionChartElement Class=\"";
protected final String TEXT_631 = NL + "\t\t\t\t\t<Comment>";
protected final String TEXT_632 = "</Comment>";
/**
 * Action chart Properties begin with AccessType. TEXT_634 and TEXT_635 add StaticFunction and
 * Width.
 */
protected final String TEXT_633 = NL + "\t\t\t\t\t<Properties AccessType=\"";
protected final String TEXT_634 = "\" StaticFunction=\"";
protected final String TEXT_635 = "\" Width=\"";
/**
 * TEXT_636 and TEXT_637 start the Previous and Next id attributes. Each is written only when that
 * neighbouring block exists.
 */
protected final String TEXT_636 = "Previous=\"";
protected final String TEXT_637 = "Next=\"";
protected final String TEXT_638 = NL + "\t\t\t\t\t<ReturnModificator>";
protected final String TEXT_639 = "</ReturnModificator>" + NL + "\t\t\t\t\t<ReturnType>";
protected final String TEXT_640 = "</ReturnType>";
protected final String TEXT_641 = NL + "\t\t\t\t\t<Parameter>" + NL + "\t\t\t\t\t\t<Name>";
protected final String TEXT_642 = "</Type>" + NL + "\t\t\t\t\t</Parameter>";
protected final String TEXT_643 = NL + "\t\t\t\t\t\t<Code>";
protected final String TEXT_644 = "\" Continue=\"";
protected final String TEXT_645 = NL + "\t\t\t\t\t\t<Type>";
protected final String TEXT_646 = NL + "\t\t\t\t\t\t<Return>";
protected final String TEXT_647 = "</Return>";
protected final String TEXT_648 = "\" Appearance=\"";
/**
 * TEXT_649 to TEXT_651 start the branch target attributes of decisions and loops.
 */
protected final String TEXT_649 = "TrueAction=\"";
protected final String TEXT_650 = "FalseAction=\"";
protected final String TEXT_651 = "BodyAction=\"";
/**
 * For loops open Properties with CollectionIterator ahead of Width.
 */
protected final String TEXT_652 = NL + "\t\t\t\t\t<Properties CollectionIterator=\"";
protected final String TEXT_653 = NL + "\t\t\t\t\t\t<Initializer>";
protected final String TEXT_654 = "</Initializer>";
protected final String TEXT_655 = NL + "\t\t\t\t\t\t<Counting>";


  /*
   * String constants that make up the XML markup for events, functions, table functions,
   * custom distributions, schedules, analysis data and connectivity.
   */
  protected final String COUNTING_END = "</Counting>";
  /**
   * Item and Collection hold the for-each parts of a for loop. They are written after its
   * Initializer, Condition and Counting.
   */
  protected final String ITEM_START = NL + "\t\t\t\t\t\t<Item>";
  protected final String COLLECTION_START = NL + "\t\t\t\t\t\t<Collection>";
  protected final String COLLECTION_END = "</Collection>";
  protected final String ACTION_CHART_ELEMENT_END = NL
      + "\t\t\t\t</ActionChartElement>";
  protected final String ACTION_CHART_ELEMENTS_END = NL
      + "\t\t\t</ActionChartElements>";
  protected final String EVENTS_START = NL + "\t\t\t<Events>";
  protected final String EVENT_START = NL + "\t\t\t\t<Event>";
  /**
   * Opens an event's Properties with TriggerType open. EVENT_MODE_ATTRIBUTE adds Mode, and the
   * start tag is closed with "\">".
   */
  protected final String EVENT_PROPERTIES_START = NL
      + "\t\t\t\t\t<Properties TriggerType=\"";
  protected final String EVENT_MODE_ATTRIBUTE = "\" Mode=\"";
  protected final String EVENT_END = NL + "\t\t\t\t</Event>";
  protected final String EVENTS_END = NL + "\t\t\t</Events>";
  protected final String DYNAMIC_EVENTS_START = NL + "\t\t\t<DynamicEvents>";

  protected final String DYNAMIC_EVENT_CLASS_START = NL
      + "\t\t\t\t<DynamicEventClass>";
  protected final String DYNAMIC_EVENT_CLASS_END = NL
      + "\t\t\t\t</DynamicEventClass>";
  protected final String DYNAMIC_EVENTS_END = NL + "\t\t\t</DynamicEvents>";
  protected final String FUNCTIONS_START = NL + "\t\t\t<Functions>";
  /**
   * Opens Function with AccessType open. FUNCTION_RETURN_MODIFICATOR_START closes the start tag
   * and opens ReturnModificator, which is therefore always the first child.
   */
  protected final String FUNCTION_START = NL
      + "\t\t\t\t<Function AccessType=\"";
  protected final String FUNCTION_RETURN_MODIFICATOR_START = "\">" + NL
      + "\t\t\t\t\t<ReturnModificator>";
  protected final String FUNCTION_BODY_START = NL + "\t\t\t\t\t<Body>";
  protected final String FUNCTION_BODY_END = "</Body>";
  protected final String FUNCTION_END = NL + "\t\t\t\t</Function>";
  protected final String FUNCTIONS_END = NL + "\t\t\t</Functions>";
  protected final String TABLE_FUNCTIONS_START = NL
      + "\t\t\t<TableFunctions>";
  /**
   * Table functions also open with AccessType. Their start tag is closed with a plain "\">" after
   * StaticFunction.
   */
  protected final String TABLE_FUNCTION_START = NL
      + "\t\t\t\t<TableFunction AccessType=\"";
  protected final String INTERPOLATION_METHOD_START = NL
      + "\t\t\t\t\t<InterpolationMethod>";
  /**
   * Names of the form A_END_B_START close A and open B in one fragment. The value of A goes before
   * the fragment and the value of B after it.
   */
  protected final String INTERPOLATION_METHOD_END_OUT_OF_RANGE_BEHAVIOUR_START = "</InterpolationMethod>"
      + NL + "\t\t\t\t\t<OutOfRangeBehaviour>";
  protected final String OUT_OF_RANGE_BEHAVIOUR_END = "</OutOfRangeBehaviour>";
  protected final String OUT_OF_RANGE_CUSTOM_VALUE_START = NL
      + "\t\t\t\t\t<OutOfRangeCustomValue>";
  protected final String OUT_OF_RANGE_CUSTOM_VALUE_END = "</OutOfRangeCustomValue>";
  protected final String APPROXIMATION_ORDER_START = NL
      + "\t\t\t\t\t<ApproximationOrder>";
  protected final String APPROXIMATION_ORDER_END_LOAD_FROM_DATABASE_START = "</ApproximationOrder>"
      + NL + "\t\t\t\t\t<LoadFromDatabase>";
  protected final String LOAD_FROM_DATABASE_END_VALUES_QUERY_START = "</LoadFromDatabase>"
      + NL + "\t\t\t\t\t<ValuesQuery>";
  protected final String VALUES_QUERY_END = NL
      + "\t\t\t\t\t</ValuesQuery>"; // arguments and values
  /**
   * ARGUMENT_START and VALUE_START are repeated once per table entry, in two separate runs: first
   * all arguments, then all values.
   */
  protected final String ARGUMENT_START = NL + "\t\t\t\t\t<Argument>";
  protected final String ARGUMENT_END = "</Argument>";
  protected final String VALUE_START = NL + "\t\t\t\t\t<Value>";
  protected final String TABLE_FUNCTION_END = NL
      + "\t\t\t\t</TableFunction>";
  protected final String TABLE_FUNCTIONS_END = NL
      + "\t\t\t</TableFunctions>";
  protected final String CUSTOM_DISTRIBUTIONS_START = NL
      + "\t\t\t<CustomDistributions>";
  protected final String CUSTOM_DISTRIBUTION_START = NL
      + "\t\t\t\t<CustomDistribution>";
  /**
   * The custom distribution fragments chain Type, DefinitionType, IntegerValues, Static and
   * LoadFromDatabase, then the four query sections.
   */
  protected final String DISTRIBUTION_TYPE_START = NL
      + "\t\t\t\t\t<Type>";
  protected final String TYPE_END_DEFINITION_TYPE_START = "</Type>" + NL
      + "\t\t\t\t\t<DefinitionType>";
  protected final String DEFINITION_TYPE_END_INTEGER_VALUES_START = "</DefinitionType>"
      + NL + "\t\t\t\t\t<IntegerValues>";
  protected final String INTEGER_VALUES_END_STATIC_START = "</IntegerValues>"
      + NL + "\t\t\t\t\t<Static>";
  protected final String STATIC_END_LOAD_FROM_DATABASE_START = "</Static>"
      + NL + "\t\t\t\t\t<LoadFromDatabase>";
  protected final String LOAD_FROM_DATABASE_END_RANGES_QUERY_START = "</LoadFromDatabase>"
      + NL + "\t\t\t\t\t<RangesQuery>";
  protected final String RANGES_QUERY_END_FREQUENCY_QUERY_START = NL
      + "\t\t\t\t\t</RangesQuery>" + NL + "\t\t\t\t\t<FrequencyQuery>";
  protected final String FREQUENCY_QUERY_END_SAMPLE_QUERY_START = NL
      + "\t\t\t\t\t</FrequencyQuery>" + NL + "\t\t\t\t\t<SampleQuery>";
  protected final String SAMPLE_QUERY_END_OPTION_QUERY_START = NL
      + "\t\t\t\t\t</SampleQuery>" + NL + "\t\t\t\t\t<OptionQuery>";
  /**
   * Closes OptionQuery and leaves trailing tabs before the value runs.
   */
  protected final String OPTION_QUERY_END = NL
      + "\t\t\t\t\t</OptionQuery>\t\t\t\t\t";
  protected final String START_START = NL + "\t\t\t\t\t<Start>";
  protected final String START_END = "</Start>";
  protected final String END_START = NL + "\t\t\t\t\t<End>";
  protected final String END_END = "</End>";
  protected final String RANGE_VALUE_START = NL
      + "\t\t\t\t\t<RangeValue>";
  protected final String RANGE_VALUE_END = "</RangeValue>";
  /**
   * Starts with tabs before the line separator, so trailing whitespace is left on the previous
   * line.
   */
  protected final String OPTION_LIST_ID_START = "\t\t\t\t\t"
      + NL + "\t\t\t\t\t<OptionListID>";
  protected final String OPTION_LIST_ID_END_OPTION_VALUES_START = "</OptionListID>"
      + NL + "\t\t\t\t\t<OptionValues>";
  protected final String OPTION_VALUE_START = NL
      + "\t\t\t\t\t\t<OptionValue>";
  protected final String OPTION_ID_START = "\t\t\t\t\t\t"
      + NL + "\t\t\t\t\t\t\t<OptionID>";
  protected final String OPTION_ID_END_VALUE_START = "</OptionID>" + NL
      + "\t\t\t\t\t\t\t<Value>";
  protected final String VALUE_END_OPTION_VALUE_END = "</Value>" + NL
      + "\t\t\t\t\t\t</OptionValue>";
  protected final String OPTION_VALUES_END = "\t\t\t\t"
      + NL + "\t\t\t\t\t</OptionValues>";
  protected final String SAMPLE_ENTRY_START = NL
      + "\t\t\t\t\t<SampleEntry>";
  protected final String SAMPLE_ENTRY_END = "</SampleEntry>";
  protected final String CUSTOM_DISTRIBUTION_END = "\t\t\t\t"
      + NL + "\t\t\t\t</CustomDistribution>";
  protected final String CUSTOM_DISTRIBUTIONS_END = "\t\t"
      + NL + "\t\t\t</CustomDistributions>";
  protected final String SCHEDULES_START = NL + "\t\t\t<Schedules>";
  protected final String SCHEDULE_START = NL
      + "\t\t\t\t<Schedule>";

  /**
   * Opens ScheduleV2 and its first child Defines together.
   * EXCEPTIONS_END_SCHEDULE_V2_END_SCHEDULE_END closes ScheduleV2 and Schedule together.
   */
  protected final String SCHEDULE_V2_START_DEFINES_START = NL + "\t\t\t\t\t<ScheduleV2>"
      + NL + "\t\t\t\t\t\t<Defines>";

  protected final String DEFINES_END_VALUE_TYPE_START = "</Defines>"
      + NL + "\t\t\t\t\t\t<ValueType>";

  protected final String VALUE_TYPE_END = "</ValueType>";

  protected final String DEFAULT_VALUE_START = NL
      + "\t\t\t\t\t\t<DefaultValue>";

  protected final String DEFAULT_VALUE_END_REPRESENTATION_TYPE_START = "</DefaultValue>"
      + NL + "\t\t\t\t\t\t<RepresentationType>";

  protected final String REPRESENTATION_TYPE_END_APPLY_TO_DAYS_START = "</RepresentationType>"
      + NL + "\t\t\t\t\t\t<ApplyToDays>";

  protected final String DAY_START = NL
      + "\t\t\t\t\t\t\t<Day>";
  protected final String DAY_END = "</Day>";

  protected final String APPLY_TO_DAYS_END_FIRST_DAY_OF_WEEK_START = NL
      + "\t\t\t\t\t\t</ApplyToDays>" + NL
      + "\t\t\t\t\t\t<FirstDayOfWeek>";

  protected final String FIRST_DAY_OF_WEEK_END_TIME_UNITS_INTERVAL_START = "</FirstDayOfWeek>"
      + NL + "\t\t\t\t\t\t<TimeUnitsInterval>";

  protected final String TIME_UNITS_INTERVAL_END_REPEAT_TIME_START = "</TimeUnitsInterval>"
      + NL + "\t\t\t\t\t\t<RepeatTime>";

  protected final String REPEAT_TIME_END_SNAP_TO_MODE_START = "</RepeatTime>"
      + NL + "\t\t\t\t\t\t<SnapToMode>";

  protected final String SNAP_TO_MODE_END_SNAP_TO_DATE_START = "</SnapToMode>"
      + NL + "\t\t\t\t\t\t<SnapToDate>";

  protected final String SNAP_TO_DATE_END = "</SnapToDate>";

  protected final String ALL_DAY_EXCEPTION_MODE_START = NL
      + "\t\t\t\t\t\t<AllDayExceptionMode>";

  protected final String ALL_DAY_EXCEPTION_MODE_END_LOAD_FROM_DATABASE_START = "</AllDayExceptionMode>"
      + NL + "\t\t\t\t\t\t<LoadFromDatabase>";

  protected final String LOAD_FROM_DATABASE_END_INTERVALS_QUERY_START = "</LoadFromDatabase>"
      + NL + "\t\t\t\t\t\t<IntervalsQuery>";

  protected final String INTERVALS_QUERY_END = NL
      + "\t\t\t\t\t\t</IntervalsQuery>";

  protected final String INTERVALS_START = NL
      + "\t\t\t\t\t\t<Intervals>";

  /**
   * Opens an Interval and its Start together. START_END_END_START and END_END_VALUE_START are
   * shared with exceptions, which use the same Start, End, Value order.
   */
  protected final String INTERVAL_START_START = NL
      + "\t\t\t\t\t\t\t<Interval>" + NL
      + "\t\t\t\t\t\t\t\t<Start>";

  protected final String START_END_END_START = "</Start>" + NL
      + "\t\t\t\t\t\t\t\t<End>";

  protected final String END_END_VALUE_START = "</End>" + NL
      + "\t\t\t\t\t\t\t\t<Value>";

  protected final String VALUE_END_INTERVAL_END = "</Value>" + NL
      + "\t\t\t\t\t\t\t</Interval>";

  protected final String INTERVALS_END_EXCEPTIONS_START = NL
      + "\t\t\t\t\t\t</Intervals>" + NL
      + "\t\t\t\t\t\t<Exceptions>";

  /**
   * An exception starts with Annually, then reuses the interval fragments from Start onward.
   */
  protected final String EXCEPTION_START_ANNUALLY_START = NL
      + "\t\t\t\t\t\t\t<Exception>" + NL
      + "\t\t\t\t\t\t\t\t<Annually>";

  protected final String ANNUALLY_END_START_START = "</Annually>" + NL
      + "\t\t\t\t\t\t\t\t<Start>";

  protected final String VALUE_END_EXCEPTION_END = "</Value>" + NL
      + "\t\t\t\t\t\t\t</Exception>";

  protected final String EXCEPTIONS_END_SCHEDULE_V2_END_SCHEDULE_END = NL
      + "\t\t\t\t\t\t</Exceptions>" + NL
      + "\t\t\t\t\t</ScheduleV2>" + NL
      + "\t\t\t\t</Schedule>";

  protected final String SCHEDULES_END = NL
      + "\t\t\t</Schedules>";
  protected final String ANALYSIS_DATA_START = NL + "\t\t\t<AnalysisData>";
  /**
   * The analysis data starts put four spaces and then three tabs before the tag.
   */
  protected final String DATA_SET_START = NL + "    \t\t\t<DataSet>";
  protected final String SAMPLES_TO_KEEP_START = NL
      + "\t\t\t\t\t<SamplesToKeep>";
  protected final String SAMPLES_TO_KEEP_END_DATA_SET_END = "</SamplesToKeep>"
      + NL + "\t\t\t\t</DataSet>";

  protected final String STATISTICS_START = NL
      + "    \t\t\t<Statistics>";
  protected final String DISCRETE_START = NL
      + "\t\t\t\t\t<Discrete>";
  protected final String DISCRETE_END = "</Discrete>";
  protected final String VALUE_CODE_START = NL
      + "\t\t\t\t\t<ValueCode>";
  protected final String VALUE_CODE_END = "</ValueCode>";
  protected final String STATISTICS_END = NL
      + "\t\t\t\t</Statistics>";
  protected final String HISTOGRAM_DATA_START = NL
      + "    \t\t\t<HistogramData>";
  /**
   * Closes the histogram's Value and opens NumberOfIntervals.
   */
  protected final String VALUE_END_NUMBER_OF_INTERVALS_START = "</Value>"
      + NL + "\t\t\t\t\t<NumberOfIntervals>";
  protected final String NUMBER_OF_INTERVALS_END_MIN_MAX_AUTODETECT_START = "</NumberOfIntervals>"
      + NL + "\t\t\t\t\t<MinMaxAutodetect>";
  protected final String MIN_MAX_AUTODETECT_END = "</MinMaxAutodetect>";
  protected final String RANGE_MIN_EXPRESSION_START = NL
      + "\t\t\t\t\t<RangeMinExpression>";
  protected final String RANGE_MIN_EXPRESSION_END = "</RangeMinExpression>";
  protected final String RANGE_MAX_EXPRESSION_START = NL
      + "\t\t\t\t\t<RangeMaxExpression>";
  protected final String RANGE_MAX_EXPRESSION_END = "</RangeMaxExpression>";
  protected final String INITIAL_INTERVAL_SIZE_START = NL
      + "\t\t\t\t\t<InitialIntervalSize>";
  protected final String INITIAL_INTERVAL_SIZE_END = "</InitialIntervalSize>";
  protected final String CALCULATE_CDF_START = NL
      + "\t\t\t\t\t<CalculateCDF>";
  protected final String CALCULATE_CDF_END_CALCULATE_PERCENTILES_START = "</CalculateCDF>"
      + NL + "\t\t\t\t\t<CalculatePercentiles>";
  protected final String CALCULATE_PERCENTILES_END_LOW_PERCENT_START = "</CalculatePercentiles>"
      + NL + "\t\t\t\t\t<LowPercent>";
  protected final String LOW_PERCENT_END_HIGH_PERCENT_START = "</LowPercent>"
      + NL + "\t\t\t\t\t<HighPercent>";
  protected final String HIGH_PERCENT_END_TITLE_START = "</HighPercent>"
      + NL + "\t\t\t\t\t<Title>";
  protected final String TITLE_END_HISTOGRAM_DATA_END = "</Title>" + NL
      + "\t\t\t\t</HistogramData>";
  protected final String HISTOGRAM_2D_DATA_START = NL
      + "    \t\t\t<Histogram2DData>";
  protected final String HORIZONTAL_INTERVALS_START = NL
      + "\t\t\t\t\t<HorizontalIntervals>";
  protected final String HORIZONTAL_INTERVALS_END_VERTICAL_INTERVALS_START = "</HorizontalIntervals>"
      + NL + "\t\t\t\t\t<VerticalIntervals>";
  protected final String VERTICAL_INTERVALS_END = "</VerticalIntervals>";
  protected final String VERTICAL_RANGE_FROM_EXPRESSION_START = NL
      + "\t\t\t\t\t<VerticalRangeFromExpression>";
  protected final String VERTICAL_RANGE_FROM_EXPRESSION_END = "</VerticalRangeFromExpression>";
  protected final String VERTICAL_RANGE_TO_EXPRESSION_START = NL
      + "\t\t\t\t\t<VerticalRangeToExpression>";
  protected final String VERTICAL_RANGE_TO_EXPRESSION_END = "</VerticalRangeToExpression>";
  protected final String HORIZONTAL_RANGE_FROM_EXPRESSION_START = NL
      + "\t\t\t\t\t<HorizontalRangeFromExpression>";
  protected final String HORIZONTAL_RANGE_FROM_EXPRESSION_END = "</HorizontalRangeFromExpression>";
  protected final String HORIZONTAL_RANGE_TO_EXPRESSION_START = NL
      + "\t\t\t\t\t<HorizontalRangeToExpression>";
  protected final String HORIZONTAL_RANGE_TO_EXPRESSION_END = "</HorizontalRangeToExpression>";
  protected final String ENVELOPE_START = NL
      + "\t\t\t\t\t<Envelope>";
  protected final String ENVELOPE_END = "</Envelope>";
  protected final String HISTOGRAM_2D_DATA_END = NL
      + "\t\t\t\t</Histogram2DData>";
  protected final String ANALYSIS_DATA_END = NL
      + "\t\t\t</AnalysisData>";
  
  protected final String CONNECTIVITY_START = NL
      + "\t\t\t<Connectivity>";
  /**
   * DATABASE_START and DATABASE_END wrap the full database element that writeDatabase writes.
   */
  protected final String DATABASE_START = NL
      + "\t\t\t\t<Database>";
  protected final String DATABASE_END = NL
      + "\t\t\t\t</Database>";
  protected final String TEXT_FILE_START = NL
      + "\t\t\t\t<TextFile>";
  protected final String FILE_TYPE_START = NL
      + "\t\t\t\t\t<FileType>";
  protected final String FILE_TYPE_END_URL_START = "</FileType>" + NL
      + "\t\t\t\t\t<Url>";
  protected final String URL_END = "</Url>";
  protected final String RESOURCE_REFERENCE_START = NL
      + "\t\t\t\t\t<ResourceReference>";
  protected final String RESOURCE_REFERENCE_END = NL
      + "\t\t\t\t\t</ResourceReference>";
  protected final String FILE_MODE_START = NL
      + "\t\t\t\t\t<FileMode>";


	/**
	 * Closes FileMode and opens CharsetName. TEXT_808 and TEXT_809 finish the text file.
	 */
	protected final String TEXT_807 = "</FileMode>" + NL + "\t\t\t\t\t<CharsetName>";
	protected final String TEXT_808 = "</CharsetName>" + NL + "\t\t\t\t\t<Separators>";
	protected final String TEXT_809 = "</Separators>" + NL + "\t\t\t\t</TextFile>";
	protected final String TEXT_810 = NL + "\t\t\t\t<ExcelFile>";
	protected final String TEXT_811 = NL + "\t\t\t\t\t<SaveInSnapshot>";
	protected final String TEXT_812 = "</SaveInSnapshot>" + NL + "\t\t\t\t\t<LoadOnStartup>";
	protected final String TEXT_813 = "</LoadOnStartup>" + NL + "\t\t\t\t\t<SaveOnDispose>";
	protected final String TEXT_814 = "</SaveOnDispose>" + NL + "\t\t\t\t</ExcelFile>";
	protected final String TEXT_815 = NL + "\t\t\t</Connectivity>";
	protected final String TEXT_816 = NL + "\t\t\t<AgentLinks>";
	protected final String TEXT_817 = NL + "\t\t\t\t<AgentLink>";
	protected final String TEXT_818 = NL + "\t\t\t\t\t<AgentLinkType>";
	protected final String TEXT_819 = "</AgentLinkType>";
	protected final String TEXT_820 = NL + "\t\t\t\t\t<AgentReferenceId>";
	protected final String TEXT_821 = "</AgentReferenceId>";
	protected final String TEXT_822 = NL + "\t\t\t\t\t<AgentLinkBidirectional>";
	protected final String TEXT_823 = "</AgentLinkBidirectional>";
	protected final String TEXT_824 = NL + "\t\t\t\t\t<BidirectionalPeerId>";
	protected final String TEXT_825 = "</BidirectionalPeerId>";
	protected final String TEXT_826 = NL + "\t\t\t\t</AgentLink>";
	protected final String TEXT_827 = NL + "\t\t\t</AgentLinks>";
	protected final String TEXT_828 = NL + "\t\t\t<ContainerLinks>";
	protected final String TEXT_829 = NL + "\t\t\t\t<ContainerLink>";
	protected final String TEXT_830 = NL + "\t\t\t\t\t<ActiveObjectClass>";
	protected final String TEXT_831 = NL + "\t\t\t\t\t</ActiveObjectClass>";
	protected final String TEXT_832 = NL + "\t\t\t\t</ContainerLink>";
	protected final String TEXT_833 = NL + "\t\t\t</ContainerLinks>";
	protected final String TEXT_834 = NL + "\t\t\t<EmbeddedObjects>";
	protected final String TEXT_835 = NL + "\t\t\t\t<EmbeddedObject>";
	protected final String TEXT_836 = NL + "\t\t\t\t</EmbeddedObject>";
	protected final String TEXT_837 = NL + "\t\t\t</EmbeddedObjects>";
	protected final String TEXT_838 = NL + "\t\t<OmniverseConnectors>";
	/**
	 * The scene connector section uses two spaces and no tabs for its element tags. Its closing
	 * wrapper has no indent at all.
	 */
	protected final String TEXT_839 = NL + "  <OmniverseConnector>";
	protected final String TEXT_840 = NL + "  </OmniverseConnector>";
	protected final String TEXT_841 = NL + "</OmniverseConnectors>";
	protected final String TEXT_842 = NL + "\t\t</ActiveObjectClass>";
	/**
	 * Closes the agent class list and opens the first model-wide numerical setting.
	 */
	protected final String TEXT_843 = NL + "\t</ActiveObjectClasses>" + NL + "\t<DifferentialEquationsMethod>";
	protected final String TEXT_844 = "</DifferentialEquationsMethod>" + NL + "\t<MixedEquationsMethod>";
	protected final String TEXT_845 = "</MixedEquationsMethod>" + NL + "\t<AlgebraicEquationsMethod>";
	protected final String TEXT_846 = "</AlgebraicEquationsMethod>" + NL + "\t<AbsoluteAccuracy>";
	protected final String TEXT_847 = "</AbsoluteAccuracy>" + NL + "\t<FixedTimeStep>";
	protected final String TEXT_848 = "</FixedTimeStep>" + NL + "\t<RelativeAccuracy>";
	protected final String TEXT_849 = "</RelativeAccuracy>" + NL + "\t<TimeAccuracy>";
	protected final String TEXT_850 = "</TimeAccuracy>";
	protected final String TEXT_851 = NL + "\t<Frame>";
	protected final String TEXT_852 = NL + "\t\t<Width>";
	protected final String TEXT_853 = "</Width>" + NL + "\t\t<Height>";
	/**
	 * Closes Frame and opens the model-level Database in one piece, so the frame size must be the
	 * last thing written inside Frame.
	 */
	protected final String TEXT_854 = "</Height>" + NL + "\t</Frame>" + NL + "\t<Database>";
	protected final String TEXT_855 = NL + "\t\t<Logging>";
	protected final String TEXT_856 = "</Logging>" + NL + "\t\t<AutoExport>";
	protected final String TEXT_857 = "</AutoExport>" + NL + "\t\t<ShutdownCompact>";
	/**
	 * Closes ShutdownCompact and opens ImportSettings. Its children are the external connections
	 * followed by the table import settings.
	 */
	protected final String TEXT_858 = "</ShutdownCompact>" + NL + "\t\t<ImportSettings>";
	protected final String TEXT_859 = NL + "\t\t\t<ExternalConnection>";
	protected final String TEXT_860 = NL + "\t\t\t</ExternalConnection>";
	protected final String TEXT_861 = NL + "\t\t\t<TableImportSettings>";
	protected final String TEXT_862 = NL + "\t\t\t\t<TableReference>";
	/**
	 * Closes TableReference and opens ConnectionIndex, so each table import setting holds its
	 * reference before its connection index.
	 */
	protected final String TEXT_863 = NL + "\t\t\t\t</TableReference>" + NL + "\t\t\t\t<ConnectionIndex>";
	protected final String TEXT_864 = "</ConnectionIndex>" + NL + "\t\t\t\t<ExternalTableName>";
	protected final String TEXT_865 = "</ExternalTableName>" + NL + "\t\t\t\t<AutoImport>";
	protected final String TEXT_866 = "</AutoImport>" + NL + "\t\t\t</TableImportSettings>";
	protected final String TEXT_867 = NL + "\t\t</ImportSettings>" + NL + "\t\t<ExportSettings>";
	protected final String TEXT_868 = NL + "\t\t\t<ExportExcelResourceReference>";
	protected final String TEXT_869 = NL + "\t\t\t</ExportExcelResourceReference>";
	protected final String TEXT_870 = NL + "\t\t\t<TableReference>";
	protected final String TEXT_871 = NL + "\t\t\t</TableReference>";
	/**
	 * Closes ExportSettings and Database and ends with a line separator.
	 */
	protected final String TEXT_872 = NL + "\t\t</ExportSettings>" + NL + "\t</Database>" + NL;
	/**
	 * Leaves the RunConfiguration start tag open for the optional ActiveObjectClassId attribute.
	 * ">" is appended after it.
	 */
	protected final String TEXT_873 = NL + "\t<RunConfiguration";
	protected final String TEXT_874 = " ActiveObjectClassId=\"";
	protected final String TEXT_875 = NL + "\t\t<MaximumMemory>";
	protected final String TEXT_876 = "</MaximumMemory>";
	protected final String TEXT_877 = NL + "\t\t<ModelTimeProperties>" + NL + "\t\t\t<StopOption>";
	protected final String TEXT_878 = "</StopOption>" + NL + "\t\t\t<InitialDate>";
	/**
	 * The closing time fragments leave a tab before the line separator.
	 */
	protected final String TEXT_879 = "</InitialDate>\t" + NL + "\t\t\t<InitialTime>";
	protected final String TEXT_880 = "</InitialTime>\t" + NL + "\t\t\t<FinalDate>";
	protected final String TEXT_881 = "</FinalDate>\t" + NL + "\t\t\t<FinalTime>";
	protected final String TEXT_882 = "</FinalTime>\t" + NL + "\t\t</ModelTimeProperties>";
	protected final String TEXT_883 = NL + "\t\t<AnimationProperties>" + NL + "\t\t\t<StopNever>";
	protected final String TEXT_884 = "</StopNever>" + NL + "\t\t\t<ExecutionMode>";
	protected final String TEXT_885 = "</ExecutionMode>" + NL + "\t\t\t<RealTimeScale>";
	protected final String TEXT_886 = "</RealTimeScale>" + NL + "\t\t\t<EnableZoomAndPanning>";
	protected final String TEXT_887 = "</EnableZoomAndPanning>" + NL + "\t\t\t<EnableDeveloperPanel>";
	protected final String TEXT_888 = "</EnableDeveloperPanel>" + NL + "\t\t\t<ShowDeveloperPanelOnStart>";
	/**
	 * Closes AnimationProperties and opens Inputs in one piece.
	 */
	protected final String TEXT_889 = "</ShowDeveloperPanelOnStart>" + NL + "\t\t</AnimationProperties>" + NL + "\t\t<Inputs>";
	protected final String TEXT_890 = NL + "    \t\t<RunConfigurationInput>";
	protected final String TEXT_891 = NL + "\t\t\t\t<InputReference>";
	protected final String TEXT_892 = NL + "\t\t\t\t</InputReference>" + NL + "    \t\t</RunConfigurationInput>";
	/**
	 * Closes Inputs and opens Outputs.
	 */
	protected final String TEXT_893 = "\t\t" + NL + "\t\t</Inputs>" + NL + "\t\t<Outputs>";
	protected final String TEXT_894 = NL + "    \t\t<RunConfigurationOutput>";
	protected final String TEXT_895 = NL + "\t\t\t\t<OutputReference>";
	protected final String TEXT_896 = NL + "\t\t\t\t</OutputReference>" + NL + "    \t\t</RunConfigurationOutput>";
	protected final String TEXT_897 = NL + "\t\t</Outputs>" + NL + "\t</RunConfiguration>";
	protected final String TEXT_898 = NL + "\t<Experiments>";
	/**
	 * Banner and an open start tag. ActiveObjectClassId and ">" follow.
	 */
	protected final String TEXT_899 = NL + "\t\t<!--   =========   Simulation Experiment   ========  -->" + NL + "\t\t<SimulationExperiment";
	/**
	 * Simulation experiment parameters use ParameterName rather than Name.
	 */
	protected final String TEXT_900 = NL + "\t\t\t\t<Parameter>" + NL + "\t\t\t\t\t<ParameterName>";
	protected final String TEXT_901 = "</ParameterName>";
	protected final String TEXT_902 = NL + "\t\t\t\t\t<Properties>";
	protected final String TEXT_903 = NL + "\t\t\t\t\t\t<Property>" + NL + "\t\t\t\t\t\t\t<Key>";
	protected final String TEXT_904 = "</Key>" + NL + "\t\t\t\t\t\t\t<Value>";
	protected final String TEXT_905 = "</Value>" + NL + "\t\t\t\t\t\t</Property>";
	/**
	 * Opens PresentationProperties together with its first child. The experiment kinds then pick
	 * different closing fragments, so the child order differs between them.
	 */
	protected final String TEXT_906 = NL + "\t\t\t<PresentationProperties>" + NL + "\t\t\t\t<EnableZoomAndPanning>";
	protected final String TEXT_907 = "</EnableZoomAndPanning>" + NL + "\t\t\t\t<ExecutionMode>";
	protected final String TEXT_908 = "</ExecutionMode>" + NL + "\t\t\t\t<Title>";
	protected final String TEXT_909 = "</Title>" + NL + "\t\t\t\t<EnableDeveloperPanel>";
	protected final String TEXT_910 = "</EnableDeveloperPanel>" + NL + "\t\t\t\t<ShowDeveloperPanelOnStart>";
	protected final String TEXT_911 = "</ShowDeveloperPanelOnStart>" + NL + "\t\t\t\t<RealTimeScale>";
	protected final String TEXT_912 = "</RealTimeScale>" + NL + "\t\t\t</PresentationProperties>";
	protected final String TEXT_913 = NL + "\t\t\t<ModelTimeProperties>" + NL + "\t\t\t\t<StopOption>";
	protected final String TEXT_914 = "</StopOption>" + NL + "\t\t\t\t<InitialDate>";
	protected final String TEXT_915 = "</InitialDate>" + NL + "\t\t\t\t<InitialTime>";
	protected final String TEXT_916 = "</InitialTime>" + NL + "\t\t\t\t<FinalDate>";
	protected final String TEXT_917 = "</FinalDate>" + NL + "\t\t\t\t<FinalTime>";
	protected final String TEXT_918 = "</FinalTime>" + NL + "\t\t\t</ModelTimeProperties>" + NL + "\t\t\t<BypassInitialScreen>";
	protected final String TEXT_919 = "</BypassInitialScreen>" + NL + "\t\t</SimulationExperiment>";
	/**
	 * Optimization banner and an open start tag.
	 */
	protected final String TEXT_920 = NL + "\t\t<!--   =========  Optimization Experiment   ========  -->" + NL + "\t\t<OptimizationExperiment";
	/**
	 * Optimization parameters are identified by the parameter's Id. TEXT_922 closes Id and opens
	 * Type.
	 */
	protected final String TEXT_921 = NL + "\t\t\t<Parameter>\t" + NL + "\t\t\t\t<Id>";
	protected final String TEXT_922 = "</Id>" + NL + "\t\t\t\t<Type>";
	protected final String TEXT_923 = NL + "\t\t\t</Parameter>";
	protected final String TEXT_924 = NL + "\t\t\t<ObjectiveFunctionCode>";
	protected final String TEXT_925 = "</ObjectiveFunctionCode>";
	protected final String TEXT_926 = NL + "\t\t\t<Objective>";
	/**
	 * Closes Objective, followed by two spaces, and opens OptimizationEngine.
	 */
	protected final String TEXT_927 = "</Objective>  " + NL + "\t\t\t<OptimizationEngine>";
	protected final String TEXT_928 = "</OptimizationEngine>";
	protected final String TEXT_929 = NL + "\t\t\t<AfterIterationCode>";
	protected final String TEXT_930 = "</AfterIterationCode>";
	protected final String TEXT_931 = NL + "\t\t\t<AfterExperimentCode>";
	protected final String TEXT_932 = "</AfterExperimentCode>";
	protected final String TEXT_933 = NL + "\t\t\t<AllowParallelEvaluations>";
	protected final String TEXT_934 = "</AllowParallelEvaluations>";
	/**
	 * Opens Constraint and its Enabled child. Constraints and requirements share TEXT_936 to
	 * TEXT_938 and differ only in the fragments that open and close them.
	 */
	protected final String TEXT_935 = NL + "\t\t\t<Constraint>" + NL + "\t\t\t\t<Enabled>";
	protected final String TEXT_936 = "</Enabled>" + NL + "\t\t\t\t<Expression>";
	protected final String TEXT_937 = "</Expression>" + NL + "\t\t\t\t<Type>";
	protected final String TEXT_938 = "</Type>" + NL + "\t\t\t\t<Bound>";
	protected final String TEXT_939 = "</Bound>" + NL + "\t\t\t</Constraint>";
	protected final String TEXT_940 = NL + "\t\t\t<Requirement>" + NL + "\t\t\t\t<Enabled>";
	protected final String TEXT_941 = "</Bound>" + NL + "\t\t\t</Requirement>";
	/**
	 * Opens ReplicationsProperties. TEXT_943 to TEXT_948 chain its children, and TEXT_949 or a
	 * plain closing ErrorPercent tag ends them.
	 */
	protected final String TEXT_942 = NL + "\t\t\t<ReplicationsProperties>" + NL + "\t\t\t\t<UseReplication>";
	protected final String TEXT_943 = "</UseReplication>" + NL + "\t\t\t\t<FixedReplicationsNumber>";
	protected final String TEXT_944 = "</FixedReplicationsNumber>" + NL + "\t\t\t\t<ReplicationPerIteration>";
	protected final String TEXT_945 = "</ReplicationPerIteration>" + NL + "\t\t\t\t<MinimumReplication>";
	protected final String TEXT_946 = "</MinimumReplication>" + NL + "\t\t\t\t<MaximumReplication>";
	protected final String TEXT_947 = "</MaximumReplication>" + NL + "\t\t\t\t<ConfidenceLevel>";
	protected final String TEXT_948 = "</ConfidenceLevel>" + NL + "\t\t\t\t<ErrorPercent>";


  // String templates for the XML sections of a generated project file: experiments,
  // Java classes, libraries, model resources and the closing workspace elements.
  protected final String TEXT_949 = "</ErrorPercent>" + NL + "\t\t\t</ReplicationsProperties>";
  /**
   * Closes EnableZoomAndPanning and opens Title. Optimization and parameter variation experiments
   * use this order.
   */
  protected final String TEXT_950 = "</EnableZoomAndPanning>" + NL + "\t\t\t\t<Title>";
  protected final String TEXT_951 = "</Title>\t" + NL + "\t\t\t\t<EnableDeveloperPanel>";
  protected final String TEXT_952 = "</ShowDeveloperPanelOnStart>" + NL + "\t\t\t</PresentationProperties>";
  protected final String TEXT_953 = "</InitialDate>\t" + NL + "\t\t\t\t<InitialTime>";
  protected final String TEXT_954 = "</InitialTime>\t" + NL + "\t\t\t\t<FinalDate>";
  protected final String TEXT_955 = "</FinalDate>\t" + NL + "\t\t\t\t<FinalTime>";
  /**
   * Closes FinalTime and opens StopAfterIterationCount, an element that only optimization time
   * properties contain.
   */
  protected final String TEXT_956 = "</FinalTime>\t" + NL + "\t\t\t\t<StopAfterIterationCount>";
  protected final String TEXT_957 = "</StopAfterIterationCount>" + NL + "\t\t\t\t<IterationCount>";
  protected final String TEXT_958 = "</IterationCount>" + NL + "\t\t\t\t<AutomaticStop>";
  protected final String TEXT_959 = "</AutomaticStop>";
  /**
   * AdditionalStopCondition opens with Enabled. TEXT_961 and TEXT_962 add Expression and close it.
   */
  protected final String TEXT_960 = NL + "\t\t\t\t<AdditionalStopCondition>" + NL + "\t\t\t\t\t<Enabled>";
  protected final String TEXT_961 = "</Enabled>" + NL + "\t\t\t\t\t<Expression>";
  protected final String TEXT_962 = "</Expression>" + NL + "\t\t\t\t</AdditionalStopCondition>";
  /**
   * Closes ModelTimeProperties and the optimization experiment together.
   */
  protected final String TEXT_963 = NL + "\t\t\t</ModelTimeProperties>" + NL + "\t\t</OptimizationExperiment>";
  /**
   * Parameter variation banner and an open start tag.
   */
  protected final String TEXT_964 = NL + "\t\t<!--   =========  Parameter Variation Experiment   ========  -->" + NL + "\t\t<ParamVariationExperiment";
  protected final String TEXT_965 = "</AllowParallelEvaluations>" + NL + "\t\t\t<UseFreeformParameters>";
  protected final String TEXT_966 = "</UseFreeformParameters>" + NL + "\t\t\t<NumberOfRuns>";
  protected final String TEXT_967 = "</NumberOfRuns>";
  /**
   * A freeform parameter value is identified by the parameter's Id. TEXT_969 closes it.
   */
  protected final String TEXT_968 = NL + "\t\t\t<FreeformParamValue>\t" + NL + "\t\t\t\t<Id>";
  protected final String TEXT_969 = NL + "\t\t\t</FreeformParamValue>";
  /**
   * A range variation value is identified by the parameter's Id. TEXT_971 closes it.
   */
  protected final String TEXT_970 = NL + "\t\t\t<RangeVariationParamValue>\t" + NL + "\t\t\t\t<Id>";
  protected final String TEXT_971 = NL + "\t\t\t</RangeVariationParamValue>";
  protected final String TEXT_972 = "</FinalTime>\t";
  protected final String TEXT_973 = NL + "\t\t\t</ModelTimeProperties>";
  protected final String TEXT_974 = "</ErrorPercent>";
  protected final String TEXT_975 = NL + "\t\t\t\t<ExpressionForConfidenceComputation>";
  protected final String TEXT_976 = "</ExpressionForConfidenceComputation>";
  /**
   * Closes ReplicationsProperties and the parameter variation experiment together.
   */
  protected final String TEXT_977 = NL + "\t\t\t</ReplicationsProperties>" + NL + "\t\t</ParamVariationExperiment>";
  protected final String TEXT_978 = "\t";
  /**
   * Compare runs banner and an open start tag.
   */
  protected final String TEXT_979 = NL + "\t\t<!--   =========   Compare Runs Experiment   ========  -->" + NL + "\t\t<CompareRunsExperiment";
  protected final String TEXT_980 = "\t\t\t";
  /**
   * Compare runs experiments write EnableDeveloperPanel right after EnableZoomAndPanning and put
   * Title last.
   */
  protected final String TEXT_981 = "</EnableZoomAndPanning>" + NL + "\t\t\t\t<EnableDeveloperPanel>";
  protected final String TEXT_982 = "</ShowDeveloperPanelOnStart>" + NL + "\t\t\t\t<Title>";
  protected final String TEXT_983 = "</Title>\t" + NL + "\t\t\t</PresentationProperties>";
  protected final String TEXT_984 = "</FinalTime>\t" + NL + "\t\t\t</ModelTimeProperties>" + NL + "\t\t</CompareRunsExperiment>";
  /**
   * Banner and open start tag for the reinforcement learning experiment.
   */
  protected final String TEXT_985 = NL + "\t\t<!--   =========  Reinforcemenet Learning Experiment   ========  -->" + NL + "\t\t<ReinforcementLearningExperiment";
  protected final String TEXT_986 = NL + "\t\t\t<MaximumMemory>";
  protected final String TEXT_987 = NL + "\t\t\t<AdditionalClassCode>";
  /**
   * The random number settings are chained: generation type, custom generator code, then seed.
   */
  protected final String TEXT_988 = NL + "\t\t\t<RandomNumberGenerationType>";
  protected final String TEXT_989 = "</RandomNumberGenerationType>" + NL + "\t\t\t<CustomGeneratorCode>";
  protected final String TEXT_990 = "</CustomGeneratorCode>" + NL + "\t\t\t<SeedValue>";
  protected final String TEXT_991 = "</SeedValue>";
  protected final String TEXT_992 = "</FinalTime>\t" + NL + "\t\t\t</ModelTimeProperties>";
  /**
   * An observation field has Name and Type. Action and configuration fields share TEXT_994 for the
   * step from Name to Type.
   */
  protected final String TEXT_993 = NL + "\t\t\t<ObservationField>" + NL + "\t\t\t\t<Name>";
  protected final String TEXT_994 = "</Name>" + NL + "\t\t\t\t<Type>";
  protected final String TEXT_995 = "</Type>" + NL + "\t\t\t</ObservationField>";
  protected final String TEXT_996 = NL + "\t\t\t<ObservationCode>";
  protected final String TEXT_997 = "</ObservationCode>";
  protected final String TEXT_998 = NL + "\t\t\t<StopCondition>";
  protected final String TEXT_999 = "</StopCondition>";
  protected final String TEXT_1000 = NL + "\t\t\t<ActionField>" + NL + "\t\t\t\t<Name>";
  protected final String TEXT_1001 = "</Type>" + NL + "\t\t\t</ActionField>";
  protected final String TEXT_1002 = NL + "\t\t\t<ActionCode>";
  protected final String TEXT_1003 = "</ActionCode>";
  protected final String TEXT_1004 = NL + "\t\t\t<ConfigurationField>" + NL + "\t\t\t\t<Name>";
  protected final String TEXT_1005 = "</Type>" + NL + "\t\t\t</ConfigurationField>";
  protected final String TEXT_1006 = NL + "\t\t\t<ConfigurationCode>";
  protected final String TEXT_1007 = "</ConfigurationCode>";
  protected final String TEXT_1008 = NL + "\t\t</ReinforcementLearningExperiment>";
  /**
   * The custom experiment opens with a complete start tag, since it takes no attributes.
   */
  protected final String TEXT_1009 = NL + "\t\t<!--   =========  Custom Experiment   ========  -->" + NL + "\t\t<CustomExperiment>";
  protected final String TEXT_1010 = NL + "\t\t\t<CommandLineArguments>";
  protected final String TEXT_1011 = "</CommandLineArguments>";
  protected final String TEXT_1012 = NL + "\t\t\t<VmArgs>";
  protected final String TEXT_1013 = "</VmArgs>";
  protected final String TEXT_1014 = NL + "\t\t\t<Code>";
  protected final String TEXT_1015 = NL + "\t\t</CustomExperiment>";
  /**
   * The test experiment also opens with a complete start tag.
   */
  protected final String TEXT_1016 = NL + "\t\t<!--   =========  Test Experiment   ========  -->" + NL + "\t\t<TestExperiment>";
  protected final String TEXT_1017 = NL + "\t\t\t<SimulationReference>";
  protected final String TEXT_1018 = NL + "\t\t\t</SimulationReference>";
  protected final String TEXT_1019 = NL + "\t\t\t<ModelRelativePath>";
  protected final String TEXT_1020 = "</ModelRelativePath>";
  protected final String TEXT_1021 = NL + "\t\t\t<OnBeforeStartCode>";
  protected final String TEXT_1022 = "</OnBeforeStartCode>";
  protected final String TEXT_1023 = NL + "\t\t\t<OnBeforeStopCode>";
  protected final String TEXT_1024 = "</OnBeforeStopCode>";
  protected final String TEXT_1025 = NL + "\t\t</TestExperiment>";
  protected final String TEXT_1026 = NL + "\t</Experiments>";
  protected final String TEXT_1027 = NL + "\t<JavaClasses>";
  /**
   * Banner and start tag for each Java class.
   */
  protected final String TEXT_1028 = NL + "\t\t<!--   =========   Java Class   ========  -->" + NL + "\t\t<JavaClass>";
  protected final String TEXT_1029 = NL + "\t\t\t<Text>";
  protected final String TEXT_1030 = "</Text>";
  protected final String TEXT_1031 = NL + "\t\t</JavaClass>";
  protected final String TEXT_1032 = NL + "\t</JavaClasses>";
  protected final String TEXT_1033 = NL + "\t<Libraries>";
  /**
   * Banner and start tag for each library.
   */
  protected final String TEXT_1034 = NL + "\t\t<!--   =========   Library   ========  -->" + NL + "\t\t<Library>";
  /**
   * Opens an agent class entry of a library. Its Id, class id and optional icons follow.
   */
  protected final String TEXT_1035 = NL + "\t\t\t<AOCEntry>";
  protected final String TEXT_1036 = NL + "\t\t\t\t<ActiveObjectClassId>";
  protected final String TEXT_1037 = "</ActiveObjectClassId>";
  protected final String TEXT_1038 = NL + "\t\t\t\t<Icon16ResourceReference>";
  protected final String TEXT_1039 = NL + "\t\t\t\t</Icon16ResourceReference>";
  protected final String TEXT_1040 = NL + "\t\t\t\t<Icon32ResourceReference>";
  protected final String TEXT_1041 = NL + "\t\t\t\t</Icon32ResourceReference>";
  protected final String TEXT_1042 = NL + "\t\t\t</AOCEntry>";
  protected final String TEXT_1043 = NL + "\t\t\t<JavaClassId>";
  protected final String TEXT_1044 = "</JavaClassId>";
  protected final String TEXT_1045 = NL + "\t\t\t<IconResourceReference>";
  protected final String TEXT_1046 = NL + "\t\t\t</IconResourceReference>";
  /**
   * Chains the library's three version numbers and Provider.
   */
  protected final String TEXT_1047 = NL + "\t\t\t<VersionMajor>";
  protected final String TEXT_1048 = "</VersionMajor>" + NL + "\t\t\t<VersionMinor>";
  protected final String TEXT_1049 = "</VersionMinor>" + NL + "\t\t\t<VersionBuild>";
  protected final String TEXT_1050 = "</VersionBuild>" + NL + "\t\t\t<Provider>";
  protected final String TEXT_1051 = "</Provider>";
  /**
   * Ends with a space so the optional Edition attribute can follow before ">".
   */
  protected final String TEXT_1052 = NL + "\t\t\t<LibraryPolicy ";
  protected final String TEXT_1053 = "Edition=\"";
  /**
   * Opens Restriction and Regex. TEXT_1055 and TEXT_1056 add MaxCount and close it.
   */
  protected final String TEXT_1054 = NL + "\t\t\t\t<Restriction>" + NL + "\t\t\t\t\t<Regex>";
  protected final String TEXT_1055 = "</Regex>" + NL + "\t\t\t\t\t<MaxCount>";
  protected final String TEXT_1056 = "</MaxCount>" + NL + "\t\t\t\t</Restriction>\t\t\t";
  protected final String TEXT_1057 = NL + "\t\t\t</LibraryPolicy>";
  protected final String TEXT_1058 = "    ";
  protected final String TEXT_1059 = NL + "\t\t\t<Palette>";
  /**
   * Opens a palette Category and its Id.
   */
  protected final String TEXT_1060 = NL + "\t\t\t\t<Category>" + NL + "\t\t\t\t\t<Id>";
  protected final String TEXT_1061 = NL + "\t\t\t\t\t<Element>";
  /**
   * Starts with a space, so trailing whitespace is left on the previous line.
   */
  protected final String TEXT_1062 = " " + NL + "\t\t\t\t\t<ActiveObjectClass>";
  protected final String TEXT_1063 = NL + "\t\t\t\t\t<LibraryElement>";
  protected final String TEXT_1064 = "</LibraryElement>";
  protected final String TEXT_1065 = NL + "\t\t\t\t</Category>";
  protected final String TEXT_1066 = NL + "\t";
  protected final String TEXT_1067 = NL + "\t\t\t\t<ExtraElements>";
  /**
   * AfterBlock opens with its Name.
   */
  protected final String TEXT_1068 = NL + "\t\t\t\t\t<AfterBlock>" + NL + "\t\t\t\t\t\t<Name>";
  protected final String TEXT_1069 = NL + "\t\t\t\t\t\t<Element>";
  protected final String TEXT_1070 = NL + "\t\t\t\t\t</AfterBlock>";
  protected final String TEXT_1071 = NL + "\t\t\t\t</ExtraElements>";
  protected final String TEXT_1072 = "\t\t\t" + NL + "\t\t\t</Palette>";
  protected final String TEXT_1073 = NL + "\t\t</Library>";
  protected final String TEXT_1074 = NL + "\t</Libraries>";
  protected final String TEXT_1075 = NL + "\t<ModelResources>";
  protected final String TEXT_1076 = NL + "\t\t<Resource>";
  /**
   * TEXT_1077 to TEXT_1080 chain Path, ReferencedFromUserCode and Location, and close the
   * Resource.
   */
  protected final String TEXT_1077 = NL + "\t\t\t<Path>";
  protected final String TEXT_1078 = "</Path>" + NL + "\t\t\t<ReferencedFromUserCode>";
  protected final String TEXT_1079 = "</ReferencedFromUserCode>" + NL + "\t\t\t<Location>";
  protected final String TEXT_1080 = "</Location>" + NL + "\t\t</Resource>";
  protected final String TEXT_1081 = NL + "\t</ModelResources>";
  /**
   * Each required library reference sits directly inside Model, indented with four spaces, with no
   * wrapper around the list.
   */
  protected final String TEXT_1082 = NL + "    <RequiredLibraryReference>" + NL + "\t\t<LibraryName>";
  protected final String TEXT_1083 = "</LibraryName>" + NL + "\t\t<VersionMajor>";
  protected final String TEXT_1084 = "</VersionMajor>" + NL + "\t\t<VersionMinor>";
  protected final String TEXT_1085 = "</VersionMinor>" + NL + "\t\t<VersionBuild>";
  protected final String TEXT_1086 = "</VersionBuild>" + NL + "    </RequiredLibraryReference>";
  /**
   * Class path entries also sit directly inside Model with no wrapper.
   */
  protected final String TEXT_1087 = NL + "\t<ClassPathEntry>";
  protected final String TEXT_1088 = NL + "\t\t<ResourceReference>";
  protected final String TEXT_1089 = NL + "\t\t</ResourceReference>";
  protected final String TEXT_1090 = NL + "\t\t<Imported>";
  protected final String TEXT_1091 = "</Imported>" + NL + "\t\t<Folder>";
  protected final String TEXT_1092 = "</Folder>" + NL + "\t</ClassPathEntry>";
  protected final String TEXT_1093 = NL + "\t<CloudModelUuid>";
  protected final String TEXT_1094 = "</CloudModelUuid>";
  /**
   * Closes Model and opens ConvertersApplied. After it only Uuid entries and TEXT_1098 may follow.
   */
  protected final String TEXT_1095 = NL + "</Model>" + NL + "<ConvertersApplied>";
  protected final String TEXT_1096 = NL + "\t<Uuid>";
  protected final String TEXT_1097 = "</Uuid>";
  /**
   * Closes ConvertersApplied and the root element. Nothing may follow.
   */
  protected final String TEXT_1098 = NL + "</ConvertersApplied>" + NL + "</MireMexWorkspace>";

  @Override
  boolean accepts(String name)
  {
    // The String overload delegates to isAccepted. Calls to accepts with code value objects, such
    // as recurrence codes, select other overloads of the same name.
    return isAccepted(name);
  }


	/**
	 * Returns the project file text for model. uiContext's string form fills the root's first
	 * version attribute and alpVersion fills AlpVersion. Each string in uuids becomes a Uuid
	 * inside ConvertersApplied, so uuids must not be null. An exception from a writer, for example
	 * for an unsupported analysis data element, ends the call with no result.
	 */
	public String generate(OMModel model, final ALPVersion alpVersion, final ModelDescriptor uiContext, final List<String> uuids) {
		// Every local writer appends to this one buffer. The mark logic deletes from it by offset,
		// so text must only ever be appended at the end while a mark is set.
		final StringBuffer out = new StringBuffer();
		// Local class that captures out and the enclosing generator, so its methods see ALP, the
		// fragments and accepts. Most of its methods start each child tag with TEXT_2 and the tab
		// indent for the level they are given, so a parent passes its own level plus one to nest a
		// child.
		class XmlElementWriter {

			/**
			 * Writes the Id on its own line and nothing else. It is used alone where an element
			 * needs only its identity, such as queries, conditions, recurring events, synthetic
			 * embedded objects, scale rulers and import settings.
			 */
			void writeId(OMAbstractModelElement e, final int indent) {
				out.append("");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Id>");
				out.append(e.getId());
				out.append("</Id>");
			}

			/**
			 * Writes the header that every model element shares. Id is always written; Name,
			 * Description, USD settings, ExcludeFromBuild and custom modifier code only when set.
			 * Callers append type-specific tags after it, so Id comes first in every element that
			 * uses it.
			 */
			void writeElementProperties(OMAbstractModelElement e, final int indent) {
				writeId(e, indent);
				// A null or empty name writes no Name tag at all, rather than an empty one.
				if (e.getName() != null && e.getName().length() > 0) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Name>");
					out.append(StringUtilities.toCDATA(e.getName()));
					out.append("</Name>");
				}
				if (e.getDescription() != null && e.getDescription().length() > 0) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Description>");
					out.append(StringUtilities.toCDATA(e.getDescription()));
					out.append("</Description>");
				}

				// USD settings need both the ALP flag and an element that implements
				// IUsdModelElement. Any other element skips the whole block.
				if (ProjectFileGenerator.this.ALP && e instanceof IUsdModelElement) {
					final IUsdModelElement usdModel = (IUsdModelElement) e;
					// Read without a null check, so a USD-capable element must always carry
					// properties.
					final OMUsdProperties usdProperties = usdModel.getUsdProperties();

					// NO_LINK is treated as the default and leaves no tag.
					if (usdProperties.getUsdBindingType() != UsdBindingTypeEnum.NO_LINK) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<UsdBindingType>");
						out.append(usdProperties.getUsdBindingType());
						out.append("</UsdBindingType>");
					}
					if (usdProperties.getUsdPath() != null && usdProperties.getUsdPath().length() > 0) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<UsdPath>");
						out.append(StringUtilities.toCDATA(usdProperties.getUsdPath()));
						out.append("</UsdPath>");
					}
					if (usdProperties.getUsdModel() != null && usdProperties.getUsdModel().length() > 0) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<UsdModel>");
						out.append(StringUtilities.toCDATA(usdProperties.getUsdModel()));
						out.append("</UsdModel>");
					}
					// Only false is written. An instanceable element leaves no tag, so the tag's
					// presence alone signals false.
					if (!usdProperties.isUsdInstanceable()) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<UsdIsInstanceable>");
						out.append(usdProperties.isUsdInstanceable());
						out.append("</UsdIsInstanceable>");
					}
					// 100 is the value left out. A cache size of 100 writes nothing; any other
					// value is written as is.
					if (usdProperties.getUsdCacheSize() != 100) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<UsdCacheSize>");
						out.append(usdProperties.getUsdCacheSize());
						out.append("</UsdCacheSize>");
					}
					// Written only when advanced settings are on, so the value is always true when
					// present.
					if (usdProperties.isUseAdvancedUsdSettings()) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<UsdSpecifyAdvancedSettings>");
						out.append(usdProperties.isUseAdvancedUsdSettings());
						out.append("</UsdSpecifyAdvancedSettings>");
					}
					// The wrapper appears only for a non-empty list. Each attribute nests one
					// level deeper than the wrapper and its children two levels deeper.
					if (usdProperties.getUsdAttributesAndVariants().size() > 0) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<UsdAttributesAndVariants>");
						for (OMUsdAttribute attr : usdProperties.getUsdAttributesAndVariants()) {
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent + 1));
							out.append("<UsdAttribute>");
							// Attributes carry their own Id, written two levels below the wrapper
							// like the other attribute children.
							writeId(attr, indent + 2);
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent + 2));
							out.append("<Name>");
							out.append(StringUtilities.toCDATA(attr.getAttributeName()));
							out.append("</Name>");
							// The attribute value is optional. When accepts rejects it, the
							// attribute keeps only Id, Name and UsdIsVariant.
							if (accepts(attr.getValue())) {
								out.append(ProjectFileGenerator.this.TEXT_2);
								out.append(StringUtilities.getTabIndent(indent + 2));
								out.append("<Value>");
								out.append(StringUtilities.toCDATA(attr.getValue()));
								out.append("</Value>");
							}
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent + 2));
							out.append("<UsdIsVariant>");
							out.append(attr.isVariant());
							out.append("</UsdIsVariant>");
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent + 1));
							out.append("</UsdAttribute>");
						}
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("</UsdAttributesAndVariants>");
					}
				}

				// Only true is written, so a missing tag means the element is part of the build.
				if (e.isExcludeFromBuild()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<ExcludeFromBuild>");
					out.append(e.isExcludeFromBuild());
					out.append("</ExcludeFromBuild>");
				}

				// Any element that implements ICustomModifierCode may add this tag after the USD
				// block. The code goes through accepts like other code text.
				if (e instanceof ICustomModifierCode) {
					final String code = ((ICustomModifierCode) e).getCustomModifierCode();
					if (accepts(code)) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<CustomModifierCode>");
						out.append(StringUtilities.toCDATA(code));
						out.append("</CustomModifierCode>");
					}
				}
			}

			/**
			 * Side markups add nothing of their own, so this only forwards to writeRoadMarkup.
			 */
			void writeSideRoadMarkup(final OMAbstractSideRoadMarkup e, final int indent) {
				writeRoadMarkup(e, indent);
			}

			/**
			 * Writes the animation layer header first, then Offset and OnForwardSide, which every
			 * road markup has.
			 */
			void writeRoadMarkup(final OMAbstractRoadMarkup e, final int indent) {
				writeAnimationLayerElement(e, indent);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Offset>");
				out.append(e.getOffset());
				out.append("</Offset>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<OnForwardSide>");
				out.append(e.isOnForwardSide());
				out.append("</OnForwardSide>");
			}

			/**
			 * Writes only the queue path's own flags. It writes no Id or header, so the caller
			 * must write those before it.
			 */
			void writeQueuePath(final OMAbstractQueuePath e, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Reversed>");
				out.append(e.isReversed());
				out.append("</Reversed>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<LimitedCapacity>");
				out.append(e.isLimitedCapacity());
				out.append("</LimitedCapacity>");
				// Capacity is code text and goes through accepts. Reversed and LimitedCapacity are
				// always written.
				if (accepts(e.getCapacity())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Capacity>");
					out.append(StringUtilities.toCDATA(e.getCapacity()));
					out.append("</Capacity>");
				}
			}

			/**
			 * Header plus AdditionalClassCode. Agent classes use this as their opening.
			 */
			void writeContainerElement(final OMAbstractContainerElement e, final int indent) {
				writeElementProperties(e, indent);
				if (accepts(e.getAdditionalCode())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<AdditionalClassCode>");
					out.append(StringUtilities.toCDATA(e.getAdditionalCode()));
					out.append("</AdditionalClassCode>");
				}
			}

			/**
			 * Writes the shared graphical header: element properties, an optional unit, position,
			 * an optional label position and three visibility flags. Every graphical section in
			 * generate calls this before writing its own tags.
			 */
			void writeGraphicalElement(final OMAbstractGraphicalElement element, final int indent) {
				final OMAbstractGraphicalElement ge = element;

				writeElementProperties(ge, indent);
				// Only unit-capable elements reach writeUnit, and that method writes only when
				// units are in use.
				if (ge instanceof IUnitable) {
					writeUnit((IUnitable) ge, indent);
				}

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<X>");
				// formatNumber drops a zero fraction, so a point at (40.0, 12.5) is written as
				// <X>40</X><Y>12.5</Y>.
				out.append(formatNumber(ge.getX()));
				out.append("</X><Y>");
				out.append(formatNumber(ge.getY()));
				out.append("</Y>");
				// A null label writes nothing. Otherwise the label position goes on one line with
				// its own X and Y.
				if (ge.getLabel() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Label><X>");
					out.append(formatNumber(ge.getLabel().getX()));
					out.append("</X><Y>");
					out.append(formatNumber(ge.getLabel().getY()));
					out.append("</Y></Label>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<PublicFlag>");
				out.append(ge.isPublicFlag());
				out.append("</PublicFlag>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<PresentationFlag>");
				// The PresentationFlag tag takes its value from isShowAtRuntime.
				out.append(ge.isShowAtRuntime());
				out.append("</PresentationFlag>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<ShowLabel>");
				out.append(ge.isShowLabel());
				out.append("</ShowLabel>");
			}

			/**
			 * Writes the graphical header, then Lock only when locked, then DrawMode always.
			 */
			void writeAnimationLayerElement(final OMAbstractAnimationLayerElement e, final int indent) {
				writeGraphicalElement(e, indent);
				if (e.isLock()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Lock>");
					out.append(e.isLock());
					out.append("</Lock>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<DrawMode>");
				out.append(e.getDrawMode());
				out.append("</DrawMode>");
			}

			/**
			 * Writes a unit value as an element with a Class attribute, a typed Value child and an
			 * optional Unit child. The value must be a Double or Long, or writeValue throws and
			 * the whole generate call ends.
			 */
			void writeUnitValueTag(final String tagName, final IUnitValue value, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(value));
				out.append("\">");
				// Value and Unit go one level deeper than the enclosing tag.
				writeValue(value.getValue(), indent + 1);
				writeUnitValue(value.getUnit(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * Writes the numeric payload with its type in the Class attribute, so the boxed type
			 * can be told from the text.
			 */
			void writeValue(final Object value, final int indent) {
				if (value instanceof Double) {
					final Double doubleValue = (Double) value;
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Value Class=\"Double\">");
					// A Double with no fraction is written as an integer: 3.0 becomes <Value
					// Class="Double">3</Value>, while the Class attribute still says Double.
					out.append(formatNumber(doubleValue));
					out.append("</Value>");
				} else if (value instanceof Long) {
					final Long longValue = (Long) value;
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Value Class=\"Long\">");
					// Long values are printed in full, with no formatting applied.
					out.append(String.valueOf(longValue));
					out.append("</Value>");
				}

				else {
					// Any other type is rejected, and so is null. The message names the simple
					// class name or says the value is null.
					throw new IllegalArgumentException(
							"not implemented for value = " + (value == null ? "<null value>" : value.getClass().getSimpleName()));
				}
			}

			/**
			 * Writes one code value under tagName. Database and entity values go to their own
			 * writers. Other values become a Class attribute, a Code child and, for unit-carrying
			 * values, a Unit child. A null value writes nothing.
			 */
			void writeCodeValueTag(final String tagName, final ICodeValue codeValue, final int indent,
					final boolean tryWriteInNoteformat) {
				if (codeValue == null) { return; }

				// The checks run in this order and the first match returns. A value matching two
				// of these types is therefore written by the earlier writer.
				if (codeValue instanceof OMDatabaseQueryCodeValue) {
					writeDatabaseQueryCodeValue(tagName, (OMDatabaseQueryCodeValue) codeValue, indent);
					return;
				}

				if (codeValue instanceof DatabaseQueryCodeUnitValue) {
					writeDatabaseQueryCodeUnitValue(tagName, (DatabaseQueryCodeUnitValue) codeValue, indent);
					return;
				}

				if (codeValue instanceof OMDatabaseContextTableCodeValue) {
					writeContextTableCodeValue(tagName, (OMDatabaseContextTableCodeValue) codeValue, indent);
					return;

				}

				if (codeValue instanceof OMDatabaseContextTableColumnCodeValue) {
					writeContextTableColumnCodeValue(tagName, (OMDatabaseContextTableColumnCodeValue) codeValue, indent);
					return;
				}

				if (codeValue instanceof DatabaseContextTableColumnCodeUnitValue) {
					writeContextTableColumnCodeUnitValue(tagName, (DatabaseContextTableColumnCodeUnitValue) codeValue, indent);
					return;
				}

				if (codeValue instanceof OMEntityCodeValue) {
					writeEntityCodeValue(tagName, (OMEntityCodeValue) codeValue, indent);
					return;
				}

				// With tryWriteInNoteformat true, an empty value without a unit leaves no tag at
				// all. Only traffic light durations pass false, so their empty values still
				// produce a tag.
				if ((codeValue instanceof ICodeNotUnitValue) && tryWriteInNoteformat && codeValue.isEmpty()) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(codeValue));
				out.append("\">");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<Code>");
				out.append(StringUtilities.toCDATA(codeValue.getCode()));
				out.append("</Code>");
				// Unit-carrying values add their unit after the code, one level deeper than the
				// tag.
				if (codeValue instanceof ICodeUnitValue) {
					writeUnitValue(((ICodeUnitValue) codeValue).getUnit(), indent + 1);
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * Writes a Unit with the unit's class tag as its Class attribute and the unit as its
			 * body. A null unit writes nothing.
			 */
			void writeUnitValue(final IUnitEnum unit, final int indent) {
				if (unit == null) { return; }
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Unit Class=\"");
				out.append(XmlAlpConstants.element2tag(unit));
				out.append("\">");
				out.append(StringUtilities.toCDATA(unit));
				out.append("</Unit>");
			}

			/**
			 * Writes the common part of a table query: Id, TableReference and any conditions, all
			 * at indent. A null query writes nothing, which leaves the caller's wrapper tags
			 * empty.
			 */
			void writeTableQuery(final OMDatabaseTableQuery query, final int indent) {
				if (query == null) { return; }

				writeId(query, indent);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<TableReference>");
				// The reference goes one level deeper than TableReference. A reference of no known
				// kind leaves TableReference empty, because writeReference writes nothing for it.
				writeReference((IReference) query.getTableReference(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</TableReference>");

				// Each condition becomes a Condition element at the same level as Id.
				if (!query.getConditions().isEmpty()) {
					final Iterator<OMDatabaseQueryCondition> iterator = query.getConditions().iterator();
					while (iterator.hasNext()) {
						final OMDatabaseQueryCondition condition = iterator.next();
						writeQueryCondition("Condition", condition, indent);
					}
				}
			}

			/**
			 * Adds argument and value column references to the table query. These wrappers sit one
			 * level deeper than the query's Id, and their reference contents two levels deeper.
			 */
			void writeTableFunctionQuery(final OMDatabaseTableFunctionQuery query, final int indent) {
				if (query == null) { return; }

				writeTableQuery(query, indent);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ArgumentColumnReference>");
				writeReference((IReference) query.getArgumentColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</ArgumentColumnReference>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ValueColumnReference>");
				writeReference((IReference) query.getValueColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</ValueColumnReference>");
			}

			/**
			 * Start, end and weight columns of a ranges query. A null query writes nothing, not
			 * even the column wrappers.
			 */
			void writeCustomDistributionRangesQuery(final OMDatabaseCustomDistributionRangesQuery query, final int indent) {
				if (query == null) { return; }

				writeTableQuery(query, indent);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<StartColumnReference>");
				writeReference((IReference) query.getStartColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</StartColumnReference>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<EndColumnReference>");
				writeReference((IReference) query.getEndColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</EndColumnReference>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<WeightColumnReference>");
				writeReference((IReference) query.getWeightColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</WeightColumnReference>");
			}

			/**
			 * Value and weight columns of a frequency query.
			 */
			void writeCustomDistributionFrequencyQuery(final OMDatabaseCustomDistributionFrequencyQuery query,
					final int indent) {
				if (query == null) { return; }

				writeTableQuery(query, indent);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ValueColumnReference>");
				writeReference((IReference) query.getValueColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</ValueColumnReference>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<WeightColumnReference>");
				writeReference((IReference) query.getWeightColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</WeightColumnReference>");
			}

			/**
			 * A sample query adds only the value column.
			 */
			void writeCustomDistributionSampleQuery(final OMDatabaseCustomDistributionSampleQuery query, final int indent) {
				if (query == null) { return; }

				writeTableQuery(query, indent);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ValueColumnReference>");
				writeReference((IReference) query.getValueColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</ValueColumnReference>");
			}

			/**
			 * Option and weight columns of an options query.
			 */
			void writeCustomDistributionOptionsQuery(final OMDatabaseCustomDistributionOptionsQuery query,
					final int indent) {
				if (query == null) { return; }

				writeTableQuery(query, indent);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<OptionColumnReference>");
				writeReference((IReference) query.getOptionColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</OptionColumnReference>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<WeightColumnReference>");
				writeReference((IReference) query.getWeightColumn(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</WeightColumnReference>");
			}

			/**
			 * Unlike the custom distribution queries, the column wrappers here sit at the same
			 * level as the query's Id, with the references one level deeper.
			 */
			void writeScheduleIntervalQuery(final OMDatabaseScheduleIntervalQuery query, final int indent) {
				if (query == null) { return; }

				writeTableQuery(query, indent);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<StartColumnReference>");
				writeReference((IReference) query.getStartColumn(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</StartColumnReference>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<EndColumnReference>");
				writeReference((IReference) query.getEndColumn(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</EndColumnReference>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<ValueColumnReference>");
				writeReference((IReference) query.getValueColumn(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</ValueColumnReference>");
			}

			/**
			 * Writes a query-based value with its Type first, then Id, then ColumnReference. Here
			 * the Id follows Type instead of leading the element.
			 */
			void writeDatabaseQueryCodeValue(final String tagName, final OMDatabaseQueryCodeValue code, final int indent) {

				if (code == null) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(code));
				out.append("\">");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<Type>");
				out.append(code.getType());
				out.append("</Type>");

				writeId(code, indent + 1);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ColumnReference>");
				writeReference((IReference) code.getColumnReference(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</ColumnReference>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * Writes the unit form: the query value under a Value child, then the unit.
			 */
			void writeDatabaseQueryCodeUnitValue(final String tagName, final ICodeUnitValue<OMDatabaseQueryCodeValue, IUnitEnum> value,
					final int indent) {

				if (value == null) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(value));
				out.append("\">");

				// Passing "Value" as the tag makes the nested query value a Value element inside
				// this one.
				writeDatabaseQueryCodeValue("Value", value.getValue(), indent + 1);
				writeUnitValue(value.getUnit(), indent + 1);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * Writes one filter condition: Id, column, compared value, then operator, all one
			 * level under tagName.
			 */
			void writeQueryCondition(final String tagName, final OMDatabaseQueryCondition condition, final int indent) {
				if (condition == null) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(">");

				writeId(condition, indent + 1);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ColumnReference>");
				writeReference((IReference) condition.getColumnReference(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</ColumnReference>");

				// tryWriteInNoteformat is true, so an empty comparison value leaves no Value tag
				// and the condition keeps only Id, ColumnReference and Operator.
				writeCodeValueTag("Value", condition.getValue(), indent + 1, true);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<Operator>");
				out.append(condition.getOperator());
				out.append("</Operator>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * A context table value carries only its Id between the tags.
			 */
			void writeContextTableCodeValue(final String tagName, final OMDatabaseContextTableCodeValue code, final int indent) {
				if (code == null) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(code));
				out.append("\">");

				writeId(code, indent + 1);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * A context table column value carries only its column reference.
			 */
			void writeContextTableColumnCodeValue(final String tagName, final OMDatabaseContextTableColumnCodeValue code,
					final int indent) {
				if (code == null) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(code));
				out.append("\">");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ColumnReference>");
				writeReference((IReference) code.getColumnReference(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</ColumnReference>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * Unit form of a context table column value: the column value under a Value child,
			 * then the unit.
			 */
			void writeContextTableColumnCodeUnitValue(final String tagName,
					final ICodeUnitValue<OMDatabaseContextTableColumnCodeValue, IUnitEnum> value,
					final int indent) {

				if (value == null) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(value));
				out.append("\">");

				writeContextTableColumnCodeValue("Value", value.getValue(), indent + 1);
				writeUnitValue(value.getUnit(), indent + 1);

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * An entity value records whether it is an agent entity and, nested two levels in, the
			 * embedded object it refers to.
			 */
			void writeEntityCodeValue(final String tagName, final OMEntityCodeValue code, final int indent) {

				if (code == null) { return; }

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tagName);
				out.append(" Class=\"");
				out.append(XmlAlpConstants.element2tag(code));
				out.append("\">");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<IsAgentEntity>");
				out.append(code.isAgentEntity());
				out.append("</IsAgentEntity>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<EntityEmbeddedObject>");
				// The embedded object must not be null, since writeEmbeddedObject reads from it
				// straight away.
				writeEmbeddedObject(code.getEntityEmbeddedObject(), indent + 2);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("</EntityEmbeddedObject>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tagName);
				out.append(">");
			}

			/**
			 * Builds a single-line X, Y, Z fragment with no indent or line break. For (1.0, 2.5,
			 * 0.0) it returns <X>1</X><Y>2.5</Y><Z>0</Z>.
			 */
			String pointXyzString(final OMPoint3D point) {
				return "<X>" + formatNumber(point.getX()) + "</X><Y>" + formatNumber(point.getY()) + "</Y><Z>"
						+ formatNumber(point.getZ()) + "</Z>";
			}

			/**
			 * Two-dimensional form of the same fragment: (3.0, 4.25) gives <X>3</X><Y>4.25</Y>.
			 */
			String pointXyString(final OMPoint2D point) {
				return "<X>" + formatNumber(point.getX()) + "</X><Y>" + formatNumber(point.getY()) + "</Y>";
			}

			/**
			 * Writes whole numbers without ".0" and every other value in Java's default double
			 * form. 12.0 gives "12" and 12.5 gives "12.5". 3e9 casts to 2147483647, fails the
			 * comparison and prints "3.0E9". NaN casts to 0, also fails, and prints "NaN". -0.0
			 * casts to 0, compares equal, and prints "0".
			 */
			String formatNumber(final double value) {
				String text;
				final int intValue = (int) value;
				// Comparing the truncated int with the original is true only when the value is a
				// whole number inside the int range.
				if (intValue == value) {
					text = String.valueOf(intValue);
				} else {
					text = String.valueOf(value);
				}

				return text;
			}

			/**
			 * Same rule for float: 7.0f gives "7" and 2.5f gives "2.5". The int is widened back to
			 * float for the comparison; 1e10f saturates to 2147483647, differs, and prints
			 * "1.0E10".
			 */
			String formatNumber(final float value) {
				String text;
				final int intValue = (int) value;
				if (intValue == value) {
					text = String.valueOf(intValue);
				} else {
					text = String.valueOf(value);
				}

				return text;
			}

			/**
			 * Writes the unit only when the element uses units. The body is the unit's own string
			 * form, not passed through toCDATA.
			 */
			void writeUnit(final IUnitable unitable, final int indent) {
				if (unitable.isUseUnits()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Unit>");
					out.append(unitable.getUnit());
					out.append("</Unit> ");
				}
			}

			/**
			 * Writes an Array block for array variables: the dimension references, then the custom
			 * expressions with their coordinates and expression text. A non-array variable writes
			 * nothing.
			 */
			void writeArrayVariable(final OMDynamicVariable e, final int indent) {
				// Because && short-circuits, the parent is cast and tested only when ALP is false.
				// With ALP true the flag is false and the parent may be of any type.
				final boolean writeEmptystring = (!ALP && Utils.isAOCIntefaceSD((OMAbstractContainerElement) e.getParent()));

				if (e.isArray()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Array>");
					// Each dimension reference sits in a Dimension tag one level under Array, with
					// its contents two levels under.
					for (final OMDimensionReference ref : e.getDimensionReferences()) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("\t<Dimension>");
						writeReference(ref, indent + 2);
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("\t</Dimension>");
					}

					// Custom expressions follow all dimensions. Each one has an Id, its
					// coordinates and an optional expression.
					for (final OMCustomExpression customExpr : e.getCustomExpressions()) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("\t<CustomExpression>");

						writeId(customExpr, indent + 2);

						for (final ISliceItemReference ref : customExpr.getCoordinates()) {
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent));
							out.append("\t\t<Coordinate>");

							// Both kinds of coordinate are written the same way. The type checks
							// only serve to reject any other kind.
							if (ref instanceof OMDimensionItemReference) {
								writeReference((IReference) ref, indent + 3);
							}

							else if (ref instanceof OMDimensionReference) {
								writeReference((IReference) ref, indent + 3);
							}

							else {
								// Any other coordinate type stops generation with this exception.
								throw new IllegalStateException("Unknown coordinate of custom expression: " + ref);
							}

							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent));
							out.append("\t\t</Coordinate>");
						}

						final String expr = customExpr.getExpression();
						// When writeEmptystring is set, the test is isNonEmptyText instead of
						// accepts, so the expression is kept or dropped by that rule instead.
						if (writeEmptystring ? isNonEmptyText(expr) : accepts(expr)) {
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent));
							out.append("\t\t<Expression>");
							out.append(StringUtilities.toCDATA(expr));
							out.append("</Expression>");
						}

						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("\t</CustomExpression>");
					}

					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</Array>");
				}
			}

			/**
			 * Writes dimension references only for parameters whose type string is exactly
			 * "HyperArray". Unlike writeArrayVariable, no Array wrapper surrounds them.
			 */
			void writeHyperArray(final OMParameter e, final int indent) {
				if ("HyperArray".equals(e.getType())) {
					for (final OMDimensionReference ref : e.getDimensionReferences()) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("\t<Dimension>");
						writeReference(ref, indent + 2);
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("\t</Dimension>");
					}
				}
			}

			/**
			 * Each shadow gets a full graphical header one level deeper than its Shadow tag. A
			 * variable with no shadows writes nothing here.
			 */
			void writeShadows(final OMDynamicVariable e, final int indent) {
				final Collection<? extends OMShadow> shadows = e.getShadows();
				for (final OMShadow omShadow : shadows) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Shadow>");
					writeGraphicalElement(omShadow, indent + 1);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</Shadow>");
				}
			}

			/**
			 * Writes the points of a polyline. An empty list still writes the Points open and
			 * close tags.
			 */
			void writePolylinePoints(final IPolylineModel<? extends OMPoint2D> e, final int indent) {
				final OMPointList<? extends OMPoint2D> points = e.getPointList();
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Points>");
				// Coordinates go through formatNumber, so whole coordinates lose their ".0".
				for (int i = 0; i < points.size(); i++) {
					final OMPoint2D point = points.get(i);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<Point><X>");
					out.append(formatNumber(point.getX()));
					out.append("</X><Y>");
					out.append(formatNumber(point.getY()));
					out.append("</Y></Point>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));

				out.append("</Points>");
			}

			/**
			 * Three-dimensional version, with each point's X, Y and Z on one line.
			 */
			void writePoint3DList(final OMPointList<OMPoint3D> list, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Points>");
				for (int i = 0; i < list.size(); i++) {
					final OMPoint3D point = list.get(i);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<Point><X>");
					out.append(formatNumber(point.getX()));
					out.append("</X><Y>");
					out.append(formatNumber(point.getY()));
					out.append("</Y><Z>");
					out.append(formatNumber(point.getZ()));
					out.append("</Z></Point>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));

				out.append("</Points>");
			}

			// Start of an optional section in the output; the section is cut off again
			// on resetToMark() unless markChanged() was called after setMark().
			int mark = 0;
			/**
			 * Set by markChanged. While it stays false, resetToMark removes everything appended
			 * since setMark.
			 */
			boolean changed = false;

			/**
			 * Records the current buffer length as the start of an optional section. There is a
			 * single mark, so sections cannot nest: calling setMark again discards the earlier
			 * position.
			 */
			void setMark() {
				this.mark = out.length();
				this.changed = false;
			}

			/**
			 * Called once something worth keeping has been written after the mark, usually at the
			 * top of each loop pass.
			 */
			void markChanged() {
				this.changed = true;
			}

			/**
			 * Ends the optional section. With no variables, for example, only the Variables open
			 * and close tags were appended after setMark. changed is still false, so those tags
			 * are deleted and the buffer returns to its length at the mark.
			 */
			void resetToMark() {
				if (!this.changed) {
					out.delete(this.mark, out.length());
				}
				// Re-marks at the current end, so the next section starts fresh even without its
				// own setMark call.
				setMark();
			}

			/**
			 * Writes the auto update, recurrence and logging settings of a data element using
			 * fixed-depth fragments, so the caller's depth does not apply.
			 */
			void writeUpdateProperties(final IDataUpdatingElement e) {
				out.append(ProjectFileGenerator.this.TEXT_116);
				out.append(e.isAutoUpdate());
				out.append(ProjectFileGenerator.this.TEXT_117);
				// The recurrence properties go six levels deep, inside the RecurrenceProperties
				// tags that TEXT_117 and TEXT_118 supply.
				writeRecurringEvent(e.getUpdateTimeProperties(), 6);
				out.append(ProjectFileGenerator.this.TEXT_118);
				// Logging is written only when it is off, so a missing tag means on.
				if (!e.isLogging()) {
					out.append(ProjectFileGenerator.this.TEXT_119);
					out.append(e.isLogging());
					out.append("</Logging>");
				}
			}

			/**
			 * Writes one output: a graphical header one level deeper than Output, then Type,
			 * optional unit data, Value, computation moment, computation time code and computation
			 * date.
			 */
			void writeOutput(final OMOutput e, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Output>");

				writeGraphicalElement(e, indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<Type>");
				out.append(StringUtilities.toCDATA(e.getType()));
				out.append("</Type>");

				if (e.getUnitType() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<UnitType>");
					out.append(StringUtilities.toCDATA(e.getUnitType()));
					out.append("</UnitType>");
				}

				if (e.getUnitOfValue() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<UnitOfValue Class=\"");
					// The Class attribute holds the simple class name of the unit object, not its
					// element2tag tag.
					out.append(e.getUnitOfValue().getClass().getSimpleName());
					out.append("\">");
					out.append(StringUtilities.toCDATA(e.getUnitOfValue()));
					out.append("</UnitOfValue>");
				}

				writeCodeValueTag("Value", e.getValue(), indent + 1, true);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ComputationMoment>");
				out.append(e.getComputationMoment());
				out.append("</ComputationMoment>");
				writeCodeValueTag("ComputationTimeCode", e.getComputationTimeCode(), indent + 1, true);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent + 1));
				out.append("<ComputationDate>");
				// The date is read through getTime() without a null check, so an output must
				// always carry a computation date.
				out.append(e.getComputationDate().getTime());
				out.append("</ComputationDate>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</Output>");
			}

			/**
			 * Writes a recurring event's Id, its at-time flag and date, then the occurrence time
			 * and recurrence code when accepted.
			 */
			void writeRecurringEvent(final OMRecurringEventProperties p, final int indent) {
				writeId(p, indent);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<OccurrenceAtTime>");
				out.append(p.isOccurrenceAtTime());
				out.append("</OccurrenceAtTime>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<OccurrenceDate>");
				// The occurrence date is also read without a null check.
				out.append(p.getOccurrenceDate().getTime());
				out.append("</OccurrenceDate>");
				// Both accepts and the empty-value rule in writeCodeValueTag can drop the tag, so
				// a value must pass both to appear.
				if (accepts(p.getOccurrenceTimeCode())) {
					writeCodeValueTag("OccurrenceTime", p.getOccurrenceTimeCode(), indent, true);
				}
				if (accepts(p.getRecurrenceCode())) {
					writeCodeValueTag("RecurrenceCode", p.getRecurrenceCode(), indent, true);
				}
			}

			/**
			 * Writes a scene connector: graphical header, connection settings, then optional
			 * offset, rotation and scale code, then the mirror flag.
			 */
			void writeOmniverseConnector(final OMOmniverseConnector e, final int indent) {
				writeGraphicalElement(e, indent);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<UsdConnectionMode>");
				out.append(e.getConnectionMode());
				out.append("</UsdConnectionMode>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<UsdScenePath>");
				// The scene path is appended as is, while the password goes through toCDATA.
				out.append(e.getScenePath());
				out.append("</UsdScenePath>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Password>");
				out.append(StringUtilities.toCDATA(e.getPassword()));
				out.append("</Password>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<UsdStartConnector>");
				out.append(e.isStartConnector());
				out.append("</UsdStartConnector>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<UsdOpenScene>");
				out.append(e.isOpenScene());
				out.append("</UsdOpenScene>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<UsdUseGeneratedObjects>");
				out.append(e.isUseGeneratedObjects());
				out.append("</UsdUseGeneratedObjects>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<UsdConnectorPort>");
				out.append(e.getConnectorPort());
				out.append("</UsdConnectorPort>");
				// Offsets, rotations and scales are written only when accepted, and are appended
				// raw rather than through toCDATA.
				if (accepts(e.getDX())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<DxCode>");
					out.append(e.getDX());
					out.append("</DxCode>");
				}
				if (accepts(e.getDY())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<DyCode>");
					out.append(e.getDY());
					out.append("</DyCode>");
				}
				if (accepts(e.getDZ())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<DzCode>");
					out.append(e.getDZ());
					out.append("</DzCode>");
				}
				if (accepts(e.getRotationX())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<RotationXCode>");
					out.append(e.getRotationX());
					out.append("</RotationXCode>");
				}
				if (accepts(e.getRotationY())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<RotationYCode>");
					out.append(e.getRotationY());
					out.append("</RotationYCode>");
				}
				if (accepts(e.getRotationZ())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<RotationZCode>");
					out.append(e.getRotationZ());
					out.append("</RotationZCode>");
				}
				if (accepts(e.getScaleX())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<ScaleXCode>");
					out.append(e.getScaleX());
					out.append("</ScaleXCode>");
				}
				if (accepts(e.getScaleY())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<ScaleYCode>");
					out.append(e.getScaleY());
					out.append("</ScaleYCode>");
				}
				if (accepts(e.getScaleZ())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<ScaleZCode>");
					out.append(e.getScaleZ());
					out.append("</ScaleZCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<UsdMirrorBasis>");
				out.append(e.isMirrorBasis());
				out.append("</UsdMirrorBasis>");
			}

			/**
			 * Writes route provider settings. Every field is written except the custom provider
			 * code, which has to pass accepts.
			 */
			void writeRouteProviderProperties(final OMRouteProviderProperties p, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<RouteProviderType>");
				out.append(p.getRouteProviderType());
				out.append("</RouteProviderType>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<RouteNotFound>");
				out.append(p.getRouteNotFound());
				out.append("</RouteNotFound>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<TransportType>");
				out.append(p.getTransportType());
				out.append("</TransportType>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<RoutingMethod>");
				out.append(p.getRoutingMethod());
				out.append("</RoutingMethod>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<PathfindingAlgorithm>");
				out.append(p.getPathfindingAlgorithm());
				out.append("</PathfindingAlgorithm>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<CustomRouteProvider>");
				out.append(p.isCustomRouteProvider());
				out.append("</CustomRouteProvider>");

				if (accepts(p.getCustomRouteProviderCode())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<CustomRouteProviderCode>");
					out.append(StringUtilities.toCDATA(p.getCustomRouteProviderCode()));
					out.append("</CustomRouteProviderCode>");
				}

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<RouteSourceResourceReference>");
				// A null or unknown resource reference leaves the wrapper empty.
				writeReference((IReference) p.getRouteSourceResourceRef(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</RouteSourceResourceReference>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<RouteGraphResourceReference>");
				writeReference((IReference) p.getRouteGraphResourceRef(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</RouteGraphResourceReference>");
			}

			/**
			 * Writes a statistics item under the given tag name. Indentation is fixed in the
			 * fragments and writeId gets level 6, so the item sits five tabs deep wherever it is
			 * called from.
			 */
			void writeStatisticsItem(final OMStatisticsItem statisticsItem, final String tagName) {
				out.append(ProjectFileGenerator.this.TEXT_187);
				out.append(tagName);
				out.append(">");
				writeId(statisticsItem, 6);
				out.append(ProjectFileGenerator.this.TEXT_188);
				out.append(StringUtilities.toCDATA(statisticsItem.getName()));
				out.append(ProjectFileGenerator.this.TEXT_189);
				// Type is appended raw, while name, expression and condition go through toCDATA.
				out.append(statisticsItem.getType());
				out.append(ProjectFileGenerator.this.TEXT_190);
				out.append(StringUtilities.toCDATA(statisticsItem.getExpression()));
				out.append(ProjectFileGenerator.this.TEXT_191);
				out.append(StringUtilities.toCDATA(statisticsItem.getCondition()));
				out.append(ProjectFileGenerator.this.TEXT_192);
				out.append(tagName);
				out.append(">");
			}

			/**
			 * Picks the writer for the reference kind. A null reference, or one of any other kind,
			 * writes nothing; this is how callers end up with empty wrapper tags for missing
			 * references.
			 */
			void writeReference(final IReference reference, final int indent) {
				if (reference instanceof OMItemReference) {
					writeItemReference((OMItemReference<? extends IItemReferencable>) reference, indent);
				} else if (reference instanceof OMClassReference) {
					writeClassReference((OMClassReference) reference, indent);
				} else if (reference instanceof OMPackageReference) {
					writePackageReference((OMPackageReference) reference, indent);
				}
			}

			<T extends IItemReferencable> void writeItemReference(OMItemReference<T> ref, final int indent) {
				// An item reference writes its class part first, and that writes the package, so
				// the output order is PackageName, ClassName, ItemName.
				OMClassReference<? extends IClassReferencable> aocRef = ref.getClassReference();

				// A missing class part is logged. When the referenced element can still be
				// reached, a new reference is built from it and written instead.
				if (aocRef == null) {
					Logger.error("Item reference with null class: " + ref);
					final T referencableElement = ref.getElement();
					if (referencableElement != null) {
						Logger.info("- Item reference was fixed to : " + referencableElement);
						// ref is replaced, so the ItemName below is also taken from the rebuilt
						// reference.
						ref = OM8.newItemReference(referencableElement);
						aocRef = ref.getClassReference();
					}
				}

				// If the element could not be reached either, the class and package parts are left
				// out and only ItemName is written.
				if (aocRef != null) {
					writeClassReference(aocRef, indent);
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<ItemName>");
				out.append(StringUtilities.toCDATA(ref.getElementName()));
				out.append("</ItemName>");
			}

			<T extends IClassReferencable> void writeClassReference(OMClassReference<T> ref, final int indent) {
				// Same repair one level up: a missing package is logged and rebuilt from the class
				// element when that element can be reached.
				OMPackageReference pkg = ref.getPackageReference();
				if (pkg == null) {
					Logger.error("Class reference with null package: " + ref);
					final T classElement = ref.getElement();
					if (classElement != null) {
						Logger.info("- Class reference was fixed to : " + classElement);
						// Reassigning ref means ClassName below is taken from the rebuilt
						// reference.
						ref = OM8.newClassReference(classElement);
						pkg = ref.getPackageReference();
					}
				}
				// Without a package, the reference writes only ClassName.
				if (pkg != null) {
					writePackageReference(pkg, indent);
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<ClassName>");
				out.append(StringUtilities.toCDATA(ref.getElementName()));
				out.append("</ClassName>");
			}

			/**
			 * A package reference writes only its name. Version numbers are written only in the
			 * dependency list near the end of generate.
			 */
			void writePackageReference(final OMPackageReference ref, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<PackageName>");
				out.append(StringUtilities.toCDATA(ref.getElementName()));
				out.append("</PackageName>");
			}

			/**
			 * Writes each parameter-to-column pair as an Item holding Key and Value one level
			 * deeper, with their contents two levels deeper.
			 */
			void writeParameterColumnMapping(final List<Pair<IReference<OMParameter>, IReference<OMAbstractDatabaseColumn>>> list,
					final int indent) {
				list.forEach(pair -> {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Item>");

					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<Key>");

					// Parameters found in FAKE_PARAMETER_2_NAME are written as their mapped name
					// in plain text, not as a reference. A null parameter reference skips this
					// test and falls through to writeReference, which writes nothing and leaves
					// Key empty.
					if (pair.getValue0() != null && FakeParameters.FAKE_PARAMETER_2_NAME.containsKey(pair.getValue0().getElement())) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent + 2));
						out.append(FakeParameters.FAKE_PARAMETER_2_NAME.get(pair.getValue0().getElement()));
					} else {
						writeReference(pair.getValue0(), indent + 2);
					}

					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("</Key>");

					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<Value>");
					writeReference(pair.getValue1(), indent + 2);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("</Value>");

					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</Item>");
				});
			}

			/**
			 * Tells a missing value from a present one: 255 writes <Color>255</Color>, and null
			 * writes the self-closing <Color/> rather than leaving the tag out.
			 */
			void writeOptionalInteger(final Integer i, final String tag, final int indent) {
				if (i != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<");
					out.append(tag);
					out.append(">");
					out.append(i);
					out.append("</");
					out.append(tag);
					out.append(">");
				} else {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<");
					out.append(tag);
					out.append("/>");
				}
			}

			/**
			 * Writes every constant of the set's enum type: contained ones first with Contained
			 * true, then the rest with Contained false, each group in declaration order. For an
			 * enum A, B, C and the set {B}, the order is B true, A false, C false.
			 */
			void writeEnumSet(final EnumSet<?> enumSet, final String tag, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<");
				out.append(tag);
				out.append(">");
				for (final Enum p : enumSet) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<Element Contained=\"true\">");
					out.append(p);
					out.append("</Element>");
				}
				// complementOf also works on an empty set, because an EnumSet keeps its element
				// type. An empty set therefore lists every constant as false.
				for (final Enum p : EnumSet.complementOf(enumSet)) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<Element Contained=\"false\">");
					out.append(p);
					out.append("</Element>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</");
				out.append(tag);
				out.append(">");
			}

			/**
			 * Writes an embedded object. A synthetic one gets only its Id; any other gets the full
			 * graphical header. Everything after the header is written for both, so the children
			 * after it come in the same order either way.
			 */
			void writeEmbeddedObject(final OMEmbeddedObject e, final int indent) {

				if (e.isSynthetic()) {
					writeId(e, indent);
				} else {
					writeGraphicalElement(e, indent);
				}

				// The presentation is recorded by its Id only.
				if (e.getPresentation() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<PresentationId>");
					out.append(e.getPresentation().getId());
					out.append("</PresentationId>");
				}
				if (e.getAocReference() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<ActiveObjectClass>");
					writeReference(e.getAocReference(), indent + 1);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</ActiveObjectClass>");
				}

				// Generic parameter substitutes, like the parameter values below, are written only
				// with ALP.
				if (ALP) {
					for (final OMGenericParameterSubstitute gp : e.getGenericParameterSubstitutes()) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("<GenericParameterSubstitute>");

						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent + 1));
						out.append("<GenericParameterSubstituteReference>");
						writeReference(gp.getGenericParameterReference(), indent + 2);
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent + 1));
						out.append("</GenericParameterSubstituteReference>");

						writeCodeValueTag("GenericParameterSubstituteValue", gp.getValue(), indent + 1, true);

						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent));
						out.append("</GenericParameterSubstitute>");
					}
				}

				// With ALP the Parameters wrapper is always written, even for an object with no
				// parameter values.
				if (ALP) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Parameters>");
					for (final OMParamNameValue paramValue : e.getParamNameValues()) {
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent + 1));
						out.append("<Parameter>");
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent + 2));
						out.append("<Name>");
						out.append(StringUtilities.toCDATA(paramValue.getName()));
						out.append("</Name>");
						writeCodeValueTag("Value", paramValue.getValue(), indent + 2, true);
						// Editor properties appear only for a non-empty map. Keys are appended raw
						// and values through their string form.
						if (paramValue.getEditorProperties() != null && paramValue.getEditorProperties().size() > 0) {
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent + 2));
							out.append("<Properties>");
							for (final String key : paramValue.getEditorProperties().keySet()) {
								out.append(ProjectFileGenerator.this.TEXT_2);
								out.append(StringUtilities.getTabIndent(indent + 3));
								out.append("<Property>");

								out.append(ProjectFileGenerator.this.TEXT_2);
								out.append(StringUtilities.getTabIndent(indent + 4));
								out.append("<Key>");
								out.append(key);
								out.append("</Key>");

								out.append(ProjectFileGenerator.this.TEXT_2);
								out.append(StringUtilities.getTabIndent(indent + 4));
								out.append("<Value>");
								// The cast selects the append(Object) overload, so the value's
								// toString is written whatever the map's declared value type is.
								out.append((Object) paramValue.getEditorProperties().get(key));
								out.append("</Value>");

								out.append(ProjectFileGenerator.this.TEXT_2);
								out.append(StringUtilities.getTabIndent(indent + 3));
								out.append("</Property>");
							}
							out.append(ProjectFileGenerator.this.TEXT_2);
							out.append(StringUtilities.getTabIndent(indent + 2));
							out.append("</Properties>");
						}
						out.append(ProjectFileGenerator.this.TEXT_2);
						out.append(StringUtilities.getTabIndent(indent + 1));
						out.append("</Parameter>");
					}
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</Parameters>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<ReplicationFlag>");
				// The flag comes from Utils.getReplicatedFlagFixed rather than from a getter on
				// the object.
				out.append(Utils.getReplicatedFlagFixed(e));
				out.append("</ReplicationFlag>");
				if (accepts(e.getReplicationCode())) {
					writeCodeValueTag("Replication", e.getReplicationCode(), indent, true);
				}
				if (accepts(e.getEnvironmentCode())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<EnvironmentCode>");
					out.append(StringUtilities.toCDATA(e.getEnvironmentCode()));
					out.append("</EnvironmentCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<CollectionType>");
				out.append(e.getCollectionType());
				out.append("</CollectionType>");

				// Statistics items use the fixed indentation of their fragments, not indent.
				for (final OMStatisticsItem statisticsItem : e.getStatistics()) {
					writeStatisticsItem(statisticsItem, "StatisticsItem");
				}

				// Written only when true.
				if (e.isInEnvironment()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<InEnvironment>true</InEnvironment>");
				}
				if (accepts(e.getInitialSpeedCode())) {
					writeCodeValueTag("InitialSpeedCode", e.getInitialSpeedCode(), indent, true);
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<InitialLocationType>");
				out.append(e.getInitialLocationType());
				out.append("</InitialLocationType>");
				if (accepts(e.getXCode())) {
					writeCodeValueTag("XCode", e.getXCode(), indent, true);
				}
				if (accepts(e.getYCode())) {
					writeCodeValueTag("YCode", e.getYCode(), indent, true);
				}
				if (accepts(e.getZCode())) {
					writeCodeValueTag("ZCode", e.getZCode(), indent, true);
				}
				if (accepts(e.getColumnCode())) {
					writeCodeValueTag("ColumnCode", e.getColumnCode(), indent, true);
				}
				if (accepts(e.getRowCode())) {
					writeCodeValueTag("RowCode", e.getRowCode(), indent, true);
				}
				if (accepts(e.getLatitudeCode())) {
					writeCodeValueTag("LatitudeCode", e.getLatitudeCode(), indent, true);
				}
				if (accepts(e.getLongitudeCode())) {
					writeCodeValueTag("LongitudeCode", e.getLongitudeCode(), indent, true);
				}
				if (accepts(e.getNodeCode())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<NodeCode>");
					out.append(StringUtilities.toCDATA(e.getNodeCode()));
					out.append("</NodeCode>");
				}
				if (accepts(e.getLocationNameCode())) {
					writeCodeValueTag("LocationNameCode", e.getLocationNameCode(), indent, true);
				}
				if (accepts(e.getRouteProviderCode())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<RouteProviderCode>");
					out.append(StringUtilities.toCDATA(e.getRouteProviderCode()));
					out.append("</RouteProviderCode>");
				}
				if (accepts(e.getAdditionalCode())) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<AdditionalClassCode>");
					out.append(StringUtilities.toCDATA(e.getAdditionalCode()));
					out.append("</AdditionalClassCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<InitializationType>");
				out.append(e.getInitializationType());
				out.append("</InitializationType>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<InitializationDatabaseTableQuery>");
				// The query is cast to OMDatabaseTableQuery. A null query still leaves the empty
				// wrapper in place.
				writeTableQuery((OMDatabaseTableQuery) e.getInitializationDatabaseTableQuery(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</InitializationDatabaseTableQuery>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<InitializationDatabaseType>");
				out.append(e.getInitializationDatabaseType());
				out.append("</InitializationDatabaseType>");

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<QuantityColumn>");
				writeReference((IReference) e.getQuantityColumn(), indent + 1);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</QuantityColumn>");

				// The mapping wrapper appears only for a non-null, non-empty list.
				if (e.getMappingParameterToDatabaseColumn() != null && !e.getMappingParameterToDatabaseColumn().isEmpty()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<ParameterToDatabaseColumnMapping>");
					writeParameterColumnMapping(e.getMappingParameterToDatabaseColumn(), indent + 1);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</ParameterToDatabaseColumnMapping>");
				}

				// Physical length, width and height follow; any that are empty leave no tag.
				writeDimensionProperties(e.getDimensionProperties(), indent);

				// Only the off state is written.
				if (!e.isLogging()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<Logging>");
					out.append(e.isLogging());
					out.append("</Logging>");
				}
			}

			/**
			 * Writes a parameter editor's hide conditions at a fixed depth of seven levels. A tree
			 * whose top node has no sub-nodes and uses OR becomes a flat run of HideCondition
			 * tags. Any other tree becomes nested HideConditions elements, each carrying its
			 * operator.
			 */
			void writeHideConditions(final OMLogicalTreeNode<OMHideCondition> tree) {
				// An empty tree writes nothing.
				if (tree.isEmpty()) { return; }
				if (tree.getSubNodes().isEmpty() && tree.getOperator() == LogicalOperator.OR) {
					writeHideConditionList(tree.getElements(), 7);
				}

				else {
					writeLogicalNode(tree, 7);
				}
			}

			/**
			 * Writes a database connection: graphical header, type, URL, startup flag, name,
			 * optional resource reference, host, driver class, login and password, plus test data
			 * when a test date exists.
			 */
			void writeDatabase(final OMDatabase e, final int indent) {
				writeGraphicalElement(e, indent);
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<DatabaseType>");
				out.append(e.getDatabaseType());
				out.append("</DatabaseType>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<ConnectionURL>");
				out.append(StringUtilities.toCDATA(e.getConnectionURL()));
				out.append("</ConnectionURL>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<ConnectOnStartup>");
				out.append(e.isConnectOnStartup());
				out.append("</ConnectOnStartup>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<DatabaseName>");
				out.append(StringUtilities.toCDATA(e.getDatabaseName()));
				out.append("</DatabaseName>");

				if (e.getResourceReference() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<ResourceReference>");
					writeReference((IReference) e.getResourceReference(), indent + 1);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</ResourceReference>");
				}

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Host>");
				out.append(StringUtilities.toCDATA(e.getHost()));
				out.append("</Host>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<JdbcDriverClassName>");
				out.append(StringUtilities.toCDATA(e.getJdbcDriverClassName()));
				out.append("</JdbcDriverClassName>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Login>");
				out.append(StringUtilities.toCDATA(e.getLogin()));
				out.append("</Login>");
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<Password>");
				out.append(StringUtilities.toCDATA(e.getPassword()));
				out.append("</Password>");
				// TestStatus is tied to TestDate, so both appear or neither does.
				if (e.getTestDate() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<TestDate>");
					out.append(e.getTestDate().getTime());
					out.append("</TestDate>");
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<TestStatus>");
					out.append(StringUtilities.toCDATA(e.getTestStatus()));
					out.append("</TestStatus>");
				}
			}

			/**
			 * Writes one logical node and recurses into each sub-node one level deeper, so nesting
			 * depth in the XML follows the depth of the tree.
			 */
			private void writeLogicalNode(final OMLogicalTreeNode<OMHideCondition> node, final int indent) {
				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<HideConditions Operator=\"");
				out.append(node.getOperator());
				out.append("\">");

				// A node's own conditions come before its sub-nodes.
				writeHideConditionList(node.getElements(), indent + 1);

				for (final OMLogicalTreeNode<OMHideCondition> subNode : node.getSubNodes()) {
					writeLogicalNode(subNode, indent + 1);
				}

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("</HideConditions>");

			}

			/**
			 * tryWriteInNoteformat is true for all three, so an empty dimension leaves no tag.
			 */
			void writeDimensionProperties(final OMDimensionProperties p, final int indent) {
				writeCodeValueTag("PhysicalLength", p.getLength(), indent, true);
				writeCodeValueTag("PhysicalWidth", p.getWidth(), indent, true);
				writeCodeValueTag("PhysicalHeight", p.getHeight(), indent, true);
			}

			/**
			 * DrawLine is written only when true, and LineColor, LineStyle, LineZOrder, LineArrow
			 * and LineArrowPosition only when set. LineWidth is always written.
			 */
			void writeAgentLinkAnimationProperties(final OMAgentLinkAnimationProperties properties, final int indent) {
				if (properties.isDrawLine()) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<DrawLine>true</DrawLine>");
				}

				if (properties.getLineStyle() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<LineStyle>");
					out.append(properties.getLineStyle().toString());
					out.append("</LineStyle>");
				}

				out.append(ProjectFileGenerator.this.TEXT_2);
				out.append(StringUtilities.getTabIndent(indent));
				out.append("<LineWidth>");
				out.append(formatNumber(properties.getLineWidth()));
				out.append("</LineWidth>");

				if (properties.getLineColor() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<LineColor>");
					out.append(properties.getLineColor());
					out.append("</LineColor>");
				}

				if (properties.getLineZOrder() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<LineZOrder>");
					out.append(properties.getLineZOrder().toString());
					out.append("</LineZOrder>");
				}

				if (properties.getLineArrow() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<LineArrow>");
					out.append(properties.getLineArrow().toString());
					out.append("</LineArrow>");
				}

				if (properties.getLineArrowPosition() != null) {
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<LineArrowPosition>");
					out.append(properties.getLineArrowPosition().toString());
					out.append("</LineArrowPosition>");
				}

			}

			/**
			 * Writes each hide condition with its element header, the target parameter's Id, the
			 * operation and the comparison value.
			 */
			private void writeHideConditionList(final Collection<OMHideCondition> data, final int indent) {
				for (final OMHideCondition condition : data) {
					final IStringCodeValue value = condition.getValue();
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("<HideCondition>");

					writeElementProperties(condition, indent + 1);

					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<ParameterId>");
					// The parameter is read without a null check, so every condition must point at
					// a parameter.
					out.append(condition.getParameter().getId());
					out.append("</ParameterId>");
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent + 1));
					out.append("<Operation>");
					out.append(condition.getOperation());
					out.append("</Operation>");
					writeCodeValueTag("Value", value, indent + 1, true);
					out.append(ProjectFileGenerator.this.TEXT_2);
					out.append(StringUtilities.getTabIndent(indent));
					out.append("</HideCondition>");
				}

			}
		}

		// A single writer, and so a single mark, serves the whole call. Each section that uses the
		// mark must finish with resetToMark before the next one begins.
		final XmlElementWriter xmlWriter = new XmlElementWriter();
		// The presentation output uses the same separator as this generator.
		final PresentationGenerator presentationWriter = PresentationGenerator.create(NL);
		// Default handling in the presentation output follows ALP.
		presentationWriter.defaultsEnabled = ALP;

		// Writes analysis data elements at fixed depths: the graphical header at level 5 and the
		// update properties from their fixed fragments.
		class DataElementWriter {
			void writeDataElement(final OMAbstractDataElement e) {
				xmlWriter.writeGraphicalElement(e, 5);
				xmlWriter.writeUpdateProperties(e);
			}

			/**
			 * Axis-based data adds FreezeXAxis and optional axis expressions after the common
			 * part.
			 */
			void writeAxisDataElement(final OMAxisDataElement e) {
				writeDataElement(e);
				out.append(ProjectFileGenerator.this.TEXT_288);
				out.append(e.isFreezeXAxis());
				out.append("</FreezeXAxis>");
				if (accepts(e.getHorizontalAxisExpression())) {
					out.append(ProjectFileGenerator.this.TEXT_290);
					out.append(StringUtilities.toCDATA(e.getHorizontalAxisExpression()));
					out.append("</HorizontalAxisExpression>");
				}
				if (accepts(e.getVerticalAxisExpression())) {
					out.append(ProjectFileGenerator.this.TEXT_292);
					out.append(StringUtilities.toCDATA(e.getVerticalAxisExpression()));
					out.append("</VerticalAxisExpression>");
				}
			}
		}

		final DataElementWriter dataWriter = new DataElementWriter();

		// The header fragment ends inside the first version attribute, so the version text must
		// come next.
		out.append(ProjectFileGenerator.this.TEXT_294);
		// Appended through its string form, which fills the first version attribute.
		out.append(uiContext);
		// Same text as TEXT_295: closes the first version attribute and opens AlpVersion.
		out.append("\" AlpVersion=\"");
		out.append(alpVersion);

		// After this the Model element is open, and the model's own header follows at level 1.
		out.append(ProjectFileGenerator.this.TEXT_296);

		// The model is written like any other element, so its Id, Name and Description lead the
		// Model body.
		xmlWriter.writeElementProperties(model, 1);

		// Engine version, Java package and model time unit are always written, in this order.
		out.append(ProjectFileGenerator.this.TEXT_297);
		out.append(model.getEngineVersion());
		out.append(ProjectFileGenerator.this.TEXT_298);
		out.append(StringUtilities.toCDATA(model.getJavaPackageName()));
		out.append(ProjectFileGenerator.this.TEXT_299);
		out.append(StringUtilities.toCDATA(model.getModelTimeUnit()));
		out.append("</ModelTimeUnit>");
		// A null or empty dimension list skips the section entirely. Past this check markChanged
		// is sure to run, so resetToMark keeps the section.
		if (model.getDimensions() != null && !model.getDimensions().isEmpty()) {
			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_301);
			for (final OMDimension dim : model.getDimensions()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_302);
				xmlWriter.writeElementProperties(dim, 3);
				out.append(ProjectFileGenerator.this.TEXT_303);
				out.append(dim.getType());
				out.append(ProjectFileGenerator.this.TEXT_304);
				out.append(StringUtilities.toCDATA(dim.getRange()));
				out.append("</Range>");
				// With a super dimension, the items are references to the parent's items. Without
				// one, each item is defined here with its header and a Value.
				if (dim.getSuperDimensionReference() != null) {
					out.append(ProjectFileGenerator.this.TEXT_306);
					xmlWriter.writeReference(dim.getSuperDimensionReference(), 4);
					out.append(ProjectFileGenerator.this.TEXT_307);
					for (final OMDimensionItemReference sr : dim.getSuperDimensionItemReferences()) {
						out.append(ProjectFileGenerator.this.TEXT_308);
						xmlWriter.writeReference(sr, 4);
						out.append(ProjectFileGenerator.this.TEXT_309);
					}
				} else {
					for (final OMDimensionItem i : dim.getItems()) {
						out.append(ProjectFileGenerator.this.TEXT_308);
						xmlWriter.writeElementProperties(i, 4);
						out.append(ProjectFileGenerator.this.TEXT_310);
						// The item value is appended raw.
						out.append(i.getValue());
						out.append(ProjectFileGenerator.this.TEXT_311);
					}
				}
				out.append(ProjectFileGenerator.this.TEXT_312);
			}
			out.append(ProjectFileGenerator.this.TEXT_313);
			xmlWriter.resetToMark();
		}
		// Option lists follow the same pattern as dimensions.
		if (model.getOptionsLists() != null && !model.getOptionsLists().isEmpty()) {
			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_314);
			for (final OMOptionsList l : model.getOptionsLists()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_315);
				xmlWriter.writeElementProperties(l, 3);
				for (final OMOption o : l.getOptions()) {
					out.append(ProjectFileGenerator.this.TEXT_316);
					xmlWriter.writeElementProperties(o, 4);
					out.append(ProjectFileGenerator.this.TEXT_317);
				}
				out.append(ProjectFileGenerator.this.TEXT_318);
			}
			out.append(ProjectFileGenerator.this.TEXT_319);
			xmlWriter.resetToMark();
		}
		// Folders is written even when there are none, as an empty Folders element.
		out.append(ProjectFileGenerator.this.TEXT_320);
		for (final OMFolder folder : model.getFolders()) {
			out.append(ProjectFileGenerator.this.TEXT_321);
			out.append(folder.getId());
			out.append(ProjectFileGenerator.this.TEXT_322);
			// The folder name is written even when empty, unlike element headers, which skip an
			// empty Name.
			out.append(StringUtilities.toCDATA(folder.getName()));
			out.append("</Name>");
			// ParentId is written only for folders nested inside another folder.
			if (folder.getFolder() != null) {
				out.append(ProjectFileGenerator.this.TEXT_323);
				out.append(folder.getFolder().getId());
				out.append("</ParentId>");
			}
			if (folder.getDescription() != null && folder.getDescription().length() > 0) {
				out.append(ProjectFileGenerator.this.TEXT_325);
				out.append(StringUtilities.toCDATA(folder.getDescription()));
				out.append("</Description>");
			}
			out.append(ProjectFileGenerator.this.TEXT_326);
		}
		out.append(ProjectFileGenerator.this.TEXT_327);
		out.append(ProjectFileGenerator.this.TEXT_328);
		// Each agent class becomes one ActiveObjectClass element. Its parts come in a fixed order:
		// settings, agent and environment properties, scale, routing, traffic lights and outputs,
		// then the optional sections from variables to scene connectors, and last the presentation
		// output.
		for (final OMActiveObjectClass omaoc : model.getActiveObjectClasses()) {
			out.append(ProjectFileGenerator.this.TEXT_329);
			out.append(ProjectFileGenerator.this.TEXT_330);
			// The container header includes AdditionalClassCode right after the element
			// properties.
			xmlWriter.writeContainerElement(omaoc, 3);
			// The folder is recorded by Id only, and only with ALP.
			if (ALP && omaoc.getFolder() != null) {
				out.append(ProjectFileGenerator.this.TEXT_331);
				out.append(omaoc.getFolder().getId());
				out.append("</Folder>");
			}
			if (omaoc.isForceAnimationInSpace()) {
				out.append(ProjectFileGenerator.this.TEXT_333);
				out.append(omaoc.isForceAnimationInSpace());
				out.append("</ForceAnimationInSpace>");
			}
			if (accepts(omaoc.getImportText())) {
				out.append(ProjectFileGenerator.this.TEXT_335);
				out.append(StringUtilities.toCDATA(omaoc.getImportText()));
				out.append("</Import>");
			}
			// Extends and Implements use isNonEmptyText instead of accepts, so they are tested by
			// a different rule from the code fields around them.
			if (isNonEmptyText(omaoc.getExtendsText())) {
				out.append(ProjectFileGenerator.this.TEXT_337);
				out.append(StringUtilities.toCDATA(omaoc.getExtendsText()));
				out.append("</Extends>");
			}
			if (omaoc.getExtendsReference() != null) {
				out.append(ProjectFileGenerator.this.TEXT_339);
				xmlWriter.writeReference(omaoc.getExtendsReference(), 4);
				out.append(ProjectFileGenerator.this.TEXT_340);
			}
			// Parameter values appear only when present. Each one gets its name and its value at
			// fixed depths.
			if (omaoc.getParamNameValues().size() > 0) {
				out.append(ProjectFileGenerator.this.TEXT_341);
				List<OMParamNameValue> parametersList;
				for (final Iterator<OMParamNameValue> localIterator2 = (parametersList = omaoc.getParamNameValues())
						.iterator(); localIterator2.hasNext();) {
					final OMParamNameValue value = localIterator2.next();
					out.append(ProjectFileGenerator.this.TEXT_342);
					out.append(StringUtilities.toCDATA(value.getName()));
					out.append("</Name>");
					xmlWriter.writeCodeValueTag("Value", value.getValue(), 5, true);
					out.append(ProjectFileGenerator.this.TEXT_343);
				}
				out.append(ProjectFileGenerator.this.TEXT_344);
			}
			if (isNonEmptyText(omaoc.getImplementsText())) {
				out.append(ProjectFileGenerator.this.TEXT_345);
				out.append(StringUtilities.toCDATA(omaoc.getImplementsText()));
				out.append("</Implements>");
			}
			if (accepts(omaoc.getStartupCode())) {
				out.append(ProjectFileGenerator.this.TEXT_347);
				out.append(StringUtilities.toCDATA(omaoc.getStartupCode()));
				out.append("</StartupCode>");
			}
			if (accepts(omaoc.getDestroyCode())) {
				out.append(ProjectFileGenerator.this.TEXT_349);
				out.append(StringUtilities.toCDATA(omaoc.getDestroyCode()));
				out.append("</DestroyCode>");
			}
			// Generic is always written, true or false.
			out.append(ProjectFileGenerator.this.TEXT_351);
			out.append(omaoc.isGeneric());
			out.append("</Generic>");
			// Each generic parameter has a header, a value, a label, an optional incoming type
			// reference and any number of outgoing type references.
			for (final OMGenericParameter gp : omaoc.getGenericParameters()) {
				out.append(ProjectFileGenerator.this.TEXT_353);
				xmlWriter.writeElementProperties(gp, 4);
				xmlWriter.writeCodeValueTag("GenericParameterValue", gp.getValue(), 4, true);
				out.append(ProjectFileGenerator.this.TEXT_354);
				out.append(StringUtilities.toCDATA(gp.getLabel()));
				out.append("</GenericParameterLabel>");
				if (gp.getTypeInReference() != null) {
					out.append(ProjectFileGenerator.this.TEXT_356);
					xmlWriter.writeReference(gp.getTypeInReference(), 5);
					out.append(ProjectFileGenerator.this.TEXT_357);
				}
				for (final OMItemReference outRef : gp.getTypeOutReferences()) {
					out.append(ProjectFileGenerator.this.TEXT_358);
					xmlWriter.writeReference(outRef, 5);
					out.append(ProjectFileGenerator.this.TEXT_359);
				}
				out.append(ProjectFileGenerator.this.TEXT_360);
			}
			// Written only when true.
			if (omaoc.isFlowchartBlock()) {
				out.append(ProjectFileGenerator.this.TEXT_361);
				out.append(omaoc.isFlowchartBlock());
				out.append("</FlowchartBlock>");
			}
			// Written only when off.
			if (!omaoc.isLogging()) {
				out.append(ProjectFileGenerator.this.TEXT_363);
				out.append(omaoc.isLogging());
				out.append("</Logging>");
			}
			// These five settings are always written, chained by TEXT_365 to TEXT_368.
			out.append(ProjectFileGenerator.this.TEXT_364);
			out.append(omaoc.getFlowChartsUsage());
			out.append(ProjectFileGenerator.this.TEXT_365);
			out.append(omaoc.getSamplesToKeep());
			out.append(ProjectFileGenerator.this.TEXT_366);
			out.append(omaoc.isLimitNumberOfArrayElements());
			out.append(ProjectFileGenerator.this.TEXT_367);
			out.append(omaoc.getElementsLimitValue());
			out.append(ProjectFileGenerator.this.TEXT_368);
			out.append(omaoc.isMakeDefaultViewArea());
			out.append("</MakeDefaultViewArea>");

			// skybox properties
			xmlWriter.writeOptionalInteger(omaoc.getSkyboxProperties().getGridColor(), "SceneGridColor", 3);
			// Scene colors use writeOptionalInteger, so an unset color writes a self-closing tag
			// rather than nothing.
			xmlWriter.writeOptionalInteger(omaoc.getSkyboxProperties().getBackgroundColor(), "SceneBackgroundColor", 3);
			// The environment resource reference is always wrapped; a null reference gives an
			// empty EnvironmentResourceRef.
			out.append(ProjectFileGenerator.this.TEXT_370);
			xmlWriter.writeReference(omaoc.getSkyboxProperties().getResourceReference(), 4);
			out.append(ProjectFileGenerator.this.TEXT_371);
			out.append(omaoc.getSkyboxProperties().getEnvironmentType());
			out.append(ProjectFileGenerator.this.TEXT_372);
			// Rotations and intensity go through formatNumber, so whole values lose their ".0".
			out.append(xmlWriter.formatNumber(omaoc.getSkyboxProperties().getRotationX()));
			out.append(ProjectFileGenerator.this.TEXT_373);
			out.append(xmlWriter.formatNumber(omaoc.getSkyboxProperties().getRotationY()));
			out.append(ProjectFileGenerator.this.TEXT_374);
			out.append(xmlWriter.formatNumber(omaoc.getSkyboxProperties().getRotationZ()));
			out.append(ProjectFileGenerator.this.TEXT_375);
			out.append(xmlWriter.formatNumber(omaoc.getSkyboxProperties().getIntensity()));
			out.append("</EnvironmentIntensity>");

			// Agent properties: three flags always, then each code only when accepted, then the
			// dimension properties.
			final OMAgentProperties agentProps = omaoc.getAgentProperties();
			out.append(ProjectFileGenerator.this.TEXT_377);
			out.append(agentProps.isEnvironmentDefinesInitialLocation());
			out.append(ProjectFileGenerator.this.TEXT_378);
			out.append(agentProps.isRotateAnimationTowardsMovement());
			out.append(ProjectFileGenerator.this.TEXT_379);
			out.append(agentProps.isRotateAnimationVertically());
			out.append("</RotateAnimationVertically>");
			if (accepts(agentProps.getVelocityCode())) {
				xmlWriter.writeCodeValueTag("VelocityCode", agentProps.getVelocityCode(), 4, true);
			}
			if (accepts(agentProps.getOnArrival())) {
				out.append(ProjectFileGenerator.this.TEXT_381);
				out.append(StringUtilities.toCDATA(agentProps.getOnArrival()));
				out.append("</OnArrival>");
			}
			if (accepts(agentProps.getOnEnterFlowchartBlock())) {
				out.append(ProjectFileGenerator.this.TEXT_383);
				out.append(StringUtilities.toCDATA(agentProps.getOnEnterFlowchartBlock()));
				out.append("</OnEnterFlowchartBlock>");
			}
			if (accepts(agentProps.getOnExitFlowchartBlock())) {
				out.append(ProjectFileGenerator.this.TEXT_385);
				out.append(StringUtilities.toCDATA(agentProps.getOnExitFlowchartBlock()));
				out.append("</OnExitFlowchartBlock>");
			}
			if (accepts(agentProps.getOnSeizeResource())) {
				out.append(ProjectFileGenerator.this.TEXT_387);
				out.append(StringUtilities.toCDATA(agentProps.getOnSeizeResource()));
				out.append("</OnSeizeResource>");
			}
			if (accepts(agentProps.getOnReleaseResource())) {
				out.append(ProjectFileGenerator.this.TEXT_389);
				out.append(StringUtilities.toCDATA(agentProps.getOnReleaseResource()));
				out.append("</OnReleaseResource>");
			}
			// The on-step code is stored under the AfterStepCode tag.
			if (accepts(agentProps.getOnStepCode())) {
				out.append(ProjectFileGenerator.this.TEXT_391);
				out.append(StringUtilities.toCDATA(agentProps.getOnStepCode()));
				out.append("</AfterStepCode>");
			}

			if (accepts(agentProps.getBeforeStepCode())) {
				out.append(ProjectFileGenerator.this.TEXT_393);
				out.append(StringUtilities.toCDATA(agentProps.getBeforeStepCode()));
				out.append("</BeforeStepCode>");
			}

			// The sender type is recorded by its Id.
			if (agentProps.getSenderType() != null) {
				out.append(ProjectFileGenerator.this.TEXT_395);
				out.append(agentProps.getSenderType().getId());
				out.append("</SenderReferenceId>");
			}
			if (accepts(agentProps.getMessageType())) {
				out.append(ProjectFileGenerator.this.TEXT_397);
				out.append(StringUtilities.toCDATA(agentProps.getMessageType()));
				out.append("</MessageType>");
			}

			if (accepts(agentProps.getOnReceive())) {
				out.append(ProjectFileGenerator.this.TEXT_399);
				out.append(StringUtilities.toCDATA(agentProps.getOnReceive()));
				out.append("</OnReceive>");
			}
			// Dimension properties sit inside AgentProperties at level 4.
			xmlWriter.writeDimensionProperties(omaoc.getDimensionProperties(), 4);
			out.append(ProjectFileGenerator.this.TEXT_401);

			// Environment properties: step settings, space type and size codes, layout settings
			// and network codes, then the agent link animation properties.
			final OMEnvironmentProperties envProps = omaoc.getEnvironmentProperties();

			out.append(ProjectFileGenerator.this.TEXT_402);
			out.append(envProps.isEnableSteps());
			out.append("</EnableSteps>");
			if (accepts(envProps.getStepDurationCode())) {
				xmlWriter.writeCodeValueTag("StepDurationCode", envProps.getStepDurationCode(), 4, true);
			}
			// Reuses the BeforeStepCode and AfterStepCode fragments of the agent properties, which
			// sit at the same depth.
			if (accepts(envProps.getBeforeStepCode())) {
				out.append(ProjectFileGenerator.this.TEXT_393);
				out.append(StringUtilities.toCDATA(envProps.getBeforeStepCode()));
				out.append("</BeforeStepCode>");
			}
			if (accepts(envProps.getAfterStepCode())) {
				out.append(ProjectFileGenerator.this.TEXT_391);
				out.append(StringUtilities.toCDATA(envProps.getAfterStepCode()));
				out.append("</AfterStepCode>");
			}
			// SpaceType is always written, as are the three layout settings below it.
			out.append(ProjectFileGenerator.this.TEXT_404);
			out.append(envProps.getSpaceType());
			out.append("</SpaceType>");
			if (accepts(envProps.getWidthCode())) {
				out.append(ProjectFileGenerator.this.TEXT_406);
				out.append(StringUtilities.toCDATA(envProps.getWidthCode()));
				out.append("</WidthCode>");
			}
			if (accepts(envProps.getHeightCode())) {
				out.append(ProjectFileGenerator.this.TEXT_408);
				out.append(StringUtilities.toCDATA(envProps.getHeightCode()));
				out.append("</HeightCode>");
			}
			if (accepts(envProps.getZHeightCode())) {
				out.append(ProjectFileGenerator.this.TEXT_410);
				out.append(StringUtilities.toCDATA(envProps.getZHeightCode()));
				out.append("</ZHeightCode>");
			}
			if (accepts(envProps.getColumnsCountCode())) {
				out.append(ProjectFileGenerator.this.TEXT_412);
				out.append(StringUtilities.toCDATA(envProps.getColumnsCountCode()));
				out.append("</ColumnsCountCode>");
			}
			if (accepts(envProps.getRowsCountCode())) {
				out.append(ProjectFileGenerator.this.TEXT_414);
				out.append(StringUtilities.toCDATA(envProps.getRowsCountCode()));
				out.append("</RowsCountCode>");
			}
			out.append(ProjectFileGenerator.this.TEXT_416);
			out.append(envProps.getNeigborhoodType());
			out.append(ProjectFileGenerator.this.TEXT_417);
			out.append(envProps.getLayoutType());
			out.append(ProjectFileGenerator.this.TEXT_418);
			out.append(envProps.getNetworkType());
			out.append("</NetworkType>");
			if (accepts(envProps.getConnectionsPerAgentCode())) {
				out.append(ProjectFileGenerator.this.TEXT_420);
				out.append(StringUtilities.toCDATA(envProps.getConnectionsPerAgentCode()));
				out.append("</ConnectionsPerAgentCode>");
			}
			if (accepts(envProps.getConnectionsRangeCode())) {
				out.append(ProjectFileGenerator.this.TEXT_422);
				out.append(StringUtilities.toCDATA(envProps.getConnectionsRangeCode()));
				out.append("</ConnectionsRangeCode>");
			}
			if (accepts(envProps.getNeighborLinkFractionCode())) {
				out.append(ProjectFileGenerator.this.TEXT_424);
				out.append(StringUtilities.toCDATA(envProps.getNeighborLinkFractionCode()));
				out.append("</NeighborLinkFractionCode>");
			}
			if (accepts(envProps.getMCode())) {
				out.append(ProjectFileGenerator.this.TEXT_426);
				out.append(StringUtilities.toCDATA(envProps.getMCode()));
				out.append("</MCode>");
			}

			// Written before TEXT_428, so the link animation properties end up inside
			// EnvironmentProperties.
			xmlWriter.writeAgentLinkAnimationProperties(omaoc.getAgentLinkAnimationProperties(), 4);

			out.append(ProjectFileGenerator.this.TEXT_428);
			out.append(omaoc.isAutocreate());
			out.append("</AutoCreate>");
			// The dataset update schedule goes at level 5, inside DatasetsCreationProperties.
			xmlWriter.writeRecurringEvent(omaoc.getDatasetsUpdateTimeProperties(), 5);
			out.append(ProjectFileGenerator.this.TEXT_430);

			// The scale ruler is written only when the class has one.
			if (omaoc.getScale() != null) {
				final OMScale scale = omaoc.getScale();
				out.append(ProjectFileGenerator.this.TEXT_431);
				xmlWriter.writeId(scale, 4);
				out.append(ProjectFileGenerator.this.TEXT_432);
				out.append(xmlWriter.formatNumber(scale.getLength()));
				out.append(ProjectFileGenerator.this.TEXT_433);
				out.append(xmlWriter.formatNumber(scale.getRotation()));
				out.append(ProjectFileGenerator.this.TEXT_434);
				out.append(scale.getScaleType());
				out.append(ProjectFileGenerator.this.TEXT_435);
				out.append(xmlWriter.formatNumber(scale.getModelLength()));
				out.append(ProjectFileGenerator.this.TEXT_436);
				out.append(scale.getLengthUnits());
				out.append(ProjectFileGenerator.this.TEXT_437);
				out.append(xmlWriter.formatNumber(scale.getScale()));
				out.append(ProjectFileGenerator.this.TEXT_438);
				out.append(scale.isInheritedFromParentAgentType());
				out.append(ProjectFileGenerator.this.TEXT_439);
			}

			// The current level is recorded by its Id.
			if (omaoc.getCurrentLevel() != null) {
				out.append(ProjectFileGenerator.this.TEXT_440);
				out.append(omaoc.getCurrentLevel().getId());
				out.append("</CurrentLevel>");
			}

			// RouteProviders appears only for a non-empty list. Each provider has a graphical
			// header and its routing settings at level 5.
			if (omaoc.getRouteProviders().size() > 0) {
				out.append(ProjectFileGenerator.this.TEXT_442);
				for (final OMRouteProvider routeProvider : omaoc.getRouteProviders()) {
					out.append(ProjectFileGenerator.this.TEXT_443);
					xmlWriter.writeGraphicalElement(routeProvider, 5);
					xmlWriter.writeRouteProviderProperties(routeProvider.getRouteProviderProperties(), 5);
					out.append(ProjectFileGenerator.this.TEXT_444);
				}
				out.append(ProjectFileGenerator.this.TEXT_445);
			}

			// Traffic lights have no list wrapper; each one is its own TrafficLight element.
			for (final OMTrafficLight trafficlight : omaoc.getTrafficLights()) {
				out.append(ProjectFileGenerator.this.TEXT_446);
				xmlWriter.writeGraphicalElement(trafficlight, 4);
				out.append(ProjectFileGenerator.this.TEXT_447);
				out.append(trafficlight.getType());
				out.append("</Type>");
				if (trafficlight.getJunction() != null) {
					out.append(ProjectFileGenerator.this.TEXT_448);
					out.append(trafficlight.getJunction().getId());
					out.append("</Junction>");
				}
				for (final ITrafficLightLine line : trafficlight.getLines()) {
					out.append(ProjectFileGenerator.this.TEXT_450);
					out.append(line.getId());
					out.append("</Line>");
				}
				// Durations pass false for tryWriteInNoteformat, so even empty durations produce a
				// Duration tag and every duration keeps its tag.
				for (final ICodeValue value : trafficlight.getDurations()) {
					xmlWriter.writeCodeValueTag("Duration", value, 4, false);
				}
				for (final TrafficLightState state : trafficlight.getDefaultStates()) {
					out.append(ProjectFileGenerator.this.TEXT_452);
					out.append(state);
					out.append("</DefaultState>");
				}
				// The nested lists are flattened: with two phases of three states each, six State
				// tags follow one another.
				for (final List<TrafficLightState> states : trafficlight.getStates()) {
					for (final TrafficLightState state : states) {
						out.append(ProjectFileGenerator.this.TEXT_454);
						out.append(state);
						out.append("</State>");
					}
				}
				// The phase change action is optional; an empty one leaves no tag.
				xmlWriter.writeCodeValueTag("OnPhaseChange", trafficlight.getOnPhaseChangeAction(), 4, true);
				out.append(ProjectFileGenerator.this.TEXT_456);
			}

			// Outputs uses an explicit emptiness check instead of the mark.
			if (!omaoc.getOutputs().isEmpty()) {
				out.append(ProjectFileGenerator.this.TEXT_457);
				for (final OMOutput output : omaoc.getOutputs()) {
					xmlWriter.writeOutput(output, 4);
				}
				out.append(ProjectFileGenerator.this.TEXT_458);
			}

			// The same class seen through the container type, used by the sections that read
			// container-level lists.
			final OMAbstractContainerElement aoc = omaoc;

			// From here each optional section writes its wrapper, marks itself as kept on the
			// first item, and is deleted by resetToMark when there were no items.
			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_459);
			// Computed once for all variables of this class. Because of the short-circuit, it is
			// always false while ALP is set.
			final boolean isEmptyStringExpression = (!ALP && Utils.isAOCIntefaceSD(aoc));
			for (final OMVariable variable : aoc.getVariables()) {
				// Marks the section as kept on the first variable.
				xmlWriter.markChanged();

				out.append(ProjectFileGenerator.this.TEXT_460);
				// The Class attribute carries the variable's element tag, which tells which
				// Properties layout follows.
				out.append(XmlAlpConstants.element2tag(variable));
				out.append("\">");
				// Every variable starts with the graphical header. The Properties that follow
				// depend on its type, and the first matching branch wins.
				xmlWriter.writeGraphicalElement(variable, 5);

				final OMVariable var = variable;
				// A variable that matches none of these branches keeps only its header between the
				// Variable tags.
				if (var instanceof OMPlainVariable) {
					final OMPlainVariable e = (OMPlainVariable) var;
					out.append(ProjectFileGenerator.this.TEXT_461);
					out.append(e.isSaveInSnapshot());
					out.append("\" Constant=\"");
					out.append(e.isConstant());
					out.append("\" AccessType=\"");
					out.append(e.getAccessType());
					out.append("\" StaticVariable=\"");
					out.append(e.isStaticVariable());
					out.append(ProjectFileGenerator.this.TEXT_465);
					out.append(StringUtilities.toCDATA(e.getType()));
					out.append("</Type>        ");
					// The initial value goes through writeCodeValueTag, so it gets a Class
					// attribute and a Code child.
					if (accepts(e.getInitialValue())) {
						xmlWriter.writeCodeValueTag("InitialValue", e.getInitialValue(), 6, true);
					}
					out.append(ProjectFileGenerator.this.TEXT_467);
				} else if (var instanceof OMStockVariable) {
					final OMStockVariable e = (OMStockVariable) var;
					out.append(ProjectFileGenerator.this.TEXT_468);
					out.append(e.isArray());
					out.append(ProjectFileGenerator.this.TEXT_469);
					out.append(e.getEquationStyle());
					out.append(ProjectFileGenerator.this.TEXT_470);
					out.append(xmlWriter.formatNumber(e.getWidth()));
					out.append(ProjectFileGenerator.this.TEXT_471);
					out.append(xmlWriter.formatNumber(e.getHeight()));
					out.append("</Height>");
					// Stock expressions use isNonEmptyText instead of accepts when
					// isEmptyStringExpression is set.
					if (isEmptyStringExpression ? isNonEmptyText(e.getExpression()) : accepts(e.getExpression())) {
						out.append(ProjectFileGenerator.this.TEXT_473);
						out.append(StringUtilities.toCDATA(e.getExpression()));
						out.append("</Expression>");
					}
					// Stock initial values are plain text rather than a code value element.
					if (accepts(e.getInitialValue())) {
						out.append(ProjectFileGenerator.this.TEXT_474);
						out.append(StringUtilities.toCDATA(e.getInitialValue()));
						out.append("</InitialValue>");
					}
					// Color, array and shadows follow in this order for stock, flow and aux
					// variables alike.
					xmlWriter.writeOptionalInteger(e.getColor(), "Color", 6);
					xmlWriter.writeArrayVariable(e, 6);
					xmlWriter.writeShadows(e, 6);
					out.append(ProjectFileGenerator.this.TEXT_467);
				} else if (var instanceof OMCollectionVariable) {
					final OMCollectionVariable e = (OMCollectionVariable) var;
					out.append(ProjectFileGenerator.this.TEXT_461);
					out.append(e.isSaveInSnapshot());
					out.append("\" AccessType=\"");
					out.append(e.getAccessType());
					out.append("\" StaticVariable=\"");
					out.append(e.isStaticVariable());
					out.append(ProjectFileGenerator.this.TEXT_476);
					out.append(StringUtilities.toCDATA(e.getCollectionClass()));
					out.append("</CollectionClass>");
					if (e.getElementClass() != null) {
						out.append(ProjectFileGenerator.this.TEXT_478);
						out.append(StringUtilities.toCDATA(e.getElementClass()));
						out.append("</ElementClass>");
					}
					if (e.getValueElementClass() != null) {
						out.append(ProjectFileGenerator.this.TEXT_480);
						out.append(StringUtilities.toCDATA(e.getValueElementClass()));
						out.append("</ValueElementClass>");
					}
					// An initializer whose code is exactly "{}" is treated as empty and left out.
					if (accepts(e.getInitializerCode()) && !"{}".equals(e.getInitializerCode().getCode())) {
						xmlWriter.writeCodeValueTag("CollectionInitializer", e.getInitializerCode(), 6, true);
					}
					// TEXT_482 ends with a separator, so the line before the closing Variable tag
					// is empty.
					out.append(ProjectFileGenerator.this.TEXT_482);
				} else if (var instanceof OMFlow) {
					final OMFlow e = (OMFlow) var;
					out.append(ProjectFileGenerator.this.TEXT_483);
					// Source and target are attributes, each written only when that end is a model
					// element. A flow whose end is not a model element lacks that attribute.
					if (e.getSource() instanceof OMAbstractModelElement) {
						out.append("SourceId=\"");
						out.append(((OMAbstractModelElement) e.getSource()).getId());
						out.append("\" ");
					}
					if (e.getTarget() instanceof OMAbstractModelElement) {
						out.append("TargetId=\"");
						out.append(((OMAbstractModelElement) e.getTarget()).getId());
						out.append("\" ");
					}
					out.append("External=\"");
					out.append(e.isExternal());
					out.append("\" Constant=\"");
					out.append(e.isConstant());
					out.append("\" Array=\"");
					out.append(e.isArray());
					out.append("\">");
					// Same choice between isNonEmptyText and accepts as for stock expressions.
					if (isEmptyStringExpression ? isNonEmptyText(e.getFormula()) : accepts(e.getFormula())) {
						out.append(ProjectFileGenerator.this.TEXT_489);
						out.append(StringUtilities.toCDATA(e.getFormula()));
						out.append("</Formula>");
					}
					if (accepts(e.getValue())) {
						out.append(ProjectFileGenerator.this.TEXT_491);
						out.append(StringUtilities.toCDATA(e.getValue()));
						out.append("</Value>");
					}
					xmlWriter.writeOptionalInteger(e.getColor(), "Color", 6);
					xmlWriter.writeArrayVariable(e, 6);
					xmlWriter.writeShadows(e, 6);
					out.append(ProjectFileGenerator.this.TEXT_492);
					out.append(e.getValveIndex());
					out.append(ProjectFileGenerator.this.TEXT_493);
					// Flow points are written as whole numbers from getXInt and getYInt, not
					// through formatNumber.
					for (int i = 0; i < e.getPointList().size(); i++) {
						final OMPoint p = e.getPointList().get(i);
						out.append(ProjectFileGenerator.this.TEXT_494);
						out.append(p.getXInt());
						out.append("</X><Y>");
						out.append(p.getYInt());
						out.append("</Y></Point>");
					}
					out.append(ProjectFileGenerator.this.TEXT_495);
				} else if (var instanceof OMAuxVariable) {
					final OMAuxVariable e = (OMAuxVariable) var;
					out.append(ProjectFileGenerator.this.TEXT_496);
					out.append(e.isExternal());
					out.append("\" Constant=\"");
					out.append(e.isConstant());
					out.append("\" Array=\"");
					out.append(e.isArray());
					out.append("\">");
					if (isEmptyStringExpression ? isNonEmptyText(e.getFormula()) : accepts(e.getFormula())) {
						out.append(ProjectFileGenerator.this.TEXT_489);
						out.append(StringUtilities.toCDATA(e.getFormula()));
						out.append("</Formula>");
					}
					if (accepts(e.getValue())) {
						out.append(ProjectFileGenerator.this.TEXT_491);
						out.append(StringUtilities.toCDATA(e.getValue()));
						out.append("</Value>");
					}
					xmlWriter.writeOptionalInteger(e.getColor(), "Color", 6);
					xmlWriter.writeArrayVariable(e, 6);
					xmlWriter.writeShadows(e, 6);
					out.append(ProjectFileGenerator.this.TEXT_482);
				} else if (var instanceof OMParameter) {
					final OMParameter e = (OMParameter) var;
					out.append(ProjectFileGenerator.this.TEXT_461);
					out.append(e.isSaveInSnapshot());
					out.append("\" ModificatorType=\"");
					// The modifier type comes from Utils.getModificatorFixed rather than from a
					// getter on the parameter.
					out.append(Utils.getModificatorFixed(e));
					out.append(ProjectFileGenerator.this.TEXT_465);
					out.append(StringUtilities.toCDATA(e.getType()));
					out.append("</Type>");

					if (e.getUnitType() != null) {
						out.append(ProjectFileGenerator.this.TEXT_498);
						out.append(StringUtilities.toCDATA(e.getUnitType()));
						out.append("</UnitType>");
					}

					if (e.getUnitOfValue() != null) {
						out.append(ProjectFileGenerator.this.TEXT_499);
						out.append(e.getUnitOfValue().getClass().getSimpleName());
						out.append("\">");
						out.append(StringUtilities.toCDATA(e.getUnitOfValue()));
						out.append("</UnitOfValue>");
					}

					out.append(ProjectFileGenerator.this.TEXT_500);
					out.append(e.isSystemDynamicsArray());
					out.append("</SdArray>");
					// Hyper-array dimensions get level 5, and their Dimension tags add one more
					// tab from the fragment text.
					xmlWriter.writeHyperArray(e, 5);

					// An empty default value leaves no DefaultValue tag.
					xmlWriter.writeCodeValueTag("DefaultValue", e.getDefaultValue(), 6, true);
					if (accepts(e.getOnChangeCode())) {
						out.append(ProjectFileGenerator.this.TEXT_502);
						out.append(StringUtilities.toCDATA(e.getOnChangeCode()));
						out.append("</OnChangeCode>");
					}
					for (final OMMethodArgument arg : e.getArguments()) {
						out.append(ProjectFileGenerator.this.TEXT_504);
						out.append(StringUtilities.toCDATA(arg.getName()));
						out.append(ProjectFileGenerator.this.TEXT_505);
						out.append(StringUtilities.toCDATA(arg.getType()));
						out.append(ProjectFileGenerator.this.TEXT_506);
					}
					out.append(ProjectFileGenerator.this.TEXT_507);
					// The editor is read without a null check, so every parameter must have one.
					final OMParameterEditor pe = e.getParamEditor();
					// The editor's own header sits at level 7, inside ParameterEditor.
					xmlWriter.writeElementProperties(pe, 7);
					if (pe.getLabel() != null) {
						out.append(ProjectFileGenerator.this.TEXT_508);
						out.append(StringUtilities.toCDATA(pe.getLabel()));
						out.append("</Label>");
					}
					out.append(ProjectFileGenerator.this.TEXT_510);
					out.append(pe.getEditorControlType());
					out.append("</EditorContolType>");
					if (pe.isRequiredParameter()) {
						out.append(ProjectFileGenerator.this.TEXT_512);
					}
					// Hide conditions are written at the fixed level 7, the same level as the
					// editor's other children.
					xmlWriter.writeHideConditions(pe.getHideConditionsTree());
					// A null list of predefined values is skipped. Each value gets a header and a
					// Value at level 8.
					if (pe.getPredefParamValues() != null) {
						for (final OMPredefParamValue predefParamValue : pe.getPredefParamValues()) {
							out.append(ProjectFileGenerator.this.TEXT_513);
							xmlWriter.writeElementProperties(predefParamValue, 8);
							xmlWriter.writeCodeValueTag("Value", predefParamValue.getValue(), 8, true);
							out.append(ProjectFileGenerator.this.TEXT_514);
						}
					}
					// The slider bounds are always written, even when unset.
					out.append(ProjectFileGenerator.this.TEXT_515);
					out.append(StringUtilities.toCDATA(pe.getMinSliderValue()));
					out.append(ProjectFileGenerator.this.TEXT_516);
					out.append(StringUtilities.toCDATA(pe.getMaxSliderValue()));
					out.append("</MaxSliderValue>");
					if (pe.getCustomFilter() != null) {
						out.append(ProjectFileGenerator.this.TEXT_518);
						out.append(pe.getCustomFilter());
						out.append("</CustomFilter>");
					}
					out.append(ProjectFileGenerator.this.TEXT_520);
					out.append(pe.getDelimeterType());
					out.append("</DelimeterType>");
					// StartSection appears only for a non-empty section name.
					if (pe.getStartSectionWithName() != null && pe.getStartSectionWithName().length() != 0) {
						out.append(ProjectFileGenerator.this.TEXT_522);
						out.append(StringUtilities.toCDATA(pe.getStartSectionWithName()));
						out.append("</StartSection>");
					}
					// Angle units are written only for the rotation editor control.
					if (pe.getEditorControlType() == EditorControlEnum.ROTATION_EDITOR) {
						out.append(ProjectFileGenerator.this.TEXT_524);
						out.append(pe.getAngleUnits());
						out.append("</AngleUnits>");
					}

					out.append(ProjectFileGenerator.this.TEXT_526);
				}
				// Closes the Variable for every branch, including variables that matched none.
				out.append(ProjectFileGenerator.this.TEXT_527);
			}
			out.append(ProjectFileGenerator.this.TEXT_528);
			// Drops the Variables section when the class has no variables.
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_529);
			for (final OMLink link : omaoc.getLinks()) {
				xmlWriter.markChanged();
				// With TEXT_531 right after it, each Link gets a line of tabs above it.
				out.append(ProjectFileGenerator.this.TEXT_530);
				out.append(ProjectFileGenerator.this.TEXT_531);
				if (link.getSource() instanceof OMAbstractModelElement) {
					out.append("SourceId=\"");
					out.append(((OMAbstractModelElement) link.getSource()).getId());
					out.append("\" ");
				}
				if (link.getTarget() instanceof OMAbstractModelElement) {
					out.append("TargetId=\"");
					out.append(((OMAbstractModelElement) link.getTarget()).getId());
					out.append("\" ");
				}
				// The Polarity attribute is always written. getPolarityCharacter is called again
				// for the Polarity element, which appears only when the character is not null.
				out.append("Polarity=\"");
				out.append(ModelUtilities.getPolarityCharacter(link));
				out.append(ProjectFileGenerator.this.TEXT_533);
				out.append(link.getHeight());
				out.append("</Height>");
				if (ModelUtilities.getPolarityCharacter(link) != null) {
					out.append(ProjectFileGenerator.this.TEXT_534);
					out.append(ModelUtilities.getPolarityCharacter(link));
					out.append("</Polarity>");
				}
				out.append(ProjectFileGenerator.this.TEXT_536);
				out.append(link.getPolarityType());
				out.append(ProjectFileGenerator.this.TEXT_537);
				// An unset custom character (U+0000) cannot stand in XML: the element is left empty.
				if (link.getPolarityCustomChar() != 0) {
					out.append(link.getPolarityCustomChar());
				}
				out.append(ProjectFileGenerator.this.TEXT_538);
				out.append(link.getPolarityPosition());
				out.append(ProjectFileGenerator.this.TEXT_539);
				// The direction is written as whole numbers, inline after TEXT_539.
				final OMPoint p = link.getDirection();
				out.append("<X>");
				out.append(p.getXInt());
				out.append("</X><Y>");
				out.append(p.getYInt());
				out.append("</Y></Direction>");
				// Unlike most elements, a link writes its graphical header after its own settings.
				xmlWriter.writeGraphicalElement(link, 5);
				xmlWriter.writeOptionalInteger(link.getColor(), "Color", 5);
				out.append(ProjectFileGenerator.this.TEXT_541);
				out.append(xmlWriter.formatNumber(link.getLineWidth()));
				out.append(ProjectFileGenerator.this.TEXT_542);
				out.append(link.isDelay());
				out.append(ProjectFileGenerator.this.TEXT_543);
			}
			out.append(ProjectFileGenerator.this.TEXT_544);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_545);
			for (final OMCausalLoop loop : omaoc.getCausalLoops()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_546);
				out.append(loop.isClockwise());
				out.append(ProjectFileGenerator.this.TEXT_547);
				// Type holds the text from getLoopTypeText, while LoopType holds the raw loop
				// type.
				out.append(StringUtilities.toCDATA(ModelUtilities.getLoopTypeText(loop)));
				out.append(ProjectFileGenerator.this.TEXT_548);
				out.append(loop.getLoopType());
				out.append(ProjectFileGenerator.this.TEXT_549);
				out.append(StringUtilities.toCDATA(loop.getCustomTypeText()));
				out.append("</CustomTypeText>");
				xmlWriter.writeGraphicalElement(loop, 5);
				xmlWriter.writeOptionalInteger(loop.getColor(), "Color", 5);
				out.append(ProjectFileGenerator.this.TEXT_551);
				out.append(StringUtilities.toCDATA(loop.getText()));
				out.append(ProjectFileGenerator.this.TEXT_552);
			}
			out.append(ProjectFileGenerator.this.TEXT_553);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_554);
			for (final OMPort port : omaoc.getPorts()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_555);
				xmlWriter.writeGraphicalElement(port, 5);
				if (port.getIncomingMessageType() != null) {
					out.append(ProjectFileGenerator.this.TEXT_556);
					out.append(StringUtilities.toCDATA(port.getIncomingMessageType()));
					out.append("</IncomingMessageType>");
				}
				if (port.getOutgoingMessageType() != null) {
					out.append(ProjectFileGenerator.this.TEXT_558);
					out.append(StringUtilities.toCDATA(port.getOutgoingMessageType()));
					out.append("</OutgoingMessageType>");
				}
				out.append(ProjectFileGenerator.this.TEXT_560);
				// The boolean goes through toCDATA like the text values around it.
				out.append(StringUtilities.toCDATA(port.isCustomPort()));
				out.append("</CustomPort>");
				if (accepts(port.getConstructorCode())) {
					out.append(ProjectFileGenerator.this.TEXT_562);
					out.append(StringUtilities.toCDATA(port.getConstructorCode()));
					out.append("</ConstructorCode>");
				}
				if (accepts(port.getOnReceiveAction())) {
					out.append(ProjectFileGenerator.this.TEXT_564);
					out.append(StringUtilities.toCDATA(port.getOnReceiveAction()));
					out.append("</OnReceiveAction>");
				}
				if (accepts(port.getOnSendAction())) {
					out.append(ProjectFileGenerator.this.TEXT_566);
					out.append(StringUtilities.toCDATA(port.getOnSendAction()));
					out.append("</OnSendAction>");
				}
				out.append(ProjectFileGenerator.this.TEXT_568);
			}
			out.append(ProjectFileGenerator.this.TEXT_569);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_570);
			for (final OMConnector connector : omaoc.getConnectors()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_571);
				xmlWriter.writeGraphicalElement(connector, 5);
				// Written only when true.
				if (connector.isAutoAlign()) {
					out.append(ProjectFileGenerator.this.TEXT_572);
					out.append(connector.isAutoAlign());
					out.append("</AutoAlign>");
				}
				// An embedded end is written as a pair of references only when its embedded object
				// reference has a class part. Otherwise that end leaves no tag at all.
				final IConnectable conn1 = connector.getSource();
				if (conn1 instanceof OMEmbeddedConnectableReference) {
					if (((OMEmbeddedConnectableReference) conn1).getEmbeddedObjectReference().getClassReference() != null) {
						out.append(ProjectFileGenerator.this.TEXT_574);
						xmlWriter.writeReference(((OMEmbeddedConnectableReference) conn1).getEmbeddedObjectReference(), 6);
						out.append(ProjectFileGenerator.this.TEXT_575);
						xmlWriter.writeReference(((OMEmbeddedConnectableReference) conn1).getItemReference(), 6);
						out.append(ProjectFileGenerator.this.TEXT_576);
					}
				} else if (conn1 instanceof OMAbstractModelElement) {
					out.append(ProjectFileGenerator.this.TEXT_577);
					out.append(((OMAbstractModelElement) conn1).getId());
					out.append("</SourceId>");
				}
				final IConnectable conn2 = connector.getTarget();
				if (conn2 instanceof OMEmbeddedConnectableReference) {
					if (((OMEmbeddedConnectableReference) conn2).getEmbeddedObjectReference().getClassReference() != null) {
						out.append(ProjectFileGenerator.this.TEXT_579);
						xmlWriter.writeReference(((OMEmbeddedConnectableReference) conn2).getEmbeddedObjectReference(), 6);
						out.append(ProjectFileGenerator.this.TEXT_580);
						xmlWriter.writeReference(((OMEmbeddedConnectableReference) conn2).getItemReference(), 6);
						out.append(ProjectFileGenerator.this.TEXT_581);
					}
				} else if (conn2 instanceof OMAbstractModelElement) {
					out.append(ProjectFileGenerator.this.TEXT_582);
					out.append(((OMAbstractModelElement) conn2).getId());
					out.append("</TargetId>");
				}
				// Connector points are whole numbers from getXInt and getYInt.
				out.append(ProjectFileGenerator.this.TEXT_584);
				for (int i = 0; i < connector.getPointList().size(); i++) {
					final OMPoint p = connector.getPointList().get(i);
					out.append(ProjectFileGenerator.this.TEXT_585);
					out.append(p.getXInt());
					out.append("</X><Y>");
					out.append(p.getYInt());
					out.append("</Y></Point>");
				}
				out.append(ProjectFileGenerator.this.TEXT_586);
			}
			out.append(ProjectFileGenerator.this.TEXT_587);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_588);
			for (final OMAbstractStateChartElement e : omaoc.getStateChartElements()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_589);
				out.append(XmlAlpConstants.element2tag(e));
				// ParentState carries the parent's name and is always present. ParentStateId is
				// added only when the parent state exists.
				out.append("\" ParentState=\"");
				out.append(e.getParentStateName());
				out.append("\"");
				if (e.getParentState() != null) {
					out.append(" ParentStateId=\"");
					out.append(e.getParentState().getId());
					out.append("\"");
				}
				out.append(">");
				xmlWriter.writeGraphicalElement(e, 5);
				// States close with TEXT_467 and the other statechart kinds with TEXT_604; both
				// end Properties.
				if (e instanceof OMState) {
					final OMState state = (OMState) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(state.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(state.getHeight()));
					out.append("\">");
					if (accepts(state.getEntryAction())) {
						out.append(ProjectFileGenerator.this.TEXT_595);
						out.append(StringUtilities.toCDATA(state.getEntryAction()));
						out.append("</EntryAction>");
					}
					if (accepts(state.getExitAction())) {
						out.append(ProjectFileGenerator.this.TEXT_597);
						out.append(StringUtilities.toCDATA(state.getExitAction()));
						out.append("</ExitAction>");
					}
					xmlWriter.writeOptionalInteger(state.getFillColor(), "FillColor", 6);
					out.append(ProjectFileGenerator.this.TEXT_467);
				} else if (e instanceof OMEntryPoint) {
					final OMEntryPoint entryPoint = (OMEntryPoint) e;
					// Entry points, initial pointers and transitions write their polyline points
					// before Properties.
					xmlWriter.writePolylinePoints((IPolylineModel) entryPoint, 5);
					// TEXT_599 has no trailing space, so the Target attribute fragment here
					// carries its own leading space.
					out.append(ProjectFileGenerator.this.TEXT_599);
					if (entryPoint.getTarget() instanceof OMAbstractModelElement) {
						out.append(" Target=\"");
						out.append(((OMAbstractModelElement) entryPoint.getTarget()).getId());
						out.append("\"");
					}
					out.append(">");
					if (accepts(entryPoint.getAction())) {
						out.append(ProjectFileGenerator.this.TEXT_601);
						out.append(StringUtilities.toCDATA(entryPoint.getAction()));
						out.append("</Action>");
					}
					if (!entryPoint.isLogging()) {
						out.append(ProjectFileGenerator.this.TEXT_603);
						out.append(entryPoint.isLogging());
						out.append("</Logging>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMInitialStatePointer) {
					final OMInitialStatePointer entryPoint = (OMInitialStatePointer) e;
					xmlWriter.writePolylinePoints((IPolylineModel) entryPoint, 5);
					// TEXT_483 ends with a space, so the attribute text here starts without one.
					out.append(ProjectFileGenerator.this.TEXT_483);
					if (entryPoint.getTarget() instanceof OMAbstractModelElement) {
						out.append("Target=\"");
						out.append(((OMAbstractModelElement) entryPoint.getTarget()).getId());
						out.append("\"");
					}
					out.append(">");
					if (accepts(entryPoint.getAction())) {
						// The initial state pointer's Action uses TEXT_606, one tab less than the
						// TEXT_601 used by entry points.
						out.append(ProjectFileGenerator.this.TEXT_606);
						out.append(StringUtilities.toCDATA(entryPoint.getAction()));
						out.append("</Action>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMTransition) {
					final OMTransition tr = (OMTransition) e;
					xmlWriter.writePolylinePoints((IPolylineModel) tr, 5);
					// Transitions write their points and icon offset before opening Properties.
					out.append(ProjectFileGenerator.this.TEXT_607);
					out.append(tr.getIconOffset());
					out.append(ProjectFileGenerator.this.TEXT_608);
					if (tr.getSource() instanceof OMAbstractModelElement) {
						out.append("Source=\"");
						out.append(((OMAbstractModelElement) tr.getSource()).getId());
						out.append("\" ");
					}
					if (tr.getTarget() instanceof OMAbstractModelElement) {
						out.append("Target=\"");
						out.append(((OMAbstractModelElement) tr.getTarget()).getId());
						out.append("\" ");
					}
					out.append("Trigger=\"");
					out.append(tr.getTrigger());
					out.append("\">");
					if (accepts(tr.getAction())) {
						out.append(ProjectFileGenerator.this.TEXT_601);
						out.append(StringUtilities.toCDATA(tr.getAction()));
						out.append("</Action>");
					}
					// Timeout and Rate are code values with a Class attribute. Condition, Guard
					// and the rest are plain text elements.
					if (accepts(tr.getTimeout())) {
						xmlWriter.writeCodeValueTag("Timeout", tr.getTimeout(), 6, true);
					}
					if (accepts(tr.getCondition())) {
						out.append(ProjectFileGenerator.this.TEXT_611);
						out.append(StringUtilities.toCDATA(tr.getCondition()));
						out.append("</Condition>");
					}
					if (accepts(tr.getRate())) {
						xmlWriter.writeCodeValueTag("Rate", tr.getRate(), 6, true);
					}
					if (accepts(tr.getGuard())) {
						out.append(ProjectFileGenerator.this.TEXT_613);
						out.append(StringUtilities.toCDATA(tr.getGuard()));
						out.append("</Guard>");
					}
					if (accepts(tr.getMessageType())) {
						out.append(ProjectFileGenerator.this.TEXT_615);
						out.append(StringUtilities.toCDATA(tr.getMessageType()));
						out.append("</MessageType>");
					}
					out.append(ProjectFileGenerator.this.TEXT_616);
					out.append(tr.isDefaultTransition());
					out.append("</DefaultTransition>");

					// FilterType needs both ALP and a non-null value.
					if (ALP && tr.getFilterType() != null) {
						out.append(ProjectFileGenerator.this.TEXT_618);
						out.append(StringUtilities.toCDATA(tr.getFilterType()));
						out.append("</FilterType>");
					}
					if (accepts(tr.getEqualsExpression())) {
						out.append(ProjectFileGenerator.this.TEXT_620);
						out.append(StringUtilities.toCDATA(tr.getEqualsExpression()));
						out.append("</EqualsExpression>");
					}
					if (accepts(tr.getSatisfiesExpression())) {
						out.append(ProjectFileGenerator.this.TEXT_622);
						out.append(StringUtilities.toCDATA(tr.getSatisfiesExpression()));
						out.append("</SatisfiesExpression>");
					}

					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMFinalState) {
					final OMFinalState finalState = (OMFinalState) e;
					out.append(ProjectFileGenerator.this.TEXT_624);
					if (accepts(finalState.getAction())) {
						out.append(ProjectFileGenerator.this.TEXT_601);
						out.append(StringUtilities.toCDATA(finalState.getAction()));
						out.append("</Action>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMHistoryState) {
					final OMHistoryState historyState = (OMHistoryState) e;
					// History states carry their type as an attribute of Properties.
					out.append(ProjectFileGenerator.this.TEXT_625);
					out.append(historyState.getType());
					out.append("\">\t");
					if (accepts(historyState.getAction())) {
						out.append(ProjectFileGenerator.this.TEXT_601);
						out.append(StringUtilities.toCDATA(historyState.getAction()));
						out.append("</Action>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMBranch) {
					final OMBranch branch = (OMBranch) e;
					out.append(ProjectFileGenerator.this.TEXT_624);
					if (accepts(branch.getAction())) {
						out.append(ProjectFileGenerator.this.TEXT_601);
						out.append(StringUtilities.toCDATA(branch.getAction()));
						out.append("</Action>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				}
				out.append(ProjectFileGenerator.this.TEXT_627);
			}
			out.append(ProjectFileGenerator.this.TEXT_628);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_629);
			// Action chart elements share the header and an optional Comment. The Properties
			// layout depends on the kind, and the first matching branch wins.
			for (final OMAbstractActionElement e : omaoc.getActionChartElements()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_630);
				out.append(XmlAlpConstants.element2tag(e));
				out.append("\">");
				xmlWriter.writeGraphicalElement(e, 5);
				if (accepts(e.getComment())) {
					out.append(ProjectFileGenerator.this.TEXT_631);
					out.append(StringUtilities.toCDATA(e.getComment()));
					out.append("</Comment>");
				}

				if (e instanceof OMActionChart) {
					final OMActionChart ac = (OMActionChart) e;
					// An action chart's Properties carry access, the static flag, size and links
					// to neighbouring blocks as attributes.
					out.append(ProjectFileGenerator.this.TEXT_633);
					out.append(ac.getAccess());
					out.append("\" StaticFunction=\"");
					out.append(ac.isStaticFunction());
					out.append("\" Width=\"");
					out.append(xmlWriter.formatNumber(ac.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(ac.getHeight()));
					out.append("\" ");
					// Previous and Next are ids, each written only when that neighbour exists.
					if (ac.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(ac.getPrevious().getId());
						out.append("\" ");
					}
					if (ac.getNext() != null) {
						out.append("Next=\"");
						out.append(ac.getNext().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(ac.getFillColor(), "FillColor", 6);
					// Return modifier and type come after Properties. Each argument uses the same
					// Name and Type fragments as functions.
					out.append(ProjectFileGenerator.this.TEXT_638);
					out.append(Utils.getModificatorFixed(ac));
					out.append(ProjectFileGenerator.this.TEXT_639);
					out.append(StringUtilities.toCDATA(ac.getReturnType()));
					out.append("</ReturnType>");
					for (final OMMethodArgument arg : ac.getArguments()) {
						out.append(ProjectFileGenerator.this.TEXT_641);
						out.append(StringUtilities.toCDATA(arg.getName()));
						out.append(ProjectFileGenerator.this.TEXT_189);
						out.append(StringUtilities.toCDATA(arg.getType()));
						out.append(ProjectFileGenerator.this.TEXT_642);
					}
					out.append(ProjectFileGenerator.this.TEXT_467);
				} else if (e instanceof OMCode) {
					final OMCode code = (OMCode) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(code.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(code.getHeight()));
					out.append("\" ");
					if (code.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(code.getPrevious().getId());
						out.append("\" ");
					}
					if (code.getNext() != null) {
						out.append("Next=\"");
						out.append(code.getNext().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(code.getFillColor(), "FillColor", 6);
					if (accepts(code.getActionCode())) {
						out.append(ProjectFileGenerator.this.TEXT_643);
						out.append(StringUtilities.toCDATA(code.getActionCode()));
						out.append("</Code>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMBreak) {
					// Break blocks carry Continue and only a Previous link.
					final OMBreak cont = (OMBreak) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(cont.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(cont.getHeight()));
					out.append("\" Continue=\"");
					out.append(cont.isContinue());
					out.append("\" ");
					if (cont.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(cont.getPrevious().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(cont.getFillColor(), "FillColor", 6);
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMLocalVariable) {
					// Local variables add a Constant attribute and carry Type and an optional
					// InitialValue.
					final OMLocalVariable variable = (OMLocalVariable) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(variable.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(variable.getHeight()));
					out.append("\" Constant=\"");
					out.append(variable.isConstant());
					out.append("\" ");
					if (variable.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(variable.getPrevious().getId());
						out.append("\" ");
					}
					if (variable.getNext() != null) {
						out.append("Next=\"");
						out.append(variable.getNext().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(variable.getFillColor(), "FillColor", 6);
					out.append(ProjectFileGenerator.this.TEXT_645);
					out.append(StringUtilities.toCDATA(variable.getType()));
					out.append("</Type>");
					if (accepts(variable.getInitialValue())) {
						out.append(ProjectFileGenerator.this.TEXT_474);
						out.append(StringUtilities.toCDATA(variable.getInitialValue()));
						out.append("</InitialValue>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMReturn) {
					final OMReturn ret = (OMReturn) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(ret.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(ret.getHeight()));
					out.append("\" ");
					if (ret.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(ret.getPrevious().getId());
						out.append("\" ");
					}
					if (ret.getNext() != null) {
						out.append("Next=\"");
						out.append(ret.getNext().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(ret.getFillColor(), "FillColor", 6);
					if (accepts(ret.getReturnCode())) {
						out.append(ProjectFileGenerator.this.TEXT_646);
						out.append(StringUtilities.toCDATA(ret.getReturnCode()));
						out.append("</Return>");
					}
					out.append(ProjectFileGenerator.this.TEXT_604);
				} else if (e instanceof OMDecision) {
					final OMDecision de = (OMDecision) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(de.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(de.getHeight()));
					out.append("\" Appearance=\"");
					out.append(de.getAppearance());
					out.append("\" ");
					if (de.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(de.getPrevious().getId());
						out.append("\" ");
					}
					if (de.getNext() != null) {
						out.append("Next=\"");
						out.append(de.getNext().getId());
						out.append("\" ");
					}
					if (de.getTrueAction() != null) {
						out.append("TrueAction=\"");
						out.append(de.getTrueAction().getId());
						out.append("\" ");
					}
					if (de.getFalseAction() != null) {
						out.append("FalseAction=\"");
						out.append(de.getFalseAction().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(de.getFillColor(), "FillColor", 6);
					if (accepts(de.getConditionCode())) {
						out.append(ProjectFileGenerator.this.TEXT_611);
						out.append(StringUtilities.toCDATA(de.getConditionCode()));
						out.append("</Condition>");
					}
					// Decisions and loops close with TEXT_467, while the simple blocks close with
					// TEXT_604.
					out.append(ProjectFileGenerator.this.TEXT_467);
				} else if (e instanceof OMWhileLoop) {
					final OMWhileLoop wh = (OMWhileLoop) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(wh.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(wh.getHeight()));
					out.append("\" ");
					if (wh.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(wh.getPrevious().getId());
						out.append("\" ");
					}
					if (wh.getNext() != null) {
						out.append("Next=\"");
						out.append(wh.getNext().getId());
						out.append("\" ");
					}
					// While, do-while and for loops point at their body block by id.
					if (wh.getBodyAction() != null) {
						out.append("BodyAction=\"");
						out.append(wh.getBodyAction().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(wh.getFillColor(), "FillColor", 6);
					if (accepts(wh.getConditionCode())) {
						out.append(ProjectFileGenerator.this.TEXT_611);
						out.append(StringUtilities.toCDATA(wh.getConditionCode()));
						out.append("</Condition>");
					}
					out.append(ProjectFileGenerator.this.TEXT_467);
				} else if (e instanceof OMDoWhileLoop) {
					final OMDoWhileLoop dowh = (OMDoWhileLoop) e;
					out.append(ProjectFileGenerator.this.TEXT_593);
					out.append(xmlWriter.formatNumber(dowh.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(dowh.getHeight()));
					out.append("\" ");
					if (dowh.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(dowh.getPrevious().getId());
						out.append("\" ");
					}
					if (dowh.getNext() != null) {
						out.append("Next=\"");
						out.append(dowh.getNext().getId());
						out.append("\" ");
					}
					if (dowh.getBodyAction() != null) {
						out.append("BodyAction=\"");
						out.append(dowh.getBodyAction().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(dowh.getFillColor(), "FillColor", 6);
					if (accepts(dowh.getConditionCode())) {
						out.append(ProjectFileGenerator.this.TEXT_611);
						out.append(StringUtilities.toCDATA(dowh.getConditionCode()));
						out.append("</Condition>");
					}
					out.append(ProjectFileGenerator.this.TEXT_467);
				} else if (e instanceof OMForLoop) {
					final OMForLoop wh = (OMForLoop) e;
					// For loops start Properties with CollectionIterator. All the loop parts below
					// are optional.
					out.append(ProjectFileGenerator.this.TEXT_652);
					out.append(wh.isCollectionIterator());
					out.append("\" Width=\"");
					out.append(xmlWriter.formatNumber(wh.getWidth()));
					out.append("\" Height=\"");
					out.append(xmlWriter.formatNumber(wh.getHeight()));
					out.append("\" ");
					if (wh.getPrevious() != null) {
						out.append("Previous=\"");
						out.append(wh.getPrevious().getId());
						out.append("\" ");
					}
					if (wh.getNext() != null) {
						out.append("Next=\"");
						out.append(wh.getNext().getId());
						out.append("\" ");
					}
					if (wh.getBodyAction() != null) {
						out.append("BodyAction=\"");
						out.append(wh.getBodyAction().getId());
						out.append("\" ");
					}
					out.append(">");
					xmlWriter.writeOptionalInteger(wh.getFillColor(), "FillColor", 6);
					// Puts a line break after FillColor, ahead of the optional loop parts.
					out.append(ProjectFileGenerator.this.TEXT_2);
					if (accepts(wh.getInitializerCode())) {
						out.append(ProjectFileGenerator.this.TEXT_653);
						out.append(StringUtilities.toCDATA(wh.getInitializerCode()));
						out.append("</Initializer>");
					}
					if (accepts(wh.getConditionCode())) {
						out.append(ProjectFileGenerator.this.TEXT_611);
						out.append(StringUtilities.toCDATA(wh.getConditionCode()));
						out.append("</Condition>");
					}
					if (accepts(wh.getIterationCode())) {
						out.append(ProjectFileGenerator.this.TEXT_655);
						out.append(StringUtilities.toCDATA(wh.getIterationCode()));
						out.append("</Counting>");
					}
					// Item and Collection hold the for-each form of the loop.
					if (accepts(wh.getItemCode())) {
						out.append(ProjectFileGenerator.this.ITEM_START);
						out.append(StringUtilities.toCDATA(wh.getItemCode()));
						out.append("</Item>");
					}
					if (accepts(wh.getCollectionCode())) {
						out.append(ProjectFileGenerator.this.COLLECTION_START);
						out.append(StringUtilities.toCDATA(wh.getCollectionCode()));
						out.append("</Collection>");
					}
					out.append(ProjectFileGenerator.this.TEXT_467);
				}
				out.append(ProjectFileGenerator.this.ACTION_CHART_ELEMENT_END);
			}
			out.append(ProjectFileGenerator.this.ACTION_CHART_ELEMENTS_END);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			// Events section, dropped when the class has no events.
			out.append(ProjectFileGenerator.this.EVENTS_START);
			for (final OMEvent event : omaoc.getEvents()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.EVENT_START);
				xmlWriter.writeGraphicalElement(event, 5);
				// Trigger type and mode are attributes of Properties.
				out.append(ProjectFileGenerator.this.EVENT_PROPERTIES_START);
				out.append(event.getTriggerType());
				out.append("\" Mode=\"");
				out.append(event.getMode());
				out.append("\">");
				if (accepts(event.getTimeout())) {
					xmlWriter.writeCodeValueTag("Timeout", event.getTimeout(), 6, true);
				}
				if (accepts(event.getRate())) {
					xmlWriter.writeCodeValueTag("Rate", event.getRate(), 6, true);
				}
				// The timeout event schedule is written only with ALP, inside Properties at level
				// 6.
				if (ALP) {
					xmlWriter.writeRecurringEvent(event.getTimeoutEventProperties(), 6);
				}

				if (accepts(event.getCondition())) {
					out.append(ProjectFileGenerator.this.TEXT_611);
					out.append(StringUtilities.toCDATA(event.getCondition()));
					out.append("</Condition>");
				}
				// Properties closes before Action, so Action and Logging are direct children of
				// Event.
				out.append(ProjectFileGenerator.this.TEXT_467);
				if (accepts(event.getAction())) {
					out.append(ProjectFileGenerator.this.TEXT_606);
					out.append(StringUtilities.toCDATA(event.getAction()));
					out.append("</Action>");
				}
				if (!event.isLogging()) {
					out.append(ProjectFileGenerator.this.TEXT_119);
					out.append(event.isLogging());
					out.append("</Logging>");
				}
				out.append(ProjectFileGenerator.this.EVENT_END);
			}
			out.append(ProjectFileGenerator.this.EVENTS_END);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.DYNAMIC_EVENTS_START);
			// Dynamic events have no Properties. Arguments, action and logging follow the header.
			for (final OMDynamicEvent e : omaoc.getDynamicEvents()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.DYNAMIC_EVENT_CLASS_START);
				xmlWriter.writeGraphicalElement(e, 5);
				for (final OMMethodArgument arg : e.getArguments()) {
					out.append(ProjectFileGenerator.this.TEXT_641);
					out.append(StringUtilities.toCDATA(arg.getName()));
					out.append(ProjectFileGenerator.this.TEXT_189);
					out.append(StringUtilities.toCDATA(arg.getType()));
					out.append(ProjectFileGenerator.this.TEXT_642);
				}
				if (accepts(e.getAction())) {
					out.append(ProjectFileGenerator.this.TEXT_606);
					out.append(StringUtilities.toCDATA(e.getAction()));
					out.append("</Action>");
				}
				if (!e.isLogging()) {
					out.append(ProjectFileGenerator.this.TEXT_119);
					out.append(e.isLogging());
					out.append("</Logging>");
				}
				out.append(ProjectFileGenerator.this.DYNAMIC_EVENT_CLASS_END);
			}
			out.append(ProjectFileGenerator.this.DYNAMIC_EVENTS_END);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.FUNCTIONS_START);
			for (final OMFunction function : aoc.getFunctions()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.FUNCTION_START);
				out.append(function.getAccess());
				out.append("\" StaticFunction=\"");
				out.append(function.isStaticFunction());
				// Closes the Function start tag and opens ReturnModificator, so return data comes
				// before the graphical header.
				out.append(ProjectFileGenerator.this.FUNCTION_RETURN_MODIFICATOR_START);
				out.append(Utils.getModificatorFixed(function));
				out.append(ProjectFileGenerator.this.TEXT_639);
				out.append(StringUtilities.toCDATA(function.getReturnType()));
				out.append("</ReturnType>");
				// The header follows the return type here, unlike most elements.
				xmlWriter.writeGraphicalElement(function, 5);
				for (final OMMethodArgument arg : function.getArguments()) {
					out.append(ProjectFileGenerator.this.TEXT_641);
					out.append(StringUtilities.toCDATA(arg.getName()));
					out.append(ProjectFileGenerator.this.TEXT_189);
					out.append(StringUtilities.toCDATA(arg.getType()));
					out.append(ProjectFileGenerator.this.TEXT_642);
				}
				if (accepts(function.getBody())) {
					out.append(ProjectFileGenerator.this.FUNCTION_BODY_START);
					out.append(StringUtilities.toCDATA(function.getBody()));
					out.append("</Body>");
				}
				out.append(ProjectFileGenerator.this.FUNCTION_END);
			}
			out.append(ProjectFileGenerator.this.FUNCTIONS_END);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TABLE_FUNCTIONS_START);
			for (final OMTableFunction tf : aoc.getTableFunctions()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TABLE_FUNCTION_START);
				out.append(tf.getAccess());
				out.append("\" StaticFunction=\"");
				out.append(tf.isStaticFunction());
				out.append("\">");
				xmlWriter.writeGraphicalElement(tf, 5);

				// Without ALP, a table function keeps only its access attributes and header.
				if (ALP) {
					out.append(ProjectFileGenerator.this.INTERPOLATION_METHOD_START);
					out.append(tf.getInterpolationMethod());
					out.append(ProjectFileGenerator.this.INTERPOLATION_METHOD_END_OUT_OF_RANGE_BEHAVIOUR_START);
					out.append(tf.getOutOfRangeBehaviour());
					out.append("</OutOfRangeBehaviour>");
					if (tf.getOutOfRangeCustomValue() != null) {
						out.append(ProjectFileGenerator.this.OUT_OF_RANGE_CUSTOM_VALUE_START);
						out.append(StringUtilities.toCDATA(tf.getOutOfRangeCustomValue()));
						out.append("</OutOfRangeCustomValue>");
					}
					out.append(ProjectFileGenerator.this.APPROXIMATION_ORDER_START);
					out.append(StringUtilities.toCDATA(tf.getApproximationOrder()));
					out.append(ProjectFileGenerator.this.APPROXIMATION_ORDER_END_LOAD_FROM_DATABASE_START);
					// The boolean is passed through toCDATA like text.
					out.append(StringUtilities.toCDATA(tf.isLoadFromDatabase()));
					out.append(ProjectFileGenerator.this.LOAD_FROM_DATABASE_END_VALUES_QUERY_START);
					// The values query goes at level 6 inside ValuesQuery; a null query leaves the
					// wrapper empty.
					xmlWriter.writeTableFunctionQuery(tf.getValuesQuery(), 6);

					out.append(ProjectFileGenerator.this.VALUES_QUERY_END);
					// Arguments and values are written in two separate runs. For entries (0, 1)
					// and (2, 5) the output is Argument 0, Argument 2, Value 1, Value 5, and the
					// i-th Argument pairs with the i-th Value.
					for (final OMTableFunctionValue val : tf.getValues()) {
						out.append(ProjectFileGenerator.this.ARGUMENT_START);
						out.append(StringUtilities.toCDATA(val.getArgument()));
						out.append("</Argument>");
					}
					for (final OMTableFunctionValue val : tf.getValues()) {
						out.append(ProjectFileGenerator.this.VALUE_START);
						out.append(StringUtilities.toCDATA(val.getValue()));
						out.append("</Value>");
					}
				}

				out.append(ProjectFileGenerator.this.TABLE_FUNCTION_END);
			}
			// The resetToMark after this closes the table function section before the custom
			// distribution mark is set.
			out.append(ProjectFileGenerator.this.TABLE_FUNCTIONS_END);

			/*
			 * CUSTOM DISTRIBUTIONS
			 */
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.CUSTOM_DISTRIBUTIONS_START);
			for (final OMCustomDistribution cd : aoc.getCustomDistributions()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.CUSTOM_DISTRIBUTION_START);
				xmlWriter.writeGraphicalElement(cd, 5);

				// Without ALP, a custom distribution keeps only its header.
				if (ALP) {
					out.append(ProjectFileGenerator.this.DISTRIBUTION_TYPE_START);
					out.append(cd.getType());
					out.append(ProjectFileGenerator.this.TYPE_END_DEFINITION_TYPE_START);
					out.append(cd.getDefinitionType());
					out.append(ProjectFileGenerator.this.DEFINITION_TYPE_END_INTEGER_VALUES_START);
					out.append(cd.isIntegerValues());
					out.append(ProjectFileGenerator.this.INTEGER_VALUES_END_STATIC_START);
					out.append(cd.isStaticModificator());
					out.append(ProjectFileGenerator.this.STATIC_END_LOAD_FROM_DATABASE_START);
					out.append(StringUtilities.toCDATA(cd.isLoadFromDatabase()));
					out.append(ProjectFileGenerator.this.LOAD_FROM_DATABASE_END_RANGES_QUERY_START);
					// Each query goes at level 5 inside its wrapper; a null query leaves the
					// wrapper empty.
					xmlWriter.writeCustomDistributionRangesQuery(cd.getRangesQuery(), 5);

					out.append(ProjectFileGenerator.this.RANGES_QUERY_END_FREQUENCY_QUERY_START);
					xmlWriter.writeCustomDistributionFrequencyQuery(cd.getFrequencyQuery(), 5);

					out.append(ProjectFileGenerator.this.FREQUENCY_QUERY_END_SAMPLE_QUERY_START);
					xmlWriter.writeCustomDistributionSampleQuery(cd.getSampleQuery(), 5);

					out.append(ProjectFileGenerator.this.SAMPLE_QUERY_END_OPTION_QUERY_START);
					xmlWriter.writeCustomDistributionOptionsQuery(cd.getOptionQuery(), 5);

					out.append(ProjectFileGenerator.this.OPTION_QUERY_END);

					// As with table functions, values are written as parallel runs: all arguments,
					// all values, then for ranges all starts, all ends and all range values. For
					// ranges (0, 10, 3) and (10, 20, 7) the order is Start 0, Start 10, End 10,
					// End 20, RangeValue 3, RangeValue 7.
					for (final OMTableFunctionValue val : cd.getValues()) {
						out.append(ProjectFileGenerator.this.ARGUMENT_START);
						out.append(StringUtilities.toCDATA(val.getArgument()));
						out.append("</Argument>");
					}

					for (final OMTableFunctionValue val : cd.getValues()) {
						out.append(ProjectFileGenerator.this.VALUE_START);
						out.append(StringUtilities.toCDATA(val.getValue()));
						out.append("</Value>");
					}

					for (final OMRangeValue val : cd.getRanges()) {
						out.append(ProjectFileGenerator.this.START_START);
						out.append(StringUtilities.toCDATA(val.getStart()));
						out.append("</Start>");
					}

					for (final OMRangeValue val : cd.getRanges()) {
						out.append(ProjectFileGenerator.this.END_START);
						out.append(StringUtilities.toCDATA(val.getEnd()));
						out.append("</End>");
					}

					for (final OMRangeValue val : cd.getRanges()) {
						out.append(ProjectFileGenerator.this.RANGE_VALUE_START);
						out.append(StringUtilities.toCDATA(val.getValue()));
						out.append("</RangeValue>");
					}

					final OMOptionsList optionsList = cd.getOptionsList();
					// 0 stands for no options list; a real list writes its id.
					long optionListId = 0;
					if (optionsList != null) {
						optionListId = optionsList.getId();
					}
					out.append(ProjectFileGenerator.this.OPTION_LIST_ID_START);
					out.append(StringUtilities.toCDATA(optionListId));
					out.append(ProjectFileGenerator.this.OPTION_LIST_ID_END_OPTION_VALUES_START);

					for (final OMCustomDistributionOptionValue optionValue : cd.getOptionValues()) {
						out.append(ProjectFileGenerator.this.OPTION_VALUE_START);

						final OMOption option = optionValue.getOption();
						// An option value without an option gets OptionID 0.
						long optionId = 0;
						if (option != null) {
							optionId = option.getId();
						}
						out.append(ProjectFileGenerator.this.OPTION_ID_START);
						out.append(StringUtilities.toCDATA(optionId));
						out.append(ProjectFileGenerator.this.OPTION_ID_END_VALUE_START);

						out.append(StringUtilities.toCDATA(optionValue.getValue()));
						out.append(ProjectFileGenerator.this.VALUE_END_OPTION_VALUE_END);
					}

					out.append(ProjectFileGenerator.this.OPTION_VALUES_END);
					// Samples are appended as Double objects, so 2.0 is written "2.0", not "2" as
					// formatNumber would give.
					for (final Double value : cd.getSample()) {
						out.append(ProjectFileGenerator.this.SAMPLE_ENTRY_START);
						out.append(value);
						out.append("</SampleEntry>");
					}

				}

				out.append(ProjectFileGenerator.this.CUSTOM_DISTRIBUTION_END);
			}
			out.append(ProjectFileGenerator.this.CUSTOM_DISTRIBUTIONS_END);

			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.SCHEDULES_START);
			for (final OMSchedule sc : aoc.getSchedules()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.SCHEDULE_START);
				xmlWriter.writeGraphicalElement(sc, 5);
				// Opens ScheduleV2. Most schedule settings are always written; only unit data and
				// Action are optional.
				out.append(ProjectFileGenerator.this.SCHEDULE_V2_START_DEFINES_START);
				out.append(sc.getDefines());
				out.append(ProjectFileGenerator.this.DEFINES_END_VALUE_TYPE_START);
				out.append(sc.getValueType());
				out.append("</ValueType>");
				if (sc.getUnitType() != null) {
					out.append(ProjectFileGenerator.this.TEXT_498);
					out.append(StringUtilities.toCDATA(sc.getUnitType()));
					out.append("</UnitType>");
				}

				if (sc.getUnitOfValue() != null) {
					out.append(ProjectFileGenerator.this.TEXT_499);
					out.append(sc.getUnitOfValue().getClass().getSimpleName());
					out.append("\">");
					out.append(StringUtilities.toCDATA(sc.getUnitOfValue()));
					out.append("</UnitOfValue>");
				}

				out.append(ProjectFileGenerator.this.DEFAULT_VALUE_START);
				out.append(sc.getDefaultValue());
				out.append(ProjectFileGenerator.this.DEFAULT_VALUE_END_REPRESENTATION_TYPE_START);
				out.append(sc.getRepresentationType());
				out.append(ProjectFileGenerator.this.REPRESENTATION_TYPE_END_APPLY_TO_DAYS_START);
				// Day flags come from ScheduleUtils.getApplyToDays with true as the second
				// argument, one Day tag per flag in the order returned.
				for (final Boolean bb : ScheduleUtils.getApplyToDays(sc, true)) {
					out.append(ProjectFileGenerator.this.DAY_START);
					out.append(bb);
					out.append("</Day>");
				}
				out.append(ProjectFileGenerator.this.APPLY_TO_DAYS_END_FIRST_DAY_OF_WEEK_START);
				// The first day of week comes from ScheduleUtils, not from the schedule object.
				out.append(ScheduleUtils.getFirstDayOfWeek());
				out.append(ProjectFileGenerator.this.FIRST_DAY_OF_WEEK_END_TIME_UNITS_INTERVAL_START);
				out.append(sc.getTimeUnitsInterval());
				out.append(ProjectFileGenerator.this.TIME_UNITS_INTERVAL_END_REPEAT_TIME_START);
				out.append(sc.getRepeatTime());
				out.append(ProjectFileGenerator.this.REPEAT_TIME_END_SNAP_TO_MODE_START);
				out.append(sc.getSnapTo());
				out.append(ProjectFileGenerator.this.SNAP_TO_MODE_END_SNAP_TO_DATE_START);
				out.append(sc.getSnapToDate());
				out.append("</SnapToDate>");
				// SnapToTime must hold a Double or Long value, or writeValue throws and generation
				// stops.
				xmlWriter.writeUnitValueTag("SnapToTime", sc.getSnapToTime(), 6);
				out.append(ProjectFileGenerator.this.ALL_DAY_EXCEPTION_MODE_START);
				out.append(sc.isAllDayExceptionMode());
				out.append(ProjectFileGenerator.this.ALL_DAY_EXCEPTION_MODE_END_LOAD_FROM_DATABASE_START);
				out.append(StringUtilities.toCDATA(sc.isLoadFromDatabase()));
				out.append(ProjectFileGenerator.this.LOAD_FROM_DATABASE_END_INTERVALS_QUERY_START);
				// The intervals query goes at level 7, one deeper than the tags around it.
				xmlWriter.writeScheduleIntervalQuery(sc.getIntervalsQuery(), 7);
				out.append(ProjectFileGenerator.this.INTERVALS_QUERY_END);
				// Action sits between IntervalsQuery and Intervals.
				if (accepts(sc.getAction())) {
					out.append(ProjectFileGenerator.this.TEXT_601);
					out.append(StringUtilities.toCDATA(sc.getAction()));
					out.append("</Action>");
				}
				out.append(ProjectFileGenerator.this.INTERVALS_START);
				// Intervals come from ScheduleUtils.getUniversalIntervals, not straight from the
				// schedule.
				for (final OMInterval i : ScheduleUtils.getUniversalIntervals(sc)) {
					out.append(ProjectFileGenerator.this.INTERVAL_START_START);
					out.append(i.getStart());
					out.append(ProjectFileGenerator.this.START_END_END_START);
					out.append(i.getEnd());
					out.append(ProjectFileGenerator.this.END_END_VALUE_START);
					out.append(i.getValue());
					out.append(ProjectFileGenerator.this.VALUE_END_INTERVAL_END);
				}
				out.append(ProjectFileGenerator.this.INTERVALS_END_EXCEPTIONS_START);
				// Exceptions follow all intervals. An empty list still writes the Exceptions open
				// and close tags.
				for (final OMException ex : sc.getExceptions()) {
					out.append(ProjectFileGenerator.this.EXCEPTION_START_ANNUALLY_START);
					out.append(ex.isAnnually());
					out.append(ProjectFileGenerator.this.ANNUALLY_END_START_START);
					out.append(ex.getStart());
					out.append(ProjectFileGenerator.this.START_END_END_START);
					out.append(ex.getEnd());
					out.append(ProjectFileGenerator.this.END_END_VALUE_START);
					out.append(ex.getValue());
					out.append(ProjectFileGenerator.this.VALUE_END_EXCEPTION_END);
				}
				out.append(ProjectFileGenerator.this.EXCEPTIONS_END_SCHEDULE_V2_END_SCHEDULE_END);
			}
			out.append(ProjectFileGenerator.this.SCHEDULES_END);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.ANALYSIS_DATA_START);
			for (final OMAbstractDataElement data : aoc.getAnalysisDataElements()) {
				// The section is marked before the type check, so even an unsupported element
				// counts as content. The exception below ends the call in that case anyway.
				xmlWriter.markChanged();
				// Data sets and 2D histograms take the axis form; statistics and histograms take
				// the plain form.
				if (data instanceof OMDataSet) {
					out.append(ProjectFileGenerator.this.DATA_SET_START);
					dataWriter.writeAxisDataElement((OMDataSet) data);
					out.append(ProjectFileGenerator.this.SAMPLES_TO_KEEP_START);
					out.append(((OMDataSet) data).getSamplesToKeep());
					out.append(ProjectFileGenerator.this.SAMPLES_TO_KEEP_END_DATA_SET_END);
				} else if (data instanceof OMStatistics) {
					out.append(ProjectFileGenerator.this.STATISTICS_START);
					dataWriter.writeDataElement((OMStatistics) data);
					out.append(ProjectFileGenerator.this.DISCRETE_START);
					out.append(((OMStatistics) data).isDiscrete());
					out.append("</Discrete>");
					if (accepts(((OMStatistics) data).getValueCode())) {
						out.append(ProjectFileGenerator.this.VALUE_CODE_START);
						out.append(StringUtilities.toCDATA(((OMStatistics) data).getValueCode()));
						out.append("</ValueCode>");
					}
					out.append(ProjectFileGenerator.this.STATISTICS_END);
				} else if (data instanceof OMHistogramData) {
					final OMHistogramData histo = (OMHistogramData) data;
					out.append(ProjectFileGenerator.this.HISTOGRAM_DATA_START);
					dataWriter.writeDataElement(histo);
					out.append(ProjectFileGenerator.this.VALUE_START);
					out.append(StringUtilities.toCDATA(histo.getValue()));
					out.append(ProjectFileGenerator.this.VALUE_END_NUMBER_OF_INTERVALS_START);
					out.append(histo.getNumberOfIntervals());
					out.append(ProjectFileGenerator.this.NUMBER_OF_INTERVALS_END_MIN_MAX_AUTODETECT_START);
					out.append(histo.isMinMaxAutodetect());
					out.append("</MinMaxAutodetect>");
					if (accepts(histo.getRangeMinExpression())) {
						out.append(ProjectFileGenerator.this.RANGE_MIN_EXPRESSION_START);
						out.append(StringUtilities.toCDATA(histo.getRangeMinExpression()));
						out.append("</RangeMinExpression>");
					}
					if (accepts(histo.getRangeMaxExpression())) {
						out.append(ProjectFileGenerator.this.RANGE_MAX_EXPRESSION_START);
						out.append(StringUtilities.toCDATA(histo.getRangeMaxExpression()));
						out.append("</RangeMaxExpression>");
					}
					if (accepts(histo.getInitialIntervalSize())) {
						out.append(ProjectFileGenerator.this.INITIAL_INTERVAL_SIZE_START);
						out.append(StringUtilities.toCDATA(histo.getInitialIntervalSize()));
						out.append("</InitialIntervalSize>");
					}
					out.append(ProjectFileGenerator.this.CALCULATE_CDF_START);
					out.append(histo.isCalculateCDF());
					out.append(ProjectFileGenerator.this.CALCULATE_CDF_END_CALCULATE_PERCENTILES_START);
					out.append(histo.isCalculatePercentiles());
					out.append(ProjectFileGenerator.this.CALCULATE_PERCENTILES_END_LOW_PERCENT_START);
					out.append(histo.getLowPercent());
					out.append(ProjectFileGenerator.this.LOW_PERCENT_END_HIGH_PERCENT_START);
					out.append(histo.getHighPercent());
					out.append(ProjectFileGenerator.this.HIGH_PERCENT_END_TITLE_START);
					out.append(StringUtilities.toCDATA(histo.getTitle()));
					out.append(ProjectFileGenerator.this.TITLE_END_HISTOGRAM_DATA_END);
				} else if (data instanceof OMHistogram2DData) {
					final OMHistogram2DData histo = (OMHistogram2DData) data;
					out.append(ProjectFileGenerator.this.HISTOGRAM_2D_DATA_START);
					dataWriter.writeAxisDataElement(histo);
					out.append(ProjectFileGenerator.this.HORIZONTAL_INTERVALS_START);
					out.append(histo.getHorizontalIntervals());
					out.append(ProjectFileGenerator.this.HORIZONTAL_INTERVALS_END_VERTICAL_INTERVALS_START);
					out.append(histo.getVerticalIntervals());
					out.append("</VerticalIntervals>");
					if (accepts(histo.getVerticalRangeFromExpression())) {
						out.append(ProjectFileGenerator.this.VERTICAL_RANGE_FROM_EXPRESSION_START);
						out.append(StringUtilities.toCDATA(histo.getVerticalRangeFromExpression()));
						out.append("</VerticalRangeFromExpression>");
					}
					if (accepts(histo.getVerticalRangeToExpression())) {
						out.append(ProjectFileGenerator.this.VERTICAL_RANGE_TO_EXPRESSION_START);
						out.append(StringUtilities.toCDATA(histo.getVerticalRangeToExpression()));
						out.append("</VerticalRangeToExpression>");
					}
					if (accepts(histo.getHorizontalRangeFromExpression())) {
						out.append(ProjectFileGenerator.this.HORIZONTAL_RANGE_FROM_EXPRESSION_START);
						out.append(StringUtilities.toCDATA(histo.getHorizontalRangeFromExpression()));
						out.append("</HorizontalRangeFromExpression>");
					}
					if (accepts(histo.getHorizontalRangeToExpression())) {
						out.append(ProjectFileGenerator.this.HORIZONTAL_RANGE_TO_EXPRESSION_START);
						out.append(StringUtilities.toCDATA(histo.getHorizontalRangeToExpression()));
						out.append("</HorizontalRangeToExpression>");
					}

					// Envelopes are written only with ALP. They are appended as doubles, so 1.0
					// prints "1.0".
					if (ALP) {
						for (final double d : histo.getEnvelopes()) {
							out.append(ProjectFileGenerator.this.ENVELOPE_START);
							out.append(d);
							out.append("</Envelope>");
						}
					}

					out.append(ProjectFileGenerator.this.HISTOGRAM_2D_DATA_END);
				} else {
					// Any other data element stops generation.
					throw new IllegalStateException("Unsupported data analisys element: " + data);
				}
			}
			out.append(ProjectFileGenerator.this.ANALYSIS_DATA_END);
			xmlWriter.resetToMark();

			// One mark covers databases, text files and spreadsheet files, so Connectivity is
			// dropped only when all three lists are empty.
			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.CONNECTIVITY_START);
			for (final OMDatabase d : aoc.getDatabases()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.DATABASE_START);
				xmlWriter.writeDatabase(d, 5);
				out.append(ProjectFileGenerator.this.DATABASE_END);
			}

			// Text files write type, URL, an optional resource reference, mode, charset and
			// separators.
			for (final OMTextFile tf : aoc.getTextFiles()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_FILE_START);
				xmlWriter.writeGraphicalElement(tf, 5);
				out.append(ProjectFileGenerator.this.FILE_TYPE_START);
				out.append(tf.getType());
				out.append(ProjectFileGenerator.this.FILE_TYPE_END_URL_START);
				out.append(StringUtilities.toCDATA(tf.getUrl()));
				out.append("</Url>");

				if (tf.getResourceReference() != null) {
					out.append(ProjectFileGenerator.this.RESOURCE_REFERENCE_START);
					xmlWriter.writeReference(tf.getResourceReference(), 6);
					out.append(ProjectFileGenerator.this.RESOURCE_REFERENCE_END);
				}

				out.append(ProjectFileGenerator.this.FILE_MODE_START);
				out.append(tf.getMode());
				out.append(ProjectFileGenerator.this.TEXT_807);
				out.append(tf.getCharsetName());
				out.append(ProjectFileGenerator.this.TEXT_808);
				out.append(tf.getSeparators());
				out.append(ProjectFileGenerator.this.TEXT_809);
			}

			// Spreadsheet files write an optional resource reference and three flags.
			for (final OMExcelFile ef : aoc.getExcelFiles()) {
				xmlWriter.markChanged();

				out.append(ProjectFileGenerator.this.TEXT_810);
				xmlWriter.writeGraphicalElement(ef, 5);

				if (ef.getResourceReference() != null) {
					out.append(ProjectFileGenerator.this.RESOURCE_REFERENCE_START);
					xmlWriter.writeReference(ef.getResourceReference(), 6);
					out.append(ProjectFileGenerator.this.RESOURCE_REFERENCE_END);
				}

				out.append(ProjectFileGenerator.this.TEXT_811);
				out.append(ef.isSaveInSnapshot());
				out.append(ProjectFileGenerator.this.TEXT_812);
				out.append(ef.isLoadOnStartup());
				out.append(ProjectFileGenerator.this.TEXT_813);
				out.append(ef.isSaveOnDispose());
				out.append(ProjectFileGenerator.this.TEXT_814);
			}

			out.append(ProjectFileGenerator.this.TEXT_815);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_816);
			for (final OMAgentLink al : omaoc.getAgentLinks()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_817);
				xmlWriter.writeGraphicalElement(al, 5);
				out.append(ProjectFileGenerator.this.TEXT_818);
				out.append(al.getType());
				out.append("</AgentLinkType>");
				if (al.getAgentType() != null) {
					out.append(ProjectFileGenerator.this.TEXT_820);
					out.append(al.getAgentType().getId());
					out.append("</AgentReferenceId>");
				}
				out.append(ProjectFileGenerator.this.TEXT_822);
				out.append(al.isBidirectional());
				out.append("</AgentLinkBidirectional>");
				// Only bidirectional link types record their peer, by id, and only when a peer is
				// set.
				if (al instanceof OMBidirectionalLinkToAgents) {
					final OMBidirectionalLinkToAgents bidLink = (OMBidirectionalLinkToAgents) al;
					if (bidLink.getBidirectionalPeer() != null) {
						out.append(ProjectFileGenerator.this.TEXT_824);
						out.append(bidLink.getBidirectionalPeer().getId());
						out.append("</BidirectionalPeerId>");
					}
				}
				// Animation properties come last in the link, at level 5.
				xmlWriter.writeAgentLinkAnimationProperties(al.getAnimationProperties(), 5);
				out.append(ProjectFileGenerator.this.TEXT_826);
			}
			out.append(ProjectFileGenerator.this.TEXT_827);
			xmlWriter.resetToMark();

			// Puts a line break between the agent links and container links sections.
			out.append(ProjectFileGenerator.this.TEXT_2);

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_828);
			for (final OMContainerLink cl : omaoc.getContainerLinks()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_829);
				xmlWriter.writeGraphicalElement(cl, 5);
				// A container link's agent class reference is written only when present.
				if (cl.getAocReference() != null) {
					out.append(ProjectFileGenerator.this.TEXT_830);
					xmlWriter.writeReference(cl.getAocReference(), 6);

					out.append(ProjectFileGenerator.this.TEXT_831);
				}

				out.append(ProjectFileGenerator.this.TEXT_832);
			}
			out.append(ProjectFileGenerator.this.TEXT_833);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_834);
			for (final OMEmbeddedObject eo : omaoc.getEmbeddedObjects()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_835);
				// Embedded objects are written at level 5 inside their EmbeddedObject wrappers.
				xmlWriter.writeEmbeddedObject(eo, 5);
				out.append(ProjectFileGenerator.this.TEXT_836);
			}
			out.append(ProjectFileGenerator.this.TEXT_837);
			xmlWriter.resetToMark();

			xmlWriter.setMark();
			out.append(ProjectFileGenerator.this.TEXT_838);
			// Scene connectors; the wrapper and item tags use the two-space fragments.
			for (final OMOmniverseConnector oc : aoc.getOmniverseConnectors()) {
				xmlWriter.markChanged();
				out.append(ProjectFileGenerator.this.TEXT_839);
				xmlWriter.writeOmniverseConnector(oc, 5);
				out.append(ProjectFileGenerator.this.TEXT_840);
			}
			out.append(ProjectFileGenerator.this.TEXT_841);
			xmlWriter.resetToMark();

			// A line break ahead of the presentation output.
			out.append(ProjectFileGenerator.this.TEXT_2);
			// The presentation writer returns the class's presentable elements as text, which is
			// appended unchanged.
			out.append(presentationWriter.processPresentableElements(omaoc));

			// Closes the agent class; nothing belonging to this class may be appended after it.
			out.append(ProjectFileGenerator.this.TEXT_842);
		}

		// Closes the class list and writes the model's numerical methods and accuracy settings,
		// all of which are always present.
		out.append(ProjectFileGenerator.this.TEXT_843);
		out.append(model.getDiffEquationsNumericalMethod());
		out.append(ProjectFileGenerator.this.TEXT_844);
		out.append(model.getMixedEquationsNumericalMethod());
		out.append(ProjectFileGenerator.this.TEXT_845);
		out.append(model.getAlgebraicEquationsNumericalMethod());
		out.append(ProjectFileGenerator.this.TEXT_846);
		out.append(model.getAbsoluteAccuracy());
		out.append(ProjectFileGenerator.this.TEXT_847);
		out.append(model.getFixedTimeStep());
		out.append(ProjectFileGenerator.this.TEXT_848);
		out.append(model.getRelativeAccuracy());
		out.append(ProjectFileGenerator.this.TEXT_849);
		out.append(model.getTimeAccuracy());
		out.append("</TimeAccuracy>");
		// The frame is read without a null check. Its header sits at level 2 inside Frame.
		final OMFrame frame = model.getFrame();

		out.append(ProjectFileGenerator.this.TEXT_851);
		xmlWriter.writeGraphicalElement(frame, 2);

		out.append(ProjectFileGenerator.this.TEXT_852);
		out.append(xmlWriter.formatNumber(frame.getWidth()));
		out.append(ProjectFileGenerator.this.TEXT_853);
		out.append(xmlWriter.formatNumber(frame.getHeight()));
		// Closes Frame and opens Database, so the database header written next starts the Database
		// element.
		out.append(ProjectFileGenerator.this.TEXT_854);
		// The model database is written like any other database connection, at level 2, with the
		// model-only settings after it.
		xmlWriter.writeDatabase(model.getDatabase(), 2);
		out.append(ProjectFileGenerator.this.TEXT_855);
		out.append(model.getDatabase().isLogging());
		out.append(ProjectFileGenerator.this.TEXT_856);
		out.append(model.getDatabase().isAutoExport());
		out.append(ProjectFileGenerator.this.TEXT_857);
		out.append(model.getDatabase().isShutdownCompact());
		out.append(ProjectFileGenerator.this.TEXT_858);
		// The external connection list is kept so that each table import setting can refer to a
		// connection by its position.
		final List<OMDatabase> externalConnections = Utils.getExternalConnections(model.getDatabase());
		for (final OMDatabase dc : externalConnections) {
			out.append(ProjectFileGenerator.this.TEXT_859);
			xmlWriter.writeDatabase(dc, 4);
			out.append(ProjectFileGenerator.this.TEXT_860);
		}
		for (final OMImportSettings dc : model.getDatabase().getImportSettings()) {
			out.append(ProjectFileGenerator.this.TEXT_861);
			xmlWriter.writeId(dc, 4);
			out.append(ProjectFileGenerator.this.TEXT_862);
			xmlWriter.writeReference(dc.getTableReference(), 5);
			out.append(ProjectFileGenerator.this.TEXT_863);
			// The index is the connection's position in that list: the second connection gives 1.
			// A connection not in the list gives -1.
			out.append(externalConnections.indexOf(dc.getConnectionProperties()));
			out.append(ProjectFileGenerator.this.TEXT_864);
			out.append(StringUtilities.toCDATA(dc.getExternalTableName()));
			out.append(ProjectFileGenerator.this.TEXT_865);
			out.append(dc.isAutoImport());
			out.append(ProjectFileGenerator.this.TEXT_866);
		}
		// Closes ImportSettings and opens ExportSettings.
		out.append(ProjectFileGenerator.this.TEXT_867);
		if (model.getDatabase().getExportExcelResourceRef() != null) {
			out.append(ProjectFileGenerator.this.TEXT_868);
			xmlWriter.writeReference(model.getDatabase().getExportExcelResourceRef(), 4);
			out.append(ProjectFileGenerator.this.TEXT_869);
		}

		// Each exported table is a TableReference at level 3 holding the reference at level 4.
		for (final IReference ref : model.getDatabase().getExportedTablesReferences()) {
			out.append(ProjectFileGenerator.this.TEXT_870);
			xmlWriter.writeReference(ref, 4);
			out.append(ProjectFileGenerator.this.TEXT_871);
		}
		out.append(ProjectFileGenerator.this.TEXT_872);

		// The run configuration is optional. Without one, Database is followed directly by
		// experiments or Java classes.
		final OMRunConfiguration runConfig = model.getRunConfiguration();
		if (runConfig != null) {
			// The start tag stays open until the optional ActiveObjectClassId has been written.
			out.append(ProjectFileGenerator.this.TEXT_873);
			if (runConfig.getActiveObjectClass() != null) {
				out.append(" ActiveObjectClassId=\"");
				out.append(runConfig.getActiveObjectClass().getId());
				out.append("\"");
			}
			out.append(">");
			xmlWriter.writeElementProperties(runConfig, 2);
			out.append(ProjectFileGenerator.this.TEXT_875);
			out.append(runConfig.getMaximumMemory());
			out.append("</MaximumMemory>");

			// Time properties are read without null checks, and both dates must be set.
			final OMExperimentModelTimeProperties modelTimeProperties = runConfig.getModelTimeProperties();
			out.append(ProjectFileGenerator.this.TEXT_877);
			out.append(StringUtilities.toCDATA(modelTimeProperties.getStopOption()));
			out.append(ProjectFileGenerator.this.TEXT_878);
			// The date's getTime() value goes through toCDATA.
			out.append(StringUtilities.toCDATA(modelTimeProperties.getInitialDate().getTime()));
			out.append(ProjectFileGenerator.this.TEXT_879);
			out.append(StringUtilities.toCDATA(modelTimeProperties.getInitialTime()));
			out.append(ProjectFileGenerator.this.TEXT_880);
			out.append(StringUtilities.toCDATA(modelTimeProperties.getFinalDate().getTime()));
			out.append(ProjectFileGenerator.this.TEXT_881);
			out.append(StringUtilities.toCDATA(modelTimeProperties.getFinalTime()));
			out.append(ProjectFileGenerator.this.TEXT_882);

			final OMRunConfigurationAnimationProperties animationProperties = runConfig.getAnimationProperties();
			out.append(ProjectFileGenerator.this.TEXT_883);
			out.append(animationProperties.isStopNever());
			out.append(ProjectFileGenerator.this.TEXT_884);
			out.append(animationProperties.getExecutionMode());
			out.append(ProjectFileGenerator.this.TEXT_885);
			out.append(animationProperties.getRealTimeScale());
			out.append(ProjectFileGenerator.this.TEXT_886);
			out.append(animationProperties.isEnableZoomAndPanning());
			out.append(ProjectFileGenerator.this.TEXT_887);
			out.append(animationProperties.isEnableDeveloperPanel());
			out.append(ProjectFileGenerator.this.TEXT_888);
			out.append(animationProperties.isShowDeveloperPanelOnStart());
			out.append(ProjectFileGenerator.this.TEXT_889);

			// Inputs and outputs each carry a header at level 4 and their reference at level 5.
			// The Inputs and Outputs wrappers are always written.
			for (final OMRunConfigurationInput in : runConfig.getInputsList()) {
				out.append(ProjectFileGenerator.this.TEXT_890);
				xmlWriter.writeElementProperties(in, 4);
				out.append(ProjectFileGenerator.this.TEXT_891);
				xmlWriter.writeReference(in.getInputReference(), 5);
				out.append(ProjectFileGenerator.this.TEXT_892);
			}
			out.append(ProjectFileGenerator.this.TEXT_893);

			for (final OMRunConfigurationOutput output : runConfig.getOutputsList()) {
				out.append(ProjectFileGenerator.this.TEXT_894);
				xmlWriter.writeElementProperties(output, 4);
				out.append(ProjectFileGenerator.this.TEXT_895);
				xmlWriter.writeReference(output.getOutputReference(), 5);
				out.append(ProjectFileGenerator.this.TEXT_896);
			}
			out.append(ProjectFileGenerator.this.TEXT_897);
		}

		//
		// Experiments
		//

		if (!model.getSimulationExperiments().isEmpty() || !model.getOptimizationExperiments().isEmpty()
				|| !model.getParamVariationExperiments().isEmpty() || !model.getCompareRunsExperiments().isEmpty()
				|| !model.getRLExperiments().isEmpty() || !model.getCustomExperiments().isEmpty()
				|| !model.getTestExperiments().isEmpty()) {

			// The experiment writer is made once per call, with this generator's separator, and
			// writes the common part of each experiment.
			final ExperimentCommonGenerator experimentWriter = ExperimentCommonGenerator.create(NL);

			// Experiments is written only when at least one kind of experiment exists.
			out.append(ProjectFileGenerator.this.TEXT_898);
			for (final OMSimulationExperiment experiment : model.getSimulationExperiments()) {
				out.append(ProjectFileGenerator.this.TEXT_899);
				if (experiment.getActiveObjectClass() != null) {
					out.append(" ActiveObjectClassId=\"");
					out.append(experiment.getActiveObjectClass().getId());
					out.append("\"");
				}
				out.append(">");
				// The common part comes first, right after the start tag.
				out.append(experimentWriter.generate(experiment, presentationWriter));
				// The Parameters wrapper is marked as kept straight away, so it is written even
				// when the experiment has no parameter values.
				xmlWriter.setMark();
				out.append(ProjectFileGenerator.this.TEXT_341);
				xmlWriter.markChanged();
				for (final OMParamNameValue parameter : experiment.getParamNameValues()) {
					out.append(ProjectFileGenerator.this.TEXT_900);
					out.append(StringUtilities.toCDATA(parameter.getName()));
					out.append("</ParameterName>");
					// Parameter values go at level 5. Editor properties follow as Key and Value
					// pairs when present.
					xmlWriter.writeCodeValueTag("ParameterValue", parameter.getValue(), 5, true);
					if (parameter.getEditorProperties() != null && parameter.getEditorProperties().size() > 0) {
						out.append(ProjectFileGenerator.this.TEXT_902);
						for (final String key : parameter.getEditorProperties().keySet()) {
							out.append(ProjectFileGenerator.this.TEXT_903);
							out.append(key);
							out.append(ProjectFileGenerator.this.TEXT_904);
							out.append((Object) parameter.getEditorProperties().get(key));
							out.append(ProjectFileGenerator.this.TEXT_905);
						}
						out.append(ProjectFileGenerator.this.TEXT_467);
					}
					out.append(ProjectFileGenerator.this.TEXT_343);
				}
				out.append(ProjectFileGenerator.this.TEXT_344);
				xmlWriter.resetToMark();
				// Simulation presentation properties include ExecutionMode and RealTimeScale.
				out.append(ProjectFileGenerator.this.TEXT_906);
				out.append(experiment.getPresentationProperties().isEnableZoomAndPanning());
				out.append(ProjectFileGenerator.this.TEXT_907);
				out.append(StringUtilities.toCDATA(experiment.getPresentationProperties().getExecutionMode()));
				out.append(ProjectFileGenerator.this.TEXT_908);
				out.append(StringUtilities.toCDATA(experiment.getPresentationProperties().getTitle()));
				out.append(ProjectFileGenerator.this.TEXT_909);
				out.append(experiment.getPresentationProperties().isEnableDeveloperPanel());
				out.append(ProjectFileGenerator.this.TEXT_910);
				out.append(experiment.getPresentationProperties().isShowDeveloperPanelOnStart());
				out.append(ProjectFileGenerator.this.TEXT_911);
				out.append(experiment.getPresentationProperties().getRealTimeScale());
				out.append(ProjectFileGenerator.this.TEXT_912);
				out.append(ProjectFileGenerator.this.TEXT_913);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getStopOption()));
				out.append(ProjectFileGenerator.this.TEXT_914);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_915);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialTime()));
				out.append(ProjectFileGenerator.this.TEXT_916);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_917);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalTime()));
				out.append(ProjectFileGenerator.this.TEXT_918);
				out.append(experiment.isBypassInitialScreen());
				out.append(ProjectFileGenerator.this.TEXT_919);
			}
			for (final OMOptimizationExperiment experiment : model.getOptimizationExperiments()) {
				out.append(ProjectFileGenerator.this.TEXT_920);
				if (experiment.getActiveObjectClass() != null) {
					out.append(" ActiveObjectClassId=\"");
					out.append(experiment.getActiveObjectClass().getId());
					out.append("\"");
				}
				out.append(">");
				out.append(experimentWriter.generate(experiment, presentationWriter));
				// One Parameter per map entry, in the map's iteration order, identified by the
				// parameter's Id.
				for (final Map.Entry<OMParameter, OMOptimizationExperimentParamValue> e : experiment.getParameterValuesStore()
						.getParametersAndValues().entrySet()) {
					final OMParameter p = e.getKey();
					final OMOptimizationExperimentParamValue v = e.getValue();
					out.append(ProjectFileGenerator.this.TEXT_921);
					out.append(p.getId());
					out.append(ProjectFileGenerator.this.TEXT_922);
					out.append(v.getType());
					out.append("</Type>");
					// Value, Min, Max, Step and Suggested are each optional code values at level
					// 4.
					if (accepts(v.getValue())) {
						xmlWriter.writeCodeValueTag("Value", v.getValue(), 4, true);
					}
					if (accepts(v.getMin())) {
						xmlWriter.writeCodeValueTag("Min", v.getMin(), 4, true);
					}
					if (accepts(v.getMax())) {
						xmlWriter.writeCodeValueTag("Max", v.getMax(), 4, true);
					}
					if (accepts(v.getStep())) {
						xmlWriter.writeCodeValueTag("Step", v.getStep(), 4, true);
					}
					if (accepts(v.getSuggestedValue())) {
						xmlWriter.writeCodeValueTag("Suggested", v.getSuggestedValue(), 4, true);
					}
					out.append(ProjectFileGenerator.this.TEXT_923);
				}
				// The objective function code is only checked for null, so an empty code still
				// writes the tag.
				if (experiment.getObjectiveFunctionCode() != null) {
					out.append(ProjectFileGenerator.this.TEXT_924);
					out.append(StringUtilities.toCDATA(experiment.getObjectiveFunctionCode()));
					out.append("</ObjectiveFunctionCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_926);
				out.append(experiment.getObjective());
				out.append(ProjectFileGenerator.this.TEXT_927);
				out.append(experiment.getOptimizationEngine());
				out.append("</OptimizationEngine>");
				if (accepts(experiment.getAfterIterationCode())) {
					out.append(ProjectFileGenerator.this.TEXT_929);
					out.append(StringUtilities.toCDATA(experiment.getAfterIterationCode()));
					out.append("</AfterIterationCode>");
				}
				if (accepts(experiment.getAfterExperimentCode())) {
					out.append(ProjectFileGenerator.this.TEXT_931);
					out.append(StringUtilities.toCDATA(experiment.getAfterExperimentCode()));
					out.append("</AfterExperimentCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_933);
				out.append(experiment.isAllowParallelEvaluations());
				out.append("</AllowParallelEvaluations>");
				// Constraints and requirements have the same children: Enabled, Expression, Type
				// and Bound.
				for (final OMConstraint c : experiment.getConstraints()) {
					out.append(ProjectFileGenerator.this.TEXT_935);
					out.append(c.isEnabled());
					out.append(ProjectFileGenerator.this.TEXT_936);
					out.append(StringUtilities.toCDATA(c.getExpression()));
					out.append(ProjectFileGenerator.this.TEXT_937);
					out.append(c.getType());
					out.append(ProjectFileGenerator.this.TEXT_938);
					out.append(c.getBound());
					out.append(ProjectFileGenerator.this.TEXT_939);
				}
				for (final OMRequirement c : experiment.getRequirements()) {
					out.append(ProjectFileGenerator.this.TEXT_940);
					out.append(c.isEnabled());
					out.append(ProjectFileGenerator.this.TEXT_936);
					out.append(StringUtilities.toCDATA(c.getExpression()));
					out.append(ProjectFileGenerator.this.TEXT_937);
					out.append(c.getType());
					out.append(ProjectFileGenerator.this.TEXT_938);
					out.append(c.getBound());
					out.append(ProjectFileGenerator.this.TEXT_941);
				}
				// Replication settings are always written in full.
				out.append(ProjectFileGenerator.this.TEXT_942);
				out.append(experiment.getReplicationProperties().isUseReplication());
				out.append(ProjectFileGenerator.this.TEXT_943);
				out.append(experiment.getReplicationProperties().isFixedReplicationsNumber());
				out.append(ProjectFileGenerator.this.TEXT_944);
				out.append(experiment.getReplicationProperties().getReplicationPerIteration());
				out.append(ProjectFileGenerator.this.TEXT_945);
				out.append(experiment.getReplicationProperties().getMinimumReplication());
				out.append(ProjectFileGenerator.this.TEXT_946);
				out.append(experiment.getReplicationProperties().getMaximumReplication());
				out.append(ProjectFileGenerator.this.TEXT_947);
				out.append(experiment.getReplicationProperties().getConfidenceLevel());
				out.append(ProjectFileGenerator.this.TEXT_948);
				out.append(experiment.getReplicationProperties().getErrorPercent());
				out.append(ProjectFileGenerator.this.TEXT_949);

				// Optimization presentation properties have Title second and no ExecutionMode or
				// RealTimeScale.
				out.append(ProjectFileGenerator.this.TEXT_906);
				out.append(experiment.getPresentationProperties().isEnableZoomAndPanning());
				out.append(ProjectFileGenerator.this.TEXT_950);
				out.append(StringUtilities.toCDATA(experiment.getPresentationProperties().getTitle()));
				out.append(ProjectFileGenerator.this.TEXT_951);
				out.append(experiment.getPresentationProperties().isEnableDeveloperPanel());
				out.append(ProjectFileGenerator.this.TEXT_910);
				out.append(experiment.getPresentationProperties().isShowDeveloperPanelOnStart());
				out.append(ProjectFileGenerator.this.TEXT_952);
				out.append(ProjectFileGenerator.this.TEXT_913);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getStopOption()));
				out.append(ProjectFileGenerator.this.TEXT_914);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_953);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialTime()));
				out.append(ProjectFileGenerator.this.TEXT_954);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_955);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalTime()));
				out.append(ProjectFileGenerator.this.TEXT_956);
				out.append(experiment.getModelTimeProperties().isStopAfterIterationCount());
				out.append(ProjectFileGenerator.this.TEXT_957);
				out.append(experiment.getModelTimeProperties().getIterationCount());
				out.append(ProjectFileGenerator.this.TEXT_958);
				out.append(experiment.getModelTimeProperties().isAutomaticStop());
				out.append("</AutomaticStop>");
				// Additional stop conditions go inside ModelTimeProperties, which TEXT_963 closes
				// together with the experiment.
				for (final OMConditionBase o : experiment.getModelTimeProperties().getAdditionalStopConditions()) {
					out.append(ProjectFileGenerator.this.TEXT_960);
					out.append(o.isEnabled());
					out.append(ProjectFileGenerator.this.TEXT_961);
					out.append(StringUtilities.toCDATA(o.getExpression()));
					out.append(ProjectFileGenerator.this.TEXT_962);
				}
				out.append(ProjectFileGenerator.this.TEXT_963);
			}
			for (final OMParamVariationExperiment experiment : model.getParamVariationExperiments()) {
				out.append(ProjectFileGenerator.this.TEXT_964);
				if (experiment.getActiveObjectClass() != null) {
					out.append(" ActiveObjectClassId=\"");
					out.append(experiment.getActiveObjectClass().getId());
					out.append("\"");
				}
				out.append(">");
				out.append(experimentWriter.generate(experiment, presentationWriter));
				if (accepts(experiment.getAfterIterationCode())) {
					out.append(ProjectFileGenerator.this.TEXT_929);
					out.append(StringUtilities.toCDATA(experiment.getAfterIterationCode()));
					out.append("</AfterIterationCode>");
				}
				if (accepts(experiment.getAfterExperimentCode())) {
					out.append(ProjectFileGenerator.this.TEXT_931);
					out.append(StringUtilities.toCDATA(experiment.getAfterExperimentCode()));
					out.append("</AfterExperimentCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_933);
				out.append(experiment.isAllowParallelEvaluations());
				out.append(ProjectFileGenerator.this.TEXT_965);
				out.append(experiment.isUseFreeformParameters());
				out.append(ProjectFileGenerator.this.TEXT_966);
				out.append(experiment.getNumberOfRuns());
				out.append("</NumberOfRuns>");
				// Freeform values are written first, then range values, each group in its map's
				// iteration order.
				for (final Map.Entry<OMParameter, OMFreeformParamValue> e : experiment.getFreeformParamValues().getParametersAndValues()
						.entrySet()) {
					final OMParameter p = e.getKey();
					final OMFreeformParamValue v = e.getValue();
					out.append(ProjectFileGenerator.this.TEXT_968);
					out.append(p.getId());
					out.append("</Id>");
					if (accepts(v.getExpression())) {
						xmlWriter.writeCodeValueTag("Expression", v.getExpression(), 4, true);
					}
					out.append(ProjectFileGenerator.this.TEXT_969);
				}
				for (final Map.Entry<OMParameter, OMRangeVariationParamValue> e : experiment.getRangeVariationParamValues()
						.getParametersAndValues().entrySet()) {
					final OMParameter p = e.getKey();
					final OMRangeVariationParamValue v = e.getValue();
					out.append(ProjectFileGenerator.this.TEXT_970);
					out.append(p.getId());
					out.append(ProjectFileGenerator.this.TEXT_922);
					out.append(v.getType());
					out.append("</Type>");
					if (accepts(v.getExpression())) {
						xmlWriter.writeCodeValueTag("Expression", v.getExpression(), 4, true);
					}
					if (accepts(v.getFrom())) {
						xmlWriter.writeCodeValueTag("From", v.getFrom(), 4, true);
					}
					if (accepts(v.getTo())) {
						xmlWriter.writeCodeValueTag("To", v.getTo(), 4, true);
					}
					if (accepts(v.getStep())) {
						xmlWriter.writeCodeValueTag("Step", v.getStep(), 4, true);
					}
					out.append(ProjectFileGenerator.this.TEXT_971);
				}
				// Unlike optimization, time properties come before the presentation and
				// replication settings here.
				out.append(ProjectFileGenerator.this.TEXT_913);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getStopOption()));
				out.append(ProjectFileGenerator.this.TEXT_914);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_953);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialTime()));
				out.append(ProjectFileGenerator.this.TEXT_954);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_955);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalTime()));
				// Same text as TEXT_972.
				out.append("</FinalTime>\t");

				for (final OMConditionBase o : experiment.getModelTimeProperties().getAdditionalStopConditions()) {
					out.append(ProjectFileGenerator.this.TEXT_960);
					out.append(o.isEnabled());
					out.append(ProjectFileGenerator.this.TEXT_961);
					out.append(StringUtilities.toCDATA(o.getExpression()));
					out.append(ProjectFileGenerator.this.TEXT_962);
				}
				// Closes ModelTimeProperties; presentation and replication settings follow.
				out.append(ProjectFileGenerator.this.TEXT_973);
				out.append(ProjectFileGenerator.this.TEXT_906);
				out.append(experiment.getPresentationProperties().isEnableZoomAndPanning());
				out.append(ProjectFileGenerator.this.TEXT_950);
				out.append(StringUtilities.toCDATA(experiment.getPresentationProperties().getTitle()));
				// TEXT_909 closes Title and opens EnableDeveloperPanel, the same step simulation
				// experiments use.
				out.append(ProjectFileGenerator.this.TEXT_909);
				out.append(experiment.getPresentationProperties().isEnableDeveloperPanel());
				out.append(ProjectFileGenerator.this.TEXT_910);
				out.append(experiment.getPresentationProperties().isShowDeveloperPanelOnStart());
				out.append(ProjectFileGenerator.this.TEXT_952);
				out.append(ProjectFileGenerator.this.TEXT_942);
				out.append(experiment.getReplicationProperties().isUseReplication());
				out.append(ProjectFileGenerator.this.TEXT_943);
				out.append(experiment.getReplicationProperties().isFixedReplicationsNumber());
				out.append(ProjectFileGenerator.this.TEXT_944);
				out.append(experiment.getReplicationProperties().getReplicationPerIteration());
				out.append(ProjectFileGenerator.this.TEXT_945);
				out.append(experiment.getReplicationProperties().getMinimumReplication());
				out.append(ProjectFileGenerator.this.TEXT_946);
				out.append(experiment.getReplicationProperties().getMaximumReplication());
				out.append(ProjectFileGenerator.this.TEXT_947);
				out.append(experiment.getReplicationProperties().getConfidenceLevel());
				out.append(ProjectFileGenerator.this.TEXT_948);
				out.append(experiment.getReplicationProperties().getErrorPercent());
				out.append("</ErrorPercent>");
				// The confidence expression is optional and comes last in ReplicationsProperties.
				if (accepts(experiment.getReplicationProperties().getExpressionForConfidenceComputation())) {
					out.append(ProjectFileGenerator.this.TEXT_975);
					out.append(StringUtilities.toCDATA(experiment.getReplicationProperties().getExpressionForConfidenceComputation()));
					out.append("</ExpressionForConfidenceComputation>");
				}
				out.append(ProjectFileGenerator.this.TEXT_977);
			}
			// A lone tab between the parameter variation and compare runs experiments.
			out.append("\t");
			for (final OMCompareRunsExperiment experiment : model.getCompareRunsExperiments()) {
				out.append(ProjectFileGenerator.this.TEXT_979);
				if (experiment.getActiveObjectClass() != null) {
					out.append(" ActiveObjectClassId=\"");
					out.append(experiment.getActiveObjectClass().getId());
					out.append("\"");
				}
				out.append(">");
				out.append(experimentWriter.generate(experiment, presentationWriter));
				xmlWriter.setMark();
				out.append(ProjectFileGenerator.this.TEXT_341);
				// As with simulation experiments, Parameters is kept even when empty.
				xmlWriter.markChanged();
				out.append("\t\t\t");
				for (final OMParamNameValue parameter : experiment.getParamNameValues()) {
					out.append(ProjectFileGenerator.this.TEXT_900);
					out.append(StringUtilities.toCDATA(parameter.getName()));
					out.append("</ParameterName>");
					xmlWriter.writeCodeValueTag("ParameterValue", parameter.getValue(), 5, true);
					if (parameter.getEditorProperties() != null && parameter.getEditorProperties().size() > 0) {
						out.append(ProjectFileGenerator.this.TEXT_902);
						for (final String key : parameter.getEditorProperties().keySet()) {
							out.append(ProjectFileGenerator.this.TEXT_903);
							out.append(key);
							out.append(ProjectFileGenerator.this.TEXT_904);
							out.append((Object) parameter.getEditorProperties().get(key));
							out.append(ProjectFileGenerator.this.TEXT_905);
						}
						out.append(ProjectFileGenerator.this.TEXT_467);
					}
					out.append(ProjectFileGenerator.this.TEXT_343);
				}
				out.append(ProjectFileGenerator.this.TEXT_344);
				xmlWriter.resetToMark();
				out.append("\t\t\t");
				out.append(ProjectFileGenerator.this.TEXT_906);
				out.append(experiment.getPresentationProperties().isEnableZoomAndPanning());
				// Compare runs order: EnableZoomAndPanning, EnableDeveloperPanel,
				// ShowDeveloperPanelOnStart, then Title.
				out.append(ProjectFileGenerator.this.TEXT_981);
				out.append(experiment.getPresentationProperties().isEnableDeveloperPanel());
				out.append(ProjectFileGenerator.this.TEXT_910);
				out.append(experiment.getPresentationProperties().isShowDeveloperPanelOnStart());
				out.append(ProjectFileGenerator.this.TEXT_982);
				out.append(StringUtilities.toCDATA(experiment.getPresentationProperties().getTitle()));
				out.append(ProjectFileGenerator.this.TEXT_983);
				out.append(ProjectFileGenerator.this.TEXT_913);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getStopOption()));
				out.append(ProjectFileGenerator.this.TEXT_914);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_953);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getInitialTime()));
				out.append(ProjectFileGenerator.this.TEXT_954);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_955);
				out.append(StringUtilities.toCDATA(experiment.getModelTimeProperties().getFinalTime()));
				out.append(ProjectFileGenerator.this.TEXT_984);
			}
			// These experiments write their own header, memory, code and random settings instead
			// of using the common experiment writer.
			for (final OMRLExperiment experiment : model.getRLExperiments()) {
				out.append(ProjectFileGenerator.this.TEXT_985);
				if (experiment.getActiveObjectClass() != null) {
					out.append(" ActiveObjectClassId=\"");
					out.append(experiment.getActiveObjectClass().getId());
					out.append("\"");
				}
				out.append(">");
				xmlWriter.writeElementProperties(experiment, 3);
				out.append(ProjectFileGenerator.this.TEXT_986);
				out.append(experiment.getMaximumMemory());
				out.append("</MaximumMemory>");
				if (accepts(experiment.getImportText())) {
					out.append(ProjectFileGenerator.this.TEXT_335);
					out.append(StringUtilities.toCDATA(experiment.getImportText()));
					out.append("</Import>");
				}
				if (accepts(experiment.getAdditionalCode())) {
					out.append(ProjectFileGenerator.this.TEXT_987);
					out.append(StringUtilities.toCDATA(experiment.getAdditionalCode()));
					out.append("</AdditionalClassCode>");
				}

				out.append(ProjectFileGenerator.this.TEXT_988);
				out.append(experiment.getRandomNumberGenerationType());
				out.append(ProjectFileGenerator.this.TEXT_989);
				// The custom generator code is appended raw.
				out.append(experiment.getCustomGeneratorCode());
				out.append(ProjectFileGenerator.this.TEXT_990);
				out.append(experiment.getSeedValue());
				out.append("</SeedValue>");

				final OMExperimentModelTimeProperties modelTimeProperties = experiment.getModelTimeProperties();
				out.append(ProjectFileGenerator.this.TEXT_913);
				out.append(StringUtilities.toCDATA(modelTimeProperties.getStopOption()));
				out.append(ProjectFileGenerator.this.TEXT_914);
				out.append(StringUtilities.toCDATA(modelTimeProperties.getInitialDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_953);
				out.append(StringUtilities.toCDATA(modelTimeProperties.getInitialTime()));
				out.append(ProjectFileGenerator.this.TEXT_954);
				out.append(StringUtilities.toCDATA(modelTimeProperties.getFinalDate().getTime()));
				out.append(ProjectFileGenerator.this.TEXT_955);
				out.append(StringUtilities.toCDATA(modelTimeProperties.getFinalTime()));
				out.append(ProjectFileGenerator.this.TEXT_992);

				// Observation, action and configuration fields each write Name and Type, followed
				// by their optional code.
				for (final OMMethodArgument arg : experiment.getObservationData()) {
					out.append(ProjectFileGenerator.this.TEXT_993);
					out.append(StringUtilities.toCDATA(arg.getName()));
					out.append(ProjectFileGenerator.this.TEXT_994);
					out.append(StringUtilities.toCDATA(arg.getType()));
					out.append(ProjectFileGenerator.this.TEXT_995);
				}

				if (accepts(experiment.getObservationCode())) {
					out.append(ProjectFileGenerator.this.TEXT_996);
					out.append(StringUtilities.toCDATA(experiment.getObservationCode()));
					out.append("</ObservationCode>");
				}

				if (accepts(experiment.getStopCondition())) {
					out.append(ProjectFileGenerator.this.TEXT_998);
					out.append(StringUtilities.toCDATA(experiment.getStopCondition()));
					out.append("</StopCondition>");
				}

				for (final OMMethodArgument arg : experiment.getActionData()) {
					out.append(ProjectFileGenerator.this.TEXT_1000);
					out.append(StringUtilities.toCDATA(arg.getName()));
					out.append(ProjectFileGenerator.this.TEXT_994);
					out.append(StringUtilities.toCDATA(arg.getType()));
					out.append(ProjectFileGenerator.this.TEXT_1001);
				}

				if (accepts(experiment.getActionCode())) {
					out.append(ProjectFileGenerator.this.TEXT_1002);
					out.append(StringUtilities.toCDATA(experiment.getActionCode()));
					out.append("</ActionCode>");
				}

				for (final OMMethodArgument arg : experiment.getConfigurationData()) {
					out.append(ProjectFileGenerator.this.TEXT_1004);
					out.append(StringUtilities.toCDATA(arg.getName()));
					out.append(ProjectFileGenerator.this.TEXT_994);
					out.append(StringUtilities.toCDATA(arg.getType()));
					out.append(ProjectFileGenerator.this.TEXT_1005);
				}

				if (accepts(experiment.getConfigurationCode())) {
					out.append(ProjectFileGenerator.this.TEXT_1006);
					out.append(StringUtilities.toCDATA(experiment.getConfigurationCode()));
					out.append("</ConfigurationCode>");
				}

				out.append(ProjectFileGenerator.this.TEXT_1008);
			}

			// Custom experiments have no agent class attribute and no common part.
			for (final OMCustomExperiment simulation : model.getCustomExperiments()) {
				out.append(ProjectFileGenerator.this.TEXT_1009);
				xmlWriter.writeElementProperties(simulation, 3);
				out.append(ProjectFileGenerator.this.TEXT_986);
				out.append(simulation.getMaximumMemory());
				out.append("</MaximumMemory>");
				// Command line and VM arguments are only checked for null.
				if (simulation.getCommandLineArguments() != null) {
					out.append(ProjectFileGenerator.this.TEXT_1010);
					out.append(StringUtilities.toCDATA(simulation.getCommandLineArguments()));
					out.append("</CommandLineArguments>");
				}
				if (simulation.getVmArgs() != null) {
					out.append(ProjectFileGenerator.this.TEXT_1012);
					out.append(StringUtilities.toCDATA(simulation.getVmArgs()));
					out.append("</VmArgs>");
				}
				if (accepts(simulation.getImportText())) {
					out.append(ProjectFileGenerator.this.TEXT_335);
					out.append(StringUtilities.toCDATA(simulation.getImportText()));
					out.append("</Import>");
				}
				if (accepts(simulation.getCode())) {
					out.append(ProjectFileGenerator.this.TEXT_1014);
					out.append(StringUtilities.toCDATA(simulation.getCode()));
					out.append("</Code>");
				}
				if (accepts(simulation.getAdditionalCode())) {
					out.append(ProjectFileGenerator.this.TEXT_987);
					out.append(StringUtilities.toCDATA(simulation.getAdditionalCode()));
					out.append("</AdditionalClassCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_1015);
			}
			for (final OMTestExperiment testRun : model.getTestExperiments()) {
				out.append(ProjectFileGenerator.this.TEXT_1016);
				xmlWriter.writeElementProperties(testRun, 3);
				out.append(ProjectFileGenerator.this.TEXT_986);
				out.append(testRun.getMaximumMemory());
				out.append("</MaximumMemory>");
				if (testRun.getCommandLineArguments() != null) {
					out.append(ProjectFileGenerator.this.TEXT_1010);
					out.append(StringUtilities.toCDATA(testRun.getCommandLineArguments()));
					out.append("</CommandLineArguments>");
				}
				if (testRun.getVmArgs() != null) {
					out.append(ProjectFileGenerator.this.TEXT_1012);
					out.append(StringUtilities.toCDATA(testRun.getVmArgs()));
					out.append("</VmArgs>");
				}
				if (accepts(testRun.getImportText())) {
					out.append(ProjectFileGenerator.this.TEXT_335);
					out.append(StringUtilities.toCDATA(testRun.getImportText()));
					out.append("</Import>");
				}
				// The simulation reference is written only when present.
				if (testRun.getSimulationReference() != null) {
					out.append(ProjectFileGenerator.this.TEXT_1017);
					xmlWriter.writeReference(testRun.getSimulationReference(), 4);
					out.append(ProjectFileGenerator.this.TEXT_1018);
				}
				if (accepts(testRun.getModelRelativePath())) {
					out.append(ProjectFileGenerator.this.TEXT_1019);
					out.append(StringUtilities.toCDATA(testRun.getModelRelativePath()));
					out.append("</ModelRelativePath>");
				}
				if (accepts(testRun.getOnBeforeStartCode())) {
					out.append(ProjectFileGenerator.this.TEXT_1021);
					out.append(StringUtilities.toCDATA(testRun.getOnBeforeStartCode()));
					out.append("</OnBeforeStartCode>");
				}
				if (accepts(testRun.getOnBeforeStopCode())) {
					out.append(ProjectFileGenerator.this.TEXT_1023);
					out.append(StringUtilities.toCDATA(testRun.getOnBeforeStopCode()));
					out.append("</OnBeforeStopCode>");
				}
				if (accepts(testRun.getAdditionalCode())) {
					out.append(ProjectFileGenerator.this.TEXT_987);
					out.append(StringUtilities.toCDATA(testRun.getAdditionalCode()));
					out.append("</AdditionalClassCode>");
				}
				out.append(ProjectFileGenerator.this.TEXT_1025);
			}

			out.append(ProjectFileGenerator.this.TEXT_1026);
		}

		//
		// Java classes
		//

		final Collection<OMJavaClass> javaClasses = model.getJavaClasses();

		// Java classes section, dropped when there are none.
		xmlWriter.setMark();
		out.append(ProjectFileGenerator.this.TEXT_1027);
		for (final OMJavaClass e : javaClasses) {
			xmlWriter.markChanged();
			out.append(ProjectFileGenerator.this.TEXT_1028);
			xmlWriter.writeElementProperties(e, 3);
			// The folder is recorded by Id only, and only with ALP.
			if (ALP && e.getFolder() != null) {
				out.append(ProjectFileGenerator.this.TEXT_331);
				out.append(e.getFolder().getId());
				out.append("</Folder>");
			}

			if (accepts(e.getText())) {
				out.append(ProjectFileGenerator.this.TEXT_1029);
				out.append(StringUtilities.toCDATA(e.getText()));
				out.append("</Text>");
			}

			out.append(ProjectFileGenerator.this.TEXT_1031);
		}
		out.append(ProjectFileGenerator.this.TEXT_1032);
		xmlWriter.resetToMark();

		//
		// Libraries
		//

		xmlWriter.setMark();
		out.append(ProjectFileGenerator.this.TEXT_1033);
		// Libraries section, dropped when there are none.
		for (final OMLibrary lib : model.getLibraries()) {
			xmlWriter.markChanged();
			out.append(ProjectFileGenerator.this.TEXT_1034);
			xmlWriter.writeElementProperties(lib, 3);

			// Active Object Classes
			for (final OMAOCEntry e : lib.getAocEntries()) {
				// Each entry's agent class is read without a null check.
				out.append(ProjectFileGenerator.this.TEXT_1035);
				xmlWriter.writeId(e, 4);
				out.append(ProjectFileGenerator.this.TEXT_1036);
				out.append(e.getActiveObjectClass().getId());
				out.append("</ActiveObjectClassId>");
				if (e.getIcon16ResourceRef() != null) {
					out.append(ProjectFileGenerator.this.TEXT_1038);
					xmlWriter.writeReference(e.getIcon16ResourceRef(), 5);
					out.append(ProjectFileGenerator.this.TEXT_1039);
				}
				if (e.getIcon32ResourceRef() != null) {
					out.append(ProjectFileGenerator.this.TEXT_1040);
					xmlWriter.writeReference(e.getIcon32ResourceRef(), 5);
					out.append(ProjectFileGenerator.this.TEXT_1041);
				}
				out.append(ProjectFileGenerator.this.TEXT_1042);
			}

			// Java Classes in library
			for (final OMJavaClass jc : lib.getJavaClasses()) {
				// Library Java classes are listed by Id only.
				out.append(ProjectFileGenerator.this.TEXT_1043);
				out.append(jc.getId());
				out.append("</JavaClassId>");
			}

			// Library Version
			out.append(ProjectFileGenerator.this.TEXT_2);
			// The icon reference is optional.
			if (lib.getIconResourceRef() != null) {
				out.append(ProjectFileGenerator.this.TEXT_1045);
				xmlWriter.writeReference(lib.getIconResourceRef(), 4);
				out.append(ProjectFileGenerator.this.TEXT_1046);
			}
			out.append(ProjectFileGenerator.this.TEXT_1047);
			out.append(lib.getVersionMajor());
			out.append(ProjectFileGenerator.this.TEXT_1048);
			out.append(lib.getVersionMinor());
			out.append(ProjectFileGenerator.this.TEXT_1049);
			out.append(lib.getVersionBuild());
			out.append(ProjectFileGenerator.this.TEXT_1050);
			out.append(StringUtilities.toCDATA(lib.getProvider()));
			out.append("</Provider>");
			// A null policy list is skipped, and a policy without restrictions writes nothing.
			if (lib.getLibraryPolicies() != null) {
				for (final OMLibraryPolicy policy : lib.getLibraryPolicies()) {
					if (policy.getRestrictions().size() > 0) {
						out.append(ProjectFileGenerator.this.TEXT_1052);
						// Edition is optional; the start tag ends with ">" either way.
						if (policy.getProductEdition() != null) {
							out.append("Edition=\"");
							out.append(policy.getProductEdition());
							out.append("\"");
						}
						out.append(">");
						for (final OMRestriction restriction : policy.getRestrictions()) {
							out.append(ProjectFileGenerator.this.TEXT_1054);
							out.append(StringUtilities.toCDATA(restriction.getRegex()));
							out.append(ProjectFileGenerator.this.TEXT_1055);
							out.append(restriction.getMaxCount());
							out.append(ProjectFileGenerator.this.TEXT_1056);
						}
						out.append(ProjectFileGenerator.this.TEXT_1057);
					}
				}
			}

			// Same text as TEXT_1058: four spaces ahead of the palette.
			out.append("    ");
			// The palette is optional.
			final OMLibraryPaletteDescriptor paletteDescriptor = lib.getPaletteDescriptor();
			if (paletteDescriptor != null) {
				out.append(ProjectFileGenerator.this.TEXT_1059);
				final Map<String, List<Object>> categories = paletteDescriptor.getCategories();
				final Map<String, List<Object>> extraElements = paletteDescriptor.getExtraElements();
				// Categories appear in the map's iteration order. Each element is written as a
				// class name, an agent class name or its own string form.
				for (final Map.Entry<String, List<Object>> entry : categories.entrySet()) {
					out.append(ProjectFileGenerator.this.TEXT_1060);
					out.append(entry.getKey());
					out.append("</Id>");
					for (final Object element : entry.getValue()) {
						// Class objects are written by their fully qualified name.
						if (element instanceof Class) {
							out.append(ProjectFileGenerator.this.TEXT_1061);
							out.append(((Class<?>) element).getName());
							out.append("</Element>");
						} else if (element instanceof OMAOCEntry) {
							out.append(ProjectFileGenerator.this.TEXT_1062);
							out.append(((OMAOCEntry) element).getActiveObjectClass().getName());
							out.append("</ActiveObjectClass>");
						} else {
							out.append(ProjectFileGenerator.this.TEXT_1063);
							out.append(element);
							out.append("</LibraryElement>");
						}
					}
					out.append(ProjectFileGenerator.this.TEXT_1065);
				}
				out.append(ProjectFileGenerator.this.TEXT_1066);

				// ExtraElements appears only when the map is non-empty.
				if (!extraElements.isEmpty()) {
					out.append(ProjectFileGenerator.this.TEXT_1067);
					for (final Map.Entry<String, List<Object>> entry : extraElements.entrySet()) {
						out.append(ProjectFileGenerator.this.TEXT_1068);
						out.append(entry.getKey());
						out.append("</Name>");
						for (final Object element : entry.getValue()) {
							// Only Class entries are written; entries of any other kind in an
							// after-block leave no tag.
							if (element instanceof Class) {
								out.append(ProjectFileGenerator.this.TEXT_1069);
								out.append(((Class<?>) element).getName());
								out.append("</Element>");
							}
						}
						out.append(ProjectFileGenerator.this.TEXT_1070);
					}
					out.append(ProjectFileGenerator.this.TEXT_1071);
				}
				out.append(ProjectFileGenerator.this.TEXT_1072);
			}

			out.append(ProjectFileGenerator.this.TEXT_1073);
		}

		out.append(ProjectFileGenerator.this.TEXT_1074);
		xmlWriter.resetToMark();

		//
		// Resources
		//

		final List<OMResource> resources = model.getResources();

		// Resources section. Unused resources are skipped before the mark changes, so a list
		// holding only unused resources drops the whole section.
		xmlWriter.setMark();
		out.append(ProjectFileGenerator.this.TEXT_1075);
		for (final OMResource r : resources) {
			if (r.isUnused()) {
				continue;
			}

			xmlWriter.markChanged();
			out.append(ProjectFileGenerator.this.TEXT_1076);
			xmlWriter.writeId(r, 3);
			out.append(ProjectFileGenerator.this.TEXT_1077);
			// Paths are converted to a platform-independent string before writing.
			out.append(StringUtilities.toCDATA(ModelUtilities.toPlatformIndependentString(r.getPath())));
			out.append(ProjectFileGenerator.this.TEXT_1078);
			out.append(r.isReferencedFromUserCode());
			out.append(ProjectFileGenerator.this.TEXT_1079);
			// Location is FILE_SYSTEM with ALP and JAR otherwise.
			out.append(ALP ? ResourceFileLocation.FILE_SYSTEM : ResourceFileLocation.JAR);
			out.append(ProjectFileGenerator.this.TEXT_1080);
		}

		out.append(ProjectFileGenerator.this.TEXT_1081);
		xmlWriter.resetToMark();

		//
		// Dependencies
		//
		for (final OMPackageReference pkgRef : model.getDependencies()) {
			// Dependencies follow ModelResources directly, one RequiredLibraryReference each, with
			// a name and three version numbers.
			out.append(ProjectFileGenerator.this.TEXT_1082);
			out.append(StringUtilities.toCDATA(pkgRef.getElementName()));
			out.append(ProjectFileGenerator.this.TEXT_1083);
			out.append(pkgRef.getVersionMajor());
			out.append(ProjectFileGenerator.this.TEXT_1084);
			out.append(pkgRef.getVersionMinor());
			out.append(ProjectFileGenerator.this.TEXT_1085);
			out.append(pkgRef.getVersionBuild());
			out.append(ProjectFileGenerator.this.TEXT_1086);
		}

		//
		// Class Path
		//
		for (final OMClassPathEntry cpe : model.getClassPathEntries()) {
			// Class path entries come next, each with an optional resource reference and two
			// flags.
			out.append(ProjectFileGenerator.this.TEXT_1087);
			if (cpe.getResourceRef() != null) {
				out.append(ProjectFileGenerator.this.TEXT_1088);
				xmlWriter.writeReference(cpe.getResourceRef(), 3);
				out.append(ProjectFileGenerator.this.TEXT_1089);
			}
			out.append(ProjectFileGenerator.this.TEXT_1090);
			out.append(cpe.isImported());
			out.append(ProjectFileGenerator.this.TEXT_1091);
			out.append(cpe.isFolder());
			out.append(ProjectFileGenerator.this.TEXT_1092);
		}

		// Written only when the model has a cloud id.
		if (model.getCloudModelUuid() != null) {
			out.append(ProjectFileGenerator.this.TEXT_1093);
			out.append(StringUtilities.toCDATA(model.getCloudModelUuid()));
			out.append("</CloudModelUuid>");
		}

		// Closes Model; the converter ids follow outside it.
		out.append(ProjectFileGenerator.this.TEXT_1095);
		// Each id is appended raw, one Uuid per string, in list order.
		for (final String uuid : uuids) {
			out.append(ProjectFileGenerator.this.TEXT_1096);
			out.append(uuid);
			out.append("</Uuid>");
		}
		// Closes the document.
		out.append(ProjectFileGenerator.this.TEXT_1098);

		// A setting the model holds no value for is appended as the text "null", which the reader
		// would take for the name of a constant. Such a tag or attribute is dropped, so that the
		// setting reads back as unset.
		return dropUnset(out);
	}
}
