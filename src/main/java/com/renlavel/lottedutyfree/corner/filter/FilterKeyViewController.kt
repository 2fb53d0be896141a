/*
 * Drives the filter key list, the first level of the filter panel, where each row is a filter key
 * such as category or brand. Tapping a row creates a value controller over the content view and
 * opens it for that key. When the value screen applies, onFilterKeySelected commits the key's
 * selection, refreshes its row and reports the whole key list to the FilterKeyListener. Clearing
 * resets each key that had selections and tells the listener.
 */
package com.renlavel.lottedutyfree.corner.filter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.filter.model.Filter
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyBrandItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyCategoryItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyItem
import com.renlavel.lottedutyfree.util.RecyclerUtil
import filtervalue.CategoryFilterValueViewController
import com.renlavel.lottedutyfree.corner.filter.FilterKeyAdapter

/**
 * 필터 키(카테고리, 브랜드) 목록 화면 컨트롤러
 */
abstract class FilterKeyViewController<T>(context: Context) : RecyclerUtil.OnItemClickListener {
    private val layoutId = R.layout.filter_key_content

    protected var context: Context? = null

    private var headerView: View? = null
    protected var contentView: View? = null

    var listener: FilterKeyListener? = null
    @BindView(R.id.list)
    @JvmField
    var recyclerView: RecyclerView? = null
    @BindView(R.id.title)
    @JvmField
    var title: TextView? = null

    protected var adapter: FilterKeyAdapter = FilterKeyAdapter()

    protected var categoryItem: FilterKeyCategoryItem = FilterKeyCategoryItem.makeKey()
    protected var brandItem: FilterKeyBrandItem = FilterKeyBrandItem.makeKey()
    private var priceRangeName = ""

    protected var valueController: FilterValueViewController? = null

    interface FilterKeyListener {
        fun onClose()
        fun onClearFilter()
        fun onFiltersUpdated(item: ArrayList<FilterKeyItem>)
        fun onFilterChanged(filter: Filter?)
    }

    fun clearSelections() {
        // clearSelection returns how many selections were removed. Only keys that lost at least
        // one get their summary text and row refreshed.
        for (item in adapter!!.items) {
            if (item.clearSelection() > 0) {
                item.updateSelectListDesc()
                adapter!!.updateItem(item)
            }
        }
    }

    override fun onItemClick(recyclerView: RecyclerView, position: Int, v: View) {
        val item = adapter!!.getItem(position)
        // Brand keys open in mode 2 (multi-select) and every other key in mode 1 (single-select).
        // A new controller is built on each tap, and setKeyController must come before open
        // because open calls back into this controller.
        if (item is FilterKeyBrandItem) {
            valueController = BrandFilterValueViewController(context!!, contentView!!)
            valueController!!.setKeyController(this)
            valueController!!.open(item, 2)
        } else {
            valueController = CategoryFilterValueViewController(context!!, contentView!!)
            valueController!!.setKeyController(this)
            valueController!!.open(item, 1)
        }
        onKeySelected(adapter!!.getItem(position))
    }

    fun onKeySelected(item: FilterKeyItem?) {}

    fun close() {
        listener?.onClose()
    }

    fun showContent() {
        headerView?.visibility = View.VISIBLE
        contentView!!.visibility = View.VISIBLE
    }

    fun hideContent() {
        // The header stays visible in both states; only the content view is toggled.
        headerView?.visibility = View.VISIBLE
        contentView!!.visibility = View.GONE
    }

    fun onFilterKeySelected(filter: FilterKeyItem) {
        applyKeySelection(filter)
        listener?.onFiltersUpdated(adapter!!.items)
    }

    fun notifyFilterChanged(filter: Filter?) {
        listener?.onFilterChanged(filter)
    }

    @OnClick(R.id.clear_selection)
    fun onClickClearSelection() {
        clearSelections()
        listener?.onClearFilter()
    }

    fun applyKeySelection(filterKey: FilterKeyItem) {
        filterKey.applySelection()
        // A changed category is reported first. Then the brand key's selection is cleared and its
        // row refreshed, before the category row itself is updated below.
        if (filterKey is FilterKeyCategoryItem && filterKey.changed != null) {
            notifyFilterChanged(filterKey.changed)
            brandItem.clearSelection()
            brandItem.updateSelectListDesc()
            adapter!!.updateItem(brandItem)
        }
        // Runs for every key after applySelection, so the row's summary reflects the committed
        // selection.
        filterKey.updateSelectListDesc()
        adapter!!.updateItem(filterKey)
    }

    @OnClick(R.id.close)
    fun onClickClose() {
        listener?.onClose()
    }

    @OnClick(R.id.to_top)
    fun onClickTop() {
        recyclerView!!.smoothScrollToPosition(0)
    }

    companion object FilterKeyFactory {
        private val TAG = FilterKeyViewController::class.java.simpleName
    }

    init {
        // Key display names and the price range name come from string resources at construction.
        this.context = context
        categoryItem.displayName = context.getString(R.string.detail_search_category)
        brandItem.displayName = context.getString(R.string.detail_search_brand)
        priceRangeName = context.getString(R.string.filter_price_range_name)
    }
}
