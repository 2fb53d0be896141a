/*
 * Loads product Q&A headers and paged question lists through LDFService. Each Retrofit call is
 * wrapped in a DataFetcher registered with the RequestCanceler before it runs. List requests read
 * params, so makeParams or setParams must run first. A successful list response stores its page
 * number back into params, which requestMoreQnaList uses to ask for the next page. Errors are
 * ignored, and callbacks fire only on success.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaResponse;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

public class QnaController {

    private Context context;
    private LDFService ldfService;
    private QnaRequestParam params;
    private RequestCanceler canceler;
    private PrdDetailDataManager dataManager;

    public QnaController(Context context, LDFService ldfService, RequestCanceler canceler, PrdDetailDataManager dataManager) {
        this.context = context;
        this.ldfService = ldfService;
        this.canceler = canceler;
        this.dataManager = dataManager;
    }

    /**
     * Starts from sort "01", page 1 and 10 items per page, with every filter empty apart from the
     * option count and the option flag.
     */
    public void makeParams(String prdNo, int choiceOptionCount, String optionYn) {
        params = new QnaRequestParam(prdNo
                , ""
                , "01"
                , 1, 10
                , choiceOptionCount
                , ""
                , ""
                , ""
                , ""
                , "", ""
                , ""
                , optionYn);
    }

    public void requestMoreQnaList(ResultCallback<QnaResponse> callback) {
        // Requests the page after the last one recorded: with curPageNo 2 it asks for page 3 with
        // a loading dialog. The page only advances once a response arrives, so two quick calls
        // both ask for page 3.
        int pageNo = params.getCurPageNo();
        requestQnaList(callback, pageNo + 1, true);
    }

    /**
     * Uses only its arguments, not params, so it can run before makeParams.
     */
    public void requestQnaHeader(final String prdNo
            , final String prdOptNo
            , final String sortSeqSct
            , final int curPageNo
            , final ResultCallback<QnaHeaderResponse> callback) {

        Call<QnaHeaderResponse> call = ldfService.getQnaHeader(prdNo
                , prdOptNo
                , sortSeqSct
                , curPageNo);

        final DataFetcher<QnaHeaderResponse> apiCall = new DataFetcher<>(call, new DefaultCallback<QnaHeaderResponse>() {
            @Override
            public void onError(Call<QnaHeaderResponse> call, Response<QnaHeaderResponse> response, Throwable t) {

            }

            @Override
            public void onResponse(@NonNull QnaHeaderResponse result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }, context);
        // Registering before execute ties the request to the owner's lifetime, so it is cancelled
        // on destroy.
        canceler.cancelOnDestroy(apiCall);
        apiCall.execute();
    }

    public void requestQnaList(final ResultCallback<QnaResponse> callback) {
        // Always loads the first page and shows no loading dialog.
        requestQnaList(callback,1, false);
    }

    public void requestQnaList(final ResultCallback<QnaResponse> callback, int pageNo, boolean withLoading) {

        // pageNo overrides the page stored in params, whose curPageNo stays unchanged until a
        // response arrives.
        Call<QnaResponse> call = ldfService.getQnaList(params.getPrdNo()
                , params.getPrdOptNo()
                , params.getSortSeqSct()
                , pageNo, params.getCntPerPage()
                , params.getPrdChocOptCnt()
                , params.getPrdSimpleInfoPrdOptNo()
                , params.getPrdInqTpCd()
                , params.getPrdOptGrpCd()
                , params.getPrdOptItemCd()
                , params.getAddInptVal()
                , params.getOption1Val()
                , params.getOption2Val()
                , params.getPrdOptYnChk()
        );

        LoadingDialog progressDialog = null;
        // A dialog is created only for loads that request it and is handed to DefaultCallback.
        if (withLoading) {
            progressDialog = LoadingDialog.create(context);
        }

        final DataFetcher<QnaResponse> apiCall = new DataFetcher<>(call, new DefaultCallback<QnaResponse>(progressDialog) {
            @Override
            public void onError(Call<QnaResponse> call, Response<QnaResponse> response, Throwable t) {

            }

            @Override
            public void onResponse(@NonNull QnaResponse result) {
                if (callback != null) {
                    // The page number is recorded only when a callback was given, and
                    // qnaPagingInfo must be present in the response.
                    params.setCurPageNo(result.qnaPagingInfo.curPageNo);
                    callback.onResult(result);
                }
            }
        }, context);
        canceler.cancelOnDestroy(apiCall);
        apiCall.execute();
    }

    /**
     * Returns the live object, so changes made to it affect later list requests.
     */
    public QnaRequestParam getPrams() {
        return params;
    }

    public void setParams(QnaRequestParam params) {
        this.params = params;
    }

}
