/*
 * Supplies review cards to a RecyclerView as a looping carousel. With two or more items it reports
 * a thousand times the item count, and each adapter position is mapped back to a real item by
 * modulo, so scrolling seems endless. setItems swaps the list and recomputes isSingleItem, which
 * getItemCount reads. Binding passes the real index to ReviewItemViewHolder.
 */
package review

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewholderShopExhibitionReviewItemBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

/**
 * Pan 리뷰 캐러셀 어댑터 (infinite scroll)
 * - bindViewHolder에서 bindItem 직접 호출 (submitList 사용하지 않음)
 * - setItems로 데이터 설정 후 notifyDataSetChanged()
 */
class ReviewCarouselAdapter(
    private val viewModel: PanViewModel2,
    private var items: List<DispConrGrpInfoLstItem>
) : ViewBindingBase() {

    var isSingleItem: Boolean = false
        private set

    /**
     * 데이터 설정 후 동기적으로 notifyDataSetChanged() 호출.
     */
    fun setItems(item: List<DispConrGrpInfoLstItem>) {
        items = item
        // Fewer than two items, including an empty list, counts as single, so the count is not
        // multiplied.
        isSingleItem = item.size < 2
        notifyDataSetChanged()
    }

    fun getItems(): List<DispConrGrpInfoLstItem> = items

    override fun getItemCount(): Int =
        if (isSingleItem) {
            items.size
        } else {
            // For example, 3 items give 3000 positions, and position 1501 binds item 1501 % 3 = 1.
            items.size * 1000
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ReviewItemViewHolder, position)
    }

    /** position을 items.size로 모듈로 처리 */
    fun bindItem(holder: ReviewItemViewHolder, position: Int) {
        // An empty list makes the count zero, so this is not reached with size 0. The holder gets
        // the real index, not the adapter position.
        items.getOrNull(position % items.size)?.let {
            holder.bindItem(viewModel, position % items.size, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemViewHolder {
        val binding = parent.inflateBinding(ViewholderShopExhibitionReviewItemBinding::inflate)
        return ReviewItemViewHolder(binding)
    }
}
