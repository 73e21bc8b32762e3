package com.brabenor.youjiang;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brabenor.youjiang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wpt";
  public static final int VERSION_CODE = 84;
  public static final String VERSION_NAME = "3.0.5";
}
