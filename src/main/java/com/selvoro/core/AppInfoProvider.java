package com.selvoro.core;

import org.jetbrains.annotations.NotNull;

public interface AppInfoProvider {
  boolean isPremium();

  @NotNull
  String getEmail();

  @NotNull
  String getName();

  boolean isVerified();

  boolean isSubscribed();

  @NotNull
  String getToken();

  @NotNull
  String getUserId();

  @NotNull
  String getRegion();

  @NotNull
  String getSource();

  boolean isBeta();

  @NotNull
  String getApiBaseUrl();

  @NotNull
  String getAppVersion();

  @NotNull
  String getFlavor();

  @NotNull
  String getBuildType();

  @NotNull
  String getEnvironment();

  boolean isDebugEnabled();

  int getVersionCode();

  long getTimestamp();

  @NotNull
  String getDeviceId();

  @NotNull
  String getSessionId();

  boolean isTablet();

  @NotNull
  String getCarrier();

  float getDensity();

  boolean isNetworkAvailable();

  boolean isOnline();

  int getBatteryLevel();

  boolean isFirstRun();

  @NotNull
  String getLocale();

  @NotNull
  String getAdId();

  @NotNull
  String getPackageName();

  boolean isDarkTheme();

  @NotNull
  String getOsVersion();

  @NotNull
  String getBrand();

  @NotNull
  String getModel();

  @NotNull
  String getCountry();

  long getDurationMillis();

  /** The touchpoint-express card's text, button label and link that the competitions screens show. */
  String getTouchpointExpressText();

  String getTouchpointExpressButton();

  String getTouchpointExpressUrl();

  /** The prized league's id; 0 when there is none. */
  long brasaVikId();

  /** The market's maintenance notice as JSON (MaintenanceModel), read by MaintenanceRepositoryImpl. */
  String getMaintenanceJson();

  /** Whether the line-up offers the MasterCat assistant (Remote Config), read by LineUpController. */
  boolean isMastercatEnabled();
}
