/*
 * Looks up the horizontal scroll view and the tab container of SearchResultTabViewHolder from its
 * layout and clears both on unbind. A missing id or a wrong view type makes the lookup fail at
 * once.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class SearchResultTabViewHolder_ViewBinding implements Unbinder {
    private SearchResultTabViewHolder target;

    public SearchResultTabViewHolder_ViewBinding(SearchResultTabViewHolder target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.hs_search_scroll, "field 'scrollView'", HorizontalScrollView.class);
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.ttl_search_result_tab_container, "field 'tabContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultTabViewHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.tabContainer = null;
    }
}
