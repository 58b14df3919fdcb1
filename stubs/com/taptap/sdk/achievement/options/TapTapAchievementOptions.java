// Stand-in for TapTap's achievement module options (TapTap's SDK is served by no registry).
package com.taptap.sdk.achievement.options;

public class TapTapAchievementOptions {
    private final boolean enableToast;

    public TapTapAchievementOptions(boolean enableToast) {
        this.enableToast = enableToast;
    }
}
