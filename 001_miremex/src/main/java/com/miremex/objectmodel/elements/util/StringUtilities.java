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

  /**
   * Wraps the text (a null as empty text) in a CDATA section for the XML generators. A "]]>" in
   * the text would end the section early, so it is split over two sections.
   */
  public static String toCDATA(Object value) {
    String text = value == null ? "" : value.toString();
    return "<![CDATA[" + text.replace("]]>", "]]]]><![CDATA[>") + "]]>";
  }
}
