package com.synonor.lutiabad3;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.synonor.lutiabad3";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 3000004;

  public static final String VERSION_NAME = "3.2";
}
