/*
 * Holds a BillingManager so purchase-query listeners can reach it.
 */
package app.dialogs;

public final class BillingRef {
    public final BillingManager billing;

    public BillingRef(BillingManager billing) {
        this.billing = billing;
    }
}
