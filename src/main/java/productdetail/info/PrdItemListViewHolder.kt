/*
 * Wraps a nested RecyclerView driven by PrdDetailAdapter. The generic bindData does nothing, so
 * callers must use bindItems. bindItems creates the adapter on first use and then forwards the
 * data manager, position and payloads to it on every call. clearBinding2 clears the nested adapter
 * before the base class releases its own binding.
 */
package productdetail.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import productdetail.adapter.PrdDetailAdapter
import app.binding.RecyclerBinding2
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem
import app.listener.BannerClickListener
import app.productholder.BindingAnimHolder
import productdetail.ProductDetailViewModel

class PrdItemListViewHolder(
    private val binding: RecyclerBinding2,
    private val callback: BannerClickListener?,
    private var listener: ProductDetailViewModel?
) : BindingAnimHolder(binding) {

    private var adapter: PrdDetailAdapter? = null

    override fun bindData(manager: PrdDetailDataManager?, payloads: List<*>) {}

    fun bindItems(manager: PrdDetailDataManager?, prdItem: PrdItem, payloads: List<*>, position: Int) {
        // The adapter is built once per holder and then reused, so later binds only push updates
        // to it.
        if (adapter == null) {
            adapter = PrdDetailAdapter(callback, listener)
            binding.recyclerView.adapter = adapter
        }
        // Null payload entries are dropped before the list reaches updateDetail.
        adapter?.updateDetail(manager, position, payloads.filterNotNull())
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, callback: BannerClickListener?, listener: ProductDetailViewModel?): RecyclerView.ViewHolder {
            return PrdItemListViewHolder(
                binding = RecyclerBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                callback,
                listener
            )
        }
    }

    override fun clearBinding2() {
        adapter?.clear()
        super.clearBinding2()
    }
}
