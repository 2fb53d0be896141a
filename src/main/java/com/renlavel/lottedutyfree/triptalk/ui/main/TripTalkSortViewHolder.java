/*
 * Draws a sort bar with two sort options and a grid/list icon pair. bindData styles them from the
 * inherited finished, refreshing and visible flags. The click handlers change those flags and
 * report the choice through the listener from setSortListener, which must be set before any click.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.TripTalkItemListener;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;

public class TripTalkSortViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.sort_option_l)
    TextView sortOptionL;
    @BindView(R.id.sort_option_p)
    TextView sortOptionP;
    @BindView(R.id.sort_option_p_group)
    View sortOptionPGroup;

    @BindView(R.id.image_grid_icon)
    ImageView imageGridIcon;
    @BindView(R.id.image_list_icon)
    ImageView imageListIcon;

    private TripTalkItemListener sortListener;

    public TripTalkSortViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }


    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_sort_view, parent, false);
        return new TripTalkSortViewHolder(view);
    }

    @Override
    public boolean bindData(final Object object, int gridType) {
        // When finished is set, the first option is drawn as plain dark text and the second
        // option's group is hidden.
        if (finished) {
            sortOptionL.setTypeface(null, Typeface.NORMAL);
            sortOptionL.setTextColor(Color.parseColor("#333333"));
            sortOptionPGroup.setVisibility(View.GONE);
        } else {
            sortOptionL.setTypeface(null, refreshing ? Typeface.BOLD : Typeface.NORMAL);
            sortOptionL.setTextColor(Color.parseColor(refreshing ? "#2780fe" : "#333333"));
            sortOptionP.setTypeface(null, !refreshing ? Typeface.BOLD : Typeface.NORMAL);
            sortOptionP.setTextColor(Color.parseColor(!refreshing ? "#2780fe" : "#333333"));
            sortOptionPGroup.setVisibility(View.VISIBLE);
        }

        // Exactly one icon is selected: the grid icon when visible is true, the list icon
        // otherwise.
        imageGridIcon.setSelected(visible);
        imageListIcon.setSelected(!visible);

        return false;
    }

    @Override
    public void setStatusData(TripTalkListStatusData statusData) {
        this.statusData = statusData;
    }

    public void setSortListener(TripTalkItemListener sort) {
        sortListener = sort;
    }

    @OnClick({R.id.sort_option_l, R.id.sort_option_p})
    public void setSortOption(View view) {
        // Clicking sort_option_l sets refreshing to true and reports 0; sort_option_p sets it
        // false and reports 1. The text styles are not changed here; they follow on the next
        // bindData.
        refreshing = (view.getId() == R.id.sort_option_l) ? true : false;
        sortListener.onItemRemoved(refreshing ? 0 : 1);
    }

    @OnClick({R.id.image_grid_icon, R.id.image_list_icon})
    public void setGridTypeIconChange(View view) {
        // Unlike the sort options, the icons are updated at once. The grid icon reports 103 and 3;
        // the list icon reports 104 and 1.
        visible = (view.getId() == R.id.image_grid_icon) ? true : false;

        imageGridIcon.setSelected(visible);
        imageListIcon.setSelected(!visible);

        sortListener.onItemChanged(visible ? 103 : 104, visible ? 3 : 1);
    }
}
