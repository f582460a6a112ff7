/*
 * Checks how PurchaseManager turns purchase activity results into listener calls, and how
 * PurchaseHelper.isPurchased matches a product id against owned purchases. The recording listener
 * appends one entry per call, so the expected list shows both which callback ran and in what
 * order.
 */
package com.qr.scanner.reader.custom.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    private final List<String> events = new ArrayList<>();

    /**
     * The two later constructor arguments are null, so onActivityResult has to run without them
     * for this test to pass.
     */
    private final PurchaseManager manager = new PurchaseManager(new PurchaseManager.PurchaseManagerListener() {
        @Override public void onPurchaseCanceled() { events.add("canceled"); }
        @Override public void onPurchaseSuccess(String sku) { events.add("success " + sku); }
        @Override public void onPurchaseFailed(String sku) { events.add("failed " + sku); }
        @Override public void onInAppDetails(List<SkuDetails> skuDetails) { events.add("inapp"); }
        @Override public void onSubscriptionDetails(List<SkuDetails> skuDetails) { events.add("subs"); }
        @Override public void onError(Throwable throwable) { events.add("error"); }
    }, null, null);

    @Test
    public void purchaseResultIsCanceledSucceedsOrFailsOnBadData() {
        // Trace of the five results. A cancel with no data gives failed data, not canceled. The
        // JSON with productId subscribe_year gives success subscribe_year. Text that is not JSON
        // and an intent without the extra both give failed data. Request code 104 adds nothing,
        // which leaves four events.
        manager.onActivityResult(433, Activity.RESULT_CANCELED, null);
        manager.onActivityResult(433, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"subscribe_year\"}"));
        manager.onActivityResult(433, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "not json"));
        manager.onActivityResult(433, Activity.RESULT_OK, new Intent());
        // another request code is not a purchase result
        manager.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"x\"}"));
        assertEquals(Arrays.asList("failed data", "success subscribe_year", "failed data", "failed data"), events);
    }

    @Test
    public void isPurchasedMatchesTheProductIdIgnoringCase() throws Exception {
        // Each Purchase is built from its JSON with an empty signature. Subscribe_Year still
        // matches subscribe_year because the comparison ignores case, and an empty list matches
        // nothing.
        List<Purchase> owned = Arrays.asList(new Purchase("{\"productId\":\"Subscribe_Year\"}", ""), new Purchase("{\"productId\":\"forewer_pro\"}", ""));
        assertTrue(PurchaseHelper.isPurchased("subscribe_year", owned));
        assertTrue(PurchaseHelper.isPurchased("forewer_pro", owned));
        assertFalse(PurchaseHelper.isPurchased("subscribe_month", owned));
        assertFalse(PurchaseHelper.isPurchased("subscribe_year", new ArrayList<>()));
    }
}
