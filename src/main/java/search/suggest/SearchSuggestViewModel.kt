/*
 * Validates keywords typed into the search screen, calls the remote service through RetrofitClient
 * with RxJava, and publishes results, loading flags, messages and HTTP errors on subjects that the
 * UI subscribes to. Every subscription is added to the CompositeDisposable passed in, so disposing
 * it cancels pending requests and the debounce timer. Results and errors from service calls are
 * observed on the Android main thread. The autocomplete response fills recentKeywords and
 * pagerHaveRecent, which saveKeyword, removeRecentKeyword and clearRecentKeywords then read or
 * change, so these behave as intended only after requestAutoComplete has answered.
 */
package search.suggest

import android.content.Context
import android.text.TextUtils
import app.link.SearchInfo
import app.res.ResourceIds3
import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.data.network.callback.RetryWithDelay
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.CookieUtil
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.before.data.AutoSearchListNew
import com.renlavel.lottedutyfree.search.before.data.BestOption
import com.renlavel.lottedutyfree.search.before.data.RecommSrchwItem
import com.renlavel.lottedutyfree.search.before.data.model.AutoSearchList
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList
import com.renlavel.lottedutyfree.search.before.data.model.StoreGuide
import com.renlavel.lottedutyfree.search.result.ai.data.AiSearchList
import com.renlavel.lottedutyfree.search.result.data.SearchResultList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class SearchSuggestViewModel(
    private val disposables: CompositeDisposable,
    private val context: Context
) {

    /**
     * The pending 500 ms timer from debounceAutoSearch; it is kept so the next keystroke can
     * cancel it before it fires.
     */
    private var debounceDisposable: Disposable? = null

    companion object {
        /**
         * Limit in UTF-8 bytes, not characters: a Hangul syllable takes 3 bytes, so 20 syllables
         * (60 bytes) pass and 21 (63 bytes) are rejected.
         */
        private const val SEARCH_MAX_BYTE_SIZE = 60
    }

    /**
     * Message text plus a flag: submitSearch sends false for the byte-limit warning and true for
     * the input guide, and submitAiSearch sends true for both of its messages.
     */
    val messageSubject: PublishSubject<Pair<String, Boolean>> =
        PublishSubject.create<Pair<String, Boolean>>()

    val searchResultSubject: PublishSubject<Pair<SearchResultList, SearchInfo>> =
        PublishSubject.create<Pair<SearchResultList, SearchInfo>>()

    val aiSearchResultSubject: PublishSubject<Pair<AiSearchList, SearchInfo>> =
        PublishSubject.create<Pair<AiSearchList, SearchInfo>>()

    val autoSearchSubject =
        PublishSubject.create<AutoSearchListNew>()

    val autoSearchListSubject: PublishSubject<AutoSearchList> =
        PublishSubject.create<AutoSearchList>()

    val keywordSubject: PublishSubject<Any> =
        PublishSubject.create<Any>()

    val storeGuideSubject: PublishSubject<StoreGuide> =
        PublishSubject.create<StoreGuide>()

    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    var searchEnabled = false

    /**
     * Copied from the last autocomplete response and read by saveKeyword; it stays false until a
     * response arrives.
     */
    private var pagerHaveRecent = false

    /**
     * A BehaviorSubject, so a subscriber that attaches late still gets the current AI loading
     * state.
     */
    var aiLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
        private set

    val emptySubject: PublishSubject<Any> = PublishSubject.create<Any>()

    private val recentChangedSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    val errorSubject: PublishSubject<Triple<ErrorDialogHelper.TrackingPage, String, Throwable>> = PublishSubject.create()

    val clearAllSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    val aiSearchListSubject: PublishSubject<AiSearchList> = PublishSubject.create<AiSearchList>()

    private var bestOption: BestOption =
        BestOption("ALL", "ALL")

    private var bestOptionItems: ArrayList<RecommSrchwItem> = ArrayList()

    private var defaultBestOption: BestOption =
        BestOption("ALL", "ALL")

    private var defaultBestOptionItems: ArrayList<RecommSrchwItem> = ArrayList()

    private val maxCount = 40

    /**
     * Replaced by the list the autocomplete response exposes, emptied by the fallback path, and
     * edited by the remove and clear methods, which then persist it through CookieUtil.
     */
    var recentKeywords = ArrayList<RecentKeywordList>()
        private set

    private fun isOverByteLimit(text: String, maxBytes: Int = SEARCH_MAX_BYTE_SIZE): Boolean {
        return text.toByteArray(Charsets.UTF_8).size > maxBytes
    }

    /**
     * Checks run in this order: raw input empty, byte limit on the trimmed text, then trimmed text
     * empty. So "   " gets the guide message and not the limit warning.
     */
    fun submitSearch(noTrimSearchKeyWord: String) {
        if (TextUtils.isEmpty(noTrimSearchKeyWord).not()) {
            // This trim drops every leading or trailing char at or below the space char, control
            // chars included, so "  bag\n" becomes "bag".
            val searchKeyword = noTrimSearchKeyWord.trim { it <= ' ' }

            if (isOverByteLimit(searchKeyword)) {
                context.getString(ResourceIds3.str_search_limit_warning).apply {
                    messageSubject.onNext(Pair(this, false))
                }
                return
            } else if (TextUtils.isEmpty(searchKeyword)) {
                context.getString(ResourceIds3.S_txt_search_input_guide_text)
                    .apply { messageSubject.onNext(Pair(this, true)) }
                return
            }

            // Both forms are kept: the trimmed keyword is sent to the service, and the raw input
            // travels with the result.
            val searchInfo = SearchInfo(searchKeyword, noTrimSearchKeyWord)
            requestSearch(searchInfo)
        } else {
            context.getString(ResourceIds3.S_txt_search_input_guide_text)
                .apply { messageSubject.onNext(Pair(this, true)) }
        }
    }

    /**
     * Unlike submitSearch, the AI path skips the byte limit and rejects CJK text instead.
     */
    fun submitAiSearch(noTrimSearchKeyWord: String) {
        if (TextUtils.isEmpty(noTrimSearchKeyWord).not()) {
            val searchKeyword = noTrimSearchKeyWord.trim { it <= ' ' }

            if (TextUtils.isEmpty(searchKeyword)) {
                context.getString(ResourceIds3.S_txt_search_input_guide_text)
                    .apply { messageSubject.onNext(Pair(this, true)) }
                return
            } else if (containsCjk(searchKeyword)) {
                // Reject Chinese and Japanese characters
                context.getString(ResourceIds3.S_glt_search_input_abc)
                    .apply { messageSubject.onNext(Pair(this, true)) }
                return
            }

            val searchInfo =
                SearchInfo.createAiSearch(searchKeyword, noTrimSearchKeyWord, true)
            requestAiSearch(searchInfo)
        } else {
            context.getString(ResourceIds3.S_txt_search_input_guide_text)
                .apply { messageSubject.onNext(Pair(this, true)) }
        }
    }

    /**
     * Covers CJK ideographs U+4E00–U+9FA5, Hiragana U+3041–U+3093 and Katakana U+30A1–U+30F3;
     * Hangul and Latin text pass. The regex is rebuilt on each call.
     */
    fun containsCjk(text: String): Boolean {
        val cjkPattern =
            Regex("[\u4E00-\u9FA5\u3041-\u3093\u30A1-\u30F3]")  // Includes Katakana range
        return cjkPattern.containsMatchIn(text)
    }

    fun requestAiSearch(searchInfo: SearchInfo) {
        val searchKeyword = searchInfo.keyword()

        // Set before the request and cleared on both success and error, so the AI spinner doesn't
        // stay on after a failure.
        aiLoadingSubject.onNext(true)

        val subscribe = RetrofitClient.newInstance().ldfService
            .getAiSearchInfo(searchKeyword!!, "END")
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                aiSearchResultSubject.onNext(Pair(it, searchInfo))
                aiLoadingSubject.onNext(false)
            }, {
                // Only HTTP failures reach errorSubject; other errors are only logged.
                handleSearchError(ErrorDialogHelper.TrackingPage.S01, it)
                Logger.error(it.toString())
                aiLoadingSubject.onNext(false)
            })

        disposables.add(subscribe)
    }

    /**
     * searchInfo.keyword() must be non-null: the !! below throws on the caller's thread before any
     * request is made. A null category or brand is sent as an empty string.
     */
    fun requestSearch(searchInfo: SearchInfo) {
        val searchKeyword = searchInfo.keyword()
        searchInfo.searchType()
        val categoryNo = searchInfo.categoryNo() ?: ""
        searchInfo.pageNo()
        val brandNo = searchInfo.brandNo() ?: ""

        loadingSubject.onNext(true)

        val subscribe = RetrofitClient.newInstance().ldfService
            .getSearchInfo(
                searchKeyword!!,
                "GOODS", 24, "RANK/DESC",
                categoryNo,
                brandNo
            )
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                searchResultSubject.onNext(Pair(it, searchInfo))
                loadingSubject.onNext(false)
            }, {
                handleSearchError(ErrorDialogHelper.TrackingPage.S01, it)
                Logger.error(it.toString())
                loadingSubject.onNext(false)
            })

        disposables.add(subscribe)
    }

    /**
     * The URL comes from the raw request behind the HTTP response and becomes "" if any part of
     * that chain is null.
     */
    private fun handleSearchError(trackingPage: ErrorDialogHelper.TrackingPage, it: Throwable) {
        if (it is HttpException) {
            val url = it.response()?.raw()?.request()?.url()?.toString()
                ?: ""
            errorSubject.onNext(Triple(trackingPage, url, it))
        }
    }

    /**
     * Removes the first entry equal to the argument, saves the list, then signals the change.
     */
    fun removeRecentKeyword(recentKeywordList: RecentKeywordList) {
        recentKeywords.remove(recentKeywordList)
        CookieUtil.saveRecentSearches(recentKeywords)
        recentChangedSubject.onNext(true)
    }

    fun clearRecentKeywords() {
        recentKeywords.clear()
        CookieUtil.saveRecentSearches(recentKeywords)
        recentChangedSubject.onNext(true)
        // Unlike a single removal, clearing also notifies clearAllSubject subscribers.
        clearAllSubject.onNext(true)
    }

    fun requestAutoComplete() {
        loadingSubject.onNext(true)
        val subscribe = RetrofitClient.newInstance().ldfService
            .getAutoCompleteLayerReNew()
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleAutoCompleteResponse(response)
                loadingSubject.onNext(false)
            }, { throwable ->
                handleSearchError(ErrorDialogHelper.TrackingPage.S01, throwable)
                Logger.error(throwable.toString())
                loadingSubject.onNext(false)
                // On failure the screen still gets an autoSearchSubject emission, built from one
                // sample keyword.
                loadSampleKeywords()
            })

        disposables.add(subscribe)
    }

    /**
     * Sends a JSON body with newYn set to Y and the typed word. Unlike the other calls, this
     * request is not retried.
     */
    private fun requestAutoSearch(keyword: String) {
        val autoSearchParam = JsonObject()
        autoSearchParam.addProperty("newYn", "Y")
        autoSearchParam.addProperty("searchWord", keyword)

        val disposable = RetrofitClient
            .newInstance()
            .ldfService
            .getAutoListInfo(autoSearchParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ asln ->
                Logger.debug("자동검색어 요청 " + keyword)

                // Tagging the response with its keyword lets subscribers match a reply to the
                // input that produced it. Earlier requests are not cancelled, so their replies can
                // still arrive after a later one.
                asln.sendKeyword = keyword

                autoSearchListSubject.onNext(asln)
            }, {
                Logger.debug("자동검색어 요청 실패 " + keyword)
                AppLog.logError("", "", it)
                Logger.error(it?.toString())
            })

        disposables.add(disposable)
    }

    /**
     * Store guide failures are only logged; nothing is sent on errorSubject or on a loading
     * subject.
     */
    fun requestStoreGuide(brandNo: String, brandName: String) {
        val disposable = RetrofitClient
            .newInstance()
            .ldfService
            .getStoreGuide(brandNo, brandName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                storeGuideSubject.onNext(it)
            }, {
                StoreGuideErrorLogger.invoke(it)
            })
        disposables.add(disposable)
    }

    private fun handleAutoCompleteResponse(response: AutoSearchListNew) {
        recentKeywords = response.recentKeywordList
        // The copy is made before clear() on the next lines, so clearing the original list doesn't
        // empty recommendItems.
        val recommendItems = response.recommSrchwList?.let { copyRecommItems(it) }

        if (!recommendItems.isNullOrEmpty()) {
            response.recommSrchwList?.clear()
            response.recommSrchwList = ArrayList(recommendItems)
        }

        // saveKeyword reads this flag to choose how a keyword is stored.
        pagerHaveRecent = response.isPagerHaveRecent()

        autoSearchSubject.onNext(response)
    }

    /**
     * Fallback used when autocomplete fails: resets the recent list and emits an AutoSearchListNew
     * that holds one sample keyword.
     */
    private fun loadSampleKeywords() {
        recentKeywords.clear()
        autoSearchSubject.onNext(
            AutoSearchListNew().apply {
                recentKeywordList.add(RecentKeywordList().apply { keyWord = "가방" })
                recentKeywords.addAll(recentKeywordList)
            })
    }

    /**
     * Shallow copy: a new list holding the same item objects, in the same order.
     */
    private fun copyRecommItems(list: List<RecommSrchwItem>): List<RecommSrchwItem> {
        Logger.debug("실시간 인기 검색어 " + list.size)

        val result = ArrayList<RecommSrchwItem>()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    /**
     * Error handler for requestStoreGuide; it only logs.
     */
    private object StoreGuideErrorLogger : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            Logger.error(throwable?.toString())
        }
    }

    /**
     * Error handler for the debounce timer; it only logs.
     */
    private object ErrorLogger : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            Logger.error(throwable?.toString())
        }
    }

    /**
     * The branch depends on pagerHaveRecent from the last autocomplete response; before any
     * response arrives, the else branch is taken.
     */
    fun saveKeyword(keyWord: String) {
        if (pagerHaveRecent) {
            CookieUtil.saveRecentKeyword(keyWord, recentKeywords)
        } else {
            CookieUtil.loadRecentSearches(keyWord)
        }
    }

    /**
     * Requests with an empty keyword and "ING", and sends the list to aiSearchListSubject. It
     * drives loadingSubject, not aiLoadingSubject.
     */
    fun requestOngoingAiSearch() {
        loadingSubject.onNext(true)
        val subscribe = RetrofitClient.newInstance().ldfService
            .getAiSearchInfo("", "ING")
            .retryWhen(RetryWithDelay(3, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                aiSearchListSubject.onNext(it)
                loadingSubject.onNext(false)
            }, {
                handleSearchError(ErrorDialogHelper.TrackingPage.S01, it)
                Logger.error(it.toString())
                loadingSubject.onNext(false)
            })

        disposables.add(subscribe)
    }

    /**
     * Typing "b", "ba", "bag" less than 500 ms apart cancels the first two timers, so only "bag"
     * is requested. An empty keyword cancels the pending timer and requests nothing.
     */
    fun debounceAutoSearch(keyword: String) {
        debounceDisposable?.let {
            disposables.remove(it)
            it.dispose()
        }

        if (keyword.isEmpty()) return

        // Observable.timer fires on RxJava's computation scheduler by default; requestAutoSearch
        // then subscribes from there and observes its result on the main thread.
        debounceDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribe({
                requestAutoSearch(keyword)
            }, { error ->
                ErrorLogger.invoke(error)
            })
            .also { disposables.add(it) }
    }


}
