/*
 * Holds localized message texts for model converters and for a text-model import as public static
 * String fields, all assigned once during class initialization. The static block at the end passes
 * the bundle base name and this class to NLS.initializeMessages, after every field is already
 * declared. Reading any field triggers that initialization first, because the fields are not
 * compile-time constants. Callers read the fields directly; the class has no instance state or
 * methods of its own.
 */
package com.miremex.ui;

import com.miremex.util.NLS;

/**
 * Subclasses NLS; the only use of the parent shown here is the static initializeMessages call at
 * the end of the class.
 */
public class ConverterMessages extends NLS {
	/**
	 * Base name handed to NLS.initializeMessages below; the public fields get their values only
	 * through that call.
	 */
	private static final String bundleName = "com.miremex.internal.serialization.converter.alp_converter_messages"; //$NON-NLS-1$

	/**
	 * Private, so only code inside this class could create an instance, and every field is static,
	 * so no instance is ever needed.
	 */
	private ConverterMessages() {
		// Do not instantiate
	}

	/**
	 * Fields are not final because they are assigned during class initialization rather than
	 * declared with values.
	 */
	public static String presentationPropertiesMessage;

	/**
	 * File name, frame, snapshot and color message fields sit together here; the blank lines
	 * between groups have no effect on how the fields are filled.
	 */
	public static String dbFileNameMessage;
	public static String fileNameMessage;
	public static String shapeFileNameMessage;
	public static String dbfFileNameMessage;
	public static String frameMessage;
	public static String snapshotFileMessage;
	public static String colorMessage;
	public static String colorCodeMessage;


	/**
	 * Like every field here, each image and icon message holds null as its Java default until the
	 * static block has run.
	 */
	public static String imageFilesMessage;
	public static String imageFileMessage;
	public static String iconFileMessage;
	public static String iconFile16Message;
	public static String iconFile32Message;

	/**
	 * Location, import and folder messages are declared next to each other only for grouping;
	 * nothing in this class ties them together.
	 */
	public static String locationMessage;
	public static String importedMessage;
	public static String folderMessage;

	/**
	 * Both speed limit messages are separate fields, so each one is looked up and assigned on its
	 * own during initialization.
	 */
	public static String speedLimitMessage;
	public static String speedLimitValueMessage;

	public static String routeSourceLocationMessage;

	// messages of the model converters (part 004)
	public static String DESIGN_PARAMETERS_CONVERTED;
	/**
	 * These fields are public and non-final, so other code could overwrite a message after
	 * initialization, and renaming one changes every reference to it along with the class handed
	 * to NLS.initializeMessages.
	 */
	public static String ITERATION_COUNT_INCREASED;
	public static String LIBRARY_CODE_MOVED_TO_DESCRIPTION;
	public static String PRESENTATIONS_MOVED_TO_NEW_LEVEL;
	public static String SET_DELAY_TIME_CALL_FOUND;
	public static String agentLinkAnimationCopied;
	public static String agentLinkOnReceiveMoved;
	public static String agentLinkRemoved;
	public static String agentNotInSpace;
	public static String mergedOnReceiveHeader;
	public static String poiCellTypeConstants;
	public static String poiCellTypeMethods;
	public static String presentationOffsetMovedToGroup;
	public static String scheduleIntervalsConverted;
	public static String setSpaceSendWarning;
	// Messages of the import of a system-dynamics text model (part 002)
	public static String ACTIVE_INITIAL_CONVERTED;
	/**
	 * From here down to invalidRange, every field falls under the import heading above, however
	 * its name is cased.
	 */
	public static String ACTIVE_INITIAL_TODO;
	public static String ARRAY_ASSIGNMENT_EXPECTED;
	public static String ARRAY_COMMENTED;
	public static String ARRAY_COMMENT_HEADER;
	public static String ARRAY_LITERAL_NOT_SUPPORTED;
	public static String BEND_POINTS_IGNORED;
	public static String CHART_DEFINITION_ERROR;
	public static String CHART_NOT_FOUND;
	public static String CURVED_CONNECTOR_NOT_SUPPORTED;
	public static String DELAYP_PIPELINE_DESCRIPTION;
	public static String DELAY_FUNCTION_NOT_SUPPORTED;
	public static String DIMENSION_CONFLICT;
	public static String DIMENSION_COUNT_MISMATCH;
	public static String DIMENSION_MISMATCH;
	public static String DIMENSION_RANGES_IGNORED;
	public static String DUPLICATE_DIMENSION_ITEM;
	public static String DUPLICATE_ELEMENT;
	public static String DUPLICATE_NAME;
	public static String DUPLICATE_TABLE_ARGUMENT;
	public static String ELEMENTS_OUTSIDE_VIEWS;
	public static String ELEMENTS_OUTSIDE_VIEWS_TITLE;
	public static String ELEMENT_NOT_FOUND;
	public static String EXCEPTIONS_IGNORED;
	public static String EXPRESSION_GENERATED;
	public static String EXTRA_ARGUMENTS_NOT_SUPPORTED;
	public static String EXTRA_ARGUMENTS_TODO;
	public static String FLATTENED_ARRAY_DESCRIPTION;
	public static String FUNCTION_NOT_SUPPORTED;
	/**
	 * This is a field distinct from FUNCTION_NOT_SUPPORTED, so each one receives its own value
	 * during initialization.
	 */
	public static String FUNCTION_NOT_SUPPORTED_IN_INITIAL;
	public static String FUNCTION_OF_IGNORED;
	public static String GAME_FUNCTION_DESCRIPTION;
	public static String GENERATED_ELEMENTS_TITLE;
	public static String HELPER_VARIABLE_DESCRIPTION;
	public static String IGNORED_REFERENCES;
	public static String IGNORED_REFERENCES_TODO;
	public static String INDEX_RANGE_DIFFERENT;
	public static String INDEX_RANGE_SAME;
	public static String INITIAL_FUNCTION_CONVERTED;
	public static String INITIAL_VALUE_DESCRIPTION;
	public static String ITEM_IN_SEVERAL_DIMENSIONS;
	public static String LABEL_KIND;
	public static String LINK_TRANSPARENCY;
	public static String LIST_NOT_SUPPORTED;
	public static String MACRO_KIND;
	public static String MAIN_DESCRIPTION;
	public static String MANUAL_CONVERSION_NOTE;
	public static String MESSAGE_DIALOG_TODO;
	public static String MESSAGE_FUNCTION_CONVERTED;
	public static String MESSAGE_SUFFIX;
	public static String MISSING_SUB_ITEM;
	public static String MISSING_VALUE;
	public static String NAME_ADJUSTED;
	public static String NAME_SHADOWED;
	public static String NTH_ORDER_FUNCTION_NOT_SUPPORTED;
	public static String PLAIN_TEXT_NOT_SUPPORTED;
	public static String QUANTIFIED_KIND;
	public static String RANDOM_GENERATORS_FIELD_DESCRIPTION;
	public static String RANDOM_GENERATOR_FUNCTION_DESCRIPTION;
	public static String RANDOM_LOOKUP_DISTRIBUTION_DESCRIPTION;
	public static String RANDOM_VARIABLE_DESCRIPTION;
	public static String RANGE_BOUND_REFERS_TO_PATTERN;
	public static String SAMPLE_IF_TRUE_CONVERTED;
	public static String SAVEPER_DESCRIPTION;
	public static String SELF_REFERENCE;
	public static String SEVERAL_SERIES;
	public static String SIMULATION_DESCRIPTION;
	public static String SIMULTANEOUS_CONVERTED;
	public static String SIMULTANEOUS_TODO;
	public static String SINTEG_CALL_COMMENT;
	public static String SINTEG_CONVERTED;
	public static String SINTEG_HELPER_DESCRIPTION;
	public static String SLIDER_STOP_TIME;
	public static String SLIDER_TARGET_NOT_FOUND;
	public static String STACK_CHART_NOTE;
	public static String STOCK_EXPRESSION_TODO;
	public static String SUBSCRIPTED_LOOKUP;
	public static String SUBSCRIPTS_MISMATCH;
	public static String SUBSCRIPTS_NOT_SUPPORTED;
	public static String SUB_ITEM_NOT_IN_SUPER;
	public static String SUPER_ITEM_NOT_FOUND;
	public static String TIME_BASE_CONVERTED;
	public static String TIME_STEP_DESCRIPTION;
	public static String TIME_STEP_EVENT_DESCRIPTION;
	public static String UNKNOWN_DIMENSION;
	public static String UNKNOWN_SUBSCRIPT;
	public static String UNKNOWN_TIME_UNIT;
	public static String UNRESOLVED_NAME;
	public static String UNRESOLVED_REFERENCE;
	public static String UNSUPPORTED_DECLARATION;
	public static String UNSUPPORTED_EQUATION;
	public static String UNSUPPORTED_ITEM;
	public static String UNSUPPORTED_OBJECT;
	public static String UNSUPPORTED_STOCK_EQUATION;
	public static String UNSUPPORTED_STRING_VALUE;
	public static String UNSUPPORTED_STYLED_OBJECT;
	public static String UNSUPPORTED_VALUE_COMMENT;
	public static String UNSUPPORTED_VIEW_ELEMENT;
	public static String WITH_LOOKUP_TABLE_DESCRIPTION;
	public static String WRONG_ARGUMENT_COUNT;
	/**
	 * These three names are camel-case although they sit among upper-case names; each is used
	 * exactly as declared.
	 */
	public static String elementNotFound;
	public static String emptyPattern;
	public static String invalidRange;

	static {
		// initialize localized variables
		NLS.initializeMessages(bundleName, ConverterMessages.class);
	}
}
