// Stand-in for the Appodeal SDK (com.appodeal.ads, not served by any registry): ad mediation with no ad
// networks behind it. No ad ever loads. Each load the SDK starts (the auto caching that initialize starts
// for its types, or cache) ends in that type's "failed to load" event, posted on the main looper and
// given to the callbacks registered by then, so the project's fallbacks run. Nothing can be shown.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int NATIVE = 512;

    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;
    /** Ad types whose auto caching was turned off; all types cache automatically by default. */
    private static int autoCacheOff;

    private Appodeal() {
    }

    /** Auto caching starts once initialisation is done, for the given types still set to cache automatically. */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean hasConsent) {
        new Handler(Looper.getMainLooper()).post(() -> failToLoad(adTypes & ~autoCacheOff));
    }

    public static void cache(Activity activity, int adTypes) {
        new Handler(Looper.getMainLooper()).post(() -> failToLoad(adTypes));
    }

    private static void failToLoad(int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialFailedToLoad();
        }
        if ((adTypes & (BANNER | BANNER_VIEW)) != 0 && bannerCallbacks != null) {
            bannerCallbacks.onBannerFailedToLoad();
        }
        if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
            nativeCallbacks.onNativeFailedToLoad();
        }
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
        autoCacheOff = autoCache ? autoCacheOff & ~adTypes : autoCacheOff | adTypes;
    }

    /** Nothing is ever loaded, so nothing can be shown. */
    public static boolean canShow(int adTypes) {
        return false;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    /** Test mode only changes what a real ad network would serve. */
    public static void setTesting(boolean testing) {
    }

    /** The view a shown banner would go into; no banner is ever shown. */
    public static void setBannerViewId(int bannerViewId) {
    }

    public static void setSharedAdsInstanceAcrossActivities(boolean shared) {
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }
}
