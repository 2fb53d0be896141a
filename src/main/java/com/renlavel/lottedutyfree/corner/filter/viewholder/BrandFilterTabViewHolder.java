/*
 * Shows a two-button brand tab bar and reports a tab choice to a listener as 0 for btnGlbl or 1
 * for btnAbc. The layout may lack btnGlbl; in that case btnAbc stays checked and clicks on it
 * change nothing and reach no listener. When btnGlbl is present, exactly one of the two is
 * checked, starting with btnGlbl.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.filter.view.DetailSearchBrandText;

public class BrandFilterTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_filter_brand)
    DetailSearchBrandText btnAbc;
    @BindView(R.id.tv_filter_brand_glbl)
    DetailSearchBrandText btnGlbl;

    TabSelectListener listener;

    public BrandFilterTabViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // When btnGlbl exists it starts checked; otherwise btnAbc is the only tab and stays
        // checked.
        if (btnGlbl != null) {
            btnGlbl.setChecked(true);
            btnAbc.setChecked(false);
        } else {
            btnAbc.setChecked(true);
        }
    }

    public static BrandFilterTabViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_brand_lang_change_index_tab_wrapper, parent, false);
        return new BrandFilterTabViewHolder(v);
    }

    /**
     * A tabIndex of 0 checks btnGlbl, and any other value checks btnAbc.
     */
    public void bindTab(int tabIndex) {

        if (btnGlbl != null) {
            if (tabIndex == 0) {
                btnGlbl.setChecked(true);
                btnAbc.setChecked(false);
            } else {
                btnGlbl.setChecked(false);
                btnAbc.setChecked(true);
            }
        } else {
            btnAbc.setChecked(true);
        }

    }

    public void setListener(TabSelectListener listener){
        this.listener = listener;
    }

    @OnClick(R.id.tv_filter_brand)
    public void onClickABC() {
        // Without btnGlbl there is nothing to switch to, so the listener is not called.
        if (btnGlbl != null) {
            btnAbc.setChecked(true);
            btnGlbl.setChecked(false);
            if (listener != null){
                listener.onTabSelected(1);
            }
        }
    }

    @Optional
    @OnClick(R.id.tv_filter_brand_glbl)
    public void onClickGLBL() {
        btnAbc.setChecked(false);
        btnGlbl.setChecked(true);
        // The listener is called without a null check, so setListener has to run before this view
        // can be clicked.
        listener.onTabSelected(0);
    }

    public interface TabSelectListener {
        void onTabSelected(int tabValue);
    }
}
