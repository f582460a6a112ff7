// Stand-in for the billing SDK lib.billing.sdk (not served by any registry): the app's connection to the
// store, and the stand-in store itself. The store starts with no products and no purchases, so every
// query answers an empty list and the user counts as unpaid. Only a test's own call may stock it:
// addProduct, addPurchase, clearStore (nothing in the app calls them).
package lib.billing.sdk.client;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

public class AppBillingClient {

    private static final List<SkuDetails> products = new ArrayList<>();
    /** Purchases the user owns, by BillingClient.SkuType. */
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();

    private final Context context;
    private final BillingCallbacks<Purchase> callbacks;

    public AppBillingClient(Context context, BillingCallbacks<Purchase> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** The listed products whose id is asked for and whose type matches. */
    public Single<List<SkuDetails>> querySkuDetails(SkuDetailsParams params) {
        return Single.fromCallable(() -> {
            List<SkuDetails> found = new ArrayList<>();
            synchronized (AppBillingClient.class) {
                for (SkuDetails details : products) {
                    if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                        found.add(details);
                    }
                }
            }
            return found;
        });
    }

    /** The user's purchases of the given type. */
    public Single<List<Purchase>> queryPurchases(String skuType) {
        return Single.fromCallable(() -> {
            synchronized (AppBillingClient.class) {
                List<Purchase> owned = purchases.get(skuType);
                return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
            }
        });
    }

    /** For tests only: lists a product in the store (its type comes from its JSON). */
    public static synchronized void addProduct(SkuDetails details) {
        products.add(details);
    }

    /** For tests only: records that the user owns a purchase of the given BillingClient.SkuType. */
    public static synchronized void addPurchase(String skuType, Purchase purchase) {
        List<Purchase> owned = purchases.get(skuType);
        if (owned == null) {
            owned = new ArrayList<>();
            purchases.put(skuType, owned);
        }
        owned.add(purchase);
    }

    /** For tests only: empties the store again. */
    public static synchronized void clearStore() {
        products.clear();
        purchases.clear();
    }
}
