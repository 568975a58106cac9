package com.miremex.ui;

import java.util.List;
import java.util.Set;

/**
 * Named assignment with one of three operators. The value may be null.
 */
public class Assignment extends ItemGroup {

  /** Type of assignment operator. */
  public enum AssignmentType {
    /** Plain assignment <code>=</code>. */
    NORMAL {
      @Override
      public String getSymbol() {
        return "=";
      }
    },
    /** Plain assignment <code>==</code> which marks elements as unchangeable. */
    UNCHANGEABLE {
      @Override
      public String getSymbol() {
        return "==";
      }
    },
    /** String assignment <code>:IS:</code>. */
    STRING {
      @Override
      public String getSymbol() {
        return ":IS:";
      }
    };

    /**
     * Returns the symbol of this assignment type.
     *
     * @return the assignment symbol
     */
    public abstract String getSymbol();
  }

  private final Visitable value;
  private final AssignmentType type;

  public Assignment(int line, int column, String name, List<LiteralNode> except, List<List<LiteralNode>> subs, Visitable value, AssignmentType type) {
    super(line, column, name, except, subs);
    this.value = value;
    // Only a non-null value is parented to this node.
    if (this.value != null) {
      this.value.setParent(this);
    }
    this.type = type;
  }

  public String getName() { return name; }

  public Visitable getValue() {
    return value;
  }

  public AssignmentType getType() {
    return type;
  }

  /**
   * Whether the value is a call of INITIAL or REINITIAL, worked out once at the start.
   */
  public boolean isInitial() {
    if (!(value instanceof ChoiceNode)) {
      return false;
    }
    String function = ModelConverter.toLookupKey(((ChoiceNode) value).getFunctionName());
    return ModelConverter.INITIAL_KEY.equals(function) || ModelConverter.REINITIAL_KEY.equals(function);
  }

  @Override
  void describe(Set<ReflectiveNode> done, StringBuilder sb) {
    super.describe(done, sb);
    // The symbol follows the inherited description directly, with no spaces. A null value writes
    // the symbol alone.
    sb.append(type.getSymbol());
    if (value != null) {
      value.describe(done, sb);
    }
  }
}
