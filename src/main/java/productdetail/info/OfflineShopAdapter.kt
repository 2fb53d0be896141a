/*
 * Feeds a list of offline shop entries to OfflineShopViewHolder rows, one row per entry, passing
 * the same view model to each holder it creates.
 */
package productdetail.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList
import productdetail.ProductDetailViewModel

internal class OfflineShopAdapter(private var items: List<OflShopInfoList>
                                  ,private val listener: ProductDetailViewModel?
                                  ):
RecyclerView.Adapter<OfflineShopViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineShopViewHolder {
        return OfflineShopViewHolder(parent,listener)
    }

    override fun onBindViewHolder(holder: OfflineShopViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: OfflineShopViewHolder, position: Int) {
        // getOrNull leaves the row unbound instead of throwing when the position falls outside the
        // list.
        items.getOrNull(position)?.let {
            holder.bindShop(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<OflShopInfoList>){
        // The whole list is replaced and every row is redrawn; no per-item diff is computed.
        this.items = items
        notifyDataSetChanged()
    }

}
