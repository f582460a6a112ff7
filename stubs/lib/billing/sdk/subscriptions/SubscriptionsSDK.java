// Stand-in for the billing SDK lib.billing.sdk (not served by any registry): starts a purchase through an
// ActivityBillingClient. With the stand-in store the purchase ends unpaid.
package lib.billing.sdk.subscriptions;

import android.content.Context;

import io.reactivex.Completable;

import lib.billing.sdk.client.ActivityBillingClient;
import lib.billing.sdk.subscriptions.launcher.ActivityLauncher;

public class SubscriptionsSDK {

    private final Context context;
    private final ActivityBillingClient client;

    public SubscriptionsSDK(Context context, ActivityBillingClient client) {
        this.context = context;
        this.client = client;
    }

    /** Completes when the purchase flow is over without a purchase; a bought product would come back in onActivityResult under the request code. */
    public Completable launchPurchase(PurchaseRequest request, ActivityLauncher launcher) {
        return client.launchBillingFlow(launcher.getActivity(), request);
    }
}
