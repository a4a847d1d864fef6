// Stand-in for Play Billing's Purchase: the purchase JSON (productId, purchaseToken).
package com.android.billingclient.api;

import org.json.*;

public class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }

    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }
}
