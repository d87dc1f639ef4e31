/*
 * Handles purchase results and keeps the paid state in static fields shared by every instance. The
 * constructor stores the activity that later calls need for preferences, strings and the UI
 * thread, so one instance must be built before purchases are processed; billingClient must also be
 * assigned before any query runs. The purchase-update callback and the purchase query both lead
 * into processPurchases. That method acknowledges completed purchases that are not yet
 * acknowledged and records their product ids. It sets premiumUnlocked when any id is one of four
 * premium ids, thanks the user once and posts a UI refresh.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.fenribex.tool.R;

import actions.UiAction;

import app.cache.BoundedCache;

import settings.AppSettings;

import app.billing.ui.AppActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingManager implements r0.f_2 {

    // static variables
    public static final HashMap<String, String> purchasedProducts = new HashMap<>();
    /**
     * Together with the current month in isTestPeriod, this flag decides whether debug logging
     * happens.
     */
    public static boolean debugEnabled = false;
    /**
     * Collects the result objects of failed or unscheduled acknowledgement attempts, with capacity
     * 20.
     */
    public static final BoundedCache resultQueue = new BoundedCache(20);
    /**
     * The shown code only ever sets this to true, and onPause does not reset it, so once a premium
     * product is seen the flag stays set for the life of the process.
     */
    public static boolean premiumUnlocked = false;  // <-- UNLOCK PREMIUM FEATURES
    /**
     * Static, so each newly built BillingManager replaces the activity used by all static methods.
     */
    public static Activity activity;  // activity of the billing manager
    public static r0.b_2 billingClient;

    public BillingManager(Activity activity) {
        BillingManager.activity = activity;
    }

    /**
     * True only when debugEnabled is set and the default calendar's month is June; with
     * debugEnabled true in May it returns false, so nothing is logged.
     */
    public static boolean isTestPeriod() {
        final Calendar calendar = Calendar.getInstance();
        return debugEnabled && calendar.get(Calendar.MONTH) == Calendar.JUNE;
    }

    public static void processPurchases(List purchases) {
        if (purchases != null) {
            for (Object object : purchases) {
                Purchase purchase = (Purchase) object;

                // purchase state 4 marks a pending purchase
                int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

                // A missing purchaseState defaults to 1 and counts as complete. A pending purchase
                // maps to 2 and is skipped entirely: it gets no acknowledgement and adds no
                // product ids.
                if (state == 1) {
                    JSONObject json = purchase.c;

                    // acknowledge the purchase if not done yet
                    if (!json.optBoolean("acknowledged", true)) {
                        // Reads "token" first and falls back to "purchaseToken"; an empty token is
                        // caught by the second branch below.
                        String id = json.optString("token", json.optString("purchaseToken"));

                        if (id == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        r0.a_2 acknowledgeParams = new r0.a_2();
                        acknowledgeParams.a = id;
                        r0.b_2 billingClient = BillingManager.billingClient;

                        // In each branch of this chain except the scheduling call, a result object
                        // is added to resultQueue. The last branch adds one only when the
                        // scheduling call returns null, so a scheduled acknowledgement adds
                        // nothing here.
                        if (!billingClient.g()) {
                            r0.e_2 billingResult = r0.o_2.j;
                            resultQueue.offer(billingResult);
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            x1.i_2.f("BillingClient", "Please provide a valid purchase token.");
                            r0.e_2 billingResult = r0.o_2.g;
                            resultQueue.offer(billingResult);
                        } else if (!billingClient.l) {
                            r0.e_2 billingResult = r0.o_2.b;
                            resultQueue.offer(billingResult);
                        } else if (billingClient.m(new r0.g_2(billingClient, acknowledgeParams, resultQueue, 0), 30000L,
                                new r0.h_2(0, resultQueue), billingClient.h()) == null) {
                            r0.e_2 billingResult = billingClient.k();
                            resultQueue.offer(billingResult);
                        }
                    }

                    // collect the purchased product ids
                    ArrayList<String> productIds = new ArrayList<>();

                    // A "productIds" array takes precedence over a single "productId"; a purchase
                    // with neither adds no ids and cannot unlock premium.
                    if (json.has("productIds")) {
                        JSONArray productIdsArray = json.optJSONArray("productIds");

                        if (productIdsArray != null) {
                            for (int i = 0; i < productIdsArray.length(); ++i) {
                                productIds.add(productIdsArray.optString(i));
                            }
                        }
                    } else if (json.has("productId")) {
                        String productId = json.optString("productId");
                        productIds.add(productId);
                    }

                    for (String productId : productIds) {
                        // Each id is both key and value, so a product bought twice is stored once.
                        purchasedProducts.put(productId, productId);

                        // The map is rebuilt for each id and matches only the four exact premium
                        // ids; any other product is recorded but leaves premiumUnlocked unchanged.
                        HashMap<String, String> productMap = new HashMap<>();
                        productMap.put("v1.premium.com.fenribex.tool",
                                "v1.premium.com.fenribex.tool");
                        productMap.put("v2.premium.com.fenribex.tool",
                                "v2.premium.com.fenribex.tool");
                        productMap.put("v3.premium.com.fenribex.tool",
                                "v3.premium.com.fenribex.tool");
                        productMap.put("v4.premium.com.fenribex.tool",
                                "v4.premium.com.fenribex.tool");

                        // do unlock premium
                        if (productMap.get(productId) != null) {
                            BillingManager.premiumUnlocked = true;
                        }
                    }
                }
            }

            // The preference defaults to "true", so the thank-you message appears the first time
            // premium is seen and is then switched off by writing "false". This check runs even
            // for an empty purchase list, using the flag as it already stands.
            if (BillingManager.premiumUnlocked && AppSettings.getDefaultPrefs(activity)
                    .getString("_notify_purchased", String.valueOf(true)).equals(String.valueOf(true))) {
                AppActivity.showMessage(activity.getString(R.string.thank_you_for_buying), true);
                PrefsWriter.put(AppSettings.getDefaultPrefs(activity), "_notify_purchased", String.valueOf(false));
            }

            // refresh ui
            if (!premiumUnlocked)
                return;

            // The refresh is posted to the UI thread and runs on every call while premium is
            // unlocked, not only when a new purchase arrived.
            activity.runOnUiThread(new UiAction(1));
        }
    }

    /**
     * Purchase-update callback: the code and message are logged only during the test period, and
     * only response code 0 with a non-null list is processed; every other code is ignored.
     */
    public final void c(r0.e_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        String billingResultDebugMessage = billingResult.b;
        String logMessage = billingResultDebugMessage + "  " + responseCode;
        boolean loggable = isTestPeriod();
        String tag = "Billing_" + "onPurchasesUpdated";

        if (loggable) {
            Log.d(tag, logMessage);
        }

        if (responseCode == 0 && purchases != null) {
            processPurchases(purchases);
        }
    }

    /**
     * Does nothing unless a billing client exists and the stored activity has an application
     * context. When the scheduling call returns non-null, the method returns early and leaves the
     * results to the listener built around this instance. On every other branch it goes on to
     * process the stored purchase list directly.
     */
    public final void queryPurchases() {
        if (billingClient != null) {
            Context context = activity;

            if (context != null && context.getApplicationContext() != null) {
                r0.b_2 billingClient = BillingManager.billingClient;
                BillingRef onQueryPurchasesResponseListener = new BillingRef(this);

                if (!billingClient.g()) {
                    r0.e_2 billingResult = r0.o_2.a;
                } else if (TextUtils.isEmpty("inapp")) {
                    x1.i_2.f("BillingClient", "Please provide a valid product type.");
                    r0.e_2 billingResult = r0.o_2.a;
                } else if (billingClient.m(new r0.g_2(billingClient, "inapp", onQueryPurchasesResponseListener, 2), 30000L,
                        new r0.h_2(1, onQueryPurchasesResponseListener), billingClient.h()) != null) {
                    return;
                } else {
                    r0.e_2 billingResult = billingClient.k();
                }

                x1.q_2 purchaseList = x1.s_2.c;
                List results = x1.b_2.f;
                processPurchases(results);
            }
        }
    }

    /**
     * The purchased products are listed again by the query of the next resume, so a product that
     * is no longer owned drops out.
     */
    public final void onPause() {
        purchasedProducts.clear();
    }

    /** Purchases are queried again, so the changed screen shows the paid state. */
    public final void onConfigurationChanged() {
        queryPurchases();
    }

}
