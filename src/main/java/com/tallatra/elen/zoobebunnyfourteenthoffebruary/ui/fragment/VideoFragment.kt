/*
 * Shows a preview image for each video and steps through the previews with wrap-around. It can
 * play the current video in VideoActivity or share it as a link. Drawable IDs from
 * getListOfDrawableResFromResources and strings from the video_url array are read in
 * onActivityCreated. Both lists are indexed by the same mPosition, so entry i of each describes
 * the same video. Only prev and next go through setContent, so only they call showInterstitialAd.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.tallatra.elen.zoobebunnyfourteenthoffebruary.R
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.activity.MainActivity
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.activity.VideoActivity
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.getListOfDrawableResFromResources
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.getListOfStringFromResources

class VideoFragment : AdFragment() {

    companion object {
        fun create(): VideoFragment {
            return VideoFragment()
        }
    }

    private var mPosition = 0
    /**
     * Drawable resource IDs of the previews, matched by index to mUrls.
     */
    private lateinit var mPreviews: IntArray
    private lateinit var mUrls: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.btn_play)
            .setOnClickListener { onClickPlay(mUrls[mPosition]) }
        requireView().findViewById<Button>(R.id.btn_share)
            .setOnClickListener { onClickShare(mUrls[mPosition]) }
        requireView().findViewById<Button>(R.id.btn_prev)
            .setOnClickListener { onClickPrev() }
        requireView().findViewById<Button>(R.id.btn_next)
            .setOnClickListener { onClickNext() }

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPreviews = getListOfDrawableResFromResources(context!!)
        mUrls = getListOfStringFromResources(context!!, R.array.video_url)
        // Sets the first preview directly rather than through setContent, so no interstitial ad is
        // shown on the initial display.
        requireView().findViewById<ImageView>(R.id.img_preview).setImageDrawable(resources.getDrawable(mPreviews[mPosition]))
    }

    private fun onClickPrev() {
        mPosition--
        setContent()
    }

    private fun onClickNext() {
        mPosition++
        setContent()
    }

    /**
     * Wraps using the size of mPreviews; the play and share buttons then index mUrls with the same
     * position.
     */
    private fun setContent() {
        if (mPosition < 0) mPosition = mPreviews.size - 1
        if (mPosition > mPreviews.size - 1) mPosition = 0
        requireView().findViewById<ImageView>(R.id.img_preview).setImageDrawable(resources.getDrawable(mPreviews[mPosition]))
        (activity as MainActivity).showInterstitialAd()
    }

    private fun onClickPlay(urlVideo: String) {
        // Starts VideoActivity with an intent built by its create method from the current
        // video_url entry.
        startActivity(VideoActivity.create(context!!, urlVideo))
    }

    private fun onClickShare(urlVideo: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // The stored entry is appended to a fixed short-link prefix, so video_url holds only the
        // part after that prefix, not full links.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://youtu.be/$urlVideo")
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)))
    }

}
