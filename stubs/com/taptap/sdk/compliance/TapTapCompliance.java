// Stand-in for TapTap's compliance service (TapTap's SDK is served by no registry; the real
// anti-addiction and real-name service is not rebuilt). startup answers the registered callback with
// 500, a player who may play, unless a test's own call set another code.
package com.taptap.sdk.compliance;

import android.app.Activity;

import com.taptap.sdk.core.TapTapSdk;

import java.util.HashMap;

public class TapTapCompliance {
    private static TapTapComplianceCallback sCallback;
    private static int sStartupCode = 500;

    public static void registerComplianceCallback(TapTapComplianceCallback callback) {
        sCallback = callback;
    }

    /** A test's own call: the code that startup answers. */
    public static void setStartupCodeForTest(int code) {
        sStartupCode = code;
    }

    public static void startup(Activity activity, String userIdentifier) {
        TapTapSdk.requireInit();
        if (sCallback != null) {
            sCallback.onComplianceResult(sStartupCode, new HashMap<String, Object>());
        }
    }
}
