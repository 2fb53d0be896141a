package com.renlavel.lottedutyfree;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renlavel.lottedutyfree";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prdChina";
  public static final int VERSION_CODE = 108;
  public static final String VERSION_NAME = "7.1.4";
  // Fields from product flavor: prdChina
  public static final String FLAVOR_stage = "prd";
  public static final String FLAVOR_store = "china";
}
