/*
 * Passes BrandSearchBinding::inflate to the base activity as the screen's binding inflater.
 */
package com.renlavel.lottedutyfree.reorganization.ui.category.brand

import android.view.LayoutInflater

import binding.BrandSearchBinding

internal val BrandSearchInflater: (LayoutInflater) -> BrandSearchBinding =
    BrandSearchBinding::inflate
