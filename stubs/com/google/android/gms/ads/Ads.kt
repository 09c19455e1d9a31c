// Stand-in for the AdMob SDK's calls that the app makes. There is no ad server here: loadAd
// readies an ad for its unit at once, and show() toasts a placeholder naming the unit.
package com.google.android.gms.ads

import android.content.Context
import android.widget.Toast

object MobileAds {
    /**
     * Does nothing here, while the real SDK starts its setup.
     */
    fun initialize(context: Context, appId: String) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd(private val context: Context) {
    var adUnitId: String? = null
    var isLoaded = false
        private set

    /**
     * The request is ignored and loading never fails; the real SDK loads over the network later
     * and may report an error instead.
     */
    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        Toast.makeText(context, "Ad: $adUnitId", Toast.LENGTH_SHORT).show()
    }
}
