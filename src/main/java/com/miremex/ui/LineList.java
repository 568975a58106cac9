/*
 * Node holding a list of text lines; describe writes each line followed by a newline, in list
 * order.
 */
package com.miremex.ui;

import java.util.List;
import java.util.Set;

/**
 * List of lines
 */
public class LineList extends ReflectiveNode {

    public static final String PREFIX = ":L\u007f<%^E!@";
    private final List<String> lines;

    /**
     * The list is kept as the given reference, and getLines returns that same reference.
     */
    public LineList(int line, int column, List<String> lines) {
        super(line, column);
        this.lines = lines;
    }

    public List<String> getLines() {
        return this.lines;
    }

    @Override
    void describe(Set<ReflectiveNode> visited, StringBuilder out) {
        for (String s : lines) {
            out.append(s).append("\n");
        }
    }
}
