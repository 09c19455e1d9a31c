/*
 * Shows one text at a time from the text string array, with prev and next buttons that wrap around
 * the list. The GIF URL arrives through the fragment arguments, set by create. The share button
 * sends that URL together with the current text as plain text through a chooser. As in the GIF
 * screen, the first display and every later text change call MainActivity.showInterstitialAd.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.tallatra.elen.zoobebunnyfourteenthoffebruary.R
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.activity.MainActivity
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.getListOfStringFromResources

class TextFragment : AdFragment() {

    companion object {
        /**
         * Stores the GIF URL in the arguments under KEY_URL_GIF; the share listener reads it back
         * with non-null assertions, so instances made without create have no URL to share.
         */
        fun create(urlGif: String): TextFragment {
            val fragment = TextFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL_GIF, urlGif)
            fragment.arguments = bundle
            return fragment
        }
        const val KEY_URL_GIF = "_url_gif"
    }

    private var mPosition = 0
    private lateinit var mTexts: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_text, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The URL and the current text are both read at click time, after onActivityCreated has
        // filled mTexts.
        requireView().findViewById<Button>(R.id.btn_share)
            .setOnClickListener { onClickShare(arguments!!.getString(KEY_URL_GIF)!!,mTexts[mPosition]) }
        requireView().findViewById<Button>(R.id.btn_next)
            .setOnClickListener { onClickNext() }
        requireView().findViewById<Button>(R.id.btn_prev)
            .setOnClickListener { onClickPrev() }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mTexts = getListOfStringFromResources(context!!, R.array.text)
        setContent()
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
     * Uses the same wrap-around rule as the GIF screen. The scrolling movement method is set again
     * on each call so that long texts can scroll inside the TextView.
     */
    private fun setContent() {
        if (mPosition < 0) mPosition = mTexts.size - 1
        if (mPosition > mTexts.size - 1) mPosition = 0
        requireView().findViewById<TextView>(R.id.txt_text).movementMethod = ScrollingMovementMethod()
        requireView().findViewById<TextView>(R.id.txt_text).text = mTexts[mPosition]
        (activity as MainActivity).showInterstitialAd()
    }

    private fun onClickShare(urlGif: String, text: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // The shared body is the URL, then a space, a newline and a space, and then the text.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "$urlGif \n $text")
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)))
    }

}
