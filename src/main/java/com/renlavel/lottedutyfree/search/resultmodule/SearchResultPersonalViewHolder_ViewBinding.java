/*
 * Binds the pager, its indicator container and the title text of SearchResultPersonalViewHolder
 * from the inflated layout, and releases them on unbind. Each lookup fails at once if its id is
 * missing or the view has another type, so the layout must contain all three views.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class SearchResultPersonalViewHolder_ViewBinding implements Unbinder {
    private SearchResultPersonalViewHolder target;

    public SearchResultPersonalViewHolder_ViewBinding(SearchResultPersonalViewHolder target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_result_personal_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchResultPersonalViewHolder target = this.target;
        // Unbinding twice throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.viewPagerIndicator = null;
        target.tvTitle = null;
    }
}
