// Stand-in for TapTap's update callback (TapTap's SDK is served by no registry).
package com.taptap.sdk.update;

public interface TapTapUpdateCallback {
    void onCancel();
}
