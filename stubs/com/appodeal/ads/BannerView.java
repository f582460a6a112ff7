// Stand-in for the Appodeal SDK (com.appodeal.ads, not served by any registry): the view a banner is shown in (stays empty: no banner ever loads).
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
