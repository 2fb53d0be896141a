/*
 * Shows a day heading row in the notification list. The bound data is the heading text itself, and
 * only the row at position 0 shows the extra top margin.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;

public class TripTalkNotiTileViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.text_title_day)
    TextView textTitleDay;

    @BindView(R.id.view_top_margin)
    View viewTopMargin;



    public static RecyclerView.ViewHolder create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_noti_title_item, parent, false);

        return new TripTalkNotiTileViewHolder(view);
    }


    public TripTalkNotiTileViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }



    @Override
    public boolean bindData(Object data, int position) {

        // Visibility is set in both branches, so a recycled holder that moves off position 0 hides
        // the margin again.
        if (position == 0) {
            viewTopMargin.setVisibility(View.VISIBLE);
        } else {
            viewTopMargin.setVisibility(View.GONE);
        }

        // Data must be a String; any other type throws ClassCastException here. The method returns
        // false.
        String item = (String) data;

        textTitleDay.setText(item);

        return false;
    }


}
