package app.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.binding.ReviewThumbnailItemBinding;
import reviewevent.ReviewPopupEvent;

/**
 * One cell of the review photo list: the first photo of the review, or the thumbnail of its video
 * with a play mark. A tap opens the review popup at this review.
 */
public class ReviewThumbnailHolder extends RecyclerView.ViewHolder {

    private final ReviewThumbnailItemBinding binding;

    public ReviewThumbnailHolder(@NonNull ReviewThumbnailItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static ReviewThumbnailHolder create(ViewGroup parent) {
        return new ReviewThumbnailHolder(
                ReviewThumbnailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A review without attachments leaves the cell empty but still opens the popup.
     */
    public void bind(PrdAs review, int position) {
        List<ReviewImg> images = review.getReviewImgList(true);
        ReviewImg first = images == null || images.isEmpty() ? null : images.get(0);
        if (first == null) {
            binding.thumbnailImage.setImageDrawable(null);
            binding.videoIcon.setVisibility(View.GONE);
        } else {
            boolean video = first.isVideo();
            String prdNo = review.prdSimpleInfo != null ? review.prdSimpleInfo.prdNo : "";
            String url = video ? first.getVideoThumbnail(prdNo) : first.getImgUrl();
            Glide.with(itemView).load(url).centerCrop().into(binding.thumbnailImage);
            binding.videoIcon.setVisibility(video ? View.VISIBLE : View.GONE);
        }
        itemView.setOnClickListener(v -> EventBus.getDefault().post(new ReviewPopupEvent(position, false)));
    }
}
