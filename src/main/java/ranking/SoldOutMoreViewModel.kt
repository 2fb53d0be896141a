package ranking

import android.content.Context
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListPostApiBody
import com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.BestMoreFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The popular sold-out products ranking (SoldOutMoreActivity): the best list's categories, filters
 * and paging, over the sold-out products of the selected category by rank.
 */
class SoldOutMoreViewModel(disposables: CompositeDisposable, context: Context) : BestMoreFragment(disposables) {

    val loadingObservable get() = getLoadingSubject()
    val rankingObservable get() = getBestListSubject()
    val moreRankingObservable get() = getMoreBestListSubject()
    val categoryObservable get() = getCategoryListSubject()
    val bestDataObservable get() = getBestDataSubject()

    /** Set while a next page is on its way, so that scrolling asks for it once. */
    var isPaging: Boolean
        get() = isLoadingMore()
        set(value) = setLoadingMore(value)

    fun loadCategoryData() = requestFilterData()

    fun loadRankingData() = requestBestList()

    fun loadNextPage() = requestNextPage()

    override fun pageRequest(body: RankingBestListPostApiBody): Observable<RankingBestListItem> =
        RetrofitClient.newInstance().ldfService.getSoldOutPageList(body)
}
