/*
 * Saves the Appodeal key where the loaders read it, and starts Google Mobile Ads only when an
 * AdMob id is given.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds

object AdsInitializer {

    @JvmStatic
    fun initialize(context: Context?, appodealKey : String, admobId : String? = null){
        // A null context skips both steps without error.
        context?.saveAppodealKey(appodealKey)
        context?.initMobileAds(admobId)
    }

    private fun Context.initMobileAds(admobId: String?) {
        if (admobId != null) {
            MobileAds.initialize(this, admobId)
        }
    }

    private fun Context.saveAppodealKey(key: String) {
        getPref().edit().putString("APPODEAL_KEY", key).apply()
    }
}
