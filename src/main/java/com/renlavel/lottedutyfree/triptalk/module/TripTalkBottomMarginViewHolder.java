/*
 * RecyclerView holder for the list's bottom spacer row that can show or hide a loading image. A
 * caller must hand it a Glide request manager through setImageManager before calling showLoading,
 * since that is the only place imageManager is set.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;

public class TripTalkBottomMarginViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private GlideRequests imageManager;


    public TripTalkBottomMarginViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_bottom_margin, parent, false);
        return new TripTalkBottomMarginViewHolder(view);
    }

    @Override
    public boolean bindData(Object data, int pos) {
        // Tags the row view with this holder so code holding only the view can reach it; the data
        // argument is ignored.
        itemView.setTag(this);
        return false;
    }

    public void hideLoading() {
        ivLoading.setVisibility(View.GONE);

    }

    public void setImageManager(GlideRequests manager) {
        this.imageManager = manager;
    }

    public void showLoading() {
        ivLoading.setVisibility(View.VISIBLE);

        GlideRequest<Drawable>requestBuilder = imageManager.load(R.drawable.loading);
        // dontAnimate skips Glide's transition when the loading image appears.
        requestBuilder.dontAnimate();
        requestBuilder.into(new DrawableImageViewTarget(ivLoading));

    }

}
