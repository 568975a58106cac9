/*
 * Holds a named rule with one pattern and a list of alternatives, and writes them in describe as
 * tab-indented lines ending with a '|' line. MacroBlock stores one as its rule.
 */
package com.miremex.ui;

import java.util.List;
import java.util.Set;

public class MacroRule extends GridPosition {
  private final String name;
  private final String pattern;
  private final List<String> alternatives;

  /**
   * Nothing is parented here, since every field is a string or a list of strings. The alternatives
   * list is kept as passed, so later changes to the caller's list show up in describe.
   */
  public MacroRule(int line, int column, String name, String pattern, List<String> alternatives) {
    super(line, column);
    this.name = name;
    this.pattern = pattern;
    this.alternatives = alternatives;
  }

  public String getName() {
    return name;
  }

  public String getPattern() {
    return pattern;
  }

  public List<String> getAlternatives() {
    return alternatives;
  }

  @Override
  void describe(Set<ReflectiveNode> done, StringBuilder sb) {
    // Writes for example "r\n\t~p\n\t~q\n\t|\n". With null alternatives only the pattern line is
    // written.
    sb.append(name).append("\n\t~").append(pattern);
    if (alternatives != null) {
      for (String alternative : alternatives) {
        sb.append("\n\t~").append(alternative);
      }
    }
    sb.append("\n\t|\n");
  }
}
