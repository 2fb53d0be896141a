/*
 * Row holding the brand list tab buttons, btnAbc and an optional btnGlbl, which behave as a pair
 * of exclusive toggles. Clicks and updateTabState keep exactly one button checked. They report or
 * accept tab 0 for btnGlbl and tab 1 for btnAbc, and a TabSelectionListener set through
 * setListener receives that index. When the layout has no btnGlbl, only btnAbc is checked and
 * clicking it reports nothing.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.corner.filter.view.DetailSearchBrandText

class BrandFilterTabViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

    @JvmField
    @BindView
    var btnAbc: DetailSearchBrandText? = null

    @JvmField
    @BindView
    var btnGlbl: DetailSearchBrandText? = null

    @JvmField
    var listener: TabSelectionListener? = null

    interface TabSelectionListener{
        fun onTabSelected(position: Int)
    }

    init {
        ButterKnife.bind(this, view!!)
        // btnGlbl starts checked when present; otherwise btnAbc is the only tab.
        if (btnGlbl != null) {
            btnGlbl!!.setChecked(true)
            btnAbc!!.setChecked(false)
        } else {
            btnAbc!!.setChecked(true)
        }
    }

    @OnClick
    fun onClickABC() {
        // Without btnGlbl there is nothing to switch, so the click is ignored.
        if (btnGlbl != null) {
            btnAbc!!.setChecked(true)
            btnGlbl!!.setChecked(false)
            listener?.onTabSelected(1)
        }
    }

    @OnClick
    @Optional
    fun onClickGLBL() {
        btnAbc!!.setChecked(false)
        btnGlbl!!.setChecked(true)
        // Unlike onClickABC, this requires a listener to have been set.
        listener!!.onTabSelected(0)
    }

    fun setListener(listener: TabSelectionListener?){
        this.listener = listener
    }

    // tab 0: global tab, otherwise the alphabetical tab
    fun updateTabState(tab: Int) {
        // With no btnGlbl the argument is ignored and btnAbc stays checked.
        if (btnGlbl != null) {
            if (tab == 0) {
                btnGlbl!!.setChecked(true)
                btnAbc!!.setChecked(false)
            } else {
                btnGlbl!!.setChecked(false)
                btnAbc!!.setChecked(true)
            }
        } else {
            btnAbc!!.setChecked(true)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): BrandFilterTabViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_detail_search_brand_lang_change_index_tab_wrapper, parent, false)

            return BrandFilterTabViewHolder(view)
        }
    }
}
