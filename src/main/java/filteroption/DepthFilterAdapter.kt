package filteroption

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageFrameBinding
import app.search.filter3.DepthViewHolder
import app.search.filter3.FilterViewModel
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The brand page's index list (one entry per initial, named by the initial). Tapping an initial
 * marks it and asks the brand list to scroll to its first brand; while the brand list scrolls, the
 * initial of its first visible brand is marked here.
 */
class DepthFilterAdapter(
    list: List<Depth>,
    private val searchResultVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val depths = ArrayList<Depth>(list)

    init {
        filterVm.tabIsndSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isnd ->
                val index = depths.indexOfFirst { it.name == isnd }
                if (index >= 0) select(index)
            }, { Logger.e(it?.toString()) })
            .also { filterVm.disposables().add(it) }
    }

    fun setDepths(list: List<Depth>) {
        depths.clear()
        depths.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = depths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DepthViewHolder(ImageFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DepthViewHolder).bindDepth(depths[position]) { pos ->
            val depth = depths.getOrNull(pos) ?: return@bindDepth
            select(pos)
            filterVm.depthSelectSubject.onNext(depth)
        }
    }

    private fun select(position: Int) {
        depths.forEachIndexed { index, depth -> depth.isSelected = index == position }
        notifyDataSetChanged()
    }
}
