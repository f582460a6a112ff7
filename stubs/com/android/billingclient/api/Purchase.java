// Stand-in for Google Play Billing (com.android.billingclient.api, not served by any registry): a purchase
// as the store reports it, read from its JSON (INAPP_PURCHASE_DATA form: "productId", "purchaseToken", ...).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** The signature only matters to a server-side check; the stand-in keeps none. */
public class Purchase {

    private final JSONObject parsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.parsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }
}
