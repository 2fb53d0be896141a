/*
 * Pages through the products of one theme ranking and looks up that theme's own entry, publishing
 * each answer to subjects that the screen subscribes to. setRecommRnkSn must come before
 * requestRanking or loadNextPage, because both request bodies read recommRnkSn when they are
 * built. A page request moves curPageNo and totalCount only when its answer arrives, so after a
 * failure the next call asks for the same page again. requesting and loadingSubject rise and fall
 * together around each page request, and the theme lookup touches neither of them.
 */
package ranking

import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.ranking.data.RankingPostApiBody
import com.renlavel.lottedutyfree.main.ranking.data.RecomBestList
import com.renlavel.lottedutyfree.main.ranking.unused.data.RankingRecomBestListPostApiBody
import com.renlavel.lottedutyfree.main.ranking.unused.data.RankingRecomListItem
import com.renlavel.lottedutyfree.main.sale.data.dto.EventPaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The products of one recommended (theme) ranking, page by page, and the theme itself. The
 * requests are added to the screen's disposables, so closing the screen cancels them.
 */
class RankingRecomViewModel(private val disposables: CompositeDisposable) {

    /**
     * Emits every page as it arrives, the first page included; a PublishSubject keeps nothing, so
     * a subscriber added later misses the earlier pages.
     */
    private val rankingSubject = PublishSubject.create<RankingRecomListItem>()
    private val recomInfoSubject = PublishSubject.create<RecomBestList>()
    /**
     * Starts at false and hands its latest value to each new subscriber, so a screen that
     * subscribes mid-request still sees true.
     */
    private val loadingSubject = BehaviorSubject.createDefault(false)

    private var recommRnkSn = ""
    /**
     * The last page the server answered, not the last one asked for; with 2 stored, loadNextPage
     * asks for page 3.
     */
    private var curPageNo = 1
    /**
     * Copied from pagingInfo.totCnt of the latest answered page, and stays 0 until one arrives.
     */
    private var totalCount = 0
    /**
     * True from the start of a page request until its success or its error.
     */
    private var requesting = false

    fun getRankingSubject(): PublishSubject<RankingRecomListItem> = rankingSubject

    fun getRecomInfoSubject(): PublishSubject<RecomBestList> = recomInfoSubject

    fun getLoadingSubject(): BehaviorSubject<Boolean> = loadingSubject

    fun getTotalCount(): Int = totalCount

    fun isRequesting(): Boolean = requesting

    fun setRecommRnkSn(recommRnkSn: String) {
        this.recommRnkSn = recommRnkSn
    }

    /** Back to the first page of no ranking. */
    fun reset() {
        // recommRnkSn is kept, so requestRanking after reset reloads the same theme from page 1.
        curPageNo = 1
        totalCount = 0
        requesting = false
    }

    /** The first page of the ranking, and the theme it belongs to. */
    fun requestRanking() {
        requestPage(1)
        requestRecomInfo()
    }

    fun loadNextPage() {
        requestPage(curPageNo + 1)
    }

    private fun requestPage(page: Int) {
        requesting = true
        loadingSubject.onNext(true)
        val body = RankingRecomBestListPostApiBody(recommRnkSn, EventPaging(page, PAGE_SIZE))
        disposables.add(
            RetrofitClient.newInstance().ldfService.getRankingRecomBestList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This is the only place curPageNo changes other than reset, so if page 3
                    // fails, the next loadNextPage asks for page 3 again.
                    curPageNo = page
                    totalCount = it.pagingInfo.totCnt
                    requesting = false
                    loadingSubject.onNext(false)
                    rankingSubject.onNext(it)
                }, {
                    requesting = false
                    loadingSubject.onNext(false)
                    Logger.e(it?.toString())
                })
        )
    }

    /** The theme rankings, of which the one with this screen's number heads the list. */
    private fun requestRecomInfo() {
        // Matches on the exact recommRnkSn string; if no theme in the answer matches,
        // recomInfoSubject emits nothing.
        disposables.add(
            RetrofitClient.newInstance().ldfService.getRecommendRanking(RankingPostApiBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ranking ->
                    ranking.recomBestList.firstOrNull { it.recommRnkSn == recommRnkSn }?.let { recomInfoSubject.onNext(it) }
                }, { Logger.e(it?.toString()) })
        )
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
