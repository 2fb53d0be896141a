/*
 * Ends a hide animation on a FamilyMallBannerLayout: whether the animator finishes or is
 * cancelled, the layout's currentState goes back to its initialState and the layout is set to
 * GONE.
 */
package com.renlavel.lottedutyfree.common.ui.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BannerHideAnimatorListener (private val layout: FamilyMallBannerLayout) : AnimatorListenerAdapter() {
	override fun onAnimationCancel(animation: Animator) {
		super.onAnimationCancel(animation)
		layout.apply {
			currentState = initialState
		}
		layout.visibility = View.GONE
	}

	override fun onAnimationEnd(animation: Animator) {
		super.onAnimationEnd(animation)
		layout.apply {
			currentState = initialState
		}
		layout.visibility = View.GONE
	}
}
