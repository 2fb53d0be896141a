/*
 * Base RecyclerView holder whose constructor binds the subclass's ButterKnife-annotated views to
 * the item view; glideRequestManager stays null until setGlideRequestManager is called.
 */
package com.renlavel.lottedutyfree.config.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.glide.GlideRequests;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected GlideRequests glideRequestManager;

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

   public void setGlideRequestManager(GlideRequests glideRequestManager) {
       this.glideRequestManager = glideRequestManager;
   }
}
