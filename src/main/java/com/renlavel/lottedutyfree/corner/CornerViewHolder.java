package com.renlavel.lottedutyfree.corner;

import android.view.View;

import androidx.annotation.CallSuper;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;

/**
 * ButterKnife binds subclass view fields in the CornerItemViewHolder constructor, so they are set
 * before the first bindItem.
 */
public abstract class CornerViewHolder<T> extends CornerItemViewHolder<T> {
    protected ImageRequestManager requestManager;
    protected String tag = null;

    public CornerViewHolder(View itemView) {
        // CornerItemViewHolder binds the ButterKnife fields.
        super(itemView);
    }

    /**
     * CornerAdapter sets this right after creating the holder. It stays null before that.
     */
    public void setRequestManager(ImageRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /** The corner list adapters hand every holder their Glide requests here; rows load images through requestManager. */
    @Override
    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        super.setGlideRequestManager(glideRequestManager);
        setRequestManager(glideRequestManager);
    }

    /**
     * Called by CornerAdapter with the adapter's shared data and the item at the bound position.
     */
    @CallSuper
    public abstract void bindItem(T homeInfo, CornerItem item);

    /** The corner list adapters bind through CornerItemViewHolder.bindView. */
    @Override
    public void bindView(T data, CornerItem item) {
        bindItem(data, item);
    }
}
