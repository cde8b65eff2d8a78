package mmz.applex.followgram;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.instafollow.applex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cafebazaar";
  public static final int VERSION_CODE = 1500;
  public static final String VERSION_NAME = "1.95";
}
