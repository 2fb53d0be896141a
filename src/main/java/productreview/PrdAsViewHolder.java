/*
 * Binds one review row from a PrdReviewItem: it inflates the shared review list item layout, then
 * fills the rating, like state, badges, author, option, edit buttons and answers through the
 * ReviewViewHolder helpers. Whether the logged-in user wrote the review is worked out once and
 * passed to both the like and edit-button binders.
 */
package productreview;

import app.review.ReviewViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.PrdReviewItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;

import java.util.List;

import app.binding.ScrollFormBinding2;
import app.res.ResourceIds2;

/**
 * 상품 리뷰 목록의 개별 아이템을 정의한 ViewHolder
 */
public class PrdAsViewHolder extends ReviewViewHolder {
    public PrdAsViewHolder(final ScrollFormBinding2 binding) {
        super(binding);
    }

    /**
     * Inflates with attachToParent false, because RecyclerView attaches the row itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        ScrollFormBinding2 binding = ScrollFormBinding2.bind(LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.reviewListItem, parent, false));
        return new PrdAsViewHolder(binding);
    }

    /**
     * The item must be a PrdReviewItem or the cast throws. A null prdAs leaves the row's views as
     * an earlier bind left them.
     */
    @Override
    public void bindData(final PrdDetailDataManager dataManager, final PrdItem item, List<Object> payloads) {
        this.dataManager = dataManager;
        this.product = dataManager.getPrdDetail().prd;

        PrdReviewItem rvItem = (PrdReviewItem) item;
        final PrdAs prdas = rvItem.prdAs;
        if (prdas != null) {
            // The first row hides its top divider, so the list does not open with a line.
            topDivider.setVisibility(rvItem.isFirstItem ? View.GONE : View.VISIBLE);
            ratingBar.setRating(prdas.getRate());
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            // With no login session, isMine is false and the review is treated as someone else's.
            final boolean isMine = loginSession != null && prdas.isSameUserInfo(loginSession.getMbrNo());
            bindLike(prdas, loginSession, isMine);
            bindBadges(prdas);
            bindAuthor(prdas);
            bindOption(prdas);
            bindEditButtons(prdas, isMine);
            bindAnswers(prdas);
        }
    }
}
