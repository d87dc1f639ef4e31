// Stand-in for a Play Billing client worker (the library's lambda group: 0 acknowledge, 2 query purchases,
// 3 query purchase history). The client here never queues work, so these are never called.
package r0;

import java.util.concurrent.Callable;

/** A billing call to run against the service; there is no service here, so it does nothing. */
public final class g_2 implements Callable<Object> {
    public final b_2 a;
    public final Object b;
    public final Object c;
    public final int d;

    public g_2(b_2 client, Object arg, Object listener, int index) {
        a = client;
        b = arg;
        c = listener;
        d = index;
    }

    @Override
    public Object call() {
        return null;
    }
}
