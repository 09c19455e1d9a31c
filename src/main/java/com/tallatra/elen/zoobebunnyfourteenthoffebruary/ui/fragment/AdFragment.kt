/*
 * Base fragment adding requireView, which returns the view or throws IllegalStateException when
 * none exists, as before onCreateView.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.ui.fragment

import android.app.Fragment
import android.view.View

/**
 * Base of the screens that step through content and call MainActivity.showInterstitialAd().
 */
abstract class AdFragment : Fragment() {

    fun requireView(): View {
        return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView")
    }

}
