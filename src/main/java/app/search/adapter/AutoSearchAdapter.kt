/*
 * Shows a search suggestion list in one of two states. Before typing, it shows a recent-keywords
 * row and a recommended-keywords row built from an AutoSearchListNew. While typing, it shows
 * autocomplete rows whose kinds come from a list of integer codes. The items list holds only these
 * codes: getItemViewType turns them into view types, onCreateViewHolder picks a holder for each
 * type, and onBindViewHolder looks up the row data in searchList. setSearchList has to run before
 * any data row can show content, because every data-bound holder reads searchList. The view
 * model's clearAllSubject removes the recent header, and clicks on autocomplete rows are sent back
 * to the same view model.
 */
package app.search.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import holder.RecentKeywordViewHolder
import holder.RecommKeywordViewHolder
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.ListEventHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.before.data.AutoSearchListNew
import com.renlavel.lottedutyfree.search.before.data.model.AutoItem
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import search.SearchAutoType
import search.suggest.SearchSuggestViewModel
import app.res.DrawableRes
import app.res.StringRes
import app.binding.DividerBinding
import app.binding.GuidedImageBinding
import app.binding.ItemCardBinding
import app.binding.RecommBinding
import app.binding.TextRecyclerBinding
import app.bundle.htmlToText
import app.bundle.setSingleClickListener
import app.link.SearchInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The subscription made in init is added to the shared CompositeDisposable, so disposing it from
 * outside stops clear-all handling. activity is used only to change the window's soft-input mode
 * when an event or brand row is clicked.
 */
class AutoSearchAdapter(
    private val searchBottomSheetVm: SearchSuggestViewModel,
    private val disposable : CompositeDisposable,
    val activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Guards rebuildItems against re-entry. It is true only while that call is running, and the
     * call runs straight through without waiting.
     */
    private var isUpdating = false
    private var searchList: AutoSearchListNew? = null
    /**
     * The local codes 98 and 99 share one number space with the SearchAutoType values, and
     * getItemViewType passes them through unchanged. They must therefore not equal any
     * SearchAutoType value that the adapter also uses.
     */
    private val recentKeywordViewType = 98
    private val recommKeywordViewType = 99
    /**
     * Holds one code per row. Codes 1 to 5 are autocomplete kinds, 98 and 99 are the header rows,
     * and getItemViewType translates each code. updateAutoList swaps in the caller's own list
     * instance.
     */
    private var items = ArrayList<Int>()
    /**
     * Set by updateAutoList and passed to every autocomplete bind, where it marks the bolded part
     * of the row text.
     */
    private var keyword = "" // 이벤트 하이라이트를 위한 검색하는 단어

    init {
        observeAutoSearchReady()
    }

    /**
     * Bolds only the first case-sensitive match of searchWord in the item's keyword, after
     * converting the keyword from HTML to text. For example, with text "Lipstick red" and word
     * "red", indexOf gives 9 and end is 9 + 3 = 12, so characters 9 to 11 turn bold. When there is
     * no match, the plain text is still set. If setSpan throws, the error is logged and the text
     * is shown without styling.
     */
    private fun highlightKeyword(view: TextView, item: AutoItem, searchWord: String) {
        Logger.log("highlightKeyword", "text : ${item.hkeyword}, keyword :$searchWord")
        val text = item.keyword.htmlToText()
        val spannable = SpannableString(text)
        val start = text.indexOf(searchWord)
        if (start != -1) {
            try {
                val end = start + searchWord.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                Logger.logError("검색중_하이라이트_에러_" + "${item.keyword}")
            }
        }
        view.text = spannable
    }

    /**
     * Runs from init, so header removal works from the moment the adapter exists. Events are
     * observed on the main thread because the handler changes items and notifies the RecyclerView.
     * A false emission does nothing, and errors are only logged.
     */
    private fun observeAutoSearchReady() {
        disposable.add(
            searchBottomSheetVm.clearAllSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) { removeRecentHeader() }
                }, {
                    AppLog.logError("", "", it)
                })
        )
    }

    /**
     * Removes only a recent-keywords header at index 0, and reports a single removal so the
     * RecyclerView can animate it. An empty list, or a list that starts with the recommended row,
     * is left as it is.
     */
    private fun removeRecentHeader() {
        if(items.isNotEmpty() && items.first() == recentKeywordViewType) {
            items.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps codes to view types: 1 is brand, 2 goods, 3 recent, 4 empty and 5 event, while 98 and
     * 99 stay as the header types. Any other code becomes the middle divider. For example, items
     * [98, 99] gives the recent header followed by the recommended row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            1 -> {
                SearchAutoType.SEARCH_AUTO_BRAND.value
            }
            2 -> {
                SearchAutoType.SEARCH_AUTO_GOODS.value
            }
            3 -> {
                SearchAutoType.SEARCH_AUTO_RECENT.value
            }
            4 -> {
                SearchAutoType.SEARCH_AUTO_EMPTY.value
            }
            5 -> {
                SearchAutoType.SEARCH_AUTO_EVENT.value
            }
            98 -> {
                recentKeywordViewType
            }
            99 -> {
                recommKeywordViewType
            }
            else -> {
                SearchAutoType.AUTO_MIDDLE_LINE.value
            }
        }
    }
    
    /**
     * Restores the before-typing rows from searchList and clears keyword. If searchList is null,
     * no rows remain. Recent is added before recommended, which is the order removeRecentHeader
     * relies on when it checks index 0.
     */
    fun rebuildItems() {
        if(isUpdating) {
            return
        }
        isUpdating = true
        items.clear()
        searchList?.let { list ->
            // 최근 검색 키워드 입력
            if(list.recentKeywordList.isNotEmpty()) {
                items.add(recentKeywordViewType)
            }
            // 추천 키워드
            list.recommSrchwList?.let {
                if(it.isNotEmpty()) {
                    items.add(recommKeywordViewType)
                }
            }
        }

        keyword = ""
        notifyDataSetChanged()
        isUpdating = false
    }

    /**
     * Switches to the typing state. items becomes the given code list and searchList.autoItem
     * becomes the given items. The code at position i must describe autoItemList[i], because the
     * autocomplete holders index autoItemList by adapter position. If searchList is null,
     * autoItemList is dropped.
     */
    fun updateAutoList(
        autoItemType: java.util.ArrayList<Int>,
        keyword: String,
        autoItemList: java.util.ArrayList<AutoItem>
    ) {
        items.clear()
        items = autoItemType
        this.keyword = keyword
        searchList?.autoItem = autoItemList
        notifyDataSetChanged()
    }

    /**
     * Stores the data and appends header codes, recent first, to whatever items already holds.
     * Unlike rebuildItems, it does not clear items first.
     */
    fun setSearchList(searchList: AutoSearchListNew) {
        this.searchList = searchList

            // 최근 검색 키워드 입력
            if(searchList.recentKeywordList.isNotEmpty()) {
                items.add(recentKeywordViewType)
            }
            // 추천 키워드
            searchList.recommSrchwList?.let {
                if(it.isNotEmpty()) {
                    items.add(recommKeywordViewType)
                }
            }

        notifyDataSetChanged()
    }

    /**
     * Chooses the binding by holder class, not by view type. Header holders receive the lists from
     * searchList. Event, brand and keyword holders read autoItem[position], and they hide their
     * view when autoItem is null or empty. While searchList is null, only the empty and
     * middle-line holders bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecentKeywordViewHolder -> {
                Logger.d("LDF_CORNER", "최근 검색어", true)
                searchList?.let {
                    holder.bind(it.recentKeywordList)
                }
            }
            is RecommKeywordViewHolder -> {
                Logger.d("LDF_CORNER", "실시간 인기 검색어", true)
                searchList?.let {
                    if (it.recommSrchwList != null) {
                        it.recommSrchwList?.let { list ->
                            holder.bind(list)
                        }
                    }
                }
            }
            is EventBrandViewHolder -> {
                Logger.d("LDF_CORNER", "검색 중 - 이벤트 및 브랜드 자동완성 검색어", true)
                searchList?.let {
                    if(!it.autoItem.isNullOrEmpty()) {
                        it.autoItem?.let { autoItemList ->
                            holder.itemView.isGone = false
                            holder.bindEventBrand(autoItemList[position],searchBottomSheetVm, keyword)
                        }
                    } else {
                        holder.itemView.isGone = true
                    }
                }
            }
            is AutoKeywordViewHolder -> {
                Logger.d("LDF_CORNER", "검색 중 - 자동완성 검색어", true)
                searchList?.let {
                    if(!it.autoItem.isNullOrEmpty()) {
                        it.autoItem?.let { autoItemList ->
                            holder.itemView.isGone = false
                            holder.bindAutoItem(autoItemList[position], searchBottomSheetVm, keyword)
                        }
                    } else {
                        holder.itemView.isGone = true
                    }
                }
            }
            is EmptyViewHolder -> {
                Logger.d("LDF_CORNER", "검색 중 - 자동완성 검색어 없음", true)
                holder.bindEmpty()
            }
            is MiddleLineViewHolder -> {
                Logger.d("LDF_CORNER", "중간 선", true)
                holder.bindMiddleLine()
            }
        }
    }

    /**
     * Brand and event rows share the card layout, and empty and middle-line rows share the divider
     * layout. Goods, recent and any unlisted view type fall through to the icon-and-text
     * autocomplete holder. Each new holder is handed to ListEventHelper with its view type before
     * it is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            recentKeywordViewType -> {
                val binding = TextRecyclerBinding.inflate(inflater, parent, false)
                RecentKeywordViewHolder(binding, searchBottomSheetVm)
            }
            recommKeywordViewType -> {
                val view = RecommBinding.inflate(inflater, parent, false)
                RecommKeywordViewHolder(view, searchBottomSheetVm)
            }
            SearchAutoType.SEARCH_AUTO_BRAND.value, SearchAutoType.SEARCH_AUTO_EVENT.value -> {
                val binding = ItemCardBinding.inflate(inflater, parent, false)
                EventBrandViewHolder(binding)
            }
            SearchAutoType.SEARCH_AUTO_EMPTY.value -> {
                val binding = DividerBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
            SearchAutoType.AUTO_MIDDLE_LINE.value -> {
                val binding = DividerBinding.inflate(inflater, parent, false)
                MiddleLineViewHolder(binding)
            }
            else -> {
                val binding = GuidedImageBinding.inflate(inflater, parent, false)
                AutoKeywordViewHolder(binding)
            }
        }
        ListEventHelper.onItemDetached(viewType, viewHolder)
        return viewHolder
    }

    inner class EventBrandViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val eventBrandWrapper = binding.cardLayout
        private val eventBrandText = binding.captionText
        private val titleText = binding.titleText

        /**
         * The background and label follow autoType. Types other than event and brand get the event
         * background, and no label text is set for them. On click, the event is logged by type,
         * the window is told not to adjust for the keyboard, and then the item's own click
         * handling runs with the view model.
         */
        fun bindEventBrand(autoItem : AutoItem, searchBottomSheetVm: SearchSuggestViewModel, keyword: String) {
            eventBrandWrapper.setBackgroundResource(
                when (autoItem.autoType) {
                    SearchAutoType.SEARCH_AUTO_EVENT.value -> {
                        DrawableRes.bgSearchEvent
                    }
                    SearchAutoType.SEARCH_AUTO_BRAND.value -> {
                        DrawableRes.bgSearchBrand
                    }
                    else -> {
                        DrawableRes.bgSearchEvent
                    }
                }
            )
            when (autoItem.autoType) {
                SearchAutoType.SEARCH_AUTO_EVENT.value -> {
                    eventBrandText.setText(StringRes.searchEventLabel)
                }
                SearchAutoType.SEARCH_AUTO_BRAND.value -> {
                    eventBrandText.setText(StringRes.searchBrandLabel)
                }
            }
            highlightKeyword(titleText, autoItem, keyword)

            itemView.setSingleClickListener {
                when (autoItem.autoType) {
                    SearchAutoType.SEARCH_AUTO_EVENT.value -> {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_EVENT, null, "", autoItem.keyword)
                    }
                    SearchAutoType.SEARCH_AUTO_BRAND.value -> {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_BRAND, null, "", autoItem.keyword)
                    }
                    else -> {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_EVENT, null, "", autoItem.keyword)
                    }
                }
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                autoItem.clickAutoItem(searchBottomSheetVm)
            }
        }
    }

    inner class EmptyViewHolder(private val binding: DividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds nothing, so the divider layout is shown exactly as inflated.
         */
        fun bindEmpty() {
        }
    }

    inner class MiddleLineViewHolder(private val binding: DividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows only secondView of the divider layout, hiding the first line and the label, so the
         * row is a single separator.
         */
        fun bindMiddleLine() {
            binding.firstView.isGone = true
            binding.labelText.isGone = true
            binding.secondView.isVisible = true
        }
    }

    inner class AutoKeywordViewHolder(private val binding: GuidedImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Recent items get the recent icon, and every other type gets the autocomplete icon. On
         * click, the event is logged by type, and then the keyword is pushed to emptySubject
         * together with the title view. This differs from the event and brand row, which hands the
         * click to the item's own handler.
         */
        fun bindAutoItem(autoItem : AutoItem, searchBottomSheetVm: SearchSuggestViewModel, keyword: String) {
            binding.image.setImageResource(
                when (autoItem.autoType) {
                    SearchAutoType.SEARCH_AUTO_RECENT.value -> {
                        DrawableRes.icSearchRecent
                    }
                    SearchAutoType.SEARCH_AUTO_GOODS.value -> {
                        DrawableRes.icSearchAuto
                    }
                    else -> {
                        DrawableRes.icSearchAuto
                    }
                }
            )
            binding.image.setBackgroundResource(DrawableRes.bgSearchIcon)
            val titleText = binding.firstText
            highlightKeyword(titleText, autoItem, keyword)

            itemView.setSingleClickListener {
                when (autoItem.autoType) {
                    SearchAutoType.SEARCH_AUTO_RECENT.value -> {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_RECENT, null, "", autoItem.keyword)
                    }
                    SearchAutoType.SEARCH_AUTO_GOODS.value -> {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_AUTO, null, "", autoItem.keyword)
                    }
                    else -> {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_ING_AUTO, null, "", autoItem.keyword)
                    }
                }

                searchBottomSheetVm.emptySubject.onNext(SearchInfo(autoItem.keyword, binding.firstText))
            }
        }
    }

}
