// Stand-in for the game SDK core's SsjjFNTag (the core is served by no registry): function names.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNTag {
    public static final String FUNC_logout = "logout";
}
