/*
 * Reads string arrays and drawable id lists from array resources through a given Context, without
 * keeping any state.
 */
package com.tallatra.elen.zoobebunnyfourteenthoffebruary.util

import android.content.Context
import android.support.annotation.ArrayRes

import com.tallatra.elen.zoobebunnyfourteenthoffebruary.R

fun getListOfStringFromResources(context: Context, @ArrayRes arrayId: Int) : Array<String>  {
    return context.resources.getStringArray(arrayId)
}

fun getListOfDrawableResFromResources(context: Context) : IntArray {
    val array = context.resources.obtainTypedArray(R.array.image)
    return IntArray(array.length()).apply {
        // Entries without a resource reference fall back to R.drawable.v1.
        for (i in 0 until array.length()) this[i] = array.getResourceId(i, R.drawable.v1)
    }.also { array.recycle() }
}
