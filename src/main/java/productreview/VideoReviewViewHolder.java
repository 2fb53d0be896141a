/*
 * Thumbnail cell for a photo or video review. bind shows a counter above 1, loads a 90 by 90
 * thumbnail and picks a badge: expand mode shows videoBadge and hides photoBadge, otherwise
 * photoBadge appears only for video thumbnails. A tap posts CloseRequestEvent in expand mode,
 * otherwise a ReviewPopupEvent with the bound index and false for best-review mode; either way it
 * then logs a tracking event.
 */
package productreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;

import app.bundle.ImageViewExtensionsKt;
import app.bundle.ViewExtensionsKt;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import org.greenrobot.eventbus.EventBus;
import review2.CloseRequestEvent;
import reviewevent.ReviewPopupEvent;

public class VideoReviewViewHolder extends RecyclerView.ViewHolder {
    private int position = 0;
    /**
     * Copied from the last bind; decides which event a tap posts.
     */
    private boolean expanded = false;
    private final String label = "포토&동영상 리뷰 보기";

    public VideoReviewViewHolder(View itemView) {
        super(itemView);

        thumbnail = itemView.findViewById(ResourceIds.photoReviewThumbnail);
        photoBadge = itemView.findViewById(ResourceIds.photoReviewVideoIcon);
        videoBadge = itemView.findViewById(ResourceIds.photoReviewMoreLayout);
        countText = itemView.findViewById(ResourceIds.photoReviewCountText);

        // Reads position and expanded at tap time, so a recycled holder acts on its latest bind.
        itemView.setOnClickListener((v) -> {
            if (expanded) {
                EventBus.getDefault().post(new CloseRequestEvent());
            } else {
                EventBus.getDefault().post(new ReviewPopupEvent(position, false));
            }

            LotteApplication.getInstance().trackEvent(
                    "MO_상품상세",
                    label,
                    label);
        });

        // The cast needs the inflated root to be a ViewGroup.
        ViewExtensionsKt.applyHoverEffect((ViewGroup) itemView, null, null);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        return new VideoReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.itemPhotoReview, parent, false));
    }

    public void bind(PrdAs entry, boolean expand, int index) {
        // e.g. a count of 4 shows "4", while 1 or 0 hides the counter.
        if (entry.getReviewCount() > 1) {
            countText.setVisibility(View.VISIBLE);
            countText.setText("" + entry.getReviewCount());
        } else {
            countText.setVisibility(View.GONE);
        }
        ImageViewExtensionsKt.loadCropFitSized(thumbnail, entry.getThumbnailImg(), 90, 90);
        if (expand) {
            videoBadge.setVisibility(View.VISIBLE);
            photoBadge.setVisibility(View.GONE);
        } else {
            videoBadge.setVisibility(View.GONE);
            if (entry.isVideoThumbnail()) {
                photoBadge.setVisibility(View.VISIBLE);
            } else {
                photoBadge.setVisibility(View.GONE);
            }
        }
        this.position = index;
        this.expanded = expand;
    }

    private ImageView thumbnail;

    private ConstraintLayout photoBadge;

    private ConstraintLayout videoBadge;

    private TextView countText;
}
