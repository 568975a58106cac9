/*
 * Serializes an OMLibrary into the text of a library descriptor XML file by appending fixed markup
 * pieces and model values, in document order, to one StringBuffer. generate writes the header and
 * library metadata, the dependencies and class path entries, then each active object class entry
 * with its variables, charts, events, data, connectivity and links, and then the Java classes,
 * policies, palette and resources. A local ElementWriter supplies the shared writers (ids, names,
 * code values, references, queries) and a start/commit/end segment mechanism that deletes wrapper
 * sections left without items. Line breaks come from NL, which is fixed for each instance when it
 * is constructed. Many parts appear only under the ALP flag or only when accepts takes the value.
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
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.OMRangeValue;
import com.miremex.objectmodel.elements.OMTableFunctionValue;
import com.miremex.objectmodel.elements.OMUsdAttribute;
import com.miremex.objectmodel.elements.OMUsdProperties;
import com.miremex.objectmodel.elements.UsdBindingTypeEnum;
import com.miremex.objectmodel.elements.cloud.OMOutput;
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
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.javatuples.Pair;

/**
 * Holds the fixed markup as TEXT_ constants, which generate appends between model values. Many
 * constants close one element and open the next, so a value is appended between two constants with
 * no further glue. Constants that mix in NL are built from this instance's separator when its
 * fields are initialized.
 */
public class LibraryDescriptorGenerator extends CodeTemplate {
  // Line separator handed to the instance under construction by create(String)
  protected static String nl;

  public LibraryDescriptorGenerator() {
    // ALP starts out false for this generator. Unless the flag is changed before generate runs,
    // every ALP-only branch is skipped: USD settings, folders, generic parameter substitutes,
    // embedded object parameters, event recurrences, table function and custom distribution
    // bodies, and 2D histogram envelopes. Resources are then given the JAR location.
    ALP = false;
  }

  /**
   * Sets the static nl only while the constructor runs, because the instance field NL reads it
   * during field initialization, and then resets it to null so that a later plain constructor call
   * gets the system separator. The method is synchronized on the class, so two concurrent calls
   * cannot read each other's value. Passing null also gives the system separator.
   */
  public static synchronized LibraryDescriptorGenerator create(String nl) {
    LibraryDescriptorGenerator.nl = nl;
    LibraryDescriptorGenerator generator = new LibraryDescriptorGenerator();
    LibraryDescriptorGenerator.nl = null;
    return generator;
  }

  // Falls back to the system line separator when none was given to create(String)
  public final String NL = LibraryDescriptorGenerator.nl == null
      ? System.getProperties().getProperty("line.separator") : LibraryDescriptorGenerator.nl;
  /**
   * TEXT_2 is the bare line break. The writers append it and then the indent for their depth
   * before each element, so every element starts on its own line at the depth the caller passes.
   */
  protected final String TEXT_1 = "";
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
  protected final String TEXT_46 = "</X><Y>";
  protected final String TEXT_47 = "</Y>";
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
   * Pieces for an element whose tag name is only known at run time: "<", the name, the Class
   * attribute opener and "\">" form the start tag, and "</", the name and ">" form the end tag.
   */
  protected final String TEXT_60 = "<";
  protected final String TEXT_61 = " Class=\"";
  protected final String TEXT_62 = "\">";
  protected final String TEXT_63 = "</";
  protected final String TEXT_64 = ">";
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
  protected final String TEXT_111 = "<Point><X>";
  protected final String TEXT_112 = "</Y></Point>";
  protected final String TEXT_113 = "</Points>";
  protected final String TEXT_114 = "</Y><Z>";
  protected final String TEXT_115 = "</Z></Point>";
  /**
   * The auto-update pieces carry their own line break and five tabs, so writeAutoUpdate needs no
   * depth argument. TEXT_117 closes AutoUpdate and opens RecurrenceProperties in a single piece.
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
   * TEXT_187 ends with "<" and TEXT_192 ends with "</", so the caller's element name is appended
   * right after each of them. Their children sit at six tabs whatever the surrounding depth.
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
  /**
   * The header: the XML declaration, a banner comment, and the root start tag up to the opening
   * quote of the Version attribute. generate appends the version value directly after this piece.
   */
  protected final String TEXT_294 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL + "<!--" + NL + "*************************************************" + NL + "\t         Library Descriptor File " + NL + "*************************************************\t         " + NL + "-->" + NL + "<LibraryDescriptor Version=\"";
  /**
   * Closes the Version value and opens MireMexVersion. Neither piece holds the quote and ">" that
   * end the opening tag, so they have to be written after the MireMexVersion value.
   */
  protected final String TEXT_295 = "\" MireMexVersion=\"";
  protected final String TEXT_296 = NL + "\t<EngineVersion>";
  protected final String TEXT_297 = "</EngineVersion>";
  protected final String TEXT_298 = NL + "\t<IconResourceReference>";
  protected final String TEXT_299 = NL + "\t</IconResourceReference>";
  /**
   * From TEXT_300 to TEXT_305, each piece closes the previous element and opens the next one, so
   * the three version numbers, the provider and the Java package name are appended one after
   * another with nothing else between them.
   */
  protected final String TEXT_300 = NL + "\t<VersionMajor>";
  protected final String TEXT_301 = "</VersionMajor>" + NL + "\t<VersionMinor>";
  protected final String TEXT_302 = "</VersionMinor>" + NL + "\t<VersionBuild>";
  protected final String TEXT_303 = "</VersionBuild>" + NL + "\t<Provider>";
  protected final String TEXT_304 = "</Provider>" + NL + "\t<JavaPackageName>";
  protected final String TEXT_305 = "</JavaPackageName>" + NL + "\t";
  /**
   * The dependency block is indented with spaces rather than tabs. Each dependency writes its own
   * LibraryName and version triple.
   */
  protected final String TEXT_306 = NL + "    <RequiredLibraryReference>" + NL + "        <LibraryName>";
  protected final String TEXT_307 = "</LibraryName>" + NL + "        <VersionMajor>";
  protected final String TEXT_308 = "</VersionMajor>" + NL + "        <VersionMinor>";
  protected final String TEXT_309 = "</VersionMinor>" + NL + "        <VersionBuild>";
  protected final String TEXT_310 = "</VersionBuild>" + NL + "    </RequiredLibraryReference>";
  /**
   * TEXT_316 closes both Folder and ClassPathEntry and leaves a line break and a tab for whatever
   * comes next.
   */
  protected final String TEXT_311 = NL + "\t<ClassPathEntry>";
  protected final String TEXT_312 = NL + "\t\t<ResourceReference>";
  protected final String TEXT_313 = NL + "\t\t</ResourceReference>";
  protected final String TEXT_314 = NL + "\t\t<Imported>";
  protected final String TEXT_315 = "</Imported>" + NL + "\t\t<Folder>";
  protected final String TEXT_316 = "</Folder>" + NL + "\t</ClassPathEntry>" + NL + "\t";
  protected final String TEXT_317 = NL + "\t<ActiveObjectClassEntries>";
  /**
   * Each active object class entry starts with a banner comment line and then opens
   * ActiveObjectClassEntry.
   */
  protected final String TEXT_318 = NL + "\t<!--   =========   Active Object Class   ========  -->" + NL + "\t\t<ActiveObjectClassEntry>";
  protected final String TEXT_319 = NL + "\t\t\t<Icon16ResourceReference>";
  protected final String TEXT_320 = NL + "\t\t\t</Icon16ResourceReference>";

  protected final String TEXT_321 = NL + "\t\t\t<Icon32ResourceReference>";
  protected final String TEXT_322 = NL + "\t\t\t</Icon32ResourceReference>";
  protected final String TEXT_323 = NL + "\t\t<ActiveObjectClass>";
  protected final String TEXT_324 = NL + "\t\t\t<Folder>";
  protected final String TEXT_325 = "</Folder>";
  protected final String TEXT_326 = NL + "\t\t\t<ForceAnimationInSpace>";
  protected final String TEXT_327 = "</ForceAnimationInSpace>";
  protected final String TEXT_328 = NL + "\t\t\t<Import>";
  protected final String TEXT_329 = "</Import>";
  protected final String TEXT_330 = NL + "\t\t\t<Extends>";
  protected final String TEXT_331 = "</Extends>";
  protected final String TEXT_332 = NL + "\t\t\t<ExtendsReference>";
  protected final String TEXT_333 = NL + "\t\t\t</ExtendsReference>";
  protected final String TEXT_334 = NL + "\t\t\t<Parameters>";
  /**
   * Opens a Parameter and its Name together. The name is appended next, and the closing Name tag
   * is a literal in generate.
   */
  protected final String TEXT_335 = NL + "\t\t\t\t<Parameter>" + NL + "\t\t\t\t\t<Name>";
  protected final String TEXT_336 = NL + "\t\t\t\t</Parameter>";
  protected final String TEXT_337 = NL + "\t\t\t</Parameters>";
  protected final String TEXT_338 = NL + "\t\t\t<Implements>";
  protected final String TEXT_339 = "</Implements>";
  protected final String TEXT_340 = NL + "\t\t\t<StartupCode>";
  protected final String TEXT_341 = "</StartupCode>";
  protected final String TEXT_342 = NL + "\t\t\t<DestroyCode>";
  protected final String TEXT_343 = "</DestroyCode>";
  protected final String TEXT_344 = NL + "\t\t\t<Generic>";
  protected final String TEXT_345 = "</Generic>";
  protected final String TEXT_346 = NL + "\t\t\t<GenericParameter>";
  protected final String TEXT_347 = NL + "\t\t\t\t<GenericParameterLabel>";
  protected final String TEXT_348 = "</GenericParameterLabel>";
  protected final String TEXT_349 = NL + "\t\t\t\t<GenericParameterTypeIn>";
  protected final String TEXT_350 = NL + "\t\t\t\t</GenericParameterTypeIn>";
  protected final String TEXT_351 = NL + "\t\t\t\t<GenericParameterTypeOut>";
  protected final String TEXT_352 = NL + "\t\t\t\t</GenericParameterTypeOut>";
  protected final String TEXT_353 = NL + "\t\t\t</GenericParameter>";
  protected final String TEXT_354 = NL + "\t\t\t<FlowchartBlock>";
  protected final String TEXT_355 = "</FlowchartBlock>";
  protected final String TEXT_356 = NL + "\t\t\t<Logging>";
  protected final String TEXT_357 = NL + "\t\t\t<FlowChartsUsage>";
  /**
   * TEXT_358 to TEXT_361 form a chain from FlowChartsUsage to MakeDefaultViewArea, so these five
   * values are always written in this order.
   */
  protected final String TEXT_358 = "</FlowChartsUsage>" + NL + "\t\t\t<SamplesToKeep>";
  protected final String TEXT_359 = "</SamplesToKeep>" + NL + "\t\t\t<LimitNumberOfArrayElements>";
  protected final String TEXT_360 = "</LimitNumberOfArrayElements>" + NL + "\t\t\t<ElementsLimitValue>";
  protected final String TEXT_361 = "</ElementsLimitValue>" + NL + "\t\t\t<MakeDefaultViewArea>";
  protected final String TEXT_362 = "</MakeDefaultViewArea>";
  /**
   * The skybox environment pieces are indented with spaces. They close and open elements in a
   * chain from EnvironmentResourceRef to EnvironmentIntensity.
   */
  protected final String TEXT_363 = NL + "            <EnvironmentResourceRef>";
  protected final String TEXT_364 = "</EnvironmentResourceRef>" + NL + "            <EnvironmentType>";
  protected final String TEXT_365 = "</EnvironmentType>" + NL + "            <EnvironmentRotationX>";
  protected final String TEXT_366 = "</EnvironmentRotationX>" + NL + "            <EnvironmentRotationY>";
  protected final String TEXT_367 = "</EnvironmentRotationY>" + NL + "            <EnvironmentRotationZ>";
  protected final String TEXT_368 = "</EnvironmentRotationZ>" + NL + "            <EnvironmentIntensity>";
  protected final String TEXT_369 = "</EnvironmentIntensity>";
  /**
   * Opens AgentProperties together with its first flag. TEXT_371 and TEXT_372 continue the chain
   * through the two rotation flags.
   */
  protected final String TEXT_370 = NL + "\t\t\t<AgentProperties>" + NL + "\t\t\t\t<EnvironmentDefinesInitialLocation>";
  protected final String TEXT_371 = "</EnvironmentDefinesInitialLocation>" + NL + "\t\t\t\t<RotateAnimationTowardsMovement>";
  protected final String TEXT_372 = "</RotateAnimationTowardsMovement>" + NL + "\t\t\t\t<RotateAnimationVertically>";
  protected final String TEXT_373 = "</RotateAnimationVertically>";
  protected final String TEXT_374 = NL + "\t\t\t\t<OnArrival>";
  protected final String TEXT_375 = "</OnArrival>";
  protected final String TEXT_376 = NL + "\t\t\t\t<OnEnterFlowchartBlock>";
  protected final String TEXT_377 = "</OnEnterFlowchartBlock>";
  protected final String TEXT_378 = NL + "\t\t\t\t<OnExitFlowchartBlock>";
  protected final String TEXT_379 = "</OnExitFlowchartBlock>";
  protected final String TEXT_380 = NL + "\t\t\t\t<OnSeizeResource>";
  protected final String TEXT_381 = "</OnSeizeResource>";
  protected final String TEXT_382 = NL + "\t\t\t\t<OnReleaseResource>";
  protected final String TEXT_383 = "</OnReleaseResource>";
  protected final String TEXT_384 = NL + "\t\t\t\t<AfterStepCode>";
  protected final String TEXT_385 = "</AfterStepCode>";
  protected final String TEXT_386 = NL + "\t\t\t\t<BeforeStepCode>";
  protected final String TEXT_387 = "</BeforeStepCode>";
  protected final String TEXT_388 = NL + "\t\t\t\t<SenderReferenceId>";
  protected final String TEXT_389 = "</SenderReferenceId>";
  protected final String TEXT_390 = NL + "\t\t\t\t<MessageType>";
  protected final String TEXT_391 = "</MessageType>";
  protected final String TEXT_392 = NL + "\t\t\t\t<OnReceive>";
  protected final String TEXT_393 = "</OnReceive>";
  protected final String TEXT_394 = NL + "\t\t\t</AgentProperties>";
  /**
   * Opens EnvironmentProperties and EnableSteps in one piece, so the environment block always
   * starts with the steps flag.
   */
  protected final String TEXT_395 = NL + "\t\t\t<EnvironmentProperties>" + NL + "\t\t\t\t<EnableSteps>";
  protected final String TEXT_396 = "</EnableSteps>";
  protected final String TEXT_397 = NL + "\t\t\t\t<SpaceType>";
  protected final String TEXT_398 = "</SpaceType>";
  protected final String TEXT_399 = NL + "\t\t\t\t<WidthCode>";
  protected final String TEXT_400 = "</WidthCode>";
  protected final String TEXT_401 = NL + "\t\t\t\t<HeightCode>";
  protected final String TEXT_402 = "</HeightCode>";
  protected final String TEXT_403 = NL + "\t\t\t\t<ZHeightCode>";
  protected final String TEXT_404 = "</ZHeightCode>";
  protected final String TEXT_405 = NL + "\t\t\t\t<ColumnsCountCode>";
  protected final String TEXT_406 = "</ColumnsCountCode>";
  protected final String TEXT_407 = NL + "\t\t\t\t<RowsCountCode>";
  protected final String TEXT_408 = "</RowsCountCode>";
  protected final String TEXT_409 = NL + "\t\t\t\t<NeigborhoodType>";
  protected final String TEXT_410 = "</NeigborhoodType>" + NL + "\t\t\t\t<LayoutType>";
  protected final String TEXT_411 = "</LayoutType>" + NL + "\t\t\t\t<NetworkType>";
  protected final String TEXT_412 = "</NetworkType>";
  protected final String TEXT_413 = NL + "\t\t\t\t<ConnectionsPerAgentCode>";
  protected final String TEXT_414 = "</ConnectionsPerAgentCode>";
  protected final String TEXT_415 = NL + "\t\t\t\t<ConnectionsRangeCode>";
  protected final String TEXT_416 = "</ConnectionsRangeCode>";
  protected final String TEXT_417 = NL + "\t\t\t\t<NeighborLinkFractionCode>";
  protected final String TEXT_418 = "</NeighborLinkFractionCode>";
  protected final String TEXT_419 = NL + "\t\t\t\t<MCode>";
  protected final String TEXT_420 = "</MCode>";
  /**
   * Closes EnvironmentProperties and opens DatasetsCreationProperties and its AutoCreate child in
   * a single piece. The agent link animation fields written just before it therefore end up inside
   * EnvironmentProperties.
   */
  protected final String TEXT_421 = NL + "\t\t\t</EnvironmentProperties>" + NL + "\t\t\t<DatasetsCreationProperties>" + NL + "\t\t\t\t<AutoCreate>";
  protected final String TEXT_422 = "</AutoCreate>";
  protected final String TEXT_423 = NL + "\t\t\t</DatasetsCreationProperties>";
  protected final String TEXT_424 = NL + "\t\t\t<ScaleRuler>";
  protected final String TEXT_425 = NL + "\t\t\t\t<Length>";
  protected final String TEXT_426 = "</Length>" + NL + "\t\t\t\t<Rotation>";
  protected final String TEXT_427 = "</Rotation>" + NL + "\t\t\t\t<ScaleType>";
  protected final String TEXT_428 = "</ScaleType>" + NL + "\t\t\t\t<ModelLength>";
  protected final String TEXT_429 = "</ModelLength>" + NL + "\t\t\t\t<LengthUnits>";
  protected final String TEXT_430 = "</LengthUnits>" + NL + "\t\t\t\t<Scale>";
  protected final String TEXT_431 = "</Scale>" + NL + "\t\t\t\t<InheritedFromParentAgentType>";
  protected final String TEXT_432 = "</InheritedFromParentAgentType>" + NL + "\t\t\t</ScaleRuler>";
  protected final String TEXT_433 = NL + "\t\t\t<CurrentLevel>";
  protected final String TEXT_434 = "</CurrentLevel>";
  protected final String TEXT_435 = NL + "\t\t\t<RouteProviders>";
  protected final String TEXT_436 = NL + "\t\t\t\t<RouteProvider>";
  protected final String TEXT_437 = NL + "\t\t\t\t</RouteProvider>";
  protected final String TEXT_438 = NL + "\t\t\t</RouteProviders>";
  protected final String TEXT_439 = NL + "\t\t\t<TrafficLight>";
  protected final String TEXT_440 = NL + "\t\t\t\t<Type>";
  protected final String TEXT_441 = NL + "\t\t\t\t<Junction>";
  protected final String TEXT_442 = "</Junction>";
  protected final String TEXT_443 = NL + "\t\t\t\t<Line>";
  protected final String TEXT_444 = "</Line>";
  protected final String TEXT_445 = NL + "\t\t\t\t<DefaultState>";
  protected final String TEXT_446 = "</DefaultState>";
  protected final String TEXT_447 = NL + "\t\t\t\t<State>";
  protected final String TEXT_448 = "</State>";
  protected final String TEXT_449 = NL + "\t\t\t</TrafficLight>";
  protected final String TEXT_450 = NL + "\t\t\t<Outputs>";
  protected final String TEXT_451 = NL + "\t\t\t</Outputs>";
  protected final String TEXT_452 = NL + "\t\t\t<Variables>";
  /**
   * Leaves the Class attribute open. generate appends the element tag and then "\">".
   */
  protected final String TEXT_453 = NL + "\t\t\t\t<Variable Class=\"";
  /**
   * The attribute chain for variable Properties: each later piece begins by closing the previous
   * attribute's quote. TEXT_458 closes the start tag and opens Type, so the type value follows it
   * directly.
   */
  protected final String TEXT_454 = NL + "\t\t\t\t\t<Properties SaveInSnapshot=\"";
  protected final String TEXT_455 = "\" Constant=\"";
  protected final String TEXT_456 = "\" AccessType=\"";
  protected final String TEXT_457 = "\" StaticVariable=\"";
  protected final String TEXT_458 = "\">" + NL + "\t\t\t\t\t\t<Type>";
  protected final String TEXT_459 = "</Type>        ";
  protected final String TEXT_460 = NL + "\t\t\t\t\t</Properties>";
  /**
   * Stock variables open Properties with an Array attribute. TEXT_462 closes the start tag and
   * opens EquationStyle, and the next pieces chain on to Width and Height.
   */
  protected final String TEXT_461 = NL + "\t\t\t\t\t<Properties Array=\"";
  protected final String TEXT_462 = "\">" + NL + "\t\t\t\t\t<EquationStyle>";
  protected final String TEXT_463 = "</EquationStyle>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_464 = "</Width>" + NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_465 = "</Height>";
  protected final String TEXT_466 = NL + "\t\t\t\t\t\t<Expression>";
  protected final String TEXT_467 = NL + "\t\t\t\t\t\t<InitialValue>";
  protected final String TEXT_468 = "</InitialValue>";
  protected final String TEXT_469 = "\">" + NL + "\t\t\t\t\t\t<CollectionClass>";
  protected final String TEXT_470 = "</CollectionClass>";
  protected final String TEXT_471 = NL + "\t\t\t\t\t\t<ElementClass>";
  protected final String TEXT_472 = "</ElementClass>";
  protected final String TEXT_473 = NL + "\t\t\t\t\t\t<ValueElementClass>";
  protected final String TEXT_474 = "</ValueElementClass>";
  protected final String TEXT_475 = NL + "\t\t\t\t\t</Properties>" + NL;
  /**
   * TEXT_476 ends with a space so that optional attributes can follow it. Each optional attribute
   * (SourceId, TargetId, Target and others) ends with a quote and a space, so the next attribute
   * always starts after exactly one space.
   */
  protected final String TEXT_476 = NL + "\t\t\t\t\t<Properties ";
  protected final String TEXT_477 = "SourceId=\"";
  protected final String TEXT_478 = "\" ";
  protected final String TEXT_479 = "TargetId=\"";
  protected final String TEXT_480 = "External=\"";
  protected final String TEXT_481 = "\" Array=\"";
  protected final String TEXT_482 = NL + "\t\t\t\t\t\t<Formula>";
  protected final String TEXT_483 = "</Formula>";
  protected final String TEXT_484 = NL + "\t\t\t\t\t\t<Value>";
  protected final String TEXT_485 = NL + "\t\t\t\t\t\t<ValveIndex>";
  protected final String TEXT_486 = "</ValveIndex>" + NL + "\t\t\t\t\t\t<Points>";
  protected final String TEXT_487 = NL + "\t\t\t\t\t\t\t<Point><X>";
  protected final String TEXT_488 = NL + "\t\t\t\t\t\t</Points>" + NL + "\t\t\t\t\t</Properties>";
  protected final String TEXT_489 = NL + "\t\t\t\t\t<Properties External=\"";
  protected final String TEXT_490 = "\" ModificatorType=\"";
  protected final String TEXT_491 = NL + "\t\t\t\t\t\t<UnitType>";
  protected final String TEXT_492 = NL + "\t\t\t\t\t\t<UnitOfValue Class=\"";
  protected final String TEXT_493 = NL + "\t\t\t\t\t\t<SdArray>";
  protected final String TEXT_494 = "</SdArray>";
  protected final String TEXT_495 = NL + "\t\t\t\t\t\t<OnChangeCode>";
  protected final String TEXT_496 = "</OnChangeCode>";
  protected final String TEXT_497 = NL + "\t\t\t\t\t\t<MethodArgument>" + NL + "\t\t\t\t\t\t\t<Name>";
  protected final String TEXT_498 = "</Name>" + NL + "\t\t\t\t\t\t\t<Type>";
  protected final String TEXT_499 = "</Type>" + NL + "\t\t\t\t\t\t</MethodArgument>";
  protected final String TEXT_500 = NL + "\t\t\t\t\t\t<ParameterEditor>";
  protected final String TEXT_501 = NL + "\t\t\t\t\t\t\t<Label>";
  protected final String TEXT_502 = "</Label>";
  protected final String TEXT_503 = NL + "\t\t\t\t\t\t\t<EditorContolType>";
  protected final String TEXT_504 = "</EditorContolType>";
  protected final String TEXT_505 = NL + "\t\t\t\t\t\t\t<RequiredParameter>true</RequiredParameter>";
  protected final String TEXT_506 = NL + "\t\t\t\t\t\t\t<PredefParamValue>";
  protected final String TEXT_507 = NL + "\t\t\t\t\t\t\t</PredefParamValue>";
  protected final String TEXT_508 = NL + "\t\t\t\t\t\t\t<MinSliderValue>";
  protected final String TEXT_509 = "</MinSliderValue>" + NL + "\t\t\t\t\t\t\t<MaxSliderValue>";
  protected final String TEXT_510 = "</MaxSliderValue>";
  protected final String TEXT_511 = NL + "\t\t\t\t\t\t\t<CustomFilter>";
  protected final String TEXT_512 = "</CustomFilter>";
  protected final String TEXT_513 = NL + "\t\t\t\t\t\t\t<DelimeterType>";


	protected final String TEXT_514 = "</DelimeterType>";
	protected final String TEXT_515 = NL + "\t\t\t\t\t\t\t<StartSection>";
	protected final String TEXT_516 = "</StartSection>";
	protected final String TEXT_517 = NL + "\t\t\t\t\t\t\t<AngleUnits>";
	protected final String TEXT_518 = "</AngleUnits>";
	protected final String TEXT_519 = NL + "\t\t\t\t\t\t</ParameterEditor>" + NL + "\t\t\t\t\t</Properties>                 ";
	protected final String TEXT_520 = NL + "\t\t\t\t</Variable>";
	protected final String TEXT_521 = NL + "\t\t\t</Variables>";
	protected final String TEXT_522 = NL + "\t\t\t<Dependences>";
	protected final String TEXT_523 = NL + "\t\t\t\t";
	protected final String TEXT_524 = NL + "\t\t\t\t<Link ";
	protected final String TEXT_525 = "Polarity=\"";
	/**
	 * Closes the Polarity attribute, ends the Link start tag and opens Height.
	 */
	protected final String TEXT_526 = "\">" + NL + "\t\t\t\t\t<Height>";
	protected final String TEXT_527 = NL + "\t\t\t\t\t<Polarity>";
	protected final String TEXT_528 = "</Polarity>";
	protected final String TEXT_529 = NL + "\t\t\t\t\t<PolarityType>";
	protected final String TEXT_530 = "</PolarityType>" + NL + "\t\t\t\t\t<PolarityCustomChar>";
	protected final String TEXT_531 = "</PolarityCustomChar>" + NL + "\t\t\t\t\t<PolarityPosition>";
	/**
	 * Closes PolarityPosition and opens Direction. The X and Y children are appended after it, and
	 * TEXT_533 closes both Y and Direction.
	 */
	protected final String TEXT_532 = "</PolarityPosition>" + NL + "\t\t\t\t\t<Direction>";
	protected final String TEXT_533 = "</Y></Direction>";
	protected final String TEXT_534 = NL + "\t\t\t\t\t<LineWidth>";
	protected final String TEXT_535 = "</LineWidth>" + NL + "\t\t\t\t\t<Delay>";
	protected final String TEXT_536 = "</Delay>" + NL + "\t\t\t\t</Link>";
	protected final String TEXT_537 = NL + "\t\t\t</Dependences>";
	protected final String TEXT_538 = NL + "\t\t\t<CausalLoops>";
	protected final String TEXT_539 = NL + "\t\t\t\t<CausalLoop Clockwise=\"";
	protected final String TEXT_540 = "\">" + NL + "\t\t\t\t\t<Type>";
	protected final String TEXT_541 = "</Type>" + NL + "\t\t\t\t\t<LoopType>";
	protected final String TEXT_542 = "</LoopType>" + NL + "\t\t\t\t\t<CustomTypeText>";
	protected final String TEXT_543 = "</CustomTypeText>";
	protected final String TEXT_544 = NL + "\t\t\t\t\t<Text>";
	protected final String TEXT_545 = "</Text>" + NL + "\t\t\t\t</CausalLoop>";
	protected final String TEXT_546 = NL + "\t\t\t</CausalLoops>";
	protected final String TEXT_547 = NL + "\t\t\t<Ports>";
	protected final String TEXT_548 = NL + "\t\t\t\t<Port>";
	protected final String TEXT_549 = NL + "\t\t\t\t\t<IncomingMessageType>";
	protected final String TEXT_550 = "</IncomingMessageType>";
	protected final String TEXT_551 = NL + "\t\t\t\t\t<OutgoingMessageType>";
	protected final String TEXT_552 = "</OutgoingMessageType>";
	protected final String TEXT_553 = NL + "\t\t\t\t\t<CustomPort>";
	protected final String TEXT_554 = "</CustomPort>";
	protected final String TEXT_555 = NL + "\t\t\t\t\t<ConstructorCode>";
	protected final String TEXT_556 = "</ConstructorCode>";
	protected final String TEXT_557 = NL + "\t\t\t\t\t<OnReceiveAction>";
	protected final String TEXT_558 = "</OnReceiveAction>";
	protected final String TEXT_559 = NL + "\t\t\t\t\t<OnSendAction>";
	protected final String TEXT_560 = "</OnSendAction>";
	protected final String TEXT_561 = NL + "\t\t\t\t</Port>";
	protected final String TEXT_562 = NL + "\t\t\t</Ports>";
	protected final String TEXT_563 = NL + "\t\t\t<Connectors>";
	protected final String TEXT_564 = NL + "\t\t\t\t<Connector>";
	protected final String TEXT_565 = NL + "\t\t\t\t\t<AutoAlign>";
	protected final String TEXT_566 = "</AutoAlign>";
	protected final String TEXT_567 = NL + "\t\t\t\t\t<SourceEmbeddedObjectReference>";
	protected final String TEXT_568 = NL + "\t\t\t\t\t</SourceEmbeddedObjectReference>" + NL + "\t\t\t\t\t<SourceConnectableItemReference>";
	protected final String TEXT_569 = NL + "\t\t\t\t\t</SourceConnectableItemReference>";
	protected final String TEXT_570 = NL + "\t\t\t\t\t<SourceId>";
	protected final String TEXT_571 = "</SourceId>";
	protected final String TEXT_572 = NL + "\t\t\t\t\t<TargetEmbeddedObjectReference>";
	protected final String TEXT_573 = NL + "\t\t\t\t\t</TargetEmbeddedObjectReference>" + NL + "\t\t\t\t\t<TargetConnectableItemReference>";
	protected final String TEXT_574 = NL + "\t\t\t\t\t</TargetConnectableItemReference>";
	protected final String TEXT_575 = NL + "\t\t\t\t\t<TargetId>";
	protected final String TEXT_576 = "</TargetId>";
	protected final String TEXT_577 = NL + "\t\t\t\t\t<Points>";
	protected final String TEXT_578 = NL + "\t\t\t\t\t\t<Point><X>";
	protected final String TEXT_579 = NL + "\t\t\t\t\t</Points>" + NL + "\t\t\t\t</Connector>";
	protected final String TEXT_580 = NL + "\t\t\t</Connectors>";
	protected final String TEXT_581 = NL + "\t\t\t<StatechartElements>";
	/**
	 * The statechart element start tag: Class comes first, then ParentState (always written) and
	 * then the optional ParentStateId. TEXT_584 closes a quote without a space, and the caller
	 * adds ">".
	 */
	protected final String TEXT_582 = NL + "\t\t\t\t<StatechartElement Class=\"";
	protected final String TEXT_583 = "\" ParentState=\"";
	protected final String TEXT_584 = "\"";
	protected final String TEXT_585 = " ParentStateId=\"";
	protected final String TEXT_586 = NL + "\t\t\t\t\t<Properties Width=\"";
	protected final String TEXT_587 = "\" Height=\"";
	protected final String TEXT_588 = NL + "\t\t\t\t\t\t<EntryAction>";
	protected final String TEXT_589 = "</EntryAction>";
	protected final String TEXT_590 = NL + "\t\t\t\t\t\t<ExitAction>";
	protected final String TEXT_591 = "</ExitAction>";
	/**
	 * TEXT_592 has no trailing space and TEXT_593 starts with one, whereas TEXT_476 ends with a
	 * space and TEXT_598 starts without one. Both pairings leave exactly one space before Target.
	 */
	protected final String TEXT_592 = NL + "\t\t\t\t\t<Properties";
	protected final String TEXT_593 = " Target=\"";
	protected final String TEXT_594 = NL + "\t\t\t\t\t\t<Action>";
	protected final String TEXT_595 = "</Action>";
	protected final String TEXT_596 = NL + "\t\t\t\t\t\t<Logging>";
	protected final String TEXT_597 = NL + "\t\t\t\t\t</Properties>\t";
	protected final String TEXT_598 = "Target=\"";
	protected final String TEXT_599 = NL + "\t\t\t\t\t<Action>";
	protected final String TEXT_600 = NL + "\t\t\t\t\t<IconOffset>";
	/**
	 * Closes IconOffset and opens the transition's Properties with a trailing space, ready for the
	 * Source, Target and Trigger attributes.
	 */
	protected final String TEXT_601 = "</IconOffset>" + NL + "\t\t\t\t\t<Properties ";
	protected final String TEXT_602 = "Source=\"";
	protected final String TEXT_603 = "Trigger=\"";
	protected final String TEXT_604 = NL + "\t\t\t\t\t\t<Condition>";
	protected final String TEXT_605 = "</Condition>";
	protected final String TEXT_606 = NL + "\t\t\t\t\t\t<Guard>";
	protected final String TEXT_607 = "</Guard>";
	protected final String TEXT_608 = NL + "\t\t\t\t\t\t<MessageType>";
	protected final String TEXT_609 = NL + "\t\t\t\t\t\t<DefaultTransition>";
	protected final String TEXT_610 = "</DefaultTransition>";
	protected final String TEXT_611 = NL + "\t\t\t\t\t\t<FilterType>";
	protected final String TEXT_612 = "</FilterType>";
	protected final String TEXT_613 = NL + "\t\t\t\t\t\t<EqualsExpression>";
	protected final String TEXT_614 = "</EqualsExpression>";
	protected final String TEXT_615 = NL + "\t\t\t\t\t\t<SatisfiesExpression>";
	protected final String TEXT_616 = "</SatisfiesExpression>";
	/**
	 * Properties with no attributes (TEXT_617) or with a Type attribute (TEXT_618 and TEXT_619).
	 * Both end with a tab after ">".
	 */
	protected final String TEXT_617 = NL + "\t\t\t\t\t<Properties>\t";
	protected final String TEXT_618 = NL + "\t\t\t\t\t<Properties Type=\"";
	protected final String TEXT_619 = "\">\t";
	protected final String TEXT_620 = NL + "\t\t\t\t</StatechartElement>";
	protected final String TEXT_621 = NL + "\t\t\t</StatechartElements>";
	protected final String TEXT_622 = NL + "\t\t\t<ActionChartElements>";
	protected final String TEXT_623 = NL + "\t\t\t\t<ActionChartElement Class=\"";
	protected final String TEXT_624 = NL + "\t\t\t\t\t<Comment>";
	protected final String TEXT_625 = "</Comment>";
	protected final String TEXT_626 = NL + "\t\t\t\t\t<Properties AccessType=\"";
	protected final String TEXT_627 = "\" StaticFunction=\"";
	protected final String TEXT_628 = "\" Width=\"";
	protected final String TEXT_629 = "Previous=\"";
	protected final String TEXT_630 = "Next=\"";
	protected final String TEXT_631 = NL + "\t\t\t\t\t<ReturnModificator>";
	protected final String TEXT_632 = "</ReturnModificator>" + NL + "\t\t\t\t\t<ReturnType>";
	protected final String TEXT_633 = "</ReturnType>";
	protected final String TEXT_634 = NL + "\t\t\t\t\t<Parameter>" + NL + "\t\t\t\t\t\t<Name>";
	protected final String TEXT_635 = "</Type>" + NL + "\t\t\t\t\t</Parameter>";
	protected final String TEXT_636 = NL + "\t\t\t\t\t\t<Code>";
	protected final String TEXT_637 = "\" Continue=\"";
	protected final String TEXT_638 = NL + "\t\t\t\t\t\t<Type>";
	protected final String TEXT_639 = NL + "\t\t\t\t\t\t<Return>";
	protected final String TEXT_640 = "</Return>";
	protected final String TEXT_641 = "\" Appearance=\"";
	protected final String TEXT_642 = "TrueAction=\"";
	protected final String TEXT_643 = "FalseAction=\"";
	protected final String TEXT_644 = "BodyAction=\"";
	protected final String TEXT_645 = NL + "\t\t\t\t\t<Properties CollectionIterator=\"";
	protected final String TEXT_646 = NL + "\t\t\t\t\t\t<Initializer>";
	protected final String TEXT_647 = "</Initializer>";
	protected final String TEXT_648 = NL + "\t\t\t\t\t\t<Counting>";
	protected final String TEXT_649 = "</Counting>";
	protected final String TEXT_650 = NL + "\t\t\t\t\t\t<Item>";
	protected final String TEXT_651 = NL + "\t\t\t\t\t\t<Collection>";
	protected final String TEXT_652 = "</Collection>";
	protected final String TEXT_653 = NL + "\t\t\t\t</ActionChartElement>";
	protected final String TEXT_654 = NL + "\t\t\t</ActionChartElements>";
	protected final String TEXT_655 = NL + "\t\t\t<Events>";
	protected final String TEXT_656 = NL + "\t\t\t\t<Event>";
	/**
	 * The event Properties start tag carries TriggerType and Mode. The caller closes it with
	 * "\">".
	 */
	protected final String TEXT_657 = NL + "\t\t\t\t\t<Properties TriggerType=\"";
	protected final String TEXT_658 = "\" Mode=\"";
	protected final String TEXT_659 = NL + "\t\t\t\t</Event>";
	protected final String TEXT_660 = NL + "\t\t\t</Events>";
	protected final String TEXT_661 = NL + "\t\t\t<DynamicEvents>";
	protected final String TEXT_662 = NL + "\t\t\t\t<DynamicEventClass>";
	protected final String TEXT_663 = NL + "\t\t\t\t</DynamicEventClass>";
	protected final String TEXT_664 = NL + "\t\t\t</DynamicEvents>";
	protected final String TEXT_665 = NL + "\t\t\t<Functions>";
	protected final String TEXT_666 = NL + "\t\t\t\t<Function AccessType=\"";
	/**
	 * Closes the Function start tag after StaticFunction and opens ReturnModificator. TEXT_632,
	 * which is shared with action charts, then closes it and opens ReturnType.
	 */
	protected final String TEXT_667 = "\">" + NL + "\t\t\t\t\t<ReturnModificator>";
	protected final String TEXT_668 = NL + "\t\t\t\t\t<Body>";
	protected final String TEXT_669 = "</Body>";
	protected final String TEXT_670 = NL + "\t\t\t\t</Function>";
	protected final String TEXT_671 = NL + "\t\t\t</Functions>";
	protected final String TEXT_672 = NL + "\t\t\t<TableFunctions>";
	protected final String TEXT_673 = NL + "\t\t\t\t<TableFunction AccessType=\"";
	protected final String TEXT_674 = NL + "\t\t\t\t\t<InterpolationMethod>";
	protected final String TEXT_675 = "</InterpolationMethod>" + NL + "\t\t\t\t\t<OutOfRangeBehaviour>";
	protected final String TEXT_676 = "</OutOfRangeBehaviour>";
	protected final String TEXT_677 = NL + "\t\t\t\t\t<OutOfRangeCustomValue>";
	protected final String TEXT_678 = "</OutOfRangeCustomValue>";
	protected final String TEXT_679 = NL + "\t\t\t\t\t<ApproximationOrder>";
	protected final String TEXT_680 = "</ApproximationOrder>" + NL + "\t\t\t\t\t<LoadFromDatabase>";
	/**
	 * Closes LoadFromDatabase and opens ValuesQuery. The query is written at six tabs and TEXT_682
	 * closes the wrapper, so the wrapper is present even when there is no query.
	 */
	protected final String TEXT_681 = "</LoadFromDatabase>" + NL + "\t\t\t\t\t<ValuesQuery>";
	protected final String TEXT_682 = NL + "\t\t\t\t\t</ValuesQuery>";
	protected final String TEXT_683 = NL + "\t\t\t\t\t<Argument>";
	protected final String TEXT_684 = "</Argument>";
	protected final String TEXT_685 = NL + "\t\t\t\t\t<Value>";
	protected final String TEXT_686 = NL + "\t\t\t\t</TableFunction>";
	protected final String TEXT_687 = NL + "\t\t\t</TableFunctions>";
	protected final String TEXT_688 = NL + "\t\t\t<CustomDistributions>";
	protected final String TEXT_689 = NL + "\t\t\t\t<CustomDistribution>";
	protected final String TEXT_690 = NL + "\t\t\t\t\t<Type>";
	protected final String TEXT_691 = "</Type>" + NL + "\t\t\t\t\t<DefinitionType>";
	protected final String TEXT_692 = "</DefinitionType>" + NL + "\t\t\t\t\t<IntegerValues>";
	protected final String TEXT_693 = "</IntegerValues>" + NL + "\t\t\t\t\t<Static>";
	protected final String TEXT_694 = "</Static>" + NL + "\t\t\t\t\t<LoadFromDatabase>";
	/**
	 * Each of TEXT_695 to TEXT_699 closes one query wrapper and opens the next, so all four query
	 * wrappers are written even when every query is null.
	 */
	protected final String TEXT_695 = "</LoadFromDatabase>" + NL + "\t\t\t\t\t<RangesQuery>";
	protected final String TEXT_696 = NL + "\t\t\t\t\t</RangesQuery>" + NL + "\t\t\t\t\t<FrequencyQuery>";
	protected final String TEXT_697 = NL + "\t\t\t\t\t</FrequencyQuery>" + NL + "\t\t\t\t\t<SampleQuery>";
	protected final String TEXT_698 = NL + "\t\t\t\t\t</SampleQuery>" + NL + "\t\t\t\t\t<OptionQuery>";
	protected final String TEXT_699 = NL + "\t\t\t\t\t</OptionQuery>\t\t\t\t\t";
	protected final String TEXT_700 = NL + "\t\t\t\t\t<Start>";
	protected final String TEXT_701 = "</Start>";
	protected final String TEXT_702 = NL + "\t\t\t\t\t<End>";
	protected final String TEXT_703 = "</End>";
  protected final String TEXT_704 = (NL) + "\t\t\t\t\t<RangeValue>";
  protected final String TEXT_705 = "</RangeValue>";
  /**
   * Opens OptionListID after tabs and a line break. TEXT_707 closes it and opens OptionValues,
   * which TEXT_712 closes after the option entries.
   */
  protected final String TEXT_706 = "\t\t\t\t\t" + (NL) + "\t\t\t\t\t<OptionListID>";
  protected final String TEXT_707 = "</OptionListID>" + (NL) + "\t\t\t\t\t<OptionValues>";
  protected final String TEXT_708 = (NL) + "\t\t\t\t\t\t<OptionValue>";
  protected final String TEXT_709 = "\t\t\t\t\t\t" + (NL) + "\t\t\t\t\t\t\t<OptionID>";
  protected final String TEXT_710 = "</OptionID>" + (NL) + "\t\t\t\t\t\t\t<Value>";
  protected final String TEXT_711 = "</Value>" + (NL) + "\t\t\t\t\t\t</OptionValue>";
  protected final String TEXT_712 = "\t\t\t\t" + (NL) + "\t\t\t\t\t</OptionValues>";
  protected final String TEXT_713 = (NL) + "\t\t\t\t\t<SampleEntry>";
  protected final String TEXT_714 = "</SampleEntry>";
  protected final String TEXT_715 = "\t\t\t\t" + (NL) + "\t\t\t\t</CustomDistribution>";
  protected final String TEXT_716 = "\t\t" + (NL) + "\t\t\t</CustomDistributions>";
  /**
   * Schedules
   */
  protected final String TEXT_717 = (NL) + "\t\t\t<Schedules>";
  protected final String TEXT_718 = (NL) + "\t\t\t\t<Schedule>";
  /**
   * Opens the ScheduleV2 body with Defines. TEXT_720 closes Defines and opens ValueType.
   */
  protected final String TEXT_719 = (NL) + "\t\t\t\t\t<ScheduleV2>" + (NL) + "\t\t\t\t\t\t<Defines>";
  protected final String TEXT_720 = "</Defines>" + (NL) + "\t\t\t\t\t\t<ValueType>";
  protected final String TEXT_721 = "</ValueType>";
  protected final String TEXT_722 = (NL) + "\t\t\t\t\t\t<DefaultValue>";
  protected final String TEXT_723 = "</DefaultValue>" + (NL) + "\t\t\t\t\t\t<RepresentationType>";
  protected final String TEXT_724 = "</RepresentationType>" + (NL) + "\t\t\t\t\t\t<ApplyToDays>";
  protected final String TEXT_725 = (NL) + "\t\t\t\t\t\t\t<Day>";
  protected final String TEXT_726 = "</Day>";
  protected final String TEXT_727 = (NL) + "\t\t\t\t\t\t</ApplyToDays>" + (NL) + "\t\t\t\t\t\t<FirstDayOfWeek>";
  protected final String TEXT_728 = "</FirstDayOfWeek>" + (NL) + "\t\t\t\t\t\t<TimeUnitsInterval>";
  protected final String TEXT_729 = "</TimeUnitsInterval>" + (NL) + "\t\t\t\t\t\t<RepeatTime>";
  protected final String TEXT_730 = "</RepeatTime>" + (NL) + "\t\t\t\t\t\t<SnapToMode>";
  protected final String TEXT_731 = "</SnapToMode>" + (NL) + "\t\t\t\t\t\t<SnapToDate>";
  protected final String TEXT_732 = "</SnapToDate>";
  protected final String TEXT_733 = (NL) + "\t\t\t\t\t\t<AllDayExceptionMode>";
  protected final String TEXT_734 = "</AllDayExceptionMode>" + (NL) + "\t\t\t\t\t\t<LoadFromDatabase>";
  protected final String TEXT_735 = "</LoadFromDatabase>" + (NL) + "\t\t\t\t\t\t<IntervalsQuery>";
  protected final String TEXT_736 = (NL) + "\t\t\t\t\t\t</IntervalsQuery>";
  protected final String TEXT_737 = (NL) + "\t\t\t\t\t\t<Intervals>";
  /**
   * The interval chain: Start, End and Value, with TEXT_741 closing the Interval. Exceptions reuse
   * TEXT_739 and TEXT_740, and TEXT_745 closes Value and Exception together.
   */
  protected final String TEXT_738 = (NL) + "\t\t\t\t\t\t\t<Interval>" + (NL) + "\t\t\t\t\t\t\t\t<Start>";
  protected final String TEXT_739 = "</Start>" + (NL) + "\t\t\t\t\t\t\t\t<End>";
  protected final String TEXT_740 = "</End>" + (NL) + "\t\t\t\t\t\t\t\t<Value>";
  protected final String TEXT_741 = "</Value>" + (NL) + "\t\t\t\t\t\t\t</Interval>";
  protected final String TEXT_742 = (NL) + "\t\t\t\t\t\t</Intervals>" + (NL) + "\t\t\t\t\t\t<Exceptions>";
  protected final String TEXT_743 = (NL) + "\t\t\t\t\t\t\t<Exception>" + (NL) + "\t\t\t\t\t\t\t\t<Annually>";
  protected final String TEXT_744 = "</Annually>" + (NL) + "\t\t\t\t\t\t\t\t<Start>";
  protected final String TEXT_745 = "</Value>" + (NL) + "\t\t\t\t\t\t\t</Exception>";
  protected final String TEXT_746 = (NL) + "\t\t\t\t\t\t</Exceptions>" + (NL) + "\t\t\t\t\t</ScheduleV2>" + (NL)
          + "\t\t\t\t</Schedule>";
  protected final String TEXT_747 = (NL) + "\t\t\t</Schedules>";
  /**
   * END Schedules
   * Analysis data
   */
  protected final String TEXT_748 = (NL) + "\t\t\t<AnalysisData>";
  /**
   * The analysis element openers begin with four spaces followed by tabs. Their closing pieces use
   * tabs only.
   */
  protected final String TEXT_749 = (NL) + "    \t\t\t<DataSet>";
  protected final String TEXT_750 = (NL) + "\t\t\t\t\t<SamplesToKeep>";
  protected final String TEXT_751 = "</SamplesToKeep>" + (NL) + "\t\t\t\t</DataSet>";
  protected final String TEXT_752 = (NL) + "    \t\t\t<Statistics>";
  protected final String TEXT_753 = (NL) + "\t\t\t\t\t<Discrete>";
  protected final String TEXT_754 = "</Discrete>";
  protected final String TEXT_755 = (NL) + "\t\t\t\t\t<ValueCode>";
  protected final String TEXT_756 = "</ValueCode>";
  protected final String TEXT_757 = (NL) + "\t\t\t\t</Statistics>";
  protected final String TEXT_758 = (NL) + "    \t\t\t<HistogramData>";
  protected final String TEXT_759 = "</Value>" + (NL) + "\t\t\t\t\t<NumberOfIntervals>";
  protected final String TEXT_760 = "</NumberOfIntervals>" + (NL) + "\t\t\t\t\t<MinMaxAutodetect>";
  protected final String TEXT_761 = "</MinMaxAutodetect>";
  protected final String TEXT_762 = (NL) + "\t\t\t\t\t<RangeMinExpression>";
  protected final String TEXT_763 = "</RangeMinExpression>";
  protected final String TEXT_764 = (NL) + "\t\t\t\t\t<RangeMaxExpression>";
  protected final String TEXT_765 = "</RangeMaxExpression>";
  protected final String TEXT_766 = (NL) + "\t\t\t\t\t<InitialIntervalSize>";
  protected final String TEXT_767 = "</InitialIntervalSize>";
  protected final String TEXT_768 = (NL) + "\t\t\t\t\t<CalculateCDF>";
  protected final String TEXT_769 = "</CalculateCDF>" + (NL) + "\t\t\t\t\t<CalculatePercentiles>";
  protected final String TEXT_770 = "</CalculatePercentiles>" + (NL) + "\t\t\t\t\t<LowPercent>";
  protected final String TEXT_771 = "</LowPercent>" + (NL) + "\t\t\t\t\t<HighPercent>";
  protected final String TEXT_772 = "</HighPercent>" + (NL) + "\t\t\t\t\t<Title>";
  protected final String TEXT_773 = "</Title>" + (NL) + "\t\t\t\t</HistogramData>";
  protected final String TEXT_774 = (NL) + "    \t\t\t<Histogram2DData>";
  protected final String TEXT_775 = (NL) + "\t\t\t\t\t<HorizontalIntervals>";
  protected final String TEXT_776 = "</HorizontalIntervals>" + (NL) + "\t\t\t\t\t<VerticalIntervals>";
  protected final String TEXT_777 = "</VerticalIntervals>";
  protected final String TEXT_778 = (NL) + "\t\t\t\t\t<VerticalRangeFromExpression>";
  protected final String TEXT_779 = "</VerticalRangeFromExpression>";
  protected final String TEXT_780 = (NL) + "\t\t\t\t\t<VerticalRangeToExpression>";
  protected final String TEXT_781 = "</VerticalRangeToExpression>";
  protected final String TEXT_782 = (NL) + "\t\t\t\t\t<HorizontalRangeFromExpression>";
  protected final String TEXT_783 = "</HorizontalRangeFromExpression>";
  protected final String TEXT_784 = (NL) + "\t\t\t\t\t<HorizontalRangeToExpression>";
  protected final String TEXT_785 = "</HorizontalRangeToExpression>";
  protected final String TEXT_786 = (NL) + "\t\t\t\t\t<Envelope>";
  protected final String TEXT_787 = "</Envelope>";
  protected final String TEXT_788 = (NL) + "\t\t\t\t</Histogram2DData>";
  protected final String TEXT_789 = (NL) + "\t\t\t</AnalysisData>";
  /**
   * END Analysis Data
   */
  /**
   * Connectivity
   */
  protected final String TEXT_790 = (NL) + "\t\t\t<Connectivity>";
  protected final String TEXT_791 = (NL) + "\t\t\t\t<Database>";
  protected final String TEXT_792 = (NL) + "\t\t\t\t</Database>";
  protected final String TEXT_793 = (NL) + "\t\t\t\t<TextFile>";
  protected final String TEXT_794 = (NL) + "\t\t\t\t\t<FileType>";
  protected final String TEXT_795 = "</FileType>" + (NL) + "\t\t\t\t\t<Url>";
  protected final String TEXT_796 = "</Url>";
  protected final String TEXT_797 = (NL) + "\t\t\t\t\t<ResourceReference>";
  protected final String TEXT_798 = (NL) + "\t\t\t\t\t</ResourceReference>";
  protected final String TEXT_799 = (NL) + "\t\t\t\t\t<FileMode>";
  protected final String TEXT_800 = "</FileMode>" + (NL) + "\t\t\t\t\t<CharsetName>";
  protected final String TEXT_801 = "</CharsetName>" + (NL) + "\t\t\t\t\t<Separators>";
  protected final String TEXT_802 = "</Separators>" + (NL) + "\t\t\t\t</TextFile>";
  protected final String TEXT_803 = (NL) + "\t\t\t\t<ExcelFile>";
  protected final String TEXT_804 = (NL) + "\t\t\t\t\t<SaveInSnapshot>";
  protected final String TEXT_805 = "</SaveInSnapshot>" + (NL) + "\t\t\t\t\t<LoadOnStartup>";
  protected final String TEXT_806 = "</LoadOnStartup>" + (NL) + "\t\t\t\t\t<SaveOnDispose>";
  protected final String TEXT_807 = "</SaveOnDispose>" + (NL) + "\t\t\t\t</ExcelFile>";
  protected final String TEXT_808 = (NL) + "\t\t\t</Connectivity>";
  /**
   * END Connectivity
   */
  /**
   * Agent links
   */
  protected final String TEXT_809 = (NL) + "\t\t\t<AgentLinks>";
  protected final String TEXT_810 = (NL) + "\t\t\t\t<AgentLink>";
  protected final String TEXT_811 = (NL) + "\t\t\t\t\t<AgentLinkType>";
  protected final String TEXT_812 = "</AgentLinkType>";
  protected final String TEXT_813 = (NL) + "\t\t\t\t\t<AgentReferenceId>";
  protected final String TEXT_814 = "</AgentReferenceId>";
  protected final String TEXT_815 = (NL) + "\t\t\t\t\t<AgentLinkBidirectional>";
  protected final String TEXT_816 = "</AgentLinkBidirectional>";
  protected final String TEXT_817 = (NL) + "\t\t\t\t\t<BidirectionalPeerId>";
  protected final String TEXT_818 = "</BidirectionalPeerId>";
  protected final String TEXT_819 = (NL) + "\t\t\t\t</AgentLink>";
  protected final String TEXT_820 = (NL) + "\t\t\t</AgentLinks>";
  /**
   * END Agent Links
   * Container links
   */
  protected final String TEXT_821 = (NL) + "\t\t\t<ContainerLinks>";
  protected final String TEXT_822 = (NL) + "\t\t\t\t<ContainerLink>";
  protected final String TEXT_823 = (NL) + "\t\t\t\t\t<ActiveObjectClass>";
  protected final String TEXT_824 = (NL) + "\t\t\t\t\t</ActiveObjectClass>";
  protected final String TEXT_825 = (NL) + "\t\t\t\t</ContainerLink>";
  protected final String TEXT_826 = (NL) + "\t\t\t</ContainerLinks>";
  /**
   * END Container links
   */
  /**
   * Embedded objects
   */
  protected final String TEXT_827 = (NL) + "\t\t\t<EmbeddedObjects>";
  protected final String TEXT_828 = (NL) + "\t\t\t\t<EmbeddedObject>";
  protected final String TEXT_829 = (NL) + "\t\t\t\t</EmbeddedObject>";
  protected final String TEXT_830 = (NL) + "\t\t\t</EmbeddedObjects>";
  /**
   * END Embedded Objects
   */
  /**
   * Omniverse Connectors
   */
  protected final String TEXT_831 = (NL) + "\t\t<OmniverseConnectors>";
  /**
   * The Omniverse connector pieces use two-space indentation, and the closing wrapper starts at
   * column zero.
   */
  protected final String TEXT_832 = (NL) + "  <OmniverseConnector>";
  protected final String TEXT_833 = (NL) + "  </OmniverseConnector>";
  protected final String TEXT_834 = (NL) + "</OmniverseConnectors>";
  /**
   * END Omniverse Connectors
   */
  protected final String TEXT_835 = (NL) + "\t\t</ActiveObjectClass>" + (NL) + "\t\t</ActiveObjectClassEntry>";
  protected final String TEXT_836 = (NL) + "\t</ActiveObjectClassEntries>";
  protected final String TEXT_837 = (NL) + "\t<JavaClasses>";
  protected final String TEXT_838 = (NL)
          + "\t\t<!--   =========   Java Class   ========  -->" + (NL) + "\t\t<JavaClass>";
  protected final String TEXT_839 = (NL) + "\t\t\t<Text>";
  protected final String TEXT_840 = "</Text>";
  protected final String TEXT_841 = (NL) + "\t\t</JavaClass>";
  protected final String TEXT_842 = (NL) + "\t</JavaClasses>";
  /**
   * Library policy
   */
  protected final String TEXT_843 = (NL) + "\t\t\t<LibraryPolicy ";
  protected final String TEXT_844 = "Edition=\"";
  protected final String TEXT_845 = (NL) + "\t\t\t\t<Restriction>" + (NL) + "\t\t\t\t\t<Regex>";
  protected final String TEXT_846 = "</Regex>" + (NL) + "\t\t\t\t\t<MaxCount>";
  protected final String TEXT_847 = "</MaxCount>" + (NL) + "\t\t\t\t</Restriction>\t\t\t";
  protected final String TEXT_848 = (NL) + "\t\t\t</LibraryPolicy>";
  protected final String TEXT_849 = "    ";
  protected final String TEXT_850 = (NL) + "\t\t\t<Palette>";
  protected final String TEXT_851 = (NL) + "\t\t\t\t<Category>" + (NL) + "\t\t\t\t\t<Id>";
  protected final String TEXT_852 = (NL) + "\t\t\t\t\t<Element>";
  /**
   * Starts with a space, then a line break and the ActiveObjectClass opener used for palette
   * entries that name a class entry.
   */
  protected final String TEXT_853 = " " + (NL) + "\t\t\t\t\t<ActiveObjectClass>";
  protected final String TEXT_854 = (NL) + "\t\t\t\t\t<LibraryElement>";
  protected final String TEXT_855 = "</LibraryElement>";
  protected final String TEXT_856 = (NL) + "\t\t\t\t</Category>";
  protected final String TEXT_857 = (NL) + "\t";
  protected final String TEXT_858 = (NL) + "\t\t\t\t<ExtraElements>";
  protected final String TEXT_859 = (NL) + "\t\t\t\t\t<AfterBlock>" + (NL) + "\t\t\t\t\t\t<Name>";
  protected final String TEXT_860 = (NL) + "\t\t\t\t\t\t<Element>";
  protected final String TEXT_861 = (NL) + "\t\t\t\t\t</AfterBlock>";
  protected final String TEXT_862 = (NL) + "\t\t\t\t</ExtraElements>";
  protected final String TEXT_863 = "\t\t\t" + (NL) + "\t\t\t</Palette>";
  protected final String TEXT_864 = (NL) + "\t<ModelResources>";
  protected final String TEXT_865 = (NL) + "\t\t<Resource>";
  protected final String TEXT_866 = (NL) + "\t\t\t<Path>";
  protected final String TEXT_867 = "</Path>" + (NL) + "\t\t\t<ReferencedFromUserCode>";
  protected final String TEXT_868 = "</ReferencedFromUserCode>" + (NL) + "\t\t\t<Location>";
  protected final String TEXT_869 = "</Location>" + (NL) + "\t\t</Resource>";
  protected final String TEXT_870 = (NL) + "\t</ModelResources>";
  /**
   * A blank line and then the root end tag. generate adds one more line break after it.
   */
  protected final String TEXT_871 = (NL) + NL + "</LibraryDescriptor>";

  @Override
  boolean accepts(String name) {
    // Decides for a String whether its element is written, deferring entirely to isAccepted. Calls
    // below that pass a code value go to another accepts overload, since this one takes only a
    // String.
    return isAccepted(name);
  }

  /**
   * Builds the whole descriptor in one buffer and returns the buffer passed through dropUnset. An
   * exception from any writer, such as an unsupported value type or analysis element, ends
   * generation with no text returned.
   */
  public String generate(OMLibrary library, ALPVersion alpVersion, ModelDescriptor mireMexVersion)
  {
    // The single buffer shared by both local writer classes and the main body. The segment
    // bookkeeping stores offsets into it, so all text must be appended here in document order.
    final StringBuffer out = new StringBuffer();
    // A local class, so its writers can append to out and read ALP and accepts without extra
    // parameters. Each writer takes a depth and indents its children one or more levels below it.
    class ElementWriter
    {

      /**
       * Writes only the Id element. Every writer that gives an element an identity calls this
       * first, which is why Id is usually the first child. At depth 3 the output is a line break,
       * the indent for depth 3 and the Id element.
       */
      void writeModelElement(OMAbstractModelElement element, int tabs)
      {
        out.append("");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Id>");
        out.append(element.getId());
        out.append("</Id>");
      }

      /**
       * Adds the optional fields shared by named elements, in this fixed order: Name, Description,
       * the ALP-only USD settings, ExcludeFromBuild and CustomModifierCode. Name and Description
       * are skipped when null or empty, so an element with an empty name gets no Name element.
       */
      void writeNamedElement(OMAbstractModelElement element, int tabs)
      {
        writeModelElement(element, tabs);
        // write Name element
        if (element.getName() != null && element.getName().length() > 0) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Name>");
          out.append(StringUtilities.toCDATA(element.getName()));
          out.append("</Name>");
        }
        // write Description element
        if (element.getDescription() != null && element.getDescription().length() > 0) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Description>");
          out.append(StringUtilities.toCDATA(element.getDescription()));
          out.append("</Description>");
        }

        // write USD properties
        if (ALP && element instanceof IUsdModelElement) {
          IUsdModelElement usdElement = (IUsdModelElement)element;
          OMUsdProperties usdProperties = usdElement.getUsdProperties();
          // Only USD values that differ from the defaults are written: a binding type other than
          // NO_LINK, a non-empty path or model, instanceable only when false, and advanced
          // settings only when true. This block runs only under ALP, and only for
          // IUsdModelElement.
          if (usdProperties.getUsdBindingType() != UsdBindingTypeEnum.NO_LINK) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<UsdBindingType>");
            out.append(usdProperties.getUsdBindingType());
            out.append("</UsdBindingType>");
          }

          if (usdProperties.getUsdPath() != null && usdProperties.getUsdPath().length() > 0) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<UsdPath>");
            out.append(StringUtilities.toCDATA(usdProperties.getUsdPath()));
            out.append("</UsdPath>");
          }

          if (usdProperties.getUsdModel() != null && usdProperties.getUsdModel().length() > 0) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<UsdModel>");
            out.append(StringUtilities.toCDATA(usdProperties.getUsdModel()));
            out.append("</UsdModel>");
          }

          if (!usdProperties.isUsdInstanceable()) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<UsdIsInstanceable>");
            out.append(usdProperties.isUsdInstanceable());
            out.append("</UsdIsInstanceable>");
          }

          // Example: a cache size of 100 writes nothing, while 250 writes
          // <UsdCacheSize>250</UsdCacheSize> on its own line.
          if (usdProperties.getUsdCacheSize() != 100) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<UsdCacheSize>");
            out.append(usdProperties.getUsdCacheSize());
            out.append("</UsdCacheSize>");
          }

          if (usdProperties.isUseAdvancedUsdSettings()) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<UsdSpecifyAdvancedSettings>");
            out.append(usdProperties.isUseAdvancedUsdSettings());
            out.append("</UsdSpecifyAdvancedSettings>");
          }

          // Each attribute becomes a UsdAttribute one level deeper, with its own Id two levels
          // deeper, then Name passed through toCDATA, the optional Value and UsdIsVariant. The
          // wrapper is written only when the list is non-empty.
          if (usdProperties.getUsdAttributesAndVariants().size() > 0) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<UsdAttributesAndVariants>");

            List<OMUsdAttribute> attributes = usdProperties.getUsdAttributesAndVariants();
            for (OMUsdAttribute attribute: attributes) {
              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs + 1));
              out.append("<UsdAttribute>");
              writeModelElement(attribute, tabs + 2);

              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs + 2));
              out.append("<Name>");
              out.append(StringUtilities.toCDATA(attribute.getAttributeName()));
              out.append("</Name>");

              // The attribute Value appears only when accepts takes it, while Name and
              // UsdIsVariant are always written.
              if (accepts(attribute.getValue())) {
                out.append(TEXT_2);
                out.append(StringUtilities.getTabIndent(tabs + 2));
                out.append("<Value>");
                out.append(StringUtilities.toCDATA(attribute.getValue()));
                out.append("</Value>");
              }

              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs + 2));
              out.append("<UsdIsVariant>");
              out.append(attribute.isVariant());
              out.append("</UsdIsVariant>");

              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs + 1));
              out.append("</UsdAttribute>");
            }

            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("</UsdAttributesAndVariants>");
          }
        }

        // write ExcludeFromBuild element
        if (element.isExcludeFromBuild()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<ExcludeFromBuild>");
          out.append(element.isExcludeFromBuild());
          out.append("</ExcludeFromBuild>");
        }

        // write CustomModifierCode element
        if (element instanceof ICustomModifierCode) {
          // Only elements that implement ICustomModifierCode contribute this field, and even for
          // them accepts decides.
          String customCode = ((ICustomModifierCode)element).getCustomModifierCode();
          if (accepts(customCode)) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<CustomModifierCode>");
            out.append(StringUtilities.toCDATA(customCode));
            out.append("</CustomModifierCode>");
          }
        }
      }

      void writeSideRoadMarkup(OMAbstractSideRoadMarkup markup, int tabs)
      {
        // Side road markups add nothing of their own here, so they are written exactly as any road
        // markup.
        writeRoadMarkup(markup, tabs);
      }

      void writeRoadMarkup(OMAbstractRoadMarkup markup, int tabs)
      {
        // Writes the animation layer fields first (Id, name fields, position, flags, Lock and
        // DrawMode). Offset and OnForwardSide follow and are always written.
        writeAnimationLayerElement(markup, tabs);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Offset>");
        out.append(markup.getOffset());
        out.append("</Offset>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<OnForwardSide>");
        out.append(markup.isOnForwardSide());
        out.append("</OnForwardSide>");
      }

      void writeQueuePath(OMAbstractQueuePath queuePath, int tabs)
      {
        // Writes only the queue-specific children and no Id or name, so the caller must write the
        // element's base fields. Reversed and LimitedCapacity are always present. Capacity depends
        // only on accepts, so it can appear even when LimitedCapacity is false.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Reversed>");
        out.append(queuePath.isReversed());
        out.append("</Reversed>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<LimitedCapacity>");
        out.append(queuePath.isLimitedCapacity());
        out.append("</LimitedCapacity>");

        if (accepts(queuePath.getCapacity())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Capacity>");
          out.append(StringUtilities.toCDATA(queuePath.getCapacity()));
          out.append("</Capacity>");
        }
      }

      /**
       * Writes {@link OMAbstractContainerElement} (name & additional code).
       */
      void writeContainerElement(OMAbstractContainerElement element, int tabs)
      {
        writeNamedElement(element, tabs);

        // AdditionalClassCode follows the named-element fields, so it comes after any
        // CustomModifierCode.
        if (accepts(element.getAdditionalCode())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<AdditionalClassCode>");
          out.append(StringUtilities.toCDATA(element.getAdditionalCode()));
          out.append("</AdditionalClassCode>");
        }
      }

      void writeGraphicalElement(OMAbstractGraphicalElement element, int tabs)
      {
        // The common prefix of most visual elements: the named fields, a Unit when the element is
        // IUnitable with units on, then X and Y, the optional Label offset and three flags.
        // Through formatDouble, an X of 120.0 prints as 120 and 12.5 prints as 12.5.
        // PresentationFlag takes its value from isShowAtRuntime.
        writeNamedElement(element, tabs);
        if (element instanceof IUnitable) {
          writeUnitable((IUnitable)element, tabs);
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<X>");
        out.append(formatDouble(element.getX()));
        out.append("</X><Y>");
        out.append(formatDouble(element.getY()));
        out.append("</Y>");
        // The Label element appears only when the element has a label. Its X and Y share one line
        // and also go through formatDouble.
        if (element.getLabel() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Label><X>");
          out.append(formatDouble(element.getLabel().getX()));
          out.append("</X><Y>");
          out.append(formatDouble(element.getLabel().getY()));
          out.append("</Y></Label>");
        }
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<PublicFlag>");
        out.append(element.isPublicFlag());
        out.append("</PublicFlag>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<PresentationFlag>");
        out.append(element.isShowAtRuntime());
        out.append("</PresentationFlag>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<ShowLabel>");
        out.append(element.isShowLabel());
        out.append("</ShowLabel>");
      }

      void writeAnimationLayerElement(OMAbstractAnimationLayerElement element, int tabs)
      {
        writeGraphicalElement(element, tabs);

        // Lock is written only when true, and DrawMode always, as its string form.
        if (element.isLock()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Lock>");
          out.append(element.isLock());
          out.append("</Lock>");
        }
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<DrawMode>");
        out.append(element.getDrawMode());
        out.append("</DrawMode>");
      }

      void writeUnitValue(String elementName, IUnitValue unitValue, int tabs)
      {
        // Writes an element named by the caller, with a Class attribute from
        // XmlAlpConstants.element2tag, holding the typed Value and the optional Unit one level
        // deeper. The value must be a Double or a Long, or writeObjectValue throws and generation
        // stops.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(unitValue));
        out.append("\">");

        writeObjectValue(unitValue.getValue(), tabs + 1);
        writeUnit(unitValue.getUnit(), tabs + 1);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeObjectValue(Object value, int tabs)
      {
        // A type-tagged numeric value. A Double goes through formatDouble, so 5.0 becomes <Value
        // Class="Double">5</Value> and only the attribute records that it was a Double. A Long
        // prints in plain decimal. Anything else, null included, throws IllegalArgumentException
        // naming the simple class name or "<null value>".
        if (value instanceof Double) {
          Double castValue = (Double)value;

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Value Class=\"Double\">");
          out.append(formatDouble(castValue.doubleValue()));
          out.append("</Value>");
        } else if (value instanceof Long) {
          Long castValue = (Long)value;

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Value Class=\"Long\">");
          out.append(String.valueOf(castValue.longValue()));
          out.append("</Value>");
        } else {
          throw new IllegalArgumentException("not implemented for value = "
            + (value == null ? "<null value>" : value.getClass().getSimpleName()));
        }
      }

      void writeCodeValue(String elementName, ICodeValue codeValue, int tabs,
        boolean mayBeEmpty)
      {
        // The central writer for code values. A null value writes nothing. The caller's mayBeEmpty
        // affects only plain values, while the database, context and entity kinds are always
        // written by their own writers.
        if (codeValue == null) {
          return;
        }

        // The instanceof checks run in this order and the first match returns, so a type that
        // would fit two checks gets the earlier writer.
        if (codeValue instanceof OMDatabaseQueryCodeValue) {
          writeDatabaseQueryCode(elementName, (OMDatabaseQueryCodeValue)codeValue, tabs);
          return;
        }

        if (codeValue instanceof DatabaseQueryCodeUnitValue) {
          writeDatabaseQueryCodeUnit(elementName, (DatabaseQueryCodeUnitValue)codeValue,
            tabs);
          return;
        }

        if (codeValue instanceof OMDatabaseContextTableCodeValue) {
          writeContextTableCode(elementName, (OMDatabaseContextTableCodeValue)codeValue,
            tabs);
          return;
        }

        if (codeValue instanceof OMDatabaseContextTableColumnCodeValue) {
          writeContextTableColumnCode(elementName,
            (OMDatabaseContextTableColumnCodeValue)codeValue, tabs);
          return;
        }

        if (codeValue instanceof DatabaseContextTableColumnCodeUnitValue) {
          writeContextTableColumnCodeUnit(elementName,
            (DatabaseContextTableColumnCodeUnitValue)codeValue, tabs);
          return;
        }

        if (codeValue instanceof OMEntityCodeValue) {
          writeEntityCode(elementName, (OMEntityCodeValue)codeValue, tabs);
          return;
        }

        // Example: an empty plain expression with mayBeEmpty true writes nothing. The same value
        // with mayBeEmpty false, as for traffic light durations, writes the element with an empty
        // Code. Unit values are never dropped here, because the check applies only to
        // ICodeNotUnitValue.
        if ((codeValue instanceof ICodeNotUnitValue) && mayBeEmpty
          && codeValue.isEmpty()) {
          return;
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(codeValue));
        out.append("\">");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<Code>");
        out.append(StringUtilities.toCDATA(codeValue.getCode()));
        out.append("</Code>");

        // Only ICodeUnitValue values get a Unit child, and writeUnit skips a null unit.
        if (codeValue instanceof ICodeUnitValue) {
          ICodeUnitValue<?, ?> codeUnit = (ICodeUnitValue<?, ?>)codeValue;
          writeUnit(codeUnit.getUnit(), tabs + 1);
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeUnit(IUnitEnum unit, int tabs)
      {
        // A null unit writes nothing. Otherwise the Class attribute comes from element2tag of the
        // unit, and the unit passed through toCDATA is the text, all on one line.
        if (unit == null) {
          return;
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Unit Class=\"");
        out.append(XmlAlpConstants.element2tag(unit));
        out.append("\">");
        out.append(StringUtilities.toCDATA(unit));
        out.append("</Unit>");
      }

      void writeTableQuery(OMDatabaseTableQuery query, int tabs)
      {
        // The base writer for every database query. A null query writes nothing. Otherwise it
        // writes the Id, the TableReference wrapper with the reference one level deeper, and then
        // one Condition element per condition at the same depth. The subtype writers call it first
        // and then add their column references.
        if (query == null) {
          return;
        }

        writeModelElement(query, tabs);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<TableReference>");
        writeReference(query.getTableReference(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</TableReference>");

        if (!query.getConditions().isEmpty()) {
          for (OMDatabaseQueryCondition condition: query.getConditions()) {
            writeQueryCondition("Condition", condition, tabs);
          }
        }
      }

      void writeTableFunctionQuery(OMDatabaseTableFunctionQuery query, int tabs)
      {
        if (query == null) {
          return;
        }

        writeTableQuery(query, tabs);

        // The argument and value column wrappers sit at tabs + 1 with their references at tabs +
        // 2. A null column reference leaves an empty wrapper, since writeReference writes nothing
        // for it.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ArgumentColumnReference>");
        writeReference(query.getArgumentColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</ArgumentColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ValueColumnReference>");
        writeReference(query.getValueColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</ValueColumnReference>");
      }

      void writeRangesQuery(OMDatabaseCustomDistributionRangesQuery query, int tabs)
      {
        if (query == null) {
          return;
        }

        writeTableQuery(query, tabs);

        // Ranges queries add start, end and weight columns. Each wrapper is written even when its
        // reference is missing.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<StartColumnReference>");
        writeReference(query.getStartColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</StartColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<EndColumnReference>");
        writeReference(query.getEndColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</EndColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<WeightColumnReference>");
        writeReference(query.getWeightColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</WeightColumnReference>");
      }

      void writeFrequencyQuery(OMDatabaseCustomDistributionFrequencyQuery query,
        int tabs)
      {
        if (query == null) {
          return;
        }

        writeTableQuery(query, tabs);

        // Frequency queries add the value and weight columns, in that order.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ValueColumnReference>");
        writeReference(query.getValueColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</ValueColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<WeightColumnReference>");
        writeReference(query.getWeightColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</WeightColumnReference>");
      }

      void writeSampleQuery(OMDatabaseCustomDistributionSampleQuery query, int tabs)
      {
        if (query == null) {
          return;
        }

        writeTableQuery(query, tabs);

        // Sample queries add only the value column.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ValueColumnReference>");
        writeReference(query.getValueColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</ValueColumnReference>");
      }

      void writeOptionsQuery(OMDatabaseCustomDistributionOptionsQuery query, int tabs)
      {
        if (query == null) {
          return;
        }

        writeTableQuery(query, tabs);

        // Option queries add the option and weight columns.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<OptionColumnReference>");
        writeReference(query.getOptionColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</OptionColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<WeightColumnReference>");
        writeReference(query.getWeightColumn(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</WeightColumnReference>");
      }

      void writeScheduleIntervalQuery(OMDatabaseScheduleIntervalQuery query, int tabs)
      {
        if (query == null) {
          return;
        }

        writeTableQuery(query, tabs);

        // Unlike the custom distribution queries, these column wrappers sit at tabs, the same
        // depth as the base query fields, with the references at tabs + 1.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<StartColumnReference>");
        writeReference(query.getStartColumn(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</StartColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<EndColumnReference>");
        writeReference(query.getEndColumn(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</EndColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<ValueColumnReference>");
        writeReference(query.getValueColumn(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</ValueColumnReference>");
      }

      void writeDatabaseQueryCode(String elementName, OMDatabaseQueryCodeValue code,
        int tabs)
      {
        // Inside this element, Type comes before Id, so here Id is not the first child. The column
        // reference goes inside a ColumnReference wrapper one level deeper.
        if (code == null) {
          return;
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(code));
        out.append("\">");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<Type>");
        out.append(code.getType());
        out.append("</Type>");

        writeModelElement(code, tabs + 1);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ColumnReference>");
        writeReference(code.getColumnReference(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</ColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeDatabaseQueryCodeUnit(String elementName,
        ICodeUnitValue<OMDatabaseQueryCodeValue, IUnitEnum> codeUnit, int tabs)
      {
        if (codeUnit == null) {
          return;
        }

        // Wraps a database query code in an outer element with its own Class, writes the inner
        // query as a child named Value, and then writes the unit. With elementName "DefaultValue",
        // the nesting is DefaultValue, then Value holding Type, Id and ColumnReference, then Unit.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(codeUnit));
        out.append("\">");

        writeDatabaseQueryCode("Value", codeUnit.getValue(), tabs + 1);
        writeUnit(codeUnit.getUnit(), tabs + 1);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeQueryCondition(String elementName, OMDatabaseQueryCondition condition,
        int tabs)
      {
        if (condition == null) {
          return;
        }

        // The condition body: Id, the column reference, an optional Value (an empty plain value is
        // dropped because mayBeEmpty is true), then Operator, which is always written as its
        // string form.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(">");

        writeModelElement(condition, tabs + 1);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ColumnReference>");
        writeReference(condition.getColumnReference(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</ColumnReference>");

        writeCodeValue("Value", condition.getValue(), tabs + 1, true);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<Operator>");
        out.append(condition.getOperator());
        out.append("</Operator>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeContextTableCode(String elementName, OMDatabaseContextTableCodeValue code,
        int tabs)
      {
        // Context table codes carry only their Id inside the Class-tagged element.
        if (code == null) {
          return;
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(code));
        out.append("\">");

        writeModelElement(code, tabs + 1);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeContextTableColumnCode(String elementName,
        OMDatabaseContextTableColumnCodeValue code, int tabs)
      {
        // Context column codes carry only the column reference, with no Id.
        if (code == null) {
          return;
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(code));
        out.append("\">");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ColumnReference>");
        writeReference(code.getColumnReference(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</ColumnReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeContextTableColumnCodeUnit(String elementName,
        ICodeUnitValue<OMDatabaseContextTableColumnCodeValue, IUnitEnum> codeUnit,
        int tabs)
      {
        // The same wrapping as writeDatabaseQueryCodeUnit: an outer Class-tagged element, the
        // inner column code as Value, and then the unit.
        if (codeUnit == null) {
          return;
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(codeUnit));
        out.append("\">");

        writeContextTableColumnCode("Value", codeUnit.getValue(), tabs + 1);
        writeUnit(codeUnit.getUnit(), tabs + 1);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeEntityCode(String elementName, OMEntityCodeValue code, int tabs)
      {
        // Writes IsAgentEntity and then the embedded object two levels deeper. writeEmbeddedObject
        // calls methods on the object, so getEntityEmbeddedObject must not return null here.
        if (code == null) {
          return;
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(" Class=\"");
        out.append(XmlAlpConstants.element2tag(code));
        out.append("\">");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<IsAgentEntity>");
        out.append(code.isAgentEntity());
        out.append("</IsAgentEntity>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<EntityEmbeddedObject>");
        writeEmbeddedObject(code.getEntityEmbeddedObject(), tabs + 2);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("</EntityEmbeddedObject>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      // some format functions

      String formatPoint3D(OMPoint3D point)
      {
        // Builds the X, Y and Z children as one string with no indentation. Through formatDouble,
        // the point (1.0, 2.5, 0.0) becomes <X>1</X><Y>2.5</Y><Z>0</Z>.
        return "<X>" + formatDouble(point.getX()) + "</X>" + "<Y>"
          + formatDouble(point.getY()) + "</Y>" + "<Z>" + formatDouble(point.getZ())
          + "</Z>";
      }

      String formatPoint2D(OMPoint2D point)
      {
        // The two-dimensional version: (3.0, 4.75) becomes <X>3</X><Y>4.75</Y>.
        return "<X>" + formatDouble(point.getX()) + "</X>" + "<Y>"
          + formatDouble(point.getY()) + "</Y>";
      }

      String formatDouble(double value)
      {
        String result;

        // Drops the fraction only when the value is whole and within int range: 3.0 gives "3",
        // 3.25 gives "3.25", and -0.0 gives "0". The cast saturates, so 3e10 becomes 2147483647,
        // which differs, and the result is "3.0E10". NaN casts to 0, compares unequal and gives
        // "NaN".
        int intValue = (int)value;
        if (intValue == value)
          result = String.valueOf(intValue);
        else
          result = String.valueOf(value);
        return result;
      }

      String formatFloat(float value)
      {
        String result;

        // The same rule for floats: 7.0f gives "7" and 7.5f gives "7.5", with the int compared
        // after widening to float.
        int intValue = (int)value;
        if (intValue == value)
          result = String.valueOf(intValue);
        else
          result = String.valueOf(value);
        return result;
      }

      void writeUnitable(IUnitable unitable, int tabs)
      {
        // Writes Unit only when units are on, using the unit's string form without toCDATA. The
        // closing tag is followed by a space.
        if (unitable.isUseUnits()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Unit>");
          out.append(unitable.getUnit());
          out.append("</Unit> ");
        }
      }

      void writeArrayDimensions(OMDynamicVariable var, int tabs)
      {
        // Only array variables produce output: an Array block with one Dimension per dimension
        // reference, then one CustomExpression per custom expression holding its Id, coordinates
        // and optional Expression. When ALP is false, the parent is cast to
        // OMAbstractContainerElement, so it must be one. Child depth comes from literal tabs after
        // the depth indent.
        boolean isSdPrefix = !ALP
          && Utils.isAOCIntefaceSD((OMAbstractContainerElement)var.getParent());
        if (var.isArray()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Array>");
          for (OMDimensionReference dimension: var.getDimensionReferences()) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("\t<Dimension>");
            writeReference(dimension, tabs + 2);
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("\t</Dimension>");
          }

          for (OMCustomExpression exp: var.getCustomExpressions()) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("\t<CustomExpression>");
            writeModelElement(exp, tabs + 2);

            for (ISliceItemReference item: exp.getCoordinates()) {
              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs));
              out.append("\t\t<Coordinate>");
              if (item instanceof OMDimensionItemReference) {
                writeReference((OMDimensionItemReference)item, tabs + 3);
              } else if (item instanceof OMDimensionReference) {
                writeReference((OMDimensionReference)item, tabs + 3);
              } else {
                // A coordinate that is neither a dimension item reference nor a dimension
                // reference stops generation with IllegalStateException.
                throw new IllegalStateException(
                  "Unknown coordinate of custom expression: " + item);
              }

              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs));
              out.append("\t\t</Coordinate>");

            }

            // In system-dynamics interfaces, isNonEmptyText decides whether the Expression element
            // appears. Elsewhere accepts decides.
            if (isSdPrefix ? isNonEmptyText(exp.getExpression())
              : accepts(exp.getExpression())) {
              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs));
              out.append("\t\t<Expression>");
              out.append(StringUtilities.toCDATA(exp.getExpression()));
              out.append("</Expression>");
            }
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("\t</CustomExpression>");
          }

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</Array>");
        }
      }

      void writeHyperArrayDimensions(OMParameter par, int tabs)
      {
        // Only parameters whose type string is exactly "HyperArray" list dimensions, and they get
        // no enclosing Array element, unlike writeArrayDimensions.
        if ("HyperArray".equals(par.getType())) {
          for (OMDimensionReference dimension: par.getDimensionReferences()) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("\t<Dimension>");
            writeReference(dimension, tabs + 2);
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("\t</Dimension>");
          }
        }
      }

      void writeShadows(OMDynamicVariable var, int tabs)
      {
        // One Shadow per shadow, each holding only its Id one level deeper. An empty list writes
        // nothing.
        for (OMShadow shadow: var.getShadows()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Shadow>");
          writeModelElement(shadow, tabs + 1);
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</Shadow>");
        }
      }

      void writePolylinePoints(IPolylineModel<? extends OMPoint2D> connector, int tabs)
      {
        // Writes points through formatDouble, one per line one level deeper. An empty point list
        // still writes an empty Points element. Flows and connectors in generate write their
        // points as integers instead.
        OMPointList<? extends OMPoint2D> pointList = connector.getPointList();
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Points>");
        for (int i = 0; i < pointList.size(); i++) {
          final OMPoint2D point = pointList.get(i);
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<Point><X>");
          out.append(formatDouble(point.getX()));
          out.append("</X><Y>");
          out.append(formatDouble(point.getY()));
          out.append("</Y></Point>");
        }
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</Points>");
      }

      void writePoint3DList(OMPointList<OMPoint3D> pointList, int tabs)
      {
        // The three-dimensional version, with a Z child. An empty list likewise leaves an empty
        // Points element.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Points>");
        for (int i = 0; i < pointList.size(); i++) {
          final OMPoint3D point = pointList.get(i);
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<Point><X>");
          out.append(formatDouble(point.getX()));
          out.append("</X><Y>");
          out.append(formatDouble(point.getY()));
          out.append("</Y><Z>");
          out.append(formatDouble(point.getZ()));
          out.append("</Z></Point>");
        }
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</Points>");
      }

      // An optional output section: it is removed again unless something was committed to it
      int segmentStart = 0;
      /**
       * Set by commitSegment once the open section has real content, and read by endSegment. Only
       * one segment can be open at a time, because a second startSegment overwrites segmentStart.
       */
      boolean segmentCommitted = false;

      void startSegment()
      {
        // Marks the current end of the buffer as the start of the section. Text appended before
        // this call is never deleted by endSegment.
        segmentStart = out.length();
        segmentCommitted = false;
      }

      void commitSegment()
      {
        // Called on each loop item before the item is appended, so a section with at least one
        // item is kept. Calling it more than once has no further effect.
        segmentCommitted = true;
      }

      void endSegment()
      {
        // Without a commit, deletes everything since the mark, wrapper tags included. For a class
        // with no ports, the <Ports> and </Ports> just appended disappear. A new segment is then
        // opened at the new end, so an explicit startSegment afterwards matters only when text was
        // appended in between.
        if (!segmentCommitted) {
          out.delete(segmentStart, out.length());
        }
        startSegment();
      }

      void writeAutoUpdate(IDataUpdatingElement updatingElement)
      {
        // Appends at a fixed depth with no depth argument. The recurrence inside is written at six
        // tabs, and Logging appears only when it is false.
        out.append(TEXT_116);
        out.append(updatingElement.isAutoUpdate());
        out.append(TEXT_117);
        writeRecurrence(updatingElement.getUpdateTimeProperties(), 6);
        out.append(TEXT_118);
        if (!updatingElement.isLogging()) {
          out.append(TEXT_119);
          out.append(updatingElement.isLogging());
          out.append("</Logging>");
        }
      }

      void writeOutput(OMOutput output, int tabs)
      {
        // Output wrapper with the graphical fields one level deeper, then Type, the optional
        // UnitType and UnitOfValue (whose Class is the unit's simple class name), Value,
        // ComputationMoment, ComputationTimeCode and ComputationDate. An empty plain Value or
        // ComputationTimeCode is dropped.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Output>");
        writeGraphicalElement(output, tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<Type>");
        out.append(StringUtilities.toCDATA(output.getType()));
        out.append("</Type>");


        if (output.getUnitType() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<UnitType>");
          out.append(StringUtilities.toCDATA(output.getUnitType()));
          out.append("</UnitType>");
        }

        if (output.getUnitOfValue() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<UnitOfValue Class=\"");
          out.append(output.getUnitOfValue().getClass().getSimpleName());
          out.append("\">");
          out.append(StringUtilities.toCDATA(output.getUnitOfValue()));
          out.append("</UnitOfValue>");
        }

        writeCodeValue("Value", output.getValue(), tabs + 1, true);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ComputationMoment>");
        out.append(output.getComputationMoment());
        out.append("</ComputationMoment>");

        writeCodeValue("ComputationTimeCode", output.getComputationTimeCode(), tabs + 1,
          true);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs + 1));
        out.append("<ComputationDate>");
        // getComputationDate must not return null, since getTime is called on it without a check.
        out.append(output.getComputationDate().getTime());
        out.append("</ComputationDate>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</Output>");
      }

      void writeRecurrence(OMRecurringEventProperties recurrence, int tabs)
      {
        // Writes the Id, OccurrenceAtTime and OccurrenceDate (via getTime, so the date must be
        // set), then the optional OccurrenceTime and RecurrenceCode. Those two codes pass two
        // filters: accepts must take them, and then writeCodeValue drops empty plain values.
        writeModelElement(recurrence, tabs);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<OccurrenceAtTime>");
        out.append(recurrence.isOccurrenceAtTime());
        out.append("</OccurrenceAtTime>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<OccurrenceDate>");
        out.append(recurrence.getOccurrenceDate().getTime());
        out.append("</OccurrenceDate>");

        if (accepts(recurrence.getOccurrenceTimeCode())) {
          writeCodeValue("OccurrenceTime", recurrence.getOccurrenceTimeCode(), tabs,
            true);
        }

        if (accepts(recurrence.getRecurrenceCode())) {
          writeCodeValue("RecurrenceCode", recurrence.getRecurrenceCode(), tabs, true);
        }
      }

      /**
       * Writes the graphical fields, then the connection settings that are always present. Each
       * offset, rotation and scale code appears only when accepts takes it, and
       * UsdMirrorBasis comes last. The code values are appended without CDATA.
       */
      void writeOmniverseConnector(OMOmniverseConnector connector, int tabs)
      {
        writeGraphicalElement(connector, tabs);

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<UsdConnectionMode>");
        out.append(connector.getConnectionMode());
        out.append("</UsdConnectionMode>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<UsdScenePath>");
        // The scene path is appended as its raw string form, while the Password on the next
        // element goes through toCDATA.
        out.append(connector.getScenePath());
        out.append("</UsdScenePath>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Password>");
        out.append(StringUtilities.toCDATA(connector.getPassword()));
        out.append("</Password>");


        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<UsdStartConnector>");
        out.append(connector.isStartConnector());
        out.append("</UsdStartConnector>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<UsdOpenScene>");
        out.append(connector.isOpenScene());
        out.append("</UsdOpenScene>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<UsdUseGeneratedObjects>");
        out.append(connector.isUseGeneratedObjects());
        out.append("</UsdUseGeneratedObjects>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<UsdConnectorPort>");
        out.append(connector.getConnectorPort());
        out.append("</UsdConnectorPort>");

        if (accepts(connector.getDX())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<DxCode>");
          out.append(connector.getDX());
          out.append("</DxCode>");
        }
        if (accepts(connector.getDY())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<DyCode>");
          out.append(connector.getDY());
          out.append("</DyCode>");
        }
        if (accepts(connector.getDZ())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<DzCode>");
          out.append(connector.getDZ());
          out.append("</DzCode>");
        }
        if (accepts(connector.getRotationX())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<RotationXCode>");
          out.append(connector.getRotationX());
          out.append("</RotationXCode>");
        }
        if (accepts(connector.getRotationY())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<RotationYCode>");
          out.append(connector.getRotationY());
          out.append("</RotationYCode>");
        }
        if (accepts(connector.getRotationZ())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<RotationZCode>");
          out.append(connector.getRotationZ());
          out.append("</RotationZCode>");
        }
        if (accepts(connector.getScaleX())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<ScaleXCode>");
          out.append(connector.getScaleX());
          out.append("</ScaleXCode>");
        }
        if (accepts(connector.getScaleY())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<ScaleYCode>");
          out.append(connector.getScaleY());
          out.append("</ScaleYCode>");
        }
        if (accepts(connector.getScaleZ())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<ScaleZCode>");
          out.append(connector.getScaleZ());
          out.append("</ScaleZCode>");
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<UsdMirrorBasis>");
        out.append(connector.isMirrorBasis());
        out.append("</UsdMirrorBasis>");
      }

      /**
       * Both resource references are always wrapped, so a missing reference leaves an empty
       * wrapper. The custom provider code appears only when accepts takes it.
       */
      void writeRouteProviderProperties(OMRouteProviderProperties properties, int tabs)
      {
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        // The six type and flag fields are always written, in this order, as their string forms.
        out.append("<RouteProviderType>");
        out.append(properties.getRouteProviderType());
        out.append("</RouteProviderType>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<RouteNotFound>");
        out.append(properties.getRouteNotFound());
        out.append("</RouteNotFound>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<TransportType>");
        out.append(properties.getTransportType());
        out.append("</TransportType>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<RoutingMethod>");
        out.append(properties.getRoutingMethod());
        out.append("</RoutingMethod>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<PathfindingAlgorithm>");
        out.append(properties.getPathfindingAlgorithm());
        out.append("</PathfindingAlgorithm>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<CustomRouteProvider>");
        out.append(properties.isCustomRouteProvider());
        out.append("</CustomRouteProvider>");

        if (accepts(properties.getCustomRouteProviderCode())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<CustomRouteProviderCode>");
          out.append(StringUtilities.toCDATA(properties.getCustomRouteProviderCode()));
          out.append("</CustomRouteProviderCode>");
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<RouteSourceResourceReference>");
        writeReference(properties.getRouteSourceResourceRef(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</RouteSourceResourceReference>");

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<RouteGraphResourceReference>");
        writeReference(properties.getRouteGraphResourceRef(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</RouteGraphResourceReference>");
      }

      void writeStatisticsItem(OMStatisticsItem statisticsItem, String elementName)
      {
        // Ignores the caller's depth: the element always opens at five tabs and its Id and
        // children sit at six. Name, Expression and Condition go through toCDATA, and Type is
        // written as its string form.
        out.append(TEXT_187);
        out.append(elementName);
        out.append(">");
        writeModelElement(statisticsItem, 6);
        out.append(TEXT_188);
        out.append(StringUtilities.toCDATA(statisticsItem.getName()));
        out.append(TEXT_189);
        out.append(statisticsItem.getType());
        out.append(TEXT_190);
        out.append(StringUtilities.toCDATA(statisticsItem.getExpression()));
        out.append(TEXT_191);
        out.append(StringUtilities.toCDATA(statisticsItem.getCondition()));
        out.append(TEXT_192);
        out.append(elementName);
        out.append(">");
      }

      void writeReference(IReference reference, int tabs)
      {
        // Dispatches on the concrete reference type in this order. Any other type, null included,
        // writes nothing, which leaves an empty wrapper when the caller has already opened one.
        if (reference instanceof OMItemReference) {
          writeItemReference((OMItemReference)reference, tabs);
        } else if (reference instanceof OMClassReference) {
          writeClassReference((OMClassReference)reference, tabs);
        } else if (reference instanceof OMPackageReference) {
          writePackageReference((OMPackageReference)reference, tabs);
        }
      }

      <T extends IItemReferencable> void writeItemReference(OMItemReference<T> reference,
        int tabs)
      {
        // The class reference supplies the PackageName and ClassName lines. When it is missing but
        // the referenced element is known, the reference is replaced by the result of
        // OM8.newItemReference on that element and its class reference is used; both cases are
        // logged. If it is still missing, only ItemName is written.
        OMClassReference classReference = reference.getClassReference();
        if (classReference == null) {
          Logger.error("Item reference with null class: " + reference);
          if (reference.getElement() != null) {
            Logger.info("- Item reference was fixed to : " + reference.getElement());

            //noinspection unchecked
            reference = OM8.newItemReference(reference.getElement());
            classReference = reference.getClassReference();
          }
        }

        if (classReference != null) {
          writeClassReference(classReference, tabs);
        }

        // ItemName comes from the possibly replaced reference. The lines come out in the order
        // PackageName, ClassName, ItemName, all as siblings at the same depth.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<ItemName>");
        out.append(StringUtilities.toCDATA(reference.getElementName()));
        out.append("</ItemName>");
      }

      <T extends IClassReferencable> void writeClassReference(OMClassReference<T> reference,
        int tabs)
      {
        // The same recovery for class references: with a null package and a known element, the
        // reference is replaced by the result of OM8.newClassReference. Without a package, only
        // ClassName is written.
        OMPackageReference packageReference = reference.getPackageReference();
        if (packageReference == null) {
          Logger.error("Class reference with null package: " + reference);
          if (reference.getElement() != null) {
            Logger.info("- Class reference was fixed to : " + reference.getElement());

            //noinspection unchecked
            reference = OM8.newClassReference(reference.getElement());
            packageReference = reference.getPackageReference();
          }
        }

        if (packageReference != null) {
          writePackageReference(packageReference, tabs);
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<ClassName>");
        out.append(StringUtilities.toCDATA(reference.getElementName()));
        out.append("</ClassName>");
      }

      void writePackageReference(OMPackageReference packageReference, int tabs)
      {
        // Writes only the package name, passed through toCDATA. Package versions are written only
        // for the library dependencies in generate.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<PackageName>");
        out.append(StringUtilities.toCDATA(packageReference.getElementName()));
        out.append("</PackageName>");
      }

      void writeParameterMapping(
        List<Pair<IReference<OMParameter>, IReference<OMAbstractDatabaseColumn>>> mapping,
        int tabs)
      {
        // One Item per pair in list order, with Key and then Value. A key whose parameter is in
        // FakeParameters.FAKE_PARAMETER_2_NAME is written as the mapped value on its own line, not
        // through toCDATA and not as a reference. Other keys and all values go through
        // writeReference, so a null reference leaves an empty Key or Value.
        mapping.forEach(p -> {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Item>");
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<Key>");
          if (p.getValue0() != null
            && FakeParameters.FAKE_PARAMETER_2_NAME.containsKey(p.getValue0().getElement())) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs + 2));
            out.append(FakeParameters.FAKE_PARAMETER_2_NAME.get(p.getValue0().getElement()));
          } else {
            writeReference(p.getValue0(), tabs + 2);
          }

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("</Key>");
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<Value>");
          writeReference(p.getValue1(), tabs + 2);
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("</Value>");

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</Item>");
        });
      }

      void writeIntegerElement(Integer value, String elementName, int tabs)
      {
        // A non-null value gives <Name>value</Name>, and null gives the self-closing <Name/>. For
        // example, a color of 255 writes <Color>255</Color>, while an unset color writes <Color/>.
        if (value != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<");
          out.append(elementName);
          out.append(">");
          out.append(value);
          out.append("</");
          out.append(elementName);
          out.append(">");
        } else {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<");
          out.append(elementName);
          out.append("/>");
        }
      }

      void writeEnumSet(EnumSet<?> filters, String elementName, int tabs)
      {
        // Lists the whole enum type: the contained constants first, marked Contained="true", then
        // every other constant from complementOf marked Contained="false". Both runs follow the
        // enum's declaration order. For the set {B} of an enum A, B, C, the output is B true, then
        // A false and C false.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<");
        out.append(elementName);
        out.append(">");

        for (Enum<?> filter: filters) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<Element Contained=\"true\">");
          out.append(filter);
          out.append("</Element>");
        }

        for (Enum<?> filter: EnumSet.complementOf(filters)) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<Element Contained=\"false\">");
          out.append(filter);
          out.append("</Element>");
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</");
        out.append(elementName);
        out.append(">");
      }

      void writeEmbeddedObject(OMEmbeddedObject object, int tabs)
      {
        // Synthetic objects get only their Id, and all others get the full graphical fields.
        // PresentationId and the class reference follow when set. Under ALP come the generic
        // parameter substitutes and a Parameters block, which is written even when it is empty.
        if (object.isSynthetic()) {
          writeModelElement(object, tabs);
        } else {
          writeGraphicalElement(object, tabs);
        }
        if (object.getPresentation() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<PresentationId>");
          out.append(object.getPresentation().getId());
          out.append("</PresentationId>");
        }
        if (object.getAocReference() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<ActiveObjectClass>");
          writeReference(object.getAocReference(), tabs + 1);
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</ActiveObjectClass>");
        }

        if (ALP) {
          for (OMGenericParameterSubstitute gpSubstitute: object
            .getGenericParameterSubstitutes()) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("<GenericParameterSubstitute>");

            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs + 1));
            out.append("<GenericParameterSubstituteReference>");
            writeReference(gpSubstitute.getGenericParameterReference(), tabs + 2);
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs + 1));
            out.append("</GenericParameterSubstituteReference>");

            writeCodeValue("GenericParameterSubstituteValue", gpSubstitute.getValue(),
              tabs + 1, true);

            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs));
            out.append("</GenericParameterSubstitute>");
          }

        }

        if (ALP) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Parameters>");
          for (OMParamNameValue nameValue: object.getParamNameValues()) {
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs + 1));
            out.append("<Parameter>");

            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs + 2));
            out.append("<Name>");
            out.append(StringUtilities.toCDATA(nameValue.getName()));
            out.append("</Name>");

            writeCodeValue("Value", nameValue.getValue(), tabs + 2, true);

            // Properties appear only for a non-empty editor property map. Keys and values are
            // written raw, without toCDATA, in the map's key iteration order.
            if (nameValue.getEditorProperties() != null
              && nameValue.getEditorProperties().size() > 0) {
              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs + 2));
              out.append("<Properties>");

              for (String propertyName: nameValue.getEditorProperties().keySet()) {
                out.append(TEXT_2);
                out.append(StringUtilities.getTabIndent(tabs + 3));
                out.append("<Property>");

                out.append(TEXT_2);
                out.append(StringUtilities.getTabIndent(tabs + 4));
                out.append("<Key>");
                out.append(propertyName);
                out.append("</Key>");

                out.append(TEXT_2);
                out.append(StringUtilities.getTabIndent(tabs + 4));
                out.append("<Value>");
                out.append(nameValue.getEditorProperties().get(propertyName));
                out.append("</Value>");

                out.append(TEXT_2);
                out.append(StringUtilities.getTabIndent(tabs + 3));
                out.append("</Property>");
              }
              out.append(TEXT_2);
              out.append(StringUtilities.getTabIndent(tabs + 2));
              out.append("</Properties>");
            }
            out.append(TEXT_2);
            out.append(StringUtilities.getTabIndent(tabs + 1));
            out.append("</Parameter>");
          }
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</Parameters>");
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<ReplicationFlag>");
        // ReplicationFlag takes its value from Utils.getReplicatedFlagFixed rather than directly
        // from the object. The replication code follows only when accepts takes it and it is not
        // an empty plain value.
        out.append(Utils.getReplicatedFlagFixed(object));
        out.append("</ReplicationFlag>");
        if (accepts(object.getReplicationCode())) {
          writeCodeValue("Replication", object.getReplicationCode(), tabs, true);
        }
        if (accepts(object.getEnvironmentCode())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<EnvironmentCode>");
          out.append(StringUtilities.toCDATA(object.getEnvironmentCode()));
          out.append("</EnvironmentCode>");
        }
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<CollectionType>");
        out.append(object.getCollectionType());
        out.append("</CollectionType>");
        // Statistics items ignore this writer's depth and always land at five and six tabs, as
        // writeStatisticsItem writes them.
        for (OMStatisticsItem item: object.getStatistics()) {
          writeStatisticsItem(item, "StatisticsItem");
        }
        if (object.isInEnvironment()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<InEnvironment>true</InEnvironment>");
        }
        if (accepts(object.getInitialSpeedCode())) {
          writeCodeValue("InitialSpeedCode", object.getInitialSpeedCode(), tabs, true);
        }
        // InitialLocationType is always written. The location codes that follow (X, Y, Z, column,
        // row, latitude, longitude, node, location name and route provider) each appear only when
        // accepts takes them.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<InitialLocationType>");
        out.append(object.getInitialLocationType());
        out.append("</InitialLocationType>");
        if (accepts(object.getXCode())) {
          writeCodeValue("XCode", object.getXCode(), tabs, true);
        }
        if (accepts(object.getYCode())) {
          writeCodeValue("YCode", object.getYCode(), tabs, true);
        }
        if (accepts(object.getZCode())) {
          writeCodeValue("ZCode", object.getZCode(), tabs, true);
        }
        if (accepts(object.getColumnCode())) {
          writeCodeValue("ColumnCode", object.getColumnCode(), tabs, true);
        }
        if (accepts(object.getRowCode())) {
          writeCodeValue("RowCode", object.getRowCode(), tabs, true);
        }
        if (accepts(object.getLatitudeCode())) {
          writeCodeValue("LatitudeCode", object.getLatitudeCode(), tabs, true);
        }
        if (accepts(object.getLongitudeCode())) {
          writeCodeValue("LongitudeCode", object.getLongitudeCode(), tabs, true);
        }
        if (accepts(object.getNodeCode())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<NodeCode>");
          out.append(StringUtilities.toCDATA(object.getNodeCode()));
          out.append("</NodeCode>");
        }
        if (accepts(object.getLocationNameCode())) {
          writeCodeValue("LocationNameCode", object.getLocationNameCode(), tabs, true);
        }
        if (accepts(object.getRouteProviderCode())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<RouteProviderCode>");
          out.append(StringUtilities.toCDATA(object.getRouteProviderCode()));
          out.append("</RouteProviderCode>");
        }
        if (accepts(object.getAdditionalCode())) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<AdditionalClassCode>");
          out.append(StringUtilities.toCDATA(object.getAdditionalCode()));
          out.append("</AdditionalClassCode>");
        }
        // InitializationType, the InitializationDatabaseTableQuery wrapper,
        // InitializationDatabaseType and the QuantityColumn wrapper are always written. An absent
        // query or column leaves its wrapper empty.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<InitializationType>");
        out.append(object.getInitializationType());
        out.append("</InitializationType>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<InitializationDatabaseTableQuery>");
        writeTableQuery(object.getInitializationDatabaseTableQuery(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</InitializationDatabaseTableQuery>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<InitializationDatabaseType>");
        out.append(object.getInitializationDatabaseType());
        out.append("</InitializationDatabaseType>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<QuantityColumn>");
        writeReference(object.getQuantityColumn(), tabs + 1);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</QuantityColumn>");

        // The mapping block appears only when the list is non-null and non-empty.
        if (object.getMappingParameterToDatabaseColumn() != null
          && !object.getMappingParameterToDatabaseColumn().isEmpty()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<ParameterToDatabaseColumnMapping>");
          writeParameterMapping(object.getMappingParameterToDatabaseColumn(), tabs + 1);
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</ParameterToDatabaseColumnMapping>");
        }

        // PhysicalLength, PhysicalWidth and PhysicalHeight follow, and empty plain codes among
        // them are skipped. Logging comes last and appears only when it is false.
        writeDimensionProperties(object.getDimensionProperties(), tabs);

        if (!object.isLogging()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<Logging>");
          out.append(object.isLogging());
          out.append("</Logging>");
        }
      }

      void writeHideConditionTree(OMLogicalTreeNode<OMHideCondition> treeNode)
      {
        // An empty tree writes nothing. An OR node without subnodes writes its conditions directly
        // at depth seven, with no HideConditions wrapper. Any other tree, such as an OR node with
        // subnodes or a node with another operator, gets nested wrappers that carry the Operator
        // attribute.
        if (treeNode.isEmpty()) {
          return;
        }

        if (treeNode.getSubNodes().isEmpty() && treeNode.getOperator() == LogicalOperator.OR) {
          writeHideConditions(treeNode.getElements(), 7);
        } else {
          writeHideConditionNode(treeNode, 7);
        }
      }

      void writeDatabase(OMDatabase database, int tabs)
      {
        // The connection fields are always written, with the text values passed through toCDATA.
        // ResourceReference is written only when set. TestStatus is written only together with
        // TestDate, whose getTime value is written.
        writeGraphicalElement(database, tabs);
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<DatabaseType>");
        out.append(database.getDatabaseType());
        out.append("</DatabaseType>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<ConnectionURL>");
        out.append(StringUtilities.toCDATA(database.getConnectionURL()));
        out.append("</ConnectionURL>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<ConnectOnStartup>");
        out.append(database.isConnectOnStartup());
        out.append("</ConnectOnStartup>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<DatabaseName>");
        out.append(StringUtilities.toCDATA(database.getDatabaseName()));
        out.append("</DatabaseName>");

        if (database.getResourceReference() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<ResourceReference>");
          writeReference(database.getResourceReference(), tabs + 1);
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</ResourceReference>");
        }
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Host>");
        out.append(StringUtilities.toCDATA(database.getHost()));
        out.append("</Host>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<JdbcDriverClassName>");
        out.append(StringUtilities.toCDATA(database.getJdbcDriverClassName()));
        out.append("</JdbcDriverClassName>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Login>");
        out.append(StringUtilities.toCDATA(database.getLogin()));
        out.append("</Login>");
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<Password>");
        out.append(StringUtilities.toCDATA(database.getPassword()));
        out.append("</Password>");

        if (database.getTestDate() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<TestDate>");
          out.append(database.getTestDate().getTime());
          out.append("</TestDate>");

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<TestStatus>");
          out.append(StringUtilities.toCDATA(database.getTestStatus()));
          out.append("</TestStatus>");
        }
      }

      private void writeHideConditionNode(OMLogicalTreeNode<OMHideCondition> treeNode,
        int tabs)
      {
        // Writes the node's own conditions first and then each subnode as a nested HideConditions
        // one level deeper, so the output depth follows the tree depth.
        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<HideConditions Operator=\"");
        out.append(treeNode.getOperator());
        out.append("\">");

        writeHideConditions(treeNode.getElements(), tabs + 1);
        for (OMLogicalTreeNode<OMHideCondition> subNode: treeNode.getSubNodes()) {
          writeHideConditionNode(subNode, tabs + 1);
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("</HideConditions>");
      }

      void writeDimensionProperties(OMDimensionProperties dimensionProperties, int tabs)
      {
        // All three sizes use mayBeEmpty true, so empty plain codes disappear. The properties
        // object itself must not be null.
        writeCodeValue("PhysicalLength", dimensionProperties.getLength(), tabs, true);
        writeCodeValue("PhysicalWidth", dimensionProperties.getWidth(), tabs, true);
        writeCodeValue("PhysicalHeight", dimensionProperties.getHeight(), tabs, true);
      }

      /**
       * DrawLine is written only when true, and LineColor, LineStyle, LineZOrder, LineArrow and
       * LineArrowPosition only when set. LineWidth is always written.
       */
      void writeAgentLinkAnimation(OMAgentLinkAnimationProperties properties, int tabs)
      {
        if (properties.isDrawLine()) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<DrawLine>true</DrawLine>");
        }

        if (properties.getLineStyle() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<LineStyle>");
          out.append(properties.getLineStyle().toString());
          out.append("</LineStyle>");
        }

        out.append(TEXT_2);
        out.append(StringUtilities.getTabIndent(tabs));
        out.append("<LineWidth>");
        out.append(formatDouble(properties.getLineWidth()));
        out.append("</LineWidth>");

        if (properties.getLineColor() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<LineColor>");
          out.append(properties.getLineColor());
          out.append("</LineColor>");
        }

        if (properties.getLineZOrder() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<LineZOrder>");
          out.append(properties.getLineZOrder().toString());
          out.append("</LineZOrder>");
        }

        if (properties.getLineArrow() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<LineArrow>");
          out.append(properties.getLineArrow().toString());
          out.append("</LineArrow>");
        }

        if (properties.getLineArrowPosition() != null) {
          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<LineArrowPosition>");
          out.append(properties.getLineArrowPosition().toString());
          out.append("</LineArrowPosition>");
        }
      }

      private void writeHideConditions(Collection<OMHideCondition> conditions, int tabs)
      {
        // For each condition: HideCondition with its named fields, the ParameterId of the
        // referenced parameter (which must be set), Operation, and an optional Value one level
        // deeper.
        for (OMHideCondition hideCondition: conditions) {
          IStringCodeValue code = hideCondition.getValue();

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("<HideCondition>");

          writeNamedElement(hideCondition, tabs + 1);

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<ParameterId>");
          out.append(hideCondition.getParameter().getId());
          out.append("</ParameterId>");

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs + 1));
          out.append("<Operation>");
          out.append(hideCondition.getOperation());
          out.append("</Operation>");

          writeCodeValue("Value", code, tabs + 1, true);

          out.append(TEXT_2);
          out.append(StringUtilities.getTabIndent(tabs));
          out.append("</HideCondition>");
        }
      }
    }

    // The single writer instance. Its segment fields persist across every section of generate, so
    // sections must be opened and closed one after another and never nested.
    ElementWriter wr = new ElementWriter();
    final PresentationGenerator presentationGenerator = PresentationGenerator
      .create(NL);
    // The presentation generator shares this instance's separator, and its defaults follow the ALP
    // flag.
    presentationGenerator.defaultsEnabled = ALP;

    // A local helper for analysis elements. It writes the common fields through wr at the fixed
    // depth of five.
    class AnalysisDataWriter
    {

      void writeAnalysisDataElement(OMAbstractDataElement analysisDataElement)
      {
        // Every analysis element starts this way: graphical fields at depth five, then the
        // auto-update pieces at their fixed depth.
        wr.writeGraphicalElement(analysisDataElement, 5);
        wr.writeAutoUpdate(analysisDataElement);
      }

      /**
       * FreezeXAxis is always written. The axis expressions appear only when accepts takes
       * them.
       */
      void writeAxisDataElement(OMAxisDataElement axisAnalysisDataElement)
      {
        writeAnalysisDataElement(axisAnalysisDataElement);
        out.append(TEXT_288);
        out.append(axisAnalysisDataElement.isFreezeXAxis());
        out.append("</FreezeXAxis>");
        if (accepts(axisAnalysisDataElement.getHorizontalAxisExpression())) {
          out.append(TEXT_290);
          out.append(
            StringUtilities.toCDATA(axisAnalysisDataElement.getHorizontalAxisExpression()));
          out.append("</HorizontalAxisExpression>");
        }
        if (accepts(axisAnalysisDataElement.getVerticalAxisExpression())) {
          out.append(TEXT_292);
          out.append(
            StringUtilities.toCDATA(axisAnalysisDataElement.getVerticalAxisExpression()));
          out.append("</VerticalAxisExpression>");
        }
      }
    }

    // Used only by the analysis data section of each class entry.
    AnalysisDataWriter analysisWriter = new AnalysisDataWriter();
    // The root element carries the ALP and MireMex versions as attributes, using their string
    // form.
    out.append(TEXT_294);
    out.append(alpVersion);
    out.append("\" MireMexVersion=\"");
    out.append(mireMexVersion);
    // The root start tag ends here. The library's Id, Name and Description follow at depth one.
    out.append("\">");
    wr.writeNamedElement(library, 1);

    // EngineVersion is always present and written as its string form.
    out.append(TEXT_296);
    out.append(library.getEngineVersion());
    out.append("</EngineVersion>");

    // The icon reference wrapper appears only when an icon is set. The reference inside it is at
    // depth two.
    if (library.getIconResourceRef() != null) {
      out.append(TEXT_298);
      wr.writeReference(library.getIconResourceRef(), 2);
      out.append(TEXT_299);
    }
    // The version numbers, provider and Java package name are always written; the provider and
    // package go through toCDATA.
    out.append(TEXT_300);
    out.append(library.getVersionMajor());
    out.append(TEXT_301);
    out.append(library.getVersionMinor());
    out.append(TEXT_302);
    out.append(library.getVersionBuild());
    out.append(TEXT_303);
    out.append(StringUtilities.toCDATA(library.getProvider()));
    out.append(TEXT_304);
    out.append(StringUtilities.toCDATA(library.getJavaPackageName()));
    out.append(TEXT_305);
    // One RequiredLibraryReference is written per package dependency.
    for (OMPackageReference pkg: library.getDependencies()) {
      // Each dependency gets its own version triple, separate from the library's own version
      // above.
      out.append(TEXT_306);
      out.append(StringUtilities.toCDATA(pkg.getElementName()));
      out.append(TEXT_307);
      out.append(pkg.getVersionMajor());
      out.append(TEXT_308);
      out.append(pkg.getVersionMinor());
      out.append(TEXT_309);
      out.append(pkg.getVersionBuild());
      out.append(TEXT_310);
    }

    for (OMClassPathEntry classPathEntry: library.getClassPathEntries()) {
      // Each class path entry opens its block, adds the resource reference only when present, and
      // always records Imported and Folder.
      out.append(TEXT_311);
      if (classPathEntry.getResourceRef() != null) {
        out.append(TEXT_312);
        wr.writeReference(classPathEntry.getResourceRef(), 3);
        out.append(TEXT_313);
      }
      out.append(TEXT_314);
      out.append(classPathEntry.isImported());
      out.append(TEXT_315);
      out.append(classPathEntry.isFolder());
      out.append(TEXT_316);
    }

    // Entries removed by Utils.dropIgnoredAOCEntries are left out. When none remain, the whole
    // ActiveObjectClassEntries element is omitted; this is decided before writing rather than
    // through a segment.
    final Collection<OMAOCEntry> entries = Utils.dropIgnoredAOCEntries(library.getAocEntries());
    if (!entries.isEmpty()) {
      out.append(TEXT_317);

      for (OMAOCEntry entry: entries) {
        out.append(TEXT_318);
        // The 16 and 32 icon references sit at depth four, and each is written only when set.
        if (entry.getIcon16ResourceRef() != null) {
          out.append(TEXT_319);
          wr.writeReference(entry.getIcon16ResourceRef(), 4);
          out.append(TEXT_320);
        }
        if (entry.getIcon32ResourceRef() != null) {
          out.append(TEXT_321);
          wr.writeReference(entry.getIcon32ResourceRef(), 4);
          out.append(TEXT_322);
        }

        OMActiveObjectClass activeObjectClass = entry.getActiveObjectClass();
        out.append(TEXT_323);

        // Writes the Id, the name fields and AdditionalClassCode of the class at depth three.
        wr.writeContainerElement(activeObjectClass, 3);

        // Folder needs both ALP and a folder, and it records the folder's Id.
        if (ALP && activeObjectClass.getFolder() != null) {
          out.append(TEXT_324);
          out.append(activeObjectClass.getFolder().getId());
          out.append("</Folder>");
        }
        // ForceAnimationInSpace is written only when true.
        if (activeObjectClass.isForceAnimationInSpace()) {
          out.append(TEXT_326);
          out.append(activeObjectClass.isForceAnimationInSpace());
          out.append("</ForceAnimationInSpace>");
        }

        if (accepts(activeObjectClass.getImportText())) {
          out.append(TEXT_328);
          out.append(StringUtilities.toCDATA(activeObjectClass.getImportText()));
          out.append("</Import>");
        }
        // Extends is tested with isNonEmptyText, while Import is tested with accepts.
        if (isNonEmptyText(activeObjectClass.getExtendsText())) {
          out.append(TEXT_330);
          out.append(StringUtilities.toCDATA(activeObjectClass.getExtendsText()));
          out.append("</Extends>");
        }

        if (activeObjectClass.getExtendsReference() != null) {
          out.append(TEXT_332);
          wr.writeReference(activeObjectClass.getExtendsReference(), 4);
          out.append(TEXT_333);
        }

        // The class's parameter values, each with a Name and an optional Value at depth five. The
        // Parameters element appears only when there is at least one value.
        if (activeObjectClass.getParamNameValues().size() > 0) {
          out.append(TEXT_334);

          for (OMParamNameValue nameValue: activeObjectClass.getParamNameValues()) {
            out.append(TEXT_335);
            out.append(StringUtilities.toCDATA(nameValue.getName()));
            out.append("</Name>");
            wr.writeCodeValue("Value", nameValue.getValue(), 5, true);
            out.append(TEXT_336);
          }

          out.append(TEXT_337);
        }

        // Implements is checked with isNonEmptyText, as Extends is.
        if (isNonEmptyText(activeObjectClass.getImplementsText())) {
          out.append(TEXT_338);
          out.append(StringUtilities.toCDATA(activeObjectClass.getImplementsText()));
          out.append("</Implements>");
        }

        if (accepts(activeObjectClass.getStartupCode())) {
          out.append(TEXT_340);
          out.append(StringUtilities.toCDATA(activeObjectClass.getStartupCode()));
          out.append("</StartupCode>");
        }
        if (accepts(activeObjectClass.getDestroyCode())) {
          out.append(TEXT_342);
          out.append(StringUtilities.toCDATA(activeObjectClass.getDestroyCode()));
          out.append("</DestroyCode>");
        }

        // Generic is always written. One GenericParameter block follows for each generic
        // parameter, whatever the Generic flag says.
        out.append(TEXT_344);
        out.append(activeObjectClass.isGeneric());
        out.append("</Generic>");

        // Each block holds the named fields at depth four, an optional GenericParameterValue, the
        // Label (always written, through toCDATA), an optional TypeIn reference and one TypeOut
        // per out reference.
        for (OMGenericParameter genericParameter: activeObjectClass.getGenericParameters()) {
          out.append(TEXT_346);

          wr.writeNamedElement(genericParameter, 4);

          wr.writeCodeValue("GenericParameterValue", genericParameter.getValue(), 4,
            true);

          out.append(TEXT_347);
          out.append(StringUtilities.toCDATA(genericParameter.getLabel()));
          out.append("</GenericParameterLabel>");

          if (genericParameter.getTypeInReference() != null) {
            out.append(TEXT_349);
            wr.writeReference(genericParameter.getTypeInReference(), 5);
            out.append(TEXT_350);
          }

          for (OMItemReference typeOutReference: genericParameter.getTypeOutReferences()) {
            out.append(TEXT_351);
            wr.writeReference(typeOutReference, 5);
            out.append(TEXT_352);
          }

          out.append(TEXT_353);
        }

        // FlowchartBlock is written only when true, and Logging only when false.
        if (activeObjectClass.isFlowchartBlock()) {
          out.append(TEXT_354);
          out.append(activeObjectClass.isFlowchartBlock());
          out.append("</FlowchartBlock>");
        }

        if (!activeObjectClass.isLogging()) {
          out.append(TEXT_356);
          out.append(activeObjectClass.isLogging());
          out.append("</Logging>");
        }

        // The flow chart usage, samples, array limit and default view flags are always written as
        // one chain.
        out.append(TEXT_357);
        out.append(activeObjectClass.getFlowChartsUsage());
        out.append(TEXT_358);
        out.append(activeObjectClass.getSamplesToKeep());
        out.append(TEXT_359);
        out.append(activeObjectClass.isLimitNumberOfArrayElements());
        out.append(TEXT_360);
        out.append(activeObjectClass.getElementsLimitValue());
        out.append(TEXT_361);
        out.append(activeObjectClass.isMakeDefaultViewArea());
        out.append("</MakeDefaultViewArea>");

        // The scene colors use writeIntegerElement, so an unset color becomes an empty
        // self-closing element.
        wr.writeIntegerElement(activeObjectClass.getSkyboxProperties().getGridColor(),
          "SceneGridColor", 3);
        wr.writeIntegerElement(activeObjectClass.getSkyboxProperties().getBackgroundColor(),
          "SceneBackgroundColor", 3);

        // The skybox fields are always written. A null resource reference leaves
        // EnvironmentResourceRef empty, and the rotations and intensity go through formatDouble,
        // so an intensity of 1.0 prints as 1.
        out.append(TEXT_363);
        wr.writeReference(activeObjectClass.getSkyboxProperties().getResourceReference(),
          4);
        out.append(TEXT_364);
        out.append(activeObjectClass.getSkyboxProperties().getEnvironmentType());
        out.append(TEXT_365);
        out.append(wr.formatDouble(activeObjectClass.getSkyboxProperties().getRotationX()));
        out.append(TEXT_366);
        out.append(wr.formatDouble(activeObjectClass.getSkyboxProperties().getRotationY()));
        out.append(TEXT_367);
        out.append(wr.formatDouble(activeObjectClass.getSkyboxProperties().getRotationZ()));
        out.append(TEXT_368);
        out.append(wr.formatDouble(activeObjectClass.getSkyboxProperties().getIntensity()));
        out.append("</EnvironmentIntensity>");

        // Three flags are always written, followed by the velocity and handler codes when accepts
        // takes them. The value of getOnStepCode is written as AfterStepCode.
        final OMAgentProperties agentProps = activeObjectClass.getAgentProperties();
        out.append(TEXT_370);
        out.append(agentProps.isEnvironmentDefinesInitialLocation());

        out.append(TEXT_371);
        out.append(agentProps.isRotateAnimationTowardsMovement());

        out.append(TEXT_372);
        out.append(agentProps.isRotateAnimationVertically());
        out.append("</RotateAnimationVertically>");

        if (accepts(agentProps.getVelocityCode())) {
          wr.writeCodeValue("VelocityCode", agentProps.getVelocityCode(), 4, true);
        }

        if (accepts(agentProps.getOnArrival())) {
          out.append(TEXT_374);
          out.append(StringUtilities.toCDATA(agentProps.getOnArrival()));
          out.append("</OnArrival>");
        }

        if (accepts(agentProps.getOnEnterFlowchartBlock())) {
          out.append(TEXT_376);
          out.append(StringUtilities.toCDATA(agentProps.getOnEnterFlowchartBlock()));
          out.append("</OnEnterFlowchartBlock>");
        }

        if (accepts(agentProps.getOnExitFlowchartBlock())) {
          out.append(TEXT_378);
          out.append(StringUtilities.toCDATA(agentProps.getOnExitFlowchartBlock()));
          out.append("</OnExitFlowchartBlock>");
        }
        if (accepts(agentProps.getOnSeizeResource())) {
          out.append(TEXT_380);
          out.append(StringUtilities.toCDATA(agentProps.getOnSeizeResource()));
          out.append("</OnSeizeResource>");
        }
        if (accepts(agentProps.getOnReleaseResource())) {
          out.append(TEXT_382);
          out.append(StringUtilities.toCDATA(agentProps.getOnReleaseResource()));
          out.append("</OnReleaseResource>");
        }

        if (accepts(agentProps.getOnStepCode())) {
          out.append(TEXT_384);
          out.append(StringUtilities.toCDATA(agentProps.getOnStepCode()));
          out.append("</AfterStepCode>");
        }

        if (accepts(agentProps.getBeforeStepCode())) {
          out.append(TEXT_386);
          out.append(StringUtilities.toCDATA(agentProps.getBeforeStepCode()));
          out.append("</BeforeStepCode>");
        }

        // SenderReferenceId holds the sender type's Id rather than a reference block.
        if (agentProps.getSenderType() != null) {
          out.append(TEXT_388);
          out.append(agentProps.getSenderType().getId());
          out.append("</SenderReferenceId>");
        }

        if (accepts(agentProps.getMessageType())) {
          out.append(TEXT_390);
          out.append(StringUtilities.toCDATA(agentProps.getMessageType()));
          out.append("</MessageType>");
        }

        if (accepts(agentProps.getOnReceive())) {
          out.append(TEXT_392);
          out.append(StringUtilities.toCDATA(agentProps.getOnReceive()));
          out.append("</OnReceive>");
        }

        // The physical dimensions go inside AgentProperties, before it closes.
        wr.writeDimensionProperties(activeObjectClass.getDimensionProperties(), 4);

        out.append(TEXT_394);

        // EnableSteps and SpaceType are always written, and the step duration when accepted.
        // BeforeStepCode comes before AfterStepCode here, the opposite of the agent properties
        // above, and both reuse the same constants.
        final OMEnvironmentProperties env = activeObjectClass.getEnvironmentProperties();
        out.append(TEXT_395);
        out.append(env.isEnableSteps());
        out.append("</EnableSteps>");

        if (accepts(env.getStepDurationCode())) {
          wr.writeCodeValue("StepDurationCode", env.getStepDurationCode(), 4, true);
        }

        if (accepts(env.getBeforeStepCode())) {
          out.append(TEXT_386);
          out.append(StringUtilities.toCDATA(env.getBeforeStepCode()));
          out.append("</BeforeStepCode>");
        }

        if (accepts(env.getAfterStepCode())) {
          out.append(TEXT_384);
          out.append(StringUtilities.toCDATA(env.getAfterStepCode()));
          out.append("</AfterStepCode>");
        }

        out.append(TEXT_397);
        out.append(env.getSpaceType());
        out.append("</SpaceType>");
        if (accepts(env.getWidthCode())) {
          out.append(TEXT_399);
          out.append(StringUtilities.toCDATA(env.getWidthCode()));
          out.append("</WidthCode>");
        }
        if (accepts(env.getHeightCode())) {
          out.append(TEXT_401);
          out.append(StringUtilities.toCDATA(env.getHeightCode()));
          out.append("</HeightCode>");
        }
        if (accepts(env.getZHeightCode())) {
          out.append(TEXT_403);
          out.append(StringUtilities.toCDATA(env.getZHeightCode()));
          out.append("</ZHeightCode>");
        }
        if (accepts(env.getColumnsCountCode())) {
          out.append(TEXT_405);
          out.append(StringUtilities.toCDATA(env.getColumnsCountCode()));
          out.append("</ColumnsCountCode>");
        }
        if (accepts(env.getRowsCountCode())) {
          out.append(TEXT_407);
          out.append(StringUtilities.toCDATA(env.getRowsCountCode()));
          out.append("</RowsCountCode>");
        }
        // The neighborhood, layout and network types are always written. The network-building
        // codes that follow depend on accepts.
        out.append(TEXT_409);
        out.append(env.getNeigborhoodType());
        out.append(TEXT_410);
        out.append(env.getLayoutType());
        out.append(TEXT_411);
        out.append(env.getNetworkType());
        out.append("</NetworkType>");
        if (accepts(env.getConnectionsPerAgentCode())) {
          out.append(TEXT_413);
          out.append(StringUtilities.toCDATA(env.getConnectionsPerAgentCode()));
          out.append("</ConnectionsPerAgentCode>");
        }
        if (accepts(env.getConnectionsRangeCode())) {
          out.append(TEXT_415);
          out.append(StringUtilities.toCDATA(env.getConnectionsRangeCode()));
          out.append("</ConnectionsRangeCode>");
        }
        if (accepts(env.getNeighborLinkFractionCode())) {
          out.append(TEXT_417);
          out.append(StringUtilities.toCDATA(env.getNeighborLinkFractionCode()));
          out.append("</NeighborLinkFractionCode>");
        }
        if (accepts(env.getMCode())) {
          out.append(TEXT_419);
          out.append(StringUtilities.toCDATA(env.getMCode()));
          out.append("</MCode>");
        }

        // The agent link animation fields go inside EnvironmentProperties, which TEXT_421 then
        // closes.
        wr.writeAgentLinkAnimation(activeObjectClass.getAgentLinkAnimationProperties(), 4);

        out.append(TEXT_421);
        out.append(activeObjectClass.isAutocreate());
        out.append("</AutoCreate>");

        // The dataset update recurrence goes inside DatasetsCreationProperties at depth five.
        wr.writeRecurrence(activeObjectClass.getDatasetsUpdateTimeProperties(), 5);

        out.append(TEXT_423);

        // The scale ruler appears only when a scale exists. Its numbers go through formatDouble,
        // so a length of 100.0 prints as 100.
        if (activeObjectClass.getScale() != null) {
          final OMScale scale = activeObjectClass.getScale();
          out.append(TEXT_424);
          wr.writeGraphicalElement(scale, 4);

          out.append(TEXT_425);
          out.append(wr.formatDouble(scale.getLength()));
          out.append(TEXT_426);
          out.append(wr.formatDouble(scale.getRotation()));
          out.append(TEXT_427);
          out.append(scale.getScaleType());
          out.append(TEXT_428);
          out.append(wr.formatDouble(scale.getModelLength()));
          out.append(TEXT_429);
          out.append(scale.getLengthUnits());
          out.append(TEXT_430);
          out.append(wr.formatDouble(scale.getScale()));
          out.append(TEXT_431);
          out.append(scale.isInheritedFromParentAgentType());
          out.append(TEXT_432);
        }

        // CurrentLevel holds the level's Id.
        if (activeObjectClass.getCurrentLevel() != null) {
          out.append(TEXT_433);
          out.append(activeObjectClass.getCurrentLevel().getId());
          out.append("</CurrentLevel>");
        }

        // The RouteProviders wrapper appears only when there is at least one provider. Each
        // provider holds its graphical fields and then its routing properties at depth five.
        if (activeObjectClass.getRouteProviders().size() > 0) {
          out.append(TEXT_435);

          for (OMRouteProvider routeProvider: activeObjectClass.getRouteProviders()) {
            out.append(TEXT_436);
            wr.writeGraphicalElement(routeProvider, 5);
            wr.writeRouteProviderProperties(routeProvider.getRouteProviderProperties(), 5);
            out.append(TEXT_437);
          }

          out.append(TEXT_438);
        }

        // Each traffic light becomes a TrafficLight element directly under the class, with no
        // enclosing list.
        for (OMTrafficLight trafficLight: activeObjectClass.getTrafficLights()) {
          out.append(TEXT_439);
          wr.writeGraphicalElement(trafficLight, 4);

          out.append(TEXT_440);
          out.append(trafficLight.getType());
          out.append("</Type>");

          if (trafficLight.getJunction() != null) {
            out.append(TEXT_441);
            out.append(trafficLight.getJunction().getId());
            out.append("</Junction>");
          }

          for (ITrafficLightLine line: trafficLight.getLines()) {
            out.append(TEXT_443);
            out.append(line.getId());
            out.append("</Line>");
          }

          // Durations use mayBeEmpty false, so every duration is written, even an empty one, and
          // their count is kept.
          for (ICodeValue codeValue: trafficLight.getDurations()) {
            wr.writeCodeValue("Duration", codeValue, 4, false);
          }

          for (TrafficLightState defaultState: trafficLight.getDefaultStates()) {
            out.append(TEXT_445);
            out.append(defaultState);
            out.append("</DefaultState>");
          }

          // The inner state lists are flattened into consecutive State elements, so the grouping
          // into lists does not appear in the output.
          for (List<TrafficLightState> states: trafficLight.getStates()) {
            for (TrafficLightState state: states) {
              out.append(TEXT_447);
              out.append(state);
              out.append("</State>");
            }
          }

          // OnPhaseChange with mayBeEmpty true, so an empty plain action writes nothing.
          wr.writeCodeValue("OnPhaseChange", trafficLight.getOnPhaseChangeAction(), 4,
            true);

          out.append(TEXT_449);
        }

        // The Outputs wrapper appears only when the class has at least one output.
        if (!activeObjectClass.getOutputs().isEmpty()) {
          out.append(TEXT_450);

          for (OMOutput output: activeObjectClass.getOutputs()) {
            wr.writeOutput(output, 4);
          }

          out.append(TEXT_451);
        }

        // From here on, some sections iterate element (the same object seen as a container) and
        // others iterate activeObjectClass. Each section is wrapped in startSegment and
        // endSegment, with commitSegment called per item, so empty sections leave no tags behind.
        final OMAbstractContainerElement element = activeObjectClass;
        wr.startSegment();
        out.append(TEXT_452);
        // Computed only when ALP is false. When true, it switches the expression and formula
        // checks below from accepts to isNonEmptyText.
        boolean isSdPrefix = !ALP && Utils.isAOCIntefaceSD(element);
        // Variable kinds are tested in the order plain, stock, collection, flow, aux, parameter,
        // and the first match wins. A variable of any other kind keeps only its Class attribute
        // and graphical fields.
        for (OMVariable variable: element.getVariables()) {
          wr.commitSegment();
          out.append(TEXT_453);
          out.append(XmlAlpConstants.element2tag(variable));
          out.append("\">");
          wr.writeGraphicalElement(variable, 5);
          if (variable instanceof OMPlainVariable) {
            OMPlainVariable plainVariable = (OMPlainVariable)variable;
            // The plain variable attributes are SaveInSnapshot, Constant, AccessType and
            // StaticVariable, followed by Type passed through toCDATA.
            out.append(TEXT_454);
            out.append(plainVariable.isSaveInSnapshot());
            out.append("\" Constant=\"");
            out.append(plainVariable.isConstant());
            out.append("\" AccessType=\"");
            out.append(plainVariable.getAccessType());

            out.append("\" StaticVariable=\"");
            out.append(plainVariable.isStaticVariable());

            out.append(TEXT_458);
            out.append(StringUtilities.toCDATA(plainVariable.getType()));
            out.append("</Type>        ");

            // InitialValue passes two filters: accepts, and then the empty check in
            // writeCodeValue.
            if (accepts(plainVariable.getInitialValue())) {
              wr.writeCodeValue("InitialValue", plainVariable.getInitialValue(), 6,
                true);
            }

            out.append(TEXT_460);
          } else if (variable instanceof OMStockVariable) {
            OMStockVariable stockVariable = (OMStockVariable)variable;

            // Stock variables record Array, EquationStyle, and Width and Height through
            // formatDouble, so a width of 40.0 prints as 40.
            out.append(TEXT_461);
            out.append(stockVariable.isArray());

            out.append(TEXT_462);
            out.append(stockVariable.getEquationStyle());
            out.append(TEXT_463);
            out.append(wr.formatDouble(stockVariable.getWidth()));
            out.append(TEXT_464);
            out.append(wr.formatDouble(stockVariable.getHeight()));
            out.append("</Height>");
            if (isSdPrefix ? isNonEmptyText(stockVariable.getExpression())
              : accepts(stockVariable.getExpression())) {
              out.append(TEXT_466);
              out.append(StringUtilities.toCDATA(stockVariable.getExpression()));
              out.append("</Expression>");
            }
            if (accepts(stockVariable.getInitialValue())) {
              out.append(TEXT_467);
              out.append(StringUtilities.toCDATA(stockVariable.getInitialValue()));
              out.append("</InitialValue>");
            }
            // Color, the array dimensions and the shadows sit at depth six. An unset color still
            // writes an empty Color element.
            wr.writeIntegerElement(stockVariable.getColor(), "Color", 6);
            wr.writeArrayDimensions(stockVariable, 6);
            wr.writeShadows(stockVariable, 6);

            out.append(TEXT_460);
          } else if (variable instanceof OMCollectionVariable) {
            OMCollectionVariable collectionVariable = (OMCollectionVariable)variable;

            // Collection variables record SaveInSnapshot, AccessType and StaticVariable, but not
            // Constant, and always write CollectionClass.
            out.append(TEXT_454);
            out.append(collectionVariable.isSaveInSnapshot());
            out.append("\" AccessType=\"");
            out.append(collectionVariable.getAccessType());

            out.append("\" StaticVariable=\"");
            out.append(collectionVariable.isStaticVariable());

            out.append(TEXT_469);
            out.append(StringUtilities.toCDATA(collectionVariable.getCollectionClass()));
            out.append("</CollectionClass>");
            // ElementClass and ValueElementClass are written only when non-null; an empty string
            // still writes the element.
            if (collectionVariable.getElementClass() != null) {
              out.append(TEXT_471);
              out.append(
                StringUtilities.toCDATA(collectionVariable.getElementClass()));
              out.append("</ElementClass>");
            }
            if (collectionVariable.getValueElementClass() != null) {
              out.append(TEXT_473);
              out.append(StringUtilities
                .toCDATA(collectionVariable.getValueElementClass()));
              out.append("</ValueElementClass>");
            }
            // An initializer whose code is exactly "{}" is also skipped. "{ }" with a space is
            // still written when accepts takes it.
            if (accepts(collectionVariable.getInitializerCode())
              && !"{}".equals(collectionVariable.getInitializerCode().getCode())) {
              wr.writeCodeValue("CollectionInitializer",
                collectionVariable.getInitializerCode(), 6, true);
            }

            out.append(TEXT_475);
          } else if (variable instanceof OMFlow) {
            OMFlow flow = (OMFlow)variable;

            // TEXT_476 leaves a space after Properties. SourceId and TargetId are added only for
            // endpoints that are model elements, and then External, Constant and Array always
            // follow.
            out.append(TEXT_476);

            if (flow.getSource() instanceof OMAbstractModelElement) {
              out.append("SourceId=\"");
              out.append(((OMAbstractModelElement)flow.getSource()).getId());
              out.append("\" ");
            }
            if (flow.getTarget() instanceof OMAbstractModelElement) {
              out.append("TargetId=\"");
              out.append(((OMAbstractModelElement)flow.getTarget()).getId());
              out.append("\" ");
            }

            out.append("External=\"");
            out.append(flow.isExternal());
            out.append("\" Constant=\"");
            out.append(flow.isConstant());
            out.append("\" Array=\"");
            out.append(flow.isArray());

            out.append("\">");
            if (isSdPrefix ? isNonEmptyText(flow.getFormula())
              : accepts(flow.getFormula())) {
              out.append(TEXT_482);
              out.append(StringUtilities.toCDATA(flow.getFormula()));
              out.append("</Formula>");
            }
            if (accepts(flow.getValue())) {
              out.append(TEXT_484);
              out.append(StringUtilities.toCDATA(flow.getValue()));
              out.append("</Value>");
            }
            wr.writeIntegerElement(flow.getColor(), "Color", 6);
            wr.writeArrayDimensions(flow, 6);
            wr.writeShadows(flow, 6);
            // ValveIndex comes next, then the points as integers from getXInt and getYInt, unlike
            // the double formatting of writePolylinePoints.
            out.append(TEXT_485);
            out.append(flow.getValveIndex());
            out.append(TEXT_486);

            for (int j = 0; j < flow.getPointList().size(); j++) {
              final OMPoint point = flow.getPointList().get(j);
              out.append(TEXT_487);
              out.append(point.getXInt());
              out.append("</X><Y>");
              out.append(point.getYInt());
              out.append("</Y></Point>");
            }

            out.append(TEXT_488);
          } else if (variable instanceof OMAuxVariable) {
            OMAuxVariable auxVariable = (OMAuxVariable)variable;

            // Aux variables record External, Constant and Array, then Formula and Value as flows
            // do, but with no points.
            out.append(TEXT_489);
            out.append(auxVariable.isExternal());
            out.append("\" Constant=\"");
            out.append(auxVariable.isConstant());
            out.append("\" Array=\"");
            out.append(auxVariable.isArray());

            out.append("\">");
            if (isSdPrefix ? isNonEmptyText(auxVariable.getFormula())
              : accepts(auxVariable.getFormula())) {
              out.append(TEXT_482);
              out.append(StringUtilities.toCDATA(auxVariable.getFormula()));
              out.append("</Formula>");
            }
            if (accepts(auxVariable.getValue())) {
              out.append(TEXT_484);
              out.append(StringUtilities.toCDATA(auxVariable.getValue()));
              out.append("</Value>");
            }
            wr.writeIntegerElement(auxVariable.getColor(), "Color", 6);
            wr.writeArrayDimensions(auxVariable, 6);
            wr.writeShadows(auxVariable, 6);

            out.append(TEXT_475);
          } else if (variable instanceof OMParameter) {
            OMParameter parameter = (OMParameter)variable;

            // ModificatorType comes from Utils.getModificatorFixed rather than directly from the
            // parameter.
            out.append(TEXT_454);
            out.append(parameter.isSaveInSnapshot());

            out.append("\" ModificatorType=\"");
            out.append(Utils.getModificatorFixed(parameter));

            out.append(TEXT_458);
            out.append(StringUtilities.toCDATA(parameter.getType()));
            out.append("</Type>");

            if (parameter.getUnitType() != null) {
              out.append(TEXT_491);
              out.append(StringUtilities.toCDATA(parameter.getUnitType()));
              out.append("</UnitType>");
            }

            if (parameter.getUnitOfValue() != null) {
              out.append(TEXT_492);
              out.append(parameter.getUnitOfValue().getClass().getSimpleName());
              out.append("\">");
              out.append(StringUtilities.toCDATA(parameter.getUnitOfValue()));
              out.append("</UnitOfValue>");
            }

            // SdArray is always written. The hyper-array dimensions at depth five, plus their
            // literal tab, line up with depth six.
            out.append(TEXT_493);
            out.append(parameter.isSystemDynamicsArray());
            out.append("</SdArray>");
            wr.writeHyperArrayDimensions(parameter, 5);
            // DefaultValue with mayBeEmpty true: an empty plain default is omitted.
            wr.writeCodeValue("DefaultValue", parameter.getDefaultValue(), 6, true);
            if (accepts(parameter.getOnChangeCode())) {
              out.append(TEXT_495);
              out.append(StringUtilities.toCDATA(parameter.getOnChangeCode()));
              out.append("</OnChangeCode>");
            }
            // One MethodArgument block per argument, with Name and Type through toCDATA.
            for (OMMethodArgument methodArgument: parameter.getArguments()) {
              out.append(TEXT_497);
              out.append(StringUtilities.toCDATA(methodArgument.getName()));
              out.append(TEXT_498);
              out.append(StringUtilities.toCDATA(methodArgument.getType()));
              out.append(TEXT_499);
            }

            // getParamEditor must not return null. The editor's named fields sit at depth seven,
            // the same depth as the hide conditions.
            out.append(TEXT_500);
            OMParameterEditor paramEditor = parameter.getParamEditor();
            wr.writeNamedElement(paramEditor, 7);
            if (paramEditor.getLabel() != null) {
              out.append(TEXT_501);
              out.append(StringUtilities.toCDATA(paramEditor.getLabel()));
              out.append("</Label>");
            }

            out.append(TEXT_503);
            out.append(paramEditor.getEditorControlType());
            out.append("</EditorContolType>");

            // RequiredParameter is written only when true, and then always as the literal true.
            if (paramEditor.isRequiredParameter()) {
              out.append(TEXT_505);
            }

            wr.writeHideConditionTree(paramEditor.getHideConditionsTree());

            // The predefined values are skipped when the list is null. Each one holds its named
            // fields and an optional Value at depth eight.
            if (paramEditor.getPredefParamValues() != null) {
              for (OMPredefParamValue value: paramEditor.getPredefParamValues()) {
                out.append(TEXT_506);
                wr.writeNamedElement(value, 8);
                wr.writeCodeValue("Value", value.getValue(), 8, true);
                out.append(TEXT_507);
              }
            }

            // MinSliderValue and MaxSliderValue are always written, through toCDATA.
            out.append(TEXT_508);
            out.append(StringUtilities.toCDATA(paramEditor.getMinSliderValue()));

            out.append(TEXT_509);
            out.append(StringUtilities.toCDATA(paramEditor.getMaxSliderValue()));
            out.append("</MaxSliderValue>");
            if (paramEditor.getCustomFilter() != null) {
              out.append(TEXT_511);
              out.append(paramEditor.getCustomFilter());
              out.append("</CustomFilter>");
            }

            out.append(TEXT_513);
            out.append(paramEditor.getDelimeterType());
            out.append("</DelimeterType>");
            // StartSection is written only for a non-null, non-empty name.
            if (paramEditor.getStartSectionWithName() != null
              && paramEditor.getStartSectionWithName().length() != 0) {
              out.append(TEXT_515);
              out.append(StringUtilities.toCDATA(paramEditor.getStartSectionWithName()));
              out.append("</StartSection>");
            }
            // AngleUnits is written only for the rotation editor.
            if (paramEditor.getEditorControlType() == EditorControlEnum.ROTATION_EDITOR) {
              out.append(TEXT_517);
              out.append(paramEditor.getAngleUnits());
              out.append("</AngleUnits>");
            }

            out.append(TEXT_519);
          }
          out.append(TEXT_520);

        }
        out.append(TEXT_521);

        // With no variables, the Variables wrapper appended since startSegment is deleted here.
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_522);
        // Links iterate activeObjectClass, and TEXT_523 adds an extra line break and indent before
        // each Link.
        for (OMLink link: activeObjectClass.getLinks()) {
          wr.commitSegment();
          out.append(TEXT_523);

          out.append(TEXT_524);
          if (link.getSource() instanceof OMAbstractModelElement) {
            out.append("SourceId=\"");
            out.append(((OMAbstractModelElement)link.getSource()).getId());
            out.append("\" ");
          }
          if (link.getTarget() instanceof OMAbstractModelElement) {
            out.append("TargetId=\"");
            out.append(((OMAbstractModelElement)link.getTarget()).getId());
            out.append("\" ");
          }

          // The Polarity attribute always gets the string form of getPolarityCharacter, while the
          // Polarity element below appears only when that value is non-null.
          out.append("Polarity=\"");
          out.append(ModelUtilities.getPolarityCharacter(link));

          out.append(TEXT_526);
          out.append(link.getHeight());
          out.append("</Height>");
          if (ModelUtilities.getPolarityCharacter(link) != null) {
            out.append(TEXT_527);
            out.append(ModelUtilities.getPolarityCharacter(link));
            out.append("</Polarity>");
          }

          out.append(TEXT_529);
          out.append(link.getPolarityType());
          out.append(TEXT_530);
          out.append(link.getPolarityCustomChar());

          out.append(TEXT_531);
          out.append(link.getPolarityPosition());

          // The Direction coordinates are written as integers.
          out.append(TEXT_532);
          final OMPoint point = link.getDirection();
          out.append("<X>");
          out.append(point.getXInt());
          out.append("</X><Y>");
          out.append(point.getYInt());
          out.append("</Y></Direction>");

          // The graphical fields come after the link-specific children, so for links Id is not the
          // first child.
          wr.writeGraphicalElement(link, 5);

          wr.writeIntegerElement(link.getColor(), "Color", 5);

          out.append(TEXT_534);
          out.append(wr.formatDouble(link.getLineWidth()));

          out.append(TEXT_535);
          out.append(link.isDelay());
          out.append(TEXT_536);
        }
        out.append(TEXT_537);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_538);
        // Type holds the text from ModelUtilities.getLoopTypeText, and LoopType holds the raw
        // value. The graphical fields follow CustomTypeText, and Text comes last.
        for (OMCausalLoop flowDiagramLoop: activeObjectClass.getCausalLoops()) {
          wr.commitSegment();
          out.append(TEXT_539);
          out.append(flowDiagramLoop.isClockwise());

          out.append(TEXT_540);
          out.append(StringUtilities.toCDATA(ModelUtilities.getLoopTypeText(flowDiagramLoop)));
          out.append(TEXT_541);
          out.append(flowDiagramLoop.getLoopType());
          out.append(TEXT_542);
          out.append(StringUtilities.toCDATA(flowDiagramLoop.getCustomTypeText()));
          out.append("</CustomTypeText>");
          wr.writeGraphicalElement(flowDiagramLoop, 5);

          wr.writeIntegerElement(flowDiagramLoop.getColor(), "Color", 5);

          out.append(TEXT_544);
          out.append(StringUtilities.toCDATA(flowDiagramLoop.getText()));
          out.append(TEXT_545);
        }
        out.append(TEXT_546);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_547);
        // Each port holds its graphical fields, the message types when set, CustomPort, and then
        // the three code fields when accepts takes them.
        for (OMPort port: activeObjectClass.getPorts()) {
          wr.commitSegment();
          out.append(TEXT_548);
          wr.writeGraphicalElement(port, 5);

          if (port.getIncomingMessageType() != null) {
            out.append(TEXT_549);
            out.append(StringUtilities.toCDATA(port.getIncomingMessageType()));
            out.append("</IncomingMessageType>");
          }
          if (port.getOutgoingMessageType() != null) {
            out.append(TEXT_551);
            out.append(StringUtilities.toCDATA(port.getOutgoingMessageType()));
            out.append("</OutgoingMessageType>");
          }
          // CustomPort is always written, with its boolean passed through toCDATA.
          out.append(TEXT_553);
          out.append(StringUtilities.toCDATA(port.isCustomPort()));
          out.append("</CustomPort>");

          if (accepts(port.getConstructorCode())) {
            out.append(TEXT_555);
            out.append(StringUtilities.toCDATA(port.getConstructorCode()));
            out.append("</ConstructorCode>");
          }
          if (accepts(port.getOnReceiveAction())) {
            out.append(TEXT_557);
            out.append(StringUtilities.toCDATA(port.getOnReceiveAction()));
            out.append("</OnReceiveAction>");
          }
          if (accepts(port.getOnSendAction())) {
            out.append(TEXT_559);
            out.append(StringUtilities.toCDATA(port.getOnSendAction()));
            out.append("</OnSendAction>");
          }

          out.append(TEXT_561);
        }
        out.append(TEXT_562);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_563);
        for (OMConnector connector: activeObjectClass.getConnectors()) {
          wr.commitSegment();
          out.append(TEXT_564);
          wr.writeGraphicalElement(connector, 5);

          // AutoAlign is written only when true.
          if (connector.isAutoAlign()) {
            out.append(TEXT_565);
            out.append(connector.isAutoAlign());
            out.append("</AutoAlign>");
          }

          // An endpoint given as an embedded reference writes the embedded object reference and
          // the item reference in two wrappers. A model element endpoint writes only its Id. Any
          // other endpoint writes nothing.
          IConnectable rawSource = connector.getSource();
          if (rawSource instanceof OMEmbeddedConnectableReference) {
            OMEmbeddedConnectableReference connectableRef = (OMEmbeddedConnectableReference)rawSource;
            // An embedded reference without a class reference writes neither the reference pair
            // nor an Id for that end.
            if (connectableRef.getEmbeddedObjectReference().getClassReference() != null) {
              out.append(TEXT_567);
              wr.writeReference(connectableRef.getEmbeddedObjectReference(), 6);
              out.append(TEXT_568);
              wr.writeReference(connectableRef.getItemReference(), 6);
              out.append(TEXT_569);
            }
          } else if (rawSource instanceof OMAbstractModelElement) {
            out.append(TEXT_570);
            out.append(((OMAbstractModelElement)rawSource).getId());
            out.append("</SourceId>");
          }

          IConnectable rawTarget = connector.getTarget();
          if (rawTarget instanceof OMEmbeddedConnectableReference) {
            OMEmbeddedConnectableReference connectableRef = (OMEmbeddedConnectableReference)rawTarget;
            if (connectableRef.getEmbeddedObjectReference().getClassReference() != null) {
              out.append(TEXT_572);
              wr.writeReference(connectableRef.getEmbeddedObjectReference(), 6);
              out.append(TEXT_573);
              wr.writeReference(connectableRef.getItemReference(), 6);
              out.append(TEXT_574);
            }

          } else if (rawTarget instanceof OMAbstractModelElement) {
            out.append(TEXT_575);
            out.append(((OMAbstractModelElement)rawTarget).getId());
            out.append("</TargetId>");
          }

          // Connector points are written as integers, and an empty list still leaves an empty
          // Points element.
          out.append(TEXT_577);
          for (int j = 0; j < connector.getPointList().size(); j++) {
            final OMPoint point = connector.getPointList().get(j);
            out.append(TEXT_578);
            out.append(point.getXInt());
            out.append("</X><Y>");
            out.append(point.getYInt());
            out.append("</Y></Point>");
          }
          out.append(TEXT_579);
        }
        out.append(TEXT_580);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_581);

        for (OMAbstractStateChartElement stateChartElement: activeObjectClass
          .getStateChartElements()) {
          wr.commitSegment();
          out.append(TEXT_582);
          // ParentState holds the parent's name and is always written. ParentStateId appears only
          // when a parent state object is set.
          out.append(XmlAlpConstants.element2tag(stateChartElement));
          out.append("\" ParentState=\"");
          out.append(stateChartElement.getParentStateName());
          out.append("\"");
          if (stateChartElement.getParentState() != null) {
            out.append(" ParentStateId=\"");
            out.append(stateChartElement.getParentState().getId());
            out.append("\"");
          }
          out.append(">");
          wr.writeGraphicalElement(stateChartElement, 5);

          // States record Width and Height through formatDouble, the optional entry and exit
          // actions, and FillColor.
          if (stateChartElement instanceof OMState) {
            OMState state = (OMState)stateChartElement;

            out.append(TEXT_586);
            out.append(wr.formatDouble(state.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(state.getHeight()));
            out.append("\">");

            if (accepts(state.getEntryAction())) {
              out.append(TEXT_588);
              out.append(StringUtilities.toCDATA(state.getEntryAction()));
              out.append("</EntryAction>");
            }

            if (accepts(state.getExitAction())) {
              out.append(TEXT_590);
              out.append(StringUtilities.toCDATA(state.getExitAction()));
              out.append("</ExitAction>");
            }
            wr.writeIntegerElement(state.getFillColor(), "FillColor", 6);

            out.append(TEXT_460);
          } else if (stateChartElement instanceof OMEntryPoint) {
            // Entry points and initial state pointers write their points through
            // writePolylinePoints with doubles, then Properties with an optional Target and an
            // optional Action. Only entry points record Logging, and only when it is false.
            OMEntryPoint pointElement = (OMEntryPoint)stateChartElement;
            wr.writePolylinePoints((IPolylineModel)pointElement, 5);
            out.append(TEXT_592);

            if (pointElement.getTarget() instanceof OMAbstractModelElement) {
              out.append(" Target=\"");
              out.append(((OMAbstractModelElement)pointElement.getTarget()).getId());
              out.append("\"");
            }
            out.append(">");

            if (accepts(pointElement.getAction())) {
              out.append(TEXT_594);
              out.append(StringUtilities.toCDATA(pointElement.getAction()));
              out.append("</Action>");
            }
            if (!pointElement.isLogging()) {
              out.append(TEXT_596);
              out.append(pointElement.isLogging());
              out.append("</Logging>");
            }
            out.append(TEXT_597);
          } else if (stateChartElement instanceof OMInitialStatePointer) {
            OMInitialStatePointer pointElement = (OMInitialStatePointer)stateChartElement;
            wr.writePolylinePoints((IPolylineModel)pointElement, 5);

            out.append(TEXT_476);
            if (pointElement.getTarget() instanceof OMAbstractModelElement) {
              out.append("Target=\"");
              out.append(((OMAbstractModelElement)pointElement.getTarget()).getId());
              out.append("\"");
            }
            out.append(">");

            if (accepts(pointElement.getAction())) {
              out.append(TEXT_599);
              out.append(StringUtilities.toCDATA(pointElement.getAction()));
              out.append("</Action>");
            }
            out.append(TEXT_597);
          } else if (stateChartElement instanceof OMTransition) {
            // Transitions record IconOffset, then Properties with optional Source and Target
            // attributes and a Trigger attribute that is always present.
            OMTransition transition = (OMTransition)stateChartElement;
            wr.writePolylinePoints((IPolylineModel)transition, 5);

            out.append(TEXT_600);
            out.append(transition.getIconOffset());
            out.append(TEXT_601);

            if (transition.getSource() instanceof OMAbstractModelElement) {
              out.append("Source=\"");
              out.append(((OMAbstractModelElement)transition.getSource()).getId());
              out.append("\" ");
            }
            if (transition.getTarget() instanceof OMAbstractModelElement) {
              out.append("Target=\"");
              out.append(((OMAbstractModelElement)transition.getTarget()).getId());
              out.append("\" ");
            }

            out.append("Trigger=\"");
            out.append(transition.getTrigger());
            out.append("\">");
            if (accepts(transition.getAction())) {
              out.append(TEXT_594);
              out.append(StringUtilities.toCDATA(transition.getAction()));
              out.append("</Action>");
            }
            // Timeout and Rate are code values: accepts must take them, and writeCodeValue then
            // drops empty plain values.
            if (accepts(transition.getTimeout())) {
              wr.writeCodeValue("Timeout", transition.getTimeout(), 6, true);
            }
            if (accepts(transition.getCondition())) {
              out.append(TEXT_604);
              out.append(StringUtilities.toCDATA(transition.getCondition()));
              out.append("</Condition>");
            }
            if (accepts(transition.getRate())) {
              wr.writeCodeValue("Rate", transition.getRate(), 6, true);
            }
            if (accepts(transition.getGuard())) {
              out.append(TEXT_606);
              out.append(StringUtilities.toCDATA(transition.getGuard()));
              out.append("</Guard>");
            }
            if (accepts(transition.getMessageType())) {
              out.append(TEXT_608);
              out.append(StringUtilities.toCDATA(transition.getMessageType()));
              out.append("</MessageType>");
            }
            // DefaultTransition is always written. FilterType needs both ALP and a filter.
            out.append(TEXT_609);
            out.append(transition.isDefaultTransition());
            out.append("</DefaultTransition>");
            if (ALP && transition.getFilterType() != null) {
              out.append(TEXT_611);
              out.append(StringUtilities.toCDATA(transition.getFilterType()));
              out.append("</FilterType>");
            }
            if (accepts(transition.getEqualsExpression())) {
              out.append(TEXT_613);
              out.append(StringUtilities.toCDATA(transition.getEqualsExpression()));
              out.append("</EqualsExpression>");
            }
            if (accepts(transition.getSatisfiesExpression())) {
              out.append(TEXT_615);
              out.append(StringUtilities.toCDATA(transition.getSatisfiesExpression()));
              out.append("</SatisfiesExpression>");
            }
            out.append(TEXT_597);
          } else if (stateChartElement instanceof OMFinalState) {
            OMFinalState finalState = (OMFinalState)stateChartElement;
            out.append(TEXT_617);
            if (accepts(finalState.getAction())) {
              out.append(TEXT_594);
              out.append(StringUtilities.toCDATA(finalState.getAction()));
              out.append("</Action>");
            }
            out.append(TEXT_597);
          } else if (stateChartElement instanceof OMHistoryState) {
            OMHistoryState historyState = (OMHistoryState)stateChartElement;
            out.append(TEXT_618);
            out.append(historyState.getType());
            out.append("\">\t");
            if (accepts(historyState.getAction())) {
              out.append(TEXT_594);
              out.append(StringUtilities.toCDATA(historyState.getAction()));
              out.append("</Action>");
            }
            out.append(TEXT_597);
          } else if (stateChartElement instanceof OMBranch) {
            OMBranch branch = (OMBranch)stateChartElement;
            out.append(TEXT_617);
            if (accepts(branch.getAction())) {
              out.append(TEXT_594);
              out.append(StringUtilities.toCDATA(branch.getAction()));
              out.append("</Action>");
            }
            out.append(TEXT_597);
          }

          // Statechart kinds not matched above still get the start tag, the graphical fields and
          // this end tag, with no Properties.
          out.append(TEXT_620);
        }

        out.append(TEXT_621);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_622);

        for (OMAbstractActionElement actionElement: activeObjectClass
          .getActionChartElements()) {
          wr.commitSegment();
          out.append(TEXT_623);
          out.append(XmlAlpConstants.element2tag(actionElement));
          out.append("\">");
          wr.writeGraphicalElement(actionElement, 5);

          // Every action chart element may carry a Comment, written right after the graphical
          // fields.
          if (accepts(actionElement.getComment())) {
            out.append(TEXT_624);
            out.append(StringUtilities.toCDATA(actionElement.getComment()));
            out.append("</Comment>");
          }

          // Action charts record access, static, Width, Height and the optional Previous and Next
          // as attributes, then FillColor, ReturnModificator from Utils.getModificatorFixed,
          // ReturnType, and one Parameter block per argument.
          if (actionElement instanceof OMActionChart) {
            OMActionChart diagram = (OMActionChart)actionElement;
            out.append(TEXT_626);
            out.append(diagram.getAccess());
            out.append("\" StaticFunction=\"");
            out.append(diagram.isStaticFunction());

            out.append("\" Width=\"");
            out.append(wr.formatDouble(diagram.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(diagram.getHeight()));
            out.append("\" ");

            if (diagram.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(diagram.getPrevious().getId());
              out.append("\" ");
            }
            if (diagram.getNext() != null) {
              out.append("Next=\"");
              out.append(diagram.getNext().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(diagram.getFillColor(), "FillColor", 6);
            out.append(TEXT_631);
            out.append(Utils.getModificatorFixed(diagram));
            out.append(TEXT_632);
            out.append(StringUtilities.toCDATA(diagram.getReturnType()));
            out.append("</ReturnType>");

            // The argument blocks reuse TEXT_189, the piece that closes Name and opens Type, and
            // TEXT_635 then closes both Type and Parameter.
            for (OMMethodArgument arg: diagram.getArguments()) {
              out.append(TEXT_634);
              out.append(StringUtilities.toCDATA(arg.getName()));
              out.append(TEXT_189);
              out.append(StringUtilities.toCDATA(arg.getType()));
              out.append(TEXT_635);
            }

            out.append(TEXT_460);
          } else if (actionElement instanceof OMCode) {
            // Code blocks record size, Previous and Next, FillColor, and an optional Code.
            OMCode codeElement = (OMCode)actionElement;

            out.append(TEXT_586);
            out.append(wr.formatDouble(codeElement.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(codeElement.getHeight()));
            out.append("\" ");

            if (codeElement.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(codeElement.getPrevious().getId());
              out.append("\" ");
            }
            if (codeElement.getNext() != null) {
              out.append("Next=\"");
              out.append(codeElement.getNext().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(codeElement.getFillColor(), "FillColor", 6);
            if (accepts(codeElement.getActionCode())) {
              out.append(TEXT_636);
              out.append(StringUtilities.toCDATA(codeElement.getActionCode()));
              out.append("</Code>");
            }
            out.append(TEXT_597);
          } else if (actionElement instanceof OMBreak) {
            // Breaks record Continue and only Previous; no Next link is written for them.
            OMBreak breakElement = (OMBreak)actionElement;

            out.append(TEXT_586);
            out.append(wr.formatDouble(breakElement.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(breakElement.getHeight()));
            out.append("\" Continue=\"");
            out.append(breakElement.isContinue());
            out.append("\" ");

            if (breakElement.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(breakElement.getPrevious().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(breakElement.getFillColor(), "FillColor", 6);
            out.append(TEXT_597);
          } else if (actionElement instanceof OMLocalVariable) {
            // Local variables record size, Constant, links and FillColor, then Type always and
            // InitialValue when accepted.
            OMLocalVariable localVariable = (OMLocalVariable)actionElement;

            out.append(TEXT_586);
            out.append(wr.formatDouble(localVariable.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(localVariable.getHeight()));
            out.append("\" Constant=\"");
            out.append(localVariable.isConstant());
            out.append("\" ");
            if (localVariable.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(localVariable.getPrevious().getId());
              out.append("\" ");
            }
            if (localVariable.getNext() != null) {
              out.append("Next=\"");
              out.append(localVariable.getNext().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(localVariable.getFillColor(), "FillColor", 6);
            out.append(TEXT_638);
            out.append(StringUtilities.toCDATA(localVariable.getType()));
            out.append("</Type>");
            if (accepts(localVariable.getInitialValue())) {
              out.append(TEXT_467);
              out.append(StringUtilities.toCDATA(localVariable.getInitialValue()));
              out.append("</InitialValue>");
            }
            out.append(TEXT_597);
          } else if (actionElement instanceof OMReturn) {
            OMReturn returnElement = (OMReturn)actionElement;
            out.append(TEXT_586);
            out.append(wr.formatDouble(returnElement.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(returnElement.getHeight()));

            out.append("\" ");
            if (returnElement.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(returnElement.getPrevious().getId());
              out.append("\" ");
            }
            if (returnElement.getNext() != null) {
              out.append("Next=\"");
              out.append(returnElement.getNext().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(returnElement.getFillColor(), "FillColor", 6);
            if (accepts(returnElement.getReturnCode())) {
              out.append(TEXT_639);
              out.append(StringUtilities.toCDATA(returnElement.getReturnCode()));
              out.append("</Return>");
            }
            out.append(TEXT_597);
          } else if (actionElement instanceof OMDecision) {
            // Decisions record Appearance and the optional TrueAction and FalseAction Ids
            // alongside Previous and Next, then an optional Condition.
            OMDecision decision = (OMDecision)actionElement;
            out.append(TEXT_586);
            out.append(wr.formatDouble(decision.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(decision.getHeight()));
            out.append("\" Appearance=\"");
            out.append(decision.getAppearance());
            out.append("\" ");

            if (decision.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(decision.getPrevious().getId());
              out.append("\" ");
            }
            if (decision.getNext() != null) {
              out.append("Next=\"");
              out.append(decision.getNext().getId());
              out.append("\" ");
            }
            if (decision.getTrueAction() != null) {
              out.append("TrueAction=\"");
              out.append(decision.getTrueAction().getId());
              out.append("\" ");
            }
            if (decision.getFalseAction() != null) {
              out.append("FalseAction=\"");
              out.append(decision.getFalseAction().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(decision.getFillColor(), "FillColor", 6);
            if (accepts(decision.getConditionCode())) {
              out.append(TEXT_604);
              out.append(StringUtilities.toCDATA(decision.getConditionCode()));
              out.append("</Condition>");
            }

            out.append(TEXT_460);
          } else if (actionElement instanceof OMWhileLoop) {
            // While and do-while loops write the same fields: size, the links, BodyAction,
            // FillColor and an optional Condition.
            OMWhileLoop loop = (OMWhileLoop)actionElement;
            out.append(TEXT_586);
            out.append(wr.formatDouble(loop.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(loop.getHeight()));
            out.append("\" ");

            if (loop.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(loop.getPrevious().getId());
              out.append("\" ");
            }
            if (loop.getNext() != null) {
              out.append("Next=\"");
              out.append(loop.getNext().getId());
              out.append("\" ");
            }
            if (loop.getBodyAction() != null) {
              out.append("BodyAction=\"");
              out.append(loop.getBodyAction().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(loop.getFillColor(), "FillColor", 6);
            if (accepts(loop.getConditionCode())) {
              out.append(TEXT_604);
              out.append(StringUtilities.toCDATA(loop.getConditionCode()));
              out.append("</Condition>");
            }
            out.append(TEXT_460);
          } else if (actionElement instanceof OMDoWhileLoop) {
            OMDoWhileLoop loop = (OMDoWhileLoop)actionElement;
            out.append(TEXT_586);
            out.append(wr.formatDouble(loop.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(loop.getHeight()));
            out.append("\" ");

            if (loop.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(loop.getPrevious().getId());
              out.append("\" ");
            }
            if (loop.getNext() != null) {
              out.append("Next=\"");
              out.append(loop.getNext().getId());
              out.append("\" ");
            }
            if (loop.getBodyAction() != null) {
              out.append("BodyAction=\"");
              out.append(loop.getBodyAction().getId());
              out.append("\" ");
            }
            out.append(">");
            wr.writeIntegerElement(loop.getFillColor(), "FillColor", 6);
            if (accepts(loop.getConditionCode())) {
              out.append(TEXT_604);
              out.append(StringUtilities.toCDATA(loop.getConditionCode()));
              out.append("</Condition>");
            }
            out.append(TEXT_460);
          } else if (actionElement instanceof OMForLoop) {
            OMForLoop loop = (OMForLoop)actionElement;
            // For loops record CollectionIterator. Initializer, Condition, Counting, Item and
            // Collection each appear only when accepts takes them.
            out.append(TEXT_645);
            out.append(loop.isCollectionIterator());
            out.append("\" Width=\"");
            out.append(wr.formatDouble(loop.getWidth()));
            out.append("\" Height=\"");
            out.append(wr.formatDouble(loop.getHeight()));
            out.append("\" ");
            if (loop.getPrevious() != null) {
              out.append("Previous=\"");
              out.append(loop.getPrevious().getId());
              out.append("\" ");
            }
            if (loop.getNext() != null) {
              out.append("Next=\"");
              out.append(loop.getNext().getId());
              out.append("\" ");
            }
            if (loop.getBodyAction() != null) {
              out.append("BodyAction=\"");
              out.append(loop.getBodyAction().getId());
              out.append("\" ");
            }
            out.append(">");

            wr.writeIntegerElement(loop.getFillColor(), "FillColor", 6);

            // A bare line break is appended before the optional children, whichever of them
            // follow.
            out.append(TEXT_2);
            if (accepts(loop.getInitializerCode())) {
              out.append(TEXT_646);
              out.append(StringUtilities.toCDATA(loop.getInitializerCode()));
              out.append("</Initializer>");
            }
            if (accepts(loop.getConditionCode())) {
              out.append(TEXT_604);
              out.append(StringUtilities.toCDATA(loop.getConditionCode()));
              out.append("</Condition>");
            }
            if (accepts(loop.getIterationCode())) {
              out.append(TEXT_648);
              out.append(StringUtilities.toCDATA(loop.getIterationCode()));
              out.append("</Counting>");
            }
            if (accepts(loop.getItemCode())) {
              out.append(TEXT_650);
              out.append(StringUtilities.toCDATA(loop.getItemCode()));
              out.append("</Item>");
            }
            if (accepts(loop.getCollectionCode())) {
              out.append(TEXT_651);
              out.append(StringUtilities.toCDATA(loop.getCollectionCode()));
              out.append("</Collection>");
            }
            out.append(TEXT_460);
          }

          out.append(TEXT_653);
        }
        out.append(TEXT_654);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_655);
        // Timeout, Rate, the ALP-only timeout recurrence and Condition sit inside Properties.
        // Action and Logging follow after Properties closes, at depth five.
        for (OMEvent event: activeObjectClass.getEvents()) {
          wr.commitSegment();
          out.append(TEXT_656);
          wr.writeGraphicalElement(event, 5);
          out.append(TEXT_657);
          out.append(event.getTriggerType());
          out.append("\" Mode=\"");
          out.append(event.getMode());
          out.append("\">");
          if (accepts(event.getTimeout())) {
            wr.writeCodeValue("Timeout", event.getTimeout(), 6, true);
          }
          if (accepts(event.getRate())) {
            wr.writeCodeValue("Rate", event.getRate(), 6, true);
          }
          if (ALP) {
            wr.writeRecurrence(event.getTimeoutEventProperties(), 6);
          }
          if (accepts(event.getCondition())) {
            out.append(TEXT_604);
            out.append(StringUtilities.toCDATA(event.getCondition()));
            out.append("</Condition>");
          }
          out.append(TEXT_460);
          if (accepts(event.getAction())) {
            out.append(TEXT_599);
            out.append(StringUtilities.toCDATA(event.getAction()));
            out.append("</Action>");
          }
          if (!event.isLogging()) {
            out.append(TEXT_119);
            out.append(event.isLogging());
            out.append("</Logging>");
          }
          out.append(TEXT_659);
        }
        out.append(TEXT_660);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_661);
        // Dynamic events hold their graphical fields, one Parameter block per argument, an
        // optional Action, and Logging only when it is false.
        for (OMDynamicEvent dynamicEvent: activeObjectClass.getDynamicEvents()) {
          wr.commitSegment();
          out.append(TEXT_662);
          wr.writeGraphicalElement(dynamicEvent, 5);
          for (OMMethodArgument arg: dynamicEvent.getArguments()) {
            out.append(TEXT_634);
            out.append(StringUtilities.toCDATA(arg.getName()));
            out.append(TEXT_189);
            out.append(StringUtilities.toCDATA(arg.getType()));
            out.append(TEXT_635);
          }
          if (accepts(dynamicEvent.getAction())) {
            out.append(TEXT_599);
            out.append(StringUtilities.toCDATA(dynamicEvent.getAction()));
            out.append("</Action>");
          }
          if (!dynamicEvent.isLogging()) {
            out.append(TEXT_119);
            out.append(dynamicEvent.isLogging());
            out.append("</Logging>");
          }
          out.append(TEXT_663);
        }
        out.append(TEXT_664);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_665);
        // AccessType and StaticFunction come first, then ReturnModificator and ReturnType, and
        // only then the graphical fields, so Id is not the first child of Function.
        for (OMFunction function: element.getFunctions()) {
          wr.commitSegment();
          out.append(TEXT_666);
          out.append(function.getAccess());
          out.append("\" StaticFunction=\"");
          out.append(function.isStaticFunction());

          out.append(TEXT_667);
          out.append(Utils.getModificatorFixed(function));
          out.append(TEXT_632);
          out.append(StringUtilities.toCDATA(function.getReturnType()));
          out.append("</ReturnType>");
          wr.writeGraphicalElement(function, 5);

          for (OMMethodArgument argument: function.getArguments()) {
            out.append(TEXT_634);
            out.append(StringUtilities.toCDATA(argument.getName()));
            out.append(TEXT_189);
            out.append(StringUtilities.toCDATA(argument.getType()));
            out.append(TEXT_635);
          }

          if (accepts(function.getBody())) {
            out.append(TEXT_668);
            out.append(StringUtilities.toCDATA(function.getBody()));
            out.append("</Body>");
          }
          out.append(TEXT_670);
        }

        out.append(TEXT_671);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_672);
        // Without ALP, only the attributes and graphical fields are written for each table
        // function.
        for (OMTableFunction function: element.getTableFunctions()) {
          wr.commitSegment();
          out.append(TEXT_673);
          out.append(function.getAccess());
          out.append("\" StaticFunction=\"");
          out.append(function.isStaticFunction());
          out.append("\">");
          wr.writeGraphicalElement(function, 5);

          if (ALP) {
            out.append(TEXT_674);
            out.append(function.getInterpolationMethod());
            out.append(TEXT_675);
            out.append(function.getOutOfRangeBehaviour());
            out.append("</OutOfRangeBehaviour>");

            if (function.getOutOfRangeCustomValue() != null) {
              out.append(TEXT_677);
              out.append(StringUtilities.toCDATA(function.getOutOfRangeCustomValue()));
              out.append("</OutOfRangeCustomValue>");
            }

            // ApproximationOrder and LoadFromDatabase go through toCDATA. The values query goes
            // inside the ValuesQuery wrapper at depth six.
            out.append(TEXT_679);
            out.append(StringUtilities.toCDATA(function.getApproximationOrder()));

            out.append(TEXT_680);
            out.append(StringUtilities.toCDATA(function.isLoadFromDatabase()));
            out.append(TEXT_681);

            wr.writeTableFunctionQuery(function.getValuesQuery(), 6);

            out.append(TEXT_682);
            // Arguments and values are written as two separate runs. For the points (1, 10) and
            // (2, 20), the output is Argument 1, Argument 2, Value 10, Value 20, so they pair up
            // only by position.
            for (OMTableFunctionValue value: function.getValues()) {
              out.append(TEXT_683);
              out.append(StringUtilities.toCDATA(value.getArgument()));
              out.append("</Argument>");
            }
            for (OMTableFunctionValue value: function.getValues()) {
              out.append(TEXT_685);
              out.append(StringUtilities.toCDATA(value.getValue()));
              out.append("</Value>");
            }
          }

          out.append(TEXT_686);
        }
        out.append(TEXT_687);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_688);

        // Custom distributions write their typed fields and the four query wrappers only under
        // ALP. Without ALP, only the graphical fields remain.
        for (OMCustomDistribution distribution: element.getCustomDistributions()) {
          wr.commitSegment();
          out.append(TEXT_689);
          wr.writeGraphicalElement(distribution, 5);

          if (ALP) {
            out.append(TEXT_690);
            out.append(distribution.getType());

            out.append(TEXT_691);
            out.append(distribution.getDefinitionType());

            out.append(TEXT_692);
            out.append(distribution.isIntegerValues());

            out.append(TEXT_693);
            out.append(distribution.isStaticModificator());

            out.append(TEXT_694);
            out.append(StringUtilities.toCDATA(distribution.isLoadFromDatabase()));
            out.append(TEXT_695);

            wr.writeRangesQuery(distribution.getRangesQuery(), 5);

            out.append(TEXT_696);
            wr.writeFrequencyQuery(distribution.getFrequencyQuery(), 5);

            out.append(TEXT_697);
            wr.writeSampleQuery(distribution.getSampleQuery(), 5);

            out.append(TEXT_698);
            wr.writeOptionsQuery(distribution.getOptionQuery(), 5);

            out.append(TEXT_699);
            // As for table functions, all arguments are written before all values, and they pair
            // up only by position.
            for (OMTableFunctionValue val: distribution.getValues()) {
              out.append(TEXT_683);
              out.append(StringUtilities.toCDATA(val.getArgument()));
              out.append("</Argument>");
            }
            for (OMTableFunctionValue val: distribution.getValues()) {
              out.append(TEXT_685);
              out.append(StringUtilities.toCDATA(val.getValue()));
              out.append("</Value>");
            }

            // Ranges take three passes. For the ranges (0, 1, 5) and (1, 2, 7), the output is
            // Start 0, Start 1, End 1, End 2, RangeValue 5, RangeValue 7.
            for (OMRangeValue range: distribution.getRanges()) {
              out.append(TEXT_700);
              out.append(StringUtilities.toCDATA(range.getStart()));
              out.append("</Start>");
            }
            for (OMRangeValue range: distribution.getRanges()) {
              out.append(TEXT_702);
              out.append(StringUtilities.toCDATA(range.getEnd()));
              out.append("</End>");
            }
            for (OMRangeValue range: distribution.getRanges()) {
              out.append(TEXT_704);
              out.append(StringUtilities.toCDATA(range.getValue()));
              out.append("</RangeValue>");
            }

            // With no options list, OptionListID is 0. An option value without an option likewise
            // gets OptionID 0.
            OMOptionsList optionsList = distribution.getOptionsList();
            long optionListId = 0;
            if (optionsList != null) {
              optionListId = optionsList.getId();
            }
            out.append(TEXT_706);
            out.append(StringUtilities.toCDATA(optionListId));
            out.append(TEXT_707);
            for (OMCustomDistributionOptionValue optionValue: distribution
              .getOptionValues()) {
              out.append(TEXT_708);
              OMOption option = optionValue.getOption();
              long optionId = 0;
              if (option != null) {
                optionId = option.getId();
              }
              out.append(TEXT_709);
              out.append(StringUtilities.toCDATA(optionId));
              out.append(TEXT_710);
              out.append(StringUtilities.toCDATA(optionValue.getValue()));
              out.append(TEXT_711);
            }

            out.append(TEXT_712);
            // Samples are appended as Double objects, not through formatDouble, so 2.0 prints as
            // "2.0".
            for (Double sample: distribution.getSample()) {
              out.append(TEXT_713);
              out.append(sample);
              out.append("</SampleEntry>");
            }
          }

          out.append(TEXT_715);
        }

        out.append(TEXT_716);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_717);
        // Each schedule holds its graphical fields, then ScheduleV2 with its settings, its
        // intervals and its exceptions.
        for (OMSchedule schedule: element.getSchedules()) {
          wr.commitSegment();
          out.append(TEXT_718);
          wr.writeGraphicalElement(schedule, 5);

          out.append(TEXT_719);
          out.append(schedule.getDefines());
          out.append(TEXT_720);
          out.append(schedule.getValueType());
          out.append("</ValueType>");

          // UnitType and UnitOfValue are written only when set. The unit's Class is its simple
          // class name.
          if (schedule.getUnitType() != null) {
            out.append(TEXT_491);
            out.append(StringUtilities.toCDATA(schedule.getUnitType()));
            out.append("</UnitType>");
          }

          if (schedule.getUnitOfValue() != null) {
            out.append(TEXT_492);
            out.append(schedule.getUnitOfValue().getClass().getSimpleName());
            out.append("\">");
            out.append(StringUtilities.toCDATA(schedule.getUnitOfValue()));
            out.append("</UnitOfValue>");
          }

          out.append(TEXT_722);
          out.append(schedule.getDefaultValue());
          out.append(TEXT_723);
          out.append(schedule.getRepresentationType());

          out.append(TEXT_724);
          // One Day element per boolean from ScheduleUtils.getApplyToDays, in the order returned.
          for (boolean applyToDay: ScheduleUtils.getApplyToDays(schedule, true)) {
            out.append(TEXT_725);
            out.append(applyToDay);
            out.append("</Day>");
          }


          out.append(TEXT_727);
          // FirstDayOfWeek comes from ScheduleUtils rather than from this schedule.
          out.append(ScheduleUtils.getFirstDayOfWeek());
          out.append(TEXT_728);
          out.append(schedule.getTimeUnitsInterval());

          out.append(TEXT_729);
          out.append(schedule.getRepeatTime());
          out.append(TEXT_730);
          out.append(schedule.getSnapTo());
          out.append(TEXT_731);
          out.append(schedule.getSnapToDate());
          out.append("</SnapToDate>");

          // SnapToTime goes through writeUnitValue at depth six, which throws unless its value is
          // a Double or a Long.
          wr.writeUnitValue("SnapToTime", schedule.getSnapToTime(), 6);
          out.append(TEXT_733);
          out.append(schedule.isAllDayExceptionMode());

          out.append(TEXT_734);
          out.append(StringUtilities.toCDATA(schedule.isLoadFromDatabase()));
          out.append(TEXT_735);
          // The IntervalsQuery wrapper is always written, with the query at depth seven, or empty
          // when there is no query.
          wr.writeScheduleIntervalQuery(schedule.getIntervalsQuery(), 7);
          out.append(TEXT_736);

          // An accepted Action sits between the query and the intervals.
          if (accepts(schedule.getAction())) {
            out.append(TEXT_594);
            out.append(StringUtilities.toCDATA(schedule.getAction()));
            out.append("</Action>");
          }

          out.append(TEXT_737);
          // The intervals come from ScheduleUtils.getUniversalIntervals. Start, End and Value are
          // written as their string forms.
          for (OMInterval interval: ScheduleUtils.getUniversalIntervals(schedule)) {
            out.append(TEXT_738);
            out.append(interval.getStart());
            out.append(TEXT_739);
            out.append(interval.getEnd());
            out.append(TEXT_740);
            out.append(interval.getValue());
            out.append(TEXT_741);
          }
          out.append(TEXT_742);

          // Exceptions reuse the interval's End and Value pieces and add Annually first.
          for (OMException exception: schedule.getExceptions()) {
            out.append(TEXT_743);
            out.append(exception.isAnnually());

            out.append(TEXT_744);
            out.append(exception.getStart());
            out.append(TEXT_739);
            out.append(exception.getEnd());
            out.append(TEXT_740);
            out.append(exception.getValue());
            out.append(TEXT_745);
          }

          out.append(TEXT_746);
        }
        out.append(TEXT_747);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_748);

        // Dispatches on the kind of analysis element. The segment is committed before the check,
        // but an unsupported kind throws and ends generation anyway.
        for (OMAbstractDataElement dataElement: element.getAnalysisDataElements()) {
          wr.commitSegment();
          if (dataElement instanceof OMDataSet) {
            out.append(TEXT_749);
            analysisWriter.writeAxisDataElement((OMDataSet)dataElement);

            // SamplesToKeep closes the DataSet, after the axis fields that writeAxisDataElement
            // writes.
            out.append(TEXT_750);
            out.append(((OMDataSet)dataElement).getSamplesToKeep());

            out.append(TEXT_751);
          } else if (dataElement instanceof OMStatistics) {
            out.append(TEXT_752);
            analysisWriter.writeAnalysisDataElement((OMStatistics)dataElement);

            // Statistics record Discrete always and ValueCode only when accepted.
            out.append(TEXT_753);
            out.append(((OMStatistics)dataElement).isDiscrete());

            out.append("</Discrete>");
            if (accepts(((OMStatistics)dataElement).getValueCode())) {
              out.append(TEXT_755);
              out.append(StringUtilities.toCDATA(((OMStatistics)dataElement).getValueCode()));
              out.append("</ValueCode>");
            }
            out.append(TEXT_757);
          } else if (dataElement instanceof OMHistogramData) {
            OMHistogramData histogram = (OMHistogramData)dataElement;

            out.append(TEXT_758);
            analysisWriter.writeAnalysisDataElement(histogram);

            // Value is always written here, through toCDATA and at five tabs via TEXT_685.
            // TEXT_759 closes it and opens NumberOfIntervals.
            out.append(TEXT_685);
            out.append(StringUtilities.toCDATA(histogram.getValue()));

            out.append(TEXT_759);
            out.append(histogram.getNumberOfIntervals());

            out.append(TEXT_760);
            out.append(histogram.isMinMaxAutodetect());

            out.append("</MinMaxAutodetect>");

            if (accepts(histogram.getRangeMinExpression())) {
              out.append(TEXT_762);
              out.append(StringUtilities.toCDATA(histogram.getRangeMinExpression()));
              out.append("</RangeMinExpression>");
            }
            if (accepts(histogram.getRangeMaxExpression())) {
              out.append(TEXT_764);
              out.append(StringUtilities.toCDATA(histogram.getRangeMaxExpression()));
              out.append("</RangeMaxExpression>");
            }
            if (accepts(histogram.getInitialIntervalSize())) {
              out.append(TEXT_766);
              out.append(StringUtilities.toCDATA(histogram.getInitialIntervalSize()));
              out.append("</InitialIntervalSize>");
            }

            // The CDF, percentile and title fields are always written. LowPercent and HighPercent
            // use their string forms.
            out.append(TEXT_768);
            out.append(histogram.isCalculateCDF());

            out.append(TEXT_769);
            out.append(histogram.isCalculatePercentiles());

            out.append(TEXT_770);
            out.append(histogram.getLowPercent());

            out.append(TEXT_771);
            out.append(histogram.getHighPercent());

            out.append(TEXT_772);
            out.append(StringUtilities.toCDATA(histogram.getTitle()));

            out.append(TEXT_773);
          } else if (dataElement instanceof OMHistogram2DData) {
            OMHistogram2DData histogram2D = (OMHistogram2DData)dataElement;
            out.append(TEXT_774);
            analysisWriter.writeAnalysisDataElement(histogram2D);

            out.append(TEXT_775);
            // The interval counts are always written, and the four range expressions only when
            // accepts takes them.
            out.append(histogram2D.getHorizontalIntervals());

            out.append(TEXT_776);
            out.append(histogram2D.getVerticalIntervals());

            out.append("</VerticalIntervals>");
            if (accepts(histogram2D.getVerticalRangeFromExpression())) {
              out.append(TEXT_778);
              out.append(
                StringUtilities.toCDATA(histogram2D.getVerticalRangeFromExpression()));
              out.append("</VerticalRangeFromExpression>");
            }
            if (accepts(histogram2D.getVerticalRangeToExpression())) {
              out.append(TEXT_780);
              out.append(
                StringUtilities.toCDATA(histogram2D.getVerticalRangeToExpression()));
              out.append("</VerticalRangeToExpression>");
            }
            if (accepts(histogram2D.getHorizontalRangeFromExpression())) {
              out.append(TEXT_782);
              out.append(
                StringUtilities.toCDATA(histogram2D.getHorizontalRangeFromExpression()));
              out.append("</HorizontalRangeFromExpression>");
            }
            if (accepts(histogram2D.getHorizontalRangeToExpression())) {
              out.append(TEXT_784);
              out.append(
                StringUtilities.toCDATA(histogram2D.getHorizontalRangeToExpression()));
              out.append("</HorizontalRangeToExpression>");
            }

            // Envelopes are appended as raw doubles, so 3.0 prints as "3.0", and only under ALP.
            if (ALP) {
              for (double e: histogram2D.getEnvelopes()) {
                out.append(TEXT_786);
                out.append(e);
                out.append("</Envelope>");
              }
            }

            out.append(TEXT_788);
          } else {
            // Any other analysis element kind stops generation with IllegalStateException.
            throw new IllegalStateException(
              "Unsupported data analisys element: " + dataElement);
          }
        }

        out.append(TEXT_789);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_790);
        // Databases, text files and Excel files share one Connectivity segment, so any one of them
        // keeps the wrapper.
        for (OMDatabase database: element.getDatabases()) {
          wr.commitSegment();
          out.append(TEXT_791);
          wr.writeDatabase(database, 5);
          out.append(TEXT_792);
        }

        for (OMTextFile textFile: element.getTextFiles()) {
          wr.commitSegment();
          out.append(TEXT_793);
          wr.writeGraphicalElement(textFile, 5);
          out.append(TEXT_794);
          // Text files record Type, Url through toCDATA, an optional resource reference, then
          // Mode, CharsetName and Separators as their string forms.
          out.append(textFile.getType());

          out.append(TEXT_795);
          out.append(StringUtilities.toCDATA(textFile.getUrl()));
          out.append("</Url>");

          if (textFile.getResourceReference() != null) {
            out.append(TEXT_797);
            wr.writeReference(textFile.getResourceReference(), 6);
            out.append(TEXT_798);
          }

          out.append(TEXT_799);
          out.append(textFile.getMode());
          out.append(TEXT_800);
          out.append(textFile.getCharsetName());
          out.append(TEXT_801);
          out.append(textFile.getSeparators());
          out.append(TEXT_802);
        }

        for (OMExcelFile excelFile: element.getExcelFiles()) {
          wr.commitSegment();
          out.append(TEXT_803);
          wr.writeGraphicalElement(excelFile, 5);

          // Excel files record an optional resource reference and then the three flags, which are
          // always written.
          if (excelFile.getResourceReference() != null) {
            out.append(TEXT_797);
            wr.writeReference(excelFile.getResourceReference(), 6);
            out.append(TEXT_798);
          }
          out.append(TEXT_804);
          out.append(excelFile.isSaveInSnapshot());

          out.append(TEXT_805);
          out.append(excelFile.isLoadOnStartup());
          out.append(TEXT_806);
          out.append(excelFile.isSaveOnDispose());
          out.append(TEXT_807);
        }

        out.append(TEXT_808);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_809);
        // Each agent link holds its graphical fields, AgentLinkType, the agent type's Id when set,
        // Bidirectional, an optional peer Id, and the animation fields at depth five.
        for (OMAgentLink link: activeObjectClass.getAgentLinks()) {
          wr.commitSegment();
          out.append(TEXT_810);

          wr.writeGraphicalElement(link, 5);
          out.append(TEXT_811);
          out.append(link.getType());
          out.append("</AgentLinkType>");

          if (link.getAgentType() != null) {
            out.append(TEXT_813);
            out.append(link.getAgentType().getId());
            out.append("</AgentReferenceId>");
          }

          out.append(TEXT_815);
          out.append(link.isBidirectional());
          out.append("</AgentLinkBidirectional>");

          // Only links of the bidirectional kind can carry BidirectionalPeerId, and only when a
          // peer is set.
          if (link instanceof OMBidirectionalLinkToAgents) {
            final OMBidirectionalLinkToAgents biLink = (OMBidirectionalLinkToAgents)link;
            if (biLink.getBidirectionalPeer() != null) {
              out.append(TEXT_817);
              out.append(biLink.getBidirectionalPeer().getId());
              out.append("</BidirectionalPeerId>");
            }
          }

          wr.writeAgentLinkAnimation(link.getAnimationProperties(), 5);

          out.append(TEXT_819);
        }
        out.append(TEXT_820);
        wr.endSegment();
        // This line break lies outside any segment, so it stays even when both neighbouring
        // sections are deleted. The next startSegment keeps it out of the following section's
        // range.
        out.append(TEXT_2);

        wr.startSegment();
        out.append(TEXT_821);

        // Container links hold their graphical fields and, when set, the class reference at depth
        // six.
        for (OMContainerLink containerLink: activeObjectClass.getContainerLinks()) {
          wr.commitSegment();
          out.append(TEXT_822);
          wr.writeGraphicalElement(containerLink, 5);

          if (containerLink.getAocReference() != null) {
            out.append(TEXT_823);
            wr.writeReference(containerLink.getAocReference(), 6);
            out.append(TEXT_824);
          }

          out.append(TEXT_825);
        }
        out.append(TEXT_826);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_827);

        // Each embedded object is written by writeEmbeddedObject at depth five.
        for (OMEmbeddedObject embeddedObject: activeObjectClass.getEmbeddedObjects()) {
          wr.commitSegment();
          out.append(TEXT_828);
          wr.writeEmbeddedObject(embeddedObject, 5);
          out.append(TEXT_829);
        }

        out.append(TEXT_830);
        wr.endSegment();

        wr.startSegment();
        out.append(TEXT_831);
        // Omniverse connectors are written whether or not ALP is set.
        for (OMOmniverseConnector connector: element.getOmniverseConnectors()) {
          wr.commitSegment();
          out.append(TEXT_832);
          wr.writeOmniverseConnector(connector, 5);
          out.append(TEXT_833);
        }

        out.append(TEXT_834);
        wr.endSegment();

        out.append(TEXT_2);

        // The presentation generator's text for this class is appended as it is, after a line
        // break and before the end tags of the entry.
        out.append(presentationGenerator.processPresentableElements(activeObjectClass));

        out.append(TEXT_835);
      }
      out.append(TEXT_836);
    }

    // With no Java classes the section is never committed and leaves no text behind.
    Collection<OMJavaClass> javaClasses = ModelUtilities.filterIgnored(library.getJavaClasses());
    wr.startSegment();
    out.append(TEXT_837);
    for (OMJavaClass javaClass: javaClasses) {
      wr.commitSegment();
      out.append(TEXT_838);
      // Each Java class holds its named fields at depth three, a Folder Id only under ALP, and
      // Text only when accepts takes it.
      wr.writeNamedElement(javaClass, 3);
      if (ALP && javaClass.getFolder() != null) {
        out.append(TEXT_324);
        out.append(javaClass.getFolder().getId());
        out.append("</Folder>");
      }

      if (accepts(javaClass.getText())) {
        out.append(TEXT_839);
        out.append(StringUtilities.toCDATA(javaClass.getText()));
        out.append("</Text>");
      }
      out.append(TEXT_841);
    }
    out.append(TEXT_842);
    wr.endSegment();
    // This line break is kept whether or not the Java classes section survives.
    out.append(TEXT_2);

    // A null policy list writes nothing. A policy with no restrictions is skipped entirely.
    if (library.getLibraryPolicies() != null) {
      for (OMLibraryPolicy policy: library.getLibraryPolicies()) {
        if (policy.getRestrictions().size() > 0) {
          out.append(TEXT_843);
          // Edition is added only when the policy names an edition.
          if (policy.getProductEdition() != null) {
            out.append("Edition=\"");
            out.append(policy.getProductEdition());
            out.append("\"");
          }
          out.append(">");
          // Each restriction writes its Regex through toCDATA and its MaxCount as a number.
          for (OMRestriction restriction: policy.getRestrictions()) {
            out.append(TEXT_845);
            out.append(StringUtilities.toCDATA(restriction.getRegex()));
            out.append(TEXT_846);
            out.append(restriction.getMaxCount());
            out.append(TEXT_847);
          }
          out.append(TEXT_848);
        }
      }
    }

    // Four spaces are appended here whether or not a palette follows.
    out.append("    ");
    OMLibraryPaletteDescriptor paletteDescriptor = library.getPaletteDescriptor();
    if (paletteDescriptor != null) {
      out.append(TEXT_850);
      // Categories and extra elements are written in the iteration order of the maps.
      Map<String, List<Object>> categories = paletteDescriptor.getCategories();
      Map<String, List<Object>> extraElements = paletteDescriptor.getExtraElements();
      for (Map.Entry<String, List<Object>> entry: categories.entrySet()) {
        out.append(TEXT_851);
        out.append(entry.getKey());
        out.append("</Id>");
        for (Object element: entry.getValue()) {
          // A Class entry writes its fully qualified name, a class entry writes the name of its
          // active object class, and anything else writes its string form as LibraryElement.
          if (element instanceof Class<?>) {
            Class<?> elementClass = (Class<?>)element;
            out.append(TEXT_852);
            out.append(elementClass.getName());
            out.append("</Element>");
          } else if (element instanceof OMAOCEntry) {
            final OMAOCEntry entry2 = (OMAOCEntry)element;
            out.append(TEXT_853);
            out.append(entry2.getActiveObjectClass().getName());
            out.append("</ActiveObjectClass>");
          } else {
            out.append(TEXT_854);
            out.append(element);
            out.append("</LibraryElement>");
          }
        }
        out.append(TEXT_856);
      }
      out.append(TEXT_857);

      // Extra elements are written only when the map is non-empty, and only Class entries inside
      // them produce output; other objects are skipped.
      if (!extraElements.isEmpty()) {
        out.append(TEXT_858);
        for (Map.Entry<String, List<Object>> entry: extraElements.entrySet()) {
          out.append(TEXT_859);
          out.append(entry.getKey());
          out.append("</Name>");
          for (Object element: entry.getValue()) {
            if (element instanceof Class<?>) {
              Class<?> elementClass = (Class<?>)element;
              out.append(TEXT_860);
              out.append(elementClass.getName());
              out.append("</Element>");
            }
          }
          out.append(TEXT_861);
        }
        out.append(TEXT_862);
      }
      out.append(TEXT_863);
    }

    List<OMResource> resources = library.getResources();
    wr.startSegment();
    out.append(TEXT_864);
    for (OMResource resource: resources) {
      // A resource marked unused neither commits nor writes anything, so a library whose resources
      // are all unused gets no ModelResources element.
      if (resource.isUnused()) {
        continue;
      }
      wr.commitSegment();
      out.append(TEXT_865);
      wr.writeModelElement(resource, 3);

      out.append(TEXT_866);
      // The path is turned into a platform-independent string first, so the text does not depend
      // on the system's file separator.
      out.append(StringUtilities.toCDATA(ModelUtilities.toPlatformIndependentString(resource.getPath())));
      out.append(TEXT_867);
      out.append(resource.isReferencedFromUserCode());
      out.append(TEXT_868);
      // Location is FILE_SYSTEM under ALP and JAR otherwise.
      out.append(ALP ? ResourceFileLocation.FILE_SYSTEM : ResourceFileLocation.JAR);
      out.append(TEXT_869);
    }
    out.append(TEXT_870);
    wr.endSegment();

    // Closes the root element after a blank line and ends the text with one more line break.
    out.append(TEXT_871);
    out.append(TEXT_2);

    // The finished buffer goes through dropUnset, and the result of that call is what generate
    // returns.
    return dropUnset(out);
  }

}
