// Stand-in for the YouTube Android Player API's calls that the app makes. There is no player
// here: the view initialises at once and shows the id that the player was asked to load.
package com.google.android.youtube.player

import android.app.Activity
import android.content.Context
import android.widget.TextView

/**
 * Plain Activity here; the real class also drives the lifecycle of the player views it hosts.
 */
open class YouTubeBaseActivity : Activity()

/**
 * Only one value here; the real enum has many, such as SUCCESS and INTERNAL_ERROR.
 */
enum class YouTubeInitializationResult { SERVICE_MISSING }

interface YouTubePlayer {
    fun loadVideo(videoId: String)

    interface Provider

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider, player: YouTubePlayer, wasRestored: Boolean)
        fun onInitializationFailure(provider: Provider, result: YouTubeInitializationResult)
    }
}

class YouTubePlayerView(context: Context) : TextView(context), YouTubePlayer.Provider {
    /**
     * The key is ignored and success always comes at once with wasRestored false, so
     * onInitializationFailure is never called; the real view can fail.
     */
    fun initialize(developerKey: String, listener: YouTubePlayer.OnInitializedListener) {
        listener.onInitializationSuccess(this, object : YouTubePlayer {
            override fun loadVideo(videoId: String) {
                text = videoId
            }
        }, false)
    }
}
