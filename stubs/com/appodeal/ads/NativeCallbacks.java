// Stand-in for the Appodeal SDK (com.appodeal.ads, not served by any registry): native ad events.
package com.appodeal.ads;

public interface NativeCallbacks {

    void onNativeLoaded();

    void onNativeFailedToLoad();

    void onNativeShown(NativeAd ad);

    void onNativeShowFailed(NativeAd ad);

    void onNativeClicked(NativeAd ad);

    void onNativeExpired();
}
