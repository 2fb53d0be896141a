/*
 * Shows a row of related search keywords under the results and turns a tap on one of them into a
 * new-search event. bind() refills the RelationContainer from the given list and hides the whole
 * row when the list is null or empty. onRelationClick() posts a ReWordEvent carrying the tapped
 * query.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.event.ReWordEvent;
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;
import com.renlavel.lottedutyfree.search.view.RelationContainer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultKeyWordViewHolder extends SearchBaseViewHolder<List<ConnectionWordList>> implements RelationContainer.OnRelationClickListener {

    @BindView(R.id.cl_keyword_container)
    ConstraintLayout container;

    @BindView(R.id.relation_container)
    RelationContainer relationContainer;

    /**
     * The divider, item layout and side padding of 15 are set once per holder here, so bind() only
     * has to swap the keyword list.
     */
    public SearchResultKeyWordViewHolder(View view) {
        super(view);
        relationContainer.setListener(this);
        relationContainer.setRelationDivider(R.drawable.divider_h_8dp_keywordlayout);
        relationContainer.setItemViewResource(R.layout.relation_item_view);
        relationContainer.setContainerPadding(15, 0, 15, 0);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.search_result_keywrod_layout, container, false);
        return new SearchResultKeyWordViewHolder(view);
    }

    @Override
    public void bind(List<ConnectionWordList> searchItemList) {
        // A null or empty list hides the row instead of leaving an empty strip in the results.
        if (searchItemList != null && searchItemList.size() > 0) {
            container.setVisibility(View.VISIBLE);
            // The container is cleared before each new list and in the hiding branch, so no
            // keywords from an earlier bind remain.
            relationContainer.clearKeywords();
            relationContainer.setKeyWordList(searchItemList);
        } else {
            relationContainer.clearKeywords();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelationClick(String query) {
        // Empty or null queries are ignored, so no event is posted for a blank keyword.
        if (!TextUtils.isEmpty(query)) {
            EventBus.getDefault().post(new ReWordEvent(query));
        }
    }
}
