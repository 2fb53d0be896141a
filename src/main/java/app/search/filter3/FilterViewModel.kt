package app.search.filter3

import app.search.filter.CategorySearchFilters
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.search.before.data.model.BrandSearchTapProductAutoCmpl
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The search result filter sheet's streams, shared by the sheet and its filter pages (category,
 * brand, price and option lists): a category filter picked, a page reset, the category tab shown,
 * brand index and autocomplete answers, and the brand list's scroll requests. Subscriptions go into
 * the sheet's disposables and end when the sheet closes.
 */
class FilterViewModel(val disposables: CompositeDisposable) {
    /** A category filter picked on a category page; the sheet applies it and searches again. */
    val filterSubject = PublishSubject.create<CategorySearchFilters>()

    /** "Reset all" on the sheet, with the page shown at that moment. */
    val resetTabSubject = PublishSubject.create<SearchFilterTabs.TabInfo>()

    /** The category page became the shown page. */
    val categoryTabSubject = PublishSubject.create<SearchFilterTabs.TabInfo>()

    /** The shown page changed; pages put their typed values back. */
    val tabInfoSubject = PublishSubject.create<SearchFilterTabs.TabInfo>()

    /** The index letter of the first brand shown while the brand list scrolls. */
    val tabIsndSubject = PublishSubject.create<String>()

    /** Brand autocomplete answers for the brand page's search box. */
    val autoCompleteSubject = PublishSubject.create<BrandSearchTapProductAutoCmpl>()

    /** A brand index depth tapped: the brand list scrolls to its first brand. */
    val depthSelectSubject = PublishSubject.create<Depth>()

    /** A position the brand list scrolls to. */
    val scrollPositionSubject = PublishSubject.create<Int>()

    fun filterSubject(): PublishSubject<CategorySearchFilters> = filterSubject

    fun resetEvents(): Observable<SearchFilterTabs.TabInfo> = resetTabSubject

    fun tabEvents(): Observable<SearchFilterTabs.TabInfo> = categoryTabSubject

    fun tabChangedObservable(): Observable<SearchFilterTabs.TabInfo> = tabInfoSubject

    fun disposables(): CompositeDisposable = disposables

    fun compositeDisposable(): CompositeDisposable = disposables
}
