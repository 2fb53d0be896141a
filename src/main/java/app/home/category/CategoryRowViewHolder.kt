/*
 * Fills one page of the category grid with up to ten avatar cards. bindItems walks the ten fixed
 * slots and passes each item, or null, to bindItem with a 1-based position counted across pages. A
 * card opens the item in the resumed activity and logs an analytics event carrying that position.
 */
package app.home.category

import analytics2.AnalyticsTracker
import androidx.core.view.isInvisible
import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.applyHoverEffect
import app.bundle.loadWithPlaceholderCallback
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.StringUtils
import app.binding.AvatarCardBinding
import com.renlavel.lottedutyfree.databinding.ViewholderHomeGridCategoryItemContainerBinding
import org.jsoup.Jsoup

class CategoryRowViewHolder(
    private val binding: ViewholderHomeGridCategoryItemContainerBinding
) : SectionViewHolder(binding) {

    /**
     * Slot order on the page: the 10th item goes to itemTwo, not to itemTen.
     */
    private val itemViews = listOf(
        binding.itemOne,
        binding.itemThree,
        binding.itemFour,
        binding.itemFive,
        binding.itemSix,
        binding.itemSeven,
        binding.itemEight,
        binding.itemNine,
        binding.itemTen,
        binding.itemTwo
    )

    fun bindItems(items: List<DispConrGrpInfoLstItem>?, pageIndex: Int) {
        // i and x are always equal here, so slot i reads items[i] and fills itemViews[i].
        for ((i, x) in (0..9).withIndex()) {
            // The position is 1-based across pages, so page 1, slot 0 gives 11.
            val position = pageIndex * 10 + i + 1
            bindItem(items?.getOrNull(i), itemViews[x], position)
        }
    }

    fun bindItem(item: DispConrGrpInfoLstItem?, view: AvatarCardBinding, position: Int) {
        // Empty slots become invisible rather than gone, so a short last page keeps the grid
        // shape.
        view.card.isInvisible = (item == null)
        item?.run {
            view.text.text = StringUtils.htmlToSpannedDefault(this.ebtqTxtNm.orEmpty())
            view.avatar.loadWithPlaceholderCallback(this.ebtqImgUrl.orEmpty())

            // If no activity is resumed, the item click is skipped but the analytics event is
            // still logged.
            view.card.setSingleClickListener {
                val activity = ActivityLifecycleTracker.getInstance().getResumedActivity()
                activity?.let {
                    item.clickImgNew(it)
                }
                // The label is "카테고리_" plus the two-digit position. The last value is the item
                // name with its HTML tags stripped by Jsoup.
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_HOME_CATEGORY,
                    null,
                    "카테고리_${TrackingLabels.formatTwoDigits(position)}",
                    Jsoup.parse(this.ebtqTxtNm.orEmpty()).text()
                )
            }
            view.root.applyHoverEffect()
        }
    }
}
