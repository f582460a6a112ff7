package com.qr.scanner.reader.custom.billing;

import c.h.a.a.b_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchaseHistoryLoader {

    private final PurchaseHistoryListener listener;
    private final b_2 billingClient;
    private d.b.t.a_2 disposable;

    public PurchaseHistoryLoader(PurchaseHistoryListener listener, b_2 client, c.h.a.d.b_2 purchaseFlow) {
        this.listener = listener;
        this.billingClient = client;
    }

    public void queryInApp() {
        disposable.b(billingClient.c(BillingClient.SkuType.INAPP)
                .j(d.b.z.a_2.a())
                .g(d.b.s.b.a_2.a())
                .h(listener::onInAppPurchases, listener::onError2));
    }

    public void querySubscriptions() {
        disposable.b(billingClient.c(BillingClient.SkuType.SUBS)
                .j(d.b.z.a_2.a())
                .g(d.b.s.b.a_2.a())
                .h(listener::onSubscriptionPurchases, listener::onError2));
    }

    public void stop() {
        disposable.dispose();
    }

    public void start() {
        disposable = new d.b.t.a_2();
    }

    public interface PurchaseHistoryListener {

        void onSubscriptionPurchases(List<Purchase> purchases);

        void onInAppPurchases(List<Purchase> purchases);

        void onError2(Throwable throwable);
    }
}
