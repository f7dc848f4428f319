/*
 * Holds fixed release-build constants: debugging off, the application id, an empty flavor and
 * version name, and version code -1.
 */
package com.lansator.shanyan;

public final class AppBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lansator.shanyan";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.lansator.shanyan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
