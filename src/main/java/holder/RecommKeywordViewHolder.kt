package holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommBinding
import app.search.adapter.RecommendKeywordAdapter
import com.renlavel.lottedutyfree.search.before.data.RecommSrchwItem
import search.suggest.SearchSuggestViewModel

/**
 * The "popular keywords" row of the search sheet. RecommendKeywordAdapter shows groups of at most
 * ten keywords, so the list is split into groups of ten. The groups are added on the first bind
 * only, since the adapter appends.
 */
class RecommKeywordViewHolder(
    private val binding: RecommBinding,
    viewModel: SearchSuggestViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = RecommendKeywordAdapter(viewModel)

    init {
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.adapter = adapter
    }

    fun bind(items: List<RecommSrchwItem>) {
        if (adapter.itemCount > 0) return
        items.chunked(10).forEach { adapter.addItems(it) }
    }
}
