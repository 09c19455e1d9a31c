/*
 * Drives MainActivity under Robolectric by clicking its buttons, then checks the fragment, GIF,
 * text, preview, toast or started activity that results. Every click drains the main looper so
 * fragment transactions apply before checks. VideoActivity runs on the YouTube stub, whose view
 * text is the loaded id. Expected texts and ids are read from the app's string arrays.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayerView
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.activity.*
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.fragment.*
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * A getter, not a stored value, because controller.recreate() replaces the activity instance
     * and later lookups must reach the new one.
     */
    private val activity get() = controller.get()
    private val texts = activity.resources.getStringArray(R.array.text)
    private val ids = activity.resources.getStringArray(R.array.video_url)

    private fun click(vararg ids: Int) = ids.forEach {
        activity.findViewById<TextView>(it).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds in all, because Glide decodes the GIF
     * off the main thread; the pixel at (8,8) of the first frame tells which GIF is shown.
     */
    private fun assertShowsGif(color: Int) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val drawable = activity.findViewById<ImageView>(R.id.img_gif).drawable as? GifDrawable
            if (drawable?.firstFrame?.getPixel(8, 8) == color) return
            Thread.sleep(50)
        }
        throw AssertionError("GIF not shown")
    }

    private fun assertShared(text: String) {
        // The share goes out as a chooser: its title is the share string and the wrapped intent
        // carries the text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals(text, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun assertText(text: String) = assertEquals(text, activity.findViewById<TextView>(R.id.txt_text).text.toString())

    private fun assertPreview(id: Int) =
        assertEquals(id, shadowOf(activity.findViewById<ImageView>(R.id.img_preview).drawable).createdFromResId)

    @Test
    fun startShowsFirstGif() = assertShowsGif(Color.rgb(200, 30, 60))

    @Test
    fun recreationKeepsTextScreenAndItsGif() {
        click(R.id.btn_text)
        // MainActivity skips its default GifFragment when state is restored, so the text screen
        // must still be shown after this.
        controller.recreate()
        click(R.id.btn_share)
        assertShared("file:///android_asset/g1.gif \n ${texts[0]}")
    }

    @Test
    fun sectionButtons() {
        click(R.id.btn_video)
        assertTrue(activity.fragmentManager.findFragmentById(R.id.container) is VideoFragment)
        click(R.id.btn_gif)
        assertTrue(activity.fragmentManager.findFragmentById(R.id.container) is GifFragment)
        click(R.id.btn_more)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to GP_ACC, intent.action to intent.dataString)
    }

    @Test
    fun gifStepsWrapBothWays() {
        // From the first GIF, prev wraps to the last one, and next then wraps back to the first.
        click(R.id.btn_prev)
        assertShowsGif(Color.rgb(150, 40, 160))
        click(R.id.btn_next)
        assertShowsGif(Color.rgb(200, 30, 60))
    }

    @Test
    fun stepShowsInterstitial() {
        ShadowToast.reset()
        click(R.id.btn_next)
        // The stub's toast proves that one step asked for an interstitial and that the loaded ad
        // was shown.
        assertEquals("Ad: $INT_ID", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textScreenSharesShownGifWithItsText() {
        // Next moves to the second GIF, the text screen keeps it, and next there moves to the
        // second text, so both at index 1 are shared.
        click(R.id.btn_next, R.id.btn_text, R.id.btn_next, R.id.btn_share)
        assertShared("file:///android_asset/g2.gif \n ${texts[1]}")
    }

    @Test
    fun textStepsWrapBothWays() {
        click(R.id.btn_text, R.id.btn_prev)
        assertText(texts.last())
        click(R.id.btn_next)
        assertText(texts[0])
    }

    @Test
    fun videoPreviewsWrapBothWays() {
        click(R.id.btn_video, R.id.btn_prev)
        assertPreview(R.drawable.v3)
        click(R.id.btn_next)
        assertPreview(R.drawable.v1)
    }

    @Test
    fun playShowsVideoOfShownPreview() {
        click(R.id.btn_video, R.id.btn_next, R.id.btn_play)
        // Built from the intent that play started; with the stub, the player view's text is the id
        // it was told to load.
        val player = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val content = player.get().findViewById<ViewGroup>(android.R.id.content)
        assertEquals(ids[1], (content.getChildAt(0) as YouTubePlayerView).text)
    }

    @Test
    fun videoShareSharesYoutubeLink() {
        click(R.id.btn_video, R.id.btn_next, R.id.btn_share)
        assertShared("https://youtu.be/${ids[1]}")
    }

    @Test
    fun playerFailureIsToldToUser() {
        val player = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.create(activity, ids[0])).setup().get()
        // Called by hand because the stub view always reports success.
        player.onInitializationFailure(YouTubePlayerView(player), YouTubeInitializationResult.SERVICE_MISSING)
        assertEquals("SERVICE_MISSING", ShadowToast.getTextOfLatestToast())
    }
}
