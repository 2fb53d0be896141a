package com.renlavel.lottedutyfree.home.locale

import android.view.View
import android.view.ViewTreeObserver

/**
 * 프래그먼트 뷰 높이만큼 위에서 내려오는 애니메이션을 위한 리스너. target은 애니메이션 대상 화면
 */
class LocaleSlideInListener(private val target: View, private val fragment: LocaleFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the slide starts only once, on the first layout.
        target.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Starts one fragment height above, e.g. height 800 gives y = -800, then slides to its
        // laid-out spot. The fragment's view must exist here.
        target.y = -fragment.getView()!!.height.toFloat()
        target.animate()
            .setDuration(fragment.duration.toLong())
            .translationY(0f)
            .start()
    }
}
