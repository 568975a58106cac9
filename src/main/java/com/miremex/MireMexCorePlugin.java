/*
 * Holds the single plug-in instance, created when the class is first loaded, which getDefault
 * returns to every caller.
 */
package com.miremex;

/**
 * Stand-in for the IDE's core plug-in, which the host program starts; the library names it as
 * the source of what it logs. Outside the IDE there is one, made on first use.
 */
public class MireMexCorePlugin {

  private static final MireMexCorePlugin DEFAULT = new MireMexCorePlugin();

  /**
   * The plug-in's one instance.
   */
  public static MireMexCorePlugin getDefault() {
    return DEFAULT;
  }
}
