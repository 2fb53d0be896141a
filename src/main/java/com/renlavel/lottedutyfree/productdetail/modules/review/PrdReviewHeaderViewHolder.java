/*
 * Binds the review section header of the product detail list, which hosts a vertical RecyclerView
 * of reviews driven by PrdReviewAdapter. bindData reads the review status from
 * PrdDetailDataManager and sends known payload strings to targeted adapter calls. Otherwise it
 * rebuilds or reuses the adapter, marks the header open, runs the open path of animateContainer
 * and marks the item loaded. The header item's needBindOrRefresh and loaded flags decide how much
 * work each bind does. Opening and closing use expand and collapse on the review container, with
 * the height capped at the manager's screenY.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import adapter.PrdReviewAdapter;
import callback.ModuleCallback;
import event.EventPublisher;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.PrdDetailModuleListAdapter;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasStatsInfo;
import com.renlavel.lottedutyfree.productdetail.inneritems.InnerItem;
import com.renlavel.lottedutyfree.productdetail.modules.BaseViewHolder;
import com.renlavel.lottedutyfree.util.NumberFormatUtil;

import java.math.BigDecimal;
import java.util.List;

public class PrdReviewHeaderViewHolder extends BaseViewHolder {

    private final int maxHeight = 200;
    /**
     * Container height captured on collapse and reused as the expand target when the header
     * reopens; it stays 0 until the first collapse, and at 0 no expansion runs.
     */
    private int savedHeight;
    private PrdReviewAdapter reviewAdapter;
    private PrdDetailDataManager dataManager;
    @BindView
    ConstraintLayout prdReviewContainer;
    @BindView
    RecyclerView reviewRecyclerView;

    @Nullable
    PrdAsReviewStatusResponse reviewStatus;
    @Nullable
    private PrdasStatsInfo statsInfo;

    private PrdDetailModuleListAdapter.PrdReviewheaderItem headerItem;
    /**
     * True when this header is the first visible row of the manager's layout manager; only then
     * does reopening animate.
     */
    private boolean isFirstVisible;
    /**
     * Adapter position given at creation, compared with the first visible position.
     */
    private int position;

    public PrdReviewHeaderViewHolder(View itemView, final int position, EventPublisher<String> callback, ModuleCallback mediaCallback) {
        super(itemView, callback, mediaCallback);
        this.position = position;
        this.init();
    }

    private void init() {
    }

    /**
     * Needs a non-null reviewAdapter, which the caller checks. Detaching it from the recycler view
     * before dropping it lets setupAdapter build a fresh one.
     */
    private void releaseAdapter() {
        reviewAdapter.clear();
        reviewRecyclerView.setAdapter(null);
        reviewAdapter = null;
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, int position,
                                                 EventPublisher<String> callback, ModuleCallback mediaCallback) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_review_header, parent, false);
        return new PrdReviewHeaderViewHolder(view, position, callback, mediaCallback);
    }

    /**
     * Formats the count with NumberFormatUtil and builds the count string only when count > 0; any
     * exception is caught, so a formatting error cannot stop binding.
     */
    private void showReviewCount(int count) {

        try {
            if (count > 0) {
                String countStr = NumberFormatUtil.format(new BigDecimal(count));
                String countQnA = itemView.getContext().getString(R.string.product_detail_qna_header_count, countStr);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The recycler view is configured only when the adapter is created: nested scrolling is off so
     * this inner list does not send nested scrolls to its parent, and no item animator runs on
     * changes.
     */
    private void setupAdapter() {
        if (reviewAdapter == null) {
            reviewAdapter = new PrdReviewAdapter(itemView.getContext(), eventPublisher, moduleCallback);
            reviewRecyclerView.setNestedScrollingEnabled(false);
            reviewRecyclerView.setItemAnimator(null);
            reviewRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            reviewRecyclerView.setAdapter(reviewAdapter);
        }

        // Data is rebound on every call, whether the adapter is new or reused.
        reviewAdapter.bindData(dataManager);

    }

    private void animateContainer(boolean isOpen) {
        // The first-visible check needs the manager's layout manager; without one, isFirstVisible
        // keeps its previous value.
        if (dataManager != null && dataManager.getManager() != null) {
            isFirstVisible = dataManager.getManager().findFirstVisibleItemPosition() == position;
        }

        // The count fade runs only when the manager reports reviews; a null manager counts as 0.
        if ((dataManager != null ? dataManager.getTotalReviewCount() : 0) > 0) {
            fadeReviewCount(isOpen);
        }

        if (isOpen) {
            prdReviewContainer.setVisibility(View.VISIBLE);
            // Expands from 0 to savedHeight capped at screenY: a savedHeight of 2400 with screenY
            // 1920 expands to 1920. With no saved height the container is only made visible.
            if (isFirstVisible && savedHeight > 0) {
                expand(prdReviewContainer, 0, (savedHeight > dataManager.screenY) ? dataManager.screenY : savedHeight, animationListener);
            }
        } else {
            // The height is saved before collapsing so a later open can animate back to it; for
            // example 800 under screenY 1920 collapses from 800 to 0.
            savedHeight = prdReviewContainer.getHeight();
            collapse(prdReviewContainer, (savedHeight > dataManager.screenY) ? dataManager.screenY : savedHeight, 0, animationListener);
        }
    }

    /**
     * Builds a 200 ms alpha animation that fades out (1 to 0) when opening and fades in (0 to 1)
     * when closing; its listeners take no action.
     */
    private void fadeReviewCount(boolean isOpen) {

        Animation a;
        if (isOpen) {
            a = new AlphaAnimation(1.00f, 0.00f);
            a.setDuration(200);
            a.setAnimationListener(new Animation.AnimationListener() {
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
            a = new AlphaAnimation(0.00f, 1.00f);
            a.setDuration(200);
            a.setAnimationListener(new Animation.AnimationListener() {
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

    public void bindData(PrdDetailDataManager dataManager, InnerItem item, @NonNull List<Object> payloads) {
        // The cast expects a PrdReviewheaderItem; any other InnerItem throws ClassCastException.
        this.headerItem = (PrdDetailModuleListAdapter.PrdReviewheaderItem) item;

        // Items that report no need to bind or refresh skip all work, including payload handling.
        if (!headerItem.needBindOrRefresh()) {
            return;
        }

        this.dataManager = dataManager;
        this.reviewStatus = dataManager.getPrdReviewData();
        // Without review data the holder keeps its previous views and the item is not marked
        // loaded.
        if (reviewStatus == null) return;
        statsInfo = reviewStatus.prdasStatsInfo;

        // Payloads are checked in a fixed order and only the first match runs, each returning
        // early. They need an existing adapter, so on a first bind they fall through to the full
        // setup.
        if (reviewAdapter != null && !payloads.isEmpty()) {
            if (payloads.contains("hide_popup")) {
                reviewAdapter.cancelReviewOptionPopup();
                return;
            } else if (payloads.contains("show2ndOption")) {
                reviewAdapter.showSecondOption();
                return;
            } else if (payloads.contains("review_more")) {
                // review_more appends the manager's current list and marks the item loaded, while
                // replaceReviews below replaces the items.
                reviewAdapter.addItems(this.dataManager.getPrdReviewList());
                headerItem.setLoaded();
                return;
            } else if (payloads.contains("viewLessReviews")) {
                reviewAdapter.viewLessReviews();
                return;
            } else if (payloads.contains("replaceReviews")) {

                // Replacing items also points the adapter at the current manager and refreshes its
                // rows and filter header.
                reviewAdapter.setItems(this.dataManager.getPrdReviewList());
                reviewAdapter.setDataManager(this.dataManager);
                reviewAdapter.refresh();
                reviewAdapter.refreshReviewFilterHeader();
                headerItem.setLoaded();
                return;

            } else if (payloads.contains("clearReviews")) {
                reviewAdapter.clear();
                return;
            }
        }

        // An item that is not yet loaded gets a fresh adapter instead of reusing the rows of a
        // recycled holder.
        if (!headerItem.isLoaded() && reviewAdapter != null) {
            releaseAdapter();
        }

        showReviewCount(dataManager.getTotalReviewCount());

        // init setting
        headerItem.isOpen = true;

        // Open path: the container becomes visible, and it expands only if this header is first
        // visible and a height was saved.
        animateContainer(true);

        setupAdapter();

        // Marked loaded last, so a later bind without payloads keeps the adapter instead of
        // releasing it.
        headerItem.setLoaded();
    }

    @Override
    public void bindModule(PrdDetailDataManager dataManager, @NonNull List<Object> payloads) {

    }
}
