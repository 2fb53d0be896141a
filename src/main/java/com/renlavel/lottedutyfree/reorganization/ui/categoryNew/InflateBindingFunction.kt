/*
 * Gives BaseActivity a function that inflates ActivityCategoryNewBinding from the supplied
 * LayoutInflater, as passed by CategoryNewActivity.
 */
package com.renlavel.lottedutyfree.reorganization.ui.categoryNew

import android.view.LayoutInflater
import binding.ActivityCategoryNewBinding

internal object InflateBindingFunction : (LayoutInflater) -> ActivityCategoryNewBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityCategoryNewBinding {
        return ActivityCategoryNewBinding.inflate(layoutInflater)
    }
}
