/*
 * Supplies one shared function object that inflates the main view pager binding from the
 * LayoutInflater it is given.
 */
package com.renlavel.lottedutyfree.main

import android.view.LayoutInflater
import com.renlavel.lottedutyfree.databinding.ActivityMainViewPagerBinding

internal object ActivityInflater : (LayoutInflater) -> ActivityMainViewPagerBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityMainViewPagerBinding.inflate(inflater)
}
