// Stand-in for a Play Billing client timeout callback (the library's lambda group that reports TIMEOUT).
// The client here never queues work, so no timeout can fire.
package r0;

/** Runs when a queued billing call times out; never queued here, so it does nothing. */
public final class h_2 implements Runnable {
    public final int a;
    public final Object b;

    public h_2(int index, Object listener) {
        a = index;
        b = listener;
    }

    @Override
    public void run() {
    }
}
