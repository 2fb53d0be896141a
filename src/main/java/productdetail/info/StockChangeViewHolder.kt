/*
 * Shows a stock-change prompt whose texts and icon depend on the position value given at creation.
 * A click logs a tracking event and calls onChangeStockClick on the BannerClickListener. bindData
 * stores the data manager and product, then fills the views only when the promotion data has
 * prdDtlDscntInfo; otherwise it sets nothing. The bound flag, cleared by unbind, makes a rebind
 * without payloads return early.
 */
package productdetail.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextItemBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import app.listener.BannerClickListener
import app.listener.OptionChangeListener
import app.productholder.BindingAnimHolder
import res.R

class StockChangeViewHolder(
    private val binding: ImageTextItemBinding,
    private val position: Int,
    private val listener: BannerClickListener?
) : BindingAnimHolder(binding), OptionChangeListener {

    private lateinit var product: Prd
    private lateinit var dataManager: PrdDetailDataManager

    override fun bindData(prdDetailDataManager: PrdDetailDataManager, payloads: List<*>) {
        if (bound && payloads.isEmpty()) return
        bound = true

        dataManager = prdDetailDataManager
        product = dataManager.prdDetail.prd

        // Because of the safe calls, a missing promotion, promotion detail or discount info skips
        // both the status text and the button setup.
        if (prdDetailDataManager.prdDtlPromInfo?.prdDtlProm?.prdDtlDscntInfo != null) {
            bindStatusText()
            bindExchangeButton()
        }
    }

    override fun unbind() {
        bound = false;
    }

    private fun bindStatusText() {
        binding.apply {
            // 1001 selects the primary strings and icon, 1003 and 1004 share the alternate set,
            // and any other value leaves the views untouched.
            when (position) {
                1001 -> {
                    headlineText.text = itemView.context.getString(R.string.stock_change_title)
                    bodyText.text = itemView.context.getString(R.string.stock_change_desc)
                    topImageView.setImageResource(R.drawable.ic_stock_change)
                }
                1003, 1004 -> {
                    headlineText.text = itemView.context.getString(R.string.stock_change_title_alt)
                    bodyText.text = itemView.context.getString(R.string.stock_change_desc_alt)
                    topImageView.setImageResource(R.drawable.ic_stock_change_alt)
                }
            }
        }
    }

    private fun bindExchangeButton() {
        binding.column.setSingleClickListener {
            // The event label depends on position: 1004 gets the offline-to-online label, and
            // every other value, including 1001 and 1003, gets online-to-offline.
            LotteApplication.getInstance().trackEvent(
                "MO_상품상세",
                "옴니상품_재고 전환하기",
                if (position == 1004) "오프라인에서 온라인" else "온라인에서 오프라인"
            )
            // With a null listener, the click still sends the tracking event but triggers nothing
            // else.
            listener?.onChangeStockClick()
        }
        binding.column.applyHoverEffect()
    }


    companion object Factory {
        fun create(parent: ViewGroup, position: Int, listener: BannerClickListener?): RecyclerView.ViewHolder {
            return StockChangeViewHolder(
                binding = ImageTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                position = position,
                listener = listener,
            )
        }
    }

}
