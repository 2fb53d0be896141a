package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedSettingItemTitleBinding
import app.function.TriFunction

/**
 * Factory for the title row binding; its arguments are the inflater, the parent and
 * attachToParent.
 */
internal object TitleItemBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderBenefitCustomizedSettingItemTitleBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ViewholderBenefitCustomizedSettingItemTitleBinding {
        return ViewholderBenefitCustomizedSettingItemTitleBinding.inflate(p1, p2, p3)
    }
}
