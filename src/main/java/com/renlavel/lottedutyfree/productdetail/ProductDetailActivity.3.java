package com.renlavel.lottedutyfree.productdetail;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.Definitions;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse;
import com.renlavel.lottedutyfree.productdetail.data.gwp.BrandGwpEventListResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.IntrstYn;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.reorganization.common.BundleBuilder;
import com.renlavel.lottedutyfree.reorganization.common.CommonEventCode;
import com.renlavel.lottedutyfree.util.ApiUtils;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.util.ApiErrorHandler;
import com.renlavel.lottedutyfree.util.AppLogger;

import review.PrdReviewListPopup;
import review.PrdReviewPopupFragment;

import detail.ProductDetailListener;

import cart.CartCountObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import network.ApiCall;
import network.ApiCallback;

import apierror.ApiErrorHelper;
import bus.EventDispatcher;
import retrofit2.Call;
import retrofit2.Response;
import event.PcsDiscountEvent;

/*
 * 상품 상세
 * */
public class ProductDetailActivity extends BaseActivity3
        implements PrdOptionSelectionManager.GeneralCallback, CartCountObserver.GeneralCallback, ProductDetailListener, View.OnClickListener {
    private static final String TAG;

    private String prdNo = "";  // 중복 등록 방지

    private String prdOptNo; // 선택된 옵션 번호
    private PrdDetailDataManager prdDetailDataManager;

    private ReviewController reviewController;
    private QnaController qnaController;
    boolean reviewLoadMore = false;
    boolean qnaLoadMore = false;


    /**
     * 최근 본 상품 등록
     */
    private void registerRecentPrd(Prd prd) {
        //    제외 대상이 아닌 경우만 등록
        if ("N".equalsIgnoreCase(prd.latlkPrdExclYn)) {
//로그인 경우
            if (!TextUtils.isEmpty(prdDetailDataManager.getPrdDetail().getMbrNo())) {

                // Logged-in members record the view on the server through requestSetIntrstPrdInfo,
                // so nothing is written to local preferences for them.
                requestSetIntrstPrdInfo(prdNo);

//로그인 상태가 아닌 경우
            } else {

                // Guests keep the list in the "ldfsRecentPrd" preference, newest first, with
                // entries joined by "%7C" and getExpiryPart(30) appended on every write.
                String ldfsRecentPrd = ApiUtils.readPref(AppContextHolder.getContext(), "ldfsRecentPrd");
                if (TextUtils.isEmpty(ldfsRecentPrd)) {
                    AppLogger.logInfo(TAG, "new ldfsRecentPrd:" + prdNo);
                    // First entry: the preference holds only this product number plus the expiry
                    // part.
                    ApiUtils.writePref(AppContextHolder.getContext(), "ldfsRecentPrd", prdNo + ApiUtils.getExpiryPart(30));
                } else {
                    // recetnPrd를 | 로 split한다.
                    ldfsRecentPrd = ldfsRecentPrd.replace("%7C", "|");
                    AppLogger.logInfo(TAG, "old ldfsRecentPrd:" + ldfsRecentPrd);
                    String[] recentPrds = ldfsRecentPrd.split("\\|");
                    ArrayList<String> recentPrdList = new ArrayList<>(Arrays.asList(recentPrds));
                    // 이미 포함되어 있는 상품이라면 지워준다.
                    if (recentPrdList.contains(prdNo)) {
                        // A product that is already listed is removed here and re-added at index
                        // 0, which moves it to the front instead of duplicating it.
                        recentPrdList.remove(prdNo);
                    } else if (recentPrdList.size() >= 10) {
                        // 10개 이상이면
                        recentPrdList.removeAll(new ArrayList<>(
                                recentPrdList.subList(8, recentPrdList.size() - 1)
                        ));
                    }
                    // 다시 넣는다.
                    recentPrdList.add(0, prdNo);

                    // 저장하기 위해서 %7C 로 구분하여 이어 붙인다.
                    String nt_recent_prod_cd = "";
                    // Rebuilds the stored string with "%7C" between entries and none before the
                    // first, e.g. [A, B, C] becomes "A%7CB%7CC".
                    for (String recentPrd : recentPrdList) {
                        if (!TextUtils.isEmpty(nt_recent_prod_cd)) {
                            nt_recent_prod_cd += "%7C";
                        }
                        nt_recent_prod_cd += recentPrd;
                    }
                    AppLogger.logInfo(TAG, "new ldfsRecentPrd:" + nt_recent_prod_cd);
                    ApiUtils.writePref(AppContextHolder.getContext(), "ldfsRecentPrd", nt_recent_prod_cd + ApiUtils.getExpiryPart(30));
                }

            }
        }

    }


    private void reloadPrdDetail(String prdNo){
        // Shorthand for the two-argument overload with an empty second argument.
        reloadPrdDetail(prdNo, "");
    }


    /**
     * The tag must match the one the review popup was added with, or nothing is found and nothing
     * is dismissed.
     */
    private void removePopup() {
        PrdReviewPopupFragment newFragment1 = (PrdReviewPopupFragment)
                getSupportFragmentManager().findFragmentByTag("PrdReviewPopupFragment");

        if (newFragment1 != null) {
            // A dismiss failure is only logged, so closing the popup never interrupts the caller.
            try {
                newFragment1.dismiss();
            } catch (Exception e) {
                AppLogger.logError(e.toString());
            }
        }
    }


    /**
     * Same as removePopup, but for the list popup under its own tag.
     */
    private void removePopupList() {
        PrdReviewListPopup newFragment1 = (PrdReviewListPopup)
                getSupportFragmentManager().findFragmentByTag("PrdReviewListPopupFragment");

        if (newFragment1 != null) {
            try {
                newFragment1.dismiss();
            } catch (Exception e) {
                AppLogger.logError(e.toString());
            }
        }
    }


    /**
     * 바로 구매시 등록
     */
    private void requestBuyNowPrd(CartBuyInfoRequest buyNowInfoRequest, final boolean isQuickPay) {
        // Every path of the callback below calls hideLoading, so the indicator is cleared on both
        // success and error.
        showLoading(false); // 바로 구매에서 장바구니에 담아질때 loading 추가.
        Call call;

        call = ldfService.registerBuyNow(buyNowInfoRequest);

        ApiCall apiCall = new ApiCall(call, new ApiCallback<RegisterCartPrdResponse>() {

            @Override
            public void onResponse(@NonNull RegisterCartPrdResponse response) {

                hideLoading();
                ProcRslt procRslt = response.procRslt;
                // Success needs a non-null procRslt that reports success. A missing procRslt
                // counts as failure.
                boolean isProcessSuccess = procRslt != null && procRslt.isSuccess();

                if (isProcessSuccess) {
                    ProductDetailActivity.callSuccessBuyNow(ProductDetailActivity.this, buyNowInfoRequest, isQuickPay);
                } else {
                    // Uses the server's failure text when procRslt exists, and the generic
                    // process-failure string when it is null.
                    String failMessage = procRslt != null ?
                            procRslt.failCausDesc :
                            getString(StringRes.process_fail_message);

                    showAlert(PriceFormatter.toDisplay(failMessage));
                }

            }

            @Override
            public void onError(Call<RegisterCartPrdResponse> call, retrofit2.Response<RegisterCartPrdResponse> response, Throwable e) {
                hideLoading();
                showAlert(getString(StringRes.common_error_message));

            }


        }, this);

        // The call is registered with cancelOnDestory before execute, so it is tracked from the
        // moment it starts.
        cancelOnDestory(apiCall);
        apiCall.execute();


    }


    private void requestCommonCodeForOverseas(api.LdfService ldfService, @NonNull final String groupCode) {
        // Codes are uppercased because the same language value is part of the cache key below.
        final String LANGUAGE_TYPE = getLanguageCode().toUpperCase();
        final String COUNTRY_TYPE = getCountryCode().toUpperCase();

        Call call = ldfService.fetchCommonCode(groupCode, LANGUAGE_TYPE, COUNTRY_TYPE);

        ApiCall apiCall = new ApiCall(call, new ApiCallback<CommonCode>() {

            @Override
            public void onResponse(@NonNull CommonCode commonCode) {

                if (commonCode != null) {

                    HashMap<String, CommonCode> CommonCodeMap = LotteApplication.getInstance().getCommonCodeMap();
                    // The cache key is groupCode + "_" + language, e.g. "ABC_EN". Country is sent
                    // in the request but is not part of the key.
                    String KEY = groupCode + "_" + LANGUAGE_TYPE;

                    List<CmCodeInfo> cmCodeInfoLst = commonCode.cmCodeInfoLst;
                    // An empty or null code list removes the cached entry, so a stale group is not
                    // kept. Errors leave the existing entry untouched.
                    if (cmCodeInfoLst != null && cmCodeInfoLst.size() > 0) {
                        CommonCodeMap.put(KEY, commonCode);

                    } else {
                        CommonCodeMap.remove(KEY);
                    }

                }

            }

            @Override
            public void onError(Call<CommonCode> call, Response<CommonCode> response, Throwable t) {
            }


        }, this);

        cancelOnDestory(apiCall);
        apiCall.execute();
    }


    private void requestDealInfoAjax() {
        // Uses the activity's current prdNo and prdOptNo fields, so both must be set before this
        // is called.
        ApiCall apiCall = new ApiCall(ldfService.fetchDealInfo(prdNo, prdOptNo), new ApiCallback<DealInfo>() {
            @Override
            public void onResponse(@NonNull DealInfo dealInfo) {
                // Subscribers receive exactly one value per request: true after the deal info is
                // stored, false after it is cleared on error.
                prdDetailDataManager.setDealInfo(dealInfo);
                ProductDetailActivity.getDealInfo(ProductDetailActivity.this).onNext(true);
            }

            @Override
            public void onError(@NonNull Call<DealInfo> call, @Nullable Response<DealInfo> response, @NonNull Throwable t) {
                prdDetailDataManager.clearDealInfo();
                ProductDetailActivity.getDealInfo(ProductDetailActivity.this).onNext(false);
            }


        }, this);

        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * 각 리스트 별 상세 API 호출.
     *
     * @param prdNo
     * @param optionNo
     * @param fragmentName fragmentName 각 프레그먼트 명으로 패스
     */
    private void requestDetailInfoAjax(String prdNo, String optionNo, String fragmentName) {

        // The server path is built from the fragment name, e.g. "review" gives
        // "product/common/fragments/review".
        final String LOCAL_PATH = "product/common/fragments/" + fragmentName;
        String showTp = prdDetailDataManager.getDealTypeCode();

        ApiCall apiCall = new ApiCall(ldfService.fetchDetailInfoAjax(prdNo, optionNo, LOCAL_PATH, null, showTp,  "", "", "", "N"), new ApiCallback<PrdDetailInfoAjax>() {

            @Override
            public void onResponse(@NonNull PrdDetailInfoAjax prdDetailInfoAjax) {
                prdDetailDataManager.setDetailInfoAjax(prdDetailInfoAjax);
            }

            @Override
            public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response, Throwable t) {
                boolean isDebug = Definitions.DEBUG;
                // 상품의 상태값 예외처리
                String msg = ApiErrorHelper.toErrorMessage(response, t);
                // Detail errors are reported through the P08 handler with the message taken from
                // the response or the throwable.
                ApiErrorHandler.handle(ProductDetailActivity.this, ApiErrorHandler.ErrorType.P08, msg, call, t);
            }



        }, this);

        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * 관심상품 여부
     *
     * @param prdNo
     */
    private void requestGetIntrstPrdYn(String prdNo) {
        ApiCall apiCall = new ApiCall(ldfService.fetchIntrstYn(prdNo), new ApiCallback<IntrstYn>() {
            @Override
            public void onResponse(@NonNull IntrstYn intrstYn) {
                try {
                    // Only an exact "Y" marks the heart as selected. Null or any other value shows
                    // it unselected.
                    boolean isSelected = "Y".equals(intrstYn.intrstYn);

                    ProductDetailActivity.getBinding(ProductDetailActivity.this).includedLayout.ivHeart.setSelected(isSelected);
                    prdDetailDataManager.setintrstYn(intrstYn.intrstYn);
                    prdDetailDataManager.setintrstCnt(intrstYn.intrstCnt);

                    AppLogger.logInfo(TAG, "관심상품 등록");
                } catch (Exception e) {
                    AppLogger.logInfo(TAG, "관심상품 실패 " + e.toString());
                }
            }

            @Override
            public void onError(@NonNull Call<IntrstYn> call, @Nullable Response<IntrstYn> response, @NonNull Throwable t) {
                AppLogger.logInfo(TAG, "관심상품 응답 실패");
            }
        }, this);

        cancelOnDestory(apiCall);
        apiCall.execute();
    }


    /**
     * 브랜드 gwp 이벤트 조회
     */
    private void requestGwpEventList(){


        Prd prd = null;

        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        if(productDetail!=null) {
            prd = productDetail.prd;
        }

        prdDetailDataManager.getPrdDtlPromInfo();

        // Without product data there is nothing to query.
        if (prd == null) {
            return;
        }

        ArrayList<String> optList = null;
        // optList stays null when there are no package products. Otherwise it holds each package
        // item's mastPrdOptNo in list order.
        if (prd.pkgPrdList != null && prd.pkgPrdList.size() > 0) {
            optList = new ArrayList<>();

            for (WithPrd item : prd.pkgPrdList) {
                optList.add(item.mastPrdOptNo);
            }

        }

        // The request is skipped when the product number is empty.
        if(!TextUtils.isEmpty(prd.prdNo)){
            Call call = ldfService.fetchGwpEventList(prd.prdNo, prd.getPrdOptNo(), optList);

            ApiCall apiCall = new ApiCall(call, new ApiCallback<BrandGwpEventListResponse>() {
                @Override
                public void onResponse(@NonNull BrandGwpEventListResponse response) {

                    // "N" is used when the bottom block is missing or its description is null or
                    // empty. Otherwise the server's content type code is kept.
                    prdDetailDataManager.setPrdDescContsTpCd(response.prdDtlBtm == null || response.prdDtlBtm.getPrdDesc() == null || Objects.equals(response.prdDtlBtm.getPrdDesc(), "") ? "N" : response.prdDtlBtm.getPrdDescContsTpCd());

                    // The adapter may not exist yet, so the webview and recommendation refresh
                    // only run when it does.
                    if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).updateInformationWebview();
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).updateRecommendItem();
                    }


                }

                @Override
                public void onError(@NonNull Call<BrandGwpEventListResponse> call, @Nullable Response<BrandGwpEventListResponse> response, @NonNull Throwable t) {

                }


            }, this);
            requestCanceler.add(apiCall);
            apiCall.execute();
        }


    }

    private void requestItemOptionCategorySendGa(List<CartInfoItem> item, String groupCdKey, final String card_name, final boolean isQuickPayment) {

        // A single item's event is built locally without a network call.
        if(item.size() == 1) {
            CommonEventCode commonEventCode = CommonEventCode.factory.create(prdDetailDataManager.getPrdDetail(), null);
            Bundle eventGa = BundleBuilder.INSTANCE.build(item, commonEventCode, card_name, isQuickPayment);
            AnalyticsTracker.INSTANCE.track(groupCdKey, eventGa);

            return;
        }

        // With several items, the type codes for every option number are fetched first. On error
        // no analytics event is sent.
        ArrayList<String> ids = new ArrayList<>();
        for (CartInfoItem cartInfoItem : item) {
            ids.add(cartInfoItem.prdOptNo);
        }

        ApiCall apiCall = new ApiCall(ldfService.fetchTpSctCd(ids), new ApiCallback<List<TpSctCdResponse>>() {

            @Override
            public void onError(Call<List<TpSctCdResponse>> call, Response<List<TpSctCdResponse>> response, Throwable t) {
            }

            @Override
            public void onResponse(@NonNull List<TpSctCdResponse> tpSctCdResponses) {
                List tpSctList = new CommonEventCode().buildTpSctList(tpSctCdResponses, item, card_name);
                Bundle eventGa = BundleBuilder.INSTANCE.buildWithTpSct(tpSctList, card_name, isQuickPayment);
                AnalyticsTracker.INSTANCE.track(groupCdKey, eventGa);
            }


        }, this);



        cancelOnDestory(apiCall);
        apiCall.execute();
    }


    private void requestMoreQnaList() {

        qnaController.requestMoreQnaList(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(@NonNull QnaResponse response) {
                if (response.prdQnaList != null) {
                    prdDetailDataManager.setQnaResponse(response);
                    prdDetailDataManager.setPrdQnaList(response.prdQnaList);
                    if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null)
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).appendQnas();

                }
                // The QnA load-more flag is cleared whether or not the response carried a list, so
                // another page can be requested.
                qnaLoadMore=false;
            }
        });

    }

    private void requestMoreReviewList() {

        reviewController.requestMoreReviewList(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(@NonNull ReviewResponse response) {
                if (response.prdasList != null) {
                    prdDetailDataManager.addReview(response);
                    prdDetailDataManager.setPrdReViewList(response.prdasList);
                    if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null)
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).appendReviews();
                    reviewLoadMore = false;
                }
            }
        });
    }

    private void requestPcs() {

        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        // Assumes product detail is already loaded. A null detail would throw here.
        Prd prd = productDetail.prd;

        // pcs 최대할인가 조회
        if (getIsPcsOption(prdOptNo)) {

            // Type code "04" goes through the necktie request. Every other type uses the generic
            // option price request.
            if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                requestPcsNecktieOptPrc(prdDetailDataManager.getPrdDetail()); // 넥타이 pcs 옵션가
            } else {
                requestPcsOptPrc(prdDetailDataManager.getPrdDetail()); // pcs 옵션가 조회
            }
        }
    }

    private void requestPcsNecktieOptPrc(ProductDetail productDetail) {
        List<PcsPrdDtlPromInfo> lstPcsItems = new ArrayList<>();
        Prd prd = productDetail.prd;

        PcsNecktieInfo info = new PcsNecktieInfo();
        PcsPrdDtlPromInfo item = new PcsPrdDtlPromInfo();
        item.prdNo = prd.prdNo;
        item.prdOptNo = prd.getPrdOptNo();
        // One item is sent, priced at the product's minimum purchase quantity.
        item.prdQty = String.valueOf(productDetail.getMinBuyQty()); //최소 구매 수량
        lstPcsItems.add(item);
        info.prdDtlPromInfoListReq.prdDtlPromInfoList = lstPcsItems;
        info.productDtlRes = prd;

        ApiCall apiCall = new ApiCall(ldfService.fetchPcsNecktieAmt(info), new ApiCallback<ProductAmtForm>() {
            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, @Nullable Response<ProductAmtForm> response, @NonNull Throwable t) {
                return;
            }

            @Override
            public void onResponse(@NonNull ProductAmtForm manger) {
                // Nothing is posted when the price check fails, so listeners keep their previous
                // state.
                if (manger.isPcsNullCheck()) {
                    return;
                }

                EventDispatcher.getDefault().post(new PcsDiscountEvent(true, prd.minBuyQty ));

            }
        }, this);

        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    private void requestPcsOptPrc(ProductDetail prdDetail) {
        Prd prd = prdDetail.prd;
        String qty = String.valueOf(prdDetail.getMinBuyQty()); //최소 구매 수량
        ApiCall apiCall = new ApiCall(ldfService.fetchPcsOptAmt(prd, qty,"",""), new ApiCallback<ProductAmtForm>() {
            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, Response<ProductAmtForm> response, @NonNull Throwable t) {
                boolean isDebug = Definitions.DEBUG;
            }

            @Override
            public void onResponse(@NonNull ProductAmtForm manager) {

                // No event is posted unless the response has price data and a non-empty discount
                // item list.
                if (manager.isPcsNullCheck() || manager.isEmptyPrdDscntItemList()) {
                    return;
                }

                // This path always posts quantity "1", while the necktie path posts prd.minBuyQty.
                EventDispatcher.getDefault().post(new PcsDiscountEvent(manager.getPcsApplyYn(), "1"));

            }
        }, this);

        requestCanceler.add(apiCall);
        apiCall.execute();
    }

}
