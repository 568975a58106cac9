/*
 * Logging callback that takes a level and a message with arguments, optionally tied to a model
 * element, or a ready-made import log entry.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.serialization.imports.ImportLogEntry;

public interface UnitsLogger {
  void log(LogLevel level, String message, Object... arguments);

  void log(LogLevel level, AbstractModelElement element, String message, Object... arguments);

  void log(ImportLogEntry entry);
}
