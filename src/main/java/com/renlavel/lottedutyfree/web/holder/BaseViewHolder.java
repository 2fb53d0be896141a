/*
 * Base RecyclerView holder that binds its subclass's annotated view fields to the item view during
 * construction, and keeps an ImageRequestManager that stays null until setItem supplies it.
 */
package com.renlavel.lottedutyfree.web.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.glide.ImageRequestManager;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected ImageRequestManager item;

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setItem(ImageRequestManager item) {
        this.item = item;
    }
}
