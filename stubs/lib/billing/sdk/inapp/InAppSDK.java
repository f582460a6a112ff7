// Stand-in for the billing SDK lib.billing.sdk (not served by any registry): product details and owned
// purchases, asked of the store through an AppBillingClient.
package lib.billing.sdk.inapp;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import io.reactivex.Single;

import lib.billing.sdk.client.AppBillingClient;

public class InAppSDK {

    private final AppBillingClient client;

    public InAppSDK(AppBillingClient client) {
        this.client = client;
    }

    public Single<List<SkuDetails>> querySkuDetails(SkuDetailsParams params) {
        return client.querySkuDetails(params);
    }

    /** skuType is BillingClient.SkuType.INAPP or SUBS. */
    public Single<List<Purchase>> queryPurchases(String skuType) {
        return client.queryPurchases(skuType);
    }
}
