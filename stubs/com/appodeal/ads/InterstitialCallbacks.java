// Stand-in for the Appodeal SDK (com.appodeal.ads, not served by any registry): interstitial events.
package com.appodeal.ads;

public interface InterstitialCallbacks {

    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialClicked();

    void onInterstitialExpired();

    void onInterstitialClosed();

    void onInterstitialShowFailed();
}
