/*
 * Renders a store-purchase guide entry. A click on it logs an analytics event and posts a PageLink
 * on EventBus that carries the store how-to-use popup URL.
 */
package productdetail.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.binding.IconLabelBinding
import org.greenrobot.eventbus.EventBus
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import app.model.PageLink
import app.productholder.BindingAnimHolder
import analytics2.AnalyticsTracker

class StoreUsageGuideViewHolder(private val binding: IconLabelBinding): BindingAnimHolder(binding){

    override fun bindData(prdDetailDataManager: PrdDetailDataManager, payloads: List<*>) {
        // The listener is attached only on the first bind or when payloads arrive; container is
        // nullable, so a binding without it gets no click handler.
        if(bound && payloads.isEmpty()) return
        bound = true
        binding.container?.setOnClickListener { onGuideClick(it) }
    }

    private fun onGuideClick(view: View){
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MO_PRODUCT_DETAIL, action = "옴니상품_매장구매 이용안내", label = "매장구매 이용안내")
        // The URL is resolved from the view's context when the click happens, not at bind time.
        EventBus.getDefault().post(
            PageLink(
                DefineUrl.getStoreHowToUsePopupUrl(itemView.context)
            )
        )
    }

    companion object Factory{
        fun create(parent: ViewGroup): RecyclerView.ViewHolder{
            return StoreUsageGuideViewHolder(
                IconLabelBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            )
        }
    }
}
