/*
 * Exposes the generated gray hashtag-item binding's inflate call as a TriFunction of (inflater,
 * parent, attachToParent). Code expecting that factory shape can create these views through it.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.ViewholderHashtagItemGrayBinding
import app.function.TriFunction

internal object HashtagItemGrayBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderHashtagItemGrayBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderHashtagItemGrayBinding {
        return ViewholderHashtagItemGrayBinding.inflate(inflater, parent, attachToParent)
    }
}
