// Stand-in for the Appodeal SDK (com.appodeal.ads, not served by any registry): banner events.
package com.appodeal.ads;

public interface BannerCallbacks {

    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerClicked();

    void onBannerExpired();

    void onBannerShowFailed();
}
