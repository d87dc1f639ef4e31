// Stand-in for the Play Billing acknowledge parameters (AcknowledgePurchaseParams).
package r0;

/** Acknowledge parameters: a is the purchase token. */
public final class a_2 {
    public String a;
}
