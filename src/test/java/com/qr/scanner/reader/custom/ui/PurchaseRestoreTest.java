/*
 * Robolectric tests of how owned purchases in the billing client's static store are restored when
 * the scanner screen starts, and of what depends on them: settings flags,
 * PurchaseHelper.isPremium, ad controls, the one-time trial promo and locked theme swatches. A
 * trampoline IO scheduler makes store answers synchronous, and startScanner idles the main looper
 * to deliver them, so purchases must be added before it is called. A purchase restored by one
 * scanner start is then seen through App.getSettings by a theme screen opened after it.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.billing.PurchaseHelper;
import com.qr.scanner.reader.custom.storage.AppSettings;
import com.qr.scanner.reader.custom.ui.purchases_screens.PromoActivityDark;
import com.qr.scanner.reader.custom.ui.trial_screens.TrialPromoBlackActivity;
import com.qr.scanner.reader.custom.ui.trial_screens.TrialPromoLightActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import lib.billing.sdk.client.AppBillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRestoreTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        AppBillingClient.clearStore();
    }

    /**
     * Builds the scanner through create, start and resume, then drains the main looper so the
     * restore's results are applied before the caller inspects settings.
     */
    private static ActivityController<MainActivity> startScanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void withoutPurchasesEveryFlagStaysFalseAndAdsShow() {
        MainActivity activity = startScanner().get();
        AppSettings settings = App.getSettings();
        // All eight purchase flags read here are expected false when the store holds no purchase.
        assertFalse(settings.isForeverBuy() || settings.isStartBuy() || settings.isBasicBuy() || settings.isSuperBuy()
                || settings.isOfferPurchaseBuy() || settings.isSuperTrialBuy() || settings.isMonthlyTrialBuy() || settings.isNoFreeTrialBuy());
        assertFalse(PurchaseHelper.isPremium());
        assertEquals(View.VISIBLE, activity.llRemoveAds.getVisibility());
        assertEquals(View.VISIBLE, activity.flBanner.getVisibility());
    }

    @Test
    public void ownedPurchasesSetTheirFlagsAndHideTheAdControls() throws Exception {
        // A yearly subscription and a one-time product are added so both the subscription and the
        // in-app queries return something; the asserts map them to the basic and forever flags and
        // leave the start flag unset.
        AppBillingClient.addPurchase(BillingClient.SkuType.SUBS, new Purchase("{\"productId\":\"subscribe_year\"}", ""));
        AppBillingClient.addPurchase(BillingClient.SkuType.INAPP, new Purchase("{\"productId\":\"forewer_pro\"}", ""));
        ActivityController<MainActivity> controller = startScanner();
        assertTrue(App.getSettings().isBasicBuy());
        assertTrue(App.getSettings().isForeverBuy());
        assertFalse(App.getSettings().isStartBuy());
        assertTrue(PurchaseHelper.isPremium());
        // back on the scanner (the store answered after the first resume)
        controller.pause().resume();
        MainActivity activity = controller.get();
        assertEquals(View.GONE, activity.llRemoveAds.getVisibility());
        assertEquals(View.GONE, activity.flBanner.getVisibility());
        assertEquals(View.GONE, activity.appodealBannerView.getVisibility());
    }

    @Test
    public void theTrialPromoOpensOnceOnTheFirstResumeWithoutPremium() {
        MainActivity first = startScanner().get();
        // The first start without premium launches one of two trial promo screens, and the test
        // accepts either.
        String trial = shadowOf(first).getNextStartedActivity().getComponent().getClassName();
        assertTrue(trial, trial.equals(TrialPromoLightActivity.class.getName()) || trial.equals(TrialPromoBlackActivity.class.getName()));
        // A fresh settings object loaded from storage proves the shown flag was saved, not only
        // set in memory, and that saved flag is why the second start below launches nothing.
        AppSettings saved = new AppSettings();
        saved.loadSettings();
        assertTrue(saved.isTrialShow());
        assertNull(shadowOf(startScanner().get()).getNextStartedActivity());
    }

    @Test
    public void proSwatchesFollowPremium() throws Exception {
        ThemesActivity unpaid = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertEquals(View.VISIBLE, unpaid.tvProBack13.getVisibility());
        // Picking a pro swatch without premium and then going back is expected to show a dialog
        // instead of leaving; its buy button opens the dark promo while the themes screen stays
        // open.
        unpaid.ivBack13.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unpaid.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvBuy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PromoActivityDark.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
        assertFalse(unpaid.isFinishing());

        AppBillingClient.addPurchase(BillingClient.SkuType.SUBS, new Purchase("{\"productId\":\"subscribe_month\"}", ""));
        // Starting the scanner again runs the restore for the new monthly subscription, which
        // turns premium on for the theme screen opened next.
        startScanner();
        ThemesActivity premium = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertEquals(View.GONE, premium.tvProBack13.getVisibility());
        premium.ivBack13.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
        assertEquals(3, App.getSettings().getBack1Theme());
    }
}
