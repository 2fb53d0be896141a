/*
 * Shows one filter as a title line plus a summary line that appears only when the summary has
 * text.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;

public class FilterKeyViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.list_item)
    TextView title;
    @BindView(R.id.sub_list_item)
    TextView desc;

    public FilterKeyViewholder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static FilterKeyViewholder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_listitem_double_line, parent, false);
        return new FilterKeyViewholder(v);
    }

    public void bind(Filter filter) {

        title.setText(filter.title);

        // The empty branch both hides the line and clears its text, so a reused holder never keeps
        // the summary of the filter it showed before.
        if (!TextUtils.isEmpty(filter.summary)) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(filter.summary);

        } else {
            desc.setVisibility(View.GONE);
            desc.setText("");
        }

    }
}
