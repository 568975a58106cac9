/*
 * Three values whose ordinal order runs INFO, WARNING, ERROR.
 */
package com.miremex.ui;

/**
 * How much a conversion log entry matters to the user.
 */
public enum MessageSeverity {
    INFO,
    WARNING,
    ERROR
}
