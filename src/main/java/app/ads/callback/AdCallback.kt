package app.ads.callback

/**
 * Told how an ad request ended: onSuccess when the ad loaded or was shown, onError when it failed, so
 * the caller can fall back to the next source.
 */
interface AdCallback {
    fun onSuccess()
    fun onError()
}
