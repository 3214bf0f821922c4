package com.drameto.ksandriodapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drameto.mu_22_mid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mu_22_mid";
  public static final int VERSION_CODE = 20231115;
  public static final String VERSION_NAME = "1.0.1.202311150000";
}
