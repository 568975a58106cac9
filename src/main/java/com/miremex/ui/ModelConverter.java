/*
 * Converts a parsed stock-and-flow document into a Model that holds one auto-created Main class, a
 * Simulation experiment and a run configuration. convert runs the phases in a fixed order:
 * layoutViews sizes the frame and gives each view an offset, importDeclarations creates one
 * element per declared name, importDimensions fills the dimensions, processVariables translates
 * equations and records implied links, chart definitions are read from the trailer, and
 * placeGraphics positions everything from the views and draws connections. The phases share state
 * through instance maps keyed by toLookupKey: declared elements, generated elements, links not yet
 * drawn, aux variables feeding stocks, and view shapes mapped to the elements that represent them.
 * Each phase looks up names that earlier phases registered, so the order matters. clearState runs
 * in a finally block and wipes all per-run state, while the options set through the setters stay
 * in place for the next conversion.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.ActiveObjectClass;
import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IUnitable;
import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.TableFunctionValue;
import com.miremex.objectmodel.elements.cloud.RunConfiguration;
import com.miremex.objectmodel.elements.dimension.Dimension;
import com.miremex.objectmodel.elements.dimension.DimensionItem;
import com.miremex.objectmodel.elements.dimension.DimensionTypeEnum;
import com.miremex.objectmodel.elements.experiment.ModelTimeUnitEnum;
import com.miremex.objectmodel.elements.experiment.RandomNumberGenerationType;
import com.miremex.objectmodel.elements.experiment.StopOptionsEnum;
import com.miremex.objectmodel.elements.experiment.simulation.ExecutionModeEnum;
import com.miremex.objectmodel.elements.experiment.simulation.SimulationExperiment;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.Font;
import com.miremex.objectmodel.elements.graphical.IMovable;
import com.miremex.objectmodel.elements.graphical.IResizable;
import com.miremex.objectmodel.elements.graphical.Label;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.ITimeChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimePlot;
import com.miremex.objectmodel.elements.graphical.analysis.charts.TimeStackChart;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.DataSequenceExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.PlotExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.PointStyleEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.ChartArea;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.PlaceEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.IHorizontalScaleType;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.IVerticalScaleType;
import com.miremex.objectmodel.elements.graphical.connections.Flow;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;
import com.miremex.objectmodel.elements.graphical.connections.IConnection;
import com.miremex.objectmodel.elements.graphical.connections.Link;
import com.miremex.objectmodel.elements.graphical.controls.Button;
import com.miremex.objectmodel.elements.graphical.controls.Slider;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.shapes.AbstractShape;
import com.miremex.objectmodel.elements.graphical.shapes.AlignmentEnum;
import com.miremex.objectmodel.elements.graphical.shapes.Text;
import com.miremex.objectmodel.elements.graphical.shapes.ViewArea;
import com.miremex.objectmodel.elements.graphical.shapes.lines.Line;
import com.miremex.objectmodel.elements.graphical.tablefunction.InterpolationMethodEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.OutOfRangeBehaviourEnum;
import com.miremex.objectmodel.elements.graphical.tablefunction.TableFunction;
import com.miremex.objectmodel.elements.graphical.variables.AbstractFormulaVariable;
import com.miremex.objectmodel.elements.graphical.variables.AuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.CausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.CustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.DynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.EquationStyleEnum;
import com.miremex.objectmodel.elements.graphical.variables.IShadowable;
import com.miremex.objectmodel.elements.graphical.variables.PlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.Shadow;
import com.miremex.objectmodel.elements.graphical.variables.StockVariable;
import com.miremex.objectmodel.elements.references.DimensionItemReference;
import com.miremex.objectmodel.elements.references.DimensionReference;
import com.miremex.objectmodel.elements.references.ISliceItemReference;
import com.miremex.objectmodel.elements.references.VariableReference;
import com.miremex.objectmodel.elements.units.TimeUnits;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.serialization.imports.mdl.ViewsArrangement;
import com.miremex.util.ColorTools;
import com.miremex.util.Pair;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.draw2d.geometry.PointList;

public class ModelConverter {
	/**
	 * Passed to StringUtilities.getJavaIdentifier as the "enforced" flag when element names are
	 * built; lookup keys always pass false, so this option never changes how names are matched.
	 */
	private boolean javaIdentifiers = true;
	/**
	 * When true, importDeclarations upper-cases the first character of each dimension's Java name,
	 * so "region" becomes "Region".
	 */
	private boolean capitalizeDimensions = true;
	/**
	 * Read by collaborators through getMaxPageSize; setMaxPageSize turns zero or a negative value
	 * into Integer.MAX_VALUE, which means no limit.
	 */
	private int maxPageSize = 80;
	/**
	 * Grid step used to round the frame bounds and to snap positions and sizes; setGridSize keeps
	 * it at 1 or more, and snapToGrid does nothing when it is 1.
	 */
	private int gridSize = 10;
	/**
	 * Decides how layoutViews places the views next to each other in the one shared canvas; views
	 * are stacked top to bottom unless a setter changes this.
	 */
	private ViewsArrangement arrangement = ViewsArrangement.VERTICAL;
	/**
	 * When true, placeGraphics adds "<" and ">" buttons to each view that jump to the neighbouring
	 * view areas.
	 */
	private boolean navigationButtons = true;
	/**
	 * When true, colors equal to the defaults are not copied: near-black flows, default-blue links
	 * with zero thickness code, and near-black flow valves keep the platform colors.
	 */
	private boolean ignoreDefaultColors = true;

	private static final int DEFAULT_GAP = 3; 
	/**
	 * ARGB value of the separator lines drawn under the "generated elements" and "outside views"
	 * headings in placeLoopsAndLabels.
	 */
	private static final int LINE_COLOR = 0xff4682b4;

	/**
	 * All of these keys are compared against toLookupKey of a called function's name, so they must
	 * stay lowercase.
	 */
	private static final String FUNCTION_OF_KEY = "a_function_of";
	static final String REINITIAL_KEY = "reinitial";
	static final String INITIAL_KEY = "initial";
	private static final String INTEG_KEY = "integ";

	/**
	 * A call to this function with exactly one list operand is treated as an array literal rather
	 * than as an expression to translate.
	 */
	public static final String TABBED_ARRAY_KEY = "tabbed_array";
	/**
	 * View areas are registered under this prefix plus the view's lookup key, so a view never
	 * collides with a variable of the same name in elementsByName; addViewNavigation uses the same
	 * prefix to find them.
	 */
	private static final String VIEW_PREFIX = "view ";
	/**
	 * Connector and view text colors equal to this are treated as unset: nonDefaultColor drops it,
	 * and placeConnections skips it for links when ignoreDefaultColors is on.
	 */
	static final Color DEFAULT_COLOR = Color.blue;
	static final int ZERO_VALUE = 0;
	/**
	 * Thickness-code threshold for flows: with ignoreDefaultColors on, a near-black flow color is
	 * still applied when the connector's thickness code is below this value.
	 */
	static final int WIDTH_LIMIT = 21;


	/**
	 * Top-left corner of the combined view bounds after rounding, never positive because the
	 * bounds always include 0; placeLoopsAndLabels stacks its extra lists above originY.
	 */
	private int originX, originY;
	/**
	 * Set from the rounded right and bottom edges, not from the width and height; it is also the
	 * size of every view area and the length of the separator lines.
	 */
	private int frameWidth, frameHeight;
	/**
	 * Largest spacing value found among view shapes, clamped to 0..16 in layoutViews;
	 * transparencyFor scales connector alpha against it.
	 */
	private int maxSpacing = ZERO_VALUE;
	/**
	 * One offset per view, indexed the same way as the views list; layoutViews must fill it before
	 * any placement method runs.
	 */
	private Point[] viewOffsets;
	/**
	 * Set at the start of convert and cleared in clearState, so methods that log work only while a
	 * conversion is running.
	 */
	private UnitsLogger messageLog = null;
	/**
	 * Declared elements, dimensions, dimension items, charts and view areas, keyed by toLookupKey;
	 * elementList holds the same values in creation order.
	 */
	private final Map<String, AbstractModelElement> elementsByName = new HashMap<String, AbstractModelElement>();
	/**
	 * Kept in step with elementsByName by registerElement; replacing an element keeps its
	 * position, so later phases still visit elements in declaration order.
	 */
	private final List<AbstractModelElement> elementList = new ArrayList<AbstractModelElement>();
	/**
	 * Maps each named shape on a view to the element or shadow that stands for it there;
	 * placeConnections reads it to attach connections to the right copy.
	 */
	private final Map<NamedShape, AbstractGraphicalElement> elementByView = new HashMap<NamedShape, AbstractGraphicalElement>();
	/**
	 * Generated elements paired with the element they should be drawn next to; a null second entry
	 * means the element goes into the list above the first view.
	 */
	private final List<ElementPair> deferredPlacements = new ArrayList<ElementPair>();

	/**
	 * Elements made by createNamedElement, kept apart from declared ones so that findElement
	 * returns them only when allowGraphical is set.
	 */
	private final Map<String, AbstractGraphicalElement> graphicalByName = new HashMap<String, AbstractGraphicalElement>();
	/**
	 * Links implied by equations, keyed by (source, target); placeConnections removes the ones a
	 * view draws, and placeGraphics adds the rest to the class without a drawn route.
	 */
	private final Map<Pair<IConnectable, IConnectable>, Link> pendingLinks = new HashMap<Pair<IConnectable, IConnectable>, Link>();
	
	/**
	 * Aux variables used as summed terms of a stock's rate, each with its sign (true means added).
	 * If resolveGraphical turns the aux into a flow, the entries become flow ends; the rest become
	 * signed links in placeGraphics.
	 */
	private final Map<AuxVariable, List<Pair<StockVariable, Boolean>>> pendingStockInputs = new HashMap<AuxVariable, List<Pair<StockVariable,Boolean>>>();

	/**
	 * Maps an item's lookup key to the text shown for it: the Java name for enumeration items, or
	 * the name with the common prefix removed for range items.
	 */
	private final Map<String, String> dimensionItemNames = new HashMap<String, String>();

	/**
	 * Maps an item's lookup key to its dimension; resolveDimensions checks it first, so a
	 * subscript that names an item resolves to the item's dimension.
	 */
	private final Map<String, Dimension> dimensionByItem = new HashMap<String, Dimension>();

	/**
	 * Filled by chartRegistry.load from the document trailer, keyed by chart-name lookup key;
	 * chartIssues holds the sections that could not be read, so placeChart can report why a chart
	 * is missing.
	 */
	private final Map<String, AxisConfig> chartDefs = new HashMap<String, AxisConfig>();
	private final Map<String, ParsedSection> chartIssues = new HashMap<String, ParsedSection>();


	static final String lineSeparator = System.getProperty("line.separator");
	static final String finalTimeKey = "final_time";
	static final String initialTimeKey = "initial_time";
	static final String savePeriodKey = "saveper";
	static final String timeStepKey = "time_step";
	private static final String noiseSeedKey = "noise_seed";
	private static final String absoluteToleranceKey = "absolute_tolerance";
	private static final String relativeToleranceKey = "relative_tolerance";

	/**
	 * Names that configure the experiment instead of becoming model elements; every import phase
	 * skips them.
	 */
	private final Set<String> reservedSettings = new HashSet<String>(Arrays.asList(finalTimeKey, initialTimeKey,
			savePeriodKey, timeStepKey, noiseSeedKey, absoluteToleranceKey, relativeToleranceKey));

	private ActiveObjectClass mainClass;
	private SimulationExperiment simulation;
	/**
	 * Text of the time-step constant, or "1" when the document does not set one.
	 */
	private String timeStepText = "1";

	/**
	 * These helpers receive this converter so they can call back into resolveName, findElement and
	 * the shared maps during a run.
	 */
	private final ExpressionTranslator equationBuilder = new ExpressionTranslator(this);
	private final UnitsConverter unitConverter = new UnitsConverter(this);


	private final DimensionMerger dimensionBuilder = new DimensionMerger(this);

	private final ChartConfigParser chartRegistry = new ChartConfigParser();

	/**
	 * Orders table points by argument, ascending, so that fillLookupValues finds duplicate
	 * arguments next to each other.
	 */
	private final Comparator<TableFunctionValue> tableValueComparator = new Comparator<TableFunctionValue>() {
		@Override
		public int compare(TableFunctionValue value1, TableFunctionValue value2) {
			return Double.compare(value1.getArgument(), value2.getArgument());
		}
	};

	// A line break (optionally escaped) followed by the two tabs of a continuation line
	private final Pattern continuationPattern = Pattern.compile("\\\\?" + "(?:\\r(?:\\n)?|\\n)" + "(?:\\t\\t)");
	private Model model;

	private final Pattern commentEndPattern = Pattern.compile("\\*\\/");


	/**
	 * ARGB colors cycled by series index for chart series that bring no color of their own.
	 */
	private final Integer[] seriesColors = {
		0xff0000ff, 0xffff0000, 0xff008000, 0xff808080, 0xff000000, 0xff800000, 0xff00ffff, 0xff800080, 0xff00ff00,
		0xffff00ff, 0xff808000,
	};

	
	/**
	 * Counts a color as black when its red, green and blue sum to 3 or less: (1,1,1) qualifies,
	 * (0,0,4) does not.
	 */
	static final boolean isNearBlack(final Color color) {
		final int threshold = 3;
		return color.getRed() + color.getGreen() + color.getBlue() <= threshold;
	}

	/**
	 * Resets every per-run map, list and reference, and resets the helpers, so the next convert
	 * starts from nothing; option fields set through the setters are left as they are.
	 */
	private void clearState() {
		viewOffsets = null;
		maxSpacing = ZERO_VALUE;
		elementsByName.clear();
		elementList.clear();
		elementByView.clear();
		deferredPlacements.clear();
		graphicalByName.clear();
		pendingLinks.clear();
		pendingStockInputs.clear();
		dimensionItemNames.clear();
		dimensionByItem.clear();
		chartDefs.clear();
		chartIssues.clear();
		mainClass = null;
		simulation = null;
		timeStepText = "1";
		model = null;
		equationBuilder.reset();
		unitConverter.reset();
		messageLog = null;
	}

	/**
	 * Returns the stored element's actual name when the path is known. Otherwise it warns against
	 * hint and returns a converted identifier, so generated code still gets a usable name.
	 */
	String resolveName(final String path, final AbstractModelElement hint) {
		final AbstractModelElement found = elementsByName.get(toLookupKey(path));
		if (found != null) {
			return found.getName();
		}

		messageLog.log(LogLevel.WARNING, hint, ConverterMessages.UNRESOLVED_NAME, path, hint);
		return toJavaName(path, null);
	}

	/**
	 * Prefers the display name of a dimension item (for range items, the name without its prefix)
	 * and falls back to resolveName for everything else.
	 */
	String resolveDisplayName(final String path, final AbstractModelElement hint) {
		final String dimItemName = dimensionItemNames.get(toLookupKey(path));
		if (dimItemName != null) {
			return dimItemName;
		}

		return resolveName(path, hint);
	}

	int getMaxPageSize() {
		return maxPageSize;
	}


	String getTimeStepText() {
		return timeStepText;
	}


	/**
	 * Valid only during convert, because simulation is null outside a run.
	 */
	double getInitialTime() {
		return simulation.getModelTimeProperties().getInitialTime();
	}


	ActiveObjectClass getMainClass() {
		return mainClass;
	}


	/**
	 * alreadyLowercase means name is already a lookup key and is used unchanged. Generated
	 * elements are searched only when allowGraphical is set, and required turns a miss into a
	 * RuntimeException instead of a null result.
	 */
	AbstractModelElement findElement(final String name, final boolean alreadyLowercase, final boolean required,
			final boolean allowGraphical) {
		final String lookupKey = alreadyLowercase ? name : toLookupKey(name);
		AbstractModelElement element = elementsByName.get(lookupKey);
		if ((element == null) && allowGraphical) {
			element = graphicalByName.get(lookupKey);
		}

		if ((element == null) && required) {
			throw new RuntimeException(String.format(ConverterMessages.ELEMENT_NOT_FOUND, name));
		}

		return element;
	}

	/**
	 * Converts without enforcement or logging, then lower-cases in the English locale, so names
	 * that differ only in letter case share a key and the result does not depend on the default
	 * locale.
	 */
	public static String toLookupKey(final String name) {
		return toJavaIdentifier(name, false, true, null, null).toLowerCase(Locale.ENGLISH);
	}


	/**
	 * Uses the javaIdentifiers option; a rename is logged only when a hint element is given to
	 * attach the message to.
	 */
	String toJavaName(final String name, final AbstractModelElement hint) {
		return toJavaIdentifier(name, javaIdentifiers, true, hint != null ? messageLog : null, hint);
	}

	static String toJavaIdentifier(final String name, final boolean enforced, final boolean logChanges,
			final UnitsLogger loggerCallback, final AbstractModelElement hint) {
		// The pair holds the converted name and whether it differs from the input; only that flag
		// triggers the info message.
		final Pair<String, Boolean> result = StringUtilities.getJavaIdentifier(name, enforced, logChanges);
		final String javaName = result.getFirst();

		if (result.getSecond().booleanValue() && (loggerCallback != null)) {
			loggerCallback.log(LogLevel.INFO, hint, ConverterMessages.NAME_ADJUSTED, name, javaName);
		}

		return javaName;
	}


	/**
	 * The order matters: the frame size is known only after layoutViews, and both mainClass and
	 * simulation must exist before importDocument, because declarations write the initial time,
	 * final time, seed and tolerances into them.
	 */
	public Model convert(final CompositeNode parse, final String alias, final UnitsLogger messageLog) {
		// A null logger is replaced by a logger that discards messages, so no later log call needs
		// a null check.
		this.messageLog = (messageLog != null) ? messageLog : new NullImportLogger();

		try {
			this.model = ModelFactory.create(Model.class);
			this.model.setEngineVersion("6");
			this.model.setName(alias);
			this.model.setJavaPackageName(StringUtilities.createPackageName(alias));
			layoutViews(parse.getAlternatives());
			mainClass = ModelFactory.create(ActiveObjectClass.class);
			mainClass.setAutocreate(true);
			mainClass.setName("Main");
			mainClass.setDescription(ConverterMessages.MAIN_DESCRIPTION);
			model.getFrame().setWidth((double) frameWidth);
			model.getFrame().setHeight((double) frameHeight);

			// The experiment is created before any declaration is read because importDeclarations
			// writes the reserved settings straight into it.
			simulation = ExperimentFactory.createSimulation(model, mainClass, "Simulation");
			simulation.setDescription(ConverterMessages.SIMULATION_DESCRIPTION);
			simulation.getPresentationProperties().setExecutionMode(ExecutionModeEnum.virtualTime);
			model.setFixedTimeStep(0.01);
			simulation.getModelTimeProperties().setStopOption(StopOptionsEnum.STOP_AT_TIME);
			importDocument(parse);
			// Runs after importDocument because it needs the final time, the save period and the
			// charts created by placeGraphics.
			updateDatasets();
			model.addModelElement(mainClass);
			model.addModelElement(simulation);

			final RunConfiguration runConfiguration = ModelFactory.create(RunConfiguration.class);
			ModelUtilities.setupNewRC(model, runConfiguration);
			model.addModelElement(runConfiguration);

			return model;
		} finally {
			// Runs on success and on failure; the returned model is a reference the caller keeps,
			// so nulling the field does not affect it.
			clearState();
		}
	}

	/**
	 * Converts the dataset recurrence to the model time unit and sizes sample buffers as
	 * floor((final - initial) / period) + 1, for example 0 to 100 with period 0.25 gives 401
	 * samples. Any exception thrown here is caught, and whatever was already set stays as it is.
	 */
	private void updateDatasets() {
		try {
			final RecurringEventProperties updatePeriodProperties = mainClass.getDatasetsUpdateTimeProperties();
			final ICodeUnitValue updatePeriod = ModelUtilities.toUnitValue(updatePeriodProperties.getRecurrenceCode(),
					TimeUnits.valueOf(model.getModelTimeUnit()));
			updatePeriodProperties.setRecurrenceCode(updatePeriod);

			final double updatePeriodDouble = Double.parseDouble(updatePeriod.getCode());
			final double initialTime = simulation.getModelTimeProperties().getInitialTime();
			final long samplesToKeep = (long) Math.floor(
					(simulation.getModelTimeProperties().getFinalTime() - initialTime) / updatePeriodDouble) + 1L;
			mainClass.setSamplesToKeep(samplesToKeep);

			// The chart time window is the whole run length rounded up, so a run from 0 to 12.5
			// shows a 13.0 window.
			final double runLength = Math.ceil(simulation.getModelTimeProperties().getFinalTime()
					- simulation.getModelTimeProperties().getInitialTime());
			for (final AbstractChart chart : mainClass.getCharts()) {
				chart.getUpdateTimeProperties().setRecurrenceCode(updatePeriod);

				// Every chart that is not a TimePlot is cast to TimeStackChart, the only other
				// chart type placeChart creates.
				if (chart instanceof TimePlot) {
					((TimePlot) chart).setSamplesToKeep(samplesToKeep);
				} else {
					((TimeStackChart) chart).setSamplesToKeep(samplesToKeep);
				}

				if (chart instanceof ITimeChart) {
					((ITimeChart) chart).setTimeWindowExpression(String.valueOf(runLength));
				}
			}

		} catch (final Exception e) {
		}
	}

	/**
	 * Declarations must come first because importDimensions and processVariables find their
	 * elements by lookup key; chart definitions are reset and loaded before placeGraphics, which
	 * needs them to build charts.
	 */
	private void importDocument(final CompositeNode parse) {
		final List<GridPosition> elements = parse.getChildren();

		importDeclarations(elements);
		importDimensions(elements);
		processVariables(elements);

		chartDefs.clear();
		chartIssues.clear();

		if (parse.getTrailer() != null) {
			chartRegistry.load(parse.getTrailer(), chartDefs, chartIssues);
		}

		placeGraphics(parse.getAlternatives());
	}


	// Reattaches every connection to the closest pair among its ends and their shadows
	private void fixConnections(final Collection<? extends IConnection> graphicalConnections) {
		// Both lists are reused for each connection and hold the original end first, followed by
		// its shadows.
		final ArrayList<IConnectable> newSources = new ArrayList<IConnectable>();
		final ArrayList<IConnectable> newTargets = new ArrayList<IConnectable>();
		for (final IConnection iCon : graphicalConnections) {
			final IConnectable source = iCon.getSource();
			final IConnectable target = iCon.getTarget();

			if ((source == null) || (target == null)) {
				continue;
			}

			final Collection<Shadow> sourceShadows = getShadows2(source);
			final Collection<Shadow> targetShadows = getShadows2(target);
			if (sourceShadows.isEmpty() && targetShadows.isEmpty()) {
				continue;
			}

			newSources.clear();
			newSources.ensureCapacity(sourceShadows.size() + 1);
			newSources.add(source);
			newSources.addAll(sourceShadows);

			newTargets.clear();
			newTargets.ensureCapacity(targetShadows.size() + 1);
			newTargets.add(target);
			newTargets.addAll(targetShadows);

			IConnectable newSource = source;
			IConnectable newTarget = target;

			// The search starts from the current distance, so an end moves only when some pair is
			// strictly closer; on a tie the original ends stay. For example, with source (0,0),
			// target (300,0) and a target shadow at (40,30), 90000 becomes 2500 and the target end
			// moves to the shadow.
			double lengthSqr = squaredDistance((AbstractGraphicalElement) source, target);
			for (int s = 0; s < newSources.size(); s++) {
				final AbstractGraphicalElement newSource2 = ((AbstractGraphicalElement) newSources.get(s));
				for (int t = 0; t < newTargets.size(); t++) {
					final double newLengthSqr = squaredDistance(newSource2, newTargets.get(t));
					if (newLengthSqr < lengthSqr) {
						lengthSqr = newLengthSqr;
						newSource = newSources.get(s);
						newTarget = newTargets.get(t);
					}
				}
			}

			if ((newSource != source) || (newTarget != target)) {
				System.out.println("reconnect: " + source + "->" + target + "  ----->  " + newSource + "->" + newTarget);
			}

			// Each end is detached from its old owner and attached to the new one, so the
			// connection lists of both elements stay consistent.
			if (newSource != source) {
				source.removeOutgoingConnection(iCon);
				newSource.addOutgoingConnection(iCon);
			}

			if (newTarget != target) {
				target.removeIncomingConnection(iCon);
				newTarget.addIncomingConnection(iCon);
			}
		}
	}

	/**
	 * Compares anchor points only; the square root is skipped because only the order of distances
	 * matters.
	 */
	private double squaredDistance(final AbstractGraphicalElement newSource2, final IConnectable iConnectable) {
		final AbstractGraphicalElement element = (AbstractGraphicalElement) iConnectable;
		final double dx = newSource2.getX() - element.getX();
		final double dy = newSource2.getY() - element.getY();
		return dx * dx + dy * dy;
	}

	/**
	 * Only dynamic variables carry shadows here; any other connectable gives an empty list, so its
	 * end is never moved.
	 */
	private static Collection<Shadow> getShadows2(final IConnectable element) {
		return (element instanceof DynamicVariable) ? ((DynamicVariable) element).getShadows()
				: Collections.<Shadow>emptyList();
	}

	/**
	 * All views share one coordinate space, so the union of every shape's bounds gives one frame
	 * size. The bounds are rounded outward to 100 and to the grid, a margin is added, and a
	 * minimum of 400x200 is enforced. For example, with grid 10 and shapes from x 30 to 730: minX
	 * stays 0, maxX becomes 730 + 50 = 780, rounded to 800.
	 */
	private void layoutViews(final List<ElementGroup> views) {
		int minX = 0;
		int minY = 0;
		int maxX = 0;
		int maxY = 0;
		final Rectangle combinedBounds = new Rectangle();
		for (final ElementGroup view : views) {
			for (final BoundedElement shape : view.getElements()) {
				// Spacing values are clamped to 0..16 before taking the maximum that
				// transparencyFor scales against.
				maxSpacing = Math.max(maxSpacing, Math.max(ZERO_VALUE, Math.min(shape.getThirdValue(), 16)));
				final Rectangle bounds = shape.computeBounds(combinedBounds);
				// Shapes without bounds do not affect the extents; min and max start at 0, so the
				// origin is never positive.
				if (bounds != null) {
					minX = Math.min(minX, bounds.x);
					minY = Math.min(minY, bounds.y);
					maxX = Math.max(maxX, bounds.x + bounds.width);
					maxY = Math.max(maxY, bounds.y + bounds.height);
				}
			}
		}

		// The coarse rounding to 100 runs only when the grid is finer than 100; with a grid of 100
		// or more, grid rounding alone is enough.
		final double outerAlignment = Math.max(100, gridSize);
		if (gridSize < outerAlignment) {
			minX = roundDown(minX, outerAlignment);
			minY = roundDown(minY, outerAlignment);
		}

		minX = roundDown(minX, gridSize);
		minY = roundDown(minY, gridSize);
		// Adds half the outer alignment as a right and bottom margin before rounding up.
		maxX = (int) (maxX + outerAlignment / 2);
		maxY = (int) (maxY + outerAlignment / 2);
		if (gridSize < outerAlignment) {
			maxX = roundUp(maxX, outerAlignment);
			maxY = roundUp(maxY, outerAlignment);
		}

		maxX = roundUp(maxX, gridSize);
		maxY = roundUp(maxY, gridSize);
		final int minWidth = 400;
		// Enforces a minimum content size of 400 by 200 measured from the origin, rounded up to
		// the grid.
		if ((maxX - minX) < minWidth) {
			maxX = roundUp(minX + minWidth, gridSize);
		}

		final int minHeight = 200;
		if ((maxY - minY) < minHeight) {
			maxY = roundUp(minY + minHeight, gridSize);
		}

		final int viewWidth = maxX - minX;
		final int viewHeight = maxY - minY;
		frameWidth = maxX;
		frameHeight = maxY;
		originX = minX;
		originY = minY;

		viewOffsets = new Point[views.size()];
		switch (arrangement) {
		case SQUARE_GRID:

			// Fills the grid one column at a time: 5 views give stride 3 and offsets (0,0), (0,h),
			// (0,2h), (w,0), (w,h). The method returns as soon as every view has an offset, and
			// with no views nothing is filled.
			final int stride = (int) Math.ceil(Math.sqrt(viewOffsets.length));
			int v = 0;
			for (int x = 0; x < stride; x++) {
				for (int y = 0; y < stride; y++) {
					viewOffsets[v] = new Point(x * viewWidth, y * viewHeight);
					v++;
					if (v >= viewOffsets.length) {
						return;
					}
				}
			}
			break;
		case HORIZONTAL:
			int offset = 0;
			for (int i = 0; i < viewOffsets.length; i++) {
				viewOffsets[i] = new Point(offset, 0);
				offset += viewWidth;
			}
			break;
		case VERTICAL:

			offset = 0;
			for (int i = 0; i < viewOffsets.length; i++) {
				viewOffsets[i] = new Point(0, offset);
				offset += viewHeight;
			}
			break;
		}
	}


	/**
	 * Rounds toward negative infinity: roundDown(-30, 100) is -100 and roundDown(30, 100) is 0.
	 */
	private int roundDown(final int value, final double multiple) {
		return (int) (Math.floor(value / multiple) * multiple);
	}


	/**
	 * Rounds toward positive infinity: roundUp(730, 100) is 800, and an exact multiple stays the
	 * same.
	 */
	private int roundUp(final int value, final double multiple) {
		return (int) (Math.ceil(value / multiple) * multiple);
	}


	/**
	 * First pass over the document: creates an empty element of the right type for each declared
	 * name, writes reserved settings into the experiment, and warns about macros, labels and
	 * quantified nodes. Any other source type throws.
	 */
	private void importDeclarations(final List<GridPosition> elements) {
		for (final GridPosition entry : elements) {
			if (entry instanceof MacroBlock) {
				final MacroBlock macro = (MacroBlock) entry;
				messageLog.log(LogLevel.WARNING, ConverterMessages.UNSUPPORTED_DECLARATION, ConverterMessages.MACRO_KIND,
						macro.getName());
				continue;
			}

			if (!(entry instanceof Association)) {
				continue;
			}

			final Association association = (Association) entry;
			final SizedElementBase source = association.getSource();
			Class<? extends AbstractGraphicalElement> elementType = null;
			String sourceName;
			String lowerName;
			if (source instanceof Assignment) {
				final Assignment assignment = (Assignment) source;
				sourceName = assignment.getName();
				lowerName = toLookupKey(sourceName);
				final Visitable value = assignment.getValue();
				// For reserved names, numericValue is null unless the value is a plain, optionally
				// negated number; a reserved name with a value that cannot be used is dropped
				// without a message.
				if (reservedSettings.contains(lowerName)) {
					final Double numericValue = evaluateConstant(value);
					if (initialTimeKey.equals(lowerName) && (numericValue != null)) {
						simulation.getModelTimeProperties().setInitialTime(numericValue.doubleValue());
						continue;
					}

					if (finalTimeKey.equals(lowerName) && (numericValue != null)) {
						simulation.getModelTimeProperties().setFinalTime(numericValue.doubleValue());
						continue;
					}

					// The time unit comes from the text of the association's target expression,
					// matched without regard to case; unknown text falls back to Day with an info
					// message, and no unit text leaves the model unit unchanged.
					if (timeStepKey.equals(lowerName) && (numericValue != null)) {
						timeStepText = String.valueOf(numericValue);
						ModelTimeUnitEnum timeUnit = null;
						String unitText = null;
						if (association.getTarget() != null) {
							final Visitable unitAst = association.getTarget().getExpression();
							if (unitAst != null) {
								final StringBuilder unitBuilder = new StringBuilder();
								unitAst.appendDescription(unitBuilder);
								unitText = unitBuilder.toString().trim();
							}
						}

						if (unitText != null) {
							if (unitText.equalsIgnoreCase("second")) {
								timeUnit = ModelTimeUnitEnum.Second;
							} else if (unitText.equalsIgnoreCase("minute")) {
								timeUnit = ModelTimeUnitEnum.Minute;
							} else if (unitText.equalsIgnoreCase("hour")) {
								timeUnit = ModelTimeUnitEnum.Hour;
							} else if (unitText.equalsIgnoreCase("day")) {
								timeUnit = ModelTimeUnitEnum.Day;
							} else if (unitText.equalsIgnoreCase("week")) {
								timeUnit = ModelTimeUnitEnum.Week;
							} else if (unitText.equalsIgnoreCase("month")) {
								timeUnit = ModelTimeUnitEnum.Month;
							} else if (unitText.equalsIgnoreCase("year")) {
								timeUnit = ModelTimeUnitEnum.Year;
							} else {
								timeUnit = ModelTimeUnitEnum.Day;
								messageLog.log(LogLevel.INFO, model, ConverterMessages.UNKNOWN_TIME_UNIT, unitText);
							}

							model.setModelTimeUnit(timeUnit);
						}

						continue;
					}

					// Handled even when the value is not numeric: if it names the time step, every
					// declaration is scanned for the time step's numeric literal text. The period
					// is stored in months here and converted to the model time unit in
					// updateDatasets.
					if (savePeriodKey.equals(lowerName)) {
						String updatePeriod = null;
						if (numericValue != null) {
							updatePeriod = String.valueOf(numericValue);
						} else if ((value instanceof TextNode) && timeStepKey.equals(toLookupKey(((TextNode) value).getText()))) {
							for (final GridPosition declaration : elements) {
								if (!(declaration instanceof Association)) {
									continue;
								}

								final SizedElementBase declaration0 = ((Association) declaration).getSource();
								if (!(declaration0 instanceof Assignment)) {
									continue;
								}

								final Assignment assignment2 = (Assignment) declaration0;
								if (timeStepKey.equals(toLookupKey(assignment2.getName())) && (assignment2.getValue() instanceof NumericLiteral)) {
									updatePeriod = ((NumericLiteral) assignment2.getValue()).getText();
									break;
								}
							}
						}

						if (updatePeriod != null) {
							mainClass.getDatasetsUpdateTimeProperties().setRecurrenceCode(
									new CodeUnitValue(updatePeriod, TimeUnits.MONTH));
						}

						continue;
					}

					// A numeric noise seed switches the experiment to a fixed seed; the value is
					// truncated to a long.
					if (noiseSeedKey.equals(lowerName) && (numericValue != null)) {
						simulation.setRandomNumberGenerationType(RandomNumberGenerationType.fixedSeed);
						simulation.setSeedValue(numericValue.longValue());
						continue;
					}

					if (absoluteToleranceKey.equals(lowerName) && (numericValue != null)) {
						model.setAbsoluteAccuracy(numericValue.doubleValue());
						continue;
					}

					if (relativeToleranceKey.equals(lowerName) && (numericValue != null)) {
						model.setRelativeAccuracy(numericValue.doubleValue());
					}

					continue;
				}

				// String-typed assignments become plain variables; importVariable later sets their
				// type and initial value.
				if (assignment.getType() == Assignment.AssignmentType.STRING) {
					elementType = PlainVariable.class;
				} else {

					// A subscripted variable may have one equation per subscript combination. Only
					// the first creates the element; later ones only fill a description that is
					// still empty.
					if (assignment.isSubscripted()) {
						final AbstractModelElement existingElement = findElement(lowerName, true, false, false);
						if (existingElement != null) {
							if ((association.getLabel() != null)
									&& ((existingElement.getDescription() == null) || (existingElement.getDescription().length() == 0))) {
								existingElement.setDescription(normalizeLineBreaks(association.getLabel()));
							}
							continue;
						}
					}

					// An integration call makes the element a stock. "a_function_of" creates
					// nothing at all, and importVariable skips such names in the same way.
					if (value instanceof ChoiceNode) {
						final ChoiceNode call = (ChoiceNode) value;

						final String calleeName = toLookupKey(call.getFunctionName());
						if (isIntegration(calleeName, call)) {

							elementType = StockVariable.class;
						} else if (FUNCTION_OF_KEY.equals(calleeName)) {
							messageLog.log(LogLevel.WARNING, ConverterMessages.FUNCTION_OF_IGNORED, sourceName);
							continue;
						}
					}

					if (elementType == null) {
						elementType = AuxVariable.class;
					}
				}

			} else if (source instanceof Curve) {
				// Subscripts are appended to the table name with underscores, so lookup "t" with
				// subscripts a and b becomes "t_a_b"; importLookup builds the same name to find it
				// again.
				final Curve curve = (Curve) source;
				sourceName = curve.getName();
				if (curve.getSubscripts() != null) {
					for (final LiteralNode special : curve.getSubscripts()) {
						sourceName += "_" + special.getText();
					}
				}

				lowerName = toLookupKey(sourceName);
				if (reservedSettings.contains(lowerName)) {
					continue;
				}

				elementType = TableFunction.class;
			} else if (source instanceof Pattern2) {
				// Dimensions are added to the model, not the main class, and registered with no
				// items; importDimensions fills in their items or range later.
				final Pattern2 pattern = (Pattern2) source;
				final Dimension dimension = ModelFactory.create(Dimension.class);

				sourceName = pattern.getName();
				lowerName = toLookupKey(sourceName);
				String javaName = toJavaName(sourceName, dimension);

				if (capitalizeDimensions) {
					javaName = Character.toUpperCase(javaName.charAt(0)) + javaName.substring(1);
				}

				dimension.setName(javaName);

				if (association.getLabel() != null) {
					dimension.setDescription(normalizeLineBreaks(association.getLabel()));
				}

				model.addModelElement(dimension);
				registerElement(lowerName, dimension, false);
				continue;
			} else if (source instanceof LabeledElement) {
				final LabeledElement label = (LabeledElement) source;
				messageLog.log(LogLevel.WARNING, ConverterMessages.UNSUPPORTED_DECLARATION, ConverterMessages.LABEL_KIND,
						label.getLabel());
				continue;
			} else if (source instanceof QuantifiedNode) {
				final QuantifiedNode reference = (QuantifiedNode) source;
				messageLog.log(LogLevel.WARNING, ConverterMessages.UNSUPPORTED_DECLARATION,
						ConverterMessages.QUANTIFIED_KIND, reference.getName());
				continue;
			} else {
				throw unsupportedElement(source);
			}

			// Created inside mainClass; the name conversion logs against the new element, so any
			// rename message points at it.
			final AbstractGraphicalElement element = (AbstractGraphicalElement) ModelFactory.create(elementType, mainClass);
			element.setName(toJavaName(sourceName, element));

			if (association.getLabel() != null) {
				element.setDescription(normalizeLineBreaks(association.getLabel()));
			}

			// Units are read only for elements that accept them and only when the declaration has
			// a target expression.
			if ((element instanceof IUnitable) && (association.getTarget() != null)
					&& (association.getTarget().getExpression() != null)) {
				setUnitFromExpression((IUnitable) element, association.getTarget().getExpression());
			}

			mainClass.addModelElement(element);
			// Registers without replacing, so two declarations whose names differ only in letter
			// case throw a duplicate-name error.
			registerElement(lowerName, element, false);
		}
	}

	private void setUnitFromExpression(final IUnitable target, final Visitable unitNode) {
		// Units are switched on for the element whenever a unit expression is applied to it.
		target.setUnit(unitConverter.convert(unitNode, (AbstractGraphicalElement) target));
		target.setUseUnits(true);
	}


	/**
	 * "integ" always counts as integration. "sinteg" counts only with exactly seven operands,
	 * where every operand from index 2 onward is a TextElement; anything else is false.
	 */
	private static boolean isIntegration(final String calleeName, final ChoiceNode call) {
		if (INTEG_KEY.equals(calleeName)) {
			return true;
		} else if ("sinteg".equals(calleeName) && (call.getOperands().size() == 7)) {
			final List<Visitable> operands = call.getOperands();
			for (int a = 2; a < operands.size(); a++) {
				if (!(operands.get(a) instanceof TextElement)) {
					return false;
				}
			}

			return true;
		}

		return false;
	}


	/**
	 * Removes any chain of unary operators: each negation flips the sign, logical not gives null,
	 * and other unary operators leave the sign unchanged, so "- - 5" gives 5.0. A TextElement
	 * gives NaN rather than null, so callers treat it as a constant.
	 */
	static Double evaluateConstant(Visitable node) {
		double multiplier = 1.0;
		while (node instanceof UnaryExpression) {
			final UnaryExpression unary = (UnaryExpression) node;
			switch (unary.getOperator()) {
			case negative:
				multiplier *= -1.0;
				break;
			case not:
				return null;
			default:
				break;
			}

			node = unary.getOperand();
		}

		if (node instanceof TextElement) {
			return Double.NaN;
		}

		if (!(node instanceof NumericLiteral)) {
			return null;
		}

		final NumericLiteral literal = (NumericLiteral) node;
		final String textValue = literal.getText();
		final double numericValue;
		// These two literal subclasses are parsed with Integer.parseInt and Long.parseLong instead
		// of Double.parseDouble.
		if (literal instanceof MinIntegerLiteral) {
			numericValue = Integer.parseInt(textValue);
		} else if (literal instanceof LongMinValueLiteral) {
			numericValue = Long.parseLong(textValue);
		} else {
			numericValue = Double.parseDouble(textValue);
		}

		return multiplier * numericValue;
	}


	static long parseLongConstant(final NumericLiteral node) {
		final String textValue = node.getText();
		if (node instanceof MinIntegerLiteral) {
			return Integer.parseInt(textValue);
		}

		if (node instanceof LongMinValueLiteral) {
			return Long.parseLong(textValue);
		}

		// Other literals are parsed as doubles and truncated toward zero, so "2.9" gives 2 and
		// "-2.9" gives -2.
		return (long) Double.parseDouble(textValue);
	}

	/**
	 * The map is updated before the checks. With replace set, the new element takes the old one's
	 * place in elementList, and an old element missing from the list throws IllegalStateException;
	 * without replace, a key that already exists throws.
	 */
	private void registerElement(final String lookupKey, final AbstractModelElement element, final boolean replace) {
		final AbstractModelElement existingElement = elementsByName.put(lookupKey, element);

		if (existingElement == null) {
			elementList.add(element);
		} else if (replace) {
			final int existingIndex = elementList.indexOf(existingElement);
			if (existingIndex < 0) {
				throw new IllegalStateException();
			}

			elementList.set(existingIndex, element);
		} else {
			throw new RuntimeException(String.format(ConverterMessages.DUPLICATE_NAME, element.getName()));
		}
	}


	public Model getModel() {
		return model;
	}


	/**
	 * Turns each continuation break, with its optional backslash and the two tabs that follow,
	 * into one platform line separator, so "a\" + newline + two tabs + "b" becomes "a", separator,
	 * "b".
	 */
	private String normalizeLineBreaks(final String text) {
		return continuationPattern.matcher(text).replaceAll(lineSeparator);
	}


	String escapeComment(final String commentText) {
		return commentEndPattern.matcher(commentText).replaceAll("* /");
	}


	<T extends AbstractGraphicalElement> T createNamedElement(final Class<T> type, final String name,
			final AbstractGraphicalElement hint) {
		// Each generated element is queued in deferredPlacements next to hint and recorded by
		// lookup key in graphicalByName; a second element under the same key throws, after it has
		// already been queued.
		final T created = ModelFactory.create(type, mainClass);
		created.setName(name);
		deferredPlacements.add(new ElementPair(created, hint));

		if (graphicalByName.put(toLookupKey(name), created) != null) {
			throw new IllegalStateException(String.format(ConverterMessages.DUPLICATE_ELEMENT, created));
		}

		mainClass.addModelElement(created);
		return created;
	}


	private static void setDefaultLabelPosition(final AbstractGraphicalElement element) {
		// Places the label 10 units right of the element's anchor, on the same line.
		element.getLabel().setX(10.0);
		element.getLabel().setY(0);
	}


	/**
	 * The first pass sets dimensions for every subscripted assignment, so each variable knows its
	 * full shape before any equation is translated. The second pass translates equations and
	 * tables. The last step applies the array formulas collected per variable.
	 */
	private void processVariables(final List<GridPosition> elements) {
		// Reused for each equation; importVariable clears it before translating, and it then holds
		// the lookup names the equation referred to.
		final Set<String> referencedNames = new HashSet<String>();
		final Map<DynamicVariable, DimensionalExpressionBuilder> arrayFormulas = new HashMap<DynamicVariable, DimensionalExpressionBuilder>();
		for (final GridPosition element : elements) {
			if (!(element instanceof Association)) {
				continue;
			}

			final SizedElementBase source = ((Association) element).getSource();
			if (source instanceof Assignment) {
				setArrayDimensions((Assignment) source);
			}
		}

		for (final GridPosition element : elements) {
			if (!(element instanceof Association)) {
				continue;
			}

			final SizedElementBase source = ((Association) element).getSource();
			if (source instanceof Assignment) {
				importVariable((Assignment) source, referencedNames, arrayFormulas);
			} else if (source instanceof Curve) {
				importLookup((Curve) source);
			} else if (!(source instanceof Pattern2) && !(source instanceof LabeledElement)
					&& !(source instanceof QuantifiedNode)) {
				throw unsupportedElement(source);
			}
		}

		for (final Map.Entry<DynamicVariable, DimensionalExpressionBuilder> builderEntry : arrayFormulas.entrySet()) {
			applyArrayEquations(builderEntry.getKey(), builderEntry.getValue());
		}
	}


	/**
	 * Returns the exception so callers can write "throw unsupportedElement(...)".
	 */
	private IllegalStateException unsupportedElement(final SizedElementBase element) {
		return new IllegalStateException(String.format(
				"Internal error: Unsupported element type: %s", element != null ? element.getClass().getName() : "null"));
	}


	/**
	 * When the builder can produce a flat array, it is written as "{a, b, c}": as the stock's
	 * initial value or as a constant value. Otherwise per-element expressions are used, and for a
	 * stock they go on a generated aux variable.
	 */
	private void applyArrayEquations(final DynamicVariable target, final DimensionalExpressionBuilder arrayBuilder) {
		if (arrayBuilder.getFlatArray(messageLog) != null) {
			final String[] elements = arrayBuilder.getFlatArray(messageLog);
			// Only a capacity estimate for the builder; the text grows as needed.
			final StringBuilder flattened = new StringBuilder(3 * elements.length + 2 + 10);
			flattened.append('{');
			for (int e = 0; e < elements.length; e++) {
				flattened.append(elements[e]);
				if ((e + 1) < elements.length) {
					flattened.append(", ");
				}
			}

			flattened.append('}');
			final String arrayText = flattened.toString();
			if (target instanceof StockVariable) {
				((StockVariable) target).setInitialValue(arrayText);
			} else {
				final AbstractFormulaVariable formulaTarget = (AbstractFormulaVariable) target;
				formulaTarget.setConstant(true);
				formulaTarget.setValue(arrayText);
			}


			return;
		}

		AbstractFormulaVariable formulaTarget;
		if (target instanceof StockVariable) {
			// The generated aux is named "<stock>_initialValue_", gets a copy of the stock's
			// dimensions, becomes the stock's initial value and is linked to the stock.
			formulaTarget = (AbstractFormulaVariable) createNamedElement(AuxVariable.class, target.getName() + "_initialValue_",
					target);
			formulaTarget.setArray(true);
			formulaTarget.setDimensions(new ArrayList<Dimension>(target.getDimensions()));
			formulaTarget.setDescription(String.format(ConverterMessages.INITIAL_VALUE_DESCRIPTION, target.getName()));

			((StockVariable) target).setInitialValue(formulaTarget.getName());

			final Link connection = Link.createInstance(formulaTarget, target);
			pendingLinks.put(new Pair<IConnectable, IConnectable>(formulaTarget, target), connection);
		} else {
			formulaTarget = (AbstractFormulaVariable) target;
		}

		for (final CustomExpression formula : arrayBuilder.getExpressions(messageLog)) {
			formulaTarget.addCustomExpression(formula);
		}

		// Links are made from the names collected by the builder over all subscript equations of
		// this variable.
		linkDependencies(formulaTarget, arrayBuilder.getReferencedNames());
	}


	/**
	 * Only subscripted, non-string, non-reserved assignments take part. The first equation sets
	 * the dimensions; later ones must have the same count, and a dimension may differ only as a
	 * subdimension of the other.
	 */
	private void setArrayDimensions(final Assignment equation) {
		if (equation.getType() == Assignment.AssignmentType.STRING) {
			return;
		}

		if (!equation.isSubscripted()) {
			return;
		}

		final String assignmentKey = toLookupKey(equation.getName());

		if (reservedSettings.contains(assignmentKey)) {
			return;
		}

		final DynamicVariable target = (DynamicVariable) findElement(assignmentKey, true, true, false);
		final List<Dimension> assignedDimensions = resolveDimensions(target, equation.getSubscripts());
		if (target.isArray()) {
			final List<Dimension> existingDimensions = target.getDimensions();
			if (assignedDimensions.size() != existingDimensions.size()) {
				messageLog.log(LogLevel.WARNING, target, ConverterMessages.DIMENSION_COUNT_MISMATCH, equation.getName(),
						existingDimensions.size(), assignedDimensions.size(), equation.getLine(), equation.getColumn());
				return;
			}

			boolean enumChange = false;
			for (int d = 0; d < existingDimensions.size(); d++) {
				final Dimension oldDim = existingDimensions.get(d);
				final Dimension newDim = assignedDimensions.get(d);
				// If the new subscript is a subdimension of the stored one, the stored one is
				// kept. If the stored one is a subdimension of the new one, the variable widens,
				// so Sub followed by Region becomes Region; unrelated dimensions warn and stop.
				if (newDim != oldDim) {
					if (newDim.isSubDimension()
							&& newDim.getSuperDimensionReference().referencesTo(oldDim)) {
						assignedDimensions.set(d, oldDim);
					} else if (oldDim.isSubDimension()
							&& oldDim.getSuperDimensionReference().referencesTo(newDim)) {
						enumChange = true;
					} else {
						messageLog.log(LogLevel.WARNING, target, ConverterMessages.DIMENSION_MISMATCH, equation.getName(),
								equation.getLine(), equation.getColumn());
						return;
					}
				}
			}
			if (enumChange) {
				target.setDimensions(assignedDimensions);
			}
			return;
		}

		target.setArray(true);
		target.setDimensions(assignedDimensions);
	}


	/**
	 * A subscript naming an item resolves through dimensionByItem to the item's dimension;
	 * otherwise it must name a dimension. Unknown names are warned about and skipped, so the
	 * result can be shorter than the subscript list.
	 */
	private List<Dimension> resolveDimensions(final DynamicVariable target, final List<LiteralNode> dimensionNames) {
		final List<Dimension> assignedDimensions = new ArrayList<Dimension>(dimensionNames.size());
		for (final LiteralNode name : dimensionNames) {
			final String dimKey = toLookupKey(name.getText());

			Dimension converted = dimensionByItem.get(dimKey);
			converted = converted != null ? converted : (Dimension) findElement(dimKey, true, false, false);
			if (converted != null) {
				assignedDimensions.add(converted);
			} else {

				messageLog.log(LogLevel.WARNING, target, ConverterMessages.UNKNOWN_DIMENSION, target, name.getText());

			}
		}

		return assignedDimensions;
	}


	/**
	 * Second pass for one assignment: finds its element and translates its equation into a
	 * formula, constant, stock rate, initial value or subscript entry. It also records the names
	 * the equation references so dependency links can be drawn.
	 */
	private void importVariable(final Assignment equation, final Set<String> referencedNames,
			final Map<DynamicVariable, DimensionalExpressionBuilder> arrayFormulas) {
		final String assignmentKey = toLookupKey(equation.getName());
		if (reservedSettings.contains(assignmentKey)) {
			return;
		}
		final Visitable valueNode = equation.getValue();

		DynamicVariable target = null;
		String equationText = null;
		String resetEquationText = null;
		boolean complicatedExpression = false;
		boolean hardcoded = false;
		Visitable arrayLiteral = null;
		if (equation.getType() == Assignment.AssignmentType.STRING) {
			final PlainVariable strVar = (PlainVariable) findElement(assignmentKey, true, true, false);
			strVar.setType("String");
			final String stringValue;
			if (valueNode instanceof PlainTextElement) {


				stringValue = quoteStringLiteral((PlainTextElement) valueNode);
			} else {
				messageLog.log(LogLevel.WARNING, strVar, ConverterMessages.UNSUPPORTED_STRING_VALUE, equation.getLine(),
						equation.getColumn(), equation.getName());
				final String reasonComment;
				if (valueNode != null) {
					final StringBuilder commentBuilder = new StringBuilder();
					valueNode.appendDescription(commentBuilder);
					reasonComment = escapeComment(commentBuilder.toString());
				} else {
					reasonComment = ConverterMessages.MISSING_VALUE;
				}

				stringValue = "/* TODO:" + String.format(ConverterMessages.UNSUPPORTED_VALUE_COMMENT, reasonComment) + " */";
			}

			strVar.setInitialValue(new CodeValue(stringValue));
			return;
		}

		if (valueNode instanceof ChoiceNode) {
			final ChoiceNode primary = (ChoiceNode) valueNode;
			final List<Visitable> params = primary.getOperands();
			final String calleeName = toLookupKey(primary.getFunctionName());
			if (isIntegration(calleeName, primary)) {

				final StockVariable stockTarget = (StockVariable) findElement(assignmentKey, true, true, false);
				target = stockTarget;
				// The first operand is the rate and the second the initial value; both
				// translations collect names into the same set, so the stock gets links for
				// either.
				if (!params.isEmpty()) {
					referencedNames.clear();
					equationText = equationBuilder.translate(params.get(0), stockTarget, referencedNames);

					if (params.size() > 1) {
						resetEquationText = equationBuilder.translate(params.get(1), stockTarget, referencedNames);

						// isArrayAccessed is read after the initial value is translated, and for
						// subscripted stocks it decides whether the array initialiser can stay
						// flat.
						complicatedExpression = equationBuilder.isArrayAccessed();
					}

					// Walks the rate expression to find inflows and outflows; the sign handling is
					// in setStockEquation.
					setStockEquation(stockTarget, params.get(0), true);
				}

			} else if (TABBED_ARRAY_KEY.equals(calleeName) && (params.size() == 1) && (params.get(0) instanceof ListNode)) {
				arrayLiteral = params.get(0);
			} else if (FUNCTION_OF_KEY.equals(calleeName)) {


				// No element was declared for this name, so there is nothing to fill.
				return;
			} else if ((params.size() == 1) && (INITIAL_KEY.equals(calleeName) || REINITIAL_KEY.equals(calleeName))) {
				// A one-operand initial or reinitial call makes the variable a constant holding
				// the translated call.
				hardcoded = true;
			}
		} else if (valueNode instanceof ArrayLiteral) {
			arrayLiteral = valueNode;
		}

		if (target == null) {
			final AbstractModelElement existing = findElement(assignmentKey, true, true, false);
			if (existing instanceof AbstractFormulaVariable) {
				final AbstractFormulaVariable formulaTarget = (AbstractFormulaVariable) existing;
				target = formulaTarget;
				referencedNames.clear();
				if (arrayLiteral == null) {
					equationText = equationBuilder.translate(valueNode, formulaTarget, referencedNames);
					// The variable counts as a constant whenever evaluateConstant returns a value,
					// including NaN for a single name.
					hardcoded |= evaluateConstant(valueNode) != null;
				} else {
					hardcoded = true;
				}

			} else {

				final StringBuilder errorText = new StringBuilder();
				valueNode.appendDescription(errorText);
				messageLog.log(LogLevel.WARNING, existing, existing instanceof StockVariable
						? ConverterMessages.UNSUPPORTED_STOCK_EQUATION : ConverterMessages.UNSUPPORTED_EQUATION,
						existing.getName(), errorText.toString());
				if (!(existing instanceof StockVariable)) {
					return;
				}

				target = (DynamicVariable) existing;
				referencedNames.clear();
				equationText = "/* TODO: " + ConverterMessages.STOCK_EXPRESSION_TODO + " */" + lineSeparator
						+ equationBuilder.translate(valueNode, target, referencedNames);
			}
		}

		// Exception subscripts are listed in the message, for example "[a,b],[c]", and otherwise
		// ignored.
		if (equation.isSubscripted()) {
			if (equation.getExceptions() != null) {
				final StringBuilder errorText = new StringBuilder();
				for (final Iterator<List<LiteralNode>> v = equation.getExceptions().iterator(); v.hasNext();) {
					errorText.append('[');
					for (final Iterator<LiteralNode> r = v.next().iterator(); r.hasNext();) {
						final LiteralNode element = r.next();
						errorText.append(element.getText());
						if (r.hasNext()) {
							errorText.append(',');
						}
					}

					errorText.append(']');
					if (v.hasNext()) {
						errorText.append(',');
					}
				}

				messageLog.log(LogLevel.INFO, target, ConverterMessages.EXCEPTIONS_IGNORED, target, errorText.toString());
			}

			// Formula variables keep the flat array only if every equation is constant; stocks
			// drop it when the initial value accessed an array.
			final boolean linearizeArray = (target instanceof AbstractFormulaVariable) ? !hardcoded
					: complicatedExpression;
			applyEquation(equation, target, equationText, arrayLiteral, resetEquationText, linearizeArray, referencedNames, arrayFormulas);
			return;
		}

		// Scalar stock: the rate becomes the stock's expression and the second operand its initial
		// value; either is left as it was when missing.
		if (target instanceof StockVariable) {
			final StockVariable stockTarget = (StockVariable) target;
			linkDependencies(target, referencedNames);
			if (equationText != null) {
				stockTarget.setExpression(equationText);
			}

			if (resetEquationText != null) {
				stockTarget.setInitialValue(resetEquationText);
			}
		}

		if (target instanceof AbstractFormulaVariable) {
			final AbstractFormulaVariable formulaTarget = (AbstractFormulaVariable) target;
			linkDependencies(target, referencedNames);
			if (hardcoded) {
				formulaTarget.setConstant(true);
				formulaTarget.setValue(equationText);
			} else {
				formulaTarget.setFormula(equationText);
			}
		}
	}


	/**
	 * Builds one slice coordinate per subscript, checks them against the variable's dimensions,
	 * and collects the equation into the per-variable builder. For stocks it also adds the rate as
	 * a custom expression.
	 */
	private void applyEquation(final Assignment equation, final DynamicVariable target, final String equationText,
			final Visitable arrayInitializer, final String resetEquationText, final boolean linearizeArray,
			final Set<String> referencedNames, final Map<DynamicVariable, DimensionalExpressionBuilder> arrayFormulas) {
		final List<LiteralNode> crossRefs = equation.getSubscripts();
		final List<ISliceItemReference> coordinates = new ArrayList<ISliceItemReference>(crossRefs.size());
		for (final LiteralNode text : crossRefs) {
			final AbstractModelElement referredElement = findElement(text.getText(), false, false, false);
			if (referredElement instanceof Dimension) {
				coordinates.add(new DimensionReference((Dimension) referredElement));
			} else if (referredElement instanceof DimensionItem) {
				coordinates.add(new DimensionItemReference((DimensionItem) referredElement));
			} else {

				messageLog.log(LogLevel.WARNING, target, ConverterMessages.UNKNOWN_SUBSCRIPT, target, text.getText());

			}
		}

		// A mismatch drops this equation completely after a warning that lists the coordinates
		// found.
		if (!dimensionsMatch(coordinates, target.getDimensions())) {
			final StringBuilder intersection = new StringBuilder();
			for (final ISliceItemReference reference : coordinates) {
				intersection.append(reference.getFullName()).append(',');
			}

			messageLog.log(LogLevel.WARNING, target, ConverterMessages.SUBSCRIPTS_MISMATCH, target.getName(), intersection);

			return;
		}

		// Formula variables always collect their equation; stocks collect only when this equation
		// gave an initial value.
		if ((target instanceof AbstractFormulaVariable)
				|| ((target instanceof StockVariable) && (resetEquationText != null))) {
			DimensionalExpressionBuilder stockArray = arrayFormulas.get(target);
			if (stockArray == null) {
				stockArray = new DimensionalExpressionBuilder(target);
				arrayFormulas.put(target, stockArray);
			}
			if (linearizeArray) {
				stockArray.disableFlatArray();
			}

			stockArray.addEntry(coordinates, arrayInitializer, target instanceof AbstractFormulaVariable ? equationText
					: resetEquationText, referencedNames, messageLog);
		}

		if (target instanceof StockVariable) {
			final CustomExpression formula = ModelFactory.create(CustomExpression.class);
			formula.setCoordinates(coordinates);
			formula.setExpression(equationText);

			final List<CustomExpression> existingEntries = target.getCustomExpressions();
			// The new stock entry goes before the first existing entry it is preferred over, or at
			// the end when there is none.
			int insertIndex = existingEntries.size();
			for (int i = 0; i < existingEntries.size(); i++) {
				if (DimensionalExpressionBuilder.isPreferredOver(coordinates,
						existingEntries.get(i).getCoordinates())) {
					insertIndex = i;
					break;
				}
			}

			target.addCustomExpression(formula, insertIndex);
		}
	}

	/**
	 * Item references must belong to the expected dimension, or for a subdimension appear among
	 * its super-dimension's items. A dimension reference must match directly or through its
	 * super-dimension, so SubRegion fits where Region is expected.
	 */
	private boolean dimensionsMatch(final List<ISliceItemReference> currentCoordinates, final List<Dimension> allDimensions) {
		if (currentCoordinates.size() != allDimensions.size()) {
			return false;
		}

		for (int d = 0; d < currentCoordinates.size(); d++) {
			final ISliceItemReference currentReference = currentCoordinates.get(d);
			final Dimension expectedDimension = allDimensions.get(d);
			if (currentReference instanceof DimensionItemReference) {
				final DimensionItemReference currentRef = (DimensionItemReference) currentReference;
				if (expectedDimension.isSubDimension()) {
					if (expectedDimension.indexOfSuperDimensionItemReference(currentRef) < 0) {
						return false;
					}
				} else if (expectedDimension != currentRef.getClassElement()) {
					return false;
				}
			} else {
				DimensionReference currentRef = (DimensionReference) currentReference;
				if (!currentRef.referencesTo(expectedDimension)) {
					if (((Dimension) currentRef.getElement()).isSubDimension()) {
						currentRef = (DimensionReference) ((Dimension) currentRef.getElement()).getSuperDimensionReference();
					}

					if (!currentRef.referencesTo(expectedDimension)) {
						return false;
					}
				}
			}
		}

		return true;
	}


	/**
	 * Builds the same underscore-joined name as importDeclarations so the lookup key matches the
	 * table created there; subscripts only produce a warning.
	 */
	private void importLookup(final Curve source) {
		String lookupName = source.getName();

		String constantSuffix = "";
		if (source.getSubscripts() != null) {
			for (final LiteralNode special : source.getSubscripts()) {
				lookupName += "_" + special.getText();
				constantSuffix += special.getText() + " ";
			}
		}

		final String lookupKey = toLookupKey(lookupName);
		if (reservedSettings.contains(lookupKey)) {
			return;
		}

		final TableFunction table = (TableFunction) findElement(lookupKey, true, true, false);
		if (source.getSubscripts() != null) {
			messageLog.log(LogLevel.WARNING, table, ConverterMessages.SUBSCRIPTED_LOOKUP, source.getName(), constantSuffix);
		}

		fillLookupValues(source, table);
	}


	/**
	 * Sorts the points, then removes repeated arguments. The sort is stable, so the point listed
	 * first in the source wins: (0,1), (1,2), (0,5) keeps (0,1) and (1,2). previousX starts as
	 * NaN, which equals nothing, so the first point always stays.
	 */
	void fillLookupValues(final Curve source, final TableFunction table) {
		final List<TableFunctionValue> tableValues = new ArrayList<TableFunctionValue>(source.getPoints().size());
		for (final Point2D point : source.getPoints()) {
			tableValues.add(new TableFunctionValue(point.getX(), point.getY()));
		}

		Collections.sort(tableValues, tableValueComparator);
		double previousX = Double.NaN;
		for (final Iterator<TableFunctionValue> t = tableValues.iterator(); t.hasNext();) {
			final double currentX = t.next().getArgument();
			if (currentX == previousX) {
				messageLog.log(LogLevel.INFO, table, ConverterMessages.DUPLICATE_TABLE_ARGUMENT, currentX, source.getName());
				t.remove();
			}
			previousX = currentX;
		}

		table.setValues(tableValues);
		table.setInterpolationMethod(InterpolationMethodEnum.LINEAR);
		table.setOutOfRangeBehaviour(OutOfRangeBehaviourEnum.NEAREST);
	}


	/**
	 * Drops the first and last characters of the text, then handles backslashes: "\'" becomes "'",
	 * "\\" becomes one backslash, any other escape keeps its backslash, and a trailing lone
	 * backslash is kept. Text shorter than two characters gives an empty body.
	 */
	String quoteStringLiteral(final PlainTextElement description) {
		final String text = description.getText();
		final StringBuilder quoteBody = new StringBuilder(text.length());
		boolean addingSlash = false;
		// Skips the enclosing quote characters
		for (int q = 1, qe = text.length() - 2; q <= qe; q++) {
			final char qc = text.charAt(q);
			if (addingSlash) {
				if ((qc != '\\') && (qc != '\'')) {
					quoteBody.append('\\');
				}

				quoteBody.append(qc);
				addingSlash = false;
			} else if (qc == '\\') {
				addingSlash = true;
			} else {
				quoteBody.append(qc);
			}
		}

		if (addingSlash) {
			quoteBody.append('\\');
		}

		return '"' + ModelUtilities.prepareUserTextForCodegen(quoteBody.toString()) + '"';
	}


	/**
	 * Fills the dimensions declared earlier. Patterns with a shared prefix become ranges, and all
	 * others become enumerations with one item per distinct name. Items are then numbered,
	 * registered and made findable by name.
	 */
	private void importDimensions(final List<GridPosition> elements) {
		final Collection<Association> dimensionNodes = dimensionBuilder.resolveReferences(elements);
		final Map<Pattern2, String> patternPrefixes = DimensionMerger.extractBaseNames(dimensionNodes);

		dimensionBuilder.removeShadowedNames(patternPrefixes.keySet(), elements);

		final Map<Dimension, String> rangePrefixes = new HashMap<Dimension, String>();
		final Set<String> itemNames = new HashSet<String>();
		final Map<DimensionItem, String> itemLookupKeys = new HashMap<DimensionItem, String>();
		for (final Association dimensionNode : dimensionNodes) {
			final Pattern2 pattern = (Pattern2) dimensionNode.getSource();
			final Dimension dimension = (Dimension) findElement(pattern.getName(), false, true, false);
			// Explicit ranges on a dimension are reported and not converted.
			if ((pattern.getRanges() != null) && !pattern.getRanges().isEmpty()) {
				final StringBuilder rangeText = new StringBuilder();
				pattern.appendRanges(new HashSet<ReflectiveNode>(), rangeText);
				messageLog.log(LogLevel.WARNING, dimension, ConverterMessages.DIMENSION_RANGES_IGNORED, pattern.getName(),
						rangeText);
			}

			final String prefix = patternPrefixes.get(pattern);
			// Enumeration: each distinct lookup key gives one item; a repeated name only produces
			// a warning.
			if (prefix == null) {
				dimension.setType(DimensionTypeEnum.enumeration);
				itemNames.clear();
				for (final String name : pattern) {
					final String lowercase = toLookupKey(name);
					if (itemNames.add(lowercase)) {
						final DimensionItem dimensionItem = new DimensionItem();
						dimensionItem.setName(toJavaName(name, dimensionItem));
						dimension.addItem(dimensionItem);
						itemLookupKeys.put(dimensionItem, lowercase);
					} else {
						messageLog.log(LogLevel.WARNING, dimension, ConverterMessages.DUPLICATE_DIMENSION_ITEM, name,
								pattern.getName());
					}
				}

				continue;
			}

			// Range: the prefix is cut from each part, so prefix "p" with parts p1 and p3-p5 gives
			// the range text "1,3-5".
			rangePrefixes.put(dimension, prefix);
			dimension.setType(DimensionTypeEnum.range);
			final StringBuilder rangeText = new StringBuilder();
			final int prefixLength = prefix.length();
			for (final Iterator<?> p = pattern.getParts().iterator(); p.hasNext();) {
				final Object part = p.next();
				if (part instanceof Pattern2.Literal) {
					rangeText.append(((Pattern2.Literal) part).getText().substring(prefixLength));
				} else {
					final Pattern2.Range range = (Pattern2.Range) part;
					rangeText.append(range.getFrom().substring(prefixLength));
					rangeText.append('-');
					rangeText.append(range.getTo().substring(prefixLength));
				}

				if (p.hasNext()) {
					rangeText.append(',');
				}
			}

			dimension.setRange(rangeText.toString());
		}

		dimensionBuilder.splitDimensions(elementList, rangePrefixes);
		final List<Dimension> allDimensions = new ArrayList<Dimension>();
		for (final AbstractModelElement element : elementList) {
			if (!(element instanceof Dimension)) {
				continue;
			}

			final Dimension dimension = (Dimension) element;
			if ((dimension.getType() == DimensionTypeEnum.enumeration) && !dimension.isSubDimension()) {
				allDimensions.add((Dimension) element);
			}
		}

		// An item name found in several top-level enumerations stays only in the first dimension
		// in elementList order; the first owner is put back in the map and later copies are
		// removed with a warning.
		final Map<String, Dimension> seenItems = new HashMap<String, Dimension>();
		final List<DimensionItem> duplicates = new ArrayList<DimensionItem>();
		for (final Dimension dimension : allDimensions) {
			final List<DimensionItem> items = dimension.getItems();
			duplicates.clear();
			for (final DimensionItem item : items) {
				final String nl = item.getName().toLowerCase();
				final Dimension firstUse = seenItems.put(nl, dimension);
				if (firstUse != null) {
					seenItems.put(nl, firstUse);
					messageLog.log(LogLevel.WARNING, dimension, ConverterMessages.ITEM_IN_SEVERAL_DIMENSIONS,
							item.getName(), firstUse, dimension);

					duplicates.add(item);
				}
			}

			for (final DimensionItem remove : duplicates) {
				dimension.removeItem(remove);
			}
		}

		// Items are numbered 0..n-1 in list order and registered under the lookup key recorded
		// when they were created.
		for (final Dimension dimension : allDimensions) {
			final List<DimensionItem> items = dimension.getItems();
			for (int i = 0; i < items.size(); i++) {
				final DimensionItem item = items.get(i);
				item.setValue(i);
				final String nl = itemLookupKeys.get(item);
				registerElement(nl, item, false);

				dimensionItemNames.put(nl, item.getName());
				dimensionByItem.put(nl, dimension);
			}
		}

		// Range items are never registered as elements; only their display name without the prefix
		// and their dimension are recorded, so "p3" shows as "3".
		for (final Map.Entry<Pattern2, String> entry : patternPrefixes.entrySet()) {
			final Pattern2 pattern = entry.getKey();
			final int prefixLength = entry.getValue().length();
			final Dimension dimension = (Dimension) findElement(pattern.getName(), false, true, false);
			for (final String name : pattern) {
				dimensionItemNames.put(toLookupKey(name), name.substring(prefixLength));
				dimensionByItem.put(toLookupKey(name), dimension);
			}
		}

	}

	// Derives inflows and outflows of the stock from the sum in its integration expression
	private void setStockEquation(final StockVariable varElement, final Visitable starter, final boolean increase) {
		// Walks a +/- tree while tracking the sign: "births - deaths" adds births as an inflow and
		// deaths as an outflow, and "-(a - b)" gives a as an outflow and b as an inflow. Any other
		// operator marks the stock as custom.
		Visitable element = starter;
		while (element instanceof GroupNode2) {
			element = ((GroupNode2) element).getInner();
		}

		if (element instanceof BinaryOperation) {
			final BinaryOperation op = (BinaryOperation) element;
			switch (op.getOperator()) {
			case plus:
			case minus:
				setStockEquation(varElement, op.getLeft(), increase);
				// The right side keeps the current sign for plus and flips it for minus: a minus
				// inside an outflow gives an inflow.
				final boolean rightIncrease = increase == (op.getOperator() == BinaryOperation.Operator.plus);
				setStockEquation(varElement, op.getRight(), rightIncrease);
				break;
			default:
				varElement.setEquationStyle(EquationStyleEnum.custom);
				break;
			}
		} else if (element instanceof UnaryExpression) {
			final UnaryExpression unary = (UnaryExpression) element;
			final boolean nestedIncrease;
			switch (unary.getOperator()) {
			case positive:
			case negative:
				nestedIncrease = increase == (unary.getOperator() == UnaryExpression.UnaryOperator.positive);
				setStockEquation(varElement, unary.getOperand(), nestedIncrease);
				break;
			default:
				varElement.setEquationStyle(EquationStyleEnum.custom);
				break;
			}
		} else if ((element instanceof TextNode) || (element instanceof SequenceNode)) {
			final String elementName = element instanceof TextNode ? ((TextNode) element).getText()
					: ((SequenceNode) element).getLabel();
			final String lookupKey = toLookupKey(elementName);
			final AbstractModelElement tied = findElement(lookupKey, true, false, true);
			if (tied instanceof AuxVariable) {
				final AuxVariable upstreamElement = (AuxVariable) tied;
				List<Pair<StockVariable, Boolean>> flows = pendingStockInputs.get(upstreamElement);
				if (flows == null) {
					flows = new ArrayList<Pair<StockVariable, Boolean>>();
					pendingStockInputs.put(upstreamElement, flows);
				}

				// An aux that appears twice for the same stock cannot be one flow, so the stock
				// becomes custom and nothing more is recorded.
				for (final Pair<StockVariable, Boolean> flow : flows) {
					if (flow.getFirst() == varElement) {
						varElement.setEquationStyle(EquationStyleEnum.custom);
						flows = null;
						break;
					}
				}

				if (flows != null) {
					flows.add(new Pair<StockVariable, Boolean>(varElement, increase));
				}

				return;
			}

			// A name that is not an aux gets a plain dependency link, added once per pair, and
			// marks the stock as custom.
			final IConnectable upstreamElement = (IConnectable) tied;
			if (upstreamElement != varElement) {
				final Pair<IConnectable, IConnectable> port = new Pair<IConnectable, IConnectable>(upstreamElement, varElement);
				if (!pendingLinks.containsKey(port)) {
					final Link connection = Link.createInstance(upstreamElement, varElement);
					pendingLinks.put(port, connection);
				}
			}

			varElement.setEquationStyle(EquationStyleEnum.custom);
		} else {
			varElement.setEquationStyle(EquationStyleEnum.custom);
		}
	}


	/**
	 * Moves both the connection ends and the map keys from the old element to the new one.
	 * Re-keyed entries are collected separately and added after the loop, so the map is never
	 * changed except through the iterator while it is being iterated.
	 */
	private static void moveConnections(final IConnectable oldElement, final IConnectable newElement,
			final Map<Pair<IConnectable, IConnectable>, Link> connectionMap) {
		final Map<Pair<IConnectable, IConnectable>, Link> relocated = new HashMap<Pair<IConnectable, IConnectable>, Link>();
		for (final Iterator<Map.Entry<Pair<IConnectable, IConnectable>, Link>> c = connectionMap.entrySet().iterator(); c
				.hasNext();) {
			final Map.Entry<Pair<IConnectable, IConnectable>, Link> connection = c.next();
			final Pair<IConnectable, IConnectable> iPort = connection.getKey();
			final Link iCon = connection.getValue();
			if (iCon.getSource() == oldElement) {
				oldElement.removeOutgoingConnection(iCon);
				newElement.addOutgoingConnection(iCon);
			} else if (iCon.getTarget() == oldElement) {
				oldElement.removeIncomingConnection(iCon);
				newElement.addIncomingConnection(iCon);
			}

			if (iPort.getFirst() == oldElement) {
				final Pair<IConnectable, IConnectable> newPort = new Pair<IConnectable, IConnectable>(newElement, iPort.getSecond());
				relocated.put(newPort, iCon);
				c.remove();
			} else if (iPort.getSecond() == oldElement) {
				final Pair<IConnectable, IConnectable> newPort = new Pair<IConnectable, IConnectable>(iPort.getFirst(), newElement);
				relocated.put(newPort, iCon);
				c.remove();
			}
		}

		connectionMap.putAll(relocated);
	}


	/**
	 * Replaces values in place through the entry, which does not change the map's structure during
	 * iteration.
	 */
	private static void replaceInMap(final AbstractGraphicalElement oldElement, final AbstractGraphicalElement newElement,
			final Map<NamedShape, AbstractGraphicalElement> elementMap) {
		for (final Map.Entry<NamedShape, AbstractGraphicalElement> entry : elementMap.entrySet()) {
			if (entry.getValue() == oldElement) {
				entry.setValue(newElement);
			}
		}
	}


	/**
	 * For an inflow the stock becomes the flow's target if that end is still free; for an outflow,
	 * its source. Otherwise a link with + or - polarity is queued.
	 */
	private void connectFlow(final Flow flow, final StockVariable stockElement, final boolean increase) {
		if (increase) {
			if (flow.getTarget() == null) {
				flow.setTarget(stockElement);
				stockElement.addIncomingConnection(flow);
			} else {
				final Link connection = Link.createInstance(flow, stockElement);
				connection.setPolarity('+');
				pendingLinks.put(new Pair<IConnectable, IConnectable>(flow, stockElement), connection);
			}
		} else if (flow.getSource() == null) {
			flow.setSource(stockElement);
			stockElement.addOutgoingConnection(flow);
		} else {
			final Link connection = Link.createInstance(flow, stockElement);
			connection.setPolarity('-');
			pendingLinks.put(new Pair<IConnectable, IConnectable>(flow, stockElement), connection);
		}
	}


	/**
	 * Queues one link per referenced connectable element other than the target; a later link for
	 * the same pair replaces the earlier one.
	 */
	void linkDependencies(final IConnectable targetElement, final Set<String> referencedNames) {
		for (final String referencedName : referencedNames) {
			final AbstractModelElement srcElement = findElement(referencedName, false, false, true);
			if (!(srcElement instanceof IConnectable) || (srcElement == targetElement)) {
				continue;
			}

			final IConnectable connectable = (IConnectable) srcElement;
			final Link connection = Link.createInstance(connectable, targetElement);
			pendingLinks.put(new Pair<IConnectable, IConnectable>(connectable, targetElement), connection);
		}
	}


	private void placeGraphics(final List<ElementGroup> views) {
		// Starts with every declared graphical element; placeElements removes each one it finds on
		// a view, and the rest are listed above the first view.
		final Set<AbstractGraphicalElement> remainingElements = new HashSet<AbstractGraphicalElement>(elementList.size());
		for (final AbstractModelElement element : elementList) {
			if (element instanceof AbstractGraphicalElement) {
				remainingElements.add((AbstractGraphicalElement) element);
			}
		}

		// View areas, and so navigation targets, exist only when there are at least two views.
		if (views.size() > 1) {
			createViewAreas(views);
		}

		placeElements(views, remainingElements);
		// Aux variables that did not become flows stay stock inputs; each stock turns custom and
		// gets a signed link unless one already connects the pair.
		if (!pendingStockInputs.isEmpty()) {
			for (final Map.Entry<AuxVariable, List<Pair<StockVariable, Boolean>>> entry : pendingStockInputs.entrySet()) {
				final AuxVariable sourceElement = entry.getKey();
				for (final Pair<StockVariable, Boolean> targetEntry : entry.getValue()) {
					final StockVariable targetElement = targetEntry.getFirst();
					targetElement.setEquationStyle(EquationStyleEnum.custom);
					if (findConnection(sourceElement, targetElement) == null) {
						final Link connection = Link.createInstance(sourceElement, targetElement);
						connection.setPolarity(targetEntry.getSecond().booleanValue() ? '+' : '-');
						pendingLinks.put(new Pair<IConnectable, IConnectable>(sourceElement, targetElement), connection);
					}
				}
			}

			pendingStockInputs.clear();
		}

		placeConnections(views);

		FlowLayout.layoutFlows(mainClass.getFlows());

		normalizeArrayStyles();

		if (!pendingLinks.isEmpty()) {
			for (final Iterator<Link> c = pendingLinks.values().iterator(); c.hasNext();) {
				final Link connection = c.next();
				// A link from a flow to the stock at either of its ends repeats the flow itself
				// and is dropped; every other remaining link is added to the class.
				if ((connection.getSource() instanceof Flow)
						&& ((((Flow) connection.getSource()).getSource() == connection.getTarget())
								|| (((Flow) connection.getSource()).getTarget() == connection.getTarget()))) {
					c.remove();
				} else {
					mainClass.addModelElement(connection);
				}
			}

			messageLog.log(LogLevel.INFO, "%d link(s) without graphical representation has been added automatically.",
					pendingLinks.size());

			// Links that no view drew are then moved to the closest pair of shadows, if that
			// shortens them.
			fixConnections(pendingLinks.values());
		}

		limitStockSize();

		placeLoopsAndLabels(remainingElements);
		if (navigationButtons) {
			addViewNavigation(views);
		}

		FlowLayout.layoutLinks(mainClass);
	}

	// Lists generated elements and elements missing from all views above the first view
	private void placeLoopsAndLabels(final Set<AbstractGraphicalElement> remainingElements) {
		int initialElements = 0;
		int mappedElements = 0;
		final ArrayList<ElementPair> extraPlacements = new ArrayList<ElementPair>();

		for (final ElementPair temp : deferredPlacements) {
			if (temp.second == null) {
				mappedElements++;
				collectCrossingShadows(temp.first, extraPlacements, remainingElements);
			}
		}

		for (final AbstractModelElement element : elementList) {
			if (remainingElements.contains(element) && !(element instanceof ViewArea)) {
				initialElements++;
				if (element instanceof AbstractGraphicalElement) {
					collectCrossingShadows((AbstractGraphicalElement) element, extraPlacements, remainingElements);
				}
			}
		}

		deferredPlacements.addAll(extraPlacements);

		final int defaultTextSize = 16;
		final int elementHeight = roundUp(roundUp(defaultTextSize, 20.0), gridSize);
		// Reserves count + 2 rows for each list: with originY 0, grid 10 and 3 generated elements,
		// the heading sits at -110, the line at -90 and the elements at -70, -50 and -30.
		int location2 = originY - roundUp(elementHeight / 2, gridSize);
		if (initialElements > 0) {
			location2 -= elementHeight * (initialElements + 2);
		}

		if (mappedElements > 0) {
			location2 -= elementHeight * (mappedElements + 2);
		}

		if (mappedElements > 0) {
			final Text hint = ModelFactory.create(Text.class, mainClass);
			markAsInternal(hint);
			hint.setX(0);
			hint.setY(location2);
			hint.setFont(new Font(hint.getFont().getName(), 11, 1));
			hint.setText(ConverterMessages.GENERATED_ELEMENTS_TITLE);
			mainClass.addModelElement(hint);
			location2 += elementHeight;

			final Line separator = ModelFactory.create(Line.class, mainClass);
			markAsInternal(separator);
			separator.setLineColor(LINE_COLOR);
			separator.setLineWidth(2.0);
			separator.setX(0);
			separator.setY(location2);
			separator.setDX(frameWidth);
			separator.setDY(0);
			mainClass.addModelElement(separator);
			location2 += elementHeight;
		}

		// Occupied anchor points, used to step anchored placements down until they reach a free
		// spot.
		final Set<Point> locationMap = new HashSet<Point>();
		for (final AbstractModelElement element : elementList) {
			if (element instanceof AbstractGraphicalElement) {
				final AbstractGraphicalElement labelElement = (AbstractGraphicalElement) element;
				locationMap.add(new Point((int) labelElement.getX(), (int) labelElement.getY()));
			}
		}

		// One offset per anchor: the first element goes one row right and one row down from the
		// anchor, and each further element one row lower.
		final Map<AbstractGraphicalElement, Point> spacingMap = new HashMap<AbstractGraphicalElement, Point>();
		for (final ElementPair temp : deferredPlacements) {
			final AbstractGraphicalElement element = temp.first;
			if (temp.second != null) {
				Point offset = spacingMap.get(temp.second);
				if (offset != null) {
					offset.y += elementHeight;
				} else {
					offset = new Point(elementHeight, elementHeight);
					spacingMap.put(temp.second, offset);
				}

				int reference0X = (int) temp.second.getX();
				int reference0Y = (int) temp.second.getY();
				// A flow's anchor moves to its valve, the middle of a three-point list; a stock
				// larger than 16 moves its anchor toward its center, rounded to the grid.
				if (temp.second instanceof Flow) {
					final PointList valveList = ((Flow) temp.second).getPointList();
					if (valveList.size() == 3) {
						final org.eclipse.draw2d.geometry.Point valve = valveList.getPoint(1);
						reference0X += valve.x;
						reference0Y += valve.y;
					}
				} else if (temp.second instanceof StockVariable) {
					final StockVariable stock = (StockVariable) temp.second;
					if (stock.getWidth() > defaultTextSize) {
						reference0X += roundUp((((int) stock.getWidth()) - defaultTextSize) / 2, gridSize);
					}

					if (stock.getHeight() > defaultTextSize) {
						reference0Y += roundUp((((int) stock.getHeight()) - defaultTextSize) / 2, gridSize);
					}
				}

				offset.x += reference0X;
				offset.y += reference0Y;
				// Point implements equals on x and y, so the Set lookup detects an occupied spot;
				// the offset is then made relative again for the next element.
				while (locationMap.contains(offset)) {
					offset.y += elementHeight;
				}

				element.setX(offset.x);
				element.setY(offset.y);

				offset.x -= reference0X;
				offset.y -= reference0Y;
			} else {
				element.setX(elementHeight);
				element.setY(location2);
				location2 += elementHeight;
			}

			setDefaultLabelPosition(element);
		}

		if (initialElements > 0) {
			messageLog.log(LogLevel.NOTE, mainClass, ConverterMessages.ELEMENTS_OUTSIDE_VIEWS);
			final Text hint = ModelFactory.create(Text.class, mainClass);
			markAsInternal(hint);
			hint.setX(0);
			hint.setY(location2);
			hint.setFont(new Font(hint.getFont().getName(), 11, 1));
			hint.setText(ConverterMessages.ELEMENTS_OUTSIDE_VIEWS_TITLE);
			mainClass.addModelElement(hint);
			location2 += elementHeight;

			final Line separator = ModelFactory.create(Line.class, mainClass);
			markAsInternal(separator);
			separator.setLineColor(LINE_COLOR);
			separator.setLineWidth(2.0);
			separator.setX(0);
			separator.setY(location2);
			separator.setDX(frameWidth);
			separator.setDY(0);
			mainClass.addModelElement(separator);
			location2 += elementHeight;
		}

		// Declared elements still missing from every view are listed under the second heading, one
		// row each.
		for (final AbstractModelElement element : elementList) {
			if (remainingElements.contains(element) && !(element instanceof ViewArea)) {
				final AbstractGraphicalElement eg = (AbstractGraphicalElement) element;
				eg.setX(elementHeight);
				eg.setY(location2);
				setDefaultLabelPosition(eg);
				location2 += elementHeight;
			}
		}
	}


	// Moves links to placed elements onto new shadows placed next to their other end
	private void collectCrossingShadows(final AbstractGraphicalElement hint, final List<ElementPair> additions,
			final Set<AbstractGraphicalElement> remainingElements) {
		// For each link between this variable and an element placed on a view and not deferred
		// itself, creates a shadow of the variable, moves that link end to the shadow, and queues
		// the shadow next to the other end. Both loops iterate over array copies because the ends
		// change inside them.
		if (!(hint instanceof DynamicVariable)) {
			return;
		}

		final DynamicVariable element = (DynamicVariable) hint;
		final Collection<? extends IConnection> iPortHint = element.getOutgoingConnections();
		if (!iPortHint.isEmpty()) {
			for (final IConnection iPort : iPortHint.toArray(new IConnection[iPortHint.size()])) {
				final IConnectable target = iPort.getTarget();
				if (iPort instanceof Link) {
					if ((target instanceof AbstractGraphicalElement) && !remainingElements.contains(target)) {
						boolean found = false;
						for (final ElementPair temp : deferredPlacements) {
							if (temp.first == target) {
								found = true;
								break;
							}
						}

						if (!found) {
							final IShadowable shadowElement = (IShadowable) element;
							final Shadow shadow = createShadow(shadowElement);
							element.removeOutgoingConnection(iPort);
							shadow.addOutgoingConnection(iPort);
							additions.add(new ElementPair(shadow, (AbstractGraphicalElement) target));
						}
					}
				}
			}
		}

		Collection<? extends IConnection> iPortHint2 = element.getIncomingConnections();
		if (!iPortHint2.isEmpty()) {
			for (final IConnection iPort : iPortHint2.toArray(new IConnection[iPortHint2.size()])) {
				final IConnectable source = iPort.getSource();
				if (iPort instanceof Link) {
					if ((source instanceof AbstractGraphicalElement) && !remainingElements.contains(source)) {
						boolean found = false;
						for (final ElementPair temp : deferredPlacements) {
							if (temp.first == source) {
								found = true;
								break;
							}
						}

						if (!found) {
							final IShadowable shadowElement = (IShadowable) element;
							final Shadow shadow = createShadow(shadowElement);
							element.removeIncomingConnection(iPort);
							shadow.addIncomingConnection(iPort);
							additions.add(new ElementPair(shadow, (AbstractGraphicalElement) source));
						}
					}
				}
			}
		}
	}

	/**
	 * An array stock keeps a non-custom style only with exactly one custom expression whose
	 * coordinates refer to its own dimensions in order; every other case is switched to custom.
	 */
	private void normalizeArrayStyles() {
		for (final StockVariable variable : mainClass.getStockVariables()) {
			if ((variable.getEquationStyle() == EquationStyleEnum.custom) || !variable.isArray()) {
				continue;
			}

			final List<CustomExpression> custom = variable.getCustomExpressions();
			if (custom.size() == 1) {
				final List<ISliceItemReference> coordinates = custom.get(0).getCoordinates();
				final List<Dimension> dimensions = variable.getDimensions();
				if (coordinates.size() == dimensions.size()) {
					boolean diagonal = true;
					for (int i = 0; i < coordinates.size(); i++) {
						if (!coordinates.get(i).referencesTo(dimensions.get(i))) {
							diagonal = false;
							break;
						}
					}

					if (diagonal) {
						continue;
					}
				}
			}

			variable.setEquationStyle(EquationStyleEnum.custom);
		}
	}


	/**
	 * Stocks with shadows that are larger than 20 in either direction shrink to 20x20, and their
	 * labels move to match: above becomes -18, below 18, right 10, and a label placed at minus the
	 * old width moves to -70.
	 */
	private void limitStockSize() {
		for (final StockVariable stock : mainClass.getStockVariables()) {
			if (stock.getShadows().isEmpty()) {
				continue;
			}

			final int maxWidth = (int) stock.getWidth();
			final int maxSize = 20;
			if ((maxWidth <= maxSize) && (stock.getHeight() <= maxSize)) {
				continue;
			}

			messageLog.log(LogLevel.NOTE, stock,
					"Reduced size of stock icon (%s) because it has shadows and their large icons might overlap other variables",
					stock.getName());

			stock.setWidth(maxSize);
			stock.setHeight(maxSize);

			final Label label = (Label) stock.getLabel();
			if (label.getY() < 0) {
				label.setY(-maxSize / 2 - 8);
			} else if (label.getY() > 0) {
				label.setY(maxSize / 2 + 8);
			}

			if (label.getX() > 0) {
				label.setX(maxSize / 2);
			} else if (label.getX() == -maxWidth) {
				label.setX(-maxSize - 50);
			}
		}
	}


	private static void markAsInternal(final AbstractShape shape) {
		// Excluded from build and not public, so the headings and separator lines are not part of
		// the generated model.
		shape.setExcludeFromBuild(true);
		shape.setPublicFlag(false);
	}


	/**
	 * Buttons sit at each view's top-left corner, "<" at the offset and ">" 40 units right of it.
	 * The targets are found through VIEW_PREFIX keys, which exist only when createViewAreas ran;
	 * with a single view neither button is made.
	 */
	private void addViewNavigation(final List<ElementGroup> views) {
		for (int v = 0; v < views.size(); v++) {
			final Point viewOffset = viewOffsets[v];
			final int buttonX = viewOffset.x;
			final int buttonY = viewOffset.y;
			if (v > 0) {
				final Button previousButton = ModelFactory.create(Button.class, mainClass);
				previousButton.setLabelText("<");
				previousButton.setX(buttonX);
				previousButton.setY(buttonY);
				previousButton.setWidth(40);
				previousButton.setHeight(20);
				snapToGrid((IMovable) previousButton);
				previousButton.setActionCode(
						findElement(VIEW_PREFIX + toLookupKey(views.get(v - 1).getName()), true, true, false).getName()
						+ ".navigateTo();");

				mainClass.addModelElement(previousButton);
			}

			if (v < (views.size() - 1)) {
				final Button nextButton = ModelFactory.create(Button.class, mainClass);
				nextButton.setLabelText(">");
				nextButton.setX(buttonX + 40);
				nextButton.setY(buttonY);
				nextButton.setWidth(40);
				nextButton.setHeight(20);
				snapToGrid((IMovable) nextButton);
				nextButton.setActionCode(
						findElement(VIEW_PREFIX + toLookupKey(views.get(v + 1).getName()), true, true, false).getName()
						+ ".navigateTo();");

				mainClass.addModelElement(nextButton);
			}
		}
	}




	/**
	 * Goes through every view shape that is a ControlPoint, turns "Graph" styled elements into
	 * TextLabel chart shapes, and places variables, shadows, texts, loops, sliders and charts at
	 * view offset plus shape position. Placed elements are removed from remainingElements and
	 * snapped.
	 */
	private void placeElements(final List<ElementGroup> views, final Set<AbstractGraphicalElement> remainingElements) {
		final Set<AbstractGraphicalElement> importedElements = new HashSet<AbstractGraphicalElement>();
		for (int v = 0; v < views.size(); v++) {
			final ElementGroup view = views.get(v);
			final Point viewOffset = viewOffsets[v];
			for (final BoundedElement temp : view.getElements()) {
				if (!(temp instanceof ControlPoint)) {
					continue;
				}

				ControlPoint element = (ControlPoint) temp;
				if ((element instanceof StyledElement) && "Graph".equalsIgnoreCase(((StyledElement) element).getDescription())) {
					final StyledElement chart = (StyledElement) element;
					String displayText = null;
					// The caption with items becomes the chart key, for example "pop[a, b]"; with
					// no caption the text stays null and placeChart skips the shape.
					if (chart.getCaption() != null) {
						final StringBuilder signal = new StringBuilder(chart.getCaption());
						if (chart.getItems() != null) {
							signal.append('[');
							for (final Iterator<LiteralNode> e = chart.getItems().iterator(); e.hasNext();) {
								e.next().appendDescription(signal);
								if (e.hasNext()) {
									signal.append(", ");
								}
							}

							signal.append(']');
						}

						displayText = signal.toString();
					}

					element = new TextLabel(chart.getLine(), chart.getColumn(), chart.getId(),
							chart.getX(), chart.getY(), chart.getHalfWidth(), chart.getHalfHeight(), chart.getShape(),
							chart.getBits(), chart.getThirdValue(), chart.getFontFlags(), chart.getTextPosition(),
							chart.getTextOptions(), chart.getBoxWidth(), chart.getNavigation(), chart.getLineColor(),
							chart.getHighlightColor(), chart.getFont(), chart.getFillColor(), displayText);
				}

				AbstractGraphicalElement element2 = null;
				if (element instanceof NamedShape) {
					final NamedShape named = (NamedShape) element;
					element2 = resolveGraphical(named, importedElements);
					if (element2 == null) {
						continue;
					}

					// A shape marked as a shadow, or a second appearance of an element, gets a
					// shadow. Elements that cannot have shadows are dropped from this view.
					if (named.hasShadow() || !importedElements.add(element2)) {
						if (element2 instanceof IShadowable) {
							// A flow met again as a plain valve: the shadow takes the flow's
							// current position and view mapping, and the flow itself moves to this
							// shape.
							if ((element2 instanceof Flow) && !named.hasShadow() && (named.getShadowTarget() != null)) {
								final Flow flow = (Flow) element2;
								final IShadowable shadowElement = (IShadowable) flow;
								final Shadow shadow = createShadow(shadowElement);
								shadow.setX(flow.getX());
								shadow.setY(flow.getY());
								shadow.getLabel().setX(flow.getLabel().getX());
								shadow.getLabel().setY(flow.getLabel().getY());
								for (final Map.Entry<NamedShape, AbstractGraphicalElement> entry : elementByView.entrySet()) {
									if (entry.getValue() == flow) {
										entry.setValue(shadow);
										break;
									}
								}

								element2 = flow;
							} else {
								final IShadowable shadowElement = (IShadowable) element2;
								element2 = createShadow(shadowElement);
							}
						} else {
							element2 = null;
						}
					}

					if (element2 != null) {
						elementByView.put(named, element2);
						// With a valve, the element sits on the valve and its label keeps the
						// shape's offset: shape (200,100), half size 30x10, valve (150,100) gives
						// a label at (20,10).
						if (named.getShadowTarget() != null) {
							final ConnectorShape connector = named.getShadowTarget();
							element2.setX(viewOffset.x + connector.getX());
							element2.setY(viewOffset.y + connector.getY());
							element2.getLabel().setX(named.getX() - connector.getX() - named.getHalfWidth());
							element2.getLabel().setY(named.getY() - connector.getY() + named.getHalfHeight());
						} else {
							element2.setX(viewOffset.x + named.getX());
							element2.setY(viewOffset.y + named.getY());
							element2.getLabel().setX(-named.getHalfWidth());
							element2.getLabel().setY(16.0);
						}

						// Color lookup: the highlight color when the shape code is nonzero, then
						// the line color for shape 3, then the fill color; each falls back to the
						// view's color, and near-black is never applied here.
						if ((element2 instanceof AuxVariable) || (element2 instanceof StockVariable)) {
							Color color = null;
							if ((color == null) && (named.getShape() != 0)) {
								color = named.hasHighlightColor() ? named.getHighlightColor() : view.getHighlightColor();
							}

							if ((color == null) && (named.getShape() == 3)) {
								color = named.hasLineColor() ? named.getLineColor() : view.getLineColor();
							}

							if (color == null) {
								color = named.hasFillColor() ? named.getFillColor() : view.getFillColor();
							}

							if ((color != null) && !isNearBlack(color)) {
								((DynamicVariable) element2).setColor(toArgb(color));
							}

							if (element2 instanceof StockVariable) {
								final StockVariable stock = (StockVariable) element2;
								// Stock size is twice the half sizes, at least 10; the text
								// position then moves the label below, left, above or right, and
								// any other value centers it vertically.
								stock.setWidth(Math.max(10, named.getHalfWidth() * 2));
								stock.setHeight(Math.max(10, named.getHalfHeight() * 2));
								switch (named.getTextPosition()) {
								case 1:
									element2.getLabel().setY(named.getHalfHeight() + 8);
									break;
								case 2:
									element2.getLabel().setX(-stock.getWidth());
									element2.getLabel().setY(0);
									break;
								case 3:
									element2.getLabel().setY(-named.getHalfHeight() - 8);
									break;
								case 4:
									element2.getLabel().setY(0);
									element2.getLabel().setX(named.getHalfWidth());
									break;
								default:
									element2.getLabel().setY(0);
									break;
								}

							}
						} else if ((element2 instanceof Flow) && (named.getShadowTarget() != null)
								&& (named.getShadowTarget().getLineColor() != null)) {
							final ConnectorShape connector = named.getShadowTarget();
							final Color color = connector.hasLineColor() ? connector.getLineColor() : view.getLineColor();
							if ((color != null) && (!ignoreDefaultColors || !isNearBlack(color))) {
								((DynamicVariable) element2).setColor(
										toArgb(color));
							}
						}
					}
				} else if (element instanceof TextShape) {
					final TextShape text = (TextShape) element;
					placeLabelOrLoop(view, viewOffset, text);
				} else if (element instanceof LabeledGroup) {
					final LabeledGroup control = (LabeledGroup) element;
					placeSlider(view, viewOffset, control);
				} else if (element instanceof ConnectorShape) {
					// Valves are placed together with their flows
				} else if (element instanceof TextLabel) {
					final TextLabel actuallyChart = (TextLabel) element;
					placeChart(viewOffset, actuallyChart);
				} else {
					String errorText = null;
					if (element instanceof ObjectShape) {
						errorText = String.format(ConverterMessages.UNSUPPORTED_OBJECT, ((ObjectShape) element).getName());
					} else if (element instanceof StyledElement) {
						errorText = String.format(ConverterMessages.UNSUPPORTED_STYLED_OBJECT,
								((StyledElement) element).getDescription());
					}

					// Named or styled objects that cannot be converted give a warning naming them;
					// any other type gives an error with its class name.
					messageLog.log(errorText != null ? LogLevel.WARNING : LogLevel.ERROR,
							ConverterMessages.UNSUPPORTED_VIEW_ELEMENT, errorText != null ? errorText : element.getClass().getName(),
							element.getType(), element.getId());
				}

				if (element2 != null) {
					remainingElements.remove(element2);

					snapToGrid((IMovable) element2);
				}
			}
		}

	}


	/**
	 * Builds a chart from the trailer definition whose key matches the label text. Auto-range
	 * definitions become stack charts and others time plots, placed from the shape's center and
	 * half sizes. Missing definitions are reported together with any parse issue.
	 */
	private void placeChart(final Point viewOffset, final TextLabel native0) {
		if (native0.getText() == null) {
			return;
		}

		final AxisConfig logical = chartDefs.get(toLookupKey(native0.getText()));
		if (logical == null) {
			final ParsedSection issue = chartIssues.get(toLookupKey(native0.getText()));
			if (issue != null) {
				messageLog.log(LogLevel.WARNING, ConverterMessages.CHART_DEFINITION_ERROR, issue.getKey(), issue.getTitle());
			}

			messageLog.log(LogLevel.WARNING, ConverterMessages.CHART_NOT_FOUND, native0.getText());
			return;
		}

		final AbstractChart target = (AbstractChart) ModelFactory.create(
				logical.isAutoRange() ? TimeStackChart.class : TimePlot.class, mainClass);

		String targetName = logical.getId();
		// The name is made unique against registered elements: id, then id_2, id_3 and so on.
		if (elementsByName.containsKey(toLookupKey(targetName))) {
			int suffix = 2;
			while (true) {
				targetName = logical.getId() + "_" + suffix;
				if (!elementsByName.containsKey(toLookupKey(targetName))) {
					break;
				}

				suffix++;
			}
		}

		target.setName(toJavaName(targetName, target));
		target.setX(viewOffset.x + native0.getX() - native0.getHalfWidth());
		target.setY(viewOffset.y + native0.getY() - native0.getHalfHeight());
		final int targetWidth = 2 * native0.getHalfWidth();
		final int targetHeight = 2 * native0.getHalfHeight();
		target.setWidth(targetWidth);
		target.setHeight(targetHeight);

		// The legend gets 20 per series, capped at a quarter of the height: 3 series in a 200-high
		// chart give min(60, 50) = 50.
		final int legendSize = Math.min(20 * logical.getSeries().size(), targetHeight / 4);
		target.getLegend().setSize(legendSize);
		target.getLegend().setPlace(PlaceEnum.SOUTH);

		final ChartArea chartArea = target.getChartArea();
		// For a 300x200 chart with a 50 legend: x offset min(50, 100) = 50, y offset min(50, 50) =
		// 50, plot area 200 wide and 200 - 100 - 50 = 50 high.
		chartArea.setXOffset(Math.min(50, targetWidth / 3));
		chartArea.setYOffset(Math.min(50, targetHeight / 4));
		chartArea.setWidth(targetWidth - 2 * chartArea.getXOffset());
		chartArea.setHeight(targetHeight - 2 * chartArea.getYOffset() - legendSize);
		// Mode 0 keeps the default plot background; any other mode sets a fixed background color.
		switch (logical.getMode()) {
		case 0:

			break;
		default:

			chartArea.setBackgroundColor(0xffc0c0c0);
			break;
		}

		// The horizontal scale takes the definition's alternate scale values and the vertical
		// scale its main ones.
		if (target instanceof IHorizontalScaleType) {
			final IHorizontalScaleType xSetter = (IHorizontalScaleType) target;
			xSetter.setHorScaleType(logical.getAltScaleType());
			xSetter.setHorScaleFromExpression(logical.getAltLowerBound());
			xSetter.setHorScaleToExpression(logical.getAltUpperBound());
		}

		if (target instanceof IVerticalScaleType) {
			final IVerticalScaleType ySetter = (IVerticalScaleType) target;
			ySetter.setVerScaleType(logical.getScaleType());
			ySetter.setVerScaleFromExpression(logical.getLowerBound());
			ySetter.setVerScaleToExpression(logical.getUpperBound());
		}

		target.setShowLegend(logical.isVisible());
		if (logical.getTitle() != null) {
			final Text title = ModelFactory.create(Text.class, mainClass);
			title.setAlignment(AlignmentEnum.CENTER);
			title.setX(target.getX() + target.getWidth() / 2.0);
			title.setY(target.getY() - 20.0);
			title.setText(logical.getTitle());
			title.setFont(new Font("SansSerif", 20, 0));
			mainClass.addModelElement(title);
		}

		int index = 0;
		for (final AxisConfig.Series series : logical.getSeries()) {
			// The data expression is the series key when present, else its name; getSize, when
			// non-null, supplies the color, otherwise colors cycle by index through seriesColors.
			final String dataField = series.getKey() != null ? series.getKey() : series.getName();
			final String seriesName = resolveName(series.getName(), target);
			Integer color = series.getSize();
			if (color == null) {
				color = seriesColors[index % seriesColors.length];
			}

			if (target instanceof TimePlot) {
				final TimePlot plot = (TimePlot) target;
				final PlotExpression translated = new PlotExpression(dataField, null, seriesName, null, color);
				translated.setLineWidth(series.getWidth());
				// Inverted definitions draw lines without points; all others draw points in the
				// series style without lines.
				if (logical.isInverted()) {
					translated.setPointStyle(PointStyleEnum.NONE);
					plot.setDrawLine(true);
				} else {
					translated.setPointStyle(series.getPointStyle());
					plot.setDrawLine(false);
				}

				plot.addDatasetExpression(translated);
			} else {
				final TimeStackChart plot = (TimeStackChart) target;
				plot.addDatasetExpression(new DataSequenceExpression(dataField, null, seriesName, color));
			}

			index++;
		}

		if (logical.getSeries().size() > 1) {
			messageLog.log(LogLevel.INFO, target, ConverterMessages.SEVERAL_SERIES, native0.getText());
		}

		if (logical.isAutoRange()) {
			messageLog.log(LogLevel.INFO, target, ConverterMessages.STACK_CHART_NOTE, native0.getText(),
					UiMessages.STACK_CHART_NAME);
		}

		target.setAutoUpdate(true);
		mainClass.addModelElement(target);
		// Registered so that a later chart with the same id gets a numbered suffix.
		registerElement(toLookupKey(targetName), target, false);
	}


	/**
	 * Links a slider to the variable named by the control. final_time with no matching element
	 * drives the engine stop time through code instead, and any other unknown name is skipped with
	 * a warning. A value label is added only when the control is labeled; min and max labels are
	 * always added.
	 */
	private void placeSlider(final ElementGroup view, final Point viewOffset, final LabeledGroup control) {
		final String lookupKey = toLookupKey(control.getName());
		final AbstractModelElement tied = findElement(lookupKey, true, false, false);
		String targetName;
		String qualifiedName;
		String action;
		if (tied == null) {
			if (finalTimeKey.equals(lookupKey)) {
				qualifiedName = "getEngine().getStopTime()";
				action = "getEngine().setStopTime( value );";
				targetName = "<StopTime>";
				messageLog.log(LogLevel.INFO, ConverterMessages.SLIDER_STOP_TIME);
			} else {
				messageLog.log(LogLevel.WARNING, ConverterMessages.SLIDER_TARGET_NOT_FOUND, control.getName());
				return;
			}
		} else {
			targetName = tied.getName();
			qualifiedName = targetName;
			action = null;
		}

		final Slider slider = ModelFactory.create(Slider.class, mainClass);
		// Item subscripts are appended using display names, so the label reads like "price[north,
		// south]".
		if (control.getItems() != null) {
			final StringBuilder labelX = new StringBuilder(targetName);
			labelX.append('[');
			for (final Iterator<LiteralNode> e = control.getItems().iterator(); e.hasNext();) {
				labelX.append(resolveDisplayName(e.next().getText(), slider));
				if (e.hasNext()) {
					labelX.append(", ");
				}
			}

			labelX.append(']');
			targetName = labelX.toString();
		}

		// The control's getOffsetX and getOffsetY values become the slider's minimum and maximum.
		slider.setMinValue(String.valueOf(control.getOffsetX()));
		slider.setMaxValue(String.valueOf(control.getOffsetY()));
		slider.setX(viewOffset.x + control.getX() - control.getHalfWidth());
		slider.setY(viewOffset.y + control.getY() - control.getHalfHeight());
		slider.setWidth(2 * control.getHalfWidth());
		slider.setHeight(2 * control.getHalfHeight());
		final boolean linkToVarOrPar = action == null;
		slider.setLinkTo(linkToVarOrPar);
		if (linkToVarOrPar) {
			slider.setLink(new VariableReference(targetName));
		} else {
			slider.setDefaultValueCode(qualifiedName);
			slider.setActionCode(action);
		}

		mainClass.addModelElement(slider);

		final FontSpec chartFont = resolveFont(view.getShape(), null, null);
		if (control.isLabeled()) {
			final Text label = ModelFactory.create(Text.class, mainClass);
			label.setX(slider.getX() + slider.getWidth() / 2.0);
			label.setY(slider.getY() + slider.getHeight() + 3.0);
			label.setAlignment(AlignmentEnum.CENTER);
			label.setText(targetName);
			label.setTextCode("\"" + targetName + "=\" + format(" + qualifiedName + ")");
			if (chartFont != null) {
				label.setFont(toFont(chartFont));
			}

			mainClass.addModelElement(label);
		}

		final Text minLabel = ModelFactory.create(Text.class, mainClass);
		minLabel.setX(slider.getX());
		minLabel.setY(slider.getY() + slider.getHeight() + 3.0);
		minLabel.setAlignment(AlignmentEnum.LEFT);
		minLabel.setText(slider.getMinValue());
		minLabel.setTextCode("format(" + slider.getName() + ".getMin())");
		if (chartFont != null) {
			minLabel.setFont(toFont(chartFont));
		}

		mainClass.addModelElement(minLabel);

		final Text maxLabel = ModelFactory.create(Text.class, mainClass);
		maxLabel.setX(slider.getX() + slider.getWidth());
		maxLabel.setY(slider.getY() + slider.getHeight() + 3.0);
		maxLabel.setAlignment(AlignmentEnum.RIGHT);
		maxLabel.setText(slider.getMaxValue());
		maxLabel.setTextCode("format(" + slider.getName() + ".getMax())");
		if (chartFont != null) {
			maxLabel.setFont(toFont(chartFont));
		}

		mainClass.addModelElement(maxLabel);
	}


	/**
	 * Shape codes 4 and 5 become causal loops, 4 meaning clockwise, and kinds 1 to 4 become "-",
	 * "+", "B" and "R". Any other shape with text becomes a centered Text at the shape's top edge,
	 * colored by its fill, the view fill or black.
	 */
	private void placeLabelOrLoop(final ElementGroup view, final Point viewOffset, final TextShape text) {
		final String labelText = text.getText() != null ? text.getText() : "";
		switch (text.getShape()) {
		case 4:
		case 5:
			final CausalLoop loop = ModelFactory.create(CausalLoop.class, mainClass);
			loop.setX(viewOffset.x + text.getX());
			loop.setY(viewOffset.y + text.getY());
			loop.setClockwise(text.getShape() == 4);
			String loopKind;
			switch (text.getKind()) {
			case 1:
				loopKind = "-";
				break;
			case 2:
				loopKind = "+";
				break;
			case 3:

				loopKind = "B";
				break;
			case 4:

				loopKind = "R";
				break;
			default:
				loopKind = "";
				break;
			}

			// Text positions 1 to 4 show the text beside the loop type; otherwise the type is the
			// kind symbol, or the text when there is no kind.
			switch (text.getTextPosition()) {
			case 1:
			case 2:
			case 3:
			case 4:
				loop.setText(labelText);
				loop.setType(loopKind);
				break;
			default:
				loop.setType(loopKind.length() > 0 ? loopKind : labelText);
				break;
			}

			mainClass.addModelElement(loop);
			break;
		default:
			if (labelText.length() > 0) {
				final Text label = ModelFactory.create(Text.class, mainClass);
				label.setAlignment(AlignmentEnum.CENTER);
				label.setX(viewOffset.x + text.getX());
				label.setY(viewOffset.y + text.getY() - text.getHalfHeight());
				label.setText(labelText);
				Color labelColor = text.hasFillColor() ? text.getFillColor() : view.getFillColor();
				labelColor = labelColor != null ? labelColor : Color.BLACK;
				final Integer argbColor = toArgb(labelColor);
				final FontSpec fontSpec = resolveFont(text.getFont(), view.getShape(), text);
				label.setColor(argbColor);
				if (fontSpec != null) {
					label.setFont(toFont(fontSpec));
					// Underline and strikethrough are drawn as separate lines across the shape
					// width, at its bottom edge and at its middle.
					if (fontSpec.isUnderlined()) {
						final Line scratchLine = ModelFactory.create(Line.class, mainClass);
						scratchLine.setX(viewOffset.x + text.getX() - text.getHalfWidth());
						scratchLine.setY(viewOffset.y + text.getY() + text.getHalfHeight());
						scratchLine.setDX(2 * text.getHalfWidth());
						scratchLine.setDY(0.0);
						scratchLine.setLineColor(argbColor);
						mainClass.addModelElement(scratchLine);
					}

					if (fontSpec.isStrikethrough()) {
						final Line scratchLine = ModelFactory.create(Line.class, mainClass);
						scratchLine.setX(viewOffset.x + text.getX() - text.getHalfWidth());
						scratchLine.setY(viewOffset.y + text.getY());
						scratchLine.setDX(2 * text.getHalfWidth());
						scratchLine.setDY(0.0);
						scratchLine.setLineColor(argbColor);
						mainClass.addModelElement(scratchLine);
					}
				}

				mainClass.addModelElement(label);
			}
			break;
		}
	}


	// Fills the font parts the element does not define from the view's default font
	private static FontSpec resolveFont(final FontSpec textFont, final FontSpec groupFont, final ControlPoint source) {
		// A null source counts every font part as defined. The name falls back to the view font's
		// name or "SansSerif", the size to the view's size or 12, and the style to the element's,
		// then the view's, then plain.
		if (textFont == null) {
			return groupFont;
		}

		final boolean horizontalSpan = (source == null) || source.hasFontName();
		final boolean hasSize = (source == null) || source.hasFontSize();
		final boolean hasColor = (source == null) || source.hasFontStyle();
		if ((textFont.getFontName() != null) && (textFont.getSize() > 0) && horizontalSpan && hasSize && hasColor) {
			return textFont;
		}

		String resolvedName = textFont.getFontName();
		if ((resolvedName == null) || !horizontalSpan) {
			resolvedName = ((groupFont != null) && (groupFont.getFontName() != null)) ? groupFont.getFontName() : "SansSerif";
		}

		int resolvedSize = textFont.getSize();
		if ((resolvedSize <= 0) || !hasSize) {
			resolvedSize = (groupFont != null) && (groupFont.getSize() > 0) ? groupFont.getSize() : 12;
		}

		if (hasColor) {
			return new FontSpec(resolvedName, textFont.getStyleFlags(), resolvedSize, textFont.isUnderlined(),
					textFont.isStrikethrough());
		}

		if (groupFont != null) {
			return new FontSpec(resolvedName, groupFont.getStyleFlags(), resolvedSize, groupFont.isUnderlined(),
					groupFont.isStrikethrough());
		}

		return new FontSpec(resolvedName, 0, resolvedSize, false, false);
	}


	/**
	 * One area per view, sized to the whole frame at that view's offset; the name gets a trailing
	 * "_" when a declared element has the same lookup key.
	 */
	private void createViewAreas(final List<ElementGroup> views) {
		for (int areaIndex = 0; areaIndex < views.size(); areaIndex++) {
			final ElementGroup element = views.get(areaIndex);
			final ViewArea viewArea = ModelFactory.create(ViewArea.class, mainClass);
			viewArea.setTitle(element.getName());
			String areaName = toJavaName(element.getName(), null);
			final String areaKey = toLookupKey(element.getName());
			if (elementsByName.containsKey(areaKey)) {
				areaName += "_";
			}

			viewArea.setName(areaName);
			viewArea.setX(viewOffsets[areaIndex].x);
			viewArea.setY(viewOffsets[areaIndex].y);
			viewArea.setWidth(frameWidth);
			viewArea.setHeight(frameHeight);
			mainClass.addModelElement(viewArea);

			registerElement(VIEW_PREFIX + areaKey, viewArea, false);
		}
	}


	/**
	 * For each connector, the end shapes are found by id; a valve end becomes its flow's shape,
	 * and a text shape at the other end sets a cloud end of that flow. The flow-to-stock case
	 * reattaches the flow; otherwise a pending link in either direction, an existing connection,
	 * or a new link is used.
	 */
	private void placeConnections(final List<ElementGroup> views) {
		final double[] conPoints = new double[6];
		for (int v = 0; v < views.size(); v++) {
			final ElementGroup view = views.get(v);
			final Point viewOffset = viewOffsets[v];
			final Color linkDefaultColor = nonDefaultColor(view);
			for (final BoundedElement element : view.getElements()) {
				if (!(element instanceof Connector2)) {
					continue;
				}

				final Connector2 connector = (Connector2) element;
				IConnection connection = null;
				AbstractGraphicalElement source = null;
				AbstractGraphicalElement target = null;
				ConnectorShape bendPtShape = null;
				try {
					BoundedElement hint2 = view.getElementById(connector.getSourceIndex());
					BoundedElement hint3 = view.getElementById(connector.getTargetIndex());
					if (hint2 instanceof ConnectorShape) {
						bendPtShape = (ConnectorShape) hint2;
						hint2 = bendPtShape.getTarget();
						if (hint3 instanceof TextShape) {
							// The visibility flag decides which flow end the cloud fills: set
							// means the target end is tried first, clear means the source.
							placeFlowEndpoint(hint2, (TextShape) hint3, viewOffset, connector.isVisible());
						}
					}

					if (hint3 instanceof ConnectorShape) {
						bendPtShape = (ConnectorShape) hint3;
						hint3 = bendPtShape.getTarget();
						if (hint2 instanceof TextShape) {
							placeFlowEndpoint(hint3, (TextShape) hint2, viewOffset, !connector.isVisible());
						}
					}

					if (bendPtShape != null) {
						placeConnectorPoint(bendPtShape, viewOffset);
					}

					final NamedShape shape2 = (NamedShape) hint2;
					final NamedShape shape3 = (NamedShape) hint3;
					source = elementByView.get(shape2);
					target = elementByView.get(shape3);
					final IConnectable element2 = (IConnectable) findElement(shape2.getName(), false, true, false);
					final IConnectable element3 = (IConnectable) findElement(shape3.getName(), false, true, false);

					if ((bendPtShape != null) && (element2 instanceof Flow)
							&& ((((Flow) element2).getTarget() == element3) || (((Flow) element2).getSource() == element3))) {
						connection = (Flow) element2;
						if (connection.getTarget() == element3) {
							setEnds(connection, connection.getSource(), (IConnectable) target);
						} else {
							setEnds(connection, (IConnectable) target, connection.getTarget());
						}

						source = (AbstractGraphicalElement) connection.getSource();
						if (connection.getSource() == element3) {
							target = (AbstractGraphicalElement) connection.getTarget();
						}
					} else if ((bendPtShape != null) && (element3 instanceof Flow)
							&& ((((Flow) element3).getSource() == element2) || (((Flow) element3).getTarget() == element2))) {
						connection = (Flow) element3;
						if (connection.getSource() == element2) {
							setEnds(connection, (IConnectable) source, connection.getTarget());
						} else {
							setEnds(connection, connection.getSource(), (IConnectable) source);
						}

						target = (AbstractGraphicalElement) connection.getTarget();
						if (connection.getTarget() == element2) {
							source = (AbstractGraphicalElement) connection.getSource();
						}
					} else {
						connection = pendingLinks.remove(new Pair<IConnectable, IConnectable>(element2, element3));
						if (connection == null) {
							connection = pendingLinks.remove(new Pair<IConnectable, IConnectable>(element3, element2));
						}

						final IConnectable src = (IConnectable) source;
						final IConnectable dest = (IConnectable) target;
						if (connection != null) {
							mainClass.addModelElement((AbstractModelElement) connection);
							setEnds(connection, src, dest);
						} else {
							connection = findConnection(src, dest);
							if (connection == null) {
								final Link link = Link.createInstance(src, dest);
								mainClass.addModelElement(link);
								connection = link;
							}
						}
					}
				} catch (final Exception e) {
				}

				if (connection != null) {
					Color color = connector.hasColor() ? connector.getColor() : null;
					if ((color == null) && (connection instanceof Link)) {
						color = linkDefaultColor;
					}

					// With ignoreDefaultColors on, links keep a color that is not the default blue
					// or that comes with a nonzero thickness code; flows keep one that is not
					// near-black or that comes with a thickness code below WIDTH_LIMIT.
					if ((color != null) && (!ignoreDefaultColors || (connection instanceof Link
							? !color.equals(DEFAULT_COLOR) || (connector.getThicknessCode() != ZERO_VALUE)
							: !isNearBlack(color) || (connector.getThicknessCode() < WIDTH_LIMIT)))) {
						setConnectionColor(connection, toArgb(color));
					}

					// A connector that is not opaque gets its alpha in the top byte of its current
					// color, or of a theme color for its type, which ColorTools then converts.
					final int alpha = transparencyFor(connector.getThirdValue());
					if (alpha != 0xff) {
						Integer argb = getConnectionColor(connection);
						if (argb == null) {
							argb = ColorTools.getIntegerArgbBySWTColor(connection instanceof Link ? ThemeConstants.BORDER_COLOR
									: ThemeConstants.HIGHLIGHT_COLOR);
						}

						setConnectionColor(connection, ColorTools.convertTransparencyToColor(
								Integer.valueOf(argb.intValue() & 0xffffff | (alpha & 0xff) << 24)).intValue());
						messageLog.log(LogLevel.INFO, (AbstractModelElement) connection, ConverterMessages.LINK_TRANSPARENCY,
								source, target, connector.getThirdValue());
					}

					if (connection instanceof Link) {
						final Link connection0 = (Link) connection;
						Point bendPt = null;
						if ((source != null) && (target != null)) {
							// Exactly one bend point curves the link through it; any other count
							// keeps the default route and logs a note.
							if (connector.getPoints().size() == 1) {
								bendPt = connector.getPoints().get(0);
								LinkGeometry.bendThrough(connection0, source,
										viewOffset.x + bendPt.x, viewOffset.y + bendPt.y, target, conPoints);
							} else {
								messageLog.log(LogLevel.NOTE, (AbstractModelElement) connection,
										ConverterMessages.BEND_POINTS_IGNORED, source, target);
							}
						}

						Character polarity = null;
						// 'S' and 'O' become lowercase. The polarity position comes from the arc
						// when there is a bend point, otherwise -0.95 at the end or -0.5 in the
						// middle; mirroring negates it.
						if (connector.getPolarity() != 0) {
							polarity = (char) connector.getPolarity();
							if (polarity == 'S') {
								polarity = 's';
							} else if (polarity == 'O') {
								polarity = 'o';
							}

							connection0
									.setPolarityPosition(bendPt != null
											? computePolarityPosition((int) source.getX(), (int) source.getY(),
													viewOffset.x + bendPt.x, viewOffset.y + bendPt.y, (int) target.getX(),
													(int) target.getY(), connector.isPolarityAtEnd())
											: connector.isPolarityAtEnd() ? -0.95f : -0.5f);
							if (connector.isPolarityMirrored()) {
								connection0.setPolarityPosition(-connection0.getPolarityPosition());
							}
						}

						connection0.setPolarity(polarity);
						if (connector.isDelayed()) {
							connection0.setDelay(true);
						}

						// Codes above 10 take their last digit as the width, capped at 4 and
						// applied only above 1: 13 gives 3, 17 gives 4, 11 changes nothing.
						if (connector.getThicknessCode() > 10) {
							final int lineWidth = connector.getThicknessCode() % 10;
							if (lineWidth > 1) {
								connection0.setLineWidth(Math.min(4, lineWidth));
							}
						}
					}
				}
			}
		}

	}


	private void placeConnectorPoint(final ConnectorShape connector, final Point viewOffset) {
		// A shadow maps to its parent, so the valve always lands on the flow itself; the valve is
		// the middle point, index 1.
		AbstractModelElement flow = elementByView.get(connector.getTarget());
		flow = (flow instanceof Shadow) ? (AbstractModelElement) ((Shadow) flow).getParent() : flow;
		if (flow instanceof Flow) {
			((Flow) flow).getPointList().setPoint(
					new org.eclipse.draw2d.geometry.Point(snap(viewOffset.x + connector.getX(), gridSize),
							snap(viewOffset.y + connector.getY(), gridSize)),
					1);
		}
	}

	private void placeFlowEndpoint(final BoundedElement target, final TextShape point, final Point viewOffset,
			final boolean source) {
		// The cloud position is snapped and written only into a flow end that has no element and
		// is still undefined.
		AbstractModelElement flow = elementByView.get(target);
		flow = (flow instanceof Shadow) ? (AbstractModelElement) ((Shadow) flow).getParent() : flow;
		if (flow instanceof Flow) {
			final PointList varPointList = ((Flow) flow).getPointList();
			final org.eclipse.draw2d.geometry.Point location = new org.eclipse.draw2d.geometry.Point(
					snap(viewOffset.x + point.getX(), gridSize),
					snap(viewOffset.y + point.getY(), gridSize));
			if (source) {
				if ((((Flow) flow).getTarget() == null) && FlowLayout.isUndefined(varPointList.getPoint(varPointList.size() - 1))) {
					varPointList.setPoint(location, varPointList.size() - 1);
				} else if ((((Flow) flow).getSource() == null) && FlowLayout.isUndefined(varPointList.getPoint(0))) {
					varPointList.setPoint(location, 0);
				}

			} else if ((((Flow) flow).getSource() == null) && FlowLayout.isUndefined(varPointList.getPoint(0))) {
				varPointList.setPoint(location, 0);
			} else if ((((Flow) flow).getTarget() == null) && FlowLayout.isUndefined(varPointList.getPoint(varPointList.size() - 1))) {
				varPointList.setPoint(location, varPointList.size() - 1);
			}
		}
	}


	// Replaces an auxiliary variable drawn with a valve by a flow carrying the same data
	private AbstractGraphicalElement resolveGraphical(final NamedShape native1, final Set<AbstractGraphicalElement> importedElements) {
		// Only an aux variable drawn with a valve is replaced. The flow copies its data,
		// connections and shadows, takes its place in pendingLinks, elementByView and
		// deferredPlacements, and turns its pending stock inputs into flow ends.
		final String lookupName = toLookupKey(native1.getName());
		final AbstractModelElement element = findElement(lookupName, true, false, false);
		if (!(element instanceof AbstractGraphicalElement)) {
			return null;
		}

		final AbstractGraphicalElement element2 = (AbstractGraphicalElement) element;
		if ((native1.getShadowTarget() == null) || !(element instanceof AuxVariable)) {
			return element2;
		}


		final AuxVariable varElement = (AuxVariable) element;
		// The aux leaves the class first; the flow is added back at the end and replaces it under
		// the same lookup key.
		mainClass.removeModelElement(varElement);

		final Flow flow = ModelFactory.create(Flow.class, mainClass);
		final PointList valveList = flow.getPointList();
		// Three undefined points with the valve in the middle; cloud ends and the valve are set
		// later in placeConnections.
		valveList.setSize(3);
		valveList.setPoint(FlowLayout.UNDEFINED_POINT, 0);
		valveList.setPoint(FlowLayout.UNDEFINED_POINT, 1);
		valveList.setPoint(FlowLayout.UNDEFINED_POINT, 2);
		flow.setValveIndex(1);
		flow.setShowLabel(true);
		flow.setName(varElement.getName());
		flow.setDescription(varElement.getDescription());
		flow.setExternal(varElement.isExternal());
		flow.setConstant(varElement.isConstant());
		flow.setArray(varElement.isArray());
		flow.setFormula(varElement.getFormula());
		flow.setValue(varElement.getValue());
		for (final CustomExpression custom : varElement.getCustomExpressions()) {
			flow.addCustomExpression(custom);
		}

		flow.setDimensions(varElement.getDimensions());
		flow.setUnit(varElement.getUnit());
		flow.setUseUnits(varElement.isUseUnits());
		flow.setX(varElement.getX());
		flow.setY(varElement.getY());
		flow.getLabel().setX(varElement.getLabel().getX());
		flow.getLabel().setY(varElement.getLabel().getY());
		for (final IConnection incoming : varElement.getIncomingConnections()) {
			flow.addIncomingConnection(incoming);
		}

		for (final IConnection outgoing : varElement.getOutgoingConnections()) {
			flow.addOutgoingConnection(outgoing);
		}

		for (final Shadow oldShadow : varElement.getShadows()) {
			final IShadowable flowRef = (IShadowable) flow;
			final Shadow newShadow = createShadow(flowRef);
			newShadow.setX(oldShadow.getX());
			newShadow.setY(oldShadow.getY());
			newShadow.getLabel().setX(oldShadow.getLabel().getX());
			newShadow.getLabel().setY(oldShadow.getLabel().getY());
			moveConnections(oldShadow, newShadow, pendingLinks);
			replaceInMap(oldShadow, newShadow, elementByView);
		}

		moveConnections(varElement, flow, pendingLinks);
		replaceInMap(varElement, flow, elementByView);

		for (int t = 0; t < deferredPlacements.size(); t++) {
			final ElementPair hint4 = deferredPlacements.get(t);
			if (hint4.second == varElement) {
				deferredPlacements.set(t, new ElementPair(hint4.first, flow));
			}
		}

		final List<Pair<StockVariable, Boolean>> flowTargets = pendingStockInputs.remove(varElement);
		if (flowTargets != null) {
			for (final Pair<StockVariable, Boolean> targetEntry : flowTargets) {
				final StockVariable stockElement = targetEntry.getFirst();
				connectFlow(flow, stockElement, targetEntry.getSecond());
			}
		}

		mainClass.addModelElement(flow);
		// replace=true keeps the aux's position in elementList, so later loops still visit the
		// element where it was declared.
		registerElement(lookupName, flow, true);

		if (importedElements.remove(varElement)) {
			importedElements.add(flow);
		}

		return flow;
	}


	/**
	 * Each end that changes is detached from its old element, when there is one, before being
	 * attached to the new one, so connection lists never hold stale entries.
	 */
	private static void setEnds(final IConnection iCon, final IConnectable source, final IConnectable target) {
		final IConnectable oldSource = iCon.getSource();
		if (oldSource != source) {
			if (oldSource != null) {
				oldSource.removeOutgoingConnection(iCon);
			}

			iCon.setSource(source);
			source.addOutgoingConnection(iCon);
		}

		final IConnectable oldTarget = iCon.getTarget();
		if (oldTarget != target) {
			if (oldTarget != null) {
				oldTarget.removeIncomingConnection(iCon);
			}

			iCon.setTarget(target);
			target.addIncomingConnection(iCon);
		}
	}


	// Relative position of the middle point along the arc through start, middle and end points
	private static float computePolarityPosition(final int startX, final int startY, final int midX, final int midY,
			final int endX, final int endY, final boolean localCoeffs) {
		// The cross-product sign sets the direction. The circle through the three points is found
		// by solving the two perpendicular-bisector equations; collinear points fall back to a
		// ratio along the line. Start (0,0), mid (1,1), end (2,0) give center (1,0), angles pi,
		// pi/2 and 0, and the result 0.5.
		final int dir = (int) -Math.signum(crossProduct(startX, startY, midX, midY, endX, endY));
		final float aX = midX - startX;
		final float bX = endX - startX;
		final float aY = midY - startY;
		final float bY = endY - startY;
		final float aC = (aX * (midX + startX) + aY * (midY + startY)) / 2;
		final float bC = (bX * (endX + startX) + bY * (endY + startY)) / 2;
		final float det = aX * bY - bX * aY;
		if (Math.abs(det) < 1e-6) {

			if (localCoeffs) {
				return -0.95f;
			}

			return bX != 0 ? aX / bX : bY != 0 ? aY / bY : 0.5f;
		} else if (localCoeffs) {
			return dir * 0.95f;
		}

		final float xC = (aC * bY - bC * aY) / det;
		final float yC = (aX * bC - bX * aC) / det;
		float startAngle = (float) Math.atan2(startY - yC, startX - xC);
		float endAngle = (float) Math.atan2(endY - yC, endX - xC);
		float midAngle = (float) Math.atan2(midY - yC, midX - xC);
		// Angles are unwrapped in the turning direction so that mid lies between start and end and
		// the ratio stays between 0 and 1.
		if (dir > 0) {
			while (midAngle > startAngle) {
				midAngle -= 2 * Math.PI;
			}

			while (endAngle > midAngle) {
				endAngle -= 2 * Math.PI;
			}
		} else {
			while (midAngle < startAngle) {
				midAngle += 2 * Math.PI;
			}

			while (endAngle < midAngle) {
				endAngle += 2 * Math.PI;
			}

		}

		final float delta1 = midAngle - startAngle;
		final float delta2 = endAngle - startAngle;
		return dir * delta1 / delta2;
	}


	/**
	 * Twice the signed area of the triangle a, b, c; its sign gives the turn direction from a to b
	 * to c, and zero means collinear.
	 */
	static double crossProduct(final double aX, final double aY, final double bX, final double bY, final double cX, final double cY) {
		return (bX - aX) * (cY - aY) - (bY - aY) * (cX - aX);
	}


	/**
	 * Returns the first outgoing connection of source that ends at target, or null.
	 */
	private IConnection findConnection(final IConnectable source, final IConnectable target) {
		for (final IConnection out : source.getOutgoingConnections()) {
			if (out.getTarget() == target) {
				return out;
			}
		}

		return null;
	}

	private static Integer getConnectionColor(final IConnection iCon) {
		// Any connection that is not a Link is treated as a Flow.
		return (iCon instanceof Link) ? ((Link) iCon).getColor() : ((Flow) iCon).getColor();
	}

	private static void setConnectionColor(final IConnection iCon, final int color) {
		if (iCon instanceof Link) {
			((Link) iCon).setColor(color);
		} else {
			((Flow) iCon).setColor(color);
		}
	}


	/**
	 * The view's text color, except that the default blue counts as unset and gives null.
	 */
	static Color nonDefaultColor(final ElementGroup view) {
		Color color = view.getTextColor();
		if (DEFAULT_COLOR.equals(color)) {
			color = null;
		}

		return color;
	}


	// Deeper levels are drawn more transparent; level 0 stays opaque
	private int transparencyFor(final int spacing) {
		// With maxSpacing 4, spacing 1 gives round(255 * 4 / 5) = 204 and spacing 4 gives 51;
		// values above the maximum are clamped to it.
		final int safeSpacing = Math.max(ZERO_VALUE, Math.min(spacing, maxSpacing));

		if (safeSpacing == ZERO_VALUE) {
			return 0xff;
		}


		int transparency = Math.round((0xff) * (maxSpacing - safeSpacing + 1) / (float) (maxSpacing + 1));
		return transparency;
	}

	/**
	 * The new shadow is created in mainClass and attached to the given element before it is
	 * returned.
	 */
	private Shadow createShadow(final IShadowable shadowElement) {
		final Shadow shadow = ModelFactory.create(Shadow.class, mainClass);
		shadowElement.addShadow(shadow);
		return shadow;
	}

	private Font toFont(final FontSpec chartFont) {
		return new Font(chartFont.getFontName(), chartFont.getSize(), chartFont.getStyleFlags());
	}

	/**
	 * Positions round to the nearest grid line and sizes to at least one grid step; a grid of 1
	 * leaves everything unchanged.
	 */
	private void snapToGrid(final IMovable block) {
		if (gridSize > 1) {
			block.setX(snap((int) block.getX(), gridSize));
			block.setY(snap((int) block.getY(), gridSize));
			if (block instanceof IResizable) {
				final IResizable resizableBlock = (IResizable) block;
				resizableBlock.setWidth(Math.max(snap((int) resizableBlock.getWidth(), gridSize), gridSize));
				resizableBlock.setHeight(Math.max(snap((int) resizableBlock.getHeight(), gridSize), gridSize));
			}
		}
	}

	/**
	 * Math.round rounds halves up: 15 on grid 10 gives 20, and -15 gives -10.
	 */
	private static int snap(final int coordinate, final int grid) {
		return (int) (Math.round(coordinate / (double) grid) * grid);
	}

	/**
	 * Packs alpha, red, green and blue into one int, alpha in the top byte.
	 */
	private static int toArgb(final Color color) {
		final int alpha = color.getAlpha() & 0xff;
		final int red = color.getRed() & 0xff;
		final int green = color.getGreen() & 0xff;
		final int blue = color.getBlue() & 0xff;

		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	public void setJavaIdentifiers(final boolean value) {
		javaIdentifiers = value;
	}


	public void setCapitalizeDimensions(final boolean value) {
		capitalizeDimensions = value;
	}


	/**
	 * Zero or a negative value means no limit.
	 */
	public void setMaxPageSize(final int value) {
		if (value <= 0) {
			maxPageSize = Integer.MAX_VALUE;
		} else {
			maxPageSize = value;
		}
	}


	public void setArrangement(final ViewsArrangement value) {
		arrangement = value;
	}


	public void setNavigationButtons(final boolean value) {
		navigationButtons = value;
	}

	/**
	 * Values below 1 become 1, so every division by the grid size stays valid.
	 */
	public void setGridSize(final int value) {
		gridSize = Math.max(1, value);
	}


	public void setIgnoreDefaultColors(final boolean value) {
		ignoreDefaultColors = value;
	}


	public UnitsLogger getMessageLog() {
		return messageLog;
	}
}
