package com.ixsafen.dznews;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixsafen.dznews.wenshan.wenshan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yunnan_wenshan_wenshan";
  public static final int VERSION_CODE = 220;
  public static final String VERSION_NAME = "2.2.0";
  public static final String Disk_Cache_Path = "/diskcache_dznews_wenshan_wenshan/";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
  public static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APPSECRET";
  public static final String WEIBO_KEY = "";
  public static final String WEIBO_SECRET = "";
  public static final String QQ_APPID = "YOUR_QQ_APPID";
  public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";
}
