/*
 * Shows a loading image and a cancel button in a list row. A tap on cancel is announced on the
 * default EventBus as a TransferCancelEvent instead of going through a listener. setGlideManager
 * must be called before bindData, because bindData loads the image through that manager.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.event.TransferCancelEvent;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class TripTalkTransferViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.image_loding)
    ImageView imageLoding;

    @BindView(R.id.image_transfer_cancel)
    ImageView imageTransferCancel;

    private GlideRequests glideManager;

    public TripTalkTransferViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }


    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_transfer_view, parent, false);
        return new TripTalkTransferViewHolder(view);
    }

    @Override
    public boolean bindData(final Object object, int gridType) {
        //이미지로딩바
        GlideRequest<Drawable> requestBuilder = glideManager.load(R.drawable.loading);
        // dontAnimate turns off Glide's transition when the image arrives. img_loading is shown
        // until R.drawable.loading is ready.
        requestBuilder.dontAnimate();
        requestBuilder.placeholder(R.drawable.img_loading);
        requestBuilder.into(new DrawableImageViewTarget(imageLoding));

        // Every bind replaces the click listener. Any subscriber to TransferCancelEvent receives
        // the tap, and the bound object plays no part in it.
        imageTransferCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                EventBus.getDefault().post(new TransferCancelEvent());
            }
        });

        // Always returns false.
        return false;
    }

    public void setGlideManager(GlideRequests manager) {
        this.glideManager = manager;
    }
}
