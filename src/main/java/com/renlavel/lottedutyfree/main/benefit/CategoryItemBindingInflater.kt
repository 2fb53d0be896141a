/*
 * Adapts the generated category-item binding's inflate call to the TriFunction form (inflater,
 * parent, attachToParent). This lets it be passed as a binding factory for category rows of the
 * benefit customization list.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitCustomizedSettingItemCategoryBinding
import app.function.TriFunction

internal object CategoryItemBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderBenefitCustomizedSettingItemCategoryBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderBenefitCustomizedSettingItemCategoryBinding {
        return ViewholderBenefitCustomizedSettingItemCategoryBinding.inflate(inflater, parent, attachToParent)
    }
}
