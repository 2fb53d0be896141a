/*
 * Base view holder for RecyclerView items: the constructor binds the subclass's annotated views to
 * the item view through ButterKnife, and the adapter later hands in a Glide request manager.
 */
package com.renlavel.lottedutyfree.common.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.glide.GlideRequests;

public abstract class SimpleRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null until setGlideRequestManager is called, so subclasses cannot rely on it during
     * construction.
     */
    protected GlideRequests glideRequestManager;

    public SimpleRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setGlideRequestManager(GlideRequests manager) {
        glideRequestManager = manager;
    }
}
