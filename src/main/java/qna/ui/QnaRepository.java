/*
 * Loads product QnA data over LDFService. loadList fetches a header-level list from explicit
 * arguments; the page loads fetch inner lists built from a stored QnaRequestParams. setParams must
 * run before loadFirstPage, loadNextPage or loadPage, since all three read qnaParams. A successful
 * page response writes the server's current page number back into those params, so loadNextPage
 * continues from the last page received. Each request is registered with the canceler before it
 * starts, and error callbacks do nothing, so result callbacks fire only on success.
 */
package qna.ui;

import android.content.Context;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaResponse;

import com.renlavel.lottedutyfree.productdetail.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

public class QnaRepository {
    private Context context;
    private LDFService api;
    private RequestCanceler canceler;
    private PrdDetailDataManager dataManager;
    /**
     * Shared, mutable paging and filter state; null until setParams runs.
     */
    private QnaRequestParams qnaParams;

    public QnaRepository(Context context, LDFService api, RequestCanceler canceler, PrdDetailDataManager dataManager) {
        this.context = context;
        this.api = api;
        this.canceler = canceler;
        this.dataManager = dataManager;
    }

    public QnaRequestParams getParams() {
        return this.qnaParams;
    }

    /**
     * Resets to page 1, page size 10, sort code "01" and empty option filters. For example,
     * setParams(p, 37, o) gives pageNo 1, pageSize 10 and startIndex 37.
     */
    public void setParams(String prdNo, int totalCount, String prdOptNo) {
        this.qnaParams = new QnaRequestParams(prdNo, "", "01", 1, 10, totalCount, "", "", "", "", "", "", "", prdOptNo);
    }

    /**
     * Requests the page after the one recorded, with a loading dialog: a stored pageNo of 2
     * fetches page 3.
     */
    public void loadNextPage(ResultCallback<QnaResponse> callback) {
        loadPage(callback, qnaParams.getPageNo() + 1, true);
    }

    /**
     * Does not use qnaParams. A null callback is allowed, and the header response is delivered
     * only on success.
     */
    public void loadList(String productNo, String sortType, String productOptionNo, int pageIndex, ResultCallback<QnaHeaderResponse> callback) {
        Call<QnaHeaderResponse> call = api.prdQnaList(productNo, sortType, productOptionNo, pageIndex);
        DataFetcher<QnaHeaderResponse> fetcher = new DataFetcher<>(call,
                new DefaultCallback<QnaHeaderResponse>() {

                    @Override
                    public void onResponse(QnaHeaderResponse data) {
                        if (callback != null) {
                            callback.onResult(data);
                        }
                    }

                    @Override
                    public void onError(Call<QnaHeaderResponse> call, Response<QnaHeaderResponse> response, Throwable t) {
                    }
                });

        canceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }

    static QnaRequestParams paramsOf(QnaRepository repo) {
        return repo.qnaParams;
    }

    /**
     * Loads page 1 without a loading dialog; pageNo changes only when the response arrives.
     */
    public void loadFirstPage(ResultCallback<QnaResponse> callback) {
        loadPage(callback, 1, false);
    }

    /**
     * Every query value comes from qnaParams except the page index. The page number is written
     * back only when a callback is given, so with a null callback pageNo stays unchanged.
     */
    public void loadPage(ResultCallback<QnaResponse> callback, int pageIndex, boolean showLoading) {
        Call<QnaResponse> call = api.prdQnaInnerList(qnaParams.getPrdNo(),
                qnaParams.getPrdOptNo(), qnaParams.getSortTypeCode(), pageIndex,
                qnaParams.getPageSize(), qnaParams.getStartIndex(), qnaParams.getSelectedOptNo(),
                qnaParams.getOptInfo(), qnaParams.getOptGrpCd(), qnaParams.getOptItemCd(),
                qnaParams.getAddInputValue(), qnaParams.getCombinedOptCd(), qnaParams.getOptVal(), qnaParams.getTpCode());
        DataFetcher<QnaResponse> fetcher;

        // A loading dialog is passed to the callback only when showLoading is true.
        fetcher = new DataFetcher<>(call, new DefaultCallback<QnaResponse>(showLoading ? LoadingDialog.create(this.context) : null) {

            @Override
            public void onResponse(QnaResponse data) {
                if (callback != null) {
                    paramsOf(QnaRepository.this).setPageNo(data.qnaPagingInfo.curPageNo);
                    callback.onResult(data);
                }
            }

            @Override
            public void onError(Call<QnaResponse> call, Response<QnaResponse> response, Throwable t) {
            }
        });
        this.canceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }
}
