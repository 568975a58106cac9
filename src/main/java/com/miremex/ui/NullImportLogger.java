/*
 * Discards all logging: each of the three UnitsLogger log methods, for plain messages,
 * element-scoped messages and ImportLogEntry objects, has an empty body.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.serialization.imports.ImportLogEntry;

public class NullImportLogger implements UnitsLogger {

	@Override
	public void log(LogLevel level, String message, Object... params) {
	}

	@Override
	public void log(LogLevel level, AbstractModelElement element, String message, Object... params) {
	}

	@Override
	public void log(ImportLogEntry logEntry) {
	}

}
