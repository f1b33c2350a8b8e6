/*
 * Gives read access to a map of string settings under the U2020.SDKParam type.
 */
package com.u2020.usdk;

import java.util.Map;

public class SDKParams implements U2020.SDKParam {
    /**
     * The map is stored as passed, not copied, so later changes to it show through getString.
     */
    private final Map<String, String> configs;

    public SDKParams(Map<String, String> configs) {
        this.configs = configs;
    }

    /**
     * Returns null for a key that is not in the map.
     */
    public String getString(String key) {
        return configs.get(key);
    }
}
