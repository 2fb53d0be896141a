/*
 * Backs a RecyclerView of shop categories laid out as rows of two, built from top-level PrdCate
 * entries followed by CateSub entries and padded to an even count with a "dummy" cell.
 * AsyncListDiffer holds the displayed list: setCategoryData fills it once, and toggleExpand later
 * submits edited copies that insert or remove a category's children after its row. Rows whose dpth
 * is "2" use the text-only brand holder; all others use the header holder with icon and
 * open/closed badge. Clicks either expand or collapse a category, or build a UrlEvent and pass it
 * to itemClickCallback, with an analytics event logged either way.
 */
package app.category.menu

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.binding.FrameTextBinding
import app.binding.HeaderItemBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxRounded
import app.bundle.dpToPxTruncated
import app.bundle.loadOrHide
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.category.data.dto.PrdCate
import app.link.UrlEvent
import app.res.ColorRes
import app.res.DrawableRes2
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.category.data.dto.CateSub
import display.DisplayItem
import com.renlavel.lottedutyfree.common.filter.MultiLangSupport
import com.renlavel.lottedutyfree.common.util.Logger

class CategoryAdapter(
    private val itemClickCallback: (UrlEvent, Int) -> Unit,
    // 펼친 카테고리가 목록 마지막 두 항목 중 하나인지 전달
    private val itemListClickCallback: (Boolean) -> Unit,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Items count as the same when their shopNo matches; contents count as unchanged only when
         * isOpen also matches, so other field changes on a kept shopNo are not rebound.
         */
        private val diffCallback: DiffUtil.ItemCallback<DisplayItem> =
            object : DiffUtil.ItemCallback<DisplayItem>() {
                override fun areItemsTheSame(
                    oldItem: DisplayItem,
                    newItem: DisplayItem,
                ): Boolean = oldItem.shopNo == newItem.shopNo

                override fun areContentsTheSame(
                    oldItem: DisplayItem,
                    newItem: DisplayItem,
                ): Boolean =
                    oldItem.shopNo == newItem.shopNo &&
                        oldItem.isOpen == newItem.isOpen
            }
    }

    /**
     * Working list that setCategoryData builds and submits; later toggles edit copies of
     * differ.currentList instead.
     */
    private var items = mutableListOf<DisplayItem>()
    private val typeCate = 1
    private val typeBrand = 2
    /**
     * Holds the shopNos of the last two entries at load time, so a category there makes
     * itemListClickCallback report true on expand.
     */
    private var shopNos = mutableListOf<String>()
    private val langSupport: MultiLangSupport = MultiLangSupport(context)
    /**
     * Localized "all products" label; makeItemLink compares dispShopNm against it to send that
     * entry to its parent's page.
     */
    private val allProductName = langSupport.allProduct

    // items 변경사항 비교하여 변경 시만 업데이트
    private val differ = AsyncListDiffer<DisplayItem>(this, diffCallback)

    fun setCategoryData(
        cateItem: List<PrdCate>,
        list: List<CateSub>?,
    ) {
        // Only the first load with an empty differ list does anything; later calls are ignored
        // even if the data differs.
        val isEmpty = differ.currentList.isNullOrEmpty()
        if (isEmpty) {
            items = cateItem.toMutableList()
            list?.forEach {
                items.add(it)
            }

            // Keeps the count even so the last row has two cells, e.g. 5 categories plus 2
            // sub-entries gives 7, and one dummy makes 8.
            if (items.size % 2 != 0) {
                items.add(PrdCate(dispShopNm = "dummy", dispShopNo = "-1", treDpth = "1"))
            }

            // Runs before submitList and after the dummy is added, so the dummy's shopNo can be
            // one of the two recorded.
            recordLastShopNos()
            differ.submitList(items)
        }
    }

    // 카테고리 클릭 이벤트 처리
    inner class CateViewHolder(
        private val binding: HeaderItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val cateWrap = binding.container
        private val brandName = binding.titleText
        private val openIcon = binding.badge
        private val cateImg = binding.icon

        fun bind(item: DisplayItem) {

            brandName.text = item.brandName
            // A title that wraps to two lines gets 4dp top and bottom padding; any other line
            // count clears it, so recycled rows don't keep old padding.
            if (brandName.lineCount == 2) {
                cateWrap.setPadding(0, dpToPxTruncated(4), 0, dpToPxTruncated(4))
            } else {
                cateWrap.setPadding(0, 0, 0, 0)
            }

            // The dummy cell hides its icon, badge and title and returns early; the next real bind
            // sets the badge and title visible again.
            if (item.brandName == "dummy") {
                cateImg.visibility = View.INVISIBLE
                openIcon.visibility = View.INVISIBLE
                brandName.visibility = View.INVISIBLE

                return
            }

            // The flag is set only for PrdCate. The image is requested on every bind so a
            // recycled row always shows its own item's image.
            if (!item.isImageLoaded) {
                Logger.debug("getImage = " + item.brandName + ":: " + item.imageUrl)
            }
            cateImg.loadOrHide(item.imageUrl)

            openIcon.visibility = View.VISIBLE
            brandName.visibility = View.VISIBLE
            // Only a PrdCate with a non-empty children list shows the opened or closed badge and a
            // bold title when open; every other item shows the leaf badge in normal weight.
            if (item is PrdCate) {
                item.isImageLoaded = true
                val children = item.children
                if (children != null && children.isNotEmpty()) {
                    if (item.isOpen) {
                        openIcon.setImageResource(DrawableRes2.category_opened)
                        brandName.setTypeface(null, Typeface.BOLD)
                    } else {
                        openIcon.setImageResource(DrawableRes2.category_closed)
                        brandName.setTypeface(null, Typeface.NORMAL)
                    }
                } else {
                    openIcon.setImageResource(DrawableRes2.category_leaf)
                    brandName.setTypeface(null, Typeface.NORMAL)
                }
            } else {
                openIcon.setImageResource(DrawableRes2.category_leaf)
                brandName.setTypeface(null, Typeface.NORMAL)
            }
        }

        /**
         * The listener reads adapterPosition when clicked, not when bound, so toggleExpand gets
         * the row's current index after earlier inserts or removals.
         */
        fun bindClick(item: DisplayItem) {
            itemView.setOnClickListener {
                // A PrdCate without children navigates like a leaf; one with children toggles
                // expansion instead. Dummy cells and other item types ignore the click.
                if (item is PrdCate && item.brandName != "dummy") {
                    if (item.children.isEmpty()) {
                        Logger.debug("자식이 없다" )
                        trackCategoryClick(item.gaTagLabel)
                        val link = makeCateLink(item)
                        itemClickCallback.invoke(link, 0)
                        return@setOnClickListener
                    }

                    toggleExpand(item, this.adapterPosition)
                    trackCategoryClick(item.gaTagLabel)
                } else if (item is CateSub) {
                    trackCategoryClick(item.gaTagLabel)
                    val link = makeSubLink(item)
                    itemClickCallback.invoke(link, 0)
                }
            }

            (itemView as ViewGroup).applyHoverEffect()
        }
    }

    inner class BrandViewHolder(
        private val binding: FrameTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A dummy still gets applyItemPadding, so the blank cell keeps the same spacing as its row
         * neighbour.
         */
        fun bind(item: DisplayItem) {
            if (item.brandName == "dummy") {
                applyItemPadding(binding.container, item, adapterPosition)
                binding.titleText.visibility = View.INVISIBLE

                return
            }

            binding.titleText.apply {
                visibility = View.VISIBLE
                text = item.brandName
                setTextColor(resources.getColor(ColorRes.brand_text))
            }

            applyItemPadding(binding.container, item, adapterPosition)
        }
    }

    /**
     * selectedIndex must index differ.currentList; the edited copy is submitted so the diff
     * animates the inserted or removed children.
     */
    private fun toggleExpand(
        item: DisplayItem,
        selectedIndex: Int,
    ) {
        val currentList = differ.currentList.toMutableList()

        when (item) {
            is PrdCate -> {
                // A fresh copy replaces the list entry instead of flipping the flag on the shown
                // instance.
                val parent = PrdCate.copyItem(item)
                val children = parent.children?.toMutableList()

                if (item.isExpaned) {
                    // 자식 없애고 내 표시 변경
                    parent.isExpaned = false
                    currentList[selectedIndex] = parent
                    // Removes, by equality, every element matching the category's children; the
                    // non-null assertion expects an expanded category to have a children list.
                    currentList.removeAll(children!!)

                    this.submitItems(currentList)
                    if (shopNos.contains(parent.dispShopNo)) {
                        itemListClickCallback.invoke(false)
                    }

                } else {
                    // 자식 추가
                    // 펼쳐져 있던 다른 1depth 카테고리는 접고 그 자식은 제거
                    val opendChildren = this.collapseChildren(currentList)

                    parent.isExpaned = true
                    currentList[selectedIndex] = parent

                    // Children go after the clicked row: a left cell at index 4 inserts at 6,
                    // after its neighbour at 5, while a right cell at index 5 also inserts at 6.
                    val firstIndex = selectedIndex % 2
                    if (firstIndex == 0) {
                        children?.let { currentList.addAll(selectedIndex + 2, it) }
                    } else {
                        children?.let { currentList.addAll(selectedIndex + 1, it) }
                    }

                    if (opendChildren.isNotEmpty()) currentList.removeAll(opendChildren)
                    val shopNo = parent.dispShopNo
                    if (shopNos.contains(shopNo)) {
                        itemListClickCallback.invoke(true)
                    } else {
                        itemListClickCallback.invoke(false)
                    }
                    this.submitItems(currentList)
                }

            }
        }
    }

    /**
     * Replacing elements by index during forEach is not a structural change, so iteration
     * continues over the same size; only depth "1" expanded entries are closed.
     */
    private fun collapseChildren(list: MutableList<DisplayItem>): List<PrdCate> {
        var index = 0
        val openSubCateList = mutableListOf<PrdCate>()
        list.forEach { item ->
            if (item is PrdCate) {
                if (item.isExpaned && item.treDpth == "1") {
                    val closeItem = PrdCate.copyItem(item)
                    closeItem.isExpaned = false
                    list[index] = closeItem
                    openSubCateList.addAll(item.children)
                }
            }
            index++
        }
        return openSubCateList
    }

    private fun trackCategoryClick(label: String) {
        // Labels containing an underscore are logged as child-category clicks, all others as
        // main-category clicks.
        if (label.contains("_")) {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.CATEGORY_MAIN_CATEGORY_CHILD,
                label = label,
            )
            return
        }
        AnalyticsTracker.logTagEventWithLabels(
            AnalyticsEvent2.CATEGORY_MAIN_CATEGORY,
            label = label,
        )
    }

    /**
     * With fewer than two items nothing is recorded; entries are appended, never cleared.
     */
    private fun recordLastShopNos() {
        val idx = items.size
        if (idx < 2) return
        val lastShopNo = items[idx - 1].shopNo
        val lastSubShopNo = items[idx - 2].shopNo

        shopNos.add(lastSubShopNo)
        shopNos.add(lastShopNo)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // dpth "2" picks the brand row type; any other value falls back to the category header
        // type.
        val dpth = differ.currentList[position].dpth

        return if (dpth == "2") {
            typeBrand
        } else {
            typeCate
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        if (viewType == typeCate) {
            val binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CateViewHolder(binding)
        } else if (viewType == typeBrand) {
            val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BrandViewHolder(binding)
        } else {
            // Unknown view types also get the header layout, so creation never fails for an
            // unexpected type.
            val binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CateViewHolder(binding)
        }

    /**
     * Builds the link for a depth-2 PrdCate clicked in a brand row.
     */
    private fun makeItemLink(item: DisplayItem) =
        when (item) {
            // 2depth 카테고리 클릭
            is PrdCate -> {
                // The "all products" entry links to its parent's first-level page instead of its
                // own.
                if (item.dispShopNm == allProductName) {
                    //최상단 '전체' 텍스트를 클릭시
                    makeParentLink(item)
                } else if (item.shopCnctSctCd == "01") {
                    // Connection code "01" opens the second-level page with both the parent's
                    // (hgrnkShopNo) and the item's numbers; the fallback at the end omits
                    // dispShopNo1.
                    UrlEvent("/display/category/second?dispShopNo1=${item.hgrnkShopNo}&dispShopNo2=${item.dispShopNo}&treDpth=2")
                } else if (item.shopCnctSctCd == "03") {
                    if (item.scrnOpenTpCd == "02") {
                        // Code "03" follows mvUrl, with the flag true only when scrnOpenTpCd is
                        // "02".
                        UrlEvent(item.mvUrl, true)
                    } else {
                        UrlEvent(item.mvUrl, false)
                    }
                } else {
                    UrlEvent("/display/category/second?dispShopNo2=${item.dispShopNo}&treDpth=2")
                }
            }

            else -> UrlEvent("")
        }

    /**
     * Leaf top-level category link: "01" opens the first-level page, anything else uses mvUrl,
     * flagged true only for "03" with screen type "02".
     */
    private fun makeCateLink(item: PrdCate) =
        if (item.shopCnctSctCd == "01") {
            UrlEvent("/display/category/first?dispShopNo1=${item.dispShopNo}&treDpth=1")
        } else if (item.shopCnctSctCd == "03" && item.scrnOpenTpCd == "02") {
            UrlEvent(item.mvUrl, true)
        } else {
            UrlEvent(item.mvUrl, false)
        }

    // 클릭된 카테고리 부모/하위 카테고리 링크 정보 받기
    private fun makeParentLink(item: PrdCate): UrlEvent {
        Logger.debug("링크 이동 ${item.parent}")
        // With a depth-"1" parent, code "03" uses its mvUrl. Every other parent, "01" or not, gets
        // the first-level page for the parent's number. Without a parent, the item's own number is
        // used.
        item.parent?.let {parent ->
            if (parent.treDpth == "1" && parent.shopCnctSctCd == "01") {
                return UrlEvent("/display/category/first?dispShopNo1=${parent.dispShopNo}&treDpth=1")
            } else if (parent.treDpth == "1" && parent.shopCnctSctCd == "03") {
                if (parent.scrnOpenTpCd == "02") {
                    return UrlEvent(parent.mvUrl, true)
                } else {
                    return UrlEvent(parent.mvUrl, false)
                }
            }

            return UrlEvent("/display/category/first?dispShopNo1=${parent.dispShopNo}&treDpth=1")
        }

        return UrlEvent("/display/category/first?dispShopNo1=${item.dispShopNo}&treDpth=1")
    }

    private fun makeSubLink(subCate: CateSub) =
        if (subCate.nwwiYn == "Y") {
            UrlEvent(subCate.cnctUrl, true)
        } else {
            UrlEvent(subCate.cnctUrl, false)
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // getOrNull skips binding when the position is outside the current list instead of
        // throwing.
        if (holder is CateViewHolder) {
            differ.currentList.getOrNull(position)?.let { item ->
                holder.bind(item)
                holder.bindClick(item)
            }
        } else if (holder is BrandViewHolder) {
            differ.currentList.getOrNull(position)?.let { item ->
                holder.bind(item)

                // Only real brand rows get a click listener; it logs the mid-category action
                // before building the link.
                if (item.brandName != "dummy") {
                    holder.itemView.setSingleClickListener {
                        // 브랜드 클릭 로그
                        AnalyticsTracker.logTagEventWithLabels(
                            AnalyticsEvent2.CATEGORY_MAIN_CATEGORY,
                            action = "중카테고리",
                            label = item.gaTagLabel,
                        )

                        val link = makeItemLink(item)
                        itemClickCallback.invoke(link, 0)
                    }
                }
            }
        }
    }

    // 직접 계산 필요
    private fun applyItemPadding(
        view: View,
        item: DisplayItem,
        position: Int,
    ) {
        // Even positions are the left column: left cells get 15dp start and right cells 15dp end,
        // and isFirst or isLast add 10dp top or bottom. For example, position 3 with isLast gives
        // (0, 0, 15dp, 10dp).
        val isLeft = (position % 2 == 0)

        // Items that are not PrdCate keep whatever padding the view already has.
        if (item is PrdCate) {
            val isFirst = item.isFirst
            val isLast = item.isLast
            val (start, top, end, bottom) =
                when {
                    isFirst && isLast ->
                        if (isLeft) {
                            listOf(dpToPxRounded(15), dpToPxRounded(10), 0, dpToPxRounded(10))
                        } else {
                            listOf(0, dpToPxRounded(10), dpToPxRounded(15), dpToPxRounded(10))
                        }

                    isFirst ->
                        if (isLeft) {
                            listOf(dpToPxRounded(15), dpToPxRounded(10), 0, 0)
                        } else {
                            listOf(0, dpToPxRounded(10), dpToPxRounded(15), 0)
                        }

                    isLast ->
                        if (isLeft) {
                            listOf(dpToPxRounded(15), 0, 0, dpToPxRounded(10))
                        } else {
                            listOf(0, 0, dpToPxRounded(15), dpToPxRounded(10))
                        }

                    else ->
                        if (isLeft) {
                            listOf(dpToPxRounded(15), 0, 0, 0)
                        } else {
                            listOf(0, 0, dpToPxRounded(15), 0)
                        }
                }

            view.setPadding(start, top, end, bottom)
        }
    }

    private fun submitItems(itemList: List<DisplayItem>) {
        // AsyncListDiffer ignores a submitList call with the same list instance it already holds,
        // so a new list is passed every time.
        val list = itemList.toMutableList()
        differ.submitList(list)
    }
}
