/*
 * Feeds rolling banner images to a pager. When there are several banners it reports a thousandfold
 * virtual item count, folds each virtual position back onto a real banner by modulo, and hands
 * binding to RollingBannerItemViewHolder.
 */
package homebanner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import app.binding.SingleImageBinding

class RollingBannerAdapter(private val koreanMenuNm: String) : ViewBindingBase() {

    private var items = mutableListOf<DispConrContImgInfoItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RollingBannerItemViewHolder {
        val binding = inflateBinding(parent, SingleImageBinding::inflate)
        return RollingBannerItemViewHolder(binding)
    }

    /**
     * Replaces the whole list and refreshes every row. The caller passes a copy made with
     * toList().
     */
    fun setItems(data: List<DispConrContImgInfoItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Maps a virtual position to a real index, e.g. with 5 banners position 2347 becomes index 2.
     * It is never reached with an empty list, because the count is then zero.
     */
    fun bindItem(holder: RollingBannerItemViewHolder, position: Int) {
        holder.bindBanner(position % items.size, items[position % items.size])
    }

    /**
     * Must match the size times 1000 that RollingBannerViewHolder uses for auto-scroll, or the
     * wrap-around point will differ.
     */
    override fun getItemCount() = when {
        // 배너가 여러 개면 끝없이 넘길 수 있도록 개수를 크게 잡음
        items.size > 1 -> items.size * 1000
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RollingBannerItemViewHolder, position)
    }
}
