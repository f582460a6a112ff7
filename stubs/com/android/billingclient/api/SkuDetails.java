// Stand-in for Google Play Billing (com.android.billingclient.api, not served by any registry): a product
// as the store lists it, read from its JSON ("productId", "type", "price_amount_micros",
// "price_currency_code", ...).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    /** Price in millionths of the currency unit, e.g. 4990000 for 4.99. */
    public long getPriceAmountMicros() {
        return parsedJson.optLong("price_amount_micros");
    }

    /** ISO 4217 code, e.g. "USD". */
    public String getPriceCurrencyCode() {
        return parsedJson.optString("price_currency_code");
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    /** BillingClient.SkuType.INAPP or SUBS. */
    public String getType() {
        return parsedJson.optString("type");
    }
}
