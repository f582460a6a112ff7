/*
 * Robolectric tests of the offer screen. The first test places a subscription product in the
 * billing client's static store and checks how it is priced on screen, and that the footer's links
 * start a view intent. The second checks that a store error raises a snackbar that stays until its
 * action closes the screen. Each test swaps the RxJava IO scheduler for a trampoline so store
 * calls finish synchronously. The teardown undoes this and empties the store so state set by one
 * test never reaches the next.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.time.Duration;

import lib.billing.sdk.client.AppBillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

    @Before
    public void setUp() {
        // Without this, work subscribed on the IO scheduler would run on a background thread, and
        // the prices might not be set yet when the asserts run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        AppBillingClient.clearStore();
    }

    @Test
    public void showsTheOfferPricesAndOpensTheLinksByTheirTitles() throws Exception {
        // Price micros are millionths of the currency unit, so 40000000 is 40.00 USD; the weekly
        // figure asserted below is 40 / 52 ≈ 0.769, shown rounded to 0.77.
        AppBillingClient.addProduct(new SkuDetails("{\"productId\":\"subscribe_offer\",\"type\":\"subs\",\"price_amount_micros\":40000000,\"price_currency_code\":\"USD\"}"));
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // Runs everything posted to the main looper so the store answer reaches the views before
        // the progress overlay and prices are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.flProgressBar.getVisibility());
        assertEquals("40.00 usd/year", activity.tvPrice.getText().toString());
        assertEquals("0.77 usd/week", activity.tvPricePerWeek.getText().toString());
        assertEquals("50.00 usd/year", activity.tvOldPrice.getText().toString());
        assertTrue((activity.tvOldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        Spanned info = (Spanned) activity.tvBottomInfo.getText();
        assertTrue(info.toString(), info.toString().endsWith("Cancel anytime: Cancel\nTerms and Conditions\nPrivacy Policy"));
        ClickableSpan[] links = info.getSpans(0, info.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        // The second span is expected to be the terms link, matching the order of the three lines
        // at the end of the footer text.
        links[1].onClick(activity.tvBottomInfo);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://offer-app.example/terms.php", opened.getDataString());
    }

    @Test
    public void anErrorShowsAnIndefiniteSnackbarWhoseBackLeaves() {
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        activity.onError(new IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Cannot reach the store. Check the internet connection.", text.getText().toString());
        // Thirty seconds outlasts the timed snackbar durations, so a snackbar still shown
        // afterwards must be indefinite.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(text.isShown());
        TextView back = root.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Back", back.getText().toString());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
