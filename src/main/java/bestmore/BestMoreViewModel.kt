package bestmore

import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.BestMoreLanguagePostApiBody
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.RankingBestListItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The best 100 of the customers of one language (BestMoreOtherLanguagesActivity): one page of up
 * to 100 products in rank order, named in the app's language. The request is added to the screen's
 * disposables, so closing the screen cancels it.
 */
class BestMoreViewModel(private val disposables: CompositeDisposable) {

    private val loadingSubject = BehaviorSubject.createDefault(false)
    private val bestItemsSubject = PublishSubject.create<RankingBestListItem>()

    /** The app's language, the one the products are named in. */
    private var displayLanguage = ""
    /** The language whose customers' best sellers are listed ("JA", "KO"). */
    private var targetLanguage = ""

    val loading: Observable<Boolean>
        get() = loadingSubject

    val bestItems: Observable<RankingBestListItem>
        get() = bestItemsSubject

    fun setDisplayLanguage(langCode: String?) {
        displayLanguage = langCode ?: ""
    }

    fun setTargetLanguage(langCode: String) {
        targetLanguage = langCode
    }

    fun loadBestItems() {
        loadingSubject.onNext(true)
        val body = BestMoreLanguagePostApiBody(useLangcd = targetLanguage)
        disposables.add(
            RetrofitClient.newInstance().ldfService.getBestMoreLanguageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingSubject.onNext(false)
                    bestItemsSubject.onNext(it)
                }, {
                    loadingSubject.onNext(false)
                    Logger.e("best of $targetLanguage in $displayLanguage: $it")
                })
        )
    }
}
