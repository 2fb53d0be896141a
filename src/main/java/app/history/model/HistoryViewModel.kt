/*
 * Loads, deletes and searches recent-view history through Retrofit calls that run on the io
 * scheduler and are observed on the main thread. Every outcome is published on a PublishSubject
 * rather than returned. Each network call emits loadingState true first and false once it succeeds
 * or fails, and adds its subscription to the shared CompositeDisposable. Because the subjects do
 * not replay, observers must subscribe before loadRecentViews, deleteRecent or performSearch runs,
 * or they miss the result.
 */
package app.history.model

import android.content.Context
import app.link.SearchInfo
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.category.history.data.HistoryType
import com.renlavel.lottedutyfree.category.history.data.RcntViewDtlInfoItem
import com.renlavel.lottedutyfree.category.history.data.RecentItem
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

/**
 * 히스토리 화면의 데이터 및 비즈니스 로직을 처리하는 ViewModel
 * - RxJava를 사용하여 비동기 API 호출 관리
 * - LiveData 대신 PublishSubject를 사용
 */
class HistoryViewModel(private val disposables: CompositeDisposable, private val context: Context) {

    // 로딩 상태 관찰
    val loadingState = PublishSubject.create<Boolean>()
    // 히스토리 아이템 목록
    val items = PublishSubject.create<ArrayList<RcntViewDtlInfoItem>>()
    // 아이템 삭제 이벤트
    val deletedPositions = PublishSubject.create<Int>()
    // 초기화 이벤트
    val resetEvents = PublishSubject.create<Boolean>()
    // 검색 결과 및 정보
    val searchResults = PublishSubject.create<Pair<SearchResultList, SearchInfo>>()
    // 사용자 메시지
    val messages = PublishSubject.create<Int>()

    var searching = false

    /**
     * 데이터를 가공하여 Item 리스트 구성
     * - RecentItem에서 리스트를 추출하여 날짜 헤더 등을 추가
     * - PublishSubject로 결과 전달
     */
    private fun buildItemList(result: RecentItem) {
        // The built list always starts with one TOP row, followed by a DATE row and the products
        // for each day group.
        val lists = arrayListOf<RcntViewDtlInfoItem>()
        lists.add(RcntViewDtlInfoItem(historyType = HistoryType.TOP))
        for (group in result.rcntViewDayGrpList) {
            lists.add(RcntViewDtlInfoItem(aprcDt = group.rcntViewDay, historyType = HistoryType.DATE))
            // Marks each day's first and last product so group edges can be drawn; a lone product
            // gets both marks.
            group.rcntViewDtlInfoList.firstOrNull()?.apply { isTop = true }
            group.rcntViewDtlInfoList.lastOrNull()?.apply { isBottom = true }
            lists.addAll(group.rcntViewDtlInfoList)
        }
        // A size of 1 means no day group came back, only the TOP row, so a NO_LIST row is added. A
        // group with an empty product list still adds its DATE row and skips this.
        if (lists.size == 1) {
            lists.add(RcntViewDtlInfoItem(historyType = HistoryType.NO_LIST, noListRes = ResourceIds3.noResultSearch2))
        }
        items.onNext(lists)
    }

    /**
     * 공백을 제거한 검색어 처리 및 검색 수행
     */
    fun searchTrimmed(noTrimSearchKeyWord: String) {
        // Trims characters with code 0x20 or lower from both ends, first moving start forward and
        // then end back. For "  bag " this gives start 2 and end 4, so "bag". An all-blank string
        // leaves start past end and yields an empty keyword. The untrimmed text is passed as the
        // second SearchInfo argument.
        var start = 0
        var end = noTrimSearchKeyWord.length - 1
        var isLeftTrimmed = false
        while (start <= end) {
            val index = if (isLeftTrimmed) end else start
            val isWhitespace = noTrimSearchKeyWord[index].code <= 0x20
            if (!isLeftTrimmed) {
                if (!isWhitespace) isLeftTrimmed = true
                else start++
            } else {
                if (!isWhitespace) break
                else end--
            }
        }
        performSearch(SearchInfo(noTrimSearchKeyWord.subSequence(start, end + 1).toString(), noTrimSearchKeyWord))
    }

    /**
     * 실제 검색 API 호출
     */
    fun performSearch(searchInfo: SearchInfo) {
        val keyword = searchInfo.keyword
        val keywordId = searchInfo.keywordId
        val firstMatchKeywordRef = searchInfo.firstMatchKeywordRef ?: ""
        val matchedKeywordRef = searchInfo.matchedKeywordRef
        val filterValue = searchInfo.filterValue ?: ""

        loadingState.onNext(true)
        val service = RetrofitClient.newInstance().ldfService
        // The arguments other than the SearchInfo fields are fixed constants. A null
        // firstMatchKeywordRef or filterValue is sent as an empty string.
        val disposable = service.getSearchInfo(keyword!!, "GOODS", 24, "RANK/DESC", firstMatchKeywordRef, filterValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                searchResults.onNext(list to searchInfo)
                loadingState.onNext(false)
            }, { e ->
                Logger.e(e?.toString())
                loadingState.onNext(false)
            })
        disposables.add(disposable)
    }

    /**
     * Only signals subscribers to reset; no request is made and loadingState is not touched.
     */
    fun resetSearch() {
        resetEvents.onNext(true)
    }

    /**
     * 최근 본 상품 삭제 요청
     */
    fun deleteRecent(aprcSeq: String, position: Int) {
        loadingState.onNext(true)
        val service = RetrofitClient.newInstance().ldfService
        val disposable = service.deleteRecentView(aprcSeq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.isSuccess()) {
                    // The adapter-side position is echoed back so the subscriber can remove
                    // exactly that row.
                    deletedPositions.onNext(position)
                } else if (position == 0) {
                    messages.onNext(ResourceIds3.removeRecentProduct2)
                } else {
                    messages.onNext(ResourceIds3.removeRecentProduct3)
                }
                loadingState.onNext(false)
            }, { e ->
                Logger.e(e?.toString())
                loadingState.onNext(false)
                if (position == 0) messages.onNext(ResourceIds3.removeRecentProduct2)
                else messages.onNext(ResourceIds3.removeRecentProduct3)
            })
        disposables.add(disposable)
    }

    /**
     * 최근 본 상품 목록 로드
     */
    fun loadRecentViews(checkDupl: Boolean) {
        loadingState.onNext(true)
        val service = RetrofitClient.newInstance().ldfService
        // The flag is sent as "Y" or "N", and a successful response is turned into adapter rows by
        // buildItemList.
        val disposable = service.getRecentViewList(if (checkDupl) "Y" else "N")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                buildItemList(result)
                loadingState.onNext(false)
            }, { e ->
                Logger.e(e?.toString())
                loadingState.onNext(false)
            })
        disposables.add(disposable)
    }
}
