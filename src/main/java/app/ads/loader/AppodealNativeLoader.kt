/*
 * Loads an Appodeal native ad and fills a layout with its fields inside the given container.
 * loadNative builds the view at once when a native ad is both showable and loaded. Otherwise it
 * initializes the SDK for native ads and builds the view from the load callback. buildNativeView
 * takes one ad, inflates the ad layout, binds each asset view to the NativeAdView, and registers
 * the ad. The container is replaced only when an ad is returned.
 */
package app.ads.loader

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeAdView
import com.appodeal.ads.NativeCallbacks
import com.appodeal.ads.NativeIconView
import com.appodeal.ads.NativeMediaView
import app.ads.R
import app.ads.callback.AdCallback
import app.ads.getPref

object AppodealNativeLoader {
    @JvmStatic
    fun loadNative(activity: AppCompatActivity?,root: ViewGroup, isTesting:Boolean,showTestMode : Boolean, callback: AdCallback?){
        val nativePlacement = Appodeal.NATIVE
        activity?.getPref()?.getString("APPODEAL_KEY","")?.let {
            // Both checks are needed because buildNativeView takes an ad from getNativeAds and
            // does nothing if none is there.
            if (Appodeal.canShow(nativePlacement) && Appodeal.isLoaded(nativePlacement)){
                Appodeal.setTesting(isTesting)
                buildNativeView(root,activity)
            }else{
                Appodeal.setTesting(isTesting)
                Appodeal.initialize(activity,it,nativePlacement,showTestMode)
                // Auto caching is off, so the cache call below is what requests an ad. The
                // callbacks are set before that call so the load event reaches them. Success is
                // reported when the built ad is shown.
                Appodeal.setAutoCache(nativePlacement,false)
                Appodeal.setNativeCallbacks(object : NativeCallbacks{

                    override fun onNativeLoaded() {
                        // root is made visible only on this path; the direct path leaves its
                        // visibility as it was.
                        root.isVisible = true
                        buildNativeView(root,activity)
                    }
                    override fun onNativeFailedToLoad() {
                        callback?.onError()
                    }
                    override fun onNativeShown(ad: NativeAd?) {
                        callback?.onSuccess()
                    }
                    override fun onNativeShowFailed(ad: NativeAd?) {
                        callback?.onError()
                    }
                    override fun onNativeClicked(ad: NativeAd?) {
                    }
                    override fun onNativeExpired() {
                    }

                })
                Appodeal.cache(activity,nativePlacement)
            }

        }
    }

    @SuppressLint("InflateParams")
    private fun buildNativeView(root: ViewGroup , context: AppCompatActivity){

        // Asks for at most one ad; an empty list leaves the container and its current content
        // unchanged.
        val nativeAds: List<NativeAd> = Appodeal.getNativeAds(1)
        if (nativeAds.isNotEmpty()){
            root.removeAllViews()

            val nativeAd = nativeAds[0]
            // The view is inflated with no parent so it can be added to root below; the layout's
            // root must be a NativeAdView or the cast throws.
            val nativeAdView = LayoutInflater.from(context).inflate(R.layout.native_ad,null,false) as NativeAdView

            val tvTitle = nativeAdView.findViewById(R.id.tv_title) as TextView
            tvTitle.text = nativeAd.title
            nativeAdView.titleView = tvTitle

            val tvDescription = nativeAdView.findViewById(R.id.tv_description) as TextView
            tvDescription.text = nativeAd.description
            nativeAdView.descriptionView = tvDescription

            val bCta = nativeAdView.findViewById(R.id.b_cta) as Button
            bCta.text = nativeAd.callToAction
            nativeAdView.callToActionView = bCta

            val nativeMediaView = nativeAdView.findViewById(R.id.appodeal_media_view_content) as NativeMediaView
            nativeAdView.nativeMediaView = nativeMediaView

            val nativeIconView = nativeAdView.findViewById(R.id.icon) as NativeIconView
            nativeAdView.nativeIconView = nativeIconView

            // The provider view is detached from any previous parent first, because Android throws
            // when a view that already has a parent is added to another.
            val providerView = nativeAd.getProviderView(nativeAdView.context)
            if (providerView != null) {
                (providerView.parent as? ViewGroup)?.removeView(providerView)
                (nativeAdView.findViewById(R.id.provider_view) as FrameLayout).addView(providerView)
                nativeAdView.providerView = providerView
            }

            val rbRating = nativeAdView.findViewById(R.id.rb_rating) as RatingBar
            val rating = nativeAd.rating
            // For a rating of zero or below, the bar keeps its layout visibility; a rating such as
            // 4.3 is shown in steps of 0.1.
            if (rating > 0) {
                rbRating.rating = rating
                rbRating.stepSize = 0.1f
                rbRating.isVisible = true
            }
            // ratingView is assigned even when the bar stays hidden.
            nativeAdView.ratingView = rbRating

            val tvAgeRestriction = nativeAdView.findViewById(R.id.tv_age_restriction) as TextView
            val ageRestrictions = nativeAd.ageRestrictions
            // The age label is shown only when the ad gives a value.
            if (ageRestrictions != null) {
                tvAgeRestriction.text = ageRestrictions
                tvAgeRestriction.isVisible = true
            }

            // Registration comes after every asset view is set on nativeAdView, so the ad is
            // registered against the finished view.
            nativeAdView.registerView(nativeAd)

            nativeAdView.isVisible = true
            root.addView(nativeAdView)
        }

    }
}
