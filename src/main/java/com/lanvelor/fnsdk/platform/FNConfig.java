/*
 * Three shared static ids that start as empty strings and hold whatever was last assigned; any
 * code can read or overwrite them.
 */
package com.lanvelor.fnsdk.platform;

/**
 * The game and channel ids in force. FNAdapterTapTap copies them from FNConfigTapTap when it is
 * created.
 */
public class FNConfig {
    public static String fn_gameId = "";
    public static String fn_platformId = "";
    public static String fn_platformTag = "";
}
