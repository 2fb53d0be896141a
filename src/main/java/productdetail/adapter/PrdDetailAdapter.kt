/*
 * Builds and shows the lower part of a product detail screen as a RecyclerView list whose rows are
 * section codes. updateDetail stores the data manager, the product type and the payloads, and
 * buildItems then rebuilds the row list from the manager's flags. Each row's code is also its view
 * type, so onCreateViewHolder picks a holder factory by code and bindItem dispatches on the
 * holder's type. Holders created here are sorted into lists by interface, which lets clear release
 * the image-loading ones. findPosition maps a section code back to a row index for targeted
 * notifications.
 */
package productdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.ProductSection
import app.productholder.BasePrdDetailHolder
import app.productholder.BindingAnimHolder
import app.productholder.DividerViewHolder
import app.productholder.GlideViewHolder
import app.productholder.PrdEmptyViewHolder
import app.productholder.PrdOptionViewHolder2
import app.res.ColorRes
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import productdetail.ProductDetailViewModel
import productdetail.info.DetailInfoWebViewHolder
import productdetail.info.OfflineShopsViewHolder
import productdetail.info.PrdInfoViewHolder
import productdetail.info.PrdRecommendHeaderViewHolder
import productdetail.info.StockChangeViewHolder
import productdetail.info.StoreUsageGuideViewHolder
import app.listener.BannerClickListener
import app.listener.OptionChangeListener
import productview.Refreshable

class PrdDetailAdapter(
    private val listener: BannerClickListener?,
    private val actionHandler: ProductDetailViewModel?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until updateDetail is first called; in that case every flag read in buildItems
     * falls back to false and isAlcohol to null.
     */
    private var dataManager: PrdDetailDataManager? = null
    /**
     * Holds the rows in display order; buildItems rebuilds it from scratch, and getItemViewType
     * and bindItem read it by position.
     */
    private val items = ArrayList<PrdItem>()

    /**
     * The same header instance is added on every rebuild, so the recommend header row always holds
     * this one object.
     */
    private val header = ProductHeaderItem(ProductSection.PRD_RECOMMEND_PRODUCT_HEADER.value)

    /**
     * These three lists are filled in onCreateViewHolder by type checks. A holder that implements
     * several of the interfaces is added to each matching list.
     */
    private val bindableHolders = ArrayList<OptionChangeListener>()
    private val lifecycleHolders = ArrayList<Refreshable>()
    private val disposableHolders = ArrayList<GlideViewHolder>()

    /**
     * A product type code: 1003 and 1004 switch buildItems to the special layout, and the code is
     * also passed to some holder factories.
     */
    private var prdType = 0

    private var payloads: List<Any>? = null

    /**
     * Branch order matters, because a holder matching both of the first two types takes the first
     * branch. BasePrdDetailHolder gets the row's subIndex, PrdOptionViewHolder2 gets the whole
     * PrdItem, and any other holder gets only the data manager.
     */
    private fun bindItem(holder: BindingAnimHolder, position: Int, payloads: List<Any>) {
        when (holder) {
            is BasePrdDetailHolder -> {
                holder.bindPosition(dataManager, items[position].subIndex, payloads)
            }
            is PrdOptionViewHolder2 -> {
                holder.bindWithItem(dataManager, items[position], payloads)
            }
            else -> {
                holder.bindData(dataManager, payloads)
            }
        }
    }

    private fun buildItems() {
        // The checks compare with == true, so a null manager counts as false.
        val hasOflStock: Boolean = dataManager?.isOflStockExpYn(prdType) == true
        val hasOspc: Boolean = dataManager?.isOspcPrd == true
        val isOnoffPrd: Boolean = dataManager?.isOnOffPrd == true
        // isAlcohol stays nullable because the guide check below needs an explicit false; a null
        // manager therefore never adds the guide.
        val isAlcohol: Boolean? = dataManager?.isAlcohol

        val prdDetail: ProductDetail? = dataManager?.prdDetail

        // The title row and the guidance row are always added first, so findPosition finds them at
        // index 0 and index 1.
        items.clear()
        items.add(PrdItem(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value))
        items.add(PrdItem(ProductSection.PRD_BOTTOM_GUIDANCE.value))

        // This is true only for a special type where isAlcohol is exactly false, the detail is
        // non-null and isOffShopUseGdnc returns true.
        val addOffShopUseGdnc =
            if (isSpecialType(prdType) && isAlcohol == false && prdDetail != null && prdDetail.isOffShopUseGdnc()) {
                true
            } else {
                false
            }

        // The three branches exclude each other. The first two need offline stock without Ospc and
        // differ only by special type. The third covers a special type with the guide allowed when
        // there is no offline stock or Ospc is set. Example, with isOnOffPrd false: offline stock,
        // no Ospc and type 1001 give title, guidance, gray 10, shop list, 10, header. Type 1003
        // with the guide allowed gives title, guidance, gray 10, shop list, 5, guide, 20.
        if(hasOflStock && hasOspc.not() && isSpecialType(prdType).not()){
            items.add(PrdItem(ProductSection.EMPTY_SPACE_10_GRAY.value))
            items.add(PrdItem(ProductSection.PRD_EBTQ_OFF_SHOP_LIST.value))
            items.add(PrdItem(ProductSection.EMPTY_SPACE_10.value))
        } else if(hasOflStock && hasOspc.not() && isSpecialType(prdType)){

            items.add(PrdItem(ProductSection.EMPTY_SPACE_10_GRAY.value))
            items.add(PrdItem(ProductSection.PRD_EBTQ_OFF_SHOP_LIST.value))

            if (addOffShopUseGdnc) {
                items.add(PrdItem(ProductSection.EMPTY_SPACE_5.value))
                items.add(PrdItem(ProductSection.PRD_06_OFF_SHOP_USE_GUIDE.value))
                items.add(PrdItem(ProductSection.EMPTY_SPACE_20.value))
            } else {
                items.add(PrdItem(ProductSection.EMPTY_SPACE_10.value))
            }

        } else if(addOffShopUseGdnc && isSpecialType(prdType)){

            // 오프라인 매장없지만 사용 가이드 있을때
            items.add(PrdItem(ProductSection.EMPTY_SPACE_10_GRAY.value))
            items.add(PrdItem(ProductSection.EMPTY_SPACE_20.value))
            items.add(PrdItem(ProductSection.PRD_06_OFF_SHOP_USE_GUIDE.value))
            items.add(PrdItem(ProductSection.EMPTY_SPACE_20.value))
        }

        // The on-off banner does not depend on product type and always comes after any off-shop
        // rows.
        if(isOnoffPrd && hasOspc.not()) items.add(PrdItem(ProductSection.PRD_11_ON_OFF_CHANGE_BANNER.value))

        // Special types end without the recommend header, so findPosition returns NO_POSITION for
        // that code.
        if (isSpecialType(prdType).not()) {
            items.add(header)
        }
    }

    private fun isSpecialType(prdType: Int) =
        prdType == 1003 ||
                prdType == 1004

    /**
     * A linear scan that returns the first matching row, because codes such as the spacers can
     * repeat; it returns NO_POSITION when no row matches.
     */
    fun findPosition(itemValue: Int): Int {
        val last = itemCount
        for (i in 0 until last) {
            if (itemValue == items[i].intValue()) return i
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Releases the image bindings of every holder created so far. A failure in one holder is
     * logged and the loop goes on with the rest, and the holders stay in the list afterwards.
     */
    fun clear() {
        for (holder in disposableHolders) {
            try {
                holder.clearBinding2()
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
    }

    /**
     * The fields must be set before buildItems, which reads dataManager and prdType. When the
     * rebuilt rows differ from the shown ones the whole list is refreshed; each payload key then
     * notifies only its own row, and several keys can fire in one call.
     */
    fun updateDetail(dataManager: PrdDetailDataManager?, prdType: Int, payloads: List<Any>) {
        this.dataManager = dataManager
        this.prdType = prdType
        this.payloads = payloads

        // Only the code sequences are compared. If the content changed but the codes did not, no
        // full refresh happens, and only the payload keys below update rows.
        val shownRows = items.map { it.intValue() }
        buildItems()
        if (shownRows != items.map { it.intValue() }) notifyDataSetChanged()

        // Recomputed on every call. It is used only by recommendRefresh, which notifies without a
        // payload, so the header gets a full bind.
        val headerIndex = findPosition(ProductSection.PRD_RECOMMEND_PRODUCT_HEADER.value)
        if (payloads.contains("recommendRefresh")) {
            Logger.d("LDF_INFO", "payloads: $payloads", true)
            notifyItemChanged(headerIndex)
        }
        // resize, changePkgPrdOptInfo and refresh all target the title row at index 0, while
        // changePkgPrdInfo targets the guidance row at index 1. The key string is passed on as the
        // payload so the holder can do a partial bind.
        if (payloads.contains("resize")) {
            Logger.d("LDF_INFO", "payloads: $payloads", true)
            val holderIdx = findPosition(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value)
            notifyItemChanged(holderIdx, "resize")
        }
        if (payloads.contains("changePkgPrdInfo")) {
            Logger.d("LDF_INFO", "payloads: $payloads", true)
            val holderIdx = findPosition(ProductSection.PRD_BOTTOM_GUIDANCE.value)
            notifyItemChanged(holderIdx, "changePkgPrdInfo")
        }
        if (payloads.contains("changePkgPrdOptInfo")) {
            Logger.d("LDF_INFO", "payloads: $payloads", true)
            val holderIdx = findPosition(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value)
            notifyItemChanged(holderIdx, "changePkgPrdOptInfo")
        }
        if (payloads.contains("refresh")) {
            Logger.d("LDF_INFO", "payloads: $payloads", true)
            val holderIdx = findPosition(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value)
            notifyItemChanged(holderIdx)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The section code is the view type, so rows with the same code, such as repeated spacers,
     * share recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).intValue()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind passes an empty payload list, so holders do a complete bind.
        val emptyPayloads = emptyList<Any>()
        bindItem(holder as BindingAnimHolder, position, emptyPayloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The title and header factories receive the row index that findPosition gives at creation
        // time, and a recycled holder keeps that index. The !! throws if a factory returns null,
        // and unknown codes fall back to an empty holder.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value -> PrdInfoViewHolder.createViewHolder(
                parent,
                findPosition(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value)
            )!!

            ProductSection.PRD_EBTQ_OFF_SHOP_LIST.value -> OfflineShopsViewHolder.Factory.create(parent,actionHandler,prdType)
            ProductSection.PRD_RECOMMEND_PRODUCT_HEADER.value -> PrdRecommendHeaderViewHolder.createViewHolder(
                parent,
                findPosition(ProductSection.PRD_RECOMMEND_PRODUCT_HEADER.value)
            )!!

            ProductSection.PRD_11_ON_OFF_CHANGE_BANNER.value -> StockChangeViewHolder.Factory.create(parent, prdType, listener)
            ProductSection.PRD_BOTTOM_GUIDANCE.value -> DetailInfoWebViewHolder.Factory.create(parent)

            ProductSection.EMPTY_SPACE_5.value -> DividerViewHolder.Factory.create(parent, 5, ColorRes.spaceDefault)
            ProductSection.EMPTY_SPACE_10.value -> DividerViewHolder.Factory.create(parent, 10, ColorRes.spaceDefault)
            ProductSection.EMPTY_SPACE_10_GRAY.value -> DividerViewHolder.Factory.create(parent, 10, ColorRes.spaceGray)
            ProductSection.EMPTY_SPACE_20.value -> DividerViewHolder.Factory.create(parent, 20, ColorRes.spaceDefault)

            ProductSection.PRD_06_OFF_SHOP_USE_GUIDE.value -> StoreUsageGuideViewHolder.Factory.create(parent)
            else -> PrdEmptyViewHolder.newInstance(parent)
        }
        // These checks are independent, so one holder may be added to several lists.
        if (holder is GlideViewHolder) disposableHolders.add(holder)
        if (holder is OptionChangeListener) bindableHolders.add(holder)
        if (holder is Refreshable) lifecycleHolders.add(holder)
        return holder
    }

    /**
     * This is the partial-bind path: RecyclerView passes the collected payloads, for example
     * ["resize"] after updateDetail, straight to bindItem. The cast throws for any holder that is
     * not a BindingAnimHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        bindItem(holder as BindingAnimHolder, position, payloads)
    }

    /**
     * The recommend header row type, which adds a flag that reset clears together with the base
     * state.
     */
    class ProductHeaderItem(value: Int) : PrdItem(value) {
        private var dirty = false

        override fun reset() {
            super.reset()
            dirty = false
        }
    }
}
