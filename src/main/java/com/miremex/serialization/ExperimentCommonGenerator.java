/*
 * Builds the XML text of an OMExperiment by appending fixed tag fragments and element values to
 * one StringBuffer, which generate returns as a String. Each instance fixes its line separator NL
 * at construction, either the one passed to create or the platform default, and every fragment
 * that contains NL is built from it. generate declares two local classes. Common holds the shared
 * writers for Ids, names, code values, database queries, references, embedded objects and similar
 * parts, and Analysis writes data elements through a Common instance. After the experiment's own
 * fields, each list on the experiment becomes an optional section, and mark, keep and rollback
 * delete that section again when it holds no item. Text from the caller's PresentationGenerator is
 * appended last.
 */
package com.miremex.serialization;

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
import com.miremex.objectmodel.elements.OMAgentLinkAnimationProperties;
import com.miremex.objectmodel.elements.OMEntityCodeValue;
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
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.geometry.OMPoint3D;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMCustomDistribution;
import com.miremex.objectmodel.elements.graphical.OMCustomDistributionOptionValue;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.OMGenericParameterSubstitute;
import com.miremex.objectmodel.elements.graphical.OMOmniverseConnector;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.OMStatisticsItem;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMAbstractDataElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMAxisDataElement;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMDataSet;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogram2DData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMHistogramData;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMStatistics;
import com.miremex.objectmodel.elements.graphical.connections.OMFlow;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.connectivity.OMExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.OMTextFile;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.pedestrian.OMAbstractQueuePath;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractRoadMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMAbstractSideRoadMarkup;
import com.miremex.objectmodel.elements.graphical.schedule.OMDatabaseScheduleIntervalQuery;
import com.miremex.objectmodel.elements.graphical.schedule.OMException;
import com.miremex.objectmodel.elements.graphical.schedule.OMInterval;
import com.miremex.objectmodel.elements.graphical.schedule.OMSchedule;
import com.miremex.objectmodel.elements.graphical.tablefunction.OMTableFunction;
import com.miremex.objectmodel.elements.graphical.variables.EditorControlEnum;
import com.miremex.objectmodel.elements.graphical.variables.FakeParameters;
import com.miremex.objectmodel.elements.graphical.variables.LogicalOperator;
import com.miremex.objectmodel.elements.graphical.variables.OMAuxVariable;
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
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.util.ScheduleUtils;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.util.Logger;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import org.javatuples.Pair;

/**
 * Holds the fixed XML fragments for experiment serialization; the generated text is built by
 * joining these fragments with values placed between them.
 */
@SuppressWarnings("unused")
public class ExperimentCommonGenerator extends CodeTemplate {
  /**
   * Static hand-off slot for the line separator. create fills it just before constructing and
   * clears it right after, so it holds a value only while create runs. The NL initializer reads it
   * once per instance. Because the field is static, every construction in the JVM reads the same
   * slot.
   */
  protected static String nl;
  /**
   * Synchronized because the line separator is handed to the new instance through the shared
   * static nl. Two callers at once could otherwise build instances with each other's separator.
   */
  public static synchronized ExperimentCommonGenerator create(String lineSeparator)
  {
    // Field initializers run inside the constructor call below, so NL picks up this value before
    // the constructor body runs.
    nl = lineSeparator;
    ExperimentCommonGenerator result = new ExperimentCommonGenerator();
    // Cleared so that an instance built later with the public constructor falls back to the system
    // line separator instead of keeping this one.
    nl = null;
    // Example: on a platform whose separator is "\r\n", create("\n") returns an instance whose
    // TEXT_2 is "\n" and whose TEXT_116 is "\n", five tabs and "<AutoUpdate>". A later new
    // ExperimentCommonGenerator() on the same platform gets "\r\n", because nl has been cleared by
    // then.
    return result;
  }

  /**
   * Line separator: nl when it is set, else the system's one
   *
   * NL must stay declared above every TEXT_ field, because instance initializers run in textual
   * order and each fragment reads NL while it is built. If it sat below them, NL would still be
   * null, and String.valueOf or append would write the four letters "null" into the output. A
   * non-null static nl overrides the platform line separator. The choice is fixed per instance at
   * construction, so changing nl later does not alter fragments already built.
   *
   * Fixed once per instance. A null nl means the system "line.separator" property is used, for
   * example "\r\n" on Windows and "\n" on Linux. This field must stay above every TEXT field that
   * uses NL. Instance initializers run in textual order, and a forward reference by simple name
   * will not compile.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = "";
  /**
   * Unlike the tag fragments, this one depends on the separator chosen at construction.
   */
  protected final String TEXT_2 = NL;
  /**
   * TEXT_3 to TEXT_8 are the Id, Name and Description tags, in the order that writeElementBase and
   * writeNamedElement emit them. The Id value is appended directly. Name and Description pass
   * through StringUtilities.toCDATA, and each is written only for non-empty text.
   */
  protected final String TEXT_3 = "<Id>";
  protected final String TEXT_4 = "</Id>";
  protected final String TEXT_5 = "<Name>";
  protected final String TEXT_6 = "</Name>";
  protected final String TEXT_7 = "<Description>";
  protected final String TEXT_8 = "</Description>";
  /**
   * TEXT_9 to TEXT_20 are the per-element USD tags from the USD branch of writeNamedElement. Each
   * sits at the element's own depth, and no wrapper element surrounds the group. A reader meets
   * them between Description and ExcludeFromBuild.
   */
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
  /**
   * TEXT_21 to TEXT_28 frame the attribute list. The list tag sits at the element's depth and each
   * UsdAttribute one level deeper. The attribute's Id, Name, optional Value and UsdIsVariant sit
   * two levels deeper, in that order, with Id first because writeElementBase is called before
   * Name.
   */
  protected final String TEXT_22 = "<UsdAttribute>";
  protected final String TEXT_23 = "<Value>";
  protected final String TEXT_24 = "</Value>";
  protected final String TEXT_25 = "<UsdIsVariant>";
  protected final String TEXT_26 = "</UsdIsVariant>";
  protected final String TEXT_27 = "</UsdAttribute>";
  protected final String TEXT_28 = "</UsdAttributesAndVariants>";
  /**
   * ExcludeFromBuild and CustomModifierCode end the named-element part. writeNamedElement writes
   * them after the USD block, so every element writer that starts with writeNamedElement ends its
   * shared part with these two optional tags.
   */
  protected final String TEXT_29 = "<ExcludeFromBuild>";
  protected final String TEXT_30 = "</ExcludeFromBuild>";
  protected final String TEXT_31 = "<CustomModifierCode>";
  /**
   * Closing X and opening Y are merged into one fragment. TEXT_45 + "10" + TEXT_46 + "20" +
   * TEXT_47 gives "<X>10</X><Y>20</Y>".
   */
  protected final String TEXT_32 = "</CustomModifierCode>";
  /**
   * TEXT_33 to TEXT_36 are the two fields that writeRoadMarkup adds after the full animation-layer
   * element. Both are always written. OnForwardSide holds the text of a boolean, true or false.
   */
  protected final String TEXT_33 = "<Offset>";
  /**
   * Opens both Label and X, so TEXT_49 must be the matching closer for Y and Label. The same
   * pattern holds for TEXT_111 with TEXT_112 or TEXT_115.
   */
  protected final String TEXT_34 = "</Offset>";
  protected final String TEXT_35 = "<OnForwardSide>";
  protected final String TEXT_36 = "</OnForwardSide>";
  /**
   * TEXT_37 to TEXT_42 match writeQueuePath. Reversed and LimitedCapacity are always present.
   * Capacity appears only when accepts passes for getCapacity, and its text then passes through
   * toCDATA.
   */
  protected final String TEXT_37 = "<Reversed>";
  protected final String TEXT_38 = "</Reversed>";
  protected final String TEXT_39 = "<LimitedCapacity>";
  protected final String TEXT_40 = "</LimitedCapacity>";
  protected final String TEXT_41 = "<Capacity>";
  protected final String TEXT_42 = "</Capacity>";
  /**
   * AdditionalClassCode is written by writeContainerElement and by writeEmbeddedObject, each time
   * only when accepts passes for getAdditionalCode, and always at the element's own depth.
   */
  protected final String TEXT_43 = "<AdditionalClassCode>";
  protected final String TEXT_44 = "</AdditionalClassCode>";
  /**
   * TEXT_45 to TEXT_47 keep a position on one line. writeGraphicalElement, the point-list writers
   * and the point helpers put X and Y side by side with no line break, so "<X>" and "</X><Y>" must
   * stay right next to the two numbers.
   */
  protected final String TEXT_45 = "<X>";
  /**
   * TEXT_60 to TEXT_64 frame an element whose tag name and Class attribute are supplied at run
   * time. For example, "<" + "Foo" + " Class=\"" + "Bar" + "\">" ... "</" + "Foo" + ">" gives <Foo
   * Class="Bar">...</Foo>. The same name must be written in both the opening and the closing
   * parts.
   */
  protected final String TEXT_46 = "</X><Y>";
  protected final String TEXT_47 = "</Y>";
  /**
   * TEXT_48 and TEXT_49 wrap the label offset the same way as the element position. Label opens in
   * the same fragment as X and closes in the same fragment as Y, so the whole label lands on one
   * line.
   */
  protected final String TEXT_48 = "<Label><X>";
  protected final String TEXT_49 = "</Y></Label>";
  /**
   * TEXT_50 to TEXT_55 are the three flags that close every graphical element, always in this
   * order after the position and the optional label. PublicFlag comes from isPublicFlag,
   * PresentationFlag from isShowAtRuntime and ShowLabel from isShowLabel.
   */
  protected final String TEXT_50 = "<PublicFlag>";
  protected final String TEXT_51 = "</PublicFlag>";
  protected final String TEXT_52 = "<PresentationFlag>";
  protected final String TEXT_53 = "</PresentationFlag>";
  protected final String TEXT_54 = "<ShowLabel>";
  /**
   * Ends inside the open attribute value, so a class name and then TEXT_62 must follow before the
   * element content. TEXT_124 and TEXT_267 end the same way.
   */
  protected final String TEXT_55 = "</ShowLabel>";
  /**
   * Lock and DrawMode follow the graphical flags only for animation-layer elements. Road markups
   * are among them, because writeRoadMarkup starts with writeAnimationLayerElement.
   */
  protected final String TEXT_56 = "<Lock>";
  protected final String TEXT_57 = "</Lock>";
  protected final String TEXT_58 = "<DrawMode>";
  protected final String TEXT_59 = "</DrawMode>";
  /**
   * In writeUnitValueTag, writeCodeValueTag and the database and entity value writers, the Class
   * attribute of these frames comes from XmlAlpConstants.element2tag. The caller picks the tag
   * name, for example DefaultValue, InitialValue or Value, and the same name is reused for the
   * closer.
   */
  protected final String TEXT_60 = "<";
  protected final String TEXT_61 = " Class=\"";
  protected final String TEXT_62 = "\">";
  protected final String TEXT_63 = "</";
  protected final String TEXT_64 = ">";
  /**
   * TEXT_65 and TEXT_66 are the only two typed Value forms that writeValueTag knows. A Double 2.0
   * is written as <Value Class="Double">2</Value> through formatNumber, and a Long 2 as <Value
   * Class="Long">2</Value>. Only the Class attribute tells the two apart.
   */
  protected final String TEXT_65 = "<Value Class=\"Double\">";
  protected final String TEXT_66 = "<Value Class=\"Long\">";
  /**
   * Code holds the expression text of a code value, wrapped by toCDATA. It sits one level deeper
   * than the element that carries the Class attribute, and an optional Unit may follow it at the
   * same depth.
   */
  protected final String TEXT_67 = "<Code>";
  protected final String TEXT_68 = "</Code>";
  /**
   * The unit element keeps its Class attribute and its text on one line: "<Unit Class=\"", the
   * element2tag name, "\">", the unit through toCDATA, then "</Unit>".
   */
  protected final String TEXT_69 = "<Unit Class=\"";
  protected final String TEXT_70 = "</Unit>";
  /**
   * TEXT_71 to TEXT_84 are the reference wrappers of database queries. Each wrapper opens and
   * closes on its own line, and the reference inside goes one level deeper. A null reference
   * leaves the two wrapper lines next to each other with nothing between them.
   */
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
  /**
   * The leading tabs only indent the Array children and carry no meaning in the XML. Two tabs mark
   * the nesting level under CustomExpression.
   */
  protected final String TEXT_85 = "<Type>";
  protected final String TEXT_86 = "</Type>";
  /**
   * ColumnReference is shared by query code values, query conditions and context-table column
   * values. In every case the reference inside sits two levels below the element that encloses the
   * ColumnReference tag.
   */
  protected final String TEXT_87 = "<ColumnReference>";
  protected final String TEXT_88 = "</ColumnReference>";
  protected final String TEXT_89 = ";";
  /**
   * Operator is the last child of a query Condition and comes after the optional Value. Its text
   * is the condition's operator through String.valueOf.
   */
  protected final String TEXT_90 = "<Operator>";
  protected final String TEXT_91 = "</Operator>";
  /**
   * TEXT_92 to TEXT_95 belong to writeEntityCodeValue. They hold a boolean flag and a wrapper with
   * a whole embedded object two levels below the value element.
   */
  protected final String TEXT_92 = "<IsAgentEntity>";
  protected final String TEXT_93 = "</IsAgentEntity>";
  protected final String TEXT_94 = "<EntityEmbeddedObject>";
  protected final String TEXT_95 = "</EntityEmbeddedObject>";
  /**
   * writeUnitable appends "</Unit> " with the same trailing space as TEXT_97, so a space comes
   * before the next line break in the output. The unit text here goes through String.valueOf
   * rather than toCDATA, and carries no Class attribute, unlike TEXT_69.
   */
  protected final String TEXT_96 = "<Unit>";
  protected final String TEXT_97 = "</Unit> ";
  /**
   * TEXT_98 to TEXT_107 are the array layout used by writeArrayDimensions. Array sits at the
   * caller's depth, Dimension and CustomExpression one tab deeper, and Coordinate and Expression
   * two tabs deeper. Those extra tabs belong to the fragments, not to the depth argument.
   */
  protected final String TEXT_98 = "<Array>";
  protected final String TEXT_99 = "\t<Dimension>";
  /**
   * Used in place of TEXT_47 for points with a third coordinate. "</Y><Z>" keeps Y closed before Z
   * opens.
   */
  protected final String TEXT_100 = "\t</Dimension>";
  protected final String TEXT_101 = "\t<CustomExpression>";
  /**
   * Fragments that start with NL begin a new line indented by five tabs. Their output therefore
   * changes with the separator chosen in create.
   */
  protected final String TEXT_102 = "\t\t<Coordinate>";
  protected final String TEXT_103 = "\t\t</Coordinate>";
  protected final String TEXT_104 = "\t\t<Expression>";
  protected final String TEXT_105 = "</Expression>";
  protected final String TEXT_106 = "\t</CustomExpression>";
  protected final String TEXT_107 = "</Array>";
  /**
   * Shadow wraps only an Id one level deeper. writeShadows emits one Shadow per entry of
   * getShadows, in list order.
   */
  protected final String TEXT_108 = "<Shadow>";
  protected final String TEXT_109 = "</Shadow>";
  protected final String TEXT_110 = "<Points>";
  /**
   * Each Point takes one line, one level deeper than Points. A 2D point closes with TEXT_112 and a
   * 3D point with TEXT_115, so a mixed pair such as TEXT_111 with TEXT_115 would leave Y unclosed.
   */
  protected final String TEXT_111 = "<Point><X>";
  protected final String TEXT_112 = "</Y></Point>";
  protected final String TEXT_113 = "</Points>";
  protected final String TEXT_114 = "</Y><Z>";
  protected final String TEXT_115 = "</Z></Point>";
  /**
   * writeUpdatingElement appends TEXT_116 to TEXT_120 directly instead of building them from
   * TEXT_2 and an indent, which is why they carry their own NL. AutoUpdate and the
   * RecurrenceProperties tags land at five tabs, and writeRecurringEventProperties writes the
   * content between them at depth 6.
   */
  protected final String TEXT_116 = NL + "\t\t\t\t\t<AutoUpdate>";
  protected final String TEXT_117 = "</AutoUpdate>" + NL + "\t\t\t\t\t<RecurrenceProperties>";
  protected final String TEXT_118 = NL + "\t\t\t\t\t</RecurrenceProperties>";
  protected final String TEXT_119 = NL + "\t\t\t\t\t<Logging>";
  protected final String TEXT_120 = "</Logging>";
  /**
   * TEXT_121 to TEXT_130 are the Output tags of writeOutput. Output wraps a full graphical element
   * one level deeper. UnitType, UnitOfValue, ComputationMoment and ComputationDate sit beside
   * those fields at the same inner depth.
   */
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
  /**
   * writeRecurringEventProperties always writes OccurrenceAtTime and OccurrenceDate right after
   * the Id. The occurrence-time and recurrence codes after them are optional code value elements.
   */
  protected final String TEXT_131 = "<OccurrenceAtTime>";
  protected final String TEXT_132 = "</OccurrenceAtTime>";
  protected final String TEXT_133 = "<OccurrenceDate>";
  protected final String TEXT_134 = "</OccurrenceDate>";
  /**
   * TEXT_135 to TEXT_168 belong to writeOmniverseConnector. The seven settings from
   * UsdConnectionMode to UsdConnectorPort are always written, then come the optional transform
   * codes, and UsdMirrorBasis closes the group.
   */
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
  /**
   * The nine transform codes, from Dx to ScaleZ, are each written only when accepts passes. Their
   * text is appended directly, with no toCDATA wrapping.
   */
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
  /**
   * TEXT_169 to TEXT_186 follow the order of writeRouteProviderProperties. The two
   * resource-reference wrappers are always written, so a missing reference still leaves an empty
   * pair of tags.
   */
  protected final String TEXT_169 = "<RouteProviderType>";
  protected final String TEXT_170 = "</RouteProviderType>";
  protected final String TEXT_171 = "<RouteNotFound>";
  protected final String TEXT_172 = "</RouteNotFound>";
  /**
   * TEXT_187 to TEXT_192 lay out one block whose tag name is given at run time. The opening ends
   * at "<", so the name and ">" must follow. The children sit one tab deeper than the block. The
   * block closes at "</", so the same name and ">" must follow again.
   */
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
   * Worked example with NL "\n" and tag StatisticsItem. TEXT_187 gives "\n", five tabs and "<",
   * and "StatisticsItem>" follows. The Id comes next at depth 6. TEXT_188 to TEXT_191 put Name,
   * Type, Expression and Condition on their own lines at six tabs. TEXT_192 followed by
   * "StatisticsItem>" closes at five tabs.
   */
  protected final String TEXT_187 = NL + "\t\t\t\t\t<";
  protected final String TEXT_188 = NL + "\t\t\t\t\t\t<Name>";
  /**
   * Closes a tag with no content. This can only follow an open tag whose ">" has not yet been
   * written, such as one started with TEXT_60.
   */
  protected final String TEXT_189 = "</Name>" + NL + "\t\t\t\t\t\t<Type>";
  /**
   * Elements written with this fragment are marked Contained="true"; TEXT_206 writes the same
   * element with Contained="false". Both use TEXT_205 as the closer.
   */
  protected final String TEXT_190 = "</Type>" + NL + "\t\t\t\t\t\t<Expression>";
  protected final String TEXT_191 = "</Expression>" + NL + "\t\t\t\t\t\t<Condition>";
  protected final String TEXT_192 = "</Condition>" + NL + "\t\t\t\t\t</";
  /**
   * ItemName, ClassName and PackageName come out in reverse order of nesting. A full item
   * reference writes PackageName, then ClassName, then ItemName, all at the same depth, because
   * each reference writer emits its parent first.
   */
  protected final String TEXT_193 = "<ItemName>";
  protected final String TEXT_194 = "</ItemName>";
  protected final String TEXT_195 = "<ClassName>";
  protected final String TEXT_196 = "</ClassName>";
  protected final String TEXT_197 = "<PackageName>";
  protected final String TEXT_198 = "</PackageName>";
  /**
   * Item entries come from writeParameterMapping, where Key and Value each hold a reference one
   * level further in. Key also appears inside editor Property entries in writeEmbeddedObject, and
   * there it holds plain key text on the same line.
   */
  protected final String TEXT_199 = "<Item>";
  protected final String TEXT_200 = "<Key>";
  protected final String TEXT_201 = "</Key>";
  protected final String TEXT_202 = "</Item>";
  /**
   * "/>" closes the empty form that writeIntegerTag uses for a null value, which gives, for
   * example, "<Color/>".
   */
  protected final String TEXT_203 = "/>";
  /**
   * TEXT_204 to TEXT_206 give one line per enum constant in writeEnumSet. A set over an enum with
   * four constants therefore always yields exactly four Element lines, whatever the set holds.
   */
  protected final String TEXT_204 = "<Element Contained=\"true\">";
  protected final String TEXT_205 = "</Element>";
  protected final String TEXT_206 = "<Element Contained=\"false\">";
  /**
   * TEXT_207 to TEXT_246 follow the order of writeEmbeddedObject: PresentationId,
   * ActiveObjectClass, the substitutes and Parameters in ALP mode, then ReplicationFlag and the
   * placement, initialization and database-mapping fields, with Logging last.
   */
  protected final String TEXT_207 = "<PresentationId>";
  protected final String TEXT_208 = "</PresentationId>";
  protected final String TEXT_209 = "<ActiveObjectClass>";
  protected final String TEXT_210 = "</ActiveObjectClass>";
  protected final String TEXT_211 = "<GenericParameterSubstitute>";
  protected final String TEXT_212 = "<GenericParameterSubstituteReference>";
  protected final String TEXT_213 = "</GenericParameterSubstituteReference>";
  protected final String TEXT_214 = "</GenericParameterSubstitute>";
  /**
   * A complete element with a fixed value, so it has no separate closing fragment.
   */
  protected final String TEXT_215 = "<Parameters>";
  /**
   * Each Parameter holds a Name, an optional Value code element and an optional Properties list.
   * Property entries sit two levels below Parameter, and their Key and Value one level deeper
   * again.
   */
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
  /**
   * InitialLocationType and InitializationType are always written, through String.valueOf. The
   * code tags around them in writeEmbeddedObject are optional.
   */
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
  /**
   * QuantityColumn is always written, even for a null reference. ParameterToDatabaseColumnMapping
   * appears only for a mapping that is non-null and not empty.
   */
  protected final String TEXT_242 = "<QuantityColumn>";
  protected final String TEXT_243 = "</QuantityColumn>";
  protected final String TEXT_244 = "<ParameterToDatabaseColumnMapping>";
  protected final String TEXT_245 = "</ParameterToDatabaseColumnMapping>";
  protected final String TEXT_246 = "<Logging>";
  /**
   * TEXT_247 to TEXT_266 are the database connection fields in the order writeDatabase uses. They
   * all sit at the database's depth, after its graphical-element fields.
   */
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
   * The attribute value is the node operator through String.valueOf. For an operator whose string
   * form is X, the opener is <HideConditions Operator="X">, and the closer TEXT_268 carries no
   * attribute.
   */
  protected final String TEXT_267 = "<HideConditions Operator=\"";
  protected final String TEXT_268 = "</HideConditions>";

  /**
   * Callers that need a specific line separator should use create. This constructor picks NL from
   * whatever is in the static nl at that moment.
   */
  public ExperimentCommonGenerator()
  {
    // Set in the constructor body, which runs after all field initializers above. Every instance
    // therefore has ALP set to true, whichever way it was created.
    ALP = true;
  }


  /*
   * Holds the text pieces that are joined to write an experiment as XML. Each opening piece stops
   * where a value goes in, and the matching closing piece picks up after it. So the pieces must be
   * emitted in pairs and in the order given here. Leading tabs set the nesting depth: three for the
   * experiment's own children, four for Variable, Function and TableFunction, five for Properties,
   * and six for their children. NL is read once, at construction, so changing nl later does not
   * affect an existing instance.
   */
  
  /**
   * These line and HideCondition pieces have no leading NL, so they continue the current output
   * line instead of starting a new one.
   */
  protected final String TEXT_269 = "<DrawLine>true</DrawLine>";
  /**
   * TEXT_270 to TEXT_281 match writeAgentLinkAnimationProperties. LineStyle, LineWidth,
   * LineZOrder, LineArrow and LineArrowPosition are always written. DrawLine and LineColor are
   * optional. LineWidth passes through formatNumber, so 2.0 is written as 2.
   */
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

  /**
   * TEXT_282 to TEXT_287 make one entry of writeHideConditionList. Inside HideCondition, one level
   * deeper, come the condition's named-element fields, ParameterId taken from its parameter's Id,
   * Operation, and an optional Value code element.
   */
  protected final String TEXT_282 = "<HideCondition>";
  protected final String TEXT_283 = "<ParameterId>";
  protected final String TEXT_284 = "</ParameterId>";
  protected final String TEXT_285 = "<Operation>";
  protected final String TEXT_286 = "</Operation>";
  protected final String TEXT_287 = "</HideCondition>";
  
  /**
   * NL must stay declared above every piece that uses it. Instance fields initialise in textual
   * order, and using a simple name above its declaration does not compile.
   */
  protected final String TEXT_288 = NL + "\t\t\t\t\t<FreezeXAxis>";
  /**
   * writeAxisDataElement always writes FreezeXAxis after the data-element fields. The two axis
   * expressions after it appear only when accepts passes, each through toCDATA.
   */
  protected final String TEXT_289 = "</FreezeXAxis>";

  protected final String TEXT_290 = NL + "\t\t\t\t\t<HorizontalAxisExpression>";
  protected final String TEXT_291 = "</HorizontalAxisExpression>";
  protected final String TEXT_292 = NL + "\t\t\t\t\t<VerticalAxisExpression>";
  protected final String TEXT_293 = "</VerticalAxisExpression>";
  /**
   * TEXT_294 to TEXT_318 are the experiment's own settings at three tabs. generate writes them in
   * this order, right after the container fields that writeContainerElement emits at depth 3.
   */
  protected final String TEXT_294 = NL + "\t\t\t<Import>";
  protected final String TEXT_295 = "</Import>";
  protected final String TEXT_296 = NL + "\t\t\t<CommandLineArguments>";
  protected final String TEXT_297 = "</CommandLineArguments>";
  protected final String TEXT_298 = NL + "\t\t\t<InitialSetupCode>";
  protected final String TEXT_299 = "</InitialSetupCode>";
  /**
   * MaximumMemory, RandomNumberGenerationType and CustomGeneratorCode are always written as one
   * run of three elements. Only the optional tags before and after the run depend on accepts
   * tests.
   */
  protected final String TEXT_300 = NL + "\t\t\t<MaximumMemory>";
  /**
   * This piece closes one element and opens the next, so the two values go out back to back with
   * nothing between them. The same holds for 302, 311, 325, 329 to 331, 353, 365, 376, 393, 404,
   * 409 and 410.
   */
  protected final String TEXT_301 = "</MaximumMemory>" + NL + "\t\t\t<RandomNumberGenerationType>";
  protected final String TEXT_302 = "</RandomNumberGenerationType>" + NL + "\t\t\t<CustomGeneratorCode>";
  protected final String TEXT_303 = "</CustomGeneratorCode>";
  /**
   * The three run hooks are each written only when accepts passes, with their code wrapped by
   * toCDATA and the closing tag on the same line.
   */
  protected final String TEXT_304 = NL + "\t\t\t<BeforeEachExperimentRunCode>";
  protected final String TEXT_305 = "</BeforeEachExperimentRunCode>";
  protected final String TEXT_306 = NL + "\t\t\t<BeforeSimulationRunCode>";
  protected final String TEXT_307 = "</BeforeSimulationRunCode>";
  protected final String TEXT_308 = NL + "\t\t\t<AfterSimulationRunCode>";
  protected final String TEXT_309 = "</AfterSimulationRunCode>";
  /**
   * SeedValue and SelectionModeForSimultaneousEvents are always written back to back, and both
   * values are appended through String.valueOf.
   */
  protected final String TEXT_310 = NL + "\t\t\t<SeedValue>";
  protected final String TEXT_311 = "</SeedValue>" + NL + "\t\t\t<SelectionModeForSimultaneousEvents>";
  protected final String TEXT_312 = "</SelectionModeForSimultaneousEvents>";
  protected final String TEXT_313 = NL + "\t\t\t<VmArgs>";
  protected final String TEXT_314 = "</VmArgs>";
  /**
   * LoadRootFromSnapshot is a boolean that is always written. The snapshot reference after it goes
   * at depth 4, one level inside its three-tab wrapper.
   */
  protected final String TEXT_315 = NL + "\t\t\t<LoadRootFromSnapshot>";
  protected final String TEXT_316 = "</LoadRootFromSnapshot>";
  protected final String TEXT_317 = NL + "\t\t\t<SnapshotFileReference>";
  /**
   * Unlike most closing pieces, this one starts on a new line, so the reference content sits
   * between the two tag lines.
   */
  protected final String TEXT_318 = NL + "\t\t\t</SnapshotFileReference>";
  /**
   * TEXT_319 to TEXT_388 describe the Variables section. Each Variable sits at four tabs and its
   * Id at five. One Properties element at five tabs follows, with attributes that depend on the
   * variable kind and children mostly at six.
   */
  protected final String TEXT_319 = NL + "\t\t\t<Variables>";
  /**
   * Attribute pieces end inside an open double quote, and the next piece begins with the closing
   * quote. A value placed between them lands inside the quotes exactly as given.
   */
  protected final String TEXT_320 = NL + "\t\t\t\t<Variable Class=\"";
  /**
   * Example: SaveInSnapshot true, Constant false, an access type printing as X and StaticVariable
   * false give <Properties SaveInSnapshot="true" Constant="false" AccessType="X"
   * StaticVariable="false">, then a new line with six tabs and <Type>. generate appends the middle
   * attribute names as literals equal to TEXT_322 to TEXT_324.
   */
  protected final String TEXT_321 = NL + "\t\t\t\t\t<Properties SaveInSnapshot=\"";
  protected final String TEXT_322 = "\" Constant=\"";
  protected final String TEXT_323 = "\" AccessType=\"";
  protected final String TEXT_324 = "\" StaticVariable=\"";
  /**
   * TEXT_325 ends the Properties start tag and opens Type at six tabs. Plain variables and
   * parameters share it, so both put Type first inside Properties.
   */
  protected final String TEXT_325 = "\">" + NL + "\t\t\t\t\t\t<Type>";
  /**
   * "</Type>" is followed by trailing spaces, which stay in the output before the next fragment's
   * line break.
   */
  protected final String TEXT_326 = "</Type>        ";
  protected final String TEXT_327 = NL + "\t\t\t\t\t</Properties>";
  /**
   * Stock variables put Array in the Properties start tag. TEXT_329 then places EquationStyle,
   * Width and Height at five tabs, the same depth as Properties itself, while Expression and
   * InitialValue go at six.
   */
  protected final String TEXT_328 = NL + "\t\t\t\t\t<Properties Array=\"";
  protected final String TEXT_329 = "\">" + NL + "\t\t\t\t\t<EquationStyle>";
  protected final String TEXT_330 = "</EquationStyle>" + NL + "\t\t\t\t\t<Width>";
  protected final String TEXT_331 = "</Width>" + NL + "\t\t\t\t\t<Height>";
  protected final String TEXT_332 = "</Height>";
  /**
   * For stock, flow and auxiliary variables, Expression, InitialValue and the like are plain CDATA
   * tags. They are not code value elements with a Class attribute.
   */
  protected final String TEXT_333 = NL + "\t\t\t\t\t\t<Expression>";
  
  protected final String TEXT_334 = NL + "\t\t\t\t\t\t<InitialValue>";
  protected final String TEXT_335 = "</InitialValue>";
  
  /**
   * Collection variables close the start tag after StaticVariable with TEXT_336, so
   * CollectionClass is the first child and is always present. ElementClass and ValueElementClass
   * follow only when non-null.
   */
  protected final String TEXT_336 = "\">" + NL + "\t\t\t\t\t\t<CollectionClass>";
  protected final String TEXT_337 = "</CollectionClass>";
  protected final String TEXT_338 = NL + "\t\t\t\t\t\t<ElementClass>";
  protected final String TEXT_339 = "</ElementClass>";
  protected final String TEXT_340 = NL + "\t\t\t\t\t\t<ValueElementClass>";
  protected final String TEXT_341 = "</ValueElementClass>";
  /**
   * Ends with an extra NL, so whatever follows starts on a fresh line.
   */
  protected final String TEXT_342 = NL + "\t\t\t\t\t</Properties>" + NL;
  /**
   * The start tag stays open after "Properties ". Each optional attribute is then written as name
   * piece, value, and TEXT_345, which closes the quote and leaves a space before the next
   * attribute.
   */
  protected final String TEXT_343 = NL + "\t\t\t\t\t<Properties ";
  /**
   * For flows, TEXT_344 and TEXT_346 each pair with TEXT_345. Example: a source with Id 7 and a
   * target that is not an OMAbstractModelElement yield SourceId="7" followed by a space, and no
   * TargetId attribute at all.
   */
  protected final String TEXT_344 = "SourceId=\"";
  protected final String TEXT_345 = "\" ";
  protected final String TEXT_346 = "TargetId=\"";
  protected final String TEXT_347 = "External=\"";
  /**
   * Closes the preceding attribute's quote and opens Array, so it must follow an attribute value
   * directly, not TEXT_345.
   */
  protected final String TEXT_348 = "\" Array=\"";
  /**
   * Flow and auxiliary variables share Formula and Value. Formula's presence test switches between
   * isNonEmptyText and accepts through canUseAoc, while Value always uses accepts.
   */
  protected final String TEXT_349 = NL + "\t\t\t\t\t\t<Formula>";
  protected final String TEXT_350 = "</Formula>";
  protected final String TEXT_351 = NL + "\t\t\t\t\t\t<Value>";
  /**
   * ValveIndex and Points are written only for flows, and always. The Points list sits at six tabs
   * with each Point at seven, holding integer coordinates.
   */
  protected final String TEXT_352 = NL + "\t\t\t\t\t\t<ValveIndex>";
  protected final String TEXT_353 = "</ValveIndex>" + NL + "\t\t\t\t\t\t<Points>";
  /**
   * Opens both Point and X. TEXT_355 closes only Points, so each point's own closing tags must be
   * written before it.
   */
  protected final String TEXT_354 = NL + "\t\t\t\t\t\t\t<Point><X>";
  /**
   * TEXT_355 closes both Points and Properties, so nothing can be added to a flow's Properties
   * after its points.
   */
  protected final String TEXT_355 = NL + "\t\t\t\t\t\t</Points>" + NL + "\t\t\t\t\t</Properties>";
  /**
   * Auxiliary variables start their attributes with External rather than SaveInSnapshot. They have
   * no SourceId, TargetId, ValveIndex or Points.
   */
  protected final String TEXT_356 = NL + "\t\t\t\t\t<Properties External=\"";
  protected final String TEXT_357 = "\" ModificatorType=\"";
  /**
   * Parameters and schedules share TEXT_358 and TEXT_359, and the children of both sit at six
   * tabs. TEXT_359 leaves the Class quote open for the class name, and a literal "\">" follows it.
   */
  protected final String TEXT_358 = NL + "\t\t\t\t\t\t<UnitType>";
  protected final String TEXT_359 = NL + "\t\t\t\t\t\t<UnitOfValue Class=\"";
  /**
   * SdArray is always written for parameters, holding the isSystemDynamicsArray boolean.
   * OnChangeCode after it appears only when accepts passes.
   */
  protected final String TEXT_360 = NL + "\t\t\t\t\t\t<SdArray>";
  protected final String TEXT_361 = "</SdArray>";
  protected final String TEXT_362 = NL + "\t\t\t\t\t\t<OnChangeCode>";
  protected final String TEXT_363 = "</OnChangeCode>";
  /**
   * Each method argument becomes one MethodArgument block at six tabs, with Name and Type at
   * seven. TEXT_364 to TEXT_366 must be appended in sequence, with exactly one value between each
   * pair.
   */
  protected final String TEXT_364 = NL + "\t\t\t\t\t\t<MethodArgument>" + NL + "\t\t\t\t\t\t\t<Name>";
  protected final String TEXT_365 = "</Name>" + NL + "\t\t\t\t\t\t\t<Type>";
  protected final String TEXT_366 = "</Type>" + NL + "\t\t\t\t\t\t</MethodArgument>";
  /**
   * TEXT_367 to TEXT_386 frame the parameter editor. ParameterEditor sits at six tabs, and its
   * named-element fields and every child at seven. The fields of predefined values sit at eight.
   */
  protected final String TEXT_367 = NL + "\t\t\t\t\t\t<ParameterEditor>";
  protected final String TEXT_368 = NL + "\t\t\t\t\t\t\t<Label>";
  protected final String TEXT_369 = "</Label>";
  protected final String TEXT_370 = NL + "\t\t\t\t\t\t\t<EditorContolType>";
  protected final String TEXT_371 = "</EditorContolType>";
  /**
   * A complete tag with its value built in. Leaving it out is the only way the output expresses
   * false.
   */
  protected final String TEXT_372 = NL + "\t\t\t\t\t\t\t<RequiredParameter>true</RequiredParameter>";
  protected final String TEXT_373 = NL + "\t\t\t\t\t\t\t<PredefParamValue>";
  protected final String TEXT_374 = NL + "\t\t\t\t\t\t\t</PredefParamValue>";
  /**
   * MinSliderValue and MaxSliderValue are always written as a pair on consecutive lines, each
   * value wrapped by toCDATA.
   */
  protected final String TEXT_375 = NL + "\t\t\t\t\t\t\t<MinSliderValue>";
  protected final String TEXT_376 = "</MinSliderValue>" + NL + "\t\t\t\t\t\t\t<MaxSliderValue>";
  protected final String TEXT_377 = "</MaxSliderValue>";
  protected final String TEXT_378 = NL + "\t\t\t\t\t\t\t<CustomFilter>";
  protected final String TEXT_379 = "</CustomFilter>";
  protected final String TEXT_380 = NL + "\t\t\t\t\t\t\t<DelimeterType>";
  protected final String TEXT_381 = "</DelimeterType>";
  protected final String TEXT_382 = NL + "\t\t\t\t\t\t\t<StartSection>";
  protected final String TEXT_383 = "</StartSection>";
  protected final String TEXT_384 = NL + "\t\t\t\t\t\t\t<AngleUnits>";
  protected final String TEXT_385 = "</AngleUnits>";
  /**
   * TEXT_386 closes ParameterEditor and Properties in one step and ends with trailing spaces,
   * which stay in the output.
   */
  protected final String TEXT_386 = NL + "\t\t\t\t\t\t</ParameterEditor>" + NL + "\t\t\t\t\t</Properties>                 ";
  /**
   * TEXT_387 closes every Variable, whatever its kind. TEXT_388 closes the section, and rollback
   * removes it together with TEXT_319 when no variable was written.
   */
  protected final String TEXT_387 = NL + "\t\t\t\t</Variable>";
  protected final String TEXT_388 = NL + "\t\t\t</Variables>";
  /**
   * Functions repeat the section pattern. Function sits at four tabs, return data and argument
   * Parameter blocks at five, and argument names and types at six.
   */
  protected final String TEXT_389 = NL + "\t\t\t<Functions>";
  /**
   * Example: an access printing as X and a non-static function give <Function AccessType="X"
   * StaticFunction="false">, then ReturnModificator on a new line at five tabs. generate appends
   * the StaticFunction attribute name as a literal equal to TEXT_391.
   */
  protected final String TEXT_390 = NL + "\t\t\t\t<Function AccessType=\"";
  protected final String TEXT_391 = "\" StaticFunction=\"";
  protected final String TEXT_392 = "\">" + NL + "\t\t\t\t\t<ReturnModificator>";
  /**
   * TEXT_393 writes ReturnModificator and ReturnType back to back, with no optional tag between
   * them.
   */
  protected final String TEXT_393 = "</ReturnModificator>" + NL + "\t\t\t\t\t<ReturnType>";
  protected final String TEXT_394 = "</ReturnType>";
  /**
   * Leaves Name open. TEXT_396 then closes Type and Parameter at five tabs, one level shallower
   * than MethodArgument.
   */
  protected final String TEXT_395 = NL + "\t\t\t\t\t<Parameter>" + NL + "\t\t\t\t\t\t<Name>";
  protected final String TEXT_396 = "</Type>" + NL + "\t\t\t\t\t</Parameter>";
  /**
   * Body holds the function code through toCDATA and appears only when accepts passes.
   */
  protected final String TEXT_397 = NL + "\t\t\t\t\t<Body>";
  protected final String TEXT_398 = "</Body>";
  protected final String TEXT_399 = NL + "\t\t\t\t</Function>";
  protected final String TEXT_400 = NL + "\t\t\t</Functions>";
  protected final String TEXT_401 = NL + "\t\t\t<TableFunctions>";
  /**
   * TableFunction reuses the Function attribute layout. After TEXT_402, generate appends the
   * StaticFunction attribute and the closing quote and bracket as literals.
   */
  protected final String TEXT_402 = NL + "\t\t\t\t<TableFunction AccessType=\"";
  /**
   * TEXT_403 to TEXT_416 are the table-function settings, all at five tabs and written only in ALP
   * mode. ValuesQuery wraps a table query written at depth 6.
   */
  protected final String TEXT_403 = NL + "\t\t\t\t\t<InterpolationMethod>";
  protected final String TEXT_404 = "</InterpolationMethod>" + NL + "\t\t\t\t\t<OutOfRangeBehaviour>";
  protected final String TEXT_405 = "</OutOfRangeBehaviour>";
  protected final String TEXT_406 = NL + "\t\t\t\t\t<OutOfRangeCustomValue>";
  protected final String TEXT_407 = "</OutOfRangeCustomValue>";
  protected final String TEXT_408 = NL + "\t\t\t\t\t<ApproximationOrder>";
  /**
   * ApproximationOrder and LoadFromDatabase are written back to back. Both are boxed values passed
   * through toCDATA.
   */
  protected final String TEXT_409 = "</ApproximationOrder>" + NL + "\t\t\t\t\t<LoadFromDatabase>";
  protected final String TEXT_410 = "</LoadFromDatabase>" + NL + "\t\t\t\t\t<ValuesQuery>";
  protected final String TEXT_411 = NL + "\t\t\t\t\t</ValuesQuery>";
  /**
   * Argument and Value are five-tab tags. generate writes all Argument lines first and all Value
   * lines after them for table functions and custom distributions. A histogram uses TEXT_414 for
   * its single Value.
   */
  protected final String TEXT_412 = NL + "\t\t\t\t\t<Argument>";
  protected final String TEXT_413 = "</Argument>";
  protected final String TEXT_414 = NL + "\t\t\t\t\t<Value>";
  protected final String TEXT_415 = NL + "\t\t\t\t</TableFunction>";
  protected final String TEXT_416 = NL + "\t\t\t</TableFunctions>";
  /**
   * TEXT_417 to TEXT_445 lay out custom distributions. CustomDistribution sits at four tabs and
   * every child at five, except OptionValue at six and its fields at seven.
   */
  protected final String TEXT_417 = NL + "\t\t\t<CustomDistributions>";
  protected final String TEXT_418 = NL + "\t\t\t\t<CustomDistribution>";
  protected final String TEXT_419 = NL + "\t\t\t\t\t<Type>";
  /**
   * In ALP mode, Type and DefinitionType are always written back to back, each appended through
   * String.valueOf.
   */
  protected final String TEXT_420 = "</Type>" + NL + "\t\t\t\t\t<DefinitionType>";


  /*
   * Holds the constant XML text that goes between values in the experiment output. Most fragments
   * end with an opening tag, and the next one starts with the matching closing tag, so one value is
   * written between each pair. The leading tab count of each tag sets its indent in the output. The
   * tags must stay in this exact sequence, because the opening tag is in one fragment and its
   * closing tag in another.
   */
  /**
   * Worked example with NL = "\n": this yields "</DefinitionType>\n" followed by five tabs and
   * "<IntegerValues>". An integer-values value written next ends up on that same line.
   */
  protected final String TEXT_421 = new StringBuilder("</DefinitionType>").append(NL)
          .append("\t\t\t\t\t<IntegerValues>").toString();
  /**
   * IntegerValues and Static are written back to back. The value placed after TEXT_422 comes from
   * isStaticModificator.
   */
  protected final String TEXT_422 = new StringBuilder("</IntegerValues>").append(NL).append("\t\t\t\t\t<Static>")
          .toString();
  protected final String TEXT_423 = new StringBuilder("</Static>").append(NL).append("\t\t\t\t\t<LoadFromDatabase>")
          .toString();
  /**
   * The value after TEXT_423 is LoadFromDatabase through toCDATA. TEXT_424 then opens RangesQuery.
   * The ranges query follows straight after it, and its first line break comes from
   * writeElementBase.
   */
  protected final String TEXT_424 = new StringBuilder("</LoadFromDatabase>").append(NL)
          .append("\t\t\t\t\t<RangesQuery>").toString();
  /**
   * The query elements differ from the simple tags. Their closing tag starts with NL, so the query
   * text begins right after the opening tag but the closing tag lands on its own line.
   */
  protected final String TEXT_425 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t</RangesQuery>").append(NL)
          .append("\t\t\t\t\t<FrequencyQuery>").toString();
  protected final String TEXT_426 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t</FrequencyQuery>").append(NL)
          .append("\t\t\t\t\t<SampleQuery>").toString();
  protected final String TEXT_427 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t</SampleQuery>").append(NL)
          .append("\t\t\t\t\t<OptionQuery>").toString();
  /**
   * TEXT_428 closes the last query and leaves five trailing tabs on the same line. The next
   * Argument fragment starts with NL, so those tabs end that line.
   */
  protected final String TEXT_428 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t</OptionQuery>\t\t\t\t\t").toString();
  /**
   * Start and End each come as a pair of fragments. The opening fragment starts with NL and the
   * closing one has no NL. Writing TEXT_429, then "5", then TEXT_430 gives NL, five tabs and
   * "<Start>5</Start>".
   */
  protected final String TEXT_429 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<Start>").toString();
  protected final String TEXT_430 = "</Start>";
  protected final String TEXT_431 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<End>").toString();
  protected final String TEXT_432 = "</End>";
  /**
   * RangeValue and SampleEntry follow the same rule. Each pair wraps exactly one value, and
   * repeating the pair gives one line per value.
   */
  protected final String TEXT_433 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<RangeValue>").toString();
  protected final String TEXT_434 = "</RangeValue>";
  /**
   * TEXT_435 first appends five tabs to the current line and only then breaks it. The OptionListID
   * after it holds the option list's Id through toCDATA.
   */
  protected final String TEXT_435 = new StringBuilder("\t\t\t\t\t").append(NL).append("\t\t\t\t\t<OptionListID>")
          .toString();
  protected final String TEXT_436 = new StringBuilder("</OptionListID>").append(NL).append("\t\t\t\t\t<OptionValues>")
          .toString();
  /**
   * Each OptionValue entry spans four lines. TEXT_437 opens it at six tabs, TEXT_438 appends
   * trailing tabs and opens OptionID at seven, TEXT_439 switches to Value, and TEXT_440 closes at
   * six.
   */
  protected final String TEXT_437 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t<OptionValue>").toString();
  protected final String TEXT_438 = new StringBuilder("\t\t\t\t\t\t").append(NL).append("\t\t\t\t\t\t\t<OptionID>")
          .toString();
  /**
   * TEXT_438, TEXT_439 and TEXT_440 together form one OptionValue entry, with the OptionID value
   * and the Value value written between them. TEXT_437 opens the entry.
   */
  protected final String TEXT_439 = new StringBuilder("</OptionID>").append(NL).append("\t\t\t\t\t\t\t<Value>")
          .toString();
  protected final String TEXT_440 = new StringBuilder("</Value>").append(NL).append("\t\t\t\t\t\t</OptionValue>")
          .toString();
  /**
   * Like TEXT_435, TEXT_441 ends the previous line with tabs before the line break, then closes
   * OptionValues at five tabs.
   */
  protected final String TEXT_441 = new StringBuilder("\t\t\t\t").append(NL).append("\t\t\t\t\t</OptionValues>")
          .toString();
  /**
   * After all option values, one SampleEntry line is written per value of getSample, at five tabs.
   */
  protected final String TEXT_442 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<SampleEntry>").toString();
  protected final String TEXT_443 = "</SampleEntry>";
  /**
   * TEXT_444 and TEXT_445 close the distribution and the section, each first adding trailing tabs
   * to the previous line.
   */
  protected final String TEXT_444 = new StringBuilder("\t\t\t\t").append(NL).append("\t\t\t\t</CustomDistribution>")
          .toString();
  protected final String TEXT_445 = new StringBuilder("\t\t").append(NL).append("\t\t\t</CustomDistributions>")
          .toString();
  /**
   * TEXT_446 to TEXT_478 lay out schedules. Schedule sits at four tabs with its Id at five,
   * ScheduleV2 at five and its settings at six. Intervals and exceptions sit at seven, with their
   * fields at eight.
   */
  protected final String TEXT_446 = new StringBuilder(String.valueOf(NL)).append("\t\t\t<Schedules>").toString();
  protected final String TEXT_447 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t<Schedule>").toString();
  /**
   * TEXT_448 opens two levels at once, ScheduleV2 and Defines. The schedule's Id, written just
   * before it, is therefore a sibling of ScheduleV2 rather than a child.
   */
  protected final String TEXT_448 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<ScheduleV2>").append(NL)
          .append("\t\t\t\t\t\t<Defines>").toString();
  protected final String TEXT_449 = new StringBuilder("</Defines>").append(NL).append("\t\t\t\t\t\t<ValueType>")
          .toString();
  protected final String TEXT_450 = "</ValueType>";
  /**
   * DefaultValue, RepresentationType and ApplyToDays form a run of back-to-back fragments. The
   * value placed after TEXT_451 is getDefaultValue through String.valueOf.
   */
  protected final String TEXT_451 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t<DefaultValue>").toString();
  protected final String TEXT_452 = new StringBuilder("</DefaultValue>").append(NL)
          .append("\t\t\t\t\t\t<RepresentationType>").toString();
  protected final String TEXT_453 = new StringBuilder("</RepresentationType>").append(NL)
          .append("\t\t\t\t\t\t<ApplyToDays>").toString();
  /**
   * Day lines sit at seven tabs inside ApplyToDays, one per boolean, each written as true or
   * false.
   */
  protected final String TEXT_454 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t\t<Day>").toString();
  protected final String TEXT_455 = "</Day>";
  /**
   * FirstDayOfWeek through SnapToDate are written back to back, with no optional tag between them.
   */
  protected final String TEXT_456 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t</ApplyToDays>").append(NL)
          .append("\t\t\t\t\t\t<FirstDayOfWeek>").toString();
  protected final String TEXT_457 = new StringBuilder("</FirstDayOfWeek>").append(NL)
          .append("\t\t\t\t\t\t<TimeUnitsInterval>").toString();
  protected final String TEXT_458 = new StringBuilder("</TimeUnitsInterval>").append(NL)
          .append("\t\t\t\t\t\t<RepeatTime>").toString();
  protected final String TEXT_459 = new StringBuilder("</RepeatTime>").append(NL).append("\t\t\t\t\t\t<SnapToMode>")
          .toString();
  protected final String TEXT_460 = new StringBuilder("</SnapToMode>").append(NL).append("\t\t\t\t\t\t<SnapToDate>")
          .toString();
  protected final String TEXT_461 = "</SnapToDate>";
  /**
   * AllDayExceptionMode, LoadFromDatabase and IntervalsQuery follow the SnapToTime element. The
   * intervals query itself is written at depth 7, between TEXT_464 and TEXT_465.
   */
  protected final String TEXT_462 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t<AllDayExceptionMode>").toString();
  protected final String TEXT_463 = new StringBuilder("</AllDayExceptionMode>").append(NL)
          .append("\t\t\t\t\t\t<LoadFromDatabase>").toString();
  protected final String TEXT_464 = new StringBuilder("</LoadFromDatabase>").append(NL)
          .append("\t\t\t\t\t\t<IntervalsQuery>").toString();
  protected final String TEXT_465 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t</IntervalsQuery>").toString();
  /**
   * Action holds toCDATA text and appears only when accepts passes for getAction.
   */
  protected final String TEXT_466 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t<Action>").toString();
  protected final String TEXT_467 = "</Action>";
  /**
   * Intervals is always written, even when ScheduleUtils.getUniversalIntervals returns no
   * interval. TEXT_473 closes it and opens Exceptions in one step.
   */
  protected final String TEXT_468 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t<Intervals>").toString();
  /**
   * Each interval uses TEXT_469, TEXT_470, TEXT_471 and TEXT_472 in that order, with the start,
   * end and value written between them.
   */
  protected final String TEXT_469 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t\t<Interval>").append(NL)
          .append("\t\t\t\t\t\t\t\t<Start>").toString();
  protected final String TEXT_470 = new StringBuilder("</Start>").append(NL).append("\t\t\t\t\t\t\t\t<End>")
          .toString();
  protected final String TEXT_471 = new StringBuilder("</End>").append(NL).append("\t\t\t\t\t\t\t\t<Value>")
          .toString();
  protected final String TEXT_472 = new StringBuilder("</Value>").append(NL).append("\t\t\t\t\t\t\t</Interval>")
          .toString();
  protected final String TEXT_473 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t</Intervals>").append(NL)
          .append("\t\t\t\t\t\t<Exceptions>").toString();
  /**
   * An exception opens with Annually and Start. TEXT_476 starts with the closing Value tag, so the
   * fragments written between TEXT_475 and TEXT_476 must leave the open Value tag as the last one.
   */
  protected final String TEXT_474 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t\t<Exception>").append(NL)
          .append("\t\t\t\t\t\t\t\t<Annually>").toString();
  /**
   * Exceptions reuse TEXT_470 and TEXT_471 from intervals. An exception's Start, End and Value
   * therefore share the interval layout at eight tabs, with Annually added before Start.
   */
  protected final String TEXT_475 = new StringBuilder("</Annually>").append(NL).append("\t\t\t\t\t\t\t\t<Start>")
          .toString();
  protected final String TEXT_476 = new StringBuilder("</Value>").append(NL).append("\t\t\t\t\t\t\t</Exception>")
          .toString();
  /**
   * This one fragment closes three levels: Exceptions, ScheduleV2 and Schedule. Every Schedule
   * built from these fragments therefore ends right after its Exceptions block.
   */
  protected final String TEXT_477 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t\t</Exceptions>").append(NL)
          .append("\t\t\t\t\t</ScheduleV2>").append(NL).append("\t\t\t\t</Schedule>").toString();
  protected final String TEXT_478 = new StringBuilder(String.valueOf(NL)).append("\t\t\t</Schedules>").toString();
  /**
   * TEXT_479 to TEXT_497 hold databases, text files and Excel files at four tabs, each with its
   * fields at five.
   */
  protected final String TEXT_479 = new StringBuilder(String.valueOf(NL)).append("\t\t\t<Connectivity>").toString();
  protected final String TEXT_480 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t<Database>").toString();
  protected final String TEXT_481 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t</Database>").toString();
  /**
   * Text files write Id, FileType, Url, an optional ResourceReference, FileMode, CharsetName and
   * Separators, in that order, all at five tabs.
   */
  protected final String TEXT_482 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t<TextFile>").toString();
  protected final String TEXT_483 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<FileType>").toString();
  protected final String TEXT_484 = new StringBuilder("</FileType>").append(NL).append("\t\t\t\t\t<Url>")
          .toString();
  protected final String TEXT_485 = "</Url>";
  /**
   * Text and Excel files share the resource reference wrapper, and the reference inside is written
   * at depth 6.
   */
  protected final String TEXT_486 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<ResourceReference>").toString();
  protected final String TEXT_487 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t</ResourceReference>").toString();
  protected final String TEXT_488 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<FileMode>").toString();
  protected final String TEXT_489 = new StringBuilder("</FileMode>").append(NL).append("\t\t\t\t\t<CharsetName>")
          .toString();
  protected final String TEXT_490 = new StringBuilder("</CharsetName>").append(NL).append("\t\t\t\t\t<Separators>")
          .toString();
  protected final String TEXT_491 = new StringBuilder("</Separators>").append(NL).append("\t\t\t\t</TextFile>")
          .toString();
  /**
   * Excel files write only their Id, an optional ResourceReference and three booleans.
   */
  protected final String TEXT_492 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t<ExcelFile>").toString();
  protected final String TEXT_493 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<SaveInSnapshot>").toString();
  protected final String TEXT_494 = new StringBuilder("</SaveInSnapshot>").append(NL).append("\t\t\t\t\t<LoadOnStartup>")
          .toString();
  protected final String TEXT_495 = new StringBuilder("</LoadOnStartup>").append(NL).append("\t\t\t\t\t<SaveOnDispose>")
          .toString();
  protected final String TEXT_496 = new StringBuilder("</SaveOnDispose>").append(NL).append("\t\t\t\t</ExcelFile>")
          .toString();
  protected final String TEXT_497 = new StringBuilder(String.valueOf(NL)).append("\t\t\t</Connectivity>").toString();
  /**
   * TEXT_498 to TEXT_539 form the analysis section. DataSet, Statistics, HistogramData and
   * Histogram2DData open with four spaces and three tabs and close at four tabs. Their fields sit
   * at five.
   */
  protected final String TEXT_498 = new StringBuilder(String.valueOf(NL)).append("\t\t\t<AnalysisData>").toString();
  protected final String TEXT_499 = new StringBuilder(String.valueOf(NL)).append("    \t\t\t<DataSet>").toString();
  protected final String TEXT_500 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<SamplesToKeep>").toString();
  protected final String TEXT_501 = new StringBuilder("</SamplesToKeep>").append(NL).append("\t\t\t\t</DataSet>")
          .toString();
  protected final String TEXT_502 = new StringBuilder(String.valueOf(NL)).append("    \t\t\t<Statistics>").toString();
  protected final String TEXT_503 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<Discrete>").toString();
  protected final String TEXT_504 = "</Discrete>";
  protected final String TEXT_505 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<ValueCode>").toString();
  protected final String TEXT_506 = "</ValueCode>";
  protected final String TEXT_507 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t</Statistics>").toString();
  protected final String TEXT_508 = new StringBuilder(String.valueOf(NL)).append("    \t\t\t<HistogramData>").toString();
  /**
   * This fragment starts with the closing Value tag. Whatever is written before it has to leave a
   * Value element open.
   */
  protected final String TEXT_509 = new StringBuilder("</Value>").append(NL).append("\t\t\t\t\t<NumberOfIntervals>")
          .toString();
  protected final String TEXT_510 = new StringBuilder("</NumberOfIntervals>").append(NL).append("\t\t\t\t\t<MinMaxAutodetect>")
          .toString();
  protected final String TEXT_511 = "</MinMaxAutodetect>";
  /**
   * The range and interval-size expressions after MinMaxAutodetect are each optional and tested
   * with accepts.
   */
  protected final String TEXT_512 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<RangeMinExpression>").toString();
  protected final String TEXT_513 = "</RangeMinExpression>";
  protected final String TEXT_514 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<RangeMaxExpression>").toString();
  protected final String TEXT_515 = "</RangeMaxExpression>";
  protected final String TEXT_516 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<InitialIntervalSize>").toString();
  protected final String TEXT_517 = "</InitialIntervalSize>";
  /**
   * CalculateCDF through Title form one unconditional run of back-to-back fragments, ending with
   * the HistogramData closer.
   */
  protected final String TEXT_518 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<CalculateCDF>").toString();
  protected final String TEXT_519 = new StringBuilder("</CalculateCDF>").append(NL)
          .append("\t\t\t\t\t<CalculatePercentiles>").toString();
  protected final String TEXT_520 = new StringBuilder("</CalculatePercentiles>").append(NL).append("\t\t\t\t\t<LowPercent>")
          .toString();
  protected final String TEXT_521 = new StringBuilder("</LowPercent>").append(NL).append("\t\t\t\t\t<HighPercent>")
          .toString();
  protected final String TEXT_522 = new StringBuilder("</HighPercent>").append(NL).append("\t\t\t\t\t<Title>")
          .toString();
  protected final String TEXT_523 = new StringBuilder("</Title>").append(NL).append("\t\t\t\t</HistogramData>")
          .toString();
  /**
   * Histogram2DData writes its two interval counts back to back, then four optional range
   * expressions, then Envelope lines in ALP mode.
   */
  protected final String TEXT_524 = new StringBuilder(String.valueOf(NL)).append("    \t\t\t<Histogram2DData>").toString();
  protected final String TEXT_525 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<HorizontalIntervals>").toString();
  protected final String TEXT_526 = new StringBuilder("</HorizontalIntervals>").append(NL).append("\t\t\t\t\t<VerticalIntervals>")
          .toString();
  protected final String TEXT_527 = "</VerticalIntervals>";
  protected final String TEXT_528 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<VerticalRangeFromExpression>").toString();
  protected final String TEXT_529 = "</VerticalRangeFromExpression>";
  protected final String TEXT_530 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<VerticalRangeToExpression>").toString();
  protected final String TEXT_531 = "</VerticalRangeToExpression>";
  protected final String TEXT_532 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<HorizontalRangeFromExpression>").toString();
  protected final String TEXT_533 = "</HorizontalRangeFromExpression>";
  protected final String TEXT_534 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<HorizontalRangeToExpression>").toString();
  protected final String TEXT_535 = "</HorizontalRangeToExpression>";
  protected final String TEXT_536 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t\t<Envelope>").toString();
  protected final String TEXT_537 = "</Envelope>";
  protected final String TEXT_538 = new StringBuilder(String.valueOf(NL)).append("\t\t\t\t</Histogram2DData>").toString();
  protected final String TEXT_539 = new StringBuilder(String.valueOf(NL)).append("\t\t\t</AnalysisData>").toString();
  /**
   * TEXT_540 to TEXT_543 frame the connector section. The section tag sits at two tabs, each
   * connector tag after two spaces, and the closing section tag has no indent. The connector
   * fields between them use depth 5.
   */
  protected final String TEXT_540 = new StringBuilder(String.valueOf(NL)).append("\t\t<OmniverseConnectors>").toString();
  protected final String TEXT_541 = new StringBuilder(String.valueOf(NL)).append("  <OmniverseConnector>").toString();
  protected final String TEXT_542 = new StringBuilder(String.valueOf(NL)).append("  </OmniverseConnector>").toString();
  protected final String TEXT_543 = new StringBuilder(String.valueOf(NL)).append("</OmniverseConnectors>").toString();
  /**
   * The whole decision rests on isAccepted. This class adds no check of its own, and any string that
   * passes it is accepted.
   */
  @Override
  boolean accepts(String s) {
    return isAccepted(s);
  }


  /**
   * Writes obj as XML into a fresh StringBuffer and returns it, with the presentation text from
   * presentations appended at the end. Each call has its own buffer and its own Common instance,
   * so mark state never carries over between calls. An exception from any writer ends the call
   * before anything is returned.
   */
  public String generate(OMExperiment obj, final PresentationGenerator presentations)
  {
    // Common and Analysis capture this buffer, which works because it is a final local declared
    // before them. Every writer below appends to it and none returns text of its own.
    final StringBuffer stringBuffer = new StringBuffer();

    // Both local classes write straight into the enclosing stringBuffer and return nothing. The
    // order of calls is the order of elements in the output.
    class Common{

      /**
       * Writes one line: the separator, the indent for tabsNumber, and <Id> with the element's Id
       * appended directly. Most writers call this first, directly or through writeNamedElement, so
       * the Id is normally the first child. Example: Id 12 at depth 5 gives a new line, the
       * depth-5 indent and <Id>12</Id>.
       */
      void writeElementBase(OMAbstractModelElement e, int tabsNumber) {
        stringBuffer.append("");
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<Id>");
            stringBuffer.append(e.getId());
            stringBuffer.append("</Id>");
      }

      /**
       * Writes the shared fields of a model element at one depth: Id, optional Name and
       * Description, the USD block in ALP mode, and optional ExcludeFromBuild and
       * CustomModifierCode. Callers put their own fields after this, so in their output these tags
       * come before the element-specific ones.
       */
      void writeNamedElement(OMAbstractModelElement e, int tabsNumber) {
        // OMAbstractModelElement fields
        writeElementBase(e, tabsNumber);
        // An empty name and a missing name give the same output: no Name tag. The same holds for
        // Description.
        if(e.getName() != null && e.getName().length() > 0)
          {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<Name>");
            stringBuffer.append(StringUtilities.toCDATA(e.getName()));
            stringBuffer.append("</Name>");
          }
        if(e.getDescription() != null && e.getDescription().length() > 0)
        {
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Description>");
          stringBuffer.append(StringUtilities.toCDATA(e.getDescription()));
          stringBuffer.append("</Description>");
        }
        // Save USD binding type, location, file and model for USD elements
        if (ALP && e instanceof IUsdModelElement) {
          // For USD elements, getUsdProperties() is expected to return an object. Its getters are
          // called without a null check.
          IUsdModelElement usdElement = (IUsdModelElement)e;
          OMUsdProperties usdProperties = usdElement.getUsdProperties();

          // Write USD binding type if it's not default value (NO_LINK)
          if (usdProperties.getUsdBindingType() != UsdBindingTypeEnum.NO_LINK){
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<UsdBindingType>");
            // The binding type goes through String.valueOf, so its toString text appears between
            // the tags.
            stringBuffer.append(usdProperties.getUsdBindingType());
            stringBuffer.append("</UsdBindingType>");
          }

          // An empty path and a null path both produce no UsdPath tag, and the same holds for
          // UsdModel below.
          if (usdProperties.getUsdPath() != null && usdProperties.getUsdPath().length() > 0){
            stringBuffer.append(TEXT_2);

            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<UsdPath>");
            stringBuffer.append(StringUtilities.toCDATA(usdProperties.getUsdPath()));
            stringBuffer.append("</UsdPath>");
          }

          if (usdProperties.getUsdModel() != null && usdProperties.getUsdModel().length() > 0){
            stringBuffer.append(TEXT_2);

            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<UsdModel>");
            stringBuffer.append(StringUtilities.toCDATA(usdProperties.getUsdModel()));
            stringBuffer.append("</UsdModel>");
          }

          // Instanceable is written only when false, advanced settings only when true, and the
          // cache size only when it is not 100. Other values produce no tag.
          if (!usdProperties.isUsdInstanceable()){
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<UsdIsInstanceable>");
            stringBuffer.append(usdProperties.isUsdInstanceable());
            stringBuffer.append("</UsdIsInstanceable>");
          }

          if (usdProperties.getUsdCacheSize() != 100){
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<UsdCacheSize>");
            stringBuffer.append(usdProperties.getUsdCacheSize());
            stringBuffer.append("</UsdCacheSize>");
          }

          if (usdProperties.isUseAdvancedUsdSettings()){
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<UsdSpecifyAdvancedSettings>");
            stringBuffer.append(usdProperties.isUseAdvancedUsdSettings());
            stringBuffer.append("</UsdSpecifyAdvancedSettings>");
          }

          // The list element is written only when there is at least one attribute. Each attribute
          // carries its own Id two levels deeper.
          if (usdProperties.getUsdAttributesAndVariants().size() > 0){
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<UsdAttributesAndVariants>");
            // Attributes are written in the iteration order of getUsdAttributesAndVariants.
            for (OMUsdAttribute usdAttribute : usdProperties.getUsdAttributesAndVariants()) {
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
              stringBuffer.append("<UsdAttribute>");
              writeElementBase(usdAttribute, tabsNumber + 2);
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
              stringBuffer.append("<Name>");
              // Name is written for every attribute. The element-level Name, by contrast, is left
              // out by writeNamedElement when it is empty.
              stringBuffer.append(StringUtilities.toCDATA(usdAttribute.getAttributeName()));
              stringBuffer.append("</Name>");
              // ignore empty values
              if (accepts(usdAttribute.getValue())) {
                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
                stringBuffer.append("<Value>");
                stringBuffer.append(StringUtilities.toCDATA(usdAttribute.getValue()));
                stringBuffer.append("</Value>");
              }
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
              stringBuffer.append("<UsdIsVariant>");
              stringBuffer.append(usdAttribute.isVariant());
              stringBuffer.append("</UsdIsVariant>");
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
              stringBuffer.append("</UsdAttribute>");
            }
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("</UsdAttributesAndVariants>");

          }

        }

        // ExcludeFromBuild appears only when it is true.
        if (e.isExcludeFromBuild())
        {
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<ExcludeFromBuild>");
          stringBuffer.append(e.isExcludeFromBuild());
          stringBuffer.append("</ExcludeFromBuild>");
        }
        // Only elements that implement ICustomModifierCode can produce this tag, and then only
        // when accepts passes for their code.
        if ((e instanceof ICustomModifierCode)) {
          String customModifierCode = ((ICustomModifierCode)e).getCustomModifierCode();
          if(accepts(customModifierCode)) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<CustomModifierCode>");
            stringBuffer.append(StringUtilities.toCDATA(customModifierCode));
            stringBuffer.append("</CustomModifierCode>");
          }
        }
      }

      /**
       * Adds nothing of its own, so a side markup is written exactly like any other road markup.
       */
      void writeSideRoadMarkup(OMAbstractSideRoadMarkup m, int tabsNumber) {
        writeRoadMarkup(m, tabsNumber);
      }

      /**
       * Road markups get the full animation-layer content first, then Offset and OnForwardSide at
       * the same depth. Offset is appended directly rather than through formatNumber.
       */
      void writeRoadMarkup(OMAbstractRoadMarkup m, int tabsNumber) {
        writeAnimationLayerElement(m, tabsNumber);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<Offset>");
        stringBuffer.append(m.getOffset());
        stringBuffer.append("</Offset>");
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<OnForwardSide>");
        stringBuffer.append(m.isOnForwardSide());
        stringBuffer.append("</OnForwardSide>");
      }

      /**
       * Writes only the three queue-path fields, with no Id or position, so a caller has to write
       * the element's base fields itself.
       */
      void writeQueuePath(OMAbstractQueuePath p, int tabsNumber) {
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<Reversed>");
        stringBuffer.append(p.isReversed());
        stringBuffer.append("</Reversed>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<LimitedCapacity>");
        stringBuffer.append(p.isLimitedCapacity());
        stringBuffer.append("</LimitedCapacity>");

        if (accepts(p.getCapacity())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Capacity>");
          stringBuffer.append(StringUtilities.toCDATA(p.getCapacity()));
          stringBuffer.append("</Capacity>");
        }

      }

      /**
       * Adds AdditionalClassCode after the named-element fields. generate calls this for the
       * experiment at depth 3, which puts the experiment's Id, Name and Description at three tabs,
       * like the fragments that follow.
       */
      void writeContainerElement(OMAbstractContainerElement e, int tabsNumber) {
        writeNamedElement(e, tabsNumber);
        if (accepts(e.getAdditionalCode())) {
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<AdditionalClassCode>");
          stringBuffer.append(StringUtilities.toCDATA(e.getAdditionalCode()));
          stringBuffer.append("</AdditionalClassCode>");
        }
      }

      /**
       * Output order: named-element fields, an optional Unit for IUnitable elements, the X and Y
       * line, the optional Label line, then PublicFlag, PresentationFlag and ShowLabel. Example:
       * position 10.0, 20.5 gives <X>10</X><Y>20.5</Y> through formatNumber.
       */
      void writeGraphicalElement(OMAbstractGraphicalElement e, int tabsNumber) {
        writeNamedElement(e, tabsNumber);
        // For IUnitable elements, Unit comes after the named-element fields and before X and Y.
        if (e instanceof  IUnitable){
          writeUnitable((IUnitable)e, tabsNumber);
        }
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<X>");
        stringBuffer.append(formatNumber(e.getX()));
        stringBuffer.append("</X><Y>");
        stringBuffer.append(formatNumber(e.getY()));
        stringBuffer.append("</Y>");
        // The label position is written only when a label exists.
        if(e.getLabel() != null)
        {
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Label><X>");
          stringBuffer.append(formatNumber(e.getLabel().getX()));
          stringBuffer.append("</X><Y>");
          stringBuffer.append(formatNumber(e.getLabel().getY()));
          stringBuffer.append("</Y></Label>");
        }
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<PublicFlag>");
        stringBuffer.append(e.isPublicFlag());
        stringBuffer.append("</PublicFlag>");
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<PresentationFlag>");
        // PresentationFlag carries isShowAtRuntime, so the tag name and the getter name differ.
        stringBuffer.append(e.isShowAtRuntime());
        stringBuffer.append("</PresentationFlag>");
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<ShowLabel>");
        stringBuffer.append(e.isShowLabel());
        stringBuffer.append("</ShowLabel>");
      }

      /**
       * Animation-layer elements add Lock and DrawMode after the graphical fields, at the same
       * depth.
       */
      void writeAnimationLayerElement(OMAbstractAnimationLayerElement e, int tabsNumber){
        writeGraphicalElement(e, tabsNumber);
        // Lock appears only when it is true, while DrawMode is always written.
        if(e.isLock())
        {
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Lock>");
          stringBuffer.append(e.isLock());
          stringBuffer.append("</Lock>");
        }
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<DrawMode>");
        // DrawMode is appended through String.valueOf.
        stringBuffer.append(e.getDrawMode());
        stringBuffer.append("</DrawMode>");
      }

      /**
       * Writes a run-time named element whose Class attribute comes from element2tag, holding a
       * typed Value and an optional Unit one level deeper. Example with tag SnapToTime at depth 6:
       * the opener at 6, Value and Unit at 7, the closer at 6. value must be non-null, and
       * getValue must return a Double or a Long.
       */
      void writeUnitValueTag(String tagName, IUnitValue value, int tabsNumber){
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<");
        stringBuffer.append(tagName);
        stringBuffer.append(" Class=\"");
        stringBuffer.append(XmlAlpConstants.element2tag(value));
        stringBuffer.append("\">");
          // writeValueTag throws for any other value type, which leaves this element unclosed. The
          // exception then ends the whole generate call anyway.
          writeValueTag(value.getValue(), tabsNumber + 1);
          writeUnitTag(value.getUnit(), tabsNumber + 1);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</");
          stringBuffer.append(tagName);
          stringBuffer.append(">");

      }

      void writeValueTag(Object value, int tabsNumber){
        // Only Double and Long values are supported. Any other type, including Integer, or a null
        // value throws IllegalArgumentException. The message carries the simple class name or
        // "<null value>".
        if(value instanceof Double){
          Double doubleValue = (Double) value;
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Value Class=\"Double\">");
          // formatNumber drops the fraction only for whole values, so 7.0 becomes 7 and 7.25 stays
          // 7.25.
          stringBuffer.append(formatNumber(doubleValue));
          stringBuffer.append("</Value>");
        }
        else if(value instanceof Long){
          Long longValue = (Long) value;
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Value Class=\"Long\">");
          // Long values are written in full without formatting, for example 9000000000.
          stringBuffer.append(String.valueOf(longValue));
          stringBuffer.append("</Value>");
        }
        else throw new IllegalArgumentException("not implemented for value = " + ((value == null)? "<null value>" :  value.getClass().getSimpleName()));
      }

      /**
       * A null value writes nothing at all. The database and entity value types below go to their
       * own writers first, so skipEmptyCode never applies to them.
       */
      void writeCodeValueTag(String tagName, ICodeValue value, int tabsNumber, boolean skipEmptyCode){
        if(value == null)
          return;

        // The six special kinds are checked before the skipEmptyCode test, and each returns after
        // its own writer. A value class that implements more than one of them is handled by the
        // first test it matches.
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

        // skipEmptyCode drops only empty ICodeNotUnitValue values. Values of other kinds are
        // written even when their code is empty.
        if (value instanceof ICodeNotUnitValue){
          if(skipEmptyCode){
            // Example: with skipEmptyCode true, an empty ICodeNotUnitValue writes nothing. With
            // skipEmptyCode false, the same value still gives the element with an empty Code.
            boolean empty  = value.isEmpty();
            if(empty)
              return;
          }
        }

        // General case. Example: tag DefaultValue at depth 6 and a code value with code 5 and no
        // unit. The output is NL with the depth-6 indent and <DefaultValue Class=", the
        // element2tag name and ">, then NL with depth 7 and <Code>, toCDATA of 5 and </Code>, then
        // NL, depth 6 and </DefaultValue>.
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<");
        stringBuffer.append(tagName);
        stringBuffer.append(" Class=\"");
        stringBuffer.append(XmlAlpConstants.element2tag(value));
        stringBuffer.append("\">");
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
            stringBuffer.append("<Code>");
            stringBuffer.append(StringUtilities.toCDATA(value.getCode()));
            stringBuffer.append("</Code>");

          // The unit goes inside the same element, after Code. writeUnitTag writes nothing for a
          // null unit.
          if(value instanceof ICodeUnitValue)
          {
            ICodeUnitValue v = (ICodeUnitValue) value;
            writeUnitTag(v.getUnit(), tabsNumber + 1);
          }
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</");
          stringBuffer.append(tagName);
          stringBuffer.append(">");

      }

      /**
       * Writes a single line whose Class comes from element2tag and whose text is the unit through
       * toCDATA. Values without a unit simply have no Unit child.
       */
      void writeUnitTag(IUnitEnum unit, int tabsNumber){
        if(unit == null)
          return;

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<Unit Class=\"");
        stringBuffer.append(XmlAlpConstants.element2tag(unit));
        stringBuffer.append("\">");
        stringBuffer.append(StringUtilities.toCDATA(unit));
        stringBuffer.append("</Unit>");
      }

      /**
       * A null query writes nothing. The caller's own open and close tags still appear, so the
       * caller's element is left empty.
       */
      void writeTableQuery(OMDatabaseTableQuery q, int tabsNumber){
        if(q == null)
          return;

        // The query's Id comes first at the query's own depth, followed by TableReference and the
        // conditions at that same depth.
        writeElementBase(q, tabsNumber);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<TableReference>");
        writeReference(q.getTableReference(), tabsNumber + 1);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</TableReference>");

        // Each condition becomes its own Condition element at the query's depth. An empty list
        // adds nothing.
        if(!q.getConditions().isEmpty()){

          for(OMDatabaseQueryCondition condition : q.getConditions()){
            // Conditions go through writeDatabaseQueryCondition with the fixed tag name Condition,
            // in list order.
            writeDatabaseQueryCondition("Condition", condition, tabsNumber);
          }
        }
      }

      /**
       * The custom-distribution query writers use the same layout, with column references two
       * levels below the query depth. writeScheduleIntervalQuery instead keeps its column tags at
       * the query depth.
       */
      void writeTableFunctionQuery(OMDatabaseTableFunctionQuery q, int tabsNumber){
        if(q == null)
          return;

        // The base query fields come first, and the column references follow one tab deeper.
        writeTableQuery(q, tabsNumber);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<ArgumentColumnReference>");
          writeReference(q.getArgumentColumn(), tabsNumber + 2);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("</ArgumentColumnReference>");
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<ValueColumnReference>");
          writeReference(q.getValueColumn(), tabsNumber + 2);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("</ValueColumnReference>");
      }

      /**
       * Writes the Start, End and Weight columns, in that order. generate calls it at depth 5, so
       * the column tags land at 6 and their references at 7.
       */
      void writeDistributionRangesQuery(OMDatabaseCustomDistributionRangesQuery q, int tabsNumber){
        if(q == null)
          return;

        writeTableQuery(q, tabsNumber);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<StartColumnReference>");
        writeReference(q.getStartColumn(), tabsNumber + 2);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("</StartColumnReference>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<EndColumnReference>");
        writeReference(q.getEndColumn(), tabsNumber + 2);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("</EndColumnReference>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<WeightColumnReference>");
        writeReference(q.getWeightColumn(), tabsNumber + 2);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("</WeightColumnReference>");

      }

      /**
       * Writes only the Value and Weight columns, at the same depths as the ranges query.
       */
      void writeDistributionFrequencyQuery(OMDatabaseCustomDistributionFrequencyQuery q, int tabsNumber){
        if(q == null)
          return;

        writeTableQuery(q, tabsNumber);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<ValueColumnReference>");
        writeReference(q.getValueColumn(), tabsNumber + 2);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("</ValueColumnReference>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<WeightColumnReference>");
        writeReference(q.getWeightColumn(), tabsNumber + 2);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("</WeightColumnReference>");

      }

      /**
       * Writes only a Value column, at the same depths as the other distribution queries.
       */
      void writeDistributionSampleQuery(OMDatabaseCustomDistributionSampleQuery q, int tabsNumber){
        if(q == null)
          return;

        writeTableQuery(q, tabsNumber);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<ValueColumnReference>");
        writeReference(q.getValueColumn(), tabsNumber + 2);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("</ValueColumnReference>");

      }

      /**
       * Writes the Option and Weight columns, at the same depths as the other distribution
       * queries.
       */
      void writeDistributionOptionsQuery(OMDatabaseCustomDistributionOptionsQuery q, int tabsNumber){
        if(q == null)
          return;

        writeTableQuery(q, tabsNumber);

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<OptionColumnReference>");
          writeReference(q.getOptionColumn(), tabsNumber + 2);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("</OptionColumnReference>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<WeightColumnReference>");
          writeReference(q.getWeightColumn(), tabsNumber + 2);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("</WeightColumnReference>");

      }

      /**
       * Writes the Start, End and Value columns at the query's own depth, beside its Id and
       * TableReference, with references one level deeper. generate calls it at depth 7.
       */
      void writeScheduleIntervalQuery(OMDatabaseScheduleIntervalQuery q, int tabsNumber){
        if(q == null)
          return;

        writeTableQuery(q, tabsNumber);

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<StartColumnReference>");
          writeReference(q.getStartColumn(), tabsNumber + 1);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</StartColumnReference>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<EndColumnReference>");
          writeReference(q.getEndColumn(), tabsNumber + 1);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</EndColumnReference>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<ValueColumnReference>");
        writeReference(q.getValueColumn(), tabsNumber + 1);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</ValueColumnReference>");

      }

      /**
       * Type is the first child, with the Id after it, unlike most writers, where the Id comes
       * first. Type, the Id and ColumnReference all sit one level deeper than the element.
       */
      void writeDatabaseQueryCodeValue(String tagName, OMDatabaseQueryCodeValue value, int tabsNumber){
        if(value == null)
          return;

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<");
        stringBuffer.append(tagName);
        stringBuffer.append(" Class=\"");
        stringBuffer.append(XmlAlpConstants.element2tag(value));
        stringBuffer.append("\">");
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<Type>");
          stringBuffer.append(value.getType());
          stringBuffer.append("</Type>");

        writeElementBase(value, tabsNumber + 1);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<ColumnReference>");
        writeReference(value.getColumnReference(), tabsNumber + 2);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("</ColumnReference>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</");
        stringBuffer.append(tagName);
        stringBuffer.append(">");
      }

      /**
       * Writes an outer element carrying the unit value's Class. Inside, one level deeper, the
       * wrapped query value is written as a nested element named Value, followed by the unit. A
       * null inner value leaves the outer element holding only the Unit line.
       */
      void writeDatabaseQueryUnitValue(String tagName, ICodeUnitValue<OMDatabaseQueryCodeValue, IUnitEnum> value, int tabsNumber){
        if(value == null)
          return;

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<");
        stringBuffer.append(tagName);
        stringBuffer.append(" Class=\"");
        stringBuffer.append(XmlAlpConstants.element2tag(value));
        stringBuffer.append("\">");

        // The cast requires getValue() to return an OMDatabaseQueryCodeValue. Another type throws
        // ClassCastException.
        writeDatabaseQueryCodeValue("Value", value.getValue(), tabsNumber + 1);
        writeUnitTag(value.getUnit(), tabsNumber + 1);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</");
        stringBuffer.append(tagName);
        stringBuffer.append(">");
      }

      /**
       * Writes a plain tag with no Class attribute. Inside, one level deeper, come the Id,
       * ColumnReference, the optional Value and then Operator.
       */
      void writeDatabaseQueryCondition(String tagName, OMDatabaseQueryCondition condition, int tabsNumber){
        if(condition == null)
          return;

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<");
        stringBuffer.append(tagName);
        stringBuffer.append(">");

        writeElementBase(condition, tabsNumber + 1);

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<ColumnReference>");
          writeReference(condition.getColumnReference(), tabsNumber + 2);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("</ColumnReference>");

        ICodeValue value = condition.getValue();
        // An empty non-unit value is skipped, so a condition can have ColumnReference and Operator
        // with no Value.
        writeCodeValueTag("Value", value, tabsNumber + 1, true);

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<Operator>");
          // The operator is appended through String.valueOf.
          stringBuffer.append(condition.getOperator());
          stringBuffer.append("</Operator>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</");
        stringBuffer.append(tagName);
        stringBuffer.append(">");
      }

     /**
      * The element holds only the value's Id. No code and no reference are written for this kind.
      */
     void writeContextTableCodeValue(String tagName, OMDatabaseContextTableCodeValue value, int tabsNumber){
       if(value == null)
         return;

       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
       stringBuffer.append("<");
       stringBuffer.append(tagName);
       stringBuffer.append(" Class=\"");
       stringBuffer.append(XmlAlpConstants.element2tag(value));
       stringBuffer.append("\">");

       writeElementBase(value, tabsNumber + 1);

       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
       stringBuffer.append("</");
       stringBuffer.append(tagName);
       stringBuffer.append(">");

     }

     /**
      * The element holds only ColumnReference, with no Id.
      */
     void writeContextTableColumnCodeValue(String tagName, OMDatabaseContextTableColumnCodeValue value, int tabsNumber){
      if(value == null)
        return;

       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
       stringBuffer.append("<");
       stringBuffer.append(tagName);
       stringBuffer.append(" Class=\"");
       stringBuffer.append(XmlAlpConstants.element2tag(value));
       stringBuffer.append("\">");

       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
       stringBuffer.append("<ColumnReference>");
       writeReference(value.getColumnReference(), tabsNumber + 2);
       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
       stringBuffer.append("</ColumnReference>");

       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
       stringBuffer.append("</");
       stringBuffer.append(tagName);
       stringBuffer.append(">");

     }

     /**
      * Same shape as writeDatabaseQueryUnitValue: a nested Value element and then the Unit, both
      * one level inside.
      */
     void writeContextTableColumnUnitValue(String tagName, ICodeUnitValue<OMDatabaseContextTableColumnCodeValue, IUnitEnum> value, int tabsNumber){
          if(value == null)
          return;

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<");
          stringBuffer.append(tagName);
          stringBuffer.append(" Class=\"");
          stringBuffer.append(XmlAlpConstants.element2tag(value));
          stringBuffer.append("\">");

          // The cast requires getValue() to return an OMDatabaseContextTableColumnCodeValue.
          writeContextTableColumnCodeValue("Value", value.getValue(), tabsNumber + 1);
          writeUnitTag(value.getUnit(), tabsNumber + 1);

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</");
          stringBuffer.append(tagName);
          stringBuffer.append(">");
     }

    /**
     * Writes IsAgentEntity and an EntityEmbeddedObject wrapper one level inside, with the embedded
     * object two levels inside. getEntityEmbeddedObject must return an object, because
     * writeEmbeddedObject calls isSynthetic on it first.
     */
    void writeEntityCodeValue(String tagName, OMEntityCodeValue value, int tabsNumber){
       if(value == null)
         return;

       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
       stringBuffer.append("<");
       stringBuffer.append(tagName);
       stringBuffer.append(" Class=\"");
       stringBuffer.append(XmlAlpConstants.element2tag(value));
       stringBuffer.append("\">");

       stringBuffer.append(TEXT_2);
       stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
       stringBuffer.append("<IsAgentEntity>");
       stringBuffer.append(value.isAgentEntity());
       stringBuffer.append("</IsAgentEntity>");

       stringBuffer.append(TEXT_2);
      stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
      stringBuffer.append("<EntityEmbeddedObject>");
      writeEmbeddedObject(value.getEntityEmbeddedObject(), tabsNumber + 2);

      stringBuffer.append(TEXT_2);
      stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
      stringBuffer.append("</EntityEmbeddedObject>");

     stringBuffer.append(TEXT_2);
     stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
     stringBuffer.append("</");
     stringBuffer.append(tagName);
     stringBuffer.append(">");

     }

      /**
       * Builds inline X, Y and Z text with no Point tag, indent or separator. Example: 1.0, 2.5
       * and -3.0 give <X>1</X><Y>2.5</Y><Z>-3</Z>.
       */
      String point3DContent(OMPoint3D p){
        return  "<X>" + formatNumber(p.getX()) + "</X><Y>" + formatNumber(p.getY()) +
            "</Y>" + "<Z>" +  formatNumber(p.getZ()) + "</Z>";
      }

      /**
       * The same for two coordinates: 4.0 and 0.5 give <X>4</X><Y>0.5</Y>.
       */
      String point2DContent(OMPoint2D p){
          return "<X>" + formatNumber(p.getX()) + "</X><Y>" + formatNumber(p.getY())  + "</Y>";
      }

      // whole numbers are written without a fractional part
      String formatNumber(double number){
        // The cast truncates toward zero, so the test holds only for whole values inside int
        // range. 3.0 gives "3", 2.5 gives "2.5" and -0.0 gives "0". NaN gives "NaN". 1e10
        // saturates to 2147483647 in the cast, fails the test and prints "1.0E10".
        int intValue = (int) number;
        // Negative whole values stay exact as well: -7.0 gives -7.
        return   intValue == number ? String.valueOf(intValue)  : String.valueOf(number);
      }

      // whole numbers are written without a fractional part
      String formatNumber(float number){
        // Same rule for float. 4.0f gives "4", and 0.1f gives "0.1" because the float overload of
        // String.valueOf is used, not a widened double.
        int intValue = (int) number;
        return   intValue == number ? String.valueOf(intValue)  : String.valueOf(number);
      }

      /**
       * Writes Unit only when isUseUnits is true. The unit goes through String.valueOf and gets no
       * Class attribute, unlike in writeUnitTag.
       */
      void writeUnitable(IUnitable unitable, int tabsNumber){
        if(unitable.isUseUnits()){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Unit>");
          stringBuffer.append(unitable.getUnit());
          stringBuffer.append("</Unit> ");
        }
      }

      /**
       * Writes the Array block at tabsNumber, with dimensions before custom expressions. Dimension
       * and CustomExpression sit one tab deeper, and Coordinate and Expression two tabs deeper,
       * through literal TAB prefixes on the indent. The references inside go at tabsNumber + 2 for
       * a dimension and tabsNumber + 3 for a coordinate.
       */
      void writeArrayDimensions(OMDynamicVariable v, int tabsNumber)
        {
            // The parent is cast to OMAbstractContainerElement before the array check. Any other
            // parent type throws ClassCastException, even for a variable that is not an array.
            boolean canUseAoc = !ALP && Utils.isAOCIntefaceSD(((OMAbstractContainerElement) v.getParent()));
            final String TAB = "\t";
            // A variable that is not an array writes nothing here.
            if(v.isArray()) {
                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                stringBuffer.append("<Array>");
                for(final OMDimensionReference dimRef : v.getDimensionReferences())
                {
                    stringBuffer.append(TEXT_2);
                    stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                    stringBuffer.append(TAB + "<Dimension>");
                    writeReference(dimRef, tabsNumber + 2);
                    stringBuffer.append(TEXT_2);
                    stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                    stringBuffer.append(TAB + "</Dimension>");
                }
                for(final OMCustomExpression expr : v.getCustomExpressions())
                {
                  stringBuffer.append(TEXT_2);
                  stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                  stringBuffer.append(TAB + "<CustomExpression>");
                  // The expression's Id is written at tabsNumber + 2, the same depth as its
                  // Coordinate tags.
                  writeElementBase(expr, tabsNumber + 2);

                  for (final ISliceItemReference coordinate : expr.getCoordinates()) {
                        stringBuffer.append(TEXT_2);
                        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                        stringBuffer.append(TAB + TAB + "<Coordinate>");

                        // A coordinate must be a dimension item reference or a dimension
                        // reference. Anything else aborts generation with IllegalStateException.
                        if (coordinate instanceof OMDimensionItemReference) {
                          writeReference((IReference) coordinate, tabsNumber + 3);
                        }
                        else if (coordinate instanceof OMDimensionReference) {
                          writeReference((IReference) coordinate, tabsNumber + 3);
                        }
                        else {
                          throw(new IllegalStateException("Unknown coordinate of custom expression: " + coordinate));
                        }

                        stringBuffer.append(TEXT_2);
                        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                        stringBuffer.append(TAB + TAB + "</Coordinate>");
                  }

                  // This uses the same switch between isNonEmptyText and accepts as the
                  // variable section, based on the parent container.
                  final boolean isExpressionPresent =
                        canUseAoc ?
                            isNonEmptyText(expr.getExpression()) :
                            accepts(expr.getExpression());
                  if(isExpressionPresent)
                  {
                    stringBuffer.append(TEXT_2);
                    stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                    stringBuffer.append(TAB + TAB + "<Expression>");
                    stringBuffer.append(StringUtilities.toCDATA(expr.getExpression()));
                    stringBuffer.append("</Expression>");
                  }
                  stringBuffer.append(TEXT_2);
                  stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                  stringBuffer.append(TAB + "</CustomExpression>");
                }
                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                stringBuffer.append("</Array>");
            }
        }

      void writeHyperArrayDimensions(OMParameter param, int tabsNumber){
       // Dimensions are written only when the type string is exactly "HyperArray". They go
       // directly into the caller's element with no wrapper, one tab deeper than tabsNumber.
       if("HyperArray".equals(param.getType())){
         final String TAB = "\t";
         for(final OMDimensionReference dimRef : param.getDimensionReferences())
         {
             stringBuffer.append(TEXT_2);
             stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
             stringBuffer.append(TAB + "<Dimension>");
             // The reference content goes at tabsNumber + 2, one level below the Dimension tag.
             writeReference(dimRef, tabsNumber + 2);
             stringBuffer.append(TEXT_2);
             stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
             stringBuffer.append(TAB + "</Dimension>");
         }
       }
      }

        /**
         * Each shadow carries only its Id.
         */
        void writeShadows(OMDynamicVariable v, int tabsNumber) {
          for(final OMShadow s: v.getShadows())
            {
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
              stringBuffer.append("<Shadow>");
                writeElementBase(s, tabsNumber + 1);
                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                stringBuffer.append("</Shadow>");
            }
        }

      /**
       * Points are written in list order. An empty list still gives an empty Points element.
       */
      void writePolylinePoints(IPolylineModel<? extends OMPoint2D>  m, int tabsNumber){
        // The point list is read once and then indexed in order from 0 to size - 1.
        OMPointList<? extends OMPoint2D> pointList = m.getPointList();
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<Points>");
          for(int i = 0; i < pointList.size(); i++){
            OMPoint2D point = pointList.get(i);
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
            // Example at depth 6: a point 3.0, 4.5 gives a line at depth 7 with
            // <Point><X>3</X><Y>4.5</Y></Point>.
            stringBuffer.append("<Point><X>");
            stringBuffer.append(formatNumber(point.getX()));
            stringBuffer.append("</X><Y>");
            stringBuffer.append(formatNumber(point.getY()));
            stringBuffer.append("</Y></Point>");
          }

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</Points>");
      }

      /**
       * Same layout as writePolylinePoints, with Z added after Y. The list is passed in directly
       * instead of being read from a model.
       */
      void writePoint3DList(OMPointList<OMPoint3D> list, int tabsNumber){
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<Points>");
          for(int i = 0; i < list.size(); i++){
            OMPoint3D p = list.get(i);
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
            stringBuffer.append("<Point><X>");
            stringBuffer.append(formatNumber(p.getX()));
            stringBuffer.append("</X><Y>");
            stringBuffer.append(formatNumber(p.getY()));
            stringBuffer.append("</Y><Z>");
            stringBuffer.append(formatNumber(p.getZ()));
            stringBuffer.append("</Z></Point>");
          }

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</Points>");
      }

      /**
       * These two fields make a section optional. mark() records where a section starts, and each
       * loop iteration that writes an item calls keep(). rollback() then deletes the section's
       * header and footer if no item was written. Only one mark is tracked, so optional sections
       * cannot nest.
       */
      int markPosition = 0;
      boolean keepFlag = false;
      // remember the moment in the stringBuffer
      void mark(){
        // Storing the length is enough, because a section only appends and nothing before the mark
        // changes afterwards.
        markPosition =  stringBuffer.length();
        keepFlag = false;
      }

      // set keep flag
      void keep(){
        // Called once per item. Further calls within the same section have no extra effect.
        keepFlag = true;
      }

      // if keep flag is not set, rollback string buffer to mark
      // remember mark again
      void rollback(){
        // For example, say mark() ran at length 500 and the header plus footer added 40 characters
        // with no keep() call. This delete removes characters 500 to 540 and the buffer is back at
        // 500. The mark() that follows makes the next section start at the current end.
        if (!keepFlag) stringBuffer.delete(markPosition, stringBuffer.length());
        // The fresh mark also resets keepFlag to false, so a keep() from the previous section does
        // not carry over.
        mark();
      }

      /**
       * Writes the auto-update, recurrence and logging fields of a data element. The caller must
       * already have written the Id at depth 5, as Analysis.writeDataElement does.
       */
      void writeUpdatingElement(IDataUpdatingElement e){
        // The indentation is fixed here. TEXT_116 to TEXT_119 carry five tabs and the recurrence
        // properties are written at six, so this method fits only data elements at depth 5.
        stringBuffer.append(TEXT_116);
        stringBuffer.append(e.isAutoUpdate());
        stringBuffer.append(TEXT_117);
        // Depth 6 places the recurrence Id, OccurrenceAtTime, OccurrenceDate and the optional
        // codes one level inside the five-tab RecurrenceProperties tags.
        writeRecurringEventProperties(e.getUpdateTimeProperties(), 6);
        stringBuffer.append(TEXT_118);

        // Logging is written only when it is false.
        if (!e.isLogging()){
          stringBuffer.append(TEXT_119);
          stringBuffer.append(e.isLogging());
          stringBuffer.append("</Logging>");

        }
      }

      /**
       * Output wraps a full graphical element one level deeper. Then come Type, the optional
       * UnitType, UnitOfValue and Value, ComputationMoment, the optional ComputationTimeCode and
       * ComputationDate, all at that same inner depth.
       */
      void writeOutput(OMOutput output, int tabsNumber){
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<Output>");
        writeGraphicalElement(output, tabsNumber + 1);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<Type>");
        stringBuffer.append(StringUtilities.toCDATA(output.getType()));
        stringBuffer.append("</Type>");

        // The Class attribute is the runtime simple class name of the unit.
        if(output.getUnitType() != null){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<UnitType>");
          stringBuffer.append(StringUtilities.toCDATA(output.getUnitType()));
          stringBuffer.append("</UnitType>");
        }

        if(output.getUnitOfValue() != null){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<UnitOfValue Class=\"");
          stringBuffer.append(output.getUnitOfValue().getClass().getSimpleName());
          stringBuffer.append("\">");
          stringBuffer.append(StringUtilities.toCDATA(output.getUnitOfValue()));
          stringBuffer.append("</UnitOfValue>");
        }

        // Value and ComputationTimeCode are skipped when null or when empty non-unit code.
        writeCodeValueTag("Value", output.getValue(), tabsNumber + 1, true);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<ComputationMoment>");
        stringBuffer.append(output.getComputationMoment());
        stringBuffer.append("</ComputationMoment>");

        writeCodeValueTag("ComputationTimeCode", output.getComputationTimeCode(), tabsNumber + 1, true);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
        stringBuffer.append("<ComputationDate>");
        // getComputationDate must return an object, and its getTime result is written as a plain
        // number.
        stringBuffer.append(output.getComputationDate().getTime());
        stringBuffer.append("</ComputationDate>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</Output>");
      }

      /**
       * Each occurrence code has to pass accepts here and then, inside writeCodeValueTag,
       * must also not be empty.
       */
      void writeRecurringEventProperties(OMRecurringEventProperties p, int tabsNumber){
        // The Id goes first at the given depth, and every other field sits beside it.
        writeElementBase(p, tabsNumber);

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<OccurrenceAtTime>");
        stringBuffer.append(p.isOccurrenceAtTime());
        stringBuffer.append("</OccurrenceAtTime>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<OccurrenceDate>");
        // getOccurrenceDate must return an object, and its getTime result is written as a plain
        // number.
        stringBuffer.append(p.getOccurrenceDate().getTime());
        stringBuffer.append("</OccurrenceDate>");

        if(accepts(p.getOccurrenceTimeCode()))
          writeCodeValueTag("OccurrenceTime", p.getOccurrenceTimeCode(), tabsNumber, true);

        if(accepts(p.getRecurrenceCode()))
          writeCodeValueTag("RecurrenceCode", p.getRecurrenceCode(), tabsNumber, true);

      }

      /**
       * Graphical-element fields come first, then the connector settings and the optional
       * transform codes at the same depth. Password passes through toCDATA, while UsdScenePath and
       * the transform codes are appended directly.
       */
      void writeOmniverseConnector(OMOmniverseConnector connector, int tabsNumber){
        writeGraphicalElement(connector, tabsNumber);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<UsdConnectionMode>");
        stringBuffer.append(connector.getConnectionMode());
        stringBuffer.append("</UsdConnectionMode>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<UsdScenePath>");
        stringBuffer.append(connector.getScenePath());
        stringBuffer.append("</UsdScenePath>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<Password>");
        stringBuffer.append(StringUtilities.toCDATA(connector.getPassword()));
        stringBuffer.append("</Password>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<UsdStartConnector>");
        stringBuffer.append(connector.isStartConnector());
        stringBuffer.append("</UsdStartConnector>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<UsdOpenScene>");
        stringBuffer.append(connector.isOpenScene());
        stringBuffer.append("</UsdOpenScene>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<UsdUseGeneratedObjects>");
        stringBuffer.append(connector.isUseGeneratedObjects());
        stringBuffer.append("</UsdUseGeneratedObjects>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<UsdConnectorPort>");
        stringBuffer.append(connector.getConnectorPort());
        stringBuffer.append("</UsdConnectorPort>");

        if(accepts(connector.getDX())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<DxCode>");
          stringBuffer.append(connector.getDX());
          stringBuffer.append("</DxCode>");
        }

        if(accepts(connector.getDY())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<DyCode>");
          stringBuffer.append(connector.getDY());
          stringBuffer.append("</DyCode>");
        }

        if(accepts(connector.getDZ())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<DzCode>");
          stringBuffer.append(connector.getDZ());
          stringBuffer.append("</DzCode>");
        }

        if(accepts(connector.getRotationX())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<RotationXCode>");
          stringBuffer.append(connector.getRotationX());
          stringBuffer.append("</RotationXCode>");
        }

        if(accepts(connector.getRotationY())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<RotationYCode>");
          stringBuffer.append(connector.getRotationY());
          stringBuffer.append("</RotationYCode>");
        }

        if(accepts(connector.getRotationZ())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<RotationZCode>");
          stringBuffer.append(connector.getRotationZ());
          stringBuffer.append("</RotationZCode>");
        }

        if(accepts(connector.getScaleX())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<ScaleXCode>");
          stringBuffer.append(connector.getScaleX());
          stringBuffer.append("</ScaleXCode>");
        }

        if(accepts(connector.getScaleY())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<ScaleYCode>");
          stringBuffer.append(connector.getScaleY());
          stringBuffer.append("</ScaleYCode>");
        }

        if(accepts(connector.getScaleZ())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<ScaleZCode>");
          stringBuffer.append(connector.getScaleZ());
          stringBuffer.append("</ScaleZCode>");
        }

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<UsdMirrorBasis>");
        stringBuffer.append(connector.isMirrorBasis());
        stringBuffer.append("</UsdMirrorBasis>");
      }

      /**
       * Writes five settings through String.valueOf, the CustomRouteProvider flag, the optional
       * custom code and two resource-reference wrappers that are always written. All sit at
       * tabsNumber, with references one level deeper.
       */
      void writeRouteProviderProperties(OMRouteProviderProperties props, int tabsNumber){

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<RouteProviderType>");
            stringBuffer.append(props.getRouteProviderType());
            stringBuffer.append("</RouteProviderType>");

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<RouteNotFound>");
            stringBuffer.append(props.getRouteNotFound());
            stringBuffer.append("</RouteNotFound>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<TransportType>");
          stringBuffer.append(props.getTransportType());
          stringBuffer.append("</TransportType>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<RoutingMethod>");
          stringBuffer.append(props.getRoutingMethod());
          stringBuffer.append("</RoutingMethod>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<PathfindingAlgorithm>");
          stringBuffer.append(props.getPathfindingAlgorithm());
          stringBuffer.append("</PathfindingAlgorithm>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<CustomRouteProvider>");
        stringBuffer.append(props.isCustomRouteProvider());
        stringBuffer.append("</CustomRouteProvider>");

        if (accepts(props.getCustomRouteProviderCode())){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<CustomRouteProviderCode>");
          stringBuffer.append(StringUtilities.toCDATA(props.getCustomRouteProviderCode()));
          stringBuffer.append("</CustomRouteProviderCode>");
        }

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<RouteSourceResourceReference>" );
        writeReference(props.getRouteSourceResourceRef(), tabsNumber + 1);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</RouteSourceResourceReference>");

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<RouteGraphResourceReference>" );
        writeReference(props.getRouteGraphResourceRef(), tabsNumber + 1);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</RouteGraphResourceReference>");
      }

      /**
       * The indentation is fixed at five tabs for the element and six for its content, whatever
       * depth the caller is writing at.
       */
      void writeStatisticsItem(OMStatisticsItem item, String tagName){
        stringBuffer.append(TEXT_187);
        stringBuffer.append(tagName);
        stringBuffer.append(">");
        // The Id is written at depth 6 before Name, so it is the item's first child.
        writeElementBase(item, 6);
        stringBuffer.append(TEXT_188);
        stringBuffer.append(StringUtilities.toCDATA(item.getName()));
        stringBuffer.append(TEXT_189);
        // Type is appended directly, while Name, Expression and Condition go through toCDATA.
        stringBuffer.append(item.getType());
        stringBuffer.append(TEXT_190);
        stringBuffer.append(StringUtilities.toCDATA(item.getExpression()));
        stringBuffer.append(TEXT_191);
        stringBuffer.append(StringUtilities.toCDATA(item.getCondition()));
        stringBuffer.append(TEXT_192);
        stringBuffer.append(tagName);
        stringBuffer.append(">");
      }

      /**
       * Any other reference type, and null, writes nothing, so the caller's surrounding tags end
       * up empty.
       */
      void writeReference(IReference ref, int tabsNumber) {
        // Each kind writes a different amount. An item reference writes the package, class and
        // item names, a class reference writes the package and class names, and a package
        // reference writes only the package name.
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
        // An item reference without a class reference is logged and rebuilt from its element
        // through OM8.newItemReference. If the element is null too, only ItemName is written and
        // ClassName is left out.
        OMClassReference classRef = itemRef.getClassReference();
        if (classRef == null) {
          Logger.error("Item reference with null class: " + itemRef);

          if (itemRef.getElement() != null) {
            Logger.info("- Item reference was fixed to : " + itemRef.getElement());
            // The rebuilt reference replaces itemRef for the rest of the method, so ItemName comes
            // from it too.
            itemRef = OM8.newItemReference(itemRef.getElement());
            classRef = itemRef.getClassReference();
          }
        }
        if(classRef != null) {
          writeClassReference(classRef, tabsNumber);
        }

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<ItemName>");
        stringBuffer.append(StringUtilities.toCDATA(itemRef.getElementName()));
        stringBuffer.append("</ItemName>");
      }

      <T extends IClassReferencable> void writeClassReference(OMClassReference<T> classRef, int tabsNumber){
        // The same repair applies to a class reference that has no package. With no element to
        // rebuild from, ClassName is written without a PackageName.
        OMPackageReference packageRef = classRef.getPackageReference();

        if (packageRef == null) {
          Logger.error("Class reference with null package: " + classRef);

          if (classRef.getElement() != null) {
            Logger.info("- Class reference was fixed to : " + classRef.getElement());
            // The rebuilt class reference replaces classRef, so ClassName comes from it too.
            classRef = OM8.newClassReference(classRef.getElement());
            packageRef = classRef.getPackageReference();
          }
        }

        if (packageRef != null){
          writePackageReference(packageRef, tabsNumber);
        }
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<ClassName>");
        stringBuffer.append(StringUtilities.toCDATA(classRef.getElementName()));
        stringBuffer.append("</ClassName>");
      }

      /**
       * pkgRef must be non-null. writeClassReference checks for that first, and writeReference
       * reaches this method only after an instanceof test, which is false for null.
       */
      void writePackageReference(OMPackageReference pkgRef, int tabsNumber){
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<PackageName>");
        stringBuffer.append(StringUtilities.toCDATA(pkgRef.getElementName()));
        stringBuffer.append("</PackageName>");
      }

      void writeParameterMapping(List<Pair<IReference<OMParameter>, IReference<OMAbstractDatabaseColumn>>> parameterMapping, int tabsNumber){
        // One Item is written per pair, in list order. The key is written before the value.
        parameterMapping.forEach(tuple -> {
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<Item>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<Key>");
          // Parameters listed in FakeParameters.FAKE_PARAMETER_2_NAME are written as their mapped
          // text instead of a reference. A null key falls to the else branch, where writeReference
          // writes nothing and Key stays empty.
          if (tuple.getValue0() != null && FakeParameters.FAKE_PARAMETER_2_NAME.containsKey(tuple.getValue0().getElement())) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
            // The mapped text goes straight inside Key, on its own line at tabsNumber + 2, with no
            // tag around it.
            stringBuffer.append(FakeParameters.FAKE_PARAMETER_2_NAME.get(tuple.getValue0().getElement()));
          } else {
            writeReference(tuple.getValue0(), tabsNumber + 2);
          }
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("</Key>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<Value>");
          // A null value reference leaves the Value element empty.
          writeReference(tuple.getValue1(), tabsNumber + 2);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("</Value>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</Item>");
        });
      }

      /**
       * Example: 255 with tag Color gives <Color>255</Color>, and null gives <Color/>, both on a
       * new line at tabsNumber.
       */
      void writeIntegerTag(Integer intValue, String tagName, int tabsNumber) {
        // A null value still produces a tag, written as a self-closing element, so the tag is
        // always present.
        if(intValue !=null){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<");
          stringBuffer.append(tagName);
          stringBuffer.append(">");
          stringBuffer.append(intValue);
          stringBuffer.append("</");
          stringBuffer.append(tagName);
          stringBuffer.append(">");
        }else{
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<");
          stringBuffer.append(tagName);
          stringBuffer.append("/>");
        }
      }

      /**
       * Example: for an enum with constants A, B and C and the set {B}, the lines are B with
       * Contained="true", then A and C with Contained="false". EnumSet iterates in declaration
       * order.
       */
      void writeEnumSet(EnumSet<?> enumSet, String tagName, int tabsNumber){
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<");
        stringBuffer.append(tagName);
        stringBuffer.append(">");
        // Contained members are written first and the complement after, so every constant of the
        // enum appears exactly once. An empty set lists all constants with Contained="false".
        for(Enum e : enumSet){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<Element Contained=\"true\">");
              stringBuffer.append(e);
            stringBuffer.append("</Element>");
        }

        // complementOf also works for an empty set, because an EnumSet keeps its element type.
        for(Enum e : EnumSet.complementOf(enumSet)){
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
          stringBuffer.append("<Element Contained=\"false\">");
             stringBuffer.append(e);
          stringBuffer.append("</Element>");
        }

        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</");
        stringBuffer.append(tagName);
        stringBuffer.append(">");
      }

      /**
       * Output order: the Id or the full graphical fields, PresentationId, ActiveObjectClass, the
       * ALP-only substitutes and Parameters, ReplicationFlag, the optional Replication and
       * EnvironmentCode, CollectionType and the statistics items. The placement, route,
       * initialization, database and dimension fields follow, and an optional Logging comes last.
       * Everything except the statistics items is written at tabsNumber or deeper.
       */
      void writeEmbeddedObject(OMEmbeddedObject obj, int tabsNumber)
        {
          // A synthetic object gets only its Id. Other objects get the full set of graphical
          // element fields.
          if (obj.isSynthetic())
          {
              writeElementBase(obj, tabsNumber);
          }
          else
          {
              writeGraphicalElement(obj, tabsNumber);
          }

          // PresentationId holds only the presentation's Id, not the presentation itself.
          if(obj.getPresentation() != null)
          {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<PresentationId>");
            stringBuffer.append(obj.getPresentation().getId());
            stringBuffer.append("</PresentationId>");
          }
            // ActiveObjectClass appears only when a reference is set, and it wraps that reference
            // one level deeper.
            if (obj.getAocReference() != null) {
                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                stringBuffer.append("<ActiveObjectClass>");
                writeReference(obj.getAocReference(), tabsNumber + 1);
                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
                stringBuffer.append("</ActiveObjectClass>");
            }

          // Generic parameter substitutes and Parameters are written only in ALP mode. In that
          // mode the Parameters element appears even when the list is empty.
          if(ALP)
          for (OMGenericParameterSubstitute substitute : obj.getGenericParameterSubstitutes()) {

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<GenericParameterSubstitute>");

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
            stringBuffer.append("<GenericParameterSubstituteReference>");
            writeReference(substitute.getGenericParameterReference(), tabsNumber + 2);
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
            stringBuffer.append("</GenericParameterSubstituteReference>");

            // The substitute value is a code element one level inside. It is dropped when null or
            // when it is an empty non-unit code.
            writeCodeValueTag("GenericParameterSubstituteValue",substitute.getValue(), tabsNumber + 1, true);

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("</GenericParameterSubstitute>");
          }

          if(ALP) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<Parameters>");

            for (final OMParamNameValue param : obj.getParamNameValues()) {

              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
              stringBuffer.append("<Parameter>");

              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
              stringBuffer.append("<Name>");
              stringBuffer.append(StringUtilities.toCDATA(param.getName()));
              stringBuffer.append("</Name>");

              // write param StringCodeValue here
              writeCodeValueTag("Value",param.getValue(), tabsNumber + 2, true);

              // add param properties here
              if( param.getEditorProperties() != null && param.getEditorProperties().size() > 0 ){

                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
                stringBuffer.append("<Properties>");

                // Editor properties are written in keySet order. Each value is appended through
                // the Object overload, so its string form is used.
                for(String key : param.getEditorProperties().keySet()) {
  
                  stringBuffer.append(TEXT_2);
                  stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 3));
                  stringBuffer.append("<Property>");
  
                  stringBuffer.append(TEXT_2);
                  stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 4));
                  stringBuffer.append("<Key>");
                  stringBuffer.append(key);
                  stringBuffer.append("</Key>");
  
                  stringBuffer.append(TEXT_2);
                  stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 4));
                  stringBuffer.append("<Value>");
                  stringBuffer.append((Object) param.getEditorProperties().get(key));
                  stringBuffer.append("</Value>"); 
  
                  stringBuffer.append(TEXT_2);
                  stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 3));
                  stringBuffer.append("</Property>");
                }
                stringBuffer.append(TEXT_2);
                stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 2));
                stringBuffer.append("</Properties>");
              }
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
              stringBuffer.append("</Parameter>");
            }
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("</Parameters>");
          }
            stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<ReplicationFlag>");
          // The flag comes from Utils.getReplicatedFlagFixed(obj), not from a getter on obj.
          stringBuffer.append(Utils.getReplicatedFlagFixed(obj));
          stringBuffer.append("</ReplicationFlag>");

            if(accepts(obj.getReplicationCode()))
            writeCodeValueTag("Replication", obj.getReplicationCode(), tabsNumber, true);

          if(accepts(obj.getEnvironmentCode())) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<EnvironmentCode>");
            stringBuffer.append(StringUtilities.toCDATA(obj.getEnvironmentCode()));
            stringBuffer.append("</EnvironmentCode>");
          }

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<CollectionType>");
          // CollectionType is always written, through String.valueOf.
          stringBuffer.append(obj.getCollectionType());
          stringBuffer.append("</CollectionType>");

          // Statistics items always use the fixed depth of writeStatisticsItem, not tabsNumber.
          for(OMStatisticsItem statItem : obj.getStatistics()){
            writeStatisticsItem(statItem, "StatisticsItem");
          }

          // InEnvironment appears only when it is true.
          if(obj.isInEnvironment()) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<InEnvironment>true</InEnvironment>");
          }

          if(accepts(obj.getInitialSpeedCode()))
            writeCodeValueTag("InitialSpeedCode", obj.getInitialSpeedCode(), tabsNumber, true);

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<InitialLocationType>");
          stringBuffer.append(obj.getInitialLocationType());
          stringBuffer.append("</InitialLocationType>");

          // The X, Y and Z codes, and the column, row, latitude and longitude codes later on, each
          // become a run-time named element with a Class attribute at tabsNumber.
          if(accepts(obj.getXCode()))
            writeCodeValueTag("XCode",obj.getXCode(), tabsNumber, true);

          if(accepts(obj.getYCode()))
            writeCodeValueTag("YCode",obj.getYCode(), tabsNumber, true);

          if(accepts(obj.getZCode()))
            writeCodeValueTag("ZCode",obj.getZCode(), tabsNumber, true);

          if(accepts(obj.getColumnCode()))
            writeCodeValueTag("ColumnCode", obj.getColumnCode(), tabsNumber, true);

          if(accepts(obj.getRowCode()))
            writeCodeValueTag("RowCode", obj.getRowCode(), tabsNumber, true);

          if(accepts(obj.getLatitudeCode()))
            writeCodeValueTag("LatitudeCode", obj.getLatitudeCode(), tabsNumber, true);

          if(accepts(obj.getLongitudeCode()))
            writeCodeValueTag("LongitudeCode", obj.getLongitudeCode(), tabsNumber, true);

          // NodeCode, RouteProviderCode and AdditionalClassCode are plain CDATA tags, unlike the
          // code value elements around them.
          if(accepts(obj.getNodeCode())){
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<NodeCode>");
            stringBuffer.append(StringUtilities.toCDATA(obj.getNodeCode()));
            stringBuffer.append("</NodeCode>");
          }

          if(accepts(obj.getLocationNameCode()))
            writeCodeValueTag("LocationNameCode", obj.getLocationNameCode(), tabsNumber, true);

          if(accepts(obj.getRouteProviderCode())) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<RouteProviderCode>");
            stringBuffer.append(StringUtilities.toCDATA(obj.getRouteProviderCode()));
            stringBuffer.append("</RouteProviderCode>");
          }

          if(accepts(obj.getAdditionalCode())) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<AdditionalClassCode>");
            stringBuffer.append(StringUtilities.toCDATA(obj.getAdditionalCode()));
            stringBuffer.append("</AdditionalClassCode>");
          }

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<InitializationType>");
          stringBuffer.append(obj.getInitializationType());
          stringBuffer.append("</InitializationType>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<InitializationDatabaseTableQuery>");
          // A null query leaves InitializationDatabaseTableQuery present but empty.
          writeTableQuery(obj.getInitializationDatabaseTableQuery(), tabsNumber + 1);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</InitializationDatabaseTableQuery>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<InitializationDatabaseType>");
          stringBuffer.append(obj.getInitializationDatabaseType());
          stringBuffer.append("</InitializationDatabaseType>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<QuantityColumn>");
          // QuantityColumn is always present. It is empty when the reference is null or of an
          // unhandled kind.
          writeReference(obj.getQuantityColumn(), tabsNumber + 1);
          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("</QuantityColumn>");

          // The mapping is written only when it is non-null and not empty.
          if (obj.getMappingParameterToDatabaseColumn() != null && !obj.getMappingParameterToDatabaseColumn().isEmpty()) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<ParameterToDatabaseColumnMapping>");
            writeParameterMapping(obj.getMappingParameterToDatabaseColumn(), tabsNumber + 1);
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("</ParameterToDatabaseColumnMapping>");
          }

          // Adds PhysicalLength, PhysicalWidth and PhysicalHeight. getDimensionProperties must
          // return an object.
          writeDimensionProperties(obj.getDimensionProperties(), tabsNumber);

          // Logging appears only when it is false.
          if(!obj.isLogging()) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<Logging>");
            stringBuffer.append(obj.isLogging());
            stringBuffer.append("</Logging>");
          }
        }

         /**
          * Example: a root whose operator is not OR and that holds two conditions gives a
          * HideConditions element at depth 7 with both conditions at 8. An OR root holding the
          * same two conditions and no sub-nodes gives the two conditions at 7 with no wrapper.
          */
         void writeHideConditions(OMLogicalTreeNode<OMHideCondition> node)
        {
            // An empty tree writes nothing. A single OR node without sub-nodes is written as bare
            // HideCondition elements with no HideConditions wrapper. Any other tree keeps its
            // operators and nesting. The depth of 7 is fixed here.
            if(node.isEmpty()) return;
            if(node.getSubNodes().isEmpty() && node.getOperator() == LogicalOperator.OR)
            {
                writeHideConditionList(node.getElements(), 7);
            }
            else
            {
                writeHideConditionNode(node, 7);
            }
        }

        /**
         * Graphical-element fields come first, then the connection fields at the same depth.
         * DatabaseType goes through String.valueOf and the text fields through toCDATA.
         */
        void writeDatabase(OMDatabase db, int tabsNumber){
         writeGraphicalElement(db, tabsNumber);
         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<DatabaseType>");
         stringBuffer.append(db.getDatabaseType());
         stringBuffer.append("</DatabaseType>");

         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<ConnectionURL>");
         stringBuffer.append(StringUtilities.toCDATA(db.getConnectionURL()));
         stringBuffer.append("</ConnectionURL>");

         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<ConnectOnStartup>");
         stringBuffer.append(db.isConnectOnStartup());
         stringBuffer.append("</ConnectOnStartup>");

         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<DatabaseName>");
         stringBuffer.append(StringUtilities.toCDATA(db.getDatabaseName()));
         stringBuffer.append("</DatabaseName>");

         // ResourceReference is written only when present.
         if (db.getResourceReference() != null) {
           stringBuffer.append(TEXT_2);
           stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
           stringBuffer.append("<ResourceReference>");
           writeReference(db.getResourceReference(), tabsNumber + 1);
           stringBuffer.append(TEXT_2);
           stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
           stringBuffer.append("</ResourceReference>");
         }

         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<Host>");
         stringBuffer.append(StringUtilities.toCDATA(db.getHost()));
         stringBuffer.append("</Host>");

         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<JdbcDriverClassName>");
         stringBuffer.append(StringUtilities.toCDATA(db.getJdbcDriverClassName()));
         stringBuffer.append("</JdbcDriverClassName>");

         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<Login>");
         stringBuffer.append(StringUtilities.toCDATA(db.getLogin()));
         stringBuffer.append("</Login>");

         stringBuffer.append(TEXT_2);
         stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
         stringBuffer.append("<Password>");
         stringBuffer.append(StringUtilities.toCDATA(db.getPassword()));
         stringBuffer.append("</Password>");

         // TestDate and TestStatus are written together, and only when a test date is set.
         if(db.getTestDate() != null) {
           stringBuffer.append(TEXT_2);
           stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
           stringBuffer.append("<TestDate>");
           // The test date's getTime result is written as a plain number.
           stringBuffer.append(db.getTestDate().getTime());
           stringBuffer.append("</TestDate>");

           stringBuffer.append(TEXT_2);
           stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
           stringBuffer.append("<TestStatus>");
           stringBuffer.append(StringUtilities.toCDATA(db.getTestStatus()));
           stringBuffer.append("</TestStatus>");
         }
        }

    /**
     * This method is recursive and each level adds one tab. A node's own conditions are written
     * before its sub-nodes.
     */
    private void writeHideConditionNode(OMLogicalTreeNode<OMHideCondition> curNode, int tabsNumber)
    {
        // start node
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("<HideConditions Operator=\"");
        stringBuffer.append(curNode.getOperator());
        stringBuffer.append("\">");
        // elements of node
        writeHideConditionList(curNode.getElements(), tabsNumber + 1);
        // sub-nodes
        for(OMLogicalTreeNode<OMHideCondition> subNode : curNode.getSubNodes())
        {
            // Example: a node at depth 7 with one condition and one sub-node gives the condition
            // at 8, the sub-node's HideConditions at 8, and the sub-node's own conditions at 9.
            writeHideConditionNode(subNode, tabsNumber+1);
        }
        // final node
        stringBuffer.append(TEXT_2);
        stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
        stringBuffer.append("</HideConditions>");

    }

      /**
       * Each of length, width and height is skipped when null or when it is an empty non-unit
       * code. p must be non-null.
       */
      void writeDimensionProperties(OMDimensionProperties p, int tabsNumber){
          writeCodeValueTag("PhysicalLength", p.getLength(), tabsNumber, true);
          writeCodeValueTag("PhysicalWidth", p.getWidth(), tabsNumber, true);
          writeCodeValueTag("PhysicalHeight", p.getHeight(), tabsNumber, true);
      }

      /**
       * getLineStyle, getLineZOrder, getLineArrow and getLineArrowPosition are called with
       * toString, so each must return an object. LineColor is the only value checked for null.
       */
      void writeAgentLinkAnimationProperties(OMAgentLinkAnimationProperties p, int tabsNumber) {
          if(p.isDrawLine()) {
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
              stringBuffer.append("<DrawLine>true</DrawLine>");
          }

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<LineStyle>");
          stringBuffer.append(p.getLineStyle().toString());
          stringBuffer.append("</LineStyle>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<LineWidth>");
          // LineWidth goes through formatNumber, so 2.0 gives 2 and 1.5 gives 1.5.
          stringBuffer.append(formatNumber(p.getLineWidth()));
          stringBuffer.append("</LineWidth>");

          if(p.getLineColor() != null) {
              stringBuffer.append(TEXT_2);
              stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
              stringBuffer.append("<LineColor>");
              stringBuffer.append(p.getLineColor());
              stringBuffer.append("</LineColor>");
          }

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<LineZOrder>");
          stringBuffer.append(p.getLineZOrder().toString());
          stringBuffer.append("</LineZOrder>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<LineArrow>");
          stringBuffer.append(p.getLineArrow().toString());
          stringBuffer.append("</LineArrow>");

          stringBuffer.append(TEXT_2);
          stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
          stringBuffer.append("<LineArrowPosition>");
          stringBuffer.append(p.getLineArrowPosition().toString());
          stringBuffer.append("</LineArrowPosition>");
      }

    /**
     * Conditions are written in the collection's iteration order, each as a complete HideCondition
     * element at tabsNumber.
     */
    private void writeHideConditionList(Collection<OMHideCondition> elements, int tabsNumber)
    {
        // for each condition (OM bean):
        for(OMHideCondition hideCond : elements)
        {
            // hideCond.getParameter() is used below without a null check.
            IStringCodeValue value = hideCond.getValue();

            // Each condition is a HideCondition element with its named-element fields one level
            // inside.
            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("<HideCondition>");

            // a) Model element
            writeNamedElement(hideCond, tabsNumber + 1);

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
            stringBuffer.append("<ParameterId>");
            // ParameterId is the Id of the parameter the condition refers to, not the parameter
            // itself.
            stringBuffer.append(hideCond.getParameter().getId());
            stringBuffer.append("</ParameterId>");

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber + 1));
            stringBuffer.append("<Operation>");
            stringBuffer.append(hideCond.getOperation());
            stringBuffer.append("</Operation>");

            // A null value writes no Value element.
            writeCodeValueTag("Value", value, tabsNumber + 1, true);

            stringBuffer.append(TEXT_2);
            stringBuffer.append(StringUtilities.getTabIndent(tabsNumber));
            stringBuffer.append("</HideCondition>");
        }
    }

    }

    // Analysis reaches the shared writers through this one instance.
    Common common = new Common();

    // Analysis is declared after common, so its methods can use it. A local class can refer only
    // to local variables declared before it.
    class Analysis{
      void writeDataElement(OMAbstractDataElement e)
      {
        // Data elements are written at the fixed depth 5 used by writeUpdatingElement.
        common.writeElementBase(e, 5);
        // writeUpdatingElement fixes its own depth at five tabs, which matches the Id just
        // written.
        common.writeUpdatingElement(e);
      }

      /**
       * Adds FreezeXAxis and two optional axis expressions after the data element's base fields.
       */
      void writeAxisDataElement(OMAxisDataElement e)
      {
        writeDataElement(e);
        stringBuffer.append(TEXT_288);
        stringBuffer.append(e.isFreezeXAxis());
        stringBuffer.append("</FreezeXAxis>");

        if (accepts(e.getHorizontalAxisExpression())) {
          stringBuffer.append(TEXT_290);
          stringBuffer.append(StringUtilities.toCDATA(e.getHorizontalAxisExpression()));
          stringBuffer.append("</HorizontalAxisExpression>");
        }

        if (accepts(e.getVerticalAxisExpression())) {
          stringBuffer.append(TEXT_292);
          stringBuffer.append(StringUtilities.toCDATA(e.getVerticalAxisExpression()));
          stringBuffer.append("</VerticalAxisExpression>");
        }

      }
    }

    Analysis analysis = new Analysis();

    // The experiment's own fields start at three tabs, matching the indentation carried by
    // TEXT_294 onward.
    common.writeContainerElement(obj, 3);

    // Import is written only when accepts passes for the import text.
    if (accepts(obj.getImportText())) {
      stringBuffer.append(TEXT_294);
      stringBuffer.append(StringUtilities.toCDATA(obj.getImportText()));
      stringBuffer.append("</Import>");
    }

    // CommandLineArguments is written whenever it is non-null, even when empty. This differs from
    // the accepts test used for code fields.
    if (obj.getCommandLineArguments() != null) {
      stringBuffer.append(TEXT_296);
      stringBuffer.append(StringUtilities.toCDATA(obj.getCommandLineArguments()));
      stringBuffer.append("</CommandLineArguments>");
    }

    if (accepts(obj.getInitialSetupCode())) {
      stringBuffer.append(TEXT_298);
      stringBuffer.append(StringUtilities.toCDATA(obj.getInitialSetupCode()));
      stringBuffer.append("</InitialSetupCode>");
    }

    // These three values go out as one unconditional run. CustomGeneratorCode is appended
    // directly, without toCDATA.
    stringBuffer.append(TEXT_300);
    stringBuffer.append(obj.getMaximumMemory());
    stringBuffer.append(TEXT_301);
    stringBuffer.append(obj.getRandomNumberGenerationType());
    stringBuffer.append(TEXT_302);
    stringBuffer.append(obj.getCustomGeneratorCode());
    stringBuffer.append("</CustomGeneratorCode>");

    if (accepts(obj.getBeforeEachExperimentRunCode())) {
      stringBuffer.append(TEXT_304);
      stringBuffer.append(StringUtilities.toCDATA(obj.getBeforeEachExperimentRunCode()));
      stringBuffer.append("</BeforeEachExperimentRunCode>");
    }

    if (accepts(obj.getBeforeSimulationRunCode())) {
      stringBuffer.append(TEXT_306);
      stringBuffer.append(StringUtilities.toCDATA(obj.getBeforeSimulationRunCode()));
      stringBuffer.append("</BeforeSimulationRunCode>");
    }

    if (accepts(obj.getAfterSimulationRunCode())) {
      stringBuffer.append(TEXT_308);
      stringBuffer.append(StringUtilities.toCDATA(obj.getAfterSimulationRunCode()));
      stringBuffer.append("</AfterSimulationRunCode>");
    }

    // SeedValue and SelectionModeForSimultaneousEvents are always written, both through
    // String.valueOf.
    stringBuffer.append(TEXT_310);
    stringBuffer.append(obj.getSeedValue());
    stringBuffer.append(TEXT_311);
    stringBuffer.append(obj.getSelectionModeForSimultaneousEvents());
    stringBuffer.append("</SelectionModeForSimultaneousEvents>");

    // VmArgs follows the same non-null rule as CommandLineArguments.
    if (obj.getVmArgs() != null) {
      stringBuffer.append(TEXT_313);
      stringBuffer.append(StringUtilities.toCDATA(obj.getVmArgs()));
      stringBuffer.append("</VmArgs>");
    }

        stringBuffer.append(TEXT_315);
        stringBuffer.append(obj.isLoadRootFromSnapshot());
        stringBuffer.append("</LoadRootFromSnapshot>");

        // LoadRootFromSnapshot is always written. The file reference is written only when set.
        if (obj.getSnapshotFileReference() != null) {

      stringBuffer.append(TEXT_317);
      // The reference content goes at depth 4, one level inside the three-tab wrapper.
      common.writeReference(obj.getSnapshotFileReference(), 4);
      stringBuffer.append(TEXT_318);

    }

        // c is obj viewed as a container, and every section below reads its lists from it.
        OMAbstractContainerElement c = obj;
        // From here on every section follows the same steps: mark(), header, a loop calling keep()
        // once per item, footer, rollback(). An experiment with no variables therefore produces no
        // Variables element at all.
        common.mark();

        // The header is appended after mark, so rollback can remove it together with the footer
        // when no variable is written.
        stringBuffer.append(TEXT_319);

        // canUseAoc holds only outside ALP mode and when Utils.isAOCIntefaceSD(c) is true. In that
        // case stock, flow and auxiliary expressions are tested with isNonEmptyText instead of
        // accepts.
        boolean canUseAoc = !ALP && Utils.isAOCIntefaceSD(c);

        for(OMVariable v: c.getVariables())
        {
            // keep() has to run for every item written. Without it, rollback() would remove the
            // whole section even when it holds items.
            common.keep();

      // TEXT_320 leaves the Class quote open. element2tag(v) fills it, and "\">" closes the tag.
      stringBuffer.append(TEXT_320);
      stringBuffer.append(XmlAlpConstants.element2tag(v));
      stringBuffer.append("\">");
            // Every variable kind gets its Id at depth 5 before its Properties block.
            common.writeElementBase(v, 5);
            // Kinds are tested in this order. A variable matching none of them still gets its
            // Variable tags and Id, but no Properties.
            if (v instanceof OMPlainVariable) {
        OMPlainVariable vv = (OMPlainVariable)v;

        stringBuffer.append(TEXT_321);
        stringBuffer.append(vv.isSaveInSnapshot());
        // These literals equal TEXT_322 to TEXT_324 and keep the attributes in the order
        // SaveInSnapshot, Constant, AccessType, StaticVariable.
        stringBuffer.append("\" Constant=\"");
        stringBuffer.append(vv.isConstant());
        stringBuffer.append("\" AccessType=\"");
        stringBuffer.append(vv.getAccessType());
        stringBuffer.append("\" StaticVariable=\"");
        stringBuffer.append(vv.isStaticVariable());
        stringBuffer.append(TEXT_325);
        stringBuffer.append(StringUtilities.toCDATA(vv.getType()));
        stringBuffer.append("</Type>        ");
                // InitialValue is written only when it passes accepts, and also when not
                // empty.
                if (accepts(vv.getInitialValue())) {
          // A plain variable's InitialValue is a code value element at depth 6, unlike the plain
          // CDATA InitialValue of a stock variable below.
          common.writeCodeValueTag("InitialValue", vv.getInitialValue(), 6, true);
        }

         // Plain variables close with TEXT_327, which has no trailing NL, unlike TEXT_342.
         stringBuffer.append(TEXT_327);

      }
            else if(v instanceof OMStockVariable)
            {
                OMStockVariable vv = (OMStockVariable)v;
                // array flag and equation style of the stock variable
                stringBuffer.append(TEXT_328);
                stringBuffer.append(vv.isArray());
                stringBuffer.append(TEXT_329);
                stringBuffer.append(vv.getEquationStyle());
                stringBuffer.append(TEXT_330);
                // formatNumber gives 120 for a width of 120.0 and 80.5 for 80.5.
                stringBuffer.append(common.formatNumber(vv.getWidth()));
                stringBuffer.append(TEXT_331);
                stringBuffer.append(common.formatNumber(vv.getHeight()));
                stringBuffer.append("</Height>");

                final boolean isExpressionPresent = canUseAoc ?
                                                    isNonEmptyText(vv.getExpression()) :
                                                    accepts(vv.getExpression());

                if(isExpressionPresent)
                {
                    stringBuffer.append(TEXT_333);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getExpression()));
                    stringBuffer.append("</Expression>");
                }
                // A stock's InitialValue is plain CDATA text at six tabs, not a code value
                // element.
                if(accepts(vv.getInitialValue()))
                {
                    stringBuffer.append(TEXT_334);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getInitialValue()));
                    stringBuffer.append("</InitialValue>");
                }

                // Color is always present, and a null color gives the empty <Color/> form.
                common.writeIntegerTag(vv.getColor(), "Color", 6);

                // Array, Color and the Shadow entries sit at six tabs inside the five-tab
                // Properties, in the order Color, Array, Shadow.
                common.writeArrayDimensions(vv, 6);

                common.writeShadows(vv, 6);

                stringBuffer.append(TEXT_327);

            }
      else if (v instanceof OMCollectionVariable) {
        OMCollectionVariable vv = (OMCollectionVariable)v;

        // Collection variables carry SaveInSnapshot, AccessType and StaticVariable, but no
        // Constant attribute.
        stringBuffer.append(TEXT_321);
        stringBuffer.append(vv.isSaveInSnapshot());
        stringBuffer.append("\" AccessType=\"");
        stringBuffer.append(vv.getAccessType());
        stringBuffer.append("\" StaticVariable=\"");
        stringBuffer.append(vv.isStaticVariable());
        stringBuffer.append(TEXT_336);
        stringBuffer.append(StringUtilities.toCDATA(vv.getCollectionClass()));
        stringBuffer.append("</CollectionClass>");

              if(vv.getElementClass()!=null)
              {
                stringBuffer.append(TEXT_338);
                stringBuffer.append(StringUtilities.toCDATA(vv.getElementClass()));
                stringBuffer.append("</ElementClass>");
              }

              if(vv.getValueElementClass()!=null)
              {
                stringBuffer.append(TEXT_340);
                stringBuffer.append(StringUtilities.toCDATA(vv.getValueElementClass()));
                stringBuffer.append("</ValueElementClass>");
              }

                // The initializer is left out when it fails accepts or when its code is
                // exactly "{}".
                if(accepts(vv.getInitializerCode()) && !("{}".equals(vv.getInitializerCode().getCode())))
                    common.writeCodeValueTag("CollectionInitializer", vv.getInitializerCode(), 6, true);

        // TEXT_342 ends with NL, and TEXT_387 starts with one, so an empty line appears before
        // </Variable>.
        stringBuffer.append(TEXT_342);

      }
            else if(v instanceof OMFlow)
            {
                OMFlow vv = (OMFlow)v;

                // Example: a source with Id 7 and a target that is not an OMAbstractModelElement
                // produce SourceId="7" and no TargetId attribute.
                stringBuffer.append(TEXT_343);
                // source and target ids are written only for model elements
                if(vv.getSource() instanceof OMAbstractModelElement) {

                    stringBuffer.append("SourceId=\"");
                    stringBuffer.append(((OMAbstractModelElement) vv.getSource()).getId());
                    stringBuffer.append("\" ");
                }
                if(vv.getTarget() instanceof OMAbstractModelElement) {
                    stringBuffer.append("TargetId=\"");
                    stringBuffer.append(((OMAbstractModelElement) vv.getTarget()).getId());
                    stringBuffer.append("\" ");
                }
                // External, Constant and Array are always written. The literal "\" Array=\""
                // closes Constant's quote directly.
                stringBuffer.append("External=\"");
                stringBuffer.append(vv.isExternal());
                stringBuffer.append("\" Constant=\"");
                stringBuffer.append(vv.isConstant());
                stringBuffer.append("\" Array=\"");
                stringBuffer.append(vv.isArray());
                stringBuffer.append("\">");

                final boolean isExpressionPresent = canUseAoc ?
                        isNonEmptyText(vv.getFormula()) :
                        accepts(vv.getFormula());
                if(isExpressionPresent)
                {
                    stringBuffer.append(TEXT_349);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getFormula()));
                    stringBuffer.append("</Formula>");
                }
                // Value always uses accepts, whatever canUseAoc is.
                if(accepts(vv.getValue()))
                {
                    stringBuffer.append(TEXT_351);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getValue()));
                    stringBuffer.append("</Value>");
                }

                common.writeIntegerTag(vv.getColor(), "Color", 6);

                common.writeArrayDimensions(vv, 6);

                common.writeShadows(vv, 6);

                stringBuffer.append(TEXT_352);
                // ValveIndex is appended through String.valueOf and followed directly by the
                // Points opener.
                stringBuffer.append(vv.getValveIndex());
                stringBuffer.append(TEXT_353);
                // Flow points are written with integer coordinates from getXInt and getYInt.
                for(int i = 0; i < vv.getPointList().size(); i++)
                {
                    OMPoint p = vv.getPointList().get(i);
                    stringBuffer.append(TEXT_354);
                    stringBuffer.append(p.getXInt());
                    stringBuffer.append("</X><Y>");
                    stringBuffer.append(p.getYInt());
                    stringBuffer.append("</Y></Point>");
                }

         // Closes Points and Properties together. An empty point list still gives the Points tags.
         stringBuffer.append(TEXT_355);

            }
            else if(v instanceof OMAuxVariable)
            {
                OMAuxVariable vv = (OMAuxVariable)v;

                // Auxiliary variables start the attribute list with External. They have no
                // SaveInSnapshot and no source or target.
                stringBuffer.append(TEXT_356);
                stringBuffer.append(vv.isExternal());
                stringBuffer.append("\" Constant=\"");
                stringBuffer.append(vv.isConstant());
                stringBuffer.append("\" Array=\"");
                stringBuffer.append(vv.isArray());
                stringBuffer.append("\">");

                final boolean isExpressionPresent = canUseAoc ?
                        isNonEmptyText(vv.getFormula()) :
                        accepts(vv.getFormula());

                if(isExpressionPresent)
                {
                    stringBuffer.append(TEXT_349);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getFormula()));
                    stringBuffer.append("</Formula>");
                }
                if(accepts(vv.getValue()))
                {
                    stringBuffer.append(TEXT_351);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getValue()));
                    stringBuffer.append("</Value>");
                }

                common.writeIntegerTag(vv.getColor(), "Color", 6);

                common.writeArrayDimensions(vv, 6);

                common.writeShadows(vv, 6);

                // Ends with TEXT_342 and its trailing NL, like collection variables.
                stringBuffer.append(TEXT_342);

            }
            else if(v instanceof OMParameter)
            {
                OMParameter vv = (OMParameter)v;

                stringBuffer.append(TEXT_321);
                stringBuffer.append(vv.isSaveInSnapshot());
                // ModificatorType comes from Utils.getModificatorFixed(vv) rather than from a
                // getter on the parameter.
                stringBuffer.append("\" ModificatorType=\"");
                stringBuffer.append(Utils.getModificatorFixed(vv));
                stringBuffer.append(TEXT_325);
                stringBuffer.append(StringUtilities.toCDATA(vv.getType()));
                stringBuffer.append("</Type>");
                // add unit type here
                if(vv.getUnitType() != null) {
                    stringBuffer.append(TEXT_358);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getUnitType()));
                    stringBuffer.append("</UnitType>");
                }

                // add unit of value here
                if(vv.getUnitOfValue() != null) {
                    stringBuffer.append(TEXT_359);
                    stringBuffer.append(vv.getUnitOfValue().getClass().getSimpleName());
                    stringBuffer.append("\">");
                    stringBuffer.append(StringUtilities.toCDATA(vv.getUnitOfValue()));
                    stringBuffer.append("</UnitOfValue>");
                }

                stringBuffer.append(TEXT_360);
                // The boolean is appended as true or false.
                stringBuffer.append(vv.isSystemDynamicsArray());
                stringBuffer.append("</SdArray>");

                // Depth 5 plus the TAB prefix puts each Dimension at six tabs, beside the other
                // Properties children.
                common.writeHyperArrayDimensions(vv, 5);

                // DefaultValue is a code value element at depth 6. It is left out when null or
                // when it is an empty non-unit code.
                common.writeCodeValueTag("DefaultValue", vv.getDefaultValue(), 6, true);

                if(accepts(vv.getOnChangeCode()))
                {
                    stringBuffer.append(TEXT_362);
                    stringBuffer.append(StringUtilities.toCDATA(vv.getOnChangeCode()));
                    stringBuffer.append("</OnChangeCode>");
                }

                // One MethodArgument block is written per argument, in list order.
                for(OMMethodArgument a: vv.getArguments()) {
                    stringBuffer.append(TEXT_364);
                    stringBuffer.append(StringUtilities.toCDATA(a.getName()));
                    stringBuffer.append(TEXT_365);
                    stringBuffer.append(StringUtilities.toCDATA(a.getType()));
                    stringBuffer.append(TEXT_366);
                }

          // ParameterEditor is always opened, so every parameter writes an editor block.
          stringBuffer.append(TEXT_367);

                final OMParameterEditor editor = vv.getParamEditor();
                // The parameter editor is used without a null check.
                common.writeNamedElement(editor, 7);

                if(editor.getLabel() != null)
                {
                    stringBuffer.append(TEXT_368);
                    stringBuffer.append(StringUtilities.toCDATA(editor.getLabel()));
                    stringBuffer.append("</Label>");
                }

                stringBuffer.append(TEXT_370);
                // EditorContolType is always written, through String.valueOf. The tag spelling
                // stays as written.
                stringBuffer.append(editor.getEditorControlType());
                stringBuffer.append("</EditorContolType>");

                if(editor.isRequiredParameter())
                {
                    // Written only for a required parameter, so false shows as the absence of the
                    // tag.
                    stringBuffer.append(TEXT_372);
                }
                // Hide conditions go at the fixed depth 7, which is the editor's child depth.
                common.writeHideConditions(editor.getHideConditionsTree());

                // A null list of predefined values is skipped.
                if(editor.getPredefParamValues() != null)
                {
                    for(OMPredefParamValue pV: editor.getPredefParamValues()) {
              stringBuffer.append(TEXT_373);
              // Each predefined value's named-element fields and its Value sit at depth 8, one
              // level inside PredefParamValue.
              common.writeNamedElement(pV, 8);

              common.writeCodeValueTag("Value", pV.getValue(), 8, true);

              stringBuffer.append(TEXT_374);
            }
                }

          stringBuffer.append(TEXT_375);
          stringBuffer.append(StringUtilities.toCDATA(editor.getMinSliderValue()));
          stringBuffer.append(TEXT_376);
          stringBuffer.append(StringUtilities.toCDATA(editor.getMaxSliderValue()));
          stringBuffer.append("</MaxSliderValue>");
          if(editor.getCustomFilter() != null){
            stringBuffer.append(TEXT_378);
            // The custom filter is appended directly, without toCDATA.
            stringBuffer.append(editor.getCustomFilter());
            stringBuffer.append("</CustomFilter>");
          }

          stringBuffer.append(TEXT_380);
          // DelimeterType is always written, through String.valueOf.
          stringBuffer.append(editor.getDelimeterType());
          stringBuffer.append("</DelimeterType>");
          // StartSection is written only when it is non-null and not empty.
          if(editor.getStartSectionWithName() != null && editor.getStartSectionWithName().length() != 0){
            stringBuffer.append(TEXT_382);
            stringBuffer.append(StringUtilities.toCDATA(editor.getStartSectionWithName()));
            stringBuffer.append("</StartSection>");
          }

          // AngleUnits is written only for the rotation editor.
          if(editor.getEditorControlType() == EditorControlEnum.ROTATION_EDITOR){
            stringBuffer.append(TEXT_384);
            // getAngleUnits is appended through String.valueOf.
            stringBuffer.append(editor.getAngleUnits());
            stringBuffer.append("</AngleUnits>");
          }

          // Closes the editor and the parameter's Properties in one step.
          stringBuffer.append(TEXT_386);
        }

          // Closes the Variable whichever branch ran, including for a variable of no recognised
          // kind.
          stringBuffer.append(TEXT_387);

        }

        // The footer is appended even for an empty list. rollback then removes the header and
        // footer together.
        stringBuffer.append(TEXT_388);

        // rollback() has already called mark(), so this mark() starts the next section at the same
        // position.
        common.rollback();
        common.mark();

        stringBuffer.append(TEXT_389);

        for(OMFunction f: c.getFunctions())
        {
            common.keep();

      stringBuffer.append(TEXT_390);
      stringBuffer.append(f.getAccess());
      stringBuffer.append("\" StaticFunction=\"");
      stringBuffer.append(f.isStaticFunction());
      stringBuffer.append(TEXT_392);

                // ReturnModificator comes from Utils.getModificatorFixed(f).
                stringBuffer.append(Utils.getModificatorFixed(f));

                stringBuffer.append(TEXT_393);

                stringBuffer.append(StringUtilities.toCDATA(f.getReturnType()));
                stringBuffer.append("</ReturnType>");
                // A function's Id comes after ReturnType, rather than first as for variables.
                common.writeElementBase(f, 5);
                for(OMMethodArgument a: f.getArguments())
                {
            // TEXT_189 is shared with writeStatisticsItem. It closes Name and opens Type at six
            // tabs, which matches the Name that TEXT_395 opened.
            stringBuffer.append(TEXT_395);
            stringBuffer.append(StringUtilities.toCDATA(a.getName()));
            stringBuffer.append(TEXT_189);
            stringBuffer.append(StringUtilities.toCDATA(a.getType()));
            stringBuffer.append(TEXT_396);
          }

                // Body goes through toCDATA and is written only when accepts passes.
                if(accepts(f.getBody()))
                {
            stringBuffer.append(TEXT_397);
            stringBuffer.append(StringUtilities.toCDATA(f.getBody()));
            stringBuffer.append("</Body>");
          }

          // TEXT_399 closes the Function at four tabs.
          stringBuffer.append(TEXT_399);

        }

        stringBuffer.append(TEXT_400);

        common.rollback();
        common.mark();

        stringBuffer.append(TEXT_401);

        for(OMTableFunction tf: c.getTableFunctions())
        {
            common.keep();

      stringBuffer.append(TEXT_402);
      stringBuffer.append(tf.getAccess());
      stringBuffer.append("\" StaticFunction=\"");
      stringBuffer.append(tf.isStaticFunction());
      stringBuffer.append("\">");
      // The Id goes at depth 5 right after the start tag, before any ALP-only fields.
      common.writeElementBase(tf, 5);
            // Outside ALP mode a table function carries only its access attributes and Id.
            if(ALP){

        stringBuffer.append(TEXT_403);
        stringBuffer.append(tf.getInterpolationMethod());
        stringBuffer.append(TEXT_404);
        stringBuffer.append(tf.getOutOfRangeBehaviour());
        stringBuffer.append("</OutOfRangeBehaviour>");
        // OutOfRangeCustomValue is written only when non-null, tested with != null rather than
        // accepts.
        if(tf.getOutOfRangeCustomValue() != null){
          stringBuffer.append(TEXT_406);
          stringBuffer.append(StringUtilities.toCDATA(tf.getOutOfRangeCustomValue()));
          stringBuffer.append("</OutOfRangeCustomValue>");
        }
        stringBuffer.append(TEXT_408);
        stringBuffer.append(StringUtilities.toCDATA(Integer.valueOf(tf.getApproximationOrder())));
        stringBuffer.append(TEXT_409);
        stringBuffer.append(StringUtilities.toCDATA(Boolean.valueOf(tf.isLoadFromDatabase())));
        stringBuffer.append(TEXT_410);
        // The values query goes at depth 6 inside the five-tab ValuesQuery. A null query leaves
        // ValuesQuery empty.
        common.writeTableQuery(tf.getValuesQuery(), 6);
        stringBuffer.append(TEXT_411);
        // Arguments and values are written as two separate passes over the same list. The i-th
        // Argument pairs with the i-th Value only by position, so both loops must walk the list in
        // the same order.
        for(OMTableFunctionValue v: tf.getValues()){
          stringBuffer.append(TEXT_412);
          stringBuffer.append(StringUtilities.toCDATA(v.getArgument()));
          stringBuffer.append("</Argument>");
        }
        for(OMTableFunctionValue v: tf.getValues()){
          stringBuffer.append(TEXT_414);
          stringBuffer.append(StringUtilities.toCDATA(v.getValue()));
          stringBuffer.append("</Value>");
        }

      }

          // TEXT_415 closes each TableFunction at four tabs, both in and out of ALP mode.
          stringBuffer.append(TEXT_415);

        }

        stringBuffer.append(TEXT_416);

        common.rollback();
        common.mark();

        stringBuffer.append(TEXT_417);

        for(OMCustomDistribution d: c.getCustomDistributions())
        {
            common.keep();

      stringBuffer.append(TEXT_418);
      // The Id sits at depth 5, right after the four-tab CustomDistribution tag.
      common.writeElementBase(d, 5);
            // Outside ALP mode a custom distribution carries only its Id.
            if(ALP){

        // From TEXT_419 to TEXT_424, each fragment closes one field and opens the next. The five
        // values must therefore be appended in exactly this order: type, definition type, integer
        // flag, static flag, load flag.
        stringBuffer.append(TEXT_419);
        stringBuffer.append(d.getType());
        stringBuffer.append(TEXT_420);
        stringBuffer.append(d.getDefinitionType());
        stringBuffer.append(TEXT_421);
        stringBuffer.append(d.isIntegerValues());
        stringBuffer.append(TEXT_422);
        stringBuffer.append(d.isStaticModificator());
        stringBuffer.append(TEXT_423);
        stringBuffer.append(StringUtilities.toCDATA(Boolean.valueOf(d.isLoadFromDatabase())));
        stringBuffer.append(TEXT_424);
        // Each query writer gets depth 5, the indent of its wrapper tag. Its Id and TableReference
        // therefore line up with the wrapper, and its column tags sit at 6.
        common.writeDistributionRangesQuery(d.getRangesQuery(), 5);
        stringBuffer.append(TEXT_425);
        common.writeDistributionFrequencyQuery(d.getFrequencyQuery(), 5);
        stringBuffer.append(TEXT_426);
        common.writeDistributionSampleQuery(d.getSampleQuery(), 5);
        stringBuffer.append(TEXT_427);
        common.writeDistributionOptionsQuery(d.getOptionQuery(), 5);
        // TEXT_428 closes OptionQuery and leaves trailing tabs before the Argument lines.
        stringBuffer.append(TEXT_428);

                // The same positional pairing applies here. All arguments come first, then all
                // values, and the three passes over getRanges() write every Start, then every End,
                // then every RangeValue.
                for(OMTableFunctionValue argument : d.getValues()) {
                      stringBuffer.append(TEXT_412);
                      stringBuffer.append(StringUtilities.toCDATA(argument.getArgument()));
                      stringBuffer.append("</Argument>");
                }

                for(OMTableFunctionValue value : d.getValues()) {
                      stringBuffer.append(TEXT_414);
                      stringBuffer.append(StringUtilities.toCDATA(value.getValue()));
                      stringBuffer.append("</Value>");
                }

                for(OMRangeValue start : d.getRanges()) {
                    stringBuffer.append(TEXT_429);
                    stringBuffer.append(StringUtilities.toCDATA(start.getStart()));
                    stringBuffer.append("</Start>");
                }

                for(OMRangeValue end : d.getRanges()) {
                    stringBuffer.append(TEXT_431);
                    stringBuffer.append(StringUtilities.toCDATA(end.getEnd()));
                    stringBuffer.append("</End>");
                }

                for(OMRangeValue rank : d.getRanges()) {
                    stringBuffer.append(TEXT_433);
                    stringBuffer.append(StringUtilities.toCDATA(rank.getValue()));
                    stringBuffer.append("</RangeValue>");
                }

                OMOptionsList optionsList = d.getOptionsList();
        // A missing options list is written as id 0.
        long optionsListId = 0;
        if(optionsList != null){
          optionsListId = optionsList.getId();
        }

                // TEXT_435 appends tabs to the current line before its line break.
                stringBuffer.append(TEXT_435);
        stringBuffer.append(StringUtilities.toCDATA(Long.valueOf(optionsListId)));
        stringBuffer.append(TEXT_436);

                for(OMCustomDistributionOptionValue optionValue : d.getOptionValues()){
                  // Each option value opens at six tabs.
                  stringBuffer.append(TEXT_437);

                  OMOption option = optionValue.getOption();
                  // A missing option is written as id 0, and its value is still written.
                  long optionId = 0;
                  if(option != null){
                      optionId = option.getId();
                  }

                  stringBuffer.append(TEXT_438);
                  // The option Id is boxed and passed through toCDATA, the same way as
                  // OptionListID.
                  stringBuffer.append(StringUtilities.toCDATA(Long.valueOf(optionId)));
                  stringBuffer.append(TEXT_439);
                  stringBuffer.append(StringUtilities.toCDATA(optionValue.getValue()));
                  stringBuffer.append(TEXT_440);
                }

                // Closes OptionValues even when there were no option values, so OptionListID and
                // an empty OptionValues are always present in ALP mode.
                stringBuffer.append(TEXT_441);

              for(Double sampleValue : d.getSample()){
                stringBuffer.append(TEXT_442);
                // Sample values are appended as Double text, so 2.0 stays 2.0 here, unlike
                // formatNumber output elsewhere.
                stringBuffer.append(sampleValue);
                stringBuffer.append("</SampleEntry>");

              }
            }

          // TEXT_444 closes each CustomDistribution, whether or not ALP mode added the fields.
          stringBuffer.append(TEXT_444);

        }

        stringBuffer.append(TEXT_445);

        common.rollback();
        common.mark();

        stringBuffer.append(TEXT_446);

        for(OMSchedule s: c.getSchedules())
        {
            common.keep();

      stringBuffer.append(TEXT_447);
      // The schedule Id sits at depth 5, one level inside Schedule and beside ScheduleV2.
      common.writeElementBase(s, 5);
      stringBuffer.append(TEXT_448);
      // Defines and then ValueType are appended through String.valueOf.
      stringBuffer.append(s.getDefines());
      stringBuffer.append(TEXT_449);
      stringBuffer.append(s.getValueType());
      stringBuffer.append("</ValueType>");

                // UnitType and UnitOfValue reuse the parameter fragments at six tabs, which
                // matches the depth of ScheduleV2's children.
                if(s.getUnitType() != null){
          stringBuffer.append(TEXT_358);
          stringBuffer.append(StringUtilities.toCDATA(s.getUnitType()));
          stringBuffer.append("</UnitType>");
        }

                if(s.getUnitOfValue() != null){
          stringBuffer.append(TEXT_359);
          stringBuffer.append(s.getUnitOfValue().getClass().getSimpleName());
          stringBuffer.append("\">");
          stringBuffer.append(StringUtilities.toCDATA(s.getUnitOfValue()));
          stringBuffer.append("</UnitOfValue>");
        }

          stringBuffer.append(TEXT_451);
          // getDefaultValue is appended directly, not as a code value element.
          stringBuffer.append(s.getDefaultValue());
          stringBuffer.append(TEXT_452);
          stringBuffer.append(s.getRepresentationType());
          stringBuffer.append(TEXT_453);

                // One Day entry is written per boolean returned by ScheduleUtils.getApplyToDays(s,
                // true), in the order returned.
                for(boolean applyTo : ScheduleUtils.getApplyToDays(s, true)) {
          stringBuffer.append(TEXT_454);
          stringBuffer.append(applyTo);
          stringBuffer.append("</Day>");
        }

          stringBuffer.append(TEXT_456);
          // FirstDayOfWeek comes from ScheduleUtils.getFirstDayOfWeek(), not from the schedule.
          stringBuffer.append(ScheduleUtils.getFirstDayOfWeek());
          stringBuffer.append(TEXT_457);
          stringBuffer.append(s.getTimeUnitsInterval());
          stringBuffer.append(TEXT_458);
          stringBuffer.append(s.getRepeatTime());
          stringBuffer.append(TEXT_459);
          stringBuffer.append(s.getSnapTo());
          stringBuffer.append(TEXT_460);
          // SnapToDate is appended through String.valueOf.
          stringBuffer.append(s.getSnapToDate());
          stringBuffer.append("</SnapToDate>");

          // SnapToTime is a unit value element at depth 6. getSnapToTime must return an object
          // whose value is a Double or a Long.
          common.writeUnitValueTag("SnapToTime", s.getSnapToTime(), 6);
          stringBuffer.append(TEXT_462);
          stringBuffer.append(s.isAllDayExceptionMode());
          stringBuffer.append(TEXT_463);
          stringBuffer.append(StringUtilities.toCDATA(Boolean.valueOf(s.isLoadFromDatabase())));
          stringBuffer.append(TEXT_464);
          // The intervals query goes at depth 7, inside the six-tab IntervalsQuery tags.
          common.writeScheduleIntervalQuery(s.getIntervalsQuery(), 7);
          stringBuffer.append(TEXT_465);

                if(accepts(s.getAction()))
                {
            stringBuffer.append(TEXT_466);
            stringBuffer.append(StringUtilities.toCDATA(s.getAction()));
            stringBuffer.append("</Action>");
          }

          stringBuffer.append(TEXT_468);

                // Intervals come from ScheduleUtils.getUniversalIntervals(s), not directly from
                // the schedule.
                for(OMInterval i: ScheduleUtils.getUniversalIntervals(s)) {
            stringBuffer.append(TEXT_469);
            stringBuffer.append(i.getStart());
            stringBuffer.append(TEXT_470);
            stringBuffer.append(i.getEnd());
            stringBuffer.append(TEXT_471);
            stringBuffer.append(i.getValue());
            stringBuffer.append(TEXT_472);
          }

          stringBuffer.append(TEXT_473);

                // Exceptions come straight from s.getExceptions(), in list order.
                for(OMException e: s.getExceptions()) {
            stringBuffer.append(TEXT_474);
            stringBuffer.append(e.isAnnually());
            stringBuffer.append(TEXT_475);
            stringBuffer.append(e.getStart());
            stringBuffer.append(TEXT_470);
            stringBuffer.append(e.getEnd());
            stringBuffer.append(TEXT_471);
            stringBuffer.append(e.getValue());
            stringBuffer.append(TEXT_476);
          }

          stringBuffer.append(TEXT_477);

        }

        stringBuffer.append(TEXT_478);

 common.rollback();
 common.mark();

 // The Connectivity header is appended right after mark.
 stringBuffer.append(TEXT_479);

        // Databases, text files and Excel files share one section. An item in any of the three
        // lists keeps it.
        for(OMDatabase db: c.getDatabases()) {
          common.keep();
            stringBuffer.append(TEXT_480);

            // The database is written at depth 5, inside the four-tab Database tags.
            common.writeDatabase(db, 5);

            stringBuffer.append(TEXT_481);

        }

        for(OMTextFile tf: c.getTextFiles()) {
          common.keep();
          stringBuffer.append(TEXT_482);
          // The Id at depth 5 is TextFile's first child.
          common.writeElementBase(tf, 5);
          stringBuffer.append(TEXT_483);
          // FileType and Url are written back to back, with the type through String.valueOf.
          stringBuffer.append(tf.getType());
          stringBuffer.append(TEXT_484);
          stringBuffer.append(StringUtilities.toCDATA(tf.getUrl()));
          stringBuffer.append("</Url>");

                if (tf.getResourceReference() != null) {
            stringBuffer.append(TEXT_486);
            common.writeReference(tf.getResourceReference(), 6);
            stringBuffer.append(TEXT_487);
          }

          stringBuffer.append(TEXT_488);
          stringBuffer.append(tf.getMode());
          stringBuffer.append(TEXT_489);
          stringBuffer.append(tf.getCharsetName());
          stringBuffer.append(TEXT_490);
          // Separators is appended directly, and TEXT_491 then closes both the field and TextFile.
          stringBuffer.append(tf.getSeparators());
          stringBuffer.append(TEXT_491);

        }
        for(OMExcelFile ef: c.getExcelFiles()) {
          common.keep();
          stringBuffer.append(TEXT_492);
          // The Id sits at depth 5. Excel files have no Url or FileType.
          common.writeElementBase(ef, 5);

                if (ef.getResourceReference() != null) {
            stringBuffer.append(TEXT_486);
            common.writeReference(ef.getResourceReference(), 6);
            stringBuffer.append(TEXT_487);
          }

          stringBuffer.append(TEXT_493);
          // The three booleans run back to back, and TEXT_496 closes ExcelFile.
          stringBuffer.append(ef.isSaveInSnapshot());
          stringBuffer.append(TEXT_494);
          stringBuffer.append(ef.isLoadOnStartup());
          stringBuffer.append(TEXT_495);
          stringBuffer.append(ef.isSaveOnDispose());
          stringBuffer.append(TEXT_496);
        }

        stringBuffer.append(TEXT_497);

        common.rollback();
        common.mark();

        stringBuffer.append(TEXT_498);

        // Only four kinds of data element are handled. Any other kind aborts generation with
        // IllegalStateException, so generate returns no text.
        for(OMAbstractDataElement o: c.getAnalysisDataElements()) {
          common.keep();
          if(o instanceof OMDataSet){
            stringBuffer.append(TEXT_499);
            // writeDataElement writes the Id and the updating fields at depth 5, inside the
            // DataSet opener.
            analysis.writeDataElement((OMDataSet) o);

            stringBuffer.append(TEXT_500);
            // SamplesToKeep is written, and TEXT_501 then closes DataSet at four tabs.
            stringBuffer.append(((OMDataSet) o).getSamplesToKeep());
            stringBuffer.append(TEXT_501);
          }
          else if(o instanceof OMStatistics) {
            stringBuffer.append(TEXT_502);
            analysis.writeDataElement((OMStatistics) o);
            stringBuffer.append(TEXT_503);
            stringBuffer.append(((OMStatistics) o).isDiscrete());
            stringBuffer.append("</Discrete>");
                    // ValueCode is written only when accepts passes.
                    if(accepts(((OMStatistics) o).getValueCode()))
                    {
                stringBuffer.append(TEXT_505);
                stringBuffer.append(StringUtilities.toCDATA(((OMStatistics) o).getValueCode()));
                stringBuffer.append("</ValueCode>");
              }

              stringBuffer.append(TEXT_507);

          }
          else if(o instanceof OMHistogramData) {
                    OMHistogramData hD = (OMHistogramData) o;

            stringBuffer.append(TEXT_508);
            analysis.writeDataElement(hD);
            // TEXT_414 opens Value at five tabs and TEXT_509 closes it, so the histogram's Value
            // sits between the updating fields and NumberOfIntervals.
            stringBuffer.append(TEXT_414);
            stringBuffer.append(StringUtilities.toCDATA(hD.getValue()));
            stringBuffer.append(TEXT_509);
            stringBuffer.append(hD.getNumberOfIntervals());
            stringBuffer.append(TEXT_510);
            stringBuffer.append(hD.isMinMaxAutodetect());
            stringBuffer.append("</MinMaxAutodetect>");
                    if(accepts(hD.getRangeMinExpression()))
                    {
              stringBuffer.append(TEXT_512);
              stringBuffer.append(StringUtilities.toCDATA(hD.getRangeMinExpression()));
              stringBuffer.append("</RangeMinExpression>");
            }
                    if(accepts(hD.getRangeMaxExpression()))
                    {
              stringBuffer.append(TEXT_514);
              stringBuffer.append(StringUtilities.toCDATA(hD.getRangeMaxExpression()));
              stringBuffer.append("</RangeMaxExpression>");
            }
                    if(accepts(hD.getInitialIntervalSize()))
                    {
              stringBuffer.append(TEXT_516);
              stringBuffer.append(StringUtilities.toCDATA(hD.getInitialIntervalSize()));
              stringBuffer.append("</InitialIntervalSize>");
            }

            // From CalculateCDF to Title the fragments run back to back, and the title goes
            // through toCDATA.
            stringBuffer.append(TEXT_518);
            stringBuffer.append(hD.isCalculateCDF());
            stringBuffer.append(TEXT_519);
            stringBuffer.append(hD.isCalculatePercentiles());
            stringBuffer.append(TEXT_520);
            stringBuffer.append(hD.getLowPercent());
            stringBuffer.append(TEXT_521);
            stringBuffer.append(hD.getHighPercent());
            stringBuffer.append(TEXT_522);
            stringBuffer.append(StringUtilities.toCDATA(hD.getTitle()));
            stringBuffer.append(TEXT_523);

          }
          else if(o instanceof OMHistogram2DData){

            stringBuffer.append(TEXT_524);
            analysis.writeDataElement((OMHistogram2DData) o);
            stringBuffer.append(TEXT_525);
            // The interval counts are appended through String.valueOf.
            stringBuffer.append(((OMHistogram2DData) o).getHorizontalIntervals());
            stringBuffer.append(TEXT_526);
            stringBuffer.append(((OMHistogram2DData) o).getVerticalIntervals());
            stringBuffer.append("</VerticalIntervals>");
            if(accepts(((OMHistogram2DData) o).getVerticalRangeFromExpression()))
            {
              stringBuffer.append(TEXT_528);
              stringBuffer.append(StringUtilities.toCDATA(((OMHistogram2DData) o).getVerticalRangeFromExpression()));
              stringBuffer.append("</VerticalRangeFromExpression>");
            }
            if(accepts(((OMHistogram2DData) o).getVerticalRangeToExpression()))
            {
              stringBuffer.append(TEXT_530);
              stringBuffer.append(StringUtilities.toCDATA(((OMHistogram2DData) o).getVerticalRangeToExpression()));
              stringBuffer.append("</VerticalRangeToExpression>");
            }
            if(accepts(((OMHistogram2DData) o).getHorizontalRangeFromExpression()))
            {
              stringBuffer.append(TEXT_532);
              stringBuffer.append(StringUtilities.toCDATA(((OMHistogram2DData) o).getHorizontalRangeFromExpression()));
              stringBuffer.append("</HorizontalRangeFromExpression>");
            }
            if(accepts(((OMHistogram2DData) o).getHorizontalRangeToExpression()))
            {
              stringBuffer.append(TEXT_534);
              stringBuffer.append(StringUtilities.toCDATA(((OMHistogram2DData) o).getHorizontalRangeToExpression()));
              stringBuffer.append("</HorizontalRangeToExpression>");
            }

            // Envelopes are written only in ALP mode.
            if (ALP){
              for(double p: ((OMHistogram2DData) o).getEnvelopes()){
                stringBuffer.append(TEXT_536);
                // Envelope values are appended as double text, so 5.0 stays 5.0.
                stringBuffer.append(p);
                stringBuffer.append("</Envelope>");
              }
            }

            stringBuffer.append(TEXT_538);

          }

          else throw new IllegalStateException("Unsupported data analisys element: " + o);

        }

        // Closes AnalysisData. The next rollback removes it together with the header if no data
        // element was written.
        stringBuffer.append(TEXT_539);

    common.rollback();

    common.mark();

    stringBuffer.append(TEXT_540);

        for(OMOmniverseConnector oc:c.getOmniverseConnectors()){
          common.keep();

          stringBuffer.append(TEXT_541);
          // The connector fields sit at depth 5, inside the two-space tags.
          common.writeOmniverseConnector(oc, 5);
          stringBuffer.append(TEXT_542);

        }

    stringBuffer.append(TEXT_543);

    // This is the last optional section, so no mark() follows. Everything written after this point
    // is unconditional.
    common.rollback();

    // A final line separator is written before the presentation text.
    stringBuffer.append(TEXT_2);

    // Presentation output comes from the caller's generator and always follows all experiment
    // sections.
    stringBuffer.append(presentations.processPresentableElements(obj));

        // Returns the whole buffer as one String.
        return stringBuffer.toString();
    }
}
