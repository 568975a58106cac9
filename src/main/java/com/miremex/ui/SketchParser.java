/*
 * Turns a text stream of model definitions and sketch data into a tree: parseSketch reads entries
 * (imports, macro blocks and titled equations with units and comments), then view sections made of
 * numbered sketch records, then an optional list of text lines, and wraps them in a CompositeNode.
 * Each parse method picks its branch from the kind of nextToken, consumes tokens with consumeToken
 * and builds one node. Where one token is not enough, a lookahead* wrapper runs a scan* method
 * that walks ahead over the same linked token list without consuming it. Every choice point stamps
 * expectedAtToken with the current tokenIndex, so when consumeToken meets the wrong kind,
 * generateParseException can list the kinds that would have been accepted at that token. Parser
 * state such as the namespace of the last import and the units flag lives in fields, so one
 * instance runs one parse at a time.
 */
package com.miremex.ui;

import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SketchParser implements ParserConstants {
	/**
	 * Set only while parseUnits runs; parseSubscriptList then returns null without consuming, so a
	 * kind-48 token after a name in a units expression is left for the range clause.
	 */
	private boolean inSubscriptContext = false;
	/**
	 * Last import read by parseEntry; each Association built later records it. parseBlockDef
	 * clears it for the block's own entries and restores it afterwards.
	 */
	private MacroRule currentNamespace = null;
	/**
	 * Receives warnings and errors; it is assigned by parseSketch and cleared by setInputStream,
	 * so the log helpers need a parse in progress.
	 */
	private UnitsLogger errorSink = null;
	/**
	 * Family SansSerif, style 0, size 12; parseViewBody passes it to parseFont.
	 */
	static final FontSpec DEFAULT_FONT = new FontSpec("SansSerif", 0,12);
	/**
	 * Supplies tokens; parseSketchNode also sets its pushedState when a sketch node carries a text
	 * line.
	 */
	public ExpressionLexer tokenManager;
	TextCharStream charStream;
	/**
	 * Last consumed token; its name, index and position give node text and locations.
	 */
	public TreeNode token;
	/**
	 * Token after token, already fetched; branch choices switch on its type. Tokens form a list
	 * through nextSibling, so tokens fetched during lookahead are reused here instead of being
	 * read again.
	 */
	public TreeNode nextToken;
	/**
	 * Cursor of the current scan; scanLast is the furthest token the scan has reached, and only
	 * steps past it count against lookaheadLimit.
	 */
	private  TreeNode scanPosition;
	private  TreeNode scanLast;
	/**
	 * Tokens a scan may still read past scanLast; reaching zero on a match ends the scan as a
	 * success.
	 */
	private  int lookaheadLimit;
	/**
	 * Count of tokens consumed since the stream was set; compared with expectedAtToken stamps and
	 * ScanState.gen.
	 */
	private int tokenIndex;
	/**
	 * One slot per choice point (122): the tokenIndex at which that choice last fell through to
	 * its default, or -1 when never.
	 */
	private final int[] expectedAtToken;
	/**
	 * Per choice point, bit b marks token kind b; firstFlags2 covers kinds 32 to 63 and
	 * firstFlags3 kinds 64 and up, as read in generateParseException.
	 */
	private static int[] firstFlags1;
	private static int[] firstFlags2;
	private static int[] firstFlags3;
	/**
	 * One chain per lookahead wrapper, indexed 0 to 18 in the same order as the switch in
	 * rescanLookaheads.
	 */
	private final ScanState[] lookaheadStates;
	/**
	 * True only inside rescanLookaheads, making scanToken report each kind it tests.
	 */
	private boolean tracing = false;
	/**
	 * Counts successful consumes; past 100 the stale lookahead records are cleared.
	 */
	private int resetCounter = 0;
	/**
	 * Thrown by scanToken to unwind a scan once the budget is used up on a match; one shared
	 * instance.
	 */
	private final LookaheadSuccess lookaheadSuccess;
	/**
	 * Sequences of token kinds gathered for the error message.
	 */
	private List<int[]> expansions;
	private int[] currentSequence;
	/**
	 * Kind passed to a failing consumeToken, or -1 once generateParseException has used it.
	 */
	private int unexpectedKind;
	/**
	 * Kinds of the sequence being collected during tracing, one per position up to 100;
	 * sequenceLength is how many are filled.
	 */
	private int[] sequenceBuffer;
	private int sequenceLength;
	{
		// Array sizes must agree with the rest of the class: 122 choice points as in the
		// firstFlags tables and the reset loops, 19 lookahead records as in rescanLookaheads.
		expectedAtToken = new int[122];
		lookaheadStates = new ScanState[19];
		lookaheadSuccess = new LookaheadSuccess();
		expansions = new ArrayList<>();
		unexpectedKind = -1;
		sequenceBuffer = new int[100];
	}

	static {
		// The tables are static, so they are filled once when the class loads and shared by every
		// instance.
		initFirstFlags1();
		initFirstFlags2();
		initFirstFlags3();
	}

	/**
	 * Formats message with args through String.format and sends the entry to errorSink tied to a
	 * token; position may be null, as logMessage passes.
	 */
	void logMessageAt(LogLevel level, TreeNode position, String message, Object... args) {
		errorSink.log(new IndexRangeImportLogEntry(null, level, String.format(message, args), position));
	}
	void logMessage(LogLevel level, String message, Object... args) {
		logMessageAt(level, null, message, args);
	}
	/**
	 * Same, but with a saved line and column instead of a token, for places where the token has
	 * already been passed.
	 */
	void logMessageAtPosition(LogLevel level, int lineno, int column, String message, Object... args) {
		errorSink.log(new IndexRangeImportLogEntry(null, level, String.format(message, args), lineno, column));
	}
	/**
	 * Clears the per-parse fields, resets the lexer and reinitialises the stream; the sink is set
	 * again by the next parseSketch.
	 */
	public void setInputStream(InputStream input,String encoding) {
		inSubscriptContext = false;
		currentNamespace = null;
		errorSink = null;
		tokenManager.reset();
		reinitStream(input, encoding);
	}
	/**
	 * Reads entries while a full scan finds another one, then any view sections, then an optional
	 * string list, and requires kind 0 at the end. The base row and column come from the first
	 * entry, or stay 0 and 0 when there is none. A null sink is replaced by a NullImportLogger so
	 * the log helpers have a target during the parse.
	 */
	public final CompositeNode parseSketch(UnitsLogger errorSinkLocal) throws ParseException {
		List<GridPosition> parts = new ArrayList<>();
		List<ElementGroup> views = new ArrayList<>();
		LineList content = null;
		errorSink = (errorSinkLocal != null) ? errorSinkLocal : new NullImportLogger();
		// No budget limit: the whole next entry must scan, so a malformed entry ends the loop and
		// the error is raised later at that same token.
		while (matchRule129Check(Integer.MAX_VALUE))
		{
			parts.add(parseEntry());
		}
		viewDeclarations:
		while (true)
		{
			switch (nextToken.type)
			{
				// Kind 8 starts each view; views repeat until another kind.
				case 8:
					views.add(parseViewDecl());
					break;
				default:
					// Stamping with the current tokenIndex lets generateParseException add this
					// choice point's kinds if the next consume fails at this same token.
					expectedAtToken[0] = tokenIndex;
					break viewDeclarations;
			}
		}
		switch (nextToken.type)
		{
			case 9:
				// Kind 9 starts the optional trailing string list.
				content = parseStringList();
				break;
			default:
				expectedAtToken[1] = tokenIndex;
		}
		// Kind 0 must come next; any other token raises the parse error here.
		consumeToken(0);
		int rowBase = 0;
		int colBase = 0;
		// With no entries the base position stays 0, 0.
		if (!parts.isEmpty())
		{
			rowBase = parts.get(0).getLine();
			colBase = parts.get(0).getColumn();
		}
		return new CompositeNode(rowBase, colBase,parts, views, content);
	}
	/**
	 * Picks the entry form by its first token: kind 20 import, kind 76 block, kind 39 titled item;
	 * anything else is an error.
	 */
	public final GridPosition parseEntry() throws ParseException
	{
		GridPosition entry;
		switch (nextToken.type)
		{
		case 20:
			// The import also becomes the namespace attached to titled items parsed after it.
			this.currentNamespace = parseImport();
			entry = this.currentNamespace;
			break;
		case 76:
			entry = parseBlockDef();
			break;
		case 39:
			entry = parseTitledItem();
			break;
		default:
			expectedAtToken[2] = tokenIndex;
			// consumeToken(-1) raises the error with the expected kinds; the throw after it only
			// runs if that call returns.
			consumeToken(-1);
			throw new ParseException();
		}
		return entry;
	}

	/**
	 * Reads kind 76, the block name, kind 44, optional static parameters, optional kind 83 with
	 * dynamic parameters, kind 45, nested entries and kind 77. Nested entries are parsed with no
	 * namespace, and the outer namespace is restored before the MacroBlock is built, so the block
	 * records the enclosing import.
	 */
	public final MacroBlock parseBlockDef() throws ParseException
	{
		List<String> staticParams = new LinkedList<>();
		List<String> dynamicParams = new LinkedList<>();
		List<GridPosition> content = new LinkedList<>();
		consumeToken(76);
		// Position of the kind-76 token, not of the name.
		int rowno = this.token.index;
		int colno = this.token.position;
		String prototype = parseIdentifier();
		// Kind 44 opens the parameter part even when it is empty.
		consumeToken(44);
		switch (nextToken.type)
		{
		case 39:
			staticParams.add(parseIdentifier());
			// Two-token check: another parameter follows only when kind 51 is followed by an
			// identifier.
			while (matchRule128Check(2))
			{
				consumeToken(51);
				staticParams.add(parseIdentifier());
			}
			break;
		default:
			expectedAtToken[3] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 83:
			consumeToken(83);
			dynamicParams.add(parseIdentifier());
			while (matchRule14Check(2))
			{
				consumeToken(51);
				dynamicParams.add(parseIdentifier());
			}
			break;
		default:
			expectedAtToken[4] = tokenIndex;
		}
		// Kind 45 closes the parameters; the nested entries follow.
		consumeToken(45);
		// Saved and cleared so imports inside the block do not outlive it; nested titled items
		// before any nested import get null.
		MacroRule ns = this.currentNamespace;
		this.currentNamespace = null;
		// Reads entries while a whole entry scans; kind 77 must come next.
		while (matchRule11Check(Integer.MAX_VALUE))
		{
			content.add(parseEntry());
		}
		this.currentNamespace = ns;
		consumeToken(77);

		MacroBlock block = new MacroBlock(rowno, colno,prototype, staticParams, dynamicParams, content, this.currentNamespace);

		return block;
	}
	/**
	 * Reads a run of kind-20 tokens: the first gives the import name and position, the second (if
	 * any) lhsExpr, the rest rhsExprs. Example: three tokens a, b, c give idS a, lhsExpr b and
	 * rhsExprs [c]; with two tokens rhsExprs stays null.
	 */
	public final MacroRule parseImport() throws ParseException
	{
		MacroRule importExpr = null;
		String lhsExpr = null;
		List<String> rhsExprs = null;
		consumeToken(20);
		String idS = this.token.name;
		int rowno = this.token.index;
		int colno = this.token.position;
		// The inner loop leaves only through break imports, so the outer case never falls into
		// default.
		imports:
		switch (nextToken.type)
		{
		case 20:
			consumeToken(20);
			lhsExpr = this.token.name;
			while (true)
			{
				switch (nextToken.type)
				{
				case 20:
					consumeToken(20);
					String expr = this.token.name;
					// Created on first use, so rhsExprs is null rather than empty when no third
					// token appears.
					if (rhsExprs == null) {
						rhsExprs = new ArrayList<>();
					}
					rhsExprs.add(expr);
					break;
				default:
					expectedAtToken[5] = tokenIndex;
					break imports;
				}
			}
		default:
			expectedAtToken[6] = tokenIndex;
		}
		importExpr = new MacroRule(rowno, colno, idS, lhsExpr, rhsExprs);
		return importExpr;
	}

	/**
	 * Reads a definition, then either kind 54 alone, or kind 53, units, and then kind 54 or kind
	 * 53 with a kind-22 comment and an optional kind-24 flags token. Position comes from the
	 * definition and the current namespace is attached.
	 */
	public final Association parseTitledItem() throws ParseException
	{
		IndexedExpression units = null;
		String comment = null;
		boolean supplementary = false;
		SizedElementBase definition = parseDefinition();
		switch (nextToken.type)
		{
		case 53:
			consumeToken(53);
			units = parseUnits();
			switch (nextToken.type)
			{
			case 53:
				consumeToken(53);
				consumeToken(22);
				comment = TokenUtils.textOf(this.token);
				switch (nextToken.type)
				{
				case 24:
					consumeToken(24);
					String flags = TokenUtils.textOf(this.token);
					// A null flags text counts as no flags.
					if (flags == null) {
						flags = "";
					}
					// Substring test: any flags text containing :SUP marks the item supplementary.
					supplementary = flags.contains(":SUP");
					break;
				default:
					expectedAtToken[7] = tokenIndex;
				}
				break;
			case 54:
				consumeToken(54);
				break;
			default:
				expectedAtToken[8] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			break;
		case 54:
			consumeToken(54);
			break;
		default:
			expectedAtToken[9] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return new Association(definition.getLine(), definition.getColumn(), definition, units, comment, supplementary, currentNamespace);
	}

	/**
	 * Alternatives are tried in this order and the first whose scan succeeds wins, so input that
	 * scans as a variable equation is never read as a lookup. The first two scans read the whole
	 * definition, the keyword and subscript checks look two tokens ahead, and a data equation is
	 * the fallback for an identifier.
	 */
	public final SizedElementBase parseDefinition() throws ParseException
	{
		SizedElementBase definition;
		if (lookaheadVariableEquation(Integer.MAX_VALUE)) {
			definition = parseVariableEquation();
		} else if (lookaheadLookupDefinition(Integer.MAX_VALUE)) {
			definition = parseLookupDefinition();
		} else if (lookaheadKeywordEquation(2)) {
			definition = parseKeywordEquation();
		} else if (lookaheadSubscriptDefinition(2)) {
			definition = parseSubscriptDefinition();
		} else {
			switch (nextToken.type)
			{
			case 39:
				definition = parseDataEquation();
				break;
			default:
				expectedAtToken[10] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
		}
		return definition;
	}

	/**
	 * Reads name, optional subscripts with kind-78 exceptions separated by kind 51, one assignment
	 * operator and an optional value. Kind 57 keeps NORMAL, 56 gives UNCHANGEABLE and 66 STRING;
	 * any other token there is an error. With no value token the expression stays null.
	 */
	public final Assignment parseVariableEquation() throws ParseException
	{
		Visitable expression = null;
		List<LiteralNode> subscripts = null;
		List<List<LiteralNode>> exceptions = null;
		Assignment.AssignmentType kind = Assignment.AssignmentType.NORMAL;
		String name = parseIdentifier();
		// Position of the name token just consumed.
		int rowno = this.token.index;
		int colno = this.token.position;
		header:
		switch (nextToken.type)
		{
		case 48:
			subscripts = parseSubscriptList();
			switch (nextToken.type)
			{
			case 78:
				consumeToken(78);
				List<LiteralNode> firstException = parseSubscriptList();
				// Created only when kind 78 appears, so exceptions is null otherwise, not empty.
				exceptions = new LinkedList<>();
				exceptions.add(firstException);
				while (true)
				{
					switch (nextToken.type)
					{
					case 51:
						consumeToken(51);
						exceptions.add(parseSubscriptList());
						break;
					default:
						expectedAtToken[11] = tokenIndex;
						// Ends the whole header, skipping the default below, which runs only when
						// no kind 78 follows the subscripts.
						break header;
					}
				}
			default:
				expectedAtToken[12] = tokenIndex;
			}
			break;
		default:
			expectedAtToken[13] = tokenIndex;
		}
		// Exactly one operator token is required.
		switch (nextToken.type)
		{
		case 56:
			consumeToken(56);
			kind = Assignment.AssignmentType.UNCHANGEABLE;
			break;
		case 57:
			consumeToken(57);
			break;
		case 66:
			consumeToken(66);
			kind = Assignment.AssignmentType.STRING;
			break;
		default:
			expectedAtToken[14] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		switch (nextToken.type)
		{
		// These kinds can start an expression; any other token leaves the value out.
		case 26:
		case 28:
		case 29:
		case 33:
		case 38:
		case 39:
		case 44:
		case 69:
		case 84:
		case 85:
		case 86:
			// A number table is tried first with a full scan, since its first value also starts an
			// ordinary expression; the scan needs at least one kind-50 or kind-51 separator after
			// that value.
			if (lookaheadNumberTable(Integer.MAX_VALUE)) {
				expression = parseNumberTable();
				break;
			}
			switch (nextToken.type)
			{
			case 26:
			case 28:
			case 29:
			case 33:
			case 38:
			case 39:
			case 44:
			case 69:
			case 84:
			case 85:
			case 86:
				expression = parseExpression();
				break;
			default:
				expectedAtToken[15] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			break;
		default:
			expectedAtToken[16] = tokenIndex;
		}
		return new Assignment(rowno, colno, name, subscripts, exceptions, expression, kind);
	}

	/**
	 * Reads the name header as a variable does, then inside kind 44 and 45 either a flat list of
	 * signed numbers or a list of points, optionally preceded by a kind-48 range of two points and
	 * extra points closed by kind 49.
	 */
	public final Curve parseLookupDefinition() throws ParseException
	{
		List<LiteralNode> subscripts = null;
		List<List<LiteralNode>> exceptions = null;
		Point2D.Double rangeMin = null;
		Point2D.Double rangeMax = null;
		List<Point2D.Double> rangePoints = null;
		Object pendingValue = null;
		Object pendingRange = null;
		String name = parseIdentifier();
		int rowno = this.token.index;
		int colno = this.token.position;
		header:
		switch (nextToken.type)
		{
		case 48:
			subscripts = parseSubscriptList();
			switch (nextToken.type)
			{
			case 78:
				consumeToken(78);
				List<LiteralNode> firstException = parseSubscriptList();
				exceptions = new LinkedList<>();
				exceptions.add(firstException);
				while (true)
				{
					switch (nextToken.type)
					{
					case 51:
						consumeToken(51);
						exceptions.add(parseSubscriptList());
						break;
					default:
						expectedAtToken[17] = tokenIndex;
						break header;
					}
				}
			default:
				expectedAtToken[18] = tokenIndex;
			}
			break;
		default:
			expectedAtToken[19] = tokenIndex;
		}
		// Kind 44 opens the lookup body after the optional header.
		consumeToken(44);
		Curve lookup;
		switch (nextToken.type)
		{
		// A flat list starts with a number or a kind-85 sign; its values are taken in pairs as x,
		// y.
		case 29:
		case 33:
		case 85:
		{
			double first = parseSignedNumber();
			List<Double> values = new ArrayList<>();
			values.add(first);
			while (true)
			{
				switch (nextToken.type)
				{
				case 51:
					consumeToken(51);
					values.add(parseSignedNumber());
					break;
				default:
					expectedAtToken[24] = tokenIndex;
					// An odd count is logged but kept: for 0, 1, 2 the size is 3, so the error is
					// logged and all three values still go to Curve.
					if (values.size() % 2 != 0) {
						logMessageAtPosition(LogLevel.ERROR, rowno, colno,
								"Table function %s has incomplete point list (last point has no Y coordinate and will be skipped).",
								name);
					}
					lookup = new Curve(rowno, colno, name, subscripts, exceptions, values);
					consumeToken(45);
					return lookup;
				}
			}
		}
		// Kind 44 begins the first point directly; kind 48 begins the range first.
		case 44:
		case 48:
		{
			range:
			switch (nextToken.type)
			{
			case 48:
				consumeToken(48);
				rangeMin = parsePoint();
				// Kind 85 separates the range's two corners.
				consumeToken(85);
				rangeMax = parsePoint();
				while (true)
				{
					switch (nextToken.type)
					{
					case 51:
						consumeToken(51);
						Point2D.Double extraPoint = parsePoint();
						if (rangePoints == null) {
							rangePoints = new ArrayList<>();
						}
						rangePoints.add(extraPoint);
						break;
					default:
						expectedAtToken[20] = tokenIndex;
						// The range closes with kind 49, optionally followed by kind 51 before the
						// points.
						consumeToken(49);
						switch (nextToken.type)
						{
						case 51:
							consumeToken(51);
							break;
						default:
							expectedAtToken[21] = tokenIndex;
						}
						break range;
					}
				}
			default:
				expectedAtToken[22] = tokenIndex;
			}
			// At least one point is required after the optional range.
			Point2D.Double firstPoint = parsePoint();
			List<Point2D.Double> points = new ArrayList<>();
			points.add(firstPoint);
			while (true)
			{
				switch (nextToken.type)
				{
				case 51:
					consumeToken(51);
					points.add(parsePoint());
					break;
				default:
					expectedAtToken[23] = tokenIndex;
					// rangeMin and rangeMax stay null without a range, and rangePoints stays null
					// without extra range points.
					lookup = new Curve(rowno, colno, name, subscripts, exceptions, rangeMin, rangeMax, rangePoints, points);
					consumeToken(45);
					return lookup;
				}
			}
		}
		default:
			expectedAtToken[25] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
	}

	/**
	 * Two forms after the name: kind 70, an optional expression, kind 71 and a second expression;
	 * or kind 72 and one expression. In the first form first is null when the optional part is
	 * absent.
	 */
	public final LabeledElement parseKeywordEquation() throws ParseException
	{
		Visitable first = null;
		String name = parseIdentifier();
		int rowno = this.token.index;
		int colno = this.token.position;
		switch (nextToken.type)
		{
		case 70:
		{
			consumeToken(70);
			switch (nextToken.type)
			{
			case 26:
			case 28:
			case 29:
			case 33:
			case 38:
			case 39:
			case 44:
			case 69:
			case 84:
			case 85:
			case 86:
				first = parseExpression();
				break;
			default:
				expectedAtToken[26] = tokenIndex;
			}
			// Kind 71 is required in this form even when the optional expression is absent.
			consumeToken(71);
			Visitable second = parseExpression();
			return new LabeledElement(rowno, colno, name, first, second);
		}
		case 72:
		{
			consumeToken(72);
			Visitable value = parseExpression();
			return new LabeledElement(rowno, colno, name, value);
		}
		default:
			expectedAtToken[27] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
	}

	/**
	 * Reads name, optional subscripts and exceptions, an optional mode token (79 RAW, 80
	 * LOOK_FORWARD, 81 HOLD_BACKWARD, 82 INTERPOLATE, otherwise NORMAL) and an optional kind-65
	 * expression, which stays null without it.
	 */
	public final QuantifiedNode parseDataEquation() throws ParseException
	{
		List<LiteralNode> subscripts = null;
		List<List<LiteralNode>> exceptions = null;
		QuantifiedNode.Mode mode = QuantifiedNode.Mode.NORMAL;
		Visitable expression = null;
		String name = parseIdentifier();
		int rowno = this.token.index;
		int colno = this.token.position;
		header:
		switch (nextToken.type)
		{
		case 48:
			subscripts = parseSubscriptList();
			switch (nextToken.type)
			{
			case 78:
				consumeToken(78);
				List<LiteralNode> firstException = parseSubscriptList();
				// exceptions is null unless kind 78 appears.
				exceptions = new LinkedList<>();
				exceptions.add(firstException);
				while (true)
				{
					switch (nextToken.type)
					{
					case 51:
						consumeToken(51);
						exceptions.add(parseSubscriptList());
						break;
					default:
						expectedAtToken[28] = tokenIndex;
						break header;
					}
				}
			default:
				expectedAtToken[29] = tokenIndex;
			}
			break;
		default:
			expectedAtToken[30] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 79:
		case 80:
		case 81:
		case 82:
			switch (nextToken.type)
			{
			case 79:
				consumeToken(79);
				mode = QuantifiedNode.Mode.RAW;
				break;
			case 80:
				consumeToken(80);
				mode = QuantifiedNode.Mode.LOOK_FORWARD;
				break;
			case 81:
				consumeToken(81);
				mode = QuantifiedNode.Mode.HOLD_BACKWARD;
				break;
			case 82:
				consumeToken(82);
				mode = QuantifiedNode.Mode.INTERPOLATE;
				break;
			default:
				expectedAtToken[31] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			break;
		default:
			expectedAtToken[32] = tokenIndex;
		}
		switch (nextToken.type)
		{
		// Kind 65 introduces the optional expression.
		case 65:
			consumeToken(65);
			expression = parseExpression();
			break;
		default:
			expectedAtToken[33] = tokenIndex;
		}
		return new QuantifiedNode(rowno, colno, name, mode, subscripts, exceptions, expression);
	}

	/**
	 * Kind 58 makes the name an equivalent of another subscript. Kind 83 starts elements separated
	 * by kind 51, each a name or a kind-44 range, optionally followed by kind 64 and mappings;
	 * mappings stays null without kind 64.
	 */
	public final Pattern2 parseSubscriptDefinition() throws ParseException
	{
		// Raw list because it holds both Pattern2.Literal and Pattern2.Range values from
		// parseSubscriptElement.
		List elements = new ArrayList<>();
		List<NamedList> mappings = null;
		String name = parseIdentifier();
		int rowno = this.token.index;
		int colno = this.token.position;
		Pattern2 definition;
		switch (nextToken.type)
		{
		case 58:
		{
			consumeToken(58);
			String equivalent = parseIdentifier();
			// The equivalence form carries no elements.
			definition = new Pattern2(rowno, colno, name, equivalent);
			break;
		}
		case 83:
		{
			consumeToken(83);
			elements.add(parseSubscriptElement(name));
			while (true)
			{
				switch (nextToken.type)
				{
				case 51:
					consumeToken(51);
					elements.add(parseSubscriptElement(name));
					break;
				default:
					expectedAtToken[34] = tokenIndex;
					mappingList:
					switch (nextToken.type)
					{
					case 64:
						consumeToken(64);
						NamedList firstMapping = parseSubscriptMapping();
						mappings = new LinkedList<>();
						mappings.add(firstMapping);
						while (true)
						{
							switch (nextToken.type)
							{
							case 51:
								consumeToken(51);
								mappings.add(parseSubscriptMapping());
								break;
							default:
								expectedAtToken[35] = tokenIndex;
								break mappingList;
							}
						}
					default:
						expectedAtToken[36] = tokenIndex;
					}
					// The element branch returns here; the return after the switch serves only the
					// kind-58 branch.
					definition = new Pattern2(rowno, colno, name, elements, mappings);
					return definition;
				}
			}
		}
		default:
			expectedAtToken[37] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return definition;
	}

	/**
	 * Returns a Literal for a name, or a Range for kind 44, name, kind 85, name, kind 45. Any
	 * exception from the Range constructor becomes a ParseException naming the subscript.
	 */
	public final Object parseSubscriptElement(String name) throws ParseException
	{
		switch (nextToken.type)
		{
		case 39:
		{
			String element = parseIdentifier();
			return new Pattern2.Literal(element);
		}
		case 44:
		{
			consumeToken(44);
			String from = parseIdentifier();
			consumeToken(85);
			String to = parseIdentifier();
			// Range construction follows the closing kind 45, so the error position reported is
			// that token's.
			consumeToken(45);
			try {
				return new Pattern2.Range(from, to);
			} catch (Exception e) {
				throw new ParseException(String.format("[line %d, column %d] Error in subscript %s: %s",
						this.token.index, this.token.position, name, e.getMessage()));
			}
		}
		default:
			expectedAtToken[38] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
	}

	/**
	 * A mapping is a bare name with elements null, or kind 44, a name, kind 83 and names separated
	 * by kind 51, closed by kind 45. In the grouped form the position is that of the kind-44
	 * token, not of the name.
	 */
	public final NamedList parseSubscriptMapping() throws ParseException
	{
		List<String> elements = null;
		int rowno;
		int colno;
		String name;
		mapping:
		switch (nextToken.type)
		{
		case 39:
			name = parseIdentifier();
			rowno = this.token.index;
			colno = this.token.position;
			break;
		case 44:
			consumeToken(44);
			rowno = this.token.index;
			colno = this.token.position;
			name = parseIdentifier();
			consumeToken(83);
			String firstElement = parseIdentifier();
			elements = new ArrayList<>();
			elements.add(firstElement);
			while (true)
			{
				switch (nextToken.type)
				{
				case 51:
					consumeToken(51);
					elements.add(parseIdentifier());
					break;
				default:
					expectedAtToken[39] = tokenIndex;
					consumeToken(45);
					break mapping;
				}
			}
		default:
			expectedAtToken[40] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return new NamedList(rowno, colno, name, elements);
	}

	/**
	 * Reads kind 44, x, kind 51, y, kind 45 as doubles through parseSignedNumber.
	 */
	public final Point2D.Double parsePoint() throws ParseException
	{
		Point2D.Double point = new Point2D.Double();
		consumeToken(44);
		point.x = parseSignedNumber();
		consumeToken(51);
		point.y = parseSignedNumber();
		consumeToken(45);
		return point;
	}

	/**
	 * An optional kind-85 sign, then a kind-29 or kind-33 token parsed by Double.parseDouble.
	 * Example: tokens 85 and 2.5 give -1 * 2.5 = -2.5.
	 */
	public final double parseSignedNumber() throws ParseException
	{
		int sign = 1;
		// Only a kind-85 token counts as the sign.
		if (lookaheadNegativeSign(2)) {
			consumeToken(85);
			sign = -1;
		}
		switch (nextToken.type)
		{
		case 29:
			consumeToken(29);
			break;
		case 33:
			consumeToken(33);
			break;
		default:
			expectedAtToken[41] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return sign * Double.parseDouble(this.token.name);
	}

	/**
	 * Reads an optional expression and an optional range between kinds 48 and 49 with min, max and
	 * an optional step, each a signed constant or kind 27 for none. Position comes from the
	 * expression, else from the kind-48 token; with neither the result is null. Example: a range
	 * alone with min 0 and max 1 gives units null, min 0, max 1 and step null at the kind-48
	 * token.
	 */
	public final IndexedExpression parseUnits() throws ParseException
	{
		Visitable units = null;
		Visitable rangeMin = null;
		Visitable rangeMax = null;
		Visitable rangeStep = null;
		int rowno = -1;
		int colno = -1;
		// While this is set, parseSubscriptList returns null, so names in the units expression
		// take no subscripts and a kind-48 token stays for the range below.
		inSubscriptContext = true;
		switch (nextToken.type)
		{
		case 26:
		case 28:
		case 29:
		case 33:
		case 38:
		case 39:
		case 44:
		case 69:
		case 84:
		case 85:
		case 86:
			units = parseExpression();
			// A present expression supplies the position.
			rowno = units.getLine();
			colno = units.getColumn();
			break;
		default:
			expectedAtToken[42] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 48:
			consumeToken(48);
			// Without units the range's kind-48 token supplies the position.
			if (rowno < 0) {
				rowno = this.token.index;
				colno = this.token.position;
			}
			switch (nextToken.type)
			{
			case 26:
			case 28:
			case 29:
			case 33:
			case 84:
			case 85:
				rangeMin = parseSignedConstant();
				break;
			// Kind 27 leaves rangeMin null; the same holds for max and step below.
			case 27:
				consumeToken(27);
				break;
			default:
				expectedAtToken[43] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			consumeToken(51);
			switch (nextToken.type)
			{
			case 26:
			case 28:
			case 29:
			case 33:
			case 84:
			case 85:
				rangeMax = parseSignedConstant();
				break;
			case 27:
				consumeToken(27);
				break;
			default:
				expectedAtToken[44] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			// The step part is optional; kind 49 must follow either way.
			switch (nextToken.type)
			{
			case 51:
				consumeToken(51);
				switch (nextToken.type)
				{
				case 26:
				case 28:
				case 29:
				case 33:
				case 84:
				case 85:
					rangeStep = parseSignedConstant();
					break;
				case 27:
					consumeToken(27);
					break;
				default:
					expectedAtToken[45] = tokenIndex;
					consumeToken(-1);
					throw new ParseException();
				}
				break;
			default:
				expectedAtToken[46] = tokenIndex;
			}
			consumeToken(49);
			break;
		default:
			expectedAtToken[47] = tokenIndex;
		}
		inSubscriptContext = false;
		return rowno >= 0 ? new IndexedExpression(rowno, colno, units, rangeMin, rangeMax, rangeStep) : null;
	}

	/**
	 * Reads a full expression; a trailing kind 73 with identifiers separated by kind 51 wraps it
	 * in an IgnoreNode, otherwise the plain expression returns.
	 */
	public final Visitable parseExpression() throws ParseException
	{
		List<String> identifiers = null;
		Visitable expression = parseOr();
		switch (nextToken.type)
		{
		case 73:
			consumeToken(73);
			String first = parseIdentifier();
			identifiers = new LinkedList<>();
			identifiers.add(first);
			// Two-token check: continue only when kind 51 is followed by an identifier, so a kind
			// 51 that separates arguments stays for the caller.
			while (lookaheadIdentifierListTail(2))
			{
				consumeToken(51);
				identifiers.add(parseIdentifier());
			}
			break;
		default:
			expectedAtToken[48] = tokenIndex;
		}
		// The IgnoreNode takes the expression's position.
		return identifiers == null ? expression : new IgnoreNode(expression.getLine(), expression.getColumn(), expression, identifiers);
	}

	/**
	 * Left-associative chain on kind 67: a, b, c give or(or(a, b), c); each node takes the left
	 * operand's position.
	 */
	public final Visitable parseOr() throws ParseException
	{
		Visitable left = parseAnd();
		while (true)
		{
			switch (nextToken.type)
			{
			case 67:
				consumeToken(67);
				Visitable right = parseAnd();
				left = new BinaryOperation(left.getLine(), left.getColumn(), left, right, BinaryOperation.Operator.or);
				break;
			default:
				expectedAtToken[49] = tokenIndex;
				return left;
			}
		}
	}

	/**
	 * Same chain for kind 68 with and; since parseOr calls this for each operand, and binds
	 * tighter than or.
	 */
	public final Visitable parseAnd() throws ParseException
	{
		Visitable left = parseNot();
		while (true)
		{
			switch (nextToken.type)
			{
			case 68:
				consumeToken(68);
				Visitable right = parseNot();
				left = new BinaryOperation(left.getLine(), left.getColumn(), left, right, BinaryOperation.Operator.and);
				break;
			default:
				expectedAtToken[50] = tokenIndex;
				return left;
			}
		}
	}

	/**
	 * Kind 69 applies not to another parseNot, so repeated tokens nest; other starting kinds go
	 * down to equality. Kind 69 is the one expression start that parseEquality does not accept.
	 */
	public final Visitable parseNot() throws ParseException
	{
		Visitable expression;
		switch (nextToken.type)
		{
		case 26:
		case 28:
		case 29:
		case 33:
		case 38:
		case 39:
		case 44:
		case 84:
		case 85:
		case 86:
			expression = parseEquality();
			break;
		case 69:
		{
			consumeToken(69);
			int rowno = this.token.index;
			int colno = this.token.position;
			Visitable operand = parseNot();
			// Positioned at the kind-69 token.
			expression = new UnaryExpression(rowno, colno, operand, UnaryExpression.UnaryOperator.not);
			break;
		}
		default:
			expectedAtToken[51] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return expression;
	}

	/**
	 * Left-associative chain of kind 57 (equals) and kind 59 (notEquals): a = b = c gives
	 * equals(equals(a, b), c).
	 */
	public final Visitable parseEquality() throws ParseException
	{
		Visitable left = parseRelational();
		while (true)
		{
			switch (nextToken.type)
			{
			case 57:
			case 59:
			{
				BinaryOperation.Operator operator;
				switch (nextToken.type)
				{
				case 57:
					consumeToken(57);
					operator = BinaryOperation.Operator.equals;
					break;
				case 59:
					consumeToken(59);
					operator = BinaryOperation.Operator.notEquals;
					break;
				default:
					expectedAtToken[53] = tokenIndex;
					consumeToken(-1);
					throw new ParseException();
				}
				Visitable right = parseRelational();
				left = new BinaryOperation(left.getLine(), left.getColumn(), left, right, operator);
				break;
			}
			default:
				expectedAtToken[52] = tokenIndex;
				return left;
			}
		}
	}

	/**
	 * Chains are left-associative: a < b < c compares (a < b) with c. Modifiers after an operator
	 * turn the node into a RuledConnection.
	 */
	public final Visitable parseRelational() throws ParseException
	{
		List<RuledConnection.ArrowOption> modifiers = null;
		Visitable left = parseAdditive();
		comparisons:
		while (true)
		{
			switch (nextToken.type)
			{
			case 60:
			case 61:
			case 62:
			case 63:
			{
				BinaryOperation.Operator operator;
				switch (nextToken.type)
				{
				case 60:
					consumeToken(60);
					operator = BinaryOperation.Operator.lessEquals;
					break;
				case 61:
					consumeToken(61);
					operator = BinaryOperation.Operator.greaterEquals;
					break;
				case 62:
					consumeToken(62);
					operator = BinaryOperation.Operator.less;
					break;
				case 63:
					consumeToken(63);
					operator = BinaryOperation.Operator.greater;
					break;
				default:
					expectedAtToken[55] = tokenIndex;
					consumeToken(-1);
					throw new ParseException();
				}
				// Any run of kinds 73, 74 and 75 after the operator is collected before the right
				// operand.
				while (true)
				{
					switch (nextToken.type)
					{
					case 73:
					case 74:
					case 75:
					{
						RuledConnection.ArrowOption modifier;
						switch (nextToken.type)
						{
						case 73:
							consumeToken(73);
							modifier = RuledConnection.ArrowOption.ignore;
							break;
						case 74:
							consumeToken(74);
							modifier = RuledConnection.ArrowOption.atLeastOnce;
							break;
						case 75:
							consumeToken(75);
							modifier = RuledConnection.ArrowOption.crossing;
							break;
						default:
							expectedAtToken[57] = tokenIndex;
							consumeToken(-1);
							throw new ParseException();
						}
						if (modifiers == null) {
							modifiers = new LinkedList<>();
						}
						modifiers.add(modifier);
						break;
					}
					default:
					{
						expectedAtToken[56] = tokenIndex;
						// The right operand is a sum, so comparisons bind looser than arithmetic.
						Visitable right = parseAdditive();
						left = modifiers == null ? new BinaryOperation(left.getLine(), left.getColumn(), left, right, operator)
								: new RuledConnection(left.getLine(), left.getColumn(), left, right, operator, modifiers);
						// Restarts the outer loop so another comparison can chain on the new left
						// node.
						continue comparisons;
					}
					}
				}
			}
			default:
				expectedAtToken[54] = tokenIndex;
				return left;
			}
		}
	}

	/**
	 * Left-associative sums over kind 84 (plus) and kind 85 (minus); a - b - c gives
	 * minus(minus(a, b), c).
	 */
	public final Visitable parseAdditive() throws ParseException
	{
		Visitable left = parseMultiplicative();
		// Two-token check: the operator must be followed by a token that can start a product,
		// otherwise the loop stops and the sign stays unconsumed.
		while (lookaheadAdditiveOperator(2))
		{
			BinaryOperation.Operator operator;
			switch (nextToken.type)
			{
			case 84:
				consumeToken(84);
				operator = BinaryOperation.Operator.plus;
				break;
			case 85:
				consumeToken(85);
				operator = BinaryOperation.Operator.minus;
				break;
			default:
				expectedAtToken[58] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			Visitable right = parseMultiplicative();
			left = new BinaryOperation(left.getLine(), left.getColumn(), left, right, operator);
		}
		return left;
	}

	/**
	 * Kind 86 is also a primary on its own (StarLiteral). The two-token lookahead decides
	 * whether it multiplies.
	 */
	public final Visitable parseMultiplicative() throws ParseException
	{
		Visitable left = parsePower();
		while (lookaheadMultiplicativeOperator(2))
		{
			BinaryOperation.Operator operator;
			switch (nextToken.type)
			{
			case 86:
				consumeToken(86);
				operator = BinaryOperation.Operator.times;
				break;
			case 87:
				consumeToken(87);
				operator = BinaryOperation.Operator.divide;
				break;
			default:
				expectedAtToken[59] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			Visitable right = parsePower();
			left = new BinaryOperation(left.getLine(), left.getColumn(), left, right, operator);
		}
		return left;
	}

	public final Visitable parsePower() throws ParseException
	{
		// Example a ^ b ^ c: the first pass makes result pow(a, b) and last that node; the second
		// takes b as base, builds pow(b, c) and sets it as the first node's right operand, giving
		// pow(a, pow(b, c)).
		BinaryOperation last = null;
		Visitable result = parseUnary();
		while (true)
		{
			switch (nextToken.type)
			{
			case 88:
				consumeToken(88);
				Visitable exponent = parseUnary();
				// power is right-associative: the new operation replaces the right operand of the previous one
				Visitable base = last != null ? last.getRight() : result;
				BinaryOperation power = new BinaryOperation(base.getLine(), base.getColumn(), base, exponent, BinaryOperation.Operator.pow);
				if (last != null) {
					last.setRight(power);
				} else {
					result = power;
				}
				last = power;
				break;
			default:
				expectedAtToken[60] = tokenIndex;
				return result;
			}
		}
	}

	/**
	 * Prefix kind 84 or 85 applies to another parseUnary, so signs can repeat, and the node is
	 * positioned at the sign; other listed kinds go to parsePrimary, kind 86 included.
	 */
	public final Visitable parseUnary() throws ParseException
	{
		int signRow = 0;
		int signColumn = 0;
		Visitable expression;
		switch (nextToken.type)
		{
		case 26:
		case 28:
		case 29:
		case 33:
		case 38:
		case 39:
		case 44:
		case 86:
			expression = parsePrimary();
			break;
		case 84:
		case 85:
		{
			UnaryExpression.UnaryOperator operator;
			int rowno;
			int colno;
			switch (nextToken.type)
			{
			case 84:
				consumeToken(84);
				operator = UnaryExpression.UnaryOperator.positive;
				rowno = this.token.index;
				colno = this.token.position;
				break;
			case 85:
				consumeToken(85);
				operator = UnaryExpression.UnaryOperator.negative;
				rowno = this.token.index;
				colno = this.token.position;
				break;
			default:
				expectedAtToken[61] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			Visitable operand = parseUnary();
			if (operator == UnaryExpression.UnaryOperator.negative) {
				// A minus applied directly to an integer literal at its limit becomes one
				// IntMinValueLiteral node instead of a unary minus over the literal. The extended
				// integer form below works the same way.
				if (operand instanceof MinIntegerLiteral && ((MinIntegerLiteral) operand).isMinIntegerLiteral()) {
					expression = new IntMinValueLiteral(operand.getLine(), operand.getColumn());
					break;
				}
				if (operand instanceof LongMinValueLiteral && ((LongMinValueLiteral) operand).isLongMinValue()) {
					expression = new LongMinValue(operand.getLine(), operand.getColumn());
					break;
				}
				expression = new UnaryExpression(rowno, colno, operand, operator);
				break;
			}
			// Kind 84 always gives a UnaryExpression.
			expression = new UnaryExpression(rowno, colno, operand, operator);
			break;
		}
		default:
			expectedAtToken[62] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return expression;
	}

	/**
	 * Like parseUnary but limited to constants: kind 26 special constants, number literals and
	 * signs over them, as used by ranges, tables and number lists.
	 */
	public final Visitable parseSignedConstant() throws ParseException
	{
		int signRow = 0;
		int signColumn = 0;
		Visitable expression;
		switch (nextToken.type)
		{
		case 26:
			expression = parseSpecialConstant();
			break;
		case 28:
		case 29:
		case 33:
			expression = parseNumberLiteral();
			break;
		case 84:
		case 85:
		{
			UnaryExpression.UnaryOperator operator;
			int rowno;
			int colno;
			switch (nextToken.type)
			{
			case 84:
				consumeToken(84);
				operator = UnaryExpression.UnaryOperator.positive;
				rowno = this.token.index;
				colno = this.token.position;
				break;
			case 85:
				consumeToken(85);
				operator = UnaryExpression.UnaryOperator.negative;
				rowno = this.token.index;
				colno = this.token.position;
				break;
			default:
				expectedAtToken[63] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			// Recursion lets signs repeat, and the minimum-value folding is the same as in
			// parseUnary.
			Visitable operand = parseSignedConstant();
			if (operator == UnaryExpression.UnaryOperator.negative) {
				if (operand instanceof MinIntegerLiteral && ((MinIntegerLiteral) operand).isMinIntegerLiteral()) {
					expression = new IntMinValueLiteral(operand.getLine(), operand.getColumn());
					break;
				}
				if (operand instanceof LongMinValueLiteral && ((LongMinValueLiteral) operand).isLongMinValue()) {
					expression = new LongMinValue(operand.getLine(), operand.getColumn());
					break;
				}
				expression = new UnaryExpression(rowno, colno, operand, operator);
				break;
			}
			expression = new UnaryExpression(rowno, colno, operand, operator);
			break;
		}
		default:
			expectedAtToken[64] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return expression;
	}

	/**
	 * Constants, kind 38 text and kind 86 are read directly. Other tokens first try a full scan
	 * for an inline lookup, then fall back to a name or a parenthesised expression.
	 */
	public final Visitable parsePrimary() throws ParseException
	{
		FunctionArguments arguments = null;
		List<LiteralNode> subscripts = null;
		boolean hasArguments = false;
		int callRow = -1;
		int callColumn = 0;
		Visitable expression;
		switch (nextToken.type)
		{
		case 26:
			expression = parseSpecialConstant();
			break;
		case 28:
		case 29:
		case 33:
			expression = parseNumberLiteral();
			break;
		case 38:
			consumeToken(38);
			// Kind 38 text is kept as a PlainTextElement.
			expression = new PlainTextElement(this.token.index, this.token.position, this.token.name);
			break;
		case 86:
			consumeToken(86);
			// Kind 86 alone is a StarLiteral.
			expression = new StarLiteral(this.token.index, this.token.position, this.token.name);
			break;
		default:
			expectedAtToken[68] = tokenIndex;
			// Tried before kind 44 below, since an inline lookup and a parenthesised expression
			// both start with kind 44; a point list must not be read as a grouped expression.
			if (lookaheadInlineLookup(Integer.MAX_VALUE)) {
				expression = parseInlineLookup();
				break;
			}
			switch (nextToken.type)
			{
			case 39:
			{
				consumeToken(39);
				String name = this.token.name;
				int rowno = this.token.index;
				int colno = this.token.position;
				// A name may take subscripts, call arguments, or subscripts followed by call
				// arguments. With arguments it becomes a ChoiceNode, even when subscripts are
				// present.
				switch (nextToken.type)
				{
				case 44:
				case 48:
					switch (nextToken.type)
					{
					case 44:
						arguments = parseFunctionArguments(name);
						hasArguments = true;
						break;
					case 48:
						// Under parseUnits this returns null without consuming, so the name stays
						// a TextNode.
						subscripts = parseSubscriptList();
						switch (nextToken.type)
						{
						case 44:
							arguments = parseFunctionArguments(name);
							hasArguments = true;
							break;
						default:
							expectedAtToken[65] = tokenIndex;
						}
						break;
					default:
						expectedAtToken[66] = tokenIndex;
						consumeToken(-1);
						throw new ParseException();
					}
					break;
				default:
					expectedAtToken[67] = tokenIndex;
				}
				// arguments is only read when hasArguments is set.
				expression = hasArguments ? new ChoiceNode(rowno, colno, name, subscripts, arguments.arguments, arguments.qualifiers)
						: subscripts != null ? new SequenceNode(rowno, colno, name, subscripts) : new TextNode(rowno, colno, name);
				return expression;
			}
			case 44:
			{
				consumeToken(44);
				int rowno = this.token.index;
				int colno = this.token.position;
				Visitable inner = parseExpression();
				consumeToken(45);
				// Grouping is kept as its own node, positioned at the kind-44 token.
				expression = new GroupNode2(rowno, colno, inner);
				return expression;
			}
			default:
				expectedAtToken[69] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
		}
		return expression;
	}

	/**
	 * Kind 26 becomes a TextElement holding the token text.
	 */
	public final TextElement parseSpecialConstant() throws ParseException
	{
		consumeToken(26);
		return new TextElement(this.token.index, this.token.position, this.token.name);
	}

	/**
	 * Reads kind 44, an optional kind-48 range with two corners separated by kind 85 and extra
	 * points, closed by kind 49 and an optional kind 51, then one or more points separated by kind
	 * 51, closed by kind 45. The position is that of the opening kind-44 token.
	 */
	public final CurvedConnector parseInlineLookup() throws ParseException
	{
		Point2D.Double rangeMin = null;
		Point2D.Double rangeMax = null;
		List<Point2D.Double> rangePoints = null;
		Object pendingValue = null;
		consumeToken(44);
		int rowno = this.token.index;
		int colno = this.token.position;
		range:
		switch (nextToken.type)
		{
		case 48:
			consumeToken(48);
			rangeMin = parsePoint();
			consumeToken(85);
			rangeMax = parsePoint();
			while (true)
			{
				switch (nextToken.type)
				{
				case 51:
					consumeToken(51);
					Point2D.Double extraPoint = parsePoint();
					if (rangePoints == null) {
						rangePoints = new ArrayList<>();
					}
					rangePoints.add(extraPoint);
					break;
				default:
					expectedAtToken[70] = tokenIndex;
					consumeToken(49);
					switch (nextToken.type)
					{
					case 51:
						consumeToken(51);
						break;
					default:
						expectedAtToken[71] = tokenIndex;
					}
					break range;
				}
			}
		default:
			expectedAtToken[72] = tokenIndex;
		}
		Point2D.Double firstPoint = parsePoint();
		List<Point2D.Double> points = new ArrayList<>();
		points.add(firstPoint);
		while (true)
		{
			switch (nextToken.type)
			{
			case 51:
				consumeToken(51);
				points.add(parsePoint());
				break;
			default:
				expectedAtToken[73] = tokenIndex;
				consumeToken(45);
				return new CurvedConnector(rowno, colno, rangeMin, rangeMax, rangePoints, points);
			}
		}
	}

	/**
	 * Reads a table of signed constants where kind 51 separates values in a row and kind 50 ends a
	 * row. Example 1 (51) 2 (50) 3 (51) 4 (50): row [1, 2] is closed by the first kind 50, 3 and 4
	 * fill the second row, the trailing kind 50 is taken by the optional close and the result is
	 * [[1, 2], [3, 4]].
	 */
	public final ArrayLiteral parseNumberTable() throws ParseException
	{
		List<List<Visitable>> rows = new ArrayList<>();
		List<Visitable> row = new ArrayList<>();
		Visitable first = parseSignedConstant();
		// Position taken after the first value, from the last token it consumed.
		int rowno = this.token.index;
		int colno = this.token.position;
		row.add(first);
		// The first round runs without a check and needs a separator; callers use this only after
		// a full scan found one.
		do {
			switch (nextToken.type)
			{
			// Kind 50 closes the current row and starts a new one; kind 51 just separates.
			case 50:
				consumeToken(50);
				rows.add(row);
				row = new ArrayList<>();
				break;
			case 51:
				consumeToken(51);
				break;
			default:
				expectedAtToken[74] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			row.add(parseSignedConstant());
		} while (lookaheadNumberTableTail(2));
		switch (nextToken.type)
		{
		case 50:
			consumeToken(50);
			break;
		default:
			expectedAtToken[75] = tokenIndex;
		}
		// The last row is added here, since inside the loop only kind 50 adds rows.
		rows.add(row);
		return new ArrayLiteral(rowno, colno, rows);
	}

	/**
	 * Kind 28 gives LongMinValueLiteral, 29 MinIntegerLiteral and 33 LabelElement, each holding
	 * the raw token text; parseUnary checks the first two for the minimum-value case.
	 */
	public final NumericLiteral parseNumberLiteral() throws ParseException
	{
		NumericLiteral literal;
		switch (nextToken.type)
		{
		case 28:
			consumeToken(28);
			literal = new LongMinValueLiteral(this.token.index, this.token.position, this.token.name);
			break;
		case 29:
			consumeToken(29);
			literal = new MinIntegerLiteral(this.token.index, this.token.position, this.token.name);
			break;
		case 33:
			consumeToken(33);
			literal = new LabelElement(this.token.index, this.token.position, this.token.name);
			break;
		default:
			expectedAtToken[76] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return literal;
	}

	/**
	 * When the normalized name is tabbed_array, the argument and qualifier lists are not parsed,
	 * and the contents are read as one ListNode instead. For other names the number list is
	 * never read.
	 */
	public final FunctionArguments parseFunctionArguments(String name) throws ParseException
	{
		// Both lists start empty, so a call with nothing between kinds 44 and 45 has empty
		// arguments and qualifiers.
		FunctionArguments arguments = new FunctionArguments();
		arguments.arguments = Collections.emptyList();
		arguments.qualifiers = Collections.emptyList();
		ListNode numbers = null;
		// ModelConverter.toLookupKey normalises the name before the comparison.
		boolean tabbedArray = "tabbed_array".equals(ModelConverter.toLookupKey(name));
		consumeToken(44);
		if (lookaheadArgumentList(Integer.MAX_VALUE)) {
			// For tabbed_array this stores null when the scan matches, since
			// parseArgumentList(false) reads nothing; a number list below then replaces it.
			arguments.arguments = parseArgumentList(!tabbedArray);
		}
		switch (nextToken.type)
		{
		case 26:
		case 28:
		case 29:
		case 33:
		case 84:
		case 85:
			numbers = parseNumberList(tabbedArray);
			break;
		default:
			expectedAtToken[77] = tokenIndex;
		}
		// A number list replaces any argument list with one ListNode.
		if (numbers != null) {
			arguments.arguments = Collections.singletonList(numbers);
		}
		switch (nextToken.type)
		{
		case 83:
			consumeToken(83);
			// Qualifiers follow kind 83 and use the same enable rule as the arguments.
			arguments.qualifiers = parseArgumentList(!tabbedArray);
			break;
		default:
			expectedAtToken[78] = tokenIndex;
		}
		consumeToken(45);
		return arguments;
	}

	/**
	 * With enabled false nothing is consumed and null is returned; otherwise one or more
	 * expressions separated by kind 51.
	 */
	public final List<Visitable> parseArgumentList(boolean enabled) throws ParseException
	{
		if (!enabled) {
			return null;
		}
		List<Visitable> arguments = new LinkedList<>();
		arguments.add(parseExpression());
		while (true)
		{
			switch (nextToken.type)
			{
			case 51:
				consumeToken(51);
				arguments.add(parseExpression());
				break;
			default:
				expectedAtToken[79] = tokenIndex;
				return arguments;
			}
		}
	}

	/**
	 * With enabled false nothing is consumed and null is returned. Otherwise values follow each
	 * other with no separator, one more each time a full scan finds another signed constant, and
	 * the node takes the first value's position.
	 */
	public final ListNode parseNumberList(boolean enabled) throws ParseException
	{
		if (!enabled) {
			return null;
		}
		List<Visitable> values = new LinkedList<>();
		values.add(parseSignedConstant());
		while (lookaheadNumberListTail(Integer.MAX_VALUE))
		{
			values.add(parseSignedConstant());
		}
		return new ListNode(values.get(0).getLine(), values.get(0).getColumn(), values);
	}

	/**
	 * Reads kind 48, references separated by kind 51, and kind 49; when it returns a list, that
	 * list holds at least one reference.
	 */
	public final List<LiteralNode> parseSubscriptList() throws ParseException
	{
		List<LiteralNode> subscripts = new LinkedList<>();
		// Checked before any token is consumed, so the caller's kind-48 token stays in place.
		if (inSubscriptContext) {
			return null;
		}
		consumeToken(48);
		subscripts.add(parseSubscriptReference());
		while (true)
		{
			switch (nextToken.type)
			{
			case 51:
				consumeToken(51);
				subscripts.add(parseSubscriptReference());
				break;
			default:
				expectedAtToken[80] = tokenIndex;
				consumeToken(49);
				return subscripts;
			}
		}
	}

	/**
	 * A name with an optional kind-90 marker.
	 */
	public final LiteralNode parseSubscriptReference() throws ParseException
	{
		int subscriptIndex = -1;
		int subscriptFlags = 0;
		boolean marked = false;
		consumeToken(39);
		String name = this.token.name;
		int rowno = this.token.index;
		int colno = this.token.position;
		switch (nextToken.type)
		{
		case 90:
			consumeToken(90);
			marked = true;
			break;
		default:
			expectedAtToken[81] = tokenIndex;
		}
		return new LiteralNode(rowno, colno, name, marked);
	}

	public final ElementGroup parseViewDecl() throws ParseException
	{
		consumeToken(8);
		return parseViewBody();
	}

	/**
	 * Reads the view header fields in a fixed order, separated by kinds 51 and 54: position from
	 * kind 10, title from kind 11, background, flags, font, five colors, pixels per inch, and
	 * optionally zoom and a template flag, then kind 13 and sketch records. Missing optional
	 * numbers keep their defaults: 96 pixels per inch, zoom 100 and template flag 0.
	 */
	public final ElementGroup parseViewBody() throws ParseException
	{
		Color background = Color.LIGHT_GRAY;
		int viewFlags = 0;
		int pixelsPerInchX = 96;
		int pixelsPerInchY = 96;
		double zoom = 100.0;
		int templateFlag = 0;
		List<BoundedElement> objects = new ArrayList<>();
		// Kind 10 gives the view's position and kind 11 its title.
		consumeToken(10);
		int rowno = this.token.index;
		int colno = this.token.position;
		consumeToken(11);
		String title = TokenUtils.textOf(this.token);
		consumeToken(13);
		consumeToken(12);
		// A kind-29 token followed by kind 85, or a sign with an integer, counts as a color;
		// otherwise a lone integer is read and dropped, keeping LIGHT_GRAY.
		if (lookaheadColor(2)) {
			background = parseColor(Color.LIGHT_GRAY);
		} else {
			switch (nextToken.type)
			{
			case 29:
			case 85:
				parseInteger();
				break;
			default:
				expectedAtToken[82] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
		}
		consumeToken(51);
		switch (nextToken.type)
		{
		case 29:
		case 85:
			viewFlags = parseInteger();
			break;
		default:
			expectedAtToken[83] = tokenIndex;
		}
		consumeToken(51);
		// Kind 51 then the font; the font and each following color are closed by kind 54.
		FontSpec font = parseFont(DEFAULT_FONT);
		consumeToken(54);
		Color textColor = parseColor(Color.BLACK);
		consumeToken(54);
		Color borderColor = parseColor(Color.BLACK);
		consumeToken(54);
		Color arrowColor = parseColor(Color.BLUE);
		consumeToken(54);
		// Fill and highlight colors default to null, so a negative red component leaves them null.
		Color fillColor = parseColor(null);
		consumeToken(54);
		Color highlightColor = parseColor(null);
		consumeToken(54);
		switch (nextToken.type)
		{
		case 29:
		case 85:
			pixelsPerInchX = parseInteger();
			break;
		default:
			expectedAtToken[84] = tokenIndex;
		}
		consumeToken(51);
		switch (nextToken.type)
		{
		case 29:
		case 85:
			pixelsPerInchY = parseInteger();
			break;
		default:
			expectedAtToken[85] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 51:
			consumeToken(51);
			switch (nextToken.type)
			{
			case 29:
			case 85:
				// The integer is widened to the double zoom.
				zoom = parseInteger();
				break;
			default:
				expectedAtToken[86] = tokenIndex;
			}
			consumeToken(51);
			switch (nextToken.type)
			{
			case 29:
			case 85:
				templateFlag = parseInteger();
				break;
			default:
				expectedAtToken[87] = tokenIndex;
			}
			break;
		default:
			expectedAtToken[88] = tokenIndex;
		}
		ElementGroup.ViewMode mode = ElementGroup.ViewMode.NORMAL;
		// 0 keeps NORMAL, 1 gives DONT_USE, 3 TEMPLATE_VIEW; any other value, 2 included, is
		// logged and keeps NORMAL.
		switch (templateFlag)
		{
		case 0:
			break;
		case 1:
			mode = ElementGroup.ViewMode.DONT_USE;
			break;
		case 3:
			mode = ElementGroup.ViewMode.TEMPLATE_VIEW;
			break;
		default:
			logMessage(LogLevel.WARNING, "Invalid template flag for view \"%s\": [%d]. Expected 0, 1 or 3",
					title, templateFlag);
			break;
		}
		consumeToken(13);
		// Records continue while the next token can start an integer: kind 29 or a kind-85 sign.
		while (true)
		{
			switch (nextToken.type)
			{
			case 29:
			case 85:
			{
				BoundedElement object = parseSketchObject();
				// Unknown records come back null and are left out.
				if (object != null) {
					objects.add(object);
				}
				break;
			}
			default:
				expectedAtToken[89] = tokenIndex;
				return new ElementGroup(rowno, colno, title, background, viewFlags, font, textColor, borderColor, arrowColor, fillColor, highlightColor,
						pixelsPerInchX, pixelsPerInchY, zoom, mode, objects);
			}
		}
	}

	/**
	 * Every record starts with type and id; rowno comes from the kind-51 token after the type and
	 * the column is 0. The arrow and node readers return null without consuming when the type is
	 * not theirs, so only one of them reads the rest, and anything else goes to the skipping
	 * reader.
	 */
	public final BoundedElement parseSketchObject() throws ParseException
	{
		int type = parseInteger();
		consumeToken(51);
		int rowno = this.token.index;
		int colno = 0;
		int id = parseInteger();
		consumeToken(51);
		Connector2 arrow = parseSketchArrow(rowno, colno, type, id);
		if (arrow != null) {
			return arrow;
		}
		ControlPoint node = parseSketchNode(rowno, colno, type, id);
		if (node != null) {
			return node;
		}
		return skipUnknownSketchObject(rowno, colno, type, id);
	}

	/**
	 * Type 1 only. Reads nine integers and a color separated by kind 51, an optional font and font
	 * color, the point count, then points each followed by kind 54 until another kind, and kind
	 * 13. pointCount is stored as read and is not compared with the points found.
	 */
	public final Connector2 parseSketchArrow(int rowno, int colno, int type, int id) throws ParseException
	{
		FontSpec font = null;
		Color fontColor = null;
		List<Point> points = new ArrayList<>();
		if (type != 1) {
			return null;
		}
		int from = parseInteger();
		consumeToken(51);
		int to = parseInteger();
		consumeToken(51);
		int shape = parseInteger();
		consumeToken(51);
		int hidden = parseInteger();
		consumeToken(51);
		int polarity = parseInteger();
		consumeToken(51);
		int thickness = parseInteger();
		consumeToken(51);
		int hasFont = parseInteger();
		consumeToken(51);
		int delayType = parseInteger();
		consumeToken(51);
		int reserved = parseInteger();
		consumeToken(51);
		Color arrowColor = parseColor(null);
		consumeToken(51);
		switch (nextToken.type)
		{
		// A font starts with its family name or, when the family is left out, directly with kind
		// 54.
		case 39:
		case 54:
			font = parseFont(null);
			consumeToken(54);
			fontColor = parseColor(null);
			break;
		default:
			expectedAtToken[90] = tokenIndex;
		}
		consumeToken(51);
		// Kind 54 follows the count; each point after it is closed by its own kind 54.
		int pointCount = parseInteger();
		consumeToken(54);
		while (true)
		{
			switch (nextToken.type)
			{
			case 44:
			{
				Point point = parseIntPoint();
				consumeToken(54);
				points.add(point);
				break;
			}
			default:
				expectedAtToken[91] = tokenIndex;
				consumeToken(13);
				return new Connector2(rowno, colno, id, from, to, shape, hidden, polarity, thickness, hasFont, delayType, reserved,
						arrowColor, font, fontColor, pointCount, points);
			}
		}
	}

	/**
	 * Handles types 10, 11, 12, 30, 31 and 32; other types return null with nothing consumed.
	 * After the name and the fixed integer fields come up to three optional trailing fields, kind
	 * 13, an optional text line and the input or output spec of an IO object; type and mode then
	 * choose the node class.
	 */
	public final ControlPoint parseSketchNode(int rowno, int colno, int type, int id) throws ParseException
	{
		String name = null;
		int nameCode = -1;
		Color borderColor = null;
		Color fillColor = null;
		FontSpec font = null;
		Color fontColor = null;
		InputSpec input = null;
		OutputSpec output = null;
		switch (type)
		{
		case 10:
		case 11:
		case 12:
		case 30:
		case 31:
		case 32:
		{
			// A name that scans as an integer is kept as nameCode; anything else is joined into
			// name.
			if (lookaheadInteger(Integer.MAX_VALUE)) {
				nameCode = parseInteger();
			} else {
				name = parseRawText();
			}
			consumeToken(51);
			int x = parseInteger();
			consumeToken(51);
			int y = parseInteger();
			consumeToken(51);
			int width = parseInteger();
			consumeToken(51);
			int height = parseInteger();
			consumeToken(51);
			int shape = parseInteger();
			consumeToken(51);
			int bits = parseInteger();
			consumeToken(51);
			int hidden = parseInteger();
			consumeToken(51);
			int hasFont = parseInteger();
			consumeToken(51);
			int mode = parseInteger();
			consumeToken(51);
			// Text follows when bit 2 is set and the object is type 30, 31 or a type 12 without
			// bit 3; a type 12 with bit 3 is an IO object and instead reads text exactly when its
			// mode is 1.
			boolean readsText = (type == 12 && !BitUtils.testBit(bits, 3) || type == 30 || type == 31) && BitUtils.testBit(bits, 2);
			boolean isIoObject = type == 12 && BitUtils.testBit(bits, 3);
			if (isIoObject && mode == 1) {
				readsText = true;
			}
			if (readsText) {
				// the lexer reads the object's text line in this state
				tokenManager.pushedState = 5;
			}
			int borderWidth = parseInteger();
			consumeToken(51);
			int navigationFirst = parseInteger();
			consumeToken(51);
			int navigationSecond = parseInteger();
			// Border color, fill color and font with font color are nested: each is read only when
			// a kind 51 follows the one before.
			switch (nextToken.type)
			{
			case 51:
				consumeToken(51);
				borderColor = parseColor(null);
				switch (nextToken.type)
				{
				case 51:
					consumeToken(51);
					fillColor = parseColor(null);
					switch (nextToken.type)
					{
					case 51:
						consumeToken(51);
						font = parseFont(null);
						switch (nextToken.type)
						{
						case 54:
							consumeToken(54);
							fontColor = parseColor(null);
							break;
						default:
							expectedAtToken[92] = tokenIndex;
						}
						break;
					default:
						expectedAtToken[93] = tokenIndex;
					}
					break;
				default:
					expectedAtToken[94] = tokenIndex;
				}
				break;
			default:
				expectedAtToken[95] = tokenIndex;
			}
			// Kind 13 ends the fixed fields; the text line and specs follow.
			consumeToken(13);
			// Returns null without reading when readsText is false.
			String text = parseTextBlock(readsText);
			switch (nextToken.type)
			{
			case 39:
				// Only an IO object in mode 0 reads the input spec; otherwise nothing is consumed
				// here.
				input = parseInputSpec(isIoObject && mode == 0);
				break;
			default:
				expectedAtToken[96] = tokenIndex;
			}
			switch (nextToken.type)
			{
			case 13:
			case 39:
			case 48:
			case 51:
			case 55:
				// Only an IO object in mode 2 reads the output spec.
				output = parseOutputSpec(isIoObject && mode == 2);
				break;
			default:
				expectedAtToken[97] = tokenIndex;
			}
			switch (type)
			{
			case 10:
				return new NamedShape(rowno, colno, id, name, x, y, width, height, shape, bits, hidden, hasFont, mode, borderWidth,
						navigationFirst, navigationSecond, borderColor, fillColor, font, fontColor);
			case 11:
				return new ConnectorShape(rowno, colno, id, x, y, width, height, shape, bits, hidden, hasFont, mode, borderWidth,
						navigationFirst, navigationSecond, borderColor, fillColor, font, fontColor);
			case 12:
				if (isIoObject) {
					switch (mode)
					{
					case 0:
						// A missing spec falls back to the defaults of InputSpec: no variable, min
						// 0, max 100, step 1.
						if (input == null) {
							input = new InputSpec();
						}
						return new LabeledGroup(rowno, colno, id, x, y, width, height, shape, bits, hidden, hasFont, mode, borderWidth,
								navigationFirst, navigationSecond, borderColor, fillColor, font, fontColor,
								input.variable, input.subscripts, input.min, input.max, input.step);
					case 1:
						return new TextLabel(rowno, colno, id, x, y, width, height, shape, bits, hidden, hasFont, mode, borderWidth,
								navigationFirst, navigationSecond, borderColor, fillColor, font, fontColor, text);
					case 2:
						if (output == null) {
							output = new OutputSpec();
						}
						return new StyledElement(rowno, colno, id, x, y, width, height, shape, bits, hidden, hasFont, mode, borderWidth,
								navigationFirst, navigationSecond, borderColor, fillColor, font, fontColor,
								output.target, output.subscripts, output.option);
					// After the warning, unknown IO modes fall through to TextShape.
					default:
						logMessageAtPosition(LogLevel.WARNING, rowno, colno,
								"Unknown IO object type: %d. Was expecting 0, 1 or 2. Converting to comment",
								mode);
						break;
					}
				}
				// Type 12 objects without bit 3, and IO objects with a mode other than 0, 1 or 2,
				// become a TextShape carrying nameCode.
				return new TextShape(rowno, colno, id, nameCode, x, y, width, height, shape, bits, hidden, hasFont, mode, borderWidth,
						navigationFirst, navigationSecond, borderColor, fillColor, font, fontColor, text);
			case 30:
			case 31:
			case 32:
				return new ObjectShape(rowno, colno, type, id, name, x, y, width, height, shape, bits, hidden, hasFont, mode, borderWidth,
						navigationFirst, navigationSecond, borderColor, fillColor, font, fontColor, text);
			default:
				// The outer switch admits only the types handled above, so this is not reached.
				throw new IllegalStateException();
			}
		}
		default:
			return null;
		}
	}

	/**
	 * With enabled false nothing is consumed. Reads a variable, optional subscripts, then up to
	 * three values each after a kind 51: min, max and step, each optional. Every path ends with
	 * kind 13, and values not read keep the defaults of InputSpec.
	 */
	public final InputSpec parseInputSpec(boolean enabled) throws ParseException
	{
		if (!enabled) {
			return null;
		}
		InputSpec input = new InputSpec();
		input.variable = parseIdentifier();
		switch (nextToken.type)
		{
		case 48:
			input.subscripts = parseSubscriptList();
			break;
		default:
			expectedAtToken[98] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 51:
			consumeToken(51);
			switch (nextToken.type)
			{
			case 29:
			case 33:
			case 85:
				input.min = parseDouble();
				break;
			default:
				expectedAtToken[99] = tokenIndex;
			}
			switch (nextToken.type)
			{
			case 51:
				consumeToken(51);
				switch (nextToken.type)
				{
				case 29:
				case 33:
				case 85:
					input.max = parseDouble();
					break;
				default:
					expectedAtToken[100] = tokenIndex;
				}
				switch (nextToken.type)
				{
				case 51:
					consumeToken(51);
					switch (nextToken.type)
					{
					case 29:
					case 33:
					case 85:
						input.step = parseDouble();
						consumeToken(13);
						return input;
					default:
						expectedAtToken[101] = tokenIndex;
						consumeToken(13);
						return input;
					}
				default:
					expectedAtToken[102] = tokenIndex;
					consumeToken(13);
					return input;
				}
			default:
				expectedAtToken[103] = tokenIndex;
				consumeToken(13);
				return input;
			}
		default:
			expectedAtToken[104] = tokenIndex;
		}
		consumeToken(13);
		return input;
	}

	/**
	 * With enabled false nothing is consumed. The target is a name or a path made of kind 55,
	 * names separated by kind 63, and kind 55. Example: 55, a, 63, b, 55 gives the target "#a>b#".
	 * Optional subscripts and a kind-51 option follow, and kind 13 closes the spec.
	 */
	public final OutputSpec parseOutputSpec(boolean enabled) throws ParseException
	{
		if (!enabled) {
			return null;
		}
		OutputSpec output = new OutputSpec();
		target:
		switch (nextToken.type)
		{
		case 39:
		case 55:
			switch (nextToken.type)
			{
			case 39:
				output.target = parseIdentifier();
				break;
			case 55:
				consumeToken(55);
				output.target = "#" + parseIdentifier();
				while (true)
				{
					switch (nextToken.type)
					{
					case 63:
						consumeToken(63);
						output.target = output.target + ">" + parseIdentifier();
						break;
					default:
						expectedAtToken[105] = tokenIndex;
						consumeToken(55);
						output.target = output.target + "#";
						break target;
					}
				}
			default:
				expectedAtToken[106] = tokenIndex;
				consumeToken(-1);
				throw new ParseException();
			}
			break;
		default:
			expectedAtToken[107] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 48:
			output.subscripts = parseSubscriptList();
			break;
		default:
			expectedAtToken[108] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 51:
			consumeToken(51);
			output.option = parseIdentifier();
			break;
		default:
			expectedAtToken[109] = tokenIndex;
		}
		consumeToken(13);
		return output;
	}

	/**
	 * Consumes tokens of the listed kinds in any order, then kind 13, logs a warning with the
	 * record type and returns null so the caller drops the record.
	 */
	public final BoundedElement skipUnknownSketchObject(int rowno, int colno, int type, int id) throws ParseException
	{
		// The loop ends at the first kind not listed, which must then be kind 13.
		while (true)
		{
			switch (nextToken.type)
			{
			case 28:
			case 29:
			case 33:
			case 39:
			case 51:
			case 52:
			case 54:
			case 83:
			case 84:
			case 85:
			case 87:
			case 89:
				switch (nextToken.type)
				{
				case 28:
				case 29:
				case 33:
					parseNumberLiteral();
					break;
				case 39:
					consumeToken(39);
					break;
				case 51:
					consumeToken(51);
					break;
				case 52:
					consumeToken(52);
					break;
				case 54:
					consumeToken(54);
					break;
				case 83:
					consumeToken(83);
					break;
				case 84:
					consumeToken(84);
					break;
				case 85:
					consumeToken(85);
					break;
				case 87:
					consumeToken(87);
					break;
				case 89:
					consumeToken(89);
					break;
				default:
					expectedAtToken[111] = tokenIndex;
					consumeToken(-1);
					throw new ParseException();
				}
				break;
			default:
				expectedAtToken[110] = tokenIndex;
				consumeToken(13);
				logMessageAtPosition(LogLevel.WARNING, rowno, colno, "Unknown sketch object type: %d. Skipping object",
						type);
				return null;
			}
		}
	}

	/**
	 * Reads three integers separated by kind 85. A negative red returns defaultColor whatever the
	 * other two are; otherwise java.awt.Color requires each part in 0 to 255 and throws
	 * IllegalArgumentException outside it. Example: -1, 0, 0 gives defaultColor.
	 */
	public final Color parseColor(Color defaultColor) throws ParseException
	{
		int red = parseInteger();
		consumeToken(85);
		int green = parseInteger();
		consumeToken(85);
		int blue = parseInteger();
		return red < 0 ? defaultColor : new Color(red, green, blue);
	}

	/**
	 * An optional kind-85 sign then a kind-29 token; Integer.parseInt throws NumberFormatException
	 * for text outside the int range. Example: 85 then 12 give -12.
	 */
	public final int parseInteger() throws ParseException
	{
		int sign = 1;
		switch (nextToken.type)
		{
		case 85:
			consumeToken(85);
			sign = -1;
			break;
		default:
			expectedAtToken[112] = tokenIndex;
		}
		consumeToken(29);
		return sign * Integer.parseInt(this.token.name);
	}

	/**
	 * Same sign rule, but accepts kind 29 or 33 and parses with Double.parseDouble.
	 */
	public final double parseDouble() throws ParseException
	{
		int sign = 1;
		switch (nextToken.type)
		{
		case 85:
			consumeToken(85);
			sign = -1;
			break;
		default:
			expectedAtToken[113] = tokenIndex;
		}
		switch (nextToken.type)
		{
		case 29:
			consumeToken(29);
			break;
		case 33:
			consumeToken(33);
			break;
		default:
			expectedAtToken[114] = tokenIndex;
			consumeToken(-1);
			throw new ParseException();
		}
		return sign * Double.parseDouble(this.token.name);
	}

	public final FontSpec parseFont(FontSpec defaultFont) throws ParseException
	{
		String family = null;
		int size = 12;
		int style = 0;
		boolean underline = false;
		boolean strikethrough = false;
		switch (nextToken.type)
		{
		case 39:
			consumeToken(39);
			family = this.token.name;
			break;
		default:
			expectedAtToken[115] = tokenIndex;
		}
		consumeToken(54);
		switch (nextToken.type)
		{
		case 29:
		case 85:
			size = parseInteger();
			break;
		default:
			expectedAtToken[116] = tokenIndex;
		}
		consumeToken(54);
		switch (nextToken.type)
		{
		case 39:
		{
			consumeToken(39);
			String styleText = this.token.name.toUpperCase();
			if (styleText.indexOf('B') >= 0) {
				style |= 1;
			}
			if (styleText.indexOf('I') >= 0) {
				style |= 2;
			}
			underline = styleText.indexOf('U') >= 0;
			strikethrough = styleText.indexOf('S') >= 0;
			break;
		}
		default:
			expectedAtToken[117] = tokenIndex;
		}
		return new FontSpec(family, style, size, underline, strikethrough);
	}

	/**
	 * Reads kind 44, x, kind 51, y, kind 45 as ints.
	 */
	public final Point parseIntPoint() throws ParseException
	{
		consumeToken(44);
		int x = parseInteger();
		consumeToken(51);
		int y = parseInteger();
		consumeToken(45);
		return new Point(x, y);
	}

	/**
	 * Joins the texts of tokens of the listed kinds with no separator until any other kind;
	 * returns an empty string when the first token already differs.
	 */
	public final String parseRawText() throws ParseException
	{
		StringBuilder builder = new StringBuilder();
		while (true)
		{
			switch (nextToken.type)
			{
			case 29:
			case 39:
			case 52:
			case 83:
			case 85:
			case 87:
			case 89:
				switch (nextToken.type)
				{
				case 29:
					consumeToken(29);
					break;
				case 39:
					consumeToken(39);
					break;
				case 52:
					consumeToken(52);
					break;
				case 83:
					consumeToken(83);
					break;
				case 85:
					consumeToken(85);
					break;
				case 87:
					consumeToken(87);
					break;
				case 89:
					consumeToken(89);
					break;
				default:
					expectedAtToken[119] = tokenIndex;
					consumeToken(-1);
					throw new ParseException();
				}
				builder.append(this.token.name);
				break;
			default:
				expectedAtToken[118] = tokenIndex;
				return builder.toString();
			}
		}
	}

	public final String parseIdentifier() throws ParseException
	{
		consumeToken(39);
		return this.token.name;
	}

	/**
	 * With enabled false nothing is consumed and null returns. Otherwise reads an optional kind-14
	 * text and the closing kind 13; the text is null when kind 14 is absent.
	 */
	public final String parseTextBlock(boolean enabled) throws ParseException
	{
		String text = null;
		if (!enabled) {
			return null;
		}
		switch (nextToken.type)
		{
		case 14:
			consumeToken(14);
			text = this.token.name;
			break;
		default:
			expectedAtToken[120] = tokenIndex;
		}
		consumeToken(13);
		return text;
	}

	/**
	 * Kind 9 then any number of kind-15 lines, each turned into text by TokenUtils.textOf; the
	 * list may be empty.
	 */
	public final LineList parseStringList() throws ParseException
	{
		List<String> lines = new ArrayList<>();
		consumeToken(9);
		int rowno = this.token.index;
		int colno = this.token.position;
		while (true)
		{
			switch (nextToken.type)
			{
			case 15:
				consumeToken(15);
				lines.add(TokenUtils.textOf(this.token));
				break;
			default:
				expectedAtToken[121] = tokenIndex;
				return new LineList(rowno, colno, lines);
			}
		}
	}

	/**
	 * Each lookahead wrapper sets the token budget, starts the scan at the last consumed token,
	 * and returns true when the scan matched or used up the budget on a match, signalled by
	 * LookaheadSuccess. The finally block records the attempt under its own index for error
	 * reporting. This one guards the top-level entry loop with no budget limit.
	 */
	private boolean matchRule129Check(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanEntryStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(0, limit);
		}
	}

	/**
	 * Index 1, called with budget 2: one more static parameter in parseBlockDef.
	 */
	private boolean matchRule128Check(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanStaticParameterTail();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(1, limit);
		}
	}

	/**
	 * Index 2, called with budget 2: one more dynamic parameter.
	 */
	private boolean matchRule14Check(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanDynamicParameterTail();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(2, limit);
		}
	}

	/**
	 * Index 3, no limit: the nested-entry loop in parseBlockDef.
	 */
	private boolean matchRule11Check(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanNestedEntryStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(3, limit);
		}
	}

	/**
	 * Index 4, no limit: the first alternative in parseDefinition.
	 */
	private boolean lookaheadVariableEquation(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanVariableEquationStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(4, limit);
		}
	}

	/**
	 * Index 5, no limit: a lookup definition.
	 */
	private boolean lookaheadLookupDefinition(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanLookupDefinitionStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(5, limit);
		}
	}

	/**
	 * Index 6, called with budget 2, so only the name and a kind 70 or 72 after it are checked.
	 */
	private boolean lookaheadKeywordEquation(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanKeywordEquationStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(6, limit);
		}
	}

	/**
	 * Index 7, called with budget 2: a name followed by kind 83 or kind 58.
	 */
	private boolean lookaheadSubscriptDefinition(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanSubscriptDefinitionStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(7, limit);
		}
	}

	/**
	 * Index 8, no limit: a whole number table in parseVariableEquation.
	 */
	private boolean lookaheadNumberTable(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanNumberTableStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(8, limit);
		}
	}

	/**
	 * Index 9: the sign check in parseSignedNumber.
	 */
	private boolean lookaheadNegativeSign(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanNegativeSign();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(9, limit);
		}
	}

	/**
	 * Index 10: one more identifier in the list after kind 73 in parseExpression.
	 */
	private boolean lookaheadIdentifierListTail(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanIdentifierListTail();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(10, limit);
		}
	}

	/**
	 * Index 11: the additive loop.
	 */
	private boolean lookaheadAdditiveOperator(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanAdditiveTail();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(11, limit);
		}
	}

	/**
	 * Index 12: the multiplicative loop.
	 */
	private boolean lookaheadMultiplicativeOperator(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanMultiplicativeTail();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(12, limit);
		}
	}

	/**
	 * Index 13, no limit: an inline lookup in parsePrimary.
	 */
	private boolean lookaheadInlineLookup(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanInlineLookupStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(13, limit);
		}
	}

	/**
	 * Index 14: the number table loop.
	 */
	private boolean lookaheadNumberTableTail(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanNumberTableTail();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(14, limit);
		}
	}

	/**
	 * Index 15, no limit: the argument list in parseFunctionArguments.
	 */
	private boolean lookaheadArgumentList(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanArgumentListStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(15, limit);
		}
	}

	/**
	 * Index 16, no limit: one more value in parseNumberList.
	 */
	private boolean lookaheadNumberListTail(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanNumberListTail();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(16, limit);
		}
	}

	/**
	 * Index 17: color or lone integer in parseViewBody.
	 */
	private boolean lookaheadColor(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanColorStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(17, limit);
		}
	}

	/**
	 * Index 18, no limit: an integer name code in parseSketchNode.
	 */
	private boolean lookaheadInteger(int limit)
	{
		lookaheadLimit = limit;
		scanLast = scanPosition = token;
		try {
			return !scanIntegerStart();
		} catch (LookaheadSuccess success) {
			return true;
		} finally {
			saveLookahead(18, limit);
		}
	}

	/**
	 * Scan methods return true on mismatch and false on match. Optional parts save scanPosition
	 * and restore it when they fail. This one reads kind 48, min or kind 27, kind 51, max or kind
	 * 27, an optional step tail and kind 49, as parseUnits does.
	 */
	private boolean scanUnitsRange()
	{
		if (scanToken(48)) return true;
		// Alternatives: try the constant; on failure rewind and accept kind 27.
		TreeNode saved = scanPosition;
		if (scanRangeMin()) {
			scanPosition = saved;
			if (scanToken(27)) return true;
		}
		if (scanToken(51)) return true;
		saved = scanPosition;
		if (scanRangeMax()) {
			scanPosition = saved;
			if (scanToken(27)) return true;
		}
		saved = scanPosition;
		if (scanRangeStepTail()) scanPosition = saved;
		if (scanToken(49)) return true;
		return false;
	}

	private boolean scanUnitsExpression()
	{
		if (scanExpression()) return true;
		return false;
	}

	/**
	 * Mirror of parseBlockDef; the do-while reads nested entries until one fails, then rewinds to
	 * where the failed attempt began.
	 */
	private boolean scanBlockDefinition()
	{
		if (scanToken(76)) return true;
		if (scanIdentifier()) return true;
		if (scanToken(44)) return true;
		TreeNode saved = scanPosition;
		if (scanStaticParameterList()) scanPosition = saved;
		saved = scanPosition;
		if (scanDynamicParameterList()) scanPosition = saved;
		if (scanToken(45)) return true;
		do {
			saved = scanPosition;
		} while (!scanBlockEntryItem());
		scanPosition = saved;
		if (scanToken(77)) return true;
		return false;
	}

	private boolean scanRealToken()
	{
		if (scanToken(33)) return true;
		return false;
	}

	/**
	 * Both parts are optional, so this never fails and units may be empty.
	 */
	private boolean scanUnits()
	{
		TreeNode saved = scanPosition;
		if (scanUnitsExpression()) scanPosition = saved;
		saved = scanPosition;
		if (scanUnitsRange()) scanPosition = saved;
		return false;
	}

	private boolean scanExtendedIntegerToken()
	{
		if (scanToken(28)) return true;
		return false;
	}

	private boolean scanBlockEntry()
	{
		if (scanBlockDefinition()) return true;
		return false;
	}

	private boolean scanIntegerToken()
	{
		if (scanToken(29)) return true;
		return false;
	}

	private boolean scanImportEntry()
	{
		if (scanImport()) return true;
		return false;
	}

	private boolean scanEquationEntry()
	{
		if (scanEquation()) return true;
		return false;
	}

	private boolean scanNegativeSign()
	{
		if (scanToken(85)) return true;
		return false;
	}

	private boolean scanSemicolon()
	{
		if (scanToken(50)) return true;
		return false;
	}

	/**
	 * Optional kind 85, then kind 33 or 29.
	 */
	private boolean scanSignedNumber()
	{
		TreeNode saved = scanPosition;
		if (scanNegativeSign()) scanPosition = saved;
		saved = scanPosition;
		if (scanToken(33)) {
			scanPosition = saved;
			if (scanToken(29)) return true;
		}
		return false;
	}

	/**
	 * Kind 29, 28 or 33, tried in that order.
	 */
	private boolean scanNumberLiteral()
	{
		TreeNode saved = scanPosition;
		if (scanIntegerToken()) {
			scanPosition = saved;
			if (scanExtendedIntegerToken()) {
				scanPosition = saved;
				if (scanRealToken()) return true;
			}
		}
		return false;
	}

	/**
	 * Tries equation, then import, then block, rewinding between tries.
	 */
	private boolean scanEntry()
	{
		TreeNode saved = scanPosition;
		if (scanEquationEntry()) {
			scanPosition = saved;
			if (scanImportEntry()) {
				scanPosition = saved;
				if (scanBlockEntry()) return true;
			}
		}
		return false;
	}

	private boolean scanEntryStart()
	{
		if (scanEntry()) return true;
		return false;
	}

	private boolean scanMappingElementTail()
	{
		if (scanToken(51)) return true;
		if (scanIdentifier()) return true;
		return false;
	}

	/**
	 * Kind 44, signed number, kind 51, signed number, kind 45, as parsePoint reads.
	 */
	private boolean scanPoint()
	{
		if (scanToken(44)) return true;
		if (scanSignedNumber()) return true;
		if (scanToken(51)) return true;
		if (scanSignedNumber()) return true;
		if (scanToken(45)) return true;
		return false;
	}

	private boolean scanMappingName()
	{
		if (scanIdentifier()) return true;
		return false;
	}

	/**
	 * Kind 51 or kind 50, then a value.
	 */
	private boolean scanNumberTableTail()
	{
		TreeNode saved = scanPosition;
		if (scanToken(51)) {
			scanPosition = saved;
			if (scanSemicolon()) return true;
		}
		if (scanTableValue()) return true;
		return false;
	}

	/**
	 * Needs a value and at least one separator-value pair, then more pairs and an optional kind
	 * 50, matching parseNumberTable.
	 */
	private boolean scanNumberTable()
	{
		if (scanTableValue()) return true;
		if (scanNumberTableTail()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanNumberTableTail());
		scanPosition = saved;
		saved = scanPosition;
		if (scanToken(50)) scanPosition = saved;
		return false;
	}

	/**
	 * Grouped mapping as parseSubscriptMapping reads it.
	 */
	private boolean scanMappingGroup()
	{
		if (scanToken(44)) return true;
		if (scanIdentifier()) return true;
		if (scanToken(83)) return true;
		if (scanIdentifier()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanMappingElementTail());
		scanPosition = saved;
		if (scanToken(45)) return true;
		return false;
	}

	/**
	 * Grouped form first, then a bare name.
	 */
	private boolean scanMapping()
	{
		TreeNode saved = scanPosition;
		if (scanMappingGroup()) {
			scanPosition = saved;
			if (scanMappingName()) return true;
		}
		return false;
	}

	private boolean scanInlinePointTail()
	{
		if (scanToken(51)) return true;
		if (scanPoint()) return true;
		return false;
	}

	private boolean scanInlineRangePointTail()
	{
		if (scanToken(51)) return true;
		if (scanPoint()) return true;
		return false;
	}

	private boolean scanElementName()
	{
		if (scanIdentifier()) return true;
		return false;
	}

	/**
	 * Range part of an inline lookup: kind 48, two corners separated by kind 85, extra points,
	 * kind 49 and an optional kind 51.
	 */
	private boolean scanInlineLookupRange()
	{
		if (scanToken(48)) return true;
		if (scanPoint()) return true;
		if (scanToken(85)) return true;
		if (scanPoint()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanInlineRangePointTail());
		scanPosition = saved;
		if (scanToken(49)) return true;
		saved = scanPosition;
		if (scanToken(51)) scanPosition = saved;
		return false;
	}

	/**
	 * Mirror of parseInlineLookup: kind 44, optional range, one or more points, kind 45.
	 */
	private boolean scanInlineLookup()
	{
		if (scanToken(44)) return true;
		TreeNode saved = scanPosition;
		if (scanInlineLookupRange()) scanPosition = saved;
		if (scanPoint()) return true;
		do {
			saved = scanPosition;
		} while (!scanInlinePointTail());
		scanPosition = saved;
		if (scanToken(45)) return true;
		return false;
	}

	/**
	 * Kind 44, name, kind 85, name, kind 45.
	 */
	private boolean scanElementRange()
	{
		if (scanToken(44)) return true;
		if (scanIdentifier()) return true;
		if (scanToken(85)) return true;
		if (scanIdentifier()) return true;
		if (scanToken(45)) return true;
		return false;
	}

	private boolean scanMappingTail()
	{
		if (scanToken(51)) return true;
		if (scanMapping()) return true;
		return false;
	}

	private boolean scanReferenceArguments()
	{
		if (scanArgumentGroup()) return true;
		return false;
	}

	private boolean scanSubscriptElement()
	{
		TreeNode saved = scanPosition;
		if (scanElementRange()) {
			scanPosition = saved;
			if (scanElementName()) return true;
		}
		return false;
	}

	private boolean scanSubscriptEquivalence()
	{
		if (scanToken(58)) return true;
		if (scanIdentifier()) return true;
		return false;
	}

	/**
	 * Kind 64 and one or more mappings separated by kind 51.
	 */
	private boolean scanMappingList()
	{
		if (scanToken(64)) return true;
		if (scanMapping()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanMappingTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanSpecialConstantToken()
	{
		if (scanToken(26)) return true;
		return false;
	}

	/**
	 * Subscripts, then optional call arguments.
	 */
	private boolean scanSubscriptedReference()
	{
		if (scanSubscriptList()) return true;
		TreeNode saved = scanPosition;
		if (scanReferenceArguments()) scanPosition = saved;
		return false;
	}

	private boolean scanSubscriptElementTail()
	{
		if (scanToken(51)) return true;
		if (scanSubscriptElement()) return true;
		return false;
	}

	private boolean scanInlineLookupStart()
	{
		if (scanInlineLookup()) return true;
		return false;
	}

	private boolean scanCallArguments()
	{
		if (scanArgumentGroup()) return true;
		return false;
	}

	private boolean scanReferenceSuffix()
	{
		TreeNode saved = scanPosition;
		if (scanCallArguments()) {
			scanPosition = saved;
			if (scanSubscriptedReference()) return true;
		}
		return false;
	}

	/**
	 * Kind 83, elements separated by kind 51, and an optional mapping list.
	 */
	private boolean scanSubscriptElementList()
	{
		if (scanToken(83)) return true;
		if (scanSubscriptElement()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanSubscriptElementTail());
		scanPosition = saved;
		saved = scanPosition;
		if (scanMappingList()) scanPosition = saved;
		return false;
	}

	/**
	 * Name with an optional suffix: call arguments, or subscripts with optional call arguments.
	 */
	private boolean scanReference()
	{
		if (scanToken(39)) return true;
		TreeNode saved = scanPosition;
		if (scanReferenceSuffix()) scanPosition = saved;
		return false;
	}

	private boolean scanParenthesized()
	{
		if (scanToken(44)) return true;
		if (scanExpression()) return true;
		if (scanToken(45)) return true;
		return false;
	}

	private boolean scanInlineLookupPrimary()
	{
		if (scanInlineLookup()) return true;
		return false;
	}

	private boolean scanSymbolToken()
	{
		if (scanToken(38)) return true;
		return false;
	}

	/**
	 * Name, then an element list or a kind-58 equivalence.
	 */
	private boolean scanSubscriptDefinition()
	{
		if (scanIdentifier()) return true;
		TreeNode saved = scanPosition;
		if (scanSubscriptElementList()) {
			scanPosition = saved;
			if (scanSubscriptEquivalence()) return true;
		}
		return false;
	}

	private boolean scanStarToken()
	{
		if (scanToken(86)) return true;
		return false;
	}

	private boolean scanIntegerStart()
	{
		if (scanInteger()) return true;
		return false;
	}

	private boolean scanSpecialConstant()
	{
		if (scanSpecialConstantToken()) return true;
		return false;
	}

	private boolean scanNumberPrimary()
	{
		if (scanNumberLiteral()) return true;
		return false;
	}

	private boolean scanDataExceptTail()
	{
		if (scanToken(51)) return true;
		if (scanSubscriptList()) return true;
		return false;
	}

	private boolean scanInterpolateMode()
	{
		if (scanToken(82)) return true;
		return false;
	}

	private boolean scanHoldBackwardMode()
	{
		if (scanToken(81)) return true;
		return false;
	}

	private boolean scanLookForwardMode()
	{
		if (scanToken(80)) return true;
		return false;
	}

	/**
	 * One of kinds 79 to 82.
	 */
	private boolean scanDataMode()
	{
		TreeNode saved = scanPosition;
		if (scanRawMode()) {
			scanPosition = saved;
			if (scanLookForwardMode()) {
				scanPosition = saved;
				if (scanHoldBackwardMode()) {
					scanPosition = saved;
					if (scanInterpolateMode()) return true;
				}
			}
		}
		return false;
	}

	private boolean scanRawMode()
	{
		if (scanToken(79)) return true;
		return false;
	}

	private boolean scanDataExpression()
	{
		if (scanToken(65)) return true;
		if (scanExpression()) return true;
		return false;
	}

	/**
	 * Tries number, special constant, kind 86, kind 38, inline lookup, parenthesised expression
	 * and name in that order; the inline lookup comes before parentheses as in parsePrimary.
	 */
	private boolean scanPrimary()
	{
		TreeNode saved = scanPosition;
		if (scanNumberPrimary()) {
			scanPosition = saved;
			if (scanSpecialConstant()) {
				scanPosition = saved;
				if (scanStarToken()) {
					scanPosition = saved;
					if (scanSymbolToken()) {
						scanPosition = saved;
						if (scanInlineLookupPrimary()) {
							scanPosition = saved;
							if (scanParenthesized()) {
								scanPosition = saved;
								if (scanReference()) return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Kind 78 then subscript lists separated by kind 51.
	 */
	private boolean scanDataExceptClause()
	{
		if (scanToken(78)) return true;
		if (scanSubscriptList()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanDataExceptTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanDataSubscripts()
	{
		if (scanSubscriptList()) return true;
		TreeNode saved = scanPosition;
		if (scanDataExceptClause()) scanPosition = saved;
		return false;
	}

	private boolean scanSpecialConstantValue()
	{
		if (scanSpecialConstantToken()) return true;
		return false;
	}

	private boolean scanNumberValue()
	{
		if (scanNumberLiteral()) return true;
		return false;
	}

	/**
	 * Every part after the name is optional, so any identifier scans as a data equation.
	 */
	private boolean scanDataEquation()
	{
		if (scanIdentifier()) return true;
		TreeNode saved = scanPosition;
		if (scanDataSubscripts()) scanPosition = saved;
		saved = scanPosition;
		if (scanDataMode()) scanPosition = saved;
		saved = scanPosition;
		if (scanDataExpression()) scanPosition = saved;
		return false;
	}

	private boolean scanTableMinus()
	{
		if (scanToken(85)) return true;
		return false;
	}

	private boolean scanTablePlus()
	{
		if (scanToken(84)) return true;
		return false;
	}

	/**
	 * A sign then another value; since scanTableValue calls back here, repeated signs scan.
	 */
	private boolean scanSignedTableValue()
	{
		TreeNode saved = scanPosition;
		if (scanTablePlus()) {
			scanPosition = saved;
			if (scanTableMinus()) return true;
		}
		if (scanTableValue()) return true;
		return false;
	}

	private boolean scanSingleKeywordEquation()
	{
		if (scanToken(72)) return true;
		if (scanExpression()) return true;
		return false;
	}

	private boolean scanKeywordRangeStart()
	{
		if (scanExpression()) return true;
		return false;
	}

	/**
	 * A signed value, a number or a special constant.
	 */
	private boolean scanTableValue()
	{
		TreeNode saved = scanPosition;
		if (scanSignedTableValue()) {
			scanPosition = saved;
			if (scanNumberValue()) {
				scanPosition = saved;
				if (scanSpecialConstantValue()) return true;
			}
		}
		return false;
	}

	/**
	 * Kind 70, optional expression, kind 71, expression.
	 */
	private boolean scanTwoPartKeywordEquation()
	{
		if (scanToken(70)) return true;
		TreeNode saved = scanPosition;
		if (scanKeywordRangeStart()) scanPosition = saved;
		if (scanToken(71)) return true;
		if (scanExpression()) return true;
		return false;
	}

	private boolean scanPrimaryExpression()
	{
		if (scanPrimary()) return true;
		return false;
	}

	private boolean scanKeywordEquation()
	{
		if (scanIdentifier()) return true;
		TreeNode saved = scanPosition;
		if (scanTwoPartKeywordEquation()) {
			scanPosition = saved;
			if (scanSingleKeywordEquation()) return true;
		}
		return false;
	}

	private boolean scanNumberListItem()
	{
		if (scanToken(51)) return true;
		if (scanSignedNumber()) return true;
		return false;
	}

	private boolean scanUnaryMinus()
	{
		if (scanToken(85)) return true;
		return false;
	}

	private boolean scanUnaryPlus()
	{
		if (scanToken(84)) return true;
		return false;
	}

	/**
	 * Kind 84 or 85, then another unary.
	 */
	private boolean scanSignedFactor()
	{
		TreeNode saved = scanPosition;
		if (scanUnaryPlus()) {
			scanPosition = saved;
			if (scanUnaryMinus()) return true;
		}
		if (scanUnary()) return true;
		return false;
	}

	private boolean scanLookupPointTail()
	{
		if (scanToken(51)) return true;
		if (scanPoint()) return true;
		return false;
	}

	/**
	 * A signed number then any number of kind-51-separated signed numbers: the flat form of a
	 * lookup.
	 */
	private boolean scanNumberList()
	{
		if (scanSignedNumber()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanNumberListItem());
		scanPosition = saved;
		return false;
	}

	private boolean scanPowerTail()
	{
		if (scanToken(88)) return true;
		if (scanUnary()) return true;
		return false;
	}

	private boolean scanLookupRangePointTail()
	{
		if (scanToken(51)) return true;
		if (scanPoint()) return true;
		return false;
	}

	/**
	 * A sign with another unary, else a primary.
	 */
	private boolean scanUnary()
	{
		TreeNode saved = scanPosition;
		if (scanSignedFactor()) {
			scanPosition = saved;
			if (scanPrimaryExpression()) return true;
		}
		return false;
	}

	private boolean scanLookupExceptTail()
	{
		if (scanToken(51)) return true;
		if (scanSubscriptList()) return true;
		return false;
	}

	/**
	 * Kind 48, two points separated by kind 85, extra points, kind 49 and an optional kind 51.
	 */
	private boolean scanLookupRange()
	{
		if (scanToken(48)) return true;
		if (scanPoint()) return true;
		if (scanToken(85)) return true;
		if (scanPoint()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanLookupRangePointTail());
		scanPosition = saved;
		if (scanToken(49)) return true;
		saved = scanPosition;
		if (scanToken(51)) scanPosition = saved;
		return false;
	}

	private boolean scanLookupExceptClause()
	{
		if (scanToken(78)) return true;
		if (scanSubscriptList()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanLookupExceptTail());
		scanPosition = saved;
		return false;
	}

	/**
	 * Optional range, first point, then more points after kind 51.
	 */
	private boolean scanLookupPoints()
	{
		TreeNode saved = scanPosition;
		if (scanLookupRange()) scanPosition = saved;
		if (scanPoint()) return true;
		do {
			saved = scanPosition;
		} while (!scanLookupPointTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanLookupSubscripts()
	{
		if (scanSubscriptList()) return true;
		TreeNode saved = scanPosition;
		if (scanLookupExceptClause()) scanPosition = saved;
		return false;
	}

	/**
	 * A unary then any kind-88 tails.
	 */
	private boolean scanPower()
	{
		if (scanUnary()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanPowerTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanDivide()
	{
		if (scanToken(87)) return true;
		return false;
	}

	private boolean scanTimes()
	{
		if (scanToken(86)) return true;
		return false;
	}

	/**
	 * Kind 86 or 87, then a power operand.
	 */
	private boolean scanMultiplicativeTail()
	{
		TreeNode saved = scanPosition;
		if (scanTimes()) {
			scanPosition = saved;
			if (scanDivide()) return true;
		}
		if (scanPower()) return true;
		return false;
	}

	/**
	 * Mirror of parseLookupDefinition: the point form is tried before the flat number list.
	 */
	private boolean scanLookupDefinition()
	{
		if (scanIdentifier()) return true;
		TreeNode saved = scanPosition;
		if (scanLookupSubscripts()) scanPosition = saved;
		if (scanToken(44)) return true;
		saved = scanPosition;
		if (scanLookupPoints()) {
			scanPosition = saved;
			if (scanNumberList()) return true;
		}
		if (scanToken(45)) return true;
		return false;
	}

	/**
	 * A power then any operator-operand tails.
	 */
	private boolean scanMultiplicative()
	{
		if (scanPower()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanMultiplicativeTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanVariableExceptTail()
	{
		if (scanToken(51)) return true;
		if (scanSubscriptList()) return true;
		return false;
	}

	private boolean scanMinusOperator()
	{
		if (scanToken(85)) return true;
		return false;
	}

	private boolean scanNumberTableStart()
	{
		if (scanNumberTable()) return true;
		return false;
	}

	private boolean scanPlusOperator()
	{
		if (scanToken(84)) return true;
		return false;
	}

	private boolean scanVariableExpression()
	{
		if (scanExpression()) return true;
		return false;
	}

	private boolean scanColorStart()
	{
		if (scanColor()) return true;
		return false;
	}

	private boolean scanAtLeastOnceModifier()
	{
		if (scanToken(74)) return true;
		return false;
	}

	private boolean scanIgnoreModifier()
	{
		if (scanToken(73)) return true;
		return false;
	}

	private boolean scanStringOperator()
	{
		if (scanToken(66)) return true;
		return false;
	}

	private boolean scanCrossingModifier()
	{
		if (scanToken(75)) return true;
		return false;
	}

	private boolean scanUnchangeableOperator()
	{
		if (scanToken(56)) return true;
		return false;
	}

	/**
	 * Kind 84 or 85 then a product; with budget 2 only the operator and the product's first token
	 * are checked.
	 */
	private boolean scanAdditiveTail()
	{
		TreeNode saved = scanPosition;
		if (scanPlusOperator()) {
			scanPosition = saved;
			if (scanMinusOperator()) return true;
		}
		if (scanMultiplicative()) return true;
		return false;
	}

	private boolean scanVariableExceptClause()
	{
		if (scanToken(78)) return true;
		if (scanSubscriptList()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanVariableExceptTail());
		scanPosition = saved;
		return false;
	}

	/**
	 * A product then any sign-product tails.
	 */
	private boolean scanAdditive()
	{
		if (scanMultiplicative()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanAdditiveTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanVariableNumberTable()
	{
		if (scanNumberTable()) return true;
		return false;
	}

	/**
	 * A number table is tried before an expression, as in parseVariableEquation.
	 */
	private boolean scanVariableValue()
	{
		TreeNode saved = scanPosition;
		if (scanVariableNumberTable()) {
			scanPosition = saved;
			if (scanVariableExpression()) return true;
		}
		return false;
	}

	private boolean scanComparisonModifier()
	{
		TreeNode saved = scanPosition;
		if (scanCrossingModifier()) {
			scanPosition = saved;
			if (scanIgnoreModifier()) {
				scanPosition = saved;
				if (scanAtLeastOnceModifier()) return true;
			}
		}
		return false;
	}

	private boolean scanGreaterEquals()
	{
		if (scanToken(61)) return true;
		return false;
	}

	private boolean scanLessEquals()
	{
		if (scanToken(60)) return true;
		return false;
	}

	private boolean scanVariableSubscripts()
	{
		if (scanSubscriptList()) return true;
		TreeNode saved = scanPosition;
		if (scanVariableExceptClause()) scanPosition = saved;
		return false;
	}

	private boolean scanGreater()
	{
		if (scanToken(63)) return true;
		return false;
	}

	private boolean scanLess()
	{
		if (scanToken(62)) return true;
		return false;
	}

	/**
	 * One of the four comparison kinds, any modifiers, then a sum.
	 */
	private boolean scanRelationalTail()
	{
		TreeNode saved = scanPosition;
		if (scanLess()) {
			scanPosition = saved;
			if (scanGreater()) {
				scanPosition = saved;
				if (scanLessEquals()) {
					scanPosition = saved;
					if (scanGreaterEquals()) return true;
				}
			}
		}
		do {
			saved = scanPosition;
		} while (!scanComparisonModifier());
		scanPosition = saved;
		if (scanAdditive()) return true;
		return false;
	}

	/**
	 * Name, optional subscripts, one of kinds 57, 56 and 66, and an optional value.
	 */
	private boolean scanVariableEquation()
	{
		if (scanIdentifier()) return true;
		TreeNode saved = scanPosition;
		if (scanVariableSubscripts()) scanPosition = saved;
		saved = scanPosition;
		if (scanToken(57)) {
			scanPosition = saved;
			if (scanUnchangeableOperator()) {
				scanPosition = saved;
				if (scanStringOperator()) return true;
			}
		}
		saved = scanPosition;
		if (scanVariableValue()) scanPosition = saved;
		return false;
	}

	private boolean scanSubscriptReferenceTail()
	{
		if (scanToken(51)) return true;
		if (scanSubscriptReference()) return true;
		return false;
	}

	private boolean scanLookupDefinitionStart()
	{
		if (scanLookupDefinition()) return true;
		return false;
	}

	/**
	 * A sum then any comparison tails.
	 */
	private boolean scanRelational()
	{
		if (scanAdditive()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanRelationalTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanVariableEquationStart()
	{
		if (scanVariableEquation()) return true;
		return false;
	}

	private boolean scanDataEquationStart()
	{
		if (scanDataEquation()) return true;
		return false;
	}

	private boolean scanSubscriptDefinitionStart()
	{
		if (scanSubscriptDefinition()) return true;
		return false;
	}

	private boolean scanKeywordEquationStart()
	{
		if (scanKeywordEquation()) return true;
		return false;
	}

	private boolean scanLookupDefinitionHead()
	{
		if (scanLookupDefinition()) return true;
		return false;
	}

	private boolean scanSubscriptMarker()
	{
		if (scanToken(90)) return true;
		return false;
	}

	private boolean scanVariableEquationHead()
	{
		if (scanVariableEquation()) return true;
		return false;
	}

	private boolean scanCommentFlags()
	{
		if (scanToken(24)) return true;
		return false;
	}

	/**
	 * Name with an optional kind-90 marker.
	 */
	private boolean scanSubscriptReference()
	{
		if (scanToken(39)) return true;
		TreeNode saved = scanPosition;
		if (scanSubscriptMarker()) scanPosition = saved;
		return false;
	}

	private boolean scanIdentifier()
	{
		if (scanToken(39)) return true;
		return false;
	}

	private boolean scanNotEquals()
	{
		if (scanToken(59)) return true;
		return false;
	}

	private boolean scanArgumentTail()
	{
		if (scanToken(51)) return true;
		if (scanExpression()) return true;
		return false;
	}

	private boolean scanEquals()
	{
		if (scanToken(57)) return true;
		return false;
	}

	private boolean scanEqualityTail()
	{
		TreeNode saved = scanPosition;
		if (scanEquals()) {
			scanPosition = saved;
			if (scanNotEquals()) return true;
		}
		if (scanRelational()) return true;
		return false;
	}

	/**
	 * Same order as parseDefinition, but every alternative reads the whole definition.
	 */
	private boolean scanDefinition()
	{
		TreeNode saved = scanPosition;
		if (scanVariableEquationHead()) {
			scanPosition = saved;
			if (scanLookupDefinitionHead()) {
				scanPosition = saved;
				if (scanKeywordEquationStart()) {
					scanPosition = saved;
					if (scanSubscriptDefinitionStart()) {
						scanPosition = saved;
						if (scanDataEquationStart()) return true;
					}
				}
			}
		}
		return false;
	}

	private boolean scanAndTail()
	{
		if (scanToken(68)) return true;
		if (scanNegation()) return true;
		return false;
	}

	private boolean scanEqualityOperand()
	{
		if (scanEquality()) return true;
		return false;
	}

	/**
	 * A comparison then any kind-57 or kind-59 tails.
	 */
	private boolean scanEquality()
	{
		if (scanRelational()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanEqualityTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanNot()
	{
		if (scanToken(69)) return true;
		if (scanNegation()) return true;
		return false;
	}

	private boolean scanOrTail()
	{
		if (scanToken(67)) return true;
		if (scanAnd()) return true;
		return false;
	}

	/**
	 * Kind 48, references separated by kind 51, kind 49.
	 */
	private boolean scanSubscriptList()
	{
		if (scanToken(48)) return true;
		if (scanSubscriptReference()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanSubscriptReferenceTail());
		scanPosition = saved;
		if (scanToken(49)) return true;
		return false;
	}

	private boolean scanNumberListTail()
	{
		if (scanTableValue()) return true;
		return false;
	}

	/**
	 * Kind 53, kind 22 and an optional kind 24, as in parseTitledItem.
	 */
	private boolean scanComment()
	{
		if (scanToken(53)) return true;
		if (scanToken(22)) return true;
		TreeNode saved = scanPosition;
		if (scanCommentFlags()) scanPosition = saved;
		return false;
	}

	/**
	 * Kind 69 with another negation, else an equality.
	 */
	private boolean scanNegation()
	{
		TreeNode saved = scanPosition;
		if (scanNot()) {
			scanPosition = saved;
			if (scanEqualityOperand()) return true;
		}
		return false;
	}

	/**
	 * Kind 53, units, then the comment or kind 54.
	 */
	private boolean scanUnitsAndComment()
	{
		if (scanToken(53)) return true;
		if (scanUnits()) return true;
		TreeNode saved = scanPosition;
		if (scanComment()) {
			scanPosition = saved;
			if (scanToken(54)) return true;
		}
		return false;
	}

	private boolean scanNumberSequenceTail()
	{
		if (scanTableValue()) return true;
		return false;
	}

	/**
	 * A definition followed by its units and comment or by kind 54: what parseTitledItem reads.
	 */
	private boolean scanEquation()
	{
		if (scanDefinition()) return true;
		TreeNode saved = scanPosition;
		if (scanUnitsAndComment()) {
			scanPosition = saved;
			if (scanToken(54)) return true;
		}
		return false;
	}

	/**
	 * Negation then kind-68 tails.
	 */
	private boolean scanAnd()
	{
		if (scanNegation()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanAndTail());
		scanPosition = saved;
		return false;
	}

	/**
	 * Values with no separator, as parseNumberList reads them.
	 */
	private boolean scanNumberSequence()
	{
		if (scanTableValue()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanNumberSequenceTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanImportToken()
	{
		if (scanToken(20)) return true;
		return false;
	}

	/**
	 * One more kind 20, then any number more.
	 */
	private boolean scanImportTail()
	{
		if (scanToken(20)) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanImportToken());
		scanPosition = saved;
		return false;
	}

	private boolean scanNestedEntryStart()
	{
		if (scanEntry()) return true;
		return false;
	}

	/**
	 * An optionally signed integer followed by kind 85: the start of a color.
	 */
	private boolean scanColor()
	{
		if (scanInteger()) return true;
		if (scanToken(85)) return true;
		return false;
	}

	private boolean scanIdentifierListTail()
	{
		if (scanToken(51)) return true;
		if (scanIdentifier()) return true;
		return false;
	}

	/**
	 * And-chain then kind-67 tails.
	 */
	private boolean scanOr()
	{
		if (scanAnd()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanOrTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanArgumentListStart()
	{
		if (scanArgumentList()) return true;
		return false;
	}

	private boolean scanArgumentList()
	{
		if (scanExpression()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanArgumentTail());
		scanPosition = saved;
		return false;
	}

	/**
	 * Kind 20 and an optional tail of further kind-20 tokens.
	 */
	private boolean scanImport()
	{
		if (scanToken(20)) return true;
		TreeNode saved = scanPosition;
		if (scanImportTail()) scanPosition = saved;
		return false;
	}

	private boolean scanArgumentQualifiers()
	{
		if (scanToken(83)) return true;
		if (scanArgumentList()) return true;
		return false;
	}

	private boolean scanIntegerSign()
	{
		if (scanToken(85)) return true;
		return false;
	}

	private boolean scanIdentifierQualifiers()
	{
		if (scanToken(73)) return true;
		if (scanIdentifier()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanIdentifierListTail());
		scanPosition = saved;
		return false;
	}

	/**
	 * Optional kind 85 then kind 29.
	 */
	private boolean scanInteger()
	{
		TreeNode saved = scanPosition;
		if (scanIntegerSign()) scanPosition = saved;
		if (scanToken(29)) return true;
		return false;
	}

	private boolean scanNumberSequenceArguments()
	{
		if (scanNumberSequence()) return true;
		return false;
	}

	private boolean scanBlockEntryItem()
	{
		if (scanEntry()) return true;
		return false;
	}

	private boolean scanCallArgumentList()
	{
		if (scanArgumentList()) return true;
		return false;
	}

	private boolean scanRangeStep()
	{
		if (scanTableValue()) return true;
		return false;
	}

	private boolean scanRangeMax()
	{
		if (scanTableValue()) return true;
		return false;
	}

	private boolean scanDynamicParameterTail()
	{
		if (scanToken(51)) return true;
		if (scanIdentifier()) return true;
		return false;
	}

	/**
	 * An or-chain with an optional kind-73 identifier list, as in parseExpression.
	 */
	private boolean scanExpression()
	{
		if (scanOr()) return true;
		TreeNode saved = scanPosition;
		if (scanIdentifierQualifiers()) scanPosition = saved;
		return false;
	}

	private boolean scanDynamicParameterList()
	{
		if (scanToken(83)) return true;
		if (scanIdentifier()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanDynamicParameterTail());
		scanPosition = saved;
		return false;
	}

	private boolean scanStaticParameterTail()
	{
		if (scanToken(51)) return true;
		if (scanIdentifier()) return true;
		return false;
	}

	/**
	 * Kind 51, then a step value or kind 27.
	 */
	private boolean scanRangeStepTail()
	{
		if (scanToken(51)) return true;
		TreeNode saved = scanPosition;
		if (scanRangeStep()) {
			scanPosition = saved;
			if (scanToken(27)) return true;
		}
		return false;
	}

	/**
	 * Kind 44, optional argument list, optional number sequence, optional kind-83 qualifiers, kind
	 * 45, as parseFunctionArguments reads.
	 */
	private boolean scanArgumentGroup()
	{
		if (scanToken(44)) return true;
		TreeNode saved = scanPosition;
		if (scanCallArgumentList()) scanPosition = saved;
		saved = scanPosition;
		if (scanNumberSequenceArguments()) scanPosition = saved;
		saved = scanPosition;
		if (scanArgumentQualifiers()) scanPosition = saved;
		if (scanToken(45)) return true;
		return false;
	}

	private boolean scanRangeMin()
	{
		if (scanTableValue()) return true;
		return false;
	}

	private boolean scanStaticParameterList()
	{
		if (scanIdentifier()) return true;
		TreeNode saved;
		do {
			saved = scanPosition;
		} while (!scanStaticParameterTail());
		scanPosition = saved;
		return false;
	}

	/**
	 * Bits for choice points whose expected kinds fall in 0 to 31; indices without an assignment
	 * stay 0.
	 */
	private static void initFirstFlags1()
	{
		int[] flags = new int[122];
		flags[0] = 256;
		flags[1] = 512;
		flags[2] = 1048576;
		flags[5] = 1048576;
		flags[6] = 1048576;
		flags[7] = 16777216;
		flags[15] = 872415232;
		flags[16] = 872415232;
		flags[25] = 536870912;
		flags[26] = 872415232;
		flags[41] = 536870912;
		flags[42] = 872415232;
		flags[43] = 1006632960;
		flags[44] = 1006632960;
		flags[45] = 1006632960;
		flags[51] = 872415232;
		flags[62] = 872415232;
		flags[64] = 872415232;
		flags[68] = 872415232;
		flags[76] = 805306368;
		flags[77] = 872415232;
		flags[82] = 536870912;
		flags[83] = 536870912;
		flags[84] = 536870912;
		flags[85] = 536870912;
		flags[86] = 536870912;
		flags[87] = 536870912;
		flags[89] = 536870912;
		flags[97] = 8192;
		flags[99] = 536870912;
		flags[100] = 536870912;
		flags[101] = 536870912;
		flags[110] = 805306368;
		flags[111] = 805306368;
		flags[114] = 536870912;
		flags[116] = 536870912;
		flags[118] = 536870912;
		flags[119] = 536870912;
		flags[120] = 16384;
		flags[121] = 32768;
		firstFlags1 = flags;
	}

	/**
	 * Same for kinds 32 to 63.
	 */
	private static void initFirstFlags2()
	{
		int[] flags = new int[122];
		flags[2] = 128;
		flags[3] = 128;
		flags[8] = 6291456;
		flags[9] = 6291456;
		flags[10] = 128;
		flags[11] = 524288;
		flags[13] = 65536;
		flags[14] = 50331648;
		flags[15] = 4290;
		flags[16] = 4290;
		flags[17] = 524288;
		flags[19] = 65536;
		flags[20] = 524288;
		flags[21] = 524288;
		flags[22] = 65536;
		flags[23] = 524288;
		flags[24] = 524288;
		flags[25] = 69634;
		flags[26] = 4290;
		flags[28] = 524288;
		flags[30] = 65536;
		flags[34] = 524288;
		flags[35] = 524288;
		flags[37] = 67108864;
		flags[38] = 4224;
		flags[39] = 524288;
		flags[40] = 4224;
		flags[41] = 2;
		flags[42] = 4290;
		flags[43] = 2;
		flags[44] = 2;
		flags[45] = 2;
		flags[46] = 524288;
		flags[47] = 65536;
		flags[51] = 4290;
		flags[52] = 167772160;
		flags[53] = 167772160;
		flags[54] = -268435456;
		flags[55] = -268435456;
		flags[62] = 4290;
		flags[64] = 2;
		flags[65] = 4096;
		flags[66] = 69632;
		flags[67] = 69632;
		flags[68] = 66;
		flags[69] = 4224;
		flags[70] = 524288;
		flags[71] = 524288;
		flags[72] = 65536;
		flags[73] = 524288;
		flags[74] = 786432;
		flags[75] = 262144;
		flags[76] = 2;
		flags[77] = 2;
		flags[79] = 524288;
		flags[80] = 524288;
		flags[88] = 524288;
		flags[90] = 4194432;
		flags[91] = 4096;
		flags[92] = 4194304;
		flags[93] = 524288;
		flags[94] = 524288;
		flags[95] = 524288;
		flags[96] = 128;
		flags[97] = 8978560;
		flags[98] = 65536;
		flags[99] = 2;
		flags[100] = 2;
		flags[101] = 2;
		flags[102] = 524288;
		flags[103] = 524288;
		flags[104] = 524288;
		flags[105] = Integer.MIN_VALUE;
		flags[106] = 8388736;
		flags[107] = 8388736;
		flags[108] = 65536;
		flags[109] = 524288;
		flags[110] = 5767298;
		flags[111] = 5767298;
		flags[114] = 2;
		flags[115] = 128;
		flags[117] = 128;
		flags[118] = 1048704;
		flags[119] = 1048704;
		firstFlags2 = flags;
	}

	/**
	 * Same for kinds 64 and above.
	 */
	private static void initFirstFlags3()
	{
		int[] flags = new int[122];
		flags[2] = 4096;
		flags[4] = 524288;
		flags[12] = 16384;
		flags[14] = 4;
		flags[15] = 7340064;
		flags[16] = 7340064;
		flags[18] = 16384;
		flags[25] = 2097152;
		flags[26] = 7340064;
		flags[27] = 320;
		flags[29] = 16384;
		flags[31] = 491520;
		flags[32] = 491520;
		flags[33] = 2;
		flags[36] = 1;
		flags[37] = 524288;
		flags[42] = 7340064;
		flags[43] = 3145728;
		flags[44] = 3145728;
		flags[45] = 3145728;
		flags[48] = 512;
		flags[49] = 8;
		flags[50] = 16;
		flags[51] = 7340064;
		flags[56] = 3584;
		flags[57] = 3584;
		flags[58] = 3145728;
		flags[59] = 12582912;
		flags[60] = 16777216;
		flags[61] = 3145728;
		flags[62] = 7340032;
		flags[63] = 3145728;
		flags[64] = 3145728;
		flags[68] = 4194304;
		flags[77] = 3145728;
		flags[78] = 524288;
		flags[81] = 67108864;
		flags[82] = 2097152;
		flags[83] = 2097152;
		flags[84] = 2097152;
		flags[85] = 2097152;
		flags[86] = 2097152;
		flags[87] = 2097152;
		flags[89] = 2097152;
		flags[99] = 2097152;
		flags[100] = 2097152;
		flags[101] = 2097152;
		flags[110] = 45613056;
		flags[111] = 45613056;
		flags[112] = 2097152;
		flags[113] = 2097152;
		flags[116] = 2097152;
		flags[118] = 44564480;
		flags[119] = 44564480;
		firstFlags3 = flags;
	}

	public SketchParser(InputStream stream)
	{
		this(stream, null);
	}

	public SketchParser(InputStream stream, String encoding)
	{
		try {
			charStream = new TextCharStream(stream, encoding, 1, 1);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		tokenManager = new ExpressionLexer(charStream);
		token = new TreeNode();
		token.nextSibling = nextToken = tokenManager.getNextToken();
		tokenIndex = 0;
		// -1 marks every choice point as not stamped; a real tokenIndex is never negative, so no
		// stale match is possible.
		for (int i = 0; i < 122; i++) {
			expectedAtToken[i] = -1;
		}
		for (int i = 0; i < lookaheadStates.length; i++) {
			lookaheadStates[i] = new ScanState();
		}
	}

	public void reinitStream(InputStream stream)
	{
		reinitStream(stream, null);
	}

	/**
	 * Reuses the existing character stream and lexer and clears the token window and the lookahead
	 * records; the per-parse fields are reset by setInputStream, not here.
	 */
	public void reinitStream(InputStream stream, String encoding)
	{
		try {
			charStream.reInit(stream, encoding, 1, 1);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		tokenManager.ReInit(charStream);
		token = new TreeNode();
		token.nextSibling = nextToken = tokenManager.getNextToken();
		tokenIndex = 0;
		for (int i = 0; i < 122; i++) {
			expectedAtToken[i] = -1;
		}
		for (int i = 0; i < lookaheadStates.length; i++) {
			lookaheadStates[i] = new ScanState();
		}
	}

	/**
	 * Same setup, reading characters from a Reader.
	 */
	public SketchParser(Reader reader)
	{
		charStream = new TextCharStream(reader, 1, 1);
		tokenManager = new ExpressionLexer(charStream);
		token = new TreeNode();
		token.nextSibling = nextToken = tokenManager.getNextToken();
		tokenIndex = 0;
		for (int i = 0; i < 122; i++) {
			expectedAtToken[i] = -1;
		}
		for (int i = 0; i < lookaheadStates.length; i++) {
			lookaheadStates[i] = new ScanState();
		}
	}

	public void reinitReader(Reader reader)
	{
		charStream.reInit(reader, 1, 1);
		tokenManager.ReInit(charStream);
		token = new TreeNode();
		token.nextSibling = nextToken = tokenManager.getNextToken();
		tokenIndex = 0;
		for (int i = 0; i < 122; i++) {
			expectedAtToken[i] = -1;
		}
		for (int i = 0; i < lookaheadStates.length; i++) {
			lookaheadStates[i] = new ScanState();
		}
	}

	/**
	 * Takes a ready lexer; no character stream is created here.
	 */
	public SketchParser(ExpressionLexer tokenManager)
	{
		this.tokenManager = tokenManager;
		token = new TreeNode();
		token.nextSibling = nextToken = this.tokenManager.getNextToken();
		tokenIndex = 0;
		for (int i = 0; i < 122; i++) {
			expectedAtToken[i] = -1;
		}
		for (int i = 0; i < lookaheadStates.length; i++) {
			lookaheadStates[i] = new ScanState();
		}
	}

	public void reinitTokenManager(ExpressionLexer tokenManager)
	{
		this.tokenManager = tokenManager;
		token = new TreeNode();
		token.nextSibling = nextToken = this.tokenManager.getNextToken();
		tokenIndex = 0;
		for (int i = 0; i < 122; i++) {
			expectedAtToken[i] = -1;
		}
		for (int i = 0; i < lookaheadStates.length; i++) {
			lookaheadStates[i] = new ScanState();
		}
	}

	/**
	 * Advances one token, reusing a token already fetched by lookahead when there is one. On a
	 * match it counts the token and returns it; every 101st match drops the start token of
	 * lookahead records whose range ended before the current position. On a mismatch it puts token
	 * and nextToken back, records the requested kind and throws the built ParseException.
	 */
	private TreeNode consumeToken(int kind) throws ParseException
	{
		TreeNode previous = this.token;
		if ((this.token = nextToken).nextSibling != null) {
			nextToken = nextToken.nextSibling;
		} else {
			nextToken = nextToken.nextSibling = tokenManager.getNextToken();
		}
		if (this.token.type == kind) {
			tokenIndex++;
			if (++resetCounter > 100) {
				resetCounter = 0;
				for (int i = 0; i < lookaheadStates.length; i++) {
					for (ScanState state = lookaheadStates[i]; state != null; state = state.next) {
						if (state.gen < tokenIndex) {
							state.first = null;
						}
					}
				}
			}
			return this.token;
		}
		// Putting the window back makes the exception report the last token actually consumed.
		nextToken = this.token;
		this.token = previous;
		this.unexpectedKind = kind;
		throw generateParseException();
	}

	/**
	 * Moves scanPosition one token on. Only steps beyond scanLast cost budget and may fetch new
	 * tokens from the lexer; fetched tokens are linked into the list, so consumeToken later takes
	 * them without reading again. Returns true when the token is not of the wanted kind, and
	 * throws lookaheadSuccess when it matches with the budget used up at the frontier.
	 */
	private boolean scanToken(int kind)
	{
		if (scanPosition == scanLast) {
			lookaheadLimit--;
			if (scanPosition.nextSibling == null) {
				TreeNode previous = scanPosition;
				TreeNode fetched = tokenManager.getNextToken();
				previous.nextSibling = fetched;
				scanPosition = fetched;
				scanLast = fetched;
			} else {
				scanLast = scanPosition = scanPosition.nextSibling;
			}
		} else {
			scanPosition = scanPosition.nextSibling;
		}
		// During error reporting, counts how far the scanned token lies from the last consumed one
		// and records the kind at that distance; tokens not reachable from token are ignored.
		if (tracing) {
			int position = 0;
			TreeNode current;
			for (current = this.token; current != null && current != scanPosition; current = current.nextSibling) {
				position++;
			}
			if (current != null) {
				addErrorToken(kind, position);
			}
		}
		if (scanPosition.type != kind) {
			return true;
		}
		if (lookaheadLimit == 0 && scanPosition == scanLast) {
			throw lookaheadSuccess;
		}
		return false;
	}

	/**
	 * Advances without checking the kind and counts the token.
	 */
	public final TreeNode getNextToken()
	{
		if ((token = nextToken).nextSibling != null) {
			nextToken = nextToken.nextSibling;
		} else {
			nextToken = nextToken.nextSibling = tokenManager.getNextToken();
		}
		tokenIndex++;
		return token;
	}

	/**
	 * Walks index tokens ahead of the last consumed one, fetching as needed; index 0 returns the
	 * last consumed token.
	 */
	public final TreeNode getToken(int index)
	{
		TreeNode current = this.token;
		for (int i = 0; i < index; i++) {
			if (current.nextSibling != null) {
				current = current.nextSibling;
			} else {
				current = current.nextSibling = tokenManager.getNextToken();
			}
		}
		return current;
	}

	/**
	 * Builds sequences of expected kinds by position: a kind at the next position extends the
	 * buffer, while a different position closes the buffer into currentSequence, compares it with
	 * stored sequences of the same length and then restarts the buffer at that position. Positions
	 * of 100 or more are ignored to fit the buffer.
	 */
	private void addErrorToken(int kind, int position)
	{
		if (position >= 100) {
			return;
		}
		if (position == this.sequenceLength + 1) {
			this.sequenceBuffer[this.sequenceLength++] = kind;
		} else if (this.sequenceLength != 0) {
			currentSequence = new int[this.sequenceLength];
			for (int i = 0; i < this.sequenceLength; i++) {
				currentSequence[i] = this.sequenceBuffer[i];
			}
			entries:
			for (int[] entry : expansions) {
				if (entry.length == currentSequence.length) {
					int i = 0;
					while (true) {
						if (i >= currentSequence.length) {
							// The loop stops right after adding, so the list is not iterated after
							// it changes.
							expansions.add(currentSequence);
							break entries;
						}
						if (entry[i] != currentSequence[i]) {
							break;
						}
						i++;
					}
				}
			}
			if (position != 0) {
				int[] buffer = this.sequenceBuffer;
				this.sequenceLength = position;
				buffer[position - 1] = kind;
			}
		}
	}

	/**
	 * Collects every kind that could have come at the failing token: the kind requested of
	 * consumeToken, and the bits of each choice point whose stamp equals tokenIndex, meaning it
	 * fell through at this very token. Each becomes a one-kind sequence; rescanLookaheads then
	 * adds longer sequences from lookaheads that reached past this point, and addErrorToken(0, 0)
	 * closes the last one.
	 */
	public ParseException generateParseException()
	{
		expansions.clear();
		// 91 slots, one per token kind 0 to 90.
		boolean[] expected = new boolean[91];
		if (unexpectedKind >= 0) {
			expected[unexpectedKind] = true;
			unexpectedKind = -1;
		}
		for (int i = 0; i < 122; i++) {
			if (expectedAtToken[i] == tokenIndex) {
				for (int bit = 0; bit < 32; bit++) {
					if ((firstFlags1[i] & 1 << bit) != 0) {
						expected[bit] = true;
					}
					if ((firstFlags2[i] & 1 << bit) != 0) {
						expected[32 + bit] = true;
					}
					if ((firstFlags3[i] & 1 << bit) != 0) {
						expected[64 + bit] = true;
					}
				}
			}
		}
		for (int i = 0; i < 91; i++) {
			if (expected[i]) {
				currentSequence = new int[1];
				currentSequence[0] = i;
				expansions.add(currentSequence);
			}
		}
		sequenceLength = 0;
		rescanLookaheads();
		addErrorToken(0, 0);
		int[][] sequences = new int[expansions.size()][];
		for (int i = 0; i < expansions.size(); i++) {
			sequences[i] = expansions.get(i);
		}
		return new ParseException(token, sequences, TOKEN_IMAGES);
	}

	public final void enableTracing() {}

	public final void disableTracing() {}

	/**
	 * Re-runs every recorded lookahead that read past the current token, with tracing on so
	 * scanToken reports the kinds it tried; a LookaheadSuccess ends the rest of that index's
	 * chain.
	 */
	private void rescanLookaheads()
	{
		tracing = true;
		for (int i = 0; i < 19; i++) {
			try {
				ScanState state = lookaheadStates[i];
				do {
					if (state.gen > tokenIndex) {
						lookaheadLimit = state.arg;
						scanLast = scanPosition = state.first;
						switch (i) {
						case 0:
							scanEntryStart();
							break;
						case 1:
							scanStaticParameterTail();
							break;
						case 2:
							scanDynamicParameterTail();
							break;
						case 3:
							scanNestedEntryStart();
							break;
						case 4:
							scanVariableEquationStart();
							break;
						case 5:
							scanLookupDefinitionStart();
							break;
						case 6:
							scanKeywordEquationStart();
							break;
						case 7:
							scanSubscriptDefinitionStart();
							break;
						case 8:
							scanNumberTableStart();
							break;
						case 9:
							scanNegativeSign();
							break;
						case 10:
							scanIdentifierListTail();
							break;
						case 11:
							scanAdditiveTail();
							break;
						case 12:
							scanMultiplicativeTail();
							break;
						case 13:
							scanInlineLookupStart();
							break;
						case 14:
							scanNumberTableTail();
							break;
						case 15:
							scanArgumentListStart();
							break;
						case 16:
							scanNumberListTail();
							break;
						case 17:
							scanColorStart();
							break;
						case 18:
							scanIntegerStart();
							break;
						default:
							break;
						}
					}
					state = state.next;
				} while (state != null);
			} catch (LookaheadSuccess ignored) {}
		}
		tracing = false;
	}

	/**
	 * Reuses the first record in the chain whose range ended at or before tokenIndex, appending a
	 * new one when all are still ahead. gen is tokenIndex plus the tokens read. With budget
	 * Integer.MAX_VALUE the sum wraps and the subtraction wraps back: at tokenIndex 5 with 3
	 * tokens read, lookaheadLimit is MAX_VALUE - 3 and gen comes out as 8.
	 */
	private void saveLookahead(int index, int limit)
	{
		ScanState state;
		for (state = lookaheadStates[index]; state.gen > tokenIndex; state = state.next) {
			if (state.next == null) {
				state = state.next = new ScanState();
				break;
			}
		}
		state.gen = tokenIndex + limit - lookaheadLimit;
		state.first = token;
		state.arg = limit;
	}

	/**
	 * One lookahead attempt: gen is the last token index it reached, first the token it started
	 * after, arg its budget, next the following record for the same index.
	 */
	static final class ScanState {
		int gen;
		TreeNode first;
		int arg;
		ScanState next;
	}

	/**
	 * Used only to leave nested scan calls at once; scan code catches it, so it never leaves the
	 * class.
	 */
	private static final class LookaheadSuccess extends Error {}

	/**
	 * Parsed arguments, and the qualifiers after kind 83.
	 */
	private static class FunctionArguments {
		List<Visitable> arguments;
		List<Visitable> qualifiers;
	}

	/**
	 * Defaults apply to any value the input spec leaves out.
	 */
	private static class InputSpec {
		String variable = null;
		List<LiteralNode> subscripts = null;
		double min = 0.0;
		double max = 100.0;
		double step = 1.0;
	}

	/**
	 * Target, subscripts and option of an output object; each stays null when absent.
	 */
	private static class OutputSpec {
		String target = null;
		List<LiteralNode> subscripts = null;
		String option = null;
	}
}
