/*
 * ButterKnife binding for the keyword and collection-count row. Construction finds two layouts,
 * the RelationContainer and three TextViews by id and assigns them to the holder. This runs inside
 * the base holder's constructor, before the holder configures relationContainer. unbind nulls all
 * six fields and throws IllegalStateException if called again.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.view.RelationContainer;

public class SearchRewordChanelViewHolder_ViewBinding implements Unbinder {
  private SearchRewordChanelViewHolder target;

  public SearchRewordChanelViewHolder_ViewBinding(SearchRewordChanelViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids, or holding a view of another
    // type, fails binding with an exception.
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_search_result_keyword_container, "field 'container'", LinearLayout.class);
    target.relationContainer = Utils.findRequiredViewAsType(source, R.id.relation_container, "field 'relationContainer'", RelationContainer.class);
    target.chanelContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_result_tab_chanel_container, "field 'chanelContainer'", LinearLayout.class);
    target.tvChanel = Utils.findRequiredViewAsType(source, R.id.tv_search_result_Tab_chanel_count, "field 'tvChanel'", TextView.class);
    target.tvChanelMore = Utils.findRequiredViewAsType(source, R.id.tv_search_result_chanel_more, "field 'tvChanelMore'", TextView.class);
    target.tvChanelLink = Utils.findRequiredViewAsType(source, R.id.tv_search_result_chanel_link, "field 'tvChanelLink'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first is what makes a second unbind throw.
    SearchRewordChanelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.relationContainer = null;
    target.chanelContainer = null;
    target.tvChanel = null;
    target.tvChanelMore = null;
    target.tvChanelLink = null;
  }
}
