package com.qr.scanner.reader.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qr.scanner.reader.custom.billing.PurchaseHelper;

/**
 * Banner slot helpers: the app's own PRO banner, shown when no ad banner is, and the hand-over to
 * a screen's ad banner loader.
 */
public class BannerAds {

    /**
     * Replaces the container's content with the PRO banner and shows it. A tap opens the promo.
     */
    public static void showProBanner(ViewGroup container) {
        View banner = LayoutInflater.from(container.getContext()).inflate(R.layout.pro_banner, container, false);
        banner.setOnClickListener(v -> PurchaseHelper.openPromo(v.getContext()));
        container.removeAllViews();
        container.addView(banner);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * The loader shows or hides the container itself, with its own fallbacks.
     */
    public static void loadBanner(ViewGroup container, Runnable loader) {
        loader.run();
    }
}
