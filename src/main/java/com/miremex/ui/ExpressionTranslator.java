/*
 * Translates a parsed system-dynamics expression tree into Java expression text by visiting each
 * node and appending to one shared StringBuilder, which some cases also use as a scratch buffer.
 * translate resets the per-expression state, checks whether the expression sits under an initial
 * assignment, runs the visitor and copies the names it referenced to the caller. Function calls
 * are matched against lookup tables filled in the constructor: direct renames, random
 * distributions, array aggregates and unsupported functions with messages. Other cases are
 * expanded inline, or they create helper model elements through the ModelConverter context, such
 * as functions, stock and auxiliary variables and one cyclic event. usedIdentifiers survives
 * across translate calls until reset, so each shared helper is created once, and a scope stack
 * carries aggregate state down into array references.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.MethodArgument;
import com.miremex.objectmodel.elements.dimension.Dimension;
import com.miremex.objectmodel.elements.graphical.Function;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;
import com.miremex.objectmodel.elements.graphical.event.Event;
import com.miremex.objectmodel.elements.graphical.event.EventTimeoutModeEnum;
import com.miremex.objectmodel.elements.graphical.event.EventTriggerTypeEnum;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.tablefunction.TableFunction;
import com.miremex.objectmodel.elements.graphical.variables.AuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.CustomExpression;
import com.miremex.objectmodel.elements.graphical.variables.DynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.PlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.StockVariable;
import com.miremex.objectmodel.elements.references.DimensionReference;
import com.miremex.objectmodel.elements.references.ISliceItemReference;
import com.miremex.objectmodel.elements.units.TimeUnits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ExpressionTranslator implements ElementVisitor {

	/**
	 * Fills the lookup tables. Their keys are in the form ModelConverter.toLookupKey gives,
	 * because visit(ChoiceNode) looks them up with that key. Every map except functionNames is
	 * assigned here, so the constructor must finish before any visit.
	 */
	public ExpressionTranslator(ModelConverter context) {
		functionNames.put("abs", "abs");
		functionNames.put("delay_fixed", "delay");
		functionNames.put("delay_information", "delayInformation");
		functionNames.put("delay_material", "delayMaterial");
		functionNames.put("exp", "exp");
		functionNames.put("ln", "log");
		functionNames.put("min", "min");
		functionNames.put("max", "max");
		functionNames.put("sin", "sin");
		functionNames.put("cos", "cos");
		functionNames.put("tan", "tan");
		functionNames.put("arcsin", "asin");
		functionNames.put("arccos", "acos");
		functionNames.put("arctan", "atan");
		functionNames.put("sinh", "sinh");
		functionNames.put("cosh", "cosh");
		functionNames.put("tanh", "tanh");
		functionNames.put("sqrt", "sqrt");
		functionNames.put("xidz", "xidz");
		functionNames.put("zidz", "zidz");
		// The generic call path appends the mapped name followed by '(' and the arguments, so
		// INTEGER(x) becomes the cast "(int)( x )".
		functionNames.put("integer", "(int)");
		functionNames.put("step", "step");
		functionNames.put("ramp", "ramp");
		functionNames.put("pulse", "pulse");
		functionNames.put("pulse_train", "pulseTrain");
		functionNames.put("power", "pow");
		functionNames.put("quantum", "quantum");
		functionNames.put("gamma_ln", "gammaLog");
		functionNames.put("lookup_backward", "SDUtilities.lookupBackward");
		functionNames.put("lookup_extrapolate", "SDUtilities.lookupExtrapolate");
		functionNames.put("lookup_forward", "SDUtilities.lookupForward");
		functionNames.put("lookup_invert", "SDUtilities.lookupInvert");
		functionNames.put("lookup_slope", "SDUtilities.lookupSlope");
		functionNames.put("lookup_area", "SDUtilities.getTableFunctionArea");
		// Each "i" variant maps to the same target name, and the generic path passes every operand
		// through unchanged, so the extra initial-value operand becomes one more argument of the
		// same call.
		functionNames.put("delay1", "delay1");
		functionNames.put("delay1i", "delay1");
		functionNames.put("delay3", "delay3");
		functionNames.put("delay3i", "delay3");
		functionNames.put("smooth", "smooth");
		functionNames.put("smoothi", "smooth");
		functionNames.put("smooth3", "smooth3");
		functionNames.put("smooth3i", "smooth3");
		functionNames.put("forecast", "forecast");
		functionNames.put("trend", "trend");

		// distributions
		distributions = new HashMap<String, DistributionSpec>();
		// argCount is the exact operand count required, including a trailing seed operand where
		// there is one. With 0, as here, the call is emitted as "uniform()" with no seed handling.
		distributions.put("random_0_1", new DistributionSpec("uniform", 0));
		distributions.put("random_beta", new DistributionSpec("beta", 7));
		distributions.put("random_binomial", new DistributionSpec("binomial", 7));
		distributions.put("random_exponential", new DistributionSpec("exponential", 5));
		distributions.put("random_gamma", new DistributionSpec("gamma", 6));
		distributions.put("random_negative_binomial", new DistributionSpec("negativeBinomial", 7));
		distributions.put("random_normal", new DistributionSpec("normal", 5));
		distributions.put("random_poisson", new DistributionSpec("poisson", 6));
		distributions.put("random_triangular", new DistributionSpec("triangular", 6));
		// With 3 operands, the first two become arguments of uniform and the third is handled by
		// appendSeedArg as the seed.
		distributions.put("random_uniform", new DistributionSpec("uniform", 3)); // includes
																				// seed
																				// argument
		distributions.put("random_weibull", new DistributionSpec("weibull", 6));

		// Maps a source vector function to the method name called on an array, either directly or
		// on a generated flattened array.
		aggregateFunctions = new HashMap<String, String>();
		aggregateFunctions.put("sum", "sum");
		aggregateFunctions.put("prod", "prod");
		aggregateFunctions.put("vmin", "min");
		aggregateFunctions.put("vmax", "max");

		unsupportedMessages = new HashMap<String, String>();
		unsupportedMessages.put("delay_n", String.format(ConverterMessages.NTH_ORDER_FUNCTION_NOT_SUPPORTED, "delay1, delay3"));
		unsupportedMessages.put("smooth_n", String.format(ConverterMessages.NTH_ORDER_FUNCTION_NOT_SUPPORTED, "smooth1, smooth3"));
		unsupportedMessages
				.put("invert_matrix",
						"Matrix operations aren't supported in MireMex. Try using third party libraries (jars) in your model, e.g. \"Java Matrix Package\".");
		unsupportedMessages
				.put("time_transition",
						"The TIME TRANSITION function is obsolete and not supported by converter. Moreover, reality check import is not currently avaiable.");

		// Source time variables map to fixed target expressions. TIME_STEP and SAVEPER name
		// constants that visit(TextNode) creates the first time they are referenced.
		timeVariables = new HashMap<String, String>();
		timeVariables.put("time", "time()");
		timeVariables.put("time_step", TIME_STEP);
		timeVariables.put("saveper", SAVEPER);
		timeVariables.put("initial_time", "getEngine().getStartTime()");
		timeVariables.put("final_time", "getEngine().getStopTime()");

		// Holds one ArgScope per aggregate being translated. The innermost scope is first, and
		// peek reads it.
		scopeStack = new LinkedList<ArgScope>();
		this.context = context;
	}

	/**
	 * Finds the nearest Assignment ancestor to decide initialContext; with no such ancestor the
	 * context is not initial. Per-expression state is cleared, but usedIdentifiers and
	 * timeStepEvent are kept, so helpers created by earlier expressions are reused. The
	 * referencedNames argument may be null; otherwise the names collected here are added to it.
	 */
	public String translate(Visitable rootExpression, DynamicVariable variable, Set<String> referencedNames) {
		this.rootExpression = rootExpression;
		initialContext = false;
		ReflectiveNode p = rootExpression.getParent();
		while (p != null) {
			if (p instanceof Assignment) {
				initialContext = ((Assignment) p).isInitial();
				break;
			}
			p = p.getParent();
		}
		this.variable = variable;
		// Kept as an ordered List, not a Set, so that extractRandomVariable and tryAppendAggregate
		// can roll back the names added since a recorded size.
		this.referencedNames.clear();
		arrayAccessed = false;
		out.setLength(0);
		lineStart = 0;
		scopeStack.clear();
		rootExpression.accept(this);
		if (referencedNames != null)
			referencedNames.addAll(this.referencedNames);
		return out.toString();
	}

	/**
	 * Reflects only the most recent translate call. visit(SequenceNode) sets it when the
	 * expression indexes an array.
	 */
	public boolean isArrayAccessed() {
		return arrayAccessed;
	}

	/**
	 * Emits "( " with a trailing space, and appendCloseParen emits " )", matching the spaced style
	 * of generated calls.
	 */
	private void appendOpenParen(boolean parentheses) {
		if (parentheses) {
			out.append("( ");
		}
	}

	private void appendCloseParen(boolean parentheses) {
		if (parentheses) {
			out.append(" )");
		}
	}

	/**
	 * Adds no parentheses around the operation itself; grouping nodes and some function expansions
	 * supply them. Operands of and/or go through appendOperand, so "a and b" becomes "a != 0 && b
	 * != 0". Power is emitted as a call and returns before the infix path.
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public void visit(BinaryOperation operation) {
		boolean parenthesize = false;
		switch (operation.getOperator()) {
		case and:
		case or: // operands of logical operators are converted to boolean
			parenthesize = true;
			break;
		case pow:
			out.append("pow( ");
			operation.getLeft().accept(this);
			out.append(", ");
			operation.getRight().accept(this);
			out.append(" )");
			return;
		}
		if (parenthesize)
			appendOperand(operation.getLeft());
		else
			operation.getLeft().accept(this);
		out.append(' ');
		switch (operation.getOperator()) {
		case and:
			out.append("&&");
			break;
		case or:
			out.append("||");
			break;
		case plus:
			out.append('+');
			break;
		case minus:
			out.append('-');
			break;
		case times:
			out.append('*');
			break;
		case divide:
			out.append('/');
			break;
		case equals:
			out.append("==");
			break;
		case notEquals:
			out.append("!=");
			break;
		case less:
			out.append('<');
			break;
		case greater:
			out.append('>');
			break;
		case lessEquals:
			out.append("<=");
			break;
		case greaterEquals:
			out.append(">=");
			break;
		}
		out.append(' ');
		if (parenthesize)
			appendOperand(operation.getRight());
		else
			operation.getRight().accept(this);
	}

	/**
	 * Turns a numeric operand into a boolean test. For example "x" becomes "x != 0", while "x > 1"
	 * is left unchanged because isBooleanValued already accepts it.
	 */
	private void appendOperand(Visitable o) {
		o.accept(this);
		if (!isBooleanValued(o)) {
			out.append(" != 0");
		}
	}

	@Override
	public void visit(RuledConnection link) {
		// Throws, so translating any expression that contains this node aborts with an exception.
		throw new UnsupportedOperationException("not implemented");
	}

	@Override
	public void visit(GroupNode2 grouping) {
		// A group directly inside a function call, or with no visitable parent, prints its inner
		// expression bare, because the call's parentheses and commas already delimit it.
		boolean parentheses = needsWrapping(grouping);
		appendOpenParen(parentheses);
		grouping.getInner().accept(this);
		appendCloseParen(parentheses);
	}

	/**
	 * True only when the parent is a visitable node other than a function call. Function
	 * expansions use the same test to wrap themselves when they are nested inside an operator.
	 */
	private boolean needsWrapping(Visitable node) {
		if (node.getParent() instanceof Visitable && !(node.getParent() instanceof ChoiceNode)) {
			return true;
		}

		return false;
	}

	@Override
	public void visit(MinIntegerLiteral min) {
		appendConstant(min);
	}

	@Override
	public void visit(LongMinValueLiteral minLong) {
		appendConstant(minLong);
	}

	@Override
	public void visit(LabelElement label) {
		appendConstant(label);
	}

	@Override
	public void visit(TextElement text) {
		// Text elements carry no numeric value, so NaN is written in their place.
		out.append("Double.NaN");
	}

	@Override
	public void visit(StarLiteral star) {
		throw new UnsupportedOperationException("not implemented");
	}

	@Override
	public void visit(PlainTextElement plainTerminal) {
		reportTodo(plainTerminal, LogLevel.ERROR, ConverterMessages.PLAIN_TEXT_NOT_SUPPORTED, currentName());
	}

	@Override
	public void visit(CurvedConnector bezier) {
		reportTodo(bezier, LogLevel.ERROR, ConverterMessages.CURVED_CONNECTOR_NOT_SUPPORTED, currentName());
	}

	/**
	 * Goes through appendText, so a long literal may start a new line under the page width limit.
	 */
	private void appendConstant(NumericLiteral literal) {
		appendText(literal.getValueText());
	}

	/**
	 * Unlike translate, also forgets usedIdentifiers and timeStepEvent, so the next translation
	 * creates helper constants, functions and the time-step event again the first time they are
	 * needed.
	 */
	void reset() {
		usedIdentifiers.clear();
		out.setLength(0);
		lineStart = 0;
		rootExpression = null;
		variable = null;
		referencedNames.clear();
		timeStepEvent = null;
		scopeStack.clear();
		arrayAccessed = false;
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void visit(ChoiceNode choiceElement) {
		String functionName = choiceElement.getFunctionName();
		String sdQualifiedName = ModelConverter.toLookupKey(functionName);
		List<Visitable> operands = choiceElement.getOperands();
		boolean inlineTodo = true;

		String mathOperation = functionNames.get(sdQualifiedName);
		// A renamed function keeps its arguments unchanged and in order, through the generic
		// emission below.
		if (mathOperation != null) {
			functionName = mathOperation;
		} else if ("if_then_else".equals(sdQualifiedName) && operands.size() == 3) {
			// promote Boolean result to Number
			boolean parentheses = needsWrapping(choiceElement);
			appendOpenParen(parentheses);
			appendOperand(operands.get(0));
			out.append(" ? ");
			operands.get(1).accept(this);
			out.append(" : ");
			operands.get(2).accept(this);
			appendCloseParen(parentheses);
			return;
		} else if ("step".equals(sdQualifiedName) && operands.size() == 2) {
			// promote Boolean result to Number
			boolean parentheses = needsWrapping(choiceElement);
			appendOpenParen(parentheses);
			out.append("time() >= ");
			operands.get(1).accept(this);
			out.append(" ? ");
			operands.get(0).accept(this);
			out.append(" : 0");
			appendCloseParen(parentheses);
			return;
		} else if ("log".equals(sdQualifiedName) && operands.size() == 2) {
			// Uses the change-of-base rule with natural logs, so LOG(x, 10) becomes "log( x ) /
			// log( 10 )".
			boolean parentheses = needsWrapping(choiceElement);
			appendOpenParen(parentheses);
			appendText("log( ");
			operands.get(0).accept(this);
			out.append(" ) / log( ");
			operands.get(1).accept(this);
			out.append(" )");
			appendCloseParen(parentheses);
			return;
		} else if ("modulo".equals(sdQualifiedName) && operands.size() == 2) {
			// Each operand gets its own parentheses, so that MODULO(a + b, c) becomes "(a + b) %
			// (c)" and Java precedence cannot regroup the operands.
			boolean parentheses = needsWrapping(choiceElement);
			appendOpenParen(parentheses);
			out.append('(');
			operands.get(0).accept(this);
			out.append(") % (");
			operands.get(1).accept(this);
			out.append(')');
			appendCloseParen(parentheses);
			return;
		} else if ("elmcount".equals(sdQualifiedName) && operands.size() == 1) {
			// A plain name reference is printed bare; any other operand is parenthesized before
			// ".size()" is appended.
			boolean parentheses = !(operands.get(0) instanceof TextNode);
			appendOpenParen(parentheses);
			operands.get(0).accept(this);
			appendCloseParen(parentheses);
			out.append(".size()");
			return;
		} else if (GAME_FUNCTION.equals(sdQualifiedName) && operands.size() == 1) {
			functionName = GAME_FUNCTION;
			// The first use registers a static identity function game(x) that returns x. The call
			// itself is then written by the generic emission as "game( arg )".
			if (usedIdentifiers.add(functionName)) {
				Function game = context.createNamedElement(Function.class, functionName, null);
				List<MethodArgument> arguments = new ArrayList<MethodArgument>(1);
				arguments.add(new MethodArgument("x", "double"));
				game.setArguments(arguments);
				game.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
				game.setReturnType("double");
				game.setStaticFunction(true);
				game.setAccess(AccessTypeEnum.defaultAccess);
				game.setBody("return x;");
				game.setDescription(String.format(ConverterMessages.GAME_FUNCTION_DESCRIPTION, functionName));
			}
		} else if ("random_lookup".equals(sdQualifiedName)) {
			// Requires six operands: a table name, four distribution arguments and a seed, which
			// appendSeedArg reads as the last operand. Otherwise it warns and falls through to a
			// generic call.
			if (operands.size() != 6 || !(operands.get(0) instanceof TextNode)) {
				warnArgCount(choiceElement, 6);
			} else {
				String tableName = context.resolveName(((TextNode) operands.get(0)).getText(), variable);
				String tableVar = tableName + "_distribution_";
				// One CustomDistribution field per table, named after the resolved table name plus
				// "_distribution_" and built over the default random generator.
				if (usedIdentifiers.add(tableVar)) {
					PlainVariable dist = context.createNamedElement(PlainVariable.class, tableVar, variable);
					dist.setType("CustomDistribution");
					dist.setInitialValue(new CodeValue("new CustomDistribution( " + tableName
							+ ", getDefaultRandomGenerator() )"));
					dist.setAccessType(AccessTypeEnum.defaultAccess);
					dist.setDescription(String.format(ConverterMessages.RANDOM_LOOKUP_DISTRIBUTION_DESCRIPTION, tableName));
				}
				// The start offset and the name count are recorded so extractRandomVariable can
				// cut the whole call out of the output and roll back the names it referenced.
				int start = out.length();
				int refsCount = referencedNames.size();
				out.append(tableVar).append(".get( ");
				operands.get(1).accept(this);
				out.append(", ");
				operands.get(2).accept(this);
				out.append(", ");
				operands.get(3).accept(this);
				out.append(", ");
				operands.get(4).accept(this);
				appendSeedArg(operands);
				out.append(" )");
				extractRandomVariable(start, refsCount);
				return;
			}
		} else if ("with_lookup".equals(sdQualifiedName)) {
			// The second operand must be a curved connector, whose body supplies the lookup points
			// for a new table function named after the current variable. The call becomes
			// "table.get( x )".
			if (operands.size() != 2 || !(operands.get(1) instanceof CurvedConnector)) {
				warnArgCount(choiceElement, 2);
			} else {
				TableFunction table = context.createNamedElement(TableFunction.class, currentName() + "_lookup_", variable);

				context.fillLookupValues(((CurvedConnector) operands.get(1)).getBody(), table);
				table.setDescription(String.format(ConverterMessages.WITH_LOOKUP_TABLE_DESCRIPTION, currentName()));
				appendText(table.getName()).append(".get( ");
				operands.get(0).accept(this);
				out.append(" )");
				return;
			}
		} else if ("message".equals(sdQualifiedName)) {
			if (operands.size() != 2) {
				warnArgCount(choiceElement, 2);
			} else {
				// Only a constant that evaluates to the Double 4.0 selects the error dialog. Any
				// other result, including a non-constant operand, selects the plain message
				// dialog.
				boolean error = Double.valueOf(4).equals(ModelConverter.evaluateConstant(operands.get(1)));

				out.append("getExperimentHost().");
				String methodName = error ? "showErrorDialog" : "showMessageDialog";
				out.append(methodName);
				out.append("( ");
				// A plain text message is quoted as a string literal; any other operand is copied
				// as its source description, not translated.
				if (operands.get(0) instanceof PlainTextElement) {
					out.append(context.quoteStringLiteral((PlainTextElement) operands.get(0)));
				} else {
					operands.get(0).appendDescription(out);
				}
				if (error) {
					out.append(", \"Stop prompt\"");
				}
				out.append(" ) /* TODO: ").append(ConverterMessages.MESSAGE_DIALOG_TODO).append(" */");
				context.getMessageLog().log(LogLevel.ERROR, variable, ConverterMessages.MESSAGE_FUNCTION_CONVERTED, currentName(), methodName);
				return;
			}
		} else if ("active_initial".equals(sdQualifiedName)) {
			if (operands.size() >= 1) {
				boolean parentheses = needsWrapping(choiceElement);
				appendOpenParen(parentheses);
				operands.get(0).accept(this);
				if (operands.size() >= 2) {
					newLine().append("/* TODO: ").append(ConverterMessages.ACTIVE_INITIAL_TODO);
					newLine();
					// The description is written, cut back out and appended again through
					// escapeComment, because it must sit inside the block comment that is closed
					// on the next line.
					int descStart = out.length();
					operands.get(1).appendDescription(out);
					String definition = out.substring(descStart);
					out.setLength(descStart);
					out.append(context.escapeComment(definition));
					newLine().append("*/");
				}
				appendCloseParen(parentheses);
			}
			context.getMessageLog().log(LogLevel.WARNING, variable, ConverterMessages.ACTIVE_INITIAL_CONVERTED, currentName());
			return;
		} else if ("time_base".equals(sdQualifiedName) && operands.size() == 2) {
			boolean parentheses = needsWrapping(choiceElement);
			appendOpenParen(parentheses);
			// isLiteral is true for every node type except names, groups, calls and
			// ExpressionNode, so TIME BASE(a + b, 2) becomes "( a + b ) + time() * ( 2 )".
			boolean leftParens = isLiteral(operands.get(0));
			appendOpenParen(leftParens);
			operands.get(0).accept(this);
			appendCloseParen(leftParens);
			out.append(" + time() * ");
			boolean rightParens = isLiteral(operands.get(1));
			appendOpenParen(rightParens);
			operands.get(1).accept(this);
			appendCloseParen(rightParens);
			appendCloseParen(parentheses);
			context.getMessageLog().log(LogLevel.INFO, variable, ConverterMessages.TIME_BASE_CONVERTED, currentName());
			return;
		} else if (operands.size() == 1 && ("initial".equals(sdQualifiedName) || "reinitial".equals(sdQualifiedName))) {
			boolean parens = needsWrapping(choiceElement);
			appendOpenParen(parens);
			operands.get(0).accept(this);
			appendCloseParen(parens);
			context.getMessageLog().log(LogLevel.INFO, variable, ConverterMessages.INITIAL_FUNCTION_CONVERTED, functionName, currentName());
			return;
		} else if (operands.size() == 3 && "sample_if_true".equals(sdQualifiedName)) {
			if (initialContext) {
				reportUnsupported(functionName);
			} else {
				// holds the last sampled value
				AuxVariable memory = context.createNamedElement(AuxVariable.class,
						uniqueName(currentName() + "_level"), variable);
				memory.setConstant(true);
				memory.setDescription(String.format(ConverterMessages.HELPER_VARIABLE_DESCRIPTION, currentName(), functionName));

				// The initial operand is translated into the output only to capture its text as
				// the helper's value, and the text is then removed. Names it referenced stay in
				// referencedNames.
				int statementStart = out.length();

				operands.get(2).accept(this); // initial
				memory.setValue(out.substring(statementStart));
				out.setLength(statementStart);

				boolean parens = needsWrapping(choiceElement);
				appendOpenParen(parens);
				boolean conditionParens = isLiteral(operands.get(0));
				appendOpenParen(conditionParens);
				operands.get(0).accept(this);
				appendCloseParen(conditionParens);
				// Assigns inside the conditional, so "cond ? (x_level = input) : x_level" stores
				// each sampled value and keeps the last one while the condition is false.
				out.append(" ? (").append(memory.getName()).append(" = ");
				operands.get(1).accept(this);
				out.append(") : ").append(memory.getName());
				appendCloseParen(parens);
				context.getMessageLog().log(LogLevel.WARNING, variable, ConverterMessages.SAMPLE_IF_TRUE_CONVERTED, functionName);
				return;
			}
		} else if (operands.size() == 7 && "sinteg".equals(sdQualifiedName)) {
			if (initialContext) {
				reportUnsupported(functionName);
			} else {
				StockVariable varLevel = context.createNamedElement(StockVariable.class,
						uniqueName(currentName() + "_rawLevel"), variable);
				varLevel.setDescription(String.format(ConverterMessages.HELPER_VARIABLE_DESCRIPTION, currentName(), functionName));

				// derivative
				int statementStart = out.length();

				operands.get(0).accept(this);
				varLevel.setExpression(out.substring(statementStart));
				out.setLength(statementStart);

				// initial
				statementStart = out.length();

				operands.get(1).accept(this);
				varLevel.setInitialValue(out.substring(statementStart));
				out.setLength(statementStart);

				// The helper is registered once. Its body returns spec when the value is within
				// thresh of it, and otherwise applies quantum, then the min and max bounds; a NaN
				// argument skips its step.
				if (usedIdentifiers.add(SINTEG_HELPER_NAME)) {
					// helper
					Function helper = context.createNamedElement(Function.class, SINTEG_HELPER_NAME, null);
					helper.setArguments(new ArrayList<MethodArgument>(Arrays.asList(new MethodArgument("value",
							"double"), new MethodArgument("min", "double"), new MethodArgument("max", "double"),
							new MethodArgument("quant", "double"), new MethodArgument("spec", "double"),
							new MethodArgument("thresh", "double"))));
					helper.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
					helper.setReturnType("double");
					helper.setDescription(String.format(ConverterMessages.SINTEG_HELPER_DESCRIPTION));
					helper.setBody(String
							.format("if ( !Double.isNaN(spec) && !Double.isNaN(thresh) && abs(value - spec) < thresh ) {%n"
									+ "\treturn spec;%n" + "}%n" + "if ( !Double.isNaN(quant) ) {%n"
									+ "\tvalue = quantum( value, quant );%n" + "}%n"
									+ "if ( !Double.isNaN(min) && value < min ) {%n" + "\tvalue = min;%n" + "}%n"
									+ "if ( !Double.isNaN(max) && value > max ) {%n" + "\tvalue = max;%n" + "}%n"
									+ "return value;"));
					helper.setStaticFunction(true);
				}

				// function call
				out.append("/* ").append(String.format(ConverterMessages.SINTEG_CALL_COMMENT, functionName)).append(" */");
				newLine();
				out.append(SINTEG_HELPER_NAME).append("( ");
				out.append(varLevel.getName());
				int l = operands.size();
				for (int i = 2; i < l; i++) {
					out.append(", ");
					operands.get(i).accept(this);
				}
				out.append(" )");

				context.getMessageLog().log(LogLevel.INFO, variable, ConverterMessages.SINTEG_CONVERTED, functionName, varLevel,
						SINTEG_HELPER_NAME, currentName());
				return;
			}
		} else if (operands.size() == 2 && "simultaneous".equals(sdQualifiedName)) {
			// The second operand's source text is kept in an escaped comment and only the first
			// operand is translated.
			out.append("/* ").append(ConverterMessages.SIMULTANEOUS_TODO);
			newLine();
			int statementStart = out.length();
			operands.get(1).appendDescription(out);
			out.replace(statementStart, out.length(), context.escapeComment(out.substring(statementStart)));
			out.append(" */");
			newLine();
			boolean parens = needsWrapping(choiceElement);
			appendOpenParen(parens);
			operands.get(0).accept(this);
			appendCloseParen(parens);
			context.getMessageLog().log(LogLevel.WARNING, variable, ConverterMessages.SIMULTANEOUS_CONVERTED, functionName);
			return;
		} else if ("delay_information".equals(sdQualifiedName) || "delay_material".equals(sdQualifiedName)) {
			String message = String.format(ConverterMessages.DELAY_FUNCTION_NOT_SUPPORTED, functionName);
			out.append("/* TODO: ").append(message).append(" */");
			newLine();
			context.getMessageLog().log(LogLevel.ERROR, variable, message);
			functionName = sdQualifiedName.toUpperCase();
		} else if (operands.size() == 4 && (NPV_FUNCTION.equals(sdQualifiedName) || NPVE_FUNCTION.equals(sdQualifiedName))) {
			// Emits the lowercase key as the function name and passes TIME_STEP as a fifth
			// argument after the four operands. linkDependencies records the variable's dependency
			// on the constant, which is created on first use.
			ensureTimeStepConstant();
			appendText(sdQualifiedName).append("( ");
			appendArgs(operands);
			out.append(", ").append(TIME_STEP).append(" )");
			context.linkDependencies(variable, Collections.singleton(TIME_STEP));
			return;
		} else if ("delayp".equals(sdQualifiedName) && operands.size() == 2) {
			// DELAYP(signal, delay) is written as a third-order delay. The translated text of both
			// operands is captured from the output so it can be reused in the stock formulas
			// below.
			appendText("delay3( ");
			int start = out.length();
			operands.get(0).accept(this); // signal
			String signal = out.substring(start);

			out.append(", ");
			start = out.length();
			operands.get(1).accept(this); // delay
			String delay = out.substring(start);

			// In a non-initial context, a trailing argument that is a name gets a stock under that
			// name, with initial value signal * delay and rate signal minus the current variable.
			if (!initialContext && !choiceElement.getTrailingArguments().isEmpty()) {
				Visitable p = choiceElement.getTrailingArguments().get(0);
				if (p instanceof TextNode) {
					String namestr = ((TextNode) p).getText();
					String targetName = context.toJavaName(namestr, variable);
					StockVariable v = context.createNamedElement(StockVariable.class, targetName, variable);
					v.setInitialValue(String.format("(%s) * (%s)", signal, delay));
					v.setExpression(String.format("%s - %s", signal, currentName()));
					String msg = String.format(ConverterMessages.DELAYP_PIPELINE_DESCRIPTION, functionName, currentName());
					v.setDescription(msg);
					context.getMessageLog().log(LogLevel.WARNING, v, msg);
				}
			}

			// Passes inlineTodo as false, so trailing arguments stay inside the escaped comment.
			// The closing parenthesis is written without a leading space, unlike the generic path.
			appendTodoArgs(choiceElement, false, true);
			out.append(')');
			return;
		} else if (tryAppendAggregate(sdQualifiedName, operands)) {
			return;
		} else if (tryAppendDistribution(sdQualifiedName, choiceElement)) {
			return;
		} else {
			// generic
			String replacement = tryDescribeUnsupported(sdQualifiedName, choiceElement);
			if (replacement != null) {
				functionName = replacement;
			} else {
				functionName = context.resolveName(functionName, variable);
			}
		}
		appendText(functionName);
		// Subscripts on a call have no target form, so they are kept escaped in a comment right
		// after the name and logged as an error.
		if (!choiceElement.getSubscripts().isEmpty()) {
			out.append("/* [");
			int start = out.length();
			for (Iterator<LiteralNode> iter = choiceElement.getSubscripts().iterator(); iter.hasNext();) {
				out.append(context.escapeComment(iter.next().getText()));
				if (iter.hasNext()) {
					out.append(", ");
				}
			}
			String indexes = out.substring(start);
			out.append("] */");
			context.getMessageLog()
					.log(LogLevel.ERROR, variable, ConverterMessages.SUBSCRIPTS_NOT_SUPPORTED, indexes, functionName, currentName());
		}
		// Produces "name( a, b )" with inner spaces, or "name()" when there are no operands.
		out.append('(');
		if (!operands.isEmpty()) {
			out.append(' ');
			appendArgs(operands);
			out.append(' ');
		}

		appendTodoArgs(choiceElement, inlineTodo, !choiceElement.getOperands().isEmpty());

		out.append(')');
	}

	private String tryDescribeUnsupported(String sdQualifiedName, ChoiceNode choiceElement) {
		// Returns null, and writes nothing, when the key has no entry; visit(ChoiceNode) then
		// resolves the name normally.
		String template = unsupportedMessages.get(sdQualifiedName);
		if (template == null) {
			return null;
		}
		// A non-empty template is joined to the generic message with one space; an empty one is
		// added as is. The source function name fills the format placeholder.
		String msg = String.format(ConverterMessages.FUNCTION_NOT_SUPPORTED
				+ (template.length() > 0 ? " " + template : template), choiceElement.getFunctionName());
		out.append("/* TODO: ").append(msg).append(" */");
		newLine();
		context.getMessageLog().log(LogLevel.ERROR, variable, msg);
		return sdQualifiedName.toUpperCase();
	}

	private void reportUnsupported(String functionName) {
		// Used by the expansions that cannot run in an initial assignment. The caller then falls
		// through to the generic call emission after this comment.
		String msg = String.format(ConverterMessages.FUNCTION_NOT_SUPPORTED_IN_INITIAL, functionName);
		context.getMessageLog().log(LogLevel.ERROR, variable, msg);
		out.append("/* TODO: ").append(msg).append("*/");
		newLine();
	}

	/**
	 * Returns true for any node type other than the four listed, including binary and unary
	 * operations, so callers wrap those in parentheses.
	 */
	private boolean isLiteral(Visitable o) {
		if (o instanceof ExpressionNode || o instanceof TextNode || o instanceof GroupNode2
                || o instanceof ChoiceNode) {
            return false;
        }

		return true;
	}

	private void appendArgs(List<Visitable> operands) {
		for (Iterator<Visitable> iter = operands.iterator(); iter.hasNext();) {
			Visitable arg = iter.next();
			arg.accept(this);
			if (iter.hasNext()) {
				out.append(", ");
			}
		}
	}

	private void appendTodoArgs(ChoiceNode choiceElement, boolean inlineTodo, boolean needComma) {
		if (choiceElement.getTrailingArguments().isEmpty()) {
			return;
		}
		context.getMessageLog().log(LogLevel.ERROR, variable, ConverterMessages.EXTRA_ARGUMENTS_NOT_SUPPORTED, choiceElement.getFunctionName(), currentName());
		if (inlineTodo && needComma) {
			out.append(", ");
		}
		newLine();
		out.append("/* TODO: ").append(ConverterMessages.EXTRA_ARGUMENTS_TODO).append(':');
		if (inlineTodo)
			out.append("*/");
		newLine();
		int start = out.length();
		for (Iterator<Visitable> iter = choiceElement.getTrailingArguments().iterator(); iter.hasNext();) {
			Visitable o = iter.next();
			o.accept(this);
			if (iter.hasNext()) {
				out.append(", ");
			}
		}
		if (!inlineTodo) {
			out.replace(start, out.length(), context.escapeComment(out.substring(start)));
			out.append("*/");
		}
		out.append(' ');
	}

	/**
	 * Unwraps grouping nodes first. Comparisons, and/or, and logical not count as boolean; every
	 * other node, including a function call such as IF THEN ELSE, counts as numeric.
	 */
	private boolean isBooleanValued(Visitable o) {
		while (o instanceof GroupNode2) {
			o = ((GroupNode2) o).getInner();
		}
		if (o instanceof BinaryOperation) {
			BinaryOperation binOp = (BinaryOperation) o;
			switch (binOp.getOperator()) {
			case and:
			case or:
			case equals:
			case notEquals:
			case less:
			case greater:
			case lessEquals:
			case greaterEquals:
				return true;
			}
		} else if (o instanceof UnaryExpression) {
			UnaryExpression unOp = (UnaryExpression) o;
			switch (unOp.getOperator()) {
			case not:
				return true;
			}
		}
		return false;
	}

	private void warnArgCount(ChoiceNode choiceElement, int requiredArgs) {
		// Logged without a variable argument, unlike the other log calls here.
		context.getMessageLog().log(LogLevel.WARNING, ConverterMessages.WRONG_ARGUMENT_COUNT, choiceElement.getFunctionName(),
				choiceElement.getOperands().size(), requiredArgs);
	}

	/**
	 * Returns false when the key is not a distribution, or when the operand count is wrong, in
	 * which case it also warns; the caller then tries the remaining cases. For example, RANDOM
	 * NORMAL with five operands becomes "normal( a, b, c, d, getRandomNumberGenerator( s ) )", or
	 * "normal( a, b, c, d )" when s is the literal 0.
	 */
	private boolean tryAppendDistribution(String sdQualifiedName, ChoiceNode choiceElement) {
		List<Visitable> args = choiceElement.getOperands();
		DistributionSpec dist = distributions.get(sdQualifiedName);
		if (dist != null) {
			if (args.size() == dist.argCount) {
				int start = out.length();
				int refsCount = referencedNames.size();

				out.append(dist.functionName).append('(');
				if (args.size() > 0) {
					out.append(' ');
					// max is the index of the last operand before the seed, so the seed is left
					// for appendSeedArg.
					int max = args.size() - 2;
					for (int i = 0; i <= max; ++i) {
						// don't move seed argument
						args.get(i).accept(this);
						if (i < max)
							out.append(", ");
					}
					appendSeedArg(args);
					out.append(' ');
				}
				out.append(')');
				extractRandomVariable(start, refsCount);
				return true;
			} else {
				warnArgCount(choiceElement, dist.argCount);
			}
		}
		return false;
	}

	/**
	 * Handles a single-operand aggregate. A direct array reference pushes a scope naming the
	 * method, so visit(SequenceNode) emits "arr.sum( ... )". Any other operand is moved into a new
	 * flattened auxiliary array that is aggregated instead. vector_select matches nothing and
	 * returns false.
	 */
	private boolean tryAppendAggregate(String functionName, List<Visitable> operands) {
		String aggregate = aggregateFunctions.get(functionName);
		if (aggregate != null && operands.size() == 1) {
			Visitable operand = operands.get(0);
			if (operand instanceof SequenceNode) {
				// the aggregate is called directly on the referenced array
				scopeStack.addFirst(new ArgScope(aggregate));
				operand.accept(this);
				scopeStack.removeFirst();
				return true;
			} else {
				// variable is declared as DynamicVariable, so this test fails only when it is
				// null.
				if (!(this.variable instanceof DynamicVariable)) {
					return false;
				}
				// The scope collects the dimensions referenced through negated subscripts while
				// the operand is translated into the output, which here serves as a scratch
				// buffer.
				LinkedHashMap<String, Integer> indexedDimensions = new LinkedHashMap<String, Integer>();
				scopeStack.addFirst(new ArgScope(indexedDimensions));
				int expressionStart = out.length();
				int refsCount = referencedNames.size();
				operand.accept(this);
				ArgScope scope = scopeStack.removeFirst();
				DynamicVariable auxResult = this.variable;
				// same order dimensions for function call and new array
				int extraDimCount = 0;
				List<Dimension> dims = new ArrayList<Dimension>();
				// For an array target, the dimensions named in the assignment's subscripts come
				// first. They stay fixed in the aggregate call, while the dimensions collected
				// from the operand are aggregated over.
				if (auxResult.isArray()) {
					ReflectiveNode parent = rootExpression.getParent();
					if (parent instanceof Assignment) {
						Assignment assignment = (Assignment) parent;
						if (assignment.getSubscripts() != null) {
							for (LiteralNode sg : assignment.getSubscripts()) {
								AbstractModelElement element = context.findElement(sg.getText(), false, false, false);
								if (element instanceof Dimension) {
									dims.add((Dimension) element);
								}
							}
						}
					} else {
						if (parent == null) {
							parent = rootExpression;
						}
						context.getMessageLog().log(LogLevel.SEVERE, this.variable, ConverterMessages.ARRAY_ASSIGNMENT_EXPECTED,
								parent.getLine(), parent.getColumn());
					}

				}
				extraDimCount = dims.size();
				for (Map.Entry<String, Integer> e : scope.indexes.entrySet()) {
					AbstractModelElement element = context.findElement(e.getKey(), true, false, false);
					if (element instanceof Dimension) {
						dims.add((Dimension) element);
					}
				}
				// The operand's text is removed from the output and becomes the custom expression
				// of the new array.
				String expression = out.substring(expressionStart, out.length());
				out.delete(expressionStart, out.length());
				AuxVariable array = context.createNamedElement(AuxVariable.class,
						uniqueName(currentName() + "_flatterned"), this.variable);
				array.setArray(true);
				array.setDimensions(dims);
				CustomExpression customExpression = ModelFactory.create(CustomExpression.class);
				customExpression.setCoordinates(toDimensionRefs(dims));
				customExpression.setExpression(expression);
				array.addCustomExpression(customExpression);
				array.setDescription(String.format(ConverterMessages.FLATTENED_ARRAY_DESCRIPTION, aggregate, variable));
				// Fixed dimensions are passed by name and aggregated ones as INDEX_CAN_VARY. For
				// example, target subscript D plus operand dimension E gives "x_flatterned.sum( D,
				// INDEX_CAN_VARY )".
				appendText(array.getName()).append('.').append(aggregate).append("( ");
				for (int i = 0; i < dims.size(); ++i) {
					out.append(i < extraDimCount ? dims.get(i).getName() : ExpressionTranslator.INDEX_CAN_VARY);
					if (i + 1 < dims.size()) {
						out.append(", ");
					}
				}
				out.append(" )");
				// names referenced by the expression are replaced by the new array
				Set<String> newNames = new HashSet<String>();
				// Names referenced inside the operand become dependencies of the new array, and
				// the expression now refers only to the array.
				while (referencedNames.size() > refsCount) {
					newNames.add(referencedNames.remove(referencedNames.size() - 1));
				}
				referencedNames.add(array.getName());
				context.linkDependencies(array, newNames);
				return true;
			}
		} else if ("vector_select".equals(functionName)) {
		}
		return false;
	}

	/**
	 * Registers and returns the prefix if it is unused; otherwise it tries "prefix_2", "prefix_3"
	 * and so on until one is free. Names are reserved only in usedIdentifiers, which reset clears.
	 */
	private String uniqueName(String prefix) {
		String name = prefix;
		if (!usedIdentifiers.add(name)) {
			prefix = prefix + "_";
			for (int i = 2;; ++i) {
				name = prefix + i;
				if (usedIdentifiers.add(name)) {
					break;
				}
			}
		}
		return name;
	}

	private List<ISliceItemReference> toDimensionRefs(List<Dimension> dims) {
		List<ISliceItemReference> result = new ArrayList<ISliceItemReference>(dims.size());
		for (Dimension dimension : dims) {
			result.add(new DimensionReference(dimension));
		}
		return result;
	}

	/**
	 * Replaces the text written since start with the name of a new constant auxiliary variable.
	 * Its initial value is that expression, and the time-step event reassigns it each step. For
	 * variable x, "normal( 0, 1 )" becomes "x_random" and the event action gains "x_random =
	 * normal( 0, 1 );".
	 */
	private void extractRandomVariable(int start, int refsCount) {
		ensureTimeStepEvent();
		String expression = out.substring(start, out.length());
		out.delete(start, out.length());

		AuxVariable temp = context.createNamedElement(AuxVariable.class, uniqueName(currentName() + "_random"),
				variable);
		temp.setConstant(true);
		temp.setValue(expression);
		temp.setDescription(String.format(ConverterMessages.RANDOM_VARIABLE_DESCRIPTION, variable));
		// timeStepEvent is set here because ensureTimeStepEvent just ran, and reset clears both
		// the event and its reserved name together.
		timeStepEvent.setAction(timeStepEvent.getAction() + temp.getName() + " = " + expression + ";" + newline);
		appendText(temp.getName());

		// Names referenced inside the random call are dropped, and the expression is recorded as
		// depending on the new variable instead.
		while (referencedNames.size() > refsCount) {
			referencedNames.remove(referencedNames.size() - 1);
		}
		referencedNames.add(temp.getName());
	}

	private String currentName() {
		// Returns "_" when no variable is set, which also becomes the prefix of any helper names
		// created then.
		return variable != null ? variable.getName() : "_";
	}

	private void ensureTimeStepEvent() {
		// Created once: a cyclic timeout event that first fires at the model's initial time and
		// then recurs every TIME_STEP in model time units. Its action starts empty and is extended
		// by extractRandomVariable.
		if (usedIdentifiers.add(TIME_STEP_EVENT_NAME)) {
			ensureTimeStepConstant();
			timeStepEvent = context.createNamedElement(Event.class, TIME_STEP_EVENT_NAME, null);
			timeStepEvent.setTriggerType(EventTriggerTypeEnum.timeout);
			timeStepEvent.setMode(EventTimeoutModeEnum.cyclic);
			RecurringEventProperties timeoutEventProperties = timeStepEvent.getTimeoutEventProperties();
			timeoutEventProperties.setOccurrenceAtTime(true);
			timeoutEventProperties.setOccurrenceTimeCode(new CodeUnitValue(String.valueOf(context.getInitialTime()),
					TimeUnits.valueOf(context.getModel().getModelTimeUnit())));
			timeoutEventProperties.setRecurrenceCode(new CodeUnitValue(TIME_STEP, TimeUnits.valueOf(context.getModel()
					.getModelTimeUnit())));
			timeStepEvent.setAction("");
			timeStepEvent.setDescription(ConverterMessages.TIME_STEP_EVENT_DESCRIPTION);
		}
	}

	private void ensureTimeStepConstant() {
		// Created once, as a constant holding the model's time-step text.
		if (usedIdentifiers.add(TIME_STEP)) {
			AuxVariable timeStep = context.createNamedElement(AuxVariable.class, TIME_STEP, null);
			timeStep.setName(TIME_STEP);
			timeStep.setConstant(true);
			timeStep.setValue(String.valueOf(context.getTimeStepText()));
			timeStep.setDescription(ConverterMessages.TIME_STEP_DESCRIPTION);
		}
	}

	/**
	 * The last operand is the seed. A literal 0 appends nothing, so the target function's default
	 * generator applies. Any other seed appends ", getRandomNumberGenerator( seed )", and the
	 * first such use creates that function and its generator map.
	 */
	private void appendSeedArg(List<Visitable> args) {
		Visitable last = args.get(args.size() - 1);
		if (last instanceof NumericLiteral && ModelConverter.parseLongConstant((NumericLiteral) last) == 0) {
			return;
		}
		if (usedIdentifiers.add(RANDOM_GENERATOR_FUNCTION)) {
			Function getRN = context.createNamedElement(Function.class, RANDOM_GENERATOR_FUNCTION, null);
			List<MethodArgument> arguments = new ArrayList<MethodArgument>(1);
			arguments.add(new MethodArgument("noiseStreamID", "double"));
			getRN.setArguments(arguments);
			getRN.setReturnModificator(ReturnModificatorEnum.RETURNS_VALUE);
			getRN.setReturnType("Random");
			getRN.setStaticFunction(false);
			getRN.setAccess(AccessTypeEnum.defaultAccess);
			// At run time, stream 0 returns the engine's default generator, and any other stream
			// id gets one cached java.util.Random seeded with that id. A seed expression that
			// evaluates to 0 therefore behaves like the literal 0.
			getRN.setBody(String.format(
					"int s = (int) noiseStreamID;%n"
							+ "if ( s == 0 ) {%n"
							+ "\treturn getEngine().getDefaultRandomGenerator();%n"
							+ "}%n"
							+ "Random r = %s.get( s );%n"
							+ "if ( r == null ) {%n"
							+ "\tr = new java.util.Random( s );%n"
							+ "\t_randomNumberGenerators.put( s, r );%n" + "}%n" + "return r;",
					RANDOM_GENERATORS_FIELD));
			getRN.setDescription(ConverterMessages.RANDOM_GENERATOR_FUNCTION_DESCRIPTION);

			PlainVariable randomNumberGenerators = context.createNamedElement(PlainVariable.class,
					RANDOM_GENERATORS_FIELD, null);
			randomNumberGenerators.setType("Map<Integer, Random>");
			randomNumberGenerators.setInitialValue(new CodeValue("new HashMap<Integer, Random>()"));
			randomNumberGenerators.setAccessType(AccessTypeEnum.privateAccess);
			randomNumberGenerators.setDescription(ConverterMessages.RANDOM_GENERATORS_FIELD_DESCRIPTION);
		}
		out.append(", ").append(RANDOM_GENERATOR_FUNCTION).append("( ");
		last.accept(this);
		out.append(" )");
	}

	/**
	 * Starts a new line first when the string would push the current line past the page width
	 * limit; for example, with limit 80, a line of 75 characters and a 10-character string. It
	 * never wraps at the very start of the output, and a string longer than the limit is still
	 * written whole. Direct out.append calls do no wrapping.
	 */
	private StringBuilder appendText(String string) {
		if (out.length() > 0 && out.length() - lineStart + string.length() > context.getMaxPageSize()) {
			newLine();
		}

		out.append(string);

		return out;
	}

	/**
	 * Updates lineStart so that appendText measures only the current line.
	 */
	private StringBuilder newLine() {
		out.append(newline);
		lineStart = out.length();
		return out;
	}

	@Override
	public void visit(TextNode textNode) {
		// Records the raw source text, not the resolved name. Time variables are replaced by their
		// fixed target expressions, and their constants are created on first use.
		referencedNames.add(textNode.getText());
		String key = ModelConverter.toLookupKey(textNode.getText());
		String name = timeVariables.get(key);
		if (name != null) {
			if (TIME_STEP.equals(name)) {
				ensureTimeStepConstant();
			} else if (SAVEPER.equals(name)) {
				ensureSaveperConstant();
			}
		} else {
			name = context.resolveName(textNode.getText(), variable);
		}
		appendText(name);
	}

	/**
	 * Copies the current dataset update recurrence into a new constant, then points that
	 * recurrence at the constant. The value must be read before the overwrite, or the constant
	 * would refer to itself.
	 */
	private void ensureSaveperConstant() {
		if (usedIdentifiers.add(SAVEPER)) {
			AuxVariable saveper = context.createNamedElement(AuxVariable.class, SAVEPER, null);
			saveper.setConstant(true);
			saveper.setDescription(ConverterMessages.SAVEPER_DESCRIPTION);
			saveper.setValue(context.getMainClass().getDatasetsUpdateTimeProperties().getRecurrenceCode().getCode());
			context.getMainClass()
					.getDatasetsUpdateTimeProperties()
					.setRecurrenceCode(
							new CodeUnitValue(saveper.getName(), TimeUnits.valueOf(context.getModel()
									.getModelTimeUnit())));
		}
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void visit(UnaryExpression unOp) {
		boolean needParens = false;
		switch (unOp.getOperator()) {
		case positive:
			out.append('+');
			break;
		case negative:
			out.append('-');
			break;
		case not:
			// Logical not coerces its operand and wraps it, so "NOT x" becomes "!(x != 0)".
			out.append('!').append('(');
			needParens = true;
			break;
		}
		if (needParens)

			appendOperand(unOp.getOperand());
		else
			unOp.getOperand().accept(this);

		if (needParens) {
			out.append(')');
		}
	}

	@Override
	public void visit(IgnoreNode ignoreNode) {
		ignoreNode.getWrapped().accept(this);
		StringBuilder sb = new StringBuilder();
		for (Iterator<String> it = ignoreNode.getIgnoredNames().iterator(); it.hasNext();) {
			sb.append(it.next());
			if (it.hasNext()) {
				sb.append(", ");
			}
		}
		String ignoredRefs = sb.toString();
		context.getMessageLog().log(LogLevel.WARNING, variable, ConverterMessages.IGNORED_REFERENCES, currentName(), ignoredRefs);
		out.append(" /* TODO: ");
		out.append(String.format(ConverterMessages.IGNORED_REFERENCES_TODO, context.escapeComment(ignoredRefs)));
		out.append(" */");
	}

	/**
	 * Runs in one of two modes. In direct mode functionName names the aggregate method to call on
	 * the array. In flattening mode indexes holds, for each dimension, the largest number of
	 * negated references seen in any single array access, and usage counts the current access.
	 */
	private static class ArgScope {

		private final String functionName;
		private final LinkedHashMap<String, Integer> indexes;
		private final LinkedHashMap<String, Integer> usage;

		private ArgScope(String functionName) {
			this.functionName = functionName;
			this.indexes = null;
			this.usage = null;
		}

		private ArgScope(LinkedHashMap<String, Integer> indexedDimensions) {
			this.functionName = null;
			this.indexes = indexedDimensions;
			this.usage = new LinkedHashMap<String, Integer>();
		}

	}

	@Override
	public void visit(SequenceNode sequence) {
		// Sets arrayAccessed and writes the resolved array name. It then uses a method call when
		// an aggregate scope gives one, ".get( ... )" when the target variable is not an array,
		// and "[ ... ]" indexing otherwise.
		arrayAccessed = true;
		referencedNames.add(sequence.getLabel());
		appendText(context.resolveName(sequence.getLabel(), variable));

		ArgScope argScope = scopeStack.peek();

		String function = argScope != null ? argScope.functionName : null;
		if (function == null && variable instanceof DynamicVariable && !variable.isArray()) {
			function = "get";
		}
		if (function != null) {
			out.append('.').append(function).append("( ");
		} else {
			out.append("[ ");
		}
		for (Iterator<LiteralNode> iter = sequence.getItems().iterator(); iter.hasNext();) {
			iter.next().accept(this);
			if (iter.hasNext()) {
				out.append(", ");
			}
		}

		// Merges this access's counts into the running maxima. For example, a[!d, !d] counts d
		// twice and raises indexes[d] to 2 if it was lower, then usage is cleared for the next
		// access.
		if (argScope != null && argScope.indexes != null) {
			// transfer last used array indexes from arg scope to this->indexes
			for (Map.Entry<String, Integer> i : argScope.usage.entrySet()) {
				Integer size = argScope.indexes.get(i.getKey());
				if (size == null || i.getValue() > size.intValue()) {
					// new size is bigger, replace
					argScope.indexes.put(i.getKey(), i.getValue());
				}
			}
			argScope.usage.clear();
		}

		out.append((function != null) ? " )" : " ]");
	}

	@Override
	public void visit(LiteralNode variableReference) {
		// A negated subscript outside a flattening scope prints INDEX_CAN_VARY instead of its
		// name. Inside one, it is counted under its lookup key and printed by name, so the
		// flattened array's expression refers to the dimension.
		String name = context.resolveDisplayName(variableReference.getText(), variable);
		if (variableReference.isNegated()) {
			LinkedHashMap<String, Integer> usage = null;
			ArgScope argScope = scopeStack.peek();
			if (argScope != null) {
				usage = argScope.usage;
			}
			if (usage == null) {
				out.append(INDEX_CAN_VARY);
				return;
			}
			String text = ModelConverter.toLookupKey(variableReference.getText());
			Integer size = usage.get(text);
			if (size == null) {
				size = 1;
			} else {
				size += 1;
			}
			usage.put(text, size);
		}
		out.append(name);
	}

	@Override
	public void visit(ArrayLiteral arrayLiteral) {
		reportTodo(arrayLiteral, LogLevel.SEVERE, ConverterMessages.ARRAY_LITERAL_NOT_SUPPORTED, currentName());
	}

	@Override
	public void visit(ListNode listNode) {
		ReflectiveNode parent = listNode.getParent();
		// The enclosing function name is included in the message when the list is a call argument,
		// and "<?>" otherwise.
		reportTodo(listNode, LogLevel.ERROR, ConverterMessages.LIST_NOT_SUPPORTED, currentName(),
				(parent instanceof ChoiceNode ? ((ChoiceNode) parent).getFunctionName() : "<?>"));
	}

	private void reportTodo(ReflectiveNode node, LogLevel level, String msg, Object... params) {
		context.getMessageLog().log(level, variable, msg + " " + ConverterMessages.MANUAL_CONVERSION_NOTE, params);
		out.append(" /* TODO: ");
		StringBuilder sb = new StringBuilder();
		node.appendDescription(sb);
		out.append(context.escapeComment(sb.toString()));
		out.append("*/");
	}

	/**
	 * Function common name -> MireMex string
	 */
	private final Map<String, String> functionNames = new HashMap<String, String>();

	/**
	 * Maps a distribution's lookup key to its target function name and the exact operand count it
	 * requires.
	 */
	private final Map<String, DistributionSpec> distributions;

	private final Map<String, String> aggregateFunctions;

	/**
	 * Maps a lookup key to extra message text for a function that has no translation.
	 */
	private final Map<String, String> unsupportedMessages;

	/**
	 * Compares by function name and argument count. In this class it is used only as a map value.
	 */
	private static final class DistributionSpec {
		private final String functionName;
		private final int argCount;

		public DistributionSpec(String functionName, int args) {
			this.functionName = functionName;
			this.argCount = args;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((functionName == null) ? 0 : functionName.hashCode());
			result = prime * result + argCount;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			DistributionSpec other = (DistributionSpec) obj;
			if (functionName == null) {
				if (other.functionName != null) {
					return false;
				}
			} else if (!functionName.equals(other.functionName)) {
				return false;
			}
			if (argCount != other.argCount) {
				return false;
			}
			return true;
		}
	}

	/**
	 * The single output buffer shared by every visit method. Several cases also write into it
	 * temporarily and cut the text back out to capture a translated operand.
	 */
	private final StringBuilder out = new StringBuilder();
	/**
	 * Offset in out where the current line begins, kept by newLine and read by appendText.
	 */
	private int lineStart = 0;
	private final String newline = System.getProperty("line.separator");
	/**
	 * The variable whose expression is being translated. It may be null, in which case currentName
	 * supplies "_".
	 */
	private DynamicVariable variable = null;
	private final List<String> referencedNames = new ArrayList<String>();
	// set when an array element is accessed during translation
	private boolean arrayAccessed = false;
	private Visitable rootExpression;
	private final ModelConverter context;
	private boolean initialContext;

	/**
	 * Names reserved for helper elements. It survives translate calls, so each shared helper is
	 * created only once until reset.
	 */
	private final Set<String> usedIdentifiers = new HashSet<String>();
	/**
	 * Created by ensureTimeStepEvent; extractRandomVariable appends an assignment to its action
	 * for each random variable.
	 */
	private Event timeStepEvent = null;
	private final Map<String, String> timeVariables;

	private final LinkedList<ArgScope> scopeStack;

	private static final String GAME_FUNCTION = "game";

	/**
	 * Written literally into generated code for an index that is aggregated over instead of fixed.
	 */
	private static final String INDEX_CAN_VARY = "INDEX_CAN_VARY";
	private static final String NPV_FUNCTION = "npv";
	private static final String NPVE_FUNCTION = "npve";
	private static final String TIME_STEP = "TIME_STEP";
	private static final String SAVEPER = "SAVEPER";
	private static final String RANDOM_GENERATOR_FUNCTION = "getRandomNumberGenerator";
	private static final String RANDOM_GENERATORS_FIELD = "_randomNumberGenerators";
	static final String SINTEG_FUNCTION = "sinteg";
	private static final String SINTEG_HELPER_NAME = "SINTEG_helper";

	private static final String TIME_STEP_EVENT_NAME = "_VensimTimeStepEvent";
}
