/*
 * Base for nodes that carry three integer values fixed at construction, with subclasses supplying
 * a bounding rectangle. expandBounds grows a rectangle in place until it covers a given point.
 */
package com.miremex.ui;

import java.awt.Rectangle;

public abstract class BoundedElement extends ReflectiveNode {

  public static final int TYPE_1 = 1;
  public static final int TYPE_10 = 10;
  public static final int TYPE_11 = 11;
  public static final int TYPE_12 = 12;
  public static final int TYPE_30 = 30;
  public static final int TYPE_31 = 31;
  public static final int TYPE_32 = 32;

  protected final int firstValue;
  protected final int secondValue;
  protected final int thirdValue;

  public BoundedElement(int line, int column, int firstValue, int secondValue, int thirdValue) {
    super(line, column);
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  public int getFirstValue() { return firstValue; }

  public int getSecondValue() { return secondValue; }

  public int getThirdValue() { return thirdValue; }

  public abstract Rectangle computeBounds(Rectangle result);

  /**
   * Example: with x=10 and width=5, point x=4 gives x=4 and width=11, while point x=20 gives
   * width=10. A point at exactly x+width counts as covered.
   */
  static void expandBounds(Rectangle bounds, int x, int y)  {
    if (x < bounds.x) {
      bounds.width += bounds.x - x;
      bounds.x = x;
    } else {
      int dx = x - bounds.x;
      if (dx > bounds.width) {
        bounds.width = dx;
      }
    }
    if (y < bounds.y) {
      bounds.height += bounds.y - y;
      bounds.y = y;
    } else {
      int dy = y - bounds.y;
      if (dy > bounds.height) {
        bounds.height = dy;
      }
    }
  }
}
