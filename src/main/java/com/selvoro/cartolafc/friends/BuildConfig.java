package com.selvoro.cartolafc.friends;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String HOST = "https://api.fantasy-league.example/";
  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.cartolafc.friends";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
