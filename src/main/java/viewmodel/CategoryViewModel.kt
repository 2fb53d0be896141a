package viewmodel

import android.content.Context
import com.renlavel.lottedutyfree.category.data.dto.CategoryNewItem
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.util.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Loads the category menu. The request is added to the passed CompositeDisposable (the screen's),
 * so clearing it cancels the load; the menu and the loading state are delivered through the
 * streams below.
 */
class CategoryViewModel(private val disposables: CompositeDisposable, private val context: Context) {

    private val itemsSubject = PublishSubject.create<CategoryNewItem>()
    private val loadingSubject = PublishSubject.create<Boolean>()

    fun getItemsStream(): Observable<CategoryNewItem> = itemsSubject

    fun getLoadingStream(): Observable<Boolean> = loadingSubject

    /**
     * Loading is reset to false on both success and error, so the indicator never stays on after a
     * failed request.
     */
    fun loadCategories() {
        loadingSubject.onNext(true)
        disposables.add(
            RetrofitClient.newInstance().ldfService.getNewCategoryItemInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingSubject.onNext(false)
                    itemsSubject.onNext(it)
                }, {
                    loadingSubject.onNext(false)
                    Logger.e(it?.toString())
                })
        )
    }
}
