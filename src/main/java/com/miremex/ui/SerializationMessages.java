/*
 * Holds localized serialization message strings as public static fields; the static initializer
 * passes the bundle name and this class to initializeMessages when the class is first loaded.
 */
package com.miremex.ui;

import com.miremex.util.NLS;

public class SerializationMessages extends NLS {
  private static final String BUNDLE_NAME = "com.miremex.internal.serialization.resources.serialization_common_messages";
  public static String versionMismatchMessage;
  public static String invalidFormatMessage;
  public static String loadErrorMessage;

  static {
    initializeMessages(BUNDLE_NAME, SerializationMessages.class);
  }

  private SerializationMessages() {
    // cannot create new instance
  }
}
