package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.ViewholderHashtagItemGrayBinding
import app.function.TriFunction

/**
 * Same factory for the gray hashtag item; p3 is attachToParent and is passed through unchanged.
 */
internal object HashtagItemGrayBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderHashtagItemGrayBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ViewholderHashtagItemGrayBinding {
        return ViewholderHashtagItemGrayBinding.inflate(p1, p2, p3)
    }
}
