// Stand-in for TapTap's compliance callback (TapTap's SDK is served by no registry).
package com.taptap.sdk.compliance;

import java.util.Map;

public interface TapTapComplianceCallback {
    void onComplianceResult(int code, Map<String, ?> extra);
}
