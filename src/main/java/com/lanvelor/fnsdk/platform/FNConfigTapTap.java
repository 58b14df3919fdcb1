/*
 * Static settings for the TapTap channel: the fn ids, the TapTap client id and token, and switches
 * for debug, licence test, paid game and the pay notify address. All fields are public and
 * mutable, so a game or a test can set them before calling the adapter. tearDown methods in the
 * tests put isPaidGame and payNotifyUrl back after changing them.
 */
package com.lanvelor.fnsdk.platform;

/**
 * These static fields are read when each call runs, so changes apply to later calls; the three fn_
 * ids are copied into FNConfig when FNAdapterTapTap is created.
 */
public class FNConfigTapTap {
    public static String fn_gameId = "YOUR_FN_GAME_ID";
    public static String fn_platformId = "YOUR_FN_PLATFORM_ID";
    public static String fn_platformTag = "taptap";

    //taptap后台配置
    /** TapTap Client Id */
    public static String clientID = "YOUR_TAPTAP_CLIENT_ID";

    /** TapTap Client Token */
    public static String clientToken = "YOUR_TAPTAP_CLIENT_TOKEN";

    public static Boolean isDebug = false;
    public static Boolean isLicenseTest = false;
    /** A paid game checks the player's licence after init. */
    public static Boolean isPaidGame = false;

    /** The game server's pay notify address; purchases stay unfinished while it is null. */
    public static String payNotifyUrl = null;
}
