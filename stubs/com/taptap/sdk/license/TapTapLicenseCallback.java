// Stand-in for TapTap's licence callback (TapTap's SDK is served by no registry).
package com.taptap.sdk.license;

public interface TapTapLicenseCallback {
    void onLicenseSuccess();
}
