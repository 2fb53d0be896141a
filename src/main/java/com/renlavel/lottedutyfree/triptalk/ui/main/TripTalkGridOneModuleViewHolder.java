/*
 * Draws one post as a single large grid tile. The tile has a cover picture from the post's first
 * attachment, a corner icon marking a video or a multi-attachment post, and two flag icons for
 * brand and registered products. The owner must set the Glide manager and the select callback
 * before binding, because bindVIew loads images through the manager and the tile's click handler
 * calls the callback. Each bind stores the post, redraws the tile and installs a fresh click
 * listener that reports the bind position along with the post's bbc and mbr numbers.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.TripTalkItemListener;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkAppxFileList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBaseViewHolder;

public class TripTalkGridOneModuleViewHolder extends TripTalkBaseViewHolder {
    @BindView(R.id.root)
    ConstraintLayout constraintLayoutRoot;
    @BindView(R.id.image_brand_icon)
    ImageView imageBrandIcon;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.image_itemList_icon)
    ImageView imageItemListIcon;
    @BindView(R.id.image_photo)
    ImageView imagePhoto;
    protected GlideRequests glideRequestManager;
    /**
     * The post from the latest bind; the flag helpers and the click listener read it, so they
     * always see the last bound post.
     */
    private EvtTripTalkBbList bbList;
    private TripTalkItemListener selectCallback;

    public TripTalkGridOneModuleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Inflates the one-item grid layout without attaching it; the returned holder still needs its
     * Glide manager and callback set.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.triptalk_grid_one_item, viewGroup, false);
        return new TripTalkGridOneModuleViewHolder(inflate);
    }

    /**
     * Shown only for the exact value Y; null, empty or any other text hides it.
     */
    private void updateBrandIcon() {
        if (!TextUtils.isEmpty(this.bbList.getBrndYn()) && this.bbList.getBrndYn().equals("Y")) {
            this.imageBrandIcon.setVisibility(View.VISIBLE);
        } else {
            this.imageBrandIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same Y rule as the brand icon, applied to the product flag.
     */
    private void updateItemListIcon() {
        if (!TextUtils.isEmpty(this.bbList.getPrdRegYn()) && this.bbList.getPrdRegYn().equals("Y")) {
            this.imageItemListIcon.setVisibility(View.VISIBLE);
        } else {
            this.imageItemListIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean bindVIew(Object obj, int i) {
        this.bbList = (EvtTripTalkBbList) obj;
        // A null post hides the whole tile and returns early, leaving the old picture, icons and
        // listener in place.
        if (this.bbList == null) {
            this.itemView.setVisibility(View.GONE);
            return false;
        }
        this.itemView.setVisibility(View.VISIBLE);
        // Only the first attachment is drawn. With no attachments, the photo is cleared and the icon hidden.
        if (this.bbList.getEvtTripTalkAppxFileList() != null && this.bbList.getEvtTripTalkAppxFileList().size() > 0) {
            EvtTripTalkAppxFileList evtTripTalkAppxFileList = (EvtTripTalkAppxFileList) this.bbList.getEvtTripTalkAppxFileList().get(0);
            this.imageIcon.setVisibility(View.VISIBLE);
            // Type 2 takes the video branch: the thumbnail is requested at 980X980 with no
            // downsample setting, unlike the image branches.
            if (evtTripTalkAppxFileList.getAppxFileTpSct().equals("2")) {
                this.imageIcon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_movie));
                this.glideRequestManager.load(evtTripTalkAppxFileList.getThumbnailUrl() + "/dims/resize/980X980").placeholder((int) R.drawable.img_loading).into(new DrawableImageViewTarget(this.imagePhoto));
            } else {
                // With one image the corner icon is hidden; with more than one, it becomes the
                // stack icon.
                if (this.bbList.getEvtTripTalkAppxFileList().size() == 1) {
                    this.imageIcon.setVisibility(View.GONE);
                } else {
                    this.imageIcon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_stack));
                }
                // Matches GIF in any case anywhere in the URL and loads that file without the
                // resize suffix; other images get /dims/resize/980X980 appended.
                if (evtTripTalkAppxFileList.getTrtAppxFileUrl().toUpperCase().contains("GIF")) {//이미지 : gif 파일적용
                    this.glideRequestManager.load(evtTripTalkAppxFileList.getTrtAppxFileUrl()).downsample(DownsampleStrategy.AT_LEAST).placeholder((int) R.drawable.img_loading).into(new DrawableImageViewTarget(this.imagePhoto));
                } else {//이미지 : gif 파일 적용 X
                    this.glideRequestManager.load(evtTripTalkAppxFileList.getTrtAppxFileUrl() + "/dims/resize/980X980").downsample(DownsampleStrategy.AT_LEAST).placeholder((int) R.drawable.img_loading).into(new DrawableImageViewTarget(this.imagePhoto));
                }
            }
            // Runs after the type branch, so a video post with more than one attachment ends up
            // with the stack icon instead of the movie icon; for example, a list holding a video
            // and then a photo shows icon_stack.
            if (this.bbList.getEvtTripTalkAppxFileList().size() > 1) {
                this.imageIcon.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.icon_stack));
            }
        } else {
            this.imageIcon.setVisibility(View.GONE);
            // Clearing the Glide request stops a load from the holder's previous post from landing
            // in this reused view; the drawable is then set to null so the tile shows nothing.
            this.glideRequestManager.clear(this.imagePhoto);
            this.imagePhoto.setImageDrawable(null);
        }
        // A new listener is set on each bind, replacing the one from the previous post.
        this.constraintLayoutRoot.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Reports i, the position captured at bind time, not the holder's current adapter
                // position.
                TripTalkGridOneModuleViewHolder.this.selectCallback.onItemUpdated(i, TripTalkGridOneModuleViewHolder.this.bbList.getBbcNo(), TripTalkGridOneModuleViewHolder.this.bbList.getMbrNo());
            }
        });
        updateBrandIcon();
        updateItemListIcon();
        // Always false, whichever branch ran.
        return false;
    }

    public void setGlideRequestManager(GlideRequests glideRequests) {
        this.glideRequestManager = glideRequests;
    }

    public void setSelectCallback(TripTalkItemListener tripTalkFilterListener) {
        this.selectCallback = tripTalkFilterListener;
    }
}
