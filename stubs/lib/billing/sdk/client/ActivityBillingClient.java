// Stand-in for the billing SDK lib.billing.sdk (not served by any registry): the connection to the store
// that runs purchase screens from an activity. The stand-in store has no payment screen: a launched
// purchase ends unpaid, as if the user had cancelled it, and no purchase result is ever sent back.
package lib.billing.sdk.client;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import io.reactivex.Completable;

import lib.billing.sdk.subscriptions.PurchaseRequest;

public class ActivityBillingClient {

    private final Activity activity;
    private final BillingCallbacks<Purchase> callbacks;

    public ActivityBillingClient(Activity activity, BillingCallbacks<Purchase> callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    /** Completes once the purchase flow is over; here it is over at once, unpaid. */
    public Completable launchBillingFlow(Activity from, PurchaseRequest request) {
        return Completable.complete();
    }
}
