/*
 * Shows a title and description row inflated from listitem_title_type_01. The _ViewBinding class
 * fills the two views, and bindItem copies the strings from the TitleDescItem passed as data,
 * setting empty text when a value is null or empty.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.common.model.TitleDescItem;

/**
 * Generic over T only to match CornerViewHolder. bindItem reads only the CornerItem argument.
 */
public class TitleViewHolder<T> extends CornerViewHolder<T> {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }

    public static TitleViewHolder create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_title_type_01, parent, false);

        return new TitleViewHolder(view);
    }


    @Override
    public void bindItem(T item, CornerItem data) {

        // data must be a TitleDescItem, or this cast throws ClassCastException. The item argument
        // is not used.
        TitleDescItem titleDescItem = (TitleDescItem) data;


        // Empty values clear any text the view already holds.
        if (!TextUtils.isEmpty(titleDescItem.title)) {
            title.setText(titleDescItem.title);
        } else {
            title.setText("");
        }

        // Uses the same empty-value rule as the title, so a recycled row never keeps stale text.
        if (!TextUtils.isEmpty(titleDescItem.desc)) {
            description.setText(titleDescItem.desc);
        } else {
            description.setText("");
        }

    }
}
