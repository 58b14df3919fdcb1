// Stand-in for the game SDK core's SsjjFNSplashManager (the core is served by no registry): the
// core's splash screen is not rebuilt; showing it is logged.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

public class SsjjFNSplashManager {

    public static void showSplash(Activity activity) {
        LogUtil.i("showSplash");
    }
}
