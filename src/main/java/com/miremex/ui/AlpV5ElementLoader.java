/*
 * Reads a v.5 project XML file with JDOM and rebuilds it as a Model holding enumerations, message
 * classes, external Java files, active object classes and experiments. read() checks the version
 * and passes the root element to loadModel(). loadModel() builds each class through
 * createActiveObjectClass(), which runs loadAnimations(), loadStructureDiagram(),
 * loadElementsInColumns() and the variable and link passes in a fixed order, handing maps of
 * presentations, control bindings and public variable names from one step to the next. Once every
 * class exists, loadModel() makes model-wide passes that orient connectors, resolve predefined
 * parameter symbols and clone agent environments into the classes that contain them. Code text
 * taken from the file goes through applyReplacements(); most parse failures are printed to
 * System.err and loading carries on, and the static compatibilityFlag and the lazily built lookup
 * tables are shared by every call.
 */
package com.miremex.ui;
import com.miremex.MireMexCorePlugin;
import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.ActiveObjectClass;
import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.JavaClass;
import com.miremex.objectmodel.elements.MethodArgument;
import com.miremex.objectmodel.elements.MiremexWorkspace;
import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.TableFunctionValue;
import com.miremex.objectmodel.elements.agents.Environment;
import com.miremex.objectmodel.elements.agents.LayoutTypeEnum;
import com.miremex.objectmodel.elements.agents.NeigborhoodTypeEnum;
import com.miremex.objectmodel.elements.agents.NetworkTypeEnum;
import com.miremex.objectmodel.elements.agents.SpaceTypeEnum;
import com.miremex.objectmodel.elements.dimension.Dimension;
import com.miremex.objectmodel.elements.dimension.DimensionItem;
import com.miremex.objectmodel.elements.dimension.DimensionTypeEnum;
import com.miremex.objectmodel.elements.experiment.ConditionBase;
import com.miremex.objectmodel.elements.experiment.Experiment;
import com.miremex.objectmodel.elements.experiment.ExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.MultipleRunsExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.RandomNumberGenerationType;
import com.miremex.objectmodel.elements.experiment.StopOptionsEnum;
import com.miremex.objectmodel.elements.experiment.optimization.Constraint;
import com.miremex.objectmodel.elements.experiment.optimization.ConstraintTypeEnum;
import com.miremex.objectmodel.elements.experiment.optimization.ObjectiveEnum;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationExperimentParamValue;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationParamTypeEnum;
import com.miremex.objectmodel.elements.experiment.paramvariation.FreeformParamValue;
import com.miremex.objectmodel.elements.experiment.paramvariation.ParamVariationExperiment;
import com.miremex.objectmodel.elements.experiment.paramvariation.RangeVariationParamTypeEnum;
import com.miremex.objectmodel.elements.experiment.paramvariation.RangeVariationParamValue;
import com.miremex.objectmodel.elements.experiment.simulation.ExecutionModeEnum;
import com.miremex.objectmodel.elements.experiment.simulation.SimulationExperiment;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.EmbeddedObject;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.geometry.GIntegerPointList;
import com.miremex.objectmodel.elements.graphical.Font;
import com.miremex.objectmodel.elements.graphical.Function;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.Label;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;
import com.miremex.objectmodel.elements.graphical.analysis.data.DataSet;
import com.miremex.objectmodel.elements.graphical.analysis.data.Histogram2DData;
import com.miremex.objectmodel.elements.graphical.analysis.data.HistogramData;
import com.miremex.objectmodel.elements.graphical.analysis.data.Statistics;
import com.miremex.objectmodel.elements.graphical.connections.Connector;
import com.miremex.objectmodel.elements.graphical.connections.EmbeddedConnectableReference;
import com.miremex.objectmodel.elements.graphical.connections.Flow;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;
import com.miremex.objectmodel.elements.graphical.connections.Link;
import com.miremex.objectmodel.elements.graphical.controls.Button;
import com.miremex.objectmodel.elements.graphical.controls.CheckBox;
import com.miremex.objectmodel.elements.graphical.controls.Control;
import com.miremex.objectmodel.elements.graphical.controls.ControlWithText;
import com.miremex.objectmodel.elements.graphical.controls.EditBox;
import com.miremex.objectmodel.elements.graphical.controls.IDefaultValueCode;
import com.miremex.objectmodel.elements.graphical.controls.IVariableLinkable;
import com.miremex.objectmodel.elements.graphical.controls.OrientationEnum;
import com.miremex.objectmodel.elements.graphical.controls.ProgressBar;
import com.miremex.objectmodel.elements.graphical.controls.RadioButtons;
import com.miremex.objectmodel.elements.graphical.controls.Slider;
import com.miremex.objectmodel.elements.graphical.event.DynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.Event;
import com.miremex.objectmodel.elements.graphical.event.EventTimeoutModeEnum;
import com.miremex.objectmodel.elements.graphical.ports.Port;
import com.miremex.objectmodel.elements.graphical.shapes.AbstractLineStyledShape;
import com.miremex.objectmodel.elements.graphical.shapes.AbstractShape;
import com.miremex.objectmodel.elements.graphical.shapes.AlignmentEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.graphical.shapes.Image;
import com.miremex.objectmodel.elements.graphical.shapes.Oval;
import com.miremex.objectmodel.elements.graphical.shapes.Rectangle;
import com.miremex.objectmodel.elements.graphical.shapes.RoundRectangle;
import com.miremex.objectmodel.elements.graphical.shapes.Text;
import com.miremex.objectmodel.elements.graphical.shapes.lines.BaseLine;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Line;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Polyline;
import com.miremex.objectmodel.elements.graphical.statechart.AbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.statechart.Branch;
import com.miremex.objectmodel.elements.graphical.statechart.EntryPoint;
import com.miremex.objectmodel.elements.graphical.statechart.FinalState;
import com.miremex.objectmodel.elements.graphical.statechart.HistoryState;
import com.miremex.objectmodel.elements.graphical.statechart.HistoryStateTypeEnum;
import com.miremex.objectmodel.elements.graphical.statechart.InitialStatePointer;
import com.miremex.objectmodel.elements.graphical.statechart.MessageFilterTypeEnum;
import com.miremex.objectmodel.elements.graphical.statechart.State;
import com.miremex.objectmodel.elements.graphical.statechart.Transition;
import com.miremex.objectmodel.elements.graphical.statechart.TriggerEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.InterpolationMethodEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.OutOfRangeBehaviourEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.TableFunction;
import com.miremex.objectmodel.elements.graphical.variables.AbstractFormulaVariable;
import com.miremex.objectmodel.elements.graphical.variables.AuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.CollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.CustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.DynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.EditorControlEnum;
import com.miremex.objectmodel.elements.graphical.variables.EquationStyleEnum;
import com.miremex.objectmodel.elements.graphical.variables.ModificatorEnum;
import com.miremex.objectmodel.elements.graphical.variables.Parameter;
import com.miremex.objectmodel.elements.graphical.variables.OMPredefParamValue;
import com.miremex.objectmodel.elements.graphical.variables.ParameterEditor;
import com.miremex.objectmodel.elements.graphical.variables.PlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.PredefParamValue;
import com.miremex.objectmodel.elements.graphical.variables.StockVariable;
import com.miremex.objectmodel.elements.graphical.variables.Variable;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.Library;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.references.DimensionReference;
import com.miremex.objectmodel.elements.references.ISliceItemReference;
import com.miremex.objectmodel.elements.references.OMDimensionReference;
import com.miremex.objectmodel.elements.references.ResourceReference;
import com.miremex.objectmodel.elements.references.VariableReference;
import com.miremex.objectmodel.elements.resources.Resource;
import com.miremex.objectmodel.elements.units.RateUnits;
import com.miremex.objectmodel.elements.units.SpeedUnits;
import com.miremex.objectmodel.elements.units.TimeUnits;
import com.miremex.objectmodel.elements.util.JointCollection;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.serialization.ObjectModelSerializerImpl;
import com.miremex.serialization.SerializationException;
import com.miremex.serialization.Utils;
import com.miremex.serialization.imports.alpv5.AlpV5Loader;
import com.miremex.util.ErrorHandlingUtils;
import com.miremex.util.IdGenerator;
import com.miremex.util.Pair;
import com.miremex.util.SDUtils;
import com.xj.jdom.patch.PatchedJDOMFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Converts the elements of a v5 active object class into the current object model: animations, the
 * structure diagram, statecharts and column-placed items.
 * <p>
 * Converts ALP v.5 XML elements into model elements. A value that cannot be parsed is logged to
 * System.err, and the element is still created with that property left at its default.
 * <p>
 * Creates shapes, ovals, rectangles, ports, connectors, events and embedded objects from XML
 * elements of MireMex 5 models, and applies their shared attributes.
 */
public class AlpV5ElementLoader extends AlpV5Loader {
    /**
     * Shared converter helper; in this class its one use is resolveUnitValue() for the Velocity
     * parameter of agent-based objects in createEmbeddedObject().
     */
    private static final ConverterHelper controlDefaults;
    /**
     * Colors are ARGB ints with full alpha: BLACK is 0xFF000000, the same value createText() uses
     * by default, and WHITE (-1) is 0xFFFFFFFF, the default fill of rectangles and ovals when no
     * Brush is given.
     */
    private static final int BLACK = -16777216;
    private static final int WHITE = -1;

    static {
        controlDefaults = new ConverterHelper();
    }

    /**
     * An ASCII identifier, used to tell a bare variable name from an expression.
     * Needs an ASCII letter or underscore first: "_x1" matches, "1x" does not.
     */
    static private final Pattern IDENTIFIER_PATTERN = Pattern.compile("[a-zA-Z_]\\w*");
    /**
     * Splits the space-separated number lists in Rect, Pos, Points, ID and cable attributes. Each
     * single space is a separator, so a double space yields an empty token whose parse throws, and
     * callers catch and log that. Pattern.split drops trailing empty tokens.
     */
    static private final Pattern SPACE_PATTERN = Pattern.compile("\\ ");
    /**
     * Splits a Font attribute of the form name,size,style for parseFont().
     */
    static private final Pattern COMMA_PATTERN = Pattern.compile("\\,");

    /**
     * Tests whether an expression holds a comparison anywhere, e.g. "x >= 3" or "a != b". The
     * surrounding ".*" let a whole-string match succeed on such text, but without DOTALL a line
     * break stops it.
     * The leading greedy ".*" makes find() capture the rightmost operator. At each position the
     * two-character forms are tried before their one-character prefixes, so "a >= 5" yields ">="
     * and not ">".
     */
    static private final Pattern COMPARISON_PATTERN = Pattern.compile(".*(\\<\\=|\\<|\\>\\=|\\>|\\=\\=|\\!\\=).*");

    /**
     * Rename rules that applyReplacements() applies, in array order, to every code string taken
     * from the file. The (?<!\w) lookbehinds leave names inside longer identifiers alone, so
     * "MyGroup" stays. Order matters: "animation.ShapeRect r" first loses its prefix and then
     * becomes "ShapeRectangle r". The last rule removes a Color. prefix, with or without
     * java.awt., only before a bare constant: "Color.red" becomes "red", "Color.decode(s)" stays
     * because the lookahead rejects a name followed by "(", and "x.Color.red" stays because of the
     * dot in the lookbehind.
     */
    static private Pair<Pattern, String>[] classRenames = new Pair[] {
        new Pair<>(Pattern.compile("(?<!\\w)(?:\\Qanimation.\\E|\\QagentBase.\\E)"), ""),
        new Pair<>(Pattern.compile("(?<!\\w)\\QShapeBase\\E(?!\\w)"), "Shape"),
        new Pair<>(Pattern.compile("(?<!\\w)\\QGroup\\E(?!\\w)"), "ShapeGroup"),
        new Pair<>(Pattern.compile("(?<!\\w)\\QShapeCheckbox\\E(?!\\w)"), "ShapeCheckBox"),
        new Pair<>(Pattern.compile("(?<!\\w)\\QShapeGroupbox\\E(?!\\w)"), "ShapeRadioButtonGroup"),
        new Pair<>(Pattern.compile("(?<!\\w)\\QShapeTextInput\\E(?!\\w)"), "ShapeTextField"),
        new Pair<>(Pattern.compile("(?<!\\w)\\QShapePoly\\E(?!\\w)"), "ShapePolyLine"),
        new Pair<>(Pattern.compile("(?<!\\w)\\QShapeRect\\E(?!\\w)"), "ShapeRectangle"),
        new Pair<>(Pattern.compile("(?<![\\w\\.])(?:java.awt.)?\\QColor.\\E(?=\\w+(?!\\w|\\())"), "")
    };

    /**
     * Finds unqualified getValue() calls in control action code. Matches only an unqualified getValue() call. A bare "getValue()" matches, while
     * "queue.getValue()" and "myGetValue()" do not.
     */
    static private final Pattern GET_VALUE_PATTERN = Pattern.compile("(?<![\\w\\.])\\QgetValue()\\E");

    // variable with the stocks it flows out of (stock) and into (outflowStock)
    private static class VariableBinding {
        /**
         * The variable this binding stands for. convertAuxToFlows() replaces it with the Flow it
         * creates, so linkFormulaVariables() then links from the flow. The two stock fields are
         * set only by linkStockVariables(), only on bindings of auxiliary variables, and each only
         * for the first stock whose linear formula uses the variable with that sign.
         */
        Variable variable;
        StockVariable stock;
        StockVariable outflowStock;

        VariableBinding(Variable _variable) {
            variable = _variable;
        }
    }



    /**
     * Cache for getClassAliases(), filled on the first call.
     */
    static private Map<String, String> classAliases = null;

    /**
     * Maps v.5 enterprise-library class names to current ones, e.g. "ProcessQ" to "Service" and
     * "Server" to "Delay", built once and cached as an unmodifiable map. createEmbeddedObject()
     * looks up getPropertyMappers() with the old name before renaming through this map, while
     * getPortMappings() is keyed by the new names.
     */
    static private Map<String, String> getClassAliases()
    {
        Map<String, String> aliases = classAliases;
        if (aliases == null)
        {
            aliases = new HashMap();
            aliases.put("BatchQ", "Batch");
            aliases.put("MatchQ", "Match");
            aliases.put("Resource", "ResourcePool");
            aliases.put("SeizeQ", "Seize");
            aliases.put("ProcessQ", "Service");
            aliases.put("NetworkResource", "NetworkResourcePool");
            aliases.put("NetworkSeizeQ", "NetworkSeize");
            aliases.put("NetworkFetchQ", "NetworkFetch");
            aliases.put("NetworkCallQ", "NetworkCall");
            aliases.put("NetworkMoveToWithQ", "NetworkMoveToWith");
            aliases.put("Server", "Delay");
            aliases = Collections.unmodifiableMap(aliases);
            classAliases = aliases;
        }
        return aliases;
    };



    /**
     * Cache for getPortMappings(), filled on the first call.
     */
    static private Map<ClassReference<ActiveObjectClass>, String[][]> classCodeUnits = null;

    /**
     * Maps each enterprise-library class, by the new package and new class name, to pairs of {old
     * port name, new port name}. createEmbeddedConnectableReference() uses it to rename references
     * to items of embedded objects, so an embedded Queue's "input" becomes "in". Built once and
     * cached as an unmodifiable map.
     */
    static private Map<ClassReference<ActiveObjectClass>, String[][]> getPortMappings()
    {
        Map<ClassReference<ActiveObjectClass>, String[][]> codeUnits = classCodeUnits;
        if (codeUnits == null)
        {
            codeUnits = new HashMap();
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Source"), (new String[][]{ {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Sink"), (new String[][]{ {"input", "in"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Combine"), (new String[][]{ {"input1", "in1"}, {"input2", "in2"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Dropoff"), (new String[][]{ {"input", "in"}, {"outputDropoff", "outDropoff"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Enter"), (new String[][]{ {"inputExternal", "inExternal"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Exit"), (new String[][]{ {"input", "in"}, {"outputExternal", "outExternal"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Match"), (new String[][]{ {"input1", "in1"}, {"input2", "in2"}, {"output1", "out1"}, {"output2", "out2"}, {"outputTimeout1", "outTimeout1"}, {"outputTimeout2", "outTimeout2"}, }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Pickup"), (new String[][]{ {"input", "in"}, {"inputPickup", "inPickup"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Queue"), (new String[][]{ {"input", "in"}, {"outputTimeout", "outTimeout"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "ResourcePool"), (new String[][]{ {"access", "port"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Seize"), (new String[][]{ {"input", "in"}, {"outputTimeout", "outTimeout"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "SelectOutput"), (new String[][]{ {"input", "in"}, {"outputTrue", "outT"}, {"outputFalse", "outF"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Service"), (new String[][]{ {"input", "in"}, {"outputTimeout", "outTimeout"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Split"), (new String[][]{ {"input", "in"}, {"output", "out"}, {"outputCopy", "outCopy"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "Network"), (new String[][]{ {"resources_port", "access"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "NetworkResourcePool"), (new String[][]{ {"network_port", "port"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "NetworkSeize"), (new String[][]{ {"input", "in"}, {"outputTimeout", "outTimeout"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "NetworkCall"), (new String[][]{ {"input", "in"}, {"outputTimeout", "outTimeout"}, {"output", "out"} }));
            codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", "NetworkMoveToWith"), (new String[][]{ {"input", "in"}, {"outputTimeout", "outTimeout"}, {"output", "out"} }));

            // A single array is the value for every class named in the loop below, mapping input
            // to in and output to out.
            final String[][] InOut = new String[][]{ {"input", "in"}, {"output", "out"} };
            for (String name : new String[]{ "Batch", "Conveyor", "Delay", "Hold", "Release", "RestrictedAreaStart", "RestrictedAreaEnd", "Unbatch", "NetworkEnter", "NetworkExit", "NetworkMoveTo", "NetworkRelease", "NetworkFetch", "NetworkReturn", "NetworkFree" })
            {
                codeUnits.put(new ClassReference("com.miremex.libraries.enterprise", name), InOut);
            }
            codeUnits = Collections.unmodifiableMap(codeUnits);
            classCodeUnits = codeUnits;
        }
        return codeUnits;
    };



    /**
     * Cache for getPropertyMappers(), filled on the first call.
     */
    static private Map<String, ParamOverrides> propertyMappers = null;

    /**
     * Builds, once, the parameter rewrite rules for enterprise-library objects, keyed by v.5 class
     * name such as "BatchQ", "ProcessQ" or "Server". Each putName() call lists a v.5 parameter
     * name and its new name, and the addParam() and putValue() calls attach value pairs under a
     * parameter name. createEmbeddedObject() hands an object's parameter list to applyOverrides()
     * of the matching entry before the class alias is applied.
     */
    static private Map<String, ParamOverrides> getPropertyMappers()
    {
        Map<String, ParamOverrides> paramOverrides = propertyMappers;
        if (paramOverrides == null)
        {
            paramOverrides = new HashMap();
            ParamOverrides params;

            params = new NewInstanceNameMapper("newBatch");
            params.putName("size", "batchSize");
            params.putName("newEntity", "newBatch");
            params.putName("statsEnabled", "enableStats");
            params.putName("animationShapeQ", "animationGuide");
            params.putName("animationTypeQ", "animationType");
            addQueueTypeMappings(params, "animationType");
            params.putName("animationForwardQ", "animationForward");
            paramOverrides.put("BatchQ", params);

            params = new NewInstanceNameMapper("newEntity");
            params.putName("animationShape1", "animationGuide1");
            params.putName("animationShape2", "animationGuide2");
            paramOverrides.put("Combine", params);

            params = new ParamOverrides();
            params.putName("animationShape", "animationGuide");
            paramOverrides.put("Conveyor", params);

            params = new ParamOverrides();
            params.putName("statsEnabled", "enableStats");
            params.putName("animationShape", "animationGuide");
            addMovementTypeMappings(params, "animationType");
            paramOverrides.put("Delay", params);

            params = new ParamOverrides();
            params.putName("serviceTime", "delayTime");
            params.putName("statsEnabled", "enableStats");
            params.putName("animationShape", "animationGuide");
            addMovementTypeMappings(params, "animationType");
            paramOverrides.put("Server", params);

            params = new ParamOverrides();
            params.putName("onExitDropoff", "onDropoff");
            params.addParam("dropoffCondition", null, "container.contents.size() > 0");
            paramOverrides.put("Dropoff", params);

            params = new ParamOverrides();
            params.putName("onExit", "onEnter");
            paramOverrides.put("Enter", params);

            params = new ParamOverrides();
            params.putName("onEnter", "onExit");
            paramOverrides.put("Exit", params);

            params = new ParamOverrides();
            params.putName("statsEnabled", "enableStats");
            // In Match the old names timeout1 and timeout2 held flags and become enableTimeout1
            // and enableTimeout2, while timeoutTime1 and timeoutTime2 take over the names timeout1
            // and timeout2; the value pairs registered next under timeout1 and timeout2 turn the
            // literal "infinity" into Double.POSITIVE_INFINITY.
            params.putName("timeout1", "enableTimeout1");
            params.putName("timeout2", "enableTimeout2");
            params.putName("timeoutTime1", "timeout1");
            params.putName("timeoutTime2", "timeout2");
            params.addParam("timeout1", "infinity", "Double.POSITIVE_INFINITY");
            params.addParam("timeout2", null, "0");
            params.putValue("timeout2", "infinity", "Double.POSITIVE_INFINITY");
            params.putName("animationShapeQ1", "animationGuide1");
            params.putName("animationTypeQ1", "animationType1");
            addQueueTypeMappings(params, "animationType1");
            params.putName("animationForwardQ1", "animationForward1");
            params.putName("animationShapeQ2", "animationGuide2");
            params.putName("animationTypeQ2", "animationType2");
            addQueueTypeMappings(params, "animationType2");
            params.putName("animationForwardQ2", "animationForward2");
            paramOverrides.put("MatchQ", params);

            // Network needs a computed mapping: when the base lookup finds no pair and the
            // looked-up name is "hideNetwork", the code is negated as text, so a visibility
            // expression "showNet" becomes "!( showNet )". The literals "false" and "true" are
            // registered below with swapped results, so the base lookup returns them and they do
            // not take this path.
            params = new ParamOverrides()
            {
                @Override
                protected String lookupValue(String lookedValue, String value)
                {
                    String mappedValue = super.lookupValue(lookedValue, value);
                    if ((mappedValue == null) && lookedValue.equals("hideNetwork"))
                    {
                        mappedValue = (new StringBuilder("!( ")).append(value).append(" )").toString();
                    }
                    return mappedValue;
                }
            };
            params.putName("pivot", "networkGroup");
            params.putName("networkIsVisible", "hideNetwork");
            params.addParam("hideNetwork", "false", "true");
            params.putValue("hideNetwork", "true", "false");
            paramOverrides.put("Network", params);

            params = new ParamOverrides();
            params.putName("dest", "entryNode");
            paramOverrides.put("NetworkEnter", params);

            params = new ParamOverrides();
            params.putName("dest", "destinationNode");
            paramOverrides.put("NetworkMoveTo", params);

            params = new ParamOverrides();
            params.putName("staticResource", "resources");
            paramOverrides.put("NetworkRelease", params);

            params = new NewInstanceNameMapper("newUnit");
            params.addParam("type", "Staff", "Network.RESOURCE_MOVING");
            params.putValue("type", "Portable", "Network.RESOURCE_PORTABLE");
            params.putValue("type", "Static", "Network.RESOURCE_STATIC");
            params.putName("quantity", "capacity");
            params.putName("newEntity", "newUnit");
            params.putName("onGenerate", "onNewUnit");
            params.putName("onSeizeUnit", "onSeize");
            params.putName("onReleaseUnit", "onRelease");
            params.putName("homeLocation", "homeNode");
            params.putName("statsEnabled", "enableStats");
            paramOverrides.put("NetworkResource", params);

            params = new ParamOverrides();
            params.putName("staticResource", "resources");
            params.putName("statsEnabled", "enableStats");
            params.putName("timeout", "enableTimeout");
            params.putName("timeoutTime", "timeout");
            params.addParam("timeout", "infinity", "Double.POSITIVE_INFINITY");
            params.putName("animationShapeQ", "animationGuide");
            params.putName("animationTypeQ", "animationType");
            addQueueTypeMappings(params, "animationType");
            params.putName("animationForwardQ", "animationForward");
            paramOverrides.put("NetworkSeizeQ", params);

            params = new ParamOverrides();
            params.putName("statsEnabled", "enableStats");
            params.putName("timeout", "enableTimeout");
            params.putName("timeoutTime", "timeout");
            params.addParam("timeout", "infinity", "Double.POSITIVE_INFINITY");
            params.putValue("queueCapacity", "Infinity", "Double.POSITIVE_INFINITY");
            params.putName("animationShapeQ", "animationGuideQueue");
            params.putName("animationTypeQ", "animationTypeQueue");
            addQueueTypeMappings(params, "animationTypeQueue");
            params.putName("animationForwardQ", "animationForwardQueue");
            params.putName("animationShapeDelay", "animationGuideDelay");
            addMovementTypeMappings(params, "animationTypeDelay");
            paramOverrides.put("ProcessQ", params);

            params = new ParamOverrides();
            params.putName("statsEnabled", "enableStats");
            params.putName("timeout", "enableTimeout");
            params.putName("timeoutTime", "timeout");
            params.addParam("timeout", "infinity", "Double.POSITIVE_INFINITY");
            params.putValue("capacity", "Infinity", "Double.POSITIVE_INFINITY");
            params.putName("animationShape", "animationGuide");
            addQueueTypeMappings(params, "animationType");
            paramOverrides.put("Queue", params);

            params = new ParamOverrides();
            params.putName("selectResource", "resourcePool");
            paramOverrides.put("Release", params);

            params = new NewInstanceNameMapper("newUnit");
            params.putName("statsEnabled", "enableStats");
            params.addParam("type", "Staff", "Network.RESOURCE_MOVING");
            params.putValue("type", "Portable", "Network.RESOURCE_PORTABLE");
            params.putValue("type", "Static", "Network.RESOURCE_STATIC");
            params.putName("newEntity", "newUnit");
            params.putName("onGenerate", "onNewUnit");
            params.putName("onSeizeUnit", "onSeize");
            params.putName("onReleaseUnit", "onRelease");
            params.putName("animationShape", "animationGuide");
            addQueueTypeMappings(params, "animationType");
            paramOverrides.put("Resource", params);

            params = new ParamOverrides();
            params.putName("entitiesLimit", "capacity");
            params.putValue("capacity", "Infinity", "Double.POSITIVE_INFINITY");
            paramOverrides.put("RestrictedAreaStart", params);

            params = new ParamOverrides();
            params.putName("selectResource", "resourcePool");
            params.putName("statsEnabled", "enableStats");
            params.putName("timeout", "enableTimeout");
            params.putName("timeoutTime", "timeout");
            params.addParam("timeout", "infinity", "Double.POSITIVE_INFINITY");
            params.putName("animationShapeQ", "animationGuide");
            params.putName("animationTypeQ", "animationType");
            addQueueTypeMappings(params, "animationType");
            params.putName("animationForwardQ", "animationForward");
            paramOverrides.put("SeizeQ", params);

            params = new ParamOverrides();
            params.putName("selectCondition", "condition");
            params.addParam("conditionIsProbabilistic", null, "false");
            paramOverrides.put("SelectOutput", params);

            params = new NewInstanceNameMapper("newEntity");
            params.putName("generationType", "arrivalType");
            params.addParam("arrivalType", "distribution", "Source.INTERARRIVAL_TIME");
            params.putValue("arrivalType", "arrivalList", "Source.ARRIVAL_TABLE");
            params.putName("arrivalList", "arrivalTable");
            paramOverrides.put("Source", params);

            params = new NewInstanceNameMapper("newEntity");
            params.putName("newCopy", "newEntity");
            paramOverrides.put("Split", params);

            paramOverrides = Collections.unmodifiableMap(paramOverrides);
            propertyMappers = paramOverrides;
        }
        return paramOverrides;
    };

    /**
     * Value pairs for a delay-type animation parameter: AUTO and MOVEMENT both become
     * Animator.PATH, and SET, ARRANGED, SINGLE and BAG map to the Animator constant of the same
     * name. The first pair goes through addParam() and the rest through putValue(), the order
     * every mapping in getPropertyMappers() uses.
     */
    private static void addMovementTypeMappings(ParamOverrides params, String name)
    {
        params.addParam(name, "AUTO", "Animator.PATH");
        params.putValue(name, "MOVEMENT", "Animator.PATH");
        params.putValue(name, "SET", "Animator.SET");
        params.putValue(name, "ARRANGED", "Animator.ARRANGED");
        params.putValue(name, "SINGLE", "Animator.SINGLE");
        params.putValue(name, "BAG", "Animator.BAG");
    }

    /**
     * Queue-type counterpart of addMovementTypeMappings(); the one difference is that QUEUE
     * instead of MOVEMENT maps to Animator.PATH.
     */
    private static void addQueueTypeMappings(ParamOverrides params, String name)
    {
        params.addParam(name, "AUTO", "Animator.PATH");
        params.putValue(name, "QUEUE", "Animator.PATH");
        params.putValue(name, "SET", "Animator.SET");
        params.putValue(name, "ARRANGED", "Animator.ARRANGED");
        params.putValue(name, "SINGLE", "Animator.SINGLE");
        params.putValue(name, "BAG", "Animator.BAG");
    }



    /**
     * Set by applyExperimentSettings() after its first call, so
     * ObjectModelSerializerImpl.convertExperimentToModel() runs for one experiment per load;
     * loadModel() clears it before and after loading experiments. Being static, it is shared by
     * every load.
     */
    static private boolean compatibilityFlag;


    /**
     * One parser shared by all read() calls, using the patched JDOM factory, with DTD validation
     * off and whitespace between elements dropped.
     */
    static private SAXBuilder xmlBuilder = new SAXBuilder();
    static {
        xmlBuilder.setFactory(new PatchedJDOMFactory());
        xmlBuilder.setValidation(false);
        xmlBuilder.setIgnoringElementContentWhitespace(true);
        // Do not resolve external entities from loaded project files
        xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }


    /**
     * Created by createJavaCodeClass() for the first message class and reused for later ones.
     */
    static private MessageClassWriter javaCodeBuilder;







    /**
     * Accepts a formula that is only a signed sum of bare identifiers, such as "inflow - outflow"
     * or "-a+b"; "2*rate" or "f(x)" fail. Only formulas that pass let linkStockVariables() turn
     * their terms into flows.
     */
    static final private Pattern LINEAR_FORMULA_PATTERN =
        Pattern.compile("^[ \t]*[+-]?[ \t]*[a-zA-Z_][a-zA-Z_0-9]*([ \t]*[+-][ \t]*[a-zA-Z_][a-zA-Z_0-9]*)*$");
    /**
     * Captures each term's optional sign (group 1) and name (group 2) when scanning a formula that
     * LINEAR_FORMULA_PATTERN accepted; a missing sign counts as plus.
     */
    static final private Pattern TERM_PATTERN = Pattern.compile("([+-])?\\s*([a-zA-Z_][a-zA-Z_0-9]*)");

    /*
     * Loads a v.5 ALP project file; only files whose major version is 5 or lower are accepted.
     */
    @Override
    public Model read(String pathname)
    {
        // Every throwable, including the SerializationExceptions thrown below, is caught by the
        // outer block and passed on unchanged through rethrowUnchecked(), although read() declares
        // no checked exceptions.
        try
        {
            final Document document;
            // The stream is closed by try-with-resources; a missing file or malformed XML is
            // printed and wrapped in a SerializationException.
            try (InputStream input = new BufferedInputStream(new FileInputStream(pathname)))
            {
                document = xmlBuilder.build(input);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new SerializationException(ex);
            }

            Element root = document.getRootElement();
            String version = root.getAttributeValue("MireMexVersion");
            // A root without the MireMexVersion attribute is refused before any content is
            // loaded.
            if (version == null)
            {
                throw new SerializationException("Unable to load MireMex v.5 ALP project file: unknown file version");
            }
            // Only the text before the first dot is read as the major version: "5.3" passes, "6.0"
            // is refused, and a version with no dot is refused too. parseRoundedInt() rounds, and
            // a non-numeric major part throws NumberFormatException, which the outer catch passes
            // on.
            int idxDot = version.indexOf('.');
            if ((idxDot < 0) || (parseRoundedInt(version.substring(0, idxDot)) > 5))
            {
                throw new SerializationException("Unable to load MireMex v.5 ALP project file: unsupported file version");
            }

            // The model name is derived from the file path, and the path is passed on so external
            // Java files can be found next to the project file.
            return loadModel(root, StringUtilities.createModelName(pathname), pathname);
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T
    {
        // The cast is unchecked and erased, so the same throwable object is thrown as is; at each
        // call site the compiler infers T as an unchecked type, which lets callers throw checked
        // exceptions without declaring them. The RuntimeException return type only lets callers
        // write throw rethrowUnchecked(t) so the compiler sees the branch end; the method never
        // returns.
        throw (T) t;
    }


    /**
     * Needs Projects/Item under the root and throws SerializationException without it. Work runs
     * in a fixed order: all packages are scanned first, then active object classes are built, then
     * three model-wide passes run that need every class to exist, and experiments come last so
     * their root classes and parameters can be found.
     */
    private static Model loadModel(Element element, String name, String filename) {
        try {
            Element projects = element.getChild("Projects");

            if (projects == null)
                throw new SerializationException("Could not find projects");

            Element item = projects.getChild("Item");
            if (item == null)
                throw new SerializationException("Could not find project item tag");

            // Folder of the project file; external Java files are read relative to it, and it
            // becomes the model folder.
            String path = new File(filename).getParent();
            Model model = ModelFactory.create(Model.class);
            applyElementProperties(model, item);
            // The engine version is fixed, not taken from the file.
            model.setEngineVersion("6");

            List<Element> aocs = new ArrayList<Element>();
            Element packages = item.getChild("Packages");
            String javaPackageName = null;
            if (packages != null) {
                for (Element elem : (List<Element>) packages.getChildren("Item")) {
                    // The first package's name becomes the model's Java package, which later class
                    // and dimension references in this model use.
                    if (javaPackageName == null) javaPackageName = elem.getAttributeValue("Name");

                    Element aocsElem = elem.getChild("ActiveObjectClasses");
                    // Class elements are only collected here and built after the loop, so the
                    // dimensions and code classes of every package are already in the model by
                    // then.
                    if (aocsElem != null) aocs.addAll(aocsElem.getChildren("Item"));

                    Element enums = elem.getChild("Enumerations");
                    if (enums != null) {
                        for (Element dimElem : (List<Element>) enums.getChildren("Item")) {
                            Dimension dimension = createDimension(dimElem);
                            if (dimension != null) {
                                model.addModelElement(dimension);
                            }
                        }
                    }

                    Element msgs = elem.getChild("MessageClasses");
                    if (msgs != null) {
                        for (Element messageClassElem : (List<Element>) msgs.getChildren("Item")) {
                            JavaClass codeClass = createJavaCodeClass(messageClassElem);
                            if (codeClass != null) {
                                model.addModelElement(codeClass);
                            }
                        }
                    }

                    Element files = elem.getChild("ExternalFiles");
                    if (files != null) {
                        for (Element messageClassElem : (List<Element>) files.getChildren("Item")) {
                            JavaClass codeClass = loadJavaClass(messageClassElem, path);
                            if (codeClass != null) {
                                model.addModelElement(codeClass);
                            }
                        }
                    }
                }
            }
            model.setJavaPackageName(javaPackageName);

            // Filled by loadStructureDiagram(): for each class reference, the names of the
            // variables made public on that class's structure-diagram border.
            Map<ClassReference<ActiveObjectClass>, Set<String>> embeddedProperties =
                    new HashMap<ClassReference<ActiveObjectClass>, Set<String>>();  //for connector reversal
            // Agent-based settings keyed by the simple name of the class that held an AgentBase
            // object; filled by createEmbeddedObject() and cloned into containing classes further
            // down.
            Map<String, Environment> environments = new HashMap<String, Environment>();

            for (Element aoc : aocs) {
                ActiveObjectClass ret = createActiveObjectClass(aoc, embeddedProperties, environments, model);
                if (ret != null)
                    model.addModelElement(ret);
            }

            // Orients each connector that joins a local formula variable to a reference to an item
            // of an embedded object. The three tests come down to this: if the referenced name is
            // a public variable of the embedded class, the local variable is reset to external and
            // the connector runs from the reference to it; otherwise it runs from the local
            // variable to the reference. Connectors between other kinds of elements are left as
            // they are.
            for (ActiveObjectClass aoc : (Collection<ActiveObjectClass>) model.getActiveObjectClasses()) {
                for (Connector c : (List<Connector>) (List<?>) aoc.getConnectors()) {
                    AbstractFormulaVariable replacement = null;
                    EmbeddedConnectableReference source = null;
                    boolean connectionFromVar;
                    IConnectable cSource = c.getSource();
                    IConnectable cTarget = c.getTarget();
                    if (cSource instanceof AbstractFormulaVariable && cTarget instanceof EmbeddedConnectableReference) {
                        replacement = (AbstractFormulaVariable) cSource;
                        source = (EmbeddedConnectableReference) cTarget;
                        connectionFromVar = true;
                    } else if (cTarget instanceof AbstractFormulaVariable && cSource instanceof EmbeddedConnectableReference) {
                        replacement = (AbstractFormulaVariable) cTarget;
                        source = (EmbeddedConnectableReference) cSource;
                        connectionFromVar = false;
                    } else continue;

                    // A class with no recorded public variables gives a null set and counts as not
                    // modified.
                    ClassReference<ActiveObjectClass> ref = source.getEmbeddedObject().getAocReference();
                    Set<String> properties = embeddedProperties.get(ref);
                    boolean modifiedVar = properties != null && properties.contains(source.getItemName());

                    if (modifiedVar) resetToExternal(replacement); //clean up the var
                    //check INPUT \ OUTPUT
                    boolean reverse = false;

                    // reverse the connector when its direction does not match the variable's role
                    if (!reverse && !connectionFromVar && !replacement.isExternal()) {
                        reverse = true;
                    }

                    if (!reverse && !connectionFromVar && !modifiedVar) {
                        reverse = true;
                    }

                    if (!reverse && connectionFromVar && modifiedVar) {
                        reverse = true;
                    }

                    if (reverse) {
                        GIntegerPointList pointList = (GIntegerPointList) c.getPointList();
                        pointList = pointList.getCopy();
                        pointList.reverse();

                        // The reversed list starts at the old end point, so the connector's origin
                        // moves there and the points shift back by the same amount, leaving
                        // absolute positions unchanged. E.g. origin (100,50) with points
                        // (0,0),(40,10) becomes origin (140,60) with points (0,0),(-40,-10).
                        Point trans = pointList.getFirstPoint().getCopy();
                        c.setX(c.getX() + trans.x);
                        c.setY(c.getY() + trans.y);
                        trans.negate();
                        pointList.translate(trans);
                        c.setPointList(pointList);

                        // The connector is unregistered from both old ends before the setters
                        // assign the swapped ends.
                        cSource.removeOutgoingConnection(c);
                        cTarget.removeIncomingConnection(c);
                        c.setSource(cTarget);
                        c.setTarget(cSource);
                    }
                }
            }

            // Replaces each parameter value of an embedded object that names a predefined symbol
            // of the target class's parameter with that symbol's code, e.g. "HIGH" with "10". The
            // != compares references: resolvePredefValue() returns the same String when nothing
            // matched, so only real replacements mark the object changed. Target classes are
            // looked up in this model, in other workspace models or in libraries.
            for (ActiveObjectClass aoc : (Collection<ActiveObjectClass>) model.getActiveObjectClasses()) {
                for (EmbeddedObject embeddedObject : (List<EmbeddedObject>) (List<?>) aoc.getEmbeddedObjects()) {
                    boolean changed = false;
                    ClassReference<ActiveObjectClass> oRef = embeddedObject.getAocReference();
                    List<ParamNameValue> params = (List<ParamNameValue>) (List<?>) embeddedObject.getParamNameValues();
                    ActiveObjectClass targetAOC = findActiveObjectClass(oRef, model);
                    for (ParamNameValue p : params) {
                        String value = p.getValue() == null ? null : p.getValue().getCode();
                        String replaceValue = resolvePredefValue(targetAOC, p.getName(), value);
                        if (replaceValue != value) {
                            p.setValue(new CodeValue(replaceValue));
                            changed = true;
                        }
                    }
                    if (changed)
                        embeddedObject.setParamNameValues(params);
                }
            }

            // Gives each class that embeds agent-based classes its own copy of their environment.
            // One clone is made per embedded class name per container and shared by all embedded
            // objects of that class; clones sit at x 0, 34 units apart in y, with fresh ids and
            // free names. The lookup uses only the simple class name, matching how
            // createEmbeddedObject() keyed the map.
            for (ActiveObjectClass aoc : (Collection<ActiveObjectClass>) model.getActiveObjectClasses()) {
                Map<String, String> replacementEnvironments = new HashMap<String, String>();
                int y = 0; // offset each added environment by Y
                for (EmbeddedObject embeddedObject : (List<EmbeddedObject>) (List<?>) aoc.getEmbeddedObjects()) {
                    String aocClassName = embeddedObject.getAocReference().getElementName();
                    String envCode = replacementEnvironments.get(aocClassName);
                    if (envCode == null) {
                        Environment environment = environments.get(aocClassName);
                        if (environment == null)
                            continue;

                        Environment clone = (Environment) environment.clone();
                        clone.setX(0.0);
                        clone.setY(y);
                        y += 34;
                        clone.setName(aoc.getFreeElementName("environment"));
                        clone.setId(IdGenerator.getId());
                        aoc.addModelElement(clone);
                        envCode = clone.getName();
                        replacementEnvironments.put(aocClassName, envCode);
                    }
                    embeddedObject.setEnvironmentCode(envCode);
                }
            }

            // Experiments are read from the Experiments element itself and then again from its
            // first Item child. compatibilityFlag is cleared first, so the model conversion in
            // applyExperimentSettings() happens for the first experiment found across both calls.
            Element experiments = element.getChild("Experiments");
            if (experiments != null) {
                compatibilityFlag = false;
                loadExperiments(model, experiments);
                experiments = experiments.getChild("Item");
                if (experiments != null) {
                    loadExperiments(model, experiments);
                }
                compatibilityFlag = false;
            }

            model.setFileName(filename);
            model.setModelFolder(path);
            return model;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Resolves a class reference: a package equal to this model's means this model; otherwise the
     * first workspace model with that package; if there is none, the first library with that
     * package. A package owned by a model that lacks the class gives null without trying
     * libraries.
     */
    private static ActiveObjectClass findActiveObjectClass(ClassReference<ActiveObjectClass> ref, Model model) {
        String packageName = ref.getPackageName();
        Model m = null;
        if (packageName.equals(model.getJavaPackageName())) {
            m = model;
        } else {
            for (Model md : MiremexWorkspace.getWorkspace().getModels()) {
                if (packageName.equals(md.getJavaPackageName())) {
                    m = md;
                    break;
                }
            }
        }
        if (m != null) {
            for (ActiveObjectClass aoc : m.getActiveObjectClasses()) {
                if (ref.referencesTo(aoc)) {
                    return aoc;
                }
            }
        } else {
            for (Library lib : MiremexWorkspace.getWorkspace().getLibraries()) {
                if (packageName.equals(lib.getJavaPackageName())) {
                    for (OMAOCEntry aoc : lib.getAocEntries()) {
                        ActiveObjectClass cls = (ActiveObjectClass) aoc.getActiveObjectClass();
                        if (ref.referencesTo(cls)) {
                            return cls;
                        }
                    }
                    // only the first library with a matching package is searched
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Loads the three experiment groups, simulation, optimization and variation, in that order;
     * each experiment created is added to the model.
     */
    private static void loadExperiments(Model model, Element experiments) {
        Element simulationExperiments = experiments.getChild("SimulationExperiments");
        if (simulationExperiments != null) {
            for (Element experiment : (List<Element>) simulationExperiments.getChildren("Item")) {
                SimulationExperiment exp = createSimulationExperiment(experiment, model);
                if (exp != null) {
                    model.addModelElement(exp);
                }
            }
        }
        Element optimizationExperiments = experiments.getChild("OptimizationExperiments");
        if (optimizationExperiments != null) {
            for (Element experiment : (List<Element>) optimizationExperiments.getChildren("Item")) {
                OptimizationExperiment exp = createOptimizationExperiment(experiment, model);
                if (exp != null) {
                    model.addModelElement(exp);
                }
            }
        }
        Element variationsExperiments = experiments.getChild("VariationsExperiments");
        if (variationsExperiments != null) {
            for (Element experiment : (List<Element>) variationsExperiments.getChildren("Item")) {
                ParamVariationExperiment exp = createParamVariationExperiment(experiment, model);
                if (exp != null) {
                    model.addModelElement(exp);
                }
            }
        }
    }

    /**
     * Turns a formula variable into an empty external input: not constant, with empty formula and
     * value and no custom expressions. Custom expressions are removed from the highest index down,
     * so the indices still to be removed stay valid.
     */
    private static void resetToExternal(AbstractFormulaVariable replacement) {
        replacement.setExternal(true);
        replacement.setConstant(false);
        replacement.setFormula("");
        replacement.setValue("");
        for (int i = replacement.getCustomExpressions().size() - 1; i >= 0; i--)
            replacement.removeCustomExpression(i);
    }

    /**
     * The root object attribute is a qualified name and only the part after the last dot is looked
     * up, so "pkg.Main" finds class Main; a missing or unknown class leaves aoc null.
     */
    private static SimulationExperiment createSimulationExperiment(Element elem, Model model) {
        String rootObject = elem.getAttributeValue("RootObject");
        ActiveObjectClass aoc = null;
        if (rootObject != null) {
            aoc = model.findActiveObject(rootObject.substring(rootObject.lastIndexOf('.') + 1));
        }
        SimulationExperiment se = ExperimentFactory.createSimulation(model, aoc, "Simulation");
        // fixedSeed is only a starting value; applyExperimentSettings() sets the generation type
        // again from FixedSeed.
        se.setRandomNumberGenerationType(RandomNumberGenerationType.fixedSeed);
        applyExperimentSettings(elem, model, se);
        applyStopSettings(elem, se.getModelTimeProperties());
        se.getPresentationProperties().setExecutionMode(isFlagSet(elem, "RealTimeMode") ? ExecutionModeEnum.realTimeScaled : ExecutionModeEnum.virtualTime);
        Element parameters = elem.getChild("Parameters");
        if (parameters != null) {
            List children = parameters.getChildren("Parameter");
            List params = new ArrayList(children.size());
            for (Element pElem : (List<Element>) children) {
                String name = pElem.getAttributeValue("Name");
                String value = pElem.getAttributeValue("Value");
                // Values are renamed and then mapped through the root class's predefined symbols;
                // a parameter without a name, or whose symbol has no value, is dropped. Both exits
                // return the same experiment.
                value = applyReplacements(value);
                String v = resolvePredefValue(aoc, name, value);
                if (name != null && v != null) {
                    ParamNameValue pnv = new ParamNameValue(name, new CodeValue(v), null);
                    params.add(pnv);
                }
            }
            se.setParamNameValues(params);
            return se;
        }
        return se;
    }

    /**
     * Builds an optimization experiment; parameter settings are read only when the root class is
     * found.
     */
    private static OptimizationExperiment createOptimizationExperiment(Element experiment, Model model) {
        OptimizationExperiment res = ModelFactory.create(OptimizationExperiment.class);
        String rootObject = experiment.getAttributeValue("RootObject");
        ActiveObjectClass aoc = null;
        if (rootObject != null) {
            aoc = model.findActiveObject(rootObject.substring(rootObject.lastIndexOf('.') + 1));
        }
        if (aoc != null) {
            res.setActiveObjectClass(aoc);
        }
        applyExperimentSettings(experiment, model, res);
        OptimizationModelTimeProperties mtp = res.getModelTimeProperties();
        applyStopSettings(experiment, mtp);
        Element conditions = experiment.getChild("AdditionalStopConditions");
        if (conditions != null) {
            for (Element cElem : (List<Element>) conditions.getChildren("AdditionalStopCondition")) {
                ConditionBase condition = createCondition(cElem);
                if (condition != null) {
                    mtp.addStopCondition(condition);
                }
            }
        }
        String obj = experiment.getAttributeValue("Objective");
        if (obj != null) {
            res.setObjectiveFunctionCode(applyReplacements(obj));
        }
        // Only Minimize="0" means maximize; a missing attribute means minimize.
        res.setObjective("0".equals(experiment.getAttributeValue("Minimize")) ? ObjectiveEnum.MAXIMIZE : ObjectiveEnum.MINIMIZE);
        mtp.setAutomaticStop(isFlagSet(experiment, "AutoStop"));
        mtp.setStopAfterIterationCount(true);
        String iterations = experiment.getAttributeValue("MaxIterations");
        // Defaults to 500 iterations; an unparsable count is logged and the default kept. Stopping
        // after the iteration count is switched on either way.
        int maxIterations = 500;
        if (iterations != null) {
            try {
                maxIterations = Integer.parseInt(iterations);
            } catch (Throwable e) {
                System.err.println("AlpV5Loader.processOptimizationExperiment(): couldnot parse iteration count");
            }
        }
        mtp.setIterationCount(maxIterations);
        Element cElem = experiment.getChild("Constraints");
        if (cElem != null) {
            for (Element consElem : (List<Element>) cElem.getChildren("Constraint")) {
                Constraint constraint = parseConstraint(consElem);
                if (constraint != null) {
                    res.addConstraint(constraint);
                }
            }
        }
        cElem = experiment.getChild("Parameters");
        if (cElem != null && aoc != null) {
            for (Element paramElent : (List<Element>) cElem.getChildren("Parameter")) {
                // Disabled parameters (Enable="0") and names that match no parameter of the root
                // class are skipped.
                String enabled = paramElent.getAttributeValue("Enable");
                if ("0".equals(enabled)) {
                    continue;
                }
                String name = paramElent.getAttributeValue("Name");
                Parameter par = null;
                for (Parameter p : aoc.getParameters()) {
                    if (p.getName().equals(name)) {
                        par = p;
                        break;
                    }
                }
                if (par == null) {
                    continue;
                }
                // apply replacements
                String min = paramElent.getAttributeValue("MinValue");
                min = applyReplacements(min);
                String max = paramElent.getAttributeValue("MaxValue");
                max = applyReplacements(max);
                String dv = paramElent.getAttributeValue("SuggestedValue");
                dv = applyReplacements(dv);
                String step = paramElent.getAttributeValue("Step");
                step = applyReplacements(step);
                String typeString = paramElent.getAttributeValue("Type");
                // Type "1" is discrete, "2" design, and anything else, a missing attribute
                // included, continuous.
                OptimizationParamTypeEnum type;
                if ("1".equals(typeString)) {
                    type = OptimizationParamTypeEnum.DISCRETE;
                } else if ("2".equals(typeString)) {
                    type = OptimizationParamTypeEnum.DESIGN;
                } else {
                    type = OptimizationParamTypeEnum.CONTINUOUS;
                }
                // A missing step becomes "1.0" for discrete and design parameters and empty for
                // continuous ones.
                if (step == null) {
                    step = type != OptimizationParamTypeEnum.CONTINUOUS ? "1.0" : "";
                }
                OptimizationExperimentParamValue pv = new OptimizationExperimentParamValue(res, par);
                pv.setType(type);
                pv.setMin(new CodeValue(min));
                pv.setMax(new CodeValue(max));
                pv.setStep(new CodeValue(step));
                if (dv != null) {
                    pv.setSuggestedValue(new CodeValue(dv));
                }
                res.getParameterValuesStore().setParameterValue(par, pv);
            }
        }
        return res;
    }

    /**
     * Builds a parameter variation experiment in one of two modes picked by Type: "0" is freeform,
     * and any other value, a missing one included, is a range sweep of one parameter.
     */
    private static ParamVariationExperiment createParamVariationExperiment(Element experiment, Model model) {
        ParamVariationExperiment res = ModelFactory.create(ParamVariationExperiment.class);
        String rootObject = experiment.getAttributeValue("RootObject");
        ActiveObjectClass aoc = null;
        if (rootObject != null) {
            aoc = model.findActiveObject(rootObject.substring(rootObject.lastIndexOf('.') + 1));
        }
        if (aoc != null) {
            res.setActiveObjectClass(aoc);
        }
        applyExperimentSettings(experiment, model, res);
        MultipleRunsExperimentModelTimeProperties mtp = res.getModelTimeProperties();
        applyStopSettings(experiment, mtp);

        Element conditions = experiment.getChild("AdditionalStopConditions");
        if (conditions != null) {
            for (Element cElem : (List<Element>) conditions.getChildren("AdditionalStopCondition")) {
                ConditionBase condition = createCondition(cElem);
                if (condition != null) {
                    mtp.addStopCondition(condition);
                }
            }
        }
        res.setUseFreeformParameters("0".equals(experiment.getAttributeValue("Type")));
        if (res.isUseFreeformParameters()) {
            String iterations = experiment.getAttributeValue("NumOfRuns");
            // Freeform mode defaults to 10 runs and sets one value for each named parameter of the
            // root class; unknown names are skipped.
            int maxIterations = 10;
            if (iterations != null) {
                try {
                    maxIterations = Integer.parseInt(iterations);
                } catch (Throwable e) {
                    System.err.println("AlpV5Loader.processOptimizationExperiment(): couldnot parse iteration count");
                }
            }
            res.setNumberOfRuns(maxIterations);
            Element cElem = experiment.getChild("Parameters");
            if (cElem != null && aoc != null) {
                for (Element paramElent : (List<Element>) cElem.getChildren("Parameter")) {
                    String name = paramElent.getAttributeValue("Name");
                    Parameter par = null;
                    for (Parameter p : aoc.getParameters()) {
                        if (p.getName().equals(name)) {
                            par = p;
                            break;
                        }
                    }
                    if (par == null) {
                        continue;
                    }
                    // apply replacements
                    String value = paramElent.getAttributeValue("Value");
                    value = applyReplacements(value);
                    FreeformParamValue pv = new FreeformParamValue(res, par, new CodeValue(value));
                    res.getFreeformParamValues().setParameterValue(par, pv);
                }
            }
        } else {
            // Range mode sweeps the parameter named by the Parameter attribute, with Start 0.0,
            // End 10.0 and Step 1.0 as defaults. Nothing is set when the name or the root class is
            // missing.
            String name = experiment.getAttributeValue("Parameter");
            if (name != null && aoc != null) {
                for (Parameter par : aoc.getParameters()) {
                    if (par.getName().equals(name)) {
                        String min = experiment.getAttributeValue("Start");
                        if (min == null) {
                            min = "0.0";
                        }
                        String max = experiment.getAttributeValue("End");
                        if (max == null) {
                            max = "10.0";
                        }
                        String step = experiment.getAttributeValue("Step");
                        if (step == null) {
                            step = "1.0";
                        }
                        RangeVariationParamValue pv = new RangeVariationParamValue(res, par);
                        pv.setType(RangeVariationParamTypeEnum.RANGE);
                        pv.setFrom(new CodeValue(min));
                        pv.setTo(new CodeValue(max));
                        pv.setStep(new CodeValue(step));
                        res.getRangeVariationParamValues().setParameterValue(par, pv);
                    }
                }
            }
        }

        return res;
    }



    /**
     * Splits an expression at its rightmost comparison operator into left side, type and numeric
     * bound. E.g. "cost + 2 <= 100" gives the untrimmed left side "cost + 2 ", LESS_OR_EQUAL and
     * 100.0. Strict and non-strict forms map to the same type. No operator, "!=", or a non-numeric
     * bound such as "a <= b" yield the whole expression as EQUALS 0.
     */
    private static Constraint parseConstraint(Element aoClass) {
        // Enable="0" disables the constraint; a missing attribute leaves it active.
        boolean isActive = !"0".equals(aoClass.getAttributeValue("Enable"));
        String expression = aoClass.getAttributeValue("Constraint");
        if(expression == null) {
            return null;
        }
        Matcher mat = COMPARISON_PATTERN.matcher(expression);
        if(!mat.find()) {
            return new Constraint(isActive, expression, ConstraintTypeEnum.EQUALS, 0.);
        }
        String left = expression.substring(0, mat.start(1));
        ConstraintTypeEnum cType;
        String sign = mat.group(1);
        if("<".equals(sign) || "<=".equals(sign)) {
            cType = ConstraintTypeEnum.LESS_OR_EQUAL;

        } else if(">".equals(sign) || ">=".equals(sign)) {
            cType = ConstraintTypeEnum.MORE_OR_EQUAL;

        } else if("==".equals(sign)) {
            cType = ConstraintTypeEnum.EQUALS;

        } else {
            System.err.println("AlpV5Loader.processConstraint():" + " couldnot parse type of constraint: " + sign);
            return new Constraint(isActive, expression, ConstraintTypeEnum.EQUALS, 0.);
        }
        double rigthV;
        String rightDef = expression.substring(mat.end(1));
        try {
            rigthV = Double.parseDouble(rightDef.trim());
        } catch(NumberFormatException e) {
            System.err.println("AlpV5Loader.processConstraint():" + " couldnot parse right part of constraint (bound): " + expression.substring(mat.end(1)));
            return new Constraint(isActive, expression, ConstraintTypeEnum.EQUALS, 0.);
        }
        return new Constraint(isActive, left, cType, rigthV);
    }

    /**
     * StopAtTime="0" means never stop; any other value, or none, stops at Time. A parsed Time also
     * resets the initial time to 0, while an unparsable one is logged and leaves both times
     * unchanged.
     */
    private static void applyStopSettings(Element source, ExperimentModelTimeProperties props) {
        boolean stopped = "0".equals(source.getAttributeValue("StopAtTime"));
        props.setStopOption(stopped ? StopOptionsEnum.STOP_NEVER : StopOptionsEnum.STOP_AT_TIME);
        String stString = source.getAttributeValue("Time");
        if(stString != null) {
            try {
                props.setFinalTime(Double.parseDouble(stString));
                props.setInitialTime(0.);
            } catch(NumberFormatException e) {
                System.err.println("AlpV5Loader.processSimulationExperiment():" + " couldnot parse stop time: " + stString);
            }
        }
    }

    /**
     * Builds stop-condition text of one of three kinds picked by Type: "1" compares a root
     * variable with a limit, "2" uses custom code, and any other value tests a data set's mean
     * confidence. The condition is enabled only when the Enable flag is set.
     */
    private static ConditionBase createCondition(Element condData) {
        String type = condData.getAttributeValue("Type");
        String condText = null;
        if("1".equals(type)) {
            String variable = condData.getAttributeValue("Variable");
            if(variable == null) {
                return null;
            }
            // VariableConditionType "0" gives <, "1" <=, "2" >= and any other value >; without a
            // limit the default 100 is used, e.g. "root.queueLength > 100".
            variable = "root." + variable;
            String tcondition = condData.getAttributeValue("VariableConditionType");
            String operator;
            if("0".equals(tcondition)) {
                operator = variable + " < ";

            } else if("1".equals(tcondition)) {
                operator = variable + " <= ";

            } else if("2".equals(tcondition)) {
                operator = variable + " >= ";

            } else {
                operator = variable + " > ";
            }
            String var_limit = condData.getAttributeValue("VariableLimit");
            if(var_limit == null) {
                var_limit = "100";
            }
            condText = operator + var_limit;

        } else if("2".equals(type)) {
            String custom = condData.getAttributeValue("Custom");
            if(custom == null) {
                custom = "";
            }
            condText = custom;

        } else {
            // Refers to the Statistics element that loadDataSet() names <dataset>_statistics, e.g.
            // "root.delays_statistics.meanConfidence() < 0.1" with the default limit.
            String data_set = condData.getAttributeValue("DataSet");
            condText = "root." + data_set + "_statistics.meanConfidence() < ";
            String mean = condData.getAttributeValue("MeanConfidenceLimit");
            if(mean == null) {
                mean = "0.1";
            }
            condText += mean;
        }
        boolean enabled = isFlagSet(condData, "Enable");
        return new ConditionBase(null, enabled, condText);
    }

    /**
     * Applies the name and seed settings shared by all experiment kinds. FixedSeed="0" selects a
     * random seed and anything else a fixed one; an unparsable Seed is logged and leaves the seed
     * unchanged.
     */
    private static void applyExperimentSettings(Element source, Model model, Experiment experiment) {
        String simExpName = source.getAttributeValue("Name");
        if(simExpName != null) {
            experiment.setName(simExpName);
        }
        String fixedSeed = source.getAttributeValue("FixedSeed");
        experiment.setRandomNumberGenerationType("0".equals(fixedSeed) ? RandomNumberGenerationType.randomSeed : RandomNumberGenerationType.fixedSeed);
        String sSeed = source.getAttributeValue("Seed");
        if(sSeed != null) {
            try {
                experiment.setSeedValue(Long.parseLong(sSeed));
            } catch(NumberFormatException e) {
                System.err.println("AlpV5Loader.processSimulationExperiment():" + " couldnot parse seed value: " + sSeed);
            }
        }
        // The experiment element is converted into model settings only for the first experiment
        // after compatibilityFlag is cleared.
        if(!compatibilityFlag) {
            ObjectModelSerializerImpl.convertExperimentToModel(source, model);
            compatibilityFlag = true;
        }
    }

    /**
     * Maps a value naming a predefined symbol of the class's parameter to that symbol's code. The
     * first parameter with a matching name decides. With no class, no matching parameter or no
     * matching symbol the same String instance comes back, which callers rely on to detect a
     * change.
     */
    private static String resolvePredefValue(ActiveObjectClass aoc, String paramName, String value) {
        if(aoc == null) {
            return value;
        }
        for(Parameter param : aoc.getParameters()) {
            if(param.getName().equals(paramName)) {
                for(OMPredefParamValue deftVal : param.getParamEditor().getPredefParamValues()) {
                    if(deftVal.getName().equals(value)) {
                        // A matched symbol without a value yields null, which
                        // createSimulationExperiment() drops.
                        return deftVal.getValue() == null ? null : deftVal.getValue().getCode();
                    }
                }
                return value;
            }
        }
        return value;
    }

    /**
     * Loads an external source file as a code class. Only paths ending in ".java" are used,
     * resolved against the project folder; the class name loses its ".java" suffix, so
     * "Helper.java" becomes "Helper".
     */
    private static JavaClass loadJavaClass(Element element, String path) {
        String refPath = element.getAttributeValue("RelativePathName");
        if(!refPath.endsWith(".java")) {
            return null;
        }
        if(!path.endsWith(File.separator)) {
            path += File.separator;
        }
        String completePath = path + refPath;
        // Both flags are true, so the stored text keeps package and import lines only as comments.
        boolean storePackage = true;

        boolean storeImports = true;

        String classText = readSourceFile(completePath, storePackage, storeImports);
        if(classText == null) {
            return null;
        }
        JavaClass clazz = ModelFactory.create(JavaClass.class);
        applyElementProperties(clazz, element);
        String clazzName = clazz.getName();
        if(clazzName.endsWith(".java")) {
            clazz.setName(clazzName.substring(0, clazzName.length() - ".java".length()));
        }
        clazz.setText(applyReplacements(classText));
        return clazz;
    }

    /**
     * Reads the file line by line, joining lines with the platform line separator ("\r\n" if the
     * property is unset). Returns null only when the file cannot be opened; a read error partway
     * through is printed and the text read so far is returned.
     */
    private static String readSourceFile(String completePath, boolean storePackage, boolean storeImports) {
        FileReader fr = null;
        String ls = System.getProperty("line.separator", "\r\n");
        StringBuilder sb = null;
        try {
            try {
                fr = new FileReader(completePath);
                BufferedReader br = new BufferedReader(fr);
                String line = null;
                sb = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    if(sb.length() > 0) {
                        sb.append(ls);
                    }
                    // package and import lines are commented out when requested
                    if(storePackage && line.trim().startsWith("package ")
                            || storeImports && line.trim().startsWith("import ")) {
                        sb.append("// ");
                    }
                    sb.append(line);
                }
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                if(fr != null) {
                    fr.close();
                }
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
        return sb != null ? sb.toString() : null;
    }

    /**
     * Builds a code class whose text the shared MessageClassWriter generates from the class name
     * and the message class element.
     */
    private static JavaClass createJavaCodeClass(Element element) {
        JavaClass clazz = ModelFactory.create(JavaClass.class);
        applyElementProperties(clazz, element);
        if(javaCodeBuilder == null) {
            javaCodeBuilder = new MessageClassWriter();
        }
        String text = javaCodeBuilder.generate(clazz.getName(), element);
        clazz.setText(text);
        return clazz;
    }

    /**
     * Builds an enumeration dimension from String1..StringN under Elements. A missing Size makes
     * parseInt throw, which ends the whole load through loadModel(). Gaps are skipped and indices
     * stay dense: with Size 3 and no String2 the items get indices 0 and 1.
     */
    private static Dimension createDimension(Element from) {
        Dimension dim = ModelFactory.create(Dimension.class);
        applyElementProperties(dim, from);
        Element elements = from.getChild("Elements");
        if(elements != null) {
            dim.setType(DimensionTypeEnum.enumeration);
            int size = Integer.parseInt(elements.getAttributeValue("Size"));
            int index = 0;
            for(int i = 1; i <= size; i++) {
                String add = elements.getAttributeValue("String" + i);
                if(add != null) {
                    DimensionItem item = new DimensionItem(add, index++);
                    item.setId(IdGenerator.getId());
                    dim.addItem(item);
                }
            }
        }
        return dim;
    }

    /**
     * Copies the trimmed name, the Comment child as description, and the Exclude or Excluded flag;
     * absent attributes leave the element's values as they were.
     */
    private static void applyElementProperties(AbstractModelElement to, Element from) {
        String name = from.getAttributeValue("Name");
        if(name != null) {
            to.setName(name.trim());
        }
        String comment = getChildTextTrimmed(from, "Comment");
        if(comment != null) {
            to.setDescription(comment);
        }
        if(isFlagSet(from, "Exclude") || isFlagSet(from, "Excluded")) {
            to.setExcludeFromBuild(true);
        }
    }

    /**
     * Builds one class in a fixed order. Animations come first: they return the animation area's
     * top-left, which places everything else, and collect embedded-object presentations and
     * controls bound to variables by name. The structure diagram then claims presentations by
     * object name, and any left over are removed. Controls are bound only after all variables
     * exist, and equation links are built last, after plain doubles have become auxiliary
     * variables.
     */
    private static ActiveObjectClass createActiveObjectClass(Element source, Map<ClassReference<ActiveObjectClass>, Set<String>> classParams, Map<String, Environment> nameEnvironmentMap, Model model) {

        ActiveObjectClass aoc = ModelFactory.create(ActiveObjectClass.class);
        applyElementProperties(aoc, source);
        aoc.activate();

        //load animation list
        List<Pair<Control, String>> slidersToSynchronize = new ArrayList<Pair<Control, String>>();
        Map<String, EmbeddedObjectPresentation> childrenEoPresentations = new HashMap<String, EmbeddedObjectPresentation>();
        Point viewSize = loadAnimations(source, aoc, slidersToSynchronize, childrenEoPresentations, model);

        //load structure diagram
        loadStructureDiagram(source, aoc, model, viewSize, classParams, childrenEoPresentations, nameEnvironmentMap);
        for(EmbeddedObjectPresentation eo : childrenEoPresentations.values()) {
            //means that there wasn't corresponded structure diagram element for
            //at least one EO presentation element
            removeShapeFromContainer(aoc, eo);
            System.err.println("Import from ALP ver.5: Error: redundant EO presentation was met: "
                    + eo.getName());
        }

        //load elements in columns
        loadElementsInColumns(source, aoc, viewSize);

        //bind controls to variables
        bindControlsToVariables(aoc, slidersToSynchronize);
        formatNumericVariableTexts(aoc);

        // The conversion runs only when the class has at least one stock, and it has to come
        // before buildEquationLinks(), which treats auxiliary variables differently from plain
        // ones.
        if(aoc.getStockVariables().size() > 0) {
            convertDoubleVariables(aoc);
        }

        //build flows and links between variables
        buildEquationLinks(aoc);

        // Class-level code texts are passed through applyReplacements() before being stored.
        String baseClass = source.getAttributeValue("BaseClass");
        if(baseClass != null) {
            aoc.setExtendsText(applyReplacements(baseClass));
        }

        String implementsText = getChildTextTrimmed(source, "Implements");
        if(implementsText != null) {
            aoc.setImplementsText(applyReplacements(implementsText));
        }

        String importText = getChildTextTrimmed(source, "Import");
        if(importText != null) {
            aoc.setImportText(applyReplacements(importText));
        }

        String addCodeText = getChildTextTrimmed(source, "AdditionalClassCode");
        if(addCodeText != null) {
            aoc.setAdditionalCode(applyReplacements(addCodeText));
        }

        String startupCode = getChildTextTrimmed(source, "StartupCode");
        if(startupCode != null) {
            aoc.setStartupCode(applyReplacements(startupCode));
        }

        return aoc;
    }

    /**
     * Replaces each plain variable of type double by a constant AuxVariable with the same name,
     * description, units, position and label position, whose value is the initial value code. The
     * variables are copied into an array first because the loop removes elements from the class.
     */
    private static void convertDoubleVariables(ActiveObjectClass aoc) {
        PlainVariable[] plainVars = aoc.getPlainVariables().toArray(new PlainVariable[aoc.getPlainVariables().size()]);
        for(PlainVariable rhoro : plainVars) {
            if("double".equals(rhoro.getType())) {
                AuxVariable aux = ModelFactory.create(AuxVariable.class, aoc);
                aux.setShowLabel(rhoro.isShowLabel());
                aux.setName(rhoro.getName());
                aux.setDescription(rhoro.getDescription());
                aux.setConstant(true);
                aux.setValue(rhoro.getInitialValue().getCode());
                aux.setUnit(rhoro.getUnit());
                aux.setUseUnits(rhoro.isUseUnits());
                aux.setX(rhoro.getX());
                aux.setY(rhoro.getY());
                aux.getLabel().setX(rhoro.getLabel().getX());
                aux.getLabel().setY(rhoro.getLabel().getY());
                aoc.removeModelElement(rhoro);
                aoc.addModelElement(aux);
            }
        }
    }


    /**
     * Indexes every variable by name, then runs three passes in order: stock formulas mark which
     * auxiliary variables act as flows and add links, those auxiliary variables become Flow
     * elements, and formula variables, the new flows included, get links from the variables they
     * use. Links are laid out last.
     */
    private static void buildEquationLinks(ActiveObjectClass aoc) {
        Map<String, VariableBinding> bindings = new HashMap<String, VariableBinding>();
        for(Variable var: aoc.getVariables()) {
            bindings.put(var.getName(), new VariableBinding(var));
        }
        linkStockVariables(aoc, bindings);

        convertAuxToFlows(aoc, bindings);
        linkFormulaVariables(aoc, bindings);

        FlowLayout.layoutLinks(aoc);
    }

    private static void linkStockVariables(ActiveObjectClass aoc, Map<String, VariableBinding> bindings) {
        Set<String> names = new HashSet<String>();
        Set<VariableBinding> visited = new HashSet<VariableBinding>();

        for(StockVariable stock : aoc.getStockVariables()) {
            // Array stocks use their first custom expression, scalar stocks their expression.
            // visited is cleared per stock and keeps the initial-value scan from linking a
            // variable that this stock has already linked or claimed as a flow.
            String formula = stock.isArray() ?
                    (stock.getCustomExpressions().isEmpty() ? null :
                            stock.getCustomExpressions().get(0).getExpression()) : stock.getExpression();
            visited.clear();

            // Linear case, e.g. "birth - death" with two auxiliary variables: birth is recorded as
            // flowing into the stock and death as flowing out, and the style stays classic. A term
            // that is not a first claim, names a non-auxiliary variable, or names an unknown
            // identifier switches the stock to a custom equation.
            if(formula != null && LINEAR_FORMULA_PATTERN.matcher(formula).matches()) {
                //build connections for linear formula
                stock.setEquationStyle(EquationStyleEnum.classic);
                Matcher mat = TERM_PATTERN.matcher(formula);
                while (mat.find()) {
                    String varName = mat.group(2);
                    VariableBinding binding = bindings.get(varName);
                    if(binding == null) {
                        stock.setEquationStyle(EquationStyleEnum.custom);
                    } else {
                        boolean polarity = mat.group(1) == null || "+".equals(mat.group(1));
                        if(binding.variable instanceof AuxVariable) {
                            if(polarity) {
                                // An auxiliary variable can flow into one stock only; a second
                                // stock that also adds it gets a plus link from it instead, at
                                // most once.
                                if(binding.outflowStock == null) {
                                    binding.outflowStock = stock;
                                    visited.add(binding);
                                } else {
                                    stock.setEquationStyle(EquationStyleEnum.custom);
                                    if(binding.outflowStock != stock && visited.add(binding)) {
                                        aoc.addModelElement(createLink(binding.variable, stock, '+'));
                                    }
                                }
                            } else {
                                // Likewise an auxiliary variable can flow out of one stock only; a
                                // later stock that subtracts it gets a minus link instead.
                                if(binding.stock == null) {
                                    binding.stock = stock;
                                    visited.add(binding);
                                } else {
                                    stock.setEquationStyle(EquationStyleEnum.custom);
                                    if(binding.stock != stock && visited.add(binding)) {
                                        aoc.addModelElement(createLink(binding.variable, stock, '-'));
                                    }
                                }
                            }
                            continue;
                        } else {
                            // Stocks, parameters and other variables cannot become flows, so they
                            // are linked with the term's sign.
                            stock.setEquationStyle(EquationStyleEnum.custom);
                            if(visited.add(binding)) {
                                aoc.addModelElement(createLink(binding.variable, stock, polarity ? '+' : '-'));
                            }
                        }
                    }
                }
            } else {
                //build connections in diagram
                //collect identifiers in formula
                names.clear();
                // Formulas that are not linear sums take this branch: every known identifier in
                // them gets an unsigned link, and since getSDSimpleNames() fills a set each name
                // is linked once.
                stock.setEquationStyle(EquationStyleEnum.custom);
                SDUtils.getSDSimpleNames(names, formula);
                for(String n : names) {
                    VariableBinding binding = bindings.get(n);
                    if(binding != null) {
                        visited.add(binding);
                        aoc.addModelElement(createLink(binding.variable, stock, null));
                    }
                }
            }
            // Identifiers in the initial value add unsigned links, skipping variables already
            // linked or claimed for this stock.
            String initFormula = stock.getInitialValue();
            if(initFormula != null) {
                names.clear();
                SDUtils.getSDSimpleNames(names, stock.getInitialValue());
                for(String n : names) {
                    VariableBinding binding = bindings.get(n);
                    if(binding != null && visited.add(binding)) {
                        aoc.addModelElement(createLink(binding.variable, stock, null));
                    }
                }
            }
        }
    }

    /**
     * Creates a link from var to other; a null sign leaves the link's polarity at its default.
     */
    private static AbstractModelElement createLink(Variable var, Variable other, Character sign) {
        Link l = Link.createInstance(var, other);
        if(sign != null) {
            l.setPolarity(sign);
        }
        return l;
    }

    /**
     * Turns every auxiliary variable claimed by a stock into a Flow that copies its settings,
     * expressions, position and connections, and puts it into the class in place of the variable.
     * The flow gets three points, undefined ends with the valve at the variable's position (index
     * 1), which FlowLayout.layoutFlows() completes afterwards.
     */
    private static void convertAuxToFlows(ActiveObjectClass aoc, Map<String, VariableBinding> bindings) {
        Point linePoint = new Point();
        for(VariableBinding binding : bindings.values()) {
            if(binding.stock == null && binding.outflowStock == null) {
                continue;
            }

            // The cast holds because linkStockVariables() sets the stock fields only on bindings
            // of auxiliary variables.
            AuxVariable var = (AuxVariable) binding.variable;

            Flow flow = ModelFactory.create(Flow.class, aoc);
            flow.setShowLabel(true);
            flow.setName(var.getName());
            flow.setDescription(var.getDescription());
            flow.setExternal(var.isExternal());
            flow.setConstant(var.isConstant());
            flow.setArray(var.isArray());
            flow.setFormula(var.getFormula());
            flow.setValue(var.getValue());
            for(CustomExpression expr : var.getCustomExpressions()) {
                flow.addCustomExpression(expr);
            }
            flow.setDimensions(var.getDimensions());
            flow.setUnit(var.getUnit());
            flow.setUseUnits(var.isUseUnits());
            flow.setX(var.getX());
            flow.setY(var.getY());
            flow.getLabel().setX(var.getLabel().getX());
            flow.getLabel().setY(var.getLabel().getY());

            // Links made by linkStockVariables() are attached to the variable, so they are added
            // to the flow before the variable is removed.
            Collection<IConnection> linkTo = var.getIncomingConnections();
            for(IConnection con : linkTo) {
                flow.addIncomingConnection(con);
            }
            Collection<IConnection> linkFrom = var.getOutgoingConnections();
            for(IConnection con : linkFrom) {
                flow.addOutgoingConnection(con);
            }

            if(binding.stock != null) {
                flow.setSource(binding.stock);
            }
            if(binding.outflowStock != null) {
                flow.setTarget(binding.outflowStock);
            }

            //layout points
            PointList linePointList = flow.getPointList();
            linePointList.setSize(3);
            linePointList.setPoint(FlowLayout.UNDEFINED_POINT, 0);
            // One Point is reused for every flow; setPoint() stores its coordinates into the list,
            // so moving it later leaves earlier flows unchanged.
            linePoint.setLocation((int)flow.getX(), (int)flow.getY());
            linePointList.setPoint(linePoint, 1);
            linePointList.setPoint(FlowLayout.UNDEFINED_POINT, 2);
            flow.setValveIndex(1);


            aoc.removeModelElement(var);
            aoc.addModelElement(flow);
            // Later passes see the flow instead of the removed variable.
            binding.variable = flow;
        }
        //layout flows
        FlowLayout.layoutFlows(aoc.getFlows());
    }

    /**
     * Adds an unsigned link from every known variable named in the defining text of each auxiliary
     * variable and flow. Constants use their value, arrays their first custom expression, others
     * their formula; variables with no such text are skipped. Because the bindings now hold flows,
     * links come from the flow, not from the removed auxiliary variable.
     */
    private static void linkFormulaVariables(ActiveObjectClass aoc, Map<String, VariableBinding> bindings) {
        Set<String> names = new HashSet<String>();
        for(Iterator<AbstractFormulaVariable> it = new JointCollection(new Collection[] {
                aoc.getAuxVariables(), aoc.getFlows()}).iterator(); it.hasNext();) {
            AbstractFormulaVariable updatedVar = it.next();
            String formula = updatedVar.isConstant() ? updatedVar.getValue() :
                (updatedVar.isArray() ? (updatedVar.getCustomExpressions().isEmpty() ? null :
                updatedVar.getCustomExpressions().get(0).getExpression()) : updatedVar.getFormula());
            if(formula == null) {
                continue;
            }
            names.clear();
            SDUtils.getSDSimpleNames(names, formula);
            for(String n : names) {
                VariableBinding binding = bindings.get(n);
                if(binding != null) {
                    aoc.addModelElement(createLink(binding.variable, updatedVar, null));
                }
            }
        }
    }

    /**
     * Removes the shape from the container or, if it is not a direct child, from the first nested
     * Group that holds it, searching depth-first; returns whether it was found.
     */
    private static boolean removeShapeFromContainer(IContainer gel, AbstractShape shape) {
        if(gel.getChildren().contains(shape)) {
            gel.removeModelElement(shape);
            return true;
        } else {
            for(Iterator<? extends OMAbstractModelElement> it = gel.getChildren().iterator(); it.hasNext(); ) {
                OMAbstractModelElement ch = it.next();
                if(ch instanceof Group) {
                    if(removeShapeFromContainer((Group)ch, shape)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Loads the animation diagram and the icon diagram as two layers and returns the animation
     * area's top-left corner, or (0,0) when there is none. Controls that name a variable go into
     * controlsToLinkToVariables and embedded-object presentations into embeddedObjPresentations
     * for later passes. Elements of the icon layer are marked as embedded icon.
     */
    private static Point loadAnimations(Element element, ActiveObjectClass aoc, List<Pair<Control,String>> controlsToLinkToVariables, Map<String,EmbeddedObjectPresentation> embeddedObjPresentations, Model model)
    {
        Point animationAreaLocation=new Point();
        Element animations=element.getChild("Animations");
        // each layer: { list of XML elements, whether it belongs to the embedded icon }
        Object[][] layers=new Object[][]{{Collections.EMPTY_LIST,Boolean.FALSE},
                                         {Collections.EMPTY_LIST,Boolean.TRUE}};
        if (animations!=null)
        {
            Element item=animations.getChild("Item");
            if (item!=null)
            {
                Element animationDiagram=item.getChild("AnimationDiagram");
                if (animationDiagram!=null)
                {
                    try
                    {
                        // Rect holds left, top, right and bottom. A ShapeColor adds a background
                        // rectangle covering the area; a parse failure is logged and leaves
                        // coordinates not yet parsed at 0.
                        Element area=animationDiagram.getChild("Area");
                        String rectStr=area.getAttributeValue("Rect");
                        String[] rectElements=SPACE_PATTERN.split(rectStr);
                        animationAreaLocation.x=parseRoundedInt(rectElements[0]);
                        animationAreaLocation.y=parseRoundedInt(rectElements[1]);
                        String shapeColor=area.getAttributeValue("ShapeColor");
                        if (shapeColor!=null)
                        {
                            Rectangle rect=ModelFactory.create(Rectangle.class,aoc);
                            rect.setName("BackgroundRectangle");
                            rect.setDescription("This rectangle was created automatically when importing a model from previous versions of MireMex (v.5)\n" +
                                                "This rectangle presents background color of imported animation diagram");
                            rect.setShowLabel(false);
                            rect.setLineColor(null);
                            rect.setFillColor(parseColor(shapeColor));
                            rect.setX(animationAreaLocation.x);
                            rect.setY(animationAreaLocation.y);
                            rect.setWidth(parseRoundedInt(rectElements[2])-animationAreaLocation.x);
                            rect.setHeight(parseRoundedInt(rectElements[3])-animationAreaLocation.y);
                            aoc.addModelElement(rect);
                        }
                    }
                    catch (Throwable e)
                    {
                        System.err.println("AlpV5Loader.processActiveObjectClass(): cound not read animation area");
                    }
                    // The layer is loaded even when the area could not be read.
                    layers[0][0]=animationDiagram.getChildren();
                }
            }
        }
        Element iconDiagram=element.getChild("IconDiagram");
        if (iconDiagram!=null)
        {
            layers[1][0]=iconDiagram.getChildren();
        }
        // Each layer is handled on its own: its elements are created, groups collect their members
        // by ID, and the remaining elements are added to the class.
        for (Object[] layer:layers)
        {
            List elementsList=(List)layer[0];
            List loadedLayerElementsList=new ArrayList(elementsList.size());
            // groupElements maps each Group to its Children ID list and idToGraphElMap maps layer
            // IDs to the elements created; both are rebuilt per layer, so a group can only collect
            // members of its own layer.
            Map groupElements=new HashMap();
            Map idToGraphElMap=new HashMap(elementsList.size());
            boolean isIcon=((Boolean)layer[1]).booleanValue();
            for (Object elobj:elementsList)
            {
                Element elemEl=(Element)elobj;
                AbstractGraphicalElement graphEl=createElement(elemEl,aoc,embeddedObjPresentations,controlsToLinkToVariables,model);
                if (graphEl!=null)
                {
                    if (isIcon) graphEl.setEmbeddedIcon(true);
                    loadedLayerElementsList.add(graphEl);
                    if (graphEl instanceof Group)
                    {
                        String elementsInGroup=elemEl.getAttributeValue("Children");
                        if (elementsInGroup!=null) groupElements.put((Group)graphEl,elementsInGroup);
                    }
                    try
                    {
                        // An element whose ID cannot be parsed is still loaded but cannot be
                        // placed in a group.
                        String id=elemEl.getAttributeValue("ID");
                        idToGraphElMap.put(Integer.valueOf(id),graphEl);
                    }
                    catch (Throwable e)
                    {
                        System.err.println("AlpV5Loader.processActiveObjectClass(): couldnot parse ID for "+graphEl);
                    }
                }
            }
            // move group members from the layer into their groups
            for (Iterator iterator=groupElements.entrySet().iterator(); iterator.hasNext();)
            {
                // Children lists member IDs separated by spaces; members are taken last to first
                // and moved out of the layer into the group. A bad ID is logged and stops filling
                // that group, leaving members already moved in place.
                Map.Entry entry=(Map.Entry)iterator.next();
                Group g=(Group)entry.getKey();
                try
                {
                    String elementsInGroup=(String)entry.getValue();
                    String[] children=SPACE_PATTERN.split(elementsInGroup);
                    for (int i=children.length-1; i>=0; i--)
                    {
                        Integer id=Integer.valueOf(children[i]);
                        AbstractGraphicalElement graphEl=(AbstractGraphicalElement)idToGraphElMap.get(id);
                        loadedLayerElementsList.remove(graphEl);
                        g.addModelElement(graphEl);
                    }
                }
                catch (Throwable e)
                {
                    System.err.println("AlpV5Loader.processActiveObjectClass(): couldnot add children to the group "+g);
                }
            }
            // The remaining top-level elements are added last to first, so the XML's last element
            // is added to the class first.
            for (ListIterator iterator=loadedLayerElementsList.listIterator(loadedLayerElementsList.size()); iterator.hasPrevious();)
            {
                aoc.addModelElement((AbstractModelElement)iterator.previous());
            }
        }
        return animationAreaLocation;
    }

    /**
     * Loads the structure diagram: comments, variables, ports, embedded objects, connectors,
     * events and statecharts. The whole diagram is shifted to sit left of and above the animation
     * area; with the area at (0,0) and Bounds "0 0 300 200" the shift is (-320,-220), so the
     * diagram ends 20 units before the area. Variables and ports on the shifted border become
     * public.
     */
    private static void loadStructureDiagram(Element element, ActiveObjectClass aoc, Model rootModel, Point animationAreaLocation, Map<ClassReference<ActiveObjectClass>,Set<String>> argStubs, Map<String,EmbeddedObjectPresentation> embeddedObjPresentations, Map<String,Environment> rootEnvironments)
    {
        Element element_str=element.getChild("StructureDiagram");
        if (element_str!=null)
        {
            double boundsXMin;
            double boundsXMax;
            double boundsYMin;
            double boundsYMax;
            try
            {
                Element bounds=element_str.getChild("Bounds");
                String rectStr=bounds.getAttributeValue("Rect");
                String[] rectElements=SPACE_PATTERN.split(rectStr);
                boundsXMin=Double.parseDouble(rectElements[0]);
                boundsXMax=Double.parseDouble(rectElements[2]);
                boundsYMin=Double.parseDouble(rectElements[1]);
                boundsYMax=Double.parseDouble(rectElements[3]);
            }
            catch (Throwable e)
            {
                System.err.println("AlpV5Loader.processActiveObjectClass(): could not parse Structure.Bounds.Rect");
                // Missing or unparsable Bounds fall back to a 300 by 200 box at the origin.
                boundsXMin=0;
                boundsXMax=300;
                boundsYMin=0;
                boundsYMax=200;
            }

            // place the structure diagram to the upper left of the animation area
            int dx=animationAreaLocation.x-roundToInt(boundsXMax)-20;
            int dy=animationAreaLocation.y-roundToInt(boundsYMax)-20;

            boundsXMin+=dx;
            boundsXMax+=dx;
            boundsYMin+=dy;
            boundsYMax+=dy;

            List children;

            // Comment boxes are added first, in reverse XML order.
            children=element_str.getChildren("Comment");
            for (ListIterator iterator=children.listIterator(children.size()); iterator.hasPrevious();)
            {
                addComment((Element)iterator.previous(),dx,dy,aoc);
            }

            children=element_str.getChildren();
            // embeddedObjects and connectables map diagram IDs to elements; connectors holds
            // {connector, source ID, target ID} triples until every possible end exists.
            Map embeddedObjects=new HashMap();
            Map connectables=new HashMap();
            List connectors=new ArrayList();
            Set argumentStubs=new HashSet();
            // Children are created in reverse XML order; unknown tags and AgentBase objects
            // produce null and are skipped.
            for (ListIterator iterator=children.listIterator(children.size()); iterator.hasPrevious();)
            {
                Element childEl=(Element)iterator.previous();
                AbstractModelElement childEl_newAPI=createChildElement(childEl,dx,dy,aoc,rootModel,argumentStubs,rootEnvironments,boundsXMin,boundsXMax,boundsYMin,boundsYMax);
                if (childEl_newAPI!=null)
                {
                    aoc.addModelElement(childEl_newAPI);
                    // IDs are recorded for embedded objects, ports, formula variables and stocks
                    // so connectors and item references can be resolved once all children exist; a
                    // non-embedded element is stored as a connector end only if it is
                    // IConnectable.
                    if (childEl_newAPI instanceof EmbeddedObject || childEl_newAPI instanceof Port ||
                        childEl_newAPI instanceof AbstractFormulaVariable || childEl_newAPI instanceof StockVariable)
                    {
                        try
                        {
                            String id=childEl.getAttributeValue("ID");
                            if (childEl_newAPI instanceof EmbeddedObject)
                            {
                                embeddedObjects.put(Integer.valueOf(id),childEl_newAPI);
                            }
                            else if (childEl_newAPI instanceof IConnectable)
                            {
                                connectables.put(Integer.valueOf(id),childEl_newAPI);
                            }
                        }
                        catch (Throwable e)
                        {
                            System.err.println("AlpV5Loader.processActiveObjectClass(): couldnot parse ID for "+childEl_newAPI);
                        }
                    }
                    if (childEl_newAPI instanceof Connector)
                    {
                        try
                        {
                            // Source and target IDs are kept with the connector and resolved after
                            // all references exist; an unparsable ID leaves this connector
                            // unwired.
                            Connector connector=(Connector)childEl_newAPI;
                            String sourceID=childEl.getAttributeValue("Source");
                            String targetID=childEl.getAttributeValue("Target");
                            connectors.add(new Object[]{connector,Integer.valueOf(sourceID),Integer.valueOf(targetID)});
                        }
                        catch (Throwable e)
                        {
                            System.err.println("AlpV5Loader.processActiveObjectClass(): couldnot parse source/target ID for "+childEl_newAPI);
                        }
                    }
                    // A presentation is claimed by the embedded object with the same name and
                    // removed from the map, so any left afterwards had no matching object.
                    if (childEl_newAPI instanceof EmbeddedObject)
                    {
                        EmbeddedObject childEmbeddedObjectAgent=(EmbeddedObject)childEl_newAPI;
                        String childName=childEmbeddedObjectAgent.getName();
                        EmbeddedObjectPresentation p=embeddedObjPresentations.remove(childName);
                        if (p!=null)
                        {
                            childEmbeddedObjectAgent.setPresentation(p);
                        }
                    }
                }
            }
            // Names of variables made public here are recorded under this class for the connector
            // pass in loadModel().
            if (!argumentStubs.isEmpty())
            {
                ClassReference classRef=new ClassReference(rootModel.getJavaPackageName(),aoc.getName());
                argStubs.put(classRef,argumentStubs);
            }

            Iterator it;
            // Port and variable references on embedded objects become connectables under their own
            // IDs, with the item name mapped through getPortMappings(); references whose Parent is
            // not a known embedded object are skipped.
            Collection refElements=new JointCollection(new Collection[]{element_str.getChildren("PortRef"),element_str.getChildren("VariableRef")});
            for (it=refElements.iterator(); it.hasNext();)
            {
                Element varEl=(Element)it.next();
                try
                {
                    String embObjId=varEl.getAttributeValue("Parent");
                    EmbeddedObject embObj=(EmbeddedObject)embeddedObjects.get(Integer.valueOf(embObjId));
                    String variableOrPort=varEl.getAttributeValue("Name");
                    if (embObj!=null && variableOrPort!=null)
                    {
                        String id=varEl.getAttributeValue("ID");
                        connectables.put(Integer.valueOf(id),createEmbeddedConnectableReference(new ClassReference<ActiveObjectClass>(rootModel.getJavaPackageName(),aoc.getName(),aoc),embObj,variableOrPort));
                    }
                }
                catch (Throwable e)
                {
                    System.err.println("AlpV5Loader.processActiveObjectClass(): couldnot parse ID for embedded connectable reference");
                }
            }

            // An end whose ID matched nothing is left unset.
            for (Object[] cc:(List<Object[]>)connectors)
            {
                Connector connector=(Connector)cc[0];
                int srcID=((Integer)cc[1]).intValue();
                IConnectable source=(IConnectable)connectables.get(Integer.valueOf(srcID));
                if (source!=null)
                {
                    connector.setSource(source);
                }
                int dstID=((Integer)cc[2]).intValue();
                IConnectable target=(IConnectable)connectables.get(Integer.valueOf(dstID));
                if (target!=null)
                {
                    connector.setTarget(target);
                }
            }

            // statecharts are laid out in a row above the animation area
            int x=animationAreaLocation.x+20;
            for (Element stateChartEl:(List<Element>)element_str.getChildren("Statechart"))
            {
                List stateChartElements=loadStateChartElements(rootModel,stateChartEl,aoc);
                // A null or empty result is skipped without advancing x.
                if (stateChartElements!=null && !stateChartElements.isEmpty())
                {
                    // The chart's bounding box gives the shift: its left edge moves to x and its
                    // bottom to 20 units above the area, then x advances by the chart's width plus
                    // 50.
                    org.eclipse.draw2d.geometry.Rectangle r=computeBounds(stateChartElements);
                    int dxx=x-r.x;
                    int dyy=animationAreaLocation.y-20-r.bottom();
                    x+=r.width+50;
                    translateElements(stateChartElements,dxx,dyy);
                    for (Iterator itrSCElems=stateChartElements.iterator(); itrSCElems.hasNext();)
                    {
                        AbstractStateChartElement stateChartElement=(AbstractStateChartElement)itrSCElems.next();
                        aoc.addModelElement(stateChartElement);
                    }
                }
            }
        }
    }

    /**
     * The argument name is mapped through the port mappings of the embedded object's class. The
     * first matching entry wins, and an unmatched name is used as given. holder is the class that
     * holds the embedded object.
     */
    private static EmbeddedConnectableReference createEmbeddedConnectableReference(ClassReference<ActiveObjectClass> holder, EmbeddedObject parent, String name)
    {
        // E.g. a reference to "output" on an embedded Source becomes "out"; classes without an
        // entry keep the name.
        Map agentMappings=getPortMappings();
        String[][] classRefs=(String[][])agentMappings.get(parent.getAocReference());
        if (classRefs!=null)
        {
            for (String[] nameMapping:classRefs)
            {
                if (name.equals(nameMapping[0]))
                {
                    name=nameMapping[1];
                    break;
                }
            }
        }
        return new EmbeddedConnectableReference(holder,parent,name);
    }

    /**
     * Lays out parameters, dynamic events, data sets, table functions and functions in one column,
     * starting 200 units left of the animation area and 20 below its top. Each element takes a
     * 20-unit row, each non-empty group ends with an extra 20-unit gap, and the groups follow the
     * order of the array.
     */
    private static void loadElementsInColumns(Element element, ActiveObjectClass aoc, Point animationAreaLocation)
    {
        int y=animationAreaLocation.y+20;
        int x=animationAreaLocation.x-200;
        Object[][] oo=new Object[][]{{getChildItems(element,"Parameters"),Parameter.class},
                                     {getChildItems(element,"DynamicTimerClasses"),DynamicEvent.class},
                                     {getChildItems(element,"Datasets"),DataSet.class},
                                     {getChildItems(element,"ConversionTables"),TableFunction.class},
                                     {getChildItems(element,"MathematicalFunctions"),Function.class},
                                     {getChildItems(element,"AlgorithmicFunctions"),Function.class}};
        for (Object[] o:oo)
        {
            Class classToLoad=(Class)o[1];
            List l=(List)o[0];
            boolean columnFilled=false;
            List additionalElements=new ArrayList();
            for (Element e:(List<Element>)l)
            {
                AbstractGraphicalElement graphEl=createGraphicalElement(e,classToLoad,aoc,additionalElements);
                if (graphEl!=null)
                {
                    // an action-only "onChange_<param>" function becomes the parameter's on-change code
                    if (graphEl instanceof Function && graphEl.getName().startsWith("onChange_"))
                    {
                        Function f=(Function)graphEl;
                        if (ModelUtilities.isActionOnly(f) && f.getArguments().isEmpty())
                        {
                            // Parameters come from the first group, so they already exist here;
                            // when no parameter has the suffix name, the function is placed as an
                            // ordinary function.
                            String varName=graphEl.getName().substring("onChange_".length());
                            List params=aoc.getParameters();
                            Parameter variable=null;
                            for (Iterator itrParams=params.iterator(); itrParams.hasNext();)
                            {
                                Parameter parameter=(Parameter)itrParams.next();
                                if (parameter.getName().equals(varName))
                                {
                                    variable=parameter;
                                    break;
                                }
                            }
                            if (variable!=null)
                            {
                                variable.setOnChangeCode(((Function)graphEl).getBody());
                                continue;
                            }
                        }
                    }
                    graphEl.setX(x);
                    graphEl.setY(y);
                    graphEl.getLabel().setX(20f);
                    graphEl.getLabel().setY(0f);
                    graphEl.setShowLabel(true);
                    aoc.addModelElement(graphEl);
                    // Companion elements of a data set, statistics and histograms, go in the same
                    // row, each 20 units further left, without labels.
                    if (!additionalElements.isEmpty())
                    {
                        int xx=x;
                        for (Iterator iterator=additionalElements.iterator(); iterator.hasNext();)
                        {
                            xx-=20;
                            AbstractGraphicalElement additionalGraphEl=(AbstractGraphicalElement)iterator.next();
                            additionalGraphEl.setX(xx);
                            additionalGraphEl.setY(y);
                            graphEl.getLabel().setX(20f);
                            graphEl.getLabel().setY(0f);
                            additionalGraphEl.setShowLabel(false);
                            aoc.addModelElement(additionalGraphEl);
                        }
                    }
                    y+=20;
                    columnFilled=true;
                }
                // The list is shared by all items of a group and cleared after each.
                if (!additionalElements.isEmpty()) additionalElements.clear();
            }
            if (columnFilled) y+=20;
        }
    }

    /**
     * Wraps the text code of an animation Text in format( ... ) when it is just the name of a
     * plain variable or parameter of numeric or Date type, e.g. "speed" of type double becomes
     * "format( speed )". Expressions such as "speed*2" fail IDENTIFIER_PATTERN and stay as they
     * are; the first variable with that name decides.
     */
    private static void formatNumericVariableTexts(ActiveObjectClass aoc)
    {
        Collection allAoc=new JointCollection(new Collection[]{aoc.getPlainVariables(),aoc.getParameters()});
        for (Iterator iterator=aoc.getAnimationLayerElements().iterator(); iterator.hasNext();)
        {
            Object obj=iterator.next();
            if (!(obj instanceof Text)) continue;
            Text txt=(Text)obj;
            String linkCode=txt.getTextCode();
            if (linkCode==null) continue;
            linkCode=linkCode.trim();
            if (linkCode.length()==0) continue;
            if (!IDENTIFIER_PATTERN.matcher(linkCode).matches()) continue;
            for (Iterator iterator_var=allAoc.iterator(); iterator_var.hasNext();)
            {
                Variable var=(Variable)iterator_var.next();
                if (linkCode.equals(var.getName()))
                {
                    String varType=getVariableType(var);
                    if ("double".equals(varType) || "int".equals(varType) || "long".equals(varType) ||
                        "float".equals(varType) || "short".equals(varType) ||
                        "Date".equals(varType) || "java.util.Date".equals(varType))
                    {
                        txt.setTextCode("format( "+linkCode+" )");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Binds each control recorded with a VariableName; unknown names are skipped. Linkable
     * controls are simply linked to the variable. Other controls get the name as default value
     * when theirs is empty, and an assignment put before their action code: for parameter "rate"
     * and action "log();" the result is "set_rate( value );\r\nlog();", while a plain variable
     * gets "rate = value;" instead.
     */
    private static void bindControlsToVariables(ActiveObjectClass aoc, List<Pair<Control,String>> controlsToLinkToVariables)
    {
        for (Pair<Control,String> p:controlsToLinkToVariables)
        {
            String varName=p.getSecond();
            Iterator itrVars=aoc.getVariables().iterator();
            Variable var=null;
            while (itrVars.hasNext())
            {
                Variable v=(Variable)itrVars.next();
                if (v.getName().equals(varName))
                {
                    var=v;
                    break;
                }
            }
            if (var==null) continue;
            Control control=p.getFirst();
            if (control instanceof IVariableLinkable)
            {
                IVariableLinkable linkable=(IVariableLinkable)control;
                linkable.setLinkTo(true);
                linkable.setLink(new VariableReference(varName));
                continue;
            }
            else if (control instanceof IDefaultValueCode)
            {
                IDefaultValueCode dvc=(IDefaultValueCode)control;
                if (dvc.getDefaultValueCode()==null || dvc.getDefaultValueCode().length()==0)
                {
                    dvc.setDefaultValueCode(varName);
                }
            }
            String actionCode=control.getActionCode()!=null ? control.getActionCode() : "";
            String newActionCode=(var instanceof Parameter ? "set_"+varName+"( value );\r\n" : varName+" = value;\r\n")+actionCode;
            control.setActionCode(newActionCode);
        }
    }

    /**
     * Declared type of a parameter or plain variable; null for any other kind, which
     * formatNumericVariableTexts() then leaves alone.
     */
    private static String getVariableType(Variable v)
    {
        if (v instanceof Parameter)
        {
            return ((Parameter)v).getType();
        }
        else if (v instanceof PlainVariable)
        {
            return ((PlainVariable)v).getType();
        }
        return null;
    }

    /**
     * Items under the named group, or an empty list when the group is missing.
     */
    private static List<Element> getChildItems(Element alpElement, String groupName)
    {
        Element elementsGroupElement=alpElement.getChild(groupName);
        return elementsGroupElement!=null ? elementsGroupElement.getChildren("Item") : Collections.EMPTY_LIST;
    }

    /**
     * Dispatches on the column's element class; any other class yields null. Only loadDataSet()
     * uses additionalElements.
     */
    private static AbstractGraphicalElement createGraphicalElement(Element el, Class<? extends AbstractModelElement> elementClass, IContainer parent, List<AbstractGraphicalElement> additionalElements)
    {
        if (elementClass.equals(Parameter.class))
        {
            return createParameter(el,parent);
        }
        else if (elementClass.equals(DynamicEvent.class))
        {
            return createDynamicEvent(el,parent);
        }
        else if (elementClass.equals(DataSet.class))
        {
            return loadDataSet(el,parent,additionalElements);
        }
        else if (elementClass.equals(TableFunction.class))
        {
            return loadTableFunction(el,parent);
        }
        else if (elementClass.equals(Function.class))
        {
            return createFunction(el,parent);
        }
        return null;
    }

    /**
     * Builds a parameter from its Name, or nothing when the name is missing. Symbols become
     * predefined values and switch the editor to an editable combo box; e.g. default "HIGH" with a
     * symbol HIGH of value 10 ends as default "10".
     */
    private static AbstractGraphicalElement createParameter(Element el, IContainer parent)
    {
        String name=el.getAttributeValue("Name");
        if (name==null) return null;
        Parameter parameter=ModelFactory.create(Parameter.class,parent);
        parameter.setName(name);
        String value=el.getAttributeValue("DefaultValue");
        if (value!=null)
        {
            value=applyReplacements(value);
        }
        String type=el.getAttributeValue("Type");
        if (type!=null)
        {
            type=toJavaType(type);
            parameter.setType(type);
        }
        boolean isModificator=isFlagSet(el,"Modificator");
        // The type was set above only when a Type attribute exists, so without one the void check
        // uses the parameter's default type.
        parameter.setModificator(isModificator ? ("void".equals(parameter.getType()) ? ModificatorEnum.ACTION : ModificatorEnum.DYNAMIC) : ModificatorEnum.STATIC);
        ParameterEditor paramEditor=parameter.getParamEditor();
        paramEditor.setLabel(parameter.getName());
        Element symbolsEl=el.getChild("Symbols");
        List predefValues=new ArrayList();
        if (symbolsEl!=null)
        {
            for (Iterator iterator=symbolsEl.getChildren("Item").iterator(); iterator.hasNext();)
            {
                Element symbolEl=(Element)iterator.next();
                String symbol=symbolEl.getAttributeValue("Symbol");
                String symbolValue=symbolEl.getAttributeValue("Value");
                symbolValue=applyReplacements(symbolValue);
                if (symbol!=null && symbolValue!=null)
                {
                    predefValues.add(new PredefParamValue(symbol,new CodeValue(symbolValue)));
                    // a default value given as a symbol name is replaced by the symbol's value
                    if (symbol.equals(value))
                    {
                        value=symbolValue;
                    }
                }
            }
            paramEditor.setPredefParamValues(predefValues);
            if (!paramEditor.getPredefParamValues().isEmpty())
            {
                paramEditor.setEditorControlType(EditorControlEnum.EDITABLE_COMBO);
            }
        }
        if (value!=null)
        {
            parameter.setDefaultValue(new CodeValue(value));
        }
        return parameter;
    }

    /**
     * Builds a dynamic event with typed arguments and its expiry action. Argument default values,
     * constructor code and additional class code have no place in the event and are appended to
     * its description as text, e.g. "[delay.DefaultValue]" followed by the value.
     */
    private static DynamicEvent createDynamicEvent(Element el, IContainer parent)
    {
        DynamicEvent e=ModelFactory.create(DynamicEvent.class,parent);
        applyElementProperties(e,el);
        Element parametersEl=el.getChild("Parameters");
        if (parametersEl!=null)
        {
            List l=parametersEl.getChildren("Item");
            List arguments=new ArrayList(l.size());
            for (Element el_item:(List<Element>)l)
            {
                String argName=el_item.getAttributeValue("Name");
                arguments.add(new MethodArgument(argName,toJavaType(el_item.getAttributeValue("Type"))));
                String value=el_item.getAttributeValue("DefaultValue");
                value=applyReplacements(value);
                if (value!=null)
                {
                    e.setDescription((e.getDescription()!=null ? e.getDescription() : "")+Utils.NL+"["+argName+".DefaultValue]"+Utils.NL+value+Utils.NL);
                }
            }
            e.setArguments(arguments);
        }
        String actionCode=getChildTextTrimmed(el,"ExpiryAction");
        if (actionCode!=null)
        {
            actionCode=applyReplacements(actionCode);
            e.setAction(actionCode);
        }
        String constructorCode=getChildTextTrimmed(el,"ConstructorCode");
        String additionalClassCode=getChildTextTrimmed(el,"AdditionalClassCode");
        if (constructorCode!=null || additionalClassCode!=null)
        {
            e.setDescription((e.getDescription()!=null ? e.getDescription() : "")+
                             (constructorCode!=null ? "\n\nConstructor code in ALP v.5 was:\n"+constructorCode : "")+
                             (additionalClassCode!=null ? "\n\nAdditional Class Code in ALP v.5 was:\n"+applyReplacements(additionalClassCode) : ""));
        }
        return e;
    }



  /**
   * Builds a data set and its companions, which go into listLabels for loadElementsInColumns() to
   * place. A Phase data set gets a 2D histogram when IntervalStyle is "0"; any other data set
   * always gets a <name>_statistics element, discrete unless Timed, plus a 1D histogram when
   * IntervalStyle is "0". Every element created has auto update turned off.
   */
  private static DataSet loadDataSet(Element root, IContainer container, List<AbstractGraphicalElement> listLabels) {
    DataSet dataSet = ModelFactory.create(DataSet.class, container);
    applyElementProperties(dataSet, root);

    try {
      // A missing or bad TailSize is logged and leaves the sample count at its default.
      String cacheSize = root.getAttributeValue("TailSize");
      dataSet.setSamplesToKeep(Long.parseLong(cacheSize));
    } catch (Throwable t) {
      System.err.println("AlpV5Loader.processDataSet(): couldnot parse tail size");
    }

    // Phase data sets keep an unfrozen x axis, while all others freeze it.
    if (isFlagSet(root, "Phase")) {
      dataSet.setFreezeXAxis(false);

      String intervalStyle = root.getAttributeValue("IntervalStyle");
      if ("0".equals(intervalStyle)) {
        Histogram2DData histogram = ModelFactory.create(Histogram2DData.class, container);
        histogram.setName(dataSet.getName() + "_histogram");

        // bounds
        String bound = root.getAttributeValue("IntervalsLowerBound");
        // The same bounds, and below the same interval count, are used for both axes of the 2D
        // histogram.
        if (bound != null) {
          bound = applyReplacements(bound);
          histogram.setHorizontalRangeFromExpression(applyReplacements(bound));
          histogram.setVerticalRangeFromExpression(applyReplacements(bound));
        }

        bound = root.getAttributeValue("IntervalsUpperBound");
        if (bound != null) {
          bound = applyReplacements(bound);
          histogram.setHorizontalRangeToExpression(applyReplacements(bound));
          histogram.setVerticalRangeToExpression(applyReplacements(bound));
        }

        bound = root.getAttributeValue("IntervalCount");
        if (bound != null) {
          try {
            int count = Integer.parseInt(bound);
            histogram.setHorizontalIntervals(count);
            histogram.setVerticalIntervals(count);
          } catch (NumberFormatException e) {
            System.err.println("AlpV5Loader.processDataSet(): couldnot parse number of intervals");
          }
        }

        histogram.setAutoUpdate(false);
        listLabels.add(histogram);
      }

    } else {
      dataSet.setFreezeXAxis(true);

      Statistics statistics = ModelFactory.create(Statistics.class, container);
      statistics.setName(dataSet.getName() + "_statistics");
      statistics.setDiscrete(!isFlagSet(root, "Timed"));
      statistics.setAutoUpdate(false);
      listLabels.add(statistics);

      String intervalStyle = root.getAttributeValue("IntervalStyle");
      if ("0".equals(intervalStyle)) {
        HistogramData histogram = ModelFactory.create(HistogramData.class, container);
        histogram.setName(dataSet.getName() + "_histogram");

        // bounds
        String bound = root.getAttributeValue("IntervalsLowerBound");
        if (bound != null) {
          histogram.setRangeMinExpression(applyReplacements(bound));
        }

        bound = root.getAttributeValue("IntervalsUpperBound");
        if (bound != null) {
          histogram.setRangeMaxExpression(applyReplacements(bound));
        }

        bound = root.getAttributeValue("IntervalCount");
        if (bound != null) {
          try {
            int count = Integer.parseInt(bound);
            histogram.setNumberOfIntervals(count);
          } catch (NumberFormatException e) {
            System.err.println("AlpV5Loader.processDataSet(): couldnot parse number of intervals");
          }
        }

        histogram.setMinMaxAutodetect(false);
        histogram.setAutoUpdate(false);
        listLabels.add(histogram);
      }
    }

    // always non automatic
    dataSet.setAutoUpdate(false);
    return dataSet;
  }

  /**
   * TransformationType: missing gives STEP, 1 LINEAR, 2 SPLINE, 3 NONE, and 4 LINEAR with a note
   * in the description. ArgOutOfRangeReactionType: missing gives ERROR, 1 NEAREST, 2 REPEATING
   * with a note, 3 CUSTOM with CustomValue, and 4 REPEATING. Other codes leave the defaults.
   */
  private static TableFunction loadTableFunction(Element root, IContainer container) {
    TableFunction tableFunction = ModelFactory.create(TableFunction.class, container);
    applyElementProperties(tableFunction, root);

    String transformationType = root.getAttributeValue("TransformationType");
    if (transformationType == null) {
      tableFunction.setInterpolationMethod(InterpolationMethodEnum.STEP);
    } else if ("1".equals(transformationType)) {
      tableFunction.setInterpolationMethod(InterpolationMethodEnum.LINEAR);
    } else if ("2".equals(transformationType)) {
      tableFunction.setInterpolationMethod(InterpolationMethodEnum.SPLINE);
    } else if ("3".equals(transformationType)) {
      tableFunction.setInterpolationMethod(InterpolationMethodEnum.NONE);
    } else if ("4".equals(transformationType)) {
      tableFunction.setInterpolationMethod(InterpolationMethodEnum.LINEAR);
      tableFunction.setDescription((tableFunction.getDescription() != null ? tableFunction.getDescription() : "") +
          "\n\nInterpolation type in ALP v.5 was Approximation, which is currently unsupported");
    }

    String outOfRangeBehaviour = root.getAttributeValue("ArgOutOfRangeReactionType");
    if (outOfRangeBehaviour == null) {
      tableFunction.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.ERROR);
    } else if ("1".equals(outOfRangeBehaviour)) {
      tableFunction.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.NEAREST);
    } else if ("2".equals(outOfRangeBehaviour)) {
      tableFunction.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.REPEATING);
      tableFunction.setDescription((tableFunction.getDescription() != null ? tableFunction.getDescription() : "") +
          "\n\nOutOfRangeBehaviour in ALP v.5 was Extrapolate, which is currently unsupported");
    } else if ("3".equals(outOfRangeBehaviour)) {
      tableFunction.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.CUSTOM);
      try {
        String value = root.getAttributeValue("CustomValue");
        tableFunction.setOutOfRangeCustomValue(Double.parseDouble(value));
      } catch (Throwable t) {
        System.err.println("AlpV5Loader.processTableFunction(): couldnot parse OutOfRangeCustomValue");
      }
    } else if ("4".equals(outOfRangeBehaviour)) {
      tableFunction.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.REPEATING);
    }

    Element recordList = root.getChild("RecordList");
    if (recordList == null)
      return tableFunction;

    List<Element> records = recordList.getChildren("Record");
    List<TableFunctionValue> values = new ArrayList<TableFunctionValue>(records.size());
    // A record with an unparsable Arg or Fun is logged and skipped; the others keep their order.
    for (Element record : records) {
      try {
        values.add(new TableFunctionValue(
          Double.parseDouble(record.getAttributeValue("Arg")),
          Double.parseDouble(record.getAttributeValue("Fun"))));
      } catch (NumberFormatException e) {
        System.err.println("AlpV5Loader.processTableFunction(): couldnot parse table function value");
      }
    }
    tableFunction.setValues(values);

    return tableFunction;
  }

  /**
   * Builds a function: a void Type means no return value, and any other type is its return type. A
   * Mathematical body is an expression and is wrapped as a return statement, so "x * x" becomes
   * "return x * x;". Argument names are trimmed and their types mapped through toJavaType().
   */
  private static Function createFunction(Element root, IContainer container) {
    Function function = ModelFactory.create(Function.class, container);
    applyElementProperties(function, root);

    String value = root.getAttributeValue("Type");
    if (value != null) {
      value = toJavaType(value);
      if ("void".equals(value)) {
        function.setReturnModificator(ReturnModificatorEnum.VOID);
      } else {
        function.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
        function.setReturnType(value);
      }
    }

    function.setStaticFunction(isFlagSet(root, "Static"));

    String code = getChildTextTrimmed(root, "Body");
    if (code != null) {
      if (isFlagSet(root, "Mathematical")) {
        code = "return " + code.trim() + ";";
      }
      function.setBody(code);
    }

    Element arguments = root.getChild("Arguments");
    if (arguments == null)
      return function;

    List<Element> elements = arguments.getChildren("Argument");
    List<MethodArgument> methodArguments = new ArrayList<MethodArgument>(elements.size());
    for (Element methodArgument : elements) {
      String name = methodArgument.getAttributeValue("Name");
      if (name != null) name = name.trim();
      methodArguments.add(new MethodArgument(
              name,
              toJavaType(methodArgument.getAttributeValue("Type"))));
    }
    
    function.setArguments(methodArguments);
    return function;
  }


  /**
   * Turns a structure-diagram comment into a borderless, non-public rectangle with a fixed fill,
   * shifted by (x,y), plus, when the comment has text, a black 12-point Text 10 units right and 5
   * below its corner. Both are marked as embedded icon. A Rect parse failure is logged and leaves
   * the values not yet parsed at their defaults.
   */
  private static void addComment(Element root, int x, int y, ActiveObjectClass parent) {

    Rectangle rectangle = ModelFactory.create(Rectangle.class, parent);

    String value = root.getAttributeValue("Name");
    if (value != null) 
      rectangle.setName(value);

    try {
      String rect = root.getAttributeValue("Rect");
      String[] str = SPACE_PATTERN.split(rect);
      int left = parseRoundedInt(str[0]);
      rectangle.setX(x + left);
      int top = parseRoundedInt(str[1]);
      rectangle.setY(y + top);
      rectangle.setWidth(parseRoundedInt(str[2]) - left);
      rectangle.setHeight(parseRoundedInt(str[3]) - top);
    } catch (Throwable t) {
      System.err.println("AlpV5Loader.addComment(): could not parse position, width and/or height");
    }

    rectangle.setShowLabel(false);
    rectangle.setLineColor(null);
    rectangle.setEmbeddedIcon(true);
    rectangle.setPublicFlag(false);
    rectangle.setFillColor(0xFFFFFFC0);

    String text = getChildTextTrimmed(root, "Text");

    parent.addModelElement(rectangle);

    // text, if any
    if (text != null) {
      Text rectText = ModelFactory.create(Text.class, parent);
      rectText.setName(rectangle.getName() + "_text");
      rectText.setShowLabel(false);
      rectText.setX(rectangle.getX() + 10);
      rectText.setY(rectangle.getY() + 5);
      rectText.setEmbeddedIcon(true);
      rectText.setPublicFlag(false);
      rectText.setColor(BLACK);
      rectText.setFont(new Font("Tahoma", 12, 0));
      rectText.setText(text);
      parent.addModelElement(rectText);
    }
  }

  /**
   * Loads one statechart in two passes over the Items children. The first creates each element and
   * maps it by ID; the second, which needs every element to exist, adds incoming and outgoing
   * connections and state children from ID lists. An entry point takes the statechart's name.
   * Returns an empty immutable list when there are no Items.
   */
  private static List<AbstractStateChartElement> loadStateChartElements(Model model, Element root, ActiveObjectClass agent) {
    List<AbstractStateChartElement> ret = Collections.emptyList();

    Element items = root.getChild("Items");
    if (items != null) {
      String name = root.getAttributeValue("Name");
      List<Element> list = items.getChildren();
      ret = new ArrayList<AbstractStateChartElement>(list.size());
      Map<Integer, AbstractStateChartElement> map = new HashMap<Integer, AbstractStateChartElement>(list.size());
      for (Element child : list) {
        AbstractStateChartElement element = loadStateChartElement(model, child, agent);
        if (element != null) {
          if (element instanceof EntryPoint && name != null) {
            element.setName(name);
            element.setShowLabel(true);
          }

          ret.add(element);

          try {
            map.put(Integer.valueOf(child.getAttributeValue("ID")), element);
          } catch (Throwable t) {
            System.err.println("AlpV5Loader.processStatechart(): couldnot parse ID for " + element);
          }
        }
      }


      // process connections and containment
      for (Element child : list) {
        // A bad ID anywhere in an element's lists is logged and skips the rest of that element's
        // links.
        try {
          Integer id = Integer.valueOf(child.getAttributeValue("ID"));
          AbstractStateChartElement element = map.get(id);
          if (element instanceof IConnectable) {
            IConnectable sourceConnectable = (IConnectable) element;
            // incoming cables
            String cableIDs = child.getAttributeValue("InCables");
            if (cableIDs != null) {
              String[] ids = SPACE_PATTERN.split(cableIDs);
              for (String s : ids) {
                AbstractStateChartElement e = map.get(Integer.valueOf(s));
                if (e instanceof IConnection)
                  sourceConnectable.addIncomingConnection((IConnection) e);
              }
            }

            // outgoing cables
            cableIDs = child.getAttributeValue("OutCables");
            if (cableIDs != null) {
              String[] ids = SPACE_PATTERN.split(cableIDs);
              for (String s : ids) {
                AbstractStateChartElement e = map.get(Integer.valueOf(s));
                if (e instanceof IConnection) {
                  sourceConnectable.addOutgoingConnection((IConnection) e);

                  // A transition leaving a branch keeps its guard as the branch condition instead,
                  // and the guard is cleared.
                  if (sourceConnectable instanceof Branch && e instanceof Transition) {
                    Transition transition = (Transition) e;
                    transition.setCondition(transition.getGuard());
                    transition.setGuard(null);
                  }
                }
              }
            }
          }

          if (element instanceof State) {
            State source = (State) element;
            // children
            String childrenIDs = child.getAttributeValue("Children");
            if (childrenIDs != null) {
              String[] ids = SPACE_PATTERN.split(childrenIDs);
              for (String s : ids) {
                AbstractStateChartElement e = map.get(Integer.valueOf(s));
                if (e != null)
                  source.addChildElement(e);
              }
            }
          }
        } catch (Throwable t) {
          System.err.println("AlpV5Loader.processStatechart(): couldnot parse element dependency");
        }
      }
    }

    return ret;
  }

  private static AbstractStateChartElement loadStateChartElement(Model model,
      Element root, ActiveObjectClass agent)
  {
    // Unknown tags yield null, which the caller skips.
    final String tag = root.getName();

    if (tag.equals("ChoicePoint")) {
      return loadBranch(root, agent);
    }

    if (tag.equals("Final")) {
      return loadFinalState(root, agent);
    }

    if (tag.equals("History")) {
      return loadHistoryState(root, agent);
    }

    if (tag.equals("State")) {
      return loadState(root, agent);
    }

    if (tag.equals("Initial")) {
      return loadInitialState(root, agent);
    }

    if (tag.equals("Transition")) {
      return loadTransition(model, root, agent);
    }

    return null;
  }

  /**
   * Branches, final states and history states each take the common properties and an optional
   * Action; history states are deep when Deep is set and shallow otherwise.
   */
  private static Branch loadBranch(Element root, ActiveObjectClass agent) {
    Branch branch = ModelFactory.create(Branch.class, agent);
    loadCommonProperties(branch, root);

    String text = getChildTextTrimmed(root, "Action");
    if (text != null) {
      branch.setAction(applyReplacements(text));
    }

    return branch;
  }

  private static FinalState loadFinalState(Element root, ActiveObjectClass agent) {
    FinalState finalState = ModelFactory.create(FinalState.class, agent);
    loadCommonProperties(finalState, root);

    String text = getChildTextTrimmed(root, "Action");
    if (text != null) {
      finalState.setAction(applyReplacements(text));
    }

    return finalState;
  }

  private static HistoryState loadHistoryState(Element root, ActiveObjectClass agent) {
    HistoryState historyState = ModelFactory.create(HistoryState.class, agent);
    loadCommonProperties(historyState, root);

    String text = getChildTextTrimmed(root, "Action");
    if (text != null) {
      historyState.setAction(applyReplacements(text));
    }

    historyState.setType(isFlagSet(root, "Deep") ? HistoryStateTypeEnum.deep : HistoryStateTypeEnum.shallow);

    return historyState;
  }

  /**
   * State size is right minus left and bottom minus top of Rect; the position comes from
   * loadCommonProperties().
   */
  private static State loadState(Element root, ActiveObjectClass agent) {
    State state = ModelFactory.create(State.class, agent);
    loadCommonProperties(state, root);

    try {
      String rect = root.getAttributeValue("Rect");
      String[] str = SPACE_PATTERN.split(rect);
      state.setWidth(parseRoundedInt(str[2]) - parseRoundedInt(str[0]));
      state.setHeight(parseRoundedInt(str[3]) - parseRoundedInt(str[1]));
    } catch (Throwable t) {
      System.err.println("AlpV5Loader.processState(): could not parse width and/or height");
    }

    String text = getChildTextTrimmed(root, "EntryAction");
    if (text != null) {
      state.setEntryAction(applyReplacements(text));
    }

    text = getChildTextTrimmed(root, "ExitAction");
    if (text != null) {
      state.setExitAction(applyReplacements(text));
    }

    return state;
  }

  /**
   * An Initial with a Parent is an initial pointer inside a state; without one it is the
   * statechart's entry point, named later after the statechart. Only its first and last points are
   * kept.
   */
  private static InitialStatePointer loadInitialState(Element root, ActiveObjectClass agent) {
    InitialStatePointer pseudoState = ModelFactory.create(
        root.getAttributeValue("Parent") != null ?
            InitialStatePointer.class :
            EntryPoint.class,
      agent);
    loadCommonProperties(pseudoState, root);
    applyPolylinePoints(pseudoState, root, true);

    String text = getChildTextTrimmed(root, "Action");
    if (text != null) {
      pseudoState.setAction(applyReplacements(text));
    }

    return pseudoState;
  }

  /**
   * Builds a transition; the Guard is read after the trigger, and loadStateChartElements() later
   * moves it to the condition if the transition leaves a branch.
   */
  private static Transition loadTransition(Model model, Element root, ActiveObjectClass agent) {
    Transition transition = ModelFactory.create(Transition.class, agent);
    loadCommonProperties(transition, root);
    applyPolylinePoints(transition, root, false);

    String text = getChildTextTrimmed(root, "Action");
    if (text != null) {
      transition.setAction(applyReplacements(text));
    }

    String type = root.getAttributeValue("Type");
    if (type != null) {
      try {
        int t = Integer.parseInt(type);

        // When several trigger bits are set the later test wins: 0x0A (bits 0x02 and 0x08) ends as
        // a condition trigger with the trigger text as condition, although its timeout was set
        // first.
        String trigger = applyReplacements(getChildTextTrimmed(root, "Trigger"));

        // the type is a bit mask, every set bit is processed
        if ((t & 0x01) != 0) {
          // Bit 0x01 means an immediate timeout of 0 in the model's time unit; bit 0x02 uses the
          // trigger text as the timeout.
          transition.setTrigger(TriggerEnum.timeout);
          transition.setTimeout(new CodeUnitValue("0", TimeUnits.valueOf(model.getModelTimeUnit())));
        }

        if ((t & 0x02) != 0) {
          transition.setTrigger(TriggerEnum.timeout);
          if (trigger != null) {
            transition.setTimeout(new CodeUnitValue(trigger, TimeUnits.valueOf(model.getModelTimeUnit())));
          }
        }

        // Bits 0x04 and 0x10 both give a message trigger; an empty or missing trigger leaves the
        // message type unset.
        if ((t & 0x04) != 0 || (t & 0x10) != 0) {
          transition.setTrigger(TriggerEnum.message);
          if (trigger != null && trigger.length() > 0) {
            // check if it's a string
            char ch = trigger.charAt(0);
            // A string literal such as "\"go\"" filters String messages equal to it; "new
            // Order(5)" gives type Order with that expression as the value to equal; any other
            // text is taken as the message type and accepted unconditionally.
            if (ch == '"') {
              transition.setMessageType("String");
              transition.setEqualsExpression(applyReplacements(trigger));
              transition.setFilterType(MessageFilterTypeEnum.equalsTo);
            } else if (trigger.startsWith("new ")) {
              int index = trigger.indexOf('(');
              transition.setMessageType(trigger.substring(4, index >= 0 ? index : trigger.length()));
              transition.setEqualsExpression(applyReplacements(trigger));
              transition.setFilterType(MessageFilterTypeEnum.equalsTo);
            } else {
              transition.setMessageType(trigger);
              transition.setFilterType(MessageFilterTypeEnum.unconditionally);
            }
          }
        }

        // Bit 0x08 gives a condition trigger with the trigger text as condition.
        if ((t & 0x08) != 0) {
          transition.setTrigger(TriggerEnum.condition);
          if (trigger != null) {
            transition.setCondition(trigger);
          }
        }

        // Bit 0x20 marks the default transition whatever the trigger bits are.
        transition.setDefaultTransition((t & 0x20) != 0);

        if ((t & 0x40) != 0) {
          // Bit 0x40 is tested last, so a rate trigger overrides any trigger chosen above.
          transition.setTrigger(TriggerEnum.rate);
          if (trigger != null) {
            transition.setRate(new CodeUnitValue(trigger, RateUnits.valueOf(model.getModelTimeUnit())));
          }
        }
      } catch (NumberFormatException e) {
        System.err.println("AlpV5Loader.processTransition(): unknown transition type: " + transition);
      }
    }

    text = getChildTextTrimmed(root, "Guard");
    if (text != null) {
      transition.setGuard(applyReplacements(text));
    }

    return transition;
  }

  private static void loadCommonProperties(AbstractStateChartElement o, Element root) {
    applyGraphicalPosition(o, root, 0, 0);

    // names with spaces become camel case
    String value = o.getName();
    // E.g. "Waiting for part" becomes "WaitingForPart"; the first character keeps its case and
    // repeated spaces count as one.
    if (value.indexOf(' ') >= 0) {
      StringBuffer sb = new StringBuffer(value.length());
      boolean upperCase = false;
      for (int i = 0; i < value.length(); i++) {
        char c = value.charAt(i);
        if (c == ' ') {
          upperCase = true;
        } else {
          sb.append(upperCase ? Character.toUpperCase(c) : c);
          upperCase = false;
        }
      }
      o.setName(sb.toString());
    }

    // The label moves 10 units down from the offset applyGraphicalPosition() gave it.
    o.getLabel().setY(o.getLabel().getY() + 10);
  }


  // Bounding box of the given statechart elements, or null for an empty list
  private static org.eclipse.draw2d.geometry.Rectangle computeBounds(List<AbstractStateChartElement> elements)
  {
    // Polyline elements use the bounds of their points moved to the element's position. Others
    // start as an empty box at their position: branches grow by the branch figure size and final
    // and history states by 16 on each side, states take their width and height, and anything else
    // stays empty.
    org.eclipse.draw2d.geometry.Rectangle bounds = null;
    for (AbstractStateChartElement element : elements) {
      org.eclipse.draw2d.geometry.Rectangle elementBounds;
      if (element instanceof IPolylineModel) {
        elementBounds = ((PointList)((IPolylineModel)element).getPointList()).getBounds().getCopy()
            .translate((int)element.getX(), (int)element.getY());
      }
      else {
        elementBounds = new org.eclipse.draw2d.geometry.Rectangle((int)element.getX(), (int)element.getY(), 0, 0);
        if (element instanceof Branch)
          elementBounds.expand(BranchFigure.SIZE.width, BranchFigure.SIZE.height);
        else if (element instanceof FinalState)
          elementBounds.expand(16, 16);
        else if (element instanceof HistoryState)
          elementBounds.expand(16, 16);
        else if (element instanceof State) {
          State state = (State)element;
          elementBounds.setSize((int)state.getWidth(), (int)state.getHeight());
        }
      }
      if (bounds != null) {
        bounds.union(elementBounds);
        continue;
      }
      bounds = elementBounds.getCopy();
    }
    return bounds;
  }

  /**
   * Shifts every element by the same offset; used to move a whole statechart into place.
   */
  private static void translateElements(List<? extends AbstractGraphicalElement> elements, int dx, int dy)
  {
    for (AbstractGraphicalElement element : elements) {
      element.setX(element.getX() + dx);
      element.setY(element.getY() + dy);
    }
  }
    
  // ======================================================================= //
  // Element (Control and Shape) creation
  // ======================================================================= //
    
  private static AbstractGraphicalElement createElement(Element xml, IContainer parent, Map<String, EmbeddedObjectPresentation> encap, List<Pair<Control, String>> varNames, Model model)
  {
    // Dispatches on the XML tag; tags not listed yield null and are skipped. Pivot builds a Group,
    // and Encapsulated builds a presentation that is also stored in encap under the name of the
    // object it presents.
    String name = xml.getName();
    
    if(name.equals("Rectangle"))
      return createRectangle(xml, parent);
    if(name.equals("RoundRect"))
      return createRoundRectangle(xml, parent);
    if(name.equals("Oval"))
      return createOval(xml, parent);
    if(name.equals("PolyLine"))
      return createPolyline(xml, parent);
    if(name.equals("Line"))
      return createLine(xml, parent);
    if(name.equals("Text"))
      return createText(xml, parent);
    
    if(name.equals("Pivot"))
      return createGroup(xml, parent);
    if(name.equals("Image"))
      return createImage(xml, parent, model);
    if(name.equals("Encapsulated"))
      return createEmbeddedObjectPresentation(xml, encap);
    
    if(name.equals("Button"))
      return createButton(xml, parent, varNames);
    if(name.equals("Checkbox"))
      return createCheckBox(xml, parent, varNames);
    if(name.equals("Groupbox"))
      return createRadioButtons(xml, parent, varNames);
    if(name.equals("Slider"))
      return createSlider(xml, parent, varNames);
    if(name.equals("Editbox"))
      return createEditBox(xml, parent, varNames);

    return null;
  }
  
  // ======================================================================= //
  // Controls and shapes
  // ======================================================================= //
 
  private static Button createButton(Element xml, IContainer parent, List<Pair<Control, String>> varNames)
  {
    Button button = ModelFactory.create(Button.class, parent);
    applyControlAttributes(button, xml, varNames);
    
    // A missing Label keeps the control's default caption.
    String label = xml.getAttributeValue("Label");
    if (label != null)
      button.setLabelText(label);
    
    return button;
  }
  
  private static CheckBox createCheckBox(Element xml, IContainer parent, List<Pair<Control, String>> varNames)
  {
    CheckBox checkbox = ModelFactory.create(CheckBox.class, parent);
    applyControlAttributes(checkbox, xml, varNames);
    
    String label = xml.getAttributeValue("Label");
    if (label != null)
      checkbox.setLabelText(label);
    
    return checkbox;
  }
  
  private static RadioButtons createRadioButtons(Element xml, IContainer parent, List<Pair<Control, String>> varNames)
  {
    RadioButtons radioButtons = ModelFactory.create(RadioButtons.class, parent);
    applyControlAttributes(radioButtons, xml, varNames);
    
    Element xmlValues = xml.getChild("Buttons");
    
    // Only buttons with a Label become values, in XML order; the orientation is set only when a
    // Buttons element exists and is horizontal only when the Horizontal flag is set.
    if (xmlValues != null) {
      List<Element> xmlButtons = xmlValues.getChildren("Button");
      List<String> buttons = new ArrayList<String>(xmlButtons.size());
      for (Element xmlButton : xmlButtons) {
        String label = xmlButton.getAttributeValue("Label");
        if (label != null)
          buttons.add(label);
      }
      
      radioButtons.setValues(buttons.toArray(new String[buttons.size()]));
      radioButtons.setOrientation(isFlagSet(xml, "Horizontal") ?  OrientationEnum.HORIZONTAL : OrientationEnum.VERTICAL);
      
      return radioButtons;
    }
    else {
      return radioButtons;
    }
  }
  
  private static Slider createSlider(Element xml, IContainer parent, List<Pair<Control, String>> varNames)
  {
    Slider slider = ModelFactory.create(Slider.class, parent);
    applyControlAttributes(slider, xml, varNames);
    
    // Sliders are horizontal unless the Vertical flag is set; min and max are stored as code after
    // renaming.
    slider.setOrientation(isFlagSet(xml, "Vertical") ?  OrientationEnum.VERTICAL : OrientationEnum.HORIZONTAL);
    
    String minValue = xml.getAttributeValue("MinValue");
    if (minValue != null) slider.setMinValue(applyReplacements(minValue));
    
    String maxValue = xml.getAttributeValue("MaxValue");
    if (maxValue != null) slider.setMaxValue(applyReplacements(maxValue));
    
    return slider;
  }
  
  private static EditBox createEditBox(Element xml, IContainer parent, List<Pair<Control, String>> varNames)
  {
    EditBox editBox = ModelFactory.create(EditBox.class, parent);
    // Edit boxes take the text control path, which adds font handling to the common control
    // attributes.
    applyTextAttributes(editBox, xml, varNames);
    
    return editBox;
  }
  
  /**
   * An absent or unparsable Font leaves the control's default font.
   */
  private static void applyTextAttributes(ControlWithText textControl, Element xml, List<Pair<Control, String>> varNames)
  {
    applyControlAttributes(textControl, xml, varNames);
    
    Font font = parseFont(xml.getAttributeValue("Font"));
    
    if(font != null)
      textControl.setFont(font);
  }
  
  /**
   * Copies attributes shared by all controls: position, replication, visibility and coordinate
   * code, action code, variable binding, enable expression, size from Rect and size code. Fill
   * color is applied only to controls outside the listed kinds, and a missing Brush then gives
   * opaque white.
   */
  private static void applyControlAttributes(Control control, Element xml, List<Pair<Control, String>> varNames)
  {
    // Position and size
    applyGraphicalPosition(control, xml, 0, 0);

    // Replication
    String replXML = xml.getAttributeValue("Replication");
    if(replXML != null) 
      control.setReplicationCode(new CodeValue(applyReplacements(replXML)));

    // visibility code
    String visibleExpr = xml.getAttributeValue("Visible");
    if (visibleExpr != null)
      control.setVisibleCode(applyReplacements(visibleExpr));
    
    // X coordinate code
    String xExpr = xml.getAttributeValue("PosX");
    if (xExpr != null)
      control.setXCode(applyReplacements(xExpr));

    // Y coordinate code
    String yExpr = xml.getAttributeValue("PosY");
    if (yExpr != null)
      control.setYCode(applyReplacements(yExpr));

    // Action code is renamed first, then each unqualified getValue() becomes value, so "x =
    // getValue();" turns into "x = value;".
    String action = getChildTextTrimmed(xml, "EventHandlingCode");
    if(action != null) {
      Matcher m = GET_VALUE_PATTERN.matcher(applyReplacements(action));
      control.setActionCode(m.replaceAll("value"));
    }
    
    // The name is not resolved here; bindControlsToVariables() does that once all variables exist.
    String varName = xml.getAttributeValue("VariableName");
    if(varName != null)
      varNames.add(new Pair<Control, String>(control, varName));

    String enableExpr = xml.getAttributeValue("EnableExpr");
    if (enableExpr != null)
      control.setEnableExpression(applyReplacements(enableExpr));

    // Width and height come from Rect's corners, e.g. "10 20 110 45" gives 100 by 25; a parse
    // failure is logged and leaves what was not yet parsed unchanged.
    try {
      String[] rect = SPACE_PATTERN.split(xml.getAttributeValue("Rect"));
      int left = parseRoundedInt(rect[0]);
      int right = parseRoundedInt(rect[2]);
      control.setWidth(right - left);
      int top = parseRoundedInt(rect[1]);
      int bottom = parseRoundedInt(rect[3]);
      control.setHeight(bottom - top);
    }
    catch(Throwable t) {
      System.err.println("AlpV5Loader.parseControlAttributes(): could not parse width and/or height");
    }

    String width = xml.getAttributeValue("Width");
    if (width != null)
      control.setWidthCode(applyReplacements(width));

    String height = xml.getAttributeValue("Height");
    if (height != null)
      control.setHeightCode(applyReplacements(height));

    // don't set fill color for button / checkbox / radio button / progress bar / slider
    if (control instanceof Button
        || control instanceof CheckBox
        || control instanceof RadioButtons
        || (Object)control instanceof ProgressBar
        || control instanceof Slider) {
      return;
    }

    // fill color
    String fillColor = xml.getAttributeValue("Brush");
    // A Brush that fails to parse is logged and leaves the default fill.
    if (fillColor != null) {
      try {
        control.setFillColor(parseColor(fillColor));
      }
      catch(Throwable t) {
        System.err.println("AlpV5Loader.parseControlAttributes(): could not parse fill color");
      }
    }
    else
      control.setFillColor(0xFFFFFFFF);

    // fill color code
    fillColor = xml.getAttributeValue("FillColor");
    if (fillColor != null)
      control.setFillColorCode(applyReplacements(fillColor));
  }
  
  /**
   * Builds an image with size from Rect, static rotation from Orientation, rotation code, and one
   * resource reference per Images item.
   */
  private static Image createImage(Element xml, IContainer parent, Model model)
  {
    Image image = ModelFactory.create(Image.class, parent);
    applyShapeAttributes(image, xml);

    try {
      String rect = xml.getAttributeValue("Rect");
      String[] positions = SPACE_PATTERN.split(rect);
      int left = parseRoundedInt(positions[0]);
      int right = parseRoundedInt(positions[2]);
      image.setWidth(right - left);
      int top = parseRoundedInt(positions[1]);
      int bottom = parseRoundedInt(positions[3]);
      image.setHeight(bottom - top);
    }
    catch(Throwable t) {
      System.err.println("AlpV5Loader.processImage(): could not parse width and/or height");
    }

    String widthCode = xml.getAttributeValue("Width");
    if(widthCode != null)
      image.setWidthCode(applyReplacements(widthCode));

    String heightCode = xml.getAttributeValue("Height");
    if(heightCode != null)
      image.setHeightCode(applyReplacements(heightCode));

    String orientation = xml.getAttributeValue("Orientation");
    if(orientation != null) {
      try {
        image.setRotation(parseRoundedInt(orientation));
      }
      catch(Throwable t) {
        System.err.println("AlpV5Loader.processImage(): could not parse rotation");
      }
    }

    String rotationCode = xml.getAttributeValue("Rotation");
    if(rotationCode != null)
      image.setRotationCode(applyReplacements(rotationCode));

    image.setOriginalSize(isFlagSet(xml, "OriginalSize"));

    String indexExpr = xml.getAttributeValue("ImageIndexExpr");
    if (indexExpr != null)
      image.setImageIndexExpression(applyReplacements(indexExpr));
    
    // some pictures are encoded inline
    // pictures are encoded as <Picture>base64-code</Picture>
    // write result to an intermediate temporary file
    Element pictures = xml.getChild("Images");
    if (pictures != null) {
      List<Element> xmlImages = pictures.getChildren("Item");
      for (Element pEl : xmlImages) {
        String fileName = pEl.getAttributeValue("File");
        // encoded pic?
        Element encoded = pEl.getChild("Picture");
        if (encoded != null) {
          try {
            // An inline picture is decoded with the MIME Base64 decoder, which skips line breaks,
            // into a temporary file deleted on exit, and its path replaces the file name. If the
            // temporary file cannot be created, the File attribute is used as is.
            File decoded = File.createTempFile(fileName + ".tmp.", ".tmp");
            decoded.deleteOnExit();
            //overwrite filename
            fileName = decoded.getCanonicalPath();
            try (FileOutputStream fos = new FileOutputStream(decoded)) {
              fos.write(Base64.getMimeDecoder().decode(encoded.getText().getBytes()));
            }
          } catch (IOException ex) {
            System.err.println("AlpV5Loader.processImage(): couldnot extract embedded picture");
            ex.printStackTrace();
          }
        }
        // An item with neither a File attribute nor a picture adds no reference.
        if (fileName != null ) {
          image.addImageResourceRef(createResourceReference(model, fileName));
        }
      }
    }
        
    return image;
  }

  /**
   * Reuses a resource the model already has under this file name or adds a new one, then refers to
   * it by its owner's package and its path.
   */
  private static ResourceReference createResourceReference(Model model, String fileName)
  {
    Resource resource = findOrCreateResource(model, fileName);
    String packageName = resource.getPackageReferencableParent().getJavaPackageName();
    String name = resource.getPath();
    return new ResourceReference(packageName, name);
  }

  private static Resource findOrCreateResource(Model model, String fileName)
  {
    Resource resource = model.getResourceManager().find(fileName);
    if (resource != null)
      return resource;

    Resource newResource = new Resource(fileName);
    model.addModelElement(newResource);
    return newResource;
  }
  
  private static Group createGroup(Element xml, IContainer parent)
  {
    Group group = ModelFactory.create(Group.class, parent);
    applyShapeAttributes(group, xml);

    try {
      String rect = xml.getAttributeValue("Rect");
      String[] positions = SPACE_PATTERN.split(rect);
      // A group is placed at the centre of its Rect: "10 20 50 60" gives (30, 40).
      group.setX(roundToInt((Double.parseDouble(positions[0]) + Double.parseDouble(positions[2])) / 2));
      group.setY(roundToInt((Double.parseDouble(positions[1]) + Double.parseDouble(positions[3])) / 2));
    }
    catch(Throwable t) {
      System.err.println("AlpV5Loader.processGroup(): error when parsing pos");
    }

    // UpdateCode becomes the on-draw code, and ScaleExpr is used for both axes.
    String updateCode = getChildTextTrimmed(xml, "UpdateCode");
    if(updateCode != null)
      group.setOnDrawCode(applyReplacements(updateCode));

    String orientation = xml.getAttributeValue("Orientation");
    if(orientation != null) {
      try {
        group.setRotation(parseRoundedInt(orientation));
      }
      catch(Throwable t) {
        System.err.println("AlpV5Loader.processGroup(): could not parse rotation");
      }
    }

    String rotationCode = xml.getAttributeValue("Rotation");
    if(rotationCode != null)
      group.setRotationCode(applyReplacements(rotationCode));

    String scale = xml.getAttributeValue("ScaleExpr");
    if(scale != null) {
      group.setScaleXCode(applyReplacements(scale));
      group.setScaleYCode(applyReplacements(scale));
    }

    return group;
  }
  
  private static Text createText(Element xml, IContainer parent)
  {
    Text text = ModelFactory.create(Text.class, parent);
    applyShapeAttributes(text, xml);

    // Texts are left-aligned and black unless Brush gives a color; the static Text and the
    // TextExpr code may both be set.
    text.setAlignment(AlignmentEnum.LEFT);

    String textColor = xml.getAttributeValue("Brush");
    if(textColor != null) {
      try {
        text.setColor(parseColor(textColor));
      }
      catch(Throwable t) {
        System.err.println("AlpV5Loader.processText(): could not parse fill color");
      }
    }
    else
      text.setColor(0xFF000000);

    // fill color code
    textColor = xml.getAttributeValue("FillColor");
    if (textColor != null)
      text.setColorCode(applyReplacements(textColor));

    Font font = parseFont(xml.getAttributeValue("Font"));
    if(font != null)
      text.setFont(font);

    String orientation = xml.getAttributeValue("Orientation");
    if(orientation != null) {
      try {
        text.setRotation(parseRoundedInt(orientation));
      }
      catch(Throwable t) {
        System.err.println("AlpV5Loader.processText(): could not parse rotation");
      }
    }

    String rotationCode = xml.getAttributeValue("Rotation");
    if(rotationCode != null)
      text.setRotationCode(applyReplacements(rotationCode));

    String value = getChildTextTrimmed(xml, "Text");
    if(value != null)
      text.setText(value);

    String textExpr = getChildTextTrimmed(xml, "TextExpr");
    if(textExpr != null)
      text.setTextCode(applyReplacements(textExpr));

    return text;
  }

  private static Line createLine(Element lineXML, IContainer parent)
  {
    Line line = ModelFactory.create(Line.class, parent);
    applyLineAttributes(line, lineXML);

    // Points holds begin and end, and dx and dy are end minus begin, rounded; the begin position
    // itself comes from Pos, Rect or Points through applyGraphicalPosition().
    String points = lineXML.getAttributeValue("Points");
    if(points != null) {
      String[] positions = SPACE_PATTERN.split(points);

      try {
        line.setDX(roundToInt(Double.parseDouble(positions[2])-Double.parseDouble(positions[0])));
        line.setDY(roundToInt(Double.parseDouble(positions[3])-Double.parseDouble(positions[1])));
      }
      catch(NumberFormatException nfe) {
        System.err.println("AlpV5Loader.processPolyline(): couldnot parse points");
      }
    }

    // beginning point X and Y codes
    String beginX = applyReplacements(lineXML.getAttributeValue("BeginPointXExpr"));
    if(beginX != null)
      line.setXCode(beginX);
    String beginY = applyReplacements(lineXML.getAttributeValue("BeginPointYExpr"));
    if(beginY != null)
      line.setYCode(beginY);

    // ending point X and Y codes
    String endX = applyReplacements(lineXML.getAttributeValue("EndPointXExpr"));
    String endY = applyReplacements(lineXML.getAttributeValue("EndPointYExpr"));

    // if either X code is set, set dx code accordingly; do the same for the Y codes
    if(endX != null || beginX != null) {
      // A side without code uses its static coordinate: a line at x 10 with dx 30 and
      // BeginPointXExpr "a" gets dx code "40.0 - a".
      Object end = endX != null ? endX : Double.valueOf(line.getX() + line.getDX());
      Object start = beginX != null ? beginX : Double.valueOf(line.getX());
      line.setDXCode(end + " - " + start);
    }
    if(endY != null || beginY != null) {
      Object end = endY != null ? endY : Double.valueOf(line.getY() + line.getDY());
      Object start = beginY != null ? beginY : Double.valueOf(line.getY());
      line.setDYCode(end + " - " + start);
    }

    applyLineRotation(lineXML, line);

    return line;
  }

  /**
   * Builds a polyline with points relative to the first; fill defaults to opaque white, and
   * NumOfPoints, PointX and PointY become point code.
   */
  private static Polyline createPolyline(Element polylineXML, IContainer parent)
  {
    Polyline polyline = ModelFactory.create(Polyline.class, parent);
    applyLineAttributes(polyline, polylineXML);
    // copy points from the Points attribute
    applyPolylinePoints(polyline, polylineXML, false);
     
    polyline.setClosed(isFlagSet(polylineXML, "Closed"));

    String fillColor = polylineXML.getAttributeValue("Brush");
    if(fillColor != null) {
      try {
        polyline.setFillColor(parseColor(fillColor));
      }
      catch(Throwable t) {
        System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse fill color");
      }
    }
    else
      polyline.setFillColor(0xFFFFFFFF);

    // fill color code
    fillColor = polylineXML.getAttributeValue("FillColor");
    if (fillColor != null)
      polyline.setFillColorCode(applyReplacements(fillColor));

    // Apply polyline codes
    String value = polylineXML.getAttributeValue("NumOfPoints");
    if (value != null)
      polyline.setPointsCode(applyReplacements(value));

    value = polylineXML.getAttributeValue("PointX");
    if (value != null)
      polyline.setDXCode(applyReplacements(value));

    value = polylineXML.getAttributeValue("PointY");
    if (value != null)
      polyline.setDYCode(applyReplacements(value));

    applyLineRotation(polylineXML, polyline);

    return polyline;
  }
  
  /**
   * Parses a flat x y list into a point list shifted so the first point is at (0,0): "10 20 30 40
   * 50 60" gives (0,0), (20,20), (40,40). With justBeginAndEnd and at least two points only the
   * first and last pairs are kept. A bad number is logged and leaves the current points.
   */
  private static void applyPolylinePoints(IPolylineModel line, Element xml, boolean justBeginAndEnd)
  {
    String points = xml.getAttributeValue("Points"); 
    if (points != null) {
      try {
        String[] positions = SPACE_PATTERN.split(points);
        int[] nums;
        if (justBeginAndEnd && positions.length >=4) {
          nums = new int[4];
          nums[0] = parseRoundedInt(positions[0]);
          nums[1] = parseRoundedInt(positions[1]);
          nums[2] = parseRoundedInt(positions[positions.length - 2]);
          nums[3] = parseRoundedInt(positions[positions.length - 1]);
        } else {
          nums = new int[positions.length];
          for(int i = 0; i < positions.length; i++)
            nums[i] = parseRoundedInt(positions[i]);
        }

        GIntegerPointList pl = new GIntegerPointList(nums);
        pl.translate(pl.getFirstPoint().getNegated());
        line.setPointList(pl);
      } catch (NumberFormatException nfe) {
        System.err.println("AlpV5Loader.parsePolyLineModelPoints(): couldnot parse points");
      }
    }
  }
  
  /**
   * An arrow is drawn at an end only when its cap is "Arrow"; any other cap gives none.
   */
  private static void applyLineAttributes(BaseLine line, Element lineXML)
  {
    applyLineStyledShapeAttributes(line, lineXML);

    line.setBeginArrowStyle("Arrow".equals(lineXML.getAttributeValue("StartCap")) ? 1 : 0);
    line.setEndArrowStyle("Arrow".equals(lineXML.getAttributeValue("EndCap")) ? 1 : 0);
  }

  /**
   * Orientation, in degrees, is applied to the geometry, while Rotation is kept as code, prefixed
   * with the orientation in radians when that is not zero: orientation 90 and code "r" give
   * "-1.5707963267948966 + r".
   */
  private static void applyLineRotation(Element lineXML, BaseLine line)
  {
    // first apply orientation
    String orientation = lineXML.getAttributeValue("Orientation");
    int orientationVal = 0;
    if(orientation != null) {
      try {
        orientationVal = parseRoundedInt(orientation);
      }
      catch(Throwable t) {
        System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse rotation");
      }
    }

    if(orientationVal != 0) {
      rotateLine(line, -Math.toRadians(orientationVal));
    }

    // then apply rotation code
    String rotationCode = lineXML.getAttributeValue("Rotation");
    if(rotationCode != null)
      line.setRotationCode(orientationVal == 0 ? rotationCode : (-Math.toRadians(orientationVal) + " + " + applyReplacements(
              rotationCode)));
  }


	// Rotates the line by the given angle around its first point
	private static void rotateLine(BaseLine l, double angle)
	{
		// With the angle a equal to minus the orientation, x' = x cos a + y sin a and y' = -x sin
		// a + y cos a; for orientation 90, a line with dx 10 and dy 0 becomes dx 0, dy 10.
		// Polyline points turn about the first point, which stays put, and other line kinds throw
		// IllegalArgumentException.
		double sin = Math.sin(angle);
		double cos = Math.cos(angle);
		if (l instanceof Line)
		{
			Line line = (Line) l;
			double x1 = line.getDX();
			double y1 = line.getDY();
			line.setDX(roundToInt(x1 * cos + y1 * sin));
			line.setDY(roundToInt(x1 * -sin + y1 * cos));
		}
		else if (l instanceof Polyline)
		{
			Polyline polyline = (Polyline) l;
			GIntegerPointList pl = ((GIntegerPointList) polyline.getPointList()).getCopy();
			Point point = pl.getFirstPoint();
			for (int i = 1; i < pl.size(); i++)
			{
				Point p = pl.getPoint(i);
				int x1 = p.x - point.x;
				int y1 = p.y - point.y;
				p.x = point.x + roundToInt(x1 * cos + y1 * sin);
				p.y = point.y + roundToInt(x1 * -sin + y1 * cos);
				pl.setPoint(p, i);
			}
			polyline.setPointList(pl);
		}
		else
			throw new IllegalArgumentException("Unsupported BaseLine class: " + l.getClass());
	}

	/**
	 * Oval radii are half the Rect extents and its position is the centre: "0 0 40 20" gives radii
	 * 20 and 10 at (20, 10). Fill defaults to WHITE.
	 */
	private static Oval createOval(Element element, IContainer parent)
	{
		final Oval ret = ModelFactory.create(Oval.class, parent);
		applyLineStyledShapeAttributes(ret, element);

		try
		{
			final String[] sRect = SPACE_PATTERN.split(element.getAttributeValue("Rect"));
			final double[] rect = new double[sRect.length];
			for (int i = 0; i < sRect.length; i++)
				rect[i] = Double.parseDouble(sRect[i]);
			ret.setRadiusX(roundToInt((rect[2] - rect[0]) / 2.0));
			ret.setRadiusY(roundToInt((rect[3] - rect[1]) / 2.0));
			ret.setX(roundToInt((rect[2] + rect[0]) / 2.0));
			ret.setY(roundToInt((rect[3] + rect[1]) / 2.0));
		}
		catch (final Throwable t)
		{
			System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse width and/or height");
		}

		final String r1 = element.getAttributeValue("Radius1Expr");
		if (r1 != null)
			ret.setRadiusXCode(applyReplacements(r1));

		final String r2 = element.getAttributeValue("Radius2Expr");
		if (r2 != null)
			ret.setRadiusYCode(applyReplacements(r2));

		final String fillColor = element.getAttributeValue("Brush");
		if (fillColor != null)
		{
			try
			{
				ret.setFillColor(parseColor(fillColor));
			}
			catch (final Throwable t)
			{
				System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse fill color");
			}
		}
		else
			ret.setFillColor(WHITE);

		final String fillColorCode = element.getAttributeValue("FillColor");
		if (fillColorCode != null)
			ret.setFillColorCode(applyReplacements(fillColorCode));

		final String sRotation = element.getAttributeValue("Orientation");
		if (sRotation != null)
		{
			try
			{
				ret.setRotation(parseRoundedInt(sRotation));
			}
			catch (final Throwable t)
			{
				System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse rotation");
			}
		}

		final String rotation = element.getAttributeValue("Rotation");
		if (rotation != null)
			ret.setRotationCode(applyReplacements(rotation));

		return ret;
	}

	private static RoundRectangle createRoundRectangle(Element element, IContainer parent)
	{
		final RoundRectangle ret = ModelFactory.create(RoundRectangle.class, parent);
		applyRectangleAttributes(ret, element);
		String roundPoint;
		try
		{
			roundPoint = SPACE_PATTERN.split(element.getAttributeValue("RoundPoint"))[0];
			// RoundPoint's first number is halved: "12 12" gives an arc radius of 6, and since
			// integer division drops halves, 13 gives 6 as well.
			ret.setArcRadius(parseRoundedInt(roundPoint) / 2);
		}
		catch (final Throwable t)
		{
			System.err.println("AlpV5Loader.processRoundRectangle(): could not parse arc radius");
		}

		final String radius = element.getAttributeValue("RadiusExpr");
		if (radius != null)
			ret.setRadiusCode(applyReplacements(radius));

		return ret;
	}

	private static Rectangle createRectangle(Element element, IContainer parent)
	{
		final Rectangle ret = ModelFactory.create(Rectangle.class, parent);
		applyRectangleAttributes(ret, element);
		return ret;
	}

	/**
	 * Shared by rectangles and rounded rectangles: width and height from Rect, size code, fill
	 * color defaulting to WHITE, static rotation from Orientation and rotation code from Rotation.
	 */
	private static void applyRectangleAttributes(Rectangle r, Element element)
	{
		applyLineStyledShapeAttributes(r, element);

		try
		{
			final String[] rect = SPACE_PATTERN.split(element.getAttributeValue("Rect"));
			r.setWidth(parseRoundedInt(rect[2]) - parseRoundedInt(rect[0]));
			r.setHeight(parseRoundedInt(rect[3]) - parseRoundedInt(rect[1]));
		}
		catch (final Throwable t)
		{
			System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse width and/or height");
		}

		final String wCode = element.getAttributeValue("Width");
		if (wCode != null)
			r.setWidthCode(applyReplacements(wCode));

		final String hCode = element.getAttributeValue("Height");
		if (hCode != null)
			r.setHeightCode(applyReplacements(hCode));

		final String fillColor = element.getAttributeValue("Brush");
		if (fillColor != null)
		{
			try
			{
				r.setFillColor(parseColor(fillColor));
			}
			catch (final Throwable t)
			{
				System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse fill color");
			}
		}
		else
			r.setFillColor(WHITE);

		final String fillColorCode = element.getAttributeValue("FillColor");
		if (fillColorCode != null)
			r.setFillColorCode(applyReplacements(fillColorCode));

		final String sRotation = element.getAttributeValue("Orientation");
		if (sRotation != null)
		{
			try
			{
				r.setRotation(parseRoundedInt(sRotation));
			}
			catch (final Throwable t)
			{
				System.err.println("AlpV5Loader.parseRectangleAttributes(): could not parse rotation");
			}
		}

		final String rotation = element.getAttributeValue("Rotation");
		if (rotation != null)
			r.setRotationCode(applyReplacements(rotation));
	}

	private static void applyLineStyledShapeAttributes(AbstractLineStyledShape shape, Element element)
	{
		applyShapeAttributes(shape, element);
		final String pen = element.getAttributeValue("Pen");
		if (pen != null)
		{
			try
			{
				final String[] aPen = SPACE_PATTERN.split(pen);
				shape.setLineColor(parseColor(aPen[0]));
				// Pen is "color width" with the width in tenths: "#000000 15" gives width 1,
				// because the rounded number is divided by 10 in integer arithmetic. Without a Pen
				// the line is BLACK.
				shape.setLineWidth(parseRoundedInt(aPen[1]) / 10);
			}
			catch (final Throwable t)
			{
				System.err.println("AlpV5Loader.parseLineStyledShapeAttributes(): could not parse pen info");
			}
		}
		else
			shape.setLineColor(BLACK);
		final String lineColor = element.getAttributeValue("LineColor");
		if (lineColor != null)
			shape.setLineColorCode(applyReplacements(lineColor));
		final String lineWidth = element.getAttributeValue("LineWidth");
		if (lineWidth != null)
			shape.setLineWidthCode(applyReplacements(lineWidth));
	}

	/**
	 * Common to every shape: name, position and label, then replication, visibility and coordinate
	 * code, each renamed through applyReplacements().
	 */
	private static void applyShapeAttributes(AbstractShape shape, Element element)
	{
		applyGraphicalPosition(shape, element, 0, 0);
		final String replication = element.getAttributeValue("Replication");
		if (replication != null)
			shape.setReplicationCode(new CodeValue(applyReplacements(replication)));
		final String visible = element.getAttributeValue("Visible");
		if (visible != null)
			shape.setVisibleCode(applyReplacements(visible));
		final String posX = element.getAttributeValue("PosX");
		if (posX != null)
			shape.setXCode(applyReplacements(posX));
		final String posY = element.getAttributeValue("PosY");
		if (posY != null)
			shape.setYCode(applyReplacements(posY));
	}

	private static EmbeddedObjectPresentation createEmbeddedObjectPresentation(Element element,
			Map<String, EmbeddedObjectPresentation> out)
	{
		// Built without ModelFactory, so the id and label are assigned here.
		final EmbeddedObjectPresentation ret = new EmbeddedObjectPresentation();
		assignIdAndLabel(ret);
		applyElementProperties(ret, element);

		final String rotation = element.getAttributeValue("Rotation");
		if (rotation != null)
			ret.setRotationCode(applyReplacements(rotation));

		// Keyed by the name of the object it presents, so loadStructureDiagram() can hand it to
		// the embedded object with that name; its own name becomes "<object>_presentation".
		final String presOf = element.getAttributeValue("EncapsulatedObjectName");
		if (presOf != null)
		{
			out.put(presOf, ret);
			ret.setName(presOf + "_presentation");
		}

		ret.setShowLabel(false);

		return ret;
	}

	/**
	 * Dispatches structure-diagram tags; x and y are the diagram shift, and the bounds let
	 * variables and ports on the border become public. Unknown tags yield null.
	 */
	private static AbstractModelElement createChildElement(final Element element, int x, int y,
			final IContainer parent, Model model, final Set<String> labelsInUse,
			Map<String, Environment> outgoingEnvironments, double xmin, double xmax, double ymin, double ymax)
	{
		if (element.getName().equals("Variable"))
			return createVariable(element, x, y, parent, model, labelsInUse, xmin, xmax, ymin, ymax);
		else if (element.getName().equals("Object"))
		{
			if (parent instanceof ActiveObjectClass)
				return createEmbeddedObject(element, x, y, (ActiveObjectClass) parent, model, outgoingEnvironments);
			else
				throw new IllegalArgumentException("Incorrect container for EmbeddedObject: " + parent);
		}
		else if (element.getName().equals("Port"))
			return createPort(element, x, y, parent, xmin, xmax, ymin, ymax);
		else if (element.getName().equals("Connector"))
			return createConnector(element, x, y, parent);
		else if (element.getName().equals("ChartTimer"))
			return createEvent(model, element, x, y, parent);
		else
			return null;
	}

	private static Event createEvent(final Model model, final Element element, int x, int y,
			final IContainer parent)
	{
		final Event ret = ModelFactory.create(Event.class, parent);
		applyGraphicalPosition(ret, element, x, y);
		final String timeout = element.getAttributeValue("Timeout");
		if (timeout != null)
			ret.setTimeout(new CodeUnitValue(timeout, TimeUnits.valueOf(model.getModelTimeUnit())));
		// A missing Type means user-controlled, "1" once and "2" cyclic; other values keep the
		// default mode. The timeout is in the model's time unit.
		final String type = element.getAttributeValue("Type");
		if (type == null)
			ret.setMode(EventTimeoutModeEnum.userControls);
		else if ("1".equals(type))
			ret.setMode(EventTimeoutModeEnum.occuresOnce);
		else if ("2".equals(type))
			ret.setMode(EventTimeoutModeEnum.cyclic);
		final String action = getChildTextTrimmed(element, "ExpiryAction");
		if (action != null)
			ret.setAction(applyReplacements(action));
		return ret;
	}

	private static Port createPort(final Element element, int x, int y, final IContainer parent, double xmin, double xmax,
			double ymin, double ymax)
	{
		final Port ret = ModelFactory.create(Port.class, parent);
		applyGraphicalPosition(ret, element, x, y);

		// A port is public when it lies on the border of the shifted structure-diagram bounds.
		final boolean isPublic = isPositionInRange(element, x, y, xmin, xmax, ymin, ymax);
		ret.setPublicFlag(isPublic);

		final String onReceive = element.getChildText("OnReceiveAction");
		if (onReceive != null)
			ret.setOnReceiveAction(onReceive.trim());
		final String onSend = element.getChildText("OnSendAction");
		if (onSend != null)
			ret.setOnSendAction(onSend.trim());
		// A non-blank MessageType sets both the incoming and the outgoing message type.
		final String serializableObjectType = element.getAttributeValue("MessageType");
		if (serializableObjectType != null)
		{
			final String t = serializableObjectType.trim();
			if (t.length() > 0)
			{
				ret.setIncomingMessageType(t);
				ret.setOutgoingMessageType(t);
			}
		}
		return ret;
	}

	/**
	 * Position comes from applyGraphicalPosition() and points from Points, relative to the first;
	 * the ends are wired later by loadStructureDiagram().
	 */
	private static Connector createConnector(final Element element, int x, int y, final IContainer parent)
	{
		final Connector ret = ModelFactory.create(Connector.class, parent);
		applyGraphicalPosition(ret, element, x, y);
		applyPolylinePoints(ret, element, false);
		return ret;
	}

	/**
	 * Builds an embedded object, or returns null for agent-based and business-graphics objects.
	 * Parameters are taken from Items that have both Name and Value. Enterprise-library objects
	 * move to the new package, get their parameters rewritten under the old class name and then
	 * take the new class name. The position is shifted back by OriginOffset.
	 */
	private static EmbeddedObject createEmbeddedObject(final Element element, int x, int y,
			final ActiveObjectClass parent, Model model, final Map<String, Environment> outgoingEnvironments)
	{
		
		String type = element.getAttributeValue("Type");
		String objectType = null;
		String packageName = null;
		if (type != null)
		{
			// Type "a.b.Queue" gives class "Queue" and package "a.b"; a type without dots gets an
			// empty package, replaced later by the model's.
			int dotPos = type.lastIndexOf('.');
			objectType = dotPos >= 0 ? type.substring(dotPos + 1) : type;
			packageName = dotPos >= 0 ? type.substring(0, dotPos) : "";
		}
		java.util.List<ParamNameValue> params = null;
		Element parameters = element.getChild("Parameters");
		if (parameters != null)
		{
			java.util.List<Element> ps = (java.util.List<Element>) parameters.getChildren("Item");
			params = new ArrayList<ParamNameValue>(ps.size());
			for (Element paramElem : ps)
			{
				String name = paramElem.getAttributeValue("Name");
				String val = paramElem.getAttributeValue("Value");
				if (name != null && val != null)
				{
					params.add(new ParamNameValue(name, new CodeValue(applyReplacements(val)), null));
				}
			}
		}

		// The settings of an AgentBase object go to the parent class's agent properties and to a
		// new Environment stored under the parent's name, which loadModel() later clones into
		// classes that embed the parent; no embedded object is created.
		if ("com.miremex.lib.agent_based_library.AgentBase".equals(type))
		{
			//agent based objects are not imported themselves: their settings go to the parent class and its environment
			if (params != null)
			{
				// Time is continuous unless given as "DISCRETE"; only discrete time turns on steps
				// and copies the step code.
				boolean discrete = "DISCRETE".equals(findParamCode(params, "Time", "CONTINUOUS"));

				ParamNameValue vel = findParam(params, "Velocity");
				if (vel != null && vel.getValue() instanceof IStringCodeValue)
				{
					IStringCodeValue v = controlDefaults.resolveUnitValue(model, (IStringCodeValue)vel.getValue(), null);
					if (v == null)
						parent.getAgentProperties().setVelocityCode(new CodeUnitValue("10", SpeedUnits.MPS));
					else
						parent.getAgentProperties().setVelocityCode((CodeUnitValue)v);
				}
				if (parent.getAgentLink() != null)
				{
					parent.getAgentLink().setOnReceive(findParamCode(params, "OnReceive", null));
				}
				else
					ErrorHandlingUtils.log(MireMexCorePlugin.getDefault(), 4,
							"Agent link is null for imported AOC");

				if (discrete)
				{
					parent.getAgentProperties().setBeforeStepCode(findParamCode(params, "OnBeforeStep", null));
					parent.getAgentProperties().setOnStepCode(findParamCode(params, "OnStep", null));
				}


				//environment of the parent class, with the space, network and layout settings
				Environment env = ModelFactory.create(Environment.class, parent);
				env.setX(0.0);
				env.setY(0.0);
				env.setEnableSteps(discrete);
				if (discrete)
				{
					env.setBeforeStepCode(findParamCode(params, "OnBeforeStepGlobal", null));
					env.setAfterStepCode(findParamCode(params, "OnStepGlobal", null));
				}

				boolean spaceDiscrete = "DISCRETE".equals(findParamCode(params, "Space", "CONTINUOUS"));
				env.setSpaceType(spaceDiscrete ? SpaceTypeEnum.DISCRETE : SpaceTypeEnum.CONTINUOUS);
				if (spaceDiscrete)
				{
					env.setColumnsCountCode(findParamCode(params, "SpaceColumns", "100"));
					env.setRowsCountCode(findParamCode(params, "SpaceRows", "100"));
					String cellSize = findParamCode(params, "CellWidth", "5");
					// In discrete space the size is the cell width times the counts, kept as code:
					// with the defaults the width is "(5) * (100)". The neighborhood is Euclidean
					// unless another value is given, which gives Moore.
					env.setWidthCode("(" + cellSize + ") * (" + env.getColumnsCountCode() + ")");
					env.setHeightCode("(" + cellSize+ ") * (" + env.getRowsCountCode() + ")");
					env.setNeigborhoodType("EUCLIDIAN".equals(
							findParamCode(params, "Neighborhood", "EUCLIDIAN"))
							? NeigborhoodTypeEnum.EUCLIDIAN : NeigborhoodTypeEnum.MOORE);
				}
				else
				{
					env.setWidthCode(findParamCode(params, "SpaceWidth", "500"));
					env.setHeightCode(findParamCode(params, "SpaceHeight", "500"));
					parent.getAgentProperties().setOnArrival(findParamCode(params, "OnArrival", null));
				}

				// A network type of NONE turns off apply-on-startup and maps to user-defined; each
				// named type copies its own parameters with defaults, and an unknown name keeps
				// the default type.
				String networkType = findParamCode(params, "DefaultNetwork", "NONE");
				env.setNetworkTypeApplyOnStartup(!networkType.equals("NONE"));
				if (networkType.equals("NONE"))
					env.setNetworkType(NetworkTypeEnum.USER_DEF);
				else if (networkType.equals("RANDOM"))
				{
					env.setNetworkType(NetworkTypeEnum.RANDOM);
					env.setConnectionsPerAgentCode(findParamCode(params, "ContactsPerAgent", "2"));
				}
				else if (networkType.equals("ALL IN RANGE"))
				{
					env.setNetworkType(NetworkTypeEnum.DISTANCE_BASED);
					env.setConnectionsRangeCode(findParamCode(params, "ContactRange", "50"));
				}
				else if (networkType.equals("RING LATTICE"))
				{
					env.setNetworkType(NetworkTypeEnum.RING_LATTICE);
					env.setConnectionsPerAgentCode(findParamCode(params, "ContactsPerAgent", "2"));
				}
				else if (networkType.equals("SMALL WORLD"))
				{
					env.setNetworkType(NetworkTypeEnum.SMALL_WORLD);
					env.setConnectionsPerAgentCode(findParamCode(params, "ContactsPerAgent", "2"));
					env.setNeighborLinkFractionCode(findParamCode(params,
							"NeighborLinkProbability", "0.95"));
				}
				else if (networkType.equals("SCALE FREE"))
				{
					env.setNetworkType(NetworkTypeEnum.SCALE_FREE);
					env.setMCode(findParamCode(params, "ScaleFreeM", "10"));
				}
				else if (networkType.equals("USER DEFINED"))
					env.setNetworkType(NetworkTypeEnum.USER_DEF);
				// The layout is read from DefaultLayoutDiscrete or DefaultLayoutContinuous
				// according to the space type, with RANDOM as default.
				String networkLayout = findParamCode(params,
						spaceDiscrete ? "DefaultLayoutDiscrete" : "DefaultLayoutContinuous",
						"RANDOM");
				env.setLayoutTypeApplyOnStartup(!networkLayout.equals("NONE"));
				if (networkLayout.equals("NONE"))
					env.setLayoutType(LayoutTypeEnum.USER_DEF);
				else if (networkLayout.equals("RANDOM"))
					env.setLayoutType(LayoutTypeEnum.RANDOM);
				else if (networkLayout.equals("ARRANGED"))
					env.setLayoutType(LayoutTypeEnum.ARRANGED);
				else if (networkLayout.equals("RING"))
					env.setLayoutType(LayoutTypeEnum.RING);
				else if (networkLayout.equals("SPRING MASS"))
					env.setLayoutType(LayoutTypeEnum.SPRING_MASS);

				// Keyed by simple class name; a second AgentBase object in the same class replaces
				// the earlier environment.
				outgoingEnvironments.put(parent.getName(), env);
			}
			return null;
		}

		//objects from the business graphics library are skipped
		if (type != null && type.startsWith("com.miremex.lib.business_graphics_library."))
			return null;

		if (objectType != null && type != null &&
				type.startsWith("com.miremex.lib.enterprise_library."))
		{
			packageName = "com.miremex.libraries.enterprise";
			// Overrides are looked up with the old class name before the alias replaces it; an
			// object without parameters gets an empty list so the overrides can add to it.
			ParamOverrides overrides = getPropertyMappers().get(objectType);
			String mapped = getClassAliases().get(objectType);
			if (mapped != null)
				objectType = mapped;
			if (overrides != null)
			{
				if (params == null)
					params = new ArrayList<>();
				overrides.applyOverrides(params);
			}
		}

		final EmbeddedObject ret = new EmbeddedObject();

		assignIdAndLabel(ret);
		applyGraphicalPosition(ret, element, x, y);
		try
		{
			// OriginOffset is subtracted from the position; a missing or bad offset is logged and
			// leaves the position as it was.
			final String[] offsets = SPACE_PATTERN.split(element.getAttributeValue("OriginOffset"));
			ret.setX(ret.getX() - parseRoundedInt(offsets[0]));
			ret.setY(ret.getY() - parseRoundedInt(offsets[1]));
		}
		catch (final Throwable t)
		{
			System.err.println("AlpV5Loader.processEmbeddedObject(): error parsing coordinates (origin offset)");
		}

		if (objectType != null)
		{
			// A type without a package refers to a class of this model.
			final String packageStr = (packageName == null || packageName.length() == 0) ?
					model.getJavaPackageName() : packageName;
			ret.setAocReference(new ClassReference<ActiveObjectClass>(packageStr, objectType));
		}
		final String replicationFactor = element.getAttributeValue("ReplicationFactor");
		if (replicationFactor != null)
		{
			ret.setReplicationCode(new CodeValue(applyReplacements(replicationFactor)));
			ret.setReplicatedFlag(true);
		}
		if (params != null)
			ret.setParamNameValues(params);
		return ret;
	}



    /**
     * Code of the first parameter with this name; a parameter present without a value gives null,
     * while a missing one gives defaultValue.
     */
    @SuppressWarnings("unchecked")
    private static String findParamCode(List<ParamNameValue> list,
                                        String name, String defaultValue) {
        for (ParamNameValue pv : list) {
            if (name.equals(pv.getName())) {
                return (pv.getValue() == null) ? null : pv.getValue().getCode();
            }
        }
        return defaultValue;
    }

    /**
     * First parameter with this name, or null.
     */
    @SuppressWarnings("unchecked")
    private static ParamNameValue findParam(List<ParamNameValue> list, String name) {
        for (ParamNameValue pv : list) {
            if (name.equals(pv.getName())) {
                return pv;
            }
        }
        return null;
    }

    /**
     * Used for elements made with new rather than ModelFactory: each gets a fresh id and a label
     * owned by the element.
     */
    private static void assignIdAndLabel(AbstractGraphicalElement agElement) {
        agElement.setId(IdGenerator.getId());
        agElement.setLabel(new Label(agElement));
    }

    /**
     * Picks the variable kind. Numeric or untyped variables become stocks or auxiliary variables:
     * IsInput, cables or Sort "2" give an auxiliary; otherwise Equation Type "0" gives a stock and
     * "1" an auxiliary. A variable on the diagram border is public and recorded in publicVars; if
     * no kind was chosen it becomes an auxiliary, constant with its Value when it has no formula.
     * Everything else becomes a plain or collection variable.
     */
    private static Variable createVariable(Element varElement, int dx, int dy, IContainer parent,
                                           Model model, Set<String> publicVars,
                                           double minX, double maxX, double minY, double maxY) {
        Variable result = null;
        Element varType = varElement.getChild("VarType");
        String scalarType = varType == null ? null : varType.getAttributeValue("ScalarType");
        if (scalarType == null || "real".equals(scalarType) || "integer".equals(scalarType) ||
                "double".equals(scalarType) || "float".equals(scalarType) || "int".equals(scalarType) ||
                "long".equals(scalarType) || "short".equals(scalarType) || "byte".equals(scalarType)) {

            if (isFlagSet(varElement, "IsInput")) {
                return createAuxVariable(varElement, dx, dy, parent, model);
            }

            if (varElement.getAttributeValue("InCables") != null &&
                    varElement.getAttributeValue("InCables").length() > 0 ||

                    varElement.getAttributeValue("OutCables") != null &&
                            varElement.getAttributeValue("OutCables").length() > 0 ||

                    (varType != null && "2".equals(varType.getAttributeValue("Sort")))) {

                result = createAuxVariable(varElement, dx, dy, parent, model);
            }

            if (result == null) {
                Element equationElement = varElement.getChild("Equation");
                String equationType = equationElement == null ? null : equationElement.getAttributeValue("Type");
                if ("0".equals(equationType)) {
                    result = createStockVariable(varElement, dx, dy, parent, model);
                } else if ("1".equals(equationType)) {
                    result = createAuxVariable(varElement, dx, dy, parent, model);
                }
            }

            if (isPositionInRange(varElement, dx, dy, minX, maxX, minY, maxY)) {
                if (result == null) {
                    result = createAuxVariable(varElement, dx, dy, parent, model);
                    if (((AbstractFormulaVariable) result).getFormula() == null ||
                            ((AbstractFormulaVariable) result).getFormula().length() == 0) {
                        String value = applyReplacements(getChildTextTrimmed(varElement, "Value"));
                        if (value != null) {
                            ((AbstractFormulaVariable) result).setConstant(true);
                            ((AbstractFormulaVariable) result).setValue(value);
                        }
                    }
                }
                // The cast holds because result is set by this point, either earlier or just
                // above.
                publicVars.add(((DynamicVariable) result).getName());
                ((DynamicVariable) result).setPublicFlag(true);
            }

        }

        return result != null ? result : createPlainVariable(varElement, dx, dy, parent);
    }

    // Whether the element's position lies on the border of the given rectangle
    private static boolean isPositionInRange(Element element, int dx, int dy,
                                             double minX, double maxX, double minY, double maxY) {
        double posX = dx, posY = dy;
        try {
            String[] pos = SPACE_PATTERN.split(element.getAttributeValue("Pos"));
            posX += Double.parseDouble(pos[0]);
            posY += Double.parseDouble(pos[1]);
        } catch (Throwable t) {
            System.err.println("AlpV5Loader.processVariable(): error when parsing pos");
        }

        // Pos plus the shift is tested for lying within 1 unit of the top or bottom edge between
        // left and right, or of the left or right edge between top and bottom. With bounds 0..300
        // by 0..200, (150, 200) is on the border and (150, 100) is not. An unparsable Pos tests
        // the shift alone.
        return posX >= minX && posX <= maxX && (isNear(posY, minY) || isNear(posY, maxY)) ||
                posY >= minY && posY <= maxY && (isNear(posX, maxX) || isNear(posX, minX));
    }

    private static boolean isNear(double x, double y) {
        // Strictly less than one unit apart: 0.5 and 1.4 are near, 0 and 1 are not.
        return Math.abs(x - y) < 1;
    }

    private static Variable createPlainVariable(Element varElement, int dx, int dy, IContainer parent) {
        String rawValue = getChildTextTrimmed(varElement, "Value");
        String value = rawValue != null ? rawValue.trim() : null;
        Element varType = varElement.getChild("VarType");
        String scalarType = varType == null ? null : varType.getAttributeValue("ScalarType");
        // A list-like type whose Value starts with a no-argument constructor becomes a collection
        // variable, e.g. "new ArrayList()" gives collection class "java.util.ArrayList" with
        // element type Object. Other values, even for list types, give a plain variable.
        if (("Vector".equals(scalarType) || "java.util.Vector".equals(scalarType) || "ArrayList".equals(scalarType) ||
                "java.util.ArrayList".equals(scalarType) || "List".equals(scalarType) ||
                "java.util.List".equals(scalarType) || "LinkedList".equals(scalarType) ||
                "java.util.LinkedList".equals(scalarType)) && value != null &&
                (value.startsWith("new Vector()") || value.startsWith("new java.util.Vector()") ||
                        value.startsWith("new ArrayList()") || value.startsWith("new java.util.ArrayList()") ||
                        value.startsWith("new LinkedList()") || value.startsWith("new java.util.LinkedList()"))) {

            CollectionVariable result = ModelFactory.create(CollectionVariable.class, parent);
            String clazz = value.substring(4, value.indexOf('('));
            if (!clazz.startsWith("java.util.")) {
                clazz = "java.util." + clazz;
            }
            result.setCollectionClass(clazz);
            result.setElementClass("Object");
            result.setDescription("During import this variable was converted to the Collection Variable with element " +
                    "type \"Object\".\nYou can change the element type to the type of objects you store in this collection");
            applyGraphicalPosition(result, varElement, dx, dy);
            checkAndMarkAsMatrix(result, varType);
            return result;
        }

        PlainVariable result = ModelFactory.create(PlainVariable.class, parent);
        if (scalarType != null) {
            result.setType(toJavaType(scalarType));
        }
        // The initial value is the untrimmed text after renaming; only the collection test uses
        // the trimmed copy.
        if (rawValue != null) {
            result.setInitialValue(new CodeValue(applyReplacements(rawValue)));
        }
        applyGraphicalPosition(result, varElement, dx, dy);
        checkAndMarkAsMatrix(result, varType);
        return result;
    }

    /**
     * Sort "1" marks a matrix, which is only noted in the description.
     */
    private static void checkAndMarkAsMatrix(Variable el, Element varType) {
        if (varType != null && "1".equals(varType.getAttributeValue("Sort"))) {
            el.setDescription((el.getDescription() != null ? el.getDescription() + "\r\n\r\n" : "") +
                    "This variable in MireMex 5 format had type Matrix which is currently unsupported");
        }
    }

    /**
     * Maps "real" to double, "integer" to int and "code" in any case to void; other names, null
     * included, pass through.
     */
    static String toJavaType(String scalarType) {
        if ("real".equals(scalarType)) {
            scalarType = "double";
        } else if ("integer".equals(scalarType)) {
            scalarType = "int";
        } else if ("code".equalsIgnoreCase(scalarType)) {
            scalarType = "void";
        }
        return scalarType;
    }

    /**
     * Builds an auxiliary variable. A missing Equation becomes an empty element, so its attribute
     * lookups return null. Arrays are constant unless Equation Type is "1". The right-hand side
     * comes from RightHandSide, or else from Value, which makes the variable constant; it is
     * stored as the value when constant, as a custom expression over all dimensions for an array,
     * and as the formula otherwise. IsInput then turns it into an empty public external input.
     */
    private static AbstractFormulaVariable createAuxVariable(Element element, int dx, int dy, IContainer parent,
                                                             Model model) {
        Element equationElement = element.getChild("Equation");
        if (equationElement == null) equationElement = new Element("Equation");
        AbstractFormulaVariable result = (AbstractFormulaVariable) ModelFactory.create(AuxVariable.class, parent);
        applyArrayInfo(result, element, model, dx, dy);

        if (result.isArray() && !"1".equals(equationElement.getAttributeValue("Type"))) {
            result.setConstant(true);
        }

        String rightHandSide = applyReplacements(equationElement.getAttributeValue("RightHandSide"));
        if (rightHandSide == null) {
            rightHandSide = applyReplacements(getChildTextTrimmed(element, "Value"));
            if (rightHandSide != null) {
                result.setConstant(true);
            }
        }
        if (result.isConstant()) {
            if (rightHandSide != null) {
                result.setValue(rightHandSide);
            }
        } else {
            if (result.isArray()) {
                if (rightHandSide != null) {
                    CustomExpression ce = ModelFactory.create(CustomExpression.class);
                    ce.setCoordinates(new ArrayList<ISliceItemReference>(result.getDimensionReferences()));
                    ce.setExpression(rightHandSide);
                    result.addCustomExpression(ce);
                }
            } else {
                result.setFormula(rightHandSide);
            }
        }

        if (isFlagSet(element, "IsInput")) {
            resetToExternal(result);
            result.setPublicFlag(true);
        }

        return result;
    }

    /**
     * Called only when Equation Type is "0", so the Equation child exists here. The right-hand
     * side becomes the expression, or a custom expression over all dimensions for an array, and
     * Value becomes the initial value.
     */
    private static StockVariable createStockVariable(Element element, int dx, int dy, IContainer parent, Model model) {
        Element equationElement = element.getChild("Equation");
        StockVariable result = ModelFactory.create(StockVariable.class, parent);
        applyArrayInfo(result, element, model, dx, dy);

        String rightHandSide = applyReplacements(equationElement.getAttributeValue("RightHandSide"));
        if (rightHandSide != null) {
            if (result.isArray()) {
                CustomExpression ce = ModelFactory.create(CustomExpression.class);
                ce.setCoordinates(new ArrayList<ISliceItemReference>(result.getDimensionReferences()));
                ce.setExpression(rightHandSide);
                result.addCustomExpression(ce);
            } else {
                result.setExpression(rightHandSide);
            }
        }
        rightHandSide = applyReplacements(getChildTextTrimmed(element, "Value"));
        if (rightHandSide != null) {
            result.setInitialValue(rightHandSide);
        }

        return result;
    }

    /**
     * Sets the position and, when VarType exists, the array flag from Sort "2". Each Index with a
     * Type becomes a dimension reference in the model's package; an array without Indices gets no
     * references set here.
     */
    private static void applyArrayInfo(DynamicVariable result, Element element, Model model, int dx, int dy) {
        applyGraphicalPosition(result, element, dx, dy);
        Element varType = element.getChild("VarType");
        if (varType != null) {
            result.setArray("2".equals(varType.getAttributeValue("Sort")));
            if (result.isArray()) {
                Element indices = varType.getChild("Indices");
                if (indices == null) {
                    return;
                }
                List<OMDimensionReference> references = new ArrayList<OMDimensionReference>();
                for (Object o : indices.getChildren("Index")) {
                    Element index = (Element) o;
                    String indexType = index.getAttributeValue("Type");
                    if (indexType != null) {
                        references.add(new DimensionReference(model.getJavaPackageName(), indexType));
                    }
                }
                result.setDimensionReferences(references);
            }
        }
    }

    /**
     * Sets name, description and exclusion, then the position from the first two numbers of Pos,
     * Rect or Points, whichever exists first, plus (dx, dy), rounded. The label is shown only when
     * NamePos exists and is placed relative to the element: Pos "100 50" with NamePos "110 40"
     * puts it at (10, -10). A missing or bad position is logged and leaves (dx, dy).
     */
    private static void applyGraphicalPosition(AbstractGraphicalElement agElement, Element element, int dx, int dy) {
        applyElementProperties(agElement, element);

        double posX = dx, posY = dy;
        try {
            String pos = element.getAttributeValue("Pos");
            if (pos == null) {
                pos = element.getAttributeValue("Rect");
            }
            if (pos == null) {
                pos = element.getAttributeValue("Points");
            }
            String[] poss = SPACE_PATTERN.split(pos);
            posX += Double.parseDouble(poss[0]);
            posY += Double.parseDouble(poss[1]);
        } catch (Throwable t) {
            System.err.println("AlpV5Loader.parseAGEAttributes(): error when parsing pos");
        }
        agElement.setX(roundToInt(posX));
        agElement.setY(roundToInt(posY));

        double labelPosX = dx, labelPosY = dy;
        String namePos = element.getAttributeValue("NamePos");
        if (namePos != null) {
            try {
                String[] posss = SPACE_PATTERN.split(namePos);
                labelPosX += Double.parseDouble(posss[0]);
                labelPosY += Double.parseDouble(posss[1]);
                agElement.getLabel().setX(roundToInt(labelPosX - posX));
                agElement.getLabel().setY(roundToInt(labelPosY - posY));
            } catch (Throwable t) {
                System.err.println("AlpV5Loader.parseAGEAttributes(): error when parsing name pos");
            }
            agElement.setShowLabel(true);
        } else {
            agElement.setShowLabel(false);
        }

    }

    /**
     * True only for "y" in either case or "1"; a missing attribute or any other value is false.
     */
    private static boolean isFlagSet(Element element, String flagName) {
        String flagString = element.getAttributeValue(flagName);
        if (flagString != null) {
            if ("y".equalsIgnoreCase(flagString) || "1".equals(flagString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the text after the first character as hex and subtracts 0x1000000, which gives the
     * same color with full alpha: "#FF0000" becomes -65536, that is 0xFFFF0000. "no" in any case
     * means no color (null), and other malformed text throws.
     */
    private static Integer parseColor(String color) {
        return color.equalsIgnoreCase("no") ? null :
                Integer.parseInt(color.substring(1), 16) - 0x1000000;
    }

    private static Font parseFont(String s) {
        if (s != null) {
            try {
                String[] fontTokens = COMMA_PATTERN.split(s);
                int fontStyle = 0;

                if (fontTokens.length > 2 && (fontTokens[2].indexOf('B') >= 0 || fontTokens[2].indexOf('b') >= 0)) {
                    fontStyle |= 1; // bold
                }
                if (fontTokens.length > 2 && (fontTokens[2].indexOf('I') >= 0 || fontTokens[2].indexOf('i') >= 0)) {
                    fontStyle |= 2; // italic
                }
                return new Font(fontTokens[0], parseRoundedInt(fontTokens[1]), fontStyle);
            } catch (Throwable t) {
                System.err.println("AlpV5Loader.processText(): coudnot parse font");
                return null;
            }
        }
        return null;
    }

    // Returns the child's text without a leading line break
    static String getChildTextTrimmed(Element element, String childName) {
        String result = element.getChildText(childName);
        if (result == null) {
            return result;
        }

        // Only a leading "\n\r" or "\n" is removed; other leading whitespace and any trailing text
        // stay, and a missing child gives null.
        if (result.startsWith("\n\r")) {
            return result.substring(2);
        } else if (result.startsWith("\n")) {
            return result.substring(1);
        }

        return result;
    }

    /**
     * Parses a decimal and rounds it half up, so "2.5" gives 3.
     */
    private static int parseRoundedInt(String s) {
        return roundToInt(Double.parseDouble(s));
    }

    /**
     * Rounds halves toward positive infinity: 2.5 gives 3, -2.5 gives -2 and -2.6 gives -3.
     */
    private static int roundToInt(double x) {
        return (int) Math.floor(x + 0.5);
    }


    /**
     * Applies every classRenames rule in order to code taken from the file; null and empty text
     * are returned unchanged.
     */
    static String applyReplacements(String text) {
        if (text == null) {
            return null;
        } else if (text.length() == 0) {
            return text;
        }
        Pair<Pattern, String>[] replacements = classRenames;
        for (Pair<Pattern, String> element : replacements) {
            text = element.getFirst().matcher(text).replaceAll(element.getSecond());
        }

        return text;
    }

}
