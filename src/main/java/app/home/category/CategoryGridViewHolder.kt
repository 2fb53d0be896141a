/*
 * Binds a category corner into a horizontally snapping grid. bind fills the title, splits the
 * corner's items into pages of ten, and hands them to CategoryGridAdapter. It then jumps to a
 * middle position on the first page and sets up the page indicator for the real page count.
 */
package app.home.category

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import app.bundle.attachSwipeGuardListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.views.PagerIndicatorCircleRv
import app.binding.CategoryGridBinding
import com.renlavel.lottedutyfree.main.home.data.NewHomeData

class CategoryGridViewHolder(private val binding: CategoryGridBinding) : SectionViewHolder(binding) {

    /**
     * One adapter for the life of this holder; each bind swaps its data through setItems.
     */
    private var adapter = CategoryGridAdapter()

    /**
     * PagerSnapHelper makes each swipe settle on exactly one full page.
     */
    init {
        binding.rvGridCategory.run {
            adapter = this@CategoryGridViewHolder.adapter
            PagerSnapHelper().attachToRecyclerView(this)
            this.attachSwipeGuardListener()
        }
    }

    /**
     * The indicator is hidden for a single page but is still built with the real page count, not
     * the adapter's repeated count.
     */
    private fun updateIndicator(pageSize: Int) {
        binding.indicatorLayout.isVisible = pageSize > 1

        PagerIndicatorCircleRv(
            binding.rvGridCategory.context,
            binding.indicatorLayout,
            binding.rvGridCategory,
            pageSize
        )
    }

    fun bind(data: DispConrInfo?, newHome: NewHomeData?) {
        // A null corner or an empty item list returns early and leaves the previous binding on
        // screen.
        if (data?.dispConrGrpInfoLst.isNullOrEmpty() || data == null) return

        with(binding.layoutGridCategoryTitleContainer) {
            initViewTitleContainer(this, data.dispConrNm, data.dispConrSubNm)
            // When the title panel is hidden, the grid's margins are cleared so it does not keep
            // the space meant for the title.
            if (!this.panel.isVisible) {
                with(binding.rvGridCategory.layoutParams as ConstraintLayout.LayoutParams) {
                    setMargins(0, 0, 0, 0)
                    binding.rvGridCategory.layoutParams = this
                }
            }
        }

        // 23 items give 3 pages of 10, 10 and 3. The start position is then 500 - (500 % 3) = 498,
        // and 498 % 3 = 0, which is the first page.
        data.dispConrGrpInfoLst.chunked(10).run {
            adapter.setItems(this)
            // 양방향으로 넘길 수 있도록 중간 위치의 첫 페이지에서 시작
            binding.rvGridCategory.scrollToPosition(500 - (500 % size))
            updateIndicator(this.size)
        }
    }

}
