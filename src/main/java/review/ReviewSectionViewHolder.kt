package review

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ListFooterBinding
import app.bundle.attachMinHeightScrollListener
import app.bundle.attachSwipeGuardListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.views.PagerIndicatorSquareRv
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

/**
 * Pan용 리뷰 섹션 ViewHolder
 * - 리뷰 캐러셀
 * - PagerIndicatorSquareRv
 */
class ReviewSectionViewHolder(
    private val binding: ListFooterBinding,
    viewModel: PanViewModel2
) : SectionViewHolder(binding) {

    init {
        with(binding.topPanel) {
            // The adapter is created once per holder, and each bind refills it through setItems.
            adapter = ReviewCarouselAdapter(viewModel, ArrayList())
            PagerSnapHelper().attachToRecyclerView(this)
            attachSwipeGuardListener()
            attachMinHeightScrollListener()
        }
    }

    /**
     * Attaches the carousel adapter again, so the cards laid out for the previous items are
     * dropped before the new items are set.
     */
    private fun resetAdapter() {
        binding.topPanel.adapter = binding.topPanel.adapter
    }

    private fun updateIndicator(itemCount: Int) {
        // The indicator is hidden for zero or one item.
        binding.row.visibility = if (itemCount <= 1) View.GONE else View.VISIBLE
        PagerIndicatorSquareRv(itemView.context, binding.row, binding.topPanel, app.res.R.layout.view_round_square_indicator, itemCount)
    }

    fun bindReviewInfo(dispConrInfo: DispConrInfo) {
        binding.title.text = dispConrInfo.reviewTitle

        val reviewItems = dispConrInfo.dispConrGrpInfoLst
            .filter { it.checkDataIsMagazine() }
            .toList()

        // An empty list clears the previous items and hides the indicator before returning.
        if (isEmptyList(reviewItems)) {
            resetAdapter()
            (binding.topPanel.adapter as? ReviewCarouselAdapter)?.setItems(reviewItems)
            binding.row.visibility = View.GONE
            return
        }

        resetAdapter()

        (binding.topPanel.adapter as? ReviewCarouselAdapter)?.run {
            setItems(reviewItems)
            // 무한 스크롤: 아이템이 2개 이상이면 중간 위치에서 시작
            if (!isSingleItem) {
                // This is the midpoint of size*1000 and always lands on item 0. For example, 3
                // items start at 1500, with 1500 positions on either side.
                binding.topPanel.scrollToPosition(500 * (getItems().size))
            }
            updateIndicator(getItems().size)
        }
    }
}
