package com.selvoro.cartolafc.advertisement;

public final class BuildConfig {
  public static final String ADVERTISING = "/00000000/ad_unit_placeholder/App";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.cartolafc.advertisement";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
