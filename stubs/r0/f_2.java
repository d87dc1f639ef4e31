// Stand-in for the Play Billing purchases listener interface (PurchasesUpdatedListener).
package r0;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Told of purchases made or changed. */
public interface f_2 {
    void c(e_2 result, List<Purchase> purchases);
}
