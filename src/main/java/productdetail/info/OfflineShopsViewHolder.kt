/*
 * Hosts a nested RecyclerView of offline shops on the product detail screen. The
 * OfflineShopAdapter is created once, with an empty list, when the holder is built. bindData later
 * swaps in the product's oflShopInfoList. The bound flag skips rebinds without payloads, so the
 * list refreshes only on the first bind or when payloads arrive.
 */
package productdetail.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding2
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import app.productholder.BindingAnimHolder
import productdetail.ProductDetailViewModel

class OfflineShopsViewHolder(
    private val binding: RecyclerListBinding2,
    private val listener: ProductDetailViewModel?,
    private val position: Int
) : BindingAnimHolder(binding) {

    private var dataManager: PrdDetailDataManager? = null
    private var product: Prd? = null

    init {
        // Starting empty makes getItemCount 0, so nothing draws until bindData supplies shops.
        binding.recyclerView.adapter = OfflineShopAdapter(arrayListOf(),listener)
    }

    override fun bindData(prdDetailDataManager: PrdDetailDataManager, payloads: List<*>) {
        if (bound && payloads.isEmpty()) return
        bound = true

        dataManager = prdDetailDataManager
        product = prdDetailDataManager.prdDetail.prd

        // When the product or its shop list is null, the adapter keeps whatever items it already
        // had.
        product?.oflShopInfoList?.let {
            (binding.recyclerView.adapter as? OfflineShopAdapter)?.setItems(it)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: ProductDetailViewModel?,
            position: Int
        ): RecyclerView.ViewHolder {
            val holder = OfflineShopsViewHolder(
                binding = RecyclerListBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener,
                position
            )
            return holder
        }
    }

}
