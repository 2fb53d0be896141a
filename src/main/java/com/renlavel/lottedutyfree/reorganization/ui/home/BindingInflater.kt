/*
 * Function object that inflates ActivityMainViewPagerBinding from a LayoutInflater, so the
 * inflation step can be passed around as a value.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import android.view.LayoutInflater
import com.renlavel.lottedutyfree.databinding.ActivityMainViewPagerBinding

object BindingInflater : (LayoutInflater) -> ActivityMainViewPagerBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainViewPagerBinding =
        ActivityMainViewPagerBinding.inflate(inflater)
}
