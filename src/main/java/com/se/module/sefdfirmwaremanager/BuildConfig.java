package com.se.module.sefdfirmwaremanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.se.module.sefdfirmwaremanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "envprod";
  public static final String VERSION_FWM = "7.13.0";
  public static final String MODULE_DISPLAY_NAME = "Android FD Firmware manager module";
  public static final String MODULE_NAME = "sefdfirmwaremanager";
}
