package com.renlavel.lottedutyfree.reorganization.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Lays the action bar out again once a show or hide slide has ended, so the views around it follow
 * its final position.
 */
internal class ActionBarAnimatorListener(private val view: ActionBarView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.requestLayout()
    }
}
