/*
 * Renders one post as a grid cell. bindVIew takes an EvtTripTalkBbList and hides the cell when it
 * is null. Otherwise it picks the thumbnail and badge icon from the first attachment, loads the
 * image through the Glide request manager, and wires a click that reports the post to the select
 * callback. setGlideRequestManager must be called before binding a post that has attachments, and
 * setSelectCallback before any click, because those paths use the fields without null checks.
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

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.TripTalkMainSelectCallback;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkAppxFileList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;

public class TripTalkGridViewHolder extends TripTalkViewHoldrderBase {
    /**
     * The post from the latest bind. The click listener reads it when the click happens, so a
     * rebind changes what a later click reports.
     */
    private EvtTripTalkBbList mTripTalkBbList;

    @BindView(R.id.image_photo)
    ImageView photoImageView;

    @BindView(R.id.image_icon)
    ImageView imageIcon;

    @BindView(R.id.constraint_root)
    ConstraintLayout constraintLayoutRoot;

    protected GlideRequests glideRequestManager;
    private TripTalkMainSelectCallback selectCallback;

    public TripTalkGridViewHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setGlideRequestManager(GlideRequests v) {
        this.glideRequestManager = v;
    }

    public void setSelectCallback(TripTalkMainSelectCallback v) {
        this.selectCallback = v;
    }

    @Override
    public boolean bindVIew(Object o, int viewType) {
        // The cast accepts null but throws ClassCastException for any other type.
        mTripTalkBbList = (EvtTripTalkBbList) o;

        if (mTripTalkBbList == null) {
            // Collapses the cell for a null post. Both this path and the normal path return false.
            itemView.setVisibility(View.GONE);
            return false;
        }
        itemView.setVisibility(View.VISIBLE);

        // Only the first attachment drives the thumbnail. With a null or empty list, the photo is
        // cleared and the icon hidden.
        if (mTripTalkBbList.getEvtTripTalkAppxFileList() != null && mTripTalkBbList.getEvtTripTalkAppxFileList().size() > 0) {
            EvtTripTalkAppxFileList item = mTripTalkBbList.getEvtTripTalkAppxFileList().get(0);

            imageIcon.setVisibility(View.VISIBLE);
            // Type code "2" means video: the cell gets the movie icon and the thumbnail URL.
            // equals is called on the code, so a null code throws NullPointerException.
            if (item.getAppxFileTpSct().equals("2")) {
                // 종류가 동영상인 경우
                imageIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_movie));
                // Loads the thumbnail URL with the fixed "/dims/resize/360X360" path appended,
                // showing img_loading until it arrives.
                glideRequestManager.load(item.getThumbnailUrl() + "/dims/resize/360X360")
                        .placeholder(R.drawable.img_loading)
                        .into(new DrawableImageViewTarget(photoImageView));
            } else {
                // 이미지인 경우
                if (mTripTalkBbList.getEvtTripTalkAppxFileList().size() == 1)
                    imageIcon.setVisibility(View.GONE);
                else
                    imageIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_stack));

                // The match ignores case and looks anywhere in the URL. For example, "…/a.gif"
                // becomes "…/A.GIF", matches, and loads unmodified, with no resize suffix.
                if (item.getTrtAppxFileUrl().toUpperCase().contains("GIF")) {
                    // gif 의 경우 사이즈 변경 X
                    glideRequestManager.load(item.getTrtAppxFileUrl())
                            .placeholder(R.drawable.img_loading)
                            .into(new DrawableImageViewTarget(photoImageView));
                } else {
                    // Non-GIF images get the same resize suffix as video thumbnails.
                    glideRequestManager.load(item.getTrtAppxFileUrl() + "/dims/resize/360X360")
                            .placeholder(R.drawable.img_loading)
                            .into(new DrawableImageViewTarget(photoImageView));
                }
            }

            // The stack icon overrides the movie icon whenever there are two or more attachments.
            // For example, a video first item among 3 files shows the stack icon, still VISIBLE
            // from earlier.
            if (mTripTalkBbList.getEvtTripTalkAppxFileList().size() > 1) {
                imageIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_stack));
            }
        } else {
            // Clearing cancels any pending Glide load, so a recycled holder does not receive the
            // previous post's image after the drawable is nulled.
            if (glideRequestManager != null) {
                glideRequestManager.clear(photoImageView);
            }
            photoImageView.setImageDrawable(null);
            imageIcon.setVisibility(View.GONE);
        }

        // A new listener is set on every bind. The position is read at click time and skipped when
        // it is NO_POSITION, for example after the item was removed.
        constraintLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = getAdapterPosition();

                if (pos != RecyclerView.NO_POSITION) {
                    selectCallback.onGridSelect(pos, mTripTalkBbList.getBbcNo(), mTripTalkBbList.getMbrNo());
                }
            }
        });

        // Always returns false, whether or not the post had attachments.
        return false;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_grid_item, parent, false);

        return new TripTalkGridViewHolder(view);
    }
}
