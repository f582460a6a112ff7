/*
 * Preloads and shows Appodeal interstitials using the key saved at startup. preloadInterstitial
 * initializes the SDK for interstitials only when one cannot be shown yet. showInterstitial shows
 * one at once when it can; otherwise it initializes the SDK and shows from the load callback,
 * reporting shown or failed to the optional callback.
 */
package app.ads.loader

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import app.ads.callback.AdCallback
import app.ads.getPref

object AppodealInterstitialLoader {
    @JvmStatic
    fun preloadInterstitial(activity: AppCompatActivity?, isTesting:Boolean,showTestMode : Boolean){
        val interstitialPlacement = Appodeal.INTERSTITIAL
        activity?.getPref()?.getString("APPODEAL_KEY","")?.let {
            if (Appodeal.canShow(interstitialPlacement)){
                // Because let is inline, this return leaves preloadInterstitial itself.
                return
            }else{
                Appodeal.setTesting(isTesting)
                Appodeal.initialize(activity,it,interstitialPlacement,showTestMode)
            }

        }
    }
    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity?, isTesting:Boolean,showTestMode : Boolean, callback: AdCallback?){
        val interstitialPlacement = Appodeal.INTERSTITIAL
        activity?.getPref()?.getString("APPODEAL_KEY","")?.let {
            if (Appodeal.canShow(interstitialPlacement)){
                // The callback is never called on this path.
                Appodeal.show(activity, interstitialPlacement)
            }else{
                Appodeal.setTesting(isTesting)
                Appodeal.initialize(activity,it,interstitialPlacement,showTestMode)
                Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks{
                    override fun onInterstitialLoaded(isPrecache: Boolean) {
                        // Shows as soon as an interstitial loads, whether or not it is a precache
                        // load.
                        Appodeal.show(activity, interstitialPlacement)
                    }
                    override fun onInterstitialFailedToLoad() {
                        callback?.onError()
                    }
                    // Success means the ad appeared, not that the user closed it.
                    override fun onInterstitialShown() {
                        callback?.onSuccess()
                    }
                    override fun onInterstitialClicked() {
                    }
                    override fun onInterstitialExpired() {
                        // Expiry is only logged; the callback is not told.
                        Log.d("M_TAG", "onInterstitialExpired")
                    }
                    override fun onInterstitialClosed() {
                    }
                    override fun onInterstitialShowFailed() {
                        callback?.onError()
                    }
                })
            }

        }
    }}
