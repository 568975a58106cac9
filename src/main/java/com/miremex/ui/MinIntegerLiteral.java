/*
 * Numeric literal node that reports whether its text is exactly 2147483648, one more than the
 * largest int value.
 */
package com.miremex.ui;

public class MinIntegerLiteral extends NumericLiteral {
  public MinIntegerLiteral(int line, int column, String text) {
    super(line, column, text);
  }

  public final boolean isMinIntegerLiteral() {
    if (text == null || text.length() != 10 || !text.equals("2147483648")) {
      return false;
    }
    return true;
  }

  @Override
  public void accept(ElementVisitor v) {
    v.visit(this);
  }

}
