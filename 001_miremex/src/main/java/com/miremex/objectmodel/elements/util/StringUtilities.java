package com.miremex.objectmodel.elements.util;

/**
 * String helpers of the object model.
 */
public final class StringUtilities {

  private StringUtilities() {
  }

  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }

  /**
   * Turns every CR LF and lone CR into LF.
   */
  public static String fixLineSeparators(String text) {
    return text.replace("\r\n", "\n").replace('\r', '\n');
  }
}
