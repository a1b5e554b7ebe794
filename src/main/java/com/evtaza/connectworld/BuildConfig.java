package com.evtaza.connectworld;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.figure.livefriends";
    public static final String BUILD_TYPE = "figure_release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "figure_flavor";
    public static final int VERSION_CODE = 36;
    public static final String VERSION_NAME = "36";
}
