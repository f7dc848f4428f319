/*
 * Compile-time constants: a debug switch and the player version string.
 */
package com.selvalio.player;

public class Build {

  public static final boolean DEBUG = false;
  public static final String VERSION = "1.3.2";
}
