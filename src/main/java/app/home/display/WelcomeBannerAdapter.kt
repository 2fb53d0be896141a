/*
 * Adapter for the welcome banner pager; it holds the banner entries and creates one
 * WelcomeBannerItemHolder per page. setItems replaces the list reference and rebinds everything.
 * bindItem passes the position on because the holder uses it in its analytics action.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.databinding.ViewholderWelcomeBannerListBinding

class WelcomeBannerAdapter : ViewBindingBase() {
    private var items: List<DispConrGrpInfoLstItem> = ArrayList()

    fun setItems(items: List<DispConrGrpInfoLstItem>) {
        this.items = items

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelcomeBannerItemHolder {
        val binding = parent.inflateBinding(ViewholderWelcomeBannerListBinding::inflate)
        return WelcomeBannerItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as WelcomeBannerItemHolder, position)
    }

    fun bindItem(holder: WelcomeBannerItemHolder, position: Int) {
        // Positions outside the list are skipped rather than throwing.
        items.getOrNull(position)?.let {
            holder.bind(it, position)
        }
    }
}
