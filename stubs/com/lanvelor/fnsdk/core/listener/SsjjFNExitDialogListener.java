// Stand-in for the game SDK core's SsjjFNExitDialogListener (the core is served by no registry).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
    void onExit();
}
