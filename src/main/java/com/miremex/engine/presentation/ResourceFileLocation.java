/*
 * Names the two places where a model resource file can be stored.
 */
package com.miremex.engine.presentation;

/**
 * Where a model resource file is stored; the constant name is the Location text of the file.
 */
public enum ResourceFileLocation {
    FILE_SYSTEM, JAR
}
