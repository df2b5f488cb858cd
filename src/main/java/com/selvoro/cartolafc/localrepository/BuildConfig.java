package com.selvoro.cartolafc.localrepository;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvoro.cartolafc.localrepository";
  public static final String BUILD_TYPE = "beta";
  public static final String FLAVOR = "normalScreen";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
