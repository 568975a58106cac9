/*
 * Gives a converter's identity string, which every converter must report.
 */
package com.miremex.serialization.converter;

/**
 * What identifies a converter: its UUID, which model files list under ConvertersApplied once its
 * change is in them.
 */
public interface IOldModelConverterInfo {

    String getUuidStr();
}
