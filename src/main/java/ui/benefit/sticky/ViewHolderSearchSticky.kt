/*
 * Shows a horizontal, sticky row of benefit categories and keeps its selection and scroll offset
 * in the shared PanViewModel2. setCategories hands the list to the inner adapter, and on the next
 * main-thread pass refreshSelection applies any pending or stored selected index and scrolls to
 * it. Tapping a category records its width, marks it selected and adds a benefit-category filter
 * through the view model. Scroll changes are saved and announced on stickyScrollEvent, and each
 * subscribed holder then restores the saved state. Subscriptions go into the view model's
 * composite disposable, so they live as long as it does.
 */
package ui.benefit.sticky

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.BenefitSearchStickyBinding
import app.binding.SingleTextBinding4
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.filter.FilterEventItem
import app.search.SearchKeywordHandler
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.function.TriFunction

class ViewHolderSearchSticky(
    private val binding : BenefitSearchStickyBinding,
    private val panViewModel: PanViewModel2
) : SectionViewHolder(binding) {

    private val disposable: SearchKeywordHandler = SearchKeywordHandler()

    /**
     * Receives Pair(index, width) from a tapped row. It flags only that index as selected, stores
     * the measured width for later scrolling, and saves the layout manager state so restoring
     * holders land on the same offset. After setCategories, items and the adapter's data are the
     * same list, so these changes show in both.
     */
    private val adapter = BenefitSearchCategoryAdapter { position ->
        items?.forEachIndexed { index, item ->
            item.selected = index == position.first
            if (index == position.first) item.itemWidth = position.second
        }
        panViewModel.saveStickyScrollState(binding.benefitCateRv.layoutManager?.onSaveInstanceState())
    }

    private var items: MutableList<BenefitCategoryFilterItem> = mutableListOf()

    private var screenWidth: Int
    private var instanceId: String

    init {
        bindObservables()
        with(binding.benefitCateRv) {
            adapter = this@ViewHolderSearchSticky.adapter
            // Spacing is 5dp between chips, 15dp before the first and 20dp after the last.
            addItemDecoration(HorizontalDecoration(space = 5.dpToPxTruncated(),
                startPadding = 15.dpToPxTruncated(),
                endPadding = 20.dpToPxTruncated()))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Every scroll-state change saves the state and then emits, so subscribers
                        // always restore the latest offset; the emitted tag is ignored by
                        // restoreScrollState.
                        panViewModel.saveStickyScrollState(layoutManager?.onSaveInstanceState())
                        panViewModel.stickyScrollEvent().onNext(ViewHolderSearchSticky::class.java.simpleName)
                    }
                })
            this.attachSwipeGuardListener()
        }

        screenWidth = DeviceUtils.getScreenWidth(itemView.context)
        instanceId = hashCode().toString()
    }

    /**
     * Reads the adapter's size, which is 0 until setCategories supplies a list.
     */
    private val categoryCount: Int
        get() {
            return adapter.itemCount
        }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Runs only after the list is set. A pending index other than -1 means the page asked for a
     * category: evtDspSctCd is matched against each comCd, e.g. codes A, B, C with B gives index
     * 1, and no match gives -1, which skips the marking step.
     */
    private fun refreshSelection() {
        if (panViewModel.pendingStickyIndex() != -1) {
            if (!panViewModel.benefitParams().evtDspSctCd.isNullOrEmpty()) {
                panViewModel.setSelectedCategoryIndex(
                    items.indexOfFirst { it.comCd == panViewModel.benefitParams().evtDspSctCd }
                )
            }
            if (panViewModel.selectedCategoryIndex() != -1) {
                items?.forEachIndexed { index, item ->
                    item.selected = index == panViewModel.selectedCategoryIndex()
                }
                adapter.selectPosition(panViewModel.selectedCategoryIndex())
                binding.benefitCateRv.postDelayed({
                    panViewModel.stickyState().value = 7
                }, 200)
            }
        }
        // Runs even with no pending request, so a previously chosen category is scrolled to and
        // logged again on every refresh.
        if (panViewModel.selectedCategoryIndex() != -1) {
            onCategoryClicked(panViewModel.selectedCategoryIndex())
        }
        // Clearing the pending flag makes the parameter lookup happen once per request.
        panViewModel.setPendingStickyIndex(-1)
    }

    private fun bindObservables() {

        // Both streams are observed on the main thread because their handlers touch the
        // RecyclerView.
        panViewModel.compositeDisposable().add(panViewModel.stickyScrollEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::restoreScrollState, SubscribeErrorHandler::invoke))

        panViewModel.stickyScrollPosition()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               // The saved state is cleared first; otherwise a later setData or restore would pull
               // the row back to the old offset.
               panViewModel.saveStickyScrollState(null)
                binding.benefitCateRv.scrollToPosition(it)
            }, PositionErrorHandler::invoke).also(panViewModel.compositeDisposable()::add)
    }

    private fun restoreScrollState(tag: String) {
        val state = panViewModel.stickyScrollState()
        if (state != null) {
            binding?.benefitCateRv?.layoutManager?.onRestoreInstanceState(state)
        }
    }

    /**
     * Logs the page-coded analytics label with the category's comCdTrns, then selects the chip and
     * scrolls it using the screen width and the chip's stored width.
     */
    private fun onCategoryClicked(position: Int) {
        if (categoryCount == 0) return
        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_SEARCH,
            "MO_${panViewModel.pageCode()}_전체혜택",
            "필터",
            items[position % categoryCount].comCdTrns)

        // Indices wrap into the adapter's range. For example, with 6 categories, 8 maps to 2.
        // An empty list returns above, since modulo by zero throws.
        adapter.selectPosition(position % categoryCount)
        // The width comes from the last bind or tap, so it can be 0 if the chip had not been laid
        // out yet.
        val itemWidth = (binding.benefitCateRv.adapter as BenefitSearchCategoryAdapter).getItemWidthAt(position % categoryCount)
        binding.benefitCateRv.scrollToPositionInParent(position % categoryCount, screenWidth, itemWidth)
    }

    /**
     * A null list keeps the current items but still updates visibility below.
     */
    fun setCategories(list: MutableList<BenefitCategoryFilterItem>?) {
        list?.let { newItems ->
            items = newItems
            adapter.setData(items)
            // Posting defers the selection until the views have been laid out and measured after
            // the adapter change.
            binding.benefitCateRv.post {
                refreshSelection()
            }
            Logger.log("ViewHolderSearchSticky", "selected category : ${newItems.firstOrNull { it.selected }?.comCdTrns}")
        }
        // The row is hidden while any filter is selected and shown when none is; a null filter
        // value leaves visibility unchanged.
        panViewModel.selectedFilters().value?.let {
            if (it.isNotEmpty()) hideView(binding.benefitCateRv) else showView(binding.benefitCateRv)
        }

    }

    /**
     * Giving RxJava an error consumer keeps stream errors from reaching its global error handler;
     * they are only logged.
     */
    private object SubscribeErrorHandler : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) = Logger.logError(throwable?.toString())
    }

    private object PositionErrorHandler : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            Logger.logError(it?.toString())
        }
    }

    /**
     * Inflates one category chip's binding; passed to inflateBinding in onCreateViewHolder.
     */
    private object CategoryBindingInflater :
        TriFunction<LayoutInflater, ViewGroup, Boolean, SingleTextBinding4> {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup,
            attachToParent: Boolean
        ): SingleTextBinding4 {
            return SingleTextBinding4.inflate(layoutInflater, viewGroup, attachToParent)
        }
    }

    inner class BenefitSearchCategoryAdapter(private val callback: (Pair<Int, Int>) -> Unit) :
        ViewBindingBase() {

        private var data: MutableList<BenefitCategoryFilterItem> = mutableListOf()

        /**
         * Replaces the list, redraws every row, then reapplies any saved scroll state so a refresh
         * does not reset the horizontal offset.
         */
        fun setData(list: MutableList<BenefitCategoryFilterItem>) {
            list.let {
                Logger.log("BenefitSearchCategoryAdapter", "setData size : ${it.size}")
                data = it
                notifyDataSetChanged()
                panViewModel.stickyScrollState()?.let {
                    binding.benefitCateRv.layoutManager?.onRestoreInstanceState(it)
                }
            }
        }

        /**
         * Leaves exactly one item flagged; an index outside the list clears every flag.
         */
        fun selectPosition(position: Int) {
            data.forEachIndexed { index, item ->
                item.selected = index == position
            }
            notifyDataSetChanged()
        }

        /**
         * The index must be inside the list or get throws; onCategoryClicked passes a wrapped
         * index.
         */
        fun getItemWidthAt(position: Int): Int {
            return data?.get(position)?.itemWidth ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val binding = inflateBinding(parent, CategoryBindingInflater)
            return CategoryViewHolder(binding)
        }


        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as CategoryViewHolder).bind(data[position], position, callback)
        }
    }

    inner class CategoryViewHolder(val binding: SingleTextBinding4) :
        SectionViewHolder(binding) {
        fun bind(
            data: BenefitCategoryFilterItem,
            position: Int,
            callback: (Pair<Int, Int>) -> Unit
        ) {
            data.let { item ->
                with(binding) {
                    contentLayout.isSelected = item.selected
                    // Read at bind time, so a chip not yet laid out stores 0, and a recycled view
                    // reports the width of the item it showed before.
                    item.itemWidth = contentLayout.width
                    messageText.text = item.comCdTrns
                    messageText.isSelected = item.selected
                    messageText.setTypeface(
                        null, if (item.selected) {
                            Typeface.BOLD
                        } else {
                            Typeface.NORMAL
                        }
                    )
                    contentLayout.setSingleClickListener {
                        // A selected item whose comCd is null or empty ignores taps.
                        if (!item.comCd.isNullOrEmpty() || !item.selected) {
                            // Taps only ever turn selection on; the callback then clears the other
                            // items.
                            if (!item.selected) {
                                item.selected = !item.selected
                            }
                            binding.messageText.isSelected = item.selected
                            // Passes the bound position and the chip's current, laid-out width to
                            // the adapter callback.
                            callback(Pair(position, binding.contentLayout.width))
                            if(binding.messageText.isSelected)
                                panViewModel.addFilter(FilterEventItem(benefitCategory = item, tagTitle = item.comCdTrns, originalItem = item, type = FilterEventItem.benefitCategoryKey))
                            else
                                panViewModel.removeFilter(FilterEventItem(benefitCategory = item, tagTitle = item.comCdTrns, originalItem = item, type = FilterEventItem.benefitCategoryKey))
                        }
                    }
                }
            }
        }
    }
}
