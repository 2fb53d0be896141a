/*
 * Hosts the product reviews in a nested vertical RecyclerView driven by a ProductReviewAdapter.
 * bindReviews is the entry point: a payload string routes to a single adapter operation (hide
 * popup, show second option, append, trim, replace, clear), while a full bind formats the count,
 * runs the height animation and rebuilds the adapter from the data manager. The adapter position
 * given at creation decides whether the expand animation runs, by comparing it with the first
 * visible row. bindData is empty.
 */
package productreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasStatsInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.List;

import app.binding.RecyclerListBinding;

import app.productholder.BindingAnimHolder;

import productdetail.adapter.ProductDetailAdapter;

import app.review2.ProductReviewAdapter;

import app.res.StringIds;

/**
 * 상품 리뷰 목록 ViewHolder
 */
public class ReviewListViewHolder extends BindingAnimHolder {
    /**
     * Length in milliseconds of the fade animations.
     */
    private final int animDuration = 200;
    ConstraintLayout container;
    PrdAsReviewStatusResponse reviewStatus;
    RecyclerView recyclerView;
    private ProductReviewAdapter reviewAdapter;
    private PrdDetailDataManager dataManager;
    private PrdasStatsInfo statsInfo;
    private ProductDetailAdapter.ReviewHeaderItem reviewItem;
    /**
     * Height recorded on collapse and used as the target on the next expand; while it is 0,
     * expanding animates nothing.
     */
    private int collapsedHeight;

    private boolean isFirstVisibleItem;

    /**
     * Position passed at creation and compared with the outer layout manager's first visible
     * position.
     */
    private int position;

    public ReviewListViewHolder(RecyclerListBinding binding, int position, PublishSubject subject,
                                CompositeDisposable disposables) {
        super(binding, subject, disposables);

        bindViews(binding);
        this.position = position;
        setupViews();
    }

    /**
     * Removes the adapter's static item types before detaching it, and nulls the field so that
     * setupAdapter builds a new one.
     */
    private void clearAdapter() {
        reviewAdapter.removeStaticTypes();
        recyclerView.setAdapter(null);
        reviewAdapter = null;
    }

    private void bindViews(RecyclerListBinding binding) {
        container = binding.contentLayout;
        recyclerView = binding.recyclerView;
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, int position, PublishSubject subject,
                                                 CompositeDisposable disposables) {
        RecyclerListBinding binding =
                RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReviewListViewHolder(binding, position, subject, disposables);
    }

    private void setupViews() {
    }

    /**
     * 상품 리뷰 목록 바인딩
     *
     * @param dataManager 데이터 관리 객체
     * @param payloads    페이로드 데이터
     */
    public void bindReviews(final PrdDetailDataManager dataManager, final PrdItem item, List<Object> payloads) {
        // The cast throws if the item is not a ReviewHeaderItem.
        reviewItem = (ProductDetailAdapter.ReviewHeaderItem) item;
        if (!reviewItem.needBindOrRefresh()) {
            return;
        }

        this.dataManager = dataManager;
        reviewStatus = dataManager.getPrdReviewData();
        // Without review status, nothing is bound and the item is not marked loaded, so a later
        // bind tries again.
        if (reviewStatus == null) {
            return;
        }
        statsInfo = reviewStatus.prdasStatsInfo;

        // Payloads are handled only once an adapter exists; before that, any payload falls through
        // to a full bind. The checks run in this order, so when several names arrive together only
        // the first match is applied.
        if (this.reviewAdapter != null && !payloads.isEmpty()) {
            if (payloads.contains("hide_popup")) {
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                //필터 팝업 숨기기
                this.reviewAdapter.hidePopup();
                return;
            } else if (payloads.contains("show2ndOption")) {
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                //두번째 옵션 표시
                this.reviewAdapter.showSecondOption();
                return;
            } else if (payloads.contains("review_more")) {
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                //상품 리뷰 더 펼치기
                this.reviewAdapter.appendReviews(dataManager.getPrdReviewList());
                // The item is marked loaded here and after a replace, but not after hide, show,
                // trim or clear.
                reviewItem.setLoaded();
                return;
            } else if (payloads.contains("viewLessReviews")) {
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                //상품 리뷰 접기
                this.reviewAdapter.trimReviews();
                return;
            } else if (payloads.contains("replaceReviews")) {
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                //상품 리뷰 새롭게 갈아끼우기
                this.reviewAdapter.replaceReviews(dataManager.getPrdReviewList());
                this.reviewAdapter.updateBestReview(dataManager);
                this.reviewAdapter.updatePvList();
                this.reviewAdapter.refreshFilterItem();

                reviewItem.setLoaded();
                return;
            } else if (payloads.contains("clearReviews")) {
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                //상품 리뷰 클리어
                this.reviewAdapter.removeStaticTypes();
                return;
            }
        }

        // An item that is not yet loaded but finds an adapter already attached, as when a holder
        // is recycled, gets a fresh adapter so no old rows remain.
        if (!reviewItem.isLoaded() && reviewAdapter != null) {
            clearAdapter();
        }

        int totalReviewCount = dataManager.getTotalReviewCount();
        //본품 리뷰 갯수 텍스트
        formatReviewCount(totalReviewCount);

        reviewItem.resetFlag = true;
        // Expands before the adapter rebuild. The height animation runs only if an earlier
        // collapse recorded a height.
        animateHeight(true);
        setupAdapter();

        reviewItem.setLoaded();
    }

    @Override
    public void bindData(final PrdDetailDataManager dataManager, final List<Object> payloads) {

    }

    /**
     * 상품 리뷰 갯수 텍스트 포맷팅
     *
     * @param totalReviewCount 총 리뷰 갯수
     */
    private void formatReviewCount(int totalReviewCount) {
        if (totalReviewCount > 0) {
            String reviewCountText = "";
            try {
                reviewCountText = itemView.getContext().getString(
                        StringIds.reviewCountFormat,
                        new Object[]{TextFormatUtils.formatAmount(new BigDecimal(totalReviewCount))});
            } catch (Exception e) {
            }
        }
    }

    /**
     * 상품 리뷰 어댑터 초기화
     */
    private void setupAdapter() {
        if (reviewAdapter == null) {
            reviewAdapter = new ProductReviewAdapter(subject, disposables);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(reviewAdapter);
        }
        this.reviewAdapter.setDataAndRebuild(dataManager);
    }

    /**
     * 영역 높이 조절 애니메이션
     *
     * @param expand 펼치기 여부
     */
    private void animateHeight(boolean expand) {
        if (dataManager != null && dataManager.getManager() != null) {
            // When no layout manager is available, isFirstVisibleItem keeps its previous value.
            isFirstVisibleItem = dataManager.getManager().findFirstVisibleItemPosition() == position;
        }

        if (dataManager != null && dataManager.getTotalReviewCount() > 0) {
            animateFade(expand);
        }

        if (expand) {
            container.setVisibility(View.VISIBLE);
            if (isFirstVisibleItem && collapsedHeight > 0) {
                animateCollapseOnly(container, 0, collapsedHeight > dataManager.screenY ?
                        dataManager.screenY : collapsedHeight, shortAnimDuration);
            }
        } else {
            collapsedHeight = container.getHeight();
            animateCollapse(container, collapsedHeight > dataManager.screenY ?
                    dataManager.screenY : collapsedHeight, 0, shortAnimDuration);
        }
    }

    /**
     * 높이 변경에 대한 알파 애니메이션
     */
    private void animateFade(boolean expand) {
        if (expand) {
            Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(animDuration);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(animDuration);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }
}
