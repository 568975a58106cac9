/*
 * Node pairing a name with an optional list of values. describe writes "(name:a,b,c)" when the
 * list exists and only the bare name when the list is null.
 */
package com.miremex.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Named list of lines
 */
public class NamedList extends ReflectiveNode {
    private final String name;
    private final List<String> values;

    public NamedList(int line, int column, String name, List<String> values) {
        super(line, column);
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }

    @Override
    void describe(Set<ReflectiveNode> visited, StringBuilder out) {
        if (values != null) {
            out.append('(').append(name).append(':');
            // hasNext decides whether a comma follows, so no comma trails the last value; an empty
            // list gives "(name:)" and a single value "x" gives "(name:x)".
            for (Iterator<String> it = values.iterator(); it.hasNext(); ) {
                String s = it.next();
                out.append(s);
                if (it.hasNext()) {
                    out.append(',');
                }
            }
            out.append(')');
        } else {
            out.append(name);
        }
    }
}
