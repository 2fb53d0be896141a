/*
 * Adapts the generated title-item binding's inflate call to the TriFunction form (inflater,
 * parent, attachToParent). This lets it be passed as the binding factory for title rows of the
 * benefit customization list.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedSettingItemTitleBinding
import app.function.TriFunction

internal object TitleItemBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderBenefitCustomizedSettingItemTitleBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderBenefitCustomizedSettingItemTitleBinding {
        return ViewholderBenefitCustomizedSettingItemTitleBinding.inflate(inflater, parent, attachToParent)
    }
}
