/*
 * Shows an Appodeal banner in the given view, using the key saved at startup. If a banner can
 * already be shown, it is shown at once. Otherwise the SDK is initialized for banners, and the
 * banner is shown from the load callback, with shown or failed reported to the optional callback.
 */
package app.ads.loader

import androidx.appcompat.app.AppCompatActivity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.BannerView
import app.ads.callback.AdCallback
import app.ads.getPref

object AppodealBannerLoader {
    @JvmStatic
    fun showAppodealBanner(activity: AppCompatActivity?, bannerView: BannerView, isTesting:Boolean, showTestMode : Boolean, callback: AdCallback?){

        val bannerPlacement = Appodeal.BANNER
        // A null activity skips everything; getString is given a default, so a missing key does
        // not skip the block.
        activity?.getPref()?.getString("APPODEAL_KEY","")?.let {
            if (Appodeal.canShow(bannerPlacement)){
                Appodeal.setTesting(isTesting)
                Appodeal.setBannerViewId(bannerView.id)
                // The callback is never called on this path.
                Appodeal.show(activity, Appodeal.BANNER_VIEW)
            }else{
                Appodeal.setTesting(isTesting)
                Appodeal.initialize(activity,it,Appodeal.BANNER,showTestMode)
                Appodeal.setSharedAdsInstanceAcrossActivities(true)
                Appodeal.setBannerViewId(bannerView.id)

                Appodeal.setBannerCallbacks(object : BannerCallbacks {
                    override fun onBannerLoaded(p0: Int, p1: Boolean) {
                        // Showing waits until a banner has loaded; success is reported later, from
                        // onBannerShown.
                        Appodeal.show(activity, Appodeal.BANNER_VIEW)
                    }

                    override fun onBannerFailedToLoad() {
                        callback?.onError()
                    }

                    override fun onBannerShown() {
                        callback?.onSuccess()
                    }

                    override fun onBannerClicked() {
                    }

                    override fun onBannerExpired() {
                    }

                    override fun onBannerShowFailed() {
                        callback?.onError()
                    }
                })


            }

        }
    }}
