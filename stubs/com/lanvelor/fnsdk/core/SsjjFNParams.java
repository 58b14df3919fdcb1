// Stand-in for the game SDK core's SsjjFNParams (the core is served by no registry): string values
// and objects that the host fills before invoke.
package com.lanvelor.fnsdk.core;

import java.util.HashMap;
import java.util.Map;

public class SsjjFNParams {
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Object> objects = new HashMap<>();

    public SsjjFNParams add(String key, String value) {
        values.put(key, value);
        return this;
    }

    public SsjjFNParams addObj(String key, Object value) {
        objects.put(key, value);
        return this;
    }

    public String get(String key) {
        return values.get(key);
    }

    public Object getObj(String key) {
        return objects.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
