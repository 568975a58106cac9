package com.miremex.util;

/**
 * Marks model elements that are saved without an id of their own, so an id of 0 is no damage in
 * them.
 */
public interface IAMEWithoutId {
}
