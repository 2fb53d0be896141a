package com.renlavel.lottedutyfree.splash.data

import com.google.gson.annotations.SerializedName

/**
 * The answer of the splash call (getSplashInfo): the Android splash images to show on start.
 */
data class SplashInfo(
    @SerializedName("aosNew")
    val aosNew: AosNew? = null
)
