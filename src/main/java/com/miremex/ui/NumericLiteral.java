/*
 * Abstract base for numeric literal nodes, which keep their source text.
 */
package com.miremex.ui;

public abstract class NumericLiteral extends TextElement2 {
  public NumericLiteral(int line, int column, String text) {
    super(line, column, text);
  }
}
