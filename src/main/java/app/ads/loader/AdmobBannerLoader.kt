/*
 * Builds an AdMob banner view, places it in the given container and starts a load, reporting the
 * result through the optional callback.
 */
package app.ads.loader

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.ads.callback.AdCallback

object AdmobBannerLoader {
    @JvmStatic
    fun loadAdmobBanner(root: ViewGroup, key : String, testDevice : String? = null, callback: AdCallback?){
        val adView = AdView(root.context)
        adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = key


        // Clearing the container first means only this banner is shown in it.
        root.removeAllViews()
        root.addView(adView)

        adView.adListener = object : AdListener(){
            override fun onAdFailedToLoad(p0: Int) {
                // On failure the container is emptied again, so no blank banner space is left
                // behind.
                root.removeAllViews()
                callback?.onError()
            }
            override fun onAdLoaded() {
                callback?.onSuccess()
            }
        }

        val adRequest = AdRequest.Builder()
        // Registers the device as a test device only when an id is given.
        testDevice?.let { adRequest.addTestDevice(it) }
        adView.loadAd(adRequest.build())


    }}
