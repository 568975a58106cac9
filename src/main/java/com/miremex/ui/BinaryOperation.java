/*
 * Represents a two-operand expression node: a left and a right child joined by one of thirteen
 * operators, each mapped to its source symbol in a shared static table. Both children are made to
 * point back to this node as their parent, and only the right operand can be replaced later.
 * describe writes "left symbol right" into the buffer by recursing into both operands.
 */
package com.miremex.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BinaryOperation extends Visitable {

  public enum Operator {
    /** <code>:OR:</code> operator. */
    or,
    /** <code>:AND:</code> operator. */
    and,
    /** <code>^</code> operator. */
    pow,
    /** <code>=</code> operator. */
    equals,
    /** <code>&lt;&gt;</code> operator. */
    notEquals,
    /** <code>&lt;</code> operator. */
    less,
    /** <code>&gt;</code> operator. */
    greater,
    /** <code>&lt;=</code> operator. */
    lessEquals,
    /** <code>&gt;=</code> operator. */
    greaterEquals,
    /** <code>+</code> operator. */
    plus,
    /** <code>-</code> operator. */
    minus,
    /** <code>*</code> operator. */
    times,
    /** <code>/</code> operator. */
    divide
  }

  private final Visitable left;
  /**
   * Not final, unlike left and operator, because setRight may replace it after construction.
   */
  private Visitable right;
  private final Operator operator;

  public BinaryOperation(int line, int column, Visitable left, Visitable right, Operator operator) {
    super(line, column);
    this.left = left;
    this.right = right;
    this.operator = operator;
    if (left != null) {
      left.setParent(this);
    }
    if (right != null) {
      right.setParent(this);
    }
  }

  public Visitable getLeft() {
    return left;
  }

  public Visitable getRight() {
    return right;
  }

  public void setRight(Visitable right) {
    // The old operand is detached only if it still points here, so a child already adopted by
    // another node keeps that link.
    if (this.right != null && this.right.getParent() == this) {
      this.right.setParent(null);
    }
    this.right = right;
    if (this.right != null) {
      this.right.setParent(this);
    }
  }

  /**
   * Filled once in the static block below with one entry for every Operator constant; getSymbol
   * and describe both read it.
   */
  protected static final Map<Operator, String> SYMBOLS = new HashMap<Operator, String>();


  static {
    SYMBOLS.put(Operator.or, ":OR:");
    SYMBOLS.put(Operator.and, ":AND:");
    SYMBOLS.put(Operator.pow, "^");
    SYMBOLS.put(Operator.equals, "=");
    SYMBOLS.put(Operator.notEquals, "<>");
    SYMBOLS.put(Operator.less, "<");
    SYMBOLS.put(Operator.greater, ">");
    SYMBOLS.put(Operator.lessEquals, "<=");
    SYMBOLS.put(Operator.greaterEquals, ">=");
    SYMBOLS.put(Operator.plus, "+");
    SYMBOLS.put(Operator.minus, "-");
    SYMBOLS.put(Operator.times, "*");
    SYMBOLS.put(Operator.divide, "/");
  }

  public Operator getOperator() {
    return operator;
  }

  public String getSymbol() {
    return SYMBOLS.get(operator);
  }

  @Override
  void describe(Set<ReflectiveNode> done, StringBuilder sb) {
    // Neither operand is checked for null here, so both must be set by the time the node is
    // described, although the constructor accepts null.
    left.describe(done, sb);
    sb.append(' ').append(SYMBOLS.get(operator)).append(' ');
    right.describe(done, sb);
  }

  @Override
  public void accept(ElementVisitor v) {
    v.visit(this);
  }
}
