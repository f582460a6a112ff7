/*
 * Robolectric tests for the ad slots on the scanner and history screens, for interstitial and
 * native requests, and for premium users. The banner chain works like this. A resume either puts a
 * PRO text banner into flBanner or adds an AdMob AdView there. The test fires that view's listener
 * by hand. On failure the slot empties and the Appodeal banner callbacks, read from a static field
 * of Appodeal, take over. If nothing answers, the PRO banner fills the slot. One test makes IO
 * work synchronous and adds a purchase to AppBillingClient's static store, so tearDown resets both
 * after every test.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.NativeCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.ui.purchases_screens.PromoActivityDark;

import app.ads.callback.AdCallback;
import app.ads.loader.AppodealNativeLoader;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import lib.billing.sdk.client.AppBillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The two screens with the banner chain. */
    private static final Class<?>[] SCREENS = {MainActivity.class, HistoryActivity.class};

    /**
     * The Rx IO scheduler handler and the billing store are global, so a premium test that left
     * them set would hide every banner in the tests that run after it.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        AppBillingClient.clearStore();
    }

    /** Resumes the screen until its one-in-three direct PRO banner is passed over and AdMob is tried. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> withAdMobTried(Class<?> screen) {
        // Each try builds a fresh activity. If the PRO banner really comes up one resume in three,
        // all forty tries skip AdMob with odds of (1/3)^40, far below one in a billion.
        for (int i = 0; i < 40; i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen).create().start().resume();
            // The slot's first child tells which branch the resume took: an AdView means AdMob was
            // asked, while any other view means the PRO banner was drawn instead.
            if (banner(controller.get()).getChildAt(0) instanceof AdView) {
                return controller;
            }
        }
        throw new AssertionError("AdMob was never tried");
    }

    private static ViewGroup banner(Activity activity) {
        return activity.findViewById(R.id.flBanner);
    }

    private static View appodealBanner(Activity activity) {
        return activity.findViewById(R.id.appodealBannerView);
    }

    @Test
    public void theAppStoresTheAppodealKeyForTheLoaders() {
        // The key is read straight from the app's private preference file, the same store and key
        // name the ad loaders use, not through any loader.
        assertEquals("", App.getInstance().getSharedPreferences("MLIB_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("APPODEAL_KEY", null));
    }

    @Test
    public void anAdMobBannerThatLoadsIsShown() {
        for (Class<?> screen : SCREENS) {
            Activity activity = withAdMobTried(screen).get();
            AdView ad = (AdView) banner(activity).getChildAt(0);
            // The listener is invoked directly to simulate a load. The same AdView must stay in
            // the slot, and the Appodeal view must stay hidden.
            ad.getAdListener().onAdLoaded();
            assertEquals(View.VISIBLE, banner(activity).getVisibility());
            assertSame(ad, banner(activity).getChildAt(0));
            assertEquals(View.GONE, appodealBanner(activity).getVisibility());
        }
    }

    @Test
    public void whenAdMobFailsAnAppodealBannerThatIsShownTakesTheSlot() {
        for (Class<?> screen : SCREENS) {
            Activity activity = withAdMobTried(screen).get();
            ((AdView) banner(activity).getChildAt(0)).getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            // A failed AdMob load must clear the slot before Appodeal is relied on, or the two
            // banners would share the screen.
            assertEquals(0, banner(activity).getChildCount());
            // This is the callback object the screen registered with Appodeal, so calling it here
            // drives the screen's own handling.
            BannerCallbacks appodeal = ReflectionHelpers.getStaticField(Appodeal.class, "bannerCallbacks");
            // Reports a banner height of 50; shown must follow loaded before the screen swaps the
            // two slots.
            appodeal.onBannerLoaded(50, false);
            appodeal.onBannerShown();
            assertEquals(View.GONE, banner(activity).getVisibility());
            assertEquals(View.VISIBLE, appodealBanner(activity).getVisibility());
        }
    }

    @Test
    public void whenBothFailTheProBannerShowsOpensThePromoAndWaitsThreeSeconds() {
        for (Class<?> screen : SCREENS) {
            ActivityController<? extends Activity> controller = withAdMobTried(screen);
            Activity activity = controller.get();
            // Running queued main-thread work without firing any ad callback lets the chain fall
            // through both networks to the PRO banner.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, banner(activity).getVisibility());
            assertEquals(View.GONE, appodealBanner(activity).getVisibility());
            TextView pro = (TextView) banner(activity).getChildAt(0);
            assertEquals("Remove ads – PRO", pro.getText().toString());
            // Earlier starts are dropped so the next started activity is the one the PRO tap
            // opens.
            shadowOf(activity).clearNextStartedActivities();
            pro.performClick();
            assertEquals(PromoActivityDark.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // allowClick: a resume within three seconds loads no new banner
            banner(activity).removeAllViews();
            // No time is advanced between the tap and this resume, so the resume lands inside the
            // three-second window.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, banner(activity).getChildCount());
        }
    }

    @Test
    public void interstitialsWithNoAdShowNothingAndBreakNothing() {
        // Each screen must finish full setup without throwing even though no interstitial ad is
        // available.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(ThemesActivity.class).setup();
        Robolectric.buildActivity(HistoryActivity.class).setup();
        Intent scan = new Intent(App.getInstance(), ResultScanActivity.class).putExtra("RESULT_SCAN", "hello");
        ResultScanActivity result = Robolectric.buildActivity(ResultScanActivity.class, scan).setup().get();
        shadowOf(result).clearNextStartedActivities();
        // about three taps in ten also ask for an interstitial
        for (int i = 0; i < 10; i++) {
            // Every tap must still open HistoryActivity, whether or not that tap also asked for an
            // interstitial.
            result.flHistory.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(HistoryActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        }
        // Ten taps give exactly ten starts; nothing extra, such as an ad screen, is left queued.
        assertNull(shadowOf(result).getNextStartedActivity());
        assertFalse(result.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theNativeAdAsksButLoadsNothing() {
        // On setup the text screen asks for a native ad, but with no ad delivered flNative gets no
        // child view.
        GenerateTextActivity activity = Robolectric.buildActivity(GenerateTextActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.flNative.getChildCount());
    }

    @Test
    public void aNativeAdThatLoadsLaterAndIsShownReportsSuccess() {
        GenerateTextActivity activity = Robolectric.buildActivity(GenerateTextActivity.class).setup().get();
        boolean[] success = {false};
        // The loader is called directly with a callback that only records success. The two flags
        // are passed as false.
        AppodealNativeLoader.loadNative(activity, activity.flNative, false, false, new AdCallback() {
            public void onSuccess() {
                success[0] = true;
            }

            public void onError() {
            }
        });
        // Fires the native callbacks the loader registered: loaded, then shown with a null ad. The
        // loader must turn that pair into onSuccess.
        NativeCallbacks appodeal = ReflectionHelpers.getStaticField(Appodeal.class, "nativeCallbacks");
        appodeal.onNativeLoaded();
        appodeal.onNativeShown(null);
        assertTrue(success[0]);
    }

    @Test
    public void withPremiumNoAdRunsAndTheBannerSlotsStayHidden() throws Exception {
        // Trampoline runs IO-scheduled work on the calling thread, so the billing query has
        // finished before the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // An in-app purchase in the fake billing store marks the user as premium; tearDown removes
        // it.
        AppBillingClient.addPurchase(BillingClient.SkuType.INAPP, new Purchase("{\"productId\":\"forewer_pro\"}", ""));
        ActivityController<MainActivity> scanner = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A second resume repeats the resume path now that premium state is known, and it must not
        // bring a banner back.
        scanner.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : new Activity[]{scanner.get(), history}) {
            assertEquals(View.GONE, banner(activity).getVisibility());
            assertEquals(View.GONE, appodealBanner(activity).getVisibility());
        }
        // The history slot has no children at all, so no banner view was even built, not merely
        // hidden.
        assertEquals(0, banner(history).getChildCount());
        Intent scan = new Intent(App.getInstance(), ResultScanActivity.class).putExtra("RESULT_SCAN", "hello");
        // The result screen's flDisabledAds view is hidden for premium users as well.
        assertEquals(View.GONE, Robolectric.buildActivity(ResultScanActivity.class, scan).setup().get().flDisabledAds.getVisibility());
    }
}
