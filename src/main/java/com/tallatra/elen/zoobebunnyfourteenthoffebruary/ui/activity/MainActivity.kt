/*
 * Shows the main screen: the gif and video buttons swap the fragment in the container, the more
 * button opens GP_ACC in a viewer, and one interstitial ad is kept loaded for showInterstitialAd.
 * onCreate must run before showInterstitialAd, since it creates the lateinit ad and requests the
 * first one; each show then requests the next.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.activity

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.R
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.fragment.GifFragment
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.fragment.VideoFragment
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.APP_ID
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.GP_ACC
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.INT_ID

class MainActivity : Activity() {

    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The SDK is initialised before the ad object is made and its first load is requested.
        MobileAds.initialize(this, APP_ID)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = INT_ID
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        findViewById<Button>(R.id.btn_gif).setOnClickListener { setFragment(GifFragment.create()) }
        findViewById<Button>(R.id.btn_video).setOnClickListener { setFragment(VideoFragment.create()) }
        findViewById<Button>(R.id.btn_more)
            .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GP_ACC))) }
        // When recreated, the framework has already restored the fragment in the container.
        if (savedInstanceState == null) setFragment(GifFragment.create())
    }

    fun setFragment(fragment: Fragment) {
        // Replace drops any fragment already in the container; commit applies the change later on
        // the main thread, not at once.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    fun showInterstitialAd() {
        // With no loaded ad, nothing is shown and no new load starts.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            mInterstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

}
