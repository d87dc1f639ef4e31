package app.cache;

import android.util.Log;

import java.util.List;

import app.dialogs.BillingManager;
import app.dialogs.EditorDialog;
import app.support.Callback;

/**
 * Callbacks told apart by id, each served by its own method: 19 the step after a remote-config
 * fetch (then), 20 the acknowledge-purchase result (offer), 21 the product details of a chosen plan
 * (onProductDetails), 22 the editor's translator-app list after a row is picked (invoke).
 */
public final class BoundedCache implements Callback, d2.SuccessContinuation {
    public final int id;

    public BoundedCache(int id) {
        this.id = id;
    }

    /** Id 19: the fetched configs are not needed, only the fetch's success. */
    @Override
    public final d2.i_2 then(Object result) {
        return d2.i_2.forResult(null);
    }

    /** Id 20: the result of acknowledging a purchase. */
    public final void offer(r0.e_2 billingResult) {
        Log.d("Billing_onAcknowledgePurchaseResponse", billingResult.b + "  " + billingResult.a);
    }

    /**
     * Id 21: with the plan's details, the billing client is asked to start the purchase of that
     * plan from the billing activity, and its result is logged. Without details nothing happens.
     */
    public final void onProductDetails(r0.e_2 billingResult, List details) {
        if (billingResult.a != 0 || details == null || details.isEmpty()) {
            return;
        }
        r0.e_2 launchResult = BillingManager.billingClient.launchBillingFlow(BillingManager.activity, details.get(0));
        x1.i_2.f("BillingClient", "Launch of the purchase of " + details.get(0) + ": " + launchResult.a + " " + launchResult.b);
    }

    /**
     * Id 22: the picked app is sent the text, and its reply comes back through the clipboard, so
     * the paste button no longer offers the earlier text.
     */
    @Override
    public final void invoke() {
        EditorDialog.updatePasteButton("");
    }
}
