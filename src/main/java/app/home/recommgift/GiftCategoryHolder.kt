/*
 * Binds one row of the recommended-gift category list. The row at position 0 hides its divider and
 * every later row shows it. The name is bold and uses the selected color when the item's selector
 * flag is set. A debounced click logs an analytics event, reports the category code to the shared
 * view model and then passes the same code to the optional listener.
 */
package app.home.recommgift

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.FooterBinding
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.res.ColorRes
import app.res.DrawableRes2
import com.renlavel.lottedutyfree.main.home.data.RecommendGift02CatItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

// 추천 카테고리 홀더
class GiftCategoryHolder(
    private val binding: FooterBinding,
    private val panViewModel: PanViewModel2,
) :
    SectionViewHolder(binding) {

    /**
     * Both the press and the release set the same background drawable. Returning false leaves the
     * event unconsumed, so the single-click listener on the same view still receives the tap.
     */
    private fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> itemView.setBackgroundResource(DrawableRes2.categoryItemBackground)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> itemView.setBackgroundResource(
                DrawableRes2.categoryItemBackground
            )
        }
        return false
    }

    fun bind(
        data: RecommendGift02CatItem,
        listener: ((catCode: String) -> Unit)?,
        position: Int,
    ) {

        if (position == 0) {
            binding.vDivider.isVisible = false
        } else {
            binding.vDivider.isVisible = true
        }

        binding.label.text = data.catNm
        // Both branches set the typeface and the color, so a reused row never keeps the styling of
        // a previously bound category.
        if (data.selector) {
            binding.label.setTypeface(null, Typeface.BOLD)
            binding.label.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.selectedCategoryText
                )
            )
        } else {
            binding.label.setTypeface(null, Typeface.NORMAL)
            binding.label.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes.unselectedCategoryText
                )
            )
        }

        // A view holds one touch listener, so setting it on every bind replaces the earlier one
        // instead of adding another.
        binding.root.setOnTouchListener { v, event ->
            onTouch(v, event)
        }

        binding.root.setSingleClickListener {

            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_RECOMMGIFT_02,
                label = data.catNm
            )

            // The view model is updated first, then the caller's listener, if it was given,
            // receives the same catCd.
            panViewModel.selectGiftCategory(data.catCd)
            listener?.invoke(data.catCd)
        }
    }
}
