// Stand-in for MMKV (its Android native library can't load on the JVM): a small in-memory
// key-value store with the members the app calls.
package com.tencent.mmkv;

import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private final ConcurrentHashMap<String, String> strings = new ConcurrentHashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public String decodeString(String key, String defaultValue) {
        String value = strings.get(key);
        return value != null ? value : defaultValue;
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            strings.remove(key);
        } else {
            strings.put(key, value);
        }
        return true;
    }
}
