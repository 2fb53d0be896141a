/*
 * Keeps the brand search screen's state and runs its network calls with RxJava, publishing results
 * through PublishSubjects that the screen subscribes to. fetchBrandList requests brands for the
 * current searchType and the selected categories, with loadingSubject emitting true before and
 * false after. searchKeyword waits 500 ms after the last keystroke before requesting autocomplete
 * words for autoSearchSubject. Every subscription is added to the CompositeDisposable passed in,
 * so clearing it cancels pending work. PublishSubjects do not replay values, so only subscribers
 * already attached receive results.
 */
package brandsearch

import android.os.Parcelable
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandAutoSearchList
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandSearchCategoryList
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandSearchList
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class BrandSearchViewModel(private val disposables: CompositeDisposable) {

    val loadingSubject = PublishSubject.create<Boolean>()
    val brandListSubject = PublishSubject.create<BrandSearchList>()
    val categorySubject = PublishSubject.create<Any>()
    val keywordSubject = PublishSubject.create<Any>()

    val autoSearchSubject = PublishSubject.create<BrandAutoSearchList>()
    /**
     * Filled by setCategories. joinSelectedCategoryNames reads each entry's isSelected flag.
     */
    val categories = arrayListOf<BrandSearchCategoryList>()
    /**
     * "02" on the Chinese site, otherwise "01"; isNormalSearchType tests for "01".
     */
    var searchType = if (LotteApplication.currentLanguage.isChina) "02" else "01"

    /**
     * The pending debounce timer, kept so the next call to searchKeyword can cancel it.
     */
    private var searchDisposable: Disposable? = null
    /**
     * exceedsByteLimit returns true once the weighted length reaches this value (>= 40).
     */
    private val byteLimit = 40

    var listState: Parcelable? = null
    var brandSearchList: BrandSearchList? = null
        private set
    var keyword:String = ""
    val resetSubject:PublishSubject<Any> = PublishSubject.create()
    var hasCategory:Boolean = false
        private set
    /**
     * Results arrive on the main thread. On error only a log line is written and autoSearchSubject
     * emits nothing.
     */
    private fun fetchAutoSearchWords(keyword: String) {
        disposables.add(
            RetrofitClient.newInstance().ldfService.getBrandAutoSearchWord(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    autoSearchSubject.onNext(it)
                },
                    {
                        Logger.e(it?.toString())
                    })
        )
    }

    /**
     * With selected names "A", "" and "B" this yields "A^B". With nothing selected it yields "".
     */
    private fun joinSelectedCategoryNames(): String {
        return categories
            .filter { it.isSelected }
            .map { it.name }
            .filter { it.isNotEmpty() }
            .joinToString("^")
    }

    /**
     * The result is only emitted, not stored; updateBrandSearchList stores a list separately.
     * loading is reset to false on both success and error.
     */
    fun fetchBrandList() {
        loadingSubject.onNext(true)
        disposables.add(
            RetrofitClient.newInstance().ldfService.getBrandSearchList(searchType, joinSelectedCategoryNames())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    brandListSubject.onNext(it)
                    loadingSubject.onNext(false)
                },
                    {
                        Logger.e(it?.toString())
                        loadingSubject.onNext(false)
                    })
        )
    }
    fun updateBrandSearchList(brandSearchList: BrandSearchList) {
        this.brandSearchList = brandSearchList
    }
    /**
     * hasCategory becomes true even for an empty list. The same categories instance is refilled in
     * place.
     */
    fun setCategories(category:ArrayList<BrandSearchCategoryList>){
        hasCategory=true
        categories.clear()
        categories.addAll(category)
    }
    fun searchKeyword(keyword:String){
        // The previous timer is removed from the composite and disposed, so rapid typing leaves
        // only the latest timer alive.
        searchDisposable?.let {
            disposables.remove(it)
            it.dispose()
        }
        // An empty keyword clears the stored keyword at once and starts no request. Earlier
        // autocomplete results are not cleared here.
        if(keyword.isEmpty()) {
            this.keyword = ""
            return
        }
        // Observable.timer fires on RxJava's computation scheduler, so keyword is assigned there.
        // During the 500 ms wait, keyword still holds the previous value.
        searchDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribe({
                this.keyword = keyword
                fetchAutoSearchWords(keyword)
            },{
                Logger.e(it?.toString())
            })
        searchDisposable?.let(disposables::add)
    }

    fun isNormalSearchType() = "01" == searchType
    /**
     * Each character taking more than two UTF-8 bytes is weighted one byte less. For example,
     * "abc" counts 3, and 20 three-byte characters count 60 - 20 = 40, which hits the limit.
     */
    fun exceedsByteLimit(searchWord: String): Boolean {
        var length = 0
        try {
            val sum = countWideChars(searchWord)
            length = searchWord.toByteArray(Charset.forName("UTF-8")).size - sum
        } catch (e: UnsupportedEncodingException) {
            Logger.e(e.toString())
        }
        return length >= byteLimit
    }
    // Counts characters that take more than two bytes in UTF-8
    private fun countWideChars(s: String): Int {
        // Each char is encoded on its own, so a character counts as wide when its single-char
        // UTF-8 encoding is longer than 2 bytes.
        return s.toCharArray().count { it.toString().toByteArray(kotlin.text.Charsets.UTF_8).size > 2 }
    }
}
