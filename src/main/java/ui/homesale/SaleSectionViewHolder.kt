/*
 * Binds one home-sale section: a horizontal product list plus a title row whose view-all action
 * logs an event and posts a URL event. The adapter and item decoration are created once per
 * holder. Each bind passes the link URL, title and products to the adapter. The section is hidden
 * when applyEmptyState returns true or when the item list is null.
 */
package ui.homesale

import app.binding.RecyclerGuidelineBinding2
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import org.greenrobot.eventbus.EventBus
import app.link.UrlEvent
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.home.data.HomeManageSaleBaseDTO
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import analytics2.AnalyticsTracker

class SaleSectionViewHolder(
    binding: RecyclerGuidelineBinding2,
    private val viewModel: PanViewModel2
) : SectionViewHolder(binding) {
    private val binding = binding
    /**
     * One adapter per holder, reused on every bind.
     */
    private var adapter: SaleProductAdapter = SaleProductAdapter(viewModel.koreanMenuName)

    // Maps a corner id to its analytics label.
    private fun resolveSaleLabel(s: String?): String {
        return if (s == CornerType.HOME_MANAGE_SALE_01.cornerIds[0]) "수기운영1"
        else if (s == CornerType.HOME_MANAGE_SALE_02.cornerIds[0]) "수기운영2"
        else "수기운영3"
    }

    /**
     * The decoration is added only here, because adding it in bind would stack spacing each time
     * the holder is rebound.
     */
    init {
        val recyclerView = binding.list
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            HorizontalDecoration(
                dpToPxTruncated(20),
                dpToPxTruncated(15),
                dpToPxTruncated(15)
            )
        )
        recyclerView.attachSwipeGuardListener()
    }

    fun bind(linkUrl: String?, dto: HomeManageSaleBaseDTO?, title: String, subTitle: String) {
        // When applyEmptyState returns true, nothing else is bound.
        if (applyEmptyState(dto)) {
            hide()
            return
        }
        show()

        val data = dto ?: return
        val items = data.itemList ?: run {
            hide()
            return
        }
        // Each raw item is wrapped in a Product before it is handed to the adapter.
        val products = items.map { Product(it) }

        // The link and title are set before the products. They reach only holders created after
        // this point.
        adapter.setLinkUrl(linkUrl)
        adapter.setTitle(title)
        adapter.setProducts(products)

        // true when there are more items than the adapter's 15-item cap. Example: 16 items give
        // true, 15 give false.
        initViewTitleContainer(binding.conerTitleContainer, title, subTitle, items.size >= 16) {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_NEW_PRD,
                "MO_홈_수기운영",
                "${resolveSaleLabel(linkUrl)}_${title}_전체보기",
                "전체보기"
            )
            // With a null link URL the tap is still logged but opens nothing.
            linkUrl?.let {
                val url = DefineUrl.getHomeSaleUrl(itemView.context, it)
                Logger.log("ViewHolderHomeManageSale", "url : $url")
                // Navigation is left to whichever EventBus subscriber handles UrlEvent.
                EventBus.getDefault().post(UrlEvent(url))
            }
        }
    }
}
