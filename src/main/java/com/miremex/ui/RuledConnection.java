/*
 * Binary operation node that places an ordered list of arrow options between its operator and its
 * right operand.
 */
package com.miremex.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RuledConnection extends BinaryOperation {
    public enum ArrowOption {
        ignore, atLeastOnce, crossing
    }

    /**
     * Maps each option to the label written in output; all three enum values have an entry, so get
     * never returns null here.
     */
    private static final Map<ArrowOption, String> OPTION_LABELS = new HashMap<ArrowOption, String>();

    static {
        OPTION_LABELS.put(ArrowOption.ignore, ":IGNORE:");
        OPTION_LABELS.put(ArrowOption.atLeastOnce, ":AT LEAST ONCE:");
        OPTION_LABELS.put(ArrowOption.crossing, ":CROSSING:");
    }

    private final List<ArrowOption> options;

    public RuledConnection(int line, int column, Visitable left, Visitable right, Operator operator,
            List<ArrowOption> options) {
        super(line, column, left, right, operator);
        // Stores the caller's list reference; a null list makes formatOptions and describe throw
        // when they iterate it.
        this.options = options;
    }

    public List<ArrowOption> getOptions() {
        return options;
    }

    public String formatOptions() {
        StringBuilder strBldr = new StringBuilder();
        for (ArrowOption option : options) {
            strBldr.append(OPTION_LABELS.get(option)).append(' ');
        }
        return strBldr.toString();
    }

    /**
     * Writes left operand, operator symbol, each option label, then right operand; options
     * [atLeastOnce, crossing] put ":AT LEAST ONCE: :CROSSING: " before the right side.
     */
    @Override
    void describe(Set<ReflectiveNode> visited, StringBuilder stringBuilder) {
        getLeft().describe(visited, stringBuilder);
        stringBuilder.append(' ').append(SYMBOLS.get(getOperator())).append(' ');
        for (ArrowOption option : options) {
            stringBuilder.append(OPTION_LABELS.get(option)).append(' ');
        }
        getRight().describe(visited, stringBuilder);
    }
    
	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}
}
