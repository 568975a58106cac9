/*
 * Immutable holder for two graphical elements, read directly through package-visible fields.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

class ElementPair {
  final AbstractGraphicalElement first;
  final AbstractGraphicalElement second;

  public ElementPair(AbstractGraphicalElement first, AbstractGraphicalElement second) {
    this.first = first;
    this.second = second;
  }
}
