/*
 * Binds one product review into a reused list row and handles what the row can do: expand and
 * collapse long text, switch between the translated and original text, recommend, hide and edit.
 * bindItem is the entry point. It stores the data manager, product and review in fields and runs
 * the bind helpers in a fixed order; click handlers and network callbacks later read those same
 * fields. Text height is measured only after layout, by posting to the review TextView, and the
 * measured height decides whether the three-line limit, the see-more label and the container
 * clicks apply. Recommend and hide calls go through ApiRequest, are passed to the data manager's
 * cancelOnDestroy, and report back by updating the row or by posting EventBus events such as
 * toasts, list refreshes and web page requests.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.AppContextProvider;
import com.renlavel.lottedutyfree.common.CommonFlags;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasAnsInfoList;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.inneritems.InnerItem;
import com.renlavel.lottedutyfree.productdetail.inneritems.ReviewInnerItem;
import com.renlavel.lottedutyfree.reorganization.common.ItemSpaceDecoration;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.util.DebugLog;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.renlavel.lottedutyfree.config.viewholder.BaseViewHolder;

import reviewadapter.AnswerAdapter;
import reviewadapter.ImageAdapter;
import reviewadapter.OpenImageAdapter;

import retrofit2.Call;
import retrofit2.Response;

import events.ReviewHiddenEvent;
import events.ToastEvent;

import touch.TouchHelper;

import network.ServiceManager;
import network.ApiRequest;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;

import org.greenrobot.eventbus.EventBus;
import api.AppService;

import viewutil.ViewHelper;
import webpage.WebPageEvent;
import reviewlist.RefreshReviewListEvent;
import eventdata.EventBuilder;
import callback.TextCallback;
import factory.ViewFactory;

public abstract class PrdReviewItemViewHolderBase extends BaseViewHolder {
    private static final String TAG = "PrdReviewItemViewHolderBase";
    @BindView
    @Nullable
    ConstraintLayout likeAndShare;
    @BindView
    @Nullable
    LinearLayout likeContainer;
    @BindView
    @Nullable
    RecyclerView recyclerview;
    @BindView
    @Nullable
    RecyclerView recyclerViewAns;
    @BindView
    @Nullable
    RecyclerView recyclerviewOpen;
    @BindView
    @Nullable
    TextView tvReview;
    @BindView
    BaseRatingBar starRatingView;
    @BindView
    @Nullable
    TextView tvMore;
    @BindView
    @Nullable
    ImageView ivLike;
    @BindView
    @Nullable
    TextView numberOfLike;
    @BindView
    @Nullable
    TextView tvHelp;
    @BindView
    @Nullable
    TextView tvTranslate;
    @BindView
    TextView tvOption;
    @BindView
    TextView tvGender;
    @BindView
    TextView tvAge;
    @BindView
    View viewVertical1;
    @BindView
    View viewVertical2;

    @BindView
    TextView tvNick;
    @BindView
    TextView tvId;
    @BindView
    TextView tvRegDay;
    @BindView
    View viewVertical3;
    @BindView
    View viewVertical4;
    @BindView
    TextView tvRealBuy;
    @BindView
    ViewGroup btnContainer;
    @BindView
    ViewGroup clTvEditContainer;
    @BindView
    ViewGroup clTvDisableContainer;
    @BindView
    View containerUserInfo2;
    @BindView
    Guideline guideTop;
    @BindView
    @Nullable
    View topDivider;
    @BindView
    @Nullable
    ViewGroup tvReviewContainer;
    @BindView
    View viewUnder;

    private final String placeholderText = "예시상점을 추천합니다.\n";
    private static final int backgroundColor = Color.parseColor("#f3f5f9");
    /**
     * Set on each bindItem call and read later by click handlers, the edit page URL and the
     * network requests, so they refer to the latest binding.
     */
    protected PrdDetailDataManager dataManager;
    protected Prd prd;
    private ImageAdapter imageAdapter;
    private OpenImageAdapter openImageAdapter;
    private AnswerAdapter answerAdapter;
    /**
     * Review of the current binding. toggleReviewExpanded reads it, and the recommend callback
     * compares against it by identity to tell whether the row still shows the review it
     * recommended.
     */
    private PrdAs review;
    /**
     * Guards the one-time attach-state listener on recyclerviewOpen. The holder is reused across
     * bindings and expansions, and without the flag each expansion would add one more listener and
     * one more recycled event per detach.
     */
    private boolean openListDetachListenerAdded;
    /**
     * Top margin of likeAndShare as inflated, captured on the first bindAnswers call before the
     * no-answer branch overwrites it with 15dp, so a later binding with answers can restore it;
     * null means not captured yet.
     */
    private Integer likeAndShareTopMargin;

    /**
     * The 15dp item spacing is added once here rather than on bind, because decorations accumulate
     * and a reused holder would gain one more spacing per bind.
     */
    public PrdReviewItemViewHolderBase(View itemView) {
        super(itemView);
        if (recyclerview != null) {
            recyclerview.addItemDecoration(new ItemSpaceDecoration(DisplayUtil.dpToPx(itemView.getContext(), 15.0F)));
        }
    }

    /**
     * Same spacing setup as the other constructor; the text callback and view factory go to the
     * base class, and the inherited viewFactory is later handed to OpenImageAdapter.
     */
    public PrdReviewItemViewHolderBase(View itemView, TextCallback<String> textCallback, ViewFactory viewFactory) {
        super(itemView, textCallback, viewFactory);
        if (recyclerview != null) {
            recyclerview.addItemDecoration(new ItemSpaceDecoration(DisplayUtil.dpToPx(itemView.getContext(), 15.0F)));
        }
    }

    /**
     * Gives the review text block a fixed 15dp top margin; called from bindItem and both branches
     * of toggleReviewExpanded whenever the image list for that state is hidden.
     */
    private void resetTopMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvReviewContainer.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dpToPx(itemView.getContext(), 15.0F);
        tvReviewContainer.setLayoutParams(layoutParams);
    }

    /**
     * The negative button only closes the dialog; the positive one sends the hide request for the
     * review passed in, which is the review captured when the hide button's listener was set.
     */
    private void showHideConfirmDialog(PrdAs review) {
        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
        builder.setNegativeButton(R.string.product_detail_review_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton(R.string.product_detail_review_positive_confrim, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestHideReview(review);
            }
        });
        builder.setMessage(R.string.product_detail_review_hide_confirm);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onRecommendClicked(PrdAs prdAs) {
        requestRecommend(prdAs);
    }

    /**
     * Underlines the whole label. toString() of the spanned text still gives the plain message,
     * which the translate click handler compares with the two label strings to know which text is
     * showing.
     */
    private void setUnderlinedText(String message) {
        SpannableString spanText = new SpannableString(message);
        spanText.setSpan(new UnderlineSpan(), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTranslate.setText(spanText);
    }

    /**
     * Does nothing until the review header response is loaded, since the device code and option
     * flag come from it; the finished URL is posted on EventBus as a WebPageEvent.
     */
    private void openEditPage(PrdAs review) {
        ReviewHeaderResponse headerResponse = dataManager.getReviewHeaderResponse();
        if (headerResponse == null) {
            return;
        }
        // Values fill the %s slots strictly by position. A new query parameter needs an argument
        // at the matching place, and a null field is written as the text "null". The option group
        // names are URL-encoded.
        String url = AppContextProvider.getBaseUrl(itemView.getContext(), true) + String.format("product/prdasRegNew?prdNo=%s&prdOptNo=%s&erpPrdNo=%s&prdTpSctCd=%s&prdasNo=%s&sortSeqTp=01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdasRegCnt=&prdDlvFinCnt=&ordYn=%s&prdSimpleInfo.prdOptNo=%s&prdChocOptCnt=%s&dvcCd=%s&prdOptYnChk=%s&sortSeqSct=01&regPrdOptGrpNm1=%s&regPrdOptGrpNm2=%s",
                prd.prdNo, prd.getPrdOptNo(), prd.erpPrdNo, prd.prdTpSctCd, review.prdasRegNo, review.ordYn, review.prdSimpleInfo.prdOptNo,
                prd.prdChocOpt.prdChocOptCnt,
                headerResponse.dvcCd,
                headerResponse.prdOptYnChk,
                Uri.encode(prd.prdChocOpt.prdOptGrpNm1),
                Uri.encode(prd.prdChocOpt.prdOptGrpNm2)
        );

        EventBus.getDefault().post(new WebPageEvent(url));
    }

    /**
     * Every click entry point below passes false, so toggleReviewExpanded decides only by the
     * current max line count.
     */
    private void onShortContainerClickInit(View v) {
        toggleReviewExpanded(false);
    }

    /**
     * Runs posted after a translation switch, because getLineCount reports 0 until a layout
     * exists. Text over three lines is cut to three with a see-more label, and both the label and
     * the container toggle it; shorter text hides the label and only the container is clickable.
     * For example a five-line review gets maxLines 3 and the label, a two-line review neither.
     */
    private void initReviewLayout() {
        if (tvReview.getLineCount() > 3) {

            tvMore.setVisibility(View.VISIBLE);
            tvReview.setMaxLines(3);
            tvMore.setText(itemView.getContext().getString(R.string.product_detail_review_see_more));
            tvMore.setOnClickListener(v -> onExpandMoreClickInit(v));
            tvReviewContainer.setOnClickListener(v -> onExpandContainerClickInit(v));
            TouchHelper.applyTouchEffect(tvReviewContainer, null, null);
        } else {
            tvMore.setVisibility(View.GONE);
            tvReviewContainer.setOnClickListener(v -> onShortContainerClickInit(v));
            TouchHelper.applyTouchEffect(tvReviewContainer, null, null);
        }
    }

    private void onExpandMoreClickInit(View v) {
        toggleReviewExpanded(false);
    }

    private void onExpandContainerClickInit(View v) {
        toggleReviewExpanded(false);
    }


    private void onExpandMoreClick(View v) {
        toggleReviewExpanded(false);
    }

    private void onShortContainerClick(View v) {
        toggleReviewExpanded(false);
    }

    private void onExpandContainerClick(View v) {
        toggleReviewExpanded(false);
    }

    /**
     * Same three-line rule as initReviewLayout, except it leaves the label text alone and then
     * passes the measured line count to the image adapter; posted from bindReviewText so the count
     * reflects the newly bound text.
     */
    private void updateReviewLayout() {
        if (tvReview.getLineCount() > 3) {

            tvMore.setVisibility(View.VISIBLE);
            tvReview.setMaxLines(3);
            tvMore.setOnClickListener(v -> onExpandMoreClick(v));

            tvReviewContainer.setOnClickListener(v -> onExpandContainerClick(v));

            TouchHelper.applyTouchEffect(tvReviewContainer, null, null);
        } else {
            tvMore.setVisibility(View.GONE);
            tvReviewContainer.setOnClickListener(v -> onShortContainerClick(v));
            TouchHelper.applyTouchEffect(tvReviewContainer, null, null);
        }

        if (imageAdapter != null) {
            imageAdapter.setLineCount(tvReview.getLineCount());
        }
    }

    /**
     * Entry from the hide button; nothing is sent until the dialog is confirmed.
     */
    private void onHideClicked(PrdAs prdAs) {
        showHideConfirmDialog(prdAs);
    }

    private void requestHideReview(PrdAs prdAs) {
        sendHideRequest(prdAs);
    }

    private void requestRecommend(PrdAs prdAs) {
        sendRecommendRequest(prdAs);
    }

    /**
     * On success it posts a list refresh, a hidden event and a success toast; on a rejected result
     * it shows the server's failure text, or the generic error when that is null; on a call error
     * it shows the hide-failed toast. The request is passed to dataManager.cancelOnDestroy before
     * execute.
     */
    private void sendHideRequest(PrdAs prdAs) {
        AppService service = ServiceManager.getInstance().create(AppService.class);
        ApiRequest<ProcRslt> request = new ApiRequest<>(service.hideReview(prdAs.prdasRegNo), new DefaultCallback<ProcRslt>() {
            @Override
            public void onResponse(@NonNull ProcRslt response) {
                String message;
                if (response.isSuccess()) {
                    message = itemView.getContext().getString(R.string.product_detail_review_hide_success);
                    EventBus.getDefault().post(new RefreshReviewListEvent());
                    EventBus.getDefault().post(new ReviewHiddenEvent());
                } else {
                    message = response.failCausDesc;
                    if (message == null) {
                        message = itemView.getContext().getString(R.string.common_unknown_error);
                    }

                }
                EventBus.getDefault().post(new ToastEvent(message));
            }

            @Override
            public void onError(Call<ProcRslt> call, Response<ProcRslt> response, Throwable t) {
                if (CommonFlags.isDebug) {
                }

                String message = itemView.getContext().getString(R.string.product_detail_review_hide_fail);
                EventBus.getDefault().post(new ToastEvent(message));
            }
        }, itemView.getContext());

        dataManager.cancelOnDestroy(request);
        request.execute();
    }

    /**
     * Only a successful result changes state: the count string is parsed, incremented and written
     * back, and the recommend flag set to Y, so a later bind of the same PrdAs shows the new
     * state. recommCnt must hold a decimal integer for parseInt; for example 12 becomes 13.
     */
    private void sendRecommendRequest(PrdAs prdAs) {
        AppService service = ServiceManager.getInstance().create(AppService.class);
        ApiRequest<ProcRslt> request = new ApiRequest<>(service.recommendReview(prdAs.prdSimpleInfo.prdNo, prdAs.prdasRegNo), new DefaultCallback<ProcRslt>() {
            @Override
            public void onResponse(@NonNull ProcRslt response) {
                if (response.isSuccess()) {
                    String likeCnt = Integer.parseInt(prdAs.recommCnt) + 1 + "";
                    prdAs.recommCnt = likeCnt;
                    prdAs.prdasRecommYn = "Y";
                    LotteApplication.getInstance().sendGaEvent("MO_상품상세", "리뷰 추천", "리뷰 추천");
                    // A holder recycled for another review meanwhile keeps that review's count.
                    if (review == prdAs) {
                        numberOfLike.setText(likeCnt);
                        updateLikeState(true);
                    }
                }
            }

            @Override
            public void onError(Call<ProcRslt> call, Response<ProcRslt> response, Throwable t) {
                if (CommonFlags.isDebug) {
                }
                String message = itemView.getContext().getString(R.string.product_detail_review_recomm_fail);
                EventBus.getDefault().post(new ToastEvent(message));
            }
        }, itemView.getContext());

        dataManager.cancelOnDestroy(request);
        request.execute();
    }

    /**
     * Shows the collapsed image strip only when the review reports attachments and the image list
     * is non-empty; a null list counts as empty. A new ImageAdapter is built for each bind that
     * has images, receives this holder, and gets the text line count from updateReviewLayout.
     */
    private void setupImageList(@Nullable PrdAs review) {
        List<ReviewImg> reviewImgList = review.getReviewImgList(false);
        if (reviewImgList == null) {
            reviewImgList = new ArrayList<>();
        }
        if (!review.isAppxFileYn() || reviewImgList.size() == 0) {
            recyclerview.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);

            imageAdapter = new ImageAdapter(review.prdasRegNo, review.getMoreItemCount());
            imageAdapter.setData(review.prdasRegNo, reviewImgList, review.getReviewImgList(true), prd);
            imageAdapter.setViewHolder(this);
            recyclerview.setAdapter(imageAdapter);
        }
    }

    /**
     * Uses the same visibility rule as setupImageList but is rebuilt on each expansion;
     * OpenImageAdapter also receives the review, the inherited event callback and view factory,
     * and the RecyclerView itself.
     */
    private void setupOpenImageList(@Nullable PrdAs review) {
        List<ReviewImg> reviewImgList = review.getReviewImgList(false);
        if (reviewImgList == null) {
            reviewImgList = new ArrayList<>();
        }
        if (!review.isAppxFileYn() || reviewImgList.size() == 0) {
            recyclerviewOpen.setVisibility(View.GONE);
        } else {
            recyclerviewOpen.setVisibility(View.VISIBLE);

            openImageAdapter = new OpenImageAdapter(review, false, eventCallback, viewFactory, recyclerviewOpen);
            openImageAdapter.setData(review.prdasRegNo, reviewImgList, review.getReviewImgList(true), prd);
            openImageAdapter.setViewHolder(this);

            if (!openListDetachListenerAdded) {
                openListDetachListenerAdded = true;
                // When the expanded list leaves the window, as happens when the row scrolls away
                // or is recycled, a recyclerViewRecycled event goes out through the event
                // callback.
                recyclerviewOpen.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View view) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(@NonNull View view) {
                        eventCallback.onEvent(new EventBuilder.Builder().setType("recyclerViewRecycled").build());
                    }
                });
            }

            recyclerviewOpen.setAdapter(openImageAdapter);
        }
    }

    /**
     * A layout without tvReview hides the whole text block. Otherwise the text is set first and
     * the layout check posted, since line counts are known only after the next layout pass.
     */
    private void bindReviewText(@Nullable PrdAs review) {
        if (tvReview == null) {
            tvReviewContainer.setVisibility(View.GONE);
        } else {
            bindTranslation(review);
            tvReview.post(() -> updateReviewLayout());
        }
    }

    /**
     * A selected like icon with black count and label marks a recommended review; unselected with
     * grey marks one not recommended.
     */
    private void updateLikeState(boolean isOn) {
        if (isOn) {
            ivLike.setSelected(true);
            numberOfLike.setTextColor(itemView.getContext().getColor(R.color.color_000000));
            tvHelp.setTextColor(itemView.getContext().getColor(R.color.color_000000));
        } else {
            ivLike.setSelected(false);
            numberOfLike.setTextColor(itemView.getContext().getColor(R.color.color_888888));
            tvHelp.setTextColor(itemView.getContext().getColor(R.color.color_888888));
        }
    }

    /**
     * When trnsPrdasYn is Y, the row first shows getPrdasCont with a language flag icon and a
     * label holding the original-text string; each label click swaps between getPrdasCont and
     * orgPrdasCont and swaps the label. Which text is showing is read back from the label, so no
     * field holds it. Any other value, null included, shows getPrdasCont as plain text and hides
     * the label.
     */
    private void bindTranslation(PrdAs review) {
        String translationOn = itemView.getContext().getString(R.string.prd_detail_review_translation_see);
        String translationOff = itemView.getContext().getString(R.string.prd_detail_review_original_text);
        String translationAvailable = review.trnsPrdasYn;
        String translatedText = review.orgPrdasCont;

        // Any language other than English, Chinese and Japanese keeps the empty ShapeDrawable as
        // the icon.
        Drawable drawableLeft = new ShapeDrawable();
        if (LotteApplication.currentLanguage.isEnglish()) {
            drawableLeft = ContextCompat.getDrawable(itemView.getContext(), R.drawable.translation_flag_en);
        } else if (LotteApplication.currentLanguage.isChina()) {
            drawableLeft = ContextCompat.getDrawable(itemView.getContext(), R.drawable.translation_flag_ch);
        } else if (LotteApplication.currentLanguage.isJapan()) {
            drawableLeft = ContextCompat.getDrawable(itemView.getContext(), R.drawable.translation_flag_jp);
        }

        Drawable finalDrawableLeft = drawableLeft;
        if (Objects.equals(translationAvailable, "Y")) {
            tvTranslate.setVisibility(View.VISIBLE);

            if (review.getPrdasCont() != null) {
                ViewHelper.setTextWithIcon(tvReview, finalDrawableLeft, review.getPrdasCont().toString(), false);
            } else {
                ViewHelper.setTextWithIcon(tvReview, finalDrawableLeft, "", false);
            }
            setUnderlinedText(translationOff);
            tvTranslate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The line limit is cleared before setting the text so the posted
                    // initReviewLayout measures the full new text; a long text is therefore cut
                    // back to three lines after each switch.
                    if (tvTranslate.getText().toString().equals(translationOff)) {
                        tvReview.setMaxLines(Integer.MAX_VALUE);

                        tvReview.setText(translatedText);

                        setUnderlinedText(translationOn);

                        refreshReviewLayout();

                        LotteApplication.getInstance().sendGaEvent("MO_상품상세","리뷰 원문보기","리뷰 원문보기");

                    } else if (tvTranslate.getText().toString().equals(translationOn)) {
                        tvReview.setMaxLines(Integer.MAX_VALUE);

                        setUnderlinedText(translationOff);

                        if (review.getPrdasCont() != null) {
                            ViewHelper.setTextWithIcon(tvReview, finalDrawableLeft, review.getPrdasCont().toString(), false);
                        } else {
                            ViewHelper.setTextWithIcon(tvReview, finalDrawableLeft, "", false);
                        }

                        refreshReviewLayout();

                    }
                }
            });

        } else {
            if (review.getPrdasCont() != null) {
                tvReview.setText(review.getPrdasCont().toString());
            } else {
                tvReview.setText("");
            }
            tvTranslate.setVisibility(View.GONE);

        }

    }

    private void refreshReviewLayout() {
        tvReview.post(() -> initReviewLayout());
    }

    /**
     * Expands when the text is cut at three lines or forceClose is true, collapses otherwise.
     * Expanding hides the collapsed strip, rebuilds the open list and applies the fixed margin if
     * that list stays hidden; collapsing hides the open list and shows the strip again only for
     * attachments with images. For example a three-line review with two images expands to full
     * text and the open list, and the next click brings back three lines and the strip.
     */
    public void toggleReviewExpanded(boolean forceClose) {
        if (tvReview.getMaxLines() == 3 || forceClose) {
            tvReview.setMaxLines(Integer.MAX_VALUE);
            tvMore.setText(itemView.getContext().getString(R.string.product_detail_benefit_close));

            recyclerview.setVisibility(View.GONE);

            setupOpenImageList(review);
            // With neither image list visible the text block takes the fixed 15dp margin.
            if(recyclerviewOpen.getVisibility() == View.GONE) {
                resetTopMargin();
            }

        } else {
            tvReview.setMaxLines(3);
            tvMore.setText(itemView.getContext().getString(R.string.product_detail_review_see_more));

            recyclerviewOpen.setVisibility(View.GONE);

            // A null image list counts as empty, as in setupImageList.
            List<ReviewImg> reviewImgList = review.getReviewImgList(false);
            if (reviewImgList == null) {
                reviewImgList = new ArrayList<>();
            }
            if (!review.isAppxFileYn() || reviewImgList.size() == 0) {
                recyclerview.setVisibility(View.GONE);

                resetTopMargin();
            } else {
                recyclerview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Payload rebinds only log the sub-index and payloads; no view changes here.
     */
    @Override
    public void bindPayloads(PrdDetailDataManager dataManager, int subIndex, @NonNull List<Object> payloads) {
        DebugLog.debug(TAG, "subIndex:" + subIndex + ", payloads:" + payloads);
    }

    /**
     * item must be a ReviewInnerItem. dataManager and prd are stored before the null-review
     * return, which leaves the views as the previous binding set them. setupImageList runs before
     * bindReviewText so an adapter it creates is the one the posted updateReviewLayout sends the
     * line count to.
     */
    public void bindItem(PrdDetailDataManager dataManager, InnerItem item, @NonNull List<Object> payloads) {
        itemView.getContext();

        this.dataManager = dataManager;
        this.prd = dataManager.getPrdDetail().prd;

        this.review = ((ReviewInnerItem) item).prdAs;
        if (this.review == null) {
            return;
        }

        // The first review in the list has no divider above it.
        topDivider.setVisibility(((ReviewInnerItem) item).isFirst ? View.GONE : View.VISIBLE);

        float rating = review.getRate();
        starRatingView.setRating(rating);

        // Without a login session sameUser stays false.
        boolean sameUser = false;
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        if (session != null) {
            sameUser = review.isSameUserInfo(session.getMbrNo());
        }

        // A recycled holder may still be expanded from its last review, so the open list and the
        // label are reset before the new content is bound.
        recyclerviewOpen.setVisibility(View.GONE);
        tvMore.setText(itemView.getContext().getString(R.string.product_detail_review_see_more));
        setupImageList(review);
        bindReviewText(review);
        bindAnswers(review);

        bindLikeAndShare(dataManager, review, session, sameUser);

        bindGenderAndAge(review);
        bindUserInfo(review);
        bindOption(review);
        bindEditButtons(review, sameUser);

        // With no collapsed image strip the text block takes the fixed 15dp margin instead.
        if (recyclerview.getVisibility() == View.GONE) {
            resetTopMargin();
        }
    }

    /**
     * With answers, the list is shown with a flexbox layout and the captured likeAndShare margin
     * restored; without, the list and the underline view are hidden and likeAndShare gets a 15dp
     * top margin. The capture runs before either branch so the stored value is the inflated one.
     */
    protected void bindAnswers(@Nullable PrdAs review) {
        if (recyclerViewAns == null) {
            return;
        }
        List<PrdasAnsInfoList> answersList = review.prdasAnsInfoList;
        if (likeAndShareTopMargin == null) {
            likeAndShareTopMargin = ((ViewGroup.MarginLayoutParams) likeAndShare.getLayoutParams()).topMargin;
        }
        if (answersList != null && answersList.size() > 0) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemView.getContext());
            flexboxLayoutManager.S(0);
            flexboxLayoutManager.T(1);
            recyclerViewAns.setLayoutManager(flexboxLayoutManager);
            answerAdapter = new AnswerAdapter(answersList);
            recyclerViewAns.setAdapter(answerAdapter);
            recyclerViewAns.setVisibility(View.VISIBLE);
            viewUnder.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams likeAndShareParams = (ViewGroup.MarginLayoutParams) likeAndShare.getLayoutParams();
            likeAndShareParams.topMargin = likeAndShareTopMargin;
            likeAndShare.setLayoutParams(likeAndShareParams);
        } else {
            recyclerViewAns.setVisibility(View.GONE);
            viewUnder.setVisibility(View.GONE);

            ViewHelper.setMargins(likeAndShare, 0, ViewHelper.dpToPx(15), 0, 0);
        }
    }

    /**
     * The edit and hide buttons appear only for a logged-in user viewing their own review whose
     * dispYn is Y, compared case-insensitively; every other case hides the container. Listeners
     * are replaced on each bind, so they act on the review bound last.
     */
    protected void bindEditButtons(PrdAs review, boolean sameUser) {
        if (!LotteApplication.getInstance().isLogin()) {
            btnContainer.setVisibility(View.GONE);
            return;
        }


        if (sameUser) {
            if ("Y".equalsIgnoreCase(review.dispYn)) {
                clTvEditContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEditPage(review);
                    }
                });
                TouchHelper.applyTouchEffect(clTvEditContainer, null, null);

                // A best review cannot be hidden from here: the click shows a toast instead of the
                // confirmation dialog.
                clTvDisableContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("Y".equalsIgnoreCase(review.bestPrdasYn)) {
                            String toastMessage = itemView.getContext().getString(R.string.prd_detail_bestreview_delete_alert);
                            EventBus.getDefault().post(new ToastEvent(toastMessage));
                        } else {
                            onHideClicked(review);
                        }
                    }
                });
                TouchHelper.applyTouchEffect(clTvDisableContainer, null, null);

                btnContainer.setVisibility(View.VISIBLE);
            } else {
                btnContainer.setVisibility(View.GONE);
            }
        } else {
            btnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Option text shows only when the header response exists and its prdOptYnChk is Y. The second
     * option name is appended after a full-width bar only when both opt2Val and opt2ValNm are
     * non-empty, so Red and L give "Red ｜ L", and the first bar found, here at index 4, is drawn
     * in color_e4e5e6. A null opt1ValNm with a second option becomes the text null before the bar,
     * as string concatenation writes it.
     */
    protected void bindOption(PrdAs review) {
        boolean showOptionText = dataManager.getReviewHeaderResponse() != null && dataManager.getReviewHeaderResponse().prdOptYnChk.equals("Y");
        if (showOptionText) {
            String optionText = review.opt1ValNm;
            if (!TextUtils.isEmpty(review.opt2Val) && !TextUtils.isEmpty(review.opt2ValNm)) {
                optionText += " ｜ " + review.opt2ValNm;
            }
            if (TextUtils.isEmpty(optionText)) {
                optionText = "";
            }

            SpannableString ss = new SpannableString(optionText);

            int firstIndex = optionText.indexOf("｜");
            if (firstIndex != -1) {
                ss.setSpan(new ForegroundColorSpan(itemView.getContext().getColor(R.color.color_e4e5e6)), firstIndex, firstIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvOption.setText(ss);

            tvOption.setVisibility(View.VISIBLE);
        } else {
            tvOption.setVisibility(View.GONE);
        }
    }

    /**
     * Separators appear only between visible neighbours: viewVertical1 when both the real-buyer
     * badge and gender show, viewVertical2 when age shows and the badge or gender does. For
     * example a buyer with no gender but an age shows badge, viewVertical2 and age.
     */
    protected void bindGenderAndAge(PrdAs review) {
        if (review.isBuyUser()) {
            tvRealBuy.setVisibility(View.VISIBLE);
        } else {
            tvRealBuy.setVisibility(View.GONE);
            viewVertical1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(review.genSctNm)) {
            tvGender.setText(review.genSctNm); // 성별
            tvGender.setVisibility(View.VISIBLE);
            if (tvRealBuy.getVisibility() == View.VISIBLE) {
                viewVertical1.setVisibility(View.VISIBLE);
            }

        } else {
            tvGender.setVisibility(View.GONE);
            viewVertical1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(review.ageGrpNm)) {
            tvAge.setText(review.ageGrpNm); // 나이
            tvAge.setVisibility(View.VISIBLE);
            viewVertical2.setVisibility(View.VISIBLE);
            if (tvRealBuy.getVisibility() == View.GONE && tvGender.getVisibility() == View.GONE) {
                viewVertical2.setVisibility(View.GONE);
            }

        } else {
            tvAge.setVisibility(View.GONE);
            viewVertical2.setVisibility(View.GONE);
        }

    }

    /**
     * Same separator rule on the second info line: viewVertical3 only between a visible nickname
     * and login ID, viewVertical4 before the registration date only when nickname or ID shows.
     * bindItem calls this only with a non-null review.
     */
    protected void bindUserInfo(PrdAs review) {
        if (review != null) {
            containerUserInfo2.setVisibility(View.VISIBLE);
        } else {
            containerUserInfo2.setVisibility(View.GONE);
        }

        if (review.isNickName()) {
            tvNick.setVisibility(View.VISIBLE);
            tvNick.setText(review.mbrNicknm); // 별명

        } else {
            tvNick.setVisibility(View.GONE);
            viewVertical3.setVisibility(View.GONE);
        }

          // ID

        if (!TextUtils.isEmpty(review.loginId)) {
            tvId.setText(review.loginId);
            tvId.setVisibility(View.VISIBLE);
            if (tvNick.getVisibility() == View.VISIBLE) {
                viewVertical3.setVisibility(View.VISIBLE);
            }
        } else {
            tvId.setVisibility(View.GONE);
            viewVertical3.setVisibility(View.GONE);
        }

        // 등록일자
        if (!TextUtils.isEmpty(review.getSysRegDtime())) {
            tvRegDay.setText(review.getSysRegDtime()); // 등록일자
            tvRegDay.setVisibility(View.VISIBLE);
            viewVertical4.setVisibility(View.VISIBLE);
            if (tvNick.getVisibility() == View.GONE && tvId.getVisibility() == View.GONE ) {
                viewVertical4.setVisibility(View.GONE);
            }
        } else {
            tvRegDay.setVisibility(View.GONE);
            viewVertical4.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the stored count and recommend state, then sets the click: a guest is sent to the
     * login page with the product URL as returnurl, posted as a WebPageEvent with request code
     * 1003; a logged-in author gets an own-post toast; anyone else sends a recommend request.
     * sameUser is the value captured at bind time.
     */
    protected void bindLikeAndShare(PrdDetailDataManager dataManager, PrdAs review, LoginSession session, boolean sameUser) {
        numberOfLike.setText(review.recommCnt);
        updateLikeState(review.isPrdasRecommYn());
        likeAndShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LotteApplication.getInstance().isLogin()) {
                    String loginUrl = UrlUtils.withQueryParam(AppContextProvider.getLoginUrl(itemView.getContext()), "returnurl", getProductUrl(prd));
                    WebPageEvent event = new WebPageEvent(loginUrl);
                    event.setRequestCode(1003);
                    EventBus.getDefault().post(event);
                } else {
                    if (sameUser) {
                        String toastMessage = itemView.getContext().getString(R.string.product_detail_review_own_posts);
                        EventBus.getDefault().post(new ToastEvent(toastMessage));
                    } else {
                        onRecommendClicked(review);
                    }
                }
            }
        });
        TouchHelper.applyTouchEffect(likeAndShare, null, null);
    }

}
