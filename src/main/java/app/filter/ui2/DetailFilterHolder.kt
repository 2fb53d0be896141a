/*
 * Binds a filter section with two horizontal lists: filter tabs and removable selected filters.
 * When either list stops scrolling, its layout state is saved into the shared LnbViewModel and
 * this holder's class name is emitted on eventSubject. While the view is attached, a subscription
 * to eventSubject restores both saved states when that name arrives, so every attached holder of
 * this class follows the same positions. showFilters fills both lists, restores their state and
 * wires the reset button. The view model must actually be an LnbViewModel, or each cast throws
 * ClassCastException.
 */
package app.filter.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterButtonRvBinding
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.filter.FilterDialog
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.util.Logger
import filter.adapter.DeleteItemAdapter
import filter.adapter.TabFilterAdapter2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DetailFilterHolder (
  private val binding: FilterButtonRvBinding, private val viewModel: FilterViewModel
) : SectionViewHolder(binding) {

  private val bannerAdapter = TabFilterAdapter2(viewModel)
  private val filterAdapter = DeleteItemAdapter(viewModel)
  /**
   * One decoration instance is added to both lists.
   */
  private val itemDecoration = HorizontalDecoration(dpToPxTruncated(5), dpToPxTruncated(15), dpToPxTruncated(15))
  /**
   * Non-null only while the view is attached and subscribed; the attach listener checks it to
   * avoid a second subscription.
   */
  private var restoreDisposable: Disposable? = null

  init {
    binding.root.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        if (restoreDisposable == null) observeRestoreState()
      }

      override fun onViewDetachedFromWindow(v: View) {
        // CompositeDisposable.remove also disposes the subscription, so a detached holder stops
        // restoring state.
        restoreDisposable?.let { viewModel.compositeDisposable.remove(it) }
        restoreDisposable = null
      }
    })

    binding.rvTabFilter.apply {
      adapter = bannerAdapter
      addItemDecoration(itemDecoration)
      addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          // Saving only on SCROLL_STATE_IDLE stores the settled position, not every intermediate
          // frame.
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (viewModel as LnbViewModel).scrollState = layoutManager?.onSaveInstanceState()
            (viewModel as LnbViewModel).eventSubject.onNext(DetailFilterHolder::class.java.simpleName)
          }
        }
      })
    }

    binding.rvDeleteItem.apply {
      adapter = filterAdapter
      addItemDecoration(itemDecoration)
      addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (viewModel as LnbViewModel).fallbackScrollState = layoutManager?.onSaveInstanceState()
            (viewModel as LnbViewModel).eventSubject.onNext(DetailFilterHolder::class.java.simpleName)
          }
        }
      })
    }
  }

  private fun observeRestoreState() {

    (viewModel as LnbViewModel).eventSubject
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Values from other emitters are ignored; the emitting holder also receives its own name
        // and re-applies the state it just saved.
        if (DetailFilterHolder::class.java.simpleName == it) {
          (viewModel as LnbViewModel).scrollState?.let { binding.rvTabFilter.layoutManager?.onRestoreInstanceState(it) }
          (viewModel as LnbViewModel).fallbackScrollState?.let { binding.rvDeleteItem.layoutManager?.onRestoreInstanceState(it) }
        }
      }, ThrowableLogger::invoke)
      .let {
        // The subscription is added to the view model's disposables and removed again when this
        // holder's view is detached.
        restoreDisposable = it
        viewModel.compositeDisposable.add(it)
      }
  }

  fun showFilters(data: FilterItemList, filter: List<*>?) {
    binding.detailFilterContainer.visibility = View.VISIBLE

    (viewModel as LnbViewModel).scrollState?.let { binding.rvTabFilter.layoutManager?.onRestoreInstanceState(it) }
    (viewModel as LnbViewModel).fallbackScrollState?.let { binding.rvDeleteItem.layoutManager?.onRestoreInstanceState(it) }

    // A null filter list leaves the added-filter row, the reset group and the removable list as
    // they were.
    filter?.let {
      binding.filterAddContainer.visibility = if (filter.isNotEmpty()) View.VISIBLE else View.GONE
      binding.resetGroup.visibility = if (filter.isEmpty()) View.GONE else View.VISIBLE
      // Only FilterEventItem elements are shown; any other elements are dropped without notice.
      filterAdapter.submitList(it.filterIsInstance<FilterEventItem>().toMutableList())
    }

    bannerAdapter.submitFilterData(data)

    // Each call sets a fresh listener on the reset container, replacing the previous one.
    binding.clResetBtnContainer.setSingleClickListener {
      FilterDialog.clearShops()
      viewModel.resetFilter()
    }
  }

  /**
   * Error consumer for the eventSubject subscription; it logs only the throwable's text.
   */
  private object ThrowableLogger: (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
      Logger.e(throwable?.toString())
    }
  }
}
