/*
 * Checks the dark purchase screen. It shows prices and weekly figures for the products in the
 * static billing store. Only a purchase result marks anything as bought, and that result is saved.
 * Closing sends a non-premium user to the offer screen. The IO scheduler is replaced so that
 * product loading runs on the test thread.
 */
package com.qr.scanner.reader.custom.ui.purchases_screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.storage.AppSettings;
import com.qr.scanner.reader.custom.ui.OfferActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import lib.billing.sdk.client.AppBillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoActivityDarkTest {

    @Before
    public void setUp() {
        // The trampoline runs work scheduled on Schedulers.io() right away on the calling thread,
        // so prices are loaded before open() returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the real schedulers and empties the static product store, so neither leaks into
        // other test classes.
        RxJavaPlugins.reset();
        AppBillingClient.clearStore();
    }

    /**
     * Builds product details from JSON. price_amount_micros is in millionths of the currency unit,
     * so 9990000 means 9.99.
     */
    private static SkuDetails product(String id, String type, long micros) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\"}");
    }

    private static PromoActivityDark open() {
        PromoActivityDark activity = Robolectric.buildActivity(PromoActivityDark.class).setup().get();
        // Drains the main looper after setup, so results posted back to the main thread reach the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsThePricesAndWeeklyFiguresOfTheStockedProducts() throws Exception {
        AppBillingClient.addProduct(product("subscribe_month", BillingClient.SkuType.SUBS, 9990000));
        AppBillingClient.addProduct(product("subscribe_year", BillingClient.SkuType.SUBS, 51990000));
        AppBillingClient.addProduct(product("forewer_pro", BillingClient.SkuType.INAPP, 19990000));
        PromoActivityDark activity = open();
        assertEquals(View.GONE, activity.flProgressBar.getVisibility());
        // The weekly figures are consistent with dividing by 4 weeks for the month and 52 for the
        // year: 9.99 / 4 = 2.4975 shows as 2.50, and 51.99 / 52 = 0.9998 shows as 1.00.
        assertEquals("9.99 usd", activity.tvPriceStart.getText().toString());
        assertEquals("2.50 usd per week", activity.tvPriceStartPerWeek.getText().toString());
        assertEquals("51.99 usd", activity.tvPriceBasic.getText().toString());
        assertEquals("1.00 usd per week", activity.tvPriceBasicWeek.getText().toString());
        assertEquals("19.99 usd", activity.tvPriceSuper.getText().toString());
        assertEquals("19.99 usd one payment", activity.tvPriceSuperWeek.getText().toString());
        String bottom = activity.tvBottomText.getText().toString();
        // The terms text must carry the link labels but no raw URLs.
        assertTrue(bottom, bottom.contains("Terms and Conditions") && bottom.contains("Privacy Policy") && !bottom.contains("http"));
    }

    @Test
    public void withoutProductsTheProgressHidesAndBuyDoesNothing() {
        PromoActivityDark activity = open();
        assertEquals(View.GONE, activity.flProgressBar.getVisibility());
        // With an empty store the progress bar still hides, and the price stays empty.
        assertEquals("", activity.tvPriceBasic.getText().toString());
        activity.findViewById(R.id.llBasic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // With no product loaded, buying neither finishes the screen nor starts another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void buyEndsUnpaidAndOnlyAPurchaseResultSetsTheFlag() throws Exception {
        AppBillingClient.addProduct(product("subscribe_year", BillingClient.SkuType.SUBS, 51990000));
        PromoActivityDark activity = open();
        // The click starts a purchase but must not mark the user premium or close the screen by
        // itself.
        activity.findViewById(R.id.llBasic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PurchaseHelper.isPremium());
        assertFalse(activity.isFinishing());

        // A successful result whose purchase data names subscribe_year sets only the basic flag
        // and closes the screen.
        activity.onActivityResult(433, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"subscribe_year\"}"));
        assertTrue(App.getSettings().isBasicBuy());
        assertFalse(App.getSettings().isStartBuy());
        assertTrue(activity.isFinishing());
        // A new AppSettings loaded from storage proves the flag was written out, not only held in
        // memory.
        AppSettings saved = new AppSettings();
        saved.loadSettings();
        assertTrue(saved.isBasicBuy());
    }

    @Test
    public void backSendsTheUnpaidToTheOfferAndLetsPremiumLeave() {
        PromoActivityDark activity = open();
        activity.findViewById(R.id.ibClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A user who has not paid is sent to the offer screen by the close button, and this screen
        // finishes.
        assertEquals(OfferActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PromoActivityDark bought = open();
        // A result for forewer_pro is enough to make PurchaseHelper report premium. The next
        // screen opened is built after that.
        bought.onActivityResult(433, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"forewer_pro\"}"));
        assertTrue(PurchaseHelper.isPremium());
        PromoActivityDark premium = open();
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
        // Back on that premium screen closes it without starting anything.
        assertNull(shadowOf(premium).getNextStartedActivity());
    }
}
