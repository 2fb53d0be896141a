/*
 * Shows sale banners in a horizontal list and picks the layout from the total count. With exactly
 * one banner, the row uses CenterBannerViewHolder; otherwise every row uses BannerViewHolder.
 * setItems swaps in the new list and redraws all rows, which also makes RecyclerView request the
 * view types again.
 */
package main.sale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBannerBinding
import app.binding.ImageOnlyBinding2
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem

class BannerAdapter(
    private val menuName: String,
) : ViewBindingBase() {
    private var items = arrayListOf<DispConrContImgInfoItem>()

    fun setItems(data: ArrayList<DispConrContImgInfoItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every position gets the same type. For example, a list of 1 item gives type 1, while a list
     * of 3 items gives type 0 for all three.
     */
    override fun getItemViewType(position: Int) = if (itemCount == 1) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        when (holder) {
            is CenterBannerViewHolder -> {
                holder.bind(items[position], position)
            }
            is BannerViewHolder -> {
                holder.bind(items[position], position)
            }
        }
    }

    /**
     * The layout follows viewType, which is derived from itemCount: one item gets the
     * centered banner, any other count gets the regular one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // a single banner uses the centered layout
        return when (viewType) {
            1 -> {
                inflateBinding(parent, ImageOnlyBinding2::inflate).let {
                    CenterBannerViewHolder(it, menuName)
                }
            }
            else -> {
                inflateBinding(parent, ImageBannerBinding::inflate).let {
                    BannerViewHolder(it, menuName)
                }
            }
        }
    }
}
