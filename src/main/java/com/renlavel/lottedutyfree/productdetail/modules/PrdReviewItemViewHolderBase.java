/*
 * Binds one product review row in the product detail list: rating, like count and share, buyer
 * profile line, chosen option, HTML review text, attached images, hashtags, and edit/hide buttons
 * for the review's author. bind is the entry point; it stores the data holder, product and review
 * in fields that later click handlers read, then calls the bind helpers in turn. User actions
 * leave the holder through EventBus posts (QueryParam for page URLs, ReviewFilterParams for
 * sharing, ValueHolder for messages, ReviewQuery after a hide) or through API calls run by
 * DataFetcher and registered with the data holder. Like and hide go through a confirm dialog
 * before any request is sent.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataHolder;
import com.renlavel.lottedutyfree.productdetail.adapter.ListItem;
import com.renlavel.lottedutyfree.productdetail.adapter.ReviewAdapter;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.model.ReviewFilterParams;
import com.renlavel.lottedutyfree.productdetail.model.ReviewQuery;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.ValueHolder;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.willy.ratingbar.BaseRatingBar;

import retrofit2.Call;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class PrdReviewItemViewHolderBase extends AbstractModuleViewHolder {
    private static final String TAG = PrdReviewItemViewHolderBase.class.getSimpleName();

    static {
        Color.parseColor("#f3f5f9");
    }

    @BindView(R.id.top_divider)
    View topDivider;
    @BindView(R.id.star_rating_view)
    BaseRatingBar starRatingView;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.number_of_like)
    TextView numberOfLike;
    @BindView(R.id.share_to_friends)
    ImageView shareToFriends;
    @BindView(R.id.like_and_share)
    LinearLayout likeAndShare;
    @BindView(R.id.tv_user_info1)
    TextView tvUserInfo1;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvRegDay)
    TextView tvRegDay;
    @BindView(R.id.customerContainer)
    LinearLayout customerContainer;
    @BindView(R.id.prod_option_review)
    LinearLayout prodOptionReview;
    @BindView(R.id.tvOption)
    TextView tvOption;
    @BindView(R.id.tvReview)
    TextView tvReview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.hash_tag_chip_container)
    ViewGroup hashTagContainer;
    @BindView(R.id.hash_tag)
    ViewGroup hashTagLayout;

    @BindView(R.id.btn_container)
    ViewGroup btnContainer;
    @BindView(R.id.tvEdit)
    View tvEdit;
    @BindView(R.id.tvDisable)
    View tvDisable;

    protected PrdDetailDataHolder viewModel;
    protected Prd prd;
    /**
     * Review most recently bound to this recycled holder; request callbacks compare against it
     * before touching views, so a late response does not paint onto a row that now shows another
     * review.
     */
    private PrdAs boundReview;
    /**
     * Created once from the row's context and reused to inflate hashtag chips on every bind.
     */
    private final LayoutInflater inflater;

    public PrdReviewItemViewHolderBase(View itemView) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
    }


    /**
     * Only logs; the row content is bound through bind, which takes the list item instead of an
     * index.
     */
    @Override
    public void bindItemAt(PrdDetailDataHolder prd, int subIndex, List<Object> payloads) {
        FileLogger.logDebug(TAG, "subIndex:" + subIndex + ", payloads:" + payloads);
    }

    public void bind(PrdDetailDataHolder viewModel, ListItem item, List<Object> payloads) {
        Context context = itemView.getContext();
        this.viewModel = viewModel;
        // Cached so that click handlers created below (share, login return URL, edit) read the
        // product of the latest bind.
        this.prd = viewModel.getProductDetail().prd;
        // 인기 상품 review
        ReviewAdapter.ReviewItem reviewItem = (ReviewAdapter.ReviewItem) item;
        final PrdAs prdAs = reviewItem.review;
        this.boundReview = prdAs;

        if (prdAs != null) {
            if (prdAs.bestPrdasYn != null && "Y".equalsIgnoreCase(prdAs.bestPrdasYn)) {
            }
            topDivider.setVisibility(reviewItem.expanded ? View.GONE : View.VISIBLE);// set top divider

            // 상품 평점
            int rating = Integer.parseInt(prdAs.prdasScrCd);
            // prdasScrCd must be a decimal integer string, e.g. "4" gives four stars; anything
            // else makes parseInt throw before the rest of the row is bound.
            starRatingView.setRating(rating);

            // 좋아요 & 공유
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            // The viewer owns the review only when the review has a member number, a session
            // exists and both numbers are equal; owners get no like handler and are the only ones
            // offered edit and hide.
            boolean isOwner = !TextUtils.isEmpty(prdAs.mbrNo) && loginSession != null && prdAs.mbrNo.equals(loginSession.getMbrNo());
            bindLikeAndShare(viewModel, prdAs, loginSession, isOwner);

            // 고객 정보 정보
            bindUserInfo(context, prdAs);

            // 옵션 정보 정보
            bindOption(prdAs);

            // 후기 내용
            if (tvReview != null) {
                Spanned spanned = AppUtils.toSpannedHtml(prdAs.prdasCont);
                tvReview.setText(spanned);
            }

            // bind images
            bindImages(viewModel.getProductDetail().getDispImgUrl(), prdAs.prdasRegNo, prdAs.reviewImgs, prdAs.appxFileYn);

            // bind hash tags
            bindHashTags(prdAs);

            // authorized product manipulation btn
            bindButtons(prdAs, isOwner);
        }
    }

    /**
     * 버튼 처리
     */
    protected void bindButtons(PrdAs prdAs, boolean isOwner) {
        // Buttons appear in one case only: signed in, owner of the review, and the review marked
        // displayed (dispYn "Y", any case); every other branch hides the container.
        if (!LotteApplication.getInstance().isLoggedIn()) {
            btnContainer.setVisibility(View.GONE);

        } else {
            if (isOwner) {
                if (!"Y".equalsIgnoreCase(prdAs.dispYn)) {
                    btnContainer.setVisibility(View.GONE);
                } else {
                    // Listeners are reset on every bind because the holder is recycled; each
                    // captures the review of this bind.
                    tvEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openEditReview(prdAs);
                        }
                    });
                    tvDisable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmHideReview(prdAs);
                        }
                    });
                    btnContainer.setVisibility(View.VISIBLE);
                }
            } else {
                btnContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 옵션 처리 ex)[깊은 립B(TISSM25_01)]
     */
    protected void bindOption(PrdAs prdAs) {
        // Options show only after the review header has loaded and reports prdOptYnChk "Y"; equals
        // is called on that field, so it must not be null once the header exists.
        boolean isOptionValid = viewModel.getReviewHeader() != null && viewModel.getReviewHeader().prdOptYnChk.equals("Y");
        if (isOptionValid) {
            String option = prdAs.opt1ValNm;
            // The second option name is appended only when both its value and its name are
            // non-empty: opt1ValNm "Red" with opt2ValNm "L" gives "[Red/L]", without a second
            // option "[Red]".
            if (!TextUtils.isEmpty(prdAs.opt2Val) && !TextUtils.isEmpty(prdAs.opt2ValNm)) {
                option = prdAs.opt1ValNm + "/" + prdAs.opt2ValNm;
            }
            option = "[" + option + "]";
            tvOption.setText(option);
            tvOption.setVisibility(View.VISIBLE);
        } else {
            // Text is cleared as well as hidden so a recycled row keeps no option from an earlier
            // review.
            tvOption.setText("");
            tvOption.setVisibility(View.GONE);
        }
    }

    /**
     * 고객정보 처리 ex) 멤버 / 여성 / 연령대 / ID
     */
    protected void bindUserInfo(Context context, PrdAs prdAs) {
        // ordYn "Y" picks the buyer label; anything else, null included, picks the non-buyer
        // label.
        String userInfo1 = context.getString("Y".equalsIgnoreCase(prdAs.ordYn) ? R.string.product_detail_review_item_customer : R.string.product_detail_review_item_no_customer);
        // Each present part adds " / " plus its value, and the format puts single spaces between
        // the three parts, so label L with gender F and no age group becomes "L  / F ".
        userInfo1 = String.format("%s %s %s", userInfo1, !TextUtils.isEmpty(prdAs.genSctNm) ? " / " + prdAs.genSctNm : "", !TextUtils.isEmpty(prdAs.ageGrpNm) ? " / " + prdAs.ageGrpNm : "");
        tvUserInfo1.setText(userInfo1);
        // A missing login id shows as empty text rather than a previous row's id.
        String ID = !TextUtils.isEmpty(prdAs.loginId) ? prdAs.loginId : "";
        tvUser.setText(ID);
        tvRegDay.setText(prdAs.sysRegDtime);
    }

    /**
     * 리뷰 작성하기 팝업
     *
     * @param prdAs
     */
    private void openEditReview(PrdAs prdAs) {
        // Does nothing until the review header is loaded. Needs prdSimpleInfo and prd.prdChocOpt,
        // or this throws. Values other than the option group names go into the query unencoded,
        // and a null field becomes the text "null".
        ReviewHeaderResponse header = viewModel.getReviewHeader();
        if (header == null) {
            return;
        }
        String paramUrl = ServerUrls.getBaseUrl(itemView.getContext(), true);
        // Product fields come from the cached prd; review number, order flag and option number
        // from the review; device code and option flag from the header; the other parameters are
        // sent empty or as 01.
        paramUrl += String.format("product/prdasRegNew?prdNo=%s&prdOptNo=%s&erpPrdNo=%s&prdTpSctCd=%s&prdasNo=%s&sortSeqTp=01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdasRegCnt=&prdDlvFinCnt=&ordYn=%s&prdSimpleInfo.prdOptNo=%s&prdChocOptCnt=%s&dvcCd=%s&prdOptYnChk=%s&sortSeqSct=01&regPrdOptGrpNm1=%s&regPrdOptGrpNm2=%s",
                prd.prdNo, prd.getPrdOptNo(), prd.erpPrdNo, prd.prdTpSctCd, prdAs.prdasRegNo, prdAs.ordYn, prdAs.prdSimpleInfo.prdOptNo, prd.prdChocOpt.prdChocOptCnt,
                header.dvcCd, header.prdOptYnChk, encodeParam(prd.prdChocOpt.prdOptGrpNm1), encodeParam(prd.prdChocOpt.prdOptGrpNm2));
        // The finished URL is handed to the QueryParam subscriber on the default EventBus; this
        // holder does not open it itself.
        EventBus.getDefault().post(new QueryParam(paramUrl));
    }

    /**
     * Percent-encodes as UTF-8, so spaces become + and non-ASCII names become %XX byte sequences;
     * null input returns null.
     */
    private static String encodeParam(String value) {
        if (value == null) return null;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 리뷰 숨기기
     *
     * @param prdAs
     */
    private void confirmHideReview(PrdAs prdAs) {
        // Hiding takes two steps: this opens the confirm dialog, and only its positive button
        // reaches hideReview and the delete request.
        showHideConfirm(prdAs);
    }

    /**
     * 리뷰 숨기기
     *
     * @param prdAs
     */
    private void hideReview(PrdAs prdAs) {
        requestHideReview(prdAs);
    }

    /**
     * 리뷰 좋아요
     *
     * @param prdAs
     */
    private void recommendReview(PrdAs prdAs) {
        requestRecommend(prdAs);
    }

    /**
     * 샹품평 숨기기
     *
     * @param prdAs
     */
    private void requestHideReview(PrdAs prdAs) {
        // Sends deletePrdas for the review's registration number through the cached Retrofit
        // client; the callback turns the outcome into a message posted as ValueHolder.
        DataFetcher<ProcRslt> fetcher = new DataFetcher<>(ApiClientFactory.getCachedRetrofit().create(MainApi.class).deletePrdas(prdAs.prdasRegNo),
                new LoadingCallback<ProcRslt>() {

                    @Override
                    public void onError(Call<ProcRslt> call, Response<ProcRslt> response, Throwable t) {
                        String message = itemView.getContext().getString(R.string.product_detail_review_hide_fail);
                        EventBus.getDefault().post(new ValueHolder(message));
                    }

                    @Override
                    public void onSuccess(ProcRslt data) {
                        String message;
                        // A processed reply can still report failure; then the server's
                        // failCausDesc is shown, falling back to the generic unknown-error text
                        // when absent.
                        if (data.isSuccess()) {
                            message = itemView.getContext().getString(R.string.product_detail_review_hide_success);
                            // Only a successful hide posts ReviewQuery, in addition to the
                            // message.
                            EventBus.getDefault().post(new ReviewQuery());
                        } else {
                            message = data.failCausDesc;
                            if (message == null) message = itemView.getContext().getString(R.string.common_unknown_error);
                        }
                        EventBus.getDefault().post(new ValueHolder(message));
                    }
                }, itemView.getContext());
        // The fetcher is registered with the data holder before execute starts the call.
        viewModel.requestApi(fetcher);
        fetcher.execute();
    }

    /**
     * 상품 평 좋아요
     *
     * @param prdAs
     */
    private void requestRecommend(PrdAs prdAs) {
        // Needs prdSimpleInfo on the review for the product number; the request also carries the
        // review's registration number.
        DataFetcher<ProcRslt> fetcher = new DataFetcher<>(ApiClientFactory.getCachedRetrofit().create(MainApi.class).setPrdasRecommend(prdAs.prdSimpleInfo.prdNo, prdAs.prdasRegNo),
                new LoadingCallback<ProcRslt>() {

                    @Override
                    public void onError(Call<ProcRslt> call, Response<ProcRslt> response, Throwable t) {
                        String message = itemView.getContext().getString(R.string.product_detail_review_recomm_fail);
                        EventBus.getDefault().post(new ValueHolder(message));
                    }

                    @Override
                    public void onSuccess(ProcRslt data) {
                        String message;
                        if (data.isSuccess()) {
                            message = itemView.getContext().getString(R.string.product_detail_review_recomm_success);
                            // recommCnt is kept as a decimal string and must parse as one: "12"
                            // becomes "13". The review object is updated even when the row has
                            // moved on, so a later bind of it shows the new count and the selected
                            // icon.
                            String numLike = (Integer.parseInt(prdAs.recommCnt) + 1) + "";
                            prdAs.recommCnt = numLike;
                            prdAs.prdasRecommYn = "Y";
                            // Identity check, not equals: views change only while this holder
                            // still shows this exact review.
                            if (boundReview == prdAs) {
                                numberOfLike.setText(numLike);
                                ivLike.setSelected(true);
                            }
                        } else {
                            message = data.failCausDesc;
                        }
                        EventBus.getDefault().post(new ValueHolder(message));
                    }
                }, itemView.getContext());
        viewModel.requestApi(fetcher);
        fetcher.execute();
    }

    /**
     * hashtag 리스트 처리
     *
     * @param prdAs
     */
    private void bindHashTags(PrdAs prdAs) {
        ArrayList<String> hashTags = parseHashTags(prdAs);

        if (hashTags.size() > 0) {
            // Old chips are removed first because the holder is reused; when no tags exist the old
            // chips stay but both containers are hidden.
            hashTagLayout.removeAllViews();

            for (String hashTag : hashTags) {
                // Inflated with the parent for its layout params but not attached, then added
                // exactly once by addView.
                View itemView = inflater.inflate(R.layout.product_detail_review_hashtag_item, hashTagLayout, false);
                HashTagViewHolder holder = new HashTagViewHolder(itemView);
                holder.tvHashTag.setText(hashTag);
                hashTagLayout.addView(itemView);
            }
            hashTagContainer.setVisibility(View.VISIBLE);
            hashTagLayout.setVisibility(View.VISIBLE);
        } else {
            hashTagContainer.setVisibility(View.GONE);
            hashTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * hashtag 문자열을 리스트로 변환
     *
     * @param prdAs
     */
    private ArrayList<String> parseHashTags(PrdAs prdAs) {
        ArrayList<String> hashTags = new ArrayList<>();//add nhiều list hash tag (String)

        if (!TextUtils.isEmpty(prdAs.hashtag)) {//check hashtag tại review vì mỗi position trong review đều có thể có hash tag
            // Splits on the # character (escaped for the regex), so "#sale #new" gives "", "sale
            // ", "new"; the empty piece is skipped, each other piece gets # back and is trimmed,
            // giving "#sale" and "#new".
            String[] hashs = prdAs.hashtag.split("\\#");
            for (String hash : hashs) {
                if (!hash.isEmpty()) {
                    if (!hash.startsWith("#")) hash = "#" + hash;

                    hash = hash.trim();
                    hashTags.add(hash);
                }
            }
        }
        //remove empty hashtag
        ArrayList<String> nullArr = new ArrayList<>();
        for (String str : hashTags) {
            if (str.isEmpty()) nullArr.add(str);
        }
        hashTags.removeAll(nullArr);

        return hashTags;
    }

    /**
     * images
     */
    private void bindImages(String dipImgUrl, String prdasRegNo, List<ReviewImg> reviewImgs, String appxFileYn) {
        // Images appear only when appxFileYn is "Y" (any case) and at least one image exists; a
        // null list counts as empty.
        boolean isValid = "Y".equalsIgnoreCase(appxFileYn);
        if (reviewImgs == null) reviewImgs = new ArrayList<>();
        if (!isValid || reviewImgs.size() == 0) {
            recyclerview.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = recyclerview.getLayoutParams();
            // Several images get a 251dp strip and one image 230dp, converted to pixels for the
            // current display.
            if (reviewImgs.size() > 1) {
                params.height = DisplayUtil.dpToPx(itemView.getContext(), 251);
                // The spacing decoration is added once; the holder is recycled, and adding it on
                // every bind would stack the spacing.
                if (recyclerview.getItemDecorationCount() == 0) {
                    recyclerview.addItemDecoration(new PrdItemSpacingDecoration());
                }

            } else {
                params.height = DisplayUtil.dpToPx(itemView.getContext(), 230);
            }

            recyclerview.setLayoutParams(params);
            recyclerview.requestLayout();
            // A new adapter is created on each bind with the display image base URL, the review
            // number and its images.
            recyclerview.setAdapter(new PrdReviewImageAdapter(dipImgUrl, prdasRegNo, reviewImgs, glideRequests));// add adapter
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 좋아요 & 공유
     *
     * @param viewModel
     * @param prdAs
     * @param loginSession
     * @param isOwner
     */
    private void bindLikeAndShare(final PrdDetailDataHolder viewModel, final PrdAs prdAs, final LoginSession loginSession, boolean isOwner) {
        // recommCnt is shown as given, and prdasRecommYn "Y" (any case) puts the like icon in its
        // selected state.
        numberOfLike.setText(prdAs.recommCnt);
        boolean likeYN = "Y".equalsIgnoreCase(prdAs.prdasRecommYn);
        ivLike.setSelected(likeYN);

        // Owners get no like handler; the listener is cleared explicitly so a recycled row does
        // not keep one from another review.
        if (!isOwner) {
            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LotteApplication.getInstance().isLoggedIn()) {
                        // Signed-out users are sent to the login page URL with this product's
                        // detail URL added as the returnurl query parameter.
                        String loginUrl = ServerUrls.buildLoginUrl(itemView.getContext());
                        QueryParam queryParam = new QueryParam(UrlUtils.withQueryParam(loginUrl, "returnurl", getPrdDetailUrl(prd)));
                        queryParam.setPosition(1003);
                        EventBus.getDefault().post(queryParam);

                    } else {
                        // Signed-in users must confirm in a dialog before the like request is
                        // sent.
                        showRecommendConfirm(prdAs);
                    }
                }
            });
        } else {
            ivLike.setOnClickListener(null);
        }

        shareToFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the first product image, so prdImgList must be non-empty when share is
                // tapped; its URL is the display base plus the image path and file name.
                PrdImg img = prd.prdImgList.get(0);
                String shareImage = viewModel.getProductDetail().getDispImgUrl() + img.prdImgFilePathNm + img.prdImgNm;
                String message = viewModel.getProductDetail().getSnsDesc();

                String recommend = "예시상점을 추천합니다.\n";
                if (loginSession != null && loginSession.isLogin()) {
                    recommend = loginSession.getMbrNm() + "님께서 " + recommend;
                }

                // The title nests the brand inside the product: brand B, product P and review text
                // T give "[[B] P] T".
                String shareTitle = "[" + "[" + prd.brndNmGlbl + "] " + prd.prdNm + "] " + prdAs.prdasCont;
                EventBus.getDefault().post(new ReviewFilterParams(shareTitle, getShareUrl(prd), shareImage, recommend, message));
            }
        });

    }

    /**
     * 좋아요 확인 팝업
     */
    private void showRecommendConfirm(final PrdAs prdAs) {
        // The cancel button has an empty handler, so it only dismisses; only the confirm button
        // calls recommendReview.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(itemView.getContext());
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                recommendReview(prdAs);
            }
        });

        alertDialogBuilder.setMessage(R.string.product_detail_review_recomm_confirm);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Same pattern as the like dialog with the hide texts: confirming calls hideReview, cancelling
     * just dismisses.
     */
    private void showHideConfirm(final PrdAs prdAs) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(itemView.getContext());
        alertDialogBuilder.setNegativeButton(R.string.product_detail_review_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.setPositiveButton(R.string.product_detail_review_positive_confrim, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideReview(prdAs);
            }
        });

        alertDialogBuilder.setMessage(R.string.product_detail_review_hide_confirm);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }


    /**
     * Per-chip holder; its constructor binds tvHashTag through the generated binding for this
     * class, which throws if the chip layout has no tvHashTag.
     */
    static class HashTagViewHolder {
        @BindView(R.id.tvHashTag)
        TextView tvHashTag;

        HashTagViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
