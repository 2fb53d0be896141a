/*
 * Wraps the generated customization-setting screen binding's inflate call as a TriFunction of
 * (inflater, parent, attachToParent). Code that expects a binding factory of that form can create
 * the screen's views through it.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.FragmentCustomizeBenefitSettingBinding
import app.function.TriFunction

internal object CustomizeBenefitSettingBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentCustomizeBenefitSettingBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCustomizeBenefitSettingBinding {
        return FragmentCustomizeBenefitSettingBinding.inflate(inflater, parent, attachToParent)
    }
}
