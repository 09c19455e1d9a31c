/*
 * Shows one GIF at a time from the gif_url string array, loading it into the image view with
 * Glide, and lets the user step backward or forward through the list with wrap-around. The list is
 * read in onActivityCreated, which then calls setContent for the first GIF. Every position change,
 * including that first load, also calls MainActivity.showInterstitialAd. The text button passes
 * the current GIF URL to a new TextFragment via MainActivity.setFragment.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.R
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.activity.MainActivity
import com.tallatra.elen.zoobebunnyfourteenthoffebruary.util.getListOfStringFromResources

class GifFragment : AdFragment() {

    /**
     * Index into mGifs; prev and next may push it one step out of range before setContent wraps it
     * back.
     */
    private var mPosition = 0
    private fun onClickPrev() {
        mPosition--
        setContent()
    }

    private fun onClickNext() {
        mPosition++
        setContent()
    }

    private lateinit var mGifs: Array<String>

    companion object {
        fun create(): GifFragment {
            return GifFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gif, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners read mGifs only when clicked, so it does not matter that the lateinit
        // array is assigned later, in onActivityCreated.
        requireView().findViewById<Button>(R.id.btn_text).setOnClickListener { onClickText(mGifs[mPosition]) }
        requireView().findViewById<Button>(R.id.btn_prev).setOnClickListener { onClickPrev() }
        requireView().findViewById<Button>(R.id.btn_next).setOnClickListener { onClickNext() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mGifs = getListOfStringFromResources(context!!, R.array.gif_url)
        setContent()
    }

    /**
     * Wraps the index, for example with 5 GIFs: prev at 0 gives -1, which becomes 4; next at 4
     * gives 5, which becomes 0.
     */
    private fun setContent() {
        if (mPosition < 0) mPosition = mGifs.size - 1
        if (mPosition > mGifs.size - 1) mPosition = 0
        Glide.with(activity!!)
            .load(mGifs[mPosition])
            .into(requireView().findViewById<ImageView>(R.id.img_gif))
        (activity as MainActivity).showInterstitialAd()
    }

    private fun onClickText(urlGif: String) {
        (activity as MainActivity).setFragment(TextFragment.create(urlGif))
    }

}
