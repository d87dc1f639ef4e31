/*
 * Callback for the end of billing setup that acts only on response code 0. It logs during the test
 * period and queries purchases at once. If that query did not unlock premium, it schedules a
 * second query with a listener around the same manager.
 */
package app.dialogs;

import android.util.Log;

public final class BillingSetupListener implements r0.c {
    public final BillingManager billing;

    public BillingSetupListener(BillingManager billing) {
        this.billing = billing;
    }

    public final void a(r0.e_2 billingResult) {
        if (billingResult.a == 0) {
            String logMessage = "onBillingSetupFinished: " + billingResult.a;

            if (BillingManager.isTestPeriod()) {
                Log.d("Billing", logMessage);
            }

            BillingManager billing = this.billing;
            billing.queryPurchases();

            // A second query runs only while premium is still locked. The method returns early
            // when the scheduling call returns non-null; otherwise purchases are queried once
            // more.
            if (!BillingManager.premiumUnlocked) {
                r0.b_2 billingClient = BillingManager.billingClient;
                BillingRef listener = new BillingRef(billing);

                if (!billingClient.g()) {
                    r0.e_2 result = r0.o_2.a;
                } else {
                    if (billingClient.m(new r0.g_2(billingClient, "inapp", listener, 3), 30000L,
                            new r0.h_2(3, listener), billingClient.h()) != null) {
                        return;
                    }

                    billingClient.k();
                }

                billing.queryPurchases();
            }
        }
    }

}
