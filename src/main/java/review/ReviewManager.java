/*
 * Wraps the product review calls of LDFService: the header, the statistics and the review list.
 * Each one runs as a Retrofit call inside a DataFetcher that the canceler cancels on destroy. The
 * list requests read every field from params, which setup or requestPage builds; loadList asks for
 * page 1 and loadNextPage for the page after the stored one. Results reach the caller only through
 * the ResultCallback, and onError does nothing, so a failed request calls no callback. Several
 * public methods, such as fetchReviews, loadSummary and loadReviews, only forward to another
 * method.
 */
package review;

import android.content.Context;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.ResultCallback;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewRequestParam;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the review header, the review statistics and the paged review list of one product. Every
 * request is cancelled with the canceler on destroy. setup (or requestPage) must run before a list
 * request, or params is null.
 */
public class ReviewManager {
    private final Context context;
    private final LDFService api;
    private final RequestCanceler canceler;
    private final PrdDetailDataManager dataManager;
    /**
     * Null until setup runs, and replaced whole by each setup call; loadReviewPage writes its
     * curPageNo after each answered list page.
     */
    private ReviewRequestParam params;

    public ReviewManager(Context context, LDFService api, RequestCanceler canceler, PrdDetailDataManager dataManager) {
        this.context = context;
        this.api = api;
        this.canceler = canceler;
        this.dataManager = dataManager;
    }

    /**
     * getParams and requestParam both return the current params, which is null before setup.
     */
    public ReviewRequestParam getParams() {
        return params;
    }

    public ReviewRequestParam requestParam() {
        return params;
    }

    /**
     * New list parameters for the product: sort "02"/"04", page 1 of 10, every filter empty, and
     * translated reviews included.
     */
    public void setup(String prdNo, String erpPrdNo, String prdTpSctCd, int prdChocOptCnt, String dvcCd, String prdOptYnChk) {
        // The arguments are positional in the order of ReviewRequestParam's constructor. Each call
        // starts paging over, so the next loadNextPage after it asks for page 2.
        params = new ReviewRequestParam(prdNo, "", erpPrdNo, prdTpSctCd, "02", 1, 10, "", "", "",
                prdChocOptCnt, dvcCd, prdOptYnChk, "04", "", "", "", "", "", "", "", "", "", "", "Y");
    }

    /**
     * Sends nothing; it only rebuilds params through setup.
     */
    public void requestPage(String prdNo, String erpPrdNo, String prdTpSctCd, int prdChocOptCnt, String dvcCd, String prdOptYnChk) {
        setup(prdNo, erpPrdNo, prdTpSctCd, prdChocOptCnt, dvcCd, prdOptYnChk);
    }

    public void loadHeader(String prdNo, int prdChocOptCnt, int avgScr, String prdOptYn, String prdTpSctCd, String prdAsCnt,
                           final ResultCallback<ReviewHeaderResponse> callback) {
        // No loading dialog is shown, and the answer goes straight to callback through request.
        request(api.prdAsList(prdNo, prdChocOptCnt, avgScr, prdOptYn, prdTpSctCd, prdAsCnt), callback, false);
    }

    public void fetchReviewHeader(String prdNo, int prdChocOptCnt, int avgScr, String prdOptYn, String prdTpSctCd, String prdAsCnt,
                                  final ResultCallback<ReviewHeaderResponse> callback) {
        loadHeader(prdNo, prdChocOptCnt, avgScr, prdOptYn, prdTpSctCd, prdAsCnt, callback);
    }

    public void loadStatus(String prdNo, final ResultCallback<PrdAsReviewStatusResponse> callback) {
        request(api.getPrdasStatsInfo(prdNo), callback, false);
    }

    /**
     * First page, without a loading dialog.
     */
    public void loadList(final ResultCallback<ReviewResponse> callback) {
        loadReviewPage(callback, 1, false);
    }

    public void fetchReviews(final ResultCallback<ReviewResponse> callback) {
        loadList(callback);
    }

    public void loadSummary(final ResultCallback<ReviewResponse> callback) {
        loadList(callback);
    }

    /**
     * The page after the one the server last reported, with a loading dialog.
     */
    public void loadNextPage(final ResultCallback<ReviewResponse> callback) {
        // With curPageNo 3 from the last answer, this asks for page 4. The stored page changes
        // only when an answer arrives, so two quick calls both ask for page 4.
        loadReviewPage(callback, params.getCurPageNo() + 1, true);
    }

    public void loadReviews(final ResultCallback<ReviewResponse> callback) {
        loadNextPage(callback);
    }

    /**
     * A non-empty addInptVal sends the ERP product number with it. The stored page number follows
     * the server's answer, and only when a callback is given.
     */
    public void loadReviewPage(final ResultCallback<ReviewResponse> callback, long pageNo, boolean showLoading) {
        // An addInptVal of "" sends an empty ERP number; any other value sends the ERP number from
        // params. addInptVal must not be null here.
        String erpPrdNo = params.getAddInptVal().isEmpty() ? "" : params.getErpPrdNo();
        // The second argument is a fixed empty string, not a field of params.
        Call<ReviewResponse> call = api.prdAsInnerListNew(params.getPrdNo(), "", erpPrdNo,
                params.getPrdTpSctCd(), params.getSortSeqTp(), pageNo, params.getCntPerPage(),
                params.getPrdAsReqCnt(), params.getPrdDlvFinCnt(), params.getPrdSimpleInfoPrdOptNo(),
                params.getPrdChocOptCnt(), params.getDvcCd(), params.getPrdOptYnChk(), params.getSortSeqSct(),
                params.getPrdOptGrpCd(), params.getPrdOptItemCd(), params.getAddInptVal(), params.getOrdYn(),
                params.getGenSctCd(), params.getAgeGrpCdList(), params.getPrdasScrCdList(),
                params.getPrdasSctCdList(), params.getTranPrdasIncYn());
        DataFetcher<ReviewResponse> fetcher = new DataFetcher<>(call,
                new DefaultCallback<ReviewResponse>(showLoading ? LoadingDialog.create(context) : null) {
                    @Override
                    public void onResponse(ReviewResponse data) {
                        // Without a callback the answered page is not stored, so a later
                        // loadNextPage repeats the old page number.
                        if (callback != null) {
                            // The stored page comes from the answer's paging info, not from
                            // pageNo, so the server decides where the next call starts.
                            params.setCurPageNo(data.prdasPagingInfo.curPageNo);
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(Call<ReviewResponse> call, Response<ReviewResponse> response, Throwable t) {
                    }
                });
        // Registered before request(), so a screen destroyed while the call is in flight cancels
        // it.
        canceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }

    /**
     * Shared by the header and statistics calls; unlike loadReviewPage, it stores nothing in
     * params.
     */
    private <T> void request(Call<T> call, final ResultCallback<T> callback, boolean showLoading) {
        DataFetcher<T> fetcher = new DataFetcher<>(call,
                new DefaultCallback<T>(showLoading ? LoadingDialog.create(context) : null) {
                    @Override
                    public void onResponse(T data) {
                        if (callback != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(Call<T> call, Response<T> response, Throwable t) {
                    }
                });
        canceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }
}
