/*
 * Fills one best-review card. bind sets the text, option label, rating and author line, then
 * bindMedia decides whether the thumbnail, divider, image count and video overlay appear. The
 * holder keeps the real list index from the last bind, and a tap on the card posts a
 * ReviewClickEvent carrying that index on the default EventBus.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.analytics.util.ImageLoadersKt;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;
import com.renlavel.lottedutyfree.productdetail.events.ReviewClickEvent;
import com.willy.ratingbar.BaseRatingBar;

import org.greenrobot.eventbus.EventBus;

class BestReviewViewHolder extends RecyclerView.ViewHolder {

    private TextView reviewText, optionText, imageCountText, userInfoText;
    private ConstraintLayout container, videoContainer;
    private ImageView reviewImage;
    private BaseRatingBar ratingBar;
    private View guideLine;
    /**
     * Holds the real item index, not the looped adapter position. Holders are reused, so every
     * bind overwrites it.
     */
    private int position = 0;

    public BestReviewViewHolder(@NonNull View itemView) {
        super(itemView);


        container = itemView.findViewById(R.id.review_container);
        reviewText = itemView.findViewById(R.id.tvReview);
        optionText = itemView.findViewById(R.id.tvOption);
        imageCountText = itemView.findViewById(R.id.tvImageCount);
        reviewImage = itemView.findViewById(R.id.tvImage);
        ratingBar = itemView.findViewById(R.id.star_rating_view);
        videoContainer = itemView.findViewById(R.id.containerPlay);
        guideLine = itemView.findViewById(R.id.guide_line);
        userInfoText = itemView.findViewById(R.id.tvReviewUser);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads position at tap time, so the event carries the index from the most recent
                // bind.
                EventBus.getDefault().post(new ReviewClickEvent(true, position));
            }
        });

    }

    /**
     * Only the first media entry is shown. A video uses a thumbnail keyed by the review number and
     * reveals the play overlay. Both branches set every media view because a recycled holder keeps
     * the previous review's visibility.
     */
    private void bindMedia(PrdAs review) {
        if (review.isReviewImage()) {
            bindImageCount(review);
            String url;

            if (review.isReviewVideo()) {
                url = review.reviewImgs.get(0).getVideoThumbnail(review.prdasRegNo);
                videoContainer.setVisibility(View.VISIBLE);
            } else {
                url = review.reviewImgs.get(0).getImgUrl();
                videoContainer.setVisibility(View.GONE);
            }
            reviewImage.setVisibility(View.VISIBLE);
            guideLine.setVisibility(View.VISIBLE);
            ImageLoadersKt.loadThumbnailNoImg02(reviewImage, url, 115, 115);
        } else {
            reviewImage.setVisibility(View.GONE);
            guideLine.setVisibility(View.GONE);
            imageCountText.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    private void bindImageCount(PrdAs review) {
        // The badge appears only for two or more, so a count of 1 hides it just as 0 does.
        if (review.getReviewCount() > 1) {
            imageCountText.setVisibility(View.VISIBLE);
            imageCountText.setText(review.getReviewCount() + "");
        } else {
            imageCountText.setVisibility(View.GONE);
        }

    }

    public void bind(PrdAs review, int adapterPosition) {
        reviewText.setText(review.getPrdasCont());

        if (!TextUtils.isEmpty(review.getOptionName())) {
            optionText.setText(review.getOptionName());
            optionText.setVisibility(View.VISIBLE);
        } else {
            optionText.setVisibility(View.GONE);
        }

        ratingBar.setRating(review.getRate());
        bindMedia(review);

        userInfoText.setText(review.getUserInfo());
        // Updates the index so the click handler reports the review now on screen.
        this.position = adapterPosition;
    }
}
