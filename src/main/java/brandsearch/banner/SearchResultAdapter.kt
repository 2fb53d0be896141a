/*
 * Feeds one RecyclerView for the search result screen, switching its body among product or offline
 * rows, magazine content and events according to listMode. Each mode puts six header positions
 * before the body, whose view type equals the position (0 to 5), and one footer after it with view
 * type 999999, so a body index is the adapter position minus headerCount. Callers push data
 * through setSearchResult, setContentTab or setEventTab. Each of these sets listMode and
 * headerCount, rebuilds its backing list and calls notifyDataSetChanged, and getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder then read that same mode and list. When
 * a StickyHeaderInfo is supplied, the item count and view types come from it instead of the lists.
 */
package brandsearch.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DividerBinding
import app.binding.EventBinding
import app.binding.FilterButtonRvBinding
import app.binding.GuidelineListBinding3
import app.binding.GuidelineTextBinding
import app.binding.IconSeparatorBinding
import app.binding.ListItemBinding
import app.binding.RecyclerScreenBinding
import app.binding.TabBarBinding
import app.binding.VideoPlayerBinding3
import app.filter.ui.FilterHeaderViewHolder
import app.product.list.ProductItemHolder
import app.product.list.ProductItemViewHolder
import app.product.list.ProductItemViewHolder2
import app.product.list.ProductRowHolder
import app.search.filter.BaseSearchAdapter
import app.search.filter.StickyHeaderInfo
import app.search.holder.BannerHolder
import app.search.holder.EventHolder
import app.search.holder.MagazineHolder
import app.search.holder.SearchFailViewHolder
import app.search.holder.SearchMoreViewHolder
import app.search.holder.SearchResultHolder
import app.search.holder.SearchTabViewHolder
import app.search.holder.SectionTitleViewHolder
import app.search.holder.SortOptionHolder
import app.search.holder.SortOptionViewHolder
import app.search.holder.StoryBannerViewHolder
import app.ui.holder.DividerHolder
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.ListEventHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.before.data.BroadCastItem
import com.renlavel.lottedutyfree.search.before.data.ContentTab
import com.renlavel.lottedutyfree.search.before.data.EventItem
import com.renlavel.lottedutyfree.search.before.data.EventTab
import com.renlavel.lottedutyfree.search.before.data.MagazineItem
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.before.data.SearchResultType
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.data.Row
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import searchlist.ListMode
import listtype.ListType
import productview.ListViewTypeProvider
import productview.ViewStateController

/*
=========================================
 검색 결과 화면 RecyclerView.Adapter

 ├── 상품 탭 / 오프라인 탭 (ONLINE, OFFLINE) : rows
 ├── 매거진 탭 (CONTENT)                     : magazineItems
 └── 이벤트 탭 (EVENT)                       : eventItems

 itemViewType 0~5 : 탭 공통 헤더
 itemViewType 999999 : 하단 영역
=========================================
 */
class SearchResultAdapter(searchvm: SearchResultViewModel, headerInfo:
                          StickyHeaderInfo? = null, context: Context): BaseSearchAdapter(searchvm, headerInfo) {

    /**
     * Total result count given to the sort header and checked by canLoadMore. It is taken from the
     * view model on content and event loads and from the first page of a product search. On a
     * first event page it becomes the sum of the online and offline paging totals.
     */
    private var totalCount: Int = 0
    /**
     * Number of leading header positions; every set method resets it to 6, so body positions start
     * at adapter index 6.
     */
    private var headerCount: Int = 6 // 일부 헤더 정보 카운트
    /**
     * The single trailing position is always the last adapter position, rendered by DividerHolder
     * with view type 999999.
     */
    private var footerCount: Int = 1 // 하단 영역
    /**
     * Empty until the first product page arrives; while it is empty, the product-tab
     * SearchFailViewHolder is left unbound.
     */
    private var collectionName: String = ""

    /**
     * Selects which list backs the body and which branch of each adapter callback runs; ONLINE and
     * OFFLINE share the rows list.
     */
    private var listMode: ListMode = ListMode.ONLINE
    private var lstType: String = ""
    /**
     * Compared against "THMBE" to choose a three-column padding span and view type 201;
     * setListTypes forces it to "THMBA" on the offline tab.
     */
    private var thumbType: String = ""
    private var bImgType: String = ""

    /**
     * Product rows for ONLINE and OFFLINE, including trailing padding rows with isEmpty set so
     * that the last grid line is filled.
     */
    private val rows: ArrayList<Row> = arrayListOf()
    /**
     * Mixed magazine, broadcast, title, more and no-list entries, each of which reports its own
     * listViewType.
     */
    private val magazineItems: ArrayList<ListViewTypeProvider> = arrayListOf()
    private val eventItems: ArrayList<EventItem> = arrayListOf()

    /**
     * Replaced only on a first page; its pagingInfo supplies the magazine title count and the more
     * check on later pages.
     */
    private var contentTab: ContentTab? = null
    private var eventTab: EventTab? = null
    /**
     * Set to true once a recommended magazine list is added, then passed to the magazine and fail
     * holders.
     */
    private var hasRecomm = false

    private val goodsType = "GOODS" // collectionName
    private val offGoodsType = "OFFGOODS"

    private var recommEventShown = false // 검색 결과 없을 때 추천이벤트 보여졌는지 확인

    // 상품/오프라인 탭
    private val onlineHeaderCount = 6
    // 매거진 탭
    private val contentHeaderCount = 6 // topBar + tabBar + bannerArea + storyBanner + filterHeader + sortingOption
    // 이벤트 탭
    private val eventHeaderCount = 6

    /**
     * Online and offline events accumulated across pages and cleared only when a first event page
     * arrives, while eventItems is rebuilt from them on every call.
     */
    private val onEventList = arrayListOf<EventItem>()
    private val offEventList = arrayListOf<EventItem>()

    /**
     * When present, it fully overrides getItemCount and getItemViewType.
     */
    private val customAdapterHelper: StickyHeaderInfo? = headerInfo
    private val searchViewModel: SearchResultViewModel = searchvm

    /**
     * Used here only to resolve section-title strings.
     */
    private val context = context

    private var accessToken = ""


    /**
     * With the lists in charge, the count is body + 6 headers + 1 footer. For example, 10 product
     * rows give 17, and an empty rows list still reserves one body slot for the no-result view,
     * giving 8.
     */
    override fun getItemCount(): Int {

        // A supplied StickyHeaderInfo short-circuits the count to its currentHeaderIndex.
        customAdapterHelper?.let {
            return it.currentHeaderIndex
        }

        return when(listMode) {
            ListMode.CONTENT -> {
                magazineItems.size + headerCount + footerCount}
            ListMode.ONLINE, ListMode.OFFLINE -> {
                (if(rows.isEmpty()) 1 else rows.size) + headerCount + footerCount}
            ListMode.EVENT ->
                eventItems.size + headerCount + footerCount
        }
    }

    /**
     * The footer is checked first, then the headers, then the body, so the last position is always
     * 999999 even when the body is empty.
     */
    override fun getItemViewType(position: Int): Int {

        customAdapterHelper?.let {
            // Alternates view types: even positions get firstStickyHeaderIndex and odd ones get
            // secondStickyHeaderIndex, so position 3 yields the second.
            return if(position % 2 == 0) it.firstStickyHeaderIndex else it.secondStickyHeaderIndex
        }

        return when(listMode) {
            ListMode.ONLINE, ListMode.OFFLINE-> {
                // In the body, an empty rows list yields 9999, the fail view. A "THMBE" thumb with
                // list view type 200 yields 201, and otherwise the list type's own view type
                // applies to every row, padding rows included.
                if (position == itemCount - 1) 999999
                else if (position < headerCount) position  // 헤더 영역 (item 0~5)
                else if (rows.isEmpty()) 9999
                else if(thumbType == "THMBE" && searchResultVm.listType.viewType == 200) 201
                else searchResultVm.listType.viewType
            }
            // Each magazine item supplies its own body view type, so titles, more buttons, the
            // no-list marker and magazines each pick their holder in onCreateViewHolder.
            ListMode.CONTENT -> {
                if (position == itemCount - 1) 999999
                else if (position < headerCount) position  // 헤더 영역 (item 0~5)
                else magazineItems[position - headerCount].listViewType
            }
            // Event body types come from each item's listType number, matching the MORE_ON,
            // MORE_OFF, TITLE and NO_LIST branches of onCreateViewHolder; any other number builds
            // an EventHolder.
            ListMode.EVENT -> {
                if (position == itemCount - 1) 999999
                else if (position < headerCount) position  // 헤더 영역 (item 0~5)
                else eventItems[position - headerCount].listType.num
            }
        }
    }

    /**
     * More pages load only on the product and offline tabs, and only while rows (padding excluded)
     * number fewer than totalCount.
     */
    fun canLoadMore() = listMode != ListMode.CONTENT && listMode != ListMode.EVENT
            && rows.count { !it.isEmpty } < totalCount

    /**
     * Dispatches on listMode first and then on the holder's class, so the same holder class can
     * bind with different arguments per tab. Body holders read from position minus headerCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.log("SearchResultNewAdapter", "onBindViewHolder itemType : $listMode, holder : "+holder.javaClass.simpleName)
        when(listMode) {
            ListMode.ONLINE, ListMode.OFFLINE -> {
                when (holder) {
                    is SearchResultHolder -> holder.bindView()
                    is SearchTabViewHolder -> holder.bindSelectedTab()
                    is BannerHolder -> holder.bind(rows.isNotEmpty())
                    is StoryBannerViewHolder -> holder.bindStoryBanner()
                    is SortOptionHolder -> holder.bind(totalCount, searchViewModel)
                    is SortOptionViewHolder -> holder.bindItem(totalCount, searchViewModel)
                    is ProductItemViewHolder -> rows.getOrNull(position - headerCount)?.let {
                        // getOrNull skips binding when the index falls outside rows instead of
                        // throwing.
                        holder.bindItem(it, position, lstType, searchViewModel.isNotOffgoods)
                    }
                    is ProductItemHolder -> rows.getOrNull(position - headerCount)?.let {
                        holder.bindView(
                                it, thumbType,
                                searchViewModel.currentTab ==  SearchResultTab.OFFLINE_TAB,
                                searchViewModel.isNotOffgoods, ocbFullView = false)
                    }
                    is ProductItemViewHolder2 ->  rows.getOrNull(position - headerCount)?.let {
                        holder.bind(it)
                    }
                    is ProductRowHolder -> rows.getOrNull(position - headerCount)?.let {
                        holder.bindBasic(
                                it, bImgType,
                                searchViewModel.currentTab ==  SearchResultTab.OFFLINE_TAB,
                                searchViewModel.isNotOffgoods)
                    }
                    is SearchFailViewHolder -> {
                        // 로딩 시 SearchFailViewHolder 제거 위해 추가
                        if (searchViewModel.loadingSubject.value == true) holder.hideItemView()
                        // Before the first product page collectionName is empty, so the fail view
                        // is left unbound.
                        if (collectionName.isEmpty()) return
                        // Goods collections or an applied filter get the empty-result message
                        // pair; any other collection shows the plain empty state.
                        if (isGoodsSearch() || searchViewModel.filterApplied) {
                            holder.bindFailResult(
                                    R.string.label_search_result_empty,
                                    R.string.label_search_empty01)
                        } else holder.bindEmpty()
                    }
                    is DividerHolder -> holder.createScope()
                    is FilterHeaderViewHolder -> holder.bindFilters()
                }
            }
            ListMode.CONTENT -> {
                when (holder) {
                    is SearchResultHolder -> holder.bindView()
                    is SearchTabViewHolder -> holder.bindSelectedTab()
                    is BannerHolder -> holder.bind((magazineItems.getOrNull(0)?.listViewType
                            ?: SearchResultType.NO_LIST.num) != SearchResultType.NO_LIST.num, false)
                    is StoryBannerViewHolder -> holder.bindStoryBanner(false)
                    is SortOptionHolder -> holder.bind(totalCount, searchViewModel, false)
                    is MagazineHolder -> (magazineItems.getOrNull(position - headerCount) as? MagazineItem)?.let {
                        // The item closes its group when the next body item is a MORE entry or
                        // when it sits just before the footer (itemCount - 2). For example, with 6
                        // headers, position 8 maps to index 2 and is last if index 3 is MORE.
                        val lastFlag = (magazineItems.getOrNull(position - headerCount + 1) as? MagazineItem)?.listType ==
                                SearchResultType.MORE
                        val isLast = if (position == itemCount - 2) true else lastFlag
                        holder.bindMagazine(it, isLast, hasRecomm)
                    }
                    is SectionTitleViewHolder -> {
                        // Both magazine and broadcast items can render as titles; any other type
                        // binds nothing.
                        val item = magazineItems.getOrNull(position - headerCount)
                        when(item) {
                            is MagazineItem -> holder.bindTitle(item.title, item.isVisibleLine, false)
                            is BroadCastItem -> holder.bindTitle(item.title, item.isVisibleLine, false)
                            else -> {}
                        }
                    }
                    is SearchMoreViewHolder -> {
                        val item = magazineItems.getOrNull(position - headerCount)
                        when(item) {
                            is MagazineItem -> {
                                // Counts every item in the whole list whose view type is MAGAZINE
                                // and hands that count to the more button; a non-magazine item is
                                // bound as a BroadCastItem with a count of 0.
                                val listType = magazineItems.count{
                                    it.listViewType == SearchResultType.MAGAZINE.num}
                                holder.bindMore(item.listType, listType)
                            }
                            else -> holder.bindMore((item as BroadCastItem).listType, 0)
                        }
                    }
                    is SearchFailViewHolder -> holder.bindOtherItems(
                            R.string.label_search_result_empty,
                            R.string.label_search_empty01, hasRecomm)
                    is DividerHolder -> holder.createScope()
                    is FilterHeaderViewHolder -> holder.bindFilters(false)
                }
            }
            ListMode.EVENT -> {
                when (holder) {
                    is SearchResultHolder -> holder.bindView()
                    is SearchTabViewHolder -> holder.bindSelectedTab()
                    is BannerHolder -> holder.bind(
                            (eventItems.getOrNull(0)?.listType ?: SearchResultType.NO_LIST) != SearchResultType.NO_LIST)
                    is StoryBannerViewHolder -> holder.bindStoryBanner()
                    is SortOptionHolder -> holder.bind(totalCount, searchViewModel)
                    is EventHolder -> {
                        // Shadows position with the body index; the divider line shows only when
                        // the previous item is a section TITLE.
                        val position = position - headerCount
                        val isVisibleLine =
                            (eventItems.getOrNull(position - 1)?.listType == SearchResultType.TITLE)
                        holder.bindEvent(eventItems[position], isVisibleLine)
                    }
                    is SearchMoreViewHolder -> {
                        val type = eventItems[position - headerCount].listType
                        // Shadows the field: the count is the accumulated online list size for
                        // MORE_ON and the offline list size otherwise.
                        val totalCount = if(type == SearchResultType.MORE_ON) onEventList.size else
                            offEventList.size
                        holder.bindMore(type, totalCount)
                    }
                    is SectionTitleViewHolder -> {
                        val position = position - headerCount
                        // The top margin appears from body index 2 onward. Previous-online is true
                        // only when index - 1 > 0 and that item is the MORE_ON button, as happens
                        // for the offline title directly after the online section's more button.
                        val isVisibleMarginTop = position > 1
                        val getPreviousModeIsOnline = if (position - 1 > 0) {
                            eventItems[position - 1].listType == SearchResultType.MORE_ON
                        } else false
                        holder.bindTitle(eventItems[position].dispTit,
                                eventItems[position].isVisibleLine, isVisibleMarginTop,
                                    true , getPreviousModeIsOnline)
                    }
                    is SearchFailViewHolder -> holder.bindOtherItems(
                            R.string.label_search_result_empty,
                            R.string.label_search_empty01, recommEventShown)
                    is DividerHolder -> holder.createScope()
                    is FilterHeaderViewHolder -> holder.bindFilters()
                }
            }
        }
    }

    /**
     * Header types 0 to 5 create the same holders in every mode except type 5 on the product
     * branch. Body types map to holders per mode, and unmatched types fall back to
     * ProductItemViewHolder, MagazineHolder or EventHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val holder = when(listMode) {
            ListMode.ONLINE, ListMode.OFFLINE -> {
                when {
                    viewType == 0 -> SearchResultHolder(
                            RecyclerScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 1 -> SearchTabViewHolder(
                            TabBarBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 2 -> BannerHolder(
                            IconSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 3 -> StoryBannerViewHolder(
                            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 4 -> FilterHeaderViewHolder(
                            FilterButtonRvBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 5 -> {
                        // The product tab gets SortOptionHolder; any other tab in this mode gets
                        // SortOptionViewHolder, which onBindViewHolder binds with bindItem.
                        if (searchViewModel.currentTab == SearchResultTab.PRD_TAB) {
                            SortOptionHolder(parent, searchViewModel)
                        } else {
                            SortOptionViewHolder(parent, searchViewModel)
                        }
                    }
                    viewType == 9999 -> SearchFailViewHolder(
                            GuidelineListBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == ListType.GRID.viewType -> ProductItemHolder(parent)
                    viewType == ListType.LIST.viewType -> ProductItemViewHolder(parent)
                    viewType == ListType.BIG.viewType -> ProductRowHolder(parent)
                    // 201 is the value getItemViewType returns for the "THMBE" grid.
                    viewType == 201 -> ProductItemViewHolder2(parent)
                    viewType == 999999 -> DividerHolder(parent)
                    else -> ProductItemViewHolder(parent)
                }
            }
            ListMode.CONTENT -> {
                when {
                    viewType == 0 -> SearchResultHolder(
                            RecyclerScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 1 -> SearchTabViewHolder(
                            TabBarBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 2 -> BannerHolder(
                            IconSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 3 -> StoryBannerViewHolder(
                            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 4 -> FilterHeaderViewHolder(
                            FilterButtonRvBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 5 -> SortOptionHolder(parent, searchViewModel)
                    viewType == SearchResultType.TITLE.num -> SectionTitleViewHolder(
                            DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    viewType == SearchResultType.MORE.num || viewType ==
                            SearchResultType.MORE_LIVE.num -> SearchMoreViewHolder(
                            GuidelineTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == SearchResultType.NO_LIST.num -> SearchFailViewHolder( // Content emptyItem
                            GuidelineListBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 999999 -> DividerHolder(parent)
                    else -> MagazineHolder(VideoPlayerBinding3.inflate(
                            LayoutInflater.from(parent.context), parent, false))
                }
            }
            ListMode.EVENT -> {
                when {
                    viewType == 0 -> SearchResultHolder(
                            RecyclerScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 1 -> SearchTabViewHolder(
                            TabBarBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 2 -> BannerHolder(
                            IconSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 3 -> StoryBannerViewHolder(
                            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 4 -> FilterHeaderViewHolder(
                            FilterButtonRvBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 5 -> SortOptionHolder(parent, searchViewModel)
                    viewType == SearchResultType.MORE_ON.num
                            || viewType == SearchResultType.MORE_OFF.num -> SearchMoreViewHolder(
                            GuidelineTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == SearchResultType.TITLE.num -> SectionTitleViewHolder(
                            DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                    viewType == SearchResultType.NO_LIST.num -> SearchFailViewHolder( // Event emptyItem
                            GuidelineListBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
                            searchViewModel)
                    viewType == 999999 -> DividerHolder(parent)
                    else -> EventHolder(EventBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false)
                            , searchViewModel)
                }
            }
        }

        // Each created holder is reported to ListEventHelper together with its view type before it
        // is returned.
        ListEventHelper.onItemAttached(viewType, holder)
        return holder

    }

    /**
     * Holders implementing ViewStateController get update() called as they are recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewStateController) {
            (holder as ViewStateController).update()
        }
    }

    /**
     * True for GOODS or OFFGOODS collections; this decides the fail message and whether
     * refreshOnlineIfGoods redraws.
     */
    private fun isGoodsSearch(): Boolean = (collectionName == goodsType || collectionName == offGoodsType)


    // ══════ 공통 유틸 ══════

    private fun padRows() {
        // 빈 Row 채우기 (마지막 행 정렬)
        if(searchResultVm.listType.viewType != 200) return
        // Pads only for list view type 200, with a span of 3 for "THMBE" and 2 otherwise. For
        // example, 7 rows with span 3 get 2 empty rows to reach 9, while 8 rows with span 2 get
        // none.
        val span = if (thumbType == "THMBE") 3 else 2
        if (rows.size % span > 0) {
            repeat(span - rows.size % span) {
                rows.add(Row().apply { this.isEmpty = true })
            }
        }
    }


    private fun removeEmptyRows() {
        // 끝에 채워 둔 빈 Row 먼저 제거
        val lastRow = rows.lastOrNull()
        // Removes up to two trailing empty rows, which is the most padRows adds (span 3 minus 1),
        // so rows are unpadded before appending or re-padding.
        if (lastRow?.run { isEmpty } == true) rows.remove(lastRow)
        rows.lastOrNull()?.run { if (isEmpty) rows.remove(this) }
    }

    /**
     * Builds a TITLE entry whose text embeds the count, so a title "A" with count 12 becomes
     * "A(12)".
     */
    private fun addTitleWithCount(title: String, totalCount: Int) {
        // ex. title(n)
        magazineItems.add(MagazineItem(temaTit = "$title($totalCount)").apply {
            listType = SearchResultType.TITLE
        })
    }

    /**
     * Adds a TITLE without a count; the flag sets isVisibleLine.
     */
    private fun addTitle(title: String, isShowMarginTop: Boolean) {
        magazineItems.add(MagazineItem(temaTit = title).apply {
            listType = SearchResultType.TITLE
            isVisibleLine = isShowMarginTop
        }) }

    // ══════ 매거진 탭 ══════

    private fun addMagazineMore(showMore: Boolean, type: SearchResultType) {
        // Appends a bare entry of the given more type only when showMore is true.
        if(showMore) magazineItems.add(MagazineItem().apply { listType = type })
    }


    /**
     * Rebuilds magazineItems from scratch in this order: the magazine title with its count, the
     * magazine items and an optional MORE entry, then a NO_LIST marker when both magazine and
     * broadcast lists are empty, then a recommended-content title and the recommended magazine
     * section. The stored contentTab and accessToken change only on the first page.
     */
    fun setContentTab(contentTab: ContentTab, isFirstPage: Boolean) {
        totalCount = AppUtils.toInt(searchResultVm.totalCount)
        magazineItems.clear()
        headerCount = contentHeaderCount // 매거진(Content) 탭 헤더 개수: 6개
        listMode = ListMode.CONTENT
        if(isFirstPage) {
            this.contentTab = contentTab
            accessToken = contentTab.accessToken
        }

        addMagazineSection(contentTab)

        // The NO_LIST marker renders as SearchFailViewHolder through the matching view type in
        // onCreateViewHolder.
        if (contentTab.isMgznAndBroadEmpty()) addNoListItem()

        if (contentTab.isRecommMgzOrBroad()) addTitle(context.getString(R.string.tit_recommended_content), true)

        addRecommMagazineSection(contentTab)

        notifyDataSetChanged()
    }

    private fun addMagazineSection(content: ContentTab) {

        if (content.mgznList.isNotEmpty()) {
            // The count comes from the stored contentTab rather than the argument, falling back to
            // 0 when none is stored.
            val mgznTotalCount = contentTab?.pagingInfo?.totCnt ?: 0
            val title = context.getString(R.string.label_magazine) // 매거진
            addTitleWithCount(title, mgznTotalCount)
            magazineItems.addAll(content.mgznList)
            updateMagazineMore()
        }
    }

    private fun addRecommMagazineSection(content: ContentTab) {
        // Recommended magazines go under a second magazine title without a count, after the
        // recommended-content title added by setContentTab.
        if (content.recommMgznList.isNotEmpty()) {
            hasRecomm = true
            val title = context.getString(R.string.label_magazine)
            addTitle(title, false)
            magazineItems.addAll(content.recommMgznList)
        }
    }

    private fun addNoListItem() {
        magazineItems.add( MagazineItem().apply {
            listType = SearchResultType.NO_LIST }) }

    /**
     * Shows MORE when the stored tab's paging info says more items exist beyond the number of
     * MAGAZINE-typed items already in the list.
     */
    private fun updateMagazineMore() {
        val magazineItem = magazineItems.filter {
            it.listViewType == SearchResultType.MAGAZINE.num }
        val isShowMore = contentTab?.pagingInfo?.isMore(magazineItem.size) ?: false
        addMagazineMore(isShowMore, SearchResultType.MORE)
    }

    // ══════ 이벤트 탭 ══════

    private fun addEventTitleWithCount(title: String, totalCount: Int) {
        eventItems.add(EventItem(dispTit = "$title($totalCount)").apply{
            listType = SearchResultType.TITLE}) }

    private fun addEventTitle(title: String, isVisibleLine: Boolean) {
        eventItems.add(EventItem(dispTit = title).apply {
            listType = SearchResultType.TITLE
            this.isVisibleLine = isVisibleLine
        }) }

    private fun addEventMore(showMore: Boolean, type: SearchResultType) {
        if(showMore) eventItems.add(EventItem().apply { listType = type })
    }

    /**
     * Rebuilds eventItems on each call from the accumulated online and offline lists. Each
     * non-empty side gets a titled count, its events, and a MORE_ON or MORE_OFF entry when paging
     * says more remain.
     */
    fun setEventTab(eventTab: EventTab, isFirstPage: Boolean) {

        headerCount = eventHeaderCount // 이벤트(Event) 탭 헤더 개수: 6개
        listMode = ListMode.EVENT
        totalCount = AppUtils.toInt(searchResultVm.totalCount)

        eventItems.clear()

         // On later pages the title counts come from the eventTab stored by the first page.
         var onLineTotalCount = this.eventTab?.pagingInfo?.totCnt?: 0
         var offLineTotalCount = this.eventTab?.pagingInfo2?.totCnt ?: 0

        if(isFirstPage) {
            this.eventTab = eventTab
            onEventList.clear()
            offEventList.clear()
            onLineTotalCount = eventTab.pagingInfo?.totCnt ?: 0
            offLineTotalCount = eventTab.pagingInfo2?.totCnt ?: 0
            // A first page replaces totalCount with the sum of both paging totals, so 12 online
            // and 5 offline give 17.
            totalCount = onLineTotalCount + offLineTotalCount
        }

        onEventList.addAll(eventTab.eventOnList)
        offEventList.addAll(eventTab.eventOffList)

        if (onEventList.isNotEmpty()) {
            // Flags every accumulated event, online and offline alike, with onAndOffLineEvent =
            // true before adding it.
            onEventList.forEach { it.onAndOffLineEvent = true }
            addEventTitleWithCount(eventTab.eventOnTitle, onLineTotalCount)
            eventItems.addAll(onEventList)
            // The more check compares searchResultVm.eventTab's paging info against the
            // accumulated count; without that tab, no MORE_ON entry is added.
            addEventMore(searchResultVm.eventTab?.run { pagingInfo.isMore(onEventList.size)
            } ?: false, SearchResultType.MORE_ON)

        }

        if (offEventList.isNotEmpty()) {
            offEventList.forEach { it.onAndOffLineEvent = true }
            addEventTitleWithCount(eventTab.eventOffTitle, offLineTotalCount)
            eventItems.addAll(offEventList)
            addEventMore(searchResultVm.eventTab?.run { pagingInfo2.isMore(offEventList.size)
            } ?: false, SearchResultType.MORE_OFF)
        }

        // 이벤트 Section Empty일 때
        // onEventList, offEventList 모두 비었을 때
        // 추천이벤트
        if (eventItems.isEmpty()) {
            // Reached only when both sides are empty. The NO_LIST marker comes first, followed by
            // the recommended title and events if there are any, which also sets recommEventShown
            // for the fail holder.
            eventItems.add(
                EventItem().apply {
                    listType = SearchResultType.NO_LIST
                }
            )
            if (eventTab.recommEvtList.isNotEmpty()) {
                val title = context.getString(R.string.label_live_recomm_event)
                addEventTitle(title, true)
                eventItems.addAll(eventTab.recommEvtList)
                recommEventShown = true
            }

        }

        notifyDataSetChanged()
    }

    /**
     * On the offline tab, the passed thumb and big-image types are ignored in favour of "THMBA"
     * and "BIMGA", so the 201 grid and the three-column span never apply there.
     */
    fun setListTypes(lstType: String, thumbType: String, bImgType: String) {
        this.lstType = lstType
        this.thumbType = if(searchResultVm.currentTab == SearchResultTab.OFFLINE_TAB)
            "THMBA" else thumbType
        this.bImgType = if(searchResultVm.currentTab ==
                SearchResultTab.OFFLINE_TAB) "BIMGA"
        else bImgType
    }

    /**
     * Tabs other than product and offline leave the adapter untouched.
     */
    fun setSearchResult(searchResultList: SearchResultList, isFirstPage: Boolean) {
        if(searchResultVm.currentTab == SearchResultTab.PRD_TAB) {
            listMode = ListMode.ONLINE
        } else if(searchResultVm.currentTab == SearchResultTab.OFFLINE_TAB){
            // 오프라인
            listMode = ListMode.OFFLINE
        } else return

        headerCount = onlineHeaderCount // 상품(Online) 탭 헤더 개수: 6개

        // Only the first page resets totalCount, rows and collectionName; later pages append.
        if(isFirstPage) {
            totalCount = AppUtils.toInt(searchResultList.getTotalCount())
            rows.clear()
            collectionName = searchResultList.collectionName
        }

        // Padding is stripped before appending and reapplied after. For example, 5 grid rows are
        // padded to 6, and a following 4-row page takes them to 5, then 9, then padded to 10.
        removeEmptyRows()
        rows.addAll(searchResultList.row)
        padRows()

        notifyDataSetChanged()

    }


    /**
     * Re-pads the existing rows, for example after the thumb type changes the span: 10 rows
     * including one pad become 9, which a span of 3 leaves unpadded.
     */
    fun refreshRows() {
        removeEmptyRows()
        padRows()
        notifyDataSetChanged()
    }

    /**
     * Redraws only for GOODS or OFFGOODS collections while in ONLINE mode.
     */
    fun refreshOnlineIfGoods() {
        if (isGoodsSearch() && listMode == ListMode.ONLINE)
            notifyDataSetChanged()
    }
}
