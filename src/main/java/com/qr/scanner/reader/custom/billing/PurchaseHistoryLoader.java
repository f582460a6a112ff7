/*
 * Loads the user's in-app and subscription purchases through the billing SDK. Each query runs on
 * an I/O thread, and the list or the error reaches the listener on the main thread. start must run
 * before any query, since it creates the container that holds each subscription, and stop disposes
 * all of them.
 */
package com.qr.scanner.reader.custom.billing;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import lib.billing.sdk.inapp.InAppSDK;
import lib.billing.sdk.subscriptions.SubscriptionsSDK;

public class PurchaseHistoryLoader {

    private final PurchaseHistoryListener listener;
    private final InAppSDK billingClient;
    private CompositeDisposable disposable;

    public PurchaseHistoryLoader(PurchaseHistoryListener listener, InAppSDK client, SubscriptionsSDK purchaseFlow) {
        this.listener = listener;
        this.billingClient = client;
    }

    public void queryInApp() {
        disposable.add(billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onInAppPurchases, listener::onError));
    }

    public void querySubscriptions() {
        disposable.add(billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSubscriptionPurchases, listener::onError));
    }

    public void stop() {
        // Pending queries are cancelled and their callbacks dropped; call start again before
        // querying, since additions to a disposed container are disposed at once.
        disposable.dispose();
    }

    public void start() {
        disposable = new CompositeDisposable();
    }

    public interface PurchaseHistoryListener {

        void onSubscriptionPurchases(List<Purchase> purchases);

        void onInAppPurchases(List<Purchase> purchases);

        void onError(Throwable throwable);
    }
}
