// Stand-in for the Firebase Remote Config metadata (ConfigMetadataClient), kept in memory.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

/** a holds the metadata values, as the real client's SharedPreferences do. */
public final class c {
    public final Values a = new Values();

    /** Long values by key. */
    public static final class Values {
        private final Map<String, Long> longs = new HashMap<>();

        public long getLong(String key, long defaultValue) {
            Long value = longs.get(key);
            return value != null ? value : defaultValue;
        }

        public void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
