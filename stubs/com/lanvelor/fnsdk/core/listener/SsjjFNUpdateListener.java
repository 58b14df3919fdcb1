// Stand-in for the game SDK core's SsjjFNUpdateListener (the core is served by no registry).
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
}
