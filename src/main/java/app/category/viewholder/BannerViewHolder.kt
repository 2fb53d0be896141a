/*
 * Shows a titled banner section. At construction it installs a StoreListAdapter on the grid list,
 * with a GridSpacingDecoration built from 3 and 15 dp. Each bind sets the label and gives the
 * info's group list to that adapter.
 */
package app.category.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.link.UrlEvent
import app.binding.GuidelineListBinding2
import app.bundle.dpToPxTruncated
import app.category.menu.StoreListAdapter
import app.common.grid.GridSpacingDecoration
import com.renlavel.lottedutyfree.category.data.dto.OffclBnrdConrInfo

class BannerViewHolder(
    private val binding: GuidelineListBinding2,
    itemClickCallback: (UrlEvent?, Int) -> Unit): RecyclerView.ViewHolder(binding.root) {

    private val bannerAdapter = StoreListAdapter(itemClickCallback)

    init {
        binding.listView.adapter = bannerAdapter
        binding.listView.addItemDecoration(GridSpacingDecoration(3, dpToPxTruncated(15), false, 0))
    }

    fun bind(info: OffclBnrdConrInfo?, title: String) {
        binding.labelText.text = title

        // If info or its list is null, the adapter keeps the items from the previous bind.
        info?.dispConrGrpInfoLst?.let {
            bannerAdapter.setItems(it)
        }
    }
}
