/*
 * Binds one review without photos into its row. bindView stores the data manager and the product
 * for the base helpers, reads the PrdAs carried by the adapter's PrdReviewItem, and sets the
 * divider and star score. It then hands the author, option and edit-button work to setUserInfo,
 * setOption and setModifyButtons. The edit buttons depend on whether the logged-in member wrote
 * the review.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.PrdReviewItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.PrdDetailModuleListAdapter;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;

import java.util.List;

public class PrdReviewNoPhotoItemViewHolder extends PrdReviewItemViewHolderBase {
    private static final String TAG = PrdReviewNoPhotoItemViewHolder.class.getSimpleName();

    public PrdReviewNoPhotoItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    PrdAs getReviewItem(int position) {
        return prdDetailDataManager.getReviewItem(position);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.product_detail_review_no_photo_item, parent, false);
        return new PrdReviewNoPhotoItemViewHolder(view);
    }

    @Override
    public void bindView(PrdDetailDataManager iNotiDataManager, PrdDetailModuleListAdapter.PrdItem moduleItem, @NonNull List<Object> payloads) {
        this.prdDetailDataManager = iNotiDataManager;
        prd = iNotiDataManager.getPrdDetail().prd;
        // The adapter must give this holder a PrdReviewItem; any other item type throws
        // ClassCastException.
        PrdDetailModuleListAdapter.PrdReviewItem moduleItem1 = (PrdDetailModuleListAdapter.PrdReviewItem) moduleItem;
        PrdAs as = moduleItem1.prdAs;
        // When prdAs is null, no view in the row is touched.
        if (as != null) {
            topDivider.setVisibility(moduleItem1.isFirstItem ? View.GONE : View.VISIBLE);

            // prdasScrCd must hold a decimal integer, e.g. "4" gives a rating of 4; null or text
            // such as "4.5" throws NumberFormatException.
            int ratingScore = Integer.parseInt(as.prdasScrCd);
            starRatingView.setRating(ratingScore);
            final LoginSession session = LotteApplication.getInstance().getLoginSession();
            // True only with a non-empty mbrNo, an existing session and equal member numbers; an
            // empty mbrNo never matches, even against an empty session number.
            boolean isMyReview = !TextUtils.isEmpty(as.mbrNo) && (session != null) && as.mbrNo.equals(session.getMbrNo());

            setUserInfo(itemView.getContext(), as);
            setOption(as);

            setModifyButtons(as, isMyReview);
        }
    }
}
