package im.zego.zegoexpress;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "im.zego.zegoexpress";
  public static final String BUILD_TYPE = "figure_release";
}
