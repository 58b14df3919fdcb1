// Stand-in for the game SDK core's SsjjFNInitListener (the core is served by no registry).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNInitListener {
    void onSucceed();
}
