/*
 * Adapts the generated option-item binding's inflate call to the TriFunction form (inflater,
 * parent, attachToParent). This lets it be passed as the binding factory for option rows of the
 * benefit customization list.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedSettingItemOptionBinding
import app.function.TriFunction

internal object OptionItemBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderBenefitCustomizedSettingItemOptionBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderBenefitCustomizedSettingItemOptionBinding {
        return ViewholderBenefitCustomizedSettingItemOptionBinding.inflate(inflater, parent, attachToParent)
    }
}
