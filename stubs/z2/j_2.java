// Stand-in for a Firebase lambda group; index 1 is setConfigSettingsAsync's Callable, which stores the
// settings in the remote config's metadata.
package z2;

import java.util.concurrent.Callable;

/** Index 1: stores the minimum fetch interval of settings c in remote config a's metadata. */
public final class j_2 implements Callable<Object> {
    public final Object a;
    public final int b;
    public final Object c;

    public j_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object call() {
        if (b == 1) {
            ((c3.e_2) a).e.g.a.putLong("minimum_fetch_interval_in_seconds", ((c3.j_2) c).a);
        }
        return null;
    }
}
