// Stand-in for the game SDK core's SsjjFNPayListener (the core is served by no registry).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {
    void onSucceed();

    void onFailed(String msg);

    void onCancel();
}
