/*
 * Fills one best-review card from a PrdAs entry. bind sets the card width (full screen minus 30 dp
 * when it is the only review, the inflated width otherwise), puts a language badge before
 * translated text, and shows option, rating, date and login id. bindImages and bindReviewCount
 * then decide which image views and which counter are visible. The constructor looks up every view
 * once and installs the click listener, which reads the position field at tap time.
 */
package productreview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.bundle.ImageViewExtensionsKt;
import app.bundle.ViewExtensionsKt;
import app.bundle.ViewUtilsKt;
import app.res.DrawableRes2;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ResourceIds3;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;
import com.willy.ratingbar.BaseRatingBar;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import reviewevent.ReviewPopupEvent;

/**
 * Holds one best-review card. bind fills in the text, rating and image. A tap posts a
 * ReviewPopupEvent (best-review mode) carrying the index from the latest bind.
 */
public class BestReviewViewHolder extends RecyclerView.ViewHolder {
    /**
     * Width and height passed to the image loader for the thumbnail.
     */
    private final int imageSize = 115;
    private int position = 0;
    /**
     * Card width as inflated, read once so a card widened for a lone review can be set back when
     * the holder is reused for a longer list.
     */
    private final int defaultWidth;
    /**
     * Passed as both the action and the label of the tap tracking event.
     */
    private final String emptyLabel = "베스트 리뷰 보기";

    /**
     * Inflated without attaching, since the RecyclerView attaches the view.
     */
    public static BestReviewViewHolder create(ViewGroup parent) {
        return new BestReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.itemBestReview, parent, false));
    }

    public BestReviewViewHolder(View itemView) {
        super(itemView);

        container = itemView.findViewById(ResourceIds.bestReviewLayout);
        defaultWidth = container.getLayoutParams().width;
        contentText = itemView.findViewById(ResourceIds.bestReviewContentText);
        optionText = itemView.findViewById(ResourceIds.bestReviewOptionText);
        countText = itemView.findViewById(ResourceIds.bestReviewCountText);
        thumbnail = itemView.findViewById(ResourceIds.bestReviewThumbnail);
        videoContainer = itemView.findViewById(ResourceIds.bestReviewImageLayout);
        ratingBar = itemView.findViewById(ResourceIds.bestReviewRatingBar);
        videoBadge = itemView.findViewById(ResourceIds.bestReviewVideoLayout);
        dateText = itemView.findViewById(ResourceIds.bestReviewDateText);
        idText = itemView.findViewById(ResourceIds.bestReviewIdText);

        container.setOnClickListener(v -> {
            EventBus.getDefault().post(new ReviewPopupEvent(position, true));
            LotteApplication.getInstance().trackEvent(
                    "MO_상품상세",
                    emptyLabel,
                    emptyLabel);
        });

        ViewExtensionsKt.applyHoverEffect(container, null, null);
    }

    /**
     * Only entries flagged with review images show a thumbnail, taken from the first element of
     * reviewImgs, so that list must hold at least one element then. A video entry uses its video
     * thumbnail, looked up by prdasRegNo, and shows the badge; other entries use the plain image
     * URL. Without images the thumbnail, counter, badge and container are all hidden.
     */
    private void bindImages(PrdAs entry) {
        String thumbnailImg;
        if (entry.isReviewImage()) {
            bindReviewCount(entry);

            if (entry.isReviewVideo()) {
                thumbnailImg = entry.reviewImgs.get(0).getVideoThumbnail(entry.prdasRegNo);
                videoBadge.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.VISIBLE);
            } else {
                thumbnailImg = entry.reviewImgs.get(0).getImgUrl();
                videoBadge.setVisibility(View.GONE);
            }

            thumbnail.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
            ImageViewExtensionsKt.loadCropAltSized(thumbnail, thumbnailImg, imageSize, imageSize);
        } else {
            thumbnail.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            videoBadge.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the count only above 1: 3 shows "3", while 1 hides the counter.
     */
    private void bindReviewCount(PrdAs entry) {
        if (entry.getReviewCount() > 1) {
            countText.setVisibility(View.VISIBLE);
            countText.setText("" + entry.getReviewCount());
        } else {
            countText.setVisibility(View.GONE);
        }
    }

    /**
     * limit is the total number of reviews and index the real position in that list.
     */
    public void bind(PrdAs entry, int index, final int limit) {
        // Stays an empty ShapeDrawable when none of the three language checks below match, and
        // that is what setLeadingImageText then receives.
        Drawable shGrayLine = new ShapeDrawable();
        itemView.getContext().getString(ResourceIds3.bestReviewTitle);
        itemView.getContext().getString(ResourceIds3.bestReviewSubtitle);

        // A lone card is stretched to the screen width minus 30 dp; e.g. if 30 dp is 90 px on a
        // 1080 px screen, the card is 990 px. Otherwise a card stretched earlier is reset, since
        // holders are recycled.
        if (limit == 1) {
            int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = screenWidth - DensityUtils.dpToPx(itemView.getContext(), 30f);
            container.setLayoutParams(params);
        } else if (container.getLayoutParams().width != defaultWidth) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = defaultWidth;
            container.setLayoutParams(params);
        }

        // The language checks (English, Chinese, Japanese) run in order and the first match picks
        // the badge.
        if(LotteApplication.currentLanguage.isEnglish()) {
            shGrayLine = ContextCompat.getDrawable(itemView.getContext(), DrawableRes2.translatedBadgePrimary);
        } else if(LotteApplication.currentLanguage.isChina()) {
            shGrayLine = ContextCompat.getDrawable(itemView.getContext(), DrawableRes2.translatedBadgeSecondary);
        } else if(LotteApplication.currentLanguage.isJapan()) {
            shGrayLine = ContextCompat.getDrawable(itemView.getContext(), DrawableRes2.translatedBadgeTertiary);
        }

        // Only an exact "Y" adds the badge; a null content becomes an empty string on both paths.
        if(Objects.equals(entry.trnsPrdasYn, "Y")) {
            ViewUtilsKt.setLeadingImageText(contentText, shGrayLine, entry.getPrdasCont() != null ? entry.getPrdasCont().toString() : "", true);
        } else {
            contentText.setText(entry.getPrdasCont() != null ? entry.getPrdasCont().toString() : "");
        }

        if (!TextUtils.isEmpty(entry.getOptionName())) {
            optionText.setText(entry.getOptionName());
            optionText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the option row's space when there is no option.
            optionText.setVisibility(View.INVISIBLE);
        }

        ratingBar.setRating(entry.getRate());

        String regTime = entry.getSysRegtime();
        String loginIdDisplay = entry.getLoginId();

        bindImages(entry);
        dateText.setText(regTime);
        idText.setText(loginIdDisplay);
        this.position = index;
    }

    /**
     * Root card view; bind changes its width and its clicks post the popup event.
     */
    private ConstraintLayout container;

    private TextView contentText;

    private TextView optionText;

    private TextView countText;

    private ImageView thumbnail;

    /**
     * Wraps the thumbnail; shown for every entry with images, not only videos.
     */
    private ConstraintLayout videoContainer;

    private BaseRatingBar ratingBar;

    private ConstraintLayout videoBadge;

    private TextView dateText;

    private TextView idText;
}
