/*
 * Shows a horizontal strip of filter items with a reset button, backed by PanViewModel2. bind
 * passes the incoming list to updateSortList, which toggles the two containers, submits only
 * FilterEventItem entries to the adapter and reapplies a saved scroll position. That position is
 * shared through panViewModel.fallbackScrollState: it is saved whenever scrolling goes idle and
 * restored on each list update, and also when the view model's fallback routing emits
 * DetailFilterHolder's simple name. The routing subscription follows window attachment and is
 * registered in the view model's composite disposable.
 */
package app.sort.filter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activitystack.ActivityLifecycleTracker
import app.binding.RecyclerBannerBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.filter.FilterEventItem
import app.filter.ui2.DetailFilterHolder
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.SearchBenefitResultDTO
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import filter.adapter.DeleteItemAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SortFilterHolder(
    private val binding: RecyclerBannerBinding,
    private val panViewModel: PanViewModel2
) : SectionViewHolder(binding) {

    /**
     * One adapter per holder, reused across binds; each submitList call replaces its contents.
     */
    private val sortAdapter = DeleteItemAdapter(panViewModel)
    private var itemOptionId: String
    /**
     * This is non-null only while the view is attached, and it is the guard against subscribing
     * twice.
     */
    private var restoreDisposable: Disposable? = null


    init {
        // initSortOptions rewrites a list kept in the companion, so creating any holder resets the
        // options seen by all holders.
        initSortOptions()
        observeRestoredState()
        with(binding) {
            recyclerView.addItemDecoration(
                HorizontalDecoration(5.dpToPxTruncated(), 15.dpToPxTruncated(), 10.dpToPxTruncated())
            )
            recyclerView.adapter = sortAdapter

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Saving only at idle stores the settled position rather than one taken
                    // mid-fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        panViewModel.fallbackScrollState = binding.recyclerView.layoutManager?.onSaveInstanceState()
                    }
                }
            })
        }
        itemOptionId = hashCode().toString()
    }

    private fun initSortOptions() {
        // Because sortOptions is shared at class level, clearing it first keeps each new holder
        // from appending a second pair of options.
        sortOptions.clear()
        // Titles are read from whichever activity is resumed; with none resumed, each title falls
        // back to an empty string.
        val resumedActivity = ActivityLifecycleTracker.getInstance().resumedActivity
        sortOptions.add(
            SortingOption(
                option = "02",
                title = resumedActivity?.getString(ResourceIds3.siblingprdfilter_0000002)?:"",
                select = false
            )
        )

        val resumedActivity1 = ActivityLifecycleTracker.getInstance().resumedActivity
        // Option "01" is added second and starts selected, while "02" starts unselected.
        sortOptions.add(
            SortingOption(
                option = "01",
                title = resumedActivity1?.getString((ResourceIds3.siblingprdfilter_0000001))?:"",
                select = true
            )
        )


    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSortList(item: List<Any>?) {
        // A null list leaves the containers and the adapter untouched, but the saved scroll state
        // below is still reapplied.
        item?.let { items ->
            binding.run {
                // An empty list hides both filterAddContainer and rlResetContainer together.
                filterAddContainer.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                rlResetContainer.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Visibility above counts all entries, while only FilterEventItem entries reach the
            // adapter.
            sortAdapter.submitList(items.filterIsInstance<FilterEventItem>().toMutableList())

        }
        // This reapplies the position saved at the last scroll idle, so a rebound holder keeps its
        // previous horizontal offset.
        panViewModel.fallbackScrollState?.let { binding.recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    companion object {
        private val sortOptions = arrayListOf<SortingOption>()
    }


    /**
     * Holds an option code, a display title and a selection flag, all of them mutable.
     */
    data class SortingOption(
        var option: String,
        var title: String,
        var select: Boolean,
    )

    private fun observeRestoredState() {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Without this check, attaching a second time before a detach would stack another
                // subscription.
                if (restoreDisposable != null) return
                val disposable = panViewModel.observeFallbackRouting()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ key ->
                        if (DetailFilterHolder::class.java.simpleName == key) {
                            // Only routing keys equal to DetailFilterHolder's simple name trigger
                            // a restore; any other key is ignored.
                            panViewModel.fallbackScrollState?.let { binding.recyclerView.layoutManager?.onRestoreInstanceState(it) }
                        }
                    }, { Logger.e(it?.toString()) })
                /**
                 * The subscription lives while this holder's view is attached, and is also held by
                 * the view model's composite disposable until then.
                 */
                restoreDisposable = disposable
                panViewModel.compositeDisposable.add(disposable)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // CompositeDisposable.remove also disposes the removed subscription, so detaching
                // ends the routing listener.
                restoreDisposable?.let { panViewModel.compositeDisposable.remove(it) }
                restoreDisposable = null
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(data: SearchBenefitResultDTO?, item: List<Any>?) {

        item?.let {
            updateSortList(it)
        }
        // A reset is handled entirely by panViewModel.resetFilters; this holder only wires the
        // click.
        binding.rlResetContainer.setSingleClickListener { panViewModel.resetFilters() }


        binding.rlResetContainer.applyHoverEffect()
    }
}
