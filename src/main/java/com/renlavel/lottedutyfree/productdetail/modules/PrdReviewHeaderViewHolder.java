/*
 * Binds the review header row of a product detail list: the review count, the average score, the
 * score, gender and age charts, an expandable review area and a write-review button. The
 * three-argument bindData runs a full bind only while the ReviewItem state is idle and then marks
 * it pending. Named payloads are passed to the existing ReviewAdapter instead of rebinding. The
 * expand/collapse toggle and the write button post their results (MarkFlag, QueryParam or
 * ValueHolder) to the default EventBus. Expansion state is kept on the ReviewItem, so a rebind
 * restores it.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataHolder;
import com.renlavel.lottedutyfree.productdetail.adapter.ListItem;
import com.renlavel.lottedutyfree.productdetail.adapter.ReviewAdapter;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasStatsInfo;
import com.renlavel.lottedutyfree.productdetail.data.review.ResPrdas;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.model.MarkFlag;
import com.renlavel.lottedutyfree.productdetail.ReviewItem;
import com.renlavel.lottedutyfree.productdetail.views.review.BarChart;
import com.renlavel.lottedutyfree.productdetail.views.review.GenderBar;
import com.renlavel.lottedutyfree.util.TextFormatter;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.ValueHolder;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

// STUDY_NOTE 리뷰정보 헤더

// STUDY_NOTE 이 ViewHolder는 상품별 리뷰 통계를 표시하고,
// 상품 리뷰 작성 시 prdasRegNew 페이지 보여주기 담당
public class PrdReviewHeaderViewHolder extends PrdModuleViewHolder {

    /**
     * Clicks on this toggle only show or hide genderAgeCahrtGroup; the chart values themselves are
     * bound in bindData.
     */
    @BindView(R.id.b_gen_age_toggle)
    ToggleImageView genderAgesChartToggle; // STUDY_NOTE toggle 멤버 변수

    @BindView(R.id.group_bar_chart)
    Group genderAgeCahrtGroup;

    @BindView(R.id.chart_age)
    BarChart prdReviewAgeBarChart;

    @BindView(R.id.bar_chart)
    BarChart ratingBarChart;

    @BindView(R.id.male_bar)
    GenderBar maleBar;

    @BindView(R.id.female_bar)
    GenderBar femaleBar;

    @BindView(R.id.top_container)
    View titleContainer;

    /**
     * initContentsToggle registers titleContainer as this toggle's click delegate view, and its
     * listener drives toggleContents.
     */
    @BindView(R.id.toggle_btn)
    ToggleImageView prdReviewContentsToggle;

    /**
     * Its height is animated by toggleContents: from 0 up on expand, and down to 0 on collapse.
     */
    @BindView(R.id.container)
    ConstraintLayout prdReviewContainer;

    @BindView(R.id.container_rating)
    ConstraintLayout prdReviewRatingContainer;

    /**
     * Shows the average score in the title row; animateRatingTop fades it out while the contents
     * are expanded and back in when they collapse.
     */
    @BindView(R.id.container_top_rating)
    View ratingContainerTop;

    @BindView(R.id.no_registered_review)
    View noRegisteredReview;

    @BindView(R.id.review_count_top)
    TextView tvReviewCnt;

    @BindView(R.id.review_point)
    TextView tvReviewPoint;

    @BindView(R.id.review_point_top)
    TextView reviewPointTop;


    @BindView(R.id.iv_star)
    ImageView ivStarIcon;

    @BindView(R.id.container_write_review)
    FrameLayout tvWriteReviewContainer;

    @BindView(R.id.tv_write_review)
    TextView tvWriteReview;

    @BindView(R.id.review_recycler_view)
    RecyclerView reviewRecyclerView;

    /**
     * This is the ListItem cast to ReviewItem. Its expanded flag is written by the contents toggle
     * and read back on the next bindData, so the open or closed state survives rebinding.
     */
    private ReviewItem reviewState; //STUDY_NOTE 상태 확인 - isIdle, isPending, markPending
    /**
     * Created lazily in initReviewList and dropped by releaseAdapter on a non-pending full bind;
     * the payload branches in bindData use it only when it is non-null.
     */
    private ReviewAdapter reviewAdapter; // 리뷰 관리
    /**
     * Compared with the list's first visible item position to decide whether expanding should
     * animate.
     */
    private int headerPosition; // visibility 확인용
    private PrdDetailDataHolder detailInfo; // 제품 상세 정보(제품 상세 페이지 - 특정 제품 리뷰 중재 역할)
    private Prd prd;
    private PrdasStatsInfo statsInfo; // 해당 제품 리뷰 통계 저장하기 위함
    /**
     * Recorded from the container's height at collapse time and used as the target of the next
     * expand animation; it stays 0 until the first collapse, so an earlier expand just shows the
     * container without animating.
     */
    private int contentHeight; // 리뷰 콘텐츠 영역의 높이
    /**
     * Keeps its previous value when detailInfo or its layout manager is null.
     */
    private boolean isItemVisible;
    /**
     * Set in bindData when there are at least 10 reviews; it decides both whether the charts are
     * bound and whether the rating container is shown.
     */
    private boolean hasEnoughReviews = false;

    /**
     * Only wires listeners and chart labels, once per holder; no data is shown until bindData
     * runs.
     */
    public PrdReviewHeaderViewHolder(View itemView, int headerPosition) {
        super(itemView);
        this.headerPosition = headerPosition; // 해당 ViewHolder가 할당된 포지션

        initContentsToggle();
        initGenderToggle();
        initAgeLabels();
        initWriteReview();
        initRatingLabels();
    }

    // 리뷰 어댑터 해제
    private void releaseAdapter() {
        // Static items are removed before the adapter is detached, and the field is nulled so that
        // initReviewList builds and attaches a new adapter.
        reviewAdapter.removeStaticItems();
        reviewRecyclerView.setAdapter(null);
        reviewAdapter = null;
    }

    // STUDY_NOTE ViewHolder 생성
    public static RecyclerView.ViewHolder create(ViewGroup parent, int headerPosition) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate( R.layout.product_detail_review_header, parent, false);
        return new PrdReviewHeaderViewHolder(rootView, headerPosition);
    }

    // 연령별 chart 값 설정 - stats int / 100.0f
    private void bindAgeChart(PrdasStatsInfo statsInfo) {
        // Stats are integers scaled by 100, so 35 becomes 0.35; the five groups are passed in
        // order 00 to 04, matching the label order set in initAgeLabels.
        prdReviewAgeBarChart.setValues(statsInfo.ageGrpSts00 / 100f, statsInfo.ageGrpSts01 / 100f, statsInfo.ageGrpSts02 / 100f, statsInfo.ageGrpSts03 / 100f, statsInfo.ageGrpSts04 / 100f);
    }

    // 연령 리뷰 평가 chart 라벨 설정
    private void initAgeLabels() {
        String[] ageLabels = itemView.getContext().getResources().getStringArray(R.array.age_legends);
        prdReviewAgeBarChart.setLabels(ageLabels);
    }

    // 성별/연령 chart toggle 클릭했을 때
    private void initGenderToggle() {
        genderAgesChartToggle.setListener(new ToggleImageView.OnToggleListener() {
            @Override
            public void onToggle(boolean isExpanded) {
                genderAgeCahrtGroup.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            }
        });
    }
    // 리뷰 내용 펼치기/닫기 toggle
    private void initContentsToggle() {
        prdReviewContentsToggle.setClickDelegateView(titleContainer);
        prdReviewContentsToggle.setListener(new ToggleImageView.OnToggleListener() {
            @Override
            public void onToggle(boolean isExpanded) {
                EventBus.getDefault().post(new MarkFlag(isExpanded));
                if (reviewState != null) {
                    reviewState.expanded = isExpanded;
                }
                toggleContents(isExpanded);
                if (isExpanded) {
                    // Analytics events differ only by direction: expand or close.
                    LotteApplication.getInstance().sendGaEvent("MO_상품상세", "상품평 펼쳐보기", "상품평 펼쳐보기");
                } else {
                    LotteApplication.getInstance().sendGaEvent("MO_상품상세", "상품평 닫기", "상품평 닫기");
                }
            }
        });
    }

    // 리뷰 등록 영역 click 리스너
    private void initWriteReview() {
        tvWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to a login URL that returns to the referrer URL for
                // this product, posted as a QueryParam with position 1003.
                if(!LotteApplication.getInstance().isLoggedIn()){
                    String loginUrl = ServerUrls.buildLoginUrlWithReturn(tvWriteReview.getContext(), buildReferrerUrl(prd));
                    QueryParam queryParam = new QueryParam(loginUrl);
                    queryParam.setPosition(1003);
                    EventBus.getDefault().post(queryParam);
                } else {
                    ReviewHeaderResponse reviewHeader = detailInfo.getReviewHeader();
                    ResPrdas prdas = detailInfo.getResPrdas();
                    // A missing prdas or ordYn counts as "N", so ordered is then false.
                    String ordYn = prdas != null && prdas.ordYn != null ? prdas.ordYn : "N";
                    boolean ordered = "Y".equalsIgnoreCase(ordYn);
                    // Writing is allowed for buyers, or for non-buyers when nbuyrPrdasUseYn is
                    // "Y". Example: ordYn "N" with nbuyrPrdasUseYn "N" posts the not-writable
                    // message and stops here.
                    if ((prdas == null || !"Y".equalsIgnoreCase(prdas.nbuyrPrdasUseYn)) && !ordered) {
                        String message = itemView.getContext().getString(R.string.product_detail_review_write_no_order_not_writable);
                        EventBus.getDefault().post(new ValueHolder(message));
                        return;
                    }

                    // Both counts arrive as strings: the delivered-order count and the count of
                    // reviews already registered.
                    int ordCount = Integer.parseInt(prdas.prdDlvFinCnt);
                    int regCount = Integer.parseInt(prdas.prdasRegCnt);
                    // A buyer gets one review per delivered order. With 2 delivered and 2
                    // registered the write is refused; with 2 delivered and 1 registered it
                    // continues.
                    if (ordCount <= regCount && ordered) {
                        String message = itemView.getContext().getString(R.string.product_detail_review_write_order_write_once);
                        EventBus.getDefault().post(new ValueHolder(message));
                        return;
                    }

                    // A non-buyer who already has a review is refused. The message is the
                    // per-order one if any delivery exists, otherwise the no-order one.
                    if (regCount >= 1 && !ordered) {
                        String message = ordCount > 0 ?
                                itemView.getContext().getString(R.string.product_detail_review_write_order_write_once)
                                : itemView.getContext().getString(R.string.product_detail_review_write_no_order_write_once);
                        EventBus.getDefault().post(new ValueHolder(message));
                        return;
                    }

                    // The 13 %s placeholders must stay in the same order as the 13 arguments.
                    // prd.getPrdOptNo() fills two of them. Values are inserted as they are, the
                    // option group names URL-encoded.
                    String baseUrl = ServerUrls.getBaseUrl(itemView.getContext(),true);
                    // 상품 리뷰 등록 url
                    String reviewUrl = baseUrl + String.format("product/prdasRegNew?prdNo=%s&prdOptNo=%s&erpPrdNo=%s&prdTpSctCd=%s&prdasNo=&sortSeqTp=" +
                                    "01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdasRegCnt=%s&prdDlvFinCnt=%s&ordYn=" +
                                    "%s&prdSimpleInfo.prdOptNo=%s&prdChocOptCnt=%s&dvcCd=%s&prdOptYnChk=%s&sortSeqSct=01&regPrdOptGrpNm1=%s&regPrdOptGrpNm2=%s",
                            prd.prdNo, prd.getPrdOptNo(), prd.erpPrdNo, prd.prdTpSctCd, prdas.prdasRegCnt, prdas.prdDlvFinCnt,
                            prdas.ordYn, prd.getPrdOptNo(), prd.prdChocOpt.prdChocOptCnt, reviewHeader.dvcCd,
                            reviewHeader.prdOptYnChk, Uri.encode(prd.prdChocOpt.prdOptGrpNm1), Uri.encode(prd.prdChocOpt.prdOptGrpNm2));
                    // The registration page is opened by posting the URL as a QueryParam; unlike
                    // the login case, no position is set.
                    EventBus.getDefault().post(new QueryParam(reviewUrl));
                }
            }
        });
    }

    // 여성/남성 막대 값 설정
    private void bindGenderBars(PrdasStatsInfo statsInfo) {
        // The female bar is highlighted when it is non-zero and at least equal to the male value,
        // while the male bar needs a strict majority. So a 50/50 split highlights only the female
        // bar.
        int female = statsInfo.genSctSts02;
        femaleBar.setPercent(female > 0 && female >= statsInfo.genSctSts01, statsInfo.genSctSts02 / 100f);

        int male = statsInfo.genSctSts01;
        maleBar.setPercent(male > 0 && male > statsInfo.genSctSts02, statsInfo.genSctSts01 / 100f);
    }

    // toggle 상태와 리뷰 개수에 따른 '등록된 리뷰 없음' visibility
    private void updateNoReviewView(boolean isExpanded, int reviewCount) {
        // The empty-state view appears only when the contents are expanded and there are no
        // reviews.
        noRegisteredReview.setVisibility(isExpanded && reviewCount <= 0 ?  View.VISIBLE : View.GONE);
    }
    // 평점 setting
    private void setPointText(float reviewPoint) {
        // Locale.ENGLISH keeps a dot as the decimal separator; for example, 4.36 is shown as
        // "4.4".
        tvReviewPoint.setText(String.format(Locale.ENGLISH, "%.1f", reviewPoint));
    }

    private void initRatingLabels() {
        String[] ratingLabels = itemView.getContext().getResources().getStringArray(R.array.rating_legends);
        ratingBarChart.setLabels(ratingLabels);
    }

    // 평점별 chart 값 설정 - stats int / 100.0f
    private void bindRatingChart(PrdasStatsInfo statsInfo) {
        // Scores go from 5 down to 1, so the first bar holds the five-star share, again scaled by
        // 100.
        ratingBarChart.setValues(statsInfo.prdasScrSts05 / 100f, statsInfo.prdasScrSts04 / 100f, statsInfo.prdasScrSts03 / 100f, statsInfo.prdasScrSts02 / 100f, statsInfo.prdasScrSts01 / 100f);
    }

    // 상단 평균 평점 표시
    private void showRatingTop(float reviewPoint) {
        // On every bind the view is made visible with alpha 1; toggleContents, which runs
        // afterwards, then decides whether to fade it.
        ratingContainerTop.setVisibility(View.VISIBLE);
        ratingContainerTop.setAlpha(1f);
        reviewPointTop.setText(String.format(Locale.ENGLISH, "%.1f", reviewPoint));
    }

    // 리뷰 개수 표시
    private void setReviewCount(int reviewAllCount) {
        // Counts above zero are grouped by TextFormatter and wrapped in the header-count string.
        // Zero, negative counts or any exception while formatting leave the text empty.
        if (reviewAllCount > 0) {
            try {
                BigDecimal decimal = new BigDecimal(reviewAllCount);
                String formatNum = TextFormatter.formatDecimal(decimal);
                String bracket = itemView.getContext().getString(R.string.product_detail_qna_header_count, formatNum);
                tvReviewCnt.setText(bracket);
            } catch (Exception e) {
                tvReviewCnt.setText("");
            }
        } else {
            tvReviewCnt.setText("");
        }
    }

    // ReviewAdapter 초기화 관련 메서드
    private void initReviewList() {
        // The adapter is configured and attached only the first time; later binds just hand the
        // new detailInfo to the same adapter. Nested scrolling and item animations are turned off
        // for the inner list.
        if (reviewAdapter == null) {
            reviewAdapter = new ReviewAdapter(itemView.getContext());
            reviewRecyclerView.setNestedScrollingEnabled(false);
            reviewRecyclerView.setItemAnimator(null);
            reviewRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            reviewRecyclerView.setAdapter(reviewAdapter);
            reviewAdapter.bindData(detailInfo);
        } else {
            reviewAdapter.bindData(detailInfo);
        }
    }

    /**
     * 리뷰 콘텐츠를 인자로 들어온 boolean 값에 따라 toggle 시키는 메서드
     * @param isExpanded: visibility 관리 위한 변수
     */
    private void toggleContents(boolean isExpanded) {
        // With no detailInfo the count is taken as 0, which hides the top rating and allows the
        // empty-state view.
        int reviewCount = detailInfo != null ? detailInfo.getReviewAllCount() : 0;

        // STUDY_NOTE 첫 번째로 보이는 아이템의 위치로 헤더가 보이는지 확인
        if (detailInfo != null && detailInfo.getLayoutManager() != null) {
            // Expand only animates when the header itself is the first visible row.
            isItemVisible = detailInfo.getLayoutManager().findFirstVisibleItemPosition() == headerPosition;
        }

        // With no reviews the top rating is hidden at once instead of being faded.
        if (reviewCount <= 0) {
            ratingContainerTop.setVisibility(View.GONE);
        } else {
            animateRatingTop(isExpanded);
        }

        // updateRatingVisibility can show the empty-state view while collapsed; updateNoReviewView
        // runs next and sets the final visibility from the expanded state.
        updateRatingVisibility(reviewCount);
        updateNoReviewView(isExpanded, reviewCount);

        if (isExpanded) {
            prdReviewContainer.setVisibility(View.VISIBLE);;
            // The expand height is capped at detailInfo.totalMarker. For example, contentHeight
            // 1200 with totalMarker 800 animates from 0 to 800.
            if (isItemVisible && contentHeight > 0) {
                animateHeight(prdReviewContainer, 0, contentHeight > detailInfo.totalMarker ? detailInfo.totalMarker : contentHeight, defaultDuration);
            }
        } else {
            // The current height is saved before collapsing so the next expand can reuse it; the
            // collapse starts from the same capped value.
            contentHeight = prdReviewContainer.getHeight();
            animateCollapse(prdReviewContainer, detailInfo != null && contentHeight > detailInfo.totalMarker ? detailInfo.totalMarker  : contentHeight, 0, defaultDuration);
        }
    }

    /**
     * 상단 평점 영역 fade 애니메이션
     * @param isExpanded
     */
    private void animateRatingTop(boolean isExpanded) {
        // Collapsed: fade the average in over 200 ms. Expanded: fade it out and set it to GONE
        // when the animation ends.
        if (!isExpanded) {
            Animation alphaAnim = new AlphaAnimation(0f, 1f);
            alphaAnim.setDuration(200);
            alphaAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ratingContainerTop.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The view is made visible before starting the animation so the fade-in can be seen.
            ratingContainerTop.setVisibility(View.VISIBLE);
            ratingContainerTop.setAnimation(alphaAnim);
            ratingContainerTop.startAnimation(alphaAnim);
        } else {
            Animation alphaAnim = new AlphaAnimation(1f, 0f);
            alphaAnim.setDuration(200);
            alphaAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ratingContainerTop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ratingContainerTop.setAnimation(alphaAnim);
            ratingContainerTop.startAnimation(alphaAnim);
        }
    }

    private void updateRatingVisibility(int reviewCount) {
        // The rating container follows hasEnoughReviews, and its visibility is changed only when
        // it differs from the required state.
        if (hasEnoughReviews && prdReviewRatingContainer.getVisibility() == View.GONE) {
            prdReviewRatingContainer.setVisibility(View.VISIBLE);
        } else if (!hasEnoughReviews && prdReviewRatingContainer.getVisibility() == View.VISIBLE)
            prdReviewRatingContainer.setVisibility(View.GONE);

        // Shown for zero reviews no matter whether the contents are expanded.
        if (noRegisteredReview.getVisibility() == View.GONE && reviewCount <= 0) {
            noRegisteredReview.setVisibility(View.VISIBLE);
        } else if (reviewCount > 0 && noRegisteredReview.getVisibility() == View.VISIBLE) {
            noRegisteredReview.setVisibility(View.GONE);
        }
    }

    /**
     * 리뷰 정보를 바인딩합니다.
     * @param dataHolder 제품 상세 정보 홀더
     * @param item 리스트 아이템
     * @param payloads 페이로드
     */
    // STUDY NOTE 상태에 따라 view를 update 하기 위함
    public void bindData(PrdDetailDataHolder dataHolder, ListItem item, List<Object> payloads) {
        // 상태 검증
        this.reviewState = (ReviewItem) item;
        //STUDY_NOTE 해당 작업이 idle 상태에서만 수행될 수 있도록 제한
        if (!reviewState.isIdle()) return;
        // Reached only for an idle state. Fields are refreshed from dataHolder before any payload
        // handling, so the adapter calls below see current data.
        this.detailInfo = dataHolder; // 제품 상세 페이지의 정보
        this.prd = dataHolder.getProductDetail().prd;
        this.statsInfo = dataHolder.getPrdasStatsInfo(); // 리뷰 통계 가져오기
        // Without stats nothing is bound and markPending is never reached, so the state stays idle
        // for the next bind.
        if (this.statsInfo == null) return;

        // Payloads are checked in a fixed order and the first match wins. Each match returns
        // early, skipping the full bind and leaving the state idle.
        if (reviewAdapter != null && !payloads.isEmpty()) {
            if (payloads.contains("hide_popup")) {
                reviewAdapter.hideQueryPopup();
                return;
            }
            if (payloads.contains("show2ndOption")) {
                reviewAdapter.showSecondOption();
                return;
            }
            if (payloads.contains("review_more")) {
                // Adds the current list from detailInfo to the reviews already shown.
                reviewAdapter.appendReviews(detailInfo.getAsList());
                return;
            }
            if (payloads.contains("viewLessReviews")) {
                reviewAdapter.trimReviews();
                return;
            }
            // Replaces all reviews, then refreshes the query item so it reflects the new list.
            if (payloads.contains("replaceReviews")) {
                reviewAdapter.replaceReviews(detailInfo.getAsList());
                reviewAdapter.refreshQueryItem();
                return;
            }
            if (payloads.contains("clearReviews")) {
                reviewAdapter.removeStaticItems();
                return;
            }
        }

        // A full bind on a non-pending state rebuilds the adapter, because initReviewList creates
        // a new one after the release.
        if (!reviewState.isPending() && reviewAdapter != null) {
            // 대기 상태가 아니면 기존 어댑터 해제
            releaseAdapter();
        }

        int reviewCount = dataHolder.getReviewAllCount();

        setReviewCount(reviewCount);

        // For example, 9 reviews leave the charts unbound and the rating container hidden, while
        // 10 show both.
        hasEnoughReviews = reviewCount >= 10;

        // Shown on every full bind; toggleContents may fade it out right after if the contents are
        // expanded.
        showRatingTop(statsInfo.avgScr);

        if (hasEnoughReviews) {
            setPointText(statsInfo.avgScr);
            bindRatingChart(statsInfo);
            bindGenderBars(statsInfo);
            bindAgeChart(statsInfo);
        }

        // The toggle icon is restored from the saved state before toggleContents applies the same
        // state to the layout.
        prdReviewContentsToggle.setToggle(reviewState.expanded);
        toggleContents(reviewState.expanded);
        updateNoReviewView(reviewState.expanded, reviewCount);
        // Runs after detailInfo is assigned, so the adapter receives this bind's data.
        initReviewList();
        //STUDY NOTE) 리뷰 상태를 업데이트했으므로 이후 작업이 중복되지 않도록 상태를 '진행중'으로 변경.
        reviewState.markPending();
    }

    /**
     * This overload does nothing; binding goes through the three-argument version that takes the
     * ListItem.
     */
    @Override
    public void bindData(PrdDetailDataHolder detailInfo, List<Object> payloads) {}
}
