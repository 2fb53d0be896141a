/*
 * Adapter for the banner pager. It picks a holder type from each item's videoType and passes the
 * constructor's viewConst, menuNm and tabIndex to every bind.
 */
package banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MediaPlayerBinding
import app.binding.VideoPlayerBinding2
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem

class SectionAdapter(list: List<DispConrGrpInfoLstItem>, private val viewConst: String, private val menuNm: String, private val tabIndex: Int) : ViewBindingBase() {
    private var items: List<DispConrGrpInfoLstItem>? = list

    fun setItems(list: List<DispConrGrpInfoLstItem>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // videoType is parsed as an integer, and null or non-numeric values give 0. For example,
        // "03" gives 3 and a sub banner, while "1" gives 1 and a main banner.
        return items?.get(position)?.videoType?.toIntOrNull() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainBannerViewHolder) {
            // The two holders take the same values in different argument orders, so keep them
            // matched when changing either signature.
            holder.bindMainBanner(items?.get(position)!!, viewConst, menuNm, tabIndex)
        } else if (holder is SubBannerViewHolder) {
            holder.bindSubBanner(items?.get(position)!!, tabIndex, viewConst, menuNm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            "02".toInt() -> {
                SubBannerViewHolder(parent.inflateBinding(VideoPlayerBinding2::inflate))
            }
            "03".toInt() -> {
                SubBannerViewHolder(parent.inflateBinding(VideoPlayerBinding2::inflate))
            }
            else -> MainBannerViewHolder(parent.inflateBinding(MediaPlayerBinding::inflate))
        }
    }
}
