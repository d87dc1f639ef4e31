// Stand-in for the Firebase Remote Config fetch handler (ConfigFetchHandler).
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import d2.i_2;

/**
 * The fetch handler: c_3 its executor (inline), e the cache of the last fetched values, g the
 * metadata, h the custom headers, i the default minimum fetch interval (12 hours, in seconds).
 */
public final class b_2 {
    public static final long i = 43200L;

    public final Executor c_3 = k2.h_2.INSTANCE;
    public final Fetched e = new Fetched();
    public final c g = new c();
    public final Map<String, String> h = new HashMap<>();

    /** The last fetched values; null until a fetch succeeds. */
    public static final class Fetched {
        public Map<String, String> values;

        /** A completed task with the fetched values. */
        public i_2 b() {
            return i_2.forResult(values);
        }
    }
}
