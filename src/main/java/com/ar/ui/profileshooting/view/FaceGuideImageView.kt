/*
 * A layered guide overlay for the face-shooting screen that inflates its own layout and shows
 * either the fit guide or the rotation guide, depending on which state method is called. Every
 * state method first calls reset, which hides both guides, restores the fit guide's image and
 * rewinds the rotation guide to progress zero, and only then shows what that state needs. Because
 * of this, the states can be called in any order without leaving anything from an earlier state.
 * The end of the rotation guide's animation is passed on to an optional callback, and a one-shot
 * layout listener hands the fit guide's window bounds to a caller's task.
 */
package com.ar.ui.profileshooting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlavel.lottedutyfree.R
import kotlinx.android.synthetic.main.view_face_guide_image.view.*

class FaceGuideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Reports the view's bounds in window coordinates once, after its next layout.
    class LayoutChangeListener(private val viewModelTask: (boxRect: Rect) -> Unit) : View.OnLayoutChangeListener {
        /**
         * The listener removes itself before anything else, so the task runs only for the first
         * layout after it is registered; for example, a view at window position (40, 100) that is
         * 200 by 300 pixels yields Rect(40, 100, 240, 400).
         */
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            view.removeOnLayoutChangeListener(this)
            val location = IntArray(2)

            view.getLocationInWindow(location)
            // getLocationInWindow fills a two-element array, so first() is x and last() is y.
            val xy = location.first() to location.last()
            val sx = xy.first
            val ex = sx + view.width
            val sy = xy.second
            val ey = sy + view.height
            val rect = Rect(sx, sy, ex, ey)

            viewModelTask(rect)
        }
    }

    // While this is null, the end of the rotation animation is dropped.
    private var faceRotationAnimFinishCallback: FaceRotationAnimFinishCallback? = null

    interface FaceRotationAnimFinishCallback {
        fun onFaceRotationAnimFinished()
    }

    init {
        ViewGroup.inflate(context, R.layout.view_face_guide_image, this)
        // This listener is attached once, at construction, and it reads the callback field only
        // when the animation ends, so a callback that is set or replaced later still takes effect.
        faceRotationGuide.d(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                faceRotationAnimFinishCallback?.onFaceRotationAnimFinished()
            }
        })
    }

    // Both guides end fully transparent here, and the rotation guide's progress goes back to 0.
    private fun reset() {
        faceFitGuide.apply {
            alpha = 0f
            setImageResource(R.drawable.ic_face_guideline_r)
        }
        faceRotationGuide.apply {
            alpha = 0f
            progress = 0f
            f()
        }
    }

    fun addFaceFitGuideImageOnLayoutChangeListener(viewModelTask: (boxRect: Rect) -> Unit) {
        faceFitGuide.addOnLayoutChangeListener(LayoutChangeListener(viewModelTask))
    }

    fun onInitialize() {
        reset()
        // ======================
        // initialize
        // ======================
        faceFitGuide.apply {
            alpha = 1f
            setImageResource(R.drawable.ic_face_guideline_r)
        }
    }

    // True shows the _b guideline and false shows the _r guideline, and the fit guide stays
    // visible in both cases.
    fun onFaceDetecting(detecting: Boolean) {
        reset()
        // ======================
        // face detecting
        // ======================
        faceFitGuide.apply {
            alpha = 1f

            if (detecting) setImageResource(R.drawable.ic_face_guideline_b)
            else setImageResource(R.drawable.ic_face_guideline_r)
        }
    }

    fun onFaceDetectSuccess() {
        reset()
        // ======================
        // face detected!
        // ======================
        faceFitGuide.apply {
            alpha = 1f
            setImageResource(R.drawable.ic_face_guideline_b)
        }
    }

    // The rotation guide is made visible at progress 0, but n() is not called, unlike in
    // onFaceRotationStart.
    fun onFaceRotationReady() {
        reset()
        // ======================
        // face rotation ready
        // ======================
        faceRotationGuide.apply {
            alpha = 1f
        }
    }

    fun onFaceRotationStart() {
        reset()
        // ======================
        // face rotation start
        // ======================
        faceRotationGuide.apply {
            alpha = 1f
            n()
        }
    }

    // reset alone leaves both guides at alpha 0, which is what hides the whole overlay.
    fun onHide() {
        reset()
        // ======================
        // hide
        // ======================
    }

    // Passing null removes any earlier callback.
    fun setFaceRotationAnimFinishCallback(callback: FaceRotationAnimFinishCallback?) {
        this.faceRotationAnimFinishCallback = callback
    }
}
