/*
 * Drives the value screen for one filter key, shown in a root view that stays hidden until a key
 * is opened. openWithSource clears the list, lets the subclass fill it through bindKeyItem and
 * records the starting selection; row taps then select in single or multi mode. Apply hides the
 * screen and hands the key item back to the owning FilterKeyViewController. Back and close also go
 * through that controller, so setKeyController must be called before any of these.
 */
package com.renlavel.lottedutyfree.corner.filter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItemBase
import com.renlavel.lottedutyfree.util.RecyclerUtil
import com.renlavel.lottedutyfree.corner.filter.FilterValueAdapter

/**
 * 선택한 필터 키의 값 목록 화면 컨트롤러
 */
abstract class FilterValueViewController(context: Context, v: View) : RecyclerUtil.OnItemClickListener {
    private val layoutId = R.layout.filter_value_content

    private val rootView: View
    private var keyController: FilterKeyViewController<*>? = null

    @BindView(R.id.list)
    @JvmField
    var recyclerView: RecyclerView? = null
    @BindView(R.id.title)
    @JvmField
    var title: TextView? = null

    protected var adapter: FilterValueAdapter = FilterValueAdapter()

    // 1: 단일 선택, 2: 다중 선택
    private var selectMode = 1

    private var gaCornerName = ""

    /**
     * Holds the current pick in single-select mode so the previous one can be unselected; stays
     * null in multi-select mode.
     */
    private var selectedItem: FilterValueItem? = null
    private var keyItem: FilterKeyItem? = null
    abstract fun bindKeyItem(item: FilterKeyItem?)
    protected open fun setupRecyclerView(context: Context?) {
        RecyclerUtil.checkNotNull(recyclerView)
        recyclerView!!.itemAnimator = null
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        RecyclerUtil.itemClicks(recyclerView).setListener(this)
    }

    private fun resetItems() {
        adapter.clear()
    }

    fun addItem(item: FilterValueItemBase) {
        adapter.addItem(item)
    }

    fun addItemAndSetFlag(item: FilterValueItemBase, renewInfo: Boolean) {
        adapter.addItem(item)
        adapter.setFlag(renewInfo)
    }

    fun insertItems(position: Int, items: ArrayList<FilterValueItemBase>) {
        adapter.insertItems(position, items)
    }

    fun replaceItems(position: Int, items: ArrayList<FilterValueItemBase>) {
        adapter.replaceItems(position, items)
    }

    fun setItems(items: ArrayList<FilterValueItemBase>) {
        adapter.setItems(items)
    }

    fun setItemsWithFlag(items: ArrayList<FilterValueItemBase>, renewInfo: Boolean) {
        adapter.setItems(items)
        adapter.setFlag(renewInfo)
    }

    fun getItem(position: Int): FilterValueItemBase {
        return adapter.getItem(position)
    }

    fun setTitleText(titleText: String?) {
        title!!.text = titleText
    }

    fun open(item: FilterKeyItem?, mode: Int) {
        openWithSource(item, mode, "")
    }

    fun openWithSource(item: FilterKeyItem?, mode: Int, gaCornerNm: String) {
        selectMode = mode
        // Items are cleared before bindKeyItem adds new ones. selectedItem is read only after
        // binding, so single-select mode starts from the adapter's pre-selected row.
        resetItems()
        keyController!!.showContent()
        show()
        keyItem = item
        bindKeyItem(item)
        selectedItem = if (mode == 2) null else adapter.selectedItem
        gaCornerName = gaCornerNm
    }

    /**
     * Exists only so the root has a click listener; a clickable root takes taps that would
     * otherwise reach views behind the panel.
     */
    private fun onRootClick(v: View?) {
        return
    }

    fun show() {
        rootView.visibility = View.VISIBLE
    }

    fun hide() {
        rootView.visibility = View.GONE
    }

    @OnClick(R.id.to_top)
    fun onClickTop() {
        recyclerView!!.smoothScrollToPosition(0)
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        keyController!!.hideContent()
    }

    @OnClick(R.id.close)
    fun onClickClose() {
        keyController!!.close()
    }

    @OnClick(R.id.clear_selection)
    open fun onClickClearSelection() {
        adapter.clearSelection()
    }

    @OnClick(R.id.bt_apply)
    fun onClickApply() {
        // The screen is hidden before the key controller commits the key's selection and notifies
        // its listener.
        hide()
        keyController!!.onFilterKeySelected(keyItem!!)
    }

    fun setKeyController(keyController: FilterKeyViewController<*>?) {
        this.keyController = keyController
    }

    override fun onItemClick(recyclerView: RecyclerView, position: Int, v: View) {
        val item = getItem(position)
        // Rows that are not FilterValueItem, such as tab or notice rows, ignore taps.
        if (item is FilterValueItem) {
            // Tapping a new row selects it and unselects the previous one, with a full refresh
            // because the previous row's position is not kept. For example, picking row 3 and then
            // row 5 leaves row 3 unselected. Tapping the current row selects it again and never
            // clears it.
            if (selectMode == 1) {
                val newSelected = item
                newSelected.filter.select()
                if (selectedItem != null && selectedItem != item) {
                    selectedItem!!.filter.unselect()
                    adapter.notifyDataSetChanged()
                }
                selectedItem = newSelected
            } else {
                // In multi-select mode each tapped row toggles on its own.
                item.filter.toggle()
            }
            adapter.notifyItemChanged(position)
        }
    }

    companion object FilterValueFactory

    init {
        // Views are bound before setupRecyclerView, which needs recyclerView to be non-null. A
        // subclass override also runs here, before the subclass's own properties are initialized.
        ButterKnife.bind(this, v)
        rootView = v
        v.visibility = View.GONE
        // Disabling sound effects keeps the root's tap-absorbing listener silent.
        v.isSoundEffectsEnabled = false
        v.setOnClickListener(View.OnClickListener { v -> onRootClick(v) })
        setupRecyclerView(context)
    }
}
