// Stand-in for TapTap's SDK exception (TapTap's SDK is served by no registry).
package com.taptap.sdk.kit.internal.exception;

public class TapTapException extends Exception {

    public TapTapException(String message) {
        super(message);
    }
}
