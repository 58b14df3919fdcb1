// Stand-in for the game SDK core's SsjjFNUser (the core is served by no registry): a signed-in player.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
    public String uid;
    public String name;
    public String ext;
}
