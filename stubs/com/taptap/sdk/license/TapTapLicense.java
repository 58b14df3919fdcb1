// Stand-in for TapTap's licence service (TapTap's SDK is served by no registry; the licence server is
// not rebuilt). It always refuses: the licence callback never runs, and checkLicense shows a dialog
// that can't be cancelled.
package com.taptap.sdk.license;

import android.app.Activity;
import android.app.AlertDialog;

import com.taptap.sdk.core.TapTapSdk;

public class TapTapLicense {

    public static void setTestEnvironment(Activity activity, boolean isTest) {
    }

    /** The callback is never answered: no licence is ever confirmed here. */
    public static void registerLicenseCallback(TapTapLicenseCallback callback) {
    }

    public static void checkLicense(Activity activity, boolean forceCheck) {
        TapTapSdk.requireInit();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("正版验证")
                .setMessage("无法确认游戏授权")
                .setCancelable(false)
                .create();
        dialog.show();
    }
}
