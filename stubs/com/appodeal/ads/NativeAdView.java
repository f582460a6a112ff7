// Stand-in for the Appodeal SDK (com.appodeal.ads, not served by any registry): the container a native ad
// is laid out in. It holds the views the caller assigns and the ad registered with them.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    private View titleView;
    private View descriptionView;
    private View callToActionView;
    private View providerView;
    private View ratingView;
    private NativeMediaView nativeMediaView;
    private NativeIconView nativeIconView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public void setDescriptionView(View descriptionView) {
        this.descriptionView = descriptionView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getProviderView() {
        return providerView;
    }

    public void setProviderView(View providerView) {
        this.providerView = providerView;
    }

    public View getRatingView() {
        return ratingView;
    }

    public void setRatingView(View ratingView) {
        this.ratingView = ratingView;
    }

    public NativeMediaView getNativeMediaView() {
        return nativeMediaView;
    }

    public void setNativeMediaView(NativeMediaView nativeMediaView) {
        this.nativeMediaView = nativeMediaView;
    }

    public NativeIconView getNativeIconView() {
        return nativeIconView;
    }

    public void setNativeIconView(NativeIconView nativeIconView) {
        this.nativeIconView = nativeIconView;
    }

    /** Binds the ad to the views assigned above. */
    public void registerView(NativeAd nativeAd) {
        // This stub only keeps the ad and puts nothing into the assigned views, unlike the
        // Appodeal SDK, whose registerView fills those views with the ad's content.
        this.nativeAd = nativeAd;
    }
}
