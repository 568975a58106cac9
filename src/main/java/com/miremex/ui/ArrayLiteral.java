/*
 * Holds a two-dimensional array literal as rows of child nodes. Each element becomes a child at
 * construction, and describe writes the elements back row by row.
 */
package com.miremex.ui;

import java.util.List;
import java.util.Set;

public class ArrayLiteral extends Visitable {

  private final List<List<Visitable>> rows;

  public ArrayLiteral(int line, int column, List<List<Visitable>> rows) {
    super(line, column);
    this.rows = rows;
    for (List<Visitable> row : rows) {
      for (Visitable element : row) {
        element.setParent(this);
      }
    }
  }

  public List<List<Visitable>> getRows() {
    return rows;
  }

  @Override
  public void accept(ElementVisitor v) {
    v.visit(this);
  }

  @Override
  void describe(Set<ReflectiveNode> done, StringBuilder appendTo) {
    // Example: rows [[a,b],[c]] give "a,b,;c,;". A comma follows every element and a semicolon
    // every row, including the last ones.
    for (List<Visitable> list : rows) {
      for (Visitable element : list) {
        element.describe(done, appendTo);
        appendTo.append(',');
      }
      appendTo.append(';');
    }
  }
}
