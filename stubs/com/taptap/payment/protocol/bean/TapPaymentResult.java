// Stand-in for TapTap's payment result (TapTap's SDK is served by no registry).
package com.taptap.payment.protocol.bean;

public class TapPaymentResult {
    private final int responseCode;

    public TapPaymentResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "TapPaymentResult{responseCode=" + responseCode + "}";
    }
}
