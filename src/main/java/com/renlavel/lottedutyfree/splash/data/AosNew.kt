package com.renlavel.lottedutyfree.splash.data

import com.google.gson.annotations.SerializedName

/**
 * The Android part of the splash answer; an empty list means no splash images are stored.
 */
data class AosNew(
    @SerializedName("splashList")
    val splashList: ArrayList<SplashListItem> = ArrayList(),
    /** Path of the splash images under the static host; the default folder is used without it. */
    @SerializedName("splashImgPath")
    val splashImgPath: String? = null
)
