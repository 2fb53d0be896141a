/*
 * Looks up the six views of one product cell in the personal recommendation pager and assigns them
 * to the matching ItemViewHolder fields, then clears those fields again on unbind. The constructor
 * runs when ItemViewHolder calls ButterKnife.bind, so every field is filled before bindItem is
 * called. Each lookup fails at once if the layout lacks the id or holds a different view type.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultPersonalViewHolder$PersonalPagerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchResultPersonalViewHolder.PersonalPagerAdapter.ItemViewHolder target;

    public SearchResultPersonalViewHolder$PersonalPagerAdapter$ItemViewHolder_ViewBinding(SearchResultPersonalViewHolder.PersonalPagerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The string argument only names the field in the error raised when the view is missing.
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_search_result_personal, "field 'image'", ImageView.class);
        target.brandGlName = Utils.findRequiredViewAsType(source, R.id.tv_search_result_gl_name, "field 'brandGlName'", TextView.class);
        target.brandName = Utils.findRequiredViewAsType(source, R.id.tv_search_result_name, "field 'brandName'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.tv_search_result_prd_name, "field 'productName'", TextView.class);
        target.engAmount = Utils.findRequiredViewAsType(source, R.id.tv_search_result_personal_amount1, "field 'engAmount'", TextView.class);
        target.globalAmount = Utils.findRequiredViewAsType(source, R.id.tv_search_result_personal_amount2, "field 'globalAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchResultPersonalViewHolder.PersonalPagerAdapter.ItemViewHolder target = this.target;
        // A second unbind call throws here because the first call nulled target, so each binding
        // can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.brandGlName = null;
        target.brandName = null;
        target.productName = null;
        target.engAmount = null;
        target.globalAmount = null;
    }
}
