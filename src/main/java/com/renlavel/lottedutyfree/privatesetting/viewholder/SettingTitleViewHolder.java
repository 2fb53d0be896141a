/*
 * Renders the settings title row, whose back button finishes the hosting activity.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;

import java.util.List;

public class SettingTitleViewHolder extends BaseSettingViewHolder implements View.OnClickListener{

    @BindView(R.id.iv_setting_back)
    ImageView bnt_back;

    public SettingTitleViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_title_viewholder, parent, false);
        return new SettingTitleViewHolder(view);
    }

    @Override
    public void bind(List<Object> payload) {
        // The click listener is set once; any later bind, with or without payload, does nothing.
        if(bound) return;
        bound = true;
        bnt_back.setOnClickListener(this);
    }

    /**
     * Casts the item view's context to Activity, so this row must be inflated with an activity
     * context or the cast fails.
     */
    @Override
    public void onClick(View v) {
        ((Activity)itemView.getContext()).finish();
    }
}
