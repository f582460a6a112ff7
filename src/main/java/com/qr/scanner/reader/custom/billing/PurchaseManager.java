/*
 * Runs purchases and SKU detail lookups through the billing SDKs and reports every outcome to one
 * listener on the main thread. A purchase is launched through an activity with request code 433.
 * Its result arrives only when the host forwards onActivityResult here, which turns it into
 * success or failure. As with the queries, start must come before any call that adds a
 * subscription, and stop cancels them all.
 */
package com.qr.scanner.reader.custom.billing;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import lib.billing.sdk.inapp.InAppSDK;
import lib.billing.sdk.subscriptions.PurchaseRequest;
import lib.billing.sdk.subscriptions.SubscriptionsSDK;
import lib.billing.sdk.subscriptions.launcher.ActivityLauncher;

public class PurchaseManager {

    /**
     * Used both as the request code of the launched purchase and as the filter in
     * onActivityResult, so the two must stay equal.
     */
    private static final int PURCHASE_ACTIVITY_RESULT = 433;

    private final PurchaseManagerListener listener;
    private final InAppSDK billingClient;
    private final SubscriptionsSDK purchaseFlow;
    private CompositeDisposable disposable;

    public PurchaseManager(PurchaseManagerListener listener, InAppSDK client, SubscriptionsSDK purchaseFlow) {
        this.listener = listener;
        this.billingClient = client;
        this.purchaseFlow = purchaseFlow;
    }

    public void launchPurchase(SkuDetails skuDetails, FragmentActivity activity) {
        // The request carries the SKU type, the SKU, the request code and the current time in
        // milliseconds as a string.
        disposable.add(purchaseFlow.launchPurchase(new PurchaseRequest(skuDetails.getType(), skuDetails.getSku(), PURCHASE_ACTIVITY_RESULT, String.valueOf(System.currentTimeMillis())), new ActivityLauncher(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onPurchaseCanceled, listener::onError));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored.
        if (requestCode == PURCHASE_ACTIVITY_RESULT) {
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onPurchaseFailed("data");
            } else {
                String s = data.getStringExtra("INAPP_PURCHASE_DATA");
                try {
                    // The extra is parsed as SKU details JSON, and any exception while parsing is
                    // reported as a failure.
                    SkuDetails skuDetails = new SkuDetails(s);
                    listener.onPurchaseSuccess(skuDetails.getSku());
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onPurchaseFailed("data");
                }
            }
        }
    }

    public void queryInAppDetails(List<String> skuCodes) {
        // Looks up details for the given SKUs as one-time products; subscriptions use the same
        // request with the SUBS type.
        disposable.add(billingClient.querySkuDetails(SkuDetailsParams.newBuilder()
                .setSkusList(skuCodes)
                .setType(BillingClient.SkuType.INAPP)
                .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onInAppDetails, listener::onError));
    }

    public void querySubscriptionDetails(List<String> skuCodes) {
        disposable.add(billingClient.querySkuDetails(SkuDetailsParams.newBuilder()
                .setSkusList(skuCodes)
                .setType(BillingClient.SkuType.SUBS)
                .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSubscriptionDetails, listener::onError));
    }

    public void stop() {
        // Disposing cancels pending lookups and purchase launches, and their results no longer
        // reach the listener.
        disposable.dispose();
    }

    public void start() {
        disposable = new CompositeDisposable();
    }

    public interface PurchaseManagerListener {
        void onPurchaseCanceled();

        void onPurchaseSuccess(String sku);

        void onPurchaseFailed(String message);

        void onInAppDetails(List<SkuDetails> skuDetails);

        void onSubscriptionDetails(List<SkuDetails> skuDetails);

        void onError(Throwable throwable);
    }
}
