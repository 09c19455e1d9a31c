/*
 * Fills the screen with a YouTube player view and initialises it with the API key, with itself as
 * listener; success loads the video id from the starting intent, and failure is shown as a long
 * toast.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.YOUTUBE_API_KEY

/**
 * Plays the YouTube video whose id it was started with.
 */
class VideoActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    companion object {
        /**
         * The extra key here is the one onInitializationSuccess reads; starting the activity
         * without it makes that !! throw.
         */
        fun create(context: Context, id: String): Intent {
            return Intent(context, VideoActivity::class.java).putExtra(KEY_ID, id)
        }
        const val KEY_ID = "_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = YouTubePlayerView(this)
        setContentView(playerView)
        playerView.initialize(YOUTUBE_API_KEY, this)
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // A restored player is left as it is; only a first initialisation loads the video.
        if (!wasRestored) player.loadVideo(intent.getStringExtra(KEY_ID)!!)
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
        Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show()
    }

}
