// Stand-in for the Play Billing setup listener interface (BillingClientStateListener).
package r0;

/** Told how the connection attempt ended. */
public interface c {
    void a(e_2 result);
}
