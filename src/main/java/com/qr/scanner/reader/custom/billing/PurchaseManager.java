package com.qr.scanner.reader.custom.billing;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import c.h.a.a.b_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

public class PurchaseManager {

    private static final int PURCHASE_ACTIVITY_RESULT = 433;

    private final PurchaseManagerListener listener;
    private final b_2 billingClient;
    private final c.h.a.d.b_2 purchaseFlow;
    private d.b.t.a_2 disposable;

    public PurchaseManager(PurchaseManagerListener listener, b_2 client, c.h.a.d.b_2 purchaseFlow) {
        this.listener = listener;
        this.billingClient = client;
        this.purchaseFlow = purchaseFlow;
    }

    public void launchPurchase(SkuDetails skuDetails, FragmentActivity activity) {
        disposable.b(purchaseFlow.e(new c.h.a.d.a_2(skuDetails.d(), skuDetails.c(), PURCHASE_ACTIVITY_RESULT, String.valueOf(System.currentTimeMillis())), new c.h.a.d.c.a_2(activity))
                .g(d.b.z.a_2.a())
                .d(d.b.s.b.a_2.a())
                .e(listener::onPurchaseCanceled, listener::onError));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PURCHASE_ACTIVITY_RESULT) {
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onPurchaseFailed("data");
            } else {
                String s = data.getStringExtra("INAPP_PURCHASE_DATA");
                try {
                    SkuDetails skuDetails = new SkuDetails(s);
                    listener.onPurchaseSuccess(skuDetails.c());
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onPurchaseFailed("data");
                }
            }
        }
    }

    public void queryInAppDetails(List<String> skuCodes) {
        disposable.b(billingClient.a(SkuDetailsParams.newBuilder()
                .setSkusList(skuCodes)
                .setType(BillingClient.SkuType.INAPP)
                .build())
                .j(d.b.z.a_2.a())
                .g(d.b.s.b.a_2.a())
                .h(listener::onInAppDetails, listener::onError));
    }

    public void querySubscriptionDetails(List<String> skuCodes) {
        disposable.b(billingClient.a(SkuDetailsParams.newBuilder()
                .setSkusList(skuCodes)
                .setType(BillingClient.SkuType.SUBS)
                .build())
                .j(d.b.z.a_2.a())
                .g(d.b.s.b.a_2.a())
                .h(listener::onSubscriptionDetails, listener::onError));
    }

    public void stop() {
        disposable.dispose();
    }

    public void start() {
        disposable = new d.b.t.a_2();
    }

    public interface PurchaseManagerListener {
        void onPurchaseCanceled();

        void onPurchaseSuccess(String sku);

        void onPurchaseFailed(String sku);

        void onInAppDetails(List<SkuDetails> skuDetails);

        void onSubscriptionDetails(List<SkuDetails> skuDetails);

        void onError(Throwable throwable);
    }
}
