/*
 * Top bar with a title and a back button that finishes the hosting Activity. The layout is
 * inflated into this view at construction, and the back button is wired in init.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ActionTopSearchViewBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener

class ActionTopSearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as the parent, so the child views attach here directly.
     */
    private val binding = ActionTopSearchViewBinding.inflate(LayoutInflater.from(context), this)


    init {
        initLayout()
    }

    private fun initLayout() {
        setupBackButton()
    }

    private fun setupBackButton() {
        binding.clBackBtnContainer.run {
            // Assumes the view's context is an Activity; any other context type makes the cast
            // throw.
            setSingleClickListener {
                (this@ActionTopSearchView.context as Activity).finish()
            }

            applyHoverEffect()
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
