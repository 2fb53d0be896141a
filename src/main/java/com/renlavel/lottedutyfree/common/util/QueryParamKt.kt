package com.renlavel.lottedutyfree.common.util

import android.net.Uri

/**
 * Gives this URL with key=value appended to its query (the key may repeat); an empty URL gives "".
 */
fun String.withQueryParam(key: String, value: String?): String {
    if (isEmpty()) return ""
    return Uri.parse(this).buildUpon().appendQueryParameter(key, value.orEmpty()).build().toString()
}
