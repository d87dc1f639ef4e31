// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): activated values, no network.
package c3;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import d2.i_2;

/**
 * The remote config. b is its executor (inline), e its fetch handler, which keeps the last fetched
 * values until activate() makes them the current ones.
 */
public final class e_2 {
    public final Executor b = k2.h_2.INSTANCE;
    public final b_2 e = new b_2();
    private Map<String, String> activated = new HashMap<>();

    /** The activated values. */
    public Map<String, String> getAll() {
        return new HashMap<>(activated);
    }

    /** Makes the fetched values current; the result says whether there were any to activate. */
    public i_2 activate() {
        Map<String, String> fetched = e.e.values;
        if (fetched == null) {
            return i_2.forResult(false);
        }
        activated = new HashMap<>(fetched);
        return i_2.forResult(true);
    }
}
