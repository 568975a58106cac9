/*
 * Holds a link from a source element to an optional target, with an optional label and a
 * supersedes flag, and makes itself the parent of the source and target. describe writes the
 * source, target, label and flag as sections divided by tab-tilde lines and closes with a bar
 * line. withSource builds a copy at the same position with only the source replaced.
 */
package com.miremex.ui;

import java.util.Set;

/**
 * Link from a source element to an optional target, with an optional label
 */
public class Association extends GridPosition {
    private final SizedElementBase source;
    private final IndexedExpression target;
    private final String label;
    private final boolean supersedes;
    private final MacroRule metadata;

    public Association(int line, int column, SizedElementBase source, IndexedExpression target, String label,
                       boolean supersedes, MacroRule metadata) {
        super(line, column);
        this.source = source;
        this.target = target;
        this.label = label;
        this.supersedes = supersedes;
        this.metadata = metadata;
        // A null source or target is accepted here, and the parent link is set only for the
        // children that are present.
        if (source != null) {
            source.setParent(this);
        }
        if (target != null) {
            target.setParent(this);
        }
    }

    public SizedElementBase getSource() {
        return source;
    }

    public IndexedExpression getTarget() {
        return target;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSupersedes() {
        return supersedes;
    }

    public MacroRule getMetadata() {
        return metadata;
    }

    @Override
    void describe(Set<ReflectiveNode> visited, StringBuilder out) {
        source.describe(visited, out);
        out.append("\n\t~");
        // An absent target, label or flag leaves its section empty, so the separators stay in the
        // same places.
        if (target != null) {
            target.describe(visited, out);
        }
        out.append("\n\t~");
        if (label != null) {
            out.append(label);
        }
        out.append("\n\t~");
        if (supersedes) {
            out.append(":SUP");
        }
        out.append("\n\t|\n");
    }

    /**
     * All fields are final, so this returns a new instance; the constructor also resets the shared
     * target's parent to the copy.
     */
    public Association withSource(SizedElementBase newSource) {
        return new Association(getLine(), getColumn(), newSource, target, label, supersedes, metadata);
    }
}
