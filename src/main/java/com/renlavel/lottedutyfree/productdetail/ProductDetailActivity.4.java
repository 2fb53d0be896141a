package com.renlavel.lottedutyfree.productdetail;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.ActivityResults;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.PdgoCntryPlmtInfoResponse;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.PrdDetailRecommInfoResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.util.ApiErrorHandler;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.AppPrefs;
import com.renlavel.lottedutyfree.util.PriceFormatter;

import detaillistener.ProductDetailListener;

import cartcount.CartCountObserver;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import java.util.Locale;

import countrysheet.CountryBottomSheet;
import apicall.ApiCall;
import apicall.ApiCallback;
import apierror.ApiErrorHelper;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Response;
import events.RecommInfoLoadedEvent;
import events.ReviewCountEvent;
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent;

public class ProductDetailActivity extends BaseActivity3
        implements PrdOptionSelectionManager.GeneralCallback, CartCountObserver.GeneralCallback, ProductDetailListener, View.OnClickListener
{

    private String prdNo = "";
    private PrdDetailDataManager prdDetailDataManager;

    private QnaController qnaController;
    private ReviewController reviewController;

    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;

    private String prdTpSctCd;


    /**
     * Confirms the country placement for a purchase chosen in the country sheet. Only result code
     * "0" closes the sheet and continues to buy-now with the same request and quick-pay flag. Any
     * other code shows the server message and returns the user to the option box. If an exception
     * is thrown while building or starting the call, it is only logged and neither callback runs.
     */
    private void requestPdgoCntryPlmInfo(CartBuyInfoRequest buyInfoRequest, boolean isQuickPay, CountryBottomSheet countryBottomSheet)
    {
        try
        {
            ApiCall apiCall = new ApiCall(ldfService.pdgoCntryPlmtInfo(buyInfoRequest), new ApiCallback<PdgoCntryPlmtInfoResponse>()
            {
                @Override
                public void onResponse(@NonNull PdgoCntryPlmtInfoResponse response) {
                    ProductDetailActivity.this.hideLoading();

                    // The code is compared as a string, ignoring case. A null code fails this test
                    // and takes the error branch.
                    if ("0".equalsIgnoreCase(response.procRsltCd)) {
                        countryBottomSheet.requireDialog().dismiss();
                        ProductDetailActivity.callRequestBuyNowPrd(ProductDetailActivity.this, buyInfoRequest, isQuickPay);
                    } else {
                        String errorMsg = response.procRsltMsg;
                        // A null server message falls back to the default error text before
                        // formatting.
                        if (errorMsg == null) errorMsg = ProductDetailActivity.this.getString(StringRes.defaultErrorMessage);
                        // The sheet is closed and the option box reopened only when the user
                        // acknowledges the alert, so the sheet stays under the alert until then.
                        ProductDetailActivity.this.showAlert(PriceFormatter.formatMessage(errorMsg), (dialog, which) -> {
                            countryBottomSheet.requireDialog().dismiss();
                            ProductDetailActivity.showOptionBoxFor(ProductDetailActivity.this, ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd);
                            dialog.dismiss();
                        });
                    }
                    // This runs for both outcomes, right after the alert is shown, not after it is
                    // dismissed.
                    countryBottomSheet.setLoading(false);
                }

                @Override
                public void onError(Call<PdgoCntryPlmtInfoResponse> call, Response<PdgoCntryPlmtInfoResponse> response, Throwable throwable) {
                    ProductDetailActivity.this.hideLoading();

                    ProductDetailActivity.this.showAlert(ProductDetailActivity.this.getString(StringRes.networkErrorMessage));
                    countryBottomSheet.setLoading(false);
                }
            },  this);
            cancelOnDestory(apiCall);
            apiCall.execute();
        }
        catch (Exception e)
        {
            AppLogger.error(e.toString());
        }
    }

    /**
     * Resolves a chosen option to an option number, using the deal type code held by the data
     * manager. The returned string is handed unchanged to callReloadPrdDetail.
     */
    private void requestPrdChocOpt2PrdOptNoAjax(String prdNo, String prdOptNo, String chocOptPrdNo, String chocOptNoOpt) {
        ApiCall apiCall = new ApiCall(ldfService.prdChocOpt2PrdOptNo(prdNo, prdOptNo, chocOptPrdNo, chocOptNoOpt, prdDetailDataManager.getDealTypeCode()), new ApiCallback<String>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(@NonNull String str) {
                ProductDetailActivity.callReloadPrdDetail(ProductDetailActivity.this, str);
            }

            @Override
            public void onError(Call<String> call, Response<String> response, Throwable throwable) {

            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * Fetches price and promotion data for the product already held by the manager, so
     * getPrdDetail().prd must be loaded before this is called. The timer is recorded under the
     * same label at the start and on success, which brackets the call.
     */
    private void requestPrdDtlPromInfoAjax(PrdDetailDataManager prdDetailDataManager) {
        ProductDetailTimeReporter.getInstance().record("가격 API");

        ApiCall apiCall = new ApiCall(ldfService.prdDtlPromInfo(prdDetailDataManager.getPrdDetail().prd, "N", "", ""), new ApiCallback<PrdDtlPromInfo>() {
            @Override
            public void onResponse(@NonNull PrdDtlPromInfo prdDtlPromInfo) {
                ProductDetailTimeReporter.getInstance().record("가격 API");
                AppLogger.log(ProductDetailActivity.getTag(), "" + prdDtlPromInfo);
                ProductDetailActivity.this.hideLoading();
                // The promotion info is stored first, and only then is the UI update triggered.
                prdDetailDataManager.setPrdDtlPromInfo(prdDtlPromInfo);
                ProductDetailActivity.updatePromInfoFor(ProductDetailActivity.this);
            }


            @Override
            public void onError(Call<PrdDtlPromInfo> call, Response<PrdDtlPromInfo> response, Throwable throwable) {
                ProductDetailTimeReporter.getInstance().record("이미지 API");

                ProductDetailActivity.this.hideLoading();
                // Price failures are reported as P02 and integrated-detail failures as P01, which
                // tells the two calls apart.
                String errorMessage = ApiErrorHelper.getErrorMessage(response, throwable);
                ApiErrorHandler.handle(
                        ProductDetailActivity.this,
                        ApiErrorHandler.ErrorType.P02,
                        errorMessage,
                        call,
                        throwable
                );
            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * Loads the integrated product detail. The trailing "N" is fixed for every call.
     */
    private void requestProductDetailNative(String prdNo, String prdOptNo, String chocOptNo, String outChYn, String newProdYn, String outLetPrdYn) {

        ProductDetailTimeReporter.getInstance().record("통합 API");

        ApiCall apiCall = new ApiCall(ldfService.prdDetailNative(prdNo, prdOptNo, chocOptNo, outChYn, newProdYn, outLetPrdYn, "N"), new ApiCallback<PrdDetailNative>() {
            @Override
            public void onResponse(@NonNull PrdDetailNative pdn) {
                ProductDetailActivity.this.hideLoading();
                ProductDetailTimeReporter.getInstance().record("통합 API");

                // Every step below runs only with a response. The detail is stored before anything
                // else so that the following steps all see the new data.
                if (pdn != null) {
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdDetailNative(pdn);
                    ProductDetailActivity.getPrdInfo(ProductDetailActivity.this).onNext(true);

                    requestRecentViewInfo(pdn.prd, ProductDetailActivity.isSale(ProductDetailActivity.this));
                    ProductDetailActivity.getBinding(ProductDetailActivity.this).popupView.setPopup(ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this));
                    ProductDetailActivity.getCartOptionController(ProductDetailActivity.this).refreshCartOption();

                    // The cart count request is flagged last, after the popup and the cart option
                    // have been refreshed.
                    ProductDetailActivity.setRequestCartCnt(ProductDetailActivity.this, true);
                }
            }

            @Override
            public void onError(Call<PrdDetailNative> call, Response<PrdDetailNative> response, Throwable throwable) {
                ProductDetailTimeReporter.getInstance().record("통합 API");

                ProductDetailActivity.this.hideLoading();
                String errorMessage = ApiErrorHelper.getErrorMessage(response, throwable);
                ApiErrorHandler.handle(
                        ProductDetailActivity.this,
                        ApiErrorHandler.ErrorType.P01,
                        errorMessage,
                        call,
                        throwable
                );
            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * Stores the QnA header and builds list parameters from its prdOptYnChk. It then clears the
     * stored and displayed QnAs before loading the first page, so old entries never mix with the
     * new ones.
     */
    private void requestQnaHeader(String prdNo, String prdOptYn, String prdTpSctCd, int prdChocOptCnt) {
        qnaController.requestQnaHeader(prdNo, prdOptYn, prdTpSctCd, prdChocOptCnt, new ResultCallback<QnaHeaderResponse>() {
            @Override
            public void onResult(@NonNull QnaHeaderResponse response) {

                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setQnaHeaderResponse(response);

                ProductDetailActivity.getQnaController(ProductDetailActivity.this).makeParams(prdNo, prdChocOptCnt, response.prdOptYnChk);
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).resetQnaList();

                // The adapter may not exist yet. The data manager is updated either way.
                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).clearQnas();
                }

                ProductDetailActivity.requestInitialQnaList(ProductDetailActivity.this);
            }
        });
    }

    /**
     * A filter change restarts at page 1. The result replaces the shown QnAs instead of appending
     * to them.
     */
    private void requestQnaListByFilter() {
        prdDetailDataManager.resetQnaList();
        qnaController.getPrams().setCurPageNo(1);
        qnaController.requestQnaList(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(@NonNull QnaResponse qnaResponse) {
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setQnaResponse(qnaResponse);
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdQnaList(qnaResponse.prdQnaList);

                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).replaceQnas();
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).refreshQnaHeader();
                }
            }
        }, 1, true);
    }

    /**
     * Recommendation failures are only logged. On success the ranked list needs just the manager.
     * The brand-best and similar lists also need a loaded product.
     */
    private void requestRecommInfo(String prdNo, String prdTpSctCd) {
        ApiCall apiCall = new ApiCall(ldfService.prdDetailRecommInfo(prdNo, prdTpSctCd), new ApiCallback<PrdDetailRecommInfoResponse>() {
            @Override
            public void onError(Call<PrdDetailRecommInfoResponse> call, Response<PrdDetailRecommInfoResponse> response, Throwable throwable) {
                AppLogger.log(ProductDetailActivity.getTag(), "추천 상품 조회 실패 " + throwable);
            }

            @Override
            public void onResponse(@NonNull PrdDetailRecommInfoResponse response) {

                if (ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this) != null)
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setRankedPrdList(response.rankedPrdList);

                if (ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this) != null && ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail() != null && ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd != null) {
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd.setBrndBestPrdList(response.brndBestPrdList);
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd.setSmlrPrdList(response.smlrPrdList);
                }

                // Posted even when nothing could be stored, so listeners always learn that the
                // load finished.
                EventBus.getDefault().post(new RecommInfoLoadedEvent());
            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * Every path hides the loading indicator that is shown here. A missing procRslt counts as a
     * failure and shows the default message. Transport errors are shown only in debug builds.
     */
    private void requestRegisterCartPrd(CartInfoRequest cartInfoRequest)
    {
        showLoading(false);
        ApiCall apiCall = new ApiCall(ldfService.registerCartPrd(cartInfoRequest), new ApiCallback<RegisterCartPrdResponse>() {
            @Override
            public void onResponse(@NonNull RegisterCartPrdResponse registerCartPrdResponse) {
                ProductDetailActivity.this.hideLoading();
                ProcRslt procRslt = registerCartPrdResponse.procRslt;
                if (procRslt == null || !procRslt.isSuccess()) {
                    String failCausDesc = procRslt != null ? procRslt.failCausDesc : ProductDetailActivity.this.getString(StringRes.defaultErrorMessage);
                    ProductDetailActivity.this.showAlert(PriceFormatter.formatMessage(failCausDesc));
                } else {
                    ProductDetailActivity.callSuccessRegisterCart(ProductDetailActivity.this, cartInfoRequest);
                }
            }
            @Override
            public void onError(Call<RegisterCartPrdResponse> call, Response<RegisterCartPrdResponse> response, Throwable throwable) {
                ProductDetailActivity.this.hideLoading();
                // Uses the throwable's message, otherwise the HTTP response message, otherwise an
                // empty suffix.
                String message = "장바구니 담기 실패:" + (throwable != null ? throwable.getMessage() : response != null ? response.message() : "");

                if (ActivityResults.isDebug)
                {
                    Toast.makeText(ProductDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    ProductDetailActivity.this.showAlert(message);
                }
            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * Resets the header items, then requests the review header and the QnA header independently,
     * each behind its own flag. Nothing is requested while prd is null. prd.prdChocOpt must be
     * non-null whenever either flag is on.
     */
    private void requestReviewAndQnaHeader() {
        if (prdDetailModuleListAdapter != null) prdDetailModuleListAdapter.resetHeaderItems();

        Prd prd = prdDetailDataManager.getPrdDetail().prd;
        if (prd != null) {
            if (prdDetailDataManager.isShowReview()) {
                requestReviewHeader(prd.prdNo, prd.prdChocOpt.prdChocOptCnt, prd.avgScr, prd.getPrdOptYn(), prd.prdTpSctCd, String.valueOf(prd.getPrdAsCnt()));
            }

            if (prdDetailDataManager.isShowQnA()) {
                requestQnaHeader(prd.prdNo, prd.getPrdOptYn(), prd.prdTpSctCd, prd.prdChocOpt.prdChocOptCnt);
            }
        }
    }

    /**
     * Builds review parameters from the header's dvcCd and prdOptYnChk plus the current product's
     * erpPrdNo and type code. It then clears the stored and displayed reviews and refreshes the
     * header before loading the first page.
     */
    private void requestReviewHeader(String prdNo, int prdChocOptCnt, int avgScr, String prdOptYn, String prdTpSctCd, String prdAsCnt) {
        reviewController.requestReviewHeader(prdNo, prdChocOptCnt, avgScr, prdOptYn, prdTpSctCd, prdAsCnt, new ResultCallback<ReviewHeaderResponse>() {
            @Override
            public void onResult(@NonNull ReviewHeaderResponse reviewHeaderResponse) {
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setReviewHeaderResponse(reviewHeaderResponse);

                Prd prd = ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd;
                ProductDetailActivity.getReviewController(ProductDetailActivity.this).makeReviewRequestParam(prdNo, prd.erpPrdNo, prd.prdTpSctCd, prdChocOptCnt, reviewHeaderResponse.dvcCd, reviewHeaderResponse.prdOptYnChk);

                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).resetReviewList();
                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).clearReviews();
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).refreshReviewHeader();
                }

                ProductDetailActivity.requestInitialReviewList(ProductDetailActivity.this);
            }
        });
    }

    /**
     * A filter change restarts at page 1 (a long here). The result replaces the shown reviews.
     */
    private void requestReviewListByFilter() {
        reviewController.getPrams().setCurPageNo(1L);
        reviewController.requestReviewListNew(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(@NonNull ReviewResponse reviewResponse) {
                // The total count is posted before the list is stored. prdasPagingInfo must be
                // non-null.
                EventBus.getDefault().post(new ReviewCountEvent(reviewResponse.prdasPagingInfo.totCnt));
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setReview(reviewResponse);
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdReViewList(reviewResponse.prdasList);

                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).replaceReviews();
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).refreshReviewFilterHeader();
                }
            }
        }, 1L, true);
    }

    private void requestReviewMetaData(String prdNo) {
        reviewController.requestReviewMetaData(prdNo, new ResultCallback<PrdAsReviewStatusResponse>() {
            @Override
            public void onResult(@NonNull PrdAsReviewStatusResponse prdAsReviewStatusResponse) {
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdReviewData(prdAsReviewStatusResponse);
                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).updateReview();
                }
            }
        });
    }

    /**
     * Only logs the outcome and changes no state. Here the result code is an int compared with 0,
     * unlike the string code in the country check. Error logging is skipped in release builds.
     */
    private void requestSetIntrstPrdInfo(final String prdNo)
    {
        ApiCall apiCall = new ApiCall(ldfService.setIntrstPrd(prdNo), new ApiCallback<IntrstAjaxResponse>() {
            @Override
            public void onResponse(@NonNull IntrstAjaxResponse intrstAjaxResponse) {
                if (intrstAjaxResponse.procRsltCd == 0)
                {
                    AppLogger.log(ProductDetailActivity.getTag(), "최근본상품 등록 성공:" + prdNo);
                }
                else
                {
                    AppLogger.log(ProductDetailActivity.getTag(), "최근본상품 등록 실패" + intrstAjaxResponse.failCausDesc);
                }
            }
            @Override
            public void onError(Call<IntrstAjaxResponse> call, Response<IntrstAjaxResponse> response, Throwable throwable) {
                if (!ActivityResults.isRelease)
                {
                    AppLogger.log(ProductDetailActivity.getTag(), "최근본상품 등록 응답 실패");
                }
            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * On success stores the SNS info and shows the share popup. The fallback on error stores info
     * but does not show the popup.
     */
    private void requestSnsList(String prdNo, SharePopupEvent sharePopupEvent) {
        ApiCall apiCall = new ApiCall(ldfService.snsList(prdNo), new ApiCallback<SnsInfo>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(@NonNull SnsInfo snsInfo) {
                ProductDetailActivity.setSnsInfo(ProductDetailActivity.this, snsInfo);
                ProductDetailActivity.showSharePopupFor(ProductDetailActivity.this, sharePopupEvent);
            }

            @Override
            public void onError(Call<SnsInfo> call, Response<SnsInfo> response, Throwable throwable) {
                if (ActivityResults.isRelease) {
                    // fall back to the SNS list stored on the device
                    String textFile = String.format(Locale.US, "%s/sns_list.json", LotteApplication.currentLanguage.getCode());
                    String json = AppPrefs.readFileText(LotteApplication.getInstance(), textFile);
                    // Gson returns null for empty text, so the stored info can end up null.
                    ProductDetailActivity.setSnsInfo(ProductDetailActivity.this, new Gson().fromJson(json, SnsInfo.class));
                }
            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    /**
     * Looks up the type code of the clicked product and writes it into the event's product before
     * the cart click is handled. The cart step is skipped when there is no cart option controller.
     */
    private void requestTpSctCd(final CartClickEvent cartClickEvent)
    {
        TpSctCdRequest request = new TpSctCdRequest(cartClickEvent.getPrd().prdNo);
        ApiCall apiCall = new ApiCall(ldfService.tpSctCd(request), new ApiCallback<TpSctCdResponse>() {
            @Override
            public void onResponse(@NonNull TpSctCdResponse tpResponse) {
                cartClickEvent.getPrd().prdTpSctCd = tpResponse.prdTpSctCd;
                if (ProductDetailActivity.getCartOptionController(ProductDetailActivity.this) != null) {
                    // The site code is "상품상세/" followed by the product name.
                    String siteSctCd = String.format("상품상세/%s", ProductDetailActivity.getPrdNm(ProductDetailActivity.this));
                    ProductDetailActivity.getCartOptionController(ProductDetailActivity.this).handleCartClick(cartClickEvent.getPrd(), true, siteSctCd, "");
                }
            }

            @Override
            public void onError(Call<TpSctCdResponse> call, Response<TpSctCdResponse> response, Throwable throwable) {
            }
        }, this);
        cancelOnDestory(apiCall);
        apiCall.execute();
    }
}
