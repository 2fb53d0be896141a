/*
 * Shows the store-purchase guide row in the product detail list. Tapping the row logs an analytics
 * event and posts a UrlEvent with the store guide URL on the default EventBus. The companion
 * create inflates the row layout. bind attaches the click listener, and onGuideClicked does the
 * logging and posting.
 */
package com.renlavel.lottedutyfree.productdetail.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextProvider
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager
import com.renlavel.lottedutyfree.reorganization.common.Analytics
import com.renlavel.lottedutyfree.reorganization.common.ScreenType

import org.greenrobot.eventbus.EventBus

import app.link.UrlEvent

class Prd06OffShopUseGuideViewHolder(view: View) : BaseViewHolder(view) {
    @BindView(R.id.view)
    @JvmField
    var view: View? = null

    private fun onGuideClicked(holder: Prd06OffShopUseGuideViewHolder, view: View) {
        Analytics.sendEvent(ScreenType.MO_PRODUCT_DETAIL, item = "옴니상품_매장구매 이용안내", eventLabel = "매장구매 이용안내")
        
        // The URL is looked up with the item view's context and delivered to whatever subscribers
        // listen for UrlEvent on the default bus.
        EventBus.getDefault().post(UrlEvent(AppContextProvider.getStoreGuideUrl(holder.itemView.context)))
    }
    
    override fun bind(prdDetailDataManager: PrdDetailDataManager, payloads: List<Any>) {
        // Already bound: only rebind when a payload update arrives
        if (isBound && payloads.isEmpty()) {
            return
        }
        isBound = true
        // Copied to a local so the null check still holds for the mutable bound field.
        val view = this.view
        if (view != null) {
            val holder = this
            view.setOnClickListener { clickedView -> onGuideClicked(holder, clickedView) }
        }
    }
    
    companion object {

        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            // attachToRoot is false so the RecyclerView can add the view itself, while the parent
            // still supplies the layout params.
            var v: View = LayoutInflater.from(parent.context).inflate(R.layout.prd06_off_shop_use_guide, parent, false)
            return Prd06OffShopUseGuideViewHolder(v)
        }
    }
}
