// Stand-in for the Play Billing product-details query worker (querySkuDetailsAsync's Callable).
// The client here never queues work, so it is never called.
package r0;

import java.util.List;
import java.util.concurrent.Callable;

/** Queries product details from the service; there is no service here, so it does nothing. */
public final class s_2 implements Callable<Object> {
    public final b_2 a;
    public final String b;
    public final List<q_2> c;
    public final Object d;

    public s_2(b_2 client, String type, List<q_2> products, Object listener) {
        a = client;
        b = type;
        c = products;
        d = listener;
    }

    @Override
    public Object call() {
        return null;
    }
}
