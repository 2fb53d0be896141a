package com.renlavel.lottedutyfree.util

import android.content.Context
import com.renlavel.lottedutyfree.common.util.DeviceUtils

/** True on a tablet-sized screen (DeviceUtils.isTablet). */
fun Context.isTablet(): Boolean = DeviceUtils.isTablet(this)
