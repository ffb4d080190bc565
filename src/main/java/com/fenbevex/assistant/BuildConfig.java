package com.fenbevex.assistant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenbevex.assistant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencentMarket";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "6.1";
  public static final String CHANNELVALUE = "tencentMarket";
}
