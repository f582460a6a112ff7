/*
 * Checks both trial promo screens, light and black. They show the trial price, a weekly figure and
 * a struck-out price. The title has coloured spans on PRO and on 25%, and only the close button
 * leaves. Subclasses change the title right after the layout is set, to show that PRO alone is
 * still highlighted. A trial purchase result sets its own flag.
 */
package com.qr.scanner.reader.custom.ui.trial_screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;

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
public class TrialPromoTest {

    @Before
    public void setUp() {
        // Same scheduler swap as the promo tests, so the trial product loads on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        AppBillingClient.clearStore();
    }

    /**
     * Reads a TextView's text by id, because these activities are used only through their views.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bothTrialScreensShowThePricesHighlightAndLeaveOnlyByClose() throws Exception {
        AppBillingClient.addProduct(new SkuDetails("{\"productId\":\"subscribe_year_trial\",\"type\":\"subs\",\"price_amount_micros\":29990000,\"price_currency_code\":\"USD\"}"));
        for (Class<? extends Activity> screen : new Class[]{TrialPromoLightActivity.class, TrialPromoBlackActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // From 29990000 micros, that is 29.99: 29.99 / 52 = 0.5767 shows as 0.58 a week, and
            // 29.99 / 0.8 = 37.4875 shows as 37.49 for the old price.
            assertEquals("29.99 usd/year", text(activity, R.id.tvPrice));
            assertEquals("0.58 usd week", text(activity, R.id.tvPricePerWeek));
            assertEquals("37.49 usd/year", text(activity, R.id.tvOldPrice));
            assertTrue(text(activity, R.id.tvBottomInfo).startsWith("3 days free, then 29.99 usd/year"));

            Spanned getPro = (Spanned) ((TextView) activity.findViewById(R.id.tvGetPro)).getText();
            // Collects the text under each colour span. Both PRO and 25% must be coloured, in that
            // order.
            ForegroundColorSpan[] spans = getPro.getSpans(0, getPro.length(), ForegroundColorSpan.class);
            String[] highlighted = new String[spans.length];
            for (int i = 0; i < spans.length; i++) {
                highlighted[i] = getPro.subSequence(getPro.getSpanStart(spans[i]), getPro.getSpanEnd(spans[i])).toString();
            }
            assertArrayEquals(new String[]{"PRO", "25%"}, highlighted);

            // Back is ignored on these screens; only ibClose finishes them.
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.ibClose).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    /** The two screens with a title that has "PRO" but not "25%", as a translation may. */
    public static class LightTitle extends TrialPromoLightActivity {
        /**
         * Replaces the title just after the layout is inflated, so any highlighting the screen
         * does later sees only the new text.
         */
        @Override
        public void setContentView(int layout) {
            super.setContentView(layout);
            ((TextView) findViewById(R.id.tvGetPro)).setText("Hol dir PRO jetzt");
        }
    }

    /**
     * Black-screen twin of LightTitle, with the same replaced title.
     */
    public static class BlackTitle extends TrialPromoBlackActivity {
        @Override
        public void setContentView(int layout) {
            super.setContentView(layout);
            ((TextView) findViewById(R.id.tvGetPro)).setText("Hol dir PRO jetzt");
        }
    }

    @Test
    public void aTitleWithoutThePercentageOpensWithPROHighlighted() {
        for (Class<? extends Activity> screen : new Class[]{LightTitle.class, BlackTitle.class}) {
            Spanned title = (Spanned) ((TextView) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.tvGetPro)).getText();
            ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            // "Hol dir " is 8 characters long, so the single span starting at 8 covers PRO.
            assertEquals(8, title.getSpanStart(spans[0]));
        }
    }

    @Test
    public void aTrialPurchaseResultSetsTheTrialFlag() {
        TrialPromoBlackActivity activity = Robolectric.buildActivity(TrialPromoBlackActivity.class).setup().get();
        // No product is stocked here; the result alone must set the trial flag and close the
        // screen.
        activity.onActivityResult(433, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"subscribe_year_trial\"}"));
        assertTrue(App.getSettings().isSuperTrialBuy());
        assertTrue(activity.isFinishing());
    }
}
