// Stand-in for the game SDK core's LogUtil (the core is served by no registry): writes to Android's log.
package com.lanvelor.fnsdk.core;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "fnsdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
