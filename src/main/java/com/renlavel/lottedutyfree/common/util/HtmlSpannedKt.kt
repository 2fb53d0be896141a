package com.renlavel.lottedutyfree.common.util

import android.text.Spanned

/** The text read as html (legacy mode); null reads as empty. */
fun CharSequence?.htmlToSpannedDefault(): Spanned = StringUtils.htmlToSpannedDefault(this)
