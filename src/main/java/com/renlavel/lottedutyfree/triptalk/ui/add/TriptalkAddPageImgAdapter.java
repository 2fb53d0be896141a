/*
 * Feeds a RecyclerView with previews of the media files picked for a new trip-talk post. The
 * adapter holds the MediaFile list and, on each bind, gives the holder the shared Glide request
 * manager before asking it to draw the item. The holder loads the file path as an image and shows
 * an overlay icon only for video entries.
 */
package com.renlavel.lottedutyfree.triptalk.ui.add;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;

import java.util.ArrayList;

public class TriptalkAddPageImgAdapter extends RecyclerView.Adapter<TriptalkAddPageImgAdapter.TripTalkAddPageImgViewHolder> {

    /**
     * Starts empty so getItemCount works before setItems is called.
     */
    private ArrayList<MediaFile> items = new ArrayList<MediaFile>();
    private GlideRequests glideManager;

    public TriptalkAddPageImgAdapter(GlideRequests glideManager) {
        this.glideManager = glideManager;
    }

    @Override
    public void onBindViewHolder(@NonNull TripTalkAddPageImgViewHolder viewHolder, final int position) {
        // The manager is pushed on every bind because holders are created without one, and
        // bindImage needs it set first.
        viewHolder.setGlideManager(this.glideManager);
        // An item whose media type equals 3 is treated as video, which only toggles the icon. The
        // thumbnail is still loaded through Glide from the same path.
        viewHolder.bindImage(this.items.get(position).getPath(), 3 == this.items.get(position).getMediaType());
    }

    @Override
    public TripTalkAddPageImgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.triptalk_add_viewpager_item, viewGroup, false);
        return new TripTalkAddPageImgViewHolder(view);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row. Later changes
     * made through that reference appear on the next bind without a notify.
     */
    public void setItems(ArrayList<MediaFile> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TripTalkAddPageImgViewHolder extends RecyclerView.ViewHolder {
        private GlideRequests glideManager;

        @BindView(R.id.image_photo)
        ImageView imgPhoto;
        @BindView(R.id.playerview_video)
        PlayerView playerView;
        @BindView(R.id.image_icon)
        ImageView imageIcon;

        TripTalkAddPageImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the still image and the icon are set here. The player view bound alongside them is
         * left untouched.
         */
        public void bindImage(String url, boolean isVideo) {
            GlideRequest<Drawable> builder = glideManager
                    .load(url);

            // AT_LEAST downsampling keeps the decoded bitmap no smaller than the target size, and
            // the loading drawable shows until the request completes.
            builder.downsample(DownsampleStrategy.AT_LEAST);
            builder.placeholder(R.drawable.img_loading);
            builder.into(new DrawableImageViewTarget(imgPhoto));
            imageIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        }

        /**
         * Must be called before bindImage on each holder, since glideManager starts null.
         */
        public void setGlideManager(GlideRequests glideManager) {
            this.glideManager = glideManager;
        }
    }
}
