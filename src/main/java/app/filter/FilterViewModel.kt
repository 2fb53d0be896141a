package app.filter

import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * What the filter sheets, brand lists and option adapters ask of the screen's view model that
 * opened them (PanViewModel2 on the main tabs). Selections go into the view model's query
 * options; the streams tell open panels that the tab or the whole selection changed.
 */
interface FilterViewModel {
    val filterQueryOptions: FilterQueryOptions
    val compositeDisposable: CompositeDisposable

    fun compositeDisposable(): CompositeDisposable = compositeDisposable

    fun getFilterParams(): com.renlavel.lottedutyfree.main.benefit.data.ReqBenefitDetailPostBody

    fun getFilterState(): FilterQueryOptions = filterQueryOptions

    fun resetFilters()

    fun resetFilter() = resetFilters()

    fun refreshFilter()

    fun onSelectedItemClick(item: FilterEventItem)

    fun onUnselectedItemClick(item: FilterEventItem)

    fun addBrandSelection(item: FilterEventItem)

    fun removeBrandSelection(item: FilterEventItem)

    fun filterHandler(): FilterSelectionHandler

    fun initBrandSection()

    fun searchBrands(keyword: String, reset: Boolean)

    /** Emits once each time the whole selection is cleared. */
    fun clearAllObservable(): Observable<Boolean>

    fun clearAllFilterObservable(): Observable<Boolean> = clearAllObservable()

    fun clearAllStream(): Observable<Boolean> = clearAllObservable()

    /** Emits the tab (filter type) that became current. */
    fun tabChangedObservable(): Observable<Any>

    fun filterListStream(): Observable<com.renlavel.lottedutyfree.common.filter.FilterItemList>

    fun setBrandCategoryRecyclerviewState(state: Parcelable?)

    /** Told true while a filter's search input (the price boxes) takes input, false when it is done. */
    fun searchToggleSubject(): PublishSubject<Boolean>

    /** Selects or deselects one filter row; any object with the row's data is accepted. */
    interface FilterSelectionHandler {
        fun select(item: Any)
        fun deselect(item: Any)
    }
}
