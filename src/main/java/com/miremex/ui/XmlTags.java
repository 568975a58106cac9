/*
 * Package-private holder of String constants, each a PascalCase name whose words are joined
 * without separators; the class has no methods or state. Every field is a compile-time constant,
 * so the compiler copies its value into each class that reads it, and a changed value takes effect
 * there only after those classes are recompiled. Five strings are held by two constants each; this
 * is noted at the second constant of each pair.
 */
package com.miremex.ui;

/**
 * Package-private, so only classes in com.miremex.ui can read these constants; the implicit
 * default constructor still allows instances, which carry no state.
 */
class XmlTags {
    /**
     * String.equals is case-sensitive, so the inner capital in MireMexVersion matters:
     * Miremexversion would not match this value.
     */
    public static final String MIREMEX_VERSION = "MireMexVersion";
    public static final String PROJECTS = "Projects";
    /**
     * ITEM and ITEMS differ only by a trailing s, as do IMAGE and IMAGES, BUTTON and BUTTONS,
     * ARGUMENT and ARGUMENTS; swapping one for the other still compiles, so such a mistake shows
     * only in the strings used.
     */
    public static final String ITEM = "Item";
    public static final String ITEMS = "Items";
    public static final String PACKAGES = "Packages";
    public static final String COMMENT = "Comment";
    public static final String ACTIVE_OBJECT_CLASSES = "ActiveObjectClasses";
    public static final String STRUCTURE_DIAGRAM = "StructureDiagram";
    public static final String BOUNDS = "Bounds";
    public static final String VARIABLE_TAG = "Variable";
    /**
     * Variable is also the value of VARIABLE_SETTING further down, so the two constants cannot be
     * told apart at run time.
     */
    public static final String EQUATION = "Equation";
    /**
     * Value is also held by VALUE_ATTRIBUTE in the second block; the TAG suffix separates the two
     * names only in source.
     */
    public static final String VALUE_TAG = "Value";
    public static final String VAR_TYPE = "VarType";
    public static final String PARAMETERS = "Parameters";
    public static final String SYMBOLS = "Symbols";
    public static final String ANIMATIONS = "Animations";
    public static final String ANIMATION_DIAGRAM = "AnimationDiagram";
    public static final String AREA = "Area";
    /**
     * RECTANGLE, ROUND_RECT and RECT hold three distinct strings; Rect is a prefix of Rectangle
     * but not of RoundRect, so only an exact comparison separates all three.
     */
    public static final String RECTANGLE = "Rectangle";
    public static final String ROUND_RECT = "RoundRect";
    public static final String OVAL = "Oval";
    public static final String POLY_LINE = "PolyLine";
    /**
     * Line is a prefix of LineColor and LineWidth in the second block.
     */
    public static final String LINE = "Line";
    public static final String TEXT = "Text";
    /**
     * TextExpr appends Expr to Text; RADIUS_EXPR, SCALE_EXPR, IMAGE_INDEX_EXPR, ENABLE_EXPR and
     * the four point constants below also end their values with Expr.
     */
    public static final String TEXT_EXPR = "TextExpr";
    public static final String PIVOT = "Pivot";
    public static final String UPDATE_CODE = "UpdateCode";
    public static final String IMAGE = "Image";
    public static final String IMAGES = "Images";
    public static final String BUTTON = "Button";
    public static final String CHECKBOX = "Checkbox";
    public static final String GROUPBOX = "Groupbox";
    public static final String SLIDER = "Slider";
    public static final String EDITBOX = "Editbox";
    public static final String EVENT_HANDLING_CODE = "EventHandlingCode";
    public static final String BUTTONS = "Buttons";
    public static final String STATECHART = "Statechart";
    public static final String INITIAL = "Initial";
    public static final String HISTORY = "History";
    public static final String FINAL = "Final";
    public static final String CHOICE_POINT = "ChoicePoint";
    public static final String TRANSITION = "Transition";
    public static final String STATE = "State";
    /**
     * Action is a suffix of EntryAction, ExitAction, ExpiryAction, OnReceiveAction and
     * OnSendAction, so an endsWith test on Action accepts all six values.
     */
    public static final String ACTION = "Action";
    public static final String ENTRY_ACTION = "EntryAction";
    public static final String EXIT_ACTION = "ExitAction";
    public static final String TRIGGER = "Trigger";
    public static final String GUARD = "Guard";
    public static final String OBJECT = "Object";
    public static final String ENCAPSULATED = "Encapsulated";
    public static final String DATASETS = "Datasets";
    public static final String MATHEMATICAL_FUNCTIONS = "MathematicalFunctions";
    public static final String BODY = "Body";
    public static final String ARGUMENTS = "Arguments";
    /**
     * Argument differs from Arg (ARG in the second block); Arg is a prefix of Argument, Arguments,
     * ArgType and ArgOutOfRangeReactionType.
     */
    public static final String ARGUMENT = "Argument";
    public static final String ALGORITHMIC_FUNCTIONS = "AlgorithmicFunctions";
    public static final String DYNAMIC_TIMER_CLASSES = "DynamicTimerClasses";
    public static final String CONSTRUCTOR_CODE = "ConstructorCode";
    public static final String ADDITIONAL_CLASS_CODE = "AdditionalClassCode";
    public static final String EXPIRY_ACTION = "ExpiryAction";
    public static final String CONVERSION_TABLES = "ConversionTables";
    /**
     * RecordList is not a plural form; RECORD holds Record, which is a prefix of it.
     */
    public static final String RECORD_LIST = "RecordList";
    public static final String RECORD = "Record";
    public static final String ICON_DIAGRAM = "IconDiagram";
    public static final String INTERVALS = "Intervals";
    /**
     * Interval also begins Intervals, IntervalStyle, IntervalCount, IntervalsLowerBound and
     * IntervalsUpperBound, so prefix checks on it match all of them.
     */
    public static final String INTERVAL = "Interval";
    public static final String ENUMERATIONS = "Enumerations";
    public static final String ELEMENTS = "Elements";
    public static final String MESSAGE_CLASSES = "MessageClasses";
    public static final String PORT_REF = "PortRef";
    public static final String VARIABLE_REF = "VariableRef";
    public static final String PORT = "Port";
    public static final String ON_RECEIVE_ACTION = "OnReceiveAction";
    public static final String ON_SEND_ACTION = "OnSendAction";
    public static final String CONNECTOR = "Connector";
    public static final String CHART_TIMER = "ChartTimer";
    public static final String INDICES = "Indices";
    /**
     * INDICES and INDEX use the irregular pair Indices and Index rather than adding an s.
     */
    public static final String INDEX = "Index";
    public static final String EXTERNAL_FILES = "ExternalFiles";
    public static final String PICTURE = "Picture";
    public static final String EXPERIMENTS = "Experiments";
    public static final String SIMULATION_EXPERIMENTS = "SimulationExperiments";
    public static final String ADDITIONAL_STOP_CONDITIONS = "AdditionalStopConditions";
    /**
     * This value is the value above without its final s.
     */
    public static final String ADDITIONAL_STOP_CONDITION = "AdditionalStopCondition";
    /**
     * Parameter is also held by PARAMETER in the second block, while PARAMETERS adds an s, so
     * these three constants hold two distinct strings.
     */
    public static final String PARAMETER_TAG = "Parameter";
    public static final String IMPLEMENTS = "Implements";
    public static final String IMPORT = "Import";
    public static final String STARTUP_CODE = "StartupCode";
    public static final String SETUP_CODE = "SetupCode";
    public static final String OPTIMIZATION_EXPERIMENTS = "OptimizationExperiments";
    public static final String VARIATIONS_EXPERIMENTS = "VariationsExperiments";
    public static final String CONSTRAINTS = "Constraints";
    /**
     * Constraint is also held by CONSTRAINT_REFERENCE near the end, while CONSTRAINTS adds a final
     * s.
     */
    public static final String CONSTRAINT_TAG = "Constraint";
    public static final String TO_STRING_CODE = "ToStringCode";

    /**
     * The second block starts here; ID is the only value made entirely of capital letters, and
     * every other value mixes upper and lower case.
     */
    public static final String ID = "ID";
    public static final String NAME = "Name";
    /**
     * Exclude is a prefix of Excluded, so the two match only under exact comparison.
     */
    public static final String EXCLUDE = "Exclude";
    public static final String EXCLUDED = "Excluded";
    /**
     * BaseClass is also the value of BASE_CLASS_ATTRIBUTE further down in this same block.
     */
    public static final String BASE_CLASS_TAG = "BaseClass";
    public static final String RECT = "Rect";
    public static final String SHAPE_COLOR = "ShapeColor";
    /**
     * Pos is a prefix of PosX and PosY and a suffix of NamePos.
     */
    public static final String POS = "Pos";
    public static final String NAME_POS = "NamePos";
    public static final String TYPE = "Type";
    public static final String SCALAR_TYPE = "ScalarType";
    public static final String RIGHT_HAND_SIDE = "RightHandSide";
    /**
     * Value also ends DefaultValue, CustomValue, MinValue, MaxValue and SuggestedValue, which are
     * distinct from the plain Value constants.
     */
    public static final String DEFAULT_VALUE = "DefaultValue";
    public static final String MODIFICATOR = "Modificator";
    public static final String SYMBOL = "Symbol";
    /**
     * Same text as VALUE_TAG; equal compile-time String constants are interned, so VALUE_TAG ==
     * VALUE_ATTRIBUTE is true.
     */
    public static final String VALUE_ATTRIBUTE = "Value";
    public static final String REPLICATION = "Replication";
    public static final String POS_X = "PosX";
    public static final String POS_Y = "PosY";
    public static final String HEIGHT = "Height";
    public static final String WIDTH = "Width";
    public static final String VISIBLE = "Visible";
    public static final String FILL_COLOR = "FillColor";
    public static final String LINE_COLOR = "LineColor";
    public static final String LINE_WIDTH = "LineWidth";
    public static final String ROTATION = "Rotation";
    public static final String ORIENTATION = "Orientation";
    public static final String PEN = "Pen";
    public static final String BRUSH = "Brush";
    public static final String ROUND_POINT = "RoundPoint";
    /**
     * In Radius1Expr and Radius2Expr the digit comes before Expr.
     */
    public static final String RADIUS_EXPR = "RadiusExpr";
    public static final String RADIUS1_EXPR = "Radius1Expr";
    public static final String RADIUS2_EXPR = "Radius2Expr";
    /**
     * StartCapScale and EndCapScale extend StartCap and EndCap with Scale.
     */
    public static final String START_CAP = "StartCap";
    public static final String START_CAP_SCALE = "StartCapScale";
    public static final String END_CAP = "EndCap";
    public static final String END_CAP_SCALE = "EndCapScale";
    public static final String CLOSED = "Closed";
    public static final String POINTS = "Points";
    /**
     * Num also appears in the value NumOfRuns further down.
     */
    public static final String NUM_OF_POINTS = "NumOfPoints";
    public static final String POINT_X = "PointX";
    public static final String POINT_Y = "PointY";
    public static final String BEGIN_POINT_X_EXPR = "BeginPointXExpr";
    public static final String BEGIN_POINT_Y_EXPR = "BeginPointYExpr";
    public static final String END_POINT_X_EXPR = "EndPointXExpr";
    public static final String END_POINT_Y_EXPR = "EndPointYExpr";
    public static final String FONT = "Font";
    public static final String CHILDREN = "Children";
    public static final String SCALE_EXPR = "ScaleExpr";
    /**
     * OriginalSize ends with Size, the value of SIZE further down.
     */
    public static final String ORIGINAL_SIZE = "OriginalSize";
    public static final String FILE = "File";
    public static final String IMAGE_INDEX_EXPR = "ImageIndexExpr";
    public static final String LABEL = "Label";
    public static final String VARIABLE_NAME = "VariableName";
    public static final String ENABLE_EXPR = "EnableExpr";
    public static final String HORIZONTAL = "Horizontal";
    public static final String VERTICAL = "Vertical";
    public static final String MIN_VALUE = "MinValue";
    public static final String MAX_VALUE = "MaxValue";
    public static final String PARENT = "Parent";
    public static final String IN_CABLES = "InCables";
    public static final String OUT_CABLES = "OutCables";
    public static final String DEEP = "Deep";
    public static final String ORIGIN_OFFSET = "OriginOffset";
    public static final String REPLICATION_FACTOR = "ReplicationFactor";
    public static final String ENCAPSULATED_OBJECT_NAME = "EncapsulatedObjectName";
    public static final String TAIL_SIZE = "TailSize";
    public static final String INTERVAL_STYLE = "IntervalStyle";
    /**
     * These two values are distinct from Lower and Upper held by LOWER and UPPER below.
     */
    public static final String INTERVALS_LOWER_BOUND = "IntervalsLowerBound";
    public static final String INTERVALS_UPPER_BOUND = "IntervalsUpperBound";
    public static final String INTERVAL_COUNT = "IntervalCount";
    public static final String MATHEMATICAL = "Mathematical";
    public static final String TRANSFORMATION_TYPE = "TransformationType";
    public static final String ARG_OUT_OF_RANGE_REACTION_TYPE = "ArgOutOfRangeReactionType";
    public static final String CUSTOM_VALUE = "CustomValue";
    public static final String ARG_TYPE = "ArgType";
    public static final String FUN_TYPE = "FunType";
    public static final String ARG = "Arg";
    public static final String FUN = "Fun";
    public static final String STATIC = "Static";
    public static final String PHASE = "Phase";
    public static final String TIMED = "Timed";
    public static final String LOWER = "Lower";
    public static final String UPPER = "Upper";
    public static final String SIZE = "Size";
    /**
     * TargetConnect begins with Target, the value of TARGET two constants below.
     */
    public static final String TARGET_CONNECT = "TargetConnect";
    public static final String SOURCE = "Source";
    public static final String TARGET = "Target";
    public static final String TIMEOUT = "Timeout";
    public static final String EXPIRE_AT_STARTUP = "ExpireAtStartup";
    /**
     * Same string as BASE_CLASS_TAG; interning makes both constants refer to one String object.
     */
    public static final String BASE_CLASS_ATTRIBUTE = "BaseClass";
    public static final String RELATIVE_PATH_NAME = "RelativePathName";
    public static final String FIXED_SEED = "FixedSeed";
    public static final String SEED = "Seed";
    public static final String ABSOLUTE_TOLERANCE = "AbsoluteTolerance";
    public static final String RELATIVE_TOLERANCE = "RelativeTolerance";
    public static final String TIME_TOLERANCE = "TimeTolerance";
    public static final String FIXED_STEP_SIZE = "FixedStepSize";
    public static final String STOP_AT_TIME = "StopAtTime";
    /**
     * Time is a suffix of StopAtTime and a prefix of Timeout, TimeTolerance and Timed.
     */
    public static final String TIME = "Time";
    public static final String ROOT_OBJECT = "RootObject";
    public static final String REAL_TIME_MODE = "RealTimeMode";
    public static final String ENABLE = "Enable";
    /**
     * Variable again, already held by VARIABLE_TAG; VariableName, VariableRef, VariablePrecision,
     * VariableLimit and VariableConditionType extend it.
     */
    public static final String VARIABLE_SETTING = "Variable";
    public static final String IS_INPUT = "IsInput";
    public static final String SORT = "Sort";
    public static final String OBJECTIVE = "Objective";
    public static final String SUGGESTED_VALUE = "SuggestedValue";
    public static final String MAX_ITERATIONS = "MaxIterations";
    public static final String OBJECTIVE_PRECISION = "ObjectivePrecision";
    public static final String VARIABLE_PRECISION = "VariablePrecision";
    public static final String NUM_OF_RUNS = "NumOfRuns";
    /**
     * Same string as PARAMETER_TAG in the first block.
     */
    public static final String PARAMETER = "Parameter";
    public static final String START = "Start";
    public static final String END = "End";
    public static final String STEP = "Step";
    public static final String VARIABLE_LIMIT = "VariableLimit";
    public static final String VARIABLE_CONDITION_TYPE = "VariableConditionType";
    /**
     * Custom is a prefix of CustomValue.
     */
    public static final String CUSTOM = "Custom";
    public static final String MINIMIZE = "Minimize";
    public static final String AUTO_STOP = "AutoStop";
    public static final String DATA_SET = "DataSet";
    public static final String MEAN_CONFIDENCE_LIMIT = "MeanConfidenceLimit";
    /**
     * Same string as CONSTRAINT_TAG in the first block.
     */
    public static final String CONSTRAINT_REFERENCE = "Constraint";
    public static final String MESSAGE_TYPE = "MessageType";
    /**
     * DataSet (DATA_SET) has a capital S and Datasets (DATASETS) a lowercase one, so under
     * case-sensitive comparison the plural is not DataSet plus s, and Database matches neither.
     */
    public static final String DATABASE = "Database";


}
