package com.evtaza.connectworld.utils;

/**
 * Room schema version of AppDB; changing it recreates every table (no migrations).
 */
public class Constant {
    public static final int DB_VERSION = 1;
}
