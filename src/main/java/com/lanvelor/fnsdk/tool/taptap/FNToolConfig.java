/*
 * Holds static plugin settings read by FNToolAdapter: appId gates sharing, and clientId and
 * clientToken are passed to TapTap SDK init.
 */
package com.lanvelor.fnsdk.tool.taptap;

public class FNToolConfig {
    public static String VERSION = "4.5.4";
    public static String fn_pluginId = "298";
    public static String fn_pluginTag = "taptap";
    public static String appId = "";
    public static Boolean isPaidGame = false;

    //taptap后台配置
    /** TapTap Client Id */
    public static String clientId = "YOUR_TAPTAP_CLIENT_ID";

    /** TapTap Client Token */
    public static String clientToken = "YOUR_TAPTAP_CLIENT_TOKEN";
}
