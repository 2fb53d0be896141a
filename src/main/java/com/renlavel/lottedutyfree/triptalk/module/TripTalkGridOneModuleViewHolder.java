/*
 * Shows one trip-talk post as a grid cell. bindVIew casts the item to EvtTripTalkBbList, loads the
 * first attachment's image or thumbnail through the Glide request object, and picks a corner icon.
 * A click on the root layout passes the bound position and two ids from the post to the select
 * callback. ButterKnife fills the view fields in the constructor. setGlideRequestManager must be
 * called before a post with attachments is bound, and setSelectCallback before any click, because
 * both fields are used there without a null check.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.TripTalkMainSelectCallback;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkAppxFileList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;

public class TripTalkGridOneModuleViewHolder extends TripTalkViewHoldrderBase {
    private static final String TAG = TripTalkGridOneModuleViewHolder.class.getSimpleName();
    protected GlideRequests glideRequestManager;

    @BindView(R.id.image_photo)
    ImageView imagePhoto;

    @BindView(R.id.image_icon)
    ImageView imageIcon;

    @BindView(R.id.root)
    ConstraintLayout constraintLayoutRoot;

    private EvtTripTalkBbList mTripTalkBbList;
    private TripTalkMainSelectCallback selectCallback;

    public TripTalkGridOneModuleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public boolean bindVIew(Object object, int position) {
        EvtTripTalkAppxFileList evtTripTalkAppxFileList = null;
        mTripTalkBbList = (EvtTripTalkBbList)object;

        // A null or non-matching item cannot be drawn, so the whole cell is hidden; a later bind
        // with a real post makes it visible again.
        if(mTripTalkBbList == null) {
            itemView.setVisibility(View.GONE);
            return false;
        }
        itemView.setVisibility(View.VISIBLE);

        // With no attachments, the photo is cleared and the icon hidden.
        if(mTripTalkBbList.getEvtTripTalkAppxFileList() != null
                && mTripTalkBbList.getEvtTripTalkAppxFileList().size() > 0)
        {
            // Only the first attachment is drawn, whatever the list size.
            evtTripTalkAppxFileList = mTripTalkBbList.getEvtTripTalkAppxFileList().get(0);

            imageIcon.setVisibility(View.VISIBLE);
            // When the type code equals "2", the movie icon is shown and the thumbnail URL is
            // loaded instead of the file URL.
            if(evtTripTalkAppxFileList.getAppxFileTpSct().equals("2"))
            {
                imageIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_movie));
                // The resize path is appended to the URL, so a thumbnail URL ending in "a.jpg" is
                // requested as "a.jpg/dims/resize/980X980".
                glideRequestManager.load(evtTripTalkAppxFileList.getThumbnailUrl() + "/dims/resize/" + "980X980")
                        .placeholder(R.drawable.img_loading).into(new DrawableImageViewTarget(imagePhoto));
            }
            else
            {
                 // A single non-movie file gets no icon; two or more get the stack icon.
                 if(mTripTalkBbList.getEvtTripTalkAppxFileList().size() == 1)
                    imageIcon.setVisibility(View.GONE);
                else
                    imageIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_stack));

                // The match ignores case and can sit anywhere in the URL, not only in the
                // extension; such URLs are loaded as-is, without the resize path.
                if(evtTripTalkAppxFileList.getTrtAppxFileUrl().toUpperCase().contains("GIF")) {
                    glideRequestManager.load(evtTripTalkAppxFileList.getTrtAppxFileUrl())
                            .downsample(DownsampleStrategy.AT_LEAST)
                            .placeholder(R.drawable.img_loading).into(new DrawableImageViewTarget(imagePhoto));
                }
                else
                {
                    glideRequestManager.load(evtTripTalkAppxFileList.getTrtAppxFileUrl() + "/dims/resize/" + "980X980")
                            .downsample(DownsampleStrategy.AT_LEAST)
                            .placeholder(R.drawable.img_loading).into(new DrawableImageViewTarget(imagePhoto));
                }
            }

            // Runs after the branch above, so any post with two or more files ends with the stack
            // icon, even over the movie icon. The movie icon therefore stays only when the list
            // has exactly one file.
            if(mTripTalkBbList.getEvtTripTalkAppxFileList().size() > 1)
                imageIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_stack));
        }
        else
        {
            // Clearing cancels an earlier load into this recycled view, so a late result cannot
            // refill the image just emptied.
            if(glideRequestManager != null)
                glideRequestManager.clear(imagePhoto);
            imagePhoto.setImageDrawable(null);
            imageIcon.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, capturing this bind's position and post.
        constraintLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCallback.onGridSelect(position, mTripTalkBbList.getBbcNo(), mTripTalkBbList.getMbrNo());
            }
        });
        return false;
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_grid_one_item, parent, false);
        return new TripTalkGridOneModuleViewHolder(view);
    }

    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
    }

    public void setSelectCallback(TripTalkMainSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }
}
