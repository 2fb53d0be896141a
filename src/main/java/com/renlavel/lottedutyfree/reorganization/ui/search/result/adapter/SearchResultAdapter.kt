/*
 * Feeds the search result RecyclerView with four fixed header rows, then section rows built from a
 * ContentTab, then one footer row. bindContentTab rebuilds items in a fixed order: magazine
 * results, broadcast results, a no-list row when the tab is empty, then recommended magazines and
 * live broadcasts, each as a title, its entries and sometimes a more row. It then refreshes the
 * whole list. getItemViewType maps positions to header indexes, item listViewType values or the
 * footer code, and onCreateViewHolder and onBindViewHolder choose holders from those types.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.result.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.renlavel.lottedutyfree.R
import productview.ListViewTypeProvider
import com.renlavel.lottedutyfree.core.analytics.util.dpToPx
import com.renlavel.lottedutyfree.search.resultmodule.FooterViewHolder
import com.renlavel.lottedutyfree.footer.NoListViewHolder
import com.renlavel.lottedutyfree.reorganization.common.data.autosearch.BroadcastItem
import com.renlavel.lottedutyfree.search.before.data.ContentTab
import com.renlavel.lottedutyfree.search.before.data.SearchResultType
import com.renlavel.lottedutyfree.search.before.data.MagazineItem
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import magazine.MagazineViewHolder
import com.renlavel.lottedutyfree.reorganization.ui.search.result.viewholder.VCommerceViewHolder
import app.filter.ui.FilterHeaderViewHolder
import com.renlavel.lottedutyfree.reorganization.ui.search.result.more.SearchOptionViewHolder
import com.renlavel.lottedutyfree.reorganization.ui.search.result.more.SearchRelatedViewHolder
import com.renlavel.lottedutyfree.reorganization.ui.search.result.more.SearchResultMoreViewHolder
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultTabViewHolder
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultTitleViewHolder
import com.renlavel.lottedutyfree.util.HtmlUtil

class SearchResultAdapter(
        private var items: ArrayList<ListViewTypeProvider>,
        private val searchResultVm: SearchResultViewModel,
        private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {

    /**
     * Replaced only when bindContentTab gets updateContentTab true. Section counts and more-row
     * checks read this field, not the tab passed in, so they may use an older tab, or 0 and false
     * when it is null.
     */
    private var contentTab: ContentTab? = null
    private var pinnedCount = 0
    /**
     * Both flags are set when a recommended section is added and never cleared, so they stay true
     * across later binds.
     */
    private var hasMagazine = false
    private var hasLive = false

    private fun addTitleWithCount(title: String, count: Int) =
            items.add(MagazineItem(title = "$title($count)").apply {
                type = SearchResultType.TITLE
            })

    private fun addTitle(title: String, selected: Boolean) =
            items.add(MagazineItem(title = title).apply {
                type = SearchResultType.TITLE
                isSelected = selected
            })

    /**
     * Runs right after the broadcast rows are added and before the live recommendations, so the
     * V_LIVE count at that point covers only the broadcast results.
     */
    private fun addLiveMoreButton() =
            items.filter {
                it.listViewType == SearchResultType.V_LIVE.num
            }.let {
                val size = it.size
                addMoreButton(contentTab?.isBroadCastCountBelow(size) ?: false, SearchResultType.MORE_LIVE)
            }

    private fun addBroadcastTitleWithCount(title: String, count: Int) =
            items.add(BroadcastItem(displayName = "$title($count)").apply {
                viewType = SearchResultType.TITLE
            })

    private fun addBroadcastTitle(title: String, checked: Boolean) =
            items.add(BroadcastItem(displayName = title).apply {
                viewType = SearchResultType.TITLE
                isChecked = checked
            })

    /**
     * Runs when only magazine results are in items, so the MAGAZINE count is their count; a MORE
     * row is added when the paging info reports more.
     */
    private fun addMagazineMoreButton() =
            items.filter {
                it.listViewType == SearchResultType.MAGAZINE.num
            }.let {
                addMoreItem(contentTab?.pagingInfo?.isMore(it.size) ?: false, SearchResultType.MORE)
            }

    /**
     * Magazine more rows are MagazineItem and live more rows are BroadcastItem; onBindViewHolder
     * picks the bindMore arguments by checking which class it has.
     */
    private fun addMoreItem(flag: Boolean, listViewType: SearchResultType) =
            if (flag) {
                items.add(MagazineItem().apply {
                    type = listViewType
                })
            } else {
                //DO NOTHING
            }

    private fun addNoListItem() = items.add(MagazineItem().apply {
        type = SearchResultType.NO_LIST
    })

    private fun addBroadcastSection(tab: ContentTab) {
        if (tab.broadCastList.isNotEmpty()) {
            // The count comes from the stored contentTab, while the rows come from the tab
            // argument.
            addBroadcastTitleWithCount(context.getString(R.string.mfet_1_4_3_1_tl01), contentTab?.broadCastCnt
                    ?: 0)
            items.addAll(tab.broadCastList)
            addLiveMoreButton()
        }
    }

    private fun addMagazineSection(tab: ContentTab) {
        if (tab.magazines.isNotEmpty()) {
            addTitleWithCount(context.getString(R.string.mfet_1_4_3_3_0006), contentTab?.pagingInfo?.totCnt
                    ?: 0)
            items.addAll(tab.magazines)
            addMagazineMoreButton()
        }
    }

    private fun addLiveSection(tab: ContentTab) {
        if (tab.recommBroadList.isNotEmpty()) {
            hasLive = true
            addBroadcastTitle(context.getString(R.string.mfet_1_4_3_1_tl01), false)
            items.addAll(tab.recommBroadList)
        }
    }

    private fun addCustomSection(tab: ContentTab) {
        if (tab.recommMagazines.isNotEmpty()) {
            hasMagazine = true
            addTitle(context.getString(R.string.mfet_1_4_3_3_0006), false)
            items.addAll(tab.recommMagazines)
        }
    }

    private fun addMoreButton(flag: Boolean, listViewType: SearchResultType) =
            if (flag) {
                items.add(BroadcastItem().apply {
                    viewType = listViewType
                })
            } else {
                //DO NOTHING
            }

    /**
     * Positions 0–3 are headers whose position is also their view type, so items[i] sits at
     * position i + 4; with 5 items, itemCount is 10 and the footer is at 9.
     */
    private val headerCount: Int = 4
    private val footerCount: Int = 1

    override fun isStickyHeader(position: Int): Boolean {
        // Header row 1 is always sticky, and an item row would be too if its listViewType were 1.
        return getItemViewType(position) == 1
    }

    fun bindContentTab(contentTab: ContentTab, updateContentTab: Boolean) {
        // Passed to the filter header row in onBindViewHolder.
        pinnedCount = HtmlUtil.parseInt(searchResultVm.getResultCount())

        // The section builders below append to this list, so clearing first stops rows from a
        // previous bind from being kept.
        items.clear()

        if (updateContentTab) {
            this.contentTab = contentTab
        }

        addMagazineSection(contentTab)
        addBroadcastSection(contentTab)
        if (contentTab.isEmpty())
            addNoListItem()

        if (contentTab.hasRecommendations()) {
            addTitle(context.getString(R.string.mfet_1_4_3_3_0005), true)
        }
        addCustomSection(contentTab)
        addLiveSection(contentTab)

        notifyDataSetChanged()
    }

    // 헤더 영역(0~3)은 position 을 그대로 view type 으로 사용
    override fun getItemViewType(position: Int): Int {
        // The footer check comes first, so the last position never reads from items; with no
        // items, positions 0–3 are headers and 4 is the footer.
        return if (position == itemCount - 1) {
            999999 //footer
        } else if (position < headerCount) {
            position
        } else {
            items[position - headerCount].listViewType
        }
    }

    override fun getItemCount() = items.size + headerCount + footerCount

    @Suppress("NAME_SHADOWING")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is SearchRelatedViewHolder) {
            holder.bindRelated()
        } else if (holder is SearchResultTabViewHolder) {
            holder.bind()
        } else if (holder is FilterHeaderViewHolder) {
            holder.bind(pinnedCount, searchResultVm)
            (holder as FilterHeaderViewHolder).setContentVisible(false)
        } else if (holder is SearchOptionViewHolder) {
            holder.bindOptions()
        } else if (holder is MagazineViewHolder) {
            // A magazine row counts as last in its group when the next item is a MORE row or when
            // it is the row just before the footer (itemCount - 2).
            val hasButton = (items.getOrNull(position - headerCount + 1) as? MagazineItem)?.type == SearchResultType.MORE
            (items.getOrNull(position - headerCount) as? MagazineItem)?.also {
                holder.bind(it, isLastItem = hasButton || position == itemCount - 2, hasMagazine = hasMagazine)
            }
        } else if (holder is VCommerceViewHolder) {
            // The same last-row rule as above, using MORE_LIVE rows that follow broadcast items.
            val hasButton = (items.getOrNull(position - headerCount + 1) as? BroadcastItem)?.viewType == SearchResultType.MORE_LIVE
            (items.getOrNull(position - headerCount) as? BroadcastItem)?.also {
                holder.bind(it, isLastItem = hasButton || position == itemCount - 2, hasLive = hasLive)
            }
        } else if (holder is SearchResultTitleViewHolder) {
            // Title rows come from both item classes, so the class decides which text and
            // selection fields are read.
            if (items.getOrNull(position - headerCount) is MagazineItem) {
                (items.getOrNull(position - headerCount) as? MagazineItem)?.also {
                    holder.bindTitle(it.titleOrEmpty, it.isSelected, false)
                }
            } else {
                (items.getOrNull(position - headerCount) as? BroadcastItem)?.also {
                    holder.bindTitle(it.displayName, it.isChecked, false)
                }
            }

        } else if (holder is SearchResultMoreViewHolder) {
            if (items.getOrNull(position - headerCount) is MagazineItem) {
                // Counts every MAGAZINE row in items, wherever it sits, and passes that count with
                // the more type.
                val magazineSize = items.filter {
                    it.listViewType == SearchResultType.MAGAZINE.num
                }.let {
                    it.size
                }
                (items.getOrNull(position - headerCount)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.renlavel.lottedutyfree.reorganization.common.data.search.MagazineItem")) as MagazineItem

                (items.getOrNull(position - headerCount) as MagazineItem).also {
                    holder.bindMore(it.type, magazineSize)
                }
            } else {
                (items.getOrNull(position - headerCount)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.renlavel.lottedutyfree.reorganization.common.data.search.BroadCastItem")) as BroadcastItem

                (items.getOrNull(position - headerCount) as BroadcastItem).also {
                    // Live more rows always get 0 as the size.
                    holder.bindMore(it.viewType, 0)
                }
            }
        } else if (holder is NoListViewHolder) {
            with(holder as NoListViewHolder) {
                setEmptyText(R.string.mfet_1_4_2_2_0004)
                // dpToPx converts the fixed margins around the empty message into pixels.
                setTopMargin(dpToPx(70))
                setBottomMargin(dpToPx(80))
            }
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    /**
     * Header types 0–3 are matched before any SearchResultType number. Any type not listed falls
     * through to MagazineViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> SearchRelatedViewHolder(parent, searchResultVm)

        1 -> SearchResultTabViewHolder(parent, searchResultVm)

        2 -> FilterHeaderViewHolder(parent, searchResultVm)

        3 -> SearchOptionViewHolder(parent, searchResultVm)

        SearchResultType.TITLE.num -> {
            SearchResultTitleViewHolder(parent)
        }
        SearchResultType.MORE.num, SearchResultType.MORE_LIVE.num -> {
            SearchResultMoreViewHolder(parent, searchResultVm)
        }
        SearchResultType.NO_LIST.num -> NoListViewHolder(parent)
        // This must match the value getItemViewType returns for the last position.
        999999 -> {
            FooterViewHolder(parent)
        }
        SearchResultType.V_LIVE.num -> {
            VCommerceViewHolder(parent)
        }
        else -> {
            MagazineViewHolder(parent)
        }
    }
}
