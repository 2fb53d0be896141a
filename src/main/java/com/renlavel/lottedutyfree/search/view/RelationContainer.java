/*
 * Shows related keywords as a horizontally scrolling row. Each item is inflated from the layout
 * set through setItemViewResource, so that call must come before setKeyWordList. Each item needs a
 * tv_relation_name text view, and a click on it sends the keyword to the listener. clearKeywords
 * empties the row and scrolls it back to the start.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.List;

public class RelationContainer extends ConstraintLayout {
    private HorizontalScrollView scrollView;
    private LinearLayout keywordContainer;
    private OnRelationClickListener listener;
    private LayoutInflater inflater;
    /**
     * Layout resource for each keyword item. It stays 0 until setItemViewResource is called.
     */
    private int itemViewResource;

    public RelationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void setItemViewResource(int itemViewResource) {
        this.itemViewResource = itemViewResource;
    }

    public void clearKeywords() {
        if (keywordContainer != null) {
            keywordContainer.removeAllViews();
        }

        if (scrollView != null) {
            // Scrolling back to the start means a list added next begins at its first item.
            scrollView.scrollTo(0,0);
        }
    }

    private void initialize() {
        inflater = LayoutInflater.from(getContext());
        // With attachToRoot set to true, the layout is added under this view. The two lookups
        // below rely on ids inside it.
        inflater.inflate(R.layout.search_result_relation_container, this, true);
        scrollView = findViewById(R.id.hs_scroll_container);
        keywordContainer = findViewById(R.id.ll_keyword_container);
    }

    private void addKeyword(String keyword) {
        // With attachToRoot set to false, the item gets layout params from keywordContainer, but
        // it is only added by the addView call below.
        View relationItem = inflater.inflate(itemViewResource, keywordContainer, false);
        TextView tv_keyword = relationItem.findViewById(R.id.tv_relation_name);
        tv_keyword.setText(keyword);
        tv_keyword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the item is clicked, so it can be set after items are
                // added.
                listener.onRelationClick(keyword);
            }
        });
        keywordContainer.addView(relationItem);
    }

    /**
     * Each side is passed through DisplayUtil.dpToPx before being applied as padding on the
     * scrolling row's inner container.
     */
    public void setContainerPadding(int left, int top, int right, int bottom) {
        keywordContainer.setPadding(DisplayUtil.dpToPx(getContext(), left),
                DisplayUtil.dpToPx(getContext(), top),
                DisplayUtil.dpToPx(getContext(), right),
                DisplayUtil.dpToPx(getContext(), bottom));
    }

    /**
     * Appends to what is already shown, so call clearKeywords first to replace the list. A null or
     * empty list leaves the container as it is. Each item shows ConnectionWordList.getItemId() as its
     * text.
     */
    public void setKeyWordList(List<ConnectionWordList> itemList) {
        if (itemList == null || itemList.size() == 0) return;

        for (ConnectionWordList item : itemList) {
            addKeyword(item.getItemId());
        }
    }

    public void setListener(OnRelationClickListener listener) {
        this.listener = listener;
    }

    /**
     * The drawable is set on the inner LinearLayout, so it appears between keyword items only as
     * that layout's showDividers allows.
     */
    public void setRelationDivider(int dividerRes) {
        keywordContainer.setDividerDrawable(ContextCompat.getDrawable(getContext(), dividerRes));
    }

    public interface OnRelationClickListener {
        void onRelationClick(String keyword);
    }
}
