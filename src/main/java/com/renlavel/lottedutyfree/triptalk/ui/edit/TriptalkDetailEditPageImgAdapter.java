/*
 * Shows a post's attached photos and videos in a RecyclerView, one item per attachment. setData
 * swaps in a new list and Glide request manager and redraws everything. onCreateViewHolder
 * inflates the item layout, and onBindViewHolder hands the shared Glide manager to the holder
 * before asking it to draw one attachment. Videos show only their thumbnail with a marker icon;
 * images load either the raw file for GIFs or a resized copy.
 */
package com.renlavel.lottedutyfree.triptalk.ui.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkAppxFileList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TriptalkDetailEditPageImgAdapter extends RecyclerView.Adapter<TriptalkDetailEditPageImgAdapter.TripTalkAddPageImgViewHolder> {
    /**
     * Starts null; the starting list is empty, so no holder is bound until setData has supplied
     * the manager.
     */
    private GlideRequests glideRequestManager;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<EvtTripTalkAppxFileList> items;

    public TriptalkDetailEditPageImgAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show up the next time
     * items are counted or bound; notifyDataSetChanged makes every visible item rebind from it.
     */
    public void setData(List<EvtTripTalkAppxFileList> list, GlideRequests glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TripTalkAddPageImgViewHolder tripTalkAddPageImgViewHolder, int i) {
        // Set on every bind because holders are reused, and setData may have replaced the manager
        // since this holder was created.
        tripTalkAddPageImgViewHolder.setGlideRequestManager(this.glideRequestManager);
        tripTalkAddPageImgViewHolder.bindVIew(items.get(i) , i);
    }

    @Override
    public TripTalkAddPageImgViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.triptalk_add_viewpager_item, viewGroup, false);
        return new TripTalkAddPageImgViewHolder(view);
    }

    static class TripTalkAddPageImgViewHolder extends TripTalkBaseViewHolder {
        @BindView(R.id.image_icon)
        ImageView imageIcon;
        @BindView(R.id.image_photo)
        ImageView imgPhoto;
        @BindView(R.id.playerview_video)
        PlayerView playerView;
        private GlideRequests glideRequestManager;
        /**
         * Type code that selects the video branch when it equals the attachment's type.
         */
        private String movieFileType = "2";

        TripTalkAddPageImgViewHolder(View view) {
            super(view);
            new HashMap<>();
            ButterKnife.bind(this, view);
        }

        @Override
        public boolean bindVIew(Object obj, int i) {
            EvtTripTalkAppxFileList item = (EvtTripTalkAppxFileList) obj;

            // The attachment's type code must be non-null, since equals is called on it.
            if(item.getAppxFileTpSct().equals(this.movieFileType)){
                // 동영상
                this.glideRequestManager.load(item.getThumbnailUrl()).downsample(DownsampleStrategy.AT_LEAST).placeholder((int) R.drawable.img_loading).into(new DrawableImageViewTarget(this.imgPhoto));
                // The player view is hidden in every branch; a video shows only its thumbnail
                // image and the marker icon.
                this.playerView.setVisibility(View.GONE);
                this.imageIcon.setVisibility(View.VISIBLE);
            }else{
                this.imageIcon.setVisibility(View.GONE);
                // The check is case-insensitive and matches GIF anywhere in the URL, not only in
                // the extension; for example, a path ending in a.gif upper-cases to A.GIF and
                // takes this branch, loading the file as is without the resize suffix.
                if (item.getTrtAppxFileUrl().toUpperCase().contains("GIF")) {//이미지 : gif 파일적용
                    this.glideRequestManager.load(item.getTrtAppxFileUrl()).downsample(DownsampleStrategy.AT_LEAST).placeholder((int) R.drawable.img_loading).into(new DrawableImageViewTarget(this.imgPhoto));
                    this.playerView.setVisibility(View.GONE);
                } else {//이미지 : gif 파일 적용 X
                    // Appends a resize path to the URL, so img/p.jpg is requested as
                    // img/p.jpg/dims/resize/980X980. AT_LEAST downsampling keeps the decoded
                    // bitmap no smaller than the target view.
                    this.glideRequestManager.load(item.getTrtAppxFileUrl() + "/dims/resize/980X980").downsample(DownsampleStrategy.AT_LEAST).placeholder((int) R.drawable.img_loading).into(new DrawableImageViewTarget(this.imgPhoto));
                    this.playerView.setVisibility(View.GONE);
                }
            }
            // Always false; the return value carries no result here.
            return false;
        }

        public void setGlideRequestManager(GlideRequests glideRequests) {
            this.glideRequestManager = glideRequests;
        }
    }
}
