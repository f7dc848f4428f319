package com.lansator.bstapplib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lansator.bstapplib";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.lansator.bstapplib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "httpsForReleaseForNormal";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String SCHEME = "https";
  public static final String FLAVOR_RELEASE = "forRelease";
  public static final String FLAVOR_NORMAL = "forNormal";
  public static final String BASE_URL_PREFIX = "https://";
  public static final boolean ENABLE_LOGGING = false;
  public static final boolean ENABLE_CACHE = false;
}
