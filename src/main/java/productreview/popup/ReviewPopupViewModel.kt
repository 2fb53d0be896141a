package productreview.popup

import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PagingInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPvListResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PvListApiBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Requests are added to the caller's composite, so clearing it there cancels any request in
 * flight.
 */
class ReviewPopupViewModel(private val disposables: CompositeDisposable) {
    var totalCount = 0
    var currentPage = 0
    /**
     * Callers set loading. The dialog's page observer resets it, and so does a failed request.
     */
    var loading: Boolean = false
    val pageSubject = PublishSubject.create<PrdasPvListResponse>()
    var product: Prd = Prd()

    /**
     * 상품리뷰 페이지를 조회하여 pageSubject 로 전달
     */
    fun loadPage() {
        // Fetches 30 reviews for currentPage. Advancing currentPage is left to the caller.
        disposables.add(RetrofitClient.newInstance().ldfService
            .getPrdasPvList(
                PvListApiBody(
                    prdNo = product.prdNo,
                    prdTpSctCd = product.prdTpSctCd,
                    pagingInfo = PagingInfo(
                        curPageNo = currentPage.toString(),
                        curPageCnt = "30"
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { prdasPvListResponse ->
                    pageSubject.onNext(prdasPvListResponse)
                },
                {
                    // A failed request rolls the page back, never below 1, and clears loading so
                    // a later scroll can retry it. The error is only logged and not sent to
                    // pageSubject, which stays open.
                    if (currentPage > 1) {
                        currentPage--
                    }
                    loading = false
                    Logger.e(it?.toString())
                }
            ))
    }
}
