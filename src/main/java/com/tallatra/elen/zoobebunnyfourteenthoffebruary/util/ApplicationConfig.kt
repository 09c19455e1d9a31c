/*
 * Declares top-level compile-time string constants for an API key, ad identifiers and a store page
 * address.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.util

const val YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY"
const val APP_ID = "YOUR_ADMOB_APP_ID"
const val INT_ID = "YOUR_ADMOB_INTERSTITIAL_ID"
const val GP_ACC = "https://play.google.com/store/apps/developer?id=Example+Developer"
