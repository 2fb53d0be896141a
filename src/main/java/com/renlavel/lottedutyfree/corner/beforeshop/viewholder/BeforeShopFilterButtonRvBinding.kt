/*
 * Renders a sticky filter row made of two horizontal lists and a reset control. One list shows the
 * available filter options. The other shows the currently selected filters, which can be removed.
 * The constructor binds the views, then builds a single spacing decoration and two adapters, both
 * around the same view model. bind fills both lists from the sticky filter item. Reset clears the
 * global FilterState and then asks the view model to drop every filter.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import base.BaseViewHolder

import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopStickyFilter
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopViewModel
import com.renlavel.lottedutyfree.corner.common.model.CornerItem
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.HorizontalSpaceDecoration

import util.ViewUtil

import filter.FilterState

import com.renlavel.lottedutyfree.corner.filter.FilterAdapter
import app.filter.ui.FilterDeleteAdapter

class BeforeShopFilterButtonRvBinding<T : HomeInfo>(
        itemView: View,
        vm: BeforeShopViewModel)
    : BaseViewHolder<HomeInfo>(itemView) {

    private lateinit var viewmodel: BeforeShopViewModel
    private var stickyFilter: BeforeShopStickyFilter? = null
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var filterDeleteAdapter: FilterDeleteAdapter
    /**
     * One decoration instance is added to both lists, so both get the same 5 dp gap, converted to
     * pixels in init.
     */
    private val spaceDecoration: HorizontalSpaceDecoration

    @BindView(R.id.detail_filter_container)
    @JvmField
    var detailFilterContainer: ConstraintLayout? = null
    @BindView(R.id.filter_rv)
    @JvmField
    var filterRv: RecyclerView? = null
    @BindView(R.id.delete_filter_container)
    @JvmField
    var deleteFilterContainer: ConstraintLayout? = null
    @BindView(R.id.delete_rv)
    @JvmField
    var deleteRv: RecyclerView? = null
    @BindView(R.id.reset_btn_container)
    @JvmField
    var resetBtnContainer: View? = null
    @BindView(R.id.reset_btn)
    @JvmField
    var resetBtn: View? = null

    init {
        // This must run first, because every @BindView field stays null until it does, and the ?.
        // calls below would then silently skip their work.
        ButterKnife.bind(this, itemView)
        val spacing = ViewUtil.dpToPx(5)
        spaceDecoration = HorizontalSpaceDecoration(spacing, 0, itemView.context)
        viewmodel = vm
        filterAdapter = FilterAdapter(vm)
        // The detail container is forced visible once here; bind never hides it.
        detailFilterContainer?.visibility = View.VISIBLE
        filterRv?.run {
            adapter = filterAdapter
            addItemDecoration(spaceDecoration)
        }
        filterDeleteAdapter = FilterDeleteAdapter(viewmodel)
        deleteRv?.run {
            adapter = filterDeleteAdapter
            addItemDecoration(spaceDecoration)
        }
    }


    override fun bind(data: HomeInfo, item: CornerItem?): Unit {


        // item must be a BeforeShopStickyFilter; any other type, or null, makes this cast throw.
        stickyFilter = item as BeforeShopStickyFilter
        filterRv?.let {
            stickyFilter?.filterItems?.let {
                filterAdapter.setItems(it)
            }
        }

        // A null selectedItems leaves the container's visibility and the delete list as they were
        // on the previous bind. An empty list hides the container with GONE but still passes the
        // empty list to the adapter.
        deleteRv?.let {
            stickyFilter?.let {
                it.selectedItems?.let {
                    deleteFilterContainer?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    filterDeleteAdapter.setItems(it)
                }
            }
        }
        // The reset runs in a fixed order: the shared FilterState is cleared before the view model
        // clears its filters.
        resetBtnContainer?.run {
            ViewUtil.setClickListener(this) {
                FilterState.reset()
                viewmodel.clearAllFilter()
            }
        }

    }


    companion object {
        private val TAG = BeforeShopFilterButtonRvBinding::class.java.simpleName

        fun <T : HomeInfo> create(parent: ViewGroup, viewModel: BeforeShopViewModel): BeforeShopFilterButtonRvBinding<T> {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself;
            // parent only supplies the layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_filter_button_rv, parent, false)
            return BeforeShopFilterButtonRvBinding(view, viewModel)
        }
    }
}
