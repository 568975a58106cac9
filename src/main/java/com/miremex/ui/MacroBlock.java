/*
 * Represents a macro definition: a name, required and optional parameter names, a body of child
 * positions adopted as children, and a rule. describe writes it back in source form: the header,
 * then each body item, then the end marker.
 */
package com.miremex.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MacroBlock extends GridPosition {

  private final String name;
  private final List<String> parameters;
  private final List<String> optionalParameters;
  private final List<GridPosition> body;
  private final MacroRule rule;

  public MacroBlock(int line, int column, String name, List<String> parameters,
                    List<String> optionalParameters, List<GridPosition> body, MacroRule rule) {
    super(line, column);
    this.name = name;
    this.parameters = parameters;
    this.optionalParameters = optionalParameters;
    this.body = body;
    for (GridPosition e : body) {
      e.setParent(this);
    }
    this.rule = rule;
  }

  public String getName() { return name; }

  public List<String> getParameters() {
    return parameters;
  }

  public List<String> getOptionalParameters() { return optionalParameters; }

  public List<GridPosition> getBody() {
    return body;
  }

  public MacroRule getRule() {
    return rule;
  }

  @Override
  void describe(Set<ReflectiveNode> done, StringBuilder sb) {
    // Example: name M with parameters [a,b] and optional [c] gives ":MACRO: M(a,b:c)" and a
    // newline. With no optional parameters, the colon is left out.
    sb.append(":MACRO: ").append(name).append('(');
    for (Iterator<String> it = parameters.iterator(); it.hasNext(); ) {
      sb.append(it.next());
      if (it.hasNext()) {
        sb.append(',');
      }
    }
    if (!optionalParameters.isEmpty()) {
      sb.append(':');
      for (Iterator<String> it = optionalParameters.iterator(); it.hasNext(); ) {
        sb.append(it.next());
        if (it.hasNext()) {
          sb.append(',');
        }
      }
    }
    sb.append(")\n");
    // Each body item appends its own text; nothing is inserted between items here.
    for (GridPosition e : body) {
      e.describe(done, sb);
    }
    sb.append(":END OF MACRO:\n");
  }
}
