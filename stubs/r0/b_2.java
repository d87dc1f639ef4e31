// Stand-in for the Play Billing client (BillingClientImpl). There is no Play Store here: the client is
// never ready, setup ends BILLING_UNAVAILABLE, queries come back empty, a purchase
// launch answers not connected and nothing can make it answer paid.
package r0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The billing client. b is the connection state (0 disconnected, 1 connecting, 2 connected, 3 closed),
 * c the library version sent on bind, e the holder of the application context and the purchases
 * receiver, f the application context, h the service connection, l whether acknowledging is supported.
 */
public final class b_2 {
    public volatile int b;
    public String c;
    public final i.l_2 e;
    public final Context f;
    public m_2 h;
    public boolean l;

    public b_2(boolean enablePendingPurchases, Context context, f_2 listener) {
        f = context.getApplicationContext();
        e = new i.l_2(f, null);
        e.b = new r_2(e);
    }

    /** Whether the client is connected to the billing service: never, as there is none. */
    public boolean g() {
        return false;
    }

    /** The handler that results are reported on. */
    public Handler h() {
        Looper looper = Looper.myLooper();
        return new Handler(looper == null ? Looper.getMainLooper() : looper);
    }

    /** The result to report when a call could not be queued. */
    public e_2 k() {
        return (b == 0 || b == 3) ? o_2.j : new e_2(6, "An internal error occurred.");
    }

    /** Starts the purchase of a product (launchBillingFlow); without a service it is not connected. */
    public e_2 launchBillingFlow(Activity activity, Object productDetails) {
        return o_2.j;
    }

    /** Queues a call to the service with a timeout; nothing can be queued without a service, so null. */
    public Future<?> m(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }
}
