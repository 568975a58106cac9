/*
 * Holds one import message about a model with its log level; toString prints "level: message" and
 * leaves the model out.
 */
package com.miremex.serialization.imports;

import com.miremex.objectmodel.elements.Model;
import com.miremex.ui.LogLevel;

/**
 * A message of an import about a model, with its level.
 */
public class ImportLogEntry {

    protected final Model model;
    protected final LogLevel level;
    protected String message;

    public ImportLogEntry(Model model, LogLevel level, String message) {
        this.model = model;
        this.level = level;
        this.message = message;
    }

    @Override
    public String toString() {
        return level + ": " + message;
    }
}
