/*
 * Loads message strings from one resource bundle into the public static fields when the class
 * initialises. The private constructor keeps the class a holder of static fields only.
 */
package com.miremex.ui;

import com.miremex.util.NLS;

/**
 * Messages about what an edition of the IDE does not support.
 */
public class ProductMessages extends NLS {
  private static final String BUNDLE_NAME = "com.miremex.internal.serialization.resources.product_messages";
  /**
   * A format taking the edition's name.
   */
  public static String PRODUCT_NOT_SUPPORTED;

  static {
    initializeMessages(BUNDLE_NAME, ProductMessages.class);
  }

  private ProductMessages() {
    // cannot create new instance
  }
}
