// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): no ad SDK runs here.
package com.google.android.gms.ads;

import android.content.Context;

/** Nothing to start: the stand-in has no ad service, so initialising is a no-op. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
