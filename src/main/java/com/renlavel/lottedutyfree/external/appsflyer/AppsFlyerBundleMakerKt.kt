/*
 * Bundle helpers for reading a list of Parcelables stored under a key.
 */
@file:JvmName("AppsFlyerBundleMakerKt")

package com.renlavel.lottedutyfree.external.appsflyer

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Parcelable> Bundle.getParcelableListCompat(key: String): List<T> {
	// Keeps the T elements of an ArrayList or array and wraps a lone T in a list. A missing key or
	// any other type gives an empty list, and reified T makes these type checks possible.
	val items = this.get(key) ?: return emptyList()
	return when (items) {
		is ArrayList<*> -> items.filterIsInstance<T>() // Parcelable만 추출
		is Array<*> -> items.filterIsInstance<T>()
		is T -> listOf(items) as List<T>                     // 단일 Parcelable
		else -> emptyList()
	}
}

internal inline fun <reified T : Parcelable> Bundle.parcelableArrayListCompat(key: String): ArrayList<T>? {
    // The typed getParcelableArrayList exists from API 33, and older versions use the deprecated
    // untyped call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}
