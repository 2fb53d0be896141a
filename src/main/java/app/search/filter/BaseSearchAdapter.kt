/*
 * Base RecyclerView adapter for search results that builds the shared header rows and holds the
 * sticky header configuration. Subclasses call createItemViewHolder first and get null for any
 * view type other than 1, 3 or 4, so they must build those rows themselves. updateInfo pushes the
 * view model's current tab to layerSubject, swaps in the new info and rebinds every row.
 */
package app.search.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterButtonRvBinding
import app.binding.TabBarBinding
import app.filter.ui.FilterHeaderViewHolder
import app.search.holder.SearchTabViewHolder
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

/**
 * 檢索結果列表共用的基礎 Adapter
 */
abstract class BaseSearchAdapter(
  val searchResultVm: SearchResultViewModel,
  stickyInfo: StickyHeaderInfo?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var info: StickyHeaderInfo? = stickyInfo
    private set

  /**
   * 統一建立ViewHolder的函式
   * @return ViewHolder?: defaultViewHolder = null
   */
  fun createItemViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder? {
    // 1: Tab Header，3 / 4: Filter Header
    return when (viewType) {
      1 -> {
        val headerVB = TabBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        SearchTabViewHolder(headerVB, searchResultVm)
      }

      3,
      4 -> {
        val filterBarVB =
          FilterButtonRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        FilterHeaderViewHolder(filterBarVB, searchResultVm)
      }

      else -> null
    }
  }

  fun updateInfo(newInfo: StickyHeaderInfo) {
    // The emit happens before info is replaced and before the rebind, so subscribers react while
    // the adapter still holds the old info.
    searchResultVm.layerSubject.onNext(searchResultVm.currentTab)
    info = newInfo
    notifyDataSetChanged()
  }
}
