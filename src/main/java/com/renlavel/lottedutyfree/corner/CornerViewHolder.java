package com.renlavel.lottedutyfree.corner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;

/**
 * ButterKnife binds subclass view fields in the constructor, so they are set before the first
 * bindItem.
 */
public abstract class CornerViewHolder<T> extends RecyclerView.ViewHolder {
    protected ImageRequestManager requestManager;
    protected String tag = null;

    public CornerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * CornerAdapter sets this right after creating the holder. It stays null before that.
     */
    public void setRequestManager(ImageRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Called by CornerAdapter with the adapter's shared data and the item at the bound position.
     */
    @CallSuper
    public abstract void bindItem(T homeInfo, CornerItem item);
}
