package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedSettingItemOptionBinding
import app.function.TriFunction

/**
 * Factory for the option row binding; the arguments go unchanged to the generated inflate.
 */
internal object OptionItemBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderBenefitCustomizedSettingItemOptionBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ViewholderBenefitCustomizedSettingItemOptionBinding {
        return ViewholderBenefitCustomizedSettingItemOptionBinding.inflate(p1, p2, p3)
    }
}
