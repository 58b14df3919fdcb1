// Stand-in for TapTap's payment response codes (TapTap's SDK is served by no registry).
package com.taptap.payment.protocol.bean;

public class TapPaymentResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;
    public static final int NETWORK_ERROR = 12;
}
