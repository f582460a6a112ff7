// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): banner events.
package com.google.android.gms.ads;

/** Told how a banner load ended; override the events of interest. */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
