/*
 * Declaration order sets the ordinal, so compareTo ranks INFO lowest and SEVERE highest.
 */
package com.miremex.ui;

/**
 * The level of an import log entry, least severe first.
 */
public enum LogLevel {
    INFO, NOTE, WARNING, ERROR, SEVERE
}
