/*
 * Shows a section title that was parsed from HTML text. On a non-immediate call it also slides the
 * row up into place. The slide runs only while the open flag on `MainViewPagerActivity` is false.
 * The flag is set to true before the animation starts, so later non-immediate binds show the title
 * without animating.
 */
package titleanim

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.util.StringUtils
import app.binding.HomeSelectionTitleBinding
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity

class TitleViewHolder(
    private val binding: HomeSelectionTitleBinding
) : SectionViewHolder(binding) {

    /**
     * The title is visible after every call. `immediate` only decides whether the slide animation
     * may run.
     */
    fun showTitle(title: String?, immediate: Boolean) {
        binding.title.text = StringUtils.htmlToSpannedDefault(title)
        
        if (!immediate) {
            binding.title.visibility = View.VISIBLE
            // Once the flag is set, every later non-immediate call returns here with the title
            // visible and the row left in place.
            val activityOpen = MainViewPagerActivity.isActivityOpen()
            if (activityOpen) {
                return
            }
            MainViewPagerActivity.setActivityOpen(true)
            
            // The row moves from 400 pixels below its place to 0 over one second. The interpolator
            // with tension 2.0 first pulls it back, then overshoots before it settles.
            val animator = ObjectAnimator.ofFloat(
                itemView, 
                "translationY", 
                400f, 
                0f
            ).apply {
                duration = 1000L
                interpolator = AnticipateOvershootInterpolator(2.0f)
            }
            animator.start()
        } else {
            binding.title.visibility = View.VISIBLE
        }
    }
}
