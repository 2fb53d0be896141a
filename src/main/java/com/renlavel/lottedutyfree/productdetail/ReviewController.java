/*
 * Issues review-related network requests for the product detail screen and hands each successful
 * result to a ResultCallback. The list requests read every query value from one shared
 * ReviewRequestParam, and write the page number from each response back into it, so later "more"
 * requests continue from there. Header and status requests take their values as arguments instead.
 * Every request is wrapped in a DataFetcher, registered with the RequestCanceler, then executed.
 * Failures are ignored, and the callback is not invoked.
 */
package com.renlavel.lottedutyfree.productdetail;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewRequestParam;
import android.content.Context;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

public class ReviewController {
    private Context context;
    /**
     * Shared between successive list requests; it must be set through makeReviewRequestParam or
     * setParams before any list request runs.
     */
    private ReviewRequestParam params;
    private RequestCanceler canceler;
    private LDFService ldfService;
    private PrdDetailDataManager dataManager;

    public ReviewController(Context context, LDFService ldfService, RequestCanceler canceler, PrdDetailDataManager dataManager){
        this.context =context;
        this.ldfService = ldfService;
        this.canceler = canceler;
        this.dataManager =dataManager;
    }

    /**
     * Replaces any previous params with a new set built from the given values, with the remaining
     * fields filled by fixed literals and blanks.
     */
    public void makeReviewRequestParam(String prdNo, String sortSeqSct, String sortSeqTp, int prdChocOptCnt, String prdOptItemCd, String addInptVal){
        this.params = new ReviewRequestParam(prdNo,"",sortSeqSct,sortSeqTp, "02",1,10,"","","",prdChocOptCnt,prdOptItemCd,addInptVal,
                "04", "", "", "", "", "", "", "", "", "", "", "Y");
    }

    public void setParams(ReviewRequestParam params) {
        this.params = params;
    }
    public ReviewRequestParam getPrams() {
        return params;
    }

    /**
     * Asks for the page after the last one recorded: if the previous response reported curPageNo
     * 3, this fetches page 4, showing a loading dialog.
     */
    public void requestMoreReviewList(final ResultCallback<ReviewResponse> callback){
        requestReviewListNew(callback, params.getCurPageNo() + 1, true);
    }

    /**
     * 구매 옵션 정보를 포함한 리뷰 목록 요청
     */
    public void requestReviewListNew(final ResultCallback<ReviewResponse> callback, long reqDelay, boolean isLoading) {
        final Call<ReviewResponse> call;

        // When an extra input value exists, the ERP product number is sent in this slot instead;
        // getAddInptVal() must not be null or this line throws.
        String addInptVal =
                params.getAddInptVal().isEmpty() ? "" : params.getErpPrdNo();

        // The option number is sent as "", and unlike the overload below, the section code list
        // and tranPrdasIncYn are included.
        call = ldfService.getReviewListNew(params.getPrdNo(), "",
                addInptVal, params.getPrdTpSctCd(), params.getSortSeqTp(),
                reqDelay, params.getCntPerPage(), params.getPrdAsReqCnt(), params.getPrdDlvFinCnt(),
                params.getPrdSimpleInfoPrdOptNo(), params.getPrdChocOptCnt(), params.getDvcCd(), params.getPrdOptYnChk(), params.getSortSeqSct(),
                params.getPrdOptGrpCd(), params.getPrdOptItemCd(), params.getAddInptVal(), params.getOrdYn(), params.getGenSctCd(),
                params.getAgeGrpCdList(), params.getPrdasScrCdList(),
                params.getPrdasSctCdList(), params.getTranPrdasIncYn());

        // A loading dialog is created only for requests that ask for one; the first-page request
        // passes false.
        DataFetcher<ReviewResponse> apiCall = new DataFetcher<>(call, new DefaultCallback<ReviewResponse>(isLoading ? LoadingDialog.create(context) : null) {
            @Override
            public void onResponse(@NonNull ReviewResponse data) {
                if(callback != null) {
                    // The page counter advances only when a callback was supplied, so a null
                    // callback leaves the next "more" request on the same page.
                    params.setCurPageNo(data.prdasPagingInfo.curPageNo);
                    callback.onResult(data);
                }
            }

            @Override
            public void onError(Call<ReviewResponse> call, Response<ReviewResponse> response, Throwable t) {

            }
        }, context);

        // The call is registered with the canceler before it starts.
        canceler.cancelOnDestroy(apiCall);

        apiCall.execute();

    }

    /**
     * Independent of params: every query value is passed in directly, and no loading dialog is
     * shown.
     */
    public void requestReviewHeader(String prdNo, int prdChocOptCnt, int bestCntPerPage, String prdOptYnChk, String ageGrpCdList, String prdasScrCdList, final ResultCallback<ReviewHeaderResponse> callback){
        Call<ReviewHeaderResponse> call =
                ldfService.getReviewHeader(prdNo, prdChocOptCnt, bestCntPerPage, prdOptYnChk, ageGrpCdList, prdasScrCdList);
        DataFetcher<ReviewHeaderResponse> apiCall = new DataFetcher<>(call, new DefaultCallback<ReviewHeaderResponse>() {
            @Override
            public void onResponse(@NonNull ReviewHeaderResponse data) {
                if(callback != null)
                    callback.onResult(data);
            }

            @Override
            public void onError(Call<ReviewHeaderResponse> call, Response<ReviewHeaderResponse> response, Throwable t) {

            }
        }, context);

        canceler.cancelOnDestroy(apiCall);

        apiCall.execute();
    }



    /**
     * 리뷰 목록 첫 페이지 요청
     */
    public void requestReviewList(final ResultCallback<ReviewResponse> callback) {
        // Always requests page 1 without a loading dialog, through requestReviewListNew rather
        // than the overload below.
        requestReviewListNew(callback, 1, false);
    }


    public void requestReviewMetaData(String prdNo, final ResultCallback<PrdAsReviewStatusResponse> cb){
        Call<PrdAsReviewStatusResponse> call = ldfService.getPrdAsReviewStatus(prdNo);
        DataFetcher<PrdAsReviewStatusResponse> apiCall = new DataFetcher<>(call, new DefaultCallback<PrdAsReviewStatusResponse>() {
            @Override
            public void onResponse(@NonNull PrdAsReviewStatusResponse data) {
                if(cb != null)
                    cb.onResult(data);
            }

            @Override
            public void onError(Call<PrdAsReviewStatusResponse> call, Response<PrdAsReviewStatusResponse> response, Throwable t) {

            }
        }, context);

        canceler.cancelOnDestroy(apiCall);

        apiCall.execute();
    }


    /**
     * Same flow as requestReviewListNew but a different endpoint. It adds the option number, both
     * option values and atchYn, and drops the section code list and tranPrdasIncYn.
     */
    public void requestReviewList(final ResultCallback<ReviewResponse> callback, long reqDelay, boolean isLoading) {
        final Call<ReviewResponse> call;


        String addInptVal =
                params.getAddInptVal().isEmpty() ? "" : params.getErpPrdNo();

        call = ldfService.getReviewList(params.getPrdNo(), params.getPrdOptNo(),
                addInptVal, params.getPrdTpSctCd(), params.getSortSeqTp(),
                reqDelay, params.getCntPerPage(), params.getPrdAsReqCnt(), params.getPrdDlvFinCnt(),
                params.getPrdSimpleInfoPrdOptNo(), params.getPrdChocOptCnt(), params.getDvcCd(), params.getPrdOptYnChk(), params.getSortSeqSct(),
                params.getPrdOptGrpCd(), params.getPrdOptItemCd(), params.getAddInptVal(), params.getOption1Val(), params.getOption2Val(),
                params.getAtchYn(), params.getOrdYn(), params.getGenSctCd(),
                params.getAgeGrpCdList(), params.getPrdasScrCdList());

        DataFetcher<ReviewResponse> apiCall = new DataFetcher<>(call, new DefaultCallback<ReviewResponse>(isLoading ? LoadingDialog.create(context) : null) {
            @Override
            public void onResponse(@NonNull ReviewResponse data) {
                if(callback != null) {
                    params.setCurPageNo(data.prdasPagingInfo.curPageNo);
                    callback.onResult(data);
                }
            }

            @Override
            public void onError(Call<ReviewResponse> call, Response<ReviewResponse> response, Throwable t) {

            }
        }, context);

        canceler.cancelOnDestroy(apiCall);

        apiCall.execute();

    }
}
