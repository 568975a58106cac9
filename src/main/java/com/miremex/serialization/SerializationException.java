/*
 * An unchecked exception for serialization failures, with constructors taking a plain message, a
 * version-mismatch template filled from localized text, or a wrapped cause with or without a
 * custom message.
 */
package com.miremex.serialization;

import com.miremex.ui.SerializationMessages;

public class SerializationException extends RuntimeException {

  private static final long serialVersionUID = -2222910346648129463L;

  public static final int GENERAL_ERROR = 0;
  public static final int ALP_VERSION_ERROR = 1;

  public SerializationException(String msg) {
    super(msg);
  }

  public SerializationException(ALPVersion version, String func) {
    // String.format inserts func first and version second, and the version is rendered through
    // ALPVersion.toString.
    super(String.format(SerializationMessages.versionMismatchMessage, func, version));
  }

  public SerializationException(Throwable cause) {
    super("Invalid project file format", cause); //$NON-NLS-1$
  }

  public SerializationException(String msg, Throwable cause) {
    super(msg, cause);
  }

}
