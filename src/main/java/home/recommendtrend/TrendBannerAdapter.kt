package home.recommendtrend

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import app.binding.VideoContentBinding

class TrendBannerAdapter : ViewBindingBase() {

    private var items = listOf<DispConrGrpInfoLstItem>()
    private var realItemCount = 0


    private var hasVideo: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendBannerViewHolder {
        val binding = inflateBinding(parent, VideoContentBinding::inflate)
        return TrendBannerViewHolder(binding, realItemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder as TrendBannerViewHolder, position)
    }

    fun bind(holder: TrendBannerViewHolder, position: Int) {
        // Maps the virtual pager position onto a real item, e.g. 3 items at position 1501 gives
        // index 1501 % 3 = 2. With no items the count is 0, so this is never reached and the
        // division by zero cannot happen.
        holder.bind(items.getOrNull((position) % items.size), (position) % items.size)
    }

    // Holders are built for one item count, so the view type follows the count and holders
    // built for another count are not reused.
    override fun getItemViewType(position: Int): Int = realItemCount

    // 여러 개일 때는 반복 스크롤을 위해 1000배로 늘림
    override fun getItemCount(): Int = when {
        items.size > 1 -> items.size * 1000

        else -> items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<DispConrGrpInfoLstItem>) {
        items = data
        for (item in data) {
            if (item.isEventDalbeTixVideo()) {
                hasVideo = true
            }
        }
        // Read by view holders created after this call. Holders created earlier keep the count
        // they were built with and, having another view type, are not reused.
        realItemCount = items.size
        this.notifyDataSetChanged()
    }
}
