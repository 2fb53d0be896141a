/*
 * Shows a fixed notice line; its text comes from a string resource set once when the holder is
 * built, and nothing is bound per row.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;

public class FilterNoticeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notice_text)
    TextView notice;

    /**
     * May be absent from the layout, so it can stay null.
     */
    @Nullable
    @BindView(R.id.notice_container)
    View notice_container;

    public FilterNoticeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        notice.setText(R.string.detail_search_notice);
    }

    public static FilterNoticeViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_search_notice, parent, false);
        return new FilterNoticeViewHolder(v);
    }
}
