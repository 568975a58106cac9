/*
 * Holds one compile-time boolean flag named after an ALP version.
 */
package com.miremex.serialization;

public class ALPBackCompatibility {
  public static final boolean ALP_VERSION_896 = true;
}
