package com.mimeza.gaokaocountdown;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mimeza.kaoyancountdown";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "3.6";
}
