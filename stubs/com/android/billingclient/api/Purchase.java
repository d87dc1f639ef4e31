// Stand-in for the Play Billing purchase (com.android.billingclient.api.Purchase): its parsed JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase; c is its purchase JSON, parsed. */
public final class Purchase {
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        c = new JSONObject(json);
    }
}
