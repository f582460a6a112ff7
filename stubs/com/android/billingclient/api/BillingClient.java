// Stand-in for Google Play Billing (com.android.billingclient.api, not served by any registry): the
// product kinds. The store itself is stood in for by lib.billing.sdk.client.AppBillingClient.
package com.android.billingclient.api;

public final class BillingClient {

    private BillingClient() {
    }

    /** Kind of product: a one-time in-app product or a subscription. */
    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
