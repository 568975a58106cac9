/*
 * Result of a load, reporting whether the loaded content fits the configured edition.
 */
package com.miremex.serialization;

public interface ILoadingResult {
    boolean isConsistentWithEdition();
}
