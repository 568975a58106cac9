/*
 * Supplies the exact names of the XML elements and attributes that model objects are written and
 * read under, and resolves a model object to its ClassTag. Most of the class is String constants.
 * Only element2tag and findTag run code: element2tag rejects null and passes the runtime class to
 * findTag. findTag reads classTagByClass, falls back to
 * ModelUtilities.findFirstMappingFromHierarchy with that map's own get, and stores each hit under
 * the class that was asked for. The map is the only shared state; it is filled from ClassTag when
 * this class initialises and only grows afterwards. Reading one of the constants from another
 * class does not initialise this class, because the value is inlined, so building the map waits
 * for a use such as element2tag.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.util.ModelUtilities;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Names of the XML elements and attributes, plus the lookup from a model object's class to its
 * ClassTag. Each value is the exact text written and matched, and XML names are case-sensitive, so
 * "VmArgs" and "VMArgs" are different names. Every String here is a compile-time constant, so the
 * compiler copies its text into each class that uses it. After a value changes, those classes need
 * recompiling to see the new text. Many constants share one text. Only those defined from another
 * constant follow it when it changes; literal duplicates have to be edited one by one.
 */
public final class XmlAlpConstants {

    /**
     * Maps each tag's matching class to that tag, built once when this class loads.
     * __UNSUPPORTED__ is left out, so no lookup can ever return it. Collectors.toMap throws
     * IllegalStateException on a repeated key, so two tags that return the same class from
     * getMatchingClass make loading this class fail with ExceptionInInitializerError. The field is
     * not final and the map grows: findTag puts into it every class it resolves through the
     * hierarchy, so the map built here has to accept put.
     */
    private static Map<Class<?>, ClassTag> classTagByClass = Stream.of(ClassTag.values())
            .filter(t -> t != ClassTag.__UNSUPPORTED__)
            .collect(Collectors.toMap(ClassTag::getMatchingClass, t -> t));

    /**
     * Three distinct version names, "Version", "AlpVersion" and "MireMexVersion". They share no
     * text, so none can stand in for another.
     */
    public static final String XML_ELEMENT_VERSION = "Version";
    public static final String XML_ELEMENT_ALP_VERSION = "AlpVersion";
    public static final String XML_ELEMENT_MIREMEX_VERSION = "MireMexVersion";
    public static final String XML_ELEMENT_CONVERTERS_APPLIED = "ConvertersApplied";
    /**
     * The text writes the identifier as 'Uuid', with one capital, as 'CloudModelUuid' does further
     * down. Names are matched exactly, so 'UUID' in a document is a different name.
     */
    public static final String XML_ELEMENT_UUID = "Uuid";
    public static final String XML_ELEMENT_MODEL = "Model";
    /**
     * 'ActiveObjectClass' is a prefix of 'ActiveObjectClasses', so the item and its container can
     * be told apart only by comparing whole strings; a startsWith test on the singular text
     * accepts both.
     */
    public static final String XML_ELEMENT_ACTIVEOBJECTCLASSES = "ActiveObjectClasses";
    /**
     * XML_ELEMENT_ACTIVEOBJECTCLASS_ID is this text with 'Id' appended, but as a separate literal,
     * so renaming this element leaves the id name as it was.
     */
    public static final String XML_ELEMENT_ACTIVEOBJECTCLASS = "ActiveObjectClass";
    /**
     * These model-level method names differ from the experiment-level ones,
     * 'DiffEquationsNumericalMethod', 'MixedEquationsNumericalMethod' and
     * 'AlgebraicEquationsNumericalMethod', so the two sets never match each other.
     */
    public static final String XML_ELEMENT_DIFFERENTIAL_EQUATIONS_METHOD = "DifferentialEquationsMethod";
    public static final String XML_ELEMENT_MIXED_EQUATIONS_METHOD = "MixedEquationsMethod";
    public static final String XML_ELEMENT_ALGEBRAIC_EQUATIONS_METHOD = "AlgebraicEquationsMethod";
    public static final String XML_ELEMENT_ABSOLUTE_ACCURACY = "AbsoluteAccuracy";
    /**
     * The constant name runs TIMESTEP together as one word, but the text capitalises Step:
     * 'FixedTimeStep'.
     */
    public static final String XML_ELEMENT_FIXED_TIMESTEP = "FixedTimeStep";
    public static final String XML_ELEMENT_RELATIVE_ACCURACY = "RelativeAccuracy";
    public static final String XML_ELEMENT_TIME_ACCURACY = "TimeAccuracy";
    public static final String XML_ELEMENT_METHOD_ARGUMENT = "MethodArgument";

    /**
     * Each of these three field names shares its stem with a code name below: 'ObservationCode',
     * 'ActionCode' and 'ConfigurationCode'. Only the suffix tells a field from its code.
     */
    public static final String XML_ELEMENT_OBSERVATION_FIELD = "ObservationField";
    public static final String XML_ELEMENT_ACTION_FIELD = "ActionField";
    public static final String XML_ELEMENT_CONFIGURATION_FIELD = "ConfigurationField";

    public static final String XML_ELEMENT_OBSERVATION_CODE = "ObservationCode";
    /**
     * The text is "StopCondition", with no experiment prefix.
     */
    public static final String XML_ELEMENT_EXPERIMENT_STOP_CONDITION = "StopCondition";
    /**
     * XML_ELEMENT_CONTROL_ACTION is defined from this constant. Editing this literal therefore
     * renames the action code and the control action together, and the two go on sharing one
     * element name.
     */
    public static final String XML_ELEMENT_ACTION_CODE = "ActionCode";
    public static final String XML_ELEMENT_CONFIGURATION_CODE = "ConfigurationCode";

    public static final String XML_ELEMENT_PARAMETER_ID = "ParameterId";
    /**
     * XML_ELEMENT_PARAMETERS appends 's' to this text. 'Parameter' + 's' gives 'Parameters'; if
     * this literal became 'Param', the plural would become 'Params' without any edit to that
     * constant.
     */
    public static final String XML_ELEMENT_PARAMETER = "Parameter";
    /**
     * 'ParameterName' and 'ParameterValue' both start with 'Parameter', and
     * 'GenericParameterValue' ends with 'ParameterValue'. None of these names can be told apart by
     * a prefix or suffix test alone.
     */
    public static final String XML_ELEMENT_PARAMETER_NAME = "ParameterName";
    public static final String XML_ELEMENT_PARAMETER_VALUE = "ParameterValue";
    /**
     * 'PlainVariable' is distinct from the bare 'Variable' and from 'StockVariable',
     * 'FlowAuxVariable' and 'CollectionVariable'. Each of these texts is a separate name, even
     * though all end in 'Variable'.
     */
    public static final String XML_ELEMENT_PLAINVARIABLE = "PlainVariable";
    public static final String XML_ELEMENT_ADDITIONALCLASSCODE = "AdditionalClassCode";

    public static final String XML_ELEMENT_FORCE_ANIMATION_IN_SPACE = "ForceAnimationInSpace";

    /**
     * "DefaultValue" is also the text of XML_ATTR_DEFAULTVALUE and XML_ELEMENT_DEFAULT_VALUE. The
     * three are separate literals.
     */
    public static final String XML_ELEMENT_DEFAULTVALUE = "DefaultValue";
    public static final String XML_ELEMENT_DEFAULT_VALUE_CODE = "DefaultValueCode";
    /**
     * 'DrawingMode' and the later XML_ELEMENT_DRAW_MODE, 'DrawMode', are different texts, so
     * neither ever matches the other.
     */
    public static final String XML_ELEMENT_DRAWING_MODE = "DrawingMode";
    /**
     * "ScaleType" is also the text of XML_ELEMENT_SCALE_TYPE and XML_ELEMENT_CHART_SCALE_TYPE. The
     * three are separate literals.
     */
    public static final String XML_ELEMENT_EO_PRESENTATION_SCALE_TYPE = "ScaleType";

    /**
     * An attribute and an element are different kinds of XML node. An attribute called 'Contained'
     * or 'Editable' is therefore never taken for an element, even where an element constant
     * carries the same text.
     */
    public static final String XML_ATTR_CONTAINED = "Contained";
    public static final String XML_ATTR_EDITABLE = "Editable";
    /**
     * Same text, "Operator", as XML_ELEMENT_OPERATOR.
     */
    public static final String XML_ATTR_OPERATOR = "Operator";

    public static final String XML_ELEMENT_ONCHANGECODE = "OnChangeCode";
    public static final String XML_ELEMENT_FORMULA = "Formula";
    public static final String XML_ELEMENT_FLOWAUXVARIABLE = "FlowAuxVariable";
    /**
     * "Element" is also the text of XML_ELEMENT_MODEL_ELEMENT.
     */
    public static final String XML_ELEMENT_ELEMENT = "Element";
    /**
     * "Link" is also the text of XML_ELEMENT_ROBOT_LINK.
     */
    public static final String XML_ELEMENT_LINK = "Link";
    /**
     * 'LinkTo' begins with 'Link', the text of XML_ELEMENT_LINK and XML_ELEMENT_ROBOT_LINK. All
     * three are compared as whole names, so 'LinkTo' never equals 'Link'.
     */
    public static final String XML_ELEMENT_LINK_TO = "LinkTo";
    /**
     * Only the trailing 's' separates the container 'Dimensions' from 'Dimension'. The singular
     * text is also held by XML_ELEMENT_ARRAY_DIMENSION, while the plural belongs to this constant
     * alone.
     */
    public static final String XML_ELEMENT_DIMENSIONS = "Dimensions";
    public static final String XML_ELEMENT_DIMENSION = "Dimension";

    public static final String XML_ELEMENT_OPTION = "Option";
    /**
     * 'OptionID' ends in upper-case 'ID', as 'OptionListID' does, while 'ParameterId', 'ParentId'
     * and 'JavaClassId' end in 'Id'. Matching is case-sensitive, so each name has to keep its own
     * casing.
     */
    public static final String XML_ELEMENT_OPTION_ID = "OptionID";

    /**
     * 'OptionList', 'OptionListID' and 'OptionLists' share the stem 'OptionList', so the item, its
     * id and the container differ only in their endings.
     */
    public static final String XML_ELEMENT_OPTION_LIST = "OptionList";
    public static final String XML_ELEMENT_OPTION_LIST_ID = "OptionListID";
    public static final String XML_ELEMENT_OPTION_LISTS = "OptionLists";

    /**
     * 'OptionValues' and 'OptionValue' differ only by the final 's', and both begin with 'Option',
     * the text of XML_ELEMENT_OPTION.
     */
    public static final String XML_ELEMENT_OPTION_VALUES = "OptionValues";
    public static final String XML_ELEMENT_OPTION_VALUE = "OptionValue";

    public static final String XML_ELEMENT_STOCKVARIABLE = "StockVariable";
    /**
     * 'Expression' is a prefix of both 'Expression2' and 'Expression2Flag', and 'Expression2' is a
     * prefix of 'Expression2Flag'. Only whole-name matching keeps these three apart.
     */
    public static final String XML_ELEMENT_EXPRESSION = "Expression";
    public static final String XML_ELEMENT_EXPRESSION2 = "Expression2";
    public static final String XML_ELEMENT_EXPRESSION2_FLAG = "Expression2Flag";
    public static final String XML_ELEMENT_INITIAL_VALUE = "InitialValue";
    /**
     * XML_VALUE_ELEMENT_CLASS ('ValueElementClass') and XML_COLLECTION_INITIALIZER
     * ('CollectionInitializer') leave ELEMENT out of their constant names. That changes only the
     * Java identifier, not the text.
     */
    public static final String XML_ELEMENT_COLLECTION_VARIABLE = "CollectionVariable";
    public static final String XML_ELEMENT_COLLECTION_CLASS = "CollectionClass";
    public static final String XML_ELEMENT_COLLECTION_TYPE = "CollectionType";
    public static final String XML_ELEMENT_ELEMENT_CLASS = "ElementClass";
    public static final String XML_VALUE_ELEMENT_CLASS = "ValueElementClass";
    public static final String XML_COLLECTION_INITIALIZER = "CollectionInitializer";

    public static final String XML_ELEMENT_GRAPHICS = "Graphics";
    /**
     * XML_ATTR_ARRAY is defined from this constant, so changing 'Array' here renames that
     * attribute too. XML_ELEMENT_SD_ARRAY, 'SdArray', is a separate literal and keeps its text.
     */
    public static final String XML_ELEMENT_ARRAY = "Array";
    /**
     * Same text, "Dimension", as XML_ELEMENT_DIMENSION, but as a separate literal. Editing one
     * leaves the other unchanged.
     */
    public static final String XML_ELEMENT_ARRAY_DIMENSION = "Dimension";
    /**
     * 'CustomExpression' and 'Coordinate' carry no 'Array' in their texts; nothing in the written
     * name itself ties them to the array element.
     */
    public static final String XML_ELEMENT_ARRAY_CUSTOM_EXPRESSION = "CustomExpression";
    public static final String XML_ELEMENT_ARRAY_COORDINATE = "Coordinate";
    public static final String XML_ELEMENT_DEPENDENCES = "Dependences";
    public static final String XML_ELEMENT_HANDLE = "Handle";

    /**
     * Each experiment kind has its own element name ending in 'Experiment', and
     * XML_ELEMENT_EXPERIMENTS holds the plural 'Experiments'.
     */
    public static final String XML_ELEMENT_EXPERIMENTS = "Experiments";
    public static final String XML_ELEMENT_SIMULATION_EXPERIMENT = "SimulationExperiment";
    public static final String XML_ELEMENT_OPTIMIZATION_EXPERIMENT = "OptimizationExperiment";
    public static final String XML_ELEMENT_PARAM_VARIATION_EXPERIMENT = "ParamVariationExperiment";
    public static final String XML_ELEMENT_COMPARE_RUNS_EXPERIMENT = "CompareRunsExperiment";
    /**
     * The constant name abbreviates RL, but the text spells out 'ReinforcementLearningExperiment'.
     */
    public static final String XML_ELEMENT_RL_EXPERIMENT = "ReinforcementLearningExperiment";
    public static final String XML_ELEMENT_CUSTOM_EXPERIMENT = "CustomExperiment";
    public static final String XML_ELEMENT_TEST_EXPERIMENT = "TestExperiment";


    /**
     * 'Folders' is the plural of XML_ELEMENT_FOLDER, 'Folder', which is defined much further down
     * as a separate literal.
     */
    public static final String XML_ELEMENT_FOLDERS = "Folders";
    /**
     * 'JavaClasses' and 'JavaClass' differ by 'es'. 'JavaClassId' and 'JavaPackageName', further
     * down, are separate names again.
     */
    public static final String XML_ELEMENT_JAVA_CLASSES = "JavaClasses";
    public static final String XML_ELEMENT_JAVA_CLASS = "JavaClass";
    public static final String XML_ELEMENT_IMPORT = "Import";
    public static final String XML_ELEMENT_EXTENDS = "Extends";
    /**
     * 'ExtendsReference' and 'AgentReference' end in 'Reference', as do many later names such as
     * 'TableReference' and 'ColumnReference'. Only the full text decides which one is meant.
     */
    public static final String XML_ELEMENT_EXTENDS_REFERENCE = "ExtendsReference";
    public static final String XML_ELEMENT_AGENT_REFERENCE = "AgentReference";
    public static final String XML_ELEMENT_IMPLEMENTS = "Implements";

    /**
     * 'Presentation' is a prefix of 'PresentationId', 'PresentationFlag' and
     * 'PresentationProperties', and each of those is a separate name defined elsewhere in this
     * class.
     */
    public static final String XML_ELEMENT_PRESENTATION = "Presentation";
    public static final String XML_ELEMENT_AREAS = "Areas";
    public static final String XML_ELEMENT_AREA = "Area";
    /**
     * Because 'Title' is also written by two other constants, the element name alone does not show
     * which of the three produced it.
     */
    public static final String XML_ELEMENT_TITLE = "Title";

    /**
     * 'Shapes' and 'Shape' are a container and item pair. 'GISShapes' and 'ShapeFileName' merely
     * contain 'Shape' and are distinct names.
     */
    public static final String XML_ELEMENT_SHAPES = "Shapes";
    public static final String XML_ELEMENT_SHAPE = "Shape";
    /**
     * 'BasicProperties' and 'ExtendedProperties' both end with 'Properties', the text of
     * XML_ELEMENT_PROPERTIES, but neither equals it.
     */
    public static final String XML_ELEMENT_BASIC_PROPERTIES = "BasicProperties";
    public static final String XML_ELEMENT_EXTENDED_PROPERTIES = "ExtendedProperties";

    /**
     * The constant name carries AGENT, but the text is only 'InitialLocationType'.
     */
    public static final String XML_ELEMENT_AGENT_INITIAL_LOCATION_TYPE = "InitialLocationType";
    /**
     * Positions get code names for X, Y and Z, while angle codes are named here for X and Z.
     * 'XAngleCode' and 'ZAngleCode' are separate from the rotation codes further down.
     */
    public static final String XML_ELEMENT_X_CODE = "XCode";
    public static final String XML_ELEMENT_Y_CODE = "YCode";
    public static final String XML_ELEMENT_Z_CODE = "ZCode";
    public static final String XML_ELEMENT_X_ANGLE_CODE = "XAngleCode";
    public static final String XML_ELEMENT_Z_ANGLE_CODE = "ZAngleCode";

    /**
     * 'EnabledCode' is 'Enabled' plus 'Code'. XML_ELEMENT_ENABLED ('Enabled') and
     * XML_ELEMENT_ENABLE_EXPRESSION ('EnableExpression') are further separate names.
     */
    public static final String XML_ELEMENT_ENABLED_CODE = "EnabledCode";
    public static final String XML_ELEMENT_SCALE_CODE = "ScaleCode";
    /**
     * 'OnSelectionChangeCode' stands beside the deprecated item-remove code. The deprecation
     * applies only to that one constant, not to this one.
     */
    public static final String XML_ELEMENT_ON_SELECTION_CHANGE_CODE = "OnSelectionChangeCode";
    /**
     * Deprecated but still public, and its text is unchanged. The annotation only makes the
     * compiler warn where the constant is used.
     */
    @Deprecated
    public static final String XML_ELEMENT_ON_ITEM_REMOVE_CODE = "OnItemRemoveCode";
    /**
     * 'RotationCode' stands apart from the per-axis 'RotationXCode', 'RotationYCode' and
     * 'RotationZCode'. It also differs from the plain 'Rotation' held by both an attribute
     * constant and an element constant.
     */
    public static final String XML_ELEMENT_ROTATION_CODE = "RotationCode";
    public static final String XML_ELEMENT_ROTATION_X_CODE = "RotationXCode";
    public static final String XML_ELEMENT_ROTATION_Y_CODE = "RotationYCode";
    public static final String XML_ELEMENT_ROTATION_Z_CODE = "RotationZCode";
    public static final String XML_ELEMENT_VISIBLE_CODE = "VisibleCode";

    public static final String XML_ELEMENT_DESCRIPTION = "Description";

    /**
     * 'MessageType' is distinct from 'IncomingMessageType' and 'OutgoingMessageType', which are
     * defined later.
     */
    public static final String XML_ELEMENT_MESSAGE_TYPE = "MessageType";
    public static final String XML_ELEMENT_CUSTOM_PORT = "CustomPort";

    /**
     * 'ConstructorCode' is a separate name from 'StartupCode' and 'DestroyCode', defined later.
     */
    public static final String XML_ELEMENT_CONSTRUCTOR_CODE = "ConstructorCode";
    /**
     * 'OnReceiveAction' and 'OnSendAction' keep the 'Action' suffix in their texts. They therefore
     * differ from 'OnReceive', which is defined much later.
     */
    public static final String XML_ELEMENT_ON_RECEIVE_ACTION = "OnReceiveAction";
    public static final String XML_ELEMENT_ON_SEND_ACTION = "OnSendAction";

    /**
     * 'Id' and 'ParentId' are element names. XML_ATTR_PARENT_STATE_ID, 'ParentStateId', is a
     * different text and an attribute.
     */
    public static final String XML_ELEMENT_ID = "Id";
    public static final String XML_ELEMENT_PARENT_ID = "ParentId";
    /**
     * XML_ATTR_NAME is defined from this constant, so an edit to this literal renames the element
     * and the attribute together.
     */
    public static final String XML_ELEMENT_NAME = "Name";
    /**
     * Every constant in this group has a text beginning 'Usd', though the constant names put USD
     * in different places. For example, XML_ELEMENT_START_USD_CONNECTOR reads 'UsdStartConnector'
     * and XML_ELEMENT_OPEN_USD_SCENE reads 'UsdOpenScene'.
     */
    public static final String XML_ELEMENT_USD_TROLLEY_PATH = "UsdTrolleyPath";
    public static final String XML_ELEMENT_USD_JIB_PATH = "UsdJibPath";
    public static final String XML_ELEMENT_USD_HOOK_PATH = "UsdHookPath";
    public static final String XML_ELEMENT_USD_BRIDGE_PATH = "UsdBridgePath";
    public static final String XML_ELEMENT_USD_BINDING_TYPE = "UsdBindingType";
    public static final String XML_ELEMENT_USD_PATH = "UsdPath";
    public static final String XML_ELEMENT_USD_MODEL = "UsdModel";
    /**
     * The constant name says IS_ADVANCED_SETTINGS_SPECIFIED, while the text is
     * 'UsdSpecifyAdvancedSettings'.
     */
    public static final String XML_ELEMENT_USD_IS_ADVANCED_SETTINGS_SPECIFIED = "UsdSpecifyAdvancedSettings";
    /**
     * The constant name says ATTRS, but the text spells out 'UsdAttributesAndVariants'.
     * 'UsdAttribute', on the next line, is a prefix of that text.
     */
    public static final String XML_ELEMENT_USD_ATTRS = "UsdAttributesAndVariants";
    public static final String XML_ELEMENT_USD_ATTRIBUTE = "UsdAttribute";
    public static final String XML_ELEMENT_USD_ATTR_IS_VARIANT = "UsdIsVariant";
    /**
     * The text 'UsdIsInstanceable' contains 'Is', which the constant name leaves out.
     */
    public static final String XML_ELEMENT_USD_INSTANCEABLE = "UsdIsInstanceable";
    public static final String XML_ELEMENT_USD_CACHE_SIZE = "UsdCacheSize";
    public static final String XML_ELEMENT_USD_SCENE_PATH = "UsdScenePath";
    public static final String XML_ELEMENT_USD_CONNECTION_MODE = "UsdConnectionMode";
    public static final String XML_ELEMENT_START_USD_CONNECTOR = "UsdStartConnector";
    public static final String XML_ELEMENT_USD_USE_GENERATED_OBJECTS = "UsdUseGeneratedObjects";
    /**
     * The constant name writes 'Ignore' in mixed case. The text is 'UsdIgnoreGeneratedObject',
     * singular, while 'UsdUseGeneratedObjects' above it is plural.
     */
    public static final String XML_ELEMENT_USD_Ignore_GENERATED_OBJECT = "UsdIgnoreGeneratedObject";
    public static final String XML_ELEMENT_USD_CONNECTOR_PORT = "UsdConnectorPort";
    public static final String XML_ELEMENT_USD_MIRROR_BASIS = "UsdMirrorBasis";
    public static final String XML_ELEMENT_USD_GLOBAL_COORDINATES_TRANSFORM = "UsdGlobalCoordinatesTransform";
    public static final String XML_ELEMENT_OPEN_USD_SCENE = "UsdOpenScene";

    /**
     * 'PackageName' and 'ClassName' are separate from 'JavaPackageName' and 'InstanceClassName',
     * which add their own prefixes.
     */
    public static final String XML_ELEMENT_PACKAGE_NAME = "PackageName";
    public static final String XML_ELEMENT_CLASS_NAME = "ClassName";
    /**
     * The text is "Location", the same as XML_ELEMENT_LOCATION, with no "Name" suffix.
     */
    public static final String XML_ELEMENT_LOCATION_NAME = "Location";

    public static final String XML_ELEMENT_ITEM_NAME = "ItemName";

    /**
     * The constant name includes EXPERIMENT, but the text, 'InitialSetupCode', does not.
     */
    public static final String XML_ELEMENT_EXPERIMENT_INITIAL_SETUP_CODE = "InitialSetupCode";

    /**
     * 'Unit' is a prefix of 'UnitType' and 'UnitOfValue', which are defined later as separate
     * names.
     */
    public static final String XML_ELEMENT_UNIT = "Unit";
    public static final String XML_ELEMENT_EQUATION_STYLE = "EquationStyle";

    public static final String XML_ELEMENT_DELAY = "Delay";

    public static final String XML_ELEMENT_INTERNAL_LIGHTING = "InternalLighting";
    public static final String XML_ELEMENT_IGNORE_SCENE_LIGHTS = "IgnoreSceneLights";

    /**
     * The constant names shorten SIMULATION to SIM, while the texts spell it out:
     * 'BeforeSimulationRunCode' and 'AfterSimulationRunCode'. The third text,
     * 'BeforeEachExperimentRunCode', names the experiment run instead.
     */
    public static final String XML_ELEMENT_EXPERIMENT_BEFORE_SIM_RUN_CODE = "BeforeSimulationRunCode";
    public static final String XML_ELEMENT_EXPERIMENT_AFTER_SIM_RUN_CODE = "AfterSimulationRunCode";
    public static final String XML_ELEMENT_EXPERIMENT_BEFORE_EACH_RUN_CODE = "BeforeEachExperimentRunCode";

    /**
     * "VmArgs" differs from XML_ATTR_VMARGS ("VMArgs") only in case, so the two never match each
     * other.
     */
    public static final String XML_ELEMENT_EXPERIMENT_VM_ARGS = "VmArgs";
    /**
     * The EXPERIMENT part of these constant names does not appear in their texts, so
     * 'PresentationProperties' and 'SimulationProperties' are written as plain names.
     */
    public static final String XML_ELEMENT_EXPERIMENT_PRESENTATION_PROPERTIES = "PresentationProperties";
    public static final String XML_ELEMENT_EXPERIMENT_CPU_TIME_BALANCE = "CpuTimeBalance";
    public static final String XML_ELEMENT_EXPERIMENT_SIMULATION_PROPERTIES = "SimulationProperties";
    /**
     * 'StartDate', 'StartTime', 'StopDate' and 'StopTime' are separate from 'InitialDate',
     * 'InitialTime', 'FinalDate' and 'FinalTime', defined later. They also differ from the bare
     * 'Start' and 'End'.
     */
    public static final String XML_ELEMENT_EXPERIMENT_START_DATE = "StartDate";
    public static final String XML_ELEMENT_EXPERIMENT_START_TIME = "StartTime";
    public static final String XML_ELEMENT_EXPERIMENT_STOP_DATE = "StopDate";
    public static final String XML_ELEMENT_EXPERIMENT_STOP_TIME = "StopTime";
    /**
     * 'RealTimeScale' ends with 'TimeScale', the text of XML_ATTR_TIME_SCALE, but is a different
     * name and an element rather than an attribute.
     */
    public static final String XML_ELEMENT_EXPERIMENT_REAL_TIME_SCALE = "RealTimeScale";

    /**
     * "Y" and "X" are also the texts of XML_ELEMENT_Y and XML_ELEMENT_X.
     */
    public static final String XML_ATTR_Y = "Y";
    public static final String XML_ATTR_X = "X";
    /**
     * Defined from XML_ELEMENT_NAME, so the attribute and the element always carry the same text,
     * "Name".
     */
    public static final String XML_ATTR_NAME = XML_ELEMENT_NAME;
    public static final String XML_ATTR_CONSTANT = "Constant";
    public static final String XML_ATTR_EXTERNAL = "External";
    /**
     * Defined from XML_ELEMENT_ARRAY, so this attribute always reads "Array" and follows that
     * element if it changes.
     */
    public static final String XML_ATTR_ARRAY = XML_ELEMENT_ARRAY;
    public static final String XML_ATTR_CLOCKWISE = "Clockwise";
    /**
     * "Type" is also the text of XML_ELEMENT_TYPE, XML_ELEMENT_STORAGE_TYPE and
     * XML_ELEMENT_DENSITY_MAP_TYPE.
     */
    public static final String XML_ATTR_TYPE = "Type";
    /**
     * 'AccessType' ends in 'Type', a text shared by several constants, but as a whole it is a
     * different name.
     */
    public static final String XML_ATTR_ACCESS_TYPE = "AccessType";
    /**
     * "Static" is also the text of XML_ELEMENT_STATIC. XML_ATTR_STATIC_FUNCTION and
     * XML_ATTR_STATIC_VARIABLE use their own names.
     */
    public static final String XML_ATTR_STATIC = "Static";
    /**
     * Same text, 'FillColor', as XML_ELEMENT_FILL_COLOR, held as a separate literal.
     * 'FillColorCode' is a separate name again.
     */
    public static final String XML_ATTR_FILL_COLOR = "FillColor";
    /**
     * The text is "BorderColor", not "LineColor". It equals XML_ELEMENT_BORDER_COLOR and
     * XML_ELEMENT_CHART_BORDER_COLOR and differs from XML_ELEMENT_LINE_COLOR.
     */
    public static final String XML_ATTR_LINE_COLOR = "BorderColor";
    public static final String XML_ATTR_ALPHA = "Alpha";

    /**
     * 'Source' and 'Target' are attribute names distinct from XML_ATTR_SOURCE_ID and
     * XML_ATTR_TARGET_ID, which read 'SourceId' and 'TargetId'.
     */
    public static final String XML_ATTR_SOURCE = "Source";
    public static final String XML_ATTR_TARGET = "Target";
    public static final String XML_ATTR_PREVIOUS = "Previous";
    public static final String XML_ATTR_NEXT = "Next";
    public static final String XML_ATTR_TRUE_ACTION = "TrueAction";
    public static final String XML_ATTR_FALSE_ACTION = "FalseAction";
    public static final String XML_ATTR_BODY_ACTION = "BodyAction";
    /**
     * Same text, "Point", as XML_ELEMENT_POINT.
     */
    public static final String XML_ATTR_POINT = "Point";
    public static final String XML_ATTR_CONTROL_POINTS = "ControlPoints";
    public static final String XML_ATTR_POLARITY = "Polarity";
    public static final String XML_ATTR_DIRECT = "Direct";
    /**
     * Same text, "ActiveObjectClassId", as XML_ELEMENT_ACTIVEOBJECTCLASS_ID.
     */
    public static final String XML_ATTR_EXPERIMENT_ACTIVE_OBJECT_CLASS_ID = "ActiveObjectClassId";
    /**
     * 'TimeMode', 'TimeScale' and 'StopAtTime' are attribute names. 'StopAt' and 'TimeToStop',
     * defined elsewhere, are different names again.
     */
    public static final String XML_ATTR_TIME_MODE = "TimeMode";
    public static final String XML_ATTR_TIME_SCALE = "TimeScale";
    public static final String XML_ATTR_STOP_AT_TIME = "StopAtTime";
    /**
     * Same text, "Rotation", as XML_ELEMENT_ROTATION.
     */
    public static final String XML_ATTR_ROTATION = "Rotation";

    /**
     * 'Visible' is an attribute name, and 'VisibleCode' is a separate element name.
     */
    public static final String XML_ATTR_VISIBLE = "Visible";

    /**
     * Same text, "LineWidth", as XML_ELEMENT_LINE_WIDTH.
     */
    public static final String XML_ATTR_LINE_WIDTH = "LineWidth";
    /**
     * This constant sits among attribute names but is named as an element. Its text, 'TextColor',
     * is a prefix of 'TextColorCode', which is defined elsewhere.
     */
    public static final String XML_ELEMENT_TEXT_COLOR = "TextColor";
    /**
     * 'ShowName' is an attribute and 'ShowLabel' is an element. XML_ELEMENT_LABEL and
     * XML_ATTR_LABEL both read 'Label'.
     */
    public static final String XML_ATTR_SHOW_NAME = "ShowName";
    public static final String XML_ELEMENT_SHOW_LABEL = "ShowLabel";
    public static final String XML_ELEMENT_POLARITY_POSITION = "PolarityPosition";
    public static final String XML_ELEMENT_DIRECTION = "Direction";
    /**
     * Begin and end names mirror each other: 'BeginPoint', 'BeginArrowSize' and 'BeginArrowStyle'
     * match 'EndPoint', 'EndArrowSize' and 'EndArrowStyle'. 'EndPoint' is defined a few lines
     * below the arrow names.
     */
    public static final String XML_ELEMENT_BEGIN_POINT = "BeginPoint";
    public static final String XML_ELEMENT_BEGIN_ARROW_SIZE = "BeginArrowSize";
    public static final String XML_ELEMENT_BEGIN_ARROW_STYLE = "BeginArrowStyle";
    public static final String XML_ELEMENT_END_ARROW_SIZE = "EndArrowSize";
    public static final String XML_ELEMENT_END_ARROW_STYLE = "EndArrowStyle";
    /**
     * "Style" and "Size" are also the texts of XML_ELEMENT_STYLE and XML_ELEMENT_SIZE.
     */
    public static final String XML_ATTR_STYLE = "Style";
    public static final String XML_ATTR_SIZE = "Size";
    public static final String XML_ELEMENT_END_POINT = "EndPoint";
    /**
     * 'Radius1' and 'Radius2' append a digit to 'Radius', the text of XML_ATTR_RADIUS and
     * XML_ELEMENT_RADIUS, so they are separate names.
     */
    public static final String XML_ATTR_RADIUS1 = "Radius1";
    public static final String XML_ATTR_RADIUS2 = "Radius2";
    /**
     * 'Length', 'ModelLength' and 'LengthUnits' are three different texts. The constant named
     * LENGTH_MODEL writes its words in the reverse order, as 'ModelLength'.
     */
    public static final String XML_ELEMENT_LENGTH = "Length";
    public static final String XML_ELEMENT_LENGTH_MODEL = "ModelLength";
    public static final String XML_ELEMENT_LENGTH_UNITS = "LengthUnits";
    public static final String XML_ELEMENT_SCALE_TYPE = "ScaleType";
    /**
     * 'WidthCode' and 'HeightCode' pair with 'RadiusCode' below; each is a dimension word plus
     * 'Code'.
     */
    public static final String XML_ELEMENT_WIDTH_CODE = "WidthCode";
    public static final String XML_ELEMENT_HEIGHT_CODE = "HeightCode";
    /**
     * Same text, "Radius", as XML_ELEMENT_RADIUS.
     */
    public static final String XML_ATTR_RADIUS = "Radius";
    public static final String XML_ELEMENT_RADIUS_CODE = "RadiusCode";

    /**
     * 'Variables' contains 'Variable', and several variable names above also end in 'Variable'.
     * All are compared as whole names.
     */
    public static final String XML_ELEMENT_VARIABLES = "Variables";
    public static final String XML_ELEMENT_VARIABLE = "Variable";

    public static final String XML_ELEMENT_SCALE_RULER = "ScaleRuler";

    /**
     * Deprecated but still public, and its text is unchanged. XML_ELEMENT_CURRENT_LEVEL is a
     * separate name.
     */
    @Deprecated
    public static final String XML_ELEMENT_DEFAULT_GROUND = "DefaultGround";
    public static final String XML_ELEMENT_CURRENT_LEVEL = "CurrentLevel";
    public static final String XML_ELEMENT_INVERT_DEFAULT_COLORS = "InvertDefaultColors";
    public static final String XML_ELEMENT_USE_ANTIALIASING = "UseAntialiasing";
    public static final String XML_ELEMENT_LAYERS = "Layers";
    public static final String XML_ELEMENT_LAYER = "Layer";

    public static final String XML_ELEMENT_CAUSAL_LOOPS = "CausalLoops";
    public static final String XML_ELEMENT_CAUSAL_LOOP = "CausalLoop";

    public static final String XML_ELEMENT_PORTS = "Ports";
    public static final String XML_ELEMENT_PORT = "Port";

    /**
     * The connector carries its source and target as mirrored triples: an embedded object
     * reference, a connectable item reference and an id.
     */
    public static final String XML_ELEMENT_CONNECTORS = "Connectors";
    public static final String XML_ELEMENT_CONNECTOR = "Connector";
    public static final String XML_ELEMENT_CONNECTOR_SOURCE_EMBEDDED_OBJECT_REFERENCE = "SourceEmbeddedObjectReference";
    public static final String XML_ELEMENT_CONNECTOR_SOURCE_CONNECTABLE_ITEM_REFERENCE = "SourceConnectableItemReference";
    /**
     * Same text, 'SourceId', as the attribute XML_ATTR_SOURCE_ID, held as a separate literal. As
     * an element and an attribute, the two never collide.
     */
    public static final String XML_ELEMENT_CONNECTOR_SOURCE_ID = "SourceId";

    public static final String XML_ELEMENT_CONNECTOR_TARGET_EMBEDDED_OBJECT_REFERENCE = "TargetEmbeddedObjectReference";
    public static final String XML_ELEMENT_CONNECTOR_TARGET_CONNECTABLE_ITEM_REFERENCE = "TargetConnectableItemReference";
    /**
     * Same text, 'TargetId', as the attribute XML_ATTR_TARGET_ID, again held as a separate
     * literal.
     */
    public static final String XML_ELEMENT_CONNECTOR_TARGET_ID = "TargetId";

    /**
     * 'Class' is the attribute name. 'ClassName' and 'InstanceClassName' are separate.
     */
    public static final String XML_ATTR_CLASS = "Class";

    /**
     * Same text, "Label", as XML_ATTR_LABEL.
     */
    public static final String XML_ELEMENT_LABEL = "Label";

    /**
     * 'Properties' is the suffix of several other names, such as 'BasicProperties' and
     * 'AgentProperties', and none of them equals it.
     */
    public static final String XML_ELEMENT_PROPERTIES = "Properties";
    public static final String XML_ELEMENT_PROPERTY = "Property";

    public static final String XML_ELEMENT_CUSTOM_MODIFIER_CODE = "CustomModifierCode";

    public static final String XML_ELEMENT_POINT = "Point";

    /**
     * "Width" and "Height" are also the texts of XML_ELEMENT_WIDTH and XML_ELEMENT_HEIGHT.
     */
    public static final String XML_ATTR_WIDTH = "Width";

    public static final String XML_ATTR_APPEARANCE = "Appearance";

    public static final String XML_ATTR_HEIGHT = "Height";

    public static final String XML_ATTR_CONTINUE = "Continue";

    /**
     * The statechart and action chart names come in container and item pairs: 'StatechartElements'
     * with 'StatechartElement', and 'ActionChartElements' with 'ActionChartElement'.
     */
    public static final String XML_ELEMENT_STATECHART_ELEMENTS = "StatechartElements";

    public static final String XML_ELEMENT_STATECHART_ELEMENT = "StatechartElement";

    public static final String XML_ELEMENT_ACTION_CHART_ELEMENTS = "ActionChartElements";

    public static final String XML_ELEMENT_ACTION_CHART_ELEMENT = "ActionChartElement";

    /**
     * 'ParentStateId' is an attribute, while 'ParentId' is an element name.
     */
    public static final String XML_ATTR_PARENT_STATE_ID = "ParentStateId";

    public static final String XML_ELEMENT_EVENTS = "Events";
    public static final String XML_ELEMENT_EVENT = "Event";

    /**
     * 'TriggerType' and the later XML_ATTR_TRIGGER, 'Trigger', are distinct attribute names.
     */
    public static final String XML_ATTR_TRIGGER_TYPE = "TriggerType";
    public static final String XML_ATTR_MODE = "Mode";

    public static final String XML_ELEMENT_TIMEOUT = "Timeout";

    /**
     * 'Condition' is the suffix of 'StopCondition', 'HideCondition' and 'AdditionalStopCondition',
     * all of which are separate names.
     */
    public static final String XML_ELEMENT_CONDITION = "Condition";

    public static final String XML_ELEMENT_INITIALIZER = "Initializer";
    public static final String XML_ELEMENT_COUNTING = "Counting";

    /**
     * 'Item' is distinct from 'ItemName' and 'StatisticsItem'.
     */
    public static final String XML_ELEMENT_ITEM = "Item";

    public static final String XML_ELEMENT_COLLECTION = "Collection";

    public static final String XML_ELEMENT_COLLECTION_ITERATOR = "CollectionIterator";

    public static final String XML_ELEMENT_RETURN = "Return";

    /**
     * 'Action' is the suffix of many names in this class, such as 'EntryAction' and 'NodeAction',
     * and matches none of them.
     */
    public static final String XML_ELEMENT_ACTION = "Action";

    public static final String XML_ELEMENT_ICON_OFFSET = "IconOffset";

    /**
     * Defined from XML_ELEMENT_ACTION_CODE, so a control action is written under the same
     * "ActionCode" name and follows it if it changes.
     */
    public static final String XML_ELEMENT_CONTROL_ACTION = XML_ELEMENT_ACTION_CODE;
    public static final String XML_ELEMENT_RANGE = "Range";
    public static final String XML_ELEMENT_RATE = "Rate";
    /**
     * The container is 'DynamicEvents', but its item text is 'DynamicEventClass', so here the
     * plural is not the item name plus 's'.
     */
    public static final String XML_ELEMENT_DYNAMIC_EVENTS = "DynamicEvents";
    /**
     * The text is "DynamicEventClass", not "DynamicEvent".
     */
    public static final String XML_ELEMENT_DYNAMIC_EVENT = "DynamicEventClass";
    /**
     * Built from XML_ELEMENT_PARAMETER: "Parameter" + "s" gives "Parameters". This is still a
     * compile-time constant, and changing XML_ELEMENT_PARAMETER changes this name too.
     */
    public static final String XML_ELEMENT_PARAMETERS = XML_ELEMENT_PARAMETER + "s";
    public static final String XML_ATTR_DEFAULTVALUE = "DefaultValue";
    public static final String XML_ELEMENT_FUNCTIONS = "Functions";
    public static final String XML_ELEMENT_FUNCTION = "Function";
    public static final String XML_ELEMENT_RETURN_TYPE = "ReturnType";
    /**
     * 'ReturnModificator' and the attribute 'ModificatorType' share the stem 'Modificator'.
     */
    public static final String XML_ELEMENT_RETURN_MODIFICATOR = "ReturnModificator";
    public static final String XML_ATTR_STATIC_FUNCTION = "StaticFunction";
    public static final String XML_ELEMENT_BODY = "Body";

    public static final String XML_ELEMENT_TABLE_FUNCTIONS = "TableFunctions";
    public static final String XML_ELEMENT_TABLE_FUNCTION = "TableFunction";
    public static final String XML_ELEMENT_ANALYSIS_DATA = "AnalysisData";
    public static final String XML_ELEMENT_CONNECTIVITY = "Connectivity";
    public static final String XML_ELEMENT_DATABASE = "Database";

    /**
     * 'ConnectionURL' writes URL in capitals, while XML_ELEMENT_URL reads 'Url'. Matching is
     * case-sensitive, so the two casings never meet.
     */
    public static final String XML_ELEMENT_DATABASE_TYPE = "DatabaseType";
    public static final String XML_ELEMENT_CONNECTION_URL = "ConnectionURL";
    public static final String XML_ELEMENT_CONNECT_ON_STARTUP = "ConnectOnStartup";
    public static final String XML_ELEMENT_DATABASE_NAME = "DatabaseName";
    public static final String XML_ELEMENT_HOST = "Host";
    public static final String XML_ELEMENT_DB_FILE_NAME = "DbFileName";
    public static final String XML_ELEMENT_DB_SHUTDOWN_COMPACT = "ShutdownCompact";
    public static final String XML_ELEMENT_JDBC_DRIVER_CLASS_NAME = "JdbcDriverClassName";
    public static final String XML_ELEMENT_LOGIN = "Login";
    /**
     * Only the element name 'Password' is held here; any value written under it comes from
     * elsewhere.
     */
    public static final String XML_ELEMENT_PASSWORD = "Password";
    public static final String XML_ELEMENT_TEST_DATE = "TestDate";
    public static final String XML_ELEMENT_TEST_STATUS = "TestStatus";

    public static final String XML_ELEMENT_TEXT_FILE = "TextFile";
    public static final String XML_ELEMENT_EXCEL_FILE = "ExcelFile";
    public static final String XML_ELEMENT_FILTERS = "Filters";
    public static final String XML_ELEMENT_FILE_TYPE = "FileType";
    public static final String XML_ELEMENT_FILE_MODE = "FileMode";
    /**
     * The constant name has FILE, but the text, 'CharsetName', does not.
     */
    public static final String XML_ELEMENT_FILE_CHARSET_NAME = "CharsetName";
    public static final String XML_ELEMENT_FILE_SEPARATORS = "Separators";

    public static final String XML_ELEMENT_FILE_NAMES = "FileNames";
    public static final String XML_ELEMENT_FILE_NAME = "FileName";
    /**
     * The constant names carry EXCEL, but 'LoadOnStartup' and 'SaveOnDispose' do not.
     * 'ConnectOnStartup', defined above, is a separate name.
     */
    public static final String XML_ELEMENT_EXCEL_LOAD_ON_STARTUP = "LoadOnStartup";
    public static final String XML_ELEMENT_EXCEL_SAVE_ON_DISPOSE = "SaveOnDispose";

    /**
     * 'GISShapes' and 'GISShapeFile' write GIS in capitals. 'ShapeFileName' and
     * 'ShapeResourceReference' carry no GIS prefix.
     */
    public static final String XML_ELEMENT_GIS_SHAPES = "GISShapes";
    public static final String XML_ELEMENT_GIS_SHAPE_FILE = "GISShapeFile";
    public static final String XML_ELEMENT_SHAPE_FILE_NAME = "ShapeFileName";
    public static final String XML_ELEMENT_SHAPE_RESOURCE_REFERENCE = "ShapeResourceReference";
    /**
     * Shape files and dbf files each get a file-name element and a resource-reference element,
     * four names in all.
     */
    public static final String XML_ELEMENT_DBF_FILE_NAME = "DbfFileName";
    public static final String XML_ELEMENT_DBF_RESOURCE_REFERENCE = "DbfResourceReference";
    public static final String XML_ELEMENT_NAME_COLUMN_INDEX = "NameColumnIndex";
    /**
     * The four corner names 'LonMin', 'LatMin', 'LonMax' and 'LatMax' leave out the BOUNDS part of
     * their constant names.
     */
    public static final String XML_ELEMENT_BOUNDS = "Bounds";
    public static final String XML_ELEMENT_BOUNDS_LON_MIN = "LonMin";
    public static final String XML_ELEMENT_BOUNDS_LAT_MIN = "LatMin";
    public static final String XML_ELEMENT_BOUNDS_LON_MAX = "LonMax";
    public static final String XML_ELEMENT_BOUNDS_LAT_MAX = "LatMax";

    /**
     * The text is "EmbeddedObjectReference".
     * XML_ELEMENT_CONNECTOR_SOURCE_EMBEDDED_OBJECT_REFERENCE and
     * XML_ELEMENT_CONNECTOR_TARGET_EMBEDDED_OBJECT_REFERENCE carry their own prefixed names.
     */
    public static final String XML_ELEMENT_EO_REFERENCE = "EmbeddedObjectReference";
    public static final String XML_ELEMENT_COLLECTION_REFERENCE = "CollectionReference";

    /**
     * 'DataSet' capitalises Set, while 'DatasetExpression' and 'DatasetsCreationProperties' do
     * not. Each casing belongs to its own name.
     */
    public static final String XML_ELEMENT_DATA_SET = "DataSet";
    public static final String XML_ELEMENT_STATISTICS = "Statistics";

    /**
     * 'Histogram2DData' contains 'Histogram2D', the text of XML_ELEMENT_CHART_HISTOGRAM_2D, but is
     * a separate name.
     */
    public static final String XML_ELEMENT_HISTOGRAM_DATA = "HistogramData";
    public static final String XML_ELEMENT_HISTOGRAM2D_DATA = "Histogram2DData";

    public static final String XML_ELEMENT_OUTPUTS = "Outputs";
    public static final String XML_ELEMENT_OUTPUT = "Output";
    public static final String XML_ELEMENT_SAMPLES_TO_KEEP = "SamplesToKeep";
    /**
     * These two constant names begin XML_LIMIT and XML_ELEMENTS rather than XML_ELEMENT, which
     * changes only the Java identifier.
     */
    public static final String XML_LIMIT_NUMBER_OF_ARRAY_ELEMENTS = "LimitNumberOfArrayElements";
    public static final String XML_ELEMENTS_LIMIT_VALUE = "ElementsLimitValue";

    public static final String XML_MAKE_DEFAULT_VIEW_AREA = "MakeDefaultViewArea";
    public static final String XML_ELEMENT_SCENE_GRID_COLOR = "SceneGridColor";
    public static final String XML_ELEMENT_SCENE_BACKGROUND_COLOR = "SceneBackgroundColor";
    public static final String XML_ELEMENT_SCENE_SKYBOX = "SceneSkybox";

    public static final String XML_ELEMENT_DISCRETE = "Discrete";
    public static final String XML_ELEMENT_VALUE_CODE = "ValueCode";
    public static final String XML_ELEMENT_NUMBER_OF_INTERVALS = "NumberOfIntervals";
    public static final String XML_ELEMENT_MIN_MAX_AUTODETECT = "MinMaxAutodetect";
    /**
     * The range bounds are named 'RangeMinExpression' and 'RangeMaxExpression'. 'Min' and 'Max',
     * used for parameter variation, are separate, shorter names.
     */
    public static final String XML_ELEMENT_RANGE_MIN_EXPRESSION = "RangeMinExpression";
    public static final String XML_ELEMENT_RANGE_MAX_EXPRESSION = "RangeMaxExpression";
    public static final String XML_ELEMENT_INITIAL_INTERVAL_SIZE = "InitialIntervalSize";
    /**
     * 'CalculateCDF' writes CDF in capitals, the same casing as the chart names 'ShowCDF' and
     * 'ColorCDF'.
     */
    public static final String XML_ELEMENT_CALCULATE_CDF = "CalculateCDF";
    public static final String XML_ELEMENT_CALCULATE_PERCENTILES = "CalculatePercentiles";
    public static final String XML_ELEMENT_LOW_PERCENT = "LowPercent";
    public static final String XML_ELEMENT_HIGH_PERCENT = "HighPercent";
    /**
     * The interval and range-expression names spell out 'Horizontal' and 'Vertical', whereas the
     * chart scale names shorten them to 'Hor' and 'Ver'.
     */
    public static final String XML_ELEMENT_HORIZONTAL_INTERVALS = "HorizontalIntervals";
    public static final String XML_ELEMENT_VERTICAL_INTERVALS = "VerticalIntervals";
    public static final String XML_ELEMENT_VERTICAL_RANGE_FROM_EXPRESSION = "VerticalRangeFromExpression";
    public static final String XML_ELEMENT_VERTICAL_RANGE_TO_EXPRESSION = "VerticalRangeToExpression";
    public static final String XML_ELEMENT_HORIZONTAL_RANGE_FROM_EXPRESSION = "HorizontalRangeFromExpression";
    public static final String XML_ELEMENT_HORIZONTAL_RANGE_TO_EXPRESSION = "HorizontalRangeToExpression";
    public static final String XML_ELEMENT_ENVELOPE = "Envelope";

    public static final String XML_ELEMENT_CHARTS = "Charts";
    public static final String XML_ELEMENT_FREEZE_X_AXIS = "FreezeXAxis";
    public static final String XML_ELEMENT_HORIZONTAL_AXIS_EXPRESSION = "HorizontalAxisExpression";
    public static final String XML_ELEMENT_VERTICAL_AXIS_EXPRESSION = "VerticalAxisExpression";
    /**
     * Same text, "InterpolationMethod", as XML_ELEMENT_CUSTOM_DISTRIBUTION_INTERPOLATION_METHOD.
     */
    public static final String XML_ELEMENT_INTERPOLATION_METHOD = "InterpolationMethod";
    public static final String XML_ELEMENT_OUT_OF_RANGE_BEHAVIOUR = "OutOfRangeBehaviour";
    public static final String XML_ELEMENT_OUT_OF_RANGE_CUSTOM_VALUE = "OutOfRangeCustomValue";

    public static final String XML_ELEMENT_ARGUMENT = "Argument";
    public static final String XML_ELEMENT_REPLICATION_CODE = "ReplicationCode";
    public static final String XML_ELEMENT_REPLICATION_FLAG = "ReplicationFlag";

    public static final String XML_ELEMENT_SHOW_LEGEND = "ShowLegend";

    /* common attribute names */
    public static final String XML_ATTR_MODIFICATOR_TYPE = "ModificatorType";
    public static final String XML_ATTR_SAVE_IN_SNAPSHOT = "SaveInSnapshot";

    // Element-specific

    public static final String XML_ELEMENT_FRAME = "Frame";
    public static final String XML_ELEMENT_POINTS = "Points";
    /**
     * The text is 'AutoAlign', with no other prefix.
     */
    public static final String XML_ELEMENT_AL9_AUTO_ALIGN = "AutoAlign";

    /**
     * 'EntryAction' and 'ExitAction' end in 'Action'. 'Code', a few lines below, is a separate
     * name and the suffix of many code names.
     */
    public static final String XML_ELEMENT_ENTRY_ACTION = "EntryAction";
    public static final String XML_ELEMENT_EXIT_ACTION = "ExitAction";
    public static final String XML_ELEMENT_CODE = "Code";
    public static final String XML_ELEMENT_SIMULATION_REFERENCE = "SimulationReference";
    public static final String XML_ELEMENT_MODEL_RELATIVE_PATH = "ModelRelativePath";
    public static final String XML_ELEMENT_ON_BEFORE_START_CODE = "OnBeforeStartCode";
    public static final String XML_ELEMENT_ON_BEFORE_STOP_CODE = "OnBeforeStopCode";
    public static final String XML_ELEMENT_COMMENT = "Comment";

    /**
     * 'DeferredEvents' ends in 'Events', the text of XML_ELEMENT_EVENTS, but matches only itself.
     */
    public static final String XML_ELEMENT_DEFERRED_EVENTS = "DeferredEvents";
    public static final String XML_ATTR_TRIGGER = "Trigger";
    public static final String XML_ELEMENT_GUARD = "Guard";
    public static final String XML_ELEMENT_DEFAULT_TRANSITION = "DefaultTransition";

    public static final String XML_ELEMENT_FILTER_TYPE = "FilterType";
    public static final String XML_ELEMENT_EQUALS_EXPRESSION = "EqualsExpression";
    public static final String XML_ELEMENT_SATISFIES_EXPRESSION = "SatisfiesExpression";

    /**
     * 'BeforeStepAction' and 'AfterStepAction' differ from 'BeforeStepCode' and 'AfterStepCode',
     * further down, only in their suffix.
     */
    public static final String XML_ELEMENT_BEFORE_STEP_ACTION = "BeforeStepAction";
    public static final String XML_ELEMENT_AFTER_STEP_ACTION = "AfterStepAction";
    public static final String XML_ELEMENT_NODE_ACTION = "NodeAction";
    public static final String XML_ELEMENT_AFTER_INITIALIZE_ACTION = "AfterInitializeAction";

    //Embedded Objects
    public static final String XML_ELEMENT_EMBEDDED_OBJECTS = "EmbeddedObjects";
    /**
     * 'EmbeddedObjects' and 'EmbeddedObject' are a container and item pair.
     * 'EmbeddedObjectPresentation' and 'EmbeddedObjectReference' start with the singular text but
     * are separate names.
     */
    public static final String XML_ELEMENT_EMBEDDED_OBJECT = "EmbeddedObject";
    /**
     * 'ShowPresentation' and 'PresentationId' carry no embedded-object prefix in their texts.
     */
    public static final String XML_ELEMENT_EMBEDDED_OBJECT_SHOW_PRESENTATION = "ShowPresentation";
    public static final String XML_ELEMENT_EMBEDDED_OBJECT_PRESENTATION_ID = "PresentationId";
    public static final String XML_ELEMENT_EMBEDDED_OBJECT_PRESENTATION = "EmbeddedObjectPresentation";
    public static final String XML_ATTR_INSTANCE_CLASS_NAME = "InstanceClassName";
    /**
     * Same text, "AutoCreate", as XML_ELEMENT_AUTO_CREATE.
     */
    public static final String XML_ATTR_AUTO_CREATE = "AutoCreate";

    //Map items
    public static final String XML_ELEMENT_KEY = "Key";
    public static final String XML_ELEMENT_VALUE = "Value";
    public static final String XML_ELEMENT_RANGE_VALUE = "RangeValue";

    public static final String XML_ELEMENT_APPROXIMATION_ORDER = "ApproximationOrder";

    public static final String XML_ELEMENT_LOAD_FROM_DATABASE = "LoadFromDatabase";

    public static final String XML_ELEMENT_REPLICATION = "Replication";

    /**
     * Each name here is a base text plus 'Code', with the bases 'LineWidth', 'TextColor' and
     * 'Label' defined elsewhere.
     */
    public static final String XML_ELEMENT_LINE_WIDTH_CODE = "LineWidthCode";
    public static final String XML_ELEMENT_TEXT_COLOR_CODE = "TextColorCode";
    public static final String XML_ELEMENT_LABEL_CODE = "LabelCode";

    /**
     * Same text, "Closed", as XML_ELEMENT_CLOSED.
     */
    public static final String XML_ATTR_CLOSED = "Closed";
    public static final String XML_ELEMENT_POINTS_CODE = "PointsCode";
    public static final String XML_ELEMENT_X_BY_INDEX_CODE = "XByIndexCode";
    public static final String XML_ELEMENT_Y_BY_INDEX_CODE = "YByIndexCode";

    public static final String XML_ATTR_STATIC_VARIABLE = "StaticVariable";

    public static final String XML_ELEMENT_STARTUP_CODE = "StartupCode";
    public static final String XML_ELEMENT_DESTROY_CODE = "DestroyCode";

    /* Generic parameters stuff */
    public static final String XML_ELEMENT_GENERIC = "Generic";
    /**
     * Every generic-parameter name except the bare 'Generic' starts with 'GenericParameter'.
     * 'GenericParameterSubstitute' is in turn a prefix of the value and reference names that
     * follow it.
     */
    public static final String XML_ELEMENT_GENERIC_PARAMETER = "GenericParameter";
    public static final String XML_ELEMENT_GENERIC_PARAMETER_LABEL = "GenericParameterLabel";
    public static final String XML_ELEMENT_GENERIC_PARAMETER_VALUE = "GenericParameterValue";
    public static final String XML_ELEMENT_GENERIC_PARAMETER_TYPE_IN = "GenericParameterTypeIn";
    public static final String XML_ELEMENT_GENERIC_PARAMETER_TYPE_OUT = "GenericParameterTypeOut";
    public static final String XML_ELEMENT_GENERIC_PARAMETER_SUBSTITUTE = "GenericParameterSubstitute";
    public static final String XML_ELEMENT_GENERIC_PARAMETER_SUBSTITUTE_VALUE = "GenericParameterSubstituteValue";
    public static final String XML_ELEMENT_GENERIC_PARAMETER_SUBSTITUTE_REFERENCE = "GenericParameterSubstituteReference";

    // experiment-specific
    public static final String XML_ATTR_VMARGS = "VMArgs";
    /**
     * 'EngineVersion' differs from the three version names at the top of this class.
     */
    public static final String XML_ELEMENT_ENGINE_VERSION = "EngineVersion";
    // (just) simulation experiment
    public static final String XML_ATTR_TIME_TO_STOP = "TimeToStop";
    public static final String XML_ELEMENT_CONTROLS = "Controls";
    public static final String XML_ELEMENT_CONTROL = "Control";
    /**
     * Same text, "OnClickCode", as XML_ELEMENT_ON_CLICK_CODE.
     */
    public static final String XML_ON_CLICK_CODE = "OnClickCode";
    /**
     * 'EnableExpression' is separate from 'EnabledCode' and 'Enabled'.
     */
    public static final String XML_ELEMENT_ENABLE_EXPRESSION = "EnableExpression";
    public static final String XML_ELEMENT_EVENT_HANDLING_CODE = "EventHandlingCode";
    public static final String XML_ELEMENT_VARIABLE_NAME = "VariableName";
    public static final String XML_ELEMENT_LABEL_TEXT = "LabelText";
    public static final String XML_ELEMENT_FONT = "Font";
    public static final String XML_ELEMENT_FONT_CODE = "FontCode";
    public static final String XML_ELEMENT_ORIENTATION = "Orientation";
    public static final String XML_ELEMENT_SHOW_PROGRESS_STRING = "ShowProgressString";
    public static final String XML_ELEMENT_PROGRESS_STRING_CODE = "ProgressStringCode";
    /**
     * XML_MULTIPLE_SELECTION, XML_MIN_VALUE and XML_MAX_VALUE leave ELEMENT out of their constant
     * names. 'MinValue' and 'MaxValue' differ from 'Min', 'Max', 'MinSliderValue' and
     * 'MaxSliderValue'.
     */
    public static final String XML_MULTIPLE_SELECTION = "MultipleSelection";
    public static final String XML_MIN_VALUE = "MinValue";
    public static final String XML_MAX_VALUE = "MaxValue";
    /**
     * The text is "Determinate", with no "Code" suffix.
     */
    public static final String XML_ELEMENT_DETERMINATE_CODE = "Determinate";
    /**
     * 'ButtonValues' is not the plural of 'Button' but a separate name that merely begins with it.
     */
    public static final String XML_ELEMENT_BUTTON_VALUES = "ButtonValues";
    public static final String XML_ELEMENT_BUTTON = "Button";
    public static final String XML_ATTR_LABEL = "Label";

    public static final String XML_ELEMENT_HANDLE_POINT = "HandlePoint";
    public static final String XML_ELEMENT_GROUP_ELEMENTS = "GroupElements";
    public static final String XML_ELEMENT_SUPER_DIMENSION = "SuperDimension";

    /**
     * Same text as XML_ELEMENT_ENABLE_AFM, "EnableAdaptiveFrameManagement", used here as an
     * attribute name.
     */
    public static final String XML_ATTR_EXPERIMENT_ENABLE_ADAPTIVE_FRAME_MANAGEMENT = "EnableAdaptiveFrameManagement";
    /**
     * 'EnableAntiAliasing' capitalises Aliasing, unlike XML_ELEMENT_USE_ANTIALIASING, which reads
     * 'UseAntialiasing'. The two casings never match.
     */
    public static final String XML_ATTR_EXPERIMENT_ENABLE_ANTIALIASING = "EnableAntiAliasing";
    public static final String XML_ATTR_EXPERIMENT_ENABLE_ENHANCED_MODEL_ELEMENTS_ANIMATION = "EnableEnhancedModelElementsAnimation";
    public static final String XML_ELEMENT_EXPERIMENT_ENABLE_ZOOM_AND_PANNING = "EnableZoomAndPanning";
    public static final String XML_ELEMENT_EXPERIMENT_FRAMES_PER_SECOND = "FramesPerSecond";
    public static final String XML_ATTR_EXPERIMENT_EXECUTE_IN_REAL_TIME = "ExecuteInRealTime";
    /**
     * Same text, "ModelTimeUnit", as XML_ELEMENT_EXPERIMENT_MODEL_TIME_UNIT.
     */
    public static final String XML_ATTR_EXPERIMENT_MODEL_TIME_UNIT = "ModelTimeUnit";
    /**
     * 'StopAt' is a prefix of XML_ATTR_STOP_AT_TIME, 'StopAtTime', and the two are separate
     * attribute names.
     */
    public static final String XML_ATTR_EXPERIMENT_STOP_AT = "StopAt";
    public static final String XML_ELEMENT_EXPERIMENT_COMMAND_LINE_ARGUMENTS = "CommandLineArguments";
    /**
     * The constant name says MAX_MEMORY, while the text is 'MaximumMemory'.
     */
    public static final String XML_ELEMENT_EXPERIMENT_MAX_MEMORY = "MaximumMemory";
    public static final String XML_ELEMENT_BYPASS_INITIAL_SCREEN = "BypassInitialScreen";
    public static final String XML_ELEMENT_EXPERIMENT_RANDOM_NUMBER_GENERATION_TYPE = "RandomNumberGenerationType";
    public static final String XML_ELEMENT_EXPERIMENT_CUSTOM_GENERATOR_CODE = "CustomGeneratorCode";
    /**
     * The text ends in "Events", whatever the constant's name says.
     */
    public static final String XML_ELEMENT_EXPERIMENT_SELECTION_MODE_FOR_SIMULTANEOUS_VALUES = "SelectionModeForSimultaneousEvents";
    /**
     * 'CpuRatio' and 'CpuTimeBalance' are different names.
     */
    public static final String XML_ELEMENT_CPU_RATIO = "CpuRatio";
    /**
     * Same text as XML_ATTR_EXPERIMENT_ENABLE_ADAPTIVE_FRAME_MANAGEMENT; the two are separate
     * literals.
     */
    public static final String XML_ELEMENT_ENABLE_AFM = "EnableAdaptiveFrameManagement";
    public static final String XML_ELEMENT_ANIMATION_PROPERTIES = "AnimationProperties";
    /**
     * The constant name carries RUN_CONFIGURATION_ANIMATION, but the text is only 'StopNever'.
     */
    public static final String XML_ELEMENT_RUN_CONFIGURATION_ANIMATION_STOP_NEVER = "StopNever";

    // Optimizations
    public static final String XML_ELEMENT_EXECUTION_MODE = "ExecutionMode";
    public static final String XML_ELEMENT_EXPERIMENT_SEED_VALUE = "SeedValue";
    /**
     * "Title" is also the text of XML_ELEMENT_TITLE and XML_ELEMENT_EXPRESSION_TITLE.
     */
    public static final String XML_ELEMENT_EXPERIMENT_TITLE = "Title";
    public static final String XML_ELEMENT_EXPERIMENT_MODEL_TIME_PROPERTIES = "ModelTimeProperties";
    /**
     * 'StopAfterIterationCount' contains 'IterationCount', the next name, yet the two compare
     * unequal.
     */
    public static final String XML_ELEMENT_EXPERIMENT_STOP_AFTER_ITERATION_COUNT = "StopAfterIterationCount";
    public static final String XML_ELEMENT_EXPERIMENT_ITERATION_COUNT = "IterationCount";
    public static final String XML_ELEMENT_EXPERIMENT_AUTOMATIC_STOP = "AutomaticStop";
    /**
     * 'AdditionalStopCondition' ends in 'StopCondition', the text of
     * XML_ELEMENT_EXPERIMENT_STOP_CONDITION, but is a separate name.
     */
    public static final String XML_ELEMENT_EXPERIMENT_ADDITIONAL_STOP_CONDITION = "AdditionalStopCondition";
    public static final String XML_ELEMENT_EXPERIMENT_OBJECTIVE_FUNCTION_CODE = "ObjectiveFunctionCode";
    public static final String XML_ELEMENT_EXPERIMENT_OBJECTIVE = "Objective";
    /**
     * The constant name ends in ENGINEE, and the text is 'OptimizationEngine'.
     */
    public static final String XML_ELEMENT_EXPERIMENT_OPTIMIZATION_ENGINEE = "OptimizationEngine";
    public static final String XML_ELEMENT_EXPERIMENT_TOOLBAR_CUSTOMIZABLE_AT_RUNTIME = "ToolbarCustomizableAtRuntime";
    public static final String XML_ELEMENT_EXPERIMENT_AFTER_ITERATION_CODE = "AfterIterationCode";
    public static final String XML_ELEMENT_EXPERIMENT_AFTER_EXPERIMENT_CODE = "AfterExperimentCode";
    public static final String XML_ELEMENT_EXPERIMENT_ALLOW_PARALLEL_EVALUATIONS = "AllowParallelEvaluations";

    /**
     * This group repeats the texts of XML_ELEMENT_ABSOLUTE_ACCURACY,
     * XML_ELEMENT_RELATIVE_ACCURACY, XML_ELEMENT_TIME_ACCURACY and XML_ELEMENT_FIXED_TIMESTEP as
     * separate literals.
     */
    public static final String XML_ELEMENT_EXPERIMENT_ABSOLUTE_ACCURACY = "AbsoluteAccuracy";
    public static final String XML_ELEMENT_EXPERIMENT_RELATIVE_ACCURACY = "RelativeAccuracy";
    public static final String XML_ELEMENT_EXPERIMENT_TIME_ACCURACY = "TimeAccuracy";
    public static final String XML_ELEMENT_EXPERIMENT_FIXED_TIME_STEP = "FixedTimeStep";
    public static final String XML_ELEMENT_EXPERIMENT_LOAD_ROOT_FROM_SNAPSHOT = "LoadRootFromSnapshot";
    public static final String XML_ELEMENT_EXPERIMENT_SNAPSHOT_FILE = "SnapshotFile";
    public static final String XML_ELEMENT_EXPERIMENT_SNAPSHOT_FILE_REFERENCE = "SnapshotFileReference";
    public static final String XML_ELEMENT_EXPERIMENT_DIFF_EQUATIONS_NUMERICAL_METHOD = "DiffEquationsNumericalMethod";
    public static final String XML_ELEMENT_EXPERIMENT_MIXED_EQUATIONS_NUMERICAL_METHOD = "MixedEquationsNumericalMethod";
    public static final String XML_ELEMENT_EXPERIMENT_ALGEBRAIC_EQUATIONS_NUMERICAL_METHOD =
            "AlgebraicEquationsNumericalMethod";
    /**
     * 'Constraint', 'Requirement' and 'Bound' leave EXPERIMENT out of their texts. 'Bound' is a
     * prefix of 'Bounds', the GIS bounds name.
     */
    public static final String XML_ELEMENT_EXPERIMENT_CONSTRAINT = "Constraint";
    public static final String XML_ELEMENT_EXPERIMENT_REQUIREMENT = "Requirement";
    public static final String XML_ELEMENT_EXPERIMENT_CONSTRAINT_BOUND = "Bound";

    /**
     * The replication settings also leave EXPERIMENT out of their texts. They differ from
     * 'Replication', 'ReplicationCode' and 'ReplicationFlag', which are defined elsewhere.
     */
    public static final String XML_ELEMENT_EXPERIMENT_REPLICATIONS_PROPERTIES = "ReplicationsProperties";
    public static final String XML_ELEMENT_EXPERIMENT_USE_REPLICATION = "UseReplication";
    public static final String XML_ELEMENT_EXPERIMENT_FIXED_REPLICATIONS_NUMBER = "FixedReplicationsNumber";
    public static final String XML_ELEMENT_EXPERIMENT_REPLICATION_PER_ITERATION = "ReplicationPerIteration";
    public static final String XML_ELEMENT_EXPERIMENT_MINIMUM_REPLICATION = "MinimumReplication";
    public static final String XML_ELEMENT_EXPERIMENT_MAXIMUM_REPLICATION = "MaximumReplication";
    public static final String XML_ELEMENT_EXPERIMENT_CONFIDENCE_LEVEL = "ConfidenceLevel";
    public static final String XML_ELEMENT_EXPERIMENT_ERROR_PERCENT = "ErrorPercent";

    //Parameter Variation stuff
    public static final String XML_ELEMENT_ENABLED = "Enabled";
    /**
     * 'Min', 'Max' and 'Step' are short bare words. 'Step' is a prefix of 'StepDepth' and
     * 'StepDurationCode'.
     */
    public static final String XML_ELEMENT_MIN = "Min";
    public static final String XML_ELEMENT_MAX = "Max";
    public static final String XML_ELEMENT_STEP = "Step";
    public static final String XML_ELEMENT_SUGGESTED = "Suggested";
    public static final String XML_ELEMENT_EXPERIMENT_STOP_OPTION = "StopOption";
    public static final String XML_ELEMENT_EXPERIMENT_INITIAL_DATE = "InitialDate";
    public static final String XML_ELEMENT_EXPERIMENT_INITIAL_TIME = "InitialTime";
    public static final String XML_ELEMENT_EXPERIMENT_FINAL_DATE = "FinalDate";
    public static final String XML_ELEMENT_EXPERIMENT_FINAL_TIME = "FinalTime";
    public static final String XML_ELEMENT_EXPERIMENT_MODEL_TIME_UNIT = "ModelTimeUnit";


    public static final String XML_ELEMENT_VALVE_INDEX = "ValveIndex";

    /* Flowchart stuff */
    public static final String XML_ATTR_SOURCE_ID = "SourceId";
    public static final String XML_ATTR_TARGET_ID = "TargetId";

    /**
     * 'Images' and 'ImageFiles' are separate containers, and 'Image' and 'ImageFile' are likewise
     * separate items.
     */
    public static final String XML_ELEMENT_IMAGES = "Images";
    public static final String XML_ELEMENT_IMAGE = "Image";
    public static final String XML_ELEMENT_IMAGE_INDEX_CODE = "ImageIndexCode";
    public static final String XML_ELEMENT_INCOMING_MESSAGE_TYPE = "IncomingMessageType";
    public static final String XML_ELEMENT_OUTGOING_MESSAGE_TYPE = "OutgoingMessageType";

    // 3D API elements:
    public static final String XML_ELEMENT_WIDTH = "Width";
    public static final String XML_ELEMENT_HEIGHT = "Height";
    public static final String XML_ELEMENT_DEPTH = "Depth";
    public static final String XML_ELEMENT_CABIN_HEIGHT = "CabinHeight";
    public static final String XML_ELEMENT_DRAW_SHAFT = "DrawShaft";
    /**
     * Wall and platform each get a colour name, a colour code name and a material name, six names
     * in all, prefixed 'Wall' or 'Platform'.
     */
    public static final String XML_ELEMENT_WALL_COLOR = "WallColor";
    public static final String XML_ELEMENT_WALL_COLOR_CODE = "WallColorCode";
    public static final String XML_ELEMENT_WALL_MATERIAL = "WallMaterial";
    public static final String XML_ELEMENT_PLATFORM_COLOR = "PlatformColor";
    public static final String XML_ELEMENT_PLATFORM_COLOR_CODE = "PlatformColorCode";
    public static final String XML_ELEMENT_PLATFORM_MATERIAL = "PlatformMaterial";
    public static final String XML_ELEMENT_RISE = "Rise";
    public static final String XML_ELEMENT_ENABLE_DEVELOPER_PANEL = "EnableDeveloperPanel";
    public static final String XML_ELEMENT_SHOW_DEVELOPER_PANEL_ON_START = "ShowDeveloperPanelOnStart";

    /**
     * 'ScaleXCode', 'ScaleYCode' and 'ScaleZCode' are per-axis names distinct from 'ScaleCode'.
     */
    public static final String XML_ELEMENT_SCALE_X_CODE = "ScaleXCode";
    public static final String XML_ELEMENT_SCALE_Y_CODE = "ScaleYCode";
    public static final String XML_ELEMENT_SCALE_Z_CODE = "ScaleZCode";
    public static final String XML_ELEMENT_ROTATION = "Rotation";
    /**
     * The constant name says WALL_FILLING_TYPE, but the text is only 'FillingType'.
     */
    public static final String XML_ELEMENT_WALL_FILLING_TYPE = "FillingType";
    public static final String XML_ELEMENT_BORDER_COLOR = "BorderColor";
    public static final String XML_ELEMENT_FILL_COLOR = "FillColor";
    public static final String XML_ELEMENT_FILL_COLOR_CODE = "FillColorCode";
    public static final String XML_ELEMENT_FILL_ENABLED = "FillEnabled";
    /**
     * 'ArcRadius' and 'Diameter' are separate from 'Radius'.
     */
    public static final String XML_ELEMENT_ARC_RADIUS = "ArcRadius";
    public static final String XML_ELEMENT_RADIUS = "Radius";
    public static final String XML_ELEMENT_DIAMETER = "Diameter";

    public static final String XML_ELEMENT_PUBLIC_FLAG = "PublicFlag";
    public static final String XML_ELEMENT_PRESENTATION_FLAG = "PresentationFlag";
    public static final String XML_ELEMENT_EXCLUDE_FROM_BUILD = "ExcludeFromBuild";

    /**
     * 'Camera' is the suffix of 'FollowCamera', and both are compared as whole names.
     */
    public static final String XML_ELEMENT_CAMERA = "Camera";
    public static final String XML_ELEMENT_FOLLOW_CAMERA = "FollowCamera";

    public static final String XML_ELEMENT_ON_CLICK_CODE = "OnClickCode";
    public static final String XML_ELEMENT_ON_DRAW_CODE = "OnDrawCode";
    public static final String XML_ELEMENT_LINE_WIDTH = "LineWidth";
    public static final String XML_ELEMENT_LINE_COLOR = "LineColor";
    public static final String XML_ELEMENT_LINE_COLOR_CODE = "LineColorCode";
    public static final String XML_ELEMENT_LINE_MATERIAL = "LineMaterial";
    public static final String XML_ELEMENT_FILL_MATERIAL = "FillMaterial";
    public static final String XML_ELEMENT_LINE_STYLE = "LineStyle";
    public static final String XML_ELEMENT_LINE_STYLE_CODE = "LineStyleCode";
    public static final String XML_ELEMENT_RADIUS_X = "RadiusX";
    public static final String XML_ELEMENT_RADIUS_X_CODE = "RadiusXCode";
    public static final String XML_ELEMENT_RADIUS_Y = "RadiusY";
    public static final String XML_ELEMENT_RADIUS_Y_CODE = "RadiusYCode";
    public static final String XML_ELEMENT_COLOR = "Color";
    public static final String XML_ELEMENT_COLOR_CODE = "ColorCode";
    public static final String XML_ELEMENT_TEXT = "Text";
    public static final String XML_ELEMENT_SIZE = "Size";
    public static final String XML_ELEMENT_STYLE = "Style";
    public static final String XML_ELEMENT_ALIGNMENT = "Alignment";
    public static final String XML_ELEMENT_ALIGNMENT_CODE = "AlignmentCode";
    public static final String XML_ELEMENT_IMAGE_FILES = "ImageFiles";
    public static final String XML_ELEMENT_IMAGE_FILE = "ImageFile";
    public static final String XML_ELEMENT_IMAGE_RESOURCE_REFERENCE = "ImageResourceReference";
    /**
     * The constant name says IMAGE_ORIGINAL_SIZE, but the text is only 'OriginalSize'.
     */
    public static final String XML_ELEMENT_IMAGE_ORIGINAL_SIZE = "OriginalSize";
    public static final String XML_ELEMENT_ANGLE = "Angle";
    public static final String XML_ELEMENT_ANGLE_CODE = "AngleCode";
    public static final String XML_ELEMENT_START_ANGLE = "StartAngle";
    public static final String XML_ELEMENT_START_ANGLE_CODE = "StartAngleCode";
    /**
     * 'Dx', 'Dy' and 'Dz' write the axis letter in lower case, unlike 'X', 'Y' and 'Z'. Each has
     * its own '...Code' name.
     */
    public static final String XML_ELEMENT_DX = "Dx";
    public static final String XML_ELEMENT_DX_CODE = "DxCode";
    public static final String XML_ELEMENT_DY = "Dy";
    public static final String XML_ELEMENT_DY_CODE = "DyCode";
    public static final String XML_ELEMENT_DZ = "Dz";
    public static final String XML_ELEMENT_DZ_CODE = "DzCode";
    public static final String XML_ELEMENT_X = "X";
    public static final String XML_ELEMENT_Y = "Y";
    public static final String XML_ELEMENT_Z = "Z";
    public static final String XML_ELEMENT_DRAW_STANDS = "DrawStands";
    public static final String XML_ELEMENT_STANDS_LEVEL = "StandsLevel";
    public static final String XML_ELEMENT_Z_HEIGHT = "ZHeight";
    public static final String XML_ELEMENT_Z_HEIGHT_CODE = "ZHeightCode";
    /**
     * 'LightType' and 'LightPredefinedType' are separate names.
     */
    public static final String XML_ELEMENT_LIGHT_TYPE = "LightType";
    public static final String XML_ELEMENT_LIGHT_PREDEFINED_TYPE = "LightPredefinedType";
    public static final String XML_ELEMENT_NAVIGATION_TYPE = "NavigationType";
    public static final String XML_ELEMENT_FAR_CLIPPING_DISTANCE = "FarClippingDistance";
    public static final String XML_ELEMENT_AMBIENT_COLOR = "AmbientColor";
    public static final String XML_ELEMENT_DIFFUSE_COLOR = "DiffuseColor";
    public static final String XML_ELEMENT_SPECULAR_COLOR = "SpecularColor";
    public static final String XML_ELEMENT_ATTENUATION_CONSTANT_VALUE = "AttenuationConstantValue";
    public static final String XML_ELEMENT_ATTENUATION_LINEAR_VALUE = "AttenuationLinearValue";
    public static final String XML_ELEMENT_ATTENUATION_QUADRATIC_VALUE = "AttenuationQuadraticValue";
    /**
     * The text is "CutOffAngle".
     */
    public static final String XML_ELEMENT_CUTT_OFF_ANGLE = "CutOffAngle";
    public static final String XML_ELEMENT_DROP_OFF_ANGLE = "DropOffAngle";
    /**
     * 'AngleX', 'AngleZ', 'RotationX' and 'RotationZ' put the axis letter last, while 'XAngleCode'
     * and 'RotationXCode' put it elsewhere. Each is a separate name.
     */
    public static final String XML_ELEMENT_ANGLE_X = "AngleX";
    public static final String XML_ELEMENT_ANGLE_Z = "AngleZ";
    public static final String XML_ELEMENT_ROTATION_X = "RotationX";
    public static final String XML_ELEMENT_ROTATION_Z = "RotationZ";
    public static final String XML_ELEMENT_LATITUDE = "Latitude";
    public static final String XML_ELEMENT_LONGITUDE = "Longitude";
    public static final String XML_ELEMENT_SCALE = "Scale";
    public static final String XML_ELEMENT_AUTO_SCALE = "AutoScale";
    public static final String XML_ELEMENT_CLOSED = "Closed";
    public static final String XML_ELEMENT_TYPE = "Type";
    public static final String XML_ELEMENT_SD_ARRAY = "SdArray";
    public static final String XML_ELEMENT_TEXT_CODE = "TextCode";
    public static final String XML_ELEMENT_EMBEDDED_ICON = "EmbeddedIcon";
    public static final String XML_ELEMENT_LOCK = "Lock";
    public static final String XML_ELEMENT_AUTO_UPDATE = "AutoUpdate";
    public static final String XML_ELEMENT_AUTO_CREATE = "AutoCreate";
    public static final String XML_ELEMENT_RECURRENCE_CODE = "RecurrenceCode";
    public static final String XML_ELEMENT_RECURRENCE_TIME_UNIT = "RecurrenceTimeUnit";

    /**
     * The constant names carry OBJECT3D, but the texts are just 'ColorTable' and 'ColorMapping'.
     */
    public static final String XML_ELEMENT_OBJECT3D_COLOR_TABLE = "ColorTable";
    public static final String XML_ELEMENT_OBJECT3D_COLOR_TABLE_MAPPING = "ColorMapping";
    public static final String XML_ELEMENT_ORIGINAL_COLOR = "OriginalColor";

    public static final String XML_ELEMENT_AXIS_ORDER = "AxisOrder";
    public static final String XML_ELEMENT_APPLY_SHADING = "ApplyShading";

    public static final String XML_ELEMENT_CIRCLE = "Circle";

    //charts stuff
    public static final String XML_ELEMENT_CHART_BACKGROUND_COLOR = "BackgroundColor";

    /**
     * 'ChartArea' and 'Legend' drop the CHART part of their constant names, and 'Legend' differs
     * from 'ShowLegend'.
     */
    public static final String XML_ELEMENT_CHART_CHART_AREA = "ChartArea";

    public static final String XML_ELEMENT_CHART_LEGEND = "Legend";

    public static final String XML_ELEMENT_CHART_LABELS = "Labels";
    public static final String XML_ELEMENT_CHART_HISTOGRAM_DATA_EXPRESSION = "HistogramDataExpression";

    public static final String XML_ELEMENT_CHART_BARS = "Bars";

    public static final String XML_ELEMENT_CHART_SHOW_TYPE = "ShowType";
    public static final String XML_ELEMENT_CHART_DATA_ITEM = "DataItem";
    public static final String XML_ELEMENT_CHART_COLOR_CONDITION_EXPRESSION = "ColorConditionExpression";
    /**
     * The plain scale names 'ScaleFromExpression', 'ScaleToExpression' and 'ScaleType' have
     * horizontal and vertical variants prefixed with 'Hor' or 'Ver'.
     */
    public static final String XML_ELEMENT_CHART_SCALE_FROM_EXPRESSION = "ScaleFromExpression";
    public static final String XML_ELEMENT_CHART_SCALE_TO_EXPRESSION = "ScaleToExpression";
    public static final String XML_ELEMENT_CHART_SCALE_TYPE = "ScaleType";

    public static final String XML_ELEMENT_CHART_HOR_SCALE_FROM_EXPRESSION = "HorScaleFromExpression";
    public static final String XML_ELEMENT_CHART_HOR_SCALE_TO_EXPRESSION = "HorScaleToExpression";
    public static final String XML_ELEMENT_CHART_HOR_SCALE_TYPE = "HorScaleType";

    public static final String XML_ELEMENT_CHART_VER_SCALE_FROM_EXPRESSION = "VerScaleFromExpression";
    public static final String XML_ELEMENT_CHART_VER_SCALE_TO_EXPRESSION = "VerScaleToExpression";
    public static final String XML_ELEMENT_CHART_VER_SCALE_TYPE = "VerScaleType";

    public static final String XML_ELEMENT_STATISTICS_ITEM = "StatisticsItem";

    public static final String XML_ELEMENT_CHART_DATASET_EXPRESSION = "DatasetExpression";
    public static final String XML_ELEMENT_CHART_TIME_WINDOW_EXPRESSION = "TimeWindowExpression";

    public static final String XML_ELEMENT_CHART_TIME_WINDOW_UNITS = "TimeWindowUnits";
    public static final String XML_ELEMENT_CHART_TIME_WINDOWS_MOVEMENT_TYPE = "TimeWindowsMovementType";

    public static final String XML_ELEMENT_LABEL_FORMAT = "LabelFormat";
    public static final String XML_ELEMENT_CUSTOM_LABEL_FORMAT = "CustomLabelFormat";
    public static final String XML_ELEMENT_USE_MODEL_DATES_LABELS = "UseModelDatesLabels";

    /**
     * Same text, "Direction", as XML_ELEMENT_DIRECTION.
     */
    public static final String XML_ELEMENT_CHART_DIRECTION = "Direction";
    /**
     * 'XOffset' and 'YOffset' end in 'Offset', the text of XML_ELEMENT_OFFSET, but compare unequal
     * to it.
     */
    public static final String XML_ELEMENT_CHART_RELATIVE_WIDTH = "RelativeWidth";
    public static final String XML_ELEMENT_CHART_X_OFFSET = "XOffset";
    public static final String XML_ELEMENT_CHART_Y_OFFSET = "YOffset";

    public static final String XML_ELEMENT_CHART_GRID_COLOR = "GridColor";
    public static final String XML_ELEMENT_CHART_BORDER_COLOR = "BorderColor";

    public static final String XML_ELEMENT_CHART_HOR_LABELS_POSITION = "HorLabelsPosition";
    public static final String XML_ELEMENT_CHART_VER_LABELS_POSITION = "VerLabelsPosition";

    public static final String XML_ELEMENT_CHART_PLACE = "Place";
    public static final String XML_ELEMENT_EXPRESSION_TITLE = "Title";
    public static final String XML_ELEMENT_CHART_POINT_STYLE = "PointStyle";
    public static final String XML_ELEMENT_CHART_DRAW_LINE = "DrawLine";
    public static final String XML_ELEMENT_CHART_FILL_AREA_UNDER_LINE = "FillAreaUnderLine";
    public static final String XML_ELEMENT_CHART_INTERPOLATION = "Interpolation";


    /**
     * 'Histogram' is a prefix of 'Histogram2D', and 'Plot' is the suffix of 'TimePlot'. Only
     * whole-name matching tells these chart kinds apart.
     */
    public static final String XML_ELEMENT_CHART_HISTOGRAM = "Histogram";
    public static final String XML_ELEMENT_CHART_HISTOGRAM_2D = "Histogram2D";
    public static final String XML_ELEMENT_CHART_BAR_CHART = "BarChart";
    public static final String XML_ELEMENT_CHART_PIE_CHART = "PieChart";
    public static final String XML_ELEMENT_CHART_STACK_CHART = "StackChart";
    public static final String XML_ELEMENT_CHART_PLOT = "Plot";
    public static final String XML_ELEMENT_CHART_TIME_PLOT = "TimePlot";
    public static final String XML_ELEMENT_CHART_TIME_COLOR_CHART = "TimeColorChart";
    public static final String XML_ELEMENT_CHART_TIME_STACK_CHART = "TimeStackChart";

    /**
     * The constant names separate the letters of P_D_F and C_D_F with underscores, but the texts
     * write 'ColorPDF' and 'ColorCDF' unbroken.
     */
    public static final String XML_ELEMENT_CHART_SHOW_PDF = "ShowPDF";
    public static final String XML_ELEMENT_CHART_SHOW_CDF = "ShowCDF";
    public static final String XML_ELEMENT_CHART_SHOW_MEAN = "ShowMean";
    public static final String XML_ELEMENT_CHART_COLOR_P_D_F = "ColorPDF";
    public static final String XML_ELEMENT_CHART_COLOR_C_D_F = "ColorCDF";
    public static final String XML_ELEMENT_CHART_COLOR_LOW_PERCENT = "ColorLowPercent";
    public static final String XML_ELEMENT_CHART_COLOR_HIGH_PERCENT = "ColorHighPercent";
    public static final String XML_ELEMENT_CHART_COLOR_MEAN = "ColorMean";

    public static final String XML_ELEMENT_LIBRARIES = "Libraries";
    public static final String XML_ELEMENT_LIBRARY = "Library";
    public static final String XML_ELEMENT_ACTIVEOBJECTCLASS_ID = "ActiveObjectClassId";
    public static final String XML_ELEMENT_JAVA_CLASS_ID = "JavaClassId";
    /**
     * The icon size sits in different places in the two kinds of name: 'IconFile16' puts it last,
     * while 'Icon16ResourceReference' puts it right after 'Icon'.
     */
    public static final String XML_ELEMENT_LIBRARY_ICON_FILE = "IconFile";
    public static final String XML_ELEMENT_LIBRARY_ICON_RESOURCE_REFERENCE = "IconResourceReference";
    public static final String XML_ELEMENT_LIBRARY_ICON_FILE_16 = "IconFile16";
    public static final String XML_ELEMENT_LIBRARY_ICON_16_RESOURCE_REFERENCE = "Icon16ResourceReference";
    public static final String XML_ELEMENT_LIBRARY_ICON_FILE_32 = "IconFile32";
    public static final String XML_ELEMENT_LIBRARY_ICON_32_RESOURCE_REFERENCE = "Icon32ResourceReference";
    /**
     * The constant names say MODULE, but the texts are 'VersionMajor', 'VersionMinor' and
     * 'VersionBuild'. Each starts with 'Version', the text of XML_ELEMENT_VERSION.
     */
    public static final String XML_ELEMENT_MODULE_VERSION_MAJOR = "VersionMajor";
    public static final String XML_ELEMENT_MODULE_VERSION_MINOR = "VersionMinor";
    public static final String XML_ELEMENT_MODULE_VERSION_BUILD = "VersionBuild";
    /**
     * The text is just 'Provider'; 'RouteProvider' and 'CustomRouteProvider' are separate names.
     */
    public static final String XML_ELEMENT_LIBRARY_PROVIDER = "Provider";
    public static final String XML_ELEMENT_JAVA_PACKAGE_NAME = "JavaPackageName";
    /**
     * 'AOCEntry' writes its prefix in capitals, while 'ActiveObjectClassEntry' spells the words
     * out. The two are separate names.
     */
    public static final String XML_ELEMENT_LIBRARY_AOC_ENTRY = "AOCEntry";
    public static final String XML_ELEMENT_LIBRARY_ACTIVEOBJECTCLASS_ENTRIES = "ActiveObjectClassEntries";
    public static final String XML_ELEMENT_LIBRARY_ACTIVEOBJECTCLASS_ENTRY = "ActiveObjectClassEntry";
    /**
     * The text is "LibraryName", not a "Module" name.
     */
    public static final String XML_ELEMENT_MODULE_NAME = "LibraryName";
    /**
     * The text is "RequiredLibraryReference".
     */
    public static final String XML_ELEMENT_MODULE_DEPENDENCY = "RequiredLibraryReference";

    /**
     * 'UseFreeformParameters' and 'FreeformParamValue' write the same word two ways, 'Parameters'
     * and 'Param'.
     */
    public static final String XML_ELEMENT_PARAM_VARIATION_USE_FREEFORM_PARAMETERS = "UseFreeformParameters";
    public static final String XML_ELEMENT_PARAM_VARIATION_NUMBER_OF_RUNS = "NumberOfRuns";

    public static final String XML_ELEMENT_PARAM_VARIATION_FREEFORM_PARAM_VALUE = "FreeformParamValue";
    public static final String XML_ELEMENT_PARAM_VARIATION_RANGE_VARIATION_PARAM_VALUE = "RangeVariationParamValue";
    /**
     * 'From' and 'To' are short bare words with no parameter-variation prefix.
     */
    public static final String XML_ELEMENT_PARAM_VARIATION_FROM = "From";
    public static final String XML_ELEMENT_PARAM_VARIATION_TO = "To";

    public static final String XML_ELEMENT_PARAM_VARIATION_PARAM_VARIATION_REPLICATION_PROPERTIES =
            "ParamVariationReplicationProperties";
    public static final String XML_ELEMENT_PARAM_VARIATION_EXPRESSION_FOR_CONFIDENCE_COMPUTATION =
            "ExpressionForConfidenceComputation";
    public static final String XML_ELEMENT_PARAMETER_EDITOR = "ParameterEditor";
    public static final String XML_ELEMENT_EDITOR_CONTOL_TYPE = "EditorContolType";


    /**
     * 'HideCondition' and 'HideConditions' differ only by the final 's'.
     */
    public static final String XML_ELEMENT_REQUIRED_PARAMETER = "RequiredParameter";
    public static final String XML_ELEMENT_HIDE_CONDITION = "HideCondition";
    public static final String XML_ELEMENT_HIDE_CONDITIONS = "HideConditions";

    public static final String XML_ELEMENT_OPERATION = "Operation";
    public static final String XML_ELEMENT_PREDEF_PARAM_VALUE = "PredefParamValue";
    public static final String XML_ELEMENT_MIN_SLIDER_VALUE = "MinSliderValue";
    public static final String XML_ELEMENT_MAX_SLIDER_VALUE = "MaxSliderValue";

    //Excel Filter stuff
    public static final String XML_ELEMENT_CUSTOM_FILTER = "CustomFilter";


    public static final String XML_ELEMENT_ANGLE_UNITS = "AngleUnits";

    //Excel stuff
    public static final String XML_ELEMENT_DELIMETER_TYPE = "DelimeterType";
    /**
     * 'Separator' is the singular of XML_ELEMENT_FILE_SEPARATORS, 'Separators', held as a separate
     * literal.
     */
    public static final String XML_ELEMENT_SEPARATOR = "Separator";
    public static final String XML_ELEMENT_START_SECTION = "StartSection";

    public static final String XML_ELEMENT_SHADOW = "Shadow";
    public static final String XML_ELEMENT_DATASETS_CREATION_PROPERTIES = "DatasetsCreationProperties";

    public static final String XML_ELEMENT_AGENT_PROPERTIES = "AgentProperties";

    /**
     * 'EnvironmentProperties' and 'EnvironmentDefinesInitialLocation' start with 'Environment'.
     * 'EnvironmentCode', below, is another separate name.
     */
    public static final String XML_ELEMENT_ENVIRONMENT_PROPERTIES = "EnvironmentProperties";
    public static final String XML_ELEMENT_ENVIRONMENT_DEFINES_INITIAL_LOCATION = "EnvironmentDefinesInitialLocation";

    public static final String XML_ELEMENT_HEADING_CODE = "HeadingCode";
    public static final String XML_ELEMENT_COLUMN_CODE = "ColumnCode";
    public static final String XML_ELEMENT_ROW_CODE = "RowCode";
    public static final String XML_ELEMENT_VELOCITY_CODE = "VelocityCode";
    public static final String XML_ELEMENT_INITIAL_SPEED_CODE = "InitialSpeedCode";
    public static final String XML_ELEMENT_SPEED = "Speed";
    public static final String XML_ELEMENT_STEP_DEPTH = "StepDepth";

    /**
     * The 'On...' handler names here carry no 'Code' suffix, unlike 'OnClickCode' and
     * 'OnDrawCode'.
     */
    public static final String XML_ELEMENT_ON_ARRIVAL = "OnArrival";
    public static final String XML_ELEMENT_ON_ENTER_FLOWCHART_BLOCK = "OnEnterFlowchartBlock";
    public static final String XML_ELEMENT_ON_EXIT_FLOWCHART_BLOCK = "OnExitFlowchartBlock";
    public static final String XML_ELEMENT_ON_SEIZE_RESOURCE = "OnSeizeResource";
    public static final String XML_ELEMENT_ON_RELEASE_RESOURCE = "OnReleaseResource";

    public static final String XML_ELEMENT_ROTATE_ANIMATION_TOWARDS_MOVEMENT = "RotateAnimationTowardsMovement";
    public static final String XML_ELEMENT_ROTATE_ANIMATION_VERTICALLY = "RotateAnimationVertically";


    /**
     * 'OnReceive' is a prefix of 'OnReceiveAction', defined near the top, yet the two compare
     * unequal.
     */
    public static final String XML_ELEMENT_ON_RECEIVE = "OnReceive";
    public static final String XML_ELEMENT_HANDLE_RECEIVE_IN_CONNECTIONS = "HandleReceiveInConnections";

    public static final String XML_ELEMENT_AFTER_STEP_CODE = "AfterStepCode";
    public static final String XML_ELEMENT_BEFORE_STEP_CODE = "BeforeStepCode";

    public static final String XML_ELEMENT_LATITUDE_CODE = "LatitudeCode";
    public static final String XML_ELEMENT_LONGITUDE_CODE = "LongitudeCode";

    public static final String XML_ELEMENT_STATECHART_REFERENCE = "StatechartReference";
    public static final String XML_ELEMENT_ENABLE_STEPS = "EnableSteps";
    public static final String XML_ELEMENT_STEP_DURATION_CODE = "StepDurationCode";
    public static final String XML_ELEMENT_SPACE_TYPE = "SpaceType";
    public static final String XML_ELEMENT_COLUMNS_COUNT_CODE = "ColumnsCountCode";
    public static final String XML_ELEMENT_ROWS_COUNT_CODE = "RowsCountCode";
    public static final String XML_ELEMENT_NEIGBORHOOD_TYPE = "NeigborhoodType";
    public static final String XML_ELEMENT_LAYOUT_TYPE = "LayoutType";

    public static final String XML_ELEMENT_NETWORK_TYPE = "NetworkType";
    public static final String XML_ELEMENT_CONNECTIONS_PER_AGENT_CODE = "ConnectionsPerAgentCode";
    public static final String XML_ELEMENT_CONNECTIONS_RANGE_CODE = "ConnectionsRangeCode";
    public static final String XML_ELEMENT_NEIGHBOR_LINK_FRACTION_CODE = "NeighborLinkFractionCode";
    public static final String XML_ELEMENT_M_CODE = "MCode";
    public static final String XML_ELEMENT_ENVIRONMENT_CODE = "EnvironmentCode";

    public static final String XML_ELEMENT_CLASS_PATH_ENTRY = "ClassPathEntry";
    /**
     * 'LocationNameCode', further down, does include 'Name', unlike XML_ELEMENT_LOCATION_NAME.
     */
    public static final String XML_ELEMENT_LOCATION = "Location";
    /**
     * Same text, "ResourceReference", as XML_RESOURCE_REFERENCE.
     */
    public static final String XML_ELEMENT_RESOURCE_REFERENCE = "ResourceReference";
    public static final String XML_ELEMENT_IMPORTED = "Imported";

    public static final String XML_ELEMENT_FOLDER = "Folder";

    public static final String XML_ELEMENT_RECURRENCE_PROPERTIES = "RecurrenceProperties";
    public static final String XML_ELEMENT_OCCURRENCE_AT_TIME = "OccurrenceAtTime";
    /**
     * 'OccurrenceAtTime' and 'OccurrenceTime' differ only by 'At', and they are separate names.
     */
    public static final String XML_ELEMENT_OCCURRENCE_TIME = "OccurrenceTime";
    public static final String XML_ELEMENT_OCCURRENCE_DATE = "OccurrenceDate";

    /**
     * The constant name says LIB_POLICY, and the text is 'LibraryPolicy'.
     */
    public static final String XML_ELEMENT_LIB_POLICY = "LibraryPolicy";
    public static final String XML_ELEMENT_RESTRICTION = "Restriction";
    public static final String XML_ELEMENT_REGEX = "Regex";
    public static final String XML_ELEMENT_MAXCOUNT = "MaxCount";


    public static final String XML_ATTR_EDITION = "Edition";




    public static final String XML_ELEMENT_SCHEDULES = "Schedules";
    public static final String XML_ELEMENT_SCHEDULE = "Schedule";

    public static final String XML_ELEMENT_VALUE_TYPE = "ValueType";
    public static final String XML_ELEMENT_DEFAULT_VALUE = "DefaultValue";
    public static final String XML_ELEMENT_REPRESENTATION_MODE = "RepresentationMode";
    public static final String XML_ELEMENT_INTERVALS_DEFINITION = "IntervalsDefinition";
    public static final String XML_ELEMENT_REPRESENTATION_TYPE = "RepresentationType";
    public static final String XML_ELEMENT_FIRST_DAY_OF_WEEK = "FirstDayOfWeek";
    public static final String XML_ELEMENT_TIME_UNITS_INTERVAL = "TimeUnitsInterval";
    public static final String XML_ELEMENT_REPEAT_TIME = "RepeatTime";
    public static final String XML_ELEMENT_REPEAT_TIME_INTERVAL = "RepeatTimeInterval";
    /**
     * 'IsSnapTo' and 'SnapTo' differ only in the leading 'Is', and 'SnapToTimeUnits' begins with
     * 'SnapTo'.
     */
    public static final String XML_ELEMENT_IS_SNAP_TO = "IsSnapTo";
    public static final String XML_ELEMENT_SNAP_TO = "SnapTo";
    public static final String XML_ELEMENT_SNAP_TO_TIME_UNITS = "SnapToTimeUnits";
    public static final String XML_ELEMENT_ALL_DAY_EXCEPTION_MODE = "AllDayExceptionMode";
    public static final String XML_ELEMENT_EXCEPTIONS = "Exceptions";
    public static final String XML_ELEMENT_EXCEPTION = "Exception";

    public static final String XML_ELEMENT_ANNUALLY = "Annually";

    public static final String XML_ELEMENT_INTERVALS = "Intervals";
    public static final String XML_ELEMENT_INTERVAL = "Interval";
    /**
     * 'Start' and 'End' are bare words. 'StartDate', 'StartSection', 'EndPoint' and others begin
     * with them and are separate names.
     */
    public static final String XML_ELEMENT_START = "Start";
    public static final String XML_ELEMENT_END = "End";

    //Animation Stuff
    public static final String XML_ELEMENT_PATH_TYPE = "PathType";
    public static final String XML_ELEMENT_ATTRACTORS_LAYOUT = "AttractorsLayout";
    /**
     * "Bidirectional" is also the text of XML_ELEMENT_SERVICE_BIDIRECTIONAL and
     * XML_ELEMENT_BIDIRECTIONAL.
     */
    public static final String XML_ELEMENT_PATH_BIDIRECTIONAL = "Bidirectional";
    /**
     * 'BidirectionalCodeValue' starts with 'Bidirectional', the text shared by three constants,
     * but is a separate name.
     */
    public static final String XML_ELEMENT_PATH_BIDIRECTIONAL_CODE_VALUE = "BidirectionalCodeValue";
    /**
     * 'SpeedLimit' is a prefix of 'SpeedLimitValue'.
     */
    public static final String XML_ELEMENT_PATH_SPEED_LIMIT = "SpeedLimit";
    /**
     * Same text, "SpeedLimitValue", as XML_ELEMENT_SPEED_LIMIT_VALUE.
     */
    public static final String XML_ELEMENT_PATH_SPEED_LIMIT_VALUE = "SpeedLimitValue";
    /**
     * The transporter limit comes as a flag, a value and a code value, and the last two texts
     * start with the first one's text.
     */
    public static final String XML_ELEMENT_PATH_LIMIT_NUMBER_OF_TRANSPORTERS = "LimitNumberOfTransporters";
    public static final String XML_ELEMENT_PATH_LIMIT_NUMBER_OF_TRANSPORTERS_VALUE = "LimitNumberOfTransportersValue";
    public static final String XML_ELEMENT_PATH_LIMIT_NUMBER_OF_TRANSPORTERS_CODE_VALUE = "LimitNumberOfTransportersCodeValue";

    public static final String XML_ELEMENT_RIGHT_HEIGHT = "RightHeight";
    public static final String XML_ELEMENT_AISLE_HEIGHT = "AisleHeight";
    public static final String XML_ELEMENT_RIGHT_AISLE_HEIGHT = "RightAisleHeight";

    public static final String XML_ELEMENT_NUMBER_OF_CELLS = "NumberOfCells";

    //MULTILEVEL RACKS
    public static final String XML_ELEMENT_NUMBER_OF_DEEP_POSITIONS = "NumberOfDeepPositions";
    public static final String XML_ELEMENT_NUMBER_OF_LEVELS = "NumberOfLevels";
    public static final String XML_ELEMENT_LEVEL_HEIGHT = "LevelHeight";
    public static final String XML_ELEMENT_AISLE_BELOW = "AisleBelow";
    /**
     * The constant names say STORAGE, but the texts, 'DrawLegs' and 'CellsBetweenLegs', do not.
     */
    public static final String XML_ELEMENT_STORAGE_DRAW_LEGS = "DrawLegs";
    public static final String XML_ELEMENT_STORAGE_CELLS_BETWEEN_LEGS = "CellsBetweenLegs";
    public static final String XML_ELEMENT_SIMPLIFIED_ANIMATION = "SimplifiedAnimation";
    public static final String XML_ELEMENT_CELL_WIDTH = "CellWidth";

    public static final String XML_ELEMENT_STORAGE_TYPE = "Type";

    public static final String XML_ELEMENT_STORAGE_CELLS_DEFINITION_TYPE = "CellsDefinitionType";

    public static final String XML_ELEMENT_PALETTE = "Palette";
    public static final String XML_ELEMENT_CATEGORY = "Category";
    public static final String XML_ELEMENT_EXTRA_ELEMENTS = "ExtraElements";
    public static final String XML_ELEMENT_AFTER_BLOCK = "AfterBlock";


    public static final String XML_ELEMENT_MODEL_ELEMENT = "Element";
    public static final String XML_ELEMENT_LIBRARY_ELEMENT = "LibraryElement";

    public static final String XML_ELEMENT_FAKE_NODE = "FakeNode";

    public static final String XML_ELEMENT_QUEUE_TYPE = "QueueType";

    public static final String XML_ELEMENT_SERVICE_COLOR = "ServiceColor";
    public static final String XML_ELEMENT_QUEUE_COLOR = "QueueColor";
    public static final String XML_ELEMENT_REVERSE_QUEUE_COLOR = "ReverseQueueColor";

    public static final String XML_ELEMENT_REVERSED = "Reversed";

    public static final String XML_ELEMENT_LIMITED_CAPACITY = "LimitedCapacity";
    public static final String XML_ELEMENT_CAPACITY = "Capacity";
    public static final String XML_ELEMENT_EXCEEDED_QUEUE_POLICY = "ExceededQueuePolicy";
    /**
     * 'GroupBehaviorMode' and 'GroupBehavior' use the spelling 'Behavior', while
     * 'OutOfRangeBehaviour' uses 'Behaviour'. Exact matching keeps each spelling to its own name.
     */
    public static final String XML_ELEMENT_GROUP_BEHAVIOR_MODE = "GroupBehaviorMode";
    public static final String XML_ELEMENT_GROUP_BEHAVIOR = "GroupBehavior";


    public static final String XML_ELEMENT_SERVICE_BIDIRECTIONAL = "Bidirectional";
    public static final String XML_ELEMENT_SERVICE_WAIT_FOR_EXIT = "WaitForExit";

    public static final String XML_ELEMENT_QUEUE_CHOICE_POLICY = "QueueChoicePolicy";
    public static final String XML_ELEMENT_MANUAL_QUEUE_CHOICE = "ManualQueueChoice";
    public static final String XML_ELEMENT_QUEUE_PRIORITY_CHOICE = "QueuePriorityChoice";
    public static final String XML_ELEMENT_OVERRIDE_QUEUE_CHOICE_POLICY = "OverrideQueueChoicePolicy";

    public static final String XML_ELEMENT_SLOPE_TYPE = "SlopeType";
    public static final String XML_ELEMENT_SLOPE = "Slope";
    public static final String XML_ELEMENT_SLOPED = "Sloped";

    public static final String XML_ELEMENT_AGENT_LINK = "AgentLink";
    public static final String XML_ELEMENT_AGENT_LINK_TYPE = "AgentLinkType";
    public static final String XML_ELEMENT_AGENT_LINK_BIDIRECTIONAL = "AgentLinkBidirectional";
    public static final String XML_ELEMENT_AGENT_LINKS = "AgentLinks";

    /**
     * 'FlowchartBlock' writes 'chart' in lower case, while 'FlowChartsUsage' capitalises 'Charts'.
     * Names are case-sensitive, so each casing belongs to its own name.
     */
    public static final String XML_ELEMENT_FLOWCHART_BLOCK = "FlowchartBlock";
    public static final String XML_ELEMENT_FLOWCHARTS_USAGE = "FlowChartsUsage";

    public static final String XML_ELEMENT_IN_ENVIRONMENT = "InEnvironment";

    public static final String XML_ELEMENT_WAITING_AREA_ENABLED = "WaitingAreaEnabled";

    public static final String XML_ELEMENT_CONTAINER_LINK = "ContainerLink";
    public static final String XML_ELEMENT_CONTAINER_LINKS = "ContainerLinks";

    /**
     * 'DefinitionType' and 'IntegerValues' carry no custom-distribution prefix in their texts, and
     * neither does XML_CUSTOM_DISTRIBUTION_SAMPLE_ENTRY, 'SampleEntry'.
     */
    public static final String XML_ELEMENT_CUSTOM_DISTRIBUTION = "CustomDistribution";
    public static final String XML_ELEMENT_CUSTOM_DISTRIBUTIONS = "CustomDistributions";
    public static final String XML_ELEMENT_CUSTOM_DISTRIBUTION_DEFINITION_TYPE = "DefinitionType";
    public static final String XML_ELEMENT_CUSTOM_DISTRIBUTION_INTEGER_VALUES = "IntegerValues";
    public static final String XML_ELEMENT_STATIC = "Static";

    public static final String XML_ELEMENT_CUSTOM_DISTRIBUTION_INTERPOLATION_METHOD = "InterpolationMethod";
    public static final String XML_CUSTOM_DISTRIBUTION_SAMPLE_ENTRY = "SampleEntry";

    public static final String XML_CONNECTIONS_ID = "ConnectionsId";
    public static final String XML_ELEMENT_AGENT_REFERENCE_ID = "AgentReferenceId";
    public static final String XML_ELEMENT_BIDIRECTIONAL_PEER_ID = "BidirectionalPeerId";

    public static final String XML_ELEMENT_LINE_Z_ORDER = "LineZOrder";
    public static final String XML_ELEMENT_LINE_ARROW = "LineArrow";
    public static final String XML_ELEMENT_LINE_ARROW_POSITION = "LineArrowPosition";
    public static final String XML_ELEMENT_OFFSET = "Offset";

    public static final String XML_ELEMENT_DRAW_MODE = "DrawMode";

    public static final String XML_ELEMENT_COLOR_SCHEME = "ColorScheme";

    public static final String XML_ELEMENT_DENSITY_MAP_TYPE = "Type";
    /**
     * The constant names say DENSITY_MAP, but 'DisplayedValue', 'WindowTime' and 'TimePeriod' do
     * not.
     */
    public static final String XML_ELEMENT_DENSITY_MAP_DISPLAYED_VALUE = "DisplayedValue";
    public static final String XML_ELEMENT_DENSITY_MAP_WINDOW_TIME = "WindowTime";
    public static final String XML_ELEMENT_DENSITY_MAP_TIME_PERIOD = "TimePeriod";

    public static final String XML_ELEMENT_CRITICAL_DENSITY = "CriticalDensity";
    public static final String XML_ELEMENT_ENABLE_ATTENUATION = "EnableAttenuation";

    public static final String XML_ELEMENT_TRANSPARENCY = "Transparency";

    public static final String XML_ELEMENT_CUSTOM_COLOR = "CustomColor";

    //GIS stuff
    public static final String XML_ELEMENT_INHERITED_FROM_PARENT_AGENT_TYPE = "InheritedFromParentAgentType";
    public static final String XML_ELEMENT_UNIT_OF_VALUE = "UnitOfValue";
    public static final String XML_ELEMENT_UNIT_TYPE = "UnitType";
    /**
     * These constant names carry GIS, but their texts do not, as in 'RouteProviderType',
     * 'TransportType' and 'RouteNotFound'. Only names such as 'GISShapes' and 'GISRegionIds' put
     * GIS in the text.
     */
    public static final String XML_ELEMENT_GIS_ROUTE_PROVIDER_TYPE = "RouteProviderType";
    public static final String XML_ELEMENT_GIS_TRANSPORT_TYPE = "TransportType";
    public static final String XML_ELEMENT_GIS_ROUTE_NOT_FOUND = "RouteNotFound";
    public static final String XML_ELEMENT_GIS_ROUTING_METHOD = "RoutingMethod";
    public static final String XML_ELEMENT_GIS_CUSTOM_ROUTE_PROVIDER = "CustomRouteProvider";
    public static final String XML_ELEMENT_GIS_CUSTOM_ROUTE_PROVIDER_CODE = "CustomRouteProviderCode";
    public static final String XML_ELEMENT_GIS_ROUTE_SOURCE_LOCATION = "RouteSourceLocation";
    public static final String XML_ELEMENT_GIS_ROUTE_SOURCE_RESOURCE_REFERENCE = "RouteSourceResourceReference";

    public static final String XML_ELEMENT_GIS_ROUTE_GRAPH_LOCATION = "RouteGraphLocation";
    public static final String XML_ELEMENT_GIS_ROUTE_GRAPH_RESOURCE_REFERENCE = "RouteGraphResourceReference";

    /**
     * 'Search' and the four edge names 'Top', 'Left', 'Bottom' and 'Right' are bare words in their
     * texts.
     */
    public static final String XML_ELEMENT_GIS_SEARCH = "Search";
    public static final String XML_ELEMENT_GIS_SEARCH_TOP = "Top";
    public static final String XML_ELEMENT_GIS_SEARCH_LEFT = "Left";
    public static final String XML_ELEMENT_GIS_SEARCH_BOTTOM = "Bottom";
    public static final String XML_ELEMENT_GIS_SEARCH_RIGHT = "Right";
    public static final String XML_ELEMENT_GIS_SHOW_TILES = "ShowTiles";
    /**
     * 'TileURL' and 'CustomTileURL' write URL in capitals, while XML_ELEMENT_URL reads 'Url', so
     * these casings never match each other.
     */
    public static final String XML_ELEMENT_GIS_TILE_URL = "TileURL";
    public static final String XML_ELEMENT_GIS_CUSTOM_TILE_URL = "CustomTileURL";

    public static final String XML_ELEMENT_GIS_MAP_SCALE_BASED_GENERALIZATION = "MapScaleBasedGeneralization";
    public static final String XML_ELEMENT_GIS_ABSOLUTE_PRECISION_GENERALIZATION = "AbsolutePrecisionGeneralization";

    /**
     * This and the next constant hold long texts wrapped over two lines; each text is the single
     * literal shown.
     */
    public static final String XML_GIS_SCALE_FOR_REAL_SIZE_EO_PRESENTATION =
            "GISScaleForRealEmbeddedObjectPresentationSize";
    public static final String XML_GIS_SCALE_FOR_FIXED_SIZE_EO_PRESENTATION =
            "GISScaleForFixedEmbeddedObjectPresentationSize";


    public static final String XML_ELEMENT_OSM_ID = "OsmId";
    public static final String XML_ELEMENT_GIS_REGIONS_IDS = "GISRegionIds";
    public static final String XML_ELEMENT_GIS_MULTI_REGIONS = "GISMultiRegions";

    public static final String XML_ELEMENT_NODE_CODE = "NodeCode";
    public static final String XML_ELEMENT_LOCATION_NAME_CODE = "LocationNameCode";

    public static final String XML_ELEMENT_READ_ONLY = "ReadOnly";

    public static final String XML_ELEMENT_PATHFINDING_ALGORITHM = "PathfindingAlgorithm";

    public static final String XML_ELEMENT_ROUTE_PROVIDERS = "RouteProviders";
    public static final String XML_ELEMENT_ROUTE_PROVIDER = "RouteProvider";
    /**
     * 'OmniverseConnectors' and 'OmniverseConnector' carry no 'Usd' prefix, unlike the Usd group
     * near the top.
     */
    public static final String XML_ELEMENT_OMNIVERSE_CONNECTORS = "OmniverseConnectors";
    public static final String XML_ELEMENT_OMNIVERSE_CONNECTOR = "OmniverseConnector";
    public static final String XML_ELEMENT_ROUTE_PROVIDER_CODE = "RouteProviderCode";


    //Parameter Initialization
    public static final String XML_ELEMENT_INITIALIZATION_TYPE = "InitializationType";
    public static final String XML_ELEMENT_INTERVALS_QUERY = "IntervalsQuery";
    public static final String XML_ELEMENT_VALUES_QUERY = "ValuesQuery";
    public static final String XML_ELEMENT_RANGES_QUERY = "RangesQuery";
    public static final String XML_ELEMENT_FREQUENCY_QUERY = "FrequencyQuery";
    public static final String XML_ELEMENT_SAMPLE_QUERY = "SampleQuery";
    public static final String XML_ELEMENT_OPTION_QUERY = "OptionQuery";
    public static final String XML_ELEMENT_INITIALIZATION_DATABASE_TABLE_QUERY = "InitializationDatabaseTableQuery";
    /**
     * 'InitializationDatabaseType' ends with 'DatabaseType', the text of
     * XML_ELEMENT_DATABASE_TYPE, but is a separate name.
     */
    public static final String XML_ELEMENT_INITIALIZATION_DATABASE_TYPE = "InitializationDatabaseType";
    public static final String XML_ELEMENT_QUANTITY_COLUMN = "QuantityColumn";
    public static final String XML_ELEMENT_PARAMETER_TO_DATABASE_COLUMN_MAPPING = "ParameterToDatabaseColumnMapping";

    //Pedestrian stuff
    public static final String XML_ELEMENT_MOVEMENT_DIRECTION = "MovementDirection";
    public static final String XML_ELEMENT_LOWER_LANDING_LENGTH = "LowerLandingLength";
    /**
     * Deprecated but still public, and its text is unchanged. XML_ELEMENT_UPPER_LEVEL is a
     * separate name.
     */
    @Deprecated
    public static final String XML_ELEMENT_UPPER_GROUND = "UpperGround";
    public static final String XML_ELEMENT_UPPER_LEVEL = "UpperLevel";
    public static final String XML_ELEMENT_UPPER_LANDING_LENGTH = "UpperLandingLength";
    /**
     * This and the next two constants have texts ending in "Width", while their names end in
     * LENGTH.
     */
    public static final String XML_ELEMENT_LEFT_BALUSTRADE_LENGTH = "LeftBalustradeWidth";
    public static final String XML_ELEMENT_RIGHT_BALUSTRADE_LENGTH = "RightBalustradeWidth";
    public static final String XML_ELEMENT_INTERNAL_BALUSTRADE_LENGTH = "InternalBalustradeWidth";
    /**
     * Up and down each have a behavior element and a walking-percentage code element, under four
     * distinct names.
     */
    public static final String XML_ELEMENT_PEDESTRIAN_BEHAVIOR_UP= "PedestrianBehaviorUp";
    public static final String XML_ELEMENT_WALKING_PERCENTAGE_UP_CODE = "WalkingPercentageUpCode";
    public static final String XML_ELEMENT_PEDESTRIAN_BEHAVIOR_DOWN = "PedestrianBehaviorDown";
    public static final String XML_ELEMENT_WALKING_PERCENTAGE_DOWN_CODE = "WalkingPercentageDownCode";
    public static final String XML_ELEMENT_BALUSTRADE_COLOR = "BalustradeColor";
    public static final String XML_ELEMENT_BELT_BARRIER_COLOR = "BeltBarrierColor";
    public static final String XML_ELEMENT_SOLID_BALUSTRADE = "SolidBalustrade";
    //ConveyorBelt
    public static final String XML_ELEMENT_INITIAL_AMOUNT = "InitialAmount";
    public static final String XML_ELEMENT_LIMIT_OUTPUT_RATE = "LimitOutputRate";
    public static final String XML_ELEMENT_LIMIT_RATE = "LimitRate";
    public static final String XML_ELEMENT_MAXIMUM_OUTPUT_RATE = "MaximumOutputRate";
    public static final String XML_ELEMENT_MAXIMUM_RATE = "MaximumRate";
    public static final String XML_ELEMENT_MAXIMUM_INPUT_RATE_AT_SPEED = "MaximumInputRateAtSpeed";
    public static final String XML_ELEMENT_STOPPED = "Stopped";

    public static final String XML_ELEMENT_LOGGING = "Logging";

    //Lines
    public static final String  XML_ELEMENT_DRIVING_DIRECTION = "DrivingDirection";
    /**
     * 'LaneWidth' and 'DelimiterWidth' end in 'Width', the text shared by XML_ATTR_WIDTH and
     * XML_ELEMENT_WIDTH, but compare unequal to it.
     */
    public static final String  XML_ELEMENT_LANE_WIDTH = "LaneWidth";
    /**
     * Road background and road delimiter each get a colour name and a material name.
     */
    public static final String  XML_ELEMENT_ROAD_BACKGROUND_COLOR = "RoadBackgroundColor";
    public static final String  XML_ELEMENT_ROAD_BACKGROUND_MATERIAL = "RoadBackgroundMaterial";
    public static final String  XML_ELEMENT_ROAD_DELIMITER_COLOR = "RoadDelimiterColor";
    public static final String  XML_ELEMENT_ROAD_DELIMITER_MATERIAL = "RoadDelimiterMaterial";
    public static final String XML_ELEMENT_LANES_DELIMITING_LINE_STYLE = "LanesDelimitingLineStyle";
    /**
     * The text starts with "Lanes", not "Lines".
     */
    public static final String XML_ELEMENT_LINES_DELIMITING_LINE_COLOR = "LanesDelimitingLineColor";
    /**
     * 'DirectionsDelimitingLineStyle' and 'DirectionsDelimitingLineColor' mirror the lane
     * delimiting pair above, with 'Directions' in place of 'Lanes'.
     */
    public static final String XML_ELEMENT_DIRECTIONS_DELIMITING_LINE_STYLE = "DirectionsDelimitingLineStyle";
    public static final String XML_ELEMENT_DIRECTIONS_DELIMITING_LINE_COLOR = "DirectionsDelimitingLineColor";
    public static final String XML_ELEMENT_SHOW_LANE_CONNECTORS = "ShowLaneConnectors";
    public static final String XML_ELEMENT_SIGNAL_STATE_ANIMATION_VISIBLE = "SignalStateAnimationVisible";
    public static final String XML_ELEMENT_DELIMITER_WIDTH = "DelimiterWidth";
    public static final String XML_ELEMENT_BIDIRECTIONAL = "Bidirectional";
    /**
     * This and the next constant have texts spelled with "Lanes", not "Lines".
     */
    public static final String XML_ELEMENT_FORWARD_LINES_COUNT = "ForwardLanesCount";
    public static final String XML_ELEMENT_BACKWARD_LINES_COUNT = "BackwardLanesCount";
    public static final String  XML_ELEMENT_LEFT_LANE = "LeftLane";
    public static final String  XML_ELEMENT_RIGHT_LANE = "RightLane";
    public static final String  XML_ELEMENT_SOURCE_LANE = "SourceLane";
    public static final String  XML_ELEMENT_TARGET_LANE = "TargetLane";
    public static final String  XML_ELEMENT_CUSTOM_POINTS= "CustomPoints";
    public static final String  XML_ELEMENT_ON_FORWARD_SIDE= "OnForwardSide";
    public static final String  XML_ELEMENT_PARKING_SPACE_COUNT = "ParkingSpaceCount";
    public static final String  XML_ELEMENT_PARKING_SPACE_LENGTH = "ParkingSpaceLength";

    /**
     * Every name in this group ends in 'ColumnReference' except 'Operator' and 'TableReference'.
     * 'ColumnReference' itself is the suffix of all the others.
     */
    public static final String XML_ELEMENT_COLUMN_REFERENCE = "ColumnReference";
    public static final String XML_ELEMENT_ARGUMENT_COLUMN_REFERENCE = "ArgumentColumnReference";
    public static final String XML_ELEMENT_VALUE_COLUMN_REFERENCE = "ValueColumnReference";
    public static final String XML_ELEMENT_WEIGHT_COLUMN_REFERENCE = "WeightColumnReference";
    public static final String XML_ELEMENT_START_COLUMN_REFERENCE = "StartColumnReference";
    public static final String XML_ELEMENT_END_COLUMN_REFERENCE = "EndColumnReference";
    public static final String XML_ELEMENT_NUMBER_OF_OBSERVATION_COLUMN_REFERENCE = "NumberOfObservationColumnReference";
    public static final String XML_ELEMENT_OPTION_COLUMN_REFERENCE = "OptionColumnReference";
    public static final String XML_ELEMENT_OPERATOR = "Operator";
    public static final String XML_ELEMENT_TABLE_REFERENCE = "TableReference";

    public static final String XML_ELEMENT_ENTITY_EMBEDDED_OBJECT = "EntityEmbeddedObject";
    public static final String XML_ELEMENT_ENTITY_IS_AGENT_ENTITY = "IsAgentEntity";

    /**
     * The constant names in this group carry a prefix that their texts leave out, so the texts are
     * plain names such as 'ImportSettings', 'ExportSettings' and 'ConnectionIndex'.
     */
    public static final String XML_ELEMENT_MIREMEX_DATABASE_IMPORT_SETTINGS = "ImportSettings";
    public static final String XML_ELEMENT_MIREMEX_DATABASE_EXPORT_SETTINGS = "ExportSettings";
    public static final String XML_ELEMENT_MIREMEX_DATABASE_EXPORT_EXCEL_FILE_PATH = "ExportExcelFilePath";
    public static final String XML_ELEMENT_MIREMEX_DATABASE_EXPORT_EXCEL_RESOURCE_REFERENCE = "ExportExcelResourceReference";


    public static final String XML_ELEMENT_MIREMEX_DATABASE_CONNECTION_INDEX = "ConnectionIndex";
    public static final String XML_ELEMENT_MIREMEX_DATABASE_EXTERNAL_TABLE_NAME = "ExternalTableName";
    public static final String XML_ELEMENT_MIREMEX_DATABASE_AUTO_IMPORT = "AutoImport";
    public static final String XML_ELEMENT_MIREMEX_DATABASE_TABLE_IMPORT_SETTINGS = "TableImportSettings";

    public static final String XML_ELEMENT_DATABASE_EXTERNAL_CONNECTION = "ExternalConnection";
    public static final String XML_ELEMENT_AUTO_EXPORT = "AutoExport";

    public static final String XML_ELEMENT_TRAFFIC_LIGHT = "TrafficLight";
    public static final String XML_ELEMENT_JUNCTION = "Junction";
    public static final String XML_ELEMENT_LINE = "Line";
    public static final String XML_ELEMENT_DURATION = "Duration";
    public static final String XML_ELEMENT_DEFAULT_STATE = "DefaultState";
    public static final String XML_ELEMENT_STATE = "State";

    public static final String XML_ELEMENT_START_SPEED_LIMIT_SIGN = "StartSpeedLimitSign";
    public static final String XML_ELEMENT_SPEED_LIMIT_VALUE = "SpeedLimitValue";
    public static final String XML_ELEMENT_YIELD_SIGN = "YieldSign";
    public static final String XML_ELEMENT_END_OF_SPEED_LIMIT_SIGN = "EndOfSpeedLimitSign";

    public static final String XML_ELEMENT_SWITCHING_TRACK = "SwitchingTrack";
    public static final String XML_ELEMENT_RAILROAD_SWITCH_TYPE = "RailroadSwitchType";

    public static final String XML_ELEMENT_ON_PHASE_CHANGE = "OnPhaseChange";

    public static final String XML_ELEMENT_COMPUTATION_MOMENT = "ComputationMoment";
    public static final String XML_ELEMENT_COMPUTATION_TIME_CODE = "ComputationTimeCode";
    public static final String XML_ELEMENT_COMPUTATION_DATE = "ComputationDate";

    /**
     * 'RunConfiguration' is a prefix of 'RunConfigurationInput' and 'RunConfigurationOutput'.
     * 'InputReference' and 'OutputReference' are separate names without that prefix.
     */
    public static final String XML_ELEMENT_RUN_CONFIGURATION = "RunConfiguration";
    public static final String XML_ELEMENT_INPUTS = "Inputs";
    public static final String XML_ELEMENT_INPUT_REFERENCE = "InputReference";
    public static final String XML_ELEMENT_OUTPUT_REFERENCE = "OutputReference";
    public static final String XML_ELEMENT_RUN_CONFIGURATION_INPUT = "RunConfigurationInput";
    public static final String XML_ELEMENT_RUN_CONFIGURATION_OUTPUT = "RunConfigurationOutput";
    public static final String XML_ELEMENT_CLOUD_MODEL_UUID = "CloudModelUuid";

    public static final String XML_ELEMENT_COMPARE_TYPE = "CompareType";
    public static final String XML_ELEMENT_DEFAULT_COLOR = "DefaultColor";

    public static final String XML_ELEMENT_PHYSICAL_LENGTH = "PhysicalLength";
    public static final String XML_ELEMENT_PHYSICAL_WIDTH = "PhysicalWidth";
    public static final String XML_ELEMENT_PHYSICAL_HEIGHT = "PhysicalHeight";

    /**
     * XML_RESOURCE, XML_RESOURCE_PATH and XML_RESOURCE_REFERENCED_FROM_USER_CODE leave ELEMENT out
     * of their constant names, and XML_RESOURCE_PATH reads just 'Path'.
     */
    public static final String XML_ELEMENT_MODEL_RESOURCES = "ModelResources";
    public static final String XML_RESOURCE = "Resource";
    public static final String XML_RESOURCE_PATH = "Path";
    public static final String XML_RESOURCE_REFERENCED_FROM_USER_CODE = "ReferencedFromUserCode";
    public static final String XML_RESOURCE_REFERENCE = "ResourceReference";

    public static final String XML_ELEMENT_URL = "Url";

    public static final String XML_PAIRED_PORT_CODE = "PairedPortCode";
    public static final String XML_PAIRED_GATE_CODE = "PairedGateCode";

    //Crane
    public static final String XML_ELEMENT_JIB_LENGTH = "JibLength";
    /**
     * The cabin colour comes as a colour name and a code name, as the trolley, link and
     * end-effector colours do below.
     */
    public static final String XML_ELEMENT_CABIN_COLOR = "CabinColor";
    public static final String XML_ELEMENT_CABIN_COLOR_CODE = "CabinColorCode";
    public static final String XML_ELEMENT_BLOCKED_ZONE_ENABLED = "BlockedZoneEnabled";
    public static final String XML_ELEMENT_BLOCKED_ZONE_ANGLE = "BlockedZoneAngle";
    public static final String XML_ELEMENT_BLOCKED_ZONE_START_ANGLE = "BlockedZoneStartAngle";
    public static final String XML_ELEMENT_JIB_ANGLE = "JibAngle";
    public static final String XML_ELEMENT_CRANE_HEIGHT = "CraneHeight";
    public static final String XML_ELEMENT_CRANE_TYPE = "CraneType";
    /**
     * The constant name says CRANE_GIRDER_TYPE, but the text is only 'GirderType'.
     */
    public static final String XML_ELEMENT_CRANE_GIRDER_TYPE = "GirderType";

    //Elevator
    public static final String XML_ELEMENT_ON_RIGHT_SIDE = "OnRightSide";
    /**
     * The constant name reads LIFT_PLATFOM_TYPE, and the text is 'PlatformType'.
     */
    public static final String XML_ELEMENT_LIFT_PLATFOM_TYPE = "PlatformType";

    /**
     * The text is 'DoorsConfiguration', with no prefix; 'Configuration' alone is the rack
     * configuration name.
     */
    public static final String XML_ELEMENT_ELEFAVTOR_DOORS_CONFIGURATION = "DoorsConfiguration";

    public static final String XML_ELEMENT_IS_OBSTACLE = "IsObstacle";

    public static final String XML_ELEMENT_LEVEL_VISIBILITY = "LevelVisibility";

    //Gantry
    public static final String XML_ELEMENT_RUNWAY_LENGTH = "RunwayLength";
    public static final String XML_ELEMENT_CRANE_WIDTH = "CraneWidth";
    public static final String XML_ELEMENT_TROLLEY_LOCATION = "TrolleyLocation";
    public static final String XML_ELEMENT_BRIDGE_LOCATION = "BridgeLocation";
    public static final String XML_ELEMENT_BRIDGE_WIDTH = "BridgeWidth";
    /**
     * The constant name says BRIDGE_SAFETY_GAP, but the text is only 'SafetyGap'.
     */
    public static final String XML_ELEMENT_BRIDGE_SAFETY_GAP = "SafetyGap";
    public static final String XML_ELEMENT_TROLLEY_COLOR = "TrolleyColor";
    public static final String XML_ELEMENT_TROLLEY_COLOR_CODE = "TrolleyColorCode";

    //Racks
    public static final String XML_ELEMENT_ACCESS_ZONE = "LeftPassage";
    /**
     * With XML_ELEMENT_ACCESS_ZONE, whose text is 'LeftPassage', the passage names are
     * 'LeftPassage', 'TopPassage' and 'BottomPassage'.
     */
    public static final String XML_ELEMENT_TOP_PASSAGE = "TopPassage";
    public static final String XML_ELEMENT_BOTTOM_PASSAGE = "BottomPassage";
    public static final String XML_ELEMENT_AISLE_WIDTH = "AisleWidth";
    public static final String XML_ELEMENT_SLOT_DEPTH = "SlotDepth";
    public static final String XML_ELEMENT_RACK_TYPE = "RackType";
    public static final String XML_ELEMENT_SKU_FLOW = "SkuFlow";
    /**
     * The text is the bare word "Configuration".
     */
    public static final String XML_ELEMENT_RACK_CONFIGURATION = "Configuration";
    public static final String XML_ELEMENT_NUMBER_OF_BAYS = "NumberOfBays";
    public static final String XML_ELEMENT_NUMBER_OF_SHELVES = "NumberOfShelves";
    public static final String XML_ELEMENT_SHELF_HEIGHT = "ShelfHeight";
    public static final String XML_ELEMENT_NUMBER_OF_UNITS = "NumberOfUnits";
    public static final String XML_ELEMENT_UNITS_DEFINITION = "UnitsDefinition";
    public static final String XML_ELEMENT_BAYS_DEFINITION = "BaysDefinition";
    /**
     * The constant names say PLACE_SINGLE_RACKS_AT_SIDES and ODD_RACK_AT_THE_LEFT, but the texts
     * are the shorter 'PlaceAtSides' and 'OddAtTheLeft'.
     */
    public static final String XML_ELEMENT_PLACE_SINGLE_RACKS_AT_SIDES = "PlaceAtSides";
    public static final String XML_ELEMENT_ODD_RACK_AT_THE_LEFT = "OddAtTheLeft";
    public static final String XML_ELEMENT_FLIPPED = "Flipped";

    /**
     * 'LinksLength', 'LinksColor' and 'LinksColorCode' use the plural 'Links', while the robot
     * link item reads 'Link'.
     */
    public static final String XML_ELEMENT_LINKS_LENGTH = "LinksLength";
    public static final String XML_ELEMENT_ROBOT_LINK = "Link";
    /**
     * The constant name says MAX_ARM_REACH, while the text is 'MaximumArmReach'.
     */
    public static final String XML_ELEMENT_MAX_ARM_REACH = "MaximumArmReach";
    public static final String XML_ELEMENT_LINKS_COLOR = "LinksColor";
    public static final String XML_ELEMENT_LINKS_COLOR_CODE = "LinksColorCode";
    public static final String XML_ELEMENT_INITIAL_END_EFFECTOR = "InitialEndEffector";
    public static final String XML_ELEMENT_GRIPPER_LENGTH = "GripperLength";
    public static final String XML_ELEMENT_END_EFFECTOR_COLOR = "EndEffectorColor";
    public static final String XML_ELEMENT_END_EFFECTOR_COLOR_CODE = "EndEffectorColorCode";
    /**
     * The constant names say ROBOT_INITIAL_X, _Y and _Z, but the texts start with
     * 'InitialEndEffector', the text of XML_ELEMENT_INITIAL_END_EFFECTOR, with the axis letter
     * appended.
     */
    public static final String XML_ELEMENT_ROBOT_INITIAL_X = "InitialEndEffectorX";
    public static final String XML_ELEMENT_ROBOT_INITIAL_Y = "InitialEndEffectorY";
    public static final String XML_ELEMENT_ROBOT_INITIAL_Z = "InitialEndEffectorZ";

    //ElevatorLevel
    public static final String XML_ELEMENT_INSPECTION_WINDOW = "InspectionWindow";
    /**
     * 'ShowInspectionWindow' is the only name in this group that does not start with
     * 'InspectionWindow'.
     */
    public static final String XML_ELEMENT_SHOW_INSPECTION_WINDOW = "ShowInspectionWindow";
    public static final String XML_ELEMENT_INSPECTION_WINDOW_COLOR_THEME = "InspectionWindowColorTheme";
    public static final String XML_ELEMENT_INSPECTION_WINDOW_COORDINATES_CONFIGURED = "InspectionWindowCoordinatesConfigured";
    public static final String XML_ELEMENT_INSPECTION_WINDOW_SHAPE_X = "InspectionWindowShapeX";
    public static final String XML_ELEMENT_INSPECTION_WINDOW_SHAPE_Y = "InspectionWindowShapeY";
    public static final String XML_ELEMENT_INSPECTION_WINDOW_CODE = "InspectionWindowCode";
    public static final String XML_ELEMENT_INSPECTION_WINDOW_HEIGHT = "InspectionWindowHeight";
    public static final String XML_ELEMENT_INSPECTION_WINDOW_WIDTH = "InspectionWindowWidth";
    /**
     * The constant name says IS_VISIBLE, but the text has no 'Is':
     * 'InspectionWindowVisibleOnUpperLevel'.
     */
    public static final String XML_ELEMENT_INSPECTION_WINDOW_IS_VISIBLE_ON_UPPER_LEVEL = "InspectionWindowVisibleOnUpperLevel";

    /**
     * Returns the ClassTag for an object's class and never returns null. A null argument throws
     * NullPointerException, and a class with no tag on itself or its hierarchy throws
     * RuntimeException.
     */
    public static ClassTag element2tag(Object obj) {
        // A null element stops here with a NullPointerException carrying this message, before any
        // lookup runs.
        Objects.requireNonNull(obj, "Internal error: Trying to serialize null element");
        // The lookup uses the runtime class, not the caller's declared type. A subclass instance
        // therefore resolves through its own entry or, failing that, through the hierarchy, and
        // then gets its own cache entry.
        return findTag(obj.getClass());
    }

    // Looks the class up directly, then through its hierarchy, caching what the hierarchy lookup finds
    private static ClassTag findTag(Class<?> c) {
        // A direct hit covers two cases: the classes named by a ClassTag, and every class an
        // earlier call already resolved through the hierarchy, since both live in the same map.
        ClassTag res = classTagByClass.get((c));
        // Suppose only class A is a key and B extends A. The first call for B misses the get and
        // reaches this test. If the helper yields A's tag, B is then stored with it. A second call
        // for B returns at the first get and never reaches this test.
        if (res == null) {
            // Reached only when the class itself is not a key. The helper is given the map's own
            // get, so an ancestor counts only if it is already a key here, either as a tag's
            // matching class or as a class resolved by an earlier call. Whatever mapping the
            // helper returns is taken as is, and the cast turns it back into a ClassTag.
            res = ModelUtilities.findFirstMappingFromHierarchy(c, classTagByClass::get);
            // A miss is not stored, so every later call for the same class walks the hierarchy
            // again and throws again.
            if (res == null) {
                // %s on a Class prints its kind first, so an unmapped com.example.Foo gives
                // "Couldn't find xml tag for class class com.example.Foo". The exception is
                // unchecked, so callers get no compile-time prompt to handle it.
                throw new RuntimeException(String.format("Couldn't find xml tag for class %s", c));
            }
            // Stores the resolved tag under the exact class that was asked for, so the next lookup
            // of that class is a single get. Entries added here stay for the life of the map;
            // nothing in this class removes them.
            classTagByClass.put(c, res);
        }
        // Both paths end here with a non-null tag: either the direct get found one, or the
        // helper's result passed the null check and has just been stored.
        return res;
    }
}
