/*
 * Text literal node that passes itself to the visitor's matching visit overload.
 */
package com.miremex.ui;

public class StarLiteral extends TextElement2 {
  public StarLiteral(int line, int column, String text) {
    super(line, column, text);
  }

  @Override
  public void accept(ElementVisitor v) {
    v.visit(this);
  }
}
