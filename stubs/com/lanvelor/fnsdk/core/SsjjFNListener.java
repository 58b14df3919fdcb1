// Stand-in for the game SDK core's SsjjFNListener (the core is served by no registry): the host's
// callback for invoke.
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
    void onCallback(int code, String msg, SsjjFNParams params);
}
