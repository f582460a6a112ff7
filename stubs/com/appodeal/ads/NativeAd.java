// Stand-in for the Appodeal SDK (com.appodeal.ads, not served by any registry): a loaded native ad.
// The stand-in never loads one, so nothing here implements it.
package com.appodeal.ads;

import android.content.Context;
import android.view.View;

public interface NativeAd {

    String getTitle();

    String getDescription();

    String getCallToAction();

    /** The ad network's badge view, or null. */
    View getProviderView(Context context);

    /** Star rating, 0 when there is none. */
    float getRating();

    /** Age label such as "18+", or null. */
    String getAgeRestrictions();
}
