// Stand-in for the game SDK core's SsjjFNException (the core is served by no registry).
package com.lanvelor.fnsdk.core;

public class SsjjFNException extends Exception {

    public SsjjFNException(String message) {
        super(message);
    }
}
