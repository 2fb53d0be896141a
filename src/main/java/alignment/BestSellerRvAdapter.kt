/*
 * Supplies the best-seller carousel with one adapter item per page, each page being a slice of six
 * products bound by FilterTabViewHolder. Pages are counted by ceiling division and capped at
 * three, so at most 18 products are shown. While attached to a RecyclerView, it listens to the
 * view model's refresh subject and rebinds all pages on true. Detaching drops that subscription.
 */
package alignment

import android.annotation.SuppressLint
import android.view.ViewGroup
import app.common.base.BindAdapter
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.SlotGridBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import productview.ProductView

class BestSellerRvAdapter(private val viewModel : PanViewModel2?) : BindAdapter<FilterTabViewHolder>() {
    private val items = mutableListOf<ProductView>()
    /**
     * Page size shared by getPageItems and getItemCount.
     */
    private val itemsPerPage = 6
    private var refreshDisposable: Disposable? = null

    /**
     * Runs when the adapter is attached and keeps a single subscription at a time. Only true
     * triggers a rebind.
     */
    private fun observeRefresh() {
        // A disposed or missing subscription lets it subscribe again.
        if (refreshDisposable?.isDisposed == false) return
        viewModel?.apply {
            refreshSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { if(it) { notifyDataSetChanged() } },
                    { Logger.e(it?.toString()) }
                )
                .also { refreshDisposable = it; compositeDisposable().add(it) }
        }
    }

    private fun getPageItems(pageIndex: Int): List<ProductView?> {
        val startIndex = pageIndex * itemsPerPage
        // endIndex is inclusive, so page 1 covers indices 6 to 11.
        val endIndex = startIndex + itemsPerPage-1

        val result = mutableListOf<ProductView?>()
        for (i in startIndex..endIndex) {
            // Positions past the end add null, so every page list holds exactly six entries; with
            // 14 items, page 2 holds two products followed by four nulls.
            items.getOrNull(i).let { result.add(it) }
        }
        for (it in result) {
            if(it!=null) {
                Logger.debug(TAG, "getProductName : ${it.productName}, getPrdNm: ${it.prdNm}")
            }
        }
        return result
    }

    override fun getItemCount(): Int {
        // More than 18 items always gives three pages; otherwise it rounds up, e.g. 7 gives 2 and
        // 0 gives 0.
        if(items.size>18)
            return 3
        else return if(items.size % itemsPerPage == 0)
            items.size / itemsPerPage else
            items.size / itemsPerPage + 1
    }

    private fun bindPage(holder: FilterTabViewHolder, position: Int) {
        Logger.debug(TAG, "============================ onBindViewHolder() bestListData.size : ${items.size}, position : $position ============================")
        Logger.debug(TAG, "============================ selectedRelatedPrdNo : ${viewModel?.selectedRelatedPrdNo()}")
        holder.bindPage(getPageItems(position), position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        observeRefresh()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removal from the composite also disposes it; the direct dispose covers a missing view
        // model.
        refreshDisposable?.let { viewModel?.compositeDisposable()?.remove(it) ?: it.dispose() }
        refreshDisposable = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTabViewHolder {
        return inflateBinding(parent) { layoutInflater, root, viewType ->
            SlotGridBinding.inflate(layoutInflater, root, viewType)
        }.run {
            FilterTabViewHolder(this, viewModel)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<ProductView>) {
        // Copies the elements, so later changes to the caller's list are not seen until setItems
        // runs again.
        items.clear()

        if (data.isNotEmpty()) {
            items.addAll(data)
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterTabViewHolder, position: Int) {
        bindPage(holder, position)
    }

    companion object {
        private const val TAG = "BestSellerRvAdapter"
    }


}
